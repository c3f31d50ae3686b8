/*
 * Sends list, create and retrieve calls for a classifier's versions through OkHttp without
 * blocking the caller. Every overload that lacks a request or options fills in an empty built
 * request and null options, then calls the full overload for its operation. Each full overload
 * builds the URL, query string and headers from clientOptions and the request, picks an HTTP
 * client, enqueues the call and returns a CompletableFuture at once. The OkHttp callback later
 * completes that future with the parsed body wrapped alongside the response, with a
 * status-specific error, with a generic API exception, or with a network exception. Apart from
 * clientOptions, no state is kept between calls.
 */
package ai.extend.resources.classifierversions;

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
import ai.extend.resources.classifierversions.requests.ClassifierVersionsCreateRequest;
import ai.extend.resources.classifierversions.requests.ClassifierVersionsListRequest;
import ai.extend.resources.classifierversions.requests.ClassifierVersionsRetrieveRequest;
import ai.extend.resources.classifierversions.types.ClassifierVersionsListResponse;
import ai.extend.types.ApiError;
import ai.extend.types.ClassifierVersion;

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
 * Raw form of AsyncClassifierVersionsClient: each call enqueues an OkHttp request and completes the
 * future with the parsed body, status and headers, or with the matching API error.
 */
public class AsyncRawClassifierVersionsClient {
    /**
     * The only state of the client; every call reads the base URL, default headers and HTTP client
     * from it, so all operations share one configuration.
     */
    protected final ClientOptions clientOptions;

