/*
 * Models the base processor setting as an open, string-backed enum. The two known values are
 * shared constants, and any other string read from JSON is kept as an UNKNOWN instance that still
 * carries its raw text. Jackson reads through valueOf and writes through toString, so unknown
 * values round-trip unchanged. visit lets callers branch on the kind, with UNKNOWN passed its raw
 * string.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class LegacyExtractionConfigBaseProcessor {
    public static final LegacyExtractionConfigBaseProcessor EXTRACTION_PERFORMANCE = new LegacyExtractionConfigBaseProcessor(Value.EXTRACTION_PERFORMANCE, "extraction_performance");

    public static final LegacyExtractionConfigBaseProcessor EXTRACTION_LIGHT = new LegacyExtractionConfigBaseProcessor(Value.EXTRACTION_LIGHT, "extraction_light");

    private final Value value;

    private final String string;

    LegacyExtractionConfigBaseProcessor(Value value, String string) {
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
        // Compares by raw string, so two separately created UNKNOWN instances with the same text
        // are equal; hashCode uses the same string.
        return this == other || (other instanceof LegacyExtractionConfigBaseProcessor && this.string.equals(((LegacyExtractionConfigBaseProcessor) other).string));
    }

    @java.lang.Override
    public int hashCode() {
        return this.string.hashCode();
    }

    public <T> T visit(Visitor<T> visitor) {
        switch (value) {
            case EXTRACTION_PERFORMANCE:
                return visitor.visitExtractionPerformance();
            case EXTRACTION_LIGHT:
                return visitor.visitExtractionLight();
            case UNKNOWN:
            default:
                return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(
            mode = JsonCreator.Mode.DELEGATING
    )
    public static LegacyExtractionConfigBaseProcessor valueOf(String value) {
        // A null argument throws NullPointerException from the String switch. Example:
        // "extraction_light" returns the shared EXTRACTION_LIGHT constant, while "other" yields a
        // new UNKNOWN instance whose toString is "other".
        switch (value) {
            case "extraction_performance":
                return EXTRACTION_PERFORMANCE;
            case "extraction_light":
                return EXTRACTION_LIGHT;
            default:
                return new LegacyExtractionConfigBaseProcessor(Value.UNKNOWN, value);
        }
    }

    public enum Value {
        EXTRACTION_PERFORMANCE,

        EXTRACTION_LIGHT,

        UNKNOWN
    }

    public interface Visitor<T> {
        T visitExtractionPerformance();

        T visitExtractionLight();

        T visitUnknown(String unknownType);
    }
}
