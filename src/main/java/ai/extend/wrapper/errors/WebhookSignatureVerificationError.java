package ai.extend.wrapper.errors;

/**
 * Error when webhook signature verification fails.
 */
public class WebhookSignatureVerificationError extends RuntimeException {

    /**
     * Creates a new WebhookSignatureVerificationError.
     *
     * @param message Error message describing the verification failure
     */
    public WebhookSignatureVerificationError(final String message) {
        // Use when no underlying exception is being wrapped; the message alone must explain the
        // failure.
        super(message);
    }

    /**
     * Creates a new WebhookSignatureVerificationError with a cause.
     *
     * @param message Error message describing the verification failure
     * @param cause The underlying exception
     */
    public WebhookSignatureVerificationError(final String message, final Throwable cause) {
        // Passes the cause through so the original failure stays visible in the stack trace.
        super(message, cause);
    }
}
