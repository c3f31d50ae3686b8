/*
 * A two-way union holding either a FileFromUrl or a FileFromId, tagged by an int so callers can
 * branch through a Visitor. When written to JSON it appears as the wrapped object alone, with no
 * wrapper. When read, the custom Deserializer tries the URL form first and falls back to the id
 * form.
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
        using = EditRequestFile.Deserializer.class
)
public final class EditRequestFile {
    private final Object value;

    /**
     * Tag set only by the of factories: 0 means value is a FileFromUrl, 1 means a FileFromId.
     */
    private final int type;

    private EditRequestFile(Object value, int type) {
        this.value = value;
        this.type = type;
    }

    @JsonValue
    public Object get() {
        return this.value;
    }

    /**
     * Dispatches on the tag and casts to match it; the final throw is reached only if the tag is
     * neither 0 nor 1.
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
        return other instanceof EditRequestFile && equalTo((EditRequestFile) other);
    }

    /**
     * Compares the wrapped values only, so the tag plays no part in equality.
     */
    private boolean equalTo(EditRequestFile other) {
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

    public static EditRequestFile of(FileFromUrl value) {
        return new EditRequestFile(value, 0);
    }

    public static EditRequestFile of(FileFromId value) {
        return new EditRequestFile(value, 1);
    }

    public interface Visitor<T> {
        T visit(FileFromUrl value);

        T visit(FileFromId value);
    }

    static final class Deserializer extends StdDeserializer<EditRequestFile> {
        Deserializer() {
            super(EditRequestFile.class);
        }

        @Override
        public EditRequestFile deserialize(JsonParser p, DeserializationContext context)
                throws IOException {
            // Reads the token into an untyped tree first, so it can be converted more than once.
            Object value = p.readValueAs(Object.class);
            try {
                // Order matters: input that converts as both types becomes a FileFromUrl, because
                // any RuntimeException here just moves on to the next attempt.
                return of(ObjectMappers.JSON_MAPPER.convertValue(value, FileFromUrl.class));
            } catch (RuntimeException e) {
            }
            try {
                return of(ObjectMappers.JSON_MAPPER.convertValue(value, FileFromId.class));
            } catch (RuntimeException e) {
            }
            // Reached only when neither conversion succeeds.
            throw new JsonParseException(p, "Failed to deserialize");
        }
    }
}
