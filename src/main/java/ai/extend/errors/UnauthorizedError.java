/*
 * Signals a 401 answer. The raw clients build it from the error body parsed as a generic Object.
 */
package ai.extend.errors;

import ai.extend.core.ExtendClientApiException;

import okhttp3.Response;

/**
 * Fixed status 401. The body is an untyped Object, as for BadRequestError.
 */
public final class UnauthorizedError extends ExtendClientApiException {
    private final Object body;

    public UnauthorizedError(Object body) {
        super("UnauthorizedError", 401, body);
        this.body = body;
    }

    public UnauthorizedError(Object body, Response rawResponse) {
        // This form also keeps the response headers, which the raw clients pass in.
        super("UnauthorizedError", 401, body, rawResponse);
        this.body = body;
    }

    @java.lang.Override
    public Object body() {
        return body;
    }
}
