/*
 * Sends four splitter operations (list, create, retrieve and update) over OkHttp without blocking,
 * and hands back a CompletableFuture holding the decoded body together with the raw response. Each
 * full overload starts from the configured environment's base URL, adds the request's own query
 * values and then any extra ones from RequestOptions, sets headers, picks either the shared client
 * or a per-call timeout client, and enqueues the call. The shorter overloads only fill in an empty
 * request or null options and delegate. Every method repeats the same response handling: a 2xx
 * body is parsed into the expected type, eight known error statuses map to typed errors, and any
 * other failure becomes a generic API exception. The one field, clientOptions, is the only state
 * shared across calls.
 */
package ai.extend.resources.splitters;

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
import ai.extend.resources.splitters.requests.SplittersCreateRequest;
import ai.extend.resources.splitters.requests.SplittersListRequest;
import ai.extend.resources.splitters.requests.SplittersRetrieveRequest;
import ai.extend.resources.splitters.requests.SplittersUpdateRequest;
import ai.extend.resources.splitters.types.SplittersListResponse;
import ai.extend.types.ApiError;
import ai.extend.types.Splitter;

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
 * Raw form of AsyncSplittersClient: each call enqueues an OkHttp request and completes the future
 * with the parsed body, status and headers, or with the matching API error.
 */
public class AsyncRawSplittersClient {
    /**
     * Read on every call for the base URL, default headers and HTTP clients; it is final, so all
     * requests from one instance use the same options object.
     */
    protected final ClientOptions clientOptions;

