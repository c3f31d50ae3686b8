/*
 * Wraps the parse-run endpoints of an HTTP API as non-blocking calls. Each full method builds an
 * OkHttp request from three inputs: the environment base URL, fields of a typed request object,
 * and optional per-call RequestOptions. It enqueues that request and returns a CompletableFuture
 * that the OkHttp callback settles later. The only shared state is the ClientOptions instance,
 * which supplies the base URL, default headers and HTTP clients. Short overloads fill in an empty
 * request or null options and delegate to the full method of the same name. Replies with codes
 * 200–299 become an ExtendClientBaseHttpResponse; other codes become typed errors, a generic API
 * exception or a network exception.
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
 * Raw form of AsyncParseRunsClient: each call enqueues an OkHttp request and completes the future
 * with the parsed body, status and headers, or with the matching API error.
 */
public class AsyncRawParseRunsClient {
    /**
     * Supplies the base URL, default headers and OkHttp clients. It is read afresh on every
     * request, so this class holds no per-call state of its own.
     */
    protected final ClientOptions clientOptions;

    /**
     * Stores the options as given without checking them, so a null or misconfigured ClientOptions
     * only shows up when a request method first reads it.
     */
    public AsyncRawParseRunsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
    }

    /**
     * <p>Gets a list of multiple parse runs</p>
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ParseRunsListResponse>> list() {
        // Equivalent to list(request, null) with no filters set: the URL gets no query parameters,
        // no workspace header is sent, and the default HTTP client is used.
        return list(ParseRunsListRequest.builder().build(), null);
    }

    /**
     * <p>Gets a list of multiple parse runs</p>
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ParseRunsListResponse>> list(
            RequestOptions requestOptions) {
        // Sends no filters, but the options can still add query parameters, influence the headers
        // from ClientOptions, or supply a timeout that selects a different client.
        return list(ParseRunsListRequest.builder().build(), requestOptions);
    }

    /**
     * <p>Gets a list of multiple parse runs</p>
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ParseRunsListResponse>> list(
            ParseRunsListRequest request) {
        // Delegates with null options, so only the request's own filters and the ClientOptions
        // defaults shape the call.
        return list(request, null);
    }

    /**
     * <p>Gets a list of multiple parse runs</p>
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ParseRunsListResponse>> list(
            ParseRunsListRequest request, RequestOptions requestOptions) {
        // Starts from the environment's base URL. HttpUrl.parse returns null for a string it
        // cannot read as an http or https URL, so that base must be valid or newBuilder fails
        // here. addPathSegments appends 'parse_runs' after any path the base already has.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("parse_runs");
        // Each filter becomes a query parameter only when its Optional is present; an absent
        // filter is left out rather than sent empty. Parameters appear in this fixed order, so
        // setting status and maxPageSize gives '<base>/parse_runs?status=...&maxPageSize=...'.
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
        // Values are taken with toString() and percent-encoded by addQueryParameter. A file-name
        // fragment that contains spaces or '&' therefore travels as one parameter value instead of
        // splitting the query.
        if (request.getFileNameContains().isPresent()) {
            httpUrl.addQueryParameter("fileNameContains", request.getFileNameContains().get().toString());
        }
        if (request.getNextPageToken().isPresent()) {
            httpUrl.addQueryParameter("nextPageToken", request.getNextPageToken().get().toString());
        }
        if (request.getMaxPageSize().isPresent()) {
            httpUrl.addQueryParameter("maxPageSize", request.getMaxPageSize().get().toString());
        }
        // Extra parameters from the options are appended after the typed filters.
        // addQueryParameter never replaces an existing key, so an option key equal to a filter
        // name, say 'status', is sent twice.
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // Default headers come from ClientOptions for these options. addHeader then appends Accept
        // rather than replacing it. GET is given a null body, which OkHttp requires for that
        // method.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("GET", null)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Accept", "application/json");
        // The workspace header is set only when the request names a workspace; otherwise no such
        // header is sent at all.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        // Building freezes the URL and headers, so later changes to either builder do not reach
        // the enqueued call.
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        // A per-call timeout swaps in the client from httpClientWithTimeout. Without one, the
        // default client from ClientOptions is used.
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // Created empty and returned before the network call finishes. Exactly one of onResponse
        // or onFailure completes it, and every branch inside onResponse returns right after
        // completing.
        CompletableFuture<ExtendClientBaseHttpResponse<ParseRunsListResponse>> future = new CompletableFuture<>();
        // enqueue runs the call on OkHttp's dispatcher threads. The callbacks therefore run on
        // those threads, and so does any non-async stage the caller chains onto the future.
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                // try-with-resources closes the body on every path, which releases the connection.
                // The body is read fully into a string first so that the success decoder and the
                // error decoders can all use the same text.
                try (ResponseBody responseBody = response.body()) {
                    // A missing body is treated as '{}', so both a 2xx reply and an error reply
                    // with no body are decoded from an empty JSON object instead of failing on
                    // null.
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    // isSuccessful is true for codes 200 through 299 only. Any other code that
                    // reaches this callback, including a 3xx the client did not follow, goes to
                    // the error mapping.
                    if (response.isSuccessful()) {
                        // If the success body does not decode into the target type, readValue
                        // throws JsonProcessingException. That is an IOException, so the outer
                        // catch reports it as the network-error ExtendClientException.
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ParseRunsListResponse.class), response));
                        return;
                    }
                    try {
                        // Known codes map to typed errors. For 402, 403 and 422 the body is
                        // decoded as ApiError; for 400, 401, 404, 429 and 500 it is kept as a
                        // generic Object. Codes outside this list, for example 409 or 503, skip
                        // the switch entirely.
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
                    // parseErrorBody gets the same text the switch may have failed to decode, so
                    // the generic exception still carries the body in whatever form that helper
                    // yields. For a 503 the message reads 'Error with status code 503' and the
                    // stored code is 503.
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

            // OkHttp reports connection errors, timeouts and cancellation of the call here. Using
            // the same wrapper type as read failures lets callers treat both kinds alike.
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        // Callers must join or chain on the returned future. Cancelling it does not cancel the
        // OkHttp call, because nothing here links the two; a later complete from the callback is
        // then ignored.
        return future;
    }

    /**
     * <p>Runs a parse on an input file</p>
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ParseRun>> create(
            ParseRunsCreateRequest request) {
        // Delegates with null options. The whole request object becomes the JSON body, not query
        // parameters.
        return create(request, null);
    }

    /**
     * <p>Runs a parse on an input file</p>
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ParseRun>> create(
            ParseRunsCreateRequest request, RequestOptions requestOptions) {
        // Posts to the same collection path as list. Only extra parameters from the options go
        // into the query string.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("parse_runs");
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // Serialization runs synchronously before anything is queued. A failure is rethrown as an
        // unchecked RuntimeException from this method itself, not delivered through the future, so
        // callers see errors on two channels.
        RequestBody body;
        try {
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Content-Type is added as an explicit header in addition to the media type carried by the
        // body. This method never reads a workspace id, so no x-extend-workspace-id header is set.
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
        CompletableFuture<ExtendClientBaseHttpResponse<ParseRun>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    if (response.isSuccessful()) {
                        // The wrapper pairs the decoded ParseRun with the raw OkHttp Response.
                        // That Response's body has already been read and closed by the time
                        // callers see it, so only its status and headers stay usable.
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ParseRun.class), response));
                        return;
                    }
                    try {
                        // The same mapping is used as in list: the status code alone picks the
                        // error type, whatever the endpoint.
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
                    // Reached for unmapped codes and for mapped codes whose body failed to decode
                    // into Object or ApiError.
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
                // Failures before any response arrives come here and never reach the error mapping
                // above.
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        return future;
    }

    /**
     * <p>Gets the parse run</p>
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ParseRun>> retrieve(String id) {
        // The empty request means no workspace header is sent; only the id shapes the URL.
        return retrieve(id, ParseRunsRetrieveRequest.builder().build(), null);
    }

    /**
     * <p>Gets the parse run</p>
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ParseRun>> retrieve(
            String id, RequestOptions requestOptions) {
        // Keeps the empty request but passes the options through, so a timeout or extra query
        // parameters still apply.
        return retrieve(id, ParseRunsRetrieveRequest.builder().build(), requestOptions);
    }

    /**
     * <p>Gets the parse run</p>
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ParseRun>> retrieve(
            String id, ParseRunsRetrieveRequest request) {
        return retrieve(id, request, null);
    }

    /**
     * <p>Gets the parse run</p>
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ParseRun>> retrieve(
            String id, ParseRunsRetrieveRequest request, RequestOptions requestOptions) {
        // addPathSegment encodes the id as one segment, so a '/' inside it becomes '%2F' instead
        // of adding a level. For example, id 'a/b' yields '<base>/parse_runs/a%2Fb'.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("parse_runs")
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
        // The workspace id is the only field read from the retrieve request; everything else comes
        // from the id and the options.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        CompletableFuture<ExtendClientBaseHttpResponse<ParseRun>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    // On success the body decodes into the same ParseRun type that create returns.
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ParseRun.class), response));
                        return;
                    }
                    try {
                        // For 404 the body is kept as a generic Object, so a caller inspecting
                        // NotFoundError gets untyped JSON rather than an ApiError.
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
        // Returned before the GET completes, like the future of every method in this class.
        return future;
    }

    /**
     * <p>Deletes a parse run</p>
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ParseRunsDeleteResponse>> delete(
            String id) {
        // Defaults to an empty request, which sends no workspace header, and to null options.
        return delete(id, ParseRunsDeleteRequest.builder().build(), null);
    }

    /**
     * <p>Deletes a parse run</p>
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ParseRunsDeleteResponse>> delete(
            String id, RequestOptions requestOptions) {
        // Keeps the empty request but applies the given options.
        return delete(id, ParseRunsDeleteRequest.builder().build(), requestOptions);
    }

    /**
     * <p>Deletes a parse run</p>
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ParseRunsDeleteResponse>> delete(
            String id, ParseRunsDeleteRequest request) {
        return delete(id, request, null);
    }

    /**
     * <p>Deletes a parse run</p>
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ParseRunsDeleteResponse>> delete(
            String id, ParseRunsDeleteRequest request, RequestOptions requestOptions) {
        // Uses the same path as retrieve, with the id encoded as a single segment; only the HTTP
        // method differs.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("parse_runs")
                .addPathSegment(id);
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // DELETE is sent with a null body, so no Content-Type is added; Accept is appended to the
        // ClientOptions headers.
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
        CompletableFuture<ExtendClientBaseHttpResponse<ParseRunsDeleteResponse>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    // The success body decodes as ParseRunsDeleteResponse rather than ParseRun, so
                    // callers do not get the deleted run back in this wrapper.
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ParseRunsDeleteResponse.class), response));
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
                    // Unmapped codes and undecodable error bodies end here, the same as in the
                    // other methods.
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
     * <p>Cancels a parse run.</p>
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ParseRun>> cancel(String id) {
        // Sends an empty cancel request with null options; the request is still serialized as the
        // POST body.
        return cancel(id, ParseRunsCancelRequest.builder().build(), null);
    }

    /**
     * <p>Cancels a parse run.</p>
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ParseRun>> cancel(
            String id, RequestOptions requestOptions) {
        return cancel(id, ParseRunsCancelRequest.builder().build(), requestOptions);
    }

    /**
     * <p>Cancels a parse run.</p>
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ParseRun>> cancel(
            String id, ParseRunsCancelRequest request) {
        return cancel(id, request, null);
    }

    /**
     * <p>Cancels a parse run.</p>
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<ParseRun>> cancel(
            String id, ParseRunsCancelRequest request, RequestOptions requestOptions) {
        // Builds '<base>/parse_runs/<encoded id>/cancel'. The encoded id sits between two fixed
        // segments, so the order of these calls fixes the path.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("parse_runs")
                .addPathSegment(id)
                .addPathSegments("cancel");
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // The cancel request is serialized as the POST body, and its workspace id is also read
        // below for the header. Which fields appear in the JSON depends on the request class's
        // Jackson mapping.
        RequestBody body;
        try {
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // POST carries a body here, so the explicit Content-Type header joins Accept.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("POST", body)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json");
        // The header is added after the body is built; both are taken from the same request
        // object.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        CompletableFuture<ExtendClientBaseHttpResponse<ParseRun>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    // A successful cancel decodes into ParseRun, the same type that retrieve
                    // returns.
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ParseRun.class), response));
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
                    // Unmapped codes and undecodable error bodies end here, just as for the other
                    // endpoints.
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
     * <p>Creates a batch run from parse runs</p>
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<BatchRun>> createBatch(
            ParseRunsCreateBatchRequest request) {
        // Delegates with null options. As in create, no workspace header is ever set for batch
        // creation.
        return createBatch(request, null);
    }

    /**
     * <p>Creates a batch run from parse runs</p>
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<BatchRun>> createBatch(
            ParseRunsCreateBatchRequest request, RequestOptions requestOptions) {
        // addPathSegments splits 'parse_runs/batch' on the slash into two segments, giving
        // '<base>/parse_runs/batch'. Passing the same string to addPathSegment would have encoded
        // the slash instead.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("parse_runs/batch");
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // As in create, a serialization failure throws from this method before any future exists.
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
        // Query parameters come only from the options; the batch content travels in the JSON body.
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        CompletableFuture<ExtendClientBaseHttpResponse<BatchRun>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    // On success the body decodes into BatchRun rather than ParseRun, with the
                    // same '{}' fallback when there is no body.
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, BatchRun.class), response));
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
                    // Any unmapped status, or a mapped one whose body failed to decode, is
                    // reported here with its code and parsed body.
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

            // Connection errors, timeouts and cancellation of the call settle the future here,
            // separate from the HTTP error mapping.
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        // Like every method here, this returns a non-null future that the callback settles once.
        return future;
    }
}
