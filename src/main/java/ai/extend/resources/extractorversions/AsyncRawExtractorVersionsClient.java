/*
 * Sends asynchronous HTTP requests for extractor versions: list, create and retrieve each build a
 * URL under the configured environment, add query parameters and headers, enqueue the call on an
 * OkHttp client and return a CompletableFuture at once. The enqueued callback completes that
 * future with the parsed body wrapped together with the raw response, or exceptionally with a
 * status-specific error, a generic API exception or a network exception. The only shared state is
 * the ClientOptions given at construction. The shorter overloads supply an empty request object
 * and a null RequestOptions, then delegate to the full form of the same method.
 */
package ai.extend.resources.extractorversions;

import ai.extend.core.ClientOptions;
import ai.extend.core.ExtendClientApiException;
import ai.extend.core.ExtendClientBaseHttpResponse;
import ai.extend.core.ExtendClientException;
import ai.extend.core.MediaTypes;
import ai.extend.core.ObjectMappers;
import ai.extend.core.RequestOptions;
import ai.extend.errors.BadRequestError;
import ai.extend.errors.ForbiddenError;
import ai.extend.errors.InternalServerError;
import ai.extend.errors.NotFoundError;
import ai.extend.errors.PaymentRequiredError;
import ai.extend.errors.TooManyRequestsError;
import ai.extend.errors.UnauthorizedError;
import ai.extend.errors.UnprocessableEntityError;
import ai.extend.resources.extractorversions.requests.ExtractorVersionsCreateRequest;
import ai.extend.resources.extractorversions.requests.ExtractorVersionsListRequest;
import ai.extend.resources.extractorversions.requests.ExtractorVersionsRetrieveRequest;
import ai.extend.resources.extractorversions.types.ExtractorVersionsListResponse;
import ai.extend.types.ApiError;
import ai.extend.types.ExtractorVersion;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

/**
 * Raw form of AsyncExtractorVersionsClient: each call enqueues an OkHttp request and completes the
 * future with the parsed body, status and headers, or with the matching API error.
 */
public class AsyncRawExtractorVersionsClient {
    /**
     * Supplies the base URL, default headers and HTTP clients for every call; it is read on each
     * request and never changed here.
     */
    protected final ClientOptions clientOptions;

