package ai.extend.resources.workflowversions;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.workflowversions.requests.WorkflowVersionsCreateRequest;
import ai.extend.resources.workflowversions.requests.WorkflowVersionsListRequest;
import ai.extend.resources.workflowversions.types.WorkflowVersionsListResponse;
import ai.extend.types.WorkflowVersion;

/**
 * Blocking counterpart of AsyncWorkflowVersionsClient. Each method returns only the body of the
 * matching raw call.
 */
public class WorkflowVersionsClient {
    protected final ClientOptions clientOptions;

    private final RawWorkflowVersionsClient rawClient;

    public WorkflowVersionsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        this.rawClient = new RawWorkflowVersionsClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public RawWorkflowVersionsClient withRawResponse() {
        // This is the instance built once in the constructor, returned on every call. Use it when
        // headers are needed.
        return this.rawClient;
    }

    /**
     * List all versions for a workflow
     */
    public WorkflowVersionsListResponse list(String id) {
        // Exceptions from the raw call propagate unchanged, and body() is reached only after the
        // raw call returns.
        return this.rawClient.list(id).body();
    }

    /**
     * List all versions for a workflow
     */
    public WorkflowVersionsListResponse list(String id, RequestOptions requestOptions) {
        return this.rawClient.list(id, requestOptions).body();
    }

    /**
     * List all versions for a workflow
     */
    public WorkflowVersionsListResponse list(String id, WorkflowVersionsListRequest request) {
        return this.rawClient.list(id, request).body();
    }

    /**
     * List all versions for a workflow
     */
    public WorkflowVersionsListResponse list(
            String id, WorkflowVersionsListRequest request, RequestOptions requestOptions) {
        return this.rawClient.list(id, request, requestOptions).body();
    }

    /**
     * Create a new version for a workflow
     */
    public WorkflowVersion create(String id) {
        return this.rawClient.create(id).body();
    }

    /**
     * Create a new version for a workflow
     */
    public WorkflowVersion create(String id, RequestOptions requestOptions) {
        return this.rawClient.create(id, requestOptions).body();
    }

    /**
     * Create a new version for a workflow
     */
    public WorkflowVersion create(String id, WorkflowVersionsCreateRequest request) {
        return this.rawClient.create(id, request).body();
    }

    /**
     * Create a new version for a workflow
     */
    public WorkflowVersion create(String id, WorkflowVersionsCreateRequest request, RequestOptions requestOptions) {
        return this.rawClient.create(id, request, requestOptions).body();
    }

    /**
     * Fetch details of a workflow version
     */
    public WorkflowVersion retrieve(String id, String versionId) {
        // id selects the workflow and versionId the version within it. Both are passed straight to
        // the raw client.
        return this.rawClient.retrieve(id, versionId).body();
    }

    /**
     * Fetch details of a workflow version
     */
    public WorkflowVersion retrieve(String id, String versionId, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, versionId, requestOptions).body();
    }
}
