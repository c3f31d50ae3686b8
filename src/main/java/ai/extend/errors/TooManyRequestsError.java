/*
 * Signals a 429 answer. It is raised only after the retry interceptor has used up its retries on
 * that status.
 */
package ai.extend.errors;

import ai.extend.core.ExtendClientApiException;

import okhttp3.Response;

/**
 * Fixed status 429. The body is an untyped Object, as for BadRequestError.
 */
public final class TooManyRequestsError extends ExtendClientApiException {
    private final Object body;

    public TooManyRequestsError(Object body) {
        super("TooManyRequestsError", 429, body);
        this.body = body;
    }

    public TooManyRequestsError(Object body, Response rawResponse) {
        // This form also keeps the response headers, which the raw clients pass in.
        super("TooManyRequestsError", 429, body, rawResponse);
        this.body = body;
    }

    @java.lang.Override
    public Object body() {
        return body;
    }
}
