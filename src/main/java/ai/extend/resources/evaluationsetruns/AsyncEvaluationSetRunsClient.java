/*
 * Offers the evaluation set run operations as CompletableFutures that resolve to the parsed
 * EvaluationSetRun alone. Each method forwards its arguments unchanged to a single
 * AsyncRawEvaluationSetRunsClient built from the same ClientOptions. It then maps the resulting
 * response wrapper to its body, so the HTTP status and headers are dropped. Callers who need them
 * go through withRawResponse.
 */
package ai.extend.resources.evaluationsetruns;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.evaluationsetruns.requests.EvaluationSetRunsCreateRequest;
import ai.extend.resources.evaluationsetruns.requests.EvaluationSetRunsRetrieveRequest;
import ai.extend.types.EvaluationSetRun;

import java.util.concurrent.CompletableFuture;

public class AsyncEvaluationSetRunsClient {
    protected final ClientOptions clientOptions;

    private final AsyncRawEvaluationSetRunsClient rawClient;

    public AsyncEvaluationSetRunsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        this.rawClient = new AsyncRawEvaluationSetRunsClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public AsyncRawEvaluationSetRunsClient withRawResponse() {
        // Returns the same raw client instance on every call, which shares this wrapper's
        // ClientOptions.
        return this.rawClient;
    }

    public CompletableFuture<EvaluationSetRun> create(EvaluationSetRunsCreateRequest request) {
        // thenApply runs only on success. An exceptional completion from the raw client, such as
        // an API error, reaches the caller unchanged.
        return this.rawClient.create(request).thenApply(response -> response.body());
    }

    public CompletableFuture<EvaluationSetRun> create(
            EvaluationSetRunsCreateRequest request, RequestOptions requestOptions) {
        return this.rawClient.create(request, requestOptions).thenApply(response -> response.body());
    }

    public CompletableFuture<EvaluationSetRun> retrieve(String id) {
        // The raw client supplies a retrieve request built with no fields set, and null request
        // options.
        return this.rawClient.retrieve(id).thenApply(response -> response.body());
    }

    public CompletableFuture<EvaluationSetRun> retrieve(String id, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, requestOptions).thenApply(response -> response.body());
    }

    public CompletableFuture<EvaluationSetRun> retrieve(
            String id, EvaluationSetRunsRetrieveRequest request) {
        return this.rawClient.retrieve(id, request).thenApply(response -> response.body());
    }

    public CompletableFuture<EvaluationSetRun> retrieve(
            String id, EvaluationSetRunsRetrieveRequest request, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, request, requestOptions).thenApply(response -> response.body());
    }
}
