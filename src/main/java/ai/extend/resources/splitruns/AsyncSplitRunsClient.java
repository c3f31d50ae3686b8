/*
 * Asynchronous split-run calls that return futures of parsed results. Each public method passes
 * its arguments unchanged to the same-named overload on `AsyncRawSplitRunsClient`, then uses
 * `thenApply` to keep only the response body. The only state is the options given to the
 * constructor and the one raw client built from them. That raw client is shared by this facade and
 * by anyone holding it through `withRawResponse`. Overloads differ only in whether a request
 * object and per-call `RequestOptions` are supplied, and no call order is required.
 */
package ai.extend.resources.splitruns;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.splitruns.requests.SplitRunsCancelRequest;
import ai.extend.resources.splitruns.requests.SplitRunsCreateBatchRequest;
import ai.extend.resources.splitruns.requests.SplitRunsCreateRequest;
import ai.extend.resources.splitruns.requests.SplitRunsDeleteRequest;
import ai.extend.resources.splitruns.requests.SplitRunsListRequest;
import ai.extend.resources.splitruns.requests.SplitRunsRetrieveRequest;
import ai.extend.resources.splitruns.types.SplitRunsDeleteResponse;
import ai.extend.resources.splitruns.types.SplitRunsListResponse;
import ai.extend.types.BatchRun;
import ai.extend.types.SplitRun;

import java.util.concurrent.CompletableFuture;

public class AsyncSplitRunsClient {
    /**
     * Protected so subclasses can read the same options the raw client was built with; nothing in
     * this class reads it after construction.
     */
    protected final ClientOptions clientOptions;

    private final AsyncRawSplitRunsClient rawClient;

    public AsyncSplitRunsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        // Built once per facade, so every call below and every caller of `withRawResponse` go
        // through this same raw client and its options.
        this.rawClient = new AsyncRawSplitRunsClient(clientOptions);
    }

    /**
     * Get the underlying client that returns full HTTP responses
     */
    public AsyncRawSplitRunsClient withRawResponse() {
        // Returns the shared instance, not a copy, so raw calls made through it behave the same as
        // this facade's own calls.
        return this.rawClient;
    }

    public CompletableFuture<SplitRunsListResponse> list() {
        // `thenApply` runs the lambda only on normal completion; if the raw future fails, the
        // returned future also completes exceptionally and `body()` is never called.
        return this.rawClient.list().thenApply(response -> response.body());
    }

    public CompletableFuture<SplitRunsListResponse> list(RequestOptions requestOptions) {
        return this.rawClient.list(requestOptions).thenApply(response -> response.body());
    }

    public CompletableFuture<SplitRunsListResponse> list(SplitRunsListRequest request) {
        return this.rawClient.list(request).thenApply(response -> response.body());
    }

    public CompletableFuture<SplitRunsListResponse> list(SplitRunsListRequest request, RequestOptions requestOptions) {
        return this.rawClient.list(request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Unlike `retrieve`, `delete` and `cancel`, creation takes no id; the request object carries
     * everything sent.
     */
    public CompletableFuture<SplitRun> create(SplitRunsCreateRequest request) {
        return this.rawClient.create(request).thenApply(response -> response.body());
    }

    public CompletableFuture<SplitRun> create(SplitRunsCreateRequest request, RequestOptions requestOptions) {
        return this.rawClient.create(request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * The id is forwarded exactly as given, with no checks here for null or empty values, so any
     * rejection of it comes from the raw client or the server.
     */
    public CompletableFuture<SplitRun> retrieve(String id) {
        return this.rawClient.retrieve(id).thenApply(response -> response.body());
    }

    public CompletableFuture<SplitRun> retrieve(String id, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, requestOptions).thenApply(response -> response.body());
    }

    public CompletableFuture<SplitRun> retrieve(String id, SplitRunsRetrieveRequest request) {
        return this.rawClient.retrieve(id, request).thenApply(response -> response.body());
    }

    public CompletableFuture<SplitRun> retrieve(String id, SplitRunsRetrieveRequest request,
            RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, request, requestOptions).thenApply(response -> response.body());
    }

    public CompletableFuture<SplitRunsDeleteResponse> delete(String id) {
        return this.rawClient.delete(id).thenApply(response -> response.body());
    }

    public CompletableFuture<SplitRunsDeleteResponse> delete(String id, RequestOptions requestOptions) {
        return this.rawClient.delete(id, requestOptions).thenApply(response -> response.body());
    }

    public CompletableFuture<SplitRunsDeleteResponse> delete(String id, SplitRunsDeleteRequest request) {
        return this.rawClient.delete(id, request).thenApply(response -> response.body());
    }

    public CompletableFuture<SplitRunsDeleteResponse> delete(String id, SplitRunsDeleteRequest request,
            RequestOptions requestOptions) {
        return this.rawClient.delete(id, request, requestOptions).thenApply(response -> response.body());
    }

    public CompletableFuture<SplitRun> cancel(String id) {
        return this.rawClient.cancel(id).thenApply(response -> response.body());
    }

    public CompletableFuture<SplitRun> cancel(String id, RequestOptions requestOptions) {
        return this.rawClient.cancel(id, requestOptions).thenApply(response -> response.body());
    }

    public CompletableFuture<SplitRun> cancel(String id, SplitRunsCancelRequest request) {
        return this.rawClient.cancel(id, request).thenApply(response -> response.body());
    }

    public CompletableFuture<SplitRun> cancel(String id, SplitRunsCancelRequest request, RequestOptions requestOptions) {
        return this.rawClient.cancel(id, request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Yields a `BatchRun` rather than a `SplitRun`; the future holds the batch record, not the
     * individual runs started from its inputs.
     */
    public CompletableFuture<BatchRun> createBatch(SplitRunsCreateBatchRequest request) {
        return this.rawClient.createBatch(request).thenApply(response -> response.body());
    }

    public CompletableFuture<BatchRun> createBatch(SplitRunsCreateBatchRequest request, RequestOptions requestOptions) {
        return this.rawClient.createBatch(request, requestOptions).thenApply(response -> response.body());
    }
}
