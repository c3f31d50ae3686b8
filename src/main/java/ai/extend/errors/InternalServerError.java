/*
 * Exception for HTTP 500 responses with an untyped body. It forwards the name, status, body and,
 * in the second constructor, the raw response to the parent, and keeps the body for body().
 */
package ai.extend.errors;

import ai.extend.core.ExtendClientApiException;

import okhttp3.Response;

public final class InternalServerError extends ExtendClientApiException {
    private final Object body;

    public InternalServerError(Object body) {
        super("InternalServerError", 500, body);
        this.body = body;
    }

    public InternalServerError(Object body, Response rawResponse) {
        super("InternalServerError", 500, body, rawResponse);
        this.body = body;
    }

    @java.lang.Override
    public Object body() {
        return body;
    }
}
