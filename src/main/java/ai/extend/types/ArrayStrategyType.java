/*
 * Models a string-valued strategy option as an open set: three known values are shared constants,
 * while any other string read from JSON becomes an UNKNOWN instance that keeps the raw text.
 * Jackson reads through valueOf and writes through toString, so an unrecognized value round-trips
 * unchanged. visit lets callers branch on the known cases, with a fallback for the rest.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class ArrayStrategyType {
    public static final ArrayStrategyType LARGE_ARRAY_OVERLAP_CONTEXT =
            new ArrayStrategyType(Value.LARGE_ARRAY_OVERLAP_CONTEXT, "large_array_overlap_context");

    public static final ArrayStrategyType LARGE_ARRAY_HEURISTICS =
            new ArrayStrategyType(Value.LARGE_ARRAY_HEURISTICS, "large_array_heuristics");

    public static final ArrayStrategyType LARGE_ARRAY_MAX_CONTEXT =
            new ArrayStrategyType(Value.LARGE_ARRAY_MAX_CONTEXT, "large_array_max_context");

    private final Value value;

    private final String string;

    ArrayStrategyType(Value value, String string) {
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
        // Equality and hash use only the wire string, so two separate UNKNOWN instances made from
        // the same text compare equal.
        return this == other || (other instanceof ArrayStrategyType && this.string.equals(((ArrayStrategyType) other).string));
    }

    @java.lang.Override
    public int hashCode() {
        return this.string.hashCode();
    }

    public <T> T visit(Visitor<T> visitor) {
        switch (value) {
            case LARGE_ARRAY_OVERLAP_CONTEXT:
                return visitor.visitLargeArrayOverlapContext();
            case LARGE_ARRAY_HEURISTICS:
                return visitor.visitLargeArrayHeuristics();
            case LARGE_ARRAY_MAX_CONTEXT:
                return visitor.visitLargeArrayMaxContext();
            // Unknown instances reach visitUnknown with their original string, e.g.
            // valueOf("other").visit(v) calls v.visitUnknown("other").
            case UNKNOWN:
            default:
                return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(
            mode = JsonCreator.Mode.DELEGATING
    )
    public static ArrayStrategyType valueOf(String value) {
        // Matching is exact and case-sensitive; a null argument makes this switch throw
        // NullPointerException.
        switch (value) {
            case "large_array_overlap_context":
                return LARGE_ARRAY_OVERLAP_CONTEXT;
            case "large_array_heuristics":
                return LARGE_ARRAY_HEURISTICS;
            case "large_array_max_context":
                return LARGE_ARRAY_MAX_CONTEXT;
            default:
                // Builds a fresh object on each call; such objects made from the same text still
                // compare equal because equals compares strings, not identity.
                return new ArrayStrategyType(Value.UNKNOWN, value);
        }
    }

    public enum Value {
        LARGE_ARRAY_HEURISTICS,

        LARGE_ARRAY_MAX_CONTEXT,

        LARGE_ARRAY_OVERLAP_CONTEXT,

        UNKNOWN
    }

    public interface Visitor<T> {
        T visitLargeArrayOverlapContext();

        T visitLargeArrayHeuristics();

        T visitLargeArrayMaxContext();

        T visitUnknown(String unknownType);
    }
}
