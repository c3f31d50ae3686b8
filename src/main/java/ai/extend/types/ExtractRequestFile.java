/*
 * Wraps exactly one of three file sources, a FileFromUrl, a FileFromId or a FileFromText, and
 * records which one through an int tag that the matching of factory sets. Serialization writes the
 * wrapped value alone, with no wrapper around it. Deserialization tries the three types in turn
 * and keeps the first that converts. Callers branch on the variant with visit, which casts by tag
 * and calls the matching Visitor method.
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

@JsonDeserialize(
    using = ExtractRequestFile.Deserializer.class
)
public final class ExtractRequestFile {
    private final Object value;

    /**
     * Variant tag: 0 for FileFromUrl, 1 for FileFromId and 2 for FileFromText, as set by the of
     * overloads and read by visit.
     */
    private final int type;

    private ExtractRequestFile(Object value, int type) {
        this.value = value;
        this.type = type;
    }

    @JsonValue
    public Object get() {
        return this.value;
    }

    public <T> T visit(Visitor<T> visitor) {
        if (this.type == 0) {
            return visitor.visit((FileFromUrl) this.value);
        } else if (this.type == 1) {
            return visitor.visit((FileFromId) this.value);
        } else if (this.type == 2) {
            return visitor.visit((FileFromText) this.value);
        }
        // Reached only with a tag outside 0 to 2, which the of factories never set.
        throw new IllegalStateException("Failed to visit value. This should never happen.");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ExtractRequestFile
                && equalTo((ExtractRequestFile) other);
    }

    private boolean equalTo(ExtractRequestFile other) {
        // Compares only the wrapped values, not the tags.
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

    public static ExtractRequestFile of(FileFromUrl value) {
        return new ExtractRequestFile(value, 0);
    }

    public static ExtractRequestFile of(FileFromId value) {
        return new ExtractRequestFile(value, 1);
    }

    public static ExtractRequestFile of(FileFromText value) {
        return new ExtractRequestFile(value, 2);
    }

    public interface Visitor<T> {
        T visit(FileFromUrl value);

        T visit(FileFromId value);

        T visit(FileFromText value);
    }

    static final class Deserializer extends StdDeserializer<ExtractRequestFile> {
        Deserializer() {
            super(ExtractRequestFile.class);
        }

        @java.lang.Override
        public ExtractRequestFile deserialize(JsonParser p, DeserializationContext context) throws IOException {
            // Reads the JSON once into a generic form of maps, lists and scalars, so each attempt
            // below converts the same value.
            Object value = p.readValueAs(Object.class);
            try {
                // Order settles ambiguous input: a value that converts to FileFromUrl is taken as
                // that even if a later type would also accept it. A failed conversion only moves
                // on to the next type.
                return of(ObjectMappers.JSON_MAPPER.convertValue(value, FileFromUrl.class));
            } catch(RuntimeException ignored) {
            }
            try {
                return of(ObjectMappers.JSON_MAPPER.convertValue(value, FileFromId.class));
            } catch(RuntimeException ignored) {
            }
            try {
                return of(ObjectMappers.JSON_MAPPER.convertValue(value, FileFromText.class));
            } catch(RuntimeException ignored) {
            }
            // Thrown only after all three conversions have failed.
            throw new JsonParseException(p, "Failed to deserialize");
        }
    }
}
