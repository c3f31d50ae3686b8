package ai.extend.resources.workflow;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.workflow.requests.WorkflowCreateRequest;
import ai.extend.resources.workflow.types.WorkflowCreateResponse;

/**
 * Blocking counterpart of AsyncWorkflowClient. Each call returns only the response body, dropping
 * status and headers.
 */
public class WorkflowClient {
    protected final ClientOptions clientOptions;

    private final RawWorkflowClient rawClient;

    public WorkflowClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        // The raw client is built once here, and withRawResponse hands out this same instance, so
        // both views share its configuration.
        this.rawClient = new RawWorkflowClient(clientOptions);
    }

    /**
     * Returns the underlying raw client, whose calls return the full HTTP response.
     */
    public RawWorkflowClient withRawResponse() {
        return this.rawClient;
    }

    /**
     * Create a new Extend Workflow.
     */
    public WorkflowCreateResponse create(WorkflowCreateRequest request) {
        return this.rawClient.create(request).body();
    }

    /**
     * Create a new Extend Workflow.
     */
    public WorkflowCreateResponse create(WorkflowCreateRequest request, RequestOptions requestOptions) {
        return this.rawClient.create(request, requestOptions).body();
    }
}
