/*
 * Sends the list, create and retrieve-by-id calls for evaluation sets and blocks the calling
 * thread until each finishes. Each full overload builds the same URL, headers and client choice as
 * AsyncRawEvaluationSetsClient, but runs the call with execute() and returns or throws directly. A
 * 2xx body is parsed into the typed result and returned together with the Response. Non-2xx
 * statuses are thrown as one of eight typed errors or as ExtendClientApiException, and I/O
 * failures as ExtendClientException. EvaluationSetsClient holds one instance and keeps only body()
 * from each result.
 */
package ai.extend.resources.evaluationsets;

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
import ai.extend.resources.evaluationset.types.EvaluationSetListResponse;
import ai.extend.resources.evaluationsets.requests.EvaluationSetsCreateRequest;
import ai.extend.resources.evaluationsets.requests.EvaluationSetsListRequest;
import ai.extend.resources.evaluationsets.requests.EvaluationSetsRetrieveRequest;
import ai.extend.types.ApiError;
import ai.extend.types.EvaluationSet;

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
 * Raw form of EvaluationSetsClient: each call blocks until the response and returns the parsed body
 * with its status and headers, or throws the matching API error.
 */
public class RawEvaluationSetsClient {
    /**
     * Shared configuration read on every call: base URL, default headers and HTTP clients. The
     * class keeps no other state.
     */
    protected final ClientOptions clientOptions;

    public RawEvaluationSetsClient(ClientOptions clientOptions) {
        // Nothing is checked here; a malformed environment URL fails on the first call.
        this.clientOptions = clientOptions;
    }

    /**
     * List evaluation sets in the workspace.
     */
    public ExtendClientBaseHttpResponse<EvaluationSetListResponse> list() {
        // An empty request sends no filters and no workspace header; null options means default
        // headers and the shared client.
        return list(EvaluationSetsListRequest.builder().build(), null);
    }

    /**
     * List evaluation sets in the workspace.
     */
    public ExtendClientBaseHttpResponse<EvaluationSetListResponse> list(
            RequestOptions requestOptions) {
        // Empty request, but the options still supply headers, extra query parameters and any
        // timeout.
        return list(EvaluationSetsListRequest.builder().build(), requestOptions);
    }

    /**
     * List evaluation sets in the workspace.
     */
    public ExtendClientBaseHttpResponse<EvaluationSetListResponse> list(
            EvaluationSetsListRequest request) {
        // Null options: no extra query parameters and no per-call timeout.
        return list(request, null);
    }

