/*
 * Exposes classifier version list, create and retrieve calls as futures of the response body.
 * Every call delegates to one raw client built from the same options. The overloads differ only in
 * whether a request object and RequestOptions are passed on; each forwards its arguments unchanged
 * to the raw overload of the same shape and keeps only body() from the completed response.
 */
package ai.extend.resources.classifierversions;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.classifierversions.requests.ClassifierVersionsCreateRequest;
import ai.extend.resources.classifierversions.requests.ClassifierVersionsListRequest;
import ai.extend.resources.classifierversions.requests.ClassifierVersionsRetrieveRequest;
import ai.extend.resources.classifierversions.types.ClassifierVersionsListResponse;
import ai.extend.types.ClassifierVersion;

import java.util.concurrent.CompletableFuture;

/**
 * Non-blocking counterpart of ClassifierVersionsClient. Each call returns the raw client's future
 * mapped to the response body. A failed request completes the returned future exceptionally
 * instead of throwing at the call site.
 */
public class AsyncClassifierVersionsClient {
    /**
     * Kept alongside the raw client, which was built from these same options.
     */
    protected final ClientOptions clientOptions;

    /**
     * Created once in the constructor. withRawResponse() returns this same instance, so raw calls
     * and body-only calls share its configuration.
     */
    private final AsyncRawClassifierVersionsClient rawClient;

    public AsyncClassifierVersionsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        this.rawClient = new AsyncRawClassifierVersionsClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public AsyncRawClassifierVersionsClient withRawResponse() {
        return this.rawClient;
    }

    public CompletableFuture<ClassifierVersionsListResponse> list(String classifierId) {
        // thenApply runs only on normal completion. If the raw future fails, that exception passes
        // to the returned future without reaching this lambda.
        return this.rawClient.list(classifierId).thenApply(response -> response.body());
    }

    public CompletableFuture<ClassifierVersionsListResponse> list(String classifierId, RequestOptions requestOptions) {
        return this.rawClient.list(classifierId, requestOptions).thenApply(response -> response.body());
    }

    public CompletableFuture<ClassifierVersionsListResponse> list(
            String classifierId, ClassifierVersionsListRequest request) {
        // The request object goes to the raw client as is, and the raw client decides how its
        // fields are sent.
        return this.rawClient.list(classifierId, request).thenApply(response -> response.body());
    }

    public CompletableFuture<ClassifierVersionsListResponse> list(
            String classifierId, ClassifierVersionsListRequest request, RequestOptions requestOptions) {
        return this.rawClient
                .list(classifierId, request, requestOptions)
                .thenApply(response -> response.body());
    }

    public CompletableFuture<ClassifierVersion> create(
            String classifierId, ClassifierVersionsCreateRequest request) {
        // Resolves to the ClassifierVersion parsed by the raw client; the status code and headers
        // are dropped at this step.
        return this.rawClient.create(classifierId, request).thenApply(response -> response.body());
    }

    public CompletableFuture<ClassifierVersion> create(
            String classifierId, ClassifierVersionsCreateRequest request, RequestOptions requestOptions) {
        return this.rawClient
                .create(classifierId, request, requestOptions)
                .thenApply(response -> response.body());
    }

    public CompletableFuture<ClassifierVersion> retrieve(String classifierId, String versionId) {
        return this.rawClient.retrieve(classifierId, versionId).thenApply(response -> response.body());
    }

    public CompletableFuture<ClassifierVersion> retrieve(
            String classifierId, String versionId, RequestOptions requestOptions) {
        return this.rawClient
                .retrieve(classifierId, versionId, requestOptions)
                .thenApply(response -> response.body());
    }

    public CompletableFuture<ClassifierVersion> retrieve(
            String classifierId, String versionId, ClassifierVersionsRetrieveRequest request) {
        // The optional request object travels with both ids to the raw overload of the same shape.
        return this.rawClient
                .retrieve(classifierId, versionId, request)
                .thenApply(response -> response.body());
    }

    /**
     * The most complete retrieve overload. The shorter ones call the raw client's matching shorter
     * overloads rather than this method.
     */
    public CompletableFuture<ClassifierVersion> retrieve(
            String classifierId,
            String versionId,
            ClassifierVersionsRetrieveRequest request,
            RequestOptions requestOptions) {
        return this.rawClient
                .retrieve(classifierId, versionId, request, requestOptions)
                .thenApply(response -> response.body());
    }
}
