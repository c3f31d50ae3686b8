package ai.extend.wrapper.webhooks;

/**
 * Options for verifying and parsing a webhook request.
 */
public class VerifyAndParseOptions {
    private final int maxAgeSeconds;
    private final boolean allowSignedUrl;

    private VerifyAndParseOptions(Builder builder) {
        this.maxAgeSeconds = builder.maxAgeSeconds;
        this.allowSignedUrl = builder.allowSignedUrl;
    }

    /**
     * Maximum age of the request in seconds.
     * Requests with timestamps older than this are rejected.
     */
    public int getMaxAgeSeconds() {
        return maxAgeSeconds;
    }

    /**
     * Whether to allow events with signed URLs.
     * If false (default), throws SignedUrlNotAllowedError when a signed URL event is detected.
     */
    public boolean isAllowSignedUrl() {
        return allowSignedUrl;
    }

    /**
     * Converts this to VerifyOptions for signature verification.
     */
    public VerifyOptions toVerifyOptions() {
        // Only maxAgeSeconds carries over. allowSignedUrl is checked by Webhooks after the
        // signature passes.
        return VerifyOptions.builder().maxAgeSeconds(maxAgeSeconds).build();
    }

    /**
     * Creates a new builder for VerifyAndParseOptions.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates default VerifyAndParseOptions.
     */
    public static VerifyAndParseOptions defaults() {
        return new Builder().build();
    }

    /**
     * Builder for VerifyAndParseOptions.
     */
    public static class Builder {
        /**
         * Shares the VerifyOptions default, so both verify paths apply the same 300 s window.
         */
        private int maxAgeSeconds = VerifyOptions.DEFAULT_MAX_AGE_SECONDS;
        /**
         * False makes verifyAndParseWithOptions throw SignedUrlNotAllowedError for signed-URL
         * payloads.
         */
        private boolean allowSignedUrl = false;

        /**
         * Sets the maximum age of the request in seconds.
         * Default: 300 (5 minutes)
         */
        public Builder maxAgeSeconds(int maxAgeSeconds) {
            // Zero or negative turns off the timestamp age check in Webhooks.
            this.maxAgeSeconds = maxAgeSeconds;
            return this;
        }

        /**
         * Sets whether to allow events with signed URLs.
         * Default: false
         */
        public Builder allowSignedUrl(boolean allowSignedUrl) {
            this.allowSignedUrl = allowSignedUrl;
            return this;
        }

        /**
         * Builds the VerifyAndParseOptions instance.
         */
        public VerifyAndParseOptions build() {
            return new VerifyAndParseOptions(this);
        }
    }
}
