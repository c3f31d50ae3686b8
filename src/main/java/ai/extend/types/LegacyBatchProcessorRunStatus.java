/*
 * Represents a run status as a string-backed enumeration that keeps unrecognized values rather
 * than rejecting them. Jackson serializes an instance as its string via toString and deserializes
 * it through valueOf. valueOf maps the four known strings to shared constants and wraps any other
 * text under the UNKNOWN tag. Callers branch on getEnumValue or through visit, which passes
 * unknown text to visitUnknown.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class LegacyBatchProcessorRunStatus {
    public static final LegacyBatchProcessorRunStatus PROCESSING = new LegacyBatchProcessorRunStatus(Value.PROCESSING, "PROCESSING");

    public static final LegacyBatchProcessorRunStatus PROCESSED = new LegacyBatchProcessorRunStatus(Value.PROCESSED, "PROCESSED");

    public static final LegacyBatchProcessorRunStatus PENDING = new LegacyBatchProcessorRunStatus(Value.PENDING, "PENDING");

    public static final LegacyBatchProcessorRunStatus FAILED = new LegacyBatchProcessorRunStatus(Value.FAILED, "FAILED");

    private final Value value;

    private final String string;

    LegacyBatchProcessorRunStatus(Value value, String string) {
        this.value = value;
        this.string = string;
    }

    public Value getEnumValue() {
        return value;
    }

    @JsonValue
    @Override
    public String toString() {
        return this.string;
    }

    @Override
    public boolean equals(Object other) {
        // Only the string decides equality and the hash, and the tag is ignored, so two instances
        // built from the same unknown text are equal.
        return this == other || (other instanceof LegacyBatchProcessorRunStatus && this.string.equals(((LegacyBatchProcessorRunStatus) other).string));
    }

    @Override
    public int hashCode() {
        return this.string.hashCode();
    }

    public <T> T visit(Visitor<T> visitor) {
        // The default branch serves only UNKNOWN, because each of the four known tags has a case.
        switch (value) {
            case PROCESSING:
                return visitor.visitProcessing();
            case PROCESSED:
                return visitor.visitProcessed();
            case PENDING:
                return visitor.visitPending();
            case FAILED:
                return visitor.visitFailed();
            default:
                return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(
            mode = JsonCreator.Mode.DELEGATING
    )
    public static LegacyBatchProcessorRunStatus valueOf(String value) {
        // A null argument makes the String switch throw NullPointerException, and any other
        // unmatched text, such as "failed" in lower case, becomes UNKNOWN.
        switch (value) {
            case "PROCESSING":
                return PROCESSING;
            case "PROCESSED":
                return PROCESSED;
            case "PENDING":
                return PENDING;
            case "FAILED":
                return FAILED;
            default:
                return new LegacyBatchProcessorRunStatus(Value.UNKNOWN, value);
        }
    }

    /**
     * Ordinals and compareTo follow this declaration order, which differs from the order of the
     * constants above.
     */
    public enum Value {
        PENDING,

        PROCESSING,

        PROCESSED,

        FAILED,

        UNKNOWN
    }

    public interface Visitor<T> {
        T visitPending();

        T visitProcessing();

        T visitProcessed();

        T visitFailed();

        T visitUnknown(String unknownType);
    }
}
