/*
 * Issues classifier API calls without blocking: listing with paging and sorting, creating,
 * retrieving by id, and updating by id. Each full overload builds an OkHttp request from the
 * shared clientOptions (base URL, headers, client) and the request object's optional fields, then
 * enqueues it and returns a CompletableFuture at once. The OkHttp callback later completes that
 * future in one of three ways. A 2xx body is parsed into the result type and wrapped with the
 * response. A mapped status code becomes a typed error, and anything else becomes
 * ExtendClientApiException or ExtendClientException. The shorter overloads only supply empty
 * request objects or null options and delegate.
 */
package ai.extend.resources.classifiers;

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
import ai.extend.resources.classifiers.requests.ClassifiersCreateRequest;
import ai.extend.resources.classifiers.requests.ClassifiersListRequest;
import ai.extend.resources.classifiers.requests.ClassifiersRetrieveRequest;
import ai.extend.resources.classifiers.requests.ClassifiersUpdateRequest;
import ai.extend.resources.classifiers.types.ClassifiersListResponse;
import ai.extend.types.ApiError;
import ai.extend.types.Classifier;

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
 * Raw form of AsyncClassifiersClient: each call enqueues an OkHttp request and completes the future
 * with the parsed body, status and headers, or with the matching API error.
 */
public class AsyncRawClassifiersClient {
    /**
     * Shared by all methods for the base URL, default headers and the default or timeout-bound
     * HTTP client.
     */
    protected final ClientOptions clientOptions;

