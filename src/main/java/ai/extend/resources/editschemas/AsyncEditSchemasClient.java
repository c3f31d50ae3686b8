/*
 * Holds the ClientOptions it is given and defines no request methods of its own.
 */
package ai.extend.resources.editschemas;

import ai.extend.core.ClientOptions;

public class AsyncEditSchemasClient {
    protected final ClientOptions clientOptions;

    public AsyncEditSchemasClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
    }
}
