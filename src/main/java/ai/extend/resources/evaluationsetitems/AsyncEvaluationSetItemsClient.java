/*
 * Offers list, create, retrieve, update and delete on evaluation set items as non-blocking calls
 * that return CompletableFuture values. Each public method passes its arguments unchanged to the
 * same-named overload on an AsyncRawEvaluationSetItemsClient built from the same ClientOptions. It
 * then uses thenApply to keep only the body of the raw result. Callers who need the full raw
 * response can reach that client through withRawResponse.
 */
package ai.extend.resources.evaluationsetitems;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.evaluationsetitem.types.EvaluationSetItemListResponse;
import ai.extend.resources.evaluationsetitems.requests.EvaluationSetItemsCreateRequest;
import ai.extend.resources.evaluationsetitems.requests.EvaluationSetItemsDeleteRequest;
import ai.extend.resources.evaluationsetitems.requests.EvaluationSetItemsListRequest;
import ai.extend.resources.evaluationsetitems.requests.EvaluationSetItemsRetrieveRequest;
import ai.extend.resources.evaluationsetitems.requests.EvaluationSetItemsUpdateRequest;
import ai.extend.resources.evaluationsetitems.types.EvaluationSetItemsCreateResponse;
import ai.extend.resources.evaluationsetitems.types.EvaluationSetItemsDeleteResponse;
import ai.extend.types.EvaluationSetItem;

import java.util.concurrent.CompletableFuture;

/**
 * Most operations come in overloads that add a request object, RequestOptions, or both. The chosen
 * overload only decides which raw client overload is called.
 */
public class AsyncEvaluationSetItemsClient {
    /**
     * Kept as given and also handed to the raw client; it is protected so subclasses can read the
     * same options.
     */
    protected final ClientOptions clientOptions;

    /**
     * Created once per instance, so every call on this client goes through the same raw client.
     */
    private final AsyncRawEvaluationSetItemsClient rawClient;

    public AsyncEvaluationSetItemsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        this.rawClient = new AsyncRawEvaluationSetItemsClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata
     */
    public AsyncRawEvaluationSetItemsClient withRawResponse() {
        // Returns the shared raw client itself, whose futures resolve to the whole raw response
        // rather than only its body.
        return this.rawClient;
    }

    /**
     * Retrieves all items from an evaluation set.
     */
    public CompletableFuture<EvaluationSetItemListResponse> list(String evaluationSetId) {
        // thenApply runs only after the raw future completes normally. If the request fails, the
        // returned future also completes exceptionally, and body() is never called.
        return this.rawClient.list(evaluationSetId).thenApply(response -> response.body());
    }

