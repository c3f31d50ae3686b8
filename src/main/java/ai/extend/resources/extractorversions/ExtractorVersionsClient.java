package ai.extend.resources.extractorversions;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.extractorversions.requests.ExtractorVersionsCreateRequest;
import ai.extend.resources.extractorversions.requests.ExtractorVersionsListRequest;
import ai.extend.resources.extractorversions.requests.ExtractorVersionsRetrieveRequest;
import ai.extend.resources.extractorversions.types.ExtractorVersionsListResponse;
import ai.extend.types.ExtractorVersion;

/**
 * Blocking counterpart of AsyncExtractorVersionsClient. Each call goes through the raw client and
 * returns only the response body.
 */
public class ExtractorVersionsClient {
    protected final ClientOptions clientOptions;

    private final RawExtractorVersionsClient rawClient;

    public ExtractorVersionsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        // A single raw client is built from the same options, so both clients share one
        // configuration.
        this.rawClient = new RawExtractorVersionsClient(clientOptions);
    }

    /**
     * Returns the raw client, whose calls give the full responses.
     */
    public RawExtractorVersionsClient withRawResponse() {
        // This is the same instance on every call, not a new client.
        return this.rawClient;
    }

    /**
     * List versions for an extractor.
     */
    public ExtractorVersionsListResponse list(String extractorId) {
        // If the raw call throws, the error reaches the caller unchanged; the body is read only on
        // success.
        // Overloads that omit the request or the options leave those choices to the matching raw
        // overload.
        return rawClient.list(extractorId).body();
    }

    /**
     * List versions for an extractor.
     */
    public ExtractorVersionsListResponse list(
            String extractorId, RequestOptions requestOptions) {
        return rawClient.list(extractorId, requestOptions).body();
    }

    /**
     * List versions for an extractor.
     */
    public ExtractorVersionsListResponse list(String extractorId, ExtractorVersionsListRequest request) {
        return rawClient.list(extractorId, request).body();
    }

    /**
     * List versions for an extractor.
     */
    public ExtractorVersionsListResponse list(String extractorId, ExtractorVersionsListRequest request, RequestOptions requestOptions) {
        return rawClient.list(extractorId, request, requestOptions).body();
    }

    /**
     * Create a new version of an extractor.
     */
    public ExtractorVersion create(String extractorId,
                                                      ExtractorVersionsCreateRequest request) {
        // The request must be given; there is no overload without it.
        return rawClient.create(extractorId, request).body();
    }

    /**
     * Create a new version of an extractor.
     */
    public ExtractorVersion create(String extractorId,
                                                      ExtractorVersionsCreateRequest request, RequestOptions requestOptions) {
        return rawClient.create(extractorId, request, requestOptions).body();
    }

    /**
     * Retrieve a specific extractor version by ID.
     */
    public ExtractorVersion retrieve(String extractorId, String versionId) {
        // Both the extractor ID and the version ID are passed through unchanged to the raw client.
        return rawClient.retrieve(extractorId, versionId).body();
    }

    /**
     * Retrieve a specific extractor version by ID.
     */
    public ExtractorVersion retrieve(
            String extractorId, String versionId, RequestOptions requestOptions) {
        return rawClient.retrieve(extractorId, versionId, requestOptions).body();
    }

    /**
     * Retrieve a specific extractor version by ID.
     */
    public ExtractorVersion retrieve(String extractorId, String versionId, ExtractorVersionsRetrieveRequest request) {
        return rawClient.retrieve(extractorId, versionId, request).body();
    }

    /**
     * Retrieve a specific extractor version by ID.
     */
    public ExtractorVersion retrieve(String extractorId, String versionId, ExtractorVersionsRetrieveRequest request, RequestOptions requestOptions) {
        return rawClient.retrieve(extractorId, versionId, request, requestOptions).body();
    }
}
