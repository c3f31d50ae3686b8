/*
 * Exposes classifier version list, create and retrieve calls that block until the raw client
 * returns, then unwrap the body. A single raw client built in the constructor serves every call.
 * Each overload forwards its arguments unchanged to the raw overload of the same shape.
 */
package ai.extend.resources.classifierversions;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.classifierversions.requests.ClassifierVersionsCreateRequest;
import ai.extend.resources.classifierversions.requests.ClassifierVersionsListRequest;
import ai.extend.resources.classifierversions.requests.ClassifierVersionsRetrieveRequest;
import ai.extend.resources.classifierversions.types.ClassifierVersionsListResponse;
import ai.extend.types.ClassifierVersion;

/**
 * Blocking client for classifier versions. Each call returns only the body of the raw client's
 * response and drops HTTP metadata.
 */
public class ClassifierVersionsClient {
    protected final ClientOptions clientOptions;

    /**
     * The only client this class calls; withRawResponse() hands the same instance to callers.
     */
    private final RawClassifierVersionsClient rawClient;

    public ClassifierVersionsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        this.rawClient = new RawClassifierVersionsClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public RawClassifierVersionsClient withRawResponse() {
        return this.rawClient;
    }

    public ClassifierVersionsListResponse list(String classifierId) {
        // body() reads the value parsed by the raw client. Nothing is caught here, so anything the
        // raw call throws reaches the caller unchanged.
        return this.rawClient.list(classifierId).body();
    }

    public ClassifierVersionsListResponse list(String classifierId, RequestOptions requestOptions) {
        return this.rawClient.list(classifierId, requestOptions).body();
    }

    public ClassifierVersionsListResponse list(String classifierId, ClassifierVersionsListRequest request) {
        return this.rawClient.list(classifierId, request).body();
    }

    public ClassifierVersionsListResponse list(
            String classifierId, ClassifierVersionsListRequest request, RequestOptions requestOptions) {
        // classifierId and the request go to the raw client as given, and this class does no
        // checking of either.
        return this.rawClient.list(classifierId, request, requestOptions).body();
    }

    public ClassifierVersion create(String classifierId, ClassifierVersionsCreateRequest request) {
        return this.rawClient.create(classifierId, request).body();
    }

    public ClassifierVersion create(
            String classifierId, ClassifierVersionsCreateRequest request, RequestOptions requestOptions) {
        // The per-call RequestOptions go straight to the raw client, beside the shared
        // ClientOptions it already holds.
        return this.rawClient.create(classifierId, request, requestOptions).body();
    }

    public ClassifierVersion retrieve(String classifierId, String versionId) {
        return this.rawClient.retrieve(classifierId, versionId).body();
    }

    public ClassifierVersion retrieve(String classifierId, String versionId, RequestOptions requestOptions) {
        return this.rawClient.retrieve(classifierId, versionId, requestOptions).body();
    }

    public ClassifierVersion retrieve(
            String classifierId, String versionId, ClassifierVersionsRetrieveRequest request) {
        return this.rawClient.retrieve(classifierId, versionId, request).body();
    }

    public ClassifierVersion retrieve(
            String classifierId,
            String versionId,
            ClassifierVersionsRetrieveRequest request,
            RequestOptions requestOptions) {
        // Returns only the parsed version; withRawResponse() gives access to the status code and
        // headers for the same call.
        return this.rawClient.retrieve(classifierId, versionId, request, requestOptions).body();
    }
}
