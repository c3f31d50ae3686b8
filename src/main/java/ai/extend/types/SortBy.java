/*
 * Open enumeration of sort fields, with shared constants for "updatedAt" and "createdAt" and an
 * UNKNOWN fallback that keeps any other string. Jackson reads it through valueOf and writes the
 * raw string through toString. Equality and hashing rest on the string alone.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class SortBy {
    public static final SortBy UPDATED_AT = new SortBy(Value.UPDATED_AT, "updatedAt");

    public static final SortBy CREATED_AT = new SortBy(Value.CREATED_AT, "createdAt");

    private final Value value;

    private final String string;

    SortBy(Value value, String string) {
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
        // Two UNKNOWN instances made from the same text are equal, even though valueOf creates a
        // new object each time.
        return this == other
                || (other instanceof SortBy && this.string.equals(((SortBy) other).string));
    }

    @Override
    public int hashCode() {
        return this.string.hashCode();
    }

    /**
     * Unmatched tags reach visitUnknown with the raw string.
     */
    public <T> T visit(Visitor<T> visitor) {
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
    public static SortBy valueOf(String value) {
        switch (value) {
            case "updatedAt":
                return UPDATED_AT;
            case "createdAt":
                return CREATED_AT;
            default:
                return new SortBy(SortBy.Value.UNKNOWN, value);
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
