/*
 * Fetches one batch processor run by id without blocking. The overloads all funnel into the
 * four-argument get, which builds the URL and headers from ClientOptions and the request, picks
 * the shared or a timeout-specific client and enqueues the call. The returned future is completed
 * later on an OkHttp callback thread, either with the parsed body wrapped with its status and
 * headers or with an exception chosen by status code. Retries for retryable statuses happen inside
 * the client's interceptor before the callback sees the final response.
 */
package ai.extend.resources.batchprocessorrun;

import ai.extend.core.ClientOptions;
import ai.extend.core.ExtendClientApiException;
import ai.extend.core.ExtendClientBaseHttpResponse;
import ai.extend.core.ExtendClientException;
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
import ai.extend.resources.batchprocessorrun.requests.BatchProcessorRunGetRequest;
import ai.extend.resources.batchprocessorrun.types.BatchProcessorRunGetResponse;
import ai.extend.types.ApiError;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

/**
 * Raw form of AsyncBatchProcessorRunClient: each call enqueues an OkHttp request and completes the future
 * with the parsed body, status and headers, or with the matching API error.
 */
public class AsyncRawBatchProcessorRunClient {
    protected final ClientOptions clientOptions;

    public AsyncRawBatchProcessorRunClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
    }

    public CompletableFuture<ExtendClientBaseHttpResponse<BatchProcessorRunGetResponse>> get(
            String id) {
        // The shorter overloads pass an empty request and null options, so the call sends only the
        // default headers and no workspace header.
        return get(id, BatchProcessorRunGetRequest.builder().build(), null);
    }

    public CompletableFuture<ExtendClientBaseHttpResponse<BatchProcessorRunGetResponse>> get(
            String id, RequestOptions requestOptions) {
        return get(id, BatchProcessorRunGetRequest.builder().build(), requestOptions);
    }

    public CompletableFuture<ExtendClientBaseHttpResponse<BatchProcessorRunGetResponse>> get(
            String id, BatchProcessorRunGetRequest request) {
        return get(id, request, null);
    }

    public CompletableFuture<ExtendClientBaseHttpResponse<BatchProcessorRunGetResponse>> get(
            String id, BatchProcessorRunGetRequest request, RequestOptions requestOptions) {
        // The path becomes the base URL followed by batch_processor_runs and then the id, for
        // example base/batch_processor_runs/abc. addPathSegment encodes the id, so a slash in it
        // stays inside one segment.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("batch_processor_runs")
                .addPathSegment(id);
        if (requestOptions != null) {
            // Call query parameters are appended after the path and are encoded by HttpUrl.
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // The merged header map is set first, and Accept is added on top of it.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("GET", null)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Accept", "application/json");
        // The workspace header is sent only when the request sets it. Because addHeader appends, a
        // same-named header in the options would be sent as a second value.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        // This condition mirrors the check in httpClientWithTimeout, so a new client is derived
        // only when a per-call timeout exists.
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        CompletableFuture<ExtendClientBaseHttpResponse<BatchProcessorRunGetResponse>> future = new CompletableFuture<>();
        // enqueue returns at once, and exactly one of onResponse or onFailure later completes the
        // future.
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                // Try-with-resources closes the body on every path, including the early returns.
                try (ResponseBody responseBody = response.body()) {
                    // A response with no body is treated as an empty JSON object.
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    if (response.isSuccessful()) {
                        // If a success body fails to parse, readValue throws a
                        // JsonProcessingException, which is an IOException, and the catch below
                        // turns it into a network-error ExtendClientException.
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, BatchProcessorRunGetResponse.class), response));
                        return;
                    }
                    try {
                        // Only these eight codes get a typed error. Any other failing status, such
                        // as 409 or 503, skips the switch and gets the generic exception.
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
                    // This point is reached for unlisted codes or when a listed code's body would
                    // not parse. parseErrorBody then keeps non-JSON text as a plain string.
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
                // Connection failures, timeouts and an interrupted wait inside the retry
                // interceptor all arrive here.
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        // The future is returned before any response arrives, and callers chain on it or join it.
        return future;
    }
}
