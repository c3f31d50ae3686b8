/*
 * Blocking counterpart of the async splitter-versions client: each list, create and retrieve
 * overload calls the matching method on one RawSplitterVersionsClient and returns only its body().
 * The raw client is built once in the constructor from the given ClientOptions. withRawResponse
 * hands out that same client, so both styles of call share it. Any exception thrown by the raw
 * call propagates unchanged, since nothing here catches it.
 */
package ai.extend.resources.splitterversions;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.splitterversions.requests.SplitterVersionsCreateRequest;
import ai.extend.resources.splitterversions.requests.SplitterVersionsListRequest;
import ai.extend.resources.splitterversions.requests.SplitterVersionsRetrieveRequest;
import ai.extend.resources.splitterversions.types.SplitterVersionsListResponse;
import ai.extend.types.SplitterVersion;

public class SplitterVersionsClient {
    protected final ClientOptions clientOptions;

    /**
     * Assigned once in the constructor and never replaced, so every call goes through the same raw
     * client.
     */
    private final RawSplitterVersionsClient rawClient;

    public SplitterVersionsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        this.rawClient = new RawSplitterVersionsClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public RawSplitterVersionsClient withRawResponse() {
        return this.rawClient;
    }

    public SplitterVersionsListResponse list(String splitterId) {
        // Drops whatever metadata the raw response carries and keeps the parsed list payload; use
        // withRawResponse when that metadata is needed.
        return this.rawClient.list(splitterId).body();
    }

    public SplitterVersionsListResponse list(String splitterId, RequestOptions requestOptions) {
        return this.rawClient.list(splitterId, requestOptions).body();
    }

    public SplitterVersionsListResponse list(String splitterId, SplitterVersionsListRequest request) {
        return this.rawClient.list(splitterId, request).body();
    }

    public SplitterVersionsListResponse list(
            String splitterId, SplitterVersionsListRequest request, RequestOptions requestOptions) {
        return this.rawClient.list(splitterId, request, requestOptions).body();
    }

    public SplitterVersion create(String splitterId, SplitterVersionsCreateRequest request) {
        return this.rawClient.create(splitterId, request).body();
    }

    public SplitterVersion create(
            String splitterId, SplitterVersionsCreateRequest request, RequestOptions requestOptions) {
        return this.rawClient.create(splitterId, request, requestOptions).body();
    }

    public SplitterVersion retrieve(String splitterId, String versionId) {
        return this.rawClient.retrieve(splitterId, versionId).body();
    }

    public SplitterVersion retrieve(String splitterId, String versionId, RequestOptions requestOptions) {
        return this.rawClient.retrieve(splitterId, versionId, requestOptions).body();
    }

    public SplitterVersion retrieve(
            String splitterId, String versionId, SplitterVersionsRetrieveRequest request) {
        return this.rawClient.retrieve(splitterId, versionId, request).body();
    }

    /**
     * Most specific overload; the shorter retrieve forms pass fewer arguments to the raw client,
     * which decides what stands in for the missing ones.
     */
    public SplitterVersion retrieve(
            String splitterId,
            String versionId,
            SplitterVersionsRetrieveRequest request,
            RequestOptions requestOptions) {
        return this.rawClient.retrieve(splitterId, versionId, request, requestOptions).body();
    }
}
