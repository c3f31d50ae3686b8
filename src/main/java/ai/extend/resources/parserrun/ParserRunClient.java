/*
 * Blocking counterpart of the async parser-run client. It owns a RawParserRunClient built from the
 * given ClientOptions, and each get or delete overload calls the matching raw method and returns
 * only the body of its response. withRawResponse exposes that same raw client when the full
 * response is needed.
 */
package ai.extend.resources.parserrun;

import ai.extend.core.ClientOptions;
import ai.extend.core.RequestOptions;
import ai.extend.resources.parserrun.requests.ParserRunGetRequest;
import ai.extend.resources.parserrun.types.ParserRunDeleteResponse;
import ai.extend.resources.parserrun.types.ParserRunGetResponse;

public class ParserRunClient {
    protected final ClientOptions clientOptions;

    /**
     * Created once per client, so every call through this wrapper and through withRawResponse uses
     * the same raw instance.
     */
    private final RawParserRunClient rawClient;

    public ParserRunClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
        this.rawClient = new RawParserRunClient(clientOptions);
    }

    public RawParserRunClient withRawResponse() {
        return this.rawClient;
    }

    public ParserRunGetResponse get(String id) {
        return this.rawClient.get(id).body();
    }

    public ParserRunGetResponse get(String id, ParserRunGetRequest request) {
        return this.rawClient.get(id, request).body();
    }

    public ParserRunGetResponse get(String id, ParserRunGetRequest request, RequestOptions requestOptions) {
        return this.rawClient.get(id, request, requestOptions).body();
    }

    public ParserRunDeleteResponse delete(String id) {
        return this.rawClient.delete(id).body();
    }

    public ParserRunDeleteResponse delete(String id, RequestOptions requestOptions) {
        return this.rawClient.delete(id, requestOptions).body();
    }
}
