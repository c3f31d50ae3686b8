/*
 * Issues blocking HTTP calls for processor runs against the base URL from the shared
 * ClientOptions: a filtered and paged list, a create, and a fetch, delete or cancel by ID. Each
 * shorter overload fills in an empty request, null options, or both, and passes them to the
 * full-argument method of the same name, which does all the work. Every full method follows the
 * same sequence. It builds the URL from path segments, request fields and extra query parameters
 * from RequestOptions, then attaches the configured headers plus Accept, and where used the
 * workspace header and a JSON body. It then picks the shared or timeout-specific OkHttp client,
 * executes the call and maps the status. Success bodies become the operation's response type;
 * eight listed error codes become typed errors when their body parses, other failures become
 * ExtendClientApiException, and I/O failures become ExtendClientException.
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

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Raw form of ProcessorRunClient: each call blocks until the response and returns the parsed body
 * with its status and headers, or throws the matching API error.
 */
public class RawProcessorRunClient {
    /**
     * Supplies every request's base URL, default headers and OkHttp clients; it is the only field
     * and is read anew on each call, so nothing else carries over between calls.
     */
    protected final ClientOptions clientOptions;

    public RawProcessorRunClient(ClientOptions clientOptions) {
        // The options are stored as given, with no null check; a null here fails only at the first
        // request, when environment() is called on it.
        this.clientOptions = clientOptions;
    }

    /**
     * List processor runs
     */
    public ExtendClientBaseHttpResponse<ProcessorRunListResponse> list() {
        // With no arguments every filter in the request is empty, so the call is a bare GET on
        // processor_runs with no query string and no workspace header.
        return list(ProcessorRunListRequest.builder().build(), null);
    }

    /**
     * List processor runs
     */
    public ExtendClientBaseHttpResponse<ProcessorRunListResponse> list(
            RequestOptions requestOptions) {
        // Same empty request, but the options can still add query parameters, headers and a
        // per-call timeout.
        return list(ProcessorRunListRequest.builder().build(), requestOptions);
    }

    /**
     * List processor runs
     */
    public ExtendClientBaseHttpResponse<ProcessorRunListResponse> list(
            ProcessorRunListRequest request) {
        // Null options mean the default headers from clientOptions and the shared client with no
        // custom timeout.
        return list(request, null);
    }

