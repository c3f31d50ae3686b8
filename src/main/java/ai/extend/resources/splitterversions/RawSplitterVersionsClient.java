/*
 * Runs the same three splitter-version calls as the async client on the calling thread. Each full
 * overload builds the same URL, headers and body, then runs execute() and either returns the
 * parsed 2xx body wrapped with the Response or throws. The shorter overloads fill in an empty
 * request or a null RequestOptions and delegate. Eight known error statuses throw typed errors,
 * any other non-2xx status throws ExtendClientApiException, and read failures throw
 * ExtendClientException.
 */
package ai.extend.resources.splitterversions;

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
import ai.extend.resources.splitterversions.requests.SplitterVersionsCreateRequest;
import ai.extend.resources.splitterversions.requests.SplitterVersionsListRequest;
import ai.extend.resources.splitterversions.requests.SplitterVersionsRetrieveRequest;
import ai.extend.resources.splitterversions.types.SplitterVersionsListResponse;
import ai.extend.types.ApiError;
import ai.extend.types.SplitterVersion;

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
 * Raw form of SplitterVersionsClient: each call blocks until the response and returns the parsed
 * body with its status and headers, or throws the matching API error.
 */
public class RawSplitterVersionsClient {
    /**
     * Supplies the base URL, headers and OkHttp client for every call and is never reassigned.
     */
    protected final ClientOptions clientOptions;

    public RawSplitterVersionsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
    }

    /**
     * An empty request sends no paging or sort parameters and no workspace header.
     */
    public ExtendClientBaseHttpResponse<SplitterVersionsListResponse> list(String splitterId) {
        return list(splitterId, SplitterVersionsListRequest.builder().build(), null);
    }

    public ExtendClientBaseHttpResponse<SplitterVersionsListResponse> list(
            String splitterId, RequestOptions requestOptions) {
        return list(splitterId, SplitterVersionsListRequest.builder().build(), requestOptions);
    }

    public ExtendClientBaseHttpResponse<SplitterVersionsListResponse> list(
            String splitterId, SplitterVersionsListRequest request) {
        return list(splitterId, request, null);
    }

    public ExtendClientBaseHttpResponse<SplitterVersionsListResponse> list(
            String splitterId, SplitterVersionsListRequest request, RequestOptions requestOptions) {
        // addPathSegment encodes the ID as a single segment, so a splitterId of "a/b" becomes
        // a%2Fb. A base URL that HttpUrl.parse cannot read makes newBuilder throw
        // NullPointerException.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("splitters")
                .addPathSegment(splitterId)
                .addPathSegments("versions");
        // Optional fields are added only when present, in the order sortDir, nextPageToken,
        // maxPageSize.
        if (request.getSortDir().isPresent()) {
            httpUrl.addQueryParameter("sortDir", request.getSortDir().get().toString());
        }
        if (request.getNextPageToken().isPresent()) {
            httpUrl.addQueryParameter("nextPageToken", request.getNextPageToken().get().toString());
        }
        if (request.getMaxPageSize().isPresent()) {
            httpUrl.addQueryParameter("maxPageSize", request.getMaxPageSize().get().toString());
        }
        // These are appended after the request's parameters and never replace them, so a name set
        // in both places appears twice in the URL.
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // addHeader appends after the base map, so an Accept already in the map is sent alongside
        // this one.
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
        // A per-call timeout swaps in another client; otherwise the shared one is used.
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // execute() blocks until a response or a failure. The try-with-resources closes the
        // Response after the return or throw, and its body has already been consumed into
        // responseBodyString by then.
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            // A success body that Jackson cannot parse throws a JsonProcessingException outside
            // the inner try, so it is caught below as an IOException and rethrown as
            // ExtendClientException.
            if (response.isSuccessful()) {
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, SplitterVersionsListResponse.class), response);
            }
            // 402, 403 and 422 parse the body as ApiError; 400, 401, 404, 429 and 500 keep it
            // untyped. If parsing the error body fails, the code falls through to the generic
            // exception.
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
            // This path covers unlisted codes such as 409 or 503, with the message "Error with
            // status code 409".
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            // This covers connection failures, timeouts, body read errors and unparseable success
            // bodies.
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }

    /**
     * No create overload omits the request, because the required releaseType can only be set on
     * it.
     */
    public ExtendClientBaseHttpResponse<SplitterVersion> create(
            String splitterId, SplitterVersionsCreateRequest request) {
        // A null RequestOptions means no extra query parameters and no timeout override.
        return create(splitterId, request, null);
    }

    public ExtendClientBaseHttpResponse<SplitterVersion> create(
            String splitterId, SplitterVersionsCreateRequest request, RequestOptions requestOptions) {
        // The path is the same as for list, with no query parameters taken from the request.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("splitters")
                .addPathSegment(splitterId)
                .addPathSegments("versions");
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        RequestBody body;
        // Serialization happens before any network call; its checked exception is rethrown wrapped
        // in RuntimeException.
        try {
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Content-Type is set as an explicit header in addition to the body's media type.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("POST", body)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json");
        // The workspace ID is sent only as a header, and only when present.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // The call blocks on the calling thread, and the Response is closed when this block exits.
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            // A 2xx body is parsed as SplitterVersion; a parse failure becomes
            // ExtendClientException below.
            if (response.isSuccessful()) {
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, SplitterVersion.class), response);
            }
            try {
                // Same status table as list; an unparseable error body falls through to the
                // generic exception.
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
            // Unmatched statuses carry the code in both the message and the exception.
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }

    /**
     * Empty request and null options: no workspace header, no extra query parameters, shared
     * client.
     */
    public ExtendClientBaseHttpResponse<SplitterVersion> retrieve(
            String splitterId, String versionId) {
        return retrieve(splitterId, versionId, SplitterVersionsRetrieveRequest.builder().build(), null);
    }

    public ExtendClientBaseHttpResponse<SplitterVersion> retrieve(
            String splitterId, String versionId, RequestOptions requestOptions) {
        return retrieve(splitterId, versionId, SplitterVersionsRetrieveRequest.builder().build(), requestOptions);
    }

    public ExtendClientBaseHttpResponse<SplitterVersion> retrieve(
            String splitterId, String versionId, SplitterVersionsRetrieveRequest request) {
        return retrieve(splitterId, versionId, request, null);
    }

    public ExtendClientBaseHttpResponse<SplitterVersion> retrieve(
            String splitterId, String versionId, SplitterVersionsRetrieveRequest request, RequestOptions requestOptions) {
        // versionId is added as a final encoded segment after versions.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("splitters")
                .addPathSegment(splitterId)
                .addPathSegments("versions")
                .addPathSegment(versionId);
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
        // This is the only value the retrieve request contributes to the HTTP call.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // Blocks until the reply arrives; the body is read fully into memory before any status
        // check.
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            if (response.isSuccessful()) {
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, SplitterVersion.class), response);
            }
            // The eight listed codes throw typed errors; others, or bodies that fail to parse,
            // continue below.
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
            // The generic exception keeps the status code and the body as parsed by
            // parseErrorBody.
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            // Network and read failures, including an unparseable success body, surface here.
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }
}
