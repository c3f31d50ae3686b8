/*
 * Blocking facade that builds one raw batch workflow run client from the given options and returns
 * only the body of its create responses; withRawResponse exposes that same raw client when the
 * whole response is wanted.
 */
package ai.extend.resources.batchworkflowrun;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.batchworkflowrun.requests.BatchWorkflowRunCreateRequest;
import ai.extend.resources.batchworkflowrun.types.BatchWorkflowRunCreateResponse;

public class BatchWorkflowRunClient {
    protected final ClientOptions clientOptions;

    private final RawBatchWorkflowRunClient rawClient;

    public BatchWorkflowRunClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        this.rawClient = new RawBatchWorkflowRunClient(clientOptions);
    }

    public RawBatchWorkflowRunClient withRawResponse() {
        return this.rawClient;
    }

    /**
     * Any exception from the raw call propagates unchanged, since body() is applied only to a
     * returned result.
     */
    public BatchWorkflowRunCreateResponse create(BatchWorkflowRunCreateRequest request) {
        return this.rawClient.create(request).body();
    }

    public BatchWorkflowRunCreateResponse create(
            BatchWorkflowRunCreateRequest request, RequestOptions requestOptions) {
        return this.rawClient.create(request, requestOptions).body();
    }
}
