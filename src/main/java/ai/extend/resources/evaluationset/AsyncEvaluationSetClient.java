/*
 * Gives non-blocking access to the evaluation-set list, create and get operations. Each call goes
 * to one AsyncRawEvaluationSetClient, built from the same ClientOptions, and the returned future
 * is reduced to the response body. Callers who also need the HTTP metadata use the raw client
 * through withRawResponse.
 */
package ai.extend.resources.evaluationset;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.evaluationset.requests.EvaluationSetCreateRequest;
import ai.extend.resources.evaluationset.requests.EvaluationSetListRequest;
import ai.extend.resources.evaluationset.types.EvaluationSetCreateResponse;
import ai.extend.resources.evaluationset.types.EvaluationSetGetResponse;
import ai.extend.resources.evaluationset.types.EvaluationSetListResponse;

import java.util.concurrent.CompletableFuture;

public class AsyncEvaluationSetClient {
    protected final ClientOptions clientOptions;

    private final AsyncRawEvaluationSetClient rawClient;

    public AsyncEvaluationSetClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        // One raw client is created per wrapper and shared by every call, so the wrapper keeps no
        // per-request state.
        this.rawClient = new AsyncRawEvaluationSetClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public AsyncRawEvaluationSetClient withRawResponse() {
        // Returns the same instance the wrapper uses itself, not a new one, so both views share
        // one configuration.
        return this.rawClient;
    }

    public CompletableFuture<EvaluationSetListResponse> list() {
        // thenApply only unwraps the body on success; if the raw future completes exceptionally,
        // the returned future completes exceptionally too, without calling body().
        return this.rawClient.list().thenApply(response -> response.body());
    }

    public CompletableFuture<EvaluationSetListResponse> list(EvaluationSetListRequest request) {
        return this.rawClient.list(request).thenApply(response -> response.body());
    }

    public CompletableFuture<EvaluationSetListResponse> list(EvaluationSetListRequest request,
            RequestOptions requestOptions) {
        return this.rawClient.list(request, requestOptions).thenApply(response -> response.body());
    }

    public CompletableFuture<EvaluationSetCreateResponse> create(EvaluationSetCreateRequest request) {
        return this.rawClient.create(request).thenApply(response -> response.body());
    }

    public CompletableFuture<EvaluationSetCreateResponse> create(EvaluationSetCreateRequest request,
            RequestOptions requestOptions) {
        return this.rawClient.create(request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * The id goes to the raw client unchanged; the overload without options just omits the
     * RequestOptions argument.
     */
    public CompletableFuture<EvaluationSetGetResponse> get(String id) {
        return this.rawClient.get(id).thenApply(response -> response.body());
    }

    public CompletableFuture<EvaluationSetGetResponse> get(String id, RequestOptions requestOptions) {
        return this.rawClient.get(id, requestOptions).thenApply(response -> response.body());
    }
}
