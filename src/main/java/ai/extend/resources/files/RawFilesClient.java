/*
 * Calls the Files endpoints of the environment set in ClientOptions to list, retrieve, delete and
 * upload files, blocking on each HTTP call through OkHttp. Every full overload follows the same
 * path: build the URL from the environment base plus path segments, append optional query
 * parameters from the request and then from RequestOptions, and layer headers from ClientOptions,
 * an Accept header and an optional workspace header. It then picks the default or timeout-specific
 * client, executes the call and reads the body as a string. A 2xx body is deserialized into the
 * typed result and wrapped with the response; other statuses become typed errors or a generic API
 * exception, and I/O failures become ExtendClientException. The shorter overloads fill in an empty
 * request or null options and delegate, and the only state shared between calls is the read-only
 * clientOptions.
 */
package ai.extend.resources.files;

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
import ai.extend.resources.file.types.FileDeleteResponse;
import ai.extend.resources.file.types.FileListResponse;
import ai.extend.resources.files.requests.FilesDeleteRequest;
import ai.extend.resources.files.requests.FilesListRequest;
import ai.extend.resources.files.requests.FilesRetrieveRequest;
import ai.extend.resources.files.requests.FilesUploadRequest;
import ai.extend.types.ApiError;
import ai.extend.types.File;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;
import java.nio.file.Files;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Raw form of FilesClient: each call blocks until the response and returns the parsed body
 * with its status and headers, or throws the matching API error.
 */
public class RawFilesClient {
    /**
     * Supplies the base URL, the default headers and the OkHttp clients for every call; it is set
     * once in the constructor and only read afterwards.
     */
    protected final ClientOptions clientOptions;

