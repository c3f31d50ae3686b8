/*
 * Sends processor-version requests asynchronously over OkHttp and returns futures that hold the
 * parsed body together with the raw response. list and create both target
 * processors/{id}/versions, with GET and POST, and get targets one version beneath it. The shorter
 * overloads fill in an empty request or null options and delegate to the full overload. Each full
 * overload builds the URL and headers, picks the shared client or one with a timeout, enqueues the
 * call and returns its future at once. The callback completes that future with the decoded body, a
 * typed error for known status codes, or a generic API or network exception.
 */
package ai.extend.resources.processorversion;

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
import ai.extend.resources.processorversion.requests.ProcessorVersionCreateRequest;
import ai.extend.resources.processorversion.requests.ProcessorVersionGetRequest;
import ai.extend.resources.processorversion.requests.ProcessorVersionListRequest;
import ai.extend.resources.processorversion.types.ProcessorVersionCreateResponse;
import ai.extend.resources.processorversion.types.ProcessorVersionGetResponse;
import ai.extend.resources.processorversion.types.ProcessorVersionListResponse;
import ai.extend.types.ApiError;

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
 * Raw form of AsyncProcessorVersionClient: each call enqueues an OkHttp request and completes the future
 * with the parsed body, status and headers, or with the matching API error.
 */
public class AsyncRawProcessorVersionClient {
    /**
     * Supplies the base URL, default headers and HTTP clients, and is read afresh on every call.
     */
    protected final ClientOptions clientOptions;

    public AsyncRawProcessorVersionClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
    }

    public CompletableFuture<ExtendClientBaseHttpResponse<ProcessorVersionListResponse>> list(
            String id) {
        // An empty request carries no workspace id, so no x-extend-workspace-id header is sent.
        // Null options mean no extra query parameters and the default client.
        return list(id, ProcessorVersionListRequest.builder().build(), null);
    }

    public CompletableFuture<ExtendClientBaseHttpResponse<ProcessorVersionListResponse>> list(
            String id, RequestOptions requestOptions) {
        return list(id, ProcessorVersionListRequest.builder().build(), requestOptions);
    }

    public CompletableFuture<ExtendClientBaseHttpResponse<ProcessorVersionListResponse>> list(
            String id, ProcessorVersionListRequest request) {
        return list(id, request, null);
    }

    public CompletableFuture<ExtendClientBaseHttpResponse<ProcessorVersionListResponse>> list(
            String id, ProcessorVersionListRequest request, RequestOptions requestOptions) {
        // addPathSegments splits its argument on slashes, while addPathSegment percent-encodes id
        // as one segment. An id containing a slash therefore stays inside a single segment. For
        // example, id p1 gives .../processors/p1/versions.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("processors")
                .addPathSegment(id)
                .addPathSegments("versions");
        if (requestOptions != null) {
            // Every entry of the options' query map is appended to the URL; with null options none
            // are added.
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // The headers from clientOptions for these options are set first as a block, and Accept is
        // appended after them.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("GET", null)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Accept", "application/json");
        // The workspace header is sent only when the request carries a workspace id; an empty
        // Optional leaves it off.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        // A separate client is used only when the options set a timeout, so calls without one
        // share the configured client.
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // Returned before the call finishes. Only the callback below completes it.
        CompletableFuture<ExtendClientBaseHttpResponse<ProcessorVersionListResponse>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                // try-with-resources closes the body on every path, including the early returns
                // after the future is completed.
                try (ResponseBody responseBody = response.body()) {
                    // A response with no body is treated as an empty JSON object, so the parsers
                    // below still receive valid JSON.
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    // isSuccessful covers status codes 200 to 299.
                    if (response.isSuccessful()) {
                        // If the body does not fit ProcessorVersionListResponse, readValue throws
                        // a JsonProcessingException. That is an IOException, so it lands in the
                        // outer catch and the future fails with the network-error exception rather
                        // than an API error.
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ProcessorVersionListResponse.class), response));
                        return;
                    }
                    try {
                        // Each listed status maps to its own error type. Bodies for 402, 403 and
                        // 422 are read as ApiError, and the rest as untyped Object. A status not
                        // listed here, such as 409 or 503, leaves the switch without returning and
                        // reaches the generic exception below.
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
                    // Reached for unlisted codes and for listed codes whose body failed to parse.
                    // The exception keeps the status code and whatever parseErrorBody returns for
                    // the body.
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
        // The caller gets the future immediately, while the request runs on OkHttp's dispatcher
        // threads.
        return future;
    }

    public CompletableFuture<ExtendClientBaseHttpResponse<ProcessorVersionCreateResponse>> create(
            String id, ProcessorVersionCreateRequest request) {
        // Null options mean the default client and no extra query parameters.
        return create(id, request, null);
    }

    public CompletableFuture<ExtendClientBaseHttpResponse<ProcessorVersionCreateResponse>> create(
            String id, ProcessorVersionCreateRequest request, RequestOptions requestOptions) {
        // Same path as list, so list and create differ only in method and body.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("processors")
                .addPathSegment(id)
                .addPathSegments("versions");
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        RequestBody body;
        try {
            // The whole request object is serialized to JSON bytes before anything is sent.
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            // A serialization failure reaches the caller as an unchecked exception thrown from
            // create. It does not arrive through a future, because none has been created yet.
            throw new RuntimeException(e);
        }
        // Content-Type is added as an explicit header even though the body also carries the JSON
        // media type, and Accept is added after it.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("POST", body)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json");
        // As in list, the workspace header is added only when the request holds an id.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        // As in list, a timeout in the options switches to a client built for that timeout.
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        CompletableFuture<ExtendClientBaseHttpResponse<ProcessorVersionCreateResponse>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    // A missing body again becomes an empty JSON object before parsing.
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    if (response.isSuccessful()) {
                        // A 2xx body that does not fit ProcessorVersionCreateResponse ends in the
                        // outer IOException catch, not in the status switch.
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ProcessorVersionCreateResponse.class), response));
                        return;
                    }
                    try {
                        // For example, a 401 whose body is a JSON object completes with
                        // UnauthorizedError holding that object as a map. A 401 with a non-JSON
                        // body makes readValue throw, which skips to the generic exception with
                        // code 401.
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
                    // A 502, for example, matches no case and completes here with status 502.
                    Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
                    future.completeExceptionally(new ExtendClientApiException(
                            "Error with status code " + response.code(), response.code(), errorBody, response));
                    return;
                } catch (IOException e) {
                    // Both a body-read failure and an unparseable success body end here with the
                    // same message as a transport failure.
                    future.completeExceptionally(
                            new ExtendClientException("Network error executing HTTP request", e));
                    return;
                }
            }

            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // Reports failures where no response arrived, with the same exception type as the
                // read failures above.
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        // Completion happens later on an OkHttp thread, so callers should chain on the future
        // rather than expect a finished result.
        return future;
    }

    /**
     * processorId comes before processorVersionId; both are String, so the compiler cannot catch
     * them passed in the wrong order.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ProcessorVersionGetResponse>> get(
            String processorId, String processorVersionId) {
        // Uses an empty request, so no workspace header is sent, and null options.
        return get(processorId, processorVersionId, ProcessorVersionGetRequest.builder().build(), null);
    }

    public CompletableFuture<ExtendClientBaseHttpResponse<ProcessorVersionGetResponse>> get(
            String processorId, String processorVersionId, RequestOptions requestOptions) {
        // Keeps the caller's options but sends no workspace header.
        return get(processorId, processorVersionId, ProcessorVersionGetRequest.builder().build(), requestOptions);
    }

    public CompletableFuture<ExtendClientBaseHttpResponse<ProcessorVersionGetResponse>> get(
            String processorId, String processorVersionId, ProcessorVersionGetRequest request) {
        // Null options mean the default client and no extra query parameters.
        return get(processorId, processorVersionId, request, null);
    }

    public CompletableFuture<ExtendClientBaseHttpResponse<ProcessorVersionGetResponse>> get(
            String processorId, String processorVersionId, ProcessorVersionGetRequest request, RequestOptions requestOptions) {
        // Both ids are encoded as single segments, so processorId p1 and processorVersionId v2
        // give .../processors/p1/versions/v2.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("processors")
                .addPathSegment(processorId)
                .addPathSegments("versions")
                .addPathSegment(processorVersionId);
        if (requestOptions != null) {
            // Query parameters come only from the options, as in list.
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // Header order matches list: the clientOptions block, then Accept.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("GET", null)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Accept", "application/json");
        // The workspace id from the request, when present, is sent as its own header.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        // A timeout in the options selects a separate client; otherwise the shared one is used.
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // Completed only inside the callback below; callers receive it before the response
        // arrives.
        CompletableFuture<ExtendClientBaseHttpResponse<ProcessorVersionGetResponse>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    // An absent body parses as an empty object instead of failing.
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    // Only a 2xx status is parsed as ProcessorVersionGetResponse; any other status
                    // goes to the error mapping below.
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ProcessorVersionGetResponse.class), response));
                        return;
                    }
                    try {
                        // A 404 with a JSON body ends as NotFoundError carrying that body as
                        // untyped JSON. A 422 body is read as ApiError instead, and if it does not
                        // fit that shape the future ends with the generic exception.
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
                    // Covers unlisted status codes and listed ones whose body could not be parsed
                    // into the expected error type.
                    Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
                    future.completeExceptionally(new ExtendClientApiException(
                            "Error with status code " + response.code(), response.code(), errorBody, response));
                    return;
                } catch (IOException e) {
                    // Reading or parsing failures here share the network-error message, so the
                    // cause must be checked to tell them apart.
                    future.completeExceptionally(
                            new ExtendClientException("Network error executing HTTP request", e));
                    return;
                }
            }

            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // Called by OkHttp when the call fails before any response is received.
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        // Returned right away; the future is completed with a result or an exception once the
        // callback runs.
        return future;
    }
}
