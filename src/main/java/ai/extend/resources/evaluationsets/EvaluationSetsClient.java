package ai.extend.resources.evaluationsets;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.evaluationset.types.EvaluationSetListResponse;
import ai.extend.resources.evaluationsets.requests.EvaluationSetsCreateRequest;
import ai.extend.resources.evaluationsets.requests.EvaluationSetsListRequest;
import ai.extend.resources.evaluationsets.requests.EvaluationSetsRetrieveRequest;
import ai.extend.types.EvaluationSet;

/**
 * Each call delegates to the raw client and returns only the parsed body.
 */
public class EvaluationSetsClient {
    protected final ClientOptions clientOptions;

    private final RawEvaluationSetsClient rawClient;

    public EvaluationSetsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        this.rawClient = new RawEvaluationSetsClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public RawEvaluationSetsClient withRawResponse() {
        return this.rawClient;
    }

    /**
     * List evaluation sets in the workspace.
     */
    public EvaluationSetListResponse list() {
        return this.rawClient.list().body();
    }

    /**
     * List evaluation sets in the workspace.
     */
    public EvaluationSetListResponse list(RequestOptions requestOptions) {
        return this.rawClient.list(requestOptions).body();
    }

    /**
     * List evaluation sets in the workspace.
     */
    public EvaluationSetListResponse list(EvaluationSetsListRequest request) {
        return this.rawClient.list(request).body();
    }

    /**
     * List evaluation sets in the workspace.
     */
    public EvaluationSetListResponse list(EvaluationSetsListRequest request,
            RequestOptions requestOptions) {
        return this.rawClient.list(request, requestOptions).body();
    }

    /**
     * Create an evaluation set.
     */
    public EvaluationSet create(EvaluationSetsCreateRequest request) {
        return this.rawClient.create(request).body();
    }

    /**
     * Create an evaluation set.
     */
    public EvaluationSet create(EvaluationSetsCreateRequest request,
            RequestOptions requestOptions) {
        return this.rawClient.create(request, requestOptions).body();
    }

    /**
     * Retrieve an evaluation set by ID.
     */
    public EvaluationSet retrieve(String id) {
        return this.rawClient.retrieve(id).body();
    }

    /**
     * Retrieve an evaluation set by ID.
     */
    public EvaluationSet retrieve(String id, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, requestOptions).body();
    }

    /**
     * Retrieve an evaluation set by ID.
     */
    public EvaluationSet retrieve(String id, EvaluationSetsRetrieveRequest request) {
        return this.rawClient.retrieve(id, request).body();
    }

    /**
     * Retrieve an evaluation set by ID.
     */
    public EvaluationSet retrieve(String id, EvaluationSetsRetrieveRequest request,
            RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, request, requestOptions).body();
    }
}
