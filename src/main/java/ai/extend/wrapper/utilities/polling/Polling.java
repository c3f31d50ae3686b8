package ai.extend.wrapper.utilities.polling;

import ai.extend.wrapper.errors.PollingTimeoutError;

import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Static utility class for polling with exponential backoff and jitter.
 *
 * <p>This class provides static methods for polling operations that need to wait
 * for an external condition to be met. It implements best practices including:
 * <ul>
 *   <li>Hybrid backoff (fast polling initially, then exponential)</li>
 *   <li>Jitter to prevent thundering herd</li>
 *   <li>Configurable timeouts and delays</li>
 * </ul>
 */
public final class Polling {

    private Polling() {
        // Utility class - no instantiation
    }

    /**
     * Calculates the delay for the next polling attempt.
     *
     * <p>Formula with jitter ({@code jitterFraction > 0}):
     * <pre>
     * delay = min(initialDelay × (multiplier ^ attemptNumber), maxDelay)
     * jitteredDelay = delay × (1 + jitterFraction × (random(-1, 1)))
     * </pre>
     *
     * <p>Formula without jitter ({@code jitterFraction = 0}):
     * <pre>
     * delay = min(initialDelay × (multiplier ^ attemptNumber), maxDelay)
     * </pre>
     *
     * @param attemptNumber The attempt number (0-indexed)
     * @param initialDelayMs Starting delay in milliseconds
     * @param maxDelayMs Maximum delay cap in milliseconds
     * @param jitterFraction Jitter range as fraction of delay (0.25 = ±25%, 0 = no jitter)
     * @param backoffMultiplier Multiplier for exponential backoff
     * @return Jittered delay in milliseconds
     */
    public static int calculateBackoffDelay(int attemptNumber, int initialDelayMs,
            int maxDelayMs, double jitterFraction, double backoffMultiplier) {
        // Exponential backoff with cap
        long exponentialDelay = (long) (initialDelayMs * Math.pow(backoffMultiplier, attemptNumber));
        // The double-to-long cast saturates at Long.MAX_VALUE for huge powers, so the cap still
        // holds. Example: initial 1000, multiplier 2, attempt 3 gives 8000; attempt 5 gives 32000,
        // capped to 30000.
        int cappedDelay = (int) Math.min(exponentialDelay, maxDelayMs);

        // Add jitter: ±jitterFraction of the delay
        double jitterRange = jitterFraction;
        // Math.random() is in [0, 1), so the factor is in [-1, 1). Jitter is applied after the
        // cap, so with 30000 and 0.25 the result lies in [22500, 37500) and can exceed maxDelayMs.
        double jitter = (Math.random() * 2 - 1) * jitterRange;
        double finalDelay = cappedDelay * (1 + jitter);

        // A jitterFraction above 1 can make this negative.
        return (int) Math.round(finalDelay);
    }

    /**
     * Calculates the delay for the next polling attempt using default backoff
     * multiplier of 2.0.
     *
     * <p>Formula with jitter ({@code jitterFraction > 0}):
     * <pre>
     * delay = min(initialDelay × (2 ^ attemptNumber), maxDelay)
     * jitteredDelay = delay × (1 + jitterFraction × (random(-1, 1)))
     * </pre>
     *
     * <p>Formula without jitter ({@code jitterFraction = 0}):
     * <pre>
     * delay = min(initialDelay × (2 ^ attemptNumber), maxDelay)
     * </pre>
     *
     * @param attemptNumber The attempt number (0-indexed)
     * @param initialDelayMs Starting delay in milliseconds
     * @param maxDelayMs Maximum delay cap in milliseconds
     * @param jitterFraction Jitter range as fraction of delay (0.25 = ±25%, 0 = no jitter)
     * @return Jittered delay in milliseconds
     */
    public static int calculateBackoffDelay(int attemptNumber, int initialDelayMs,
            int maxDelayMs, double jitterFraction) {
        // Uses 2 as the multiplier, not PollingOptions.DEFAULT_BACKOFF_MULTIPLIER.
        return calculateBackoffDelay(attemptNumber, initialDelayMs, maxDelayMs, jitterFraction, 2);
    }

    /**
     * Calculates the polling delay using hybrid backoff strategy.
     * Uses short fixed intervals during the initial fast-poll window,
     * then applies exponential backoff for efficiency with long-running checks.
     *
     * @param elapsedMs Time elapsed since polling started
     * @param fastPollDurationMs Duration to use fast polling intervals
     * @param fastPollIntervalMs Short interval during fast polling
     * @param initialDelayMs Starting delay for exponential backoff
     * @param maxDelayMs Maximum delay cap
     * @param backoffMultiplier Multiplier for exponential backoff
     * @param jitterFraction Jitter range (0-1)
     * @return Jittered delay in milliseconds
     */
    public static int calculateHybridDelay(long elapsedMs, int fastPollDurationMs,
            int fastPollIntervalMs, int initialDelayMs, int maxDelayMs,
            double backoffMultiplier, double jitterFraction) {
        // The fast phase ignores the attempt count. With the defaults, 1000 ms ±25% gives 750 to
        // 1250 ms.
        if (elapsedMs < fastPollDurationMs) {
            // Fast polling phase: use short fixed interval with jitter
            double jitter = (Math.random() * 2 - 1) * jitterFraction;
            return (int) Math.round(fastPollIntervalMs * (1 + jitter));
        }

        // Exponential backoff phase
        // Calculate what "attempt number" this corresponds to for backoff calculation
        long timeSinceBackoffStart = elapsedMs - fastPollDurationMs;

        // Inverse of geometric series: n = log(1 + s*(r-1)/a) / log(r)
        // where a = initialDelayMs, r = backoffMultiplier, s = timeSinceBackoffStart
        int attemptNumber;
        // Exact double comparison, so only a multiplier of exactly 1 takes this branch. Here
        // initialDelayMs must be nonzero, because the long division by zero throws
        // ArithmeticException.
        if (backoffMultiplier == 1) {
            // Special case: linear growth (r=1) since log(1)/log(1) = 0/0
            attemptNumber = (int) (timeSinceBackoffStart / initialDelayMs);
        } else {
            // Example with the defaults (a=1000, r=1.15, s=10000): inner = 2.5, n = log 2.5 / log
            // 1.15 ≈ 6.56, truncated to 6. The delay is then 1000 × 1.15^6 ≈ 2313 ms. The guard
            // avoids log of a non-positive value, which would give NaN.
            double innerValue = 1 + (double) timeSinceBackoffStart * (backoffMultiplier - 1) / initialDelayMs;
            attemptNumber = innerValue <= 0 ? 0
                    : (int) (Math.log(innerValue) / Math.log(backoffMultiplier));
        }

        // The attempt number is derived from elapsed time, not from how many polls have run. Slow
        // retrieve calls therefore advance the backoff as well.
        return calculateBackoffDelay(attemptNumber, initialDelayMs, maxDelayMs,
                jitterFraction, backoffMultiplier);
    }

