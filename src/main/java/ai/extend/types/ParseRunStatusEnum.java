/*
 * Open string-backed enumeration of four parse run states, PENDING, PROCESSING, PROCESSED and
 * FAILED, serialized as its raw string. valueOf returns the shared constant for each known name
 * and wraps any other text in a new instance tagged Value.UNKNOWN that keeps the text, so
 * unrecognized states survive a read and a write unchanged. Equality and hashing use the string,
 * and visit routes each tag to its Visitor method.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class ParseRunStatusEnum {
    public static final ParseRunStatusEnum PROCESSING = new ParseRunStatusEnum(Value.PROCESSING, "PROCESSING");

    public static final ParseRunStatusEnum PROCESSED = new ParseRunStatusEnum(Value.PROCESSED, "PROCESSED");

    public static final ParseRunStatusEnum PENDING = new ParseRunStatusEnum(Value.PENDING, "PENDING");

    public static final ParseRunStatusEnum FAILED = new ParseRunStatusEnum(Value.FAILED, "FAILED");

    private final Value value;

    private final String string;

    ParseRunStatusEnum(Value value, String string) {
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
        // String comparison, so a fallback instance equals a known constant only if their text
        // matches; valueOf("FAILED") returns the FAILED constant itself, so identity also holds
        // for known names.
        return this == other || (other instanceof ParseRunStatusEnum && this.string.equals(((ParseRunStatusEnum) other).string));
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
    public static ParseRunStatusEnum valueOf(String value) {
        // Exact, case-sensitive match: "failed" becomes UNKNOWN holding "failed", and null throws
        // NullPointerException.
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
                return new ParseRunStatusEnum(Value.UNKNOWN, value);
        }
    }

    public interface Visitor<T> {
        T visitPending();

        T visitProcessing();

        T visitProcessed();

        T visitFailed();

        T visitUnknown(String unknownType);
    }

    public enum Value {
        PENDING,

        PROCESSING,

        PROCESSED,

        FAILED,

        UNKNOWN
    }
}
