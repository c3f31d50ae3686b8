package ai.extend.resources.processor;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.processor.requests.ProcessorCreateRequest;
import ai.extend.resources.processor.requests.ProcessorListRequest;
import ai.extend.resources.processor.requests.ProcessorUpdateRequest;
import ai.extend.resources.processor.types.ProcessorCreateResponse;
import ai.extend.resources.processor.types.ProcessorUpdateResponse;
import ai.extend.types.LegacyListProcessorsResponse;

/**
 * Blocking counterpart of AsyncProcessorClient. Each call runs on the caller's thread and returns
 * once the raw client has a response.
 */
public class ProcessorClient {
    protected final ClientOptions clientOptions;

    private final RawProcessorClient rawClient;

    public ProcessorClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        this.rawClient = new RawProcessorClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public RawProcessorClient withRawResponse() {
        return this.rawClient;
    }

    /**
     * List Extend Processors for this workspace.
     */
    public LegacyListProcessorsResponse list() {
        // Only the body is returned; status and headers are discarded. Use withRawResponse() when
        // they are needed. Exceptions from the raw call reach the caller as thrown.
        return this.rawClient.list().body();
    }

    /**
     * List Extend Processors for this workspace.
     */
    public LegacyListProcessorsResponse list(RequestOptions requestOptions) {
        return this.rawClient.list(requestOptions).body();
    }

    /**
     * List Extend Processors for this workspace.
     */
    public LegacyListProcessorsResponse list(ProcessorListRequest request) {
        return this.rawClient.list(request).body();
    }

    /**
     * List Extend Processors for this workspace.
     */
    public LegacyListProcessorsResponse list(
            ProcessorListRequest request, RequestOptions requestOptions) {
        return this.rawClient.list(request, requestOptions).body();
    }

    /**
     * Create a new Extend Processor for this workspace.
     */
    public ProcessorCreateResponse create(ProcessorCreateRequest request) {
        return this.rawClient.create(request).body();
    }

    /**
     * Create a new Extend Processor for this workspace.
     */
    public ProcessorCreateResponse create(
            ProcessorCreateRequest request, RequestOptions requestOptions) {
        return this.rawClient.create(request, requestOptions).body();
    }

    /**
     * Update an existing Extend processor by ID.
     */
    public ProcessorUpdateResponse update(String id) {
        // Passes no ProcessorUpdateRequest, so the request contents are left to the raw client's
        // id-only overload.
        return this.rawClient.update(id).body();
    }

    /**
     * Update an existing Extend processor by ID.
     */
    public ProcessorUpdateResponse update(String id, RequestOptions requestOptions) {
        return this.rawClient.update(id, requestOptions).body();
    }

    /**
     * Update an existing Extend processor by ID.
     */
    public ProcessorUpdateResponse update(String id, ProcessorUpdateRequest request) {
        return this.rawClient.update(id, request).body();
    }

    /**
     * Update an existing Extend processor by ID.
     */
    public ProcessorUpdateResponse update(
            String id, ProcessorUpdateRequest request, RequestOptions requestOptions) {
        return this.rawClient.update(id, request, requestOptions).body();
    }
}
