/*
 * Offers an asynchronous files API in which each list, retrieve, delete and upload call forwards
 * its arguments unchanged to a single AsyncRawFilesClient, then maps the completed raw response to
 * just its body. The wrapper and the raw client are built from the same ClientOptions, so they
 * share configuration. Callers who need headers or other HTTP metadata switch to the raw client
 * through withRawResponse.
 */
package ai.extend.resources.files;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.file.types.FileDeleteResponse;
import ai.extend.resources.file.types.FileListResponse;
import ai.extend.resources.files.requests.FilesDeleteRequest;
import ai.extend.resources.files.requests.FilesListRequest;
import ai.extend.resources.files.requests.FilesRetrieveRequest;
import ai.extend.resources.files.requests.FilesUploadRequest;
import ai.extend.types.File;

import java.util.concurrent.CompletableFuture;

public class AsyncFilesClient {
    protected final ClientOptions clientOptions;

    /**
     * Created once per wrapper and reused by every call, so all requests from this object go
     * through one raw client instance.
     */
    private final AsyncRawFilesClient rawClient;

    public AsyncFilesClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        // The raw client receives the same ClientOptions reference, so any settings in it apply to
        // both layers.
        this.rawClient = new AsyncRawFilesClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public AsyncRawFilesClient withRawResponse() {
        // Returns the shared instance rather than building a new one, so raw and body-only calls
        // made through this object use the same raw client.
        return this.rawClient;
    }

    /**
     * List all files
     */
    public CompletableFuture<FileListResponse> list() {
        // thenApply runs only when the raw future succeeds. If the request fails, the returned
        // future completes exceptionally with that failure and body() is never reached.
        return this.rawClient.list().thenApply(response -> response.body());
    }

    /**
     * List all files
     */
    public CompletableFuture<FileListResponse> list(RequestOptions requestOptions) {
        // This uses the same body-only mapping, and the RequestOptions reach the raw client
        // untouched.
        return this.rawClient.list(requestOptions).thenApply(response -> response.body());
    }

    /**
     * List all files
     */
    public CompletableFuture<FileListResponse> list(FilesListRequest request) {
        return this.rawClient.list(request).thenApply(response -> response.body());
    }

    /**
     * List all files
     */
    public CompletableFuture<FileListResponse> list(FilesListRequest request, RequestOptions requestOptions) {
        return this.rawClient.list(request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Retrieve details of a specific file
     */
    public CompletableFuture<File> retrieve(String id) {
        // The id is passed through as given, and no check on it is made in this class.
        return this.rawClient.retrieve(id).thenApply(response -> response.body());
    }

    /**
     * Retrieve details of a specific file
     */
    public CompletableFuture<File> retrieve(String id, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Retrieve details of a specific file
     */
    public CompletableFuture<File> retrieve(String id, FilesRetrieveRequest request) {
        return this.rawClient.retrieve(id, request).thenApply(response -> response.body());
    }

    /**
     * Retrieve details of a specific file
     */
    public CompletableFuture<File> retrieve(String id, FilesRetrieveRequest request, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Delete a file
     */
    public CompletableFuture<FileDeleteResponse> delete(String id) {
        // Like the other methods, this unwraps only the body, so any status or header detail of
        // the delete is dropped here.
        return this.rawClient.delete(id).thenApply(response -> response.body());
    }

    /**
     * Delete a file
     */
    public CompletableFuture<FileDeleteResponse> delete(String id, RequestOptions requestOptions) {
        return this.rawClient.delete(id, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Delete a file
     */
    public CompletableFuture<FileDeleteResponse> delete(String id, FilesDeleteRequest request) {
        return this.rawClient.delete(id, request).thenApply(response -> response.body());
    }

    /**
     * Delete a file
     */
    public CompletableFuture<FileDeleteResponse> delete(String id, FilesDeleteRequest request,
            RequestOptions requestOptions) {
        return this.rawClient.delete(id, request, requestOptions).thenApply(response -> response.body());
    }

    /**
     * Upload a file
     */
    public CompletableFuture<File> upload(java.io.File file, FilesUploadRequest request) {
        // Upload has no overload without a FilesUploadRequest, so callers must always supply one.
        // The java.io.File is handed straight to the raw client, and this method reads nothing
        // from it.
        return this.rawClient.upload(file, request).thenApply(response -> response.body());
    }

    /**
     * Upload a file
     */
    public CompletableFuture<File> upload(java.io.File file, FilesUploadRequest request,
            RequestOptions requestOptions) {
        return this.rawClient.upload(file, request, requestOptions).thenApply(response -> response.body());
    }
}
