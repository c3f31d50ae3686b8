/*
 * Blocking counterpart of AsyncFileClient: each method calls the matching RawFileClient overload,
 * waits for its raw response and returns only body(). The raw client is created once in the
 * constructor and can be reached through withRawResponse() by callers who need headers. Any
 * exception from the raw call propagates unchanged, because nothing here catches it.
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

public class FileClient {
  protected final ClientOptions clientOptions;

  private final RawFileClient rawClient;

  /**
   * Builds the raw client from the same options, so both clients share one configuration.
   */
  public FileClient(ClientOptions clientOptions) {
    this.clientOptions = clientOptions;
    this.rawClient = new RawFileClient(clientOptions);
  }

  /**
   * Get responses with HTTP metadata like headers
   */
  public RawFileClient withRawResponse() {
    // Returns the same raw client used by every method here, not a fresh one.
    return this.rawClient;
  }

  public FileListResponse list() {
    // Unwraps at once, so headers and other metadata on the raw response are dropped here.
    return this.rawClient.list().body();
  }

  public FileListResponse list(FileListRequest request) {
    return this.rawClient.list(request).body();
  }

  public FileListResponse list(FileListRequest request, RequestOptions requestOptions) {
    return this.rawClient.list(request, requestOptions).body();
  }

  public FileGetResponse get(String id) {
    return this.rawClient.get(id).body();
  }

  public FileGetResponse get(String id, FileGetRequest request) {
    return this.rawClient.get(id, request).body();
  }

  public FileGetResponse get(String id, FileGetRequest request, RequestOptions requestOptions) {
    return this.rawClient.get(id, request, requestOptions).body();
  }

  /**
   * Returns only the body of the deletion reply; the id goes to the raw client as given, with no
   * check here.
   */
  public FileDeleteResponse delete(String id) {
    return this.rawClient.delete(id).body();
  }

  public FileDeleteResponse delete(String id, RequestOptions requestOptions) {
    return this.rawClient.delete(id, requestOptions).body();
  }

  /**
   * The File and request go straight to the raw client; reading and sending the file happens
   * there, not here.
   */
  public FileUploadResponse upload(File file, FileUploadRequest request) {
    return this.rawClient.upload(file, request).body();
  }

  public FileUploadResponse upload(File file, FileUploadRequest request,
      RequestOptions requestOptions) {
    return this.rawClient.upload(file, request, requestOptions).body();
  }
}
