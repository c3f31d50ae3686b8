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

/**
 * Blocking counterpart of AsyncProcessorRunClient. Each method forwards its arguments unchanged
 * and returns only the body of the raw response. Use withRawResponse() to keep the full response.
 */
public class ProcessorRunClient {
    protected final ClientOptions clientOptions;

    private final RawProcessorRunClient rawClient;

    public ProcessorRunClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        // Exactly one raw client is built per instance and shared with withRawResponse(), so both
        // paths use the same ClientOptions.
        this.rawClient = new RawProcessorRunClient(clientOptions);
    }

    /**
     * Get the client that returns raw responses
     */
    public RawProcessorRunClient withRawResponse() {
        // Returns the same instance on every call.
        return this.rawClient;
    }

    /**
     * List processor runs
     */
    public ProcessorRunListResponse list() {
        // Nothing is caught here, so any exception from the raw call reaches the caller unchanged.
        return rawClient.list().body();
    }

    /**
     * List processor runs
     */
    public ProcessorRunListResponse list(RequestOptions requestOptions) {
        return rawClient.list(requestOptions).body();
    }

    /**
     * List processor runs
     */
    public ProcessorRunListResponse list(ProcessorRunListRequest request) {
        return rawClient.list(request).body();
    }

    /**
     * List processor runs
     */
    public ProcessorRunListResponse list(ProcessorRunListRequest request, RequestOptions requestOptions) {
        return rawClient.list(request, requestOptions).body();
    }

    /**
     * Create a processor run
     */
    public ProcessorRunCreateResponse create(ProcessorRunCreateRequest request) {
        // The request is passed through as given, with no null check in this class.
        return rawClient.create(request).body();
    }

    /**
     * Create a processor run
     */
    public ProcessorRunCreateResponse create(ProcessorRunCreateRequest request, RequestOptions requestOptions) {
        return rawClient.create(request, requestOptions).body();
    }

    /**
     * Get a processor run by ID
     */
    public ProcessorRunGetResponse get(String id) {
        // The id is passed through as given, with no check for null or empty here.
        return rawClient.get(id).body();
    }

    /**
     * Get a processor run by ID
     */
    public ProcessorRunGetResponse get(String id, RequestOptions requestOptions) {
        return rawClient.get(id, requestOptions).body();
    }

    /**
     * Get a processor run by ID
     */
    public ProcessorRunGetResponse get(String id, ProcessorRunGetRequest request) {
        return rawClient.get(id, request).body();
    }

    /**
     * Get a processor run by ID
     */
    public ProcessorRunGetResponse get(String id, ProcessorRunGetRequest request, RequestOptions requestOptions) {
        return rawClient.get(id, request, requestOptions).body();
    }

    /**
     * Delete a processor run by ID
     */
    public ProcessorRunDeleteResponse delete(String id) {
        return rawClient.delete(id).body();
    }

    /**
     * Delete a processor run by ID
     */
    public ProcessorRunDeleteResponse delete(String id, RequestOptions requestOptions) {
        return rawClient.delete(id, requestOptions).body();
    }

    /**
     * Delete a processor run by ID
     */
    public ProcessorRunDeleteResponse delete(String id, ProcessorRunDeleteRequest request) {
        return rawClient.delete(id, request).body();
    }

    /**
     * Delete a processor run by ID
     */
    public ProcessorRunDeleteResponse delete(String id, ProcessorRunDeleteRequest request, RequestOptions requestOptions) {
        return rawClient.delete(id, request, requestOptions).body();
    }

    /**
     * Cancel a processor run by ID
     */
    public ProcessorRunCancelResponse cancel(String id) {
        return rawClient.cancel(id).body();
    }

    /**
     * Cancel a processor run by ID
     */
    public ProcessorRunCancelResponse cancel(String id, RequestOptions requestOptions) {
        return rawClient.cancel(id, requestOptions).body();
    }

    /**
     * Cancel a processor run by ID
     */
    public ProcessorRunCancelResponse cancel(String id, ProcessorRunCancelRequest request) {
        return rawClient.cancel(id, request).body();
    }

    /**
     * Cancel a processor run by ID
     */
    public ProcessorRunCancelResponse cancel(String id, ProcessorRunCancelRequest request, RequestOptions requestOptions) {
        return rawClient.cancel(id, request, requestOptions).body();
    }
}
