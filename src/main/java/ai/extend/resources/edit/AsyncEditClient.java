package ai.extend.resources.edit;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.edit.requests.EditCreateAsyncRequest;
import ai.extend.resources.edit.requests.EditCreateRequest;
import ai.extend.resources.edit.types.EditDeleteResponse;
import ai.extend.resources.edit.types.EditGetResponse;
import ai.extend.types.EditRun;
import ai.extend.types.EditRunStatus;

import java.util.concurrent.CompletableFuture;

/**
 * Non-blocking facade over AsyncRawEditClient. Every method keeps only the parsed response body
 * and drops the HTTP metadata. Callers who need headers or status must go through
 * withRawResponse().
 */
public class AsyncEditClient {
    protected final ClientOptions clientOptions;

    private final AsyncRawEditClient rawClient;

    public AsyncEditClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        // The raw client is built from the same options, so both views share one configuration.
        this.rawClient = new AsyncRawEditClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public AsyncRawEditClient withRawResponse() {
        // Returns the same instance on every call; no new client is created.
        return this.rawClient;
    }

    /**
     * Fill the provided PDF file using the given Extend Config. Waits for the fill to complete before returning.
     */
    public CompletableFuture<EditRun> create(EditCreateRequest request) {
        // thenApply only maps the body. If the raw future completes exceptionally, that failure
        // passes through unchanged and the mapping never runs.
        return this.rawClient.create(request).thenApply(response -> response.body());
    }

    /**
     * Fill the provided PDF file using the given Extend Config. Waits for the fill to complete before returning.
     */
    public CompletableFuture<EditRun> create(EditCreateRequest request, RequestOptions requestOptions) {
        return this.rawClient.create(request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Fill the provided PDF file using the given Extend Config. Returns immediately with an edit run ID, the edit will run in the background.
     */
    public CompletableFuture<EditRunStatus> createAsync(EditCreateAsyncRequest request) {
        // Completes with a run status rather than the finished run. Fetch the result later by
        // passing the returned run ID to get().
        return this.rawClient.createAsync(request).thenApply(response -> response.body());
    }

    /**
     * Fill the provided PDF file using the given Extend Config. Returns immediately with an edit run ID, the edit will run in the background.
     */
    public CompletableFuture<EditRunStatus> createAsync(
            EditCreateAsyncRequest request, RequestOptions requestOptions) {
        return this.rawClient.createAsync(request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Retrieve the status and result of a PDF fill job.
     */
    public CompletableFuture<EditGetResponse> get(String id) {
        return this.rawClient.get(id).thenApply(response -> response.body());
    }

    /**
     * Retrieve the status and result of a PDF fill job.
     */
    public CompletableFuture<EditGetResponse> get(String id, RequestOptions requestOptions) {
        return this.rawClient.get(id, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Delete a PDF fill job.
     */
    public CompletableFuture<EditDeleteResponse> delete(String id) {
        return this.rawClient.delete(id).thenApply(response -> response.body());
    }

    /**
     * Delete a PDF fill job.
     */
    public CompletableFuture<EditDeleteResponse> delete(String id, RequestOptions requestOptions) {
        return this.rawClient.delete(id, requestOptions).thenApply(response -> response.body());
    }
}
