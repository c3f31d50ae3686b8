package ai.extend.resources.webhooksubscriptions;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.webhooksubscriptions.requests.WebhookSubscriptionsListRequest;
import ai.extend.resources.webhooksubscriptions.requests.WebhookSubscriptionsRetrieveRequest;
import ai.extend.resources.webhooksubscriptions.requests.WebhookSubscriptionsUpdateRequest;
import ai.extend.resources.webhooksubscriptions.types.WebhookSubscriptionsListResponse;
import ai.extend.types.WebhookSubscription;

/**
 * Blocking counterpart of AsyncWebhookSubscriptionsClient. Each method forwards to the matching
 * RawWebhookSubscriptionsClient overload and returns only the body, dropping status and headers.
 */
public class WebhookSubscriptionsClient {
    protected final ClientOptions clientOptions;

    private final RawWebhookSubscriptionsClient rawClient;

    public WebhookSubscriptionsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        this.rawClient = new RawWebhookSubscriptionsClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public RawWebhookSubscriptionsClient withRawResponse() {
        return this.rawClient;
    }

    /**
     * List webhook subscriptions.
     */
    public WebhookSubscriptionsListResponse list() {
        return this.rawClient.list().body();
    }

    /**
     * List webhook subscriptions.
     */
    public WebhookSubscriptionsListResponse list(RequestOptions requestOptions) {
        return this.rawClient.list(requestOptions).body();
    }

    /**
     * List webhook subscriptions.
     */
    public WebhookSubscriptionsListResponse list(WebhookSubscriptionsListRequest request) {
        return this.rawClient.list(request).body();
    }

    /**
     * List webhook subscriptions.
     */
    public WebhookSubscriptionsListResponse list(
            WebhookSubscriptionsListRequest request, RequestOptions requestOptions) {
        return this.rawClient.list(request, requestOptions).body();
    }

    /**
     * Retrieve a webhook subscription
     */
    public WebhookSubscription retrieve(String id) {
        return this.rawClient.retrieve(id).body();
    }

    /**
     * Retrieve a webhook subscription
     */
    public WebhookSubscription retrieve(String id, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, requestOptions).body();
    }

    /**
     * Retrieve a webhook subscription
     */
    public WebhookSubscription retrieve(String id, WebhookSubscriptionsRetrieveRequest request) {
        return this.rawClient.retrieve(id, request).body();
    }

    /**
     * Retrieve a webhook subscription
     */
    public WebhookSubscription retrieve(
            String id, WebhookSubscriptionsRetrieveRequest request, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, request, requestOptions).body();
    }

    /**
     * Update a webhook subscription
     */
    public WebhookSubscription update(String id, WebhookSubscriptionsUpdateRequest request) {
        // No overload without a request: it carries the enabled events, which are always sent.
        return this.rawClient.update(id, request).body();
    }

    /**
     * Update a webhook subscription
     */
    public WebhookSubscription update(
            String id, WebhookSubscriptionsUpdateRequest request, RequestOptions requestOptions) {
        return this.rawClient.update(id, request, requestOptions).body();
    }
}
