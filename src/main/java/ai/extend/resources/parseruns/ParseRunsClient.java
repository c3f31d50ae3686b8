package ai.extend.resources.parseruns;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.parseruns.requests.ParseRunsCancelRequest;
import ai.extend.resources.parseruns.requests.ParseRunsCreateBatchRequest;
import ai.extend.resources.parseruns.requests.ParseRunsCreateRequest;
import ai.extend.resources.parseruns.requests.ParseRunsDeleteRequest;
import ai.extend.resources.parseruns.requests.ParseRunsListRequest;
import ai.extend.resources.parseruns.requests.ParseRunsRetrieveRequest;
import ai.extend.resources.parseruns.types.ParseRunsDeleteResponse;
import ai.extend.resources.parseruns.types.ParseRunsListResponse;
import ai.extend.types.BatchRun;
import ai.extend.types.ParseRun;

/**
 * Blocking counterpart of AsyncParseRunsClient. Each method makes one raw call and returns only
 * its body, dropping HTTP metadata.
 */
public class ParseRunsClient {
    protected final ClientOptions clientOptions;

    private final RawParseRunsClient rawClient;

    /**
     * The raw client is created once from these options and shared by every call and by
     * withRawResponse.
     */
    public ParseRunsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        this.rawClient = new RawParseRunsClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public RawParseRunsClient withRawResponse() {
        // Returns the shared raw instance, for callers that need headers or status as well as the
        // body.
        return this.rawClient;
    }

    /**
     * <p>Gets a list of multiple parse runs</p>
     */
    public ParseRunsListResponse list() {
        // Runs on the calling thread. Any exception from the raw call propagates directly, before
        // body() is reached.
        return this.rawClient.list().body();
    }

    /**
     * <p>Gets a list of multiple parse runs</p>
     */
    public ParseRunsListResponse list(RequestOptions requestOptions) {
        // RequestOptions here apply to this call only. clientOptions is left unchanged.
        return this.rawClient.list(requestOptions).body();
    }

    /**
     * <p>Gets a list of multiple parse runs</p>
     */
    public ParseRunsListResponse list(ParseRunsListRequest request) {
        // The request object is forwarded as is. Overloads without it or without options leave
        // defaults to the raw client.
        return this.rawClient.list(request).body();
    }

    /**
     * <p>Gets a list of multiple parse runs</p>
     */
    public ParseRunsListResponse list(ParseRunsListRequest request, RequestOptions requestOptions) {
        return this.rawClient.list(request, requestOptions).body();
    }

    /**
     * <p>Runs a parse on an input file</p>
     */
    public ParseRun create(ParseRunsCreateRequest request) {
        // Returns the ParseRun from the response body of the create call.
        return this.rawClient.create(request).body();
    }

    /**
     * <p>Runs a parse on an input file</p>
     */
    public ParseRun create(ParseRunsCreateRequest request, RequestOptions requestOptions) {
        return this.rawClient.create(request, requestOptions).body();
    }

    /**
     * <p>Gets the parse run</p>
     */
    public ParseRun retrieve(String id) {
        return this.rawClient.retrieve(id).body();
    }

    /**
     * <p>Gets the parse run</p>
     */
    public ParseRun retrieve(String id, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, requestOptions).body();
    }

    /**
     * <p>Gets the parse run</p>
     */
    public ParseRun retrieve(String id, ParseRunsRetrieveRequest request) {
        return this.rawClient.retrieve(id, request).body();
    }

    /**
     * <p>Gets the parse run</p>
     */
    public ParseRun retrieve(String id, ParseRunsRetrieveRequest request, RequestOptions requestOptions) {
        // The id and request go to the raw client unchanged. No checks are made here.
        return this.rawClient.retrieve(id, request, requestOptions).body();
    }

    /**
     * <p>Deletes a parse run</p>
     */
    public ParseRunsDeleteResponse delete(String id) {
        return this.rawClient.delete(id).body();
    }

    /**
     * <p>Deletes a parse run</p>
     */
    public ParseRunsDeleteResponse delete(String id, RequestOptions requestOptions) {
        return this.rawClient.delete(id, requestOptions).body();
    }

    /**
     * <p>Deletes a parse run</p>
     */
    public ParseRunsDeleteResponse delete(String id, ParseRunsDeleteRequest request) {
        return this.rawClient.delete(id, request).body();
    }

    /**
     * <p>Deletes a parse run</p>
     */
    public ParseRunsDeleteResponse delete(String id, ParseRunsDeleteRequest request, RequestOptions requestOptions) {
        // Returns the delete response body only. The HTTP status is available only through
        // withRawResponse.
        return this.rawClient.delete(id, request, requestOptions).body();
    }

    /**
     * <p>Cancels a parse run.</p>
     */
    public ParseRun cancel(String id) {
        return this.rawClient.cancel(id).body();
    }

    /**
     * <p>Cancels a parse run.</p>
     */
    public ParseRun cancel(String id, RequestOptions requestOptions) {
        return this.rawClient.cancel(id, requestOptions).body();
    }

    /**
     * <p>Cancels a parse run.</p>
     */
    public ParseRun cancel(String id, ParseRunsCancelRequest request) {
        return this.rawClient.cancel(id, request).body();
    }

    /**
     * <p>Cancels a parse run.</p>
     */
    public ParseRun cancel(String id, ParseRunsCancelRequest request, RequestOptions requestOptions) {
        // Returns the ParseRun body that comes back from the cancel call.
        return this.rawClient.cancel(id, request, requestOptions).body();
    }

    /**
     * <p>Creates a batch run from parse runs</p>
     */
    public BatchRun createBatch(ParseRunsCreateBatchRequest request) {
        // Returns the BatchRun body. Batch creation uses the same single-call pattern as the other
        // methods.
        return this.rawClient.createBatch(request).body();
    }

    /**
     * <p>Creates a batch run from parse runs</p>
     */
    public BatchRun createBatch(ParseRunsCreateBatchRequest request, RequestOptions requestOptions) {
        return this.rawClient.createBatch(request, requestOptions).body();
    }
}
