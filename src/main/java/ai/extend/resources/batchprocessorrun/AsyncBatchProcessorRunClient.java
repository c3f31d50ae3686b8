/*
 * Asynchronous wrapper that fetches a batch processor run by id and hands back only the parsed
 * response body. Each get overload forwards its arguments to one shared
 * AsyncRawBatchProcessorRunClient built from the same ClientOptions, then maps the raw response to
 * its body. HTTP status and headers are therefore dropped, and callers who need them use
 * withRawResponse.
 */
package ai.extend.resources.batchprocessorrun;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.batchprocessorrun.requests.BatchProcessorRunGetRequest;
import ai.extend.resources.batchprocessorrun.types.BatchProcessorRunGetResponse;

import java.util.concurrent.CompletableFuture;

public class AsyncBatchProcessorRunClient {
    protected final ClientOptions clientOptions;

    /**
     * Created once in the constructor and shared by every call; it performs the actual request.
     */
    private final AsyncRawBatchProcessorRunClient rawClient;

    public AsyncBatchProcessorRunClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        this.rawClient = new AsyncRawBatchProcessorRunClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public AsyncRawBatchProcessorRunClient withRawResponse() {
        return this.rawClient;
    }

    public CompletableFuture<BatchProcessorRunGetResponse> get(String id) {
        // A failure in the raw call skips thenApply, so the returned future completes
        // exceptionally with that same error.
        return this.rawClient.get(id).thenApply(response -> response.body());
    }

    public CompletableFuture<BatchProcessorRunGetResponse> get(String id, RequestOptions requestOptions) {
        return this.rawClient.get(id, requestOptions).thenApply(response -> response.body());
    }

    public CompletableFuture<BatchProcessorRunGetResponse> get(String id, BatchProcessorRunGetRequest request) {
        return this.rawClient.get(id, request).thenApply(response -> response.body());
    }

    public CompletableFuture<BatchProcessorRunGetResponse> get(
            String id, BatchProcessorRunGetRequest request, RequestOptions requestOptions) {
        return this.rawClient.get(id, request, requestOptions).thenApply(response -> response.body());
    }
}
