/*
 * Gives non-blocking access to edit templates by ID and returns futures of the parsed body only.
 * Each overload forwards to one AsyncRawEditTemplatesClient created with the same options. It maps
 * the raw response to its body with thenApply. When the raw future fails, the mapped future fails
 * too, with a CompletionException whose cause is the original error.
 */
package ai.extend.resources.edittemplates;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.edittemplates.requests.EditTemplatesRetrieveRequest;

import java.util.concurrent.CompletableFuture;

public class AsyncEditTemplatesClient {
    protected final ClientOptions clientOptions;

    private final AsyncRawEditTemplatesClient rawClient;

    public AsyncEditTemplatesClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        this.rawClient = new AsyncRawEditTemplatesClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public AsyncRawEditTemplatesClient withRawResponse() {
        return this.rawClient;
    }

    /**
     * With no request given, the raw client builds an empty one, so no workspace header is sent.
     */
    public CompletableFuture<Object> retrieve(String id) {
        return this.rawClient.retrieve(id).thenApply(response -> response.body());
    }

    public CompletableFuture<Object> retrieve(String id, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, requestOptions).thenApply(response -> response.body());
    }

    public CompletableFuture<Object> retrieve(String id, EditTemplatesRetrieveRequest request) {
        return this.rawClient.retrieve(id, request).thenApply(response -> response.body());
    }

    public CompletableFuture<Object> retrieve(
            String id, EditTemplatesRetrieveRequest request, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, request, requestOptions).thenApply(response -> response.body());
    }
}
