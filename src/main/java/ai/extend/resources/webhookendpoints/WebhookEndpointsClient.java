/*
 * Blocking counterpart of the async webhook endpoint client: each method calls the matching method
 * on a RawWebhookEndpointsClient built from the same options and returns only the body of the
 * response. The call returns when the raw call returns. This class catches nothing, so anything
 * the raw client throws reaches the caller unchanged. The overloads only choose which of id,
 * request object and per-call RequestOptions to pass on. withRawResponse hands out the same raw
 * instance for callers who need HTTP metadata such as headers.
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

public class WebhookEndpointsClient {
    /**
     * Visible to subclasses and the package; the raw client is constructed from this same object.
     */
    protected final ClientOptions clientOptions;

    /**
     * One raw client per wrapper, shared by every method and by withRawResponse.
     */
    private final RawWebhookEndpointsClient rawClient;

    public WebhookEndpointsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        this.rawClient = new RawWebhookEndpointsClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public RawWebhookEndpointsClient withRawResponse() {
        // Returns the same instance on every call, so raw and unwrapped calls use identical
        // configuration.
        return this.rawClient;
    }

    /**
     * List webhook endpoints.
     */
    public WebhookEndpointsListResponse list() {
        // body() is read directly off the raw result, so a null response from the raw client would
        // raise a NullPointerException here.
        return this.rawClient.list().body();
    }

    /**
     * List webhook endpoints.
     */
    public WebhookEndpointsListResponse list(RequestOptions requestOptions) {
        // RequestOptions are passed along with this one call; the stored clientOptions is not
        // modified.
        return this.rawClient.list(requestOptions).body();
    }

    /**
     * List webhook endpoints.
     */
    public WebhookEndpointsListResponse list(WebhookEndpointsListRequest request) {
        return this.rawClient.list(request).body();
    }

    /**
     * List webhook endpoints.
     */
    public WebhookEndpointsListResponse list(WebhookEndpointsListRequest request, RequestOptions requestOptions) {
        return this.rawClient.list(request, requestOptions).body();
    }

    /**
     * Create a webhook endpoint.
     */
    public WebhookEndpointCreate create(WebhookEndpointsCreateRequest request) {
        // The request must come from the staged builder, which requires url, then name, then
        // apiVersion before build() is reachable. The method returns WebhookEndpointCreate rather
        // than WebhookEndpoint.
        return this.rawClient.create(request).body();
    }

    /**
     * Create a webhook endpoint.
     */
    public WebhookEndpointCreate create(WebhookEndpointsCreateRequest request, RequestOptions requestOptions) {
        return this.rawClient.create(request, requestOptions).body();
    }

    /**
     * Retrieve a webhook endpoint
     */
    public WebhookEndpoint retrieve(String id) {
        return this.rawClient.retrieve(id).body();
    }

    /**
     * Retrieve a webhook endpoint
     */
    public WebhookEndpoint retrieve(String id, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, requestOptions).body();
    }

    /**
     * Retrieve a webhook endpoint
     */
    public WebhookEndpoint retrieve(String id, WebhookEndpointsRetrieveRequest request) {
        return this.rawClient.retrieve(id, request).body();
    }

    /**
     * Retrieve a webhook endpoint
     */
    public WebhookEndpoint retrieve(
            String id, WebhookEndpointsRetrieveRequest request, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, request, requestOptions).body();
    }

    /**
     * Update a webhook endpoint
     */
    public WebhookEndpoint update(String id) {
        // With only an id, the raw overload that takes no request object is used, so that overload
        // decides what the update sends.
        return this.rawClient.update(id).body();
    }

    /**
     * Update a webhook endpoint
     */
    public WebhookEndpoint update(String id, RequestOptions requestOptions) {
        return this.rawClient.update(id, requestOptions).body();
    }

    /**
     * Update a webhook endpoint
     */
    public WebhookEndpoint update(String id, WebhookEndpointsUpdateRequest request) {
        return this.rawClient.update(id, request).body();
    }

    /**
     * Update a webhook endpoint
     */
    public WebhookEndpoint update(String id, WebhookEndpointsUpdateRequest request, RequestOptions requestOptions) {
        return this.rawClient.update(id, request, requestOptions).body();
    }

    /**
     * Delete a webhook endpoint.
     */
    public WebhookEndpointsDeleteResponse delete(String id) {
        return this.rawClient.delete(id).body();
    }

    /**
     * Delete a webhook endpoint.
     */
    public WebhookEndpointsDeleteResponse delete(String id, RequestOptions requestOptions) {
        return this.rawClient.delete(id, requestOptions).body();
    }

    /**
     * Delete a webhook endpoint.
     */
    public WebhookEndpointsDeleteResponse delete(String id, WebhookEndpointsDeleteRequest request) {
        // The workspace id inside the request is JsonIgnore, so it is not part of the request's
        // Jackson serialization.
        return this.rawClient.delete(id, request).body();
    }

    /**
     * Delete a webhook endpoint.
     */
    public WebhookEndpointsDeleteResponse delete(
            String id, WebhookEndpointsDeleteRequest request, RequestOptions requestOptions) {
        return this.rawClient.delete(id, request, requestOptions).body();
    }
}
