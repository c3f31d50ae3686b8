/*
 * Asynchronous edit-run calls that hand back only the parsed EditRun. Each method delegates to one
 * AsyncRawEditRunsClient built from the same ClientOptions and maps its future to the response
 * body, so status code and headers are dropped. Callers who need them go through
 * withRawResponse(), which returns that same raw client rather than a new one.
 */
package ai.extend.resources.editruns;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.editruns.requests.EditRunsCreateRequest;
import ai.extend.types.EditRun;

import java.util.concurrent.CompletableFuture;

public class AsyncEditRunsClient {
    protected final ClientOptions clientOptions;

    private final AsyncRawEditRunsClient rawClient;

    public AsyncEditRunsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        this.rawClient = new AsyncRawEditRunsClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public AsyncRawEditRunsClient withRawResponse() {
        return this.rawClient;
    }

    public CompletableFuture<EditRun> create(EditRunsCreateRequest request) {
        // An error from the raw future skips the body mapping and reaches the caller as this
        // future's failure, so typed API errors still surface here.
        return this.rawClient.create(request).thenApply(response -> response.body());
    }

    public CompletableFuture<EditRun> create(EditRunsCreateRequest request, RequestOptions requestOptions) {
        return this.rawClient.create(request, requestOptions).thenApply(response -> response.body());
    }

    public CompletableFuture<EditRun> retrieve(String id) {
        return this.rawClient.retrieve(id).thenApply(response -> response.body());
    }

    public CompletableFuture<EditRun> retrieve(String id, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, requestOptions).thenApply(response -> response.body());
    }
}
