/*
 * Exposes the splitter-version list, create and retrieve operations as non-blocking calls that
 * yield only the decoded response body. Each overload passes its arguments unchanged to one shared
 * AsyncRawSplitterVersionsClient, built once from the same ClientOptions. It then maps the
 * returned future through thenApply to take body(). Callers who need headers or status get that
 * same raw client from withRawResponse, so both paths share its configuration.
 */
package ai.extend.resources.splitterversions;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.splitterversions.requests.SplitterVersionsCreateRequest;
import ai.extend.resources.splitterversions.requests.SplitterVersionsListRequest;
import ai.extend.resources.splitterversions.requests.SplitterVersionsRetrieveRequest;
import ai.extend.resources.splitterversions.types.SplitterVersionsListResponse;
import ai.extend.types.SplitterVersion;

import java.util.concurrent.CompletableFuture;

public class AsyncSplitterVersionsClient {
    protected final ClientOptions clientOptions;

    /**
     * Single raw client created in the constructor; every public method delegates here, so no
     * request logic lives in this class.
     */
    private final AsyncRawSplitterVersionsClient rawClient;

    public AsyncSplitterVersionsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        this.rawClient = new AsyncRawSplitterVersionsClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public AsyncRawSplitterVersionsClient withRawResponse() {
        // Returns the very instance the wrapper methods use, not a new one, so the raw and
        // body-only paths behave identically.
        return this.rawClient;
    }

    public CompletableFuture<SplitterVersionsListResponse> list(String splitterId) {
        // thenApply runs only on normal completion; if the raw future fails, the returned future
        // fails with the same cause and body() is never called.
        return this.rawClient.list(splitterId).thenApply(response -> response.body());
    }

    public CompletableFuture<SplitterVersionsListResponse> list(String splitterId, RequestOptions requestOptions) {
        return this.rawClient.list(splitterId, requestOptions).thenApply(response -> response.body());
    }

    public CompletableFuture<SplitterVersionsListResponse> list(
            String splitterId, SplitterVersionsListRequest request) {
        return this.rawClient.list(splitterId, request).thenApply(response -> response.body());
    }

    /**
     * The overloads differ only in which optional arguments they pass on; the raw client decides
     * what applies when request or requestOptions is left out.
     */
    public CompletableFuture<SplitterVersionsListResponse> list(
            String splitterId, SplitterVersionsListRequest request, RequestOptions requestOptions) {
        return this.rawClient
                .list(splitterId, request, requestOptions)
                .thenApply(response -> response.body());
    }

    /**
     * create has no overload without a request object, because the release type it carries is
     * required by its builder.
     */
    public CompletableFuture<SplitterVersion> create(
            String splitterId, SplitterVersionsCreateRequest request) {
        return this.rawClient.create(splitterId, request).thenApply(response -> response.body());
    }

    public CompletableFuture<SplitterVersion> create(
            String splitterId, SplitterVersionsCreateRequest request, RequestOptions requestOptions) {
        return this.rawClient
                .create(splitterId, request, requestOptions)
                .thenApply(response -> response.body());
    }

    public CompletableFuture<SplitterVersion> retrieve(String splitterId, String versionId) {
        return this.rawClient.retrieve(splitterId, versionId).thenApply(response -> response.body());
    }

    public CompletableFuture<SplitterVersion> retrieve(
            String splitterId, String versionId, RequestOptions requestOptions) {
        return this.rawClient
                .retrieve(splitterId, versionId, requestOptions)
                .thenApply(response -> response.body());
    }

    /**
     * The retrieve request carries only a workspace ID and extra properties; splitterId and
     * versionId travel as separate arguments.
     */
    public CompletableFuture<SplitterVersion> retrieve(
            String splitterId, String versionId, SplitterVersionsRetrieveRequest request) {
        return this.rawClient
                .retrieve(splitterId, versionId, request)
                .thenApply(response -> response.body());
    }

    public CompletableFuture<SplitterVersion> retrieve(
            String splitterId,
            String versionId,
            SplitterVersionsRetrieveRequest request,
            RequestOptions requestOptions) {
        return this.rawClient
                .retrieve(splitterId, versionId, request, requestOptions)
                .thenApply(response -> response.body());
    }
}
