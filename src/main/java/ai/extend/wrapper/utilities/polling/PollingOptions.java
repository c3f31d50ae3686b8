package ai.extend.wrapper.utilities.polling;

import ai.extend.core.RequestOptions;

/**
 * Configuration options for polling operations.
 */
public class PollingOptions {
    /**
     * With the defaults: about one poll per second for 30 s, then delays from 1 s growing 15% per
     * step. Attempt 25 (1.15^25 ≈ 32.9) reaches the 30 s cap after about 213 s of backoff. Jitter
     * can then push a delay to 37.5 s.
     */
    public static final int DEFAULT_FAST_POLL_DURATION_MS = 30_000; // 30 seconds
    public static final int DEFAULT_FAST_POLL_INTERVAL_MS = 1_000; // 1 second
    public static final int DEFAULT_INITIAL_DELAY_MS = 1_000; // 1 second (for exponential backoff)
    public static final int DEFAULT_MAX_DELAY_MS = 30_000; // 30 seconds
    public static final double DEFAULT_BACKOFF_MULTIPLIER = 1.15;
    public static final double DEFAULT_JITTER_FRACTION = 0.25; // 25% jitter

    /**
     * Boxed so that null can mean "no timeout". The builder setter takes an int, so once set it
     * cannot be cleared back to null.
     */
    private final Integer maxWaitMs;
    private final int fastPollDurationMs;
    private final int fastPollIntervalMs;
    private final int initialDelayMs;
    private final int maxDelayMs;
    private final double backoffMultiplier;
    private final double jitterFraction;
    private final RequestOptions requestOptions;

    /**
     * Copies the builder's values, so changing or reusing the builder afterwards does not affect
     * this instance. No value is validated.
     */
    private PollingOptions(Builder builder) {
        this.maxWaitMs = builder.maxWaitMs;
        this.fastPollDurationMs = builder.fastPollDurationMs;
        this.fastPollIntervalMs = builder.fastPollIntervalMs;
        this.initialDelayMs = builder.initialDelayMs;
        this.maxDelayMs = builder.maxDelayMs;
        this.backoffMultiplier = builder.backoffMultiplier;
        this.jitterFraction = builder.jitterFraction;
        this.requestOptions = builder.requestOptions;
    }

    /**
     * Maximum time to wait for completion in milliseconds. If null, polls indefinitely.
     */
    public Integer getMaxWaitMs() {
        return maxWaitMs;
    }

    /**
     * Whether polling will timeout (true if maxWaitMs is set).
     */
    public boolean hasTimeout() {
        return maxWaitMs != null;
    }

    /**
     * Duration to use fast polling intervals before switching to exponential backoff.
     */
    public int getFastPollDurationMs() {
        return fastPollDurationMs;
    }

    /**
     * Short interval used during the fast-poll window.
     */
    public int getFastPollIntervalMs() {
        return fastPollIntervalMs;
    }

    /**
     * Initial delay for exponential backoff after the fast-poll window.
     */
    public int getInitialDelayMs() {
        return initialDelayMs;
    }

    /**
     * Maximum delay cap in milliseconds.
     */
    public int getMaxDelayMs() {
        return maxDelayMs;
    }

    /**
     * Exponential backoff multiplier.
     */
    public double getBackoffMultiplier() {
        return backoffMultiplier;
    }

    /**
     * Jitter range as fraction (0.25 = ±25%).
     */
    public double getJitterFraction() {
        return jitterFraction;
    }

    /**
     * Request options to pass to the underlying API calls.
     */
    public RequestOptions getRequestOptions() {
        return requestOptions;
    }

    /**
     * Creates a new builder for PollingOptions.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates a default PollingOptions instance.
     */
    public static PollingOptions defaults() {
        return new Builder().build();
    }

    /**
     * Builder for PollingOptions.
     */
    public static class Builder {
        /**
         * Null means Polling never throws PollingTimeoutError.
         */
        private Integer maxWaitMs = null; // No timeout by default - poll indefinitely
        private int fastPollDurationMs = DEFAULT_FAST_POLL_DURATION_MS;
        private int fastPollIntervalMs = DEFAULT_FAST_POLL_INTERVAL_MS;
        private int initialDelayMs = DEFAULT_INITIAL_DELAY_MS;
        private int maxDelayMs = DEFAULT_MAX_DELAY_MS;
        private double backoffMultiplier = DEFAULT_BACKOFF_MULTIPLIER;
        private double jitterFraction = DEFAULT_JITTER_FRACTION;
        /**
         * Null unless requestOptions() is called.
         */
        private RequestOptions requestOptions;

        /**
         * Sets maximum time to wait for completion in milliseconds.
         * If not set, polling continues indefinitely until terminal status.
         */
        public Builder maxWaitMs(int maxWaitMs) {
            this.maxWaitMs = maxWaitMs;
            return this;
        }

        /**
         * Sets the duration to use fast polling intervals before switching to
         * exponential backoff. Default: 30000ms (30 seconds)
         */
        public Builder fastPollDurationMs(int fastPollDurationMs) {
            this.fastPollDurationMs = fastPollDurationMs;
            return this;
        }

        /**
         * Sets the short interval used during the fast-poll window.
         * Default: 1000ms (1 second)
         */
        public Builder fastPollIntervalMs(int fastPollIntervalMs) {
            this.fastPollIntervalMs = fastPollIntervalMs;
            return this;
        }

        /**
         * Sets the initial delay for exponential backoff after the fast-poll window.
         * Default: 1000ms (1 second)
         */
        public Builder initialDelayMs(int initialDelayMs) {
            // Must be nonzero. A multiplier of 1 divides by this value as a long, and zero throws
            // ArithmeticException.
            this.initialDelayMs = initialDelayMs;
            return this;
        }

        /**
         * Sets the maximum delay cap in milliseconds.
         * Default: 30000ms (30 seconds)
         */
        public Builder maxDelayMs(int maxDelayMs) {
            this.maxDelayMs = maxDelayMs;
            return this;
        }

        /**
         * Sets the exponential backoff multiplier.
         * Default: 1.15
         */
        public Builder backoffMultiplier(double backoffMultiplier) {
            // Exactly 1 gives linear attempt numbers. The value is also used as a logarithm base,
            // so it must be positive and not 1 in the exponential branch.
            this.backoffMultiplier = backoffMultiplier;
            return this;
        }

        /**
         * Sets the jitter range as a fraction (0.25 = ±25%).
         * Default: 0.25 (25% jitter). Set to 0 to disable jitter.
         */
        public Builder jitterFraction(double jitterFraction) {
            // Values above 1 can yield negative delays, which Thread.sleep rejects.
            this.jitterFraction = jitterFraction;
            return this;
        }

        /**
         * Sets request options to pass to the underlying API calls.
         */
        public Builder requestOptions(RequestOptions requestOptions) {
            this.requestOptions = requestOptions;
            return this;
        }

        /**
         * Builds the PollingOptions instance.
         */
        public PollingOptions build() {
            return new PollingOptions(this);
        }
    }
}
