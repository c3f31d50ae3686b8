/*
 * Sends six JSON POST operations (parse, edit, detect_form, extract, classify and split) to the
 * configured environment URL over OkHttp, and turns each reply into a typed result or an
 * exception. Every two-argument method takes the same path: build the URL from the environment
 * base, one path segment and any per-request query parameters; serialize the request object to
 * JSON; merge the client headers with two JSON headers; pick the shared or a timeout-specific
 * OkHttpClient; execute; then branch on the status code. The one-argument overloads pass null
 * options. ClientOptions is the only state the methods share, and nothing is kept between calls.
 */
package ai.extend;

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
import ai.extend.requests.ClassifyRequest;
import ai.extend.requests.DetectFormRequest;
import ai.extend.requests.EditRequest;
import ai.extend.requests.ExtractRequest;
import ai.extend.requests.ParseRequest;
import ai.extend.requests.SplitRequest;
import ai.extend.types.ApiError;
import ai.extend.types.ClassifyRun;
import ai.extend.types.EditRun;
import ai.extend.types.ExtractRun;
import ai.extend.types.FormDetectionRun;
import ai.extend.types.ParseRun;
import ai.extend.types.SplitRun;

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
 * Raw form of ExtendClientBase: each call blocks until the response and returns the parsed body
 * with its status and headers, or throws the matching API error.
 */
public class RawExtendClientBase {
    /**
     * Every call reads the base URL, headers and HTTP client from this object afresh; nothing is
     * cached here, so the options decide those values per call.
     */
    protected final ClientOptions clientOptions;

    /**
     * The options are stored as given with no null check, so a null argument only fails, with a
     * NullPointerException, when the first call reads from it.
     */
    public RawExtendClientBase(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
    }

    /**
     * Same as parse(request, null): no extra query parameters, the headers ClientOptions returns
     * for null options, and the shared HTTP client.
     */
    public ExtendClientBaseHttpResponse<ParseRun> parse(ParseRequest request) {
        return parse(request, null);
    }

