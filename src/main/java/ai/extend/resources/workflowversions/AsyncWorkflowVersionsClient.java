package ai.extend.resources.workflowversions;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.workflowversions.requests.WorkflowVersionsCreateRequest;
import ai.extend.resources.workflowversions.requests.WorkflowVersionsListRequest;
import ai.extend.resources.workflowversions.types.WorkflowVersionsListResponse;
import ai.extend.types.WorkflowVersion;

import java.util.concurrent.CompletableFuture;

/**
 * Async facade over AsyncRawWorkflowVersionsClient. Each method keeps only the response body and
 * drops HTTP metadata such as headers.
 */
public class AsyncWorkflowVersionsClient {
    protected final ClientOptions clientOptions;

    private final AsyncRawWorkflowVersionsClient rawClient;

    public AsyncWorkflowVersionsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        // One raw client is built per facade and kept, so withRawResponse hands back this same
        // instance on every call.
        this.rawClient = new AsyncRawWorkflowVersionsClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public AsyncRawWorkflowVersionsClient withRawResponse() {
        // Futures from this client carry the full response with its HTTP metadata rather than just
        // the body.
        return this.rawClient;
    }

    /**
     * List all versions for a workflow
     */
    public CompletableFuture<WorkflowVersionsListResponse> list(String id) {
        // thenApply runs only when the raw call completes normally. If the raw call fails, the
        // returned future fails with the same exception and body() is never called.
        return this.rawClient.list(id).thenApply(response -> response.body());
    }

    /**
     * List all versions for a workflow
     */
    public CompletableFuture<WorkflowVersionsListResponse> list(String id, RequestOptions requestOptions) {
        return this.rawClient.list(id, requestOptions).thenApply(response -> response.body());
    }

    /**
     * List all versions for a workflow
     */
    public CompletableFuture<WorkflowVersionsListResponse> list(
            String id, WorkflowVersionsListRequest request) {
        return this.rawClient.list(id, request).thenApply(response -> response.body());
    }

    /**
     * List all versions for a workflow
     */
    public CompletableFuture<WorkflowVersionsListResponse> list(
            String id, WorkflowVersionsListRequest request, RequestOptions requestOptions) {
        return this.rawClient.list(id, request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Create a new version for a workflow
     */
    public CompletableFuture<WorkflowVersion> create(String id) {
        return this.rawClient.create(id).thenApply(response -> response.body());
    }

    /**
     * Create a new version for a workflow
     */
    public CompletableFuture<WorkflowVersion> create(String id, RequestOptions requestOptions) {
        return this.rawClient.create(id, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Create a new version for a workflow
     */
    public CompletableFuture<WorkflowVersion> create(String id, WorkflowVersionsCreateRequest request) {
        return this.rawClient.create(id, request).thenApply(response -> response.body());
    }

    /**
     * Create a new version for a workflow
     */
    public CompletableFuture<WorkflowVersion> create(
            String id, WorkflowVersionsCreateRequest request, RequestOptions requestOptions) {
        return this.rawClient.create(id, request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Fetch details of a workflow version
     */
    public CompletableFuture<WorkflowVersion> retrieve(String id, String versionId) {
        return this.rawClient.retrieve(id, versionId).thenApply(response -> response.body());
    }

    /**
     * Fetch details of a workflow version
     */
    public CompletableFuture<WorkflowVersion> retrieve(String id, String versionId, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, versionId, requestOptions).thenApply(response -> response.body());
    }
}
