/*
 * Signals a 404 answer. The raw clients build it from the error body parsed as a generic Object.
 */
package ai.extend.errors;

import ai.extend.core.ExtendClientApiException;

import okhttp3.Response;

/**
 * Fixed status 404. The body is an untyped Object, as for BadRequestError.
 */
public final class NotFoundError extends ExtendClientApiException {
    private final Object body;

    public NotFoundError(Object body) {
        super("NotFoundError", 404, body);
        this.body = body;
    }

    public NotFoundError(Object body, Response rawResponse) {
        // This form also keeps the response headers, which the raw clients pass in.
        super("NotFoundError", 404, body, rawResponse);
        this.body = body;
    }

    @java.lang.Override
    public Object body() {
        return body;
    }
}
