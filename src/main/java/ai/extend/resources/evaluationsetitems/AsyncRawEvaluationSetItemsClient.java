/*
 * Issues the evaluation-set item calls (list, create, retrieve, update, delete) without blocking.
 * Each returns a CompletableFuture that an OkHttp callback completes later. Every shorter overload
 * forwards to the longest form of its method, supplying an empty request object or null
 * RequestOptions where the caller gave none. Each full method builds a URL under
 * evaluation_sets/{evaluationSetId}/items, adds query parameters and headers, picks an HTTP client
 * and enqueues the call. The callback reads the body once and completes the future with the typed
 * result on 2xx, or exceptionally with a status-specific or generic error. Transport failures
 * arrive through onFailure instead.
 */
package ai.extend.resources.evaluationsetitems;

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
import ai.extend.resources.evaluationsetitem.types.EvaluationSetItemListResponse;
import ai.extend.resources.evaluationsetitems.requests.EvaluationSetItemsCreateRequest;
import ai.extend.resources.evaluationsetitems.requests.EvaluationSetItemsDeleteRequest;
import ai.extend.resources.evaluationsetitems.requests.EvaluationSetItemsListRequest;
import ai.extend.resources.evaluationsetitems.requests.EvaluationSetItemsRetrieveRequest;
import ai.extend.resources.evaluationsetitems.requests.EvaluationSetItemsUpdateRequest;
import ai.extend.resources.evaluationsetitems.types.EvaluationSetItemsCreateResponse;
import ai.extend.resources.evaluationsetitems.types.EvaluationSetItemsDeleteResponse;
import ai.extend.types.ApiError;
import ai.extend.types.EvaluationSetItem;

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
 * Raw form of AsyncEvaluationSetItemsClient: each call enqueues an OkHttp request and completes the
 * future with the parsed body, status and headers, or with the matching API error.
 */
public class AsyncRawEvaluationSetItemsClient {
    /**
     * Supplies the environment URL, the default headers and the HTTP clients for every call. It is
     * set once in the constructor and never reassigned.
     */
    protected final ClientOptions clientOptions;

    public AsyncRawEvaluationSetItemsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
    }

    /**
     * Retrieves all items from an evaluation set.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<EvaluationSetItemListResponse>> list(
            String evaluationSetId) {
        // The empty request built here has no sort, paging or workspace values. As a result, the
        // full list method adds no query parameters of its own and no workspace header.
        return list(evaluationSetId, EvaluationSetItemsListRequest.builder().build(), null);
    }

    /**
     * Retrieves all items from an evaluation set.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<EvaluationSetItemListResponse>> list(
            String evaluationSetId, RequestOptions requestOptions) {
        return list(evaluationSetId, EvaluationSetItemsListRequest.builder().build(), requestOptions);
    }

    /**
     * Retrieves all items from an evaluation set.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<EvaluationSetItemListResponse>> list(
            String evaluationSetId, EvaluationSetItemsListRequest request) {
        return list(evaluationSetId, request, null);
    }

    /**
     * Retrieves all items from an evaluation set.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<EvaluationSetItemListResponse>> list(
            String evaluationSetId, EvaluationSetItemsListRequest request, RequestOptions requestOptions) {
        // evaluationSetId goes through addPathSegment, so it is percent-encoded as one segment: an
        // id of a/b yields evaluation_sets/a%2Fb/items. HttpUrl.parse returns null for a malformed
        // base URL, so newBuilder would then throw NullPointerException before anything is
        // enqueued.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("evaluation_sets")
                .addPathSegment(evaluationSetId)
                .addPathSegments("items");
        // Each optional list setting becomes a query parameter only when present, written with
        // toString. With only maxPageSize 20 set, the URL ends in items?maxPageSize=20; with
        // nothing set, it ends at items with no query string.
        if (request.getSortBy().isPresent()) {
            httpUrl.addQueryParameter("sortBy", request.getSortBy().get().toString());
        }
        if (request.getSortDir().isPresent()) {
            httpUrl.addQueryParameter("sortDir", request.getSortDir().get().toString());
        }
        // Each list call issues exactly one request. Walking several pages therefore means calling
        // list again with a new nextPageToken; this method never loops on its own.
        if (request.getNextPageToken().isPresent()) {
            httpUrl.addQueryParameter("nextPageToken", request.getNextPageToken().get().toString());
        }
        if (request.getMaxPageSize().isPresent()) {
            httpUrl.addQueryParameter("maxPageSize", request.getMaxPageSize().get().toString());
        }
        // RequestOptions parameters are appended after the request's own, and addQueryParameter
        // never replaces a value. A sortBy here together with request.sortBy therefore sends
        // sortBy twice, in that order.
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // The ClientOptions headers for these options form the base. Accept and the optional
        // workspace header are appended with addHeader, so a name already in the base map is sent
        // twice rather than overwritten.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("GET", null)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Accept", "application/json");
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        // Only a timeout in RequestOptions switches to a client built for it. With null options or
        // no timeout, the shared client from ClientOptions serves the call unchanged.
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // The future is created before enqueue and returned at once, so the caller holds it while
        // the request runs. Only the callback below ever completes it.
        CompletableFuture<ExtendClientBaseHttpResponse<EvaluationSetItemListResponse>> future = new CompletableFuture<>();
        // enqueue returns immediately, and OkHttp later calls one of onResponse or onFailure on
        // its dispatcher thread. Any stage chained on the future without an executor may run on
        // that thread.
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                // Closing the ResponseBody releases the connection on every exit, including the
                // early returns. When the body is null, try-with-resources skips the close and the
                // empty JSON object below keeps parsing valid.
                try (ResponseBody responseBody = response.body()) {
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    // A 2xx body is parsed into EvaluationSetItemListResponse. If it is not valid
                    // JSON for that type, the JsonProcessingException is an IOException, so the
                    // outer catch turns it into ExtendClientException.
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, EvaluationSetItemListResponse.class), response));
                        return;
                    }
                    try {
                        // Codes 402, 403 and 422 read the body as ApiError, and the other listed
                        // codes read it as untyped JSON. For example, a 404 with body {} completes
                        // with a NotFoundError holding an empty map. Codes outside the list, such
                        // as 409, skip the switch and reach the fallback.
                        switch (response.code()) {
                            case 400:
                                future.completeExceptionally(new BadRequestError(
                                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response));
                                // Without this return, the switch would fall through into case
                                // 401, parse again and attempt a second completion, which
                                // CompletableFuture ignores. Every case below ends the same way
                                // for the same reason.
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
                    // Reached for unlisted status codes, and for listed codes whose body failed to
                    // parse into the expected type. parseErrorBody receives the same string the
                    // switch saw.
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
     * Creates new items in an existing evaluation set.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<EvaluationSetItemsCreateResponse>> create(
            String evaluationSetId, EvaluationSetItemsCreateRequest request) {
        // No default request is built here, because create always needs the caller's request to
        // serialise as the JSON body.
        return create(evaluationSetId, request, null);
    }

    /**
     * Creates new items in an existing evaluation set.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<EvaluationSetItemsCreateResponse>> create(
            String evaluationSetId, EvaluationSetItemsCreateRequest request, RequestOptions requestOptions) {
        // Same path as list; create differs by using POST with a JSON body and by adding no query
        // parameters from the request.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("evaluation_sets")
                .addPathSegment(evaluationSetId)
                .addPathSegments("items");
        // Only RequestOptions can add query parameters on this call, and each key-value pair is
        // appended as given.
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // Serialisation runs on the caller's thread before enqueue. Any failure is therefore
        // thrown from create itself as a RuntimeException wrapping the cause, rather than failing
        // the returned future.
        RequestBody body;
        try {
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Content-Type is added as an explicit header in addition to the media type carried by the
        // body. Accept follows it, and both are appended after the ClientOptions headers.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("POST", body)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json");
        // The workspace header is read from the same request object that was serialised above, so
        // it can travel both in the body and as a header.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        // The timeout client is chosen per call, so two concurrent calls with different
        // RequestOptions each use their own client.
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // The same completion contract as list applies: one settlement per call, coming from
        // either callback.
        CompletableFuture<ExtendClientBaseHttpResponse<EvaluationSetItemsCreateResponse>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    // Any 2xx status, such as 200 or 201, is parsed into
                    // EvaluationSetItemsCreateResponse. A 204 with an empty body would fail to
                    // parse and surface through the IOException catch.
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, EvaluationSetItemsCreateResponse.class), response));
                        return;
                    }
                    try {
                        // The status mapping matches list: ApiError bodies for 402, 403 and 422,
                        // and untyped JSON for 400, 401, 404, 429 and 500.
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
                    // A 409 reply with body {"message":"x"} lands here and yields
                    // ExtendClientApiException with code 409 and the message "Error with status
                    // code 409".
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
                // Failures before any response, such as a refused connection, never reach
                // onResponse; this is the only place they complete the future.
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        return future;
    }

    /**
     * Retrieves a specific evaluation set item.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<EvaluationSetItem>> retrieve(
            String evaluationSetId, String itemId) {
        // Uses an empty retrieve request, so the call carries no workspace header and no query
        // parameters beyond those from RequestOptions.
        return retrieve(evaluationSetId, itemId, EvaluationSetItemsRetrieveRequest.builder().build(), null);
    }

    /**
     * Retrieves a specific evaluation set item.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<EvaluationSetItem>> retrieve(
            String evaluationSetId, String itemId, RequestOptions requestOptions) {
        // Lets a caller pass timeout or extra query parameters without building a request object.
        return retrieve(evaluationSetId, itemId, EvaluationSetItemsRetrieveRequest.builder().build(), requestOptions);
    }

    /**
     * Retrieves a specific evaluation set item.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<EvaluationSetItem>> retrieve(
            String evaluationSetId, String itemId, EvaluationSetItemsRetrieveRequest request) {
        return retrieve(evaluationSetId, itemId, request, null);
    }

    /**
     * Retrieves a specific evaluation set item.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<EvaluationSetItem>> retrieve(
            String evaluationSetId, String itemId, EvaluationSetItemsRetrieveRequest request, RequestOptions requestOptions) {
        // Both ids go through addPathSegment and are percent-encoded separately, so a slash or
        // space inside either id cannot change the route. The result is
        // evaluation_sets/{evaluationSetId}/items/{itemId}.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("evaluation_sets")
                .addPathSegment(evaluationSetId)
                .addPathSegments("items")
                .addPathSegment(itemId);
        // Only RequestOptions can add query parameters here; the retrieve request contributes the
        // workspace header alone.
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("GET", null)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Accept", "application/json");
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        // The client comes from ClientOptions on each call rather than being cached in a field, so
        // any change ClientOptions makes to it is picked up by later calls.
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // Each call gets its own future and callback. Calls share nothing except ClientOptions and
        // whichever client it returns, so concurrent retrieves do not interfere.
        CompletableFuture<ExtendClientBaseHttpResponse<EvaluationSetItem>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    // The text is read fully into memory before any parsing, so very large bodies
                    // are held as one string.
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    if (response.isSuccessful()) {
                        // Success is parsed into EvaluationSetItem, and the Response is kept
                        // alongside it so callers can read the status and headers.
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, EvaluationSetItem.class), response));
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
                    // Also reached when, for example, a 403 body is not ApiError-shaped JSON; the
                    // raw text then goes to parseErrorBody instead of into ForbiddenError.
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
     * Updates an existing evaluation set item.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<EvaluationSetItem>> update(
            String evaluationSetId, String itemId, EvaluationSetItemsUpdateRequest request) {
        // Forwards with null RequestOptions, which leaves the query string empty and keeps the
        // shared client.
        return update(evaluationSetId, itemId, request, null);
    }

    /**
     * Updates an existing evaluation set item.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<EvaluationSetItem>> update(
            String evaluationSetId, String itemId, EvaluationSetItemsUpdateRequest request, RequestOptions requestOptions) {
        // Same URL as retrieve; only the method and the body differ.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("evaluation_sets")
                .addPathSegment(evaluationSetId)
                .addPathSegments("items")
                .addPathSegment(itemId);
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // Serialised before the call, as in create, so a failure is thrown from update directly
        // instead of failing the future.
        RequestBody body;
        try {
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The item is sent with method POST and a JSON body built from the whole request object,
        // with Content-Type set explicitly alongside Accept.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("POST", body)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json");
        // The workspace header is appended only when the request carries one; otherwise the call
        // relies on the ClientOptions headers alone.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        CompletableFuture<ExtendClientBaseHttpResponse<EvaluationSetItem>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    if (response.isSuccessful()) {
                        // A 2xx body is read as the full EvaluationSetItem, the same type retrieve
                        // returns, so callers can handle both results alike.
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, EvaluationSetItem.class), response));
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
                            // Only here, at 402 and at 403 is the error body typed as ApiError; a
                            // 422 whose body lacks that shape falls back to the generic exception
                            // below.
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
                    // Unparseable bodies on listed codes also land here. parseErrorBody receives
                    // the raw text, for example a plain-text 500 page.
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
                // Any IOException from the transport completes the future exactly once, since
                // onResponse is not called for the same call.
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        return future;
    }

    /**
     * Deletes an item from an evaluation set.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<EvaluationSetItemsDeleteResponse>> delete(
            String evaluationSetId, String itemId) {
        // The default request carries nothing, so the call sends only the ClientOptions headers
        // plus Accept.
        return delete(evaluationSetId, itemId, EvaluationSetItemsDeleteRequest.builder().build(), null);
    }

    /**
     * Deletes an item from an evaluation set.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<EvaluationSetItemsDeleteResponse>> delete(
            String evaluationSetId, String itemId, RequestOptions requestOptions) {
        // Passing RequestOptions here lets a caller set a timeout or extra query parameters while
        // still using the empty request.
        return delete(evaluationSetId, itemId, EvaluationSetItemsDeleteRequest.builder().build(), requestOptions);
    }

    /**
     * Deletes an item from an evaluation set.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<EvaluationSetItemsDeleteResponse>> delete(
            String evaluationSetId, String itemId, EvaluationSetItemsDeleteRequest request) {
        return delete(evaluationSetId, itemId, request, null);
    }

    /**
     * Deletes an item from an evaluation set.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<EvaluationSetItemsDeleteResponse>> delete(
            String evaluationSetId, String itemId, EvaluationSetItemsDeleteRequest request, RequestOptions requestOptions) {
        // Same encoded path as retrieve and update, so the same ids address the same item across
        // all three calls.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("evaluation_sets")
                .addPathSegment(evaluationSetId)
                .addPathSegments("items")
                .addPathSegment(itemId);
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // DELETE is sent with no body, so no Content-Type header is added; the options headers and
        // Accept still apply.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("DELETE", null)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Accept", "application/json");
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            // Without a timeout in RequestOptions, a slow DELETE is bounded only by the settings
            // of the shared client.
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        CompletableFuture<ExtendClientBaseHttpResponse<EvaluationSetItemsDeleteResponse>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    if (response.isSuccessful()) {
                        // Only a 2xx reply completes normally, with
                        // EvaluationSetItemsDeleteResponse. A 404 reply, for example, completes
                        // exceptionally with NotFoundError instead.
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, EvaluationSetItemsDeleteResponse.class), response));
                        return;
                    }
                    try {
                        // Error mapping here is identical to the other four methods, so callers
                        // can share one handler for the exception types across all item calls.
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
                    // Generic fallback for statuses outside the switch, or for bodies that failed
                    // to parse into their typed error.
                    Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
                    future.completeExceptionally(new ExtendClientApiException(
                            "Error with status code " + response.code(), response.code(), errorBody, response));
                    return;
                } catch (IOException e) {
                    // Reading the body text can fail after the headers arrived; that case is
                    // reported here rather than through onFailure.
                    future.completeExceptionally(
                            new ExtendClientException("Network error executing HTTP request", e));
                    return;
                }
            }

            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // Transport failures, including a cancelled call, complete the future with
                // ExtendClientException.
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        // Returned before any network activity has finished, so callers that need the result must
        // join it or chain on it.
        return future;
    }
}
