/*
 * Gives blocking access to edit runs and returns only the parsed EditRun bodies. Each method
 * forwards to one RawEditRunsClient built from the same ClientOptions, then calls body() to drop
 * the status and headers. Errors thrown by the raw client pass through unchanged.
 */
package ai.extend.resources.editruns;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.editruns.requests.EditRunsCreateRequest;
import ai.extend.types.EditRun;

public class EditRunsClient {
    protected final ClientOptions clientOptions;

    /**
     * Created once and used by every call. withRawResponse returns this same instance, so both
     * paths share the same options.
     */
    private final RawEditRunsClient rawClient;

    public EditRunsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        this.rawClient = new RawEditRunsClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public RawEditRunsClient withRawResponse() {
        return this.rawClient;
    }

    public EditRun create(EditRunsCreateRequest request) {
        return this.rawClient.create(request).body();
    }

    public EditRun create(EditRunsCreateRequest request, RequestOptions requestOptions) {
        return this.rawClient.create(request, requestOptions).body();
    }

    public EditRun retrieve(String id) {
        return this.rawClient.retrieve(id).body();
    }

    public EditRun retrieve(String id, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, requestOptions).body();
    }
}
