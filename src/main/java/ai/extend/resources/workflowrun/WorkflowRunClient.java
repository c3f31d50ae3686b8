package ai.extend.resources.workflowrun;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.workflowrun.requests.WorkflowRunCreateRequest;
import ai.extend.resources.workflowrun.requests.WorkflowRunListRequest;
import ai.extend.resources.workflowrun.requests.WorkflowRunUpdateRequest;
import ai.extend.resources.workflowrun.types.WorkflowRunCancelResponse;
import ai.extend.resources.workflowrun.types.WorkflowRunCreateResponse;
import ai.extend.resources.workflowrun.types.WorkflowRunDeleteResponse;
import ai.extend.resources.workflowrun.types.WorkflowRunGetResponse;
import ai.extend.resources.workflowrun.types.WorkflowRunListResponse;
import ai.extend.resources.workflowrun.types.WorkflowRunUpdateResponse;

/**
 * Blocking client for workflow runs. Each method makes one raw call and returns only its body; use
 * withRawResponse to see status and headers.
 */
public class WorkflowRunClient {
    protected final ClientOptions clientOptions;

    private final RawWorkflowRunClient rawClient;

    public WorkflowRunClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        this.rawClient = new RawWorkflowRunClient(clientOptions);
    }

    /**
     * Returns the underlying raw client, whose calls return the full HTTP response.
     */
    public RawWorkflowRunClient withRawResponse() {
        return this.rawClient;
    }

    /**
     * Retrieve workflow runs.
     */
    public WorkflowRunListResponse list() {
        // Blocks until the raw call returns. Any exception it throws passes through this class
        // without being wrapped.
        return this.rawClient.list().body();
    }

    /**
     * Retrieve workflow runs.
     */
    public WorkflowRunListResponse list(WorkflowRunListRequest request) {
        return this.rawClient.list(request).body();
    }

    /**
     * Retrieve workflow runs.
     */
    public WorkflowRunListResponse list(WorkflowRunListRequest request, RequestOptions requestOptions) {
        return this.rawClient.list(request, requestOptions).body();
    }

    /**
     * Create a new Extend Workflow run.
     */
    public WorkflowRunCreateResponse create(WorkflowRunCreateRequest request) {
        return this.rawClient.create(request).body();
    }

    /**
     * Create a new Extend Workflow run.
     */
    public WorkflowRunCreateResponse create(WorkflowRunCreateRequest request, RequestOptions requestOptions) {
        return this.rawClient.create(request, requestOptions).body();
    }

    /**
     * Retrieve a specific workflow run by ID.
     */
    public WorkflowRunGetResponse get(String workflowRunId) {
        // workflowRunId is not checked here; it goes unchanged to the raw client.
        return this.rawClient.get(workflowRunId).body();
    }

    /**
     * Retrieve a specific workflow run by ID.
     */
    public WorkflowRunGetResponse get(String workflowRunId, RequestOptions requestOptions) {
        return this.rawClient.get(workflowRunId, requestOptions).body();
    }

    /**
     * Update a workflow run.
     */
    public WorkflowRunUpdateResponse update(String workflowRunId) {
        // Without a request, the raw client's single-argument update is used, so no update fields
        // come from this class.
        return this.rawClient.update(workflowRunId).body();
    }

    /**
     * Update a workflow run.
     */
    public WorkflowRunUpdateResponse update(String workflowRunId, WorkflowRunUpdateRequest request) {
        return this.rawClient.update(workflowRunId, request).body();
    }

    /**
     * Update a workflow run.
     */
    public WorkflowRunUpdateResponse update(String workflowRunId, WorkflowRunUpdateRequest request, RequestOptions requestOptions) {
        return this.rawClient.update(workflowRunId, request, requestOptions).body();
    }

    /**
     * Delete a workflow run by ID.
     */
    public WorkflowRunDeleteResponse delete(String workflowRunId) {
        return this.rawClient.delete(workflowRunId).body();
    }

    /**
     * Delete a workflow run by ID.
     */
    public WorkflowRunDeleteResponse delete(String workflowRunId, RequestOptions requestOptions) {
        return this.rawClient.delete(workflowRunId, requestOptions).body();
    }

    /**
     * Cancel a workflow run.
     */
    public WorkflowRunCancelResponse cancel(String workflowRunId) {
        return this.rawClient.cancel(workflowRunId).body();
    }

    /**
     * Cancel a workflow run.
     */
    public WorkflowRunCancelResponse cancel(String workflowRunId, RequestOptions requestOptions) {
        // The RequestOptions overloads pass per-call options through to the raw client alongside
        // the shared ClientOptions.
        return this.rawClient.cancel(workflowRunId, requestOptions).body();
    }
}
