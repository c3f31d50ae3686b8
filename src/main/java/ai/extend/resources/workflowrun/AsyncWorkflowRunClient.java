/*
 * Asynchronous client for workflow runs that lists, creates, gets, updates, deletes and cancels
 * them. Each method passes its arguments unchanged to the matching overload of one
 * AsyncRawWorkflowRunClient built from the same ClientOptions. It then maps the completed raw
 * response to its body with thenApply. Overloads without a request object or RequestOptions let
 * the raw client's matching overload decide what is sent.
 */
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

import java.util.concurrent.CompletableFuture;

public class AsyncWorkflowRunClient {
    protected final ClientOptions clientOptions;

    /**
     * The single raw client is shared by all methods and returned by withRawResponse, so raw calls
     * and body-only calls go through the same configuration.
     */
    private final AsyncRawWorkflowRunClient rawClient;

    public AsyncWorkflowRunClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        this.rawClient = new AsyncRawWorkflowRunClient(clientOptions);
    }

    /**
     * Returns the underlying raw client, whose calls return the full HTTP response.
     */
    public AsyncRawWorkflowRunClient withRawResponse() {
        return this.rawClient;
    }

    /**
     * Retrieve workflow runs.
     */
    public CompletableFuture<WorkflowRunListResponse> list() {
        // thenApply runs only on normal completion; if the raw future fails, this future fails
        // with the same cause, and callers see it through join, get or exceptionally.
        return this.rawClient.list().thenApply(response -> response.body());
    }

    /**
     * Retrieve workflow runs.
     */
    public CompletableFuture<WorkflowRunListResponse> list(WorkflowRunListRequest request) {
        // The request goes to the raw list overload as is, and that overload decides how its
        // fields reach the HTTP call.
        return this.rawClient.list(request).thenApply(response -> response.body());
    }

    /**
     * Retrieve workflow runs.
     */
    public CompletableFuture<WorkflowRunListResponse> list(WorkflowRunListRequest request, RequestOptions requestOptions) {
        return this.rawClient.list(request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Create a new Extend Workflow run.
     */
    public CompletableFuture<WorkflowRunCreateResponse> create(WorkflowRunCreateRequest request) {
        return this.rawClient.create(request).thenApply(response -> response.body());
    }

    /**
     * Create a new Extend Workflow run.
     */
    public CompletableFuture<WorkflowRunCreateResponse> create(WorkflowRunCreateRequest request, RequestOptions requestOptions) {
        return this.rawClient.create(request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Retrieve a specific workflow run by ID.
     */
    public CompletableFuture<WorkflowRunGetResponse> get(String workflowRunId) {
        // workflowRunId is not checked here, so an empty or null ID reaches the raw client
        // unchanged.
        return this.rawClient.get(workflowRunId).thenApply(response -> response.body());
    }

    /**
     * Retrieve a specific workflow run by ID.
     */
    public CompletableFuture<WorkflowRunGetResponse> get(String workflowRunId, RequestOptions requestOptions) {
        return this.rawClient.get(workflowRunId, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Update a workflow run.
     */
    public CompletableFuture<WorkflowRunUpdateResponse> update(String workflowRunId) {
        // With no request argument, the raw overload that takes only the ID is used, and that
        // overload decides what body is sent.
        return this.rawClient.update(workflowRunId).thenApply(response -> response.body());
    }

    /**
     * Update a workflow run.
     */
    public CompletableFuture<WorkflowRunUpdateResponse> update(String workflowRunId, WorkflowRunUpdateRequest request) {
        return this.rawClient.update(workflowRunId, request).thenApply(response -> response.body());
    }

    /**
     * Update a workflow run.
     */
    public CompletableFuture<WorkflowRunUpdateResponse> update(String workflowRunId, WorkflowRunUpdateRequest request, RequestOptions requestOptions) {
        return this.rawClient.update(workflowRunId, request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Delete a workflow run by ID.
     */
    public CompletableFuture<WorkflowRunDeleteResponse> delete(String workflowRunId) {
        // Like every method here, the future yields only the decoded body; use withRawResponse
        // when status or headers are needed.
        return this.rawClient.delete(workflowRunId).thenApply(response -> response.body());
    }

    /**
     * Delete a workflow run by ID.
     */
    public CompletableFuture<WorkflowRunDeleteResponse> delete(String workflowRunId, RequestOptions requestOptions) {
        return this.rawClient.delete(workflowRunId, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Cancel a workflow run.
     */
    public CompletableFuture<WorkflowRunCancelResponse> cancel(String workflowRunId) {
        return this.rawClient.cancel(workflowRunId).thenApply(response -> response.body());
    }

    /**
     * Cancel a workflow run.
     */
    public CompletableFuture<WorkflowRunCancelResponse> cancel(String workflowRunId, RequestOptions requestOptions) {
        // RequestOptions goes to this one raw call only; the client-wide ClientOptions held in the
        // fields stay unchanged.
        return this.rawClient.cancel(workflowRunId, requestOptions).thenApply(response -> response.body());
    }
}
