package ai.extend;

import ai.extend.core.ClientOptions;

/**
 * The raw client behind ExtendClient.withRawResponse(): the direct calls of RawExtendClientBase,
 * each with the HTTP status and headers.
 */
public class RawExtendClient extends RawExtendClientBase {
    public RawExtendClient(ClientOptions clientOptions) {
        super(clientOptions);
    }
}
