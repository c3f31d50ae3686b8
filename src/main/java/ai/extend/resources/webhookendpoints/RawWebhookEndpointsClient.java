/*
 * Sends blocking HTTP calls that list, create, retrieve, update and delete webhook endpoints. Each
 * call returns the parsed JSON body together with the OkHttp response, or throws an error chosen
 * by status code. Every public method either fills in defaults (an empty request from its builder,
 * null RequestOptions) and delegates to its full overload, or is that full overload. Each full
 * overload follows the same path: build the URL from the configured environment, add query
 * parameters and headers, serialize a JSON body for create and update, pick the shared or
 * timeout-specific OkHttpClient, execute, then map the status code to a result or exception. The
 * only shared state is the ClientOptions given at construction, which every call reads and this
 * class never changes.
 */
package ai.extend.resources.webhookendpoints;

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
import ai.extend.resources.webhookendpoints.requests.WebhookEndpointsCreateRequest;
import ai.extend.resources.webhookendpoints.requests.WebhookEndpointsDeleteRequest;
import ai.extend.resources.webhookendpoints.requests.WebhookEndpointsListRequest;
import ai.extend.resources.webhookendpoints.requests.WebhookEndpointsRetrieveRequest;
import ai.extend.resources.webhookendpoints.requests.WebhookEndpointsUpdateRequest;
import ai.extend.resources.webhookendpoints.types.WebhookEndpointsDeleteResponse;
import ai.extend.resources.webhookendpoints.types.WebhookEndpointsListResponse;
import ai.extend.types.ApiError;
import ai.extend.types.WebhookEndpoint;
import ai.extend.types.WebhookEndpointCreate;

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
 * Raw form of WebhookEndpointsClient: each call blocks until the response and returns the parsed
 * body with its status and headers, or throws the matching API error.
 */
public class RawWebhookEndpointsClient {
    /**
     * Source of the base URL, default headers and OkHttp clients; it is read on every request
     * rather than copied into this class.
     */
    protected final ClientOptions clientOptions;

