package ai.extend.resources.splitters;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.splitters.requests.SplittersCreateRequest;
import ai.extend.resources.splitters.requests.SplittersListRequest;
import ai.extend.resources.splitters.requests.SplittersRetrieveRequest;
import ai.extend.resources.splitters.requests.SplittersUpdateRequest;
import ai.extend.resources.splitters.types.SplittersListResponse;
import ai.extend.types.Splitter;

/**
 * Blocking counterpart of AsyncSplittersClient. Each method calls RawSplittersClient and returns
 * only body(), which discards the HTTP metadata. Exceptions thrown by the raw client reach the
 * caller unchanged.
 */
public class SplittersClient {
    protected final ClientOptions clientOptions;
    private final RawSplittersClient rawClient;

    public SplittersClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        // One raw client per facade, sharing this facade's options. withRawResponse() hands out
        // this same instance.
        this.rawClient = new RawSplittersClient(clientOptions);
    }

    /**
     * Get responses with HTTP metadata like headers
     */
    public RawSplittersClient withRawResponse() {
        return this.rawClient;
    }

    /**
     * List the splitters in the workspace.
     */
    public SplittersListResponse list() {
        // The overloads differ only in which optional arguments they pass. The raw client's
        // matching overload decides the defaults for the omitted ones.
        return this.rawClient.list().body();
    }

    /**
     * List the splitters in the workspace.
     */
    public SplittersListResponse list(RequestOptions requestOptions) {
        return this.rawClient.list(requestOptions).body();
    }

    /**
     * List the splitters in the workspace.
     */
    public SplittersListResponse list(SplittersListRequest request) {
        return this.rawClient.list(request).body();
    }

    /**
     * List the splitters in the workspace.
     */
    public SplittersListResponse list(SplittersListRequest request, RequestOptions requestOptions) {
        return this.rawClient.list(request, requestOptions).body();
    }

    /**
     * Create a new splitter. Optionally use another splitter as a template.
     */
    public Splitter create(SplittersCreateRequest request) {
        // There is no overload without a request, since a name is required before a
        // SplittersCreateRequest can be built.
        return this.rawClient.create(request).body();
    }

    /**
     * Create a new splitter. Optionally use another splitter as a template.
     */
    public Splitter create(SplittersCreateRequest request, RequestOptions requestOptions) {
        return this.rawClient.create(request, requestOptions).body();
    }

    /**
     * Retrieve the splitter.
     */
    public Splitter retrieve(String id) {
        return this.rawClient.retrieve(id).body();
    }

    /**
     * Retrieve the splitter.
     */
    public Splitter retrieve(String id, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, requestOptions).body();
    }

    /**
     * Retrieve the splitter.
     */
    public Splitter retrieve(String id, SplittersRetrieveRequest request) {
        return this.rawClient.retrieve(id, request).body();
    }

    /**
     * Retrieve the splitter.
     */
    public Splitter retrieve(String id, SplittersRetrieveRequest request, RequestOptions requestOptions) {
        return this.rawClient.retrieve(id, request, requestOptions).body();
    }

    /**
     * Update the splitter.
     */
    public Splitter update(String id) {
        // Takes no SplittersUpdateRequest. The raw client's one-argument overload decides what is
        // sent.
        return this.rawClient.update(id).body();
    }

    /**
     * Update the splitter.
     */
    public Splitter update(String id, RequestOptions requestOptions) {
        return this.rawClient.update(id, requestOptions).body();
    }

    /**
     * Update the splitter.
     */
    public Splitter update(String id, SplittersUpdateRequest request) {
        return this.rawClient.update(id, request).body();
    }

    /**
     * Update the splitter.
     */
    public Splitter update(String id, SplittersUpdateRequest request, RequestOptions requestOptions) {
        return this.rawClient.update(id, request, requestOptions).body();
    }
}
