/*
 * Asynchronous client for parse-run operations: list, create, retrieve, delete, cancel and
 * createBatch. Each method passes its arguments unchanged to the same-named method of the
 * AsyncRawParseRunsClient made in the constructor. It then uses thenApply to turn the raw response
 * future into a future of just the body. A raw future that completes exceptionally makes the
 * returned future complete exceptionally too, and the body mapping is skipped. The overloads
 * differ only in which optional request object and RequestOptions they forward.
 */
package ai.extend.resources.parseruns;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.parseruns.requests.ParseRunsCancelRequest;
import ai.extend.resources.parseruns.requests.ParseRunsCreateBatchRequest;
import ai.extend.resources.parseruns.requests.ParseRunsCreateRequest;
import ai.extend.resources.parseruns.requests.ParseRunsDeleteRequest;
import ai.extend.resources.parseruns.requests.ParseRunsListRequest;
import ai.extend.resources.parseruns.requests.ParseRunsRetrieveRequest;
import ai.extend.resources.parseruns.types.ParseRunsDeleteResponse;
import ai.extend.resources.parseruns.types.ParseRunsListResponse;
import ai.extend.types.BatchRun;
import ai.extend.types.ParseRun;

import java.util.concurrent.CompletableFuture;

public class AsyncParseRunsClient {
    /**
     * Kept protected for subclasses; this class itself only uses it to build the raw client.
     */
    protected final ClientOptions clientOptions;

    private final AsyncRawParseRunsClient rawClient;

    public AsyncParseRunsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        // A single raw client is created per instance and shared by every call, including the one
        // returned from withRawResponse.
        this.rawClient = new AsyncRawParseRunsClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public AsyncRawParseRunsClient withRawResponse() {
        // Returns the same shared instance each time, so calls through it use the same options as
        // this client.
        return this.rawClient;
    }

    /**
     * <p>Gets a list of multiple parse runs</p>
     */
    public CompletableFuture<ParseRunsListResponse> list() {
        // The lambda runs only when the raw future completes normally. It discards the HTTP
        // metadata and keeps the parsed body.
        return this.rawClient.list().thenApply(response -> response.body());
    }

    /**
     * <p>Gets a list of multiple parse runs</p>
     */
    public CompletableFuture<ParseRunsListResponse> list(RequestOptions requestOptions) {
        // Same as list(), but with per-call options forwarded to the raw client.
        return this.rawClient.list(requestOptions).thenApply(response -> response.body());
    }

    /**
     * <p>Gets a list of multiple parse runs</p>
     */
    public CompletableFuture<ParseRunsListResponse> list(ParseRunsListRequest request) {
        // The request object is forwarded as is; this class adds no defaults or checks of its own.
        return this.rawClient.list(request).thenApply(response -> response.body());
    }

    /**
     * <p>Gets a list of multiple parse runs</p>
     */
    public CompletableFuture<ParseRunsListResponse> list(
            ParseRunsListRequest request, RequestOptions requestOptions) {
        return this.rawClient.list(request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * <p>Runs a parse on an input file</p>
     */
    public CompletableFuture<ParseRun> create(ParseRunsCreateRequest request) {
        // The request goes to the raw client unchanged, and the future yields the created ParseRun
        // body.
        return this.rawClient.create(request).thenApply(response -> response.body());
    }

    /**
     * <p>Runs a parse on an input file</p>
     */
    public CompletableFuture<ParseRun> create(
            ParseRunsCreateRequest request, RequestOptions requestOptions) {
        return this.rawClient.create(request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * <p>Gets the parse run</p>
     */
    public CompletableFuture<ParseRun> retrieve(String id) {
        // The id is passed through without any checks here.
        return this.rawClient.retrieve(id).thenApply(response -> response.body());
    }

    /**
     * <p>Gets the parse run</p>
     */
    public CompletableFuture<ParseRun> retrieve(String id, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, requestOptions).thenApply(response -> response.body());
    }

    /**
     * <p>Gets the parse run</p>
     */
    public CompletableFuture<ParseRun> retrieve(String id, ParseRunsRetrieveRequest request) {
        // The optional request object travels with the id to the raw client; the result is mapped
        // to the body as in the other methods.
        return this.rawClient.retrieve(id, request).thenApply(response -> response.body());
    }

    /**
     * <p>Gets the parse run</p>
     */
    public CompletableFuture<ParseRun> retrieve(
            String id, ParseRunsRetrieveRequest request, RequestOptions requestOptions) {
        // Same forward-and-unwrap pattern, only split across lines.
        return this.rawClient
                .retrieve(id, request, requestOptions)
                .thenApply(response -> response.body());
    }

    /**
     * <p>Deletes a parse run</p>
     */
    public CompletableFuture<ParseRunsDeleteResponse> delete(String id) {
        // Resolves to the delete response body, not to the ParseRun.
        return this.rawClient.delete(id).thenApply(response -> response.body());
    }

    /**
     * <p>Deletes a parse run</p>
     */
    public CompletableFuture<ParseRunsDeleteResponse> delete(String id, RequestOptions requestOptions) {
        return this.rawClient.delete(id, requestOptions).thenApply(response -> response.body());
    }

    /**
     * <p>Deletes a parse run</p>
     */
    public CompletableFuture<ParseRunsDeleteResponse> delete(
            String id, ParseRunsDeleteRequest request) {
        return this.rawClient.delete(id, request).thenApply(response -> response.body());
    }

    /**
     * <p>Deletes a parse run</p>
     */
    public CompletableFuture<ParseRunsDeleteResponse> delete(
            String id, ParseRunsDeleteRequest request, RequestOptions requestOptions) {
        return this.rawClient
                .delete(id, request, requestOptions)
                .thenApply(response -> response.body());
    }

    /**
     * <p>Cancels a parse run.</p>
     */
    public CompletableFuture<ParseRun> cancel(String id) {
        // Cancel resolves to a ParseRun body, like create and retrieve.
        return this.rawClient.cancel(id).thenApply(response -> response.body());
    }

    /**
     * <p>Cancels a parse run.</p>
     */
    public CompletableFuture<ParseRun> cancel(String id, RequestOptions requestOptions) {
        return this.rawClient.cancel(id, requestOptions).thenApply(response -> response.body());
    }

    /**
     * <p>Cancels a parse run.</p>
     */
    public CompletableFuture<ParseRun> cancel(String id, ParseRunsCancelRequest request) {
        return this.rawClient.cancel(id, request).thenApply(response -> response.body());
    }

    /**
     * <p>Cancels a parse run.</p>
     */
    public CompletableFuture<ParseRun> cancel(
            String id, ParseRunsCancelRequest request, RequestOptions requestOptions) {
        return this.rawClient
                .cancel(id, request, requestOptions)
                .thenApply(response -> response.body());
    }

    /**
     * <p>Creates a batch run from parse runs</p>
     */
    public CompletableFuture<BatchRun> createBatch(ParseRunsCreateBatchRequest request) {
        // Resolves to a BatchRun rather than a ParseRun.
        return this.rawClient.createBatch(request).thenApply(response -> response.body());
    }

    /**
     * <p>Creates a batch run from parse runs</p>
     */
    public CompletableFuture<BatchRun> createBatch(
            ParseRunsCreateBatchRequest request, RequestOptions requestOptions) {
        // Same as the single-argument form, but with per-call options forwarded.
        return this.rawClient.createBatch(request, requestOptions).thenApply(response -> response.body());
    }
}
