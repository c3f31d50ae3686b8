/*
 * Exposes list, create, retrieve and update calls for classifiers, each of which forwards its
 * arguments to a RawClassifiersClient and returns only the body of that client's response. The raw
 * client is built once, in the constructor, from the same ClientOptions this class keeps, so both
 * objects share one configuration. Overloads let callers add a request object, RequestOptions, or
 * both. Callers who also need response metadata can reach the same raw client through
 * withRawResponse.
 */
package ai.extend.resources.classifiers;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.classifiers.requests.ClassifiersCreateRequest;
import ai.extend.resources.classifiers.requests.ClassifiersListRequest;
import ai.extend.resources.classifiers.requests.ClassifiersRetrieveRequest;
import ai.extend.resources.classifiers.requests.ClassifiersUpdateRequest;
import ai.extend.resources.classifiers.types.ClassifiersListResponse;
import ai.extend.types.Classifier;

public class ClassifiersClient {
    protected final ClientOptions clientOptions;

    /**
     * Built once per instance and reused by every call below, so any state it holds is shared
     * across them.
     */
    private final RawClassifiersClient rawClient;

    public ClassifiersClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        this.rawClient = new RawClassifiersClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public RawClassifiersClient withRawResponse() {
        // Hands back the existing raw client rather than a new one, so calls made on it use the
        // same ClientOptions as this wrapper.
        return this.rawClient;
    }

    /**
     * Each list overload picks the matching raw list call and then unwraps the body, dropping
     * headers and other metadata.
     */
    public ClassifiersListResponse list() {
        return this.rawClient.list().body();
    }

    public ClassifiersListResponse list(RequestOptions requestOptions) {
        return this.rawClient.list(requestOptions).body();
    }

    public ClassifiersListResponse list(ClassifiersListRequest request) {
        return this.rawClient.list(request).body();
    }

    public ClassifiersListResponse list(ClassifiersListRequest request, RequestOptions requestOptions) {
        return this.rawClient.list(request, requestOptions).body();
    }

    public Classifier create(ClassifiersCreateRequest request) {
        return this.rawClient.create(request).body();
    }

    public Classifier create(ClassifiersCreateRequest request, RequestOptions requestOptions) {
        return this.rawClient.create(request, requestOptions).body();
    }

    /**
     * The id is passed through unchanged. Any check on it is left to the raw client.
     */
    public Classifier retrieve(String id) {
        return this.rawClient.retrieve(id).body();
    }

    public Classifier retrieve(String id, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, requestOptions).body();
    }

    public Classifier retrieve(String id, ClassifiersRetrieveRequest request) {
        return this.rawClient.retrieve(id, request).body();
    }

    public Classifier retrieve(String id, ClassifiersRetrieveRequest request, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, request, requestOptions).body();
    }

    /**
     * The id-only update overload sends no ClassifiersUpdateRequest, so the update carries just
     * what the raw client supplies by default.
     */
    public Classifier update(String id) {
        return this.rawClient.update(id).body();
    }

    public Classifier update(String id, RequestOptions requestOptions) {
        return this.rawClient.update(id, requestOptions).body();
    }

    public Classifier update(String id, ClassifiersUpdateRequest request) {
        return this.rawClient.update(id, request).body();
    }

    public Classifier update(String id, ClassifiersUpdateRequest request, RequestOptions requestOptions) {
        return this.rawClient.update(id, request, requestOptions).body();
    }
}
