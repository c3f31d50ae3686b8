/*
 * Sends a non-blocking GET request over OkHttp to fetch a batch run by id and wraps the outcome in
 * a CompletableFuture. get builds the URL from the configured environment and adds query
 * parameters and headers from RequestOptions. It then picks the shared client or a
 * timeout-specific one and enqueues the call. The OkHttp callback completes the future exactly
 * once, with the parsed BatchRun and the response on success, a typed error for the known status
 * codes, a generic ExtendClientApiException for the rest, or an ExtendClientException when the
 * request or body read fails.
 */
package ai.extend.resources.batchruns;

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
import ai.extend.types.ApiError;
import ai.extend.types.BatchRun;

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

public class AsyncRawBatchRunsClient {
    protected final ClientOptions clientOptions;

    public AsyncRawBatchRunsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
    }

    public CompletableFuture<ExtendClientBaseHttpResponse<BatchRun>> get(String id) {
        // Passes null options, which the other overload treats as no extra query parameters and no
        // custom timeout.
        return get(id, null);
    }

    public CompletableFuture<ExtendClientBaseHttpResponse<BatchRun>> get(String id, RequestOptions requestOptions) {
        // addPathSegment percent-encodes the id as one segment, so an id containing a slash stays
        // inside it rather than adding path levels. For example, id abc gives the base URL
        // followed by /batch_runs/abc.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("batch_runs")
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
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        // A per-request timeout needs its own client; otherwise the shared client from
        // ClientOptions is reused.
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // Returned before the call finishes; only the callback below completes it.
        CompletableFuture<ExtendClientBaseHttpResponse<BatchRun>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                // try-with-resources closes the body on every path, including the early returns.
                try (ResponseBody responseBody = response.body()) {
                    // A response with no body is read as {} so the parsing below still has JSON to
                    // work on.
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, BatchRun.class), response));
                        return;
                    }
                    try {
                        // Each listed status parses the body into the payload type its error
                        // expects: ApiError for 402 and 403, and a plain Object otherwise. Any
                        // other code, such as 409, skips the switch and becomes an
                        // ExtendClientApiException with the message Error with status code 409.
                        switch (response.code()) {
                            case 400:
                                future.completeExceptionally(new BadRequestError(
                                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class),
                                        response));
                                return;
                            case 401:
                                future.completeExceptionally(new UnauthorizedError(
                                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class),
                                        response));
                                return;
                            case 402:
                                future.completeExceptionally(new PaymentRequiredError(
                                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ApiError.class),
                                        response));
                                return;
                            case 403:
                                future.completeExceptionally(new ForbiddenError(
                                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, ApiError.class),
                                        response));
                                return;
                            case 404:
                                future.completeExceptionally(new NotFoundError(
                                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class),
                                        response));
                                return;
                            case 429:
                                future.completeExceptionally(new TooManyRequestsError(
                                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class),
                                        response));
                                return;
                            case 500:
                                future.completeExceptionally(new InternalServerError(
                                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class),
                                        response));
                                return;
                        }
                    } catch (JsonProcessingException ignored) {
                        // Unparseable error bodies fall through to the generic API exception below
                    }
                    // The parsed error body is attached together with the status code, so callers
                    // can inspect it from the exception.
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
                // OkHttp calls this when the request could not be executed, such as on connection
                // failure, timeout or cancellation, so there is no response to wrap.
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        return future;
    }
}