    public RawFilesClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
    }

    /**
     * Overloads without a request object send no filters.
     */
    public ExtendClientBaseHttpResponse<FileListResponse> list() {
        // Null options here mean no extra query parameters, only the ClientOptions headers, and
        // the default client without a per-call timeout.
        return list(FilesListRequest.builder().build(), null);
    }

    public ExtendClientBaseHttpResponse<FileListResponse> list(RequestOptions requestOptions) {
        return list(FilesListRequest.builder().build(), requestOptions);
    }

    public ExtendClientBaseHttpResponse<FileListResponse> list(FilesListRequest request) {
        return list(request, null);
    }

    /**
     * Full form that the other list overloads reach; request must be non-null because its getters
     * are read unconditionally, while requestOptions may be null.
     */
    public ExtendClientBaseHttpResponse<FileListResponse> list(
            FilesListRequest request, RequestOptions requestOptions) {
        // HttpUrl.parse returns null for a string it cannot parse as an http or https URL, so the
        // environment URL must be absolute for newBuilder to be reachable; addPathSegments appends
        // "files" after any path the base already has.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("files");
        // Each filter is added only when present, so absent ones are left out of the query instead
        // of being sent empty; for example nameContains "inv" with maxPageSize 50 gives
        // files?nameContains=inv&maxPageSize=50, in the fixed order of these checks.
        if (request.getNameContains().isPresent()) {
            httpUrl.addQueryParameter("nameContains", request.getNameContains().get().toString());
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
        // Per-call query parameters are added after the request's own filters, and
        // addQueryParameter appends rather than replaces, so a key already set above ends up in
        // the URL twice.
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // Headers.of sets the base header list from ClientOptions for this call; addHeader then
        // appends Accept, so if that map already holds an Accept entry both values are sent.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("GET", null)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Accept", "application/json");
        // The workspace header is sent only when the request carries an id; otherwise the
        // ClientOptions headers stand alone.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        // A timeout in RequestOptions swaps in a client from httpClientWithTimeout for this call
        // only; without one the shared default client is used.
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // execute blocks until the response headers arrive, and try-with-resources closes the
        // response on every exit path, including the throws below, which releases its connection.
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            // string() reads the whole body into memory and can be called only once, so the text
            // is kept for every parse below; a missing body is replaced by "{}" so the JSON mapper
            // gets an empty object rather than null.
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            // isSuccessful covers codes 200 to 299; only then is the body read as the typed
            // result.
            if (response.isSuccessful()) {
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, FileListResponse.class), response);
            }
            try {
                // Known statuses map to their own error types: 402, 403 and 422 parse the body as
                // ApiError, the others as a generic Object tree. Codes not listed, such as 409 or
                // 503, skip the switch.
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
            // For statuses outside the switch, or bodies that failed to parse in it, the raw text
            // goes through ObjectMappers.parseErrorBody and the result is attached; a 503, for
            // example, yields the message "Error with status code 503".
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            // JsonProcessingException is a subtype of IOException, so a 2xx body that cannot be
            // read as the result type also lands here, wrapped the same way as a failed connection
            // or body read.
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }

    /**
     * Sends no content flags and no workspace header, with default options.
     */
    public ExtendClientBaseHttpResponse<File> retrieve(String fileId) {
        return retrieve(fileId, FilesRetrieveRequest.builder().build(), null);
    }

    public ExtendClientBaseHttpResponse<File> retrieve(
            String fileId, RequestOptions requestOptions) {
        return retrieve(fileId, FilesRetrieveRequest.builder().build(), requestOptions);
    }

    public ExtendClientBaseHttpResponse<File> retrieve(
            String fileId, FilesRetrieveRequest request) {
        return retrieve(fileId, request, null);
    }

    /**
     * Same flow as list, but the file id becomes a path segment and the query carries content
     * flags; fileId and request must be non-null.
     */
    public ExtendClientBaseHttpResponse<File> retrieve(
            String fileId, FilesRetrieveRequest request, RequestOptions requestOptions) {
        // addPathSegment treats fileId as one segment and percent-encodes any slash in it, so an
        // id like a/b becomes files/a%2Fb rather than two nested segments.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("files")
                .addPathSegment(fileId);
        // Each content flag is sent only when present, as its value's toString form, ahead of any
        // RequestOptions parameters.
        if (request.getRawText().isPresent()) {
            httpUrl.addQueryParameter("rawText", request.getRawText().get().toString());
        }
        if (request.getMarkdown().isPresent()) {
            httpUrl.addQueryParameter("markdown", request.getMarkdown().get().toString());
        }
        if (request.getHtml().isPresent()) {
            httpUrl.addQueryParameter("html", request.getHtml().get().toString());
        }
        // Options parameters go last and can repeat a key already set from the request, as in
        // list.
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
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        // Same per-call timeout choice as in list.
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            // The body is read once and defaults to "{}" when absent, exactly as in list.
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            if (response.isSuccessful()) {
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, File.class), response);
            }
            try {
                // Status mapping is identical to list; only the success type differs, being File
                // here.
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
            // Fallback for unmapped statuses and unparseable error bodies, the same as in list.
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }

    /**
     * Delegates with an empty request, so no workspace header is sent and default options apply.
     */
    public ExtendClientBaseHttpResponse<FileDeleteResponse> delete(String fileId) {
        return delete(fileId, FilesDeleteRequest.builder().build(), null);
    }

    public ExtendClientBaseHttpResponse<FileDeleteResponse> delete(
            String fileId, RequestOptions requestOptions) {
        return delete(fileId, FilesDeleteRequest.builder().build(), requestOptions);
    }

    public ExtendClientBaseHttpResponse<FileDeleteResponse> delete(
            String fileId, FilesDeleteRequest request) {
        return delete(fileId, request, null);
    }

    /**
     * The request adds nothing to the URL here; its only effect is the optional workspace header.
     */
    public ExtendClientBaseHttpResponse<FileDeleteResponse> delete(
            String fileId, FilesDeleteRequest request, RequestOptions requestOptions) {
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("files")
                .addPathSegment(fileId);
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
        // The workspace header is added after Accept and only when the request holds an id.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        // Same per-call timeout choice as the other calls.
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            // On a 2xx status the body is read as FileDeleteResponse; a missing body becomes "{}"
            // first.
            if (response.isSuccessful()) {
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, FileDeleteResponse.class), response);
            }
            try {
                // Same status-to-error mapping as in list and retrieve.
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
            // Unmapped statuses and error bodies that failed to parse end up in the generic API
            // exception.
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }

    /**
     * The file is passed through as given. Its existence and readability are not checked here.
     */
    public ExtendClientBaseHttpResponse<File> upload(
            java.io.File file, FilesUploadRequest request) {
        // Null options give the default client and no extra query parameters.
        return upload(file, request, null);
    }

    /**
     * Unlike the other calls, the request sends no query fields; it contributes only the workspace
     * header, while the file travels as a multipart part.
     */
    public ExtendClientBaseHttpResponse<File> upload(
            java.io.File file, FilesUploadRequest request, RequestOptions requestOptions) {
        // addPathSegments splits on the slash, so this appends two segments, files and upload.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("files/upload");
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // FORM sets the multipart/form-data content type; the file is the only part added.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        try {
            // probeContentType returns null when the platform cannot tell the type, and
            // MediaType.parse returns null for a malformed type string; in both cases the part is
            // sent with a null media type, so OkHttp omits its Content-Type.
            String fileMimeType = Files.probeContentType(file.toPath());
            MediaType fileMediaType = fileMimeType != null ? MediaType.parse(fileMimeType) : null;
            // RequestBody.create over a File streams the file when the request is written, not
            // here, so a file that is missing or unreadable fails during execute and is wrapped as
            // ExtendClientException.
            body.addFormDataPart("file", file.getName(), RequestBody.create(file, fileMediaType));
        } catch (Exception e) {
            // Any exception while probing the type or building the part, such as an IOException
            // from the probe or an invalid path, is rethrown unchecked before a request is sent.
            throw new RuntimeException(e);
        }
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("POST", body.build())
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Accept", "application/json");
        // The workspace header is added only when present, the same as in the other calls.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            // Per-call timeouts also apply to the upload, including the time spent writing the
            // file body.
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        try (Response response = client.newCall(okhttpRequest).execute()) {
            ResponseBody responseBody = response.body();
            // As elsewhere, the body is read once and a missing body becomes "{}".
            String responseBodyString = responseBody != null ? responseBody.string() : "{}";
            if (response.isSuccessful()) {
                // On success the server's JSON is read as File, the same type retrieve returns.
                return new ExtendClientBaseHttpResponse<>(
                        ObjectMappers.JSON_MAPPER.readValue(responseBodyString, File.class), response);
            }
            try {
                // Error mapping matches the other three calls code for code.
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
            // Statuses outside the switch, or bodies it could not parse, get the generic exception
            // carrying the parsed error body and the status code.
            Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
            throw new ExtendClientApiException(
                    "Error with status code " + response.code(), response.code(), errorBody, response);
        } catch (IOException e) {
            // Network failures, failures while reading the file during the write, and unreadable
            // success bodies all surface here as ExtendClientException.
            throw new ExtendClientException("Network error executing HTTP request", e);
        }
    }
}
