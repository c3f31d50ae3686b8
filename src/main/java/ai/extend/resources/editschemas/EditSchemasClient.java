/*
 * Blocking counterpart that only stores the given ClientOptions and defines no calls.
 */
package ai.extend.resources.editschemas;

import ai.extend.core.ClientOptions;

public class EditSchemasClient {
    protected final ClientOptions clientOptions;

    public EditSchemasClient(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
    }
}
