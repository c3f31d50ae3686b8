/*
 * String-backed open enumeration for the array citation setting. The two shared constants PROPERTY
 * and ITEM cover the known JSON strings, and valueOf turns any other string into a new UNKNOWN
 * instance that keeps the raw text. That text is the JSON output through toString and the basis of
 * equals and hashCode, while visit dispatches on the enum tag.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class LegacyExtractionAdvancedOptionsArrayCitationStrategy {
    public static final LegacyExtractionAdvancedOptionsArrayCitationStrategy PROPERTY =
            new LegacyExtractionAdvancedOptionsArrayCitationStrategy(
                    Value.PROPERTY, "property");

    public static final LegacyExtractionAdvancedOptionsArrayCitationStrategy ITEM =
            new LegacyExtractionAdvancedOptionsArrayCitationStrategy(Value.ITEM, "item");

    private final Value value;

    private final String string;

    /**
     * Package-private, so outside code reaches instances only through the constants or valueOf.
     */
    LegacyExtractionAdvancedOptionsArrayCitationStrategy(Value value, String string) {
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
        // Equality compares the raw strings, so two UNKNOWN instances built from the same text,
        // such as "cell", are equal.
        return (this == other)
                || (other instanceof LegacyExtractionAdvancedOptionsArrayCitationStrategy
                        && this.string.equals(
                                ((LegacyExtractionAdvancedOptionsArrayCitationStrategy) other).string));
    }

    @java.lang.Override
    public int hashCode() {
        return this.string.hashCode();
    }

    public <T> T visit(Visitor<T> visitor) {
        switch (value) {
            case PROPERTY:
                return visitor.visitProperty();
            case ITEM:
                return visitor.visitItem();
            default:
                return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static LegacyExtractionAdvancedOptionsArrayCitationStrategy valueOf(String value) {
        // Matching is exact and case-sensitive: "item" returns the shared ITEM, while "Item"
        // becomes a fresh UNKNOWN instance. A null argument throws NullPointerException from the
        // String switch.
        switch (value) {
            case "property":
                return PROPERTY;
            case "item":
                return ITEM;
            default:
                return new LegacyExtractionAdvancedOptionsArrayCitationStrategy(Value.UNKNOWN, value);
        }
    }

    public interface Visitor<T> {
        T visitProperty();

        T visitItem();

        T visitUnknown(String unknownType);
    }

    public enum Value {
        ITEM,

        PROPERTY,

        UNKNOWN
    }
}
