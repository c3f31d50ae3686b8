/*
 * String-backed open enumeration of sort fields: two known constants plus an UNKNOWN kind that
 * keeps any other raw string. Jackson reads a value through `valueOf` and writes it through
 * `toString`, so unrecognised strings pass through unchanged.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class LegacySortByEnum {
    public static final LegacySortByEnum UPDATED_AT = new LegacySortByEnum(Value.UPDATED_AT, "updatedAt");

    public static final LegacySortByEnum CREATED_AT = new LegacySortByEnum(Value.CREATED_AT, "createdAt");

    private final Value value;

    private final String string;

    LegacySortByEnum(Value value, String string) {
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
        // Compares only the text, so `valueOf("updatedAt")` equals UPDATED_AT and two unknown
        // instances with the same text are equal.
        return (this == other)
                || (other instanceof LegacySortByEnum && this.string.equals(((LegacySortByEnum) other).string));
    }

    @java.lang.Override
    public int hashCode() {
        return this.string.hashCode();
    }

    public <T> T visit(Visitor<T> visitor) {
        // Dispatches on the Value kind; unknown instances hand their raw text to `visitUnknown`.
        switch (value) {
            case UPDATED_AT:
                return visitor.visitUpdatedAt();
            case CREATED_AT:
                return visitor.visitCreatedAt();
            case UNKNOWN:
            default:
                return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static LegacySortByEnum valueOf(String value) {
        // Matching is exact and case-sensitive: "createdAt" returns the shared constant, while
        // "CreatedAt" creates a new UNKNOWN instance holding "CreatedAt"; a null argument throws
        // NullPointerException in the String switch.
        switch (value) {
            case "updatedAt":
                return UPDATED_AT;
            case "createdAt":
                return CREATED_AT;
            default:
                return new LegacySortByEnum(Value.UNKNOWN, value);
        }
    }

    public enum Value {
        UPDATED_AT,

        CREATED_AT,

        UNKNOWN
    }

    public interface Visitor<T> {
        T visitUpdatedAt();

        T visitCreatedAt();

        T visitUnknown(String unknownType);
    }
}
