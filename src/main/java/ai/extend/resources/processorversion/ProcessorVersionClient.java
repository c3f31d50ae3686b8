/*
 * Offers the same processor version operations as the async client in blocking form, returning
 * only the parsed response body. Each method passes its arguments unchanged to one raw client
 * created in the constructor and calls body() on the returned response, so HTTP metadata is
 * dropped. Callers who need that metadata use withRawResponse. Nothing here catches exceptions, so
 * any failure from the raw call reaches the caller unchanged.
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

public class ProcessorVersionClient {
    protected final ClientOptions clientOptions;

    /**
     * Single delegate for every call; withRawResponse returns this instance rather than a copy.
     */
    private final RawProcessorVersionClient rawClient;

    public ProcessorVersionClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        this.rawClient = new RawProcessorVersionClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public RawProcessorVersionClient withRawResponse() {
        return this.rawClient;
    }

    public ProcessorVersionListResponse list(String id) {
        // Blocks until the raw client returns; only the body is kept and the response wrapper is
        // discarded.
        return rawClient.list(id).body();
    }

    public ProcessorVersionListResponse list(String id, RequestOptions requestOptions) {
        return rawClient.list(id, requestOptions).body();
    }

    public ProcessorVersionListResponse list(String id, ProcessorVersionListRequest request) {
        return rawClient.list(id, request).body();
    }

    public ProcessorVersionListResponse list(
            String id, ProcessorVersionListRequest request, RequestOptions requestOptions) {
        return rawClient.list(id, request, requestOptions).body();
    }

    /**
     * Unlike list and get, create always takes a request object, because that request's builder
     * requires a release type before build().
     */
    public ProcessorVersionCreateResponse create(String id, ProcessorVersionCreateRequest request) {
        return rawClient.create(id, request).body();
    }

    public ProcessorVersionCreateResponse create(
            String id, ProcessorVersionCreateRequest request, RequestOptions requestOptions) {
        return rawClient.create(id, request, requestOptions).body();
    }

    public ProcessorVersionGetResponse get(String processorId, String processorVersionId) {
        return rawClient.get(processorId, processorVersionId).body();
    }

    public ProcessorVersionGetResponse get(
            String processorId, String processorVersionId, RequestOptions requestOptions) {
        return rawClient.get(processorId, processorVersionId, requestOptions).body();
    }

    public ProcessorVersionGetResponse get(
            String processorId, String processorVersionId, ProcessorVersionGetRequest request) {
        return rawClient.get(processorId, processorVersionId, request).body();
    }

    public ProcessorVersionGetResponse get(
            String processorId,
            String processorVersionId,
            ProcessorVersionGetRequest request,
            RequestOptions requestOptions) {
        // Fullest get overload; the two identifiers, the optional request and the options are
        // forwarded in that order.
        return rawClient
                .get(processorId, processorVersionId, request, requestOptions)
                .body();
    }
}
