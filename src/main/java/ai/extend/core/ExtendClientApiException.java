/*
 * Carries the status code, the parsed error body and the response headers of a failed call. The
 * classes in the errors package fix the code and the message, while the raw clients use this class
 * directly for any other status.
 */
package ai.extend.core;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * An answer from the API with a non-success status. The errors/ classes narrow it by status code.
 */
public class ExtendClientApiException extends ExtendClientException {
    private final int statusCode;

    private final Object body;

    private final Map<String, List<String>> headers;

    public ExtendClientApiException(String message, int statusCode, Object body) {
        super(message);
        this.statusCode = statusCode;
        this.body = body;
        this.headers = Collections.emptyMap();
    }

    public ExtendClientApiException(String message, int statusCode, Object body, Response rawResponse) {
        super(message);
        this.statusCode = statusCode;
        this.body = body;
        // The headers are copied into a name-to-values multimap. The constructor without a
        // response leaves them as an empty map.
        this.headers = rawResponse.headers().toMultimap();
    }

    public int statusCode() {
        return this.statusCode;
    }

    public Object body() {
        return this.body;
    }

    public Map<String, List<String>> headers() {
        return this.headers;
    }
}
