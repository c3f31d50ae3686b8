package ai.extend.resources.classifiers;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.classifiers.requests.ClassifiersCreateRequest;
import ai.extend.resources.classifiers.requests.ClassifiersListRequest;
import ai.extend.resources.classifiers.requests.ClassifiersRetrieveRequest;
import ai.extend.resources.classifiers.requests.ClassifiersUpdateRequest;
import ai.extend.resources.classifiers.types.ClassifiersListResponse;
import ai.extend.types.Classifier;

import java.util.concurrent.CompletableFuture;

/**
 * Thin asynchronous facade over the raw client. Each method forwards its arguments unchanged and
 * keeps only the response body, so headers and other HTTP metadata are dropped at this level.
 */
public class AsyncClassifiersClient {
    protected final ClientOptions clientOptions;

    private final AsyncRawClassifiersClient rawClient;

    public AsyncClassifiersClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        // The raw client is built once from the same options, so both access paths share one
        // configuration.
        this.rawClient = new AsyncRawClassifiersClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public AsyncRawClassifiersClient withRawResponse() {
        // Returns the same raw client instance on every call, not a fresh one.
        return this.rawClient;
    }

    /**
     * Retrieve a list of classifiers with their details.
     */
    public CompletableFuture<ClassifiersListResponse> list() {
        // thenApply runs only when the raw call succeeds. If that future fails, the returned
        // future also completes exceptionally and body() is never read. The same holds for every
        // method below.
        return this.rawClient.list().thenApply(response -> response.body());
    }

    /**
     * Retrieve a list of classifiers with their details.
     */
    public CompletableFuture<ClassifiersListResponse> list(RequestOptions requestOptions) {
        return this.rawClient.list(requestOptions).thenApply(response -> response.body());
    }

    /**
     * Retrieve a list of classifiers with their details.
     */
    public CompletableFuture<ClassifiersListResponse> list(ClassifiersListRequest request) {
        return this.rawClient.list(request).thenApply(response -> response.body());
    }

    /**
     * Retrieve a list of classifiers with their details.
     */
    public CompletableFuture<ClassifiersListResponse> list(
            ClassifiersListRequest request, RequestOptions requestOptions) {
        return this.rawClient.list(request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Create a new classifier.
     */
    public CompletableFuture<Classifier> create(ClassifiersCreateRequest request) {
        return this.rawClient.create(request).thenApply(response -> response.body());
    }

    /**
     * Create a new classifier.
     */
    public CompletableFuture<Classifier> create(ClassifiersCreateRequest request, RequestOptions requestOptions) {
        return this.rawClient.create(request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Retrieve details about a specific classifier by its ID.
     */
    public CompletableFuture<Classifier> retrieve(String id) {
        return this.rawClient.retrieve(id).thenApply(response -> response.body());
    }

    /**
     * Retrieve details about a specific classifier by its ID.
     */
    public CompletableFuture<Classifier> retrieve(String id, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Retrieve details about a specific classifier by its ID.
     */
    public CompletableFuture<Classifier> retrieve(String id, ClassifiersRetrieveRequest request) {
        return this.rawClient.retrieve(id, request).thenApply(response -> response.body());
    }

    /**
     * Retrieve details about a specific classifier by its ID.
     */
    public CompletableFuture<Classifier> retrieve(
            String id, ClassifiersRetrieveRequest request, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Update details about a specific classifier by its ID.
     */
    public CompletableFuture<Classifier> update(String id) {
        // Overloads without a request object call the raw client's matching overload. What gets
        // sent in place of a request body is decided there.
        return this.rawClient.update(id).thenApply(response -> response.body());
    }

    /**
     * Update details about a specific classifier by its ID.
     */
    public CompletableFuture<Classifier> update(String id, RequestOptions requestOptions) {
        return this.rawClient.update(id, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Update details about a specific classifier by its ID.
     */
    public CompletableFuture<Classifier> update(String id, ClassifiersUpdateRequest request) {
        return this.rawClient.update(id, request).thenApply(response -> response.body());
    }

    /**
     * Update details about a specific classifier by its ID.
     */
    public CompletableFuture<Classifier> update(
            String id, ClassifiersUpdateRequest request, RequestOptions requestOptions) {
        return this.rawClient.update(id, request, requestOptions).thenApply(response -> response.body());
    }
}
