/*
 * Gives blocking access to file list, retrieve, delete and upload operations by passing each call
 * to a RawFilesClient built from the same options and returning only the response body. Each
 * operation has overloads that let callers leave out the request object or the per-call
 * RequestOptions, and each overload forwards to the raw-client overload with the same arguments.
 * Callers who need headers or other response metadata use withRawResponse to reach that same raw
 * client instance.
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

public class FilesClient {
    /**
     * Kept as given; the constructor builds the raw client from this same instance, so both hold
     * the same settings.
     */
    protected final ClientOptions clientOptions;

    /**
     * Created once per FilesClient and shared by every call, including calls made through
     * withRawResponse.
     */
    private final RawFilesClient rawClient;

    public FilesClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        this.rawClient = new RawFilesClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public RawFilesClient withRawResponse() {
        // Returns the shared instance rather than a new one, so raw calls use the same options as
        // the unwrapping methods below.
        return this.rawClient;
    }

    public FileListResponse list() {
        // Only the body is returned and the response metadata is dropped here; withRawResponse
        // gives access to it.
        return this.rawClient.list().body();
    }

    public FileListResponse list(RequestOptions requestOptions) {
        return this.rawClient.list(requestOptions).body();
    }

    public FileListResponse list(FilesListRequest request) {
        return this.rawClient.list(request).body();
    }

    public FileListResponse list(FilesListRequest request, RequestOptions requestOptions) {
        return this.rawClient.list(request, requestOptions).body();
    }

    public File retrieve(String fileId) {
        return this.rawClient.retrieve(fileId).body();
    }

    public File retrieve(String fileId, RequestOptions requestOptions) {
        return this.rawClient.retrieve(fileId, requestOptions).body();
    }

    public File retrieve(String fileId, FilesRetrieveRequest request) {
        return this.rawClient.retrieve(fileId, request).body();
    }

    public File retrieve(String fileId, FilesRetrieveRequest request, RequestOptions requestOptions) {
        return this.rawClient.retrieve(fileId, request, requestOptions).body();
    }

    public FileDeleteResponse delete(String fileId) {
        return this.rawClient.delete(fileId).body();
    }

    public FileDeleteResponse delete(String fileId, RequestOptions requestOptions) {
        return this.rawClient.delete(fileId, requestOptions).body();
    }

    public FileDeleteResponse delete(String fileId, FilesDeleteRequest request) {
        return this.rawClient.delete(fileId, request).body();
    }

    public FileDeleteResponse delete(String fileId, FilesDeleteRequest request, RequestOptions requestOptions) {
        return this.rawClient.delete(fileId, request, requestOptions).body();
    }

    /**
     * Upload needs both a local java.io.File and a request object; unlike the other operations,
     * there is no overload without the request.
     */
    public File upload(java.io.File file, FilesUploadRequest request) {
        return this.rawClient.upload(file, request).body();
    }

    public File upload(java.io.File file, FilesUploadRequest request, RequestOptions requestOptions) {
        return this.rawClient.upload(file, request, requestOptions).body();
    }
}