    /**
     * List processor runs
     */
    public ExtendClientBaseHttpResponse<ProcessorRunListResponse> list(
            ProcessorRunListRequest request, RequestOptions requestOptions) {
        // The environment URL must parse as an HTTP or HTTPS URL; HttpUrl.parse returns null
        // otherwise, and newBuilder on that null throws NullPointerException before any request
        // exists. addPathSegments splits its text on slashes, so "processor_runs" adds one segment
        // after whatever path the base URL already has.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("processor_runs");
        // Each filter is sent only when present, in this fixed order, with its value rendered by
        // toString; for example a status plus a maxPageSize of 20 gives a query of the form
        // status=<value>&maxPageSize=20.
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
        // The page token and size go in like any other filter, only when set; a numeric size such
        // as 50 is sent as the text "50".
        if (request.getNextPageToken().isPresent()) {
            httpUrl.addQueryParameter("nextPageToken", request.getNextPageToken().get().toString());
        }
        if (request.getMaxPageSize().isPresent()) {
            httpUrl.addQueryParameter("maxPageSize", request.getMaxPageSize().get().toString());
        }
        // Extra parameters from the options follow the filters; addQueryParameter appends rather
        // than replaces, so a key matching a filter, such as status, is sent twice.
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // The body is null because this GET carries none. Headers.of copies the map from
        // clientOptions.headers(requestOptions) and throws if any name or value is null; Accept is
        // then appended with addHeader, so an Accept already in that map is kept alongside it.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("GET", null)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Accept", "application/json");
        // The workspace header is attached only when the request holds an ID; without one nothing
        // is added here, and the default headers map alone decides what is sent.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        // Only a timeout set on the options switches to the client from httpClientWithTimeout;
        // options with query parameters or headers but no timeout keep the shared client.
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // execute blocks the calling thread until the response arrives; try-with-resources closes
        // the Response when the block exits, releasing its connection on success, on a thrown API
        // error and on an I/O failure alike.
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            // The body is read fully into one string because an OkHttp body can be consumed only
            // once and the text may be needed by several parse attempts below. Only a null body
            // falls back to the empty JSON object; an empty body stays an empty string.
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            // isSuccessful covers codes 200 to 299. A success body that fails to deserialize
            // throws JsonProcessingException, which is an IOException, so it reaches the outer
            // catch and surfaces as ExtendClientException. The Response given to the wrapper is
            // closed as soon as this return leaves the try block.
            if (response.isSuccessful()) {
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ProcessorRunListResponse.class), response);
            }
            try {
                // Each body is parsed before its error's constructor runs, so a failed parse
                // throws no typed error and the catch below moves on to the generic exception.
                // Codes 402, 403 and 422 parse into ApiError, the rest into any JSON value; for
                // example a 403 with a plain-text body ends as ExtendClientApiException with code
                // 403.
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
            // Reached for every status without a case, such as 409 or 503, and for listed codes
            // whose body failed to parse. The text passes through ObjectMappers.parseErrorBody,
            // and the result is attached with the code and the Response.
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            // Connection failures, timeouts and body-read errors land here, as does a
            // JsonProcessingException from the success branch, since all are IOException; the
            // cause is kept on the wrapper.
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }

    /**
     * Create a processor run
     */
    public ExtendClientBaseHttpResponse<ProcessorRunCreateResponse> create(
            ProcessorRunCreateRequest request) {
        // Null options: default headers, no extra query parameters and the shared client.
        return create(request, null);
    }

    /**
     * Create a processor run
     */
    public ExtendClientBaseHttpResponse<ProcessorRunCreateResponse> create(
            ProcessorRunCreateRequest request, RequestOptions requestOptions) {
        // The same base URL rule as list applies; creation posts to the collection path itself,
        // with no ID segment.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("processor_runs");
        // The only query parameters are those in the options; every field of the request travels
        // in the body.
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        RequestBody body;
        try {
            // The whole request is serialized to bytes with the shared JSON mapper before any
            // network work. A serialization failure is rethrown as an unchecked RuntimeException
            // wrapping the cause, so it bypasses the IOException handler below and no call is
            // made.
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Only Content-Type and Accept are appended to the default headers; this operation reads
        // no workspace ID from its request into a header.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("POST", body)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json");
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        // As in list, only an options timeout selects a different client.
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // Response handling matches list, with ProcessorRunCreateResponse as the success type.
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            // Any 2xx counts, so a 201 is parsed the same way as a 200.
            if (response.isSuccessful()) {
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ProcessorRunCreateResponse.class), response);
            }
            try {
                // The status mapping and the parse-first rule are the same as in list, so an
                // unparseable body for a listed code still ends as the generic exception.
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
            // Covers codes outside the switch and listed codes whose typed parse failed.
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            // Wraps transport failures and success-body parse failures alike, keeping the cause.
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }

    /**
     * Get a processor run by ID
     */
    public ExtendClientBaseHttpResponse<ProcessorRunGetResponse> get(String id) {
        // The empty request carries no workspace ID, so no workspace header is added.
        return get(id, ProcessorRunGetRequest.builder().build(), null);
    }

    /**
     * Get a processor run by ID
     */
    public ExtendClientBaseHttpResponse<ProcessorRunGetResponse> get(
            String id, RequestOptions requestOptions) {
        // Options may still add query parameters, headers and a timeout.
        return get(id, ProcessorRunGetRequest.builder().build(), requestOptions);
    }

    /**
     * Get a processor run by ID
     */
    public ExtendClientBaseHttpResponse<ProcessorRunGetResponse> get(
            String id, ProcessorRunGetRequest request) {
        // Null options: default headers and the shared client.
        return get(id, request, null);
    }

    /**
     * Get a processor run by ID
     */
    public ExtendClientBaseHttpResponse<ProcessorRunGetResponse> get(
            String id, ProcessorRunGetRequest request, RequestOptions requestOptions) {
        // addPathSegment percent-encodes the id as a single segment, so an id of "a/b" becomes
        // processor_runs/a%2Fb rather than two segments; a null id throws here before any request
        // is built.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("processor_runs")
                .addPathSegment(id);
        // The request object has no query fields, so only the options contribute parameters.
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // A GET with no body; headers follow the same construction as in list.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("GET", null)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Accept", "application/json");
        // The workspace ID, when present, is the only request field sent, and it goes as a header.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // Closed on exit like the other calls, so the connection is released whichever way the
        // block ends.
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            // A 2xx body is parsed into ProcessorRunGetResponse; a parse failure is an IOException
            // and goes to the outer catch.
            if (response.isSuccessful()) {
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ProcessorRunGetResponse.class), response);
            }
            try {
                // A 404 for an unknown id becomes NotFoundError when its body is valid JSON of any
                // shape.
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
            // Statuses such as 409 or 503, and listed codes with unparseable bodies, end here.
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            // The request is not retried here; the failure is wrapped with its cause and rethrown.
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }

    /**
     * Delete a processor run by ID
     */
    public ExtendClientBaseHttpResponse<ProcessorRunDeleteResponse> delete(String id) {
        // The empty request adds no workspace header.
        return delete(id, ProcessorRunDeleteRequest.builder().build(), null);
    }

    /**
     * Delete a processor run by ID
     */
    public ExtendClientBaseHttpResponse<ProcessorRunDeleteResponse> delete(
            String id, RequestOptions requestOptions) {
        // Options may add query parameters, headers and a timeout.
        return delete(id, ProcessorRunDeleteRequest.builder().build(), requestOptions);
    }

    /**
     * Delete a processor run by ID
     */
    public ExtendClientBaseHttpResponse<ProcessorRunDeleteResponse> delete(
            String id, ProcessorRunDeleteRequest request) {
        // Null options: default headers and the shared client.
        return delete(id, request, null);
    }

    /**
     * Delete a processor run by ID
     */
    public ExtendClientBaseHttpResponse<ProcessorRunDeleteResponse> delete(
            String id, ProcessorRunDeleteRequest request, RequestOptions requestOptions) {
        // The same URL as get, with the id encoded as one segment; only the HTTP method below
        // tells the two calls apart.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("processor_runs")
                .addPathSegment(id);
        // Only the options contribute query parameters.
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // OkHttp permits DELETE with a null body, so nothing is serialized for this call.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("DELETE", null)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Accept", "application/json");
        // The workspace ID travels only as a header, exactly as in get.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // Same blocking execution and closing as the other calls.
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            // If a 2xx arrives with an empty body, the string is empty rather than "{}", since the
            // fallback covers only a null body; Jackson rejects empty input, and the outer catch
            // wraps that failure.
            if (response.isSuccessful()) {
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ProcessorRunDeleteResponse.class), response);
            }
            try {
                // The same eight codes map to the same typed errors as in the other operations.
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
            // Reached for unlisted codes and for listed codes whose body did not parse.
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            // Transport failures and success-body parse failures are wrapped with their cause.
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }

    /**
     * Cancel a processor run by ID
     */
    public ExtendClientBaseHttpResponse<ProcessorRunCancelResponse> cancel(String id) {
        // The empty request is still serialized into the POST body below.
        return cancel(id, ProcessorRunCancelRequest.builder().build(), null);
    }

    /**
     * Cancel a processor run by ID
     */
    public ExtendClientBaseHttpResponse<ProcessorRunCancelResponse> cancel(
            String id, RequestOptions requestOptions) {
        // Options may add query parameters, headers and a timeout.
        return cancel(id, ProcessorRunCancelRequest.builder().build(), requestOptions);
    }

    /**
     * Cancel a processor run by ID
     */
    public ExtendClientBaseHttpResponse<ProcessorRunCancelResponse> cancel(
            String id, ProcessorRunCancelRequest request) {
        // Null options: default headers and the shared client.
        return cancel(id, request, null);
    }

    /**
     * Cancel a processor run by ID
     */
    public ExtendClientBaseHttpResponse<ProcessorRunCancelResponse> cancel(
            String id, ProcessorRunCancelRequest request, RequestOptions requestOptions) {
        // Builds processor_runs/{id}/cancel; the id is percent-encoded as one segment and cancel
        // follows as a literal segment.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("processor_runs")
                .addPathSegment(id)
                .addPathSegments("cancel");
        // Extra query parameters come only from the options.
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        RequestBody body;
        try {
            // The request is serialized as the POST body, and a serialization failure becomes an
            // unchecked RuntimeException before any call. Unlike get and delete, this operation
            // both sends a body and reads the workspace header from the same request.
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // OkHttp rejects POST with a null body, so the serialized request is always supplied even
        // when it has no set fields.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("POST", body)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json");
        // The workspace header is appended after Content-Type and Accept, and only when the
        // request holds an ID.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            // As elsewhere, only an options timeout swaps in a different client.
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // Blocks until the response arrives and closes it on every exit path.
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            // A 2xx body is parsed into ProcessorRunCancelResponse; a parse failure is reported
            // through the outer catch.
            if (response.isSuccessful()) {
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ProcessorRunCancelResponse.class), response);
            }
            try {
                // The same status mapping and parse-first rule as the other operations apply here.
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
            // Covers statuses without a case and listed codes whose body failed to parse.
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            // Transport failures and success-body parse failures end here, wrapped with their
            // cause.
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }
}
