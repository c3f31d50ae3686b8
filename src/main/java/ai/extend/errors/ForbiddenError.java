/*
 * Exception for HTTP 403 responses whose body is an ApiError. It keeps that body so body() returns
 * it typed, and hands name, status, body and an optional raw response to the parent.
 */
package ai.extend.errors;

import ai.extend.core.ExtendClientApiException;
import ai.extend.types.ApiError;

import okhttp3.Response;

public final class ForbiddenError extends ExtendClientApiException {
    private final ApiError body;

    public ForbiddenError(ApiError body) {
        super("ForbiddenError", 403, body);
        this.body = body;
    }

    public ForbiddenError(ApiError body, Response rawResponse) {
        super("ForbiddenError", 403, body, rawResponse);
        this.body = body;
    }

    @java.lang.Override
    public ApiError body() {
        return body;
    }
}