    public AsyncRawClassifiersClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
    }

    /**
     * Retrieve a list of classifiers with their details.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ClassifiersListResponse>> list() {
        // An empty request has no paging, sorting or workspace values, so no query parameters or
        // workspace header are added.
        return list(ClassifiersListRequest.builder().build(), null);
    }

    /**
     * Retrieve a list of classifiers with their details.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ClassifiersListResponse>> list(
            RequestOptions requestOptions) {
        // Empty request, so only the per-call options affect the outgoing call.
        return list(ClassifiersListRequest.builder().build(), requestOptions);
    }

    /**
     * Retrieve a list of classifiers with their details.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ClassifiersListResponse>> list(
            ClassifiersListRequest request) {
        return list(request, null);
    }

    /**
     * Retrieve a list of classifiers with their details.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ClassifiersListResponse>> list(
            ClassifiersListRequest request, RequestOptions requestOptions) {
        // The environment URL must parse as http or https; HttpUrl.parse returns null for anything
        // else, so the builder call would fail before any request is sent.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("classifiers");
        // Each paging or sorting value is sent only when present, as its toString form. For
        // example, maxPageSize 50 with sortDir set gives "?maxPageSize=50&sortDir=..." in this
        // fixed order.
        if (request.getNextPageToken().isPresent()) {
            httpUrl.addQueryParameter("nextPageToken", request.getNextPageToken().get().toString());
        }
        if (request.getMaxPageSize().isPresent()) {
            httpUrl.addQueryParameter("maxPageSize", request.getMaxPageSize().get().toString());
        }
        if (request.getSortBy().isPresent()) {
            httpUrl.addQueryParameter("sortBy", request.getSortBy().get().toString());
        }
        if (request.getSortDir().isPresent()) {
            httpUrl.addQueryParameter("sortDir", request.getSortDir().get().toString());
        }
        // Option parameters are appended after the request's own parameters. addQueryParameter
        // appends rather than replaces, so a duplicate name such as "maxPageSize" appears twice in
        // the URL.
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
        // The workspace id travels as a header taken from the request object, not from
        // RequestOptions, and is omitted when absent.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        // Only a present timeout replaces the shared client with the timeout-specific one for this
        // call.
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // The future is created before enqueue so the callback can complete it. The caller gets it
        // immediately, and it completes on OkHttp's dispatcher thread.
        CompletableFuture<ExtendClientBaseHttpResponse<ClassifiersListResponse>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                // Closing the body in try-with-resources releases the connection on every path
                // through this callback, including the early returns.
                try (ResponseBody responseBody = response.body()) {
                    // A missing body is read as "{}", so the success parse and the error mapping
                    // below still get JSON text.
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ClassifiersListResponse.class), response));
                        return;
                    }
                    try {
                        // This switch covers 400, 401, 402, 403, 404, 422, 429 and 500. The 402,
                        // 403 and 422 bodies are parsed as ApiError and the rest as plain JSON
                        // values. Each case returns so the future is completed only once.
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
                    // Reached for unmapped statuses such as 503, and for mapped ones whose body
                    // failed to parse. The exception keeps the code, the parsed body and the
                    // response.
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
                // OkHttp calls this instead of onResponse when no response arrives, for example on
                // connection errors, timeouts or cancellation.
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        return future;
    }

    /**
     * Create a new classifier.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<Classifier>> create(
            ClassifiersCreateRequest request) {
        // No per-call options, so the default client, headers and timeout apply.
        return create(request, null);
    }

    /**
     * Create a new classifier.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<Classifier>> create(
            ClassifiersCreateRequest request, RequestOptions requestOptions) {
        // The list and create calls share the "classifiers" path and differ by method: GET here
        // for list, POST here for create.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("classifiers");
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        RequestBody body;
        try {
            // The request is serialized before anything is enqueued. A serialization failure is
            // thrown directly from create as RuntimeException rather than delivered through the
            // future, so callers need both a try block and future error handling.
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("POST", body)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json");
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        CompletableFuture<ExtendClientBaseHttpResponse<Classifier>> future = new CompletableFuture<>();
        // The callback completes the future with a parsed Classifier on success and uses the same
        // status mapping and fallbacks as list.
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    // A malformed Classifier body fails the future through the IOException catch
                    // below, labelled as a network error.
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Classifier.class), response));
                        return;
                    }
                    try {
                        // Mapped codes and body types match list: ApiError for 402, 403 and 422,
                        // and plain JSON values for the others.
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
                    // Unmapped statuses and unparseable mapped bodies end here as
                    // ExtendClientApiException carrying the status code.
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
                // Transport failures before any response complete the future with
                // ExtendClientException.
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        return future;
    }

    /**
     * Retrieve details about a specific classifier by its ID.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<Classifier>> retrieve(String id) {
        // An empty retrieve request adds no workspace header, so only the id and the defaults
        // shape the call.
        return retrieve(id, ClassifiersRetrieveRequest.builder().build(), null);
    }

    /**
     * Retrieve details about a specific classifier by its ID.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<Classifier>> retrieve(
            String id, RequestOptions requestOptions) {
        return retrieve(id, ClassifiersRetrieveRequest.builder().build(), requestOptions);
    }

    /**
     * Retrieve details about a specific classifier by its ID.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<Classifier>> retrieve(
            String id, ClassifiersRetrieveRequest request) {
        return retrieve(id, request, null);
    }

    /**
     * Retrieve details about a specific classifier by its ID.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<Classifier>> retrieve(
            String id, ClassifiersRetrieveRequest request, RequestOptions requestOptions) {
        // The id is added as one encoded segment, so "a/b" becomes "classifiers/a%2Fb" instead of
        // two path levels.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("classifiers")
                .addPathSegment(id);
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
        // The optional workspace header is the only thing the retrieve request contributes to the
        // call.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        CompletableFuture<ExtendClientBaseHttpResponse<Classifier>> future = new CompletableFuture<>();
        // The response is handled like the other calls: a parsed Classifier on 2xx, typed errors
        // for mapped codes, and generic exceptions otherwise.
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Classifier.class), response));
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
                                // Each mapped case returns right after completing the future, so
                                // the generic fallback below never overwrites it.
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
                // Connection failures, timeouts and cancellations arrive here and fail the future.
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        return future;
    }

    /**
     * Update details about a specific classifier by its ID.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<Classifier>> update(String id) {
        // An update with an empty request still sends a POST body, namely whatever JSON the empty
        // request serializes to.
        return update(id, ClassifiersUpdateRequest.builder().build(), null);
    }

    /**
     * Update details about a specific classifier by its ID.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<Classifier>> update(
            String id, RequestOptions requestOptions) {
        return update(id, ClassifiersUpdateRequest.builder().build(), requestOptions);
    }

    /**
     * Update details about a specific classifier by its ID.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<Classifier>> update(
            String id, ClassifiersUpdateRequest request) {
        return update(id, request, null);
    }

    /**
     * Update details about a specific classifier by its ID.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<Classifier>> update(
            String id, ClassifiersUpdateRequest request, RequestOptions requestOptions) {
        // Updates target "classifiers/{id}", with the id encoded as a single path segment.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("classifiers")
                .addPathSegment(id);
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        RequestBody body;
        try {
            // Serialization happens synchronously before enqueue. A failure is thrown from update
            // itself as RuntimeException and never reaches the future.
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("POST", body)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json");
        // The workspace id goes in a header taken from the request, added after Content-Type and
        // Accept, and only when present.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        CompletableFuture<ExtendClientBaseHttpResponse<Classifier>> future = new CompletableFuture<>();
        // From here on the flow matches the other calls. The future is returned at once and
        // completed by the callback below.
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Classifier.class), response));
                        return;
                    }
                    try {
                        // The same status-to-error mapping as the other methods; each case returns
                        // once the future is completed.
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
                    // Statuses outside the switch, and mapped bodies that failed to parse, become
                    // ExtendClientApiException with the raw status code.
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
                // Fails the future when OkHttp gets no response at all, for example on connection
                // errors, timeouts or cancellation.
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        return future;
    }
}
