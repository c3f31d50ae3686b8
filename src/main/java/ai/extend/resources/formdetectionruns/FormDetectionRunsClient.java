/*
 * Blocking entry point for form detection runs. Each method forwards to a
 * RawFormDetectionRunsClient built from the same ClientOptions and returns only the parsed
 * FormDetectionRun from its body(), dropping status and headers.
 */
package ai.extend.resources.formdetectionruns;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.formdetectionruns.requests.FormDetectionRunsCreateRequest;
import ai.extend.resources.formdetectionruns.requests.FormDetectionRunsRetrieveRequest;
import ai.extend.types.FormDetectionRun;

public class FormDetectionRunsClient {
    protected final ClientOptions clientOptions;

    /**
     * One raw client per instance, exposed as-is by withRawResponse so both views send requests
     * the same way.
     */
    private final RawFormDetectionRunsClient rawClient;

    public FormDetectionRunsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        this.rawClient = new RawFormDetectionRunsClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public RawFormDetectionRunsClient withRawResponse() {
        return this.rawClient;
    }

    public FormDetectionRun create(FormDetectionRunsCreateRequest request) {
        // Errors thrown by the raw client propagate unchanged; nothing is caught here.
        return this.rawClient.create(request).body();
    }

    public FormDetectionRun create(FormDetectionRunsCreateRequest request, RequestOptions requestOptions) {
        return this.rawClient.create(request, requestOptions).body();
    }

    public FormDetectionRun retrieve(String id) {
        // The overloads without a request object rely on the raw client to supply a default-built
        // retrieve request and null options.
        return this.rawClient.retrieve(id).body();
    }

    public FormDetectionRun retrieve(String id, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, requestOptions).body();
    }

    public FormDetectionRun retrieve(String id, FormDetectionRunsRetrieveRequest request) {
        return this.rawClient.retrieve(id, request).body();
    }

    public FormDetectionRun retrieve(
            String id, FormDetectionRunsRetrieveRequest request, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, request, requestOptions).body();
    }
}
