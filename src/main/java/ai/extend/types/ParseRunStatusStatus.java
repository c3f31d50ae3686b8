/*
 * Open string-backed enumeration of the three states a ParseRunStatus carries: PROCESSING,
 * PROCESSED and FAILED. valueOf returns the shared constant for a known name and wraps any other
 * string, kept as-is, in a new instance tagged Value.UNKNOWN; toString writes that string back as
 * JSON, equality and hashing compare it, and visit dispatches on the tag.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class ParseRunStatusStatus {
    public static final ParseRunStatusStatus PROCESSING = new ParseRunStatusStatus(Value.PROCESSING, "PROCESSING");

    public static final ParseRunStatusStatus PROCESSED = new ParseRunStatusStatus(Value.PROCESSED, "PROCESSED");

    public static final ParseRunStatusStatus FAILED = new ParseRunStatusStatus(Value.FAILED, "FAILED");

    private final Value value;

    private final String string;

    ParseRunStatusStatus(Value value, String string) {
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
        return this == other || (other instanceof ParseRunStatusStatus && this.string.equals(((ParseRunStatusStatus) other).string));
    }

    @Override
    public int hashCode() {
        return this.string.hashCode();
    }

    public <T> T visit(Visitor<T> visitor) {
        switch (value) {
            case PROCESSING:
                return visitor.visitProcessing();
            case PROCESSED:
                return visitor.visitProcessed();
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
    public static ParseRunStatusStatus valueOf(String value) {
        // PENDING has no case here, unlike ParseRunStatusEnum, so valueOf("PENDING") returns an
        // UNKNOWN instance whose visit calls visitUnknown("PENDING").
        switch (value) {
            case "PROCESSING":
                return PROCESSING;
            case "PROCESSED":
                return PROCESSED;
            case "FAILED":
                return FAILED;
            default:
                return new ParseRunStatusStatus(Value.UNKNOWN, value);
        }
    }

    /**
     * Implementations must cover visitUnknown, which receives the raw text of any state outside
     * the three known names.
     */
    public interface Visitor<T> {
        T visitProcessing();

        T visitProcessed();

        T visitFailed();

        T visitUnknown(String unknownType);
    }

    public enum Value {
        PROCESSING,

        PROCESSED,

        FAILED,

        UNKNOWN
    }
}
