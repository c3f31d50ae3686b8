package ai.extend.core;

import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * A parsed response body together with the HTTP status and headers it came with.
 */
public final class ExtendClientBaseHttpResponse<T> {
    private final T body;

    private final int statusCode;

    private final Map<String, List<String>> headers;

    public ExtendClientBaseHttpResponse(T body, Response rawResponse) {
        this.body = body;
        this.statusCode = rawResponse.code();
        this.headers = rawResponse.headers().toMultimap();
    }

    public T body() {
        return this.body;
    }

    public int statusCode() {
        return this.statusCode;
    }

    public Map<String, List<String>> headers() {
        return this.headers;
    }
}