    /**
     * Polls until the termination condition is met.
     *
     * <p>Uses a hybrid backoff strategy: short fixed intervals during a fast-poll
     * window (for responsive short-running checks), then switches to exponential
     * backoff for efficiency with long-running checks.
     *
     * <p><b>Important:</b> This method will NOT wait before the first attempt - it calls
     * the retrieve function immediately. If the first result meets the termination
     * condition, it returns that result. Otherwise, it calculates a delay and retries.
     *
     * @param retrieve Function that retrieves the current state
     * @param isTerminal Predicate that returns true when polling should stop
     * @param options Polling configuration options
     * @param <T> The type of the resource being polled
     * @return The terminal result
     * @throws PollingTimeoutError if timeout is reached before termination condition is met
     */
    public static <T> T pollUntilDone(
            Supplier<T> retrieve,
            Predicate<T> isTerminal,
            PollingOptions options) throws PollingTimeoutError {
        // Options are read once, so an options object must be supplied. A null maxWaitMs disables
        // the timeout.
        final Integer maxWaitMs = options.getMaxWaitMs();
        final int fastPollDurationMs = options.getFastPollDurationMs();
        final int fastPollIntervalMs = options.getFastPollIntervalMs();
        final int initialDelayMs = options.getInitialDelayMs();
        final int maxDelayMs = options.getMaxDelayMs();
        final double backoffMultiplier = options.getBackoffMultiplier();
        final double jitterFraction = options.getJitterFraction();

        // Measured before the first retrieve, so elapsed time includes time spent inside retrieve
        // and isTerminal.
        final long startTime = System.currentTimeMillis();

        // Exits only by returning a terminal result or by throwing. Exceptions from retrieve or
        // isTerminal propagate unchanged.
        while (true) {
            // Retrieve current state FIRST (no delay before first attempt)
            final T result = retrieve.get();

            // Check if we're done
            if (isTerminal.test(result)) {
                return result;
            }

            // The terminal test runs before the timeout test, so a terminal result that arrives
            // after the deadline is still returned.
            final long elapsed = System.currentTimeMillis() - startTime;

            // Check timeout (if enabled)
            if (maxWaitMs != null && elapsed >= maxWaitMs) {
                // elapsed is narrowed to int for the error. Waits beyond Integer.MAX_VALUE ms
                // would wrap.
                throw new PollingTimeoutError(
                        String.format("Polling timed out after %dms (max: %dms)", elapsed, maxWaitMs),
                        (int) elapsed,
                        maxWaitMs);
            }

            // Calculate delay
            final int delayMs = calculateHybridDelay(elapsed, fastPollDurationMs,
                    fastPollIntervalMs, initialDelayMs, maxDelayMs, backoffMultiplier, jitterFraction);

            // Don't exceed remaining time (if timeout is enabled)
            final int actualDelay;
            // Clamps the last sleep so the final attempt lands near the deadline. remainingMs is
            // positive here because elapsed < maxWaitMs.
            if (maxWaitMs != null) {
                final long remainingMs = maxWaitMs - elapsed;
                actualDelay = (int) Math.min(delayMs, remainingMs);
            } else {
                actualDelay = delayMs;
            }

            // Wait before next attempt
            try {
                // Thread.sleep throws IllegalArgumentException on a negative value, so delay
                // options must keep actualDelay non-negative.
                Thread.sleep(actualDelay);
            } catch (InterruptedException e) {
                // Restores the interrupt flag before wrapping, because this signature cannot
                // declare InterruptedException.
                Thread.currentThread().interrupt();
                throw new RuntimeException("Polling interrupted", e);
            }
        }
    }

    /**
     * Polls until the termination condition is met using default options.
     *
     * <p><b>Important:</b> This method will NOT wait before the first attempt - it calls
     * the retrieve function immediately. If the first result meets the termination
     * condition, it returns that result. Otherwise, it calculates a delay and retries.
     *
     * @param retrieve Function that retrieves the current state
     * @param isTerminal Predicate that returns true when polling should stop
     * @param <T> The type of the resource being polled
     * @return The terminal result
     */
    public static <T> T pollUntilDone(
            Supplier<T> retrieve,
            Predicate<T> isTerminal) {
        // The defaults set no timeout, so this polls until isTerminal is true.
        return pollUntilDone(retrieve, isTerminal, PollingOptions.defaults());
    }
}
