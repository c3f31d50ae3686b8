/*
 * Sends the workflow-run HTTP calls without blocking: list, create, retrieve, update, delete,
 * cancel and batch create. Each shorter overload supplies an empty request and/or null options and
 * delegates to the full overload. The full overload builds the URL from the configured
 * environment, adds query parameters, headers and a JSON body where the call has one, then
 * enqueues the request on an OkHttp client taken from the shared ClientOptions. The returned
 * CompletableFuture completes later on OkHttp's callback thread. It completes with the parsed body
 * wrapped together with the Response, or exceptionally with a status-specific error, a generic API
 * exception or a network exception. No state is shared between calls apart from the options
 * object, and the calls may be made in any order.
 */
package ai.extend.resources.workflowruns;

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
import ai.extend.resources.workflowruns.requests.WorkflowRunsCancelRequest;
import ai.extend.resources.workflowruns.requests.WorkflowRunsCreateBatchRequest;
import ai.extend.resources.workflowruns.requests.WorkflowRunsCreateRequest;
import ai.extend.resources.workflowruns.requests.WorkflowRunsDeleteRequest;
import ai.extend.resources.workflowruns.requests.WorkflowRunsListRequest;
import ai.extend.resources.workflowruns.requests.WorkflowRunsRetrieveRequest;
import ai.extend.resources.workflowruns.requests.WorkflowRunsUpdateRequest;
import ai.extend.resources.workflowruns.types.WorkflowRunsCreateBatchResponse;
import ai.extend.resources.workflowruns.types.WorkflowRunsDeleteResponse;
import ai.extend.resources.workflowruns.types.WorkflowRunsListResponse;
import ai.extend.types.ApiError;
import ai.extend.types.WorkflowRun;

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
 * Raw form of AsyncWorkflowRunsClient: each call enqueues an OkHttp request and completes the future
 * with the parsed body, status and headers, or with the matching API error.
 */
public class AsyncRawWorkflowRunsClient {
    /**
     * Read afresh by every request-building method for the environment URL, default headers and
     * HTTP client. The constructor stores it without a null check, so a null here only surfaces
     * when the first call dereferences it.
     */
    protected final ClientOptions clientOptions;

