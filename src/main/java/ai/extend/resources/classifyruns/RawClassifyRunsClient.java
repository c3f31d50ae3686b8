/*
 * Sends blocking HTTP calls for classify runs through OkHttp and wraps each parsed JSON result,
 * together with the raw response, in an ExtendClientBaseHttpResponse. Every full overload follows
 * the same path: build the URL from the environment base URL plus resource path segments and query
 * parameters, add headers from clientOptions and from the request, pick the shared client or a
 * timeout-specific one, execute, then parse. The shorter overloads only supply a request built
 * with no setters called, or null options, and delegate to the full form. The only shared state is
 * the final clientOptions, which every call reads. Failures go three ways: listed status codes
 * raise typed errors, other non-2xx responses raise ExtendClientApiException, and I/O problems
 * raise ExtendClientException.
 */
package ai.extend.resources.classifyruns;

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
import ai.extend.resources.classifyruns.requests.ClassifyRunsCancelRequest;
import ai.extend.resources.classifyruns.requests.ClassifyRunsCreateBatchRequest;
import ai.extend.resources.classifyruns.requests.ClassifyRunsCreateRequest;
import ai.extend.resources.classifyruns.requests.ClassifyRunsDeleteRequest;
import ai.extend.resources.classifyruns.requests.ClassifyRunsListRequest;
import ai.extend.resources.classifyruns.requests.ClassifyRunsRetrieveRequest;
import ai.extend.resources.classifyruns.types.ClassifyRunsDeleteResponse;
import ai.extend.resources.classifyruns.types.ClassifyRunsListResponse;
import ai.extend.types.ApiError;
import ai.extend.types.BatchRun;
import ai.extend.types.ClassifyRun;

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
 * Raw form of ClassifyRunsClient: each call blocks until the response and returns the parsed body
 * with its status and headers, or throws the matching API error.
 */
public class RawClassifyRunsClient {
    /**
     * Every call reads the base URL, the default headers and the OkHttp clients from this object.
     * Nothing in this class reassigns or mutates it, so one instance can serve many calls.
     */
    protected final ClientOptions clientOptions;