    public ExtendClientBaseHttpResponse<ParseRun> parse(
            ParseRequest request, RequestOptions requestOptions) {
        // The environment URL is the base and "parse" is appended as a path segment, so a base
        // ending in /v1 yields a URL ending in /v1/parse; addPathSegments splits its argument on
        // slashes, so the literal must stay a relative path.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("parse");
        // Query parameters from the options are appended in the map's iteration order; the lambda
        // may capture the builder because the variable is effectively final.
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // Serialization happens before any network work, so a request the JSON mapper cannot write
        // fails without contacting the server.
        RequestBody body;
        try {
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            // A serialization failure is rethrown unchecked, so callers see a plain
            // RuntimeException wrapping it rather than an ExtendClientException.
            throw new RuntimeException(e);
        }
        // The headers from ClientOptions go in first; addHeader appends rather than replaces, so a
        // Content-Type or Accept already in that map is sent alongside the values added here.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("POST", body)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json");
        // The x-extend-workspace-id header is added only when the request carries a workspace id;
        // when the value is absent, no such header is sent at all.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        // The shared client is the default; a timeout-specific client is fetched only when options
        // exist and carry a timeout, so options holding just query parameters or headers still use
        // the shared client.
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // execute() blocks the calling thread, and try-with-resources closes the response on every
        // path, including each throw below.
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            // The body is read into a string once, because an OkHttp body can be consumed only
            // once and both the success and the error branches need it; a missing body is treated
            // as the JSON text {}.
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            // isSuccessful covers codes 200 to 299. A body that does not map to ParseRun raises a
            // JsonProcessingException, which is an IOException, so it ends in the outer catch as
            // the network-error ExtendClientException.
            if (response.isSuccessful()) {
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ParseRun.class), response);
            }
            // Each listed status throws its own error type carrying the parsed body and the
            // response; 402, 403 and 422 map the body to ApiError, and the others map it to a
            // generic Object.
            try {
                // A code not listed here, such as 409 or 503, falls out of the switch and reaches
                // the generic exception below.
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
            // Example: a 422 whose body does not fit ApiError throws JsonProcessingException
            // inside the switch; that exception is swallowed and control arrives here, so the
            // caller gets ExtendClientApiException with code 422 and whatever parseErrorBody makes
            // of the text.
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            // The message embeds the numeric code, for example "Error with status code 503", and
            // the code is also passed separately for callers that branch on it.
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            // Reached for transport failures, and also for JSON reading failures outside the
            // switch, since Jackson's JsonProcessingException extends IOException.
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }

    /**
     * Same as edit(request, null): default headers, no query parameters, and the shared client.
     */
    public ExtendClientBaseHttpResponse<EditRun> edit(EditRequest request) {
        return edit(request, null);
    }

    public ExtendClientBaseHttpResponse<EditRun> edit(
            EditRequest request, RequestOptions requestOptions) {
        // The URL ends in the segment "edit"; apart from the result type and the missing workspace
        // header, the flow matches parse.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("edit");
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        RequestBody body;
        try {
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // No workspace header is set here, so the only headers sent are those from ClientOptions
        // plus the two JSON headers.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("POST", body)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json");
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        // A timeout in the options selects a separate client for this call only; the shared client
        // is left untouched.
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            // The body must be read inside the try block, because the response and its body stream
            // are closed once the block exits.
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            // The returned wrapper holds an EditRun and the Response. That Response is already
            // closed when the caller receives it, so only its status and headers remain usable,
            // not its body stream.
            if (response.isSuccessful()) {
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, EditRun.class), response);
            }
            // The status-to-error mapping is identical across all six operations, so the same
            // exception types can be caught whichever endpoint was called.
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
            // parseErrorBody gets the raw text both for unlisted codes and for listed codes whose
            // body failed to parse.
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }

    /**
     * Same as detectForm(request, null).
     */
    public ExtendClientBaseHttpResponse<FormDetectionRun> detectForm(DetectFormRequest request) {
        return detectForm(request, null);
    }

    public ExtendClientBaseHttpResponse<FormDetectionRun> detectForm(
            DetectFormRequest request, RequestOptions requestOptions) {
        // "detect_form" contains no slash, so it is added as one path segment with the underscore
        // kept as is.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("detect_form");
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        RequestBody body;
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
        Request okhttpRequest = _requestBuilder.build();
        // As in the other calls, the client is chosen after the request is built, so the choice of
        // timeout never changes the request itself.
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            // On success the body is mapped to FormDetectionRun; any other 2xx code, such as 201
            // or 204, is treated the same way.
            if (response.isSuccessful()) {
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, FormDetectionRun.class), response);
            }
            // For 402, 403 and 422, a body without the shape ApiError expects sends the call to
            // the generic exception instead of the typed one.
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
            // Reached only for status codes outside 200 to 299 that did not produce a typed error
            // above.
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            // Request building errors are not caught here; only failures raised while executing
            // the call or reading and mapping the response end up in this handler.
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }

    /**
     * Of the top-level operations here, only extract has overloads without a request object. What
     * is sent in that case is decided by the raw client.
     */
    public ExtendClientBaseHttpResponse<ExtractRun> extract() {
        // Builds an ExtractRequest with nothing set on its builder and passes null options, so the
        // body is whatever the mapper writes for that default request.
        return extract(ExtractRequest.builder().build(), null);
    }

    /**
     * Lets a caller set a timeout, headers or query parameters without supplying a request object.
     */
    public ExtendClientBaseHttpResponse<ExtractRun> extract(RequestOptions requestOptions) {
        // The options given are applied in full to the default request built here.
        return extract(ExtractRequest.builder().build(), requestOptions);
    }

    /**
     * Same as extract(request, null).
     */
    public ExtendClientBaseHttpResponse<ExtractRun> extract(ExtractRequest request) {
        return extract(request, null);
    }

    public ExtendClientBaseHttpResponse<ExtractRun> extract(
            ExtractRequest request, RequestOptions requestOptions) {
        // The URL ends in the segment "extract"; the request object is sent unchanged as the JSON
        // body.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("extract");
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        RequestBody body;
        try {
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The method string is passed explicitly as "POST" together with a non-null body, which
        // OkHttp requires for POST.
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
        // The response is closed when the block ends, whether the method returns a result or
        // throws.
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            // The ExtractRun is fully mapped before the method returns, so the result does not
            // depend on the closed response.
            if (response.isSuccessful()) {
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ExtractRun.class), response);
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
            // Codes such as 502 or 503 always end here, because the switch lists 500 as its only
            // server-error code.
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }

    /**
     * Same as classify(request, null).
     */
    public ExtendClientBaseHttpResponse<ClassifyRun> classify(ClassifyRequest request) {
        return classify(request, null);
    }

    public ExtendClientBaseHttpResponse<ClassifyRun> classify(
            ClassifyRequest request, RequestOptions requestOptions) {
        // The URL ends in the segment "classify" and receives the same query-parameter and header
        // handling as the other operations.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("classify");
        // With null options no query string is added, so the URL is exactly the base plus the path
        // segment.
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        RequestBody body;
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
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // A timeout or connection failure during execute surfaces as ExtendClientException, never
        // as one of the status-specific errors.
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            // Only a mappable 2xx body yields a ClassifyRun; every other outcome throws.
            if (response.isSuccessful()) {
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ClassifyRun.class), response);
            }
            try {
                switch (response.code()) {
                    case 400:
                        // A 400 body is mapped to Object, so any valid JSON, even a bare string or
                        // number, still yields BadRequestError.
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
            // For example, a 401 with a plain-text body fails to parse as JSON inside the switch,
            // so it ends here with code 401 instead of as UnauthorizedError.
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            // The network error keeps the original IOException as its cause.
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }

    /**
     * Same as split(request, null).
     */
    public ExtendClientBaseHttpResponse<SplitRun> split(SplitRequest request) {
        return split(request, null);
    }

    public ExtendClientBaseHttpResponse<SplitRun> split(
            SplitRequest request, RequestOptions requestOptions) {
        // The URL ends in the segment "split"; the remaining steps match the other five
        // operations.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("split");
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        RequestBody body;
        try {
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The JSON content type is set both on the body, via MediaTypes, and as an explicit
        // header.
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
        // The call runs on the calling thread, so a slow server holds that thread until the chosen
        // client's timeout fires.
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            // The SplitRun is mapped from the string already read, not from the response stream.
            if (response.isSuccessful()) {
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, SplitRun.class), response);
            }
            // Each case throws, so no case falls through into the next; the catch only handles
            // body-mapping failures, while the typed errors propagate unchanged.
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
            // The error body is parsed from the same string that was read once above.
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            // This catch does not see the typed errors or ExtendClientApiException, because they
            // are not IOExceptions.
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }
}
