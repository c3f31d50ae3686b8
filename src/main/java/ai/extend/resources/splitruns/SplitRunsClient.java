/*
 * Blocking split-run calls: each method calls the same-named overload on `RawSplitRunsClient` and
 * returns only the body of the response it gets back. State is the options given to the
 * constructor and the single raw client built from them, which `withRawResponse` exposes. Nothing
 * here catches exceptions, so any failure from the raw call reaches the caller unchanged.
 */
package ai.extend.resources.splitruns;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.splitruns.requests.SplitRunsCancelRequest;
import ai.extend.resources.splitruns.requests.SplitRunsCreateBatchRequest;
import ai.extend.resources.splitruns.requests.SplitRunsCreateRequest;
import ai.extend.resources.splitruns.requests.SplitRunsDeleteRequest;
import ai.extend.resources.splitruns.requests.SplitRunsListRequest;
import ai.extend.resources.splitruns.requests.SplitRunsRetrieveRequest;
import ai.extend.resources.splitruns.types.SplitRunsDeleteResponse;
import ai.extend.resources.splitruns.types.SplitRunsListResponse;
import ai.extend.types.BatchRun;
import ai.extend.types.SplitRun;

public class SplitRunsClient {
    /**
     * Protected for subclass access; the constructor uses the parameter directly, so this field is
     * not read inside this class.
     */
    protected final ClientOptions clientOptions;

    private final RawSplitRunsClient rawClient;

    public SplitRunsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        // One raw client per facade, shared with `withRawResponse` callers, so both paths use the
        // same options.
        this.rawClient = new RawSplitRunsClient(clientOptions);
    }

    /**
     * Get the underlying client that returns full HTTP responses
     */
    public RawSplitRunsClient withRawResponse() {
        return this.rawClient;
    }

    public SplitRunsListResponse list() {
        // Only the body is kept; callers who need the full response must use `withRawResponse`
        // instead.
        return this.rawClient.list().body();
    }

    public SplitRunsListResponse list(RequestOptions requestOptions) {
        return this.rawClient.list(requestOptions).body();
    }

    public SplitRunsListResponse list(SplitRunsListRequest request) {
        return this.rawClient.list(request).body();
    }

    public SplitRunsListResponse list(SplitRunsListRequest request, RequestOptions requestOptions) {
        return this.rawClient.list(request, requestOptions).body();
    }

    public SplitRun create(SplitRunsCreateRequest request) {
        return this.rawClient.create(request).body();
    }

    public SplitRun create(SplitRunsCreateRequest request, RequestOptions requestOptions) {
        return this.rawClient.create(request, requestOptions).body();
    }

    public SplitRun retrieve(String id) {
        return this.rawClient.retrieve(id).body();
    }

    public SplitRun retrieve(String id, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, requestOptions).body();
    }

    public SplitRun retrieve(String id, SplitRunsRetrieveRequest request) {
        return this.rawClient.retrieve(id, request).body();
    }

    /**
     * The id is forwarded without checks; null or empty handling is left to the raw client.
     */
    public SplitRun retrieve(String id, SplitRunsRetrieveRequest request, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, request, requestOptions).body();
    }

    public SplitRunsDeleteResponse delete(String id) {
        return this.rawClient.delete(id).body();
    }

    public SplitRunsDeleteResponse delete(String id, RequestOptions requestOptions) {
        return this.rawClient.delete(id, requestOptions).body();
    }

    public SplitRunsDeleteResponse delete(String id, SplitRunsDeleteRequest request) {
        return this.rawClient.delete(id, request).body();
    }

    public SplitRunsDeleteResponse delete(String id, SplitRunsDeleteRequest request,
            RequestOptions requestOptions) {
        return this.rawClient.delete(id, request, requestOptions).body();
    }

    public SplitRun cancel(String id) {
        return this.rawClient.cancel(id).body();
    }

    public SplitRun cancel(String id, RequestOptions requestOptions) {
        return this.rawClient.cancel(id, requestOptions).body();
    }

    public SplitRun cancel(String id, SplitRunsCancelRequest request) {
        return this.rawClient.cancel(id, request).body();
    }

    public SplitRun cancel(String id, SplitRunsCancelRequest request, RequestOptions requestOptions) {
        return this.rawClient.cancel(id, request, requestOptions).body();
    }

    /**
     * Returns the batch record itself, not the split runs started from its inputs.
     */
    public BatchRun createBatch(SplitRunsCreateBatchRequest request) {
        return this.rawClient.createBatch(request).body();
    }

    public BatchRun createBatch(SplitRunsCreateBatchRequest request, RequestOptions requestOptions) {
        return this.rawClient.createBatch(request, requestOptions).body();
    }
}
