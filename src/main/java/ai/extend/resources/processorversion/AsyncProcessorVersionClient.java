/*
 * Exposes the processor version operations (list, create, get) as non-blocking calls that return
 * only the parsed response body. Every method passes its arguments unchanged to the raw async
 * client built in the constructor, then maps the completed raw response to its body with
 * thenApply. A future that completes exceptionally therefore stays exceptional and no body is
 * read. Overloads differ only in whether an optional request object and per-call options are
 * passed along.
 */
package ai.extend.resources.processorversion;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.processorversion.requests.ProcessorVersionCreateRequest;
import ai.extend.resources.processorversion.requests.ProcessorVersionGetRequest;
import ai.extend.resources.processorversion.requests.ProcessorVersionListRequest;
import ai.extend.resources.processorversion.types.ProcessorVersionCreateResponse;
import ai.extend.resources.processorversion.types.ProcessorVersionGetResponse;
import ai.extend.resources.processorversion.types.ProcessorVersionListResponse;

import java.util.concurrent.CompletableFuture;

public class AsyncProcessorVersionClient {
    /**
     * Kept alongside the raw client, which is built from this same options instance, so both see
     * identical configuration.
     */
    protected final ClientOptions clientOptions;

    private final AsyncRawProcessorVersionClient rawClient;

    public AsyncProcessorVersionClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        // Created once per client; withRawResponse hands out this same instance, so raw and
        // body-only calls share it.
        this.rawClient = new AsyncRawProcessorVersionClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public AsyncRawProcessorVersionClient withRawResponse() {
        // Returns the shared delegate rather than a new one, so callers that need headers go
        // through the same configured client.
        return this.rawClient;
    }

    public CompletableFuture<ProcessorVersionListResponse> list(String id) {
        // thenApply runs only on normal completion; if the raw request fails, the returned future
        // fails with the same cause.
        return rawClient.list(id).thenApply(response -> response.body());
    }

    public CompletableFuture<ProcessorVersionListResponse> list(
            String id, RequestOptions requestOptions) {
        return rawClient.list(id, requestOptions).thenApply(response -> response.body());
    }

    public CompletableFuture<ProcessorVersionListResponse> list(
            String id, ProcessorVersionListRequest request) {
        return rawClient.list(id, request).thenApply(response -> response.body());
    }

    public CompletableFuture<ProcessorVersionListResponse> list(
            String id, ProcessorVersionListRequest request, RequestOptions requestOptions) {
        // The fullest list overload: the request object and per-call options both go straight to
        // the raw client.
        return rawClient.list(id, request, requestOptions).thenApply(response -> response.body());
    }

    public CompletableFuture<ProcessorVersionCreateResponse> create(
            String id, ProcessorVersionCreateRequest request) {
        return rawClient.create(id, request).thenApply(response -> response.body());
    }

    public CompletableFuture<ProcessorVersionCreateResponse> create(
            String id, ProcessorVersionCreateRequest request, RequestOptions requestOptions) {
        return rawClient.create(id, request, requestOptions).thenApply(response -> response.body());
    }

    public CompletableFuture<ProcessorVersionGetResponse> get(
            String processorId, String processorVersionId) {
        // Argument order is processor ID, then version ID; this method adds no validation of its
        // own.
        return rawClient.get(processorId, processorVersionId).thenApply(response -> response.body());
    }

    public CompletableFuture<ProcessorVersionGetResponse> get(
            String processorId, String processorVersionId, RequestOptions requestOptions) {
        return rawClient
                .get(processorId, processorVersionId, requestOptions)
                .thenApply(response -> response.body());
    }

    public CompletableFuture<ProcessorVersionGetResponse> get(
            String processorId, String processorVersionId, ProcessorVersionGetRequest request) {
        return rawClient
                .get(processorId, processorVersionId, request)
                .thenApply(response -> response.body());
    }

    public CompletableFuture<ProcessorVersionGetResponse> get(
            String processorId,
            String processorVersionId,
            ProcessorVersionGetRequest request,
            RequestOptions requestOptions) {
        // Fullest get overload; both identifiers, the request object and the options are forwarded
        // in that order.
        return rawClient
                .get(processorId, processorVersionId, request, requestOptions)
                .thenApply(response -> response.body());
    }
}