    /**
     * Stores the options only; no request is built or sent until one of the methods is called.
     */
    public AsyncRawWorkflowRunsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
    }

    /**
     * Delegates with a freshly built request that has no fields set and with null options, so the
     * full overload takes its shared-client branch and adds no extra query parameters.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<WorkflowRunsListResponse>> list() {
        return list(WorkflowRunsListRequest.builder().build(), null);
    }

    /**
     * Same as the no-argument form, but lets the caller pass per-call options such as extra query
     * parameters or a timeout without building a request.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<WorkflowRunsListResponse>> list(
            RequestOptions requestOptions) {
        return list(WorkflowRunsListRequest.builder().build(), requestOptions);
    }

    /**
     * Passes null options, which every full overload treats as no extra query parameters and the
     * shared client. The null also reaches clientOptions.headers, which decides how to handle it.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<WorkflowRunsListResponse>> list(
            WorkflowRunsListRequest request) {
        return list(request, null);
    }

    /**
     * Builds a GET on workflow_runs whose query string carries only the filters present in the
     * request, sends it asynchronously and returns a future at once. The request must be non-null,
     * because its getters are called on the caller's thread before anything is sent.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<WorkflowRunsListResponse>> list(
            WorkflowRunsListRequest request, RequestOptions requestOptions) {
        // HttpUrl.parse returns null for a string that is not a well-formed http or https URL;
        // newBuilder then throws a NullPointerException here, synchronously, instead of failing
        // the future. addPathSegments appends to any path the base URL already has, so a base path
        // of /v1 becomes /v1/workflow_runs.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("workflow_runs");
        // Each filter is added only when its Optional is present, and its value is sent through
        // toString, so the string form of the value type is exactly what the server receives,
        // percent-encoded by OkHttp. The fixed order of these checks also fixes the order of
        // parameters in the query string.
        if (request.getStatus().isPresent()) {
            httpUrl.addQueryParameter("status", request.getStatus().get().toString());
        }
        if (request.getWorkflowId().isPresent()) {
            httpUrl.addQueryParameter("workflowId", request.getWorkflowId().get().toString());
        }
        if (request.getBatchId().isPresent()) {
            httpUrl.addQueryParameter("batchId", request.getBatchId().get().toString());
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
        if (request.getNextPageToken().isPresent()) {
            httpUrl.addQueryParameter("nextPageToken", request.getNextPageToken().get().toString());
        }
        // Worked example: a request with only status set and maxPageSize 50 yields a query of
        // status=<status text>&maxPageSize=50, with no nextPageToken parameter. This method issues
        // exactly one request per call and does not follow further pages by itself.
        if (request.getMaxPageSize().isPresent()) {
            httpUrl.addQueryParameter("maxPageSize", request.getMaxPageSize().get().toString());
        }
        // Extra query parameters from the options are appended after the request's own filters.
        // addQueryParameter adds rather than replaces, so a key that is also set on the request,
        // such as status, is sent twice.
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // Default headers from the options come first. Accept is then appended with addHeader,
        // which adds a second value instead of overwriting if the defaults already contain an
        // Accept header.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("GET", null)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Accept", "application/json");
        // The workspace header is sent only when the request carries one. Like Accept, it is
        // appended, so a default header with the same name would be sent alongside it.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        // The shared client is used unless the options carry a timeout; in that case the client
        // from httpClientWithTimeout serves this one call. Null options always take the shared
        // client, because the null check short-circuits before getTimeout.
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // Created before enqueueing and captured by the callback, which is the only code that
        // completes it. The method returns it immediately, so no result or HTTP error reaches the
        // caller synchronously. The future is not linked back to the OkHttp Call, so cancelling
        // the future leaves the request running.
        CompletableFuture<ExtendClientBaseHttpResponse<WorkflowRunsListResponse>> future = new CompletableFuture<>();
        // enqueue hands the call to OkHttp's dispatcher, so onResponse and onFailure run on a
        // dispatcher thread. Stages attached to the future with non-async methods before it
        // completes also run on that thread.
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                // try-with-resources closes the body after it is read into a string, on every path
                // including the early returns. The Response stored in the result therefore no
                // longer has a readable body, and the string is the only copy of the payload.
                try (ResponseBody responseBody = response.body()) {
                    // When OkHttp reports no body object, {} stands in so that parsing still has
                    // an object to read. For the Object-typed errors below, this becomes an empty
                    // map.
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    // isSuccessful is true only for status codes 200 through 299, so a 3xx that
                    // OkHttp did not follow goes down the error path.
                    if (response.isSuccessful()) {
                        // If the success body does not fit the list response type, readValue
                        // throws a JsonProcessingException. That exception is an IOException, so
                        // it is caught below and reported as a network error rather than as an API
                        // error.
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, WorkflowRunsListResponse.class), response));
                        return;
                    }
                    try {
                        // Eight statuses get their own error type. 400, 401, 404, 429 and 500
                        // parse the body as untyped JSON, while 402, 403 and 422 parse it as
                        // ApiError. Any other code, for example 409 or 503, leaves the switch
                        // without returning and reaches the generic exception below.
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
                    // Reached for unmapped codes and for mapped codes whose body could not be
                    // parsed into the expected type. For a 503 the message reads "Error with
                    // status code 503", and the code, the helper-parsed body and the Response all
                    // go on the exception.
                    Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
                    future.completeExceptionally(new ExtendClientApiException(
                            "Error with status code " + response.code(), response.code(), errorBody, response));
                    return;
                } catch (IOException e) {
                    // Catches failures while reading the body string and any parse exception from
                    // the success branch. In both cases the future fails with
                    // ExtendClientException, and the raw body text is not passed along.
                    future.completeExceptionally(
                            new ExtendClientException("Network error executing HTTP request", e));
                    return;
                }
            }

            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // A timeout on the chosen client arrives here as an IOException and becomes the
                // same network-error exception as a dropped connection.
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        // join on this future wraps failures in CompletionException and get wraps them in
        // ExecutionException, so callers unwrap the cause to reach the typed error.
        return future;
    }

    /**
     * Unlike list, retrieve, update, delete and cancel, create has no overload without a request,
     * so a request is always required.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<WorkflowRun>> create(
            WorkflowRunsCreateRequest request) {
        // Null options mean no extra query parameters and the shared client; the request itself
        // becomes the whole JSON body.
        return create(request, null);
    }

    /**
     * Posts the request as JSON to workflow_runs and resolves to the parsed WorkflowRun. No
     * request field is placed into the query string or headers here, and this method adds no
     * workspace header.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<WorkflowRun>> create(
            WorkflowRunsCreateRequest request, RequestOptions requestOptions) {
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("workflow_runs");
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // Serialization runs on the caller's thread before anything is enqueued. Jackson writes
        // the whole request object to bytes, which RequestBody wraps with the JSON media type.
        RequestBody body;
        try {
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            // A serialization failure is rethrown wrapped in RuntimeException, so it escapes this
            // method directly instead of failing the returned future. Callers that handle only
            // future exceptions will not see it there.
            throw new RuntimeException(e);
        }
        // POST carries the serialized body; Content-Type is also stated explicitly and matches the
        // media type given to the body.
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
        // Typed to WorkflowRun because the success branch below parses the body as a single
        // WorkflowRun.
        CompletableFuture<ExtendClientBaseHttpResponse<WorkflowRun>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    // A 2xx body that does not fit WorkflowRun fails the future through the
                    // IOException catch, not through an API error type.
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, WorkflowRun.class), response));
                        return;
                    }
                    try {
                        // Uses the same status mapping as list. Each case completes the future and
                        // returns, so the generic fallback runs only when no case matched or a
                        // case's parse threw.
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
                    // parseErrorBody is used only on this path, after typed parsing failed or was
                    // skipped, so the generic exception still carries a body built from the text.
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
        // Returned before the call has necessarily reached the network; every outcome arrives only
        // through this future.
        return future;
    }

    /**
     * The id goes to the raw client as given; no null or empty check happens at this layer.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<WorkflowRun>> retrieve(String id) {
        // Both the request and the options take defaults; the workspace header is added only if
        // the freshly built request reports one present.
        return retrieve(id, WorkflowRunsRetrieveRequest.builder().build(), null);
    }

    public CompletableFuture<ExtendClientBaseHttpResponse<WorkflowRun>> retrieve(
            String id, RequestOptions requestOptions) {
        return retrieve(id, WorkflowRunsRetrieveRequest.builder().build(), requestOptions);
    }

    public CompletableFuture<ExtendClientBaseHttpResponse<WorkflowRun>> retrieve(
            String id, WorkflowRunsRetrieveRequest request) {
        return retrieve(id, request, null);
    }

    /**
     * Fetches one run by id with a GET on workflow_runs/{id}. Only the workspace id is taken from
     * the request object, and it is sent as a header.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<WorkflowRun>> retrieve(
            String id, WorkflowRunsRetrieveRequest request, RequestOptions requestOptions) {
        // addPathSegment encodes the id as a single segment, so a '/' or '?' inside it is
        // percent-encoded instead of changing the path. An id of a/b becomes workflow_runs/a%2Fb.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("workflow_runs")
                .addPathSegment(id);
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // GET takes a null body, which OkHttp requires for that method; only Accept is added on
        // top of the default headers.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("GET", null)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Accept", "application/json");
        // Appended only when present; without it, no such header is sent unless the defaults
        // contain one.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        CompletableFuture<ExtendClientBaseHttpResponse<WorkflowRun>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    // Parsed into WorkflowRun, the same target type used by create, update and
                    // cancel.
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, WorkflowRun.class), response));
                        return;
                    }
                    try {
                        // A 404 keeps its body as untyped JSON in NotFoundError. If that body is
                        // not valid JSON, the generic exception is used instead.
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
                    // Also reached when, for example, a 403 body is not a valid ApiError. Callers
                    // that match only on ForbiddenError can therefore miss a 403.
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
     * Even with the empty request, a JSON body is sent, because the full overload serializes its
     * request on every call.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<WorkflowRun>> update(String id) {
        return update(id, WorkflowRunsUpdateRequest.builder().build(), null);
    }

    public CompletableFuture<ExtendClientBaseHttpResponse<WorkflowRun>> update(
            String id, RequestOptions requestOptions) {
        return update(id, WorkflowRunsUpdateRequest.builder().build(), requestOptions);
    }

    public CompletableFuture<ExtendClientBaseHttpResponse<WorkflowRun>> update(
            String id, WorkflowRunsUpdateRequest request) {
        return update(id, request, null);
    }

    /**
     * Sends the request as a JSON body with POST to workflow_runs/{id}, adds the workspace header
     * when present, and resolves to the WorkflowRun in the response.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<WorkflowRun>> update(
            String id, WorkflowRunsUpdateRequest request, RequestOptions requestOptions) {
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("workflow_runs")
                .addPathSegment(id);
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // Built before the HTTP request, so a serialization failure stops the call before a client
        // is chosen or anything is enqueued.
        RequestBody body;
        try {
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The verb is POST with the serialized body, and Content-Type and Accept are appended
        // after the default headers.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("POST", body)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json");
        // Read from the same request object that was just serialized; this step affects only the
        // headers, not the body already built.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        CompletableFuture<ExtendClientBaseHttpResponse<WorkflowRun>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    // A successful update is parsed into a WorkflowRun, and a parse failure takes
                    // the network-error path.
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, WorkflowRun.class), response));
                        return;
                    }
                    try {
                        // 402, 403 and 422 carry an ApiError, while the other five mapped codes
                        // keep the raw JSON structure as Object. Code handling these errors
                        // therefore reads a different body shape depending on the status.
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
                    // Unmapped statuses from an update end here with the numeric code carried on
                    // the exception.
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
     * Resolves to the delete response body, not to a WorkflowRun.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<WorkflowRunsDeleteResponse>> delete(
            String id) {
        // The default request contributes at most a workspace header, and DELETE carries no body.
        return delete(id, WorkflowRunsDeleteRequest.builder().build(), null);
    }

    public CompletableFuture<ExtendClientBaseHttpResponse<WorkflowRunsDeleteResponse>> delete(
            String id, RequestOptions requestOptions) {
        return delete(id, WorkflowRunsDeleteRequest.builder().build(), requestOptions);
    }

    public CompletableFuture<ExtendClientBaseHttpResponse<WorkflowRunsDeleteResponse>> delete(
            String id, WorkflowRunsDeleteRequest request) {
        return delete(id, request, null);
    }

    /**
     * Issues DELETE on workflow_runs/{id} and resolves to a WorkflowRunsDeleteResponse; the
     * request object contributes only the optional workspace header.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<WorkflowRunsDeleteResponse>> delete(
            String id, WorkflowRunsDeleteRequest request, RequestOptions requestOptions) {
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("workflow_runs")
                .addPathSegment(id);
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // OkHttp accepts DELETE with a null body. Unlike update, nothing is serialized, so this
        // method cannot throw a serialization exception.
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
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        CompletableFuture<ExtendClientBaseHttpResponse<WorkflowRunsDeleteResponse>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    // The {} fallback applies only when OkHttp reports no body object. An empty
                    // body string is still passed to readValue, which rejects empty input, so a
                    // bodiless 2xx takes the IOException path.
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, WorkflowRunsDeleteResponse.class), response));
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
                    // Any non-2xx delete outcome that no case handled ends here, so the future
                    // never completes normally for an error status.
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
     * Cancels with an empty request and default options; the full overload still posts a JSON
     * body.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<WorkflowRun>> cancel(String id) {
        return cancel(id, WorkflowRunsCancelRequest.builder().build(), null);
    }

    public CompletableFuture<ExtendClientBaseHttpResponse<WorkflowRun>> cancel(
            String id, RequestOptions requestOptions) {
        return cancel(id, WorkflowRunsCancelRequest.builder().build(), requestOptions);
    }

    public CompletableFuture<ExtendClientBaseHttpResponse<WorkflowRun>> cancel(
            String id, WorkflowRunsCancelRequest request) {
        return cancel(id, request, null);
    }

    /**
     * Posts to workflow_runs/{id}/cancel with the request as JSON and resolves to the WorkflowRun
     * parsed from the response.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<WorkflowRun>> cancel(
            String id, WorkflowRunsCancelRequest request, RequestOptions requestOptions) {
        // The encoded id is placed before the literal cancel segment, so the path reads
        // workflow_runs/<id>/cancel; an id of run1 gives workflow_runs/run1/cancel.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("workflow_runs")
                .addPathSegment(id)
                .addPathSegments("cancel");
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // The cancel request is serialized in full even when built empty, and a failure here
        // throws before the call is enqueued.
        RequestBody body;
        try {
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Same header layout as update: defaults first, then Content-Type and Accept appended.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("POST", body)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json");
        // The workspace header is added only when the request carries one, after the body has been
        // built.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        CompletableFuture<ExtendClientBaseHttpResponse<WorkflowRun>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    // A successful cancel resolves to the run parsed from the response body, using
                    // the same type as retrieve.
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, WorkflowRun.class), response));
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
                    // Statuses outside the eight mapped codes, or mapped codes with unparseable
                    // bodies, fail the future with the generic API exception.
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
                // Transport failures during a cancel reach the caller only as an
                // ExtendClientException on the future, never as a thrown exception.
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        return future;
    }

    /**
     * Resolves to the batch response body as a whole; the runs it may describe are not unwrapped
     * here.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<WorkflowRunsCreateBatchResponse>> createBatch(
            WorkflowRunsCreateBatchRequest request) {
        // Null options mean no extra query parameters and the shared client.
        return createBatch(request, null);
    }

    /**
     * Posts the whole batch request as JSON to workflow_runs/batch and resolves to the parsed
     * batch response.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<WorkflowRunsCreateBatchResponse>> createBatch(
            WorkflowRunsCreateBatchRequest request, RequestOptions requestOptions) {
        // addPathSegments splits on '/', so workflow_runs/batch becomes two segments and the slash
        // stays literal, unlike the encoded id segments of retrieve or cancel.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("workflow_runs/batch");
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // Serialized on the caller's thread; a large batch is fully converted to bytes before the
        // call is enqueued.
        RequestBody body;
        try {
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Content-Type and Accept are appended after the default headers, as in create.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("POST", body)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json");
        // As in create, no workspace header is added; only the default headers, Content-Type and
        // Accept go out.
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        CompletableFuture<ExtendClientBaseHttpResponse<WorkflowRunsCreateBatchResponse>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    // The parse target here is the batch response type, not WorkflowRun, so a body
                    // shaped like a single run may not parse and would take the IOException path.
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, WorkflowRunsCreateBatchResponse.class), response));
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
                    // Falls back to the generic exception with the raw status code for any
                    // unmapped batch failure.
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
                // Connection failures and client timeouts fail the future here with the original
                // IOException as the cause.
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        // All outcomes of the batch call, success or failure, reach the caller only through this
        // future.
        return future;
    }
}
