/*
 * Asynchronous facade over the raw batch workflow run client: each create call delegates to the
 * raw client and maps its completed response to the body alone. Both share the same ClientOptions,
 * and withRawResponse returns that same raw instance for callers who need the full response.
 */
package ai.extend.resources.batchworkflowrun;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.batchworkflowrun.requests.BatchWorkflowRunCreateRequest;
import ai.extend.resources.batchworkflowrun.types.BatchWorkflowRunCreateResponse;

import java.util.concurrent.CompletableFuture;

public class AsyncBatchWorkflowRunClient {
    protected final ClientOptions clientOptions;

    private final AsyncRawBatchWorkflowRunClient rawClient;

    public AsyncBatchWorkflowRunClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        this.rawClient = new AsyncRawBatchWorkflowRunClient(clientOptions);
    }

    public AsyncRawBatchWorkflowRunClient withRawResponse() {
        return this.rawClient;
    }

    public CompletableFuture<BatchWorkflowRunCreateResponse> create(
            BatchWorkflowRunCreateRequest request) {
        // thenApply runs only on normal completion, so a failed raw future makes the returned
        // future fail with the same cause.
        return this.rawClient.create(request).thenApply(response -> response.body());
    }

    public CompletableFuture<BatchWorkflowRunCreateResponse> create(
            BatchWorkflowRunCreateRequest request, RequestOptions requestOptions) {
        return this.rawClient.create(request, requestOptions).thenApply(response -> response.body());
    }
}
