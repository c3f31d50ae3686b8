/*
 * Wraps the two known chunking strategy strings as shared constants and keeps any other string as
 * an instance tagged Value.UNKNOWN, so unrecognized server values deserialize instead of failing.
 * The raw string drives JSON output, equality and hashing, while visit branches on the Value tag.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * <p>Document chunking approach</p>
 * <p>An enumeration.</p>
 */
public final class LegacyExtractChunkingOptionsChunkingStrategy {
    public static final LegacyExtractChunkingOptionsChunkingStrategy SEMANTIC = new LegacyExtractChunkingOptionsChunkingStrategy(Value.SEMANTIC, "semantic");

    public static final LegacyExtractChunkingOptionsChunkingStrategy STANDARD = new LegacyExtractChunkingOptionsChunkingStrategy(Value.STANDARD, "standard");

    private final Value value;

    private final String string;

    LegacyExtractChunkingOptionsChunkingStrategy(Value value, String string) {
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
        // Equal strings mean equal objects, so valueOf("semantic") equals SEMANTIC, and two
        // unknown instances built from the same text are equal too.
        return this == other || (other instanceof LegacyExtractChunkingOptionsChunkingStrategy && this.string.equals(((LegacyExtractChunkingOptionsChunkingStrategy) other).string));
    }

    @java.lang.Override
    public int hashCode() {
        return this.string.hashCode();
    }

    public <T> T visit(Visitor<T> visitor) {
        switch (value) {
            case SEMANTIC:
                return visitor.visitSemantic();
            case STANDARD:
                return visitor.visitStandard();
            case UNKNOWN:
            default:
                // Both UNKNOWN and default reach visitUnknown with the stored text, so a visitor
                // still sees the original value.
                return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(
            mode = JsonCreator.Mode.DELEGATING
    )
    public static LegacyExtractChunkingOptionsChunkingStrategy valueOf(String value) {
        // Matching is case-sensitive: "Semantic" falls to the default branch and becomes UNKNOWN.
        // A null argument throws NullPointerException from the string switch.
        switch (value) {
            case "semantic":
                return SEMANTIC;
            case "standard":
                return STANDARD;
            default:
                return new LegacyExtractChunkingOptionsChunkingStrategy(Value.UNKNOWN, value);
        }
    }

    public enum Value {
        STANDARD,

        SEMANTIC,

        UNKNOWN
    }

    public interface Visitor<T> {
        T visitStandard();

        T visitSemantic();

        T visitUnknown(String unknownType);
    }
}
