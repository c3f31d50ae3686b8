/*
 * Wraps a per-instance AsyncRawExtractRunsClient and exposes the same extract-run operations
 * (list, create, retrieve, delete, cancel and batch creation), each returning a future that
 * resolves to just the response body. Every operation method forwards its arguments unchanged to
 * the raw overload with the same parameter list and then maps the raw result with thenApply, so no
 * request building or checking happens here. The raw client is built once in the constructor from
 * the given options and is the same object handed out by withRawResponse, so both views share one
 * configuration. Calls are independent and can be made in any order.
 */
package ai.extend.resources.extractruns;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.extractruns.requests.ExtractRunsCancelRequest;
import ai.extend.resources.extractruns.requests.ExtractRunsCreateBatchRequest;
import ai.extend.resources.extractruns.requests.ExtractRunsCreateRequest;
import ai.extend.resources.extractruns.requests.ExtractRunsDeleteRequest;
import ai.extend.resources.extractruns.requests.ExtractRunsListRequest;
import ai.extend.resources.extractruns.requests.ExtractRunsRetrieveRequest;
import ai.extend.resources.extractruns.types.ExtractRunsDeleteResponse;
import ai.extend.resources.extractruns.types.ExtractRunsListResponse;
import ai.extend.types.BatchRun;
import ai.extend.types.ExtractRun;

import java.util.concurrent.CompletableFuture;

public class AsyncExtractRunsClient {
    protected final ClientOptions clientOptions;

    private final AsyncRawExtractRunsClient rawClient;

    public AsyncExtractRunsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        // Creating the raw client once here, rather than per call, means every operation and the
        // object returned by withRawResponse go through the same instance and options.
        this.rawClient = new AsyncRawExtractRunsClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public AsyncRawExtractRunsClient withRawResponse() {
        // Returns the shared instance itself, so calls made through it use the same options as the
        // body-only methods on this class.
        return this.rawClient;
    }

    public CompletableFuture<ExtractRunsListResponse> list() {
        // thenApply runs only when the raw future completes normally; if it completes
        // exceptionally, the returned future also completes exceptionally and body is never read.
        return this.rawClient.list().thenApply(response -> response.body());
    }

    public CompletableFuture<ExtractRunsListResponse> list(RequestOptions requestOptions) {
        return this.rawClient.list(requestOptions).thenApply(response -> response.body());
    }

    /**
     * The overloads that omit the request or the options call the raw overload of the same shape,
     * so whatever applies to the missing argument is decided there, not here.
     */
    public CompletableFuture<ExtractRunsListResponse> list(ExtractRunsListRequest request) {
        return this.rawClient.list(request).thenApply(response -> response.body());
    }

    /**
     * List extract runs
     */
    public CompletableFuture<ExtractRunsListResponse> list(
            ExtractRunsListRequest request, RequestOptions requestOptions) {
        return this.rawClient.list(request, requestOptions).thenApply(response -> response.body());
    }

    public CompletableFuture<ExtractRun> create() {
        return this.rawClient.create().thenApply(response -> response.body());
    }

    public CompletableFuture<ExtractRun> create(RequestOptions requestOptions) {
        return this.rawClient.create(requestOptions).thenApply(response -> response.body());
    }

    public CompletableFuture<ExtractRun> create(ExtractRunsCreateRequest request) {
        return this.rawClient.create(request).thenApply(response -> response.body());
    }

    /**
     * Create a new extract run
     */
    public CompletableFuture<ExtractRun> create(
            ExtractRunsCreateRequest request, RequestOptions requestOptions) {
        return this.rawClient.create(request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * The id is passed through as given; nothing here checks it for null or emptiness before it
     * reaches the raw client.
     */
    public CompletableFuture<ExtractRun> retrieve(String id) {
        return this.rawClient.retrieve(id).thenApply(response -> response.body());
    }

    public CompletableFuture<ExtractRun> retrieve(String id, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, requestOptions).thenApply(response -> response.body());
    }

    public CompletableFuture<ExtractRun> retrieve(
            String id, ExtractRunsRetrieveRequest request) {
        return this.rawClient.retrieve(id, request).thenApply(response -> response.body());
    }

    /**
     * Retrieve an extract run by ID
     */
    public CompletableFuture<ExtractRun> retrieve(
            String id, ExtractRunsRetrieveRequest request, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, request, requestOptions).thenApply(response -> response.body());
    }

    public CompletableFuture<ExtractRunsDeleteResponse> delete(String id) {
        return this.rawClient.delete(id).thenApply(response -> response.body());
    }

    public CompletableFuture<ExtractRunsDeleteResponse> delete(String id, RequestOptions requestOptions) {
        return this.rawClient.delete(id, requestOptions).thenApply(response -> response.body());
    }

    public CompletableFuture<ExtractRunsDeleteResponse> delete(
            String id, ExtractRunsDeleteRequest request) {
        return this.rawClient.delete(id, request).thenApply(response -> response.body());
    }

    /**
     * Delete an extract run
     */
    public CompletableFuture<ExtractRunsDeleteResponse> delete(
            String id, ExtractRunsDeleteRequest request, RequestOptions requestOptions) {
        return this.rawClient.delete(id, request, requestOptions).thenApply(response -> response.body());
    }

    public CompletableFuture<ExtractRun> cancel(String id) {
        return this.rawClient.cancel(id).thenApply(response -> response.body());
    }

    public CompletableFuture<ExtractRun> cancel(String id, RequestOptions requestOptions) {
        return this.rawClient.cancel(id, requestOptions).thenApply(response -> response.body());
    }

    public CompletableFuture<ExtractRun> cancel(
            String id, ExtractRunsCancelRequest request) {
        return this.rawClient.cancel(id, request).thenApply(response -> response.body());
    }

    /**
     * Cancel an extract run
     */
    public CompletableFuture<ExtractRun> cancel(
            String id, ExtractRunsCancelRequest request, RequestOptions requestOptions) {
        return this.rawClient.cancel(id, request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Batch creation has no overload without a request, because the request carries the required
     * extractor and the inputs.
     */
    public CompletableFuture<BatchRun> createBatch(ExtractRunsCreateBatchRequest request) {
        return this.rawClient.createBatch(request).thenApply(response -> response.body());
    }

    /**
     * Create a batch run
     */
    public CompletableFuture<BatchRun> createBatch(
            ExtractRunsCreateBatchRequest request, RequestOptions requestOptions) {
        return this.rawClient.createBatch(request, requestOptions).thenApply(response -> response.body());
    }
}
