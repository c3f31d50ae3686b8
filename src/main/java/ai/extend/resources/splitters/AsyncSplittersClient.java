/*
 * Gives callers an asynchronous way to list, create, retrieve and update splitters that returns
 * only response bodies. Every public operation passes its arguments unchanged to the matching
 * overload of one AsyncRawSplittersClient. It then chains thenApply to turn the completed response
 * into its body, so no request work is done in this class. The raw client is built once in the
 * constructor from the same ClientOptions and is shared by all calls, including callers who get it
 * through withRawResponse.
 */
package ai.extend.resources.splitters;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.splitters.requests.SplittersCreateRequest;
import ai.extend.resources.splitters.requests.SplittersListRequest;
import ai.extend.resources.splitters.requests.SplittersRetrieveRequest;
import ai.extend.resources.splitters.requests.SplittersUpdateRequest;
import ai.extend.resources.splitters.types.SplittersListResponse;
import ai.extend.types.Splitter;

import java.util.concurrent.CompletableFuture;

public class AsyncSplittersClient {
    /**
     * Kept alongside the raw client so that subclasses can read the configuration this client was
     * built with.
     */
    protected final ClientOptions clientOptions;
    private final AsyncRawSplittersClient rawClient;

    public AsyncSplittersClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        // Both clients get the same ClientOptions instance, so the raw client works with exactly
        // the settings stored in clientOptions.
        this.rawClient = new AsyncRawSplittersClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public AsyncRawSplittersClient withRawResponse() {
        // Returns the same raw client on every call rather than a new one, so its calls share this
        // client's configuration and give back the full response object instead of only the body.
        return this.rawClient;
    }

    /**
     * List the splitters in the workspace.
     */
    public CompletableFuture<SplittersListResponse> list() {
        // thenApply runs only when the raw future completes normally; if the raw call fails, the
        // returned future completes exceptionally with that failure and body() is never called.
        return this.rawClient.list().thenApply(response -> response.body());
    }

    /**
     * List the splitters in the workspace.
     */
    public CompletableFuture<SplittersListResponse> list(RequestOptions requestOptions) {
        // Per-call RequestOptions are passed on as given; this class does not merge them with
        // clientOptions.
        return this.rawClient.list(requestOptions).thenApply(response -> response.body());
    }

    /**
     * List the splitters in the workspace.
     */
    public CompletableFuture<SplittersListResponse> list(SplittersListRequest request) {
        return this.rawClient.list(request).thenApply(response -> response.body());
    }

    /**
     * List the splitters in the workspace.
     */
    public CompletableFuture<SplittersListResponse> list(SplittersListRequest request,
            RequestOptions requestOptions) {
        // The list overloads differ only in which arguments reach the raw client, and each returns
        // the body of the same kind of response.
        return this.rawClient.list(request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Create a new splitter. Optionally use another splitter as a template.
     */
    public CompletableFuture<Splitter> create(SplittersCreateRequest request) {
        // The created Splitter is taken from the response body, so the future carries no status or
        // headers; use withRawResponse for those.
        return this.rawClient.create(request).thenApply(response -> response.body());
    }

    /**
     * Create a new splitter. Optionally use another splitter as a template.
     */
    public CompletableFuture<Splitter> create(SplittersCreateRequest request,
            RequestOptions requestOptions) {
        return this.rawClient.create(request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Retrieve the splitter.
     */
    public CompletableFuture<Splitter> retrieve(String id) {
        // The id is passed on unchanged, and any check on it is left to the raw client.
        return this.rawClient.retrieve(id).thenApply(response -> response.body());
    }

    /**
     * Retrieve the splitter.
     */
    public CompletableFuture<Splitter> retrieve(String id, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Retrieve the splitter.
     */
    public CompletableFuture<Splitter> retrieve(String id, SplittersRetrieveRequest request) {
        return this.rawClient.retrieve(id, request).thenApply(response -> response.body());
    }

    /**
     * Retrieve the splitter.
     */
    public CompletableFuture<Splitter> retrieve(String id, SplittersRetrieveRequest request,
            RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Update the splitter.
     */
    public CompletableFuture<Splitter> update(String id) {
        // The update overloads without a request object still pass the id, leaving what is sent
        // for an absent request to the raw client.
        return this.rawClient.update(id).thenApply(response -> response.body());
    }

    /**
     * Update the splitter.
     */
    public CompletableFuture<Splitter> update(String id, RequestOptions requestOptions) {
        return this.rawClient.update(id, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Update the splitter.
     */
    public CompletableFuture<Splitter> update(String id, SplittersUpdateRequest request) {
        return this.rawClient.update(id, request).thenApply(response -> response.body());
    }

    /**
     * Update the splitter.
     */
    public CompletableFuture<Splitter> update(String id, SplittersUpdateRequest request,
            RequestOptions requestOptions) {
        return this.rawClient.update(id, request, requestOptions).thenApply(response -> response.body());
    }
}
