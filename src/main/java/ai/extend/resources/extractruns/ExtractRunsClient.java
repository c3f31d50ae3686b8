/*
 * Blocking counterpart of the async extract-run client: each operation method calls the
 * RawExtractRunsClient overload with the same parameters and returns only body() of its result,
 * discarding whatever else the raw response carries. The raw client is created once per instance
 * from the supplied options and is returned as is by withRawResponse, so both paths share one
 * configuration. Nothing here catches exceptions, so any exception thrown by the raw call reaches
 * the caller unchanged.
 */
package ai.extend.resources.extractruns;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.extractruns.requests.ExtractRunsCancelRequest;
import ai.extend.resources.extractruns.requests.ExtractRunsCreateBatchRequest;
import ai.extend.resources.extractruns.requests.ExtractRunsCreateRequest;
import ai.extend.resources.extractruns.requests.ExtractRunsDeleteRequest;
import ai.extend.resources.extractruns.requests.ExtractRunsListRequest;
import ai.extend.resources.extractruns.requests.ExtractRunsRetrieveRequest;
import ai.extend.resources.extractruns.types.ExtractRunsDeleteResponse;
import ai.extend.resources.extractruns.types.ExtractRunsListResponse;
import ai.extend.types.BatchRun;
import ai.extend.types.ExtractRun;

public class ExtractRunsClient {
    protected final ClientOptions clientOptions;

    private final RawExtractRunsClient rawClient;

    public ExtractRunsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        // Built once so that every operation and withRawResponse share a single raw client
        // instance.
        this.rawClient = new RawExtractRunsClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public RawExtractRunsClient withRawResponse() {
        // Returns the shared instance, so callers that need more than the body use the same
        // options as the methods below.
        return this.rawClient;
    }

    public ExtractRunsListResponse list() {
        // body is read only after the raw call has returned its response object; if that call
        // throws, body is never reached.
        return this.rawClient.list().body();
    }

    public ExtractRunsListResponse list(RequestOptions requestOptions) {
        return this.rawClient.list(requestOptions).body();
    }

    /**
     * The overloads that omit the request or the options call the raw overload of the same shape,
     * so whatever applies to the missing argument is decided in the raw client.
     */
    public ExtractRunsListResponse list(ExtractRunsListRequest request) {
        return this.rawClient.list(request).body();
    }

    /**
     * List extract runs
     */
    public ExtractRunsListResponse list(
            ExtractRunsListRequest request, RequestOptions requestOptions) {
        return this.rawClient.list(request, requestOptions).body();
    }

    public ExtractRun create() {
        return this.rawClient.create().body();
    }

    public ExtractRun create(RequestOptions requestOptions) {
        return this.rawClient.create(requestOptions).body();
    }

    public ExtractRun create(ExtractRunsCreateRequest request) {
        return this.rawClient.create(request).body();
    }

    /**
     * Create a new extract run
     */
    public ExtractRun create(
            ExtractRunsCreateRequest request, RequestOptions requestOptions) {
        return this.rawClient.create(request, requestOptions).body();
    }

    /**
     * The id goes to the raw client as given, as in every other id-based operation here.
     */
    public ExtractRun retrieve(String id) {
        return this.rawClient.retrieve(id).body();
    }

    public ExtractRun retrieve(String id, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, requestOptions).body();
    }

    public ExtractRun retrieve(String id, ExtractRunsRetrieveRequest request) {
        return this.rawClient.retrieve(id, request).body();
    }

    /**
     * Retrieve an extract run by ID
     */
    public ExtractRun retrieve(
            String id, ExtractRunsRetrieveRequest request, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, request, requestOptions).body();
    }

    public ExtractRunsDeleteResponse delete(String id) {
        return this.rawClient.delete(id).body();
    }

    public ExtractRunsDeleteResponse delete(String id, RequestOptions requestOptions) {
        return this.rawClient.delete(id, requestOptions).body();
    }

    public ExtractRunsDeleteResponse delete(String id, ExtractRunsDeleteRequest request) {
        return this.rawClient.delete(id, request).body();
    }

    /**
     * Delete an extract run
     */
    public ExtractRunsDeleteResponse delete(
            String id, ExtractRunsDeleteRequest request, RequestOptions requestOptions) {
        return this.rawClient.delete(id, request, requestOptions).body();
    }

    public ExtractRun cancel(String id) {
        return this.rawClient.cancel(id).body();
    }

    public ExtractRun cancel(String id, RequestOptions requestOptions) {
        return this.rawClient.cancel(id, requestOptions).body();
    }

    public ExtractRun cancel(String id, ExtractRunsCancelRequest request) {
        return this.rawClient.cancel(id, request).body();
    }

    /**
     * Cancel an extract run
     */
    public ExtractRun cancel(
            String id, ExtractRunsCancelRequest request, RequestOptions requestOptions) {
        return this.rawClient.cancel(id, request, requestOptions).body();
    }

    /**
     * No overload without a request exists, since the request holds the required extractor and the
     * inputs.
     */
    public BatchRun createBatch(ExtractRunsCreateBatchRequest request) {
        return this.rawClient.createBatch(request).body();
    }

    /**
     * Create a batch run
     */
    public BatchRun createBatch(
            ExtractRunsCreateBatchRequest request, RequestOptions requestOptions) {
        return this.rawClient.createBatch(request, requestOptions).body();
    }
}