    /**
     * Retrieves all items from an evaluation set.
     */
    public CompletableFuture<EvaluationSetItemListResponse> list(String evaluationSetId, RequestOptions requestOptions) {
        // Same as the one-argument list, but the RequestOptions are passed to the raw call
        // unchanged.
        return this.rawClient.list(evaluationSetId, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Retrieves all items from an evaluation set.
     */
    public CompletableFuture<EvaluationSetItemListResponse> list(
            String evaluationSetId, EvaluationSetItemsListRequest request) {
        // The list request object goes to the raw client as is; this class does not inspect or
        // validate it.
        return this.rawClient.list(evaluationSetId, request).thenApply(response -> response.body());
    }

    /**
     * Retrieves all items from an evaluation set.
     */
    public CompletableFuture<EvaluationSetItemListResponse> list(
            String evaluationSetId, EvaluationSetItemsListRequest request, RequestOptions requestOptions) {
        // Most general list form: the set ID, request and options all go to the raw client's
        // three-argument list.
        return this.rawClient.list(evaluationSetId, request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Creates new items in an existing evaluation set.
     */
    public CompletableFuture<EvaluationSetItemsCreateResponse> create(
            String evaluationSetId, EvaluationSetItemsCreateRequest request) {
        // create always takes a request object; no overload omits it.
        return this.rawClient.create(evaluationSetId, request).thenApply(response -> response.body());
    }

    /**
     * Creates new items in an existing evaluation set.
     */
    public CompletableFuture<EvaluationSetItemsCreateResponse> create(
            String evaluationSetId, EvaluationSetItemsCreateRequest request, RequestOptions requestOptions) {
        return this.rawClient.create(evaluationSetId, request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Retrieves a specific evaluation set item.
     */
    public CompletableFuture<EvaluationSetItem> retrieve(String evaluationSetId, String itemId) {
        // Both IDs are forwarded in the order received: evaluation set first, item second.
        return this.rawClient.retrieve(evaluationSetId, itemId).thenApply(response -> response.body());
    }

    /**
     * Retrieves a specific evaluation set item.
     */
    public CompletableFuture<EvaluationSetItem> retrieve(
            String evaluationSetId, String itemId, RequestOptions requestOptions) {
        return this.rawClient.retrieve(evaluationSetId, itemId, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Retrieves a specific evaluation set item.
     */
    public CompletableFuture<EvaluationSetItem> retrieve(
            String evaluationSetId, String itemId, EvaluationSetItemsRetrieveRequest request) {
        return this.rawClient.retrieve(evaluationSetId, itemId, request).thenApply(response -> response.body());
    }

    /**
     * Retrieves a specific evaluation set item.
     */
    public CompletableFuture<EvaluationSetItem> retrieve(
            String evaluationSetId, String itemId, EvaluationSetItemsRetrieveRequest request, RequestOptions requestOptions) {
        // Forwards all four arguments. The shorter retrieve overloads call the matching shorter
        // raw overloads instead of routing through this one.
        return this.rawClient.retrieve(evaluationSetId, itemId, request, requestOptions)
                .thenApply(response -> response.body());
    }

    /**
     * Updates an existing evaluation set item.
     */
    public CompletableFuture<EvaluationSetItem> update(
            String evaluationSetId, String itemId, EvaluationSetItemsUpdateRequest request) {
        // Like create, every update overload requires a request object.
        return this.rawClient.update(evaluationSetId, itemId, request).thenApply(response -> response.body());
    }

    /**
     * Updates an existing evaluation set item.
     */
    public CompletableFuture<EvaluationSetItem> update(
            String evaluationSetId,
            String itemId,
            EvaluationSetItemsUpdateRequest request,
            RequestOptions requestOptions) {
        return this.rawClient.update(evaluationSetId, itemId, request, requestOptions)
                .thenApply(response -> response.body());
    }

    /**
     * Deletes an item from an evaluation set.
     */
    public CompletableFuture<EvaluationSetItemsDeleteResponse> delete(String evaluationSetId, String itemId) {
        // Returns the delete response body; nothing here checks whether the item existed.
        return this.rawClient.delete(evaluationSetId, itemId).thenApply(response -> response.body());
    }

    /**
     * Deletes an item from an evaluation set.
     */
    public CompletableFuture<EvaluationSetItemsDeleteResponse> delete(
            String evaluationSetId, String itemId, RequestOptions requestOptions) {
        return this.rawClient.delete(evaluationSetId, itemId, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Deletes an item from an evaluation set.
     */
    public CompletableFuture<EvaluationSetItemsDeleteResponse> delete(
            String evaluationSetId, String itemId, EvaluationSetItemsDeleteRequest request) {
        return this.rawClient.delete(evaluationSetId, itemId, request).thenApply(response -> response.body());
    }

    /**
     * Deletes an item from an evaluation set.
     */
    public CompletableFuture<EvaluationSetItemsDeleteResponse> delete(
            String evaluationSetId, String itemId, EvaluationSetItemsDeleteRequest request, RequestOptions requestOptions) {
        // Full delete form with both request and options; like every method here, it only unwraps
        // the body.
        return this.rawClient.delete(evaluationSetId, itemId, request, requestOptions)
                .thenApply(response -> response.body());
    }
}