    /**
     * The options are stored as given with no null check, so a null value only fails later, with a
     * NullPointerException on the first request.
     */
    public RawWebhookEndpointsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
    }

    /**
     * List webhook endpoints.
     */
    public ExtendClientBaseHttpResponse<WebhookEndpointsListResponse> list() {
        // Sends a request with no filters, no paging token and no workspace header, using the
        // shared client and no extra query parameters.
        return list(WebhookEndpointsListRequest.builder().build(), null);
    }

    /**
     * List webhook endpoints.
     */
    public ExtendClientBaseHttpResponse<WebhookEndpointsListResponse> list(
            RequestOptions requestOptions) {
        // Same empty request as the no-argument form, but the options can add query parameters,
        // headers or a timeout.
        return list(WebhookEndpointsListRequest.builder().build(), requestOptions);
    }

    /**
     * List webhook endpoints.
     */
    public ExtendClientBaseHttpResponse<WebhookEndpointsListResponse> list(
            WebhookEndpointsListRequest request) {
        // Passing null options means only the ClientOptions defaults apply: shared client, default
        // headers, no extra query parameters.
        return list(request, null);
    }

    /**
     * List webhook endpoints.
     */
    public ExtendClientBaseHttpResponse<WebhookEndpointsListResponse> list(
            WebhookEndpointsListRequest request, RequestOptions requestOptions) {
        // HttpUrl.parse returns null for a string that is not a valid http or https URL, so a
        // malformed environment URL fails here with a NullPointerException. addPathSegments splits
        // on slashes and appends after any path the base URL already has.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("webhook_endpoints");
        // Each optional filter is added only when present, in the fixed order status, sortDir,
        // nextPageToken, maxPageSize; values go through toString and OkHttp percent-encodes them.
        // For example, sortDir set and maxPageSize 10 give the query
        // sortDir=<value>&maxPageSize=10, with nothing for the absent status and token.
        if (request.getStatus().isPresent()) {
            httpUrl.addQueryParameter("status", request.getStatus().get().toString());
        }
        if (request.getSortDir().isPresent()) {
            httpUrl.addQueryParameter("sortDir", request.getSortDir().get().toString());
        }
        if (request.getNextPageToken().isPresent()) {
            httpUrl.addQueryParameter("nextPageToken", request.getNextPageToken().get().toString());
        }
        if (request.getMaxPageSize().isPresent()) {
            httpUrl.addQueryParameter("maxPageSize", request.getMaxPageSize().get().toString());
        }
        // Extra query parameters from the options are appended after the typed ones.
        // addQueryParameter adds rather than replaces, so a key that repeats a typed one, say
        // status, appears twice in the URL.
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // The default headers come from ClientOptions combined with the per-request options, and
        // Accept is then added on top. A default map that already holds Accept therefore yields
        // two values.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("GET", null)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Accept", "application/json");
        // The workspace header is sent only when the request carries one; otherwise only the
        // default headers go out.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        // The shared client is the default. A timeout in the options swaps in the client from
        // httpClientWithTimeout for this call only, by reassigning the local variable.
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // execute blocks the calling thread until the response arrives. try-with-resources closes
        // the response, and its body, on every exit, including the throws below. Connection and
        // read failures surface as IOException and are caught at the end.
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            // A body can be read only once, so it is read fully into a string up front and reused
            // by both the success and the error paths. A missing body is treated as the empty JSON
            // object, so a success with no body still deserializes from {}.
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            // isSuccessful covers codes 200 to 299. A success body Jackson cannot parse throws
            // JsonProcessingException, which is an IOException, so the outer handler catches it
            // and reports it as ExtendClientException rather than as an API error.
            if (response.isSuccessful()) {
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, WebhookEndpointsListResponse.class), response);
            }
            // The try only catches parse failures of the error body. Each case parses before it
            // throws, so an unreadable body, say plain text on a 422, never reaches the typed
            // constructor and drops through to the generic exception.
            try {
                // Only these eight codes get a typed error. Any other status, such as 409 or 503,
                // matches no case and goes straight to the generic exception below.
                switch (response.code()) {
                    case 400:
                        throw new BadRequestError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
                    case 401:
                        throw new UnauthorizedError(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, Object.class), response);
                    // Codes 402, 403 and 422 parse the body into the structured ApiError type, and
                    // the rest keep it as a plain Object. A 402 body that does not fit ApiError
                    // therefore falls back to the generic exception, while a 400 accepts any valid
                    // JSON.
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
            // Reached for unlisted codes and for listed codes whose body failed to parse.
            // parseErrorBody converts the raw string into the payload stored on the exception.
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            // The message embeds the numeric status; a 409, for instance, gives "Error with status
            // code 409". The enclosing try closes the response as this throw leaves the block, so
            // the body on the attached response cannot be read again.
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            // Catches failures to connect, send or read, and also JSON errors on the success path,
            // since JsonProcessingException extends IOException. The original exception is kept as
            // the cause.
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }

    /**
     * Create a webhook endpoint.
     */
    public ExtendClientBaseHttpResponse<WebhookEndpointCreate> create(
            WebhookEndpointsCreateRequest request) {
        // Null options: default headers, shared client, no extra query parameters.
        return create(request, null);
    }

    /**
     * Create a webhook endpoint.
     */
    public ExtendClientBaseHttpResponse<WebhookEndpointCreate> create(
            WebhookEndpointsCreateRequest request, RequestOptions requestOptions) {
        // create posts to the collection URL itself, with no id segment; as in list, a malformed
        // base URL fails here with a NullPointerException.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("webhook_endpoints");
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // The whole request object is serialized with the shared JSON_MAPPER before anything is
        // sent, so a serialization failure stops the call without touching the network.
        RequestBody body;
        try {
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            // Any serialization failure is rethrown as a plain RuntimeException wrapping the
            // cause, not as ExtendClientException, so it does not match handlers written for that
            // type.
            throw new RuntimeException(e);
        }
        // The body already carries its media type, and an explicit Content-Type header is also
        // added. Unlike the other calls, create never adds the workspace header itself.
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
            // A 2xx reply, for example 201, is decoded into WebhookEndpointCreate. Error codes map
            // to the same typed errors as in list.
            if (response.isSuccessful()) {
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, WebhookEndpointCreate.class), response);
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
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }

    /**
     * Retrieve a webhook endpoint
     */
    public ExtendClientBaseHttpResponse<WebhookEndpoint> retrieve(String id) {
        // Retrieves with an empty request, so no workspace header, and default options.
        return retrieve(id, WebhookEndpointsRetrieveRequest.builder().build(), null);
    }

    /**
     * Retrieve a webhook endpoint
     */
    public ExtendClientBaseHttpResponse<WebhookEndpoint> retrieve(
            String id, RequestOptions requestOptions) {
        return retrieve(id, WebhookEndpointsRetrieveRequest.builder().build(), requestOptions);
    }

    /**
     * Retrieve a webhook endpoint
     */
    public ExtendClientBaseHttpResponse<WebhookEndpoint> retrieve(
            String id, WebhookEndpointsRetrieveRequest request) {
        return retrieve(id, request, null);
    }

    /**
     * Retrieve a webhook endpoint
     */
    public ExtendClientBaseHttpResponse<WebhookEndpoint> retrieve(
            String id, WebhookEndpointsRetrieveRequest request, RequestOptions requestOptions) {
        // addPathSegment treats id as one segment and percent-encodes it, so an id containing a
        // slash becomes %2F instead of adding a path level. A null id makes OkHttp throw before
        // any request is built.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("webhook_endpoints")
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
        // As in list, the workspace header is optional and sent only when present.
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
            // A success reply is decoded into WebhookEndpoint. Error codes map exactly as in list,
            // with the same fallback for unlisted codes and unparseable bodies.
            if (response.isSuccessful()) {
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, WebhookEndpoint.class), response);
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
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }

    /**
     * Update a webhook endpoint
     */
    public ExtendClientBaseHttpResponse<WebhookEndpoint> update(String id) {
        // Builds an empty update request, which is still serialized and sent as the POST body, so
        // the server receives the serialized form of an update with nothing set.
        return update(id, WebhookEndpointsUpdateRequest.builder().build(), null);
    }

    /**
     * Update a webhook endpoint
     */
    public ExtendClientBaseHttpResponse<WebhookEndpoint> update(
            String id, RequestOptions requestOptions) {
        return update(id, WebhookEndpointsUpdateRequest.builder().build(), requestOptions);
    }

    /**
     * Update a webhook endpoint
     */
    public ExtendClientBaseHttpResponse<WebhookEndpoint> update(
            String id, WebhookEndpointsUpdateRequest request) {
        return update(id, request, null);
    }

    /**
     * Update a webhook endpoint
     */
    public ExtendClientBaseHttpResponse<WebhookEndpoint> update(
            String id, WebhookEndpointsUpdateRequest request, RequestOptions requestOptions) {
        // Update targets the same per-id URL as retrieve and delete, with the id encoded as a
        // single segment.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("webhook_endpoints")
                .addPathSegment(id);
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // The body is built before the request builder, so a serialization failure is raised
        // before any header or client work happens.
        RequestBody body;
        try {
            body = RequestBody.create(
                    ObjectMappers.JSON_MAPPER.writeValueAsBytes(request), MediaTypes.APPLICATION_JSON);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Update goes out as POST with a JSON body, carrying both an explicit Content-Type and
        // Accept on top of the defaults.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("POST", body)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json");
        // The workspace header is read from the same request object that was serialized into the
        // body above.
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
            // A success reply is decoded into WebhookEndpoint, the same type retrieve returns;
            // error handling matches the other calls.
            if (response.isSuccessful()) {
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, WebhookEndpoint.class), response);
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
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }

    /**
     * Delete a webhook endpoint.
     */
    public ExtendClientBaseHttpResponse<WebhookEndpointsDeleteResponse> delete(String id) {
        // Deletes with an empty request, so no workspace header, and default options.
        return delete(id, WebhookEndpointsDeleteRequest.builder().build(), null);
    }

    /**
     * Delete a webhook endpoint.
     */
    public ExtendClientBaseHttpResponse<WebhookEndpointsDeleteResponse> delete(
            String id, RequestOptions requestOptions) {
        return delete(id, WebhookEndpointsDeleteRequest.builder().build(), requestOptions);
    }

    /**
     * Delete a webhook endpoint.
     */
    public ExtendClientBaseHttpResponse<WebhookEndpointsDeleteResponse> delete(
            String id, WebhookEndpointsDeleteRequest request) {
        return delete(id, request, null);
    }

    /**
     * Delete a webhook endpoint.
     */
    public ExtendClientBaseHttpResponse<WebhookEndpointsDeleteResponse> delete(
            String id, WebhookEndpointsDeleteRequest request, RequestOptions requestOptions) {
        // The id is encoded as a single path segment, exactly as in retrieve and update.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("webhook_endpoints")
                .addPathSegment(id);
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // DELETE is sent with no body, so no Content-Type header is added; only Accept and the
        // default headers go out.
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
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            // A success reply is decoded into WebhookEndpointsDeleteResponse; a missing body is
            // decoded from {} as in the other calls.
            if (response.isSuccessful()) {
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, WebhookEndpointsDeleteResponse.class), response);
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
            // For delete, a 404 whose body is not valid JSON, or a status outside the switch such
            // as 409 or 502, ends here as the generic ExtendClientApiException carrying the status
            // code.
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            // As in the other calls, network failures and JSON errors on a success body both end
            // here, with the original IOException kept as the cause.
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }
}
