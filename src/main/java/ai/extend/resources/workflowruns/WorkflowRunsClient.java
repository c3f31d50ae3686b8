/*
 * Offers blocking access to workflow-run operations. Each method calls the raw method of the same
 * name on a RawWorkflowRunsClient with its arguments unchanged and returns only body() of the raw
 * response. The raw client is created once from the supplied ClientOptions, and withRawResponse
 * returns that same instance, so both views share one configuration. Overloads differ only in
 * whether a request object and per-call RequestOptions are given. Nothing is cached and no field
 * changes after construction, so one instance can serve many calls.
 */
package ai.extend.resources.workflowruns;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.workflowruns.requests.WorkflowRunsCancelRequest;
import ai.extend.resources.workflowruns.requests.WorkflowRunsCreateBatchRequest;
import ai.extend.resources.workflowruns.requests.WorkflowRunsCreateRequest;
import ai.extend.resources.workflowruns.requests.WorkflowRunsDeleteRequest;
import ai.extend.resources.workflowruns.requests.WorkflowRunsListRequest;
import ai.extend.resources.workflowruns.requests.WorkflowRunsRetrieveRequest;
import ai.extend.resources.workflowruns.requests.WorkflowRunsUpdateRequest;
import ai.extend.resources.workflowruns.types.WorkflowRunsCreateBatchResponse;
import ai.extend.resources.workflowruns.types.WorkflowRunsDeleteResponse;
import ai.extend.resources.workflowruns.types.WorkflowRunsListResponse;
import ai.extend.types.WorkflowRun;

public class WorkflowRunsClient {
    /**
     * Protected for subclasses; this class only stores it and passes it to the raw client.
     */
    protected final ClientOptions clientOptions;

    private final RawWorkflowRunsClient rawClient;

    public WorkflowRunsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        this.rawClient = new RawWorkflowRunsClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public RawWorkflowRunsClient withRawResponse() {
        // Returns the one instance built in the constructor, not a fresh client, so raw calls
        // share this wrapper's options.
        return this.rawClient;
    }

    /**
     * Any exception thrown by the raw call propagates unchanged, because body() is reached only
     * when the raw call returns.
     */
    public WorkflowRunsListResponse list() {
        return this.rawClient.list().body();
    }

    public WorkflowRunsListResponse list(RequestOptions requestOptions) {
        return this.rawClient.list(requestOptions).body();
    }

    public WorkflowRunsListResponse list(WorkflowRunsListRequest request) {
        return this.rawClient.list(request).body();
    }

    public WorkflowRunsListResponse list(
            WorkflowRunsListRequest request, RequestOptions requestOptions) {
        return this.rawClient.list(request, requestOptions).body();
    }

    /**
     * Unlike the async wrapper, the result is ready when the method returns, and the raw response
     * object is dropped once body() has been read.
     */
    public WorkflowRun create(WorkflowRunsCreateRequest request) {
        return this.rawClient.create(request).body();
    }

    public WorkflowRun create(WorkflowRunsCreateRequest request, RequestOptions requestOptions) {
        return this.rawClient.create(request, requestOptions).body();
    }

    public WorkflowRun retrieve(String id) {
        return this.rawClient.retrieve(id).body();
    }

    public WorkflowRun retrieve(String id, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, requestOptions).body();
    }

    public WorkflowRun retrieve(String id, WorkflowRunsRetrieveRequest request) {
        return this.rawClient.retrieve(id, request).body();
    }

    public WorkflowRun retrieve(
            String id, WorkflowRunsRetrieveRequest request, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, request, requestOptions).body();
    }

    /**
     * Like the other id-based methods, update passes the id straight through with no null or empty
     * check here.
     */
    public WorkflowRun update(String id) {
        return this.rawClient.update(id).body();
    }

    public WorkflowRun update(String id, RequestOptions requestOptions) {
        return this.rawClient.update(id, requestOptions).body();
    }

    public WorkflowRun update(String id, WorkflowRunsUpdateRequest request) {
        return this.rawClient.update(id, request).body();
    }

    public WorkflowRun update(
            String id, WorkflowRunsUpdateRequest request, RequestOptions requestOptions) {
        return this.rawClient.update(id, request, requestOptions).body();
    }

    /**
     * Delete returns its own response type, while retrieve, update and cancel all return the run
     * itself.
     */
    public WorkflowRunsDeleteResponse delete(String id) {
        return this.rawClient.delete(id).body();
    }

    public WorkflowRunsDeleteResponse delete(String id, RequestOptions requestOptions) {
        return this.rawClient.delete(id, requestOptions).body();
    }

    public WorkflowRunsDeleteResponse delete(String id, WorkflowRunsDeleteRequest request) {
        return this.rawClient.delete(id, request).body();
    }

    public WorkflowRunsDeleteResponse delete(
            String id, WorkflowRunsDeleteRequest request, RequestOptions requestOptions) {
        return this.rawClient.delete(id, request, requestOptions).body();
    }

    /**
     * With only an id, no request object is passed to the raw client; the overload taking a
     * WorkflowRunsCancelRequest is the way to supply a workspace ID.
     */
    public WorkflowRun cancel(String id) {
        return this.rawClient.cancel(id).body();
    }

    public WorkflowRun cancel(String id, RequestOptions requestOptions) {
        return this.rawClient.cancel(id, requestOptions).body();
    }

    public WorkflowRun cancel(String id, WorkflowRunsCancelRequest request) {
        return this.rawClient.cancel(id, request).body();
    }

    public WorkflowRun cancel(
            String id, WorkflowRunsCancelRequest request, RequestOptions requestOptions) {
        return this.rawClient.cancel(id, request, requestOptions).body();
    }

    /**
     * When the request comes from its builder it already has a non-null workflow; this method adds
     * no further check.
     */
    public WorkflowRunsCreateBatchResponse createBatch(WorkflowRunsCreateBatchRequest request) {
        return this.rawClient.createBatch(request).body();
    }

    public WorkflowRunsCreateBatchResponse createBatch(
            WorkflowRunsCreateBatchRequest request, RequestOptions requestOptions) {
        return this.rawClient.createBatch(request, requestOptions).body();
    }
}
