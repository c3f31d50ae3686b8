package ai.extend;

import ai.extend.core.ClientOptions;
import ai.extend.core.Suppliers;

import java.util.function.Supplier;

/**
 * Async client with direct access to all endpoints. Returns CompletableFuture for all operations.
 */
public class AsyncExtendClient extends AsyncExtendClientBase {
    /**
     * Built on the first call to withRawResponse and reused after that. This instance is separate
     * from the raw client that the base class uses for parse, edit and the other direct calls.
     */
    private final Supplier<AsyncRawExtendClient> rawClient;

    public AsyncExtendClient(ClientOptions clientOptions) {
        super(clientOptions);
        this.rawClient = Suppliers.memoize(() -> new AsyncRawExtendClient(clientOptions));
    }

    /**
     * Returns a client which returns responses with metadata such as headers
     */
    @Override
    public AsyncRawExtendClient withRawResponse() {
        return this.rawClient.get();
    }

    /**
     * Returns a new builder for the AsyncExtendClient.
     */
    public static AsyncExtendClientBuilder builder() {
        return new AsyncExtendClientBuilder();
    }
}
