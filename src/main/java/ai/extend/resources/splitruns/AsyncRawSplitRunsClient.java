/*
 * Sends non-blocking HTTP calls for split runs: list, create, retrieve, delete, cancel and batch
 * create. Each full overload builds the URL, headers and optional JSON body on the calling thread,
 * enqueues the call on an OkHttp client and returns a CompletableFuture right away. The callback
 * later completes that future on an OkHttp thread with one of four outcomes. A 2xx body is parsed
 * and wrapped with the response. Listed error statuses become typed errors. Other statuses and
 * error bodies that fail to parse become ExtendClientApiException, and I/O failures become
 * ExtendClientException. The shorter overloads only fill in a request built with no fields set, or
 * null options, and then delegate.
 */
package ai.extend.resources.splitruns;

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
import ai.extend.resources.splitruns.requests.SplitRunsCancelRequest;
import ai.extend.resources.splitruns.requests.SplitRunsCreateBatchRequest;
import ai.extend.resources.splitruns.requests.SplitRunsCreateRequest;
import ai.extend.resources.splitruns.requests.SplitRunsDeleteRequest;
import ai.extend.resources.splitruns.requests.SplitRunsListRequest;
import ai.extend.resources.splitruns.requests.SplitRunsRetrieveRequest;
import ai.extend.resources.splitruns.types.SplitRunsDeleteResponse;
import ai.extend.resources.splitruns.types.SplitRunsListResponse;
import ai.extend.types.ApiError;
import ai.extend.types.BatchRun;
import ai.extend.types.SplitRun;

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
 * Raw form of AsyncSplitRunsClient: each call enqueues an OkHttp request and completes the future
 * with the parsed body, status and headers, or with the matching API error.
 */
public class AsyncRawSplitRunsClient {
    /**
     * Every call reads the base URL, the header source and the HTTP clients from this field. It is
     * assigned once and shared across concurrent calls.
     */
    protected final ClientOptions clientOptions;

