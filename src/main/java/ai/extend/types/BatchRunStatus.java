/*
 * Models a batch run status as an open enumeration: five known constants plus any other string, so
 * input outside the five still deserializes instead of failing. Jackson reads a status through
 * valueOf and writes it as its text through toString. Callers can branch on a status with
 * getEnumValue, or with visit, which sends each known value to its own Visitor method and
 * everything else to visitUnknown along with the raw text.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class BatchRunStatus {
    public static final BatchRunStatus PROCESSING = new BatchRunStatus(Value.PROCESSING, "PROCESSING");

    public static final BatchRunStatus CANCELLED = new BatchRunStatus(Value.CANCELLED, "CANCELLED");

    public static final BatchRunStatus PROCESSED = new BatchRunStatus(Value.PROCESSED, "PROCESSED");

    public static final BatchRunStatus PENDING = new BatchRunStatus(Value.PENDING, "PENDING");

    public static final BatchRunStatus FAILED = new BatchRunStatus(Value.FAILED, "FAILED");

    private final BatchRunStatus.Value value;

    /**
     * Holds the exact text that was received or declared. equals, hashCode and toString all work
     * from it, so two instances with the same text are equal even when they are separate UNKNOWN
     * objects.
     */
    private final String string;

    BatchRunStatus(BatchRunStatus.Value value, String string) {
        this.value = value;
        this.string = string;
    }

    public BatchRunStatus.Value getEnumValue() {
        return value;
    }

    @java.lang.Override
    @JsonValue
    public String toString() {
        return this.string;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        return (this == other) || (other instanceof BatchRunStatus && this.string.equals(((BatchRunStatus) other).string));
    }

    @java.lang.Override
    public int hashCode() {
        return this.string.hashCode();
    }

    /**
     * For example, valueOf("ARCHIVED") gives the value UNKNOWN, so visit calls
     * visitUnknown("ARCHIVED") and hands the visitor the original text.
     */
    public <T> T visit(Visitor<T> visitor) {
        switch (value) {
            case PROCESSING:
                return visitor.visitProcessing();
            case CANCELLED:
                return visitor.visitCancelled();
            case PROCESSED:
                return visitor.visitProcessed();
            case PENDING:
                return visitor.visitPending();
            case FAILED:
                return visitor.visitFailed();
            case UNKNOWN:
            default:
                return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(
            mode = JsonCreator.Mode.DELEGATING
    )
    public static BatchRunStatus valueOf(String value) {
        // Matching is exact and case-sensitive, so "processing" does not map to PROCESSING and
        // instead becomes a new UNKNOWN instance. A null argument makes the string switch throw a
        // NullPointerException.
        switch (value) {
            case "PROCESSING":
                return PROCESSING;
            case "CANCELLED":
                return CANCELLED;
            case "PROCESSED":
                return PROCESSED;
            case "PENDING":
                return PENDING;
            case "FAILED":
                return FAILED;
            default:
                // Keeps the original text, so toString writes the same value back when the status
                // is serialized.
                return new BatchRunStatus(Value.UNKNOWN, value);
        }
    }

    public enum Value {
        PENDING,

        PROCESSING,

        PROCESSED,

        FAILED,

        CANCELLED,

        UNKNOWN
    }

    public interface Visitor<T> {
        T visitPending();

        T visitProcessing();

        T visitProcessed();

        T visitFailed();

        T visitCancelled();

        T visitUnknown(String unknownType);
    }
}
