/*
 * Models the base processor as an open enumeration keyed by its wire string. valueOf returns the
 * shared constant for each known string and otherwise a new UNKNOWN instance carrying the raw
 * text. @JsonValue on toString writes that text back, so unrecognised values survive a read and a
 * write. visit calls the visitor method for the kind and passes the raw text only for UNKNOWN.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class LegacySplitterConfigBaseProcessor {
    public static final LegacySplitterConfigBaseProcessor SPLITTING_PERFORMANCE = new LegacySplitterConfigBaseProcessor(Value.SPLITTING_PERFORMANCE, "splitting_performance");

    public static final LegacySplitterConfigBaseProcessor SPLITTING_LIGHT = new LegacySplitterConfigBaseProcessor(Value.SPLITTING_LIGHT, "splitting_light");

    private final Value value;

    private final String string;

    LegacySplitterConfigBaseProcessor(Value value, String string) {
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
        // Compares by string alone, so a parsed "splitting_light" equals SPLITTING_LIGHT, and
        // unknown values with the same text are equal; hashCode is based on the same string.
        return this == other || (other instanceof LegacySplitterConfigBaseProcessor && this.string.equals(((LegacySplitterConfigBaseProcessor) other).string));
    }

    @Override
    public int hashCode() {
        return this.string.hashCode();
    }

    public <T> T visit(Visitor<T> visitor) {
        switch (value) {
            case SPLITTING_PERFORMANCE:
                return visitor.visitSplittingPerformance();
            case SPLITTING_LIGHT:
                return visitor.visitSplittingLight();
            case UNKNOWN:
            default:
                return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(
            mode = JsonCreator.Mode.DELEGATING
    )
    public static LegacySplitterConfigBaseProcessor valueOf(String value) {
        // A null argument throws NullPointerException from the String switch. For example,
        // "splitting_x" becomes UNKNOWN, and visit then calls visitUnknown("splitting_x").
        switch (value) {
            case "splitting_performance":
                return SPLITTING_PERFORMANCE;
            case "splitting_light":
                return SPLITTING_LIGHT;
            default:
                return new LegacySplitterConfigBaseProcessor(Value.UNKNOWN, value);
        }
    }

    public enum Value {
        SPLITTING_PERFORMANCE, SPLITTING_LIGHT, UNKNOWN
    }

    public interface Visitor<T> {
        T visitSplittingPerformance();

        T visitSplittingLight();

        T visitUnknown(String unknownType);
    }
}
