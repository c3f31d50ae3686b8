package ai.extend;

import ai.extend.core.ClientOptions;

/**
 * The raw client behind AsyncExtendClient.withRawResponse(): the direct calls of
 * AsyncRawExtendClientBase, each with the HTTP status and headers.
 */
public class AsyncRawExtendClient extends AsyncRawExtendClientBase {
    public AsyncRawExtendClient(ClientOptions clientOptions) {
        super(clientOptions);
    }
}
