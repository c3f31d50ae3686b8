package ai.extend.wrapper.errors;

/**
 * Error thrown when polling for run completion times out.
 */
public class PollingTimeoutError extends RuntimeException {

    /**
     * Both values are stored as given and never compared, so elapsedMs may be below, equal to or
     * above maxWaitMs.
     */
    private final int elapsedMs;
    private final int maxWaitMs;

    /**
     * Creates a new PollingTimeoutError.
     *
     * @param message Error message describing the timeout
     * @param elapsedMs Time elapsed in milliseconds before timeout
     * @param maxWaitMs Maximum wait time configured in milliseconds
     */
    public PollingTimeoutError(final String message, final int elapsedMs, final int maxWaitMs) {
        // Callers can read the timing from the getters instead of parsing it out of the message.
        super(message);
        this.elapsedMs = elapsedMs;
        this.maxWaitMs = maxWaitMs;
    }

    /**
     * Gets the time elapsed before timeout.
     *
     * @return Elapsed time in milliseconds
     */
    public int getElapsedMs() {
        return this.elapsedMs;
    }

    /**
     * Gets the maximum wait time that was configured.
     *
     * @return Maximum wait time in milliseconds
     */
    public int getMaxWaitMs() {
        return this.maxWaitMs;
    }
}
