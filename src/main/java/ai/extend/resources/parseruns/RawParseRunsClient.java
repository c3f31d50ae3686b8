/*
 * Wraps the parse-run HTTP endpoints (list, create, retrieve, delete, cancel and batch create) as
 * blocking calls over OkHttp. Each public operation has short overloads that fill in an empty
 * request object and/or null options, then delegate to one full method. The full method builds the
 * URL under the environment base, adds headers, picks an HTTP client and executes the call
 * synchronously. It then turns the response into either a typed body wrapped with the raw
 * response, a status-specific error, or a generic API exception. The only state is the shared
 * client options, which every call reads and none changes.
 */
package ai.extend.resources.parseruns;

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
import ai.extend.resources.parseruns.requests.ParseRunsCancelRequest;
import ai.extend.resources.parseruns.requests.ParseRunsCreateBatchRequest;
import ai.extend.resources.parseruns.requests.ParseRunsCreateRequest;
import ai.extend.resources.parseruns.requests.ParseRunsDeleteRequest;
import ai.extend.resources.parseruns.requests.ParseRunsListRequest;
import ai.extend.resources.parseruns.requests.ParseRunsRetrieveRequest;
import ai.extend.resources.parseruns.types.ParseRunsDeleteResponse;
import ai.extend.resources.parseruns.types.ParseRunsListResponse;
import ai.extend.types.ApiError;
import ai.extend.types.BatchRun;
import ai.extend.types.ParseRun;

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
 * Raw form of ParseRunsClient: each call blocks until the response and returns the parsed body
 * with its status and headers, or throws the matching API error.
 */
public class RawParseRunsClient {
    /**
     * Source of the base URL, the default headers and the HTTP clients for every call; it is read
     * fresh on each request, so changes visible through it affect later calls.
     */
    protected final ClientOptions clientOptions;