    /**
     * Only stores the options; no connection or request is made until an operation is called.
     */
    public AsyncRawClassifierVersionsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
    }

    /**
     * An empty built request adds no sortDir, nextPageToken or maxPageSize parameters and no
     * workspace header, and null options leave the default headers, query string and client in
     * place.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ClassifierVersionsListResponse>> list(
            String classifierId) {
        return list(classifierId, ClassifierVersionsListRequest.builder().build(), null);
    }

    /**
     * Same empty request as the single-argument overload, but the given options still add their
     * query parameters and headers and may set a timeout.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ClassifierVersionsListResponse>> list(
            String classifierId, RequestOptions requestOptions) {
        return list(classifierId, ClassifierVersionsListRequest.builder().build(), requestOptions);
    }

    /**
     * Null options here mean only the request's own fields shape the URL and headers.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ClassifierVersionsListResponse>> list(
            String classifierId, ClassifierVersionsListRequest request) {
        return list(classifierId, request, null);
    }

    /**
     * Every other list overload ends here, so changes to the URL, headers or response handling for
     * listing belong only in this method.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ClassifierVersionsListResponse>> list(
            String classifierId, ClassifierVersionsListRequest request, RequestOptions requestOptions) {
        // HttpUrl.parse gives null for a malformed base URL, so the environment URL must be
        // well-formed; addPathSegment escapes the ID as one segment, so an ID of "cl_1" yields a
        // path ending in classifiers/cl_1/versions.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("classifiers")
                .addPathSegment(classifierId)
                .addPathSegments("versions");
        // Each paging and sort parameter is added only when set, using the value's toString form;
        // an unset value leaves the key out of the URL altogether.
        if (request.getSortDir().isPresent()) {
            httpUrl.addQueryParameter("sortDir", request.getSortDir().get().toString());
        }
        if (request.getNextPageToken().isPresent()) {
            httpUrl.addQueryParameter("nextPageToken", request.getNextPageToken().get().toString());
        }
        // A maxPageSize of 10, for example, is sent as maxPageSize=10.
        if (request.getMaxPageSize().isPresent()) {
            httpUrl.addQueryParameter("maxPageSize", request.getMaxPageSize().get().toString());
        }
        // Option parameters are appended after the request's own; addQueryParameter appends rather
        // than replaces, so a key already present is sent twice.
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // The base headers come from clientOptions for these options, and Accept is then added to
        // them.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("GET", null)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Accept", "application/json");
        // The workspace header is sent only when the request carries one; addHeader adds it beside
        // any header of the same name already present.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        // The shared client is used unless the options carry a timeout, in which case
        // clientOptions supplies a client configured with that timeout for this call only.
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // Completed later from OkHttp's callback thread; callers that chain on it run there unless
        // they use an async stage with their own executor.
        CompletableFuture<ExtendClientBaseHttpResponse<ClassifierVersionsListResponse>> future = new CompletableFuture<>();
        // enqueue returns at once, so the method never blocks on the network and errors after this
        // point reach the caller only through the future.
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                // Try-with-resources closes the body on every path, including each early return
                // below.
                try (ResponseBody responseBody = response.body()) {
                    // A missing body is read as "{}", so parsing still has a JSON object to work
                    // on.
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    // isSuccessful covers codes 200 to 299; a malformed success body makes
                    // readValue throw a JsonProcessingException, which is an IOException and so
                    // ends in the network-error branch below.
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ClassifierVersionsListResponse.class), response));
                        return;
                    }
                    // Codes 402, 403 and 422 are parsed as ApiError, the other listed codes as a
                    // plain Object; any code not listed, such as 409 or 503, skips the switch.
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
                    // Reached for unlisted codes and for listed ones whose body failed to parse;
                    // parseErrorBody turns the text into the error payload.
                    Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
                    // A 503 reply, for example, completes the future with the message "Error with
                    // status code 503" and carries the code, body and response.
                    future.completeExceptionally(new ExtendClientApiException(
                            "Error with status code " + response.code(), response.code(), errorBody, response));
                    return;
                } catch (IOException e) {
                    future.completeExceptionally(
                            new ExtendClientException("Network error executing HTTP request", e));
                    return;
                }
            }

            // Called when no response arrives at all, for example on a connection failure, a
            // timeout or a cancelled call.
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        // Returned before the request has finished; it completes exactly once, in one of the
        // callback branches.
        return future;
    }

    /**
     * There is no create overload without a request, because the request is the only place the
     * required releaseType can be given.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ClassifierVersion>> create(
            String classifierId, ClassifierVersionsCreateRequest request) {
        // Null options mean default headers, no extra query parameters and the shared client.
        return create(classifierId, request, null);
    }

    /**
     * Every create overload ends here; unlike list, the request is sent as a JSON body rather than
     * as query parameters.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ClassifierVersion>> create(
            String classifierId, ClassifierVersionsCreateRequest request, RequestOptions requestOptions) {
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("classifiers")
                .addPathSegment(classifierId)
                .addPathSegments("versions");
        // Only option parameters can reach the query string for create.
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // The whole request is serialized with the shared JSON mapper into the POST body.
        RequestBody body;
        try {
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            // A serialization failure is thrown at the call site as a RuntimeException before any
            // network work, not through the returned future.
            throw new RuntimeException(e);
        }
        // Content-Type is set as a header in addition to the media type already given to the body.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("POST", body)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json");
        // Sent as a header only when present on the request, just as for list and retrieve.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        // Same client choice as list: a separate client only when the options set a timeout.
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // Completed by the callback below, whose status handling matches list except that success
        // parses a single ClassifierVersion.
        CompletableFuture<ExtendClientBaseHttpResponse<ClassifierVersion>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    // Any 2xx code counts as success, so the created version is parsed from that
                    // body.
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ClassifierVersion.class), response));
                        return;
                    }
                    // The same status table as list applies: 402, 403 and 422 parse as ApiError,
                    // the others as Object.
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
                    // The fallback for codes outside the table and for error bodies that could not
                    // be parsed.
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

            // Transport failures complete the future with the same exception type and message used
            // for read failures.
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        // The caller gets this before the POST has been answered.
        return future;
    }

    /**
     * The empty request sends no workspace header, and null options keep the defaults.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ClassifierVersion>> retrieve(
            String classifierId, String versionId) {
        return retrieve(classifierId, versionId, ClassifierVersionsRetrieveRequest.builder().build(), null);
    }

    /**
     * Lets a caller set a timeout or extra headers without building a request.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ClassifierVersion>> retrieve(
            String classifierId, String versionId, RequestOptions requestOptions) {
        return retrieve(classifierId, versionId, ClassifierVersionsRetrieveRequest.builder().build(), requestOptions);
    }

    /**
     * The retrieve request carries only the workspace ID, which its JSON form leaves out.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ClassifierVersion>> retrieve(
            String classifierId, String versionId, ClassifierVersionsRetrieveRequest request) {
        // The request is used only for its optional workspace header.
        return retrieve(classifierId, versionId, request, null);
    }

    /**
     * Every retrieve overload ends here; it sends a GET with no body.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ClassifierVersion>> retrieve(
            String classifierId, String versionId, ClassifierVersionsRetrieveRequest request, RequestOptions requestOptions) {
        // Both IDs are added as single escaped segments, so "cl_1" and "v_2" give a path ending in
        // classifiers/cl_1/versions/v_2.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("classifiers")
                .addPathSegment(classifierId)
                .addPathSegments("versions")
                .addPathSegment(versionId);
        // Only option parameters reach the query string, since the request contributes none.
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // A null body with GET is what OkHttp expects for a bodiless method.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("GET", null)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Accept", "application/json");
        // The workspace ID travels only as this header, never in the URL.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        // A timeout in the options swaps in a client for this call alone.
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // Completed once by the callback; the status handling matches list and create.
        CompletableFuture<ExtendClientBaseHttpResponse<ClassifierVersion>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    // A 2xx body is parsed as a single ClassifierVersion; a parse failure ends in
                    // the IOException branch.
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ClassifierVersion.class), response));
                        return;
                    }
                    try {
                        // Same table as the other operations: ApiError for 402, 403 and 422, a
                        // plain Object for the rest.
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
                    // Used when the code is unlisted or the error body could not be parsed.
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

            // Completes the future when the call fails before any response is received.
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        // Handed back before the GET completes; callers wait on or chain from it.
        return future;
    }
}