    public AsyncRawSplitRunsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
    }

    /**
     * list() sends no filters and no workspace header, and uses the shared client's timeouts.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<SplitRunsListResponse>> list() {
        return list(SplitRunsListRequest.builder().build(), null);
    }

    public CompletableFuture<ExtendClientBaseHttpResponse<SplitRunsListResponse>> list(
            RequestOptions requestOptions) {
        return list(SplitRunsListRequest.builder().build(), requestOptions);
    }

    /**
     * The request object is passed through as given. Which of its fields reach the HTTP call is
     * decided entirely by the raw client.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<SplitRunsListResponse>> list(
            SplitRunsListRequest request) {
        return list(request, null);
    }

    public CompletableFuture<ExtendClientBaseHttpResponse<SplitRunsListResponse>> list(
            SplitRunsListRequest request, RequestOptions requestOptions) {
        // HttpUrl.parse returns null unless the environment URL is a well-formed http or https
        // URL, so that URL must be valid before any call.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("split_runs");
        // Each filter is added only when present, written via toString, and added in the fixed
        // order of these checks. For example, if only status and maxPageSize are set, status comes
        // first in the query string and maxPageSize second.
        if (request.getStatus().isPresent()) {
            httpUrl.addQueryParameter("status", request.getStatus().get().toString());
        }
        if (request.getSplitterId().isPresent()) {
            httpUrl.addQueryParameter("splitterId", request.getSplitterId().get().toString());
        }
        if (request.getBatchId().isPresent()) {
            httpUrl.addQueryParameter("batchId", request.getBatchId().get().toString());
        }
        if (request.getSourceId().isPresent()) {
            httpUrl.addQueryParameter("sourceId", request.getSourceId().get().toString());
        }
        if (request.getSource().isPresent()) {
            httpUrl.addQueryParameter("source", request.getSource().get().toString());
        }
        if (request.getFileNameContains().isPresent()) {
            httpUrl.addQueryParameter("fileNameContains", request.getFileNameContains().get().toString());
        }
        if (request.getSortBy().isPresent()) {
            httpUrl.addQueryParameter("sortBy", request.getSortBy().get().toString());
        }
        if (request.getSortDir().isPresent()) {
            httpUrl.addQueryParameter("sortDir", request.getSortDir().get().toString());
        }
        // The page token is sent as given. HttpUrl percent-encodes characters such as spaces or
        // ampersands, so the token reaches the server unchanged.
        if (request.getNextPageToken().isPresent()) {
            httpUrl.addQueryParameter("nextPageToken", request.getNextPageToken().get().toString());
        }
        if (request.getMaxPageSize().isPresent()) {
            httpUrl.addQueryParameter("maxPageSize", request.getMaxPageSize().get().toString());
        }
        // Option parameters come after the filters, and addQueryParameter appends. A key that is
        // also set as a filter, such as status, is therefore sent twice.
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // Headers.of starts from clientOptions.headers for these options. addHeader then appends
        // Accept and does not replace an existing one.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("GET", null)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Accept", "application/json");
        // The workspace ID is sent only as a header, and the header is left off when the ID is
        // absent.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        // A timeout in the options uses a client from httpClientWithTimeout for this call only.
        // Otherwise the shared client is used.
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // The future is created before enqueue so that the callback can complete it. The caller
        // gets it before any response arrives. Dependent stages attached without an executor may
        // run on the OkHttp thread that completes it.
        CompletableFuture<ExtendClientBaseHttpResponse<SplitRunsListResponse>> future = new CompletableFuture<>();
        // enqueue returns at once. OkHttp then calls either onResponse or onFailure for this call.
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                // try-with-resources closes the body on every path, including the early returns.
                // Closing the body also releases the connection.
                try (ResponseBody responseBody = response.body()) {
                    // A missing body is read as an empty JSON object, so the parsing steps below
                    // still run on it.
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    // isSuccessful means a status from 200 through 299. After complete, return
                    // skips the error mapping, so the future gets only one outcome.
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, SplitRunsListResponse.class), response));
                        return;
                    }
                    try {
                        // Each case completes the future exceptionally and returns at once. Codes
                        // 402, 403 and 422 parse the body as ApiError, and the others parse it as
                        // a plain Object. If a parse fails, JsonProcessingException jumps to the
                        // catch, and the generic exception is used instead.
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
                    // This point is reached for statuses not listed, such as 409 or 502, and for
                    // listed statuses whose body did not parse. The status code goes into both the
                    // message and the exception.
                    Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
                    future.completeExceptionally(new ExtendClientApiException(
                            "Error with status code " + response.code(), response.code(), errorBody, response));
                    return;
                } catch (IOException e) {
                    // This catch covers failures while reading the body. It also covers a success
                    // body that fails to parse as SplitRunsListResponse, since
                    // JsonProcessingException is an IOException.
                    future.completeExceptionally(
                            new ExtendClientException("Network error executing HTTP request", e));
                    return;
                }
            }

            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // Called when no response was received, such as on connection failure, timeout or
                // cancellation. The future then fails with ExtendClientException wrapping the
                // cause.
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        return future;
    }

    /**
     * Passes null options, so no extra query parameters are added and the shared client's timeouts
     * apply.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<SplitRun>> create(
            SplitRunsCreateRequest request) {
        return create(request, null);
    }

    public CompletableFuture<ExtendClientBaseHttpResponse<SplitRun>> create(
            SplitRunsCreateRequest request, RequestOptions requestOptions) {
        // POST to split_runs with no ID segment. The server response, not the request, supplies
        // the new run.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("split_runs");
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // Serialization runs on the caller's thread before enqueue. A failure is wrapped in
        // RuntimeException and thrown from create itself, so it does not reach the returned
        // future.
        RequestBody body;
        try {
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The headers come from clientOptions.headers and the two JSON headers. This method reads
        // no workspace ID from the request into a header.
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
        // Completed later by the callback below, with either a SplitRun or an exception.
        CompletableFuture<ExtendClientBaseHttpResponse<SplitRun>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                // The body is read once into a string. Every branch below parses from that string,
                // so the stream is never read twice.
                try (ResponseBody responseBody = response.body()) {
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    // A 2xx body is parsed as SplitRun. If the parse fails, the IOException catch
                    // below handles it and the future fails with ExtendClientException.
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, SplitRun.class), response));
                        return;
                    }
                    try {
                        // The codes match the list mapping. For example, a 403 with a JSON body
                        // that fits ApiError yields ForbiddenError, and a 403 with a non-JSON body
                        // falls through to ExtendClientApiException.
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
                    // parseErrorBody receives the raw string, which may be the empty object used
                    // when there is no body.
                    Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
                    future.completeExceptionally(new ExtendClientApiException(
                            "Error with status code " + response.code(), response.code(), errorBody, response));
                    return;
                } catch (IOException e) {
                    // This catch covers body read failures and success bodies that cannot be
                    // parsed.
                    future.completeExceptionally(
                            new ExtendClientException("Network error executing HTTP request", e));
                    return;
                }
            }

            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // Any I/O failure before a response exists completes the future exceptionally, so
                // callers waiting on it get the failure and do not hang.
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        return future;
    }

    public CompletableFuture<ExtendClientBaseHttpResponse<SplitRun>> retrieve(String id) {
        // Passes a request built with no fields set and null options, so no workspace header is
        // added and the default timeouts apply.
        return retrieve(id, SplitRunsRetrieveRequest.builder().build(), null);
    }

    public CompletableFuture<ExtendClientBaseHttpResponse<SplitRun>> retrieve(
            String id, RequestOptions requestOptions) {
        return retrieve(id, SplitRunsRetrieveRequest.builder().build(), requestOptions);
    }

    public CompletableFuture<ExtendClientBaseHttpResponse<SplitRun>> retrieve(
            String id, SplitRunsRetrieveRequest request) {
        return retrieve(id, request, null);
    }

    /**
     * This is the full overload that the shorter retrieve variants correspond to. Keep the
     * argument order identical to the raw client's.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<SplitRun>> retrieve(
            String id, SplitRunsRetrieveRequest request, RequestOptions requestOptions) {
        // The id is percent-encoded as one segment. For example, "run 1" becomes
        // split_runs/run%201.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("split_runs")
                .addPathSegment(id);
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // A GET with no body. Only the optional workspace header comes from the request object.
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
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // Completed by the callback with the SplitRun for this id or with an error.
        CompletableFuture<ExtendClientBaseHttpResponse<SplitRun>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    // A 2xx body is parsed into SplitRun and wrapped together with the response,
                    // so callers can read both the status and the headers.
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, SplitRun.class), response));
                        return;
                    }
                    try {
                        // For example, a 404 whose body parses as JSON completes the future with
                        // NotFoundError. An empty 404 body is parsed from the empty object string,
                        // so it also yields NotFoundError.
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
                    // This path covers unlisted statuses and listed ones whose body did not parse.
                    Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
                    future.completeExceptionally(new ExtendClientApiException(
                            "Error with status code " + response.code(), response.code(), errorBody, response));
                    return;
                } catch (IOException e) {
                    // This catch covers read and success-parse failures, reported as
                    // ExtendClientException.
                    future.completeExceptionally(
                            new ExtendClientException("Network error executing HTTP request", e));
                    return;
                }
            }

            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // The OkHttp IOException is kept as the cause.
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        return future;
    }

    public CompletableFuture<ExtendClientBaseHttpResponse<SplitRunsDeleteResponse>> delete(
            String id) {
        // Passes a request built with no fields set and null options.
        return delete(id, SplitRunsDeleteRequest.builder().build(), null);
    }

    public CompletableFuture<ExtendClientBaseHttpResponse<SplitRunsDeleteResponse>> delete(
            String id, RequestOptions requestOptions) {
        return delete(id, SplitRunsDeleteRequest.builder().build(), requestOptions);
    }

    public CompletableFuture<ExtendClientBaseHttpResponse<SplitRunsDeleteResponse>> delete(
            String id, SplitRunsDeleteRequest request) {
        return delete(id, request, null);
    }

    public CompletableFuture<ExtendClientBaseHttpResponse<SplitRunsDeleteResponse>> delete(
            String id, SplitRunsDeleteRequest request, RequestOptions requestOptions) {
        // The URL is the same as the one retrieve builds, so only the DELETE method separates
        // deleting from reading.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("split_runs")
                .addPathSegment(id);
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // OkHttp accepts DELETE with a null body, so no JSON body or Content-Type is sent.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("DELETE", null)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Accept", "application/json");
        // The header is added only when the request carries a workspace ID.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // Completed with the parsed SplitRunsDeleteResponse or with an error.
        CompletableFuture<ExtendClientBaseHttpResponse<SplitRunsDeleteResponse>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    // A 2xx body is parsed into SplitRunsDeleteResponse. An empty body is parsed
                    // from the empty object string.
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, SplitRunsDeleteResponse.class), response));
                        return;
                    }
                    try {
                        // For example, a 429 with a JSON body completes the future with
                        // TooManyRequestsError. Nothing here waits or retries.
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
                    // Statuses not listed and error bodies that fail to parse both arrive here,
                    // with the status code kept on the exception.
                    Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
                    future.completeExceptionally(new ExtendClientApiException(
                            "Error with status code " + response.code(), response.code(), errorBody, response));
                    return;
                } catch (IOException e) {
                    // This catch covers body read failures and delete responses whose body cannot
                    // be parsed.
                    future.completeExceptionally(
                            new ExtendClientException("Network error executing HTTP request", e));
                    return;
                }
            }

            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // Called when no response was received. The future fails with
                // ExtendClientException.
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        return future;
    }

    public CompletableFuture<ExtendClientBaseHttpResponse<SplitRun>> cancel(String id) {
        // Passes a request built with no fields set and null options.
        return cancel(id, SplitRunsCancelRequest.builder().build(), null);
    }

    public CompletableFuture<ExtendClientBaseHttpResponse<SplitRun>> cancel(
            String id, RequestOptions requestOptions) {
        return cancel(id, SplitRunsCancelRequest.builder().build(), requestOptions);
    }

    public CompletableFuture<ExtendClientBaseHttpResponse<SplitRun>> cancel(
            String id, SplitRunsCancelRequest request) {
        return cancel(id, request, null);
    }

    public CompletableFuture<ExtendClientBaseHttpResponse<SplitRun>> cancel(
            String id, SplitRunsCancelRequest request, RequestOptions requestOptions) {
        // The id is percent-encoded as one segment, followed by a literal cancel segment. For
        // example, cancel("x") posts to split_runs/x/cancel.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("split_runs")
                .addPathSegment(id)
                .addPathSegments("cancel");
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // Even a request built with no fields set is serialized and sent as the POST body. A
        // serialization failure throws from cancel on the calling thread and never reaches the
        // future.
        RequestBody body;
        try {
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // A POST with JSON Content-Type and Accept headers. The workspace header below is added
        // only when the ID is present.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("POST", body)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json");
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // Completed with the SplitRun the server returns after the cancel, or with an error.
        CompletableFuture<ExtendClientBaseHttpResponse<SplitRun>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    // A 2xx body is parsed as SplitRun.
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, SplitRun.class), response));
                        return;
                    }
                    try {
                        // For example, a 500 with a JSON body yields InternalServerError, while a
                        // 500 with an HTML page fails the Object parse and falls to
                        // ExtendClientApiException with status 500.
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
                    // Both unlisted statuses and error bodies that fail to parse end here.
                    Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
                    future.completeExceptionally(new ExtendClientApiException(
                            "Error with status code " + response.code(), response.code(), errorBody, response));
                    return;
                } catch (IOException e) {
                    // This catch covers body read and success-parse failures.
                    future.completeExceptionally(
                            new ExtendClientException("Network error executing HTTP request", e));
                    return;
                }
            }

            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // Connection failures and timeouts complete the future with ExtendClientException.
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        return future;
    }

    /**
     * Resolves to a BatchRun describing the whole batch, not to the individual SplitRun results of
     * its inputs.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<BatchRun>> createBatch(
            SplitRunsCreateBatchRequest request) {
        // Passes null options, so the shared client's timeouts apply and no extra query parameters
        // are added.
        return createBatch(request, null);
    }

    public CompletableFuture<ExtendClientBaseHttpResponse<BatchRun>> createBatch(
            SplitRunsCreateBatchRequest request, RequestOptions requestOptions) {
        // addPathSegments splits its argument on slashes, so "split_runs/batch" adds two segments
        // and gives split_runs/batch. With addPathSegment, the slash would be encoded as %2F.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("split_runs/batch");
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // The whole batch request is serialized on the caller's thread. A failure throws
        // RuntimeException from createBatch and does not reach the future.
        RequestBody body;
        try {
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The headers come from clientOptions.headers and the two JSON headers. No workspace
        // header is read from the request here.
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
        // Completed with one BatchRun for the whole batch, or with an error.
        CompletableFuture<ExtendClientBaseHttpResponse<BatchRun>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    // A 2xx body is parsed as BatchRun. If the parse fails, the IOException catch
                    // below fails the future.
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, BatchRun.class), response));
                        return;
                    }
                    try {
                        // The same eight codes are mapped as in the other methods. For example, a
                        // 400 with a JSON body yields BadRequestError, while a 409 skips the
                        // switch.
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
                    // This path covers statuses the switch does not handle and error bodies that
                    // failed to parse.
                    Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
                    future.completeExceptionally(new ExtendClientApiException(
                            "Error with status code " + response.code(), response.code(), errorBody, response));
                    return;
                } catch (IOException e) {
                    // This catch covers failures while reading the body or parsing a success body.
                    future.completeExceptionally(
                            new ExtendClientException("Network error executing HTTP request", e));
                    return;
                }
            }

            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // Called when no response was received. The future fails with
                // ExtendClientException wrapping the OkHttp error.
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        return future;
    }
}
