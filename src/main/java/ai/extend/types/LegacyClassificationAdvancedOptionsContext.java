/*
 * Represents the context option as a string-backed enumeration whose known wire values are the
 * lowercase strings "max" and "default". Jackson writes an instance as its string and reads one
 * through valueOf. valueOf returns a shared constant for either of those strings and wraps any
 * other text under the UNKNOWN tag. Equality and the hash depend only on that string, and visit
 * dispatches on the tag.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class LegacyClassificationAdvancedOptionsContext {
    public static final LegacyClassificationAdvancedOptionsContext MAX = new LegacyClassificationAdvancedOptionsContext(Value.MAX, "max");

    public static final LegacyClassificationAdvancedOptionsContext DEFAULT = new LegacyClassificationAdvancedOptionsContext(Value.DEFAULT, "default");

    private final Value value;

    private final String string;

    LegacyClassificationAdvancedOptionsContext(Value value, String string) {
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
        return this == other || (other instanceof LegacyClassificationAdvancedOptionsContext && this.string.equals(((LegacyClassificationAdvancedOptionsContext) other).string));
    }

    @Override
    public int hashCode() {
        return this.string.hashCode();
    }

    public <T> T visit(Visitor<T> visitor) {
        // Only UNKNOWN falls to the default branch, which passes the raw text to visitUnknown.
        switch (value) {
            case MAX:
                return visitor.visitMax();
            case DEFAULT:
                return visitor.visitDefault();
            default:
                return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(
            mode = JsonCreator.Mode.DELEGATING
    )
    public static LegacyClassificationAdvancedOptionsContext valueOf(String value) {
        // Matching is case-sensitive, so "MAX" is not matched and becomes an UNKNOWN instance that
        // still writes back as "MAX".
        switch (value) {
            case "max":
                return MAX;
            case "default":
                return DEFAULT;
            default:
                return new LegacyClassificationAdvancedOptionsContext(Value.UNKNOWN, value);
        }
    }

    public enum Value {
        DEFAULT,

        MAX,

        UNKNOWN
    }

    public interface Visitor<T> {
        T visitDefault();

        T visitMax();

        T visitUnknown(String unknownType);
    }
}
