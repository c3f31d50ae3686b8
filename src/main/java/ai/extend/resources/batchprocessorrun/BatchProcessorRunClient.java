/*
 * Blocking counterpart of the asynchronous batch processor run client: each get overload delegates
 * to one RawBatchProcessorRunClient made from the same ClientOptions and unwraps the body of its
 * response. Exceptions thrown by the raw client propagate unchanged, since nothing here catches
 * them.
 */
package ai.extend.resources.batchprocessorrun;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.batchprocessorrun.requests.BatchProcessorRunGetRequest;
import ai.extend.resources.batchprocessorrun.types.BatchProcessorRunGetResponse;

public class BatchProcessorRunClient {
    protected final ClientOptions clientOptions;

    private final RawBatchProcessorRunClient rawClient;

    public BatchProcessorRunClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        this.rawClient = new RawBatchProcessorRunClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public RawBatchProcessorRunClient withRawResponse() {
        // Returns the same instance the get methods use, not a new one, so it shares their
        // configuration.
        return this.rawClient;
    }

    public BatchProcessorRunGetResponse get(String id) {
        return this.rawClient.get(id).body();
    }

    public BatchProcessorRunGetResponse get(String id, RequestOptions requestOptions) {
        return this.rawClient.get(id, requestOptions).body();
    }

    public BatchProcessorRunGetResponse get(String id, BatchProcessorRunGetRequest request) {
        return this.rawClient.get(id, request).body();
    }

    public BatchProcessorRunGetResponse get(String id, BatchProcessorRunGetRequest request, RequestOptions requestOptions) {
        return this.rawClient.get(id, request, requestOptions).body();
    }
}
