package ai.extend.resources.edit;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.edit.requests.EditCreateAsyncRequest;
import ai.extend.resources.edit.requests.EditCreateRequest;
import ai.extend.resources.edit.types.EditDeleteResponse;
import ai.extend.resources.edit.types.EditGetResponse;
import ai.extend.types.EditRun;
import ai.extend.types.EditRunStatus;

/**
 * Blocking counterpart of AsyncEditClient. Each call waits for the raw client and returns only the
 * parsed body, without the HTTP metadata.
 */
public class EditClient {
    protected final ClientOptions clientOptions;

    private final RawEditClient rawClient;

    public EditClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        // Built from the same options, so the raw and plain views always share configuration.
        this.rawClient = new RawEditClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public RawEditClient withRawResponse() {
        // Returns the same instance on every call.
        return this.rawClient;
    }

    /**
     * Fill the provided PDF file using the given Extend Config. Waits for the fill to complete before returning.
     */
    public EditRun create(EditCreateRequest request) {
        // Blocks the calling thread until the fill completes. For long fills, use createAsync and
        // then poll get() with the returned ID.
        return this.rawClient.create(request).body();
    }

    /**
     * Fill the provided PDF file using the given Extend Config. Waits for the fill to complete before returning.
     */
    public EditRun create(EditCreateRequest request, RequestOptions requestOptions) {
        return this.rawClient.create(request, requestOptions).body();
    }

    /**
     * Fill the provided PDF file using the given Extend Config. Returns immediately with an edit run ID, the edit will run in the background.
     */
    public EditRunStatus createAsync(EditCreateAsyncRequest request) {
        // Returns once the run is accepted; the status holds the ID for later get() or delete()
        // calls.
        return this.rawClient.createAsync(request).body();
    }

    /**
     * Fill the provided PDF file using the given Extend Config. Returns immediately with an edit run ID, the edit will run in the background.
     */
    public EditRunStatus createAsync(EditCreateAsyncRequest request, RequestOptions requestOptions) {
        return this.rawClient.createAsync(request, requestOptions).body();
    }

    /**
     * Retrieve the status and result of a PDF fill job.
     */
    public EditGetResponse get(String id) {
        return this.rawClient.get(id).body();
    }

    /**
     * Retrieve the status and result of a PDF fill job.
     */
    public EditGetResponse get(String id, RequestOptions requestOptions) {
        return this.rawClient.get(id, requestOptions).body();
    }

    /**
     * Delete a PDF fill job.
     */
    public EditDeleteResponse delete(String id) {
        return this.rawClient.delete(id).body();
    }

    /**
     * Delete a PDF fill job.
     */
    public EditDeleteResponse delete(String id, RequestOptions requestOptions) {
        return this.rawClient.delete(id, requestOptions).body();
    }
}
