/*
 * Unchecked exception for client-side failures, optionally wrapping the underlying exception as
 * its cause.
 */
package ai.extend.core;

public class ExtendClientException extends RuntimeException {
    public ExtendClientException(String message) {
        super(message);
    }

    public ExtendClientException(String message, Exception e) {
        super(message, e);
    }
}
