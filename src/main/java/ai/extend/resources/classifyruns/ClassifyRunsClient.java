/*
 * Blocking counterpart of the asynchronous classify-runs client. Each call runs the matching
 * method on one RawClassifyRunsClient built in the constructor and returns only the body of the
 * response it gets back. The caller's thread waits for the raw call to return. Nothing here
 * catches exceptions, so whatever the raw client throws reaches the caller unchanged. Overloads
 * differ only in which optional request object and RequestOptions they forward.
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

public class ClassifyRunsClient {
    /**
     * Protected so subclasses can read it; the raw client is built from this same instance.
     */
    protected final ClientOptions clientOptions;

    /**
     * The single raw client for this wrapper's lifetime, also handed out by withRawResponse.
     */
    private final RawClassifyRunsClient rawClient;

    public ClassifyRunsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        this.rawClient = new RawClassifyRunsClient(clientOptions);
    }

    /**
     * Get the client that returns the full HTTP responses
     */
    public RawClassifyRunsClient withRawResponse() {
        // Raw calls made through the returned instance use exactly the configuration this wrapper
        // was built with; the only difference is that the rest of the full response is kept
        // instead of being reduced to its body.
        return this.rawClient;
    }

    public ClassifyRunsListResponse list() {
        // body() is taken as soon as the raw call returns, so the rest of the full response cannot
        // be reached through this method.
        return this.rawClient.list().body();
    }

    public ClassifyRunsListResponse list(RequestOptions requestOptions) {
        return this.rawClient.list(requestOptions).body();
    }

    public ClassifyRunsListResponse list(ClassifyRunsListRequest request) {
        return this.rawClient.list(request).body();
    }

    public ClassifyRunsListResponse list(ClassifyRunsListRequest request, RequestOptions requestOptions) {
        return this.rawClient.list(request, requestOptions).body();
    }

    public ClassifyRun create(ClassifyRunsCreateRequest request) {
        return this.rawClient.create(request).body();
    }

    public ClassifyRun create(ClassifyRunsCreateRequest request, RequestOptions requestOptions) {
        return this.rawClient.create(request, requestOptions).body();
    }

    /**
     * The id goes to the raw client as given; no null or empty check is made at this level.
     */
    public ClassifyRun retrieve(String id) {
        return this.rawClient.retrieve(id).body();
    }

    public ClassifyRun retrieve(String id, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, requestOptions).body();
    }

    public ClassifyRun retrieve(String id, ClassifyRunsRetrieveRequest request) {
        return this.rawClient.retrieve(id, request).body();
    }

    public ClassifyRun retrieve(String id, ClassifyRunsRetrieveRequest request, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, request, requestOptions).body();
    }

    /**
     * Returns the delete-specific response type rather than the run itself, unlike cancel, which
     * yields a ClassifyRun.
     */
    public ClassifyRunsDeleteResponse delete(String id) {
        return this.rawClient.delete(id).body();
    }

    public ClassifyRunsDeleteResponse delete(String id, RequestOptions requestOptions) {
        return this.rawClient.delete(id, requestOptions).body();
    }

    public ClassifyRunsDeleteResponse delete(String id, ClassifyRunsDeleteRequest request) {
        return this.rawClient.delete(id, request).body();
    }

    public ClassifyRunsDeleteResponse delete(
            String id, ClassifyRunsDeleteRequest request, RequestOptions requestOptions) {
        return this.rawClient.delete(id, request, requestOptions).body();
    }

    public ClassifyRun cancel(String id) {
        return this.rawClient.cancel(id).body();
    }

    public ClassifyRun cancel(String id, RequestOptions requestOptions) {
        return this.rawClient.cancel(id, requestOptions).body();
    }

    public ClassifyRun cancel(String id, ClassifyRunsCancelRequest request) {
        return this.rawClient.cancel(id, request).body();
    }

    public ClassifyRun cancel(String id, ClassifyRunsCancelRequest request, RequestOptions requestOptions) {
        return this.rawClient.cancel(id, request, requestOptions).body();
    }

    /**
     * Yields a BatchRun describing the batch as a whole, not the individual ClassifyRun objects
     * that create returns one at a time.
     */
    public BatchRun createBatch(ClassifyRunsCreateBatchRequest request) {
        return this.rawClient.createBatch(request).body();
    }

    public BatchRun createBatch(ClassifyRunsCreateBatchRequest request, RequestOptions requestOptions) {
        return this.rawClient.createBatch(request, requestOptions).body();
    }
}
