package ai.extend.resources.processor;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.processor.requests.ProcessorCreateRequest;
import ai.extend.resources.processor.requests.ProcessorListRequest;
import ai.extend.resources.processor.requests.ProcessorUpdateRequest;
import ai.extend.resources.processor.types.ProcessorCreateResponse;
import ai.extend.resources.processor.types.ProcessorUpdateResponse;
import ai.extend.types.LegacyListProcessorsResponse;

import java.util.concurrent.CompletableFuture;

/**
 * Asynchronous facade over AsyncRawProcessorClient. Every method forwards its arguments unchanged
 * and unwraps the response body once the future completes.
 */
public class AsyncProcessorClient {
    protected final ClientOptions clientOptions;

    private final AsyncRawProcessorClient rawClient;

    public AsyncProcessorClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        // The raw client is built once from the same options and kept, so withRawResponse() always
        // hands back this one instance and both views share its configuration.
        this.rawClient = new AsyncRawProcessorClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public AsyncRawProcessorClient withRawResponse() {
        // Returns the shared raw client rather than a new one, so calls made through it use the
        // same ClientOptions as this client.
        return this.rawClient;
    }

    /**
     * List Extend Processors for this workspace.
     */
    public CompletableFuture<LegacyListProcessorsResponse> list() {
        // thenApply keeps only the body, dropping status and headers. If the raw future fails, the
        // failure passes through unchanged and body() is never called.
        return this.rawClient.list().thenApply(response -> response.body());
    }

    /**
     * List Extend Processors for this workspace.
     */
    public CompletableFuture<LegacyListProcessorsResponse> list(RequestOptions requestOptions) {
        return this.rawClient.list(requestOptions).thenApply(response -> response.body());
    }

    /**
     * List Extend Processors for this workspace.
     */
    public CompletableFuture<LegacyListProcessorsResponse> list(
            ProcessorListRequest request) {
        return this.rawClient.list(request).thenApply(response -> response.body());
    }

    /**
     * List Extend Processors for this workspace.
     */
    public CompletableFuture<LegacyListProcessorsResponse> list(
            ProcessorListRequest request, RequestOptions requestOptions) {
        return this.rawClient.list(request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Create a new Extend Processor for this workspace.
     */
    public CompletableFuture<ProcessorCreateResponse> create(
            ProcessorCreateRequest request) {
        return this.rawClient.create(request).thenApply(response -> response.body());
    }

    /**
     * Create a new Extend Processor for this workspace.
     */
    public CompletableFuture<ProcessorCreateResponse> create(
            ProcessorCreateRequest request, RequestOptions requestOptions) {
        return this.rawClient.create(request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Update an existing Extend processor by ID.
     */
    public CompletableFuture<ProcessorUpdateResponse> update(String id) {
        // No ProcessorUpdateRequest is passed here, so the raw client decides what an update with
        // only an id sends.
        return this.rawClient.update(id).thenApply(response -> response.body());
    }

    /**
     * Update an existing Extend processor by ID.
     */
    public CompletableFuture<ProcessorUpdateResponse> update(
            String id, RequestOptions requestOptions) {
        return this.rawClient.update(id, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Update an existing Extend processor by ID.
     */
    public CompletableFuture<ProcessorUpdateResponse> update(
            String id, ProcessorUpdateRequest request) {
        return this.rawClient.update(id, request).thenApply(response -> response.body());
    }

    /**
     * Update an existing Extend processor by ID.
     */
    public CompletableFuture<ProcessorUpdateResponse> update(
            String id, ProcessorUpdateRequest request, RequestOptions requestOptions) {
        return this.rawClient.update(id, request, requestOptions).thenApply(response -> response.body());
    }
}
