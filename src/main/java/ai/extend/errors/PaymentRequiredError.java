/*
 * Exception for HTTP 402 responses carrying an ApiError body. The constructors give the parent the
 * fixed name and status plus the body and optional raw response, and body() returns the stored
 * ApiError.
 */
package ai.extend.errors;

import ai.extend.core.ExtendClientApiException;
import ai.extend.types.ApiError;

import okhttp3.Response;

public final class PaymentRequiredError extends ExtendClientApiException {
    private final ApiError body;

    public PaymentRequiredError(ApiError body) {
        super("PaymentRequiredError", 402, body);
        this.body = body;
    }

    public PaymentRequiredError(ApiError body, Response rawResponse) {
        super("PaymentRequiredError", 402, body, rawResponse);
        this.body = body;
    }

    @java.lang.Override
    public ApiError body() {
        return body;
    }
}
