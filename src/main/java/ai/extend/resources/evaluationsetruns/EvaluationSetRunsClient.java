/*
 * Offers the evaluation set run operations as blocking calls that return the parsed
 * EvaluationSetRun alone. Each method forwards its arguments unchanged to a single
 * RawEvaluationSetRunsClient built from the same ClientOptions. It returns only the body of the
 * raw response, so the status and headers are dropped; withRawResponse gives access to them.
 */
package ai.extend.resources.evaluationsetruns;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.evaluationsetruns.requests.EvaluationSetRunsCreateRequest;
import ai.extend.resources.evaluationsetruns.requests.EvaluationSetRunsRetrieveRequest;
import ai.extend.types.EvaluationSetRun;

public class EvaluationSetRunsClient {
    protected final ClientOptions clientOptions;

    private final RawEvaluationSetRunsClient rawClient;

    public EvaluationSetRunsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        this.rawClient = new RawEvaluationSetRunsClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public RawEvaluationSetRunsClient withRawResponse() {
        // Returns the same raw client instance on every call.
        return this.rawClient;
    }

    /**
     * Run an evaluation set.
     */
    public EvaluationSetRun create(EvaluationSetRunsCreateRequest request) {
        // Anything the raw client throws propagates unchanged; body() is reached only when the raw
        // call returns.
        return this.rawClient.create(request).body();
    }

    /**
     * Run an evaluation set.
     */
    public EvaluationSetRun create(
            EvaluationSetRunsCreateRequest request, RequestOptions requestOptions) {
        return this.rawClient.create(request, requestOptions).body();
    }

    /**
     * Get an evaluation set run.
     */
    public EvaluationSetRun retrieve(String id) {
        // Forwards only the id, leaving the default request object and options to the raw client.
        return this.rawClient.retrieve(id).body();
    }

    /**
     * Get an evaluation set run.
     */
    public EvaluationSetRun retrieve(String id, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, requestOptions).body();
    }

    /**
     * Get an evaluation set run.
     */
    public EvaluationSetRun retrieve(String id, EvaluationSetRunsRetrieveRequest request) {
        return this.rawClient.retrieve(id, request).body();
    }

    /**
     * Get an evaluation set run.
     */
    public EvaluationSetRun retrieve(
            String id, EvaluationSetRunsRetrieveRequest request, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, request, requestOptions).body();
    }
}
