/*
 * Exception for HTTP 422 responses carrying an ApiError body. Each constructor forwards the fixed
 * name and status, the body and, when given, the raw response to ExtendClientApiException, and
 * body() returns the stored ApiError typed.
 */
package ai.extend.errors;

import ai.extend.core.ExtendClientApiException;
import ai.extend.types.ApiError;

import okhttp3.Response;

public final class UnprocessableEntityError extends ExtendClientApiException {
    private final ApiError body;

    public UnprocessableEntityError(ApiError body) {
        super("UnprocessableEntityError", 422, body);
        this.body = body;
    }

    public UnprocessableEntityError(ApiError body, Response rawResponse) {
        super("UnprocessableEntityError", 422, body, rawResponse);
        this.body = body;
    }

    @java.lang.Override
    public ApiError body() {
        return body;
    }
}
