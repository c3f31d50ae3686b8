/*
 * Sends one blocking GET for an edit template by id and either returns the parsed JSON or throws.
 * The three shorter retrieve overloads fill in an empty request and null RequestOptions, then
 * delegate to the four-argument form. That form builds the URL and headers, picks an HTTP client,
 * executes the call and maps the reply. A successful reply yields untyped JSON; a failed one maps
 * by status code to a typed error, and unmapped or unparseable ones are raised as
 * ExtendClientApiException.
 */
package ai.extend.resources.edittemplates;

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
import ai.extend.resources.edittemplates.requests.EditTemplatesRetrieveRequest;
import ai.extend.types.ApiError;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Raw form of EditTemplatesClient: each call blocks until the response and returns the parsed body
 * with its status and headers, or throws the matching API error.
 */
public class RawEditTemplatesClient {
    protected final ClientOptions clientOptions;

    public RawEditTemplatesClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
    }

    public ExtendClientBaseHttpResponse<Object> retrieve(String id) {
        // The builder's empty request has no workspace id, so this path sends no
        // x-extend-workspace-id header.
        return retrieve(id, EditTemplatesRetrieveRequest.builder().build(), null);
    }

    public ExtendClientBaseHttpResponse<Object> retrieve(String id, RequestOptions requestOptions) {
        return retrieve(id, EditTemplatesRetrieveRequest.builder().build(), requestOptions);
    }

    public ExtendClientBaseHttpResponse<Object> retrieve(
            String id, EditTemplatesRetrieveRequest request) {
        return retrieve(id, request, null);
    }

    public ExtendClientBaseHttpResponse<Object> retrieve(
            String id, EditTemplatesRetrieveRequest request, RequestOptions requestOptions) {
        // addPathSegment percent-encodes id as one segment, so an id of a/b gives
        // edit_templates/a%2Fb rather than two path levels. HttpUrl.parse returns null for a
        // malformed base URL, which makes newBuilder throw NullPointerException.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("edit_templates")
                .addPathSegment(id);
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // The ClientOptions headers for these options form the base. addHeader then appends
        // Accept, so a name already in that map is sent twice, not replaced.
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
        // A per-call timeout switches to a client made for it; otherwise the shared client from
        // ClientOptions runs the call.
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            // A body can be read only once, so its text is captured here and reused by every
            // branch below. A missing body becomes the empty JSON object, which keeps the parsers
            // fed with valid input.
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            // isSuccessful means a 2xx code. A 2xx body that is not valid JSON throws
            // JsonProcessingException, which is an IOException, so the outer catch reports it as
            // ExtendClientException.
            if (response.isSuccessful()) {
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
            }
            try {
                // Codes 402, 403 and 422 parse the body as ApiError, and the other listed codes
                // parse it as untyped JSON. Each case throws, so none falls through into the next.
                // Unlisted codes such as 409 skip the switch entirely.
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
            // Reached for unlisted codes and for listed codes whose body failed to parse. For
            // example, a 503 throws with the message "Error with status code 503".
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            // Covers connection and timeout failures from execute, and failures while reading the
            // body text.
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }
}
