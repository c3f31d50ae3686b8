/*
 * Wraps a chunk kind as an open enum. Three shared constants cover the known wire strings, and
 * valueOf returns one of them or builds a new UNKNOWN instance that keeps the raw string. Jackson
 * reads the type through valueOf and writes it through toString, so any string, known or not,
 * round-trips unchanged. Callers branch with visit, which makes them supply a handler for unknown
 * strings.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class ChunkType {
    public static final ChunkType SECTION = new ChunkType(Value.SECTION, "section");

    public static final ChunkType DOCUMENT = new ChunkType(Value.DOCUMENT, "document");

    public static final ChunkType PAGE = new ChunkType(Value.PAGE, "page");

    private final Value value;

    private final String string;

    ChunkType(Value value, String string) {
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
        // Only the string is compared, so two UNKNOWN instances made from the same text are equal,
        // even though valueOf creates a new object for each call.
        return this == other || (other instanceof ChunkType && this.string.equals(((ChunkType) other).string));
    }

    @java.lang.Override
    public int hashCode() {
        return this.string.hashCode();
    }

    public <T> T visit(Visitor<T> visitor) {
        switch (value) {
            case SECTION:
                return visitor.visitSection();
            case DOCUMENT:
                return visitor.visitDocument();
            case PAGE:
                return visitor.visitPage();
            case UNKNOWN:
            default:
                return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(
            mode = JsonCreator.Mode.DELEGATING
    )
    public static ChunkType valueOf(String value) {
        // Matching is exact and case-sensitive, so "Page" falls to default and becomes UNKNOWN
        // with string "Page". A null argument throws NullPointerException from the string switch.
        switch (value) {
            case "section":
                return SECTION;
            case "document":
                return DOCUMENT;
            case "page":
                return PAGE;
            default:
                return new ChunkType(Value.UNKNOWN, value);
        }
    }

    public enum Value {
        PAGE,

        DOCUMENT,

        SECTION,

        UNKNOWN
    }

    public interface  Visitor<T> {
        T visitPage();

        T visitDocument();

        T visitSection();

        T visitUnknown(String unknownType);
    }
}
