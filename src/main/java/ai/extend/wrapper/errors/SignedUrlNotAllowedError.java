package ai.extend.wrapper.errors;

/**
 * Error thrown when a signed URL is received but allowSignedUrl is not enabled.
 */
public class SignedUrlNotAllowedError extends RuntimeException {

    /**
     * Creates a new SignedUrlNotAllowedError with a descriptive message.
     */
    public SignedUrlNotAllowedError() {
        // Takes no arguments: the fixed message names both ways out, so the thrower needs to
        // supply no context.
        super(
            "Received signed URL payload but allowSignedUrl option is not enabled. "
                + "Either pass allowSignedUrl=true to verifyAndParse() to handle signed URL payloads, "
                + "or configure your webhook endpoint in the Extend dashboard to not use signed URLs.");
    }
}
