/*
 * Exposes the processor-run operations list, create, get, delete and cancel as futures of parsed
 * response bodies. Each method forwards its arguments unchanged to an AsyncRawProcessorRunClient
 * built from the same ClientOptions. It then maps the finished raw response to its body with
 * thenApply. The overloads differ only in which of the optional request object and RequestOptions
 * they pass on. If the raw future completes exceptionally, the mapping step is skipped and the
 * returned future fails with the same cause.
 */
package ai.extend.resources.processorrun;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.processorrun.requests.ProcessorRunCancelRequest;
import ai.extend.resources.processorrun.requests.ProcessorRunCreateRequest;
import ai.extend.resources.processorrun.requests.ProcessorRunDeleteRequest;
import ai.extend.resources.processorrun.requests.ProcessorRunGetRequest;
import ai.extend.resources.processorrun.requests.ProcessorRunListRequest;
import ai.extend.resources.processorrun.types.ProcessorRunCancelResponse;
import ai.extend.resources.processorrun.types.ProcessorRunCreateResponse;
import ai.extend.resources.processorrun.types.ProcessorRunDeleteResponse;
import ai.extend.resources.processorrun.types.ProcessorRunGetResponse;
import ai.extend.resources.processorrun.types.ProcessorRunListResponse;

import java.util.concurrent.CompletableFuture;

public class AsyncProcessorRunClient {
    /**
     * Kept for subclasses; this class itself uses it only to build the raw client.
     */
    protected final ClientOptions clientOptions;

    /**
     * Created once per client, so withRawResponse returns this same instance every time and both
     * views share one configuration.
     */
    private final AsyncRawProcessorRunClient rawClient;

    public AsyncProcessorRunClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        this.rawClient = new AsyncRawProcessorRunClient(clientOptions);
    }

    /**
     * Get the client that returns raw responses
     */
    public AsyncRawProcessorRunClient withRawResponse() {
        // Returns the shared raw client, whose futures carry the whole response rather than only
        // the body.
        return this.rawClient;
    }

    /**
     * List processor runs
     */
    public CompletableFuture<ProcessorRunListResponse> list() {
        // The body is taken only after the raw call completes normally; this method does no
        // waiting of its own.
        return rawClient.list().thenApply(response -> response.body());
    }

    /**
     * List processor runs
     */
    public CompletableFuture<ProcessorRunListResponse> list(RequestOptions requestOptions) {
        // RequestOptions passes straight through, and this layer adds no per-call settings.
        return rawClient.list(requestOptions).thenApply(response -> response.body());
    }

    /**
     * List processor runs
     */
    public CompletableFuture<ProcessorRunListResponse> list(ProcessorRunListRequest request) {
        // Without RequestOptions, any defaults are left to the raw client's matching overload.
        return rawClient.list(request).thenApply(response -> response.body());
    }

    /**
     * List processor runs
     */
    public CompletableFuture<ProcessorRunListResponse> list(
            ProcessorRunListRequest request, RequestOptions requestOptions) {
        // Takes both optional inputs, and the other list overloads differ from it only by leaving
        // one or both out.
        return rawClient.list(request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Create a processor run
     */
    public CompletableFuture<ProcessorRunCreateResponse> create(ProcessorRunCreateRequest request) {
        // Create has no argument-free overload, so a request object is always needed.
        return rawClient.create(request).thenApply(response -> response.body());
    }

    /**
     * Create a processor run
     */
    public CompletableFuture<ProcessorRunCreateResponse> create(
            ProcessorRunCreateRequest request, RequestOptions requestOptions) {
        return rawClient.create(request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Get a processor run by ID
     */
    public CompletableFuture<ProcessorRunGetResponse> get(String id) {
        // The id goes to the raw client as given; this layer does not check it for null or blank.
        return rawClient.get(id).thenApply(response -> response.body());
    }

    /**
     * Get a processor run by ID
     */
    public CompletableFuture<ProcessorRunGetResponse> get(String id, RequestOptions requestOptions) {
        return rawClient.get(id, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Get a processor run by ID
     */
    public CompletableFuture<ProcessorRunGetResponse> get(String id, ProcessorRunGetRequest request) {
        // The request object travels with the id, and the result still holds only the body.
        return rawClient.get(id, request).thenApply(response -> response.body());
    }

    /**
     * Get a processor run by ID
     */
    public CompletableFuture<ProcessorRunGetResponse> get(
            String id, ProcessorRunGetRequest request, RequestOptions requestOptions) {
        return rawClient.get(id, request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Delete a processor run by ID
     */
    public CompletableFuture<ProcessorRunDeleteResponse> delete(String id) {
        // Same mapping as the other calls: the future completes with the delete response body
        // alone.
        return rawClient.delete(id).thenApply(response -> response.body());
    }

    /**
     * Delete a processor run by ID
     */
    public CompletableFuture<ProcessorRunDeleteResponse> delete(
            String id, RequestOptions requestOptions) {
        return rawClient.delete(id, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Delete a processor run by ID
     */
    public CompletableFuture<ProcessorRunDeleteResponse> delete(
            String id, ProcessorRunDeleteRequest request) {
        // The raw client receives the delete request unchanged, together with the id.
        return rawClient.delete(id, request).thenApply(response -> response.body());
    }

    /**
     * Delete a processor run by ID
     */
    public CompletableFuture<ProcessorRunDeleteResponse> delete(
            String id, ProcessorRunDeleteRequest request, RequestOptions requestOptions) {
        return rawClient.delete(id, request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Cancel a processor run by ID
     */
    public CompletableFuture<ProcessorRunCancelResponse> cancel(String id) {
        // Cancel follows the same four-overload pattern as get and delete.
        return rawClient.cancel(id).thenApply(response -> response.body());
    }

    /**
     * Cancel a processor run by ID
     */
    public CompletableFuture<ProcessorRunCancelResponse> cancel(
            String id, RequestOptions requestOptions) {
        return rawClient.cancel(id, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Cancel a processor run by ID
     */
    public CompletableFuture<ProcessorRunCancelResponse> cancel(
            String id, ProcessorRunCancelRequest request) {
        return rawClient.cancel(id, request).thenApply(response -> response.body());
    }

    /**
     * Cancel a processor run by ID
     */
    public CompletableFuture<ProcessorRunCancelResponse> cancel(
            String id, ProcessorRunCancelRequest request, RequestOptions requestOptions) {
        // Combines the request and the options, and the returned future completes when the raw one
        // does.
        return rawClient.cancel(id, request, requestOptions).thenApply(response -> response.body());
    }
}
