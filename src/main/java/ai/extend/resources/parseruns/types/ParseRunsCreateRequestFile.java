/*
 * Wraps the file reference of a parse-run create request, which is either a FileFromUrl or a
 * FileFromId, with an int tag recording which one. The two of() factories set the tag, and visit()
 * dispatches on it to the matching Visitor method. @JsonValue makes serialization write the
 * wrapped object directly, with no wrapper. The Deserializer reads the JSON once as a generic
 * value, then tries to convert it to each type in turn.
 */
package ai.extend.resources.parseruns.types;

import ai.extend.core.ObjectMappers;
import ai.extend.types.FileFromId;
import ai.extend.types.FileFromUrl;

import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.util.Objects;

@JsonDeserialize(using = ParseRunsCreateRequestFile.Deserializer.class)
public final class ParseRunsCreateRequestFile {
    /**
     * Holds a FileFromUrl when type is 0 and a FileFromId when type is 1.
     */
    private final Object value;

    /**
     * Set only through the private constructor, which only the of() factories call, so value and
     * tag always agree.
     */
    private final int type;

    private ParseRunsCreateRequestFile(Object value, int type) {
        this.value = value;
        this.type = type;
    }

    @JsonValue
    public Object get() {
        return this.value;
    }

    public <T> T visit(Visitor<T> visitor) {
        // The cast is valid because the tag was fixed by the factory that received the value of
        // that type.
        if (this.type == 0) {
            return visitor.visit((FileFromUrl) this.value);
        } else if (this.type == 1) {
            return visitor.visit((FileFromId) this.value);
        }
        // Reached only for a tag other than 0 or 1, which neither factory produces.
        throw new IllegalStateException("Failed to visit value. This should never happen.");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ParseRunsCreateRequestFile
                && equalTo((ParseRunsCreateRequestFile) other);
    }

    private boolean equalTo(ParseRunsCreateRequestFile other) {
        // Only the wrapped values are compared, not the tags.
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

    public static ParseRunsCreateRequestFile of(FileFromUrl value) {
        return new ParseRunsCreateRequestFile(value, 0);
    }

    public static ParseRunsCreateRequestFile of(FileFromId value) {
        return new ParseRunsCreateRequestFile(value, 1);
    }

    public interface Visitor<T> {
        T visit(FileFromUrl value);

        T visit(FileFromId value);
    }

    static final class Deserializer extends StdDeserializer<ParseRunsCreateRequestFile> {
        Deserializer() {
            super(ParseRunsCreateRequestFile.class);
        }

        @Override
        public ParseRunsCreateRequestFile deserialize(JsonParser p, DeserializationContext context)
                throws IOException {
            // Reading into a plain Object (maps, lists, scalars) lets the same input be converted
            // more than once below.
            Object value = p.readValueAs(Object.class);
            try {
                // FileFromUrl is tried first, and any RuntimeException from the conversion is
                // swallowed so the next type gets a chance; JSON that converts to both types
                // therefore becomes a FileFromUrl.
                return ParseRunsCreateRequestFile.of(
                        ObjectMappers.JSON_MAPPER.convertValue(value, FileFromUrl.class));
            } catch (RuntimeException e) {
            }
            try {
                return ParseRunsCreateRequestFile.of(
                        ObjectMappers.JSON_MAPPER.convertValue(value, FileFromId.class));
            } catch (RuntimeException e) {
            }
            // Reached only when both conversions threw.
            throw new JsonParseException(p, "Failed to deserialize");
        }
    }
}
