/*
 * Asynchronous client for fetching a batch run by id. Both get overloads delegate to one
 * AsyncRawBatchRunsClient built from the shared ClientOptions and map its response to the body.
 * The returned future yields just the BatchRun or completes exceptionally with the raw client's
 * error.
 */
package ai.extend.resources.batchruns;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.types.BatchRun;

import java.util.concurrent.CompletableFuture;

public class AsyncBatchRunsClient {
    protected final ClientOptions clientOptions;

    private final AsyncRawBatchRunsClient rawClient;

    public AsyncBatchRunsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        this.rawClient = new AsyncRawBatchRunsClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public AsyncRawBatchRunsClient withRawResponse() {
        return this.rawClient;
    }

    public CompletableFuture<BatchRun> get(String id) {
        return this.rawClient.get(id).thenApply(response -> response.body());
    }

    public CompletableFuture<BatchRun> get(String id, RequestOptions requestOptions) {
        return this.rawClient.get(id, requestOptions).thenApply(response -> response.body());
    }
}
