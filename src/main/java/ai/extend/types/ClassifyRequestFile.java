/*
 * Wraps a file given in one of three forms, URL, id or text, as a tagged union. The of factories
 * store the value with a tag of 0, 1 or 2, visit uses the tag to call the matching Visitor
 * overload, and serialization writes the wrapped value itself with no wrapper object.
 * Deserialization reads the JSON once, then tries the three forms in order and keeps the first
 * that converts.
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
        using = ClassifyRequestFile.Deserializer.class
)
public final class ClassifyRequestFile {
    private final Object value;

    /**
     * Tag that visit switches on; it is set only by the private constructor through the of
     * factories, so it stays within 0 to 2 and agrees with the runtime class of value.
     */
    private final int type;

    private ClassifyRequestFile(Object value, int type) {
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
        // Unreachable while every instance comes from one of the of factories.
        throw new IllegalStateException("Failed to visit value. This should never happen.");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ClassifyRequestFile && equalTo((ClassifyRequestFile) other);
    }

    private boolean equalTo(ClassifyRequestFile other) {
        // Only the wrapped value is compared; the tag follows from its class.
        return value.equals(other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash((this.value));
    }

    @Override
    public String toString() {
        return this.value.toString();
    }

    public static ClassifyRequestFile of(FileFromUrl value) {
        return new ClassifyRequestFile(value, 0);
    }

    public static ClassifyRequestFile of(FileFromId value) {
        return new ClassifyRequestFile(value, 1);
    }

    public static ClassifyRequestFile of(FileFromText value) {
        return new ClassifyRequestFile(value, 2);
    }

    public interface Visitor<T> {
        T visit(FileFromUrl value);

        T visit(FileFromId value);

        T visit(FileFromText value);
    }

    static final class Deserializer extends StdDeserializer<ClassifyRequestFile> {
        Deserializer() {
            super(ClassifyRequestFile.class);
        }

        @Override
        public ClassifyRequestFile deserialize(JsonParser p, DeserializationContext context) throws IOException {
            // Reads the whole JSON into a generic tree of maps, lists and scalars so it can be
            // converted several times; the parser itself can be consumed only once.
            Object value = p.readValueAs(Object.class);
            try {
                // Order decides ties: JSON that converts to FileFromUrl is taken as a URL even if
                // it would also fit FileFromId or FileFromText. A failed convertValue throws an
                // IllegalArgumentException, which is caught so the next form is tried.
                return of(ObjectMappers.JSON_MAPPER.convertValue(value, FileFromUrl.class));
            } catch (RuntimeException e) {
                // Try the next variant
            }
            try {
                return of(ObjectMappers.JSON_MAPPER.convertValue(value, FileFromId.class));
            } catch (RuntimeException e) {
                // Try the next variant
            }
            try {
                return of(ObjectMappers.JSON_MAPPER.convertValue(value, FileFromText.class));
            } catch (RuntimeException e) {
                // No variant matched
            }
            // Reached only when all three conversions failed.
            throw new JsonParseException(p, "Failed to deserialize");
        }
    }
}
