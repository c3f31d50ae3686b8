/*
 * Models the extraction processor as a string-backed enum that tolerates values it does not know.
 * valueOf maps each known string to a shared constant and wraps any other string in an UNKNOWN
 * instance that keeps it. toString, which Jackson writes as the JSON value, therefore returns the
 * text unchanged. visit dispatches on the enum value to a Visitor method.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Processor to use for extraction
 */
public final class ExtractBaseProcessor {
    public static final ExtractBaseProcessor EXTRACTION_PERFORMANCE =
            new ExtractBaseProcessor(Value.EXTRACTION_PERFORMANCE, "extraction_performance");

    public static final ExtractBaseProcessor EXTRACTION_LIGHT =
            new ExtractBaseProcessor(Value.EXTRACTION_LIGHT, "extraction_light");

    private final Value value;

    private final String string;

    ExtractBaseProcessor(Value value, String string) {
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
        // Compares by string only, so two UNKNOWN instances wrapping the same text are equal.
        return this == other
                || (other instanceof ExtractBaseProcessor
                        && this.string.equals(((ExtractBaseProcessor) other).string));
    }

    @Override
    public int hashCode() {
        return this.string.hashCode();
    }

    public <T> T visit(Visitor<T> visitor) {
        // UNKNOWN passes the raw string on: valueOf("custom").visit(v) calls
        // v.visitUnknown("custom").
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

    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static ExtractBaseProcessor valueOf(String value) {
        // Matching is exact and case-sensitive, so "Extraction_Light" becomes UNKNOWN. A null
        // argument throws NullPointerException from the string switch.
        switch (value) {
            case "extraction_performance":
                return EXTRACTION_PERFORMANCE;
            case "extraction_light":
                return EXTRACTION_LIGHT;
            default:
                return new ExtractBaseProcessor(Value.UNKNOWN, value);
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
