/*
 * Exposes asynchronous list, create, retrieve, update and delete operations for webhook endpoints,
 * each of which hands its arguments unchanged to a raw client built from the same client options.
 * Each method chains thenApply onto the future the raw client returns, so the caller's future
 * completes with only the response body. If the raw future fails, the returned future fails with
 * the same cause and body() is never called. The overloads differ only in which of id, request
 * object and per-call RequestOptions they pass on, so the raw client decides what is sent for any
 * argument left out. withRawResponse returns that same raw instance for callers who need HTTP
 * metadata such as headers.
 */
package ai.extend.resources.webhookendpoints;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.webhookendpoints.requests.WebhookEndpointsCreateRequest;
import ai.extend.resources.webhookendpoints.requests.WebhookEndpointsDeleteRequest;
import ai.extend.resources.webhookendpoints.requests.WebhookEndpointsListRequest;
import ai.extend.resources.webhookendpoints.requests.WebhookEndpointsRetrieveRequest;
import ai.extend.resources.webhookendpoints.requests.WebhookEndpointsUpdateRequest;
import ai.extend.resources.webhookendpoints.types.WebhookEndpointsDeleteResponse;
import ai.extend.resources.webhookendpoints.types.WebhookEndpointsListResponse;
import ai.extend.types.WebhookEndpoint;
import ai.extend.types.WebhookEndpointCreate;

import java.util.concurrent.CompletableFuture;

public class AsyncWebhookEndpointsClient {
    /**
     * Visible to subclasses and the package; the raw client below is built from this same object,
     * so both see one configuration.
     */
    protected final ClientOptions clientOptions;

    /**
     * The only transport used by every method here; it is created once per instance and reused for
     * all calls.
     */
    private final AsyncRawWebhookEndpointsClient rawClient;

    public AsyncWebhookEndpointsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        // Building it in the constructor means unwrapped calls and calls made through
        // withRawResponse go through one raw instance with identical options.
        this.rawClient = new AsyncRawWebhookEndpointsClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public AsyncRawWebhookEndpointsClient withRawResponse() {
        // Returns the shared instance rather than a new one, so calls through it use the same
        // options as this wrapper.
        return this.rawClient;
    }

    /**
     * List webhook endpoints.
     */
    public CompletableFuture<WebhookEndpointsListResponse> list() {
        // The lambda runs only on normal completion of the raw future; it unwraps the body and
        // drops the HTTP metadata.
        return this.rawClient.list().thenApply(response -> response.body());
    }

    /**
     * List webhook endpoints.
     */
    public CompletableFuture<WebhookEndpointsListResponse> list(RequestOptions requestOptions) {
        // Per-call options are passed to the raw client alongside the request; the clientOptions
        // field held here is not changed by this method.
        return this.rawClient.list(requestOptions).thenApply(response -> response.body());
    }

    /**
     * List webhook endpoints.
     */
    public CompletableFuture<WebhookEndpointsListResponse> list(WebhookEndpointsListRequest request) {
        return this.rawClient.list(request).thenApply(response -> response.body());
    }

    /**
     * List webhook endpoints.
     */
    public CompletableFuture<WebhookEndpointsListResponse> list(
            WebhookEndpointsListRequest request, RequestOptions requestOptions) {
        return this.rawClient.list(request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Create a webhook endpoint.
     */
    public CompletableFuture<WebhookEndpointCreate> create(WebhookEndpointsCreateRequest request) {
        // The result type is WebhookEndpointCreate, which differs from the WebhookEndpoint type
        // returned by retrieve and update.
        return this.rawClient.create(request).thenApply(response -> response.body());
    }

    /**
     * Create a webhook endpoint.
     */
    public CompletableFuture<WebhookEndpointCreate> create(
            WebhookEndpointsCreateRequest request, RequestOptions requestOptions) {
        return this.rawClient.create(request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Retrieve a webhook endpoint
     */
    public CompletableFuture<WebhookEndpoint> retrieve(String id) {
        // The id is forwarded exactly as given, with no check for null or empty at this layer.
        return this.rawClient.retrieve(id).thenApply(response -> response.body());
    }

    /**
     * Retrieve a webhook endpoint
     */
    public CompletableFuture<WebhookEndpoint> retrieve(String id, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Retrieve a webhook endpoint
     */
    public CompletableFuture<WebhookEndpoint> retrieve(String id, WebhookEndpointsRetrieveRequest request) {
        return this.rawClient.retrieve(id, request).thenApply(response -> response.body());
    }

    /**
     * Retrieve a webhook endpoint
     */
    public CompletableFuture<WebhookEndpoint> retrieve(
            String id, WebhookEndpointsRetrieveRequest request, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Update a webhook endpoint
     */
    public CompletableFuture<WebhookEndpoint> update(String id) {
        // With only an id, no request object is supplied, so the raw overload decides what the
        // update sends in its place.
        return this.rawClient.update(id).thenApply(response -> response.body());
    }

    /**
     * Update a webhook endpoint
     */
    public CompletableFuture<WebhookEndpoint> update(String id, RequestOptions requestOptions) {
        return this.rawClient.update(id, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Update a webhook endpoint
     */
    public CompletableFuture<WebhookEndpoint> update(String id, WebhookEndpointsUpdateRequest request) {
        return this.rawClient.update(id, request).thenApply(response -> response.body());
    }

    /**
     * Update a webhook endpoint
     */
    public CompletableFuture<WebhookEndpoint> update(
            String id, WebhookEndpointsUpdateRequest request, RequestOptions requestOptions) {
        return this.rawClient.update(id, request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Delete a webhook endpoint.
     */
    public CompletableFuture<WebhookEndpointsDeleteResponse> delete(String id) {
        return this.rawClient.delete(id).thenApply(response -> response.body());
    }

    /**
     * Delete a webhook endpoint.
     */
    public CompletableFuture<WebhookEndpointsDeleteResponse> delete(String id, RequestOptions requestOptions) {
        return this.rawClient.delete(id, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Delete a webhook endpoint.
     */
    public CompletableFuture<WebhookEndpointsDeleteResponse> delete(
            String id, WebhookEndpointsDeleteRequest request) {
        // The request is handed over whole; its workspace id is marked JsonIgnore in
        // WebhookEndpointsDeleteRequest, so Jackson serialization of that object leaves the id
        // out.
        return this.rawClient.delete(id, request).thenApply(response -> response.body());
    }

    /**
     * Delete a webhook endpoint.
     */
    public CompletableFuture<WebhookEndpointsDeleteResponse> delete(
            String id, WebhookEndpointsDeleteRequest request, RequestOptions requestOptions) {
        return this.rawClient.delete(id, request, requestOptions).thenApply(response -> response.body());
    }
}
