/*
 * Asynchronous entry point for form detection runs. Each method forwards to an
 * AsyncRawFormDetectionRunsClient built from the same ClientOptions and uses thenApply to drop the
 * HTTP metadata, so the future completes with only the parsed FormDetectionRun. Failures from the
 * raw call are not caught or translated here; they pass through as exceptional completion of the
 * returned future.
 */
package ai.extend.resources.formdetectionruns;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.formdetectionruns.requests.FormDetectionRunsCreateRequest;
import ai.extend.resources.formdetectionruns.requests.FormDetectionRunsRetrieveRequest;
import ai.extend.types.FormDetectionRun;

import java.util.concurrent.CompletableFuture;

public class AsyncFormDetectionRunsClient {
    protected final ClientOptions clientOptions;

    /**
     * Created once in the constructor and used by every call; withRawResponse hands out this same
     * instance, so both views send identical requests.
     */
    private final AsyncRawFormDetectionRunsClient rawClient;

    public AsyncFormDetectionRunsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        this.rawClient = new AsyncRawFormDetectionRunsClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public AsyncRawFormDetectionRunsClient withRawResponse() {
        return this.rawClient;
    }

    public CompletableFuture<FormDetectionRun> create(FormDetectionRunsCreateRequest request) {
        // thenApply runs only on normal completion, so an API or network error skips the body
        // extraction and reaches the caller unchanged, wrapped in CompletionException if they call
        // join.
        return this.rawClient.create(request).thenApply(response -> response.body());
    }

    public CompletableFuture<FormDetectionRun> create(
            FormDetectionRunsCreateRequest request, RequestOptions requestOptions) {
        return this.rawClient.create(request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * The overloads without a request object let the raw client fill in a default-built retrieve
     * request and null options.
     */
    public CompletableFuture<FormDetectionRun> retrieve(String id) {
        return this.rawClient.retrieve(id).thenApply(response -> response.body());
    }

    public CompletableFuture<FormDetectionRun> retrieve(String id, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, requestOptions).thenApply(response -> response.body());
    }

    public CompletableFuture<FormDetectionRun> retrieve(String id, FormDetectionRunsRetrieveRequest request) {
        return this.rawClient.retrieve(id, request).thenApply(response -> response.body());
    }

    public CompletableFuture<FormDetectionRun> retrieve(
            String id, FormDetectionRunsRetrieveRequest request, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, request, requestOptions).thenApply(response -> response.body());
    }
}
