/*
 * Asynchronous facade over the file endpoints: each method forwards its arguments to the matching
 * overload of an AsyncRawFileClient and turns the future of a raw response into a future of just
 * its body. Shorter overloads defer to the raw client's shorter overloads rather than filling in
 * defaults here. Callers who need HTTP metadata use withRawResponse() to reach the same raw client
 * directly.
 */
package ai.extend.resources.file;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.file.requests.FileGetRequest;
import ai.extend.resources.file.requests.FileListRequest;
import ai.extend.resources.file.requests.FileUploadRequest;
import ai.extend.resources.file.types.FileDeleteResponse;
import ai.extend.resources.file.types.FileGetResponse;
import ai.extend.resources.file.types.FileListResponse;
import ai.extend.resources.file.types.FileUploadResponse;

import java.io.File;
import java.util.concurrent.CompletableFuture;

public class AsyncFileClient {
  /**
   * Kept for subclasses; the raw client is built from the same options, so both work from one
   * configuration.
   */
  protected final ClientOptions clientOptions;

  private final AsyncRawFileClient rawClient;

  public AsyncFileClient(ClientOptions clientOptions) {
    this.clientOptions = clientOptions;
    this.rawClient = new AsyncRawFileClient(clientOptions);
  }

  /**
   * Get responses with HTTP metadata like headers
   */
  public AsyncRawFileClient withRawResponse() {
    // Returns the single raw client held by this instance rather than a new one, so calls made
    // through it use the same options.
    return this.rawClient;
  }

  public CompletableFuture<FileListResponse> list() {
    // thenApply runs only on normal completion; if the raw future fails, the returned future fails
    // with the same cause and body() is never called.
    return this.rawClient.list().thenApply(response -> response.body());
  }

  public CompletableFuture<FileListResponse> list(FileListRequest request) {
    return this.rawClient.list(request).thenApply(response -> response.body());
  }

  public CompletableFuture<FileListResponse> list(FileListRequest request,
      RequestOptions requestOptions) {
    return this.rawClient.list(request, requestOptions).thenApply(response -> response.body());
  }

  /**
   * The id goes to the raw client unchanged, with no check here; an absent request falls to the
   * raw one-argument overload.
   */
  public CompletableFuture<FileGetResponse> get(String id) {
    return this.rawClient.get(id).thenApply(response -> response.body());
  }

  public CompletableFuture<FileGetResponse> get(String id, FileGetRequest request) {
    return this.rawClient.get(id, request).thenApply(response -> response.body());
  }

  public CompletableFuture<FileGetResponse> get(String id, FileGetRequest request,
      RequestOptions requestOptions) {
    return this.rawClient.get(id, request, requestOptions).thenApply(response -> response.body());
  }

  /**
   * Delete takes no request object, only an id and optionally RequestOptions.
   */
  public CompletableFuture<FileDeleteResponse> delete(String id) {
    return this.rawClient.delete(id).thenApply(response -> response.body());
  }

  public CompletableFuture<FileDeleteResponse> delete(String id, RequestOptions requestOptions) {
    return this.rawClient.delete(id, requestOptions).thenApply(response -> response.body());
  }

  /**
   * Both upload forms need a FileUploadRequest alongside the File, which is passed on to the raw
   * client as given.
   */
  public CompletableFuture<FileUploadResponse> upload(File file, FileUploadRequest request) {
    return this.rawClient.upload(file, request).thenApply(response -> response.body());
  }

  public CompletableFuture<FileUploadResponse> upload(File file, FileUploadRequest request,
      RequestOptions requestOptions) {
    return this.rawClient.upload(file, request, requestOptions).thenApply(response -> response.body());
  }
}
