/*
 * Represents a status as an open string value with five known constants and a catch-all for
 * anything else. valueOf maps an exact match to its shared constant and wraps any other text in a
 * new UNKNOWN instance. toString returns that text and is the JSON form, so reading then writing
 * keeps the original string. Equality and hashing use only the text, and visit gives callers one
 * method per known status plus visitUnknown.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * <p>The status of the processor.</p>
 */
public final class LegacyProcessorStatus {
    public static final LegacyProcessorStatus PROCESSING = new LegacyProcessorStatus(Value.PROCESSING, "PROCESSING");

    public static final LegacyProcessorStatus CANCELLED = new LegacyProcessorStatus(Value.CANCELLED, "CANCELLED");

    public static final LegacyProcessorStatus PROCESSED = new LegacyProcessorStatus(Value.PROCESSED, "PROCESSED");

    public static final LegacyProcessorStatus PENDING = new LegacyProcessorStatus(Value.PENDING, "PENDING");

    public static final LegacyProcessorStatus FAILED = new LegacyProcessorStatus(Value.FAILED, "FAILED");

    private final Value value;

    private final String string;

    /**
     * Package-private, so code outside this package obtains instances only from the constants or
     * valueOf.
     */
    LegacyProcessorStatus(Value value, String string) {
        this.value = value;
        this.string = string;
    }

    public Value getEnumValue() {
        return value;
    }

    @java.lang.Override
    @JsonValue
    public String toString() {
        return this.string;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        return this == other
                || (other instanceof LegacyProcessorStatus && this.string.equals(((LegacyProcessorStatus) other).string));
    }

    @java.lang.Override
    public int hashCode() {
        return this.string.hashCode();
    }

    /**
     * Dispatches on the Value tag, not the string; for example valueOf("FAILED") returns FAILED,
     * whose tag selects visitFailed.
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

    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static LegacyProcessorStatus valueOf(String value) {
        // Matching is exact and case-sensitive, so "Pending" becomes an UNKNOWN status carrying
        // "Pending"; a null argument throws NullPointerException from the String switch.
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
                return new LegacyProcessorStatus(Value.UNKNOWN, value);
        }
    }

    /**
     * The tag order here differs from the constant declarations above, and code that relies on
     * ordinal() sees this order.
     */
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
