/*
 * Asynchronous wrapper over AsyncRawParserRunClient for fetching and deleting parser runs by id.
 * Each get and delete overload passes its arguments to a raw client built from the same
 * ClientOptions, then maps the completed response to its body with thenApply. withRawResponse
 * returns that same raw client instance for callers who need the full response.
 */
package ai.extend.resources.parserrun;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.parserrun.requests.ParserRunGetRequest;
import ai.extend.resources.parserrun.types.ParserRunDeleteResponse;
import ai.extend.resources.parserrun.types.ParserRunGetResponse;

import java.util.concurrent.CompletableFuture;

public class AsyncParserRunClient {
    protected final ClientOptions clientOptions;

    private final AsyncRawParserRunClient rawClient;

    public AsyncParserRunClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        this.rawClient = new AsyncRawParserRunClient(clientOptions);
    }

    public AsyncRawParserRunClient withRawResponse() {
        return this.rawClient;
    }

    public CompletableFuture<ParserRunGetResponse> get(String id) {
        // thenApply runs only on normal completion, so if the raw call fails, the returned future
        // also completes exceptionally and body() is never called.
        return this.rawClient.get(id).thenApply(response -> response.body());
    }

    public CompletableFuture<ParserRunGetResponse> get(
            String id, ParserRunGetRequest request) {
        return this.rawClient.get(id, request).thenApply(response -> response.body());
    }

    public CompletableFuture<ParserRunGetResponse> get(
            String id, ParserRunGetRequest request, RequestOptions requestOptions) {
        return this.rawClient
                .get(id, request, requestOptions)
                .thenApply(response -> response.body());
    }

    public CompletableFuture<ParserRunDeleteResponse> delete(String id) {
        return this.rawClient.delete(id).thenApply(response -> response.body());
    }

    public CompletableFuture<ParserRunDeleteResponse> delete(String id, RequestOptions requestOptions) {
        return this.rawClient
                .delete(id, requestOptions)
                .thenApply(response -> response.body());
    }
}
