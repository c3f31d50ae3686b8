package ai.extend.wrapper.errors;

/**
 * Error thrown when fetching or parsing a payload from a signed URL fails.
 */
public class WebhookPayloadFetchError extends RuntimeException {

    /**
     * Creates a new WebhookPayloadFetchError.
     *
     * @param message Error message describing the fetch or parse failure
     */
    public WebhookPayloadFetchError(final String message) {
        // Use when no underlying exception is being wrapped.
        super(message);
    }

    /**
     * Creates a new WebhookPayloadFetchError with a cause.
     *
     * @param message Error message describing the fetch or parse failure
     * @param cause The underlying exception
     */
    public WebhookPayloadFetchError(final String message, final Throwable cause) {
        // Keeps the underlying exception as the cause so its stack trace survives the wrap.
        super(message, cause);
    }
}