    /**
     * The options are stored as given with no null check. A null here is only noticed on the first
     * call, when clientOptions.environment() is dereferenced and throws NullPointerException.
     */
    public RawClassifyRunsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
    }

    public ExtendClientBaseHttpResponse<ClassifyRunsListResponse> list() {
        // Delegates with a request built with no setters called and null options. The full
        // overload then sends only the query parameters that such a request reports as present.
        return list(ClassifyRunsListRequest.builder().build(), null);
    }

    public ExtendClientBaseHttpResponse<ClassifyRunsListResponse> list(
            RequestOptions requestOptions) {
        // Uses the same default request, but per-call options can still add query parameters,
        // headers or a timeout.
        return list(ClassifyRunsListRequest.builder().build(), requestOptions);
    }

    public ExtendClientBaseHttpResponse<ClassifyRunsListResponse> list(
            ClassifyRunsListRequest request) {
        // Passing null options means the shared client and the default headers from clientOptions
        // are used unchanged.
        return list(request, null);
    }

    /**
     * The URL is built from the environment URL plus the path, then one query parameter is added
     * per filter whose Optional is present, always in the order written below. Each value goes
     * through toString(), so a maxPageSize of 10 and a nextPageToken of "t" give
     * ".../classify_runs?nextPageToken=t&maxPageSize=10". Absent filters add nothing to the URL.
     */
    public ExtendClientBaseHttpResponse<ClassifyRunsListResponse> list(
            ClassifyRunsListRequest request, RequestOptions requestOptions) {
        // HttpUrl.parse returns null when the environment URL is not a valid http or https URL,
        // and newBuilder() then throws NullPointerException before any request is sent.
        // addPathSegments splits its argument on slashes.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("classify_runs");
        if (request.getStatus().isPresent()) {
            httpUrl.addQueryParameter("status", request.getStatus().get().toString());
        }
        if (request.getClassifierId().isPresent()) {
            httpUrl.addQueryParameter("classifierId", request.getClassifierId().get().toString());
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
        // The page token is passed through untouched, so a caller paging through results copies
        // the token from the previous ClassifyRunsListResponse into the next request.
        if (request.getNextPageToken().isPresent()) {
            httpUrl.addQueryParameter("nextPageToken", request.getNextPageToken().get().toString());
        }
        if (request.getMaxPageSize().isPresent()) {
            httpUrl.addQueryParameter("maxPageSize", request.getMaxPageSize().get().toString());
        }
        // Options parameters are appended after the request's own. OkHttp's addQueryParameter
        // appends rather than replaces, so a key set in both places appears twice in the URL.
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // The headers from clientOptions.headers(requestOptions) form the base set, and Accept is
        // appended to them. GET is built with a null body, which OkHttp requires for that method.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("GET", null)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Accept", "application/json");
        // The workspace id is the only request field that list sends as a header, and the header
        // is left off entirely when the Optional is empty.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        // The shared client is the default. A separate client comes from clientOptions only when
        // the options carry a timeout, so calls without a timeout never build one.
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // execute() blocks the calling thread until the response arrives. Try-with-resources
        // closes the response on every path, including the throws below.
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            // string() reads the whole body into memory and can be called only once, so the text
            // is kept here for both the success parse and the error parse. A missing body is
            // treated as "{}".
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            if (response.isSuccessful()) {
                // isSuccessful covers codes 200 to 299. If the body does not parse as
                // ClassifyRunsListResponse (for example, an empty body), Jackson throws a
                // JsonProcessingException. That is an IOException, so the outer catch reports it
                // as ExtendClientException.
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ClassifyRunsListResponse.class), response);
            }
            // Each case throws, so no break is needed. If the body fails to parse, the
            // JsonProcessingException is swallowed and control falls through to the generic
            // exception. Codes not listed, such as 409 or 503, skip the switch entirely.
            try {
                switch (response.code()) {
                    case 400:
                        throw new BadRequestError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
                    case 401:
                        throw new UnauthorizedError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
                    case 402:
                        // 402, 403 and 422 bodies are parsed into the ApiError type; the other
                        // listed codes keep the body as a plain Object such as a map.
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
            // This is reached for unlisted codes and for listed codes whose body failed to parse.
            // A 503 response, for example, gives the message "Error with status code 503" with the
            // code and the parsed body attached.
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            // This catches failures from execute() and from reading the body. It also catches the
            // success-path parse failures, because JsonProcessingException extends IOException.
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }

    public ExtendClientBaseHttpResponse<ClassifyRun> create(ClassifyRunsCreateRequest request) {
        // Null options mean default headers, no extra query parameters and the shared client.
        return create(request, null);
    }

    /**
     * Posts the request as a JSON body to the same path that list reads from. This request type
     * has no workspace field, so unlike list no workspace header is added here.
     */
    public ExtendClientBaseHttpResponse<ClassifyRun> create(
            ClassifyRunsCreateRequest request, RequestOptions requestOptions) {
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("classify_runs");
        // create has no query filters of its own, so only the options add parameters.
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // The request is serialized with NON_ABSENT inclusion, so its empty Optionals are left out
        // of the body. Any additionalProperties are written as top-level keys through the
        // request's @JsonAnyGetter.
        RequestBody body;
        try {
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            // A serialization failure is wrapped in a plain RuntimeException, not an
            // ExtendClientException, and happens before any network call.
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
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            if (response.isSuccessful()) {
                // A 2xx body is read as a single ClassifyRun, the same type that retrieve and
                // cancel return.
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ClassifyRun.class), response);
            }
            try {
                switch (response.code()) {
                    // The status-to-error mapping is the same as in list: each case throws, and a
                    // parse failure falls through to the generic exception.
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
            // This covers any non-2xx code that the switch did not turn into a typed error.
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            // A network failure while posting here leaves it unknown whether the server created
            // the run.
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }

    public ExtendClientBaseHttpResponse<ClassifyRun> retrieve(String id) {
        // Uses a default retrieve request, so no workspace header is sent.
        return retrieve(id, ClassifyRunsRetrieveRequest.builder().build(), null);
    }

    public ExtendClientBaseHttpResponse<ClassifyRun> retrieve(
            String id, RequestOptions requestOptions) {
        // The default request still means no workspace header, even when options are given.
        return retrieve(id, ClassifyRunsRetrieveRequest.builder().build(), requestOptions);
    }

    public ExtendClientBaseHttpResponse<ClassifyRun> retrieve(
            String id, ClassifyRunsRetrieveRequest request) {
        // Null options select the shared client and leave the query string empty.
        return retrieve(id, request, null);
    }

    /**
     * Fetches one run by id with a GET and no body. The request object contributes only the
     * optional workspace header.
     */
    public ExtendClientBaseHttpResponse<ClassifyRun> retrieve(
            String id, ClassifyRunsRetrieveRequest request, RequestOptions requestOptions) {
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("classify_runs")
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
        // This is added the same way as in list: the header is sent only when the request holds a
        // workspace id.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            if (response.isSuccessful()) {
                // 404 is among the mapped codes, so an unknown id surfaces as NotFoundError when
                // its body parses, and as ExtendClientApiException otherwise.
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ClassifyRun.class), response);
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
                    // The 404 body is kept as a plain Object, not an ApiError.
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
            // Unlisted codes and unparseable error bodies both end here.
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            // This wraps I/O failures and success-body parse failures alike.
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }

    public ExtendClientBaseHttpResponse<ClassifyRunsDeleteResponse> delete(String id) {
        // Uses a default delete request, so no workspace header is sent.
        return delete(id, ClassifyRunsDeleteRequest.builder().build(), null);
    }

    public ExtendClientBaseHttpResponse<ClassifyRunsDeleteResponse> delete(
            String id, RequestOptions requestOptions) {
        // Options can still add headers, query parameters or a timeout.
        return delete(id, ClassifyRunsDeleteRequest.builder().build(), requestOptions);
    }

    public ExtendClientBaseHttpResponse<ClassifyRunsDeleteResponse> delete(
            String id, ClassifyRunsDeleteRequest request) {
        // Null options keep the default client and headers.
        return delete(id, request, null);
    }

    /**
     * Uses the same URL shape as retrieve, but with the DELETE method and no body. The result is
     * parsed into ClassifyRunsDeleteResponse, not ClassifyRun.
     */
    public ExtendClientBaseHttpResponse<ClassifyRunsDeleteResponse> delete(
            String id, ClassifyRunsDeleteRequest request, RequestOptions requestOptions) {
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("classify_runs")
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
        // Only the workspace id is taken from the delete request, and only as a header.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            if (response.isSuccessful()) {
                // A 2xx body that is empty or not a JSON object fails in Jackson and is reported
                // by the outer catch as ExtendClientException.
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ClassifyRunsDeleteResponse.class), response);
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
            // Unlisted codes and unparseable error bodies end here.
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            // The run's deletion state is unknown after a network failure.
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }

    public ExtendClientBaseHttpResponse<ClassifyRun> cancel(String id) {
        // Uses a default cancel request with null options.
        return cancel(id, ClassifyRunsCancelRequest.builder().build(), null);
    }

    public ExtendClientBaseHttpResponse<ClassifyRun> cancel(
            String id, RequestOptions requestOptions) {
        // The default request still serializes into the POST body that the full overload sends.
        return cancel(id, ClassifyRunsCancelRequest.builder().build(), requestOptions);
    }

    public ExtendClientBaseHttpResponse<ClassifyRun> cancel(
            String id, ClassifyRunsCancelRequest request) {
        // Null options select the shared client.
        return cancel(id, request, null);
    }

    /**
     * POSTs to classify_runs/{id}/cancel; an id of "abc" gives ".../classify_runs/abc/cancel". It
     * is the only method that sends a serialized request body and also reads a workspace header
     * from that same request.
     */
    public ExtendClientBaseHttpResponse<ClassifyRun> cancel(
            String id, ClassifyRunsCancelRequest request, RequestOptions requestOptions) {
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("classify_runs")
                .addPathSegment(id)
                .addPathSegments("cancel");
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        RequestBody body;
        try {
            // The whole cancel request is serialized as the body, whatever fields it holds.
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            // A serialization failure surfaces as a plain RuntimeException before anything is
            // sent.
            throw new RuntimeException(e);
        }
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("POST", body)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json");
        // The workspace header is added only when the request holds a value.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            if (response.isSuccessful()) {
                // A successful cancel returns the run itself, parsed as a ClassifyRun.
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ClassifyRun.class), response);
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
            // Unlisted codes and unparseable error bodies end here.
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            // This wraps I/O failures and success-body parse failures.
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }

    /**
     * Returns a BatchRun describing the whole batch, not the individual ClassifyRuns.
     */
    public ExtendClientBaseHttpResponse<BatchRun> createBatch(
            ClassifyRunsCreateBatchRequest request) {
        // Null options mean default headers and the shared client.
        return createBatch(request, null);
    }

    /**
     * POSTs one request to classify_runs/batch and returns a single BatchRun. This request type
     * adds no workspace header here.
     */
    public ExtendClientBaseHttpResponse<BatchRun> createBatch(
            ClassifyRunsCreateBatchRequest request, RequestOptions requestOptions) {
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("classify_runs/batch");
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        RequestBody body;
        try {
            // The whole batch request becomes one JSON body.
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            // A serialization failure is wrapped in RuntimeException before any request is made.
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
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            if (response.isSuccessful()) {
                // The body is read as a BatchRun; a parse failure is reported by the outer catch
                // as ExtendClientException.
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, BatchRun.class), response);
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
            // Unlisted codes and unparseable error bodies end here.
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            // After a network failure it is unknown whether the batch was accepted.
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }
}
