/*
 * Models a string-backed enumeration that tolerates values it does not know. valueOf maps the four
 * known wire strings to shared constants and wraps any other string in a new instance tagged
 * Value.UNKNOWN that keeps the raw text. toString, marked @JsonValue, writes that text back, so an
 * unknown value survives a read and write unchanged. Equality and hashing use only the string, and
 * visit dispatches on the Value tag.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * <p>Chunk selection strategy</p>
 * <p>An enumeration.</p>
 */
public final class LegacyExtractChunkingOptionsChunkSelectionStrategy {
    public static final LegacyExtractChunkingOptionsChunkSelectionStrategy INTELLIGENT = new LegacyExtractChunkingOptionsChunkSelectionStrategy(Value.INTELLIGENT, "intelligent");

    public static final LegacyExtractChunkingOptionsChunkSelectionStrategy TAKE_FIRST = new LegacyExtractChunkingOptionsChunkSelectionStrategy(Value.TAKE_FIRST, "take_first");

    public static final LegacyExtractChunkingOptionsChunkSelectionStrategy TAKE_LAST = new LegacyExtractChunkingOptionsChunkSelectionStrategy(Value.TAKE_LAST, "take_last");

    public static final LegacyExtractChunkingOptionsChunkSelectionStrategy CONFIDENCE = new LegacyExtractChunkingOptionsChunkSelectionStrategy(Value.CONFIDENCE, "confidence");

    private final Value value;

    private final String string;

    /**
     * Package-private, so outside this package new instances come only from the constants and
     * valueOf.
     */
    LegacyExtractChunkingOptionsChunkSelectionStrategy(Value value, String string) {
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
        // Compares the wire string rather than identity, so two separate valueOf results for the
        // same unknown text, say "custom", are equal.
        return this == other || (other instanceof LegacyExtractChunkingOptionsChunkSelectionStrategy && this.string.equals(((LegacyExtractChunkingOptionsChunkSelectionStrategy) other).string));
    }

    @java.lang.Override
    public int hashCode() {
        return this.string.hashCode();
    }

    public <T> T visit(Visitor<T> visitor) {
        switch (value) {
            case INTELLIGENT:
                return visitor.visitIntelligent();
            case TAKE_FIRST:
                return visitor.visitTakeFirst();
            case TAKE_LAST:
                return visitor.visitTakeLast();
            case CONFIDENCE:
                return visitor.visitConfidence();
            // An unknown value goes to visitUnknown with its raw string, so visitors must handle
            // text they did not anticipate.
            case UNKNOWN:
            default:
                return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(
            mode = JsonCreator.Mode.DELEGATING
    )
    public static LegacyExtractChunkingOptionsChunkSelectionStrategy valueOf(String value) {
        // Matching is exact and case-sensitive: "Take_First" yields an UNKNOWN instance, not
        // TAKE_FIRST. A null argument throws NullPointerException from the string switch.
        switch (value) {
            case "intelligent":
                return INTELLIGENT;
            case "take_first":
                return TAKE_FIRST;
            case "take_last":
                return TAKE_LAST;
            case "confidence":
                return CONFIDENCE;
            default:
                return new LegacyExtractChunkingOptionsChunkSelectionStrategy(Value.UNKNOWN, value);
        }
    }

    public enum Value {
        INTELLIGENT,

        CONFIDENCE,

        TAKE_FIRST,

        TAKE_LAST,

        UNKNOWN
    }

    public interface Visitor<T> {
        T visitIntelligent();

        T visitConfidence();

        T visitTakeFirst();

        T visitTakeLast();

        T visitUnknown(String unknownType);
    }
}
