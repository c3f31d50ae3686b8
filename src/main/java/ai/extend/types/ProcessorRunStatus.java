/*
 * Models a run status as a string-backed open enum. valueOf maps the six known strings to shared
 * constants and wraps any other string in a new UNKNOWN instance, and Jackson reads and writes the
 * bare string through valueOf and toString. visit dispatches on the enum value. Equality and
 * hashing use the text, so an unknown status equals another one built from the same string.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Status of a processor run. Known strings map to the shared constants; any other string
 * becomes an UNKNOWN instance that keeps its text.
 */
public final class ProcessorRunStatus {
    public static final ProcessorRunStatus PENDING = new ProcessorRunStatus(Value.PENDING, "PENDING");

    public static final ProcessorRunStatus PROCESSING = new ProcessorRunStatus(Value.PROCESSING, "PROCESSING");

    public static final ProcessorRunStatus PROCESSED = new ProcessorRunStatus(Value.PROCESSED, "PROCESSED");

    public static final ProcessorRunStatus FAILED = new ProcessorRunStatus(Value.FAILED, "FAILED");

    public static final ProcessorRunStatus CANCELLING = new ProcessorRunStatus(Value.CANCELLING, "CANCELLING");

    public static final ProcessorRunStatus CANCELLED = new ProcessorRunStatus(Value.CANCELLED, "CANCELLED");

    private final Value value;

    private final String string;

    /**
     * Package-private, so code outside the package gets instances only from the constants and
     * valueOf.
     */
    ProcessorRunStatus(Value value, String string) {
        this.value = value;
        this.string = string;
    }

    public Value getEnumValue() {
        return value;
    }

    @Override
    @JsonValue
    public String toString() {
        return this.string;
    }

    @Override
    public boolean equals(Object other) {
        // Compares text rather than identity because valueOf builds a new object for each unknown
        // string; for example, valueOf("X") called twice gives two distinct but equal instances.
        return this == other
                || (other instanceof ProcessorRunStatus && this.string.equals(((ProcessorRunStatus) other).string));
    }

    @Override
    public int hashCode() {
        return this.string.hashCode();
    }

    public <T> T visit(Visitor<T> visitor) {
        switch (value) {
            case PENDING:
                return visitor.visitPending();
            case PROCESSING:
                return visitor.visitProcessing();
            case PROCESSED:
                return visitor.visitProcessed();
            case FAILED:
                return visitor.visitFailed();
            case CANCELLING:
                return visitor.visitCancelling();
            case CANCELLED:
                return visitor.visitCancelled();
            // Hands over the kept text, so the visitor sees the exact string that arrived, for
            // example "X".
            case UNKNOWN:
            default:
                return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static ProcessorRunStatus valueOf(String value) {
        // Matching is exact and case-sensitive, so "pending" becomes UNKNOWN; a null argument
        // makes the string switch throw NullPointerException.
        switch (value) {
            case "PENDING":
                return PENDING;
            case "PROCESSING":
                return PROCESSING;
            case "PROCESSED":
                return PROCESSED;
            case "FAILED":
                return FAILED;
            case "CANCELLING":
                return CANCELLING;
            case "CANCELLED":
                return CANCELLED;
            default:
                return new ProcessorRunStatus(Value.UNKNOWN, value);
        }
    }

    public enum Value {
        PENDING,

        PROCESSING,

        PROCESSED,

        FAILED,

        CANCELLING,

        CANCELLED,

        /**
         * Every unrecognized string shares this value; use toString to tell such statuses apart.
         */
        UNKNOWN
    }

    public interface Visitor<T> {
        T visitPending();

        T visitProcessing();

        T visitProcessed();

        T visitFailed();

        T visitCancelling();

        T visitCancelled();

        T visitUnknown(String unknownType);
    }
}
