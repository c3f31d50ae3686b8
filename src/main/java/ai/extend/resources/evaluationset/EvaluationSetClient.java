/*
 * Gives blocking access to the evaluation-set list, create and get operations. Each call goes to
 * one RawEvaluationSetClient built from the same ClientOptions and returns only the body of its
 * response. withRawResponse exposes that raw client for callers who also need headers and other
 * HTTP metadata.
 */
package ai.extend.resources.evaluationset;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.evaluationset.requests.EvaluationSetCreateRequest;
import ai.extend.resources.evaluationset.requests.EvaluationSetListRequest;
import ai.extend.resources.evaluationset.types.EvaluationSetCreateResponse;
import ai.extend.resources.evaluationset.types.EvaluationSetGetResponse;
import ai.extend.resources.evaluationset.types.EvaluationSetListResponse;

public class EvaluationSetClient {
    protected final ClientOptions clientOptions;

    private final RawEvaluationSetClient rawClient;

    public EvaluationSetClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        // A single raw client serves every call on this wrapper, so all calls share its
        // configuration.
        this.rawClient = new RawEvaluationSetClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public RawEvaluationSetClient withRawResponse() {
        // Returns the same instance the wrapper calls, not a copy.
        return this.rawClient;
    }

    public EvaluationSetListResponse list() {
        // The raw call blocks until the response arrives; any exception it throws reaches the
        // caller unchanged, because body() is only reached on return.
        return this.rawClient.list().body();
    }

    public EvaluationSetListResponse list(EvaluationSetListRequest request) {
        return this.rawClient.list(request).body();
    }

    public EvaluationSetListResponse list(EvaluationSetListRequest request, RequestOptions requestOptions) {
        return this.rawClient.list(request, requestOptions).body();
    }

    public EvaluationSetCreateResponse create(EvaluationSetCreateRequest request) {
        return this.rawClient.create(request).body();
    }

    public EvaluationSetCreateResponse create(EvaluationSetCreateRequest request, RequestOptions requestOptions) {
        return this.rawClient.create(request, requestOptions).body();
    }

    public EvaluationSetGetResponse get(String id) {
        return this.rawClient.get(id).body();
    }

    public EvaluationSetGetResponse get(String id, RequestOptions requestOptions) {
        // The shorter overloads differ only in omitting the request or the options.
        return this.rawClient.get(id, requestOptions).body();
    }
}
