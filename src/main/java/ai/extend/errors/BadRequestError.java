/*
 * Exception for HTTP 400 responses. Both constructors pass the name, status and untyped body to
 * ExtendClientApiException, the second also the raw response, and keep the body for body().
 */
package ai.extend.errors;

import ai.extend.core.ExtendClientApiException;

import okhttp3.Response;

public final class BadRequestError extends ExtendClientApiException {
    private final Object body;

    public BadRequestError(Object body) {
        super("BadRequestError", 400, body);
        this.body = body;
    }

    public BadRequestError(Object body, Response rawResponse) {
        super("BadRequestError", 400, body, rawResponse);
        this.body = body;
    }

    @java.lang.Override
    public Object body() {
        return body;
    }
}
