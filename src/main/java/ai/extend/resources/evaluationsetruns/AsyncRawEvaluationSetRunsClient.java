/*
 * Sends the evaluation set run HTTP calls through OkHttp asynchronously and returns futures of
 * ExtendClientBaseHttpResponse, which pairs the parsed EvaluationSetRun with the raw Response.
 * create POSTs the JSON-serialized request to the evaluation_set_runs path, and retrieve GETs
 * evaluation_set_runs/{id}. Their shorter overloads fill in a null RequestOptions or an empty
 * retrieve request and forward to the full versions. Both full methods build the URL, headers and
 * OkHttp client from ClientOptions and enqueue the call. The future then completes from OkHttp's
 * callback: with the parsed body on 2xx, with a typed error for listed status codes, or with a
 * generic API or network exception otherwise.
 */
package ai.extend.resources.evaluationsetruns;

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
import ai.extend.resources.evaluationsetruns.requests.EvaluationSetRunsCreateRequest;
import ai.extend.resources.evaluationsetruns.requests.EvaluationSetRunsRetrieveRequest;
import ai.extend.types.ApiError;
import ai.extend.types.EvaluationSetRun;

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

public class AsyncRawEvaluationSetRunsClient {
    protected final ClientOptions clientOptions;

    public AsyncRawEvaluationSetRunsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
    }

    /**
     * Run an evaluation set.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<EvaluationSetRun>> create(
            EvaluationSetRunsCreateRequest request) {
        // A null RequestOptions means no extra query parameters and the default OkHttp client.
        return create(request, null);
    }

    /**
     * Run an evaluation set.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<EvaluationSetRun>> create(
            EvaluationSetRunsCreateRequest request, RequestOptions requestOptions) {
        // The base URL comes from the configured environment. addPathSegments appends
        // evaluation_set_runs after whatever path that URL already has.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("evaluation_set_runs");
        if (requestOptions != null) {
            // Per-request query parameters are appended in the map's iteration order; create adds
            // none of its own.
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        RequestBody body;
        // Serialization happens on the calling thread before anything is enqueued. A failure here
        // is therefore thrown from create as a RuntimeException instead of failing the returned
        // future.
        try {
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Headers from ClientOptions come first, and Content-Type and Accept are appended after
        // them with addHeader.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("POST", body)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json");
        // The workspace header is sent only when the request object carries a workspace ID;
        // RequestOptions plays no part in it.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        // A per-request timeout needs its own client from httpClientWithTimeout; otherwise the
        // shared client from ClientOptions is used.
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // Completed later on an OkHttp callback thread. enqueue returns at once, so create never
        // blocks on the network.
        CompletableFuture<ExtendClientBaseHttpResponse<EvaluationSetRun>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                // try-with-resources closes the body on every path. A missing body is read as "{}"
                // so the parsers below still receive valid JSON.
                try (ResponseBody responseBody = response.body()) {
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    // isSuccessful covers codes 200 to 299. Jackson's JsonProcessingException is
                    // an IOException, so a success body that fails to parse skips the status
                    // mapping and ends in the outer catch.
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, EvaluationSetRun.class), response));
                        return;
                    }
                    try {
                        // Bodies for 402, 403 and 422 are parsed as ApiError, while 400, 401, 404,
                        // 429 and 500 are kept as generic Object trees. Any other code, such as
                        // 409 or 503, falls out of the switch unhandled.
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
                    }
                    // Reached for unlisted status codes, or when a listed code's body could not be
                    // parsed into its type. For example, a 403 with a plain-text body ends here as
                    // an ExtendClientApiException carrying code 403.
                    Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
                    future.completeExceptionally(new ExtendClientApiException(
                            "Error with status code " + response.code(), response.code(), errorBody, response));
                    return;
                } catch (IOException e) {
                    future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
                }
            }

            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // Called by OkHttp when no response arrives, for example on connection failure,
                // timeout or cancellation.
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        // Returned before the call finishes. Nothing links this future to the OkHttp call, so
        // cancelling the future leaves the call running.
        return future;
    }

    /**
     * Get an evaluation set run.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<EvaluationSetRun>> retrieve(String id) {
        // Uses a retrieve request built with no fields set, so only id and the default options
        // shape the call.
        return retrieve(id, EvaluationSetRunsRetrieveRequest.builder().build());
    }

    /**
     * Get an evaluation set run.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<EvaluationSetRun>> retrieve(
            String id, RequestOptions requestOptions) {
        return retrieve(id, EvaluationSetRunsRetrieveRequest.builder().build(), requestOptions);
    }

    /**
     * Get an evaluation set run.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<EvaluationSetRun>> retrieve(
            String id, EvaluationSetRunsRetrieveRequest request) {
        return retrieve(id, request, null);
    }

    /**
     * Get an evaluation set run.
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<EvaluationSetRun>> retrieve(
            String id, EvaluationSetRunsRetrieveRequest request, RequestOptions requestOptions) {
        // addPathSegment percent-encodes the id as a single segment, so an id like x/y becomes
        // x%2Fy rather than adding a path level.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("evaluation_set_runs")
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
        // The same optional workspace header as create, read from the retrieve request object.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        CompletableFuture<ExtendClientBaseHttpResponse<EvaluationSetRun>> future = new CompletableFuture<>();
        // Response handling matches create: 2xx is parsed as EvaluationSetRun, with the same
        // status mapping, the same fallbacks and the same network-error wrapping.
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, EvaluationSetRun.class), response));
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
                    }
                    Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
                    future.completeExceptionally(new ExtendClientApiException(
                            "Error with status code " + response.code(), response.code(), errorBody, response));
                    return;
                } catch (IOException e) {
                    future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
                }
            }

            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        return future;
    }
}
