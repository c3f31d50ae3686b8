/*
 * Turns each workflow-run operation (list, create, retrieve, update, delete, cancel and batch
 * create) into one blocking OkHttp call against the base URL held in the shared ClientOptions,
 * then maps the reply to a typed result or an exception. Every full overload follows the same
 * order: build the URL and append caller query parameters, serialize a JSON body for the POST
 * operations, assemble headers, pick the shared or per-call timeout client, execute, and decode.
 * The shorter overloads only supply an empty request from its builder or a null RequestOptions and
 * delegate. Recognised error codes become specific error classes, other failures become
 * ExtendClientApiException, and I/O failures become ExtendClientException.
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

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Raw form of WorkflowRunsClient: each call blocks until the response and returns the parsed body
 * with its status and headers, or throws the matching API error.
 */
public class RawWorkflowRunsClient {
    /**
     * Source of the base URL, base header map, shared HTTP client and timeout-specific clients;
     * every method reads it and none changes it, and subclasses can reach it because it is
     * protected.
     */
    protected final ClientOptions clientOptions;

    /**
     * Stores the options with no null check, so a null argument only fails later, with a
     * NullPointerException when the first request calls environment().
     */
    public RawWorkflowRunsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
    }

    /**
     * Lists with an empty request, so every optional filter is absent and only the bare
     * workflow_runs path goes out, with the default headers and shared client.
     */
    public ExtendClientBaseHttpResponse<WorkflowRunsListResponse> list() {
        return list(WorkflowRunsListRequest.builder().build(), null);
    }

    /**
     * The same unfiltered list, but with per-call options such as extra query parameters, extra
     * headers or a timeout.
     */
    public ExtendClientBaseHttpResponse<WorkflowRunsListResponse> list(
            RequestOptions requestOptions) {
        return list(WorkflowRunsListRequest.builder().build(), requestOptions);
    }

    /**
     * Passes null options, which the full overload reads as no extra query parameters and the
     * shared HTTP client.
     */
    public ExtendClientBaseHttpResponse<WorkflowRunsListResponse> list(
            WorkflowRunsListRequest request) {
        return list(request, null);
    }

    /**
     * Builds a GET on workflow_runs, adds each present filter as a query parameter, and decodes a
     * WorkflowRunsListResponse. No filter value is checked here, so range and format rules are
     * left to the server.
     */
    public ExtendClientBaseHttpResponse<WorkflowRunsListResponse> list(
            WorkflowRunsListRequest request, RequestOptions requestOptions) {
        // HttpUrl.parse returns null for text it cannot parse, so an invalid environment URL shows
        // up as a NullPointerException at newBuilder and not as an API error. addPathSegments
        // appends after any path the base already has: a base whose path is /v1 yields
        // /v1/workflow_runs.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("workflow_runs");
        // Filters are written only when present, in this fixed order, each converted with toString
        // so an enum or number is sent in its string form; addQueryParameter percent-encodes the
        // value, so characters such as spaces or ampersands cannot split it into extra parameters.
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
        // The page token and page size are passed through as given, with no bound on the size
        // checked on this side.
        if (request.getNextPageToken().isPresent()) {
            httpUrl.addQueryParameter("nextPageToken", request.getNextPageToken().get().toString());
        }
        if (request.getMaxPageSize().isPresent()) {
            httpUrl.addQueryParameter("maxPageSize", request.getMaxPageSize().get().toString());
        }
        // Caller query parameters come after the request's filters, and addQueryParameter appends
        // rather than replaces, so a status set both in the request and here goes out twice, as
        // status=A&status=B, and the server decides which one counts.
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // clientOptions.headers(requestOptions) supplies the base header map; addHeader then
        // appends Accept, so if that map already holds an Accept entry the request carries both
        // values.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("GET", null)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Accept", "application/json");
        // The workspace id travels as a header, not a query parameter, and is added only when
        // present; otherwise the request carries such a header only if the base header map
        // supplies one.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        // httpClientWithTimeout is called only when the options carry a timeout; options without
        // one, or null options, keep the shared client and its settings.
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // execute blocks the calling thread until the response arrives; try-with-resources closes
        // the response on every path, including the throws below, which releases the connection.
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            // string() reads the whole body into memory and can be read only once, which is why
            // the text is held in a local reused by every parse below; a missing body is treated
            // as the JSON text {}.
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            // isSuccessful covers codes 200 to 299. A success body that does not fit
            // WorkflowRunsListResponse raises Jackson's JsonProcessingException, which is an
            // IOException, so it escapes to the outer catch and is reported as
            // ExtendClientException, not as an API error.
            if (response.isSuccessful()) {
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, WorkflowRunsListResponse.class), response);
            }
            try {
                // Each listed code throws its own error type carrying the decoded body and the
                // response: 402, 403 and 422 decode into ApiError, the rest into a plain Object,
                // which Jackson gives as a Map for a JSON object. A code outside the list, such as
                // 409 or 503, skips the switch.
                switch (response.code()) {
                    case 400:
                        throw new BadRequestError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
                    case 401:
                        throw new UnauthorizedError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
                    case 402:
                        throw new PaymentRequiredError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ApiError.class), response);
                    case 403:
                        throw new ForbiddenError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ApiError.class), response);
                    case 404:
                        throw new NotFoundError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
                    case 422:
                        throw new UnprocessableEntityError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ApiError.class), response);
                    case 429:
                        throw new TooManyRequestsError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
                    case 500:
                        throw new InternalServerError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
                }
            } catch (JsonProcessingException ignored) {
                // Unparseable error bodies fall through to the generic API exception below
            }
            // Reached for unlisted codes and for listed codes whose body failed to decode; the
            // status is kept both in the message, for example "Error with status code 503", and as
            // its own field next to the parsed body.
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            // Connect failures, timeouts, body read errors and undecodable success bodies all end
            // here, wrapped with the original exception as cause.
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }

    /**
     * Creates a run with default options; the request is required because it becomes the POST
     * body.
     */
    public ExtendClientBaseHttpResponse<WorkflowRun> create(WorkflowRunsCreateRequest request) {
        return create(request, null);
    }

    /**
     * POSTs the serialized request to workflow_runs and decodes the created WorkflowRun. Unlike
     * list, retrieve, update, delete and cancel, this method adds no x-extend-workspace-id header
     * from the request, so such a header can only come from the base header map.
     */
    public ExtendClientBaseHttpResponse<WorkflowRun> create(
            WorkflowRunsCreateRequest request, RequestOptions requestOptions) {
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("workflow_runs");
        // Only caller query parameters go on the URL; the request's own fields travel in the body.
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        RequestBody body;
        try {
            // Serialization runs before any network call, so a request Jackson cannot write fails
            // at once with an unchecked RuntimeException wrapping the cause, and nothing is sent.
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Content-Type and Accept are appended after the base headers, so, as in list, a name
        // already in the base map ends up with two values.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("POST", body)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json");
        Request okhttpRequest = _requestBuilder.build();
        // A per-call timeout swaps in a client built for it; otherwise the shared client is
        // reused.
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            // A 2xx body is decoded into WorkflowRun; a body that does not fit is an IOException
            // from Jackson and is reported by the outer catch as a network error.
            if (response.isSuccessful()) {
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, WorkflowRun.class), response);
            }
            try {
                // Same code-to-error mapping as list; every case throws, so no label falls through
                // to the next.
                switch (response.code()) {
                    case 400:
                        throw new BadRequestError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
                    case 401:
                        throw new UnauthorizedError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
                    case 402:
                        throw new PaymentRequiredError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ApiError.class), response);
                    case 403:
                        throw new ForbiddenError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ApiError.class), response);
                    case 404:
                        throw new NotFoundError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
                    case 422:
                        throw new UnprocessableEntityError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ApiError.class), response);
                    case 429:
                        throw new TooManyRequestsError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
                    case 500:
                        throw new InternalServerError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
                }
            } catch (JsonProcessingException ignored) {
                // Unparseable error bodies fall through to the generic API exception below
            }
            // Covers unlisted status codes and listed ones whose error body would not decode.
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            // Wraps I/O failures, including a success body that failed to decode.
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }

    /**
     * The id is passed through as given; no null or empty check is done here.
     */
    public ExtendClientBaseHttpResponse<WorkflowRun> retrieve(String id) {
        // The empty request leaves the workspace id absent, so this overload adds no workspace
        // header of its own.
        return retrieve(id, WorkflowRunsRetrieveRequest.builder().build(), null);
    }

    /**
     * Same as the id-only form, but applies per-call query parameters, headers or timeout.
     */
    public ExtendClientBaseHttpResponse<WorkflowRun> retrieve(
            String id, RequestOptions requestOptions) {
        return retrieve(id, WorkflowRunsRetrieveRequest.builder().build(), requestOptions);
    }

    /**
     * Keeps the request's workspace id and uses null options, meaning the shared client and no
     * extra query parameters.
     */
    public ExtendClientBaseHttpResponse<WorkflowRun> retrieve(
            String id, WorkflowRunsRetrieveRequest request) {
        return retrieve(id, request, null);
    }

    /**
     * GETs workflow_runs/{id} with no body and decodes one WorkflowRun; the request object
     * contributes only the optional workspace header.
     */
    public ExtendClientBaseHttpResponse<WorkflowRun> retrieve(
            String id, WorkflowRunsRetrieveRequest request, RequestOptions requestOptions) {
        // addPathSegment encodes the id as a single segment, so characters such as / or ? cannot
        // change the path: an id of a/b becomes a%2Fb. A null id throws here, before any request
        // is built.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("workflow_runs")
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
        // The header is added only when a workspace id is present; an absent one leaves the base
        // headers as they are.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // Blocks until the response arrives; the response is closed on every exit from this block.
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            // A 2xx reply is decoded as a single WorkflowRun; decoding errors go to the outer
            // catch as I/O failures.
            if (response.isSuccessful()) {
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, WorkflowRun.class), response);
            }
            try {
                // A 404 becomes NotFoundError with its body decoded as a generic Object; the other
                // codes map as in list.
                switch (response.code()) {
                    case 400:
                        throw new BadRequestError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
                    case 401:
                        throw new UnauthorizedError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
                    case 402:
                        throw new PaymentRequiredError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ApiError.class), response);
                    case 403:
                        throw new ForbiddenError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ApiError.class), response);
                    case 404:
                        throw new NotFoundError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
                    case 422:
                        throw new UnprocessableEntityError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ApiError.class), response);
                    case 429:
                        throw new TooManyRequestsError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
                    case 500:
                        throw new InternalServerError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
                }
            } catch (JsonProcessingException ignored) {
                // Unparseable error bodies fall through to the generic API exception below
            }
            // Any status not thrown above ends as ExtendClientApiException carrying the code and
            // parsed body.
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            // Network and decoding I/O failures are rethrown unchecked with their cause.
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }

    /**
     * Updates with an empty request from its builder, so the body holds whatever Jackson writes
     * for a request with no fields set and no workspace header is added.
     */
    public ExtendClientBaseHttpResponse<WorkflowRun> update(String id) {
        return update(id, WorkflowRunsUpdateRequest.builder().build(), null);
    }

    /**
     * Empty update request with per-call options applied.
     */
    public ExtendClientBaseHttpResponse<WorkflowRun> update(
            String id, RequestOptions requestOptions) {
        return update(id, WorkflowRunsUpdateRequest.builder().build(), requestOptions);
    }

    /**
     * Uses the given request with null options, so the shared client and no extra query
     * parameters.
     */
    public ExtendClientBaseHttpResponse<WorkflowRun> update(
            String id, WorkflowRunsUpdateRequest request) {
        return update(id, request, null);
    }

    /**
     * Sends the update as a POST, not PUT or PATCH, to workflow_runs/{id} with the request
     * serialized as the body, and decodes the returned WorkflowRun.
     */
    public ExtendClientBaseHttpResponse<WorkflowRun> update(
            String id, WorkflowRunsUpdateRequest request, RequestOptions requestOptions) {
        // The id is encoded as one path segment, as in retrieve, so a slash inside it cannot add
        // path levels.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("workflow_runs")
                .addPathSegment(id);
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        RequestBody body;
        // A serialization failure throws a RuntimeException before the URL is used or any
        // connection opens.
        try {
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
        // The workspace header goes after Content-Type and Accept; header order does not change
        // meaning here because the names differ.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        // Timeout handling is the same as in every other method of this class.
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            // 2xx replies decode as WorkflowRun; any other code falls to the error mapping below.
            if (response.isSuccessful()) {
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, WorkflowRun.class), response);
            }
            try {
                // Each case throws its own error type; codes not listed, and bodies that fail to
                // decode, continue to the generic exception.
                switch (response.code()) {
                    case 400:
                        throw new BadRequestError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
                    case 401:
                        throw new UnauthorizedError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
                    case 402:
                        throw new PaymentRequiredError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ApiError.class), response);
                    case 403:
                        throw new ForbiddenError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ApiError.class), response);
                    case 404:
                        throw new NotFoundError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
                    case 422:
                        throw new UnprocessableEntityError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ApiError.class), response);
                    case 429:
                        throw new TooManyRequestsError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
                    case 500:
                        throw new InternalServerError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
                }
            } catch (JsonProcessingException ignored) {
                // Unparseable error bodies fall through to the generic API exception below
            }
            // Parses whatever body text remains, including the {} used when there was no body.
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            // I/O failures during execute, body read or success decoding end up here.
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }

    /**
     * Returns the delete response body, not the deleted WorkflowRun.
     */
    public ExtendClientBaseHttpResponse<WorkflowRunsDeleteResponse> delete(String id) {
        // Uses an empty delete request, so this overload sends no workspace header of its own.
        return delete(id, WorkflowRunsDeleteRequest.builder().build(), null);
    }

    /**
     * Empty delete request with the given per-call options.
     */
    public ExtendClientBaseHttpResponse<WorkflowRunsDeleteResponse> delete(
            String id, RequestOptions requestOptions) {
        return delete(id, WorkflowRunsDeleteRequest.builder().build(), requestOptions);
    }

    /**
     * Uses the given request's workspace id with null options.
     */
    public ExtendClientBaseHttpResponse<WorkflowRunsDeleteResponse> delete(
            String id, WorkflowRunsDeleteRequest request) {
        return delete(id, request, null);
    }

    /**
     * Issues DELETE on workflow_runs/{id} with no body; OkHttp allows a null body for DELETE, and
     * only the workspace id is taken from the request.
     */
    public ExtendClientBaseHttpResponse<WorkflowRunsDeleteResponse> delete(
            String id, WorkflowRunsDeleteRequest request, RequestOptions requestOptions) {
        // Same single-segment id encoding as retrieve and update.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("workflow_runs")
                .addPathSegment(id);
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("DELETE", null)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Accept", "application/json");
        // The workspace header is added only when the request carries an id.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // Closing the response in every case frees the connection even when an error is thrown
        // below.
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            // A 2xx body must fit WorkflowRunsDeleteResponse; an empty body was replaced by {}
            // above and is decoded from that text.
            if (response.isSuccessful()) {
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, WorkflowRunsDeleteResponse.class), response);
            }
            try {
                // Error mapping is identical to the other operations; no status is specific to
                // delete here.
                switch (response.code()) {
                    case 400:
                        throw new BadRequestError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
                    case 401:
                        throw new UnauthorizedError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
                    case 402:
                        throw new PaymentRequiredError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ApiError.class), response);
                    case 403:
                        throw new ForbiddenError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ApiError.class), response);
                    case 404:
                        throw new NotFoundError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
                    case 422:
                        throw new UnprocessableEntityError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ApiError.class), response);
                    case 429:
                        throw new TooManyRequestsError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
                    case 500:
                        throw new InternalServerError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
                }
            } catch (JsonProcessingException ignored) {
                // Unparseable error bodies fall through to the generic API exception below
            }
            // Fallback for unlisted codes and undecodable error bodies.
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            // Wraps network and decoding I/O failures.
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }

    /**
     * Cancels using an empty cancel request and default options.
     */
    public ExtendClientBaseHttpResponse<WorkflowRun> cancel(String id) {
        return cancel(id, WorkflowRunsCancelRequest.builder().build(), null);
    }

    /**
     * Empty cancel request with per-call options.
     */
    public ExtendClientBaseHttpResponse<WorkflowRun> cancel(
            String id, RequestOptions requestOptions) {
        return cancel(id, WorkflowRunsCancelRequest.builder().build(), requestOptions);
    }

    /**
     * Given cancel request with null options.
     */
    public ExtendClientBaseHttpResponse<WorkflowRun> cancel(
            String id, WorkflowRunsCancelRequest request) {
        return cancel(id, request, null);
    }

    /**
     * POSTs the serialized cancel request to workflow_runs/{id}/cancel and decodes the WorkflowRun
     * the server returns, so the caller receives the run as reported after the call.
     */
    public ExtendClientBaseHttpResponse<WorkflowRun> cancel(
            String id, WorkflowRunsCancelRequest request, RequestOptions requestOptions) {
        // The id is encoded as one segment and cancel is appended after it, giving
        // workflow_runs/abc/cancel for id abc; swapping these two calls would build a different
        // path.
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
        RequestBody body;
        try {
            // Even an empty cancel request is serialized and sent as the body, so a Jackson
            // failure stops the call before it reaches the network.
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
        // The workspace header is optional and taken from the cancel request.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        // The per-call timeout client is used only when a timeout is set.
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            // A 2xx reply is decoded as a WorkflowRun, the same type retrieve returns.
            if (response.isSuccessful()) {
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, WorkflowRun.class), response);
            }
            try {
                // Same status mapping as the other methods; every listed case throws.
                switch (response.code()) {
                    case 400:
                        throw new BadRequestError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
                    case 401:
                        throw new UnauthorizedError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
                    case 402:
                        throw new PaymentRequiredError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ApiError.class), response);
                    case 403:
                        throw new ForbiddenError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ApiError.class), response);
                    case 404:
                        throw new NotFoundError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
                    case 422:
                        throw new UnprocessableEntityError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ApiError.class), response);
                    case 429:
                        throw new TooManyRequestsError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
                    case 500:
                        throw new InternalServerError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
                }
            } catch (JsonProcessingException ignored) {
                // Unparseable error bodies fall through to the generic API exception below
            }
            // Reached for unlisted codes and for error bodies that would not decode.
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            // I/O failures, including success bodies Jackson cannot read, are rethrown here.
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }

    /**
     * Creates a batch with default options; the request is required because it is the body.
     */
    public ExtendClientBaseHttpResponse<WorkflowRunsCreateBatchResponse> createBatch(
            WorkflowRunsCreateBatchRequest request) {
        return createBatch(request, null);
    }

    /**
     * POSTs the serialized batch request and decodes a WorkflowRunsCreateBatchResponse. Like
     * create, it adds no workspace header from the request.
     */
    public ExtendClientBaseHttpResponse<WorkflowRunsCreateBatchResponse> createBatch(
            WorkflowRunsCreateBatchRequest request, RequestOptions requestOptions) {
        // addPathSegments splits on '/', so this one string adds two segments, workflow_runs and
        // batch; addPathSegment would instead encode the slash as %2F and produce a single
        // segment.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("workflow_runs/batch");
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        RequestBody body;
        try {
            // Serialization errors surface as a RuntimeException before any request is built.
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // JSON Content-Type and Accept are appended to the base headers, as in create.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("POST", body)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json");
        Request okhttpRequest = _requestBuilder.build();
        // The shared client is replaced only when a per-call timeout is present.
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            // A 2xx reply is decoded into the batch response type, not a WorkflowRun.
            if (response.isSuccessful()) {
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, WorkflowRunsCreateBatchResponse.class), response);
            }
            try {
                // Listed codes throw typed errors; 402, 403 and 422 carry an ApiError body.
                switch (response.code()) {
                    case 400:
                        throw new BadRequestError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
                    case 401:
                        throw new UnauthorizedError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
                    case 402:
                        throw new PaymentRequiredError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ApiError.class), response);
                    case 403:
                        throw new ForbiddenError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ApiError.class), response);
                    case 404:
                        throw new NotFoundError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
                    case 422:
                        throw new UnprocessableEntityError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ApiError.class), response);
                    case 429:
                        throw new TooManyRequestsError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
                    case 500:
                        throw new InternalServerError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
                }
            } catch (JsonProcessingException ignored) {
                // Unparseable error bodies fall through to the generic API exception below
            }
            // Generic fallback carrying the status code and parsed body.
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            // Network and decoding I/O failures are wrapped with their cause.
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }
}
