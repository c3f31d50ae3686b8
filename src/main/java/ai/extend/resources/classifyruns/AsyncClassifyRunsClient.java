/*
 * Exposes the classify-run operations (list, create, retrieve, delete, cancel and batch create) as
 * futures of plain response bodies. Every method passes its arguments unchanged to one
 * AsyncRawClassifyRunsClient built in the constructor. It then maps the finished raw response to
 * its body with thenApply. When the raw future completes exceptionally, thenApply skips the
 * mapping and the returned future completes exceptionally with the same cause, so callers see
 * failures only when they join or attach handlers. The overloads differ only in which optional
 * request object and RequestOptions they pass along.
 */
package ai.extend.resources.classifyruns;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.classifyruns.requests.ClassifyRunsCancelRequest;
import ai.extend.resources.classifyruns.requests.ClassifyRunsCreateBatchRequest;
import ai.extend.resources.classifyruns.requests.ClassifyRunsCreateRequest;
import ai.extend.resources.classifyruns.requests.ClassifyRunsDeleteRequest;
import ai.extend.resources.classifyruns.requests.ClassifyRunsListRequest;
import ai.extend.resources.classifyruns.requests.ClassifyRunsRetrieveRequest;
import ai.extend.resources.classifyruns.types.ClassifyRunsDeleteResponse;
import ai.extend.resources.classifyruns.types.ClassifyRunsListResponse;
import ai.extend.types.BatchRun;
import ai.extend.types.ClassifyRun;

import java.util.concurrent.CompletableFuture;

public class AsyncClassifyRunsClient {
    /**
     * Protected so subclasses can read the configuration; the raw client is built from this same
     * instance, so both use one configuration.
     */
    protected final ClientOptions clientOptions;

    /**
     * Created once per wrapper and never replaced, so withRawResponse and every wrapper method go
     * through the same raw client.
     */
    private final AsyncRawClassifyRunsClient rawClient;

    public AsyncClassifyRunsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        this.rawClient = new AsyncRawClassifyRunsClient(clientOptions);
    }

    /**
     * Get the client that returns the full HTTP responses
     */
    public AsyncRawClassifyRunsClient withRawResponse() {
        // Returns the shared instance rather than a new one, so a caller can mix raw calls and
        // body-only calls on one configuration.
        return this.rawClient;
    }

    public CompletableFuture<ClassifyRunsListResponse> list() {
        // No request object or options are supplied here; whatever the raw client does for a bare
        // call applies. The body mapping runs only after the raw future succeeds.
        return this.rawClient.list().thenApply(response -> response.body());
    }

    public CompletableFuture<ClassifyRunsListResponse> list(RequestOptions requestOptions) {
        return this.rawClient.list(requestOptions).thenApply(response -> response.body());
    }

    public CompletableFuture<ClassifyRunsListResponse> list(ClassifyRunsListRequest request) {
        return this.rawClient.list(request).thenApply(response -> response.body());
    }

    public CompletableFuture<ClassifyRunsListResponse> list(
            ClassifyRunsListRequest request, RequestOptions requestOptions) {
        return this.rawClient.list(request, requestOptions).thenApply(response -> response.body());
    }

    public CompletableFuture<ClassifyRun> create(ClassifyRunsCreateRequest request) {
        return this.rawClient.create(request).thenApply(response -> response.body());
    }

    public CompletableFuture<ClassifyRun> create(ClassifyRunsCreateRequest request, RequestOptions requestOptions) {
        return this.rawClient.create(request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * The id is passed through as given; this wrapper does no check on null or empty values.
     */
    public CompletableFuture<ClassifyRun> retrieve(String id) {
        return this.rawClient.retrieve(id).thenApply(response -> response.body());
    }

    public CompletableFuture<ClassifyRun> retrieve(String id, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, requestOptions).thenApply(response -> response.body());
    }

    public CompletableFuture<ClassifyRun> retrieve(String id, ClassifyRunsRetrieveRequest request) {
        return this.rawClient.retrieve(id, request).thenApply(response -> response.body());
    }

    public CompletableFuture<ClassifyRun> retrieve(
            String id, ClassifyRunsRetrieveRequest request, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, request, requestOptions).thenApply(response -> response.body());
    }

    public CompletableFuture<ClassifyRunsDeleteResponse> delete(String id) {
        return this.rawClient.delete(id).thenApply(response -> response.body());
    }

    public CompletableFuture<ClassifyRunsDeleteResponse> delete(String id, RequestOptions requestOptions) {
        return this.rawClient.delete(id, requestOptions).thenApply(response -> response.body());
    }

    public CompletableFuture<ClassifyRunsDeleteResponse> delete(String id, ClassifyRunsDeleteRequest request) {
        return this.rawClient.delete(id, request).thenApply(response -> response.body());
    }

    public CompletableFuture<ClassifyRunsDeleteResponse> delete(
            String id, ClassifyRunsDeleteRequest request, RequestOptions requestOptions) {
        return this.rawClient.delete(id, request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Resolves to the run object carried in the raw response body, not to a separate confirmation
     * type as delete does.
     */
    public CompletableFuture<ClassifyRun> cancel(String id) {
        return this.rawClient.cancel(id).thenApply(response -> response.body());
    }

    public CompletableFuture<ClassifyRun> cancel(String id, RequestOptions requestOptions) {
        return this.rawClient.cancel(id, requestOptions).thenApply(response -> response.body());
    }

    public CompletableFuture<ClassifyRun> cancel(String id, ClassifyRunsCancelRequest request) {
        return this.rawClient.cancel(id, request).thenApply(response -> response.body());
    }

    public CompletableFuture<ClassifyRun> cancel(
            String id, ClassifyRunsCancelRequest request, RequestOptions requestOptions) {
        return this.rawClient.cancel(id, request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Resolves to a BatchRun, a different type from the single ClassifyRun that create yields.
     */
    public CompletableFuture<BatchRun> createBatch(ClassifyRunsCreateBatchRequest request) {
        return this.rawClient.createBatch(request).thenApply(response -> response.body());
    }

    public CompletableFuture<BatchRun> createBatch(
            ClassifyRunsCreateBatchRequest request, RequestOptions requestOptions) {
        return this.rawClient.createBatch(request, requestOptions).thenApply(response -> response.body());
    }
}
