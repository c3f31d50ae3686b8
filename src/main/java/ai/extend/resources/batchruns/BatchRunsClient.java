/*
 * Blocking client for fetching a batch run by id: each get overload delegates to one
 * RawBatchRunsClient made from the same ClientOptions and returns only the body of its response.
 * HTTP status and headers are available only through withRawResponse.
 */
package ai.extend.resources.batchruns;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.types.BatchRun;

public class BatchRunsClient {
    protected final ClientOptions clientOptions;

    private final RawBatchRunsClient rawClient;

    public BatchRunsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        this.rawClient = new RawBatchRunsClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public RawBatchRunsClient withRawResponse() {
        return this.rawClient;
    }

    public BatchRun get(String id) {
        return this.rawClient.get(id).body();
    }

    public BatchRun get(String id, RequestOptions requestOptions) {
        return this.rawClient.get(id, requestOptions).body();
    }
}
