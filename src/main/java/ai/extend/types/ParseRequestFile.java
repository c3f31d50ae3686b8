/*
 * Accepts a file given in either of two forms and lets callers branch on the form through Visitor.
 * of() sets the tag; Deserializer tries FileFromUrl first and falls back to FileFromId, keeping
 * the first conversion that succeeds. get() hands the bare value to Jackson, so the written JSON
 * has no wrapper, and equality compares only that value.
 */
package ai.extend.types;

import ai.extend.core.ObjectMappers;

import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.util.Objects;

/**
 * A file given either by URL or by file ID.
 */
@JsonDeserialize(
        using = ParseRequestFile.Deserializer.class
)
public final class ParseRequestFile {
    private final Object value;

    /**
     * 0 for FileFromUrl, 1 for FileFromId; only visit reads it.
     */
    private final int type;

    private ParseRequestFile(Object value, int type) {
        this.value = value;
        this.type = type;
    }

    @JsonValue
    public Object get() {
        return this.value;
    }

    /**
     * The casts match because the private constructor is reached only through the of() overloads,
     * each pairing its class with its tag.
     */
    public <T> T visit(Visitor<T> visitor) {
        if (this.type == 0) {
            return visitor.visit((FileFromUrl) this.value);
        } else if (this.type == 1) {
            return visitor.visit((FileFromId) this.value);
        }
        throw new IllegalStateException("Failed to visit value. This should never happen.");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ParseRequestFile && equalTo((ParseRequestFile) other);
    }

    /**
     * Ignores the tag; equal held values make equal wrappers, and hashCode hashes that same value.
     */
    private boolean equalTo(ParseRequestFile other) {
        return value.equals(other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.value);
    }

    @Override
    public String toString() {
        return this.value.toString();
    }

    public static ParseRequestFile of(FileFromUrl value) {
        return new ParseRequestFile(value, 0);
    }

    public static ParseRequestFile of(FileFromId value) {
        return new ParseRequestFile(value, 1);
    }

    public interface Visitor<T> {
        T visit(FileFromUrl value);

        T visit(FileFromId value);
    }

    static final class Deserializer extends StdDeserializer<ParseRequestFile> {
        Deserializer() {
            super(ParseRequestFile.class);
        }

        @Override
        public ParseRequestFile deserialize(JsonParser p, DeserializationContext context) throws IOException {
            // Read once into a generic value so both attempts can convert it, since the parser
            // cannot be rewound.
            Object value = p.readValueAs(Object.class);
            // Tried first, so JSON that converts to FileFromUrl is never taken as FileFromId; a
            // RuntimeException just moves on to the next attempt.
            try {
                return of(ObjectMappers.JSON_MAPPER.convertValue(value, FileFromUrl.class));
            } catch (RuntimeException e) {
            }
            try {
                return of(ObjectMappers.JSON_MAPPER.convertValue(value, FileFromId.class));
            } catch (RuntimeException e) {
            }
            // Thrown when neither form fits.
            throw new JsonParseException(p, "Failed to deserialize");
        }
    }
}
