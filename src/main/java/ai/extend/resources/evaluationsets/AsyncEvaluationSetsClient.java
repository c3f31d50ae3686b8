package ai.extend.resources.evaluationsets;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.evaluationset.types.EvaluationSetListResponse;
import ai.extend.resources.evaluationsets.requests.EvaluationSetsCreateRequest;
import ai.extend.resources.evaluationsets.requests.EvaluationSetsListRequest;
import ai.extend.resources.evaluationsets.requests.EvaluationSetsRetrieveRequest;
import ai.extend.types.EvaluationSet;

import java.util.concurrent.CompletableFuture;

/**
 * Each call delegates to the raw client and returns only the parsed body.
 */
public class AsyncEvaluationSetsClient {
  protected final ClientOptions clientOptions;

  private final AsyncRawEvaluationSetsClient rawClient;

  public AsyncEvaluationSetsClient(ClientOptions clientOptions) {
    this.clientOptions = clientOptions;
    // The raw client shares the same ClientOptions, so both views send requests with the same
    // configuration.
    this.rawClient = new AsyncRawEvaluationSetsClient(clientOptions);
  }

  /**
   * Get responses with HTTP metadata like headers
   */
  public AsyncRawEvaluationSetsClient withRawResponse() {
    // Returns the same instance on every call, not a new client.
    return this.rawClient;
  }

  /**
   * List evaluation sets in the workspace.
   */
  public CompletableFuture<EvaluationSetListResponse> list() {
    // thenApply runs only on success. A failed raw future passes its exception through unchanged.
    return rawClient.list().thenApply(response -> response.body());
  }

  /**
   * List evaluation sets in the workspace.
   */
  public CompletableFuture<EvaluationSetListResponse> list(RequestOptions requestOptions) {
    return rawClient.list(requestOptions).thenApply(response -> response.body());
  }

  /**
   * List evaluation sets in the workspace.
   */
  public CompletableFuture<EvaluationSetListResponse> list(EvaluationSetsListRequest request) {
    // Overloads without RequestOptions rely on the raw client's matching overload for the
    // defaults.
    return rawClient.list(request).thenApply(response -> response.body());
  }

  /**
   * List evaluation sets in the workspace.
   */
  public CompletableFuture<EvaluationSetListResponse> list(EvaluationSetsListRequest request,
      RequestOptions requestOptions) {
    return rawClient.list(request, requestOptions).thenApply(response -> response.body());
  }

  /**
   * Create an evaluation set.
   */
  public CompletableFuture<EvaluationSet> create(EvaluationSetsCreateRequest request) {
    return rawClient.create(request).thenApply(response -> response.body());
  }

  /**
   * Create an evaluation set.
   */
  public CompletableFuture<EvaluationSet> create(EvaluationSetsCreateRequest request,
      RequestOptions requestOptions) {
    return rawClient.create(request, requestOptions).thenApply(response -> response.body());
  }

  /**
   * Retrieve an evaluation set by ID.
   */
  public CompletableFuture<EvaluationSet> retrieve(String id) {
    // The id is passed through without any check here.
    return rawClient.retrieve(id).thenApply(response -> response.body());
  }

  /**
   * Retrieve an evaluation set by ID.
   */
  public CompletableFuture<EvaluationSet> retrieve(String id, RequestOptions requestOptions) {
    return rawClient.retrieve(id, requestOptions).thenApply(response -> response.body());
  }

  /**
   * Retrieve an evaluation set by ID.
   */
  public CompletableFuture<EvaluationSet> retrieve(String id,
      EvaluationSetsRetrieveRequest request) {
    return rawClient.retrieve(id, request).thenApply(response -> response.body());
  }

  /**
   * Retrieve an evaluation set by ID.
   */
  public CompletableFuture<EvaluationSet> retrieve(String id, EvaluationSetsRetrieveRequest request,
      RequestOptions requestOptions) {
    return rawClient.retrieve(id, request, requestOptions).thenApply(response -> response.body());
  }
}
