package ai.extend.wrapper.webhooks;

/**
 * Options for verifying a webhook signature.
 */
public class VerifyOptions {
    /**
     * Applies to past timestamps only. Webhooks separately allows 60 s of future skew.
     */
    public static final int DEFAULT_MAX_AGE_SECONDS = 300; // 5 minutes

    private final int maxAgeSeconds;

    private VerifyOptions(Builder builder) {
        this.maxAgeSeconds = builder.maxAgeSeconds;
    }

    /**
     * Maximum age of the request in seconds. Requests with timestamps older
     * than this are rejected to prevent replay attacks.
     */
    public int getMaxAgeSeconds() {
        // Zero or negative skips the age check, so old timestamps are accepted as long as the
        // signature matches.
        return maxAgeSeconds;
    }

    /**
     * Creates a new builder for VerifyOptions.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates default VerifyOptions.
     */
    public static VerifyOptions defaults() {
        return new Builder().build();
    }

    /**
     * Builder for VerifyOptions.
     */
    public static class Builder {
        private int maxAgeSeconds = DEFAULT_MAX_AGE_SECONDS;

        /**
         * Sets the maximum age of the request in seconds.
         * Default: 300 (5 minutes)
         */
        public Builder maxAgeSeconds(int maxAgeSeconds) {
            this.maxAgeSeconds = maxAgeSeconds;
            return this;
        }

        /**
         * Builds the VerifyOptions instance.
         */
        public VerifyOptions build() {
            return new VerifyOptions(this);
        }
    }
}
