/*
 * Represents the base processor choice as a string-backed enumeration with lowercase,
 * underscore-separated wire values. Jackson writes an instance as its string via toString and
 * reads one through valueOf. valueOf returns a shared constant for "classification_performance" or
 * "classification_light" and wraps any other text under the UNKNOWN tag. Callers branch on
 * getEnumValue or through visit.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class LegacyClassificationConfigBaseProcessor {
    public static final LegacyClassificationConfigBaseProcessor CLASSIFICATION_PERFORMANCE = new LegacyClassificationConfigBaseProcessor(Value.CLASSIFICATION_PERFORMANCE, "classification_performance");

    public static final LegacyClassificationConfigBaseProcessor CLASSIFICATION_LIGHT = new LegacyClassificationConfigBaseProcessor(Value.CLASSIFICATION_LIGHT, "classification_light");

    private final Value value;

    private final String string;

    LegacyClassificationConfigBaseProcessor(Value value, String string) {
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
        // Equality and the hash rest on the string alone, so an UNKNOWN instance equals another
        // one built from identical text.
        return this == other || (other instanceof LegacyClassificationConfigBaseProcessor && this.string.equals(((LegacyClassificationConfigBaseProcessor) other).string));
    }

    @Override
    public int hashCode() {
        return this.string.hashCode();
    }

    public <T> T visit(Visitor<T> visitor) {
        // Unmatched tags, which can only be UNKNOWN, go to visitUnknown with the raw text.
        switch (value) {
            case CLASSIFICATION_PERFORMANCE:
                return visitor.visitClassificationPerformance();
            case CLASSIFICATION_LIGHT:
                return visitor.visitClassificationLight();
            default:
                return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(
            mode = JsonCreator.Mode.DELEGATING
    )
    public static LegacyClassificationConfigBaseProcessor valueOf(String value) {
        // Matching is exact, so "CLASSIFICATION_LIGHT" in upper case becomes UNKNOWN, and a null
        // argument throws NullPointerException from the String switch.
        switch (value) {
            case "classification_performance":
                return CLASSIFICATION_PERFORMANCE;
            case "classification_light":
                return CLASSIFICATION_LIGHT;
            default:
                return new LegacyClassificationConfigBaseProcessor(Value.UNKNOWN, value);
        }
    }

    public enum Value {
        CLASSIFICATION_PERFORMANCE,

        CLASSIFICATION_LIGHT,

        UNKNOWN
    }

    public interface Visitor<T> {
        T visitClassificationPerformance();

        T visitClassificationLight();

        T visitUnknown(String unknownType);
    }
}
