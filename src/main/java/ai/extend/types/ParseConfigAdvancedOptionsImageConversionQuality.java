package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Represents image conversion quality as an open set of strings. The three known strings map to
 * shared constants, and any other string becomes an UNKNOWN instance that keeps its raw text.
 * Jackson reads through valueOf and writes through toString, so unrecognised values survive a
 * round trip, and visit routes each instance to one of four visitor methods.
 */
public final class ParseConfigAdvancedOptionsImageConversionQuality {
    public static final ParseConfigAdvancedOptionsImageConversionQuality MEDIUM = new ParseConfigAdvancedOptionsImageConversionQuality(Value.MEDIUM, "medium");

    public static final ParseConfigAdvancedOptionsImageConversionQuality LOW = new ParseConfigAdvancedOptionsImageConversionQuality(Value.LOW, "low");

    public static final ParseConfigAdvancedOptionsImageConversionQuality HIGH = new ParseConfigAdvancedOptionsImageConversionQuality(Value.HIGH, "high");

    private final Value value;

    private final String string;

    ParseConfigAdvancedOptionsImageConversionQuality(Value value, String string) {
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
        // Equality and hashing depend only on the string, so valueOf("high") equals HIGH, and two
        // UNKNOWN instances built from "ultra" are equal with the same hash.
        return this == other || (other instanceof ParseConfigAdvancedOptionsImageConversionQuality && this.string.equals(((ParseConfigAdvancedOptionsImageConversionQuality) other).string));
    }

    @Override
    public int hashCode() {
        return this.string.hashCode();
    }

    /**
     * Both UNKNOWN and default go to visitUnknown with the raw text, so a caller can still see a
     * value such as "ultra".
     */
    public <T> T visit(Visitor<T> visitor) {
        switch (value) {
            case MEDIUM:
                return visitor.visitMedium();
            case LOW:
                return visitor.visitLow();
            case HIGH:
                return visitor.visitHigh();
            case UNKNOWN:
            default:
            return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(
        mode = JsonCreator.Mode.DELEGATING
    )
    public static ParseConfigAdvancedOptionsImageConversionQuality valueOf(String value) {
        // Matching is exact and case-sensitive, so "High" becomes UNKNOWN. A null argument throws
        // NullPointerException from the string switch.
        switch (value) {
            case "medium":
                return MEDIUM;
            case "low":
                return LOW;
            case "high":
                return HIGH;
            default:
            return new ParseConfigAdvancedOptionsImageConversionQuality(Value.UNKNOWN, value);
        }
    }

    public interface Visitor<T> {
        T visitHigh();

        T visitMedium();

        T visitLow();

        T visitUnknown(String unknownType);
    }

    /**
     * The order here differs from the constants and the Visitor, and visit switches by constant,
     * so that order has no effect on dispatch.
     */
    public enum Value {
        HIGH,

        MEDIUM,

        LOW,

        UNKNOWN
    }
}
