/*
 * Gives non-blocking access to workflow-run operations by handing each call to an
 * AsyncRawWorkflowRunsClient and unwrapping its result. Each operation passes its arguments
 * unchanged to the raw method of the same name. It then chains thenApply, so the returned future
 * yields only response.body(). The raw client is built once in the constructor from the given
 * ClientOptions, and withRawResponse hands out that same instance, so both views use one
 * configuration. Overloads differ only in whether a request object and per-call RequestOptions are
 * passed, and no field changes after construction.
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

import java.util.concurrent.CompletableFuture;

public class AsyncWorkflowRunsClient {
    /**
     * Kept protected so subclasses can read the options that configured the raw client; this class
     * only stores it and passes it on.
     */
    protected final ClientOptions clientOptions;

    private final AsyncRawWorkflowRunsClient rawClient;

    /**
     * Builds the single raw client that every operation here uses, so calls made through this
     * wrapper and through withRawResponse go through the same object.
     */
    public AsyncWorkflowRunsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        this.rawClient = new AsyncRawWorkflowRunsClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public AsyncRawWorkflowRunsClient withRawResponse() {
        // Returns the instance built in the constructor rather than a new one, so raw calls made
        // through it use exactly the options given to this wrapper.
        return this.rawClient;
    }

    /**
     * thenApply runs the lambda only when the raw future completes normally; if the raw future
     * fails, the returned future completes exceptionally with that failure and body() is never
     * called.
     */
    public CompletableFuture<WorkflowRunsListResponse> list() {
        return this.rawClient.list().thenApply(response -> response.body());
    }

    public CompletableFuture<WorkflowRunsListResponse> list(RequestOptions requestOptions) {
        return this.rawClient.list(requestOptions).thenApply(response -> response.body());
    }

    /**
     * Each overload maps one-to-one onto the raw overload with the same parameter list, so a new
     * parameter here needs a matching raw method.
     */
    public CompletableFuture<WorkflowRunsListResponse> list(WorkflowRunsListRequest request) {
        return this.rawClient.list(request).thenApply(response -> response.body());
    }

    public CompletableFuture<WorkflowRunsListResponse> list(
            WorkflowRunsListRequest request, RequestOptions requestOptions) {
        return this.rawClient.list(request, requestOptions).thenApply(response -> response.body());
    }

    public CompletableFuture<WorkflowRun> create(WorkflowRunsCreateRequest request) {
        return this.rawClient.create(request).thenApply(response -> response.body());
    }

    public CompletableFuture<WorkflowRun> create(
            WorkflowRunsCreateRequest request, RequestOptions requestOptions) {
        return this.rawClient.create(request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * The id is passed through as given, and this layer does no null or empty check on it.
     */
    public CompletableFuture<WorkflowRun> retrieve(String id) {
        return this.rawClient.retrieve(id).thenApply(response -> response.body());
    }

    public CompletableFuture<WorkflowRun> retrieve(String id, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, requestOptions).thenApply(response -> response.body());
    }

    public CompletableFuture<WorkflowRun> retrieve(String id, WorkflowRunsRetrieveRequest request) {
        return this.rawClient.retrieve(id, request).thenApply(response -> response.body());
    }

    public CompletableFuture<WorkflowRun> retrieve(
            String id, WorkflowRunsRetrieveRequest request, RequestOptions requestOptions) {
        return this.rawClient
                .retrieve(id, request, requestOptions)
                .thenApply(response -> response.body());
    }

    public CompletableFuture<WorkflowRun> update(String id) {
        return this.rawClient.update(id).thenApply(response -> response.body());
    }

    public CompletableFuture<WorkflowRun> update(String id, RequestOptions requestOptions) {
        return this.rawClient.update(id, requestOptions).thenApply(response -> response.body());
    }

    public CompletableFuture<WorkflowRun> update(String id, WorkflowRunsUpdateRequest request) {
        return this.rawClient.update(id, request).thenApply(response -> response.body());
    }

    public CompletableFuture<WorkflowRun> update(
            String id, WorkflowRunsUpdateRequest request, RequestOptions requestOptions) {
        return this.rawClient
                .update(id, request, requestOptions)
                .thenApply(response -> response.body());
    }

    /**
     * Delete resolves to its own response type rather than a WorkflowRun, but it is unwrapped the
     * same way: only body() of the raw response reaches the caller, and nothing else on that
     * response is passed on.
     */
    public CompletableFuture<WorkflowRunsDeleteResponse> delete(String id) {
        return this.rawClient.delete(id).thenApply(response -> response.body());
    }

    public CompletableFuture<WorkflowRunsDeleteResponse> delete(
            String id, RequestOptions requestOptions) {
        return this.rawClient.delete(id, requestOptions).thenApply(response -> response.body());
    }

    public CompletableFuture<WorkflowRunsDeleteResponse> delete(
            String id, WorkflowRunsDeleteRequest request) {
        return this.rawClient.delete(id, request).thenApply(response -> response.body());
    }

    public CompletableFuture<WorkflowRunsDeleteResponse> delete(
            String id, WorkflowRunsDeleteRequest request, RequestOptions requestOptions) {
        return this.rawClient
                .delete(id, request, requestOptions)
                .thenApply(response -> response.body());
    }

    /**
     * Cancel resolves to a WorkflowRun, the same result type as create, retrieve and update, not
     * to a separate acknowledgement type.
     */
    public CompletableFuture<WorkflowRun> cancel(String id) {
        return this.rawClient.cancel(id).thenApply(response -> response.body());
    }

    public CompletableFuture<WorkflowRun> cancel(String id, RequestOptions requestOptions) {
        return this.rawClient.cancel(id, requestOptions).thenApply(response -> response.body());
    }

    public CompletableFuture<WorkflowRun> cancel(String id, WorkflowRunsCancelRequest request) {
        return this.rawClient.cancel(id, request).thenApply(response -> response.body());
    }

    public CompletableFuture<WorkflowRun> cancel(
            String id, WorkflowRunsCancelRequest request, RequestOptions requestOptions) {
        return this.rawClient
                .cancel(id, request, requestOptions)
                .thenApply(response -> response.body());
    }

    /**
     * The request's builder requires a non-null workflow before build() can be reached, so this
     * method adds no check of its own and just yields the batch response body.
     */
    public CompletableFuture<WorkflowRunsCreateBatchResponse> createBatch(
            WorkflowRunsCreateBatchRequest request) {
        return this.rawClient.createBatch(request).thenApply(response -> response.body());
    }

    public CompletableFuture<WorkflowRunsCreateBatchResponse> createBatch(
            WorkflowRunsCreateBatchRequest request, RequestOptions requestOptions) {
        return this.rawClient
                .createBatch(request, requestOptions)
                .thenApply(response -> response.body());
    }
}
