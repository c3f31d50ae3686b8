/*
 * Encodes the processor type as an open string enumeration: the shared CLASSIFY, SPLITTER and
 * EXTRACT instances cover known names, and valueOf wraps any other string in a new UNKNOWN
 * instance that keeps the text. toString supplies the JSON form, and visit offers one callback per
 * known type plus visitUnknown.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class LegacyProcessorType {
    public static final LegacyProcessorType CLASSIFY = new LegacyProcessorType(Value.CLASSIFY, "CLASSIFY");

    public static final LegacyProcessorType SPLITTER = new LegacyProcessorType(Value.SPLITTER, "SPLITTER");

    public static final LegacyProcessorType EXTRACT = new LegacyProcessorType(Value.EXTRACT, "EXTRACT");

    private final Value value;

    private final String string;

    LegacyProcessorType(Value value, String string) {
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

    /**
     * Two instances match when their strings match, so valueOf("OTHER") called twice gives
     * distinct objects that are still equal and hash alike.
     */
    @java.lang.Override
    public boolean equals(Object other) {
        return this == other
                || (other instanceof LegacyProcessorType && this.string.equals(((LegacyProcessorType) other).string));
    }

    @java.lang.Override
    public int hashCode() {
        return this.string.hashCode();
    }

    public <T> T visit(Visitor<T> visitor) {
        switch (value) {
            case CLASSIFY:
                return visitor.visitClassify();
            case SPLITTER:
                return visitor.visitSplitter();
            case EXTRACT:
                return visitor.visitExtract();
            case UNKNOWN:
            default:
                return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static LegacyProcessorType valueOf(String value) {
        // Returns the shared constant for an exact match, so valueOf("SPLITTER") == SPLITTER
        // holds; other text, including lower-case forms, yields UNKNOWN.
        switch (value) {
            case "CLASSIFY":
                return CLASSIFY;
            case "SPLITTER":
                return SPLITTER;
            case "EXTRACT":
                return EXTRACT;
            default:
                return new LegacyProcessorType(Value.UNKNOWN, value);
        }
    }

    /**
     * UNKNOWN has no public constant; instances carrying it come from the default branch of
     * valueOf.
     */
    public enum Value {
        EXTRACT,

        CLASSIFY,

        SPLITTER,

        UNKNOWN
    }

    public interface Visitor<T> {
        T visitExtract();

        T visitClassify();

        T visitSplitter();

        T visitUnknown(String unknownType);
    }
}
