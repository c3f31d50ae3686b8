/*
 * Sends processor-run HTTP calls (list, create, get, delete and cancel) asynchronously with
 * OkHttp. Each returns a CompletableFuture that ends with either the parsed body plus the raw
 * response, or an exception. Each full overload builds the URL from the configured environment,
 * appends extra query parameters from RequestOptions, sets headers, picks the shared client or a
 * timeout-specific one, and enqueues the call. The shorter overloads fill in an empty request and
 * null options. Completion happens in OkHttp's callback: 2xx bodies are parsed into the response
 * type, known error codes into typed errors, and any other status into a generic API exception.
 */
package ai.extend.resources.processorrun;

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
import ai.extend.resources.processorrun.requests.ProcessorRunCancelRequest;
import ai.extend.resources.processorrun.requests.ProcessorRunCreateRequest;
import ai.extend.resources.processorrun.requests.ProcessorRunDeleteRequest;
import ai.extend.resources.processorrun.requests.ProcessorRunGetRequest;
import ai.extend.resources.processorrun.requests.ProcessorRunListRequest;
import ai.extend.resources.processorrun.types.ProcessorRunCancelResponse;
import ai.extend.resources.processorrun.types.ProcessorRunCreateResponse;
import ai.extend.resources.processorrun.types.ProcessorRunDeleteResponse;
import ai.extend.resources.processorrun.types.ProcessorRunGetResponse;
import ai.extend.resources.processorrun.types.ProcessorRunListResponse;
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
 * Raw form of AsyncProcessorRunClient: each call enqueues an OkHttp request and completes the future
 * with the parsed body, status and headers, or with the matching API error.
 */
public class AsyncRawProcessorRunClient {
    /**
     * Shared by every call. It supplies the base URL, default headers and the OkHttp clients, and
     * is protected so subclasses reach the same settings.
     */
    protected final ClientOptions clientOptions;

