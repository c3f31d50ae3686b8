/*
 * Exposes asynchronous list, retrieve and update calls for webhook subscriptions. Each overload
 * delegates to one raw client built from the same options, then maps the completed response to its
 * body. Results, errors and timing all come from the raw call, and the only state held here is the
 * options and that client. Callers who need the status or headers go through withRawResponse
 * instead.
 */
package ai.extend.resources.webhooksubscriptions;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.webhooksubscriptions.requests.WebhookSubscriptionsListRequest;
import ai.extend.resources.webhooksubscriptions.requests.WebhookSubscriptionsRetrieveRequest;
import ai.extend.resources.webhooksubscriptions.requests.WebhookSubscriptionsUpdateRequest;
import ai.extend.resources.webhooksubscriptions.types.WebhookSubscriptionsListResponse;
import ai.extend.types.WebhookSubscription;

import java.util.concurrent.CompletableFuture;

/**
 * Async facade over AsyncRawWebhookSubscriptionsClient. Every call forwards its arguments
 * unchanged and keeps only the response body.
 */
public class AsyncWebhookSubscriptionsClient {
    /**
     * Kept for subclasses; the calls below never read it, because the raw client was given the
     * same options when it was constructed.
     */
    protected final ClientOptions clientOptions;

    /**
     * Created once per facade and shared by every call, so all of them use the same configuration.
     */
    private final AsyncRawWebhookSubscriptionsClient rawClient;

    public AsyncWebhookSubscriptionsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        this.rawClient = new AsyncRawWebhookSubscriptionsClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public AsyncRawWebhookSubscriptionsClient withRawResponse() {
        // Returns the shared instance rather than a new one, so raw calls and body-only calls on
        // one facade use identical options.
        return this.rawClient;
    }

    /**
     * List webhook subscriptions.
     */
    public CompletableFuture<WebhookSubscriptionsListResponse> list() {
        // thenApply runs only when the raw future completes normally. If that future fails, the
        // returned future fails too, with the cause wrapped in a CompletionException, and the body
        // mapping is skipped.
        return this.rawClient.list().thenApply(response -> response.body());
    }

    /**
     * List webhook subscriptions.
     */
    public CompletableFuture<WebhookSubscriptionsListResponse> list(RequestOptions requestOptions) {
        return this.rawClient.list(requestOptions).thenApply(response -> response.body());
    }

    /**
     * List webhook subscriptions.
     */
    public CompletableFuture<WebhookSubscriptionsListResponse> list(
            WebhookSubscriptionsListRequest request) {
        // The request object is passed through untouched, and no defaults are filled in here for
        // omitted arguments.
        return this.rawClient.list(request).thenApply(response -> response.body());
    }

    /**
     * List webhook subscriptions.
     */
    public CompletableFuture<WebhookSubscriptionsListResponse> list(
            WebhookSubscriptionsListRequest request, RequestOptions requestOptions) {
        return this.rawClient.list(request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Retrieve a webhook subscription
     */
    public CompletableFuture<WebhookSubscription> retrieve(String id) {
        // The id is forwarded unchanged, so encoding it into the URL is left to the raw client.
        return this.rawClient.retrieve(id).thenApply(response -> response.body());
    }

    /**
     * Retrieve a webhook subscription
     */
    public CompletableFuture<WebhookSubscription> retrieve(String id, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Retrieve a webhook subscription
     */
    public CompletableFuture<WebhookSubscription> retrieve(
            String id, WebhookSubscriptionsRetrieveRequest request) {
        return this.rawClient.retrieve(id, request).thenApply(response -> response.body());
    }

    /**
     * Retrieve a webhook subscription
     */
    public CompletableFuture<WebhookSubscription> retrieve(
            String id, WebhookSubscriptionsRetrieveRequest request, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Update a webhook subscription
     */
    public CompletableFuture<WebhookSubscription> update(
            String id, WebhookSubscriptionsUpdateRequest request) {
        // No overload without a request: it carries the enabled events, which are always sent.
        return this.rawClient.update(id, request).thenApply(response -> response.body());
    }

    /**
     * Update a webhook subscription
     */
    public CompletableFuture<WebhookSubscription> update(
            String id, WebhookSubscriptionsUpdateRequest request, RequestOptions requestOptions) {
        // Uses the same body-only mapping as the other calls; the given options travel with the id
        // and request to the raw client.
        return this.rawClient.update(id, request, requestOptions).thenApply(response -> response.body());
    }
}
