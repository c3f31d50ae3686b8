/*
 * Sends file jobs (parse, edit, form detection, extract, classify, split) to the API without
 * blocking the caller. Each method serializes its request to JSON, POSTs it to one path segment
 * under the environment URL and returns a CompletableFuture that an OkHttp callback completes
 * later. A 2xx reply completes it with the deserialized run plus the raw response; a listed error
 * status fails it with a typed error built from the parsed body; other statuses fail it with
 * ExtendClientApiException, and read or network errors with ExtendClientException. The only state
 * is the ClientOptions given at construction, read on every call.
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
 * Raw form of AsyncExtendClientBase: each call enqueues an OkHttp request and completes the future
 * with the parsed body, status and headers, or with the matching API error.
 */
public class AsyncRawExtendClientBase {
    /**
     * Supplies the base URL, default headers and OkHttp clients for every request; protected so
     * subclasses build requests from the same options.
     */
    protected final ClientOptions clientOptions;

    /**
     * The options are stored as given without a null check; a null only fails once a call method
     * dereferences it.
     */
    public AsyncRawExtendClientBase(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
    }

    /**
     * Runs a parsing job on a file.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ParseRun>> parse(ParseRequest request) {
        // Null options mean no extra query parameters and the default client, with no per-request
        // timeout.
        return parse(request, null);
    }

    /**
     * Runs a parsing job on a file.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ParseRun>> parse(
            ParseRequest request, RequestOptions requestOptions) {
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("parse");
        if (requestOptions != null) {
            // Each option query parameter is appended in the map's iteration order and
            // percent-encoded by OkHttp; nothing is added when the options are null.
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        RequestBody body;
        try {
            // Serialization happens on the calling thread before any network work, so a Jackson
            // failure is thrown from this method as a RuntimeException instead of failing the
            // returned future.
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            // Any exception from writeValueAsBytes is wrapped unchecked, so the method declares no
            // checked exception.
            throw new RuntimeException(e);
        }
        // Option headers go in first; addHeader then appends Content-Type and Accept rather than
        // replacing any same-named entries from the options.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("POST", body)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json");
        // Parse is the only call in this class that forwards a workspace id; when the request
        // holds one it is sent as the x-extend-workspace-id header, otherwise the header is
        // omitted.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        // A timeout in the options switches to the client from httpClientWithTimeout; any other
        // case, including null options, uses the shared default client.
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // Returned before the reply arrives and completed from OkHttp's callback thread, so stages
        // chained without an executor also run on that thread.
        CompletableFuture<ExtendClientBaseHttpResponse<ParseRun>> future = new CompletableFuture<>();
        // enqueue returns at once; OkHttp calls onResponse for any HTTP reply, 4xx and 5xx
        // included, and onFailure only when no reply was obtained.
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                // Closing the body on every exit releases the connection; string reads the whole
                // body into memory before any parsing.
                try (ResponseBody responseBody = response.body()) {
                    // A missing body becomes an empty JSON object so the parsers below still have
                    // input to read.
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    // isSuccessful covers 200 to 299; the run is wrapped with the response so
                    // callers can also read the status and headers.
                    if (response.isSuccessful()) {
                        // If the success body does not map to ParseRun, Jackson's exception is an
                        // IOException and is caught by the outer handler, so the future fails with
                        // ExtendClientException rather than an API error.
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ParseRun.class), response));
                        return;
                    }
                    try {
                        // Codes 402, 403 and 422 read the body as ApiError; 400, 401, 404, 429 and
                        // 500 keep it as a generic Object; any other code, e.g. 409 or 503, leaves
                        // the switch and reaches the generic exception below.
                        switch (response.code()) {
                            case 400:
                                future.completeExceptionally(new BadRequestError(
                                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response));
                                return;
                            // A 401 body is kept as a generic Object, so any JSON value the server
                            // sends, object, array or scalar, is accepted.
                            case 401:
                                future.completeExceptionally(new UnauthorizedError(
                                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response));
                                return;
                            // For example, a 402 whose body is not valid ApiError JSON throws
                            // here, skips to the catch, and ends as ExtendClientApiException with
                            // code 402.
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
                    // The raw text goes through parseErrorBody and is attached with the status
                    // code; a 503 reply, for instance, fails the future with the message Error
                    // with status code 503.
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
                // Connection failures, timeouts and cancellations arrive here with no Response, so
                // the caller gets no status, headers or body.
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        // Cancelling the returned future does not cancel the OkHttp call, because the two are not
        // linked; the request keeps running and its later result is dropped.
        return future;
    }

    /**
     * Runs an edit job on a file.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<EditRun>> edit(EditRequest request) {
        // Delegates with null options: no query parameters and the default client.
        return edit(request, null);
    }

    /**
     * Runs an edit job on a file.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<EditRun>> edit(
            EditRequest request, RequestOptions requestOptions) {
        // Same URL building as parse with the edit segment; the base URL must again parse as http
        // or https.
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
            // A request Jackson cannot serialize is rethrown here, before any future exists for
            // the caller to observe.
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // No workspace header is read here; the request carries only the option headers plus the
        // two JSON headers.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("POST", body)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json");
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        // The client choice depends only on whether the options carry a timeout.
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        CompletableFuture<ExtendClientBaseHttpResponse<EditRun>> future = new CompletableFuture<>();
        // Response handling matches parse, except that a 2xx body is mapped to EditRun.
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    // When the body is null the string {} is used, so a 2xx with no body still
                    // reaches the EditRun mapping.
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, EditRun.class), response));
                        return;
                    }
                    try {
                        // For example, a 422 whose body parses as ApiError fails the future with
                        // UnprocessableEntityError, while a 422 with an unparseable body ends as
                        // ExtendClientApiException carrying 422.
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
                    // Every non-2xx code not returned by a case above ends here, whether it had no
                    // case or its body failed to parse.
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
                // No Response exists on this path, so nothing from the server is attached to the
                // exception.
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        return future;
    }

    /**
     * Runs a form detection job on a file.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<FormDetectionRun>> detectForm(
            DetectFormRequest request) {
        // Short form with null options, so no query parameters or custom timeout apply.
        return detectForm(request, null);
    }

    /**
     * Runs a form detection job on a file.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<FormDetectionRun>> detectForm(
            DetectFormRequest request, RequestOptions requestOptions) {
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
            // Serialization errors escape synchronously as RuntimeException, as in the other
            // calls.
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
        // Only a present timeout changes the client; query parameters were already handled on the
        // URL.
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // The future's type parameter matches the FormDetectionRun class the success body is read
        // into.
        CompletableFuture<ExtendClientBaseHttpResponse<FormDetectionRun>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                // The body is consumed and closed here whatever the status, so the raw response
                // handed on to the result or error carries an already-read body.
                try (ResponseBody responseBody = response.body()) {
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, FormDetectionRun.class), response));
                        return;
                    }
                    try {
                        // Same status-to-error table as parse; the typed errors receive the raw
                        // response as well as the parsed body.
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
                    // A 3xx reply that OkHttp did not follow also lands here, since isSuccessful
                    // excludes it and the switch has no case for it.
                    Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
                    future.completeExceptionally(new ExtendClientApiException(
                            "Error with status code " + response.code(), response.code(), errorBody, response));
                    return;
                } catch (IOException e) {
                    // IOException here comes from reading the body or from Jackson mapping a 2xx
                    // body, not from the connection itself.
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
        // Callers get the future at once; join or get blocks until one of the callback paths
        // completes it.
        return future;
    }

    /**
     * Extract data from a file.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ExtractRun>> extract() {
        // Sends an ExtractRequest built with nothing set, so the body holds only what the
        // builder's defaults serialize to, with null options.
        return extract(ExtractRequest.builder().build(), null);
    }

    /**
     * Extract data from a file.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ExtractRun>> extract(
            RequestOptions requestOptions) {
        // Same empty request, while the given options can still add query parameters and a
        // timeout.
        return extract(ExtractRequest.builder().build(), requestOptions);
    }

    /**
     * Extract data from a file.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ExtractRun>> extract(
            ExtractRequest request) {
        // Null options: default client and no extra query parameters.
        return extract(request, null);
    }

    /**
     * Extract data from a file.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ExtractRun>> extract(
            ExtractRequest request, RequestOptions requestOptions) {
        // The extract segment is appended to the environment URL's path.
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
            // The request object is serialized whole with the shared JSON mapper, so its Jackson
            // mapping decides the wire format.
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Headers follow the same order as the other calls: option headers, then Content-Type and
        // Accept.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("POST", body)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json");
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        // requestOptions is checked for null before getTimeout, since the short overloads pass
        // null.
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        CompletableFuture<ExtendClientBaseHttpResponse<ExtractRun>> future = new CompletableFuture<>();
        // OkHttp runs the call on its dispatcher; this method never waits for the reply.
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    // A 2xx reply completes the future with an ExtractRun and the response;
                    // Jackson mapping errors here go to the outer IOException handler.
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ExtractRun.class), response));
                        return;
                    }
                    try {
                        // Each case returns after failing the future, so no case falls through to
                        // the next or to the generic exception.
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
                    // Reached for unlisted codes or error bodies that failed to parse; for example
                    // a 429 whose body is not JSON ends here with code 429.
                    Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
                    future.completeExceptionally(new ExtendClientApiException(
                            "Error with status code " + response.code(), response.code(), errorBody, response));
                    return;
                } catch (IOException e) {
                    // A read failure on the body is reported with the network-error message, the
                    // same as a failed connection.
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
     * Classify a file.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ClassifyRun>> classify(
            ClassifyRequest request) {
        // Delegates to the two-argument form with null options.
        return classify(request, null);
    }

    /**
     * Classify a file.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ClassifyRun>> classify(
            ClassifyRequest request, RequestOptions requestOptions) {
        // Posts to the classify segment under the environment URL; HttpUrl.parse must not return
        // null here.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("classify");
        // Query parameters come only from the options; the request object itself is sent in the
        // body.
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
        // No workspace header is sent for classify, unlike parse.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("POST", body)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json");
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        // Without a timeout in the options the shared default client serves the call.
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // Each branch below returns right after completing or failing this future, so no branch
        // sets it twice.
        CompletableFuture<ExtendClientBaseHttpResponse<ClassifyRun>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    // An absent body reads as {}; on a 2xx this is what gets mapped to
                    // ClassifyRun.
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ClassifyRun.class), response));
                        return;
                    }
                    try {
                        // A 401 or 404 body keeps whatever JSON shape the server sent, as a
                        // generic Object; 403 and 422 are read as ApiError.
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
                    // Codes like 409 or 503, and 403 bodies that are not ApiError JSON, all end as
                    // ExtendClientApiException with their status code.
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
                // Carries the OkHttp IOException as the cause so the original network error stays
                // available.
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        return future;
    }

    /**
     * Split a file.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<SplitRun>> split(SplitRequest request) {
        // Short form: null options, default client, no extra query parameters.
        return split(request, null);
    }

    /**
     * Split a file.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<SplitRun>> split(
            SplitRequest request, RequestOptions requestOptions) {
        // The split segment is appended to the environment URL's path.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("split");
        if (requestOptions != null) {
            // Each option query parameter is added as given; the options map decides their order.
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        RequestBody body;
        try {
            // Serialization runs before the call is created; a failure throws here and nothing is
            // sent.
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Method is POST with the JSON body; Content-Type and Accept are appended after the option
        // headers.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("POST", body)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json");
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        // The timeout client is used only when the options exist and hold a timeout.
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // The future resolves to the SplitRun plus the raw response, or fails with one of the
        // error types below.
        CompletableFuture<ExtendClientBaseHttpResponse<SplitRun>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                // The body is read and closed once here; the response passed on to the result or
                // error has a body that is already consumed.
                try (ResponseBody responseBody = response.body()) {
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    // Only 2xx codes map to SplitRun; every other status goes through the error
                    // handling.
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, SplitRun.class), response));
                        return;
                    }
                    try {
                        // Same table again: eight listed codes get typed errors, each falling back
                        // to the generic exception when its body fails to parse.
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
                    // The generic exception keeps the status code and the parsed payload so
                    // callers can inspect unlisted failures.
                    Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
                    future.completeExceptionally(new ExtendClientApiException(
                            "Error with status code " + response.code(), response.code(), errorBody, response));
                    return;
                } catch (IOException e) {
                    // Reading or mapping the body failed; the cause is kept on the
                    // ExtendClientException.
                    future.completeExceptionally(
                            new ExtendClientException("Network error executing HTTP request", e));
                    return;
                }
            }

            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // A failed connection or cancelled call ends here, with no response to attach.
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        // Returned without waiting; the caller decides whether to block or chain further stages.
        return future;
    }
}