    /**
     * List evaluation sets in the workspace.
     */
    public ExtendClientBaseHttpResponse<EvaluationSetListResponse> list(
            EvaluationSetsListRequest request, RequestOptions requestOptions) {
        // HttpUrl.parse returns null for a string that is not a well-formed http or https URL, so
        // the environment URL must be valid. The collection path is appended after any base path,
        // e.g. /v1 becomes /v1/evaluation_sets.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("evaluation_sets");
        // Filters are added only when present, and each value is sent as its toString() form,
        // percent-encoded by OkHttp.
        if (request.getEntityId().isPresent()) {
            httpUrl.addQueryParameter("entityId", request.getEntityId().get().toString());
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
        // For example, a maxPageSize of 25 adds maxPageSize=25; when it is absent the parameter is
        // left out.
        if (request.getMaxPageSize().isPresent()) {
            httpUrl.addQueryParameter("maxPageSize", request.getMaxPageSize().get().toString());
        }
        // Option parameters are appended after the typed ones, so a key supplied both ways appears
        // twice rather than being overwritten.
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // addHeader appends Accept after the option headers instead of replacing an existing
        // value.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("GET", null)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Accept", "application/json");
        // Sent only when the request carries a workspace id.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        // The shared client is replaced only when the options carry a timeout.
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // execute blocks the calling thread until a response arrives or the call fails.
        // Try-with-resources closes the Response on every exit, including the throws below.
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            // The body can be read once, so its text is kept for both the typed and the fallback
            // parse. A missing body is treated as an empty JSON object.
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            // Codes 200 to 299 count as success. A body that does not parse as
            // EvaluationSetListResponse raises a Jackson IOException, which the outer catch turns
            // into ExtendClientException.
            if (response.isSuccessful()) {
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, EvaluationSetListResponse.class), response);
            }
            try {
                // Only these eight codes get a typed error; e.g. a 409 or 503 skips the switch.
                // Bodies for 402, 403 and 422 are parsed as ApiError, and the rest as untyped
                // JSON.
                switch (response.code()) {
                    case 400:
                        throw new BadRequestError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
                    case 401:
                        throw new UnauthorizedError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
                    case 402:
                        // The constructor argument is parsed before anything is thrown, so a body
                        // that does not fit ApiError leaves the switch through the
                        // JsonProcessingException catch.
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
            // For example, a 503 throws an exception with the message "Error with status code
            // 503", code 503 and the body as parseErrorBody reads it.
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            // Covers connection failures and timeouts from execute, body read failures and
            // success-body parse failures alike.
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }

    /**
     * Create an evaluation set.
     */
    public ExtendClientBaseHttpResponse<EvaluationSet> create(EvaluationSetsCreateRequest request) {
        // Null options: default headers, no extra query parameters and the shared client.
        return create(request, null);
    }

    /**
     * Create an evaluation set.
     */
    public ExtendClientBaseHttpResponse<EvaluationSet> create(
            EvaluationSetsCreateRequest request, RequestOptions requestOptions) {
        // Same collection path as list, but the request's fields go in the JSON body rather than
        // the query string.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("evaluation_sets");
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        RequestBody body;
        try {
            // Serialization happens before any network activity; a failure is rethrown unchecked
            // as a RuntimeException wrapping the cause.
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // A POST with explicit Content-Type and Accept JSON headers appended after the option
        // headers.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("POST", body)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json");
        // Same optional workspace header as list.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // Blocks until the server answers; the Response is closed when the try exits.
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            // Any 2xx, 201 included, must parse as EvaluationSet.
            if (response.isSuccessful()) {
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, EvaluationSet.class), response);
            }
            try {
                // Same status mapping as list, with ApiError bodies for 402, 403 and 422.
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
            // For example, a 409 conflict is thrown here as an ExtendClientApiException carrying
            // code 409.
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            // Transport or read failure, wrapped with the cause.
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }

    /**
     * Retrieve an evaluation set by ID.
     */
    public ExtendClientBaseHttpResponse<EvaluationSet> retrieve(String id) {
        // An empty retrieve request sends only the id segment and no workspace header.
        return retrieve(id, EvaluationSetsRetrieveRequest.builder().build(), null);
    }

    /**
     * Retrieve an evaluation set by ID.
     */
    public ExtendClientBaseHttpResponse<EvaluationSet> retrieve(
            String id, RequestOptions requestOptions) {
        // Empty request, with the caller's options for headers, query parameters and timeout.
        return retrieve(id, EvaluationSetsRetrieveRequest.builder().build(), requestOptions);
    }

    /**
     * Retrieve an evaluation set by ID.
     */
    public ExtendClientBaseHttpResponse<EvaluationSet> retrieve(
            String id, EvaluationSetsRetrieveRequest request) {
        // Null options: defaults throughout.
        return retrieve(id, request, null);
    }

    /**
     * Retrieve an evaluation set by ID.
     */
    public ExtendClientBaseHttpResponse<EvaluationSet> retrieve(
            String id, EvaluationSetsRetrieveRequest request, RequestOptions requestOptions) {
        // The id is encoded as one segment, so a slash in it becomes %2F rather than a new path
        // level; e.g. id es_1 gives evaluation_sets/es_1. A null id fails here.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("evaluation_sets")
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
        // The request object supplies only this optional header; retrieve has no typed query
        // parameters.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // Blocks until the server answers; the Response is closed on every exit.
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            // A 2xx body must parse as EvaluationSet, or the outer catch throws
            // ExtendClientException.
            if (response.isSuccessful()) {
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, EvaluationSet.class), response);
            }
            try {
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
                        // A 404, e.g. for an unknown id, becomes NotFoundError with the body as
                        // untyped JSON, provided the body parses.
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
            // Fallback for unlisted codes and for typed-error bodies that failed to parse.
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            // No usable response was obtained or read; only the cause is kept.
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }
}
