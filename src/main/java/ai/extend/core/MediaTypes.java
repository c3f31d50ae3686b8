/*
 * Holds shared OkHttp media type constants; the private constructor keeps this holder from being
 * instantiated.
 */
package ai.extend.core;

import okhttp3.MediaType;

public final class MediaTypes {
    /**
     * MediaType for application/json requests.
     */
    public static final MediaType APPLICATION_JSON = MediaType.parse("application/json");

    private MediaTypes() {}
}
