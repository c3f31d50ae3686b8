/*
 * An asynchronous client for extractor operations: listing, creating, retrieving and updating.
 * Each method forwards its arguments to the matching method on an internal raw client built from
 * the same options. It then maps the resulting future to the response body alone, dropping the
 * HTTP metadata. Callers who need headers or status use withRawResponse to reach that raw client
 * directly.
 */
package ai.extend.resources.extractors;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.extractors.requests.ExtractorsCreateRequest;
import ai.extend.resources.extractors.requests.ExtractorsListRequest;
import ai.extend.resources.extractors.requests.ExtractorsRetrieveRequest;
import ai.extend.resources.extractors.requests.ExtractorsUpdateRequest;
import ai.extend.resources.extractors.types.ExtractorsListResponse;
import ai.extend.types.Extractor;

import java.util.concurrent.CompletableFuture;

public class AsyncExtractorsClient {
    /**
     * Protected so subclasses can reach the same options the raw client was built with.
     */
    protected final ClientOptions clientOptions;

    private final AsyncRawExtractorsClient rawClient;

    public AsyncExtractorsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        // The raw client is created once here and shared by every call, so all requests use the
        // options passed to this constructor.
        this.rawClient = new AsyncRawExtractorsClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public AsyncRawExtractorsClient withRawResponse() {
        return this.rawClient;
    }

    public CompletableFuture<ExtractorsListResponse> list() {
        // thenApply runs only on successful completion, so a failed request completes the returned
        // future exceptionally with the raw client's exception unchanged.
        return rawClient.list().thenApply(response -> response.body());
    }

    /**
     * The overloads differ only in which optional arguments they pass along; any defaulting of an
     * omitted request or options happens in the raw client.
     */
    public CompletableFuture<ExtractorsListResponse> list(RequestOptions requestOptions) {
        return rawClient.list(requestOptions).thenApply(response -> response.body());
    }

    public CompletableFuture<ExtractorsListResponse> list(ExtractorsListRequest request) {
        return rawClient.list(request).thenApply(response -> response.body());
    }

    public CompletableFuture<ExtractorsListResponse> list(ExtractorsListRequest request,
            RequestOptions requestOptions) {
        return rawClient.list(request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Unlike list, create has no overload without a request object, so callers must always supply
     * one.
     */
    public CompletableFuture<Extractor> create(ExtractorsCreateRequest request) {
        return rawClient.create(request).thenApply(response -> response.body());
    }

    public CompletableFuture<Extractor> create(ExtractorsCreateRequest request, RequestOptions requestOptions) {
        return rawClient.create(request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * The id is forwarded unchanged; the returned future yields the extractor parsed from the
     * response body.
     */
    public CompletableFuture<Extractor> retrieve(String id) {
        return rawClient.retrieve(id).thenApply(response -> response.body());
    }

    public CompletableFuture<Extractor> retrieve(String id, RequestOptions requestOptions) {
        return rawClient.retrieve(id, requestOptions).thenApply(response -> response.body());
    }

    public CompletableFuture<Extractor> retrieve(String id, ExtractorsRetrieveRequest request) {
        return rawClient.retrieve(id, request).thenApply(response -> response.body());
    }

    public CompletableFuture<Extractor> retrieve(String id, ExtractorsRetrieveRequest request,
            RequestOptions requestOptions) {
        return rawClient.retrieve(id, request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Update the definition of an existing extractor.
     */
    public CompletableFuture<Extractor> update(String id) {
        // Overloads without an ExtractorsUpdateRequest leave the choice of request contents to the
        // raw client's matching method.
        return rawClient.update(id).thenApply(response -> response.body());
    }

    /**
     * Update the definition of an existing extractor.
     */
    public CompletableFuture<Extractor> update(String id, RequestOptions requestOptions) {
        return rawClient.update(id, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Update the definition of an existing extractor.
     */
    public CompletableFuture<Extractor> update(String id, ExtractorsUpdateRequest request) {
        return rawClient.update(id, request).thenApply(response -> response.body());
    }

    /**
     * Update the definition of an existing extractor.
     */
    public CompletableFuture<Extractor> update(String id, ExtractorsUpdateRequest request,
            RequestOptions requestOptions) {
        // The most complete overload passes the id, the request and the per-call options through
        // unchanged, and unwraps the body the same way as the others.
        return rawClient.update(id, request, requestOptions).thenApply(response -> response.body());
    }
}