    /**
     * Holds the options as given; no request is made until one of the operation methods runs.
     */
    public RawParseRunsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
    }

    /**
     * <p>Gets a list of multiple parse runs</p>
     */
    public ExtendClientBaseHttpResponse<ParseRunsListResponse> list() {
        // Builds an empty list request, so no filter or paging query parameters are sent, and
        // passes null options so only client defaults apply.
        return list(ParseRunsListRequest.builder().build(), null);
    }

    /**
     * <p>Gets a list of multiple parse runs</p>
     */
    public ExtendClientBaseHttpResponse<ParseRunsListResponse> list(RequestOptions requestOptions) {
        // Same as the no-argument form, but the options may add query parameters, headers or a
        // timeout.
        return list(ParseRunsListRequest.builder().build(), requestOptions);
    }

    /**
     * <p>Gets a list of multiple parse runs</p>
     */
    public ExtendClientBaseHttpResponse<ParseRunsListResponse> list(ParseRunsListRequest request) {
        // Null options here means the default HTTP client and headers from the client options
        // alone.
        return list(request, null);
    }

    /**
     * <p>Gets a list of multiple parse runs</p>
     */
    public ExtendClientBaseHttpResponse<ParseRunsListResponse> list(
            ParseRunsListRequest request, RequestOptions requestOptions) {
        // HttpUrl.parse returns null for a string that is not an absolute http or https URL, so
        // the environment URL must be one for newBuilder to be reachable; the path segment is
        // appended after any path the base URL already has.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("parse_runs");
        // Each filter becomes a query parameter only when present, in the fixed order of these
        // checks, using the value's toString; for example status set plus maxPageSize 10 yields
        // parse_runs?status=...&maxPageSize=10 with nothing else.
        if (request.getStatus().isPresent()) {
            httpUrl.addQueryParameter("status", request.getStatus().get().toString());
        }
        if (request.getBatchId().isPresent()) {
            httpUrl.addQueryParameter("batchId", request.getBatchId().get().toString());
        }
        if (request.getSource().isPresent()) {
            httpUrl.addQueryParameter("source", request.getSource().get().toString());
        }
        if (request.getSourceId().isPresent()) {
            httpUrl.addQueryParameter("sourceId", request.getSourceId().get().toString());
        }
        if (request.getFileNameContains().isPresent()) {
            httpUrl.addQueryParameter("fileNameContains", request.getFileNameContains().get().toString());
        }
        // The page token is passed through exactly as supplied; this method never reads a token
        // from a response itself, so paging is driven by the caller making repeated calls.
        if (request.getNextPageToken().isPresent()) {
            httpUrl.addQueryParameter("nextPageToken", request.getNextPageToken().get().toString());
        }
        // The page size is sent as its decimal string form, so a value of 25 becomes
        // maxPageSize=25.
        if (request.getMaxPageSize().isPresent()) {
            httpUrl.addQueryParameter("maxPageSize", request.getMaxPageSize().get().toString());
        }
        // Extra query parameters from the options go after the request's own; addQueryParameter
        // appends rather than replaces, so a key that is also a filter name appears twice in the
        // URL.
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // Default headers come first from the client options for these request options, then
        // Accept is appended; addHeader keeps any existing Accept value instead of overwriting it.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("GET", null)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Accept", "application/json");
        // The workspace header is added only when the request carries a workspace id; otherwise
        // the request goes out without it.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        // A per-request timeout needs a separately configured client, so the shared client is
        // swapped out only when the options carry a timeout.
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // execute blocks the calling thread until the response arrives, and try-with-resources
        // closes the response on every exit path, including the thrown errors below.
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            // The body can be consumed only once, so it is read into a string up front and reused
            // by both the success and error branches; a missing body is treated as an empty JSON
            // object.
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            // Any 2xx code counts as success and the body is parsed as a list response; a body
            // that does not fit that type throws a JsonProcessingException, which is an
            // IOException and so is wrapped by the catch at the end.
            if (response.isSuccessful()) {
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ParseRunsListResponse.class), response);
            }
            try {
                // Each known status maps to its own error type; 402, 403 and 422 bodies are parsed
                // into the structured error type, while the others keep whatever JSON shape
                // arrives as a plain object.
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
            // Reached for any status not listed above, such as 409 or 503, and also when a listed
            // status had a body the mapper could not parse; the status code is part of the
            // message, for example "Error with status code 503".
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            // Connection failures, timeouts and failed parsing of a success body all end up here
            // as one unchecked client exception that keeps the cause.
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }

    /**
     * <p>Runs a parse on an input file</p>
     */
    public ExtendClientBaseHttpResponse<ParseRun> create(ParseRunsCreateRequest request) {
        // Passes null options, so only client defaults for headers, query parameters and timeout
        // apply.
        return create(request, null);
    }

    /**
     * <p>Runs a parse on an input file</p>
     */
    public ExtendClientBaseHttpResponse<ParseRun> create(
            ParseRunsCreateRequest request, RequestOptions requestOptions) {
        // Create posts to the same collection path that list reads from; only the HTTP method
        // tells the two apart.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("parse_runs");
        // Option query parameters are the only query string on this call, since the request
        // content travels in the body.
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // The whole request object is serialized to JSON bytes; any serialization failure is
        // rethrown unchecked before any network activity, so nothing is sent.
        RequestBody body;
        try {
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Headers here come only from the client options plus the two fixed JSON headers;
        // Content-Type is appended even though the body already carries a media type.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("POST", body)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json");
        Request okhttpRequest = _requestBuilder.build();
        // Same client selection as list: the shared client unless the options carry a timeout.
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // Blocks until the run-creation response returns; the response is closed on every path out
        // of this block.
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            // On 2xx the body is read as a single parse run; it is returned together with the raw
            // response so callers can also inspect status and headers.
            if (response.isSuccessful()) {
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ParseRun.class), response);
            }
            try {
                // Status mapping is identical to list, so callers can handle the same error types
                // across all operations.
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
            // Unlisted statuses and unparseable listed ones end up here as the generic API
            // exception carrying the code and whatever the body parsed to.
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            // Includes a success body that fails to map to a parse run, because Jackson's parse
            // failure is an IOException.
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }

    /**
     * <p>Gets the parse run</p>
     */
    public ExtendClientBaseHttpResponse<ParseRun> retrieve(String id) {
        // Uses an empty retrieve request, so no workspace header is sent.
        return retrieve(id, ParseRunsRetrieveRequest.builder().build(), null);
    }

    /**
     * <p>Gets the parse run</p>
     */
    public ExtendClientBaseHttpResponse<ParseRun> retrieve(
            String id, RequestOptions requestOptions) {
        // Keeps the options but still sends no workspace header.
        return retrieve(id, ParseRunsRetrieveRequest.builder().build(), requestOptions);
    }

    /**
     * <p>Gets the parse run</p>
     */
    public ExtendClientBaseHttpResponse<ParseRun> retrieve(
            String id, ParseRunsRetrieveRequest request) {
        // The request's workspace id, if any, is the only thing this request object contributes.
        return retrieve(id, request, null);
    }

    /**
     * <p>Gets the parse run</p>
     */
    public ExtendClientBaseHttpResponse<ParseRun> retrieve(
            String id, ParseRunsRetrieveRequest request, RequestOptions requestOptions) {
        // addPathSegment treats the id as one segment and percent-encodes it, so an id containing
        // a slash becomes %2F rather than an extra path level; for id "abc" the URL ends in
        // parse_runs/abc.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("parse_runs")
                .addPathSegment(id);
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // GET carries no body, so only Accept is added beyond the default headers.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("GET", null)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Accept", "application/json");
        // Sends the workspace header only when one was set on the request.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        // Per-request timeouts again replace the shared client for this call only.
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // Blocks for the response and guarantees it is closed afterward.
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            // A 2xx body is mapped to one parse run.
            if (response.isSuccessful()) {
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ParseRun.class), response);
            }
            try {
                // A missing run surfaces as the 404 error type, with the body kept as an untyped
                // object.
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
            // Any other status falls back to the generic exception with the status code.
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            // Network failures and bad success bodies are both wrapped into one client exception.
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }

    /**
     * <p>Deletes a parse run</p>
     */
    public ExtendClientBaseHttpResponse<ParseRunsDeleteResponse> delete(String id) {
        // Deletes with an empty request, so no workspace header is sent.
        return delete(id, ParseRunsDeleteRequest.builder().build(), null);
    }

    /**
     * <p>Deletes a parse run</p>
     */
    public ExtendClientBaseHttpResponse<ParseRunsDeleteResponse> delete(
            String id, RequestOptions requestOptions) {
        // Keeps the options for headers, query parameters and timeout.
        return delete(id, ParseRunsDeleteRequest.builder().build(), requestOptions);
    }

    /**
     * <p>Deletes a parse run</p>
     */
    public ExtendClientBaseHttpResponse<ParseRunsDeleteResponse> delete(
            String id, ParseRunsDeleteRequest request) {
        // Null options, so only client defaults apply.
        return delete(id, request, null);
    }

    /**
     * <p>Deletes a parse run</p>
     */
    public ExtendClientBaseHttpResponse<ParseRunsDeleteResponse> delete(
            String id, ParseRunsDeleteRequest request, RequestOptions requestOptions) {
        // Same encoded single-segment id path as retrieve; only the HTTP method differs.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("parse_runs")
                .addPathSegment(id);
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // OkHttp allows DELETE with a null body, so no request content is sent, only the headers.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("DELETE", null)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Accept", "application/json");
        // The workspace header is conditional, as in retrieve.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        // Default client unless a timeout override is given.
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // Blocks until the delete response arrives and closes it on exit.
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            // A 2xx body is read as the delete-specific response type rather than a parse run.
            if (response.isSuccessful()) {
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ParseRunsDeleteResponse.class), response);
            }
            try {
                // Delete errors use the same status-to-type table as every other operation here.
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
            // Reached for statuses outside the table or bodies that failed to parse.
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            // Covers transport failures and a success body that does not match the delete response
            // type.
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }

    /**
     * <p>Cancels a parse run.</p>
     */
    public ExtendClientBaseHttpResponse<ParseRun> cancel(String id) {
        // An empty cancel request still produces a JSON body, because the full method always
        // serializes the request.
        return cancel(id, ParseRunsCancelRequest.builder().build(), null);
    }

    /**
     * <p>Cancels a parse run.</p>
     */
    public ExtendClientBaseHttpResponse<ParseRun> cancel(String id, RequestOptions requestOptions) {
        // Passes the options through, keeping any timeout or extra headers.
        return cancel(id, ParseRunsCancelRequest.builder().build(), requestOptions);
    }

    /**
     * <p>Cancels a parse run.</p>
     */
    public ExtendClientBaseHttpResponse<ParseRun> cancel(
            String id, ParseRunsCancelRequest request) {
        // Null options, so only client defaults apply.
        return cancel(id, request, null);
    }

    /**
     * <p>Cancels a parse run.</p>
     */
    public ExtendClientBaseHttpResponse<ParseRun> cancel(
            String id, ParseRunsCancelRequest request, RequestOptions requestOptions) {
        // Produces parse_runs/{id}/cancel, with the id encoded as a single segment and cancel
        // added as a fixed action segment.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("parse_runs")
                .addPathSegment(id)
                .addPathSegments("cancel");
        // Option query parameters are appended after the path is complete.
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // Cancel is a POST, so the request object is serialized as its body; serialization errors
        // stop the call before sending.
        RequestBody body;
        try {
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Unlike create, cancel also adds the workspace header below when one is present.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("POST", body)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json");
        // The header value is taken from the same request object that was serialized into the
        // body.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        // Same client choice as the other calls.
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // Blocks for the cancel response, which is always closed afterward.
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            // A successful cancel returns the parse run as the server reports it after the call.
            if (response.isSuccessful()) {
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ParseRun.class), response);
            }
            try {
                // Same error table as the other operations.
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
            // Falls back to the generic exception for unlisted or unparseable error responses.
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            // Transport failures and unreadable success bodies become one client exception.
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }

    /**
     * <p>Creates a batch run from parse runs</p>
     */
    public ExtendClientBaseHttpResponse<BatchRun> createBatch(ParseRunsCreateBatchRequest request) {
        // Passes null options, so only client defaults apply.
        return createBatch(request, null);
    }

    /**
     * <p>Creates a batch run from parse runs</p>
     */
    public ExtendClientBaseHttpResponse<BatchRun> createBatch(
            ParseRunsCreateBatchRequest request, RequestOptions requestOptions) {
        // addPathSegments splits on the slash, so this adds two segments, parse_runs then batch,
        // under the base URL.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("parse_runs/batch");
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // The batch request is serialized whole into the JSON body; a failure is rethrown
        // unchecked before sending.
        RequestBody body;
        try {
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // No workspace header is added here; headers come from the client options and the two
        // fixed JSON headers.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("POST", body)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json");
        Request okhttpRequest = _requestBuilder.build();
        // The shared client is used unless the options carry a timeout.
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // Blocks until the batch response arrives and closes it on every path.
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            // The success type differs from the other calls: a 2xx body is read as a batch run.
            if (response.isSuccessful()) {
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, BatchRun.class), response);
            }
            try {
                // Same status-to-error mapping as the rest of this client.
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
            // Statuses outside the table and bodies that failed to parse end here with the status
            // code.
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            // Includes a success body that cannot be read as a batch run, since that parse failure
            // is an IOException.
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }
}
