/*
 * Turns workflow creation into a future of the decoded response body. Each call goes to one
 * AsyncRawWorkflowClient built from the same ClientOptions, and thenApply drops the response
 * wrapper once the request completes.
 */
package ai.extend.resources.workflow;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.workflow.requests.WorkflowCreateRequest;
import ai.extend.resources.workflow.types.WorkflowCreateResponse;

import java.util.concurrent.CompletableFuture;

public class AsyncWorkflowClient {
    protected final ClientOptions clientOptions;

    private final AsyncRawWorkflowClient rawClient;

    public AsyncWorkflowClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        // The raw client is built once and reused by every call, and withRawResponse hands out
        // this same instance.
        this.rawClient = new AsyncRawWorkflowClient(clientOptions);
    }

    /**
     * Returns the underlying raw client, whose calls return the full HTTP response.
     */
    public AsyncRawWorkflowClient withRawResponse() {
        return this.rawClient;
    }

    /**
     * Create a new Extend Workflow.
     */
    public CompletableFuture<WorkflowCreateResponse> create(WorkflowCreateRequest request) {
        // If the raw future completes exceptionally, thenApply skips the lambda and the returned
        // future fails with that same cause.
        return this.rawClient.create(request).thenApply(response -> response.body());
    }

    /**
     * Create a new Extend Workflow.
     */
    public CompletableFuture<WorkflowCreateResponse> create(WorkflowCreateRequest request, RequestOptions requestOptions) {
        return this.rawClient.create(request, requestOptions).thenApply(response -> response.body());
    }
}
