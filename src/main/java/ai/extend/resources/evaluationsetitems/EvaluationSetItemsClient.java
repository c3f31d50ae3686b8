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

/**
 * Blocking facade over RawEvaluationSetItemsClient. Each method waits for the raw call and returns
 * only its body. Errors the raw client throws reach the caller unchanged.
 */
public class EvaluationSetItemsClient {
    protected final ClientOptions clientOptions;

    private final RawEvaluationSetItemsClient rawClient;

    public EvaluationSetItemsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        // Shares this facade's ClientOptions, so raw and body-only calls use the same
        // configuration.
        this.rawClient = new RawEvaluationSetItemsClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata
     */
    public RawEvaluationSetItemsClient withRawResponse() {
        // Returns the same raw client every time. Use it when status or headers must be read.
        return this.rawClient;
    }

    /**
     * Retrieves all items from an evaluation set.
     */
    public EvaluationSetItemListResponse list(String evaluationSetId) {
        // body() discards the HTTP metadata of the response.
        return this.rawClient.list(evaluationSetId).body();
    }

    /**
     * Retrieves all items from an evaluation set.
     */
    public EvaluationSetItemListResponse list(String evaluationSetId, RequestOptions requestOptions) {
        // RequestOptions apply to this call only and go to the raw client unchanged.
        return this.rawClient.list(evaluationSetId, requestOptions).body();
    }

    /**
     * Retrieves all items from an evaluation set.
     */
    public EvaluationSetItemListResponse list(String evaluationSetId, EvaluationSetItemsListRequest request) {
        return this.rawClient.list(evaluationSetId, request).body();
    }

    /**
     * Retrieves all items from an evaluation set.
     */
    public EvaluationSetItemListResponse list(
            String evaluationSetId, EvaluationSetItemsListRequest request, RequestOptions requestOptions) {
        return this.rawClient.list(evaluationSetId, request, requestOptions).body();
    }

    /**
     * Creates new items in an existing evaluation set.
     */
    public EvaluationSetItemsCreateResponse create(String evaluationSetId, EvaluationSetItemsCreateRequest request) {
        // No overload without a request exists for create, because the new items must always be
        // given.
        return this.rawClient.create(evaluationSetId, request).body();
    }

    /**
     * Creates new items in an existing evaluation set.
     */
    public EvaluationSetItemsCreateResponse create(
            String evaluationSetId, EvaluationSetItemsCreateRequest request, RequestOptions requestOptions) {
        return this.rawClient.create(evaluationSetId, request, requestOptions).body();
    }

    /**
     * Retrieves a specific evaluation set item.
     */
    public EvaluationSetItem retrieve(String evaluationSetId, String itemId) {
        // Overloads without a request object defer to the raw client for how the call is sent.
        return this.rawClient.retrieve(evaluationSetId, itemId).body();
    }

    /**
     * Retrieves a specific evaluation set item.
     */
    public EvaluationSetItem retrieve(String evaluationSetId, String itemId, RequestOptions requestOptions) {
        return this.rawClient.retrieve(evaluationSetId, itemId, requestOptions).body();
    }

    /**
     * Retrieves a specific evaluation set item.
     */
    public EvaluationSetItem retrieve(String evaluationSetId, String itemId, EvaluationSetItemsRetrieveRequest request) {
        return this.rawClient.retrieve(evaluationSetId, itemId, request).body();
    }

    /**
     * Retrieves a specific evaluation set item.
     */
    public EvaluationSetItem retrieve(
            String evaluationSetId, String itemId, EvaluationSetItemsRetrieveRequest request, RequestOptions requestOptions) {
        return this.rawClient.retrieve(evaluationSetId, itemId, request, requestOptions).body();
    }

    /**
     * Updates an existing evaluation set item.
     */
    public EvaluationSetItem update(String evaluationSetId, String itemId, EvaluationSetItemsUpdateRequest request) {
        // update always needs a request object, because it carries the changes to apply.
        return this.rawClient.update(evaluationSetId, itemId, request).body();
    }

    /**
     * Updates an existing evaluation set item.
     */
    public EvaluationSetItem update(
            String evaluationSetId, String itemId, EvaluationSetItemsUpdateRequest request, RequestOptions requestOptions) {
        return this.rawClient.update(evaluationSetId, itemId, request, requestOptions).body();
    }

    /**
     * Deletes an item from an evaluation set.
     */
    public EvaluationSetItemsDeleteResponse delete(String evaluationSetId, String itemId) {
        // Returns the delete response body. The item ids are passed through as given, with no
        // checks here.
        return this.rawClient.delete(evaluationSetId, itemId).body();
    }

    /**
     * Deletes an item from an evaluation set.
     */
    public EvaluationSetItemsDeleteResponse delete(String evaluationSetId, String itemId, RequestOptions requestOptions) {
        return this.rawClient.delete(evaluationSetId, itemId, requestOptions).body();
    }

    /**
     * Deletes an item from an evaluation set.
     */
    public EvaluationSetItemsDeleteResponse delete(
            String evaluationSetId, String itemId, EvaluationSetItemsDeleteRequest request) {
        return this.rawClient.delete(evaluationSetId, itemId, request).body();
    }

    /**
     * Deletes an item from an evaluation set.
     */
    public EvaluationSetItemsDeleteResponse delete(
            String evaluationSetId, String itemId, EvaluationSetItemsDeleteRequest request, RequestOptions requestOptions) {
        return this.rawClient.delete(evaluationSetId, itemId, request, requestOptions).body();
    }
}