    /**
     * Does no I/O. Nothing is sent until one of the methods below is called.
     */
    public AsyncRawProcessorRunClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
    }

    /**
     * List processor runs
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ProcessorRunListResponse>> list() {
        // Sends an unfiltered list. The empty request adds no query parameters or workspace
        // header, and null options add nothing either.
        return list(ProcessorRunListRequest.builder().build(), null);
    }

    /**
     * List processor runs
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ProcessorRunListResponse>> list(
            RequestOptions requestOptions) {
        return list(ProcessorRunListRequest.builder().build(), requestOptions);
    }

    /**
     * List processor runs
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ProcessorRunListResponse>> list(
            ProcessorRunListRequest request) {
        // Null options mean no extra query parameters and the shared client without a per-call
        // timeout.
        return list(request, null);
    }

    /**
     * List processor runs
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ProcessorRunListResponse>> list(
            ProcessorRunListRequest request, RequestOptions requestOptions) {
        // HttpUrl.parse returns null for a string it cannot read as an http or https URL, so the
        // environment URL must be well formed or newBuilder throws a NullPointerException.
        // addPathSegments splits on slashes and appends after any base path.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("processor_runs");
        // Each filter is sent only when present, as the toString of its value. For example, a
        // request with only a status set produces exactly one query parameter, status.
        if (request.getStatus().isPresent()) {
            httpUrl.addQueryParameter("status", request.getStatus().get().toString());
        }
        if (request.getProcessorId().isPresent()) {
            httpUrl.addQueryParameter("processorId", request.getProcessorId().get().toString());
        }
        if (request.getSource().isPresent()) {
            httpUrl.addQueryParameter("source", request.getSource().get().toString());
        }
        if (request.getSortBy().isPresent()) {
            httpUrl.addQueryParameter("sortBy", request.getSortBy().get().toString());
        }
        if (request.getSortDir().isPresent()) {
            httpUrl.addQueryParameter("sortDir", request.getSortDir().get().toString());
        }
        // The page token is sent verbatim. This method does not follow pages itself, so the caller
        // passes each token into the next call.
        if (request.getNextPageToken().isPresent()) {
            httpUrl.addQueryParameter("nextPageToken", request.getNextPageToken().get().toString());
        }
        if (request.getMaxPageSize().isPresent()) {
            httpUrl.addQueryParameter("maxPageSize", request.getMaxPageSize().get().toString());
        }
        // Option parameters are appended after the request's own. addQueryParameter never
        // replaces, so a key set in both places is sent twice.
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // Default headers go in first. Accept is then appended with addHeader, which adds a value
        // rather than replacing one, so a default Accept would be sent alongside it.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("GET", null)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Accept", "application/json");
        // The workspace header comes from the request, not the options, and is omitted when
        // absent.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        // A per-call timeout needs a separately configured client. Without one, the shared client
        // is used unchanged.
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // Returned at once, before any network activity. Only the callback completes it, and each
        // path in the callback returns right after completing it.
        CompletableFuture<ExtendClientBaseHttpResponse<ProcessorRunListResponse>> future = new CompletableFuture<>();
        // enqueue runs the call on OkHttp's dispatcher threads. Non-async stages the caller chains
        // on the future may therefore run on that thread.
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                // try-with-resources closes the body on every path, including the early returns
                // inside it.
                try (ResponseBody responseBody = response.body()) {
                    // A missing body is treated as an empty JSON object, so the parse calls still
                    // get input. string() reads the whole body into memory first.
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    // isSuccessful covers codes 200 to 299. A success body that fails to parse
                    // throws a JsonProcessingException, an IOException, which the outer catch
                    // below reports with the network-error message.
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ProcessorRunListResponse.class), response));
                        return;
                    }
                    try {
                        // Codes 402, 403 and 422 parse the body as ApiError, and 400, 401, 404,
                        // 429 and 500 as a plain Object tree. A code not listed, such as 409 or
                        // 503, skips the switch entirely.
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
                    // For example, a 503 arrives here with message "Error with status code 503",
                    // the code 503, the parsed error body and the raw response.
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
     * Create a processor run
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ProcessorRunCreateResponse>> create(
            ProcessorRunCreateRequest request) {
        // Null options mean no extra query parameters, default headers only and the shared client.
        return create(request, null);
    }

    /**
     * Create a processor run
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ProcessorRunCreateResponse>> create(
            ProcessorRunCreateRequest request, RequestOptions requestOptions) {
        // Posts to the same collection path as list, but sends no filters, because create carries
        // its data in the body.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("processor_runs");
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // Serialization happens before anything is enqueued. A failure is thrown straight from
        // create as a RuntimeException rather than delivered through the future, so callers need
        // both a catch and a failed-future handler.
        RequestBody body;
        try {
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Content-Type is also added explicitly, next to the media type already given to the body.
        // No workspace header is set for create.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("POST", body)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json");
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        // As in list, a timeout in the options swaps in a client built for it.
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // Completes with ProcessorRunCreateResponse on 2xx, under the same rules as list.
        CompletableFuture<ExtendClientBaseHttpResponse<ProcessorRunCreateResponse>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    // A create response with no body is parsed from {}, so
                    // ProcessorRunCreateResponse must accept an empty object for that case to
                    // succeed.
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ProcessorRunCreateResponse.class), response));
                        return;
                    }
                    try {
                        // This mapping matches list case by case. A change to error handling has
                        // to be repeated in each of the five methods.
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
                    // Reached for unlisted codes and for listed codes whose body did not fit the
                    // expected type, such as a 422 body that is not an ApiError.
                    Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
                    future.completeExceptionally(new ExtendClientApiException(
                            "Error with status code " + response.code(), response.code(), errorBody, response));
                    return;
                } catch (IOException e) {
                    // Body-read failures on create land here. The run may already have been
                    // created, since the server answered before reading failed.
                    future.completeExceptionally(
                            new ExtendClientException("Network error executing HTTP request", e));
                    return;
                }
            }

            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // No response means the caller cannot tell from this future whether the server
                // received the create.
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        return future;
    }

    /**
     * Get a processor run by ID
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ProcessorRunGetResponse>> get(String id) {
        // The empty request adds no workspace header, and null options add no query parameters.
        return get(id, ProcessorRunGetRequest.builder().build(), null);
    }

    /**
     * Get a processor run by ID
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ProcessorRunGetResponse>> get(
            String id, RequestOptions requestOptions) {
        return get(id, ProcessorRunGetRequest.builder().build(), requestOptions);
    }

    /**
     * Get a processor run by ID
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ProcessorRunGetResponse>> get(
            String id, ProcessorRunGetRequest request) {
        // Null options keep the shared client and add nothing to the URL.
        return get(id, request, null);
    }

    /**
     * Get a processor run by ID
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ProcessorRunGetResponse>> get(
            String id, ProcessorRunGetRequest request, RequestOptions requestOptions) {
        // addPathSegment percent-encodes the id as a single segment, so a slash inside it does not
        // start a new path level. For id run_1 the path becomes processor_runs/run_1.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("processor_runs")
                .addPathSegment(id);
        // Only option parameters reach the query string for get. The request object contributes
        // nothing to the URL.
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // GET carries no body, hence the null.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("GET", null)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Accept", "application/json");
        // The workspace id header is the only thing the get request object contributes.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            // Same timeout choice as the other methods.
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // Completes with ProcessorRunGetResponse on 2xx. A 404 completes exceptionally with
        // NotFoundError holding the parsed body and the response.
        CompletableFuture<ExtendClientBaseHttpResponse<ProcessorRunGetResponse>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    // An empty error body becomes {}, so the typed errors below still receive a
                    // parsed object.
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ProcessorRunGetResponse.class), response));
                        return;
                    }
                    try {
                        // Same status-to-error mapping as list and create.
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
                    // Also reached when a 402, 403 or 422 body cannot be read as ApiError.
                    Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
                    future.completeExceptionally(new ExtendClientApiException(
                            "Error with status code " + response.code(), response.code(), errorBody, response));
                    return;
                } catch (IOException e) {
                    // A read failure after a response still completes the future rather than
                    // leaving it pending.
                    future.completeExceptionally(
                            new ExtendClientException("Network error executing HTTP request", e));
                    return;
                }
            }

            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // Completing here keeps the future from staying pending when the request never got
                // a response.
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        return future;
    }

    /**
     * Delete a processor run by ID
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ProcessorRunDeleteResponse>> delete(
            String id) {
        // The empty request means no workspace header is sent with the delete.
        return delete(id, ProcessorRunDeleteRequest.builder().build(), null);
    }

    /**
     * Delete a processor run by ID
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ProcessorRunDeleteResponse>> delete(
            String id, RequestOptions requestOptions) {
        return delete(id, ProcessorRunDeleteRequest.builder().build(), requestOptions);
    }

    /**
     * Delete a processor run by ID
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ProcessorRunDeleteResponse>> delete(
            String id, ProcessorRunDeleteRequest request) {
        // Null options: shared client, default headers, no extra query parameters.
        return delete(id, request, null);
    }

    /**
     * Delete a processor run by ID
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ProcessorRunDeleteResponse>> delete(
            String id, ProcessorRunDeleteRequest request, RequestOptions requestOptions) {
        // Encodes id as a single segment, the same way get does. Only the HTTP method differs.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("processor_runs")
                .addPathSegment(id);
        // Extra option parameters are appended to the delete URL just as they are for get.
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // DELETE is sent without a body. OkHttp permits a null body for this method.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("DELETE", null)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Accept", "application/json");
        // Workspace header only when the request carries one.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            // Timeout-specific client only when the options set a timeout.
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // Completes with ProcessorRunDeleteResponse. A 2xx with no body is parsed from {} into
        // that type.
        CompletableFuture<ExtendClientBaseHttpResponse<ProcessorRunDeleteResponse>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ProcessorRunDeleteResponse.class), response));
                        return;
                    }
                    try {
                        // Same mapping as the other methods. For example, a 404 here gives
                        // NotFoundError and a 422 gives UnprocessableEntityError.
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
                    // Unlisted codes and unparseable typed bodies end in the generic
                    // ExtendClientApiException.
                    Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
                    future.completeExceptionally(new ExtendClientApiException(
                            "Error with status code " + response.code(), response.code(), errorBody, response));
                    return;
                } catch (IOException e) {
                    // Reported with the same message as a connection failure, so the cause has to
                    // be inspected to tell them apart.
                    future.completeExceptionally(
                            new ExtendClientException("Network error executing HTTP request", e));
                    return;
                }
            }

            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // No response arrived, so the caller cannot tell from this alone whether the
                // delete took effect.
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        return future;
    }

    /**
     * Cancel a processor run by ID
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ProcessorRunCancelResponse>> cancel(
            String id) {
        // Empty request with no workspace header, and null options.
        return cancel(id, ProcessorRunCancelRequest.builder().build(), null);
    }

    /**
     * Cancel a processor run by ID
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ProcessorRunCancelResponse>> cancel(
            String id, RequestOptions requestOptions) {
        return cancel(id, ProcessorRunCancelRequest.builder().build(), requestOptions);
    }

    /**
     * Cancel a processor run by ID
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ProcessorRunCancelResponse>> cancel(
            String id, ProcessorRunCancelRequest request) {
        // Null options: shared client, no extra query parameters.
        return cancel(id, request, null);
    }

    /**
     * Cancel a processor run by ID
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ProcessorRunCancelResponse>> cancel(
            String id, ProcessorRunCancelRequest request, RequestOptions requestOptions) {
        // Builds processor_runs/{id}/cancel: the id is encoded as one segment, then the fixed
        // cancel segment is appended.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("processor_runs")
                .addPathSegment(id)
                .addPathSegments("cancel");
        // Option query parameters are appended after the full cancel path.
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // Unlike get and delete, cancel posts the serialized request as a JSON body. As in create,
        // a serialization failure is thrown from the method itself rather than through the future.
        RequestBody body;
        try {
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // POST with both Content-Type and Accept set to JSON, after the default headers.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("POST", body)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json");
        // The workspace id is added as a header here, separately from whatever the body
        // serialization writes.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            // Timeout-specific client only when the options set a timeout.
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // Completes with ProcessorRunCancelResponse under the same status rules as the other
        // calls.
        CompletableFuture<ExtendClientBaseHttpResponse<ProcessorRunCancelResponse>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    // A cancel response without a body is parsed from {}.
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ProcessorRunCancelResponse.class), response));
                        return;
                    }
                    try {
                        // Identical mapping to list, create, get and delete.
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
                    // For example, a 409 on cancel reaches this generic exception with code 409,
                    // because the switch has no case for it.
                    Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
                    future.completeExceptionally(new ExtendClientApiException(
                            "Error with status code " + response.code(), response.code(), errorBody, response));
                    return;
                } catch (IOException e) {
                    // A body-read failure after the server answered still completes the future
                    // exceptionally here.
                    future.completeExceptionally(
                            new ExtendClientException("Network error executing HTTP request", e));
                    return;
                }
            }

            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // No response was received, so the only failure information kept is the cause.
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        return future;
    }
}
