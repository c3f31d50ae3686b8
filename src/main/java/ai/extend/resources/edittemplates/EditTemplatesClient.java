/*
 * Blocking facade over RawEditTemplatesClient that returns only the parsed JSON body of each call.
 * Each retrieve overload forwards to the raw overload with the same arguments and drops the status
 * and headers. Errors thrown by the raw client pass through unchanged.
 */
package ai.extend.resources.edittemplates;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.edittemplates.requests.EditTemplatesRetrieveRequest;

public class EditTemplatesClient {
    protected final ClientOptions clientOptions;

    /**
     * Built once from the same ClientOptions and reused by every call, so withRawResponse returns
     * this same instance rather than a new one.
     */
    private final RawEditTemplatesClient rawClient;

    public EditTemplatesClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        this.rawClient = new RawEditTemplatesClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public RawEditTemplatesClient withRawResponse() {
        return this.rawClient;
    }

    public Object retrieve(String id) {
        return this.rawClient.retrieve(id).body();
    }

    public Object retrieve(String id, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, requestOptions).body();
    }

    public Object retrieve(String id, EditTemplatesRetrieveRequest request) {
        return this.rawClient.retrieve(id, request).body();
    }

    public Object retrieve(String id, EditTemplatesRetrieveRequest request, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, request, requestOptions).body();
    }
}
