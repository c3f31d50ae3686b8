/*
 * Sends the API's files operations asynchronously over OkHttp: listing, fetching one file,
 * deleting one and multipart uploading. Each short overload fills in an empty request object
 * and/or null RequestOptions and delegates to its full overload. The full overload builds the URL
 * from the configured environment, adds query parameters and headers, enqueues the call and
 * returns a CompletableFuture at once. The OkHttp callback later completes that future with the
 * parsed body wrapped with the raw response, or fails it with a typed error chosen by status code,
 * a generic API exception or a network exception. The only shared state is the ClientOptions given
 * at construction.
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
import java.util.concurrent.CompletableFuture;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

/**
 * Raw form of AsyncFilesClient: each call enqueues an OkHttp request and completes the future
 * with the parsed body, status and headers, or with the matching API error.
 */
public class AsyncRawFilesClient {
    /**
     * Supplies the base URL, default headers and HTTP clients for every call; the reference is
     * final and set only by the constructor.
     */
    protected final ClientOptions clientOptions;

    /**
     * There is no null check here, so a null ClientOptions only fails with a NullPointerException
     * when a method first reads the environment URL.
     */
    public AsyncRawFilesClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
    }

    /**
     * List all files
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<FileListResponse>> list() {
        // An empty request adds no query parameters and no workspace header, and null options add
        // no extra query parameters and keep the default client.
        return list(FilesListRequest.builder().build(), null);
    }

    /**
     * List all files
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<FileListResponse>> list(
            RequestOptions requestOptions) {
        return list(FilesListRequest.builder().build(), requestOptions);
    }

    /**
     * List all files
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<FileListResponse>> list(
            FilesListRequest request) {
        return list(request, null);
    }

    /**
     * List all files
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<FileListResponse>> list(
            FilesListRequest request, RequestOptions requestOptions) {
        // addPathSegments splits on slashes, so "files" appends the single segment /files to the
        // environment URL. HttpUrl.parse returns null for a malformed URL, which would throw here,
        // synchronously and before any future exists.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("files");
        // Each optional filter becomes a query parameter only when present and is rendered with
        // toString. For example, nameContains "report" with maxPageSize 10 gives
        // files?nameContains=report&maxPageSize=10, in the order these checks run.
        if (request.getNameContains().isPresent()) {
            httpUrl.addQueryParameter("nameContains", request.getNameContains().get().toString());
        }
        if (request.getSortDir().isPresent()) {
            httpUrl.addQueryParameter("sortDir", request.getSortDir().get().toString());
        }
        // The cursor is sent verbatim as a value, and addQueryParameter percent-encodes any
        // reserved characters in it.
        if (request.getNextPageToken().isPresent()) {
            httpUrl.addQueryParameter("nextPageToken", request.getNextPageToken().get().toString());
        }
        if (request.getMaxPageSize().isPresent()) {
            httpUrl.addQueryParameter("maxPageSize", request.getMaxPageSize().get().toString());
        }
        // Extra query parameters from RequestOptions are appended after the request's own.
        // addQueryParameter appends rather than replaces, so a key set in both places is sent
        // twice.
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // The body is null because GET carries none. Headers start from the ClientOptions defaults
        // for these options, and addHeader then appends Accept instead of overwriting an existing
        // value.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("GET", null)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Accept", "application/json");
        // The workspace header is added only when the request holds a workspace id; otherwise no
        // such header is sent.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        // The shared client is used unless the options carry a timeout, in which case
        // httpClientWithTimeout supplies a client for that timeout instead.
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        // Created before enqueue and returned straight away, so the caller holds it while the
        // request is still in flight; only the callback below completes it.
        CompletableFuture<ExtendClientBaseHttpResponse<FileListResponse>> future = new CompletableFuture<>();
        // enqueue runs the call on OkHttp's dispatcher threads, so the callbacks, and any
        // dependent stages chained without an executor, run on those threads.
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                // try-with-resources closes the body on every path, including each early return,
                // which releases the underlying connection.
                try (ResponseBody responseBody = response.body()) {
                    // A missing body is read as "{}" so the parsers below always get JSON text.
                    // The body can be consumed only once, which is why it is buffered into this
                    // string and reused.
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    // isSuccessful means a status from 200 to 299; only then is the body parsed as
                    // FileListResponse.
                    if (response.isSuccessful()) {
                        // If this parse fails, the JsonProcessingException is an IOException, so
                        // the outer catch turns it into the network-error ExtendClientException
                        // rather than an API error.
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, FileListResponse.class), response));
                        return;
                    }
                    try {
                        // Known statuses map to typed errors: 402, 403 and 422 parse the body as
                        // ApiError, while 400, 401, 404, 429 and 500 keep it as a generic Object.
                        // Any other code, such as 409 or 503, matches no case and falls to the
                        // generic exception.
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
                    // Reached for any non-2xx code outside the switch, and for a listed code whose
                    // body failed to parse. A 503, for instance, yields ExtendClientApiException
                    // with the message "Error with status code 503" and that code.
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
                // Called when no response was produced, for example on a connection failure,
                // timeout or cancellation, so no status or body is available.
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        // Returned before the response arrives; callers must join or chain on it to see either the
        // result or the error.
        return future;
    }

    /**
     * Retrieve details of a specific file
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<File>> retrieve(String id) {
        // Uses an empty FilesRetrieveRequest, so none of rawText, markdown or html is sent and
        // only option parameters can reach the URL.
        return retrieve(id, FilesRetrieveRequest.builder().build(), null);
    }

    /**
     * Retrieve details of a specific file
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<File>> retrieve(
            String id, RequestOptions requestOptions) {
        return retrieve(id, FilesRetrieveRequest.builder().build(), requestOptions);
    }

    /**
     * Retrieve details of a specific file
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<File>> retrieve(
            String id, FilesRetrieveRequest request) {
        return retrieve(id, request, null);
    }

    /**
     * Retrieve details of a specific file
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<File>> retrieve(
            String id, FilesRetrieveRequest request, RequestOptions requestOptions) {
        // addPathSegment percent-encodes the id, so an id containing a slash stays one segment; id
        // a/b gives files/a%2Fb.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("files")
                .addPathSegment(id);
        // The three content flags are sent only when present, each rendered by toString; a present
        // value of true becomes rawText=true, while an absent one leaves the key out entirely.
        if (request.getRawText().isPresent()) {
            httpUrl.addQueryParameter("rawText", request.getRawText().get().toString());
        }
        if (request.getMarkdown().isPresent()) {
            httpUrl.addQueryParameter("markdown", request.getMarkdown().get().toString());
        }
        if (request.getHtml().isPresent()) {
            httpUrl.addQueryParameter("html", request.getHtml().get().toString());
        }
        // As in list, option query parameters follow the request's own and duplicate keys are
        // kept.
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
        // The same workspace header rule as list applies: sent only when the id is present.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        // Client selection works as in list, with a per-call client only when the options hold a
        // timeout.
        OkHttpClient client = clientOptions.httpClient();
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        CompletableFuture<ExtendClientBaseHttpResponse<File>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    // A 2xx body is parsed into the API's File model type, not java.io.File.
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, File.class), response));
                        return;
                    }
                    try {
                        // The status table matches list: ApiError bodies for 402, 403 and 422,
                        // Object bodies for the other listed codes, and the generic exception for
                        // any code not listed.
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
                    // The generic path also catches typed errors whose bodies were not valid JSON,
                    // so those lose their typed class.
                    Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
                    future.completeExceptionally(new ExtendClientApiException(
                            "Error with status code " + response.code(), response.code(), errorBody, response));
                    return;
                } catch (IOException e) {
                    // A read failure or an unparseable success body ends up here as a
                    // network-error ExtendClientException.
                    future.completeExceptionally(
                            new ExtendClientException("Network error executing HTTP request", e));
                    return;
                }
            }

            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // Transport failures never carry a status, so they are always the plain
                // ExtendClientException.
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        return future;
    }

    /**
     * Delete a file
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<FileDeleteResponse>> delete(String id) {
        // Defaults to an empty FilesDeleteRequest, which contributes at most the optional
        // workspace header.
        return delete(id, FilesDeleteRequest.builder().build(), null);
    }

    /**
     * Delete a file
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<FileDeleteResponse>> delete(
            String id, RequestOptions requestOptions) {
        return delete(id, FilesDeleteRequest.builder().build(), requestOptions);
    }

    /**
     * Delete a file
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<FileDeleteResponse>> delete(
            String id, FilesDeleteRequest request) {
        return delete(id, request, null);
    }

    /**
     * Delete a file
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<FileDeleteResponse>> delete(
            String id, FilesDeleteRequest request, RequestOptions requestOptions) {
        // Builds the same /files/{id} path as retrieve; only the DELETE method below tells the two
        // apart.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("files")
                .addPathSegment(id);
        // FilesDeleteRequest adds no query parameters, so only option parameters can appear in the
        // URL.
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // DELETE is sent with a null body; headers and Accept are assembled as in the other calls.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("DELETE", null)
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Accept", "application/json");
        // The only value taken from the delete request is this optional workspace header.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        // A per-call timeout again swaps in the client from httpClientWithTimeout.
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        CompletableFuture<ExtendClientBaseHttpResponse<FileDeleteResponse>> future = new CompletableFuture<>();
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    // A 2xx body is parsed as FileDeleteResponse and wrapped with the raw
                    // response.
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, FileDeleteResponse.class), response));
                        return;
                    }
                    try {
                        // Error statuses follow the same mapping as list and retrieve.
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
                    // Unlisted codes and unparseable typed-error bodies both end here with the
                    // status and the parsed error body.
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
                // Failures before any response fail the future without a status code.
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        // The future is returned immediately and completes only from the callbacks above.
        return future;
    }

    /**
     * Upload a file
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<File>> upload(
            java.io.File file, FilesUploadRequest request) {
        // There is no overload without a request here; the request still supplies only the
        // optional workspace header.
        return upload(file, request, null);
    }

    /**
     * Upload a file
     */
    public CompletableFuture<ExtendClientBaseHttpResponse<File>> upload(
            java.io.File file, FilesUploadRequest request, RequestOptions requestOptions) {
        // addPathSegments splits "files/upload" into two segments, giving /files/upload after the
        // environment URL.
        HttpUrl.Builder httpUrl = HttpUrl.parse(this.clientOptions.environment().getUrl())
                .newBuilder()
                .addPathSegments("files/upload");
        // Option query parameters are the only ones on this URL, since FilesUploadRequest adds
        // none.
        if (requestOptions != null) {
            requestOptions.getQueryParameters().forEach((_key, _value) -> {
                httpUrl.addQueryParameter(_key, _value);
            });
        }
        // FORM type produces a multipart/form-data body, the encoding used for a file field.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        try {
            // probeContentType asks the platform's file type detectors and may return null, for
            // instance for an unrecognised extension; the part is then created with a null media
            // type.
            String fileMimeType = Files.probeContentType(file.toPath());
            MediaType fileMediaType = fileMimeType != null ? MediaType.parse(fileMimeType) : null;
            // The part is named "file" and uses the file's own name as its filename;
            // RequestBody.create reads the file contents when the body is written, not at this
            // point.
            body.addFormDataPart("file", file.getName(), RequestBody.create(file, fileMediaType));
        } catch (Exception e) {
            // Any exception in this block, such as an IOException from probing, is rethrown
            // wrapped in RuntimeException from upload itself, before a future exists, so callers
            // see it directly and not through the future.
            throw new RuntimeException(e);
        }
        // POST carries the multipart body built above; default headers come first and Accept is
        // then appended.
        Request.Builder _requestBuilder = new Request.Builder()
                .url(httpUrl.build())
                .method("POST", body.build())
                .headers(Headers.of(clientOptions.headers(requestOptions)))
                .addHeader("Accept", "application/json");
        // Like the other calls, the workspace header is added only when present.
        if (request.getExtendWorkspaceId().isPresent()) {
            _requestBuilder.addHeader("x-extend-workspace-id", request.getExtendWorkspaceId().get());
        }
        Request okhttpRequest = _requestBuilder.build();
        OkHttpClient client = clientOptions.httpClient();
        // Large uploads may need a longer timeout; setting one in the options is what selects the
        // per-call client.
        if (requestOptions != null && requestOptions.getTimeout().isPresent()) {
            client = clientOptions.httpClientWithTimeout(requestOptions);
        }
        CompletableFuture<ExtendClientBaseHttpResponse<File>> future = new CompletableFuture<>();
        // From here on the flow matches the other operations: enqueue, then complete the future
        // from the callback.
        client.newCall(okhttpRequest).enqueue(new Callback() {
            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    String responseBodyString = responseBody != null ? responseBody.string() : "{}";
                    // A 2xx body is parsed as the File model describing the uploaded file.
                    if (response.isSuccessful()) {
                        future.complete(new ExtendClientBaseHttpResponse<>(
                                ObjectMappers.JSON_MAPPER.readValue(responseBodyString, File.class), response));
                        return;
                    }
                    try {
                        // The same status table applies: ApiError bodies for 402, 403 and 422,
                        // Object bodies for 400, 401, 404, 429 and 500.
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
                    // Any other non-2xx status, or a typed error whose body failed to parse,
                    // becomes a generic ExtendClientApiException.
                    Object errorBody = ObjectMappers.parseErrorBody(responseBodyString);
                    future.completeExceptionally(new ExtendClientApiException(
                            "Error with status code " + response.code(), response.code(), errorBody, response));
                    return;
                } catch (IOException e) {
                    // Body read failures and unparseable success bodies are reported as network
                    // errors.
                    future.completeExceptionally(
                            new ExtendClientException("Network error executing HTTP request", e));
                    return;
                }
            }

            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // Failures while sending, including while the file is written into the body,
                // arrive here without a response.
                future.completeExceptionally(new ExtendClientException("Network error executing HTTP request", e));
            }
        });
        // Returned at once; the upload's outcome is available only through this future.
        return future;
    }
}
