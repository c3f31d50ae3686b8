/*
 * Models the source of a batch processor run as an open enum over strings: three known constants
 * plus any other string. valueOf, which Jackson uses for reading, maps known text to the shared
 * constants and anything else to a new UNKNOWN instance that keeps the raw text. toString writes
 * that text back, so unknown values round-trip unchanged.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class BatchProcessorRunSource {
    public static final BatchProcessorRunSource PLAYGROUND = new BatchProcessorRunSource(Value.PLAYGROUND, "PLAYGROUND");

    public static final BatchProcessorRunSource EVAL_SET = new BatchProcessorRunSource(Value.EVAL_SET, "EVAL_SET");

    public static final BatchProcessorRunSource STUDIO = new BatchProcessorRunSource(Value.STUDIO, "STUDIO");

    private final Value value;

    private final String string;

    BatchProcessorRunSource(Value value, String string) {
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
        // Compares by the raw string, so two separately created UNKNOWN instances holding the same
        // text are equal.
        return (this == other) || (other instanceof BatchProcessorRunSource && this.string.equals(
                ((BatchProcessorRunSource) other).string));
    }

    @java.lang.Override
    public int hashCode() {
        return this.string.hashCode();
    }

    /**
     * Dispatches on the enum value; UNKNOWN falls to visitUnknown with the original string.
     */
    public <T> T visit(Visitor<T> visitor) {
        switch (value) {
            case PLAYGROUND:
                return visitor.visitPlayground();
            case EVAL_SET:
                return visitor.visitEvalSet();
            case STUDIO:
                return visitor.visitStudio();
            case UNKNOWN:
            default:
                return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static BatchProcessorRunSource valueOf(String value) {
        // Matching is exact and case-sensitive, so "studio" becomes UNKNOWN; a null argument makes
        // the switch throw NullPointerException.
        switch (value) {
            case "PLAYGROUND":
                return PLAYGROUND;
            case "EVAL_SET":
                return EVAL_SET;
            case "STUDIO":
                return STUDIO;
            default:
                return new BatchProcessorRunSource(Value.UNKNOWN, value);
        }
    }

    public enum Value {
        EVAL_SET,

        PLAYGROUND,

        STUDIO,

        UNKNOWN
    }

    public interface Visitor<T> {
        T visitEvalSet();

        T visitPlayground();

        T visitStudio();

        T visitUnknown(String unknownType);
    }
}