    /**
     * Keeps the given options as they are, with no copy and no check.
     */
    public AsyncRawSplittersClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
    }

    /**
     * List the splitters in the workspace.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<SplittersListResponse>> list() {
        // Builds an empty list request, so no paging, sort or workspace values are sent, and
        // passes null options so no per-call query parameters, headers or timeout apply.
        return list(SplittersListRequest.builder().build(), null);
    }

    /**
     * List the splitters in the workspace.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<SplittersListResponse>> list(
            RequestOptions requestOptions) {
        // Same empty request as the no-argument form, but the caller's options may still add query
        // parameters, headers or a timeout.
        return list(SplittersListRequest.builder().build(), requestOptions);
    }

    /**
     * List the splitters in the workspace.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<SplittersListResponse>> list(
            SplittersListRequest request) {
        // Null options here mean the shared HTTP client and only the default headers for this
        // call.
        return list(request, null);
    }

    /**
     * List the splitters in the workspace.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<SplittersListResponse>> list(
            SplittersListRequest request, RequestOptions requestOptions) {
        // addPathSegments splits on slashes and appends after any path the environment URL already
        // has, so a base path of /v1 becomes /v1/splitters.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("splitters");
        // Each optional field becomes a query parameter only when present, and toString() gives
        // its wire text; for example a maxPageSize of 10 is sent as maxPageSize=10, and an absent
        // one is left out entirely.
        if (request.getNextPageToken().isPresent()) {
            httpUrl.addQueryParameter("nextPageToken", request.getNextPageToken().get().toString());
        }
        if (request.getMaxPageSize().isPresent()) {
            httpUrl.addQueryParameter("maxPageSize", request.getMaxPageSize().get().toString());
        }
        if (request.getSortBy().isPresent()) {
            httpUrl.addQueryParameter("sortBy", request.getSortBy().get().toString());
        }
        if (request.getSortDir().isPresent()) {
            httpUrl.addQueryParameter("sortDir", request.getSortDir().get().toString());
        }
        // Caller query parameters come after the request's own. addQueryParameter appends rather
        // than replaces, so a key given both ways, such as maxPageSize, appears twice in the URL.
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // OkHttp rejects a body on GET, hence the null. Accept is added with addHeader after the
        // option headers, and addHeader appends, so a caller-supplied Accept is sent alongside
        // this one rather than replaced by it.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("GET", null)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Accept", "application/json");
        // The workspace header is sent only when the request carries an id; the overloads that
        // build an empty request never send it.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        // A per-call client is derived only when the options carry a timeout; null options, or
        // options without one, use the shared client.
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // The future is returned before the call finishes and is completed once, from an OkHttp
        // dispatcher thread, by either onResponse or onFailure.
        CompletableFuture<ExtendClientBaseHttpResponse<SplittersListResponse>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                // try-with-resources closes the body on every path, including each early return,
                // which frees the underlying connection.
                try (ResponseBody responseBody = response.body()) {
                    // A missing body is read as an empty JSON object, so the parsers below always
                    // get valid JSON text; a 2xx reply with no body is decoded from "{}".
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    // isSuccessful covers codes 200 to 299. A 2xx body that is not valid for
                    // SplittersListResponse throws JsonProcessingException, an IOException, so the
                    // outer catch reports it as a network error rather than as an API error.
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, SplittersListResponse.class), response));
                        return;
                    }
                    try {
                        // Only these eight codes get typed errors: 402, 403 and 422 bodies are
                        // read as ApiError and the rest as untyped Object. Any other code, such as
                        // 409 or 503, matches no case and falls out of the switch to the generic
                        // exception.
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
                    // Reached for unlisted codes, or when a listed code's body would not parse;
                    // the exception carries the numeric code, a message built from it, whatever
                    // parseErrorBody makes of the raw text, and the response.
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
        // Callers see the outcome only through this future; errors are never thrown from list
        // itself after enqueueing.
        return future;
    }

    /**
     * Create a new splitter. Optionally use another splitter as a template.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<Splitter>> create(
            SplittersCreateRequest request) {
        // Delegates with null options, so the shared client and default headers are used.
        return create(request, null);
    }

    /**
     * Create a new splitter. Optionally use another splitter as a template.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<Splitter>> create(
            SplittersCreateRequest request, RequestOptions requestOptions) {
        // Create posts to the same collection path as list and has no query parameters of its own,
        // only those from the options.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("splitters");
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        RequestBody body;
        // Serializing happens before anything is enqueued, so a failure here is thrown straight
        // out of create, wrapped in a RuntimeException, instead of failing the returned future.
        try {
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Content-Type is also added as a header, on top of the media type already attached to the
        // body.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("POST", body)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json");
        Request okhttpRequest = _requestBuilder.build();
        // The timeout rule matches list: a derived client only when the options carry a timeout.
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // From here the handling matches list, except that a 2xx body is decoded as a Splitter.
        CompletableFuture<ExtendClientBaseHttpResponse<Splitter>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    // As in list, an absent body becomes "{}" before any parsing.
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Splitter.class), response));
                        return;
                    }
                    try {
                        // Same status mapping as list; a body that is not valid JSON for its case
                        // jumps to the generic exception instead of a typed error.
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
                    // The generic path still carries the status code, so a caller can branch on it
                    // for codes the switch does not name.
                    Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
                    future.completeExceptionally(new ExtendClientApiException(
                            "Error with status code " + response.code(), response.code(), errorBody, response));
                    return;
                } catch (IOException e) {
                    // Reading errors and 2xx decode failures both surface as the same
                    // network-error exception here.
                    future.completeExceptionally(
                            new ExtendClientException("Network error executing HTTP request", e));
                    return;
                }
            }

            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // The request may or may not have reached the server when this runs, since OkHttp
                // reports timeouts here too.
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        return future;
    }

    /**
     * Retrieve the splitter.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<Splitter>> retrieve(String id) {
        // Uses an empty retrieve request, so no workspace header is sent.
        return retrieve(id, SplittersRetrieveRequest.builder().build(), null);
    }

    /**
     * Retrieve the splitter.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<Splitter>> retrieve(
            String id, RequestOptions requestOptions) {
        // Empty request plus the caller's options; the workspace header is still absent.
        return retrieve(id, SplittersRetrieveRequest.builder().build(), requestOptions);
    }

    /**
     * Retrieve the splitter.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<Splitter>> retrieve(
            String id, SplittersRetrieveRequest request) {
        return retrieve(id, request, null);
    }

    /**
     * Retrieve the splitter.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<Splitter>> retrieve(
            String id, SplittersRetrieveRequest request, RequestOptions requestOptions) {
        // addPathSegment treats the id as a single segment and percent-encodes a slash inside it,
        // so an id of a/b becomes a%2Fb rather than two path segments.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("splitters")
                .addPathSegment(id);
        // Retrieve takes no query parameters from its request; only option parameters reach the
        // URL.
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
        // The workspace id travels only as a header here, and only when present.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // On success the body is decoded as a Splitter; failures follow the same mapping as list.
        CompletableFuture<ExtendClientBaseHttpResponse<Splitter>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    // An absent body is again read as "{}" so the decode below has valid JSON
                    // text.
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Splitter.class), response));
                        return;
                    }
                    try {
                        // A 404 for an unknown id lands in the NotFoundError case with its body
                        // parsed as untyped Object.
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
                    // Codes outside the switch, and listed codes with unparseable bodies, end here
                    // as a generic exception.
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
                // Transport failures are wrapped the same way in every method, so callers can
                // treat them alike.
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        return future;
    }

    /**
     * Update the splitter.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<Splitter>> update(String id) {
        // Sends the serialized form of an empty update request with no per-call options.
        return update(id, SplittersUpdateRequest.builder().build(), null);
    }

    /**
     * Update the splitter.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<Splitter>> update(
            String id, RequestOptions requestOptions) {
        // Empty update request, with the caller's options for query parameters, headers or
        // timeout.
        return update(id, SplittersUpdateRequest.builder().build(), requestOptions);
    }

    /**
     * Update the splitter.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<Splitter>> update(
            String id, SplittersUpdateRequest request) {
        // Null options mean the shared client and default headers.
        return update(id, request, null);
    }

    /**
     * Update the splitter.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<Splitter>> update(
            String id, SplittersUpdateRequest request, RequestOptions requestOptions) {
        // Same single-segment id path as retrieve; the id is percent-encoded as one segment.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("splitters")
                .addPathSegment(id);
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        RequestBody body;
        try {
            // As in create, the whole request is serialized before enqueueing, and a failure is
            // thrown from update itself as a RuntimeException.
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
        // The workspace header is added only when the update request carries an id.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        // A derived client with the caller's timeout is used only when the options set one.
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // Completed by exactly one of the two callbacks below, never by update itself.
        CompletableFuture<ExtendClientBaseHttpResponse<Splitter>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    // A 2xx body is decoded as the updated Splitter; a decode failure is reported
                    // through the outer IOException catch.
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Splitter.class), response));
                        return;
                    }
                    try {
                        // Same eight typed cases as the other methods; 422 bodies are read as
                        // ApiError.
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
                    // Any status not handled above, or a listed one whose body would not parse,
                    // becomes the generic API exception.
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
                // No response was received, so the failure carries only the cause and no status
                // code.
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        // Handed back before the request completes; the caller observes the result or error
        // through it.
        return future;
    }
}