    /**
     * No null check is made, so a null ClientOptions only fails later, when a method first reads
     * the environment.
     */
    public AsyncRawExtractorVersionsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
    }

    /**
     * List versions for an extractor.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ExtractorVersionsListResponse>> list(
            String extractorId) {
        // Delegates with an empty request, so no sortDir, nextPageToken or maxPageSize query
        // parameters and no workspace header are sent.
        return list(extractorId, ExtractorVersionsListRequest.builder().build(), null);
    }

    /**
     * List versions for an extractor.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ExtractorVersionsListResponse>> list(
            String extractorId, RequestOptions requestOptions) {
        // Same empty request as the single-argument form, but the given options can add query
        // parameters, headers or a timeout.
        return list(extractorId, ExtractorVersionsListRequest.builder().build(), requestOptions);
    }

    /**
     * List versions for an extractor.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ExtractorVersionsListResponse>> list(
            String extractorId, ExtractorVersionsListRequest request) {
        // A null RequestOptions means only the client's default headers and HTTP client are used.
        return list(extractorId, request, null);
    }

    /**
     * List versions for an extractor.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ExtractorVersionsListResponse>> list(
            String extractorId, ExtractorVersionsListRequest request, RequestOptions requestOptions) {
        // HttpUrl.parse returns null for a base it cannot parse, so newBuilder would throw
        // NullPointerException here, before any future exists. addPathSegment percent-encodes the
        // whole id as one segment, so an id such as "ex 1" yields the path
        // /extractors/ex%201/versions and a slash inside the id cannot add path levels.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("extractors")
                .addPathSegment(extractorId)
                .addPathSegments("versions");
        // Each optional filter is added only when present, so absent values leave no empty
        // parameter in the query string.
        if (request.getSortDir().isPresent()) {
            httpUrl.addQueryParameter("sortDir", request.getSortDir().get().toString());
        }
        if (request.getNextPageToken().isPresent()) {
            // With a token and a page size of 10 set, and no sort direction, the query becomes
            // ?nextPageToken=<token>&maxPageSize=10, in this fixed order.
            httpUrl.addQueryParameter("nextPageToken", request.getNextPageToken().get().toString());
        }
        if (request.getMaxPageSize().isPresent()) {
            httpUrl.addQueryParameter("maxPageSize", request.getMaxPageSize().get().toString());
        }
        // Caller-supplied parameters go after the request's own; addQueryParameter appends, so a
        // key that repeats one above produces two parameters rather than replacing it.
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // GET is given a null body because OkHttp rejects a GET with a body. addHeader appends
        // Accept after the client headers instead of replacing one of the same name.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("GET", null)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Accept", "application/json");
        // The workspace header is sent only when the request carries a workspace id; otherwise
        // whatever the client headers hold is used unchanged.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        // A per-request timeout gets a client from httpClientWithTimeout; without one, the shared
        // client from ClientOptions is reused.
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // Created before enqueueing so the callback, which runs on an OkHttp dispatcher thread,
        // can complete it after this method has returned.
        CompletableFuture<ExtendClientBaseHttpResponse<ExtractorVersionsListResponse>> future = new CompletableFuture<>();
        // enqueue does not block. Nothing here ties cancelling the returned future to the OkHttp
        // call, so cancelling it leaves the request running.
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                // The try-with-resources closes the body on every path, including the early
                // returns below.
                try (ResponseBody responseBody = response.body()) {
                    // The whole body is read into memory as a string; a missing body is treated as
                    // the empty JSON object "{}".
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    // Success means a 2xx status. A body that fails to parse here throws an
                    // IOException subtype, which the outer catch reports as a network error rather
                    // than an API error.
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ExtractorVersionsListResponse.class), response));
                        return;
                    }
                    // Each case completes the future and returns, so at most one branch reaches
                    // the generic handling below.
                    try {
                        // Codes 400, 401, 404, 429 and 500 parse the body as a plain Object, while
                        // 402, 403 and 422 expect the ApiError shape; any other status, such as
                        // 409 or 503, skips the switch.
                        switch (response.code()) {
                            case 400:
                                future.completeExceptionally(new BadRequestError(
                                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response));
                                return;
                            case 401:
                                future.completeExceptionally(new UnauthorizedError(
                                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response));
                                return;
                            case 402:
                                future.completeExceptionally(new PaymentRequiredError(
                                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ApiError.class), response));
                                return;
                            case 403:
                                future.completeExceptionally(new ForbiddenError(
                                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ApiError.class), response));
                                return;
                            case 404:
                                future.completeExceptionally(new NotFoundError(
                                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response));
                                return;
                            case 422:
                                future.completeExceptionally(new UnprocessableEntityError(
                                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ApiError.class), response));
                                return;
                            case 429:
                                future.completeExceptionally(new TooManyRequestsError(
                                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response));
                                return;
                            case 500:
                                future.completeExceptionally(new InternalServerError(
                                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response));
                                return;
                        }
                    } catch (JsonProcessingException ignored) {
                        // Unparseable error bodies fall through to the generic API exception below
                    }
                    // Reached for statuses outside the switch and for switch cases whose body did
                    // not parse; parseErrorBody receives the same raw string.
                    Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
                    future.completeExceptionally(new ExtendClientApiException(
                            "Error with status code " + response.code(), response.code(), errorBody, response));
                    return;
                } catch (IOException e) {
                    // Catches IOException from reading the body or from parsing a successful
                    // response, so the future is still completed instead of the exception escaping
                    // into OkHttp's callback thread.
                    future.completeExceptionally(
                            new ExtendClientException("Network error executing HTTP request", e));
                    return;
                }
            }

            // Called by OkHttp when no response arrives, such as on connection failure, timeout or
            // cancellation; onResponse is not called for that request.
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        // Returned right away, usually before the request has finished.
        return future;
    }

    /**
     * Create a new version of an extractor.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ExtractorVersion>> create(
            String extractorId, ExtractorVersionsCreateRequest request) {
        // Passes a null RequestOptions, so the default headers and shared client are used.
        return create(extractorId, request, null);
    }

    /**
     * Create a new version of an extractor.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ExtractorVersion>> create(
            String extractorId, ExtractorVersionsCreateRequest request, RequestOptions requestOptions) {
        // Same path as list, with no query parameters taken from the request; only RequestOptions
        // can add any.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("extractors")
                .addPathSegment(extractorId)
                .addPathSegments("versions");
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // The body is serialized before anything is sent, so any request field Jackson writes ends
        // up in the JSON payload.
        RequestBody body;
        try {
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            // A serialization failure is thrown synchronously from create, wrapped in
            // RuntimeException, rather than delivered through the future.
            throw new RuntimeException(e);
        }
        // POST carries the JSON body; both Content-Type and Accept are appended after the client
        // headers.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("POST", body)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json");
        // The workspace id is sent as a header whether or not serialization also wrote it into the
        // body.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // Unlike list, a successful response here is parsed as a single ExtractorVersion.
        CompletableFuture<ExtendClientBaseHttpResponse<ExtractorVersion>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                // Response handling matches list: the same status-to-error mapping, the "{}"
                // default and the same catch for IOException.
                try (ResponseBody responseBody = response.body()) {
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ExtractorVersion.class), response));
                        return;
                    }
                    try {
                        switch (response.code()) {
                            case 400:
                                future.completeExceptionally(new BadRequestError(
                                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response));
                                return;
                            case 401:
                                future.completeExceptionally(new UnauthorizedError(
                                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response));
                                return;
                            case 402:
                                future.completeExceptionally(new PaymentRequiredError(
                                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ApiError.class), response));
                                return;
                            case 403:
                                future.completeExceptionally(new ForbiddenError(
                                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ApiError.class), response));
                                return;
                            case 404:
                                future.completeExceptionally(new NotFoundError(
                                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response));
                                return;
                            case 422:
                                future.completeExceptionally(new UnprocessableEntityError(
                                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ApiError.class), response));
                                return;
                            case 429:
                                future.completeExceptionally(new TooManyRequestsError(
                                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response));
                                return;
                            case 500:
                                future.completeExceptionally(new InternalServerError(
                                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response));
                                return;
                        }
                    } catch (JsonProcessingException ignored) {
                        // Unparseable error bodies fall through to the generic API exception below
                    }
                    Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
                    future.completeExceptionally(new ExtendClientApiException(
                            "Error with status code " + response.code(), response.code(), errorBody, response));
                    return;
                } catch (IOException e) {
                    future.completeExceptionally(
                            new ExtendClientException("Network error executing HTTP request", e));
                    return;
                }
            }

            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        return future;
    }

    /**
     * Retrieve a specific extractor version by ID.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ExtractorVersion>> retrieve(
            String extractorId, String versionId) {
        // Delegates with an empty request, whose only field used below is the optional workspace
        // id, and null options.
        return retrieve(extractorId, versionId, ExtractorVersionsRetrieveRequest.builder().build(), null);
    }

    /**
     * Retrieve a specific extractor version by ID.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ExtractorVersion>> retrieve(
            String extractorId, String versionId, RequestOptions requestOptions) {
        // Lets a caller set a timeout or extra query parameters without building a request object.
        return retrieve(extractorId, versionId, ExtractorVersionsRetrieveRequest.builder().build(), requestOptions);
    }

    /**
     * Retrieve a specific extractor version by ID.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ExtractorVersion>> retrieve(
            String extractorId, String versionId, ExtractorVersionsRetrieveRequest request) {
        // Null options fall back to the client's default headers and shared HTTP client.
        return retrieve(extractorId, versionId, request, null);
    }

    /**
     * Retrieve a specific extractor version by ID.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ExtractorVersion>> retrieve(
            String extractorId, String versionId, ExtractorVersionsRetrieveRequest request, RequestOptions requestOptions) {
        // versionId is added as its own encoded segment after "versions", giving
        // /extractors/{extractorId}/versions/{versionId}.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("extractors")
                .addPathSegment(extractorId)
                .addPathSegments("versions")
                .addPathSegment(versionId);
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // GET with a null body, as in list; the request object adds no query parameters here.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("GET", null)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Accept", "application/json");
        // Only the workspace id is taken from the request; it is sent as a header when present.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // Completed from OkHttp's callback thread, so dependent stages added without an executor
        // may run on that thread.
        CompletableFuture<ExtendClientBaseHttpResponse<ExtractorVersion>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    // A 2xx body is parsed as ExtractorVersion; a parse failure falls to the
                    // IOException catch and surfaces as a network error.
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ExtractorVersion.class), response));
                        return;
                    }
                    try {
                        switch (response.code()) {
                            case 400:
                                future.completeExceptionally(new BadRequestError(
                                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response));
                                return;
                            case 401:
                                future.completeExceptionally(new UnauthorizedError(
                                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response));
                                return;
                            case 402:
                                future.completeExceptionally(new PaymentRequiredError(
                                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ApiError.class), response));
                                return;
                            case 403:
                                future.completeExceptionally(new ForbiddenError(
                                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ApiError.class), response));
                                return;
                            case 404:
                                future.completeExceptionally(new NotFoundError(
                                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response));
                                return;
                            case 422:
                                future.completeExceptionally(new UnprocessableEntityError(
                                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ApiError.class), response));
                                return;
                            case 429:
                                future.completeExceptionally(new TooManyRequestsError(
                                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response));
                                return;
                            case 500:
                                future.completeExceptionally(new InternalServerError(
                                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response));
                                return;
                        }
                    } catch (JsonProcessingException ignored) {
                        // Unparseable error bodies fall through to the generic API exception below
                    }
                    // Reached for statuses the switch does not list, or when a listed status had
                    // an unparseable body.
                    Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
                    future.completeExceptionally(new ExtendClientApiException(
                            "Error with status code " + response.code(), response.code(), errorBody, response));
                    return;
                } catch (IOException e) {
                    future.completeExceptionally(
                            new ExtendClientException("Network error executing HTTP request", e));
                    return;
                }
            }

            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        // The future is returned before the response arrives; callers must join or chain on it to
        // see the result.
        return future;
    }
}
