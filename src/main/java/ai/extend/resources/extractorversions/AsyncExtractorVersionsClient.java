/*
 * Gives asynchronous list, create and retrieve calls for the versions of an extractor, each
 * returning a future of the decoded response body. Every method forwards its arguments to an
 * AsyncRawExtractorVersionsClient built from the same ClientOptions, then maps the raw response to
 * its body with thenApply. If the raw future fails, the mapping step is skipped and this future
 * also completes exceptionally. Overloads differ only in whether a request object, RequestOptions
 * or both are passed on.
 */
package ai.extend.resources.extractorversions;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.extractorversions.requests.ExtractorVersionsCreateRequest;
import ai.extend.resources.extractorversions.requests.ExtractorVersionsListRequest;
import ai.extend.resources.extractorversions.requests.ExtractorVersionsRetrieveRequest;
import ai.extend.resources.extractorversions.types.ExtractorVersionsListResponse;
import ai.extend.types.ExtractorVersion;

import java.util.concurrent.CompletableFuture;

public class AsyncExtractorVersionsClient {
    /**
     * Kept for subclasses; the raw client receives this same instance.
     */
    protected final ClientOptions clientOptions;

    private final AsyncRawExtractorVersionsClient rawClient;

    public AsyncExtractorVersionsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        // One raw client per wrapper, created eagerly and reused by every call and by
        // withRawResponse.
        this.rawClient = new AsyncRawExtractorVersionsClient(clientOptions);
    }

    /**
     * Returns the raw client, whose calls give the full responses.
     */
    public AsyncRawExtractorVersionsClient withRawResponse() {
        // The same instance is returned each time, so raw calls and body-only calls share one
        // configuration.
        return this.rawClient;
    }

    /**
     * List versions for an extractor.
     */
    public CompletableFuture<ExtractorVersionsListResponse> list(String extractorId) {
        // thenApply runs only on success and keeps just the body, discarding the rest of the raw
        // response.
        return rawClient.list(extractorId).thenApply(response -> response.body());
    }

    /**
     * List versions for an extractor.
     */
    public CompletableFuture<ExtractorVersionsListResponse> list(
            String extractorId, RequestOptions requestOptions) {
        return rawClient.list(extractorId, requestOptions).thenApply(response -> response.body());
    }

    /**
     * List versions for an extractor.
     */
    public CompletableFuture<ExtractorVersionsListResponse> list(String extractorId, ExtractorVersionsListRequest request) {
        // The request object goes to the raw client unchanged; this class reads none of its
        // fields.
        return rawClient.list(extractorId, request).thenApply(response -> response.body());
    }

    /**
     * List versions for an extractor.
     */
    public CompletableFuture<ExtractorVersionsListResponse> list(String extractorId, ExtractorVersionsListRequest request, RequestOptions requestOptions) {
        return rawClient.list(extractorId, request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Create a new version of an extractor.
     */
    public CompletableFuture<ExtractorVersion> create(String extractorId,
                                                      ExtractorVersionsCreateRequest request) {
        // Both create overloads require a request; none takes extractorId alone.
        return rawClient.create(extractorId, request).thenApply(response -> response.body());
    }

    /**
     * Create a new version of an extractor.
     */
    public CompletableFuture<ExtractorVersion> create(String extractorId,
                                                      ExtractorVersionsCreateRequest request, RequestOptions requestOptions) {
        return rawClient.create(extractorId, request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Retrieve a specific extractor version by ID.
     */
    public CompletableFuture<ExtractorVersion> retrieve(String extractorId, String versionId) {
        // Argument order matters: extractorId comes before versionId, and both are plain strings,
        // so swapping them still compiles.
        return rawClient.retrieve(extractorId, versionId).thenApply(response -> response.body());
    }

    /**
     * Retrieve a specific extractor version by ID.
     */
    public CompletableFuture<ExtractorVersion> retrieve(
            String extractorId, String versionId, RequestOptions requestOptions) {
        return rawClient.retrieve(extractorId, versionId, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Retrieve a specific extractor version by ID.
     */
    public CompletableFuture<ExtractorVersion> retrieve(String extractorId, String versionId, ExtractorVersionsRetrieveRequest request) {
        return rawClient.retrieve(extractorId, versionId, request).thenApply(response -> response.body());
    }

    /**
     * Retrieve a specific extractor version by ID.
     */
    public CompletableFuture<ExtractorVersion> retrieve(String extractorId, String versionId, ExtractorVersionsRetrieveRequest request, RequestOptions requestOptions) {
        // The fullest form; each shorter retrieve overload calls the raw client's matching
        // overload rather than this one.
        return rawClient.retrieve(extractorId, versionId, request, requestOptions).thenApply(response -> response.body());
    }
}
