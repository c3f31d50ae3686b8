/*
 * Represents a run source as a string-backed enumeration that, unlike a Java enum, keeps values it
 * does not recognize. Jackson writes an instance as its string through toString and reads one
 * through valueOf. valueOf returns a shared constant for "PLAYGROUND", "EVAL_SET" or "STUDIO" and
 * otherwise wraps the raw text under the UNKNOWN tag. Callers branch either on getEnumValue or
 * through visit, which passes unknown text to visitUnknown.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class LegacyBatchProcessorRunSource {
    public static final LegacyBatchProcessorRunSource PLAYGROUND = new LegacyBatchProcessorRunSource(Value.PLAYGROUND, "PLAYGROUND");

    public static final LegacyBatchProcessorRunSource EVAL_SET = new LegacyBatchProcessorRunSource(Value.EVAL_SET, "EVAL_SET");

    public static final LegacyBatchProcessorRunSource STUDIO = new LegacyBatchProcessorRunSource(Value.STUDIO, "STUDIO");

    private final Value value;

    private final String string;

    LegacyBatchProcessorRunSource(Value value, String string) {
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
        // Equality and hashCode use only the string, so two separate instances made by
        // valueOf("OTHER") still compare equal; the tag plays no part.
        return this == other || (other instanceof LegacyBatchProcessorRunSource && this.string.equals(((LegacyBatchProcessorRunSource) other).string));
    }

    @Override
    public int hashCode() {
        return this.string.hashCode();
    }

    public <T> T visit(Visitor<T> visitor) {
        // Only UNKNOWN reaches the default branch, since every other tag has its own case.
        switch (value) {
            case PLAYGROUND:
                return visitor.visitPlayground();
            case EVAL_SET:
                return visitor.visitEvalSet();
            case STUDIO:
                return visitor.visitStudio();
            default:
                return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(
            mode = JsonCreator.Mode.DELEGATING
    )
    public static LegacyBatchProcessorRunSource valueOf(String value) {
        // Matching is exact and case-sensitive, so "studio" yields a new UNKNOWN instance whose
        // toString is "studio".
        switch (value) {
            case "PLAYGROUND":
                return PLAYGROUND;
            case "EVAL_SET":
                return EVAL_SET;
            case "STUDIO":
                return STUDIO;
            default:
                return new LegacyBatchProcessorRunSource(Value.UNKNOWN, value);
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
