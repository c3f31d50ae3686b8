/*
 * Wraps a RawExtractorsClient and forwards each list, create, retrieve and update call to the
 * matching overload on it, returning only the body of the result. The raw client is built once in
 * the constructor from the same ClientOptions, and every call goes through that single instance.
 * Overloads that leave out the request or the RequestOptions pass fewer arguments to the raw
 * overload, so the raw client decides what is sent in that case. Callers who need more than the
 * body can get that same raw instance from withRawResponse.
 */
package ai.extend.resources.extractors;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.extractors.requests.ExtractorsCreateRequest;
import ai.extend.resources.extractors.requests.ExtractorsListRequest;
import ai.extend.resources.extractors.requests.ExtractorsRetrieveRequest;
import ai.extend.resources.extractors.requests.ExtractorsUpdateRequest;
import ai.extend.resources.extractors.types.ExtractorsListResponse;
import ai.extend.types.Extractor;

public class ExtractorsClient {
    /**
     * Holds the same ClientOptions object that is given to the raw client. It is protected, so
     * subclasses can read it.
     */
    protected final ClientOptions clientOptions;

    /**
     * Created once and shared by every call in this class. Each method here only unwraps the body
     * of the value this client returns.
     */
    private final RawExtractorsClient rawClient;

    public ExtractorsClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        this.rawClient = new RawExtractorsClient(clientOptions);
    }

    /**
     * Returns the underlying client whose calls return the full response.
     */
    public RawExtractorsClient withRawResponse() {
        // Returns the stored instance, not a new one, so calls on it share state with the calls
        // made through this wrapper.
        return this.rawClient;
    }

    /**
     * With no request and no options, the raw client chooses the paging and sorting sent.
     */
    public ExtractorsListResponse list() {
        return this.rawClient.list().body();
    }

    public ExtractorsListResponse list(RequestOptions requestOptions) {
        return this.rawClient.list(requestOptions).body();
    }

    public ExtractorsListResponse list(ExtractorsListRequest request) {
        return this.rawClient.list(request).body();
    }

    /**
     * Takes the full form: the filters and paging come from the request, and the per-call settings
     * come from requestOptions.
     */
    public ExtractorsListResponse list(ExtractorsListRequest request, RequestOptions requestOptions) {
        return this.rawClient.list(request, requestOptions).body();
    }

    public Extractor create(ExtractorsCreateRequest request) {
        return this.rawClient.create(request).body();
    }

    public Extractor create(ExtractorsCreateRequest request, RequestOptions requestOptions) {
        return this.rawClient.create(request, requestOptions).body();
    }

    public Extractor retrieve(String extractorId) {
        return this.rawClient.retrieve(extractorId).body();
    }

    public Extractor retrieve(String extractorId, RequestOptions requestOptions) {
        return this.rawClient.retrieve(extractorId, requestOptions).body();
    }

    public Extractor retrieve(String extractorId, ExtractorsRetrieveRequest request) {
        return this.rawClient.retrieve(extractorId, request).body();
    }

    public Extractor retrieve(String extractorId, ExtractorsRetrieveRequest request, RequestOptions requestOptions) {
        return this.rawClient.retrieve(extractorId, request, requestOptions).body();
    }

    /**
     * Only the id is passed, with no update request, so the raw client decides what body, if any,
     * goes out.
     */
    public Extractor update(String extractorId) {
        return this.rawClient.update(extractorId).body();
    }

    public Extractor update(String extractorId, RequestOptions requestOptions) {
        return this.rawClient.update(extractorId, requestOptions).body();
    }

    public Extractor update(String extractorId, ExtractorsUpdateRequest request) {
        return this.rawClient.update(extractorId, request).body();
    }

    public Extractor update(String extractorId, ExtractorsUpdateRequest request, RequestOptions requestOptions) {
        return this.rawClient.update(extractorId, request, requestOptions).body();
    }
}
