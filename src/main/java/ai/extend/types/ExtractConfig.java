/*
 * Wraps a value that is either an ExtractConfigJson or an ExtractConfigLegacy, tagged at creation
 * by which of() overload was called. On output, @JsonValue writes the wrapped value alone, with
 * nothing around it. On input, the Deserializer tries each shape in turn. visit uses the tag to
 * cast the value and call the matching Visitor method.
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
 * Holds one of two configs, tagged by type: 0 for ExtractConfigJson and 1 for ExtractConfigLegacy.
 */
@JsonDeserialize(using = ExtractConfig.Deserializer.class)
public final class ExtractConfig {
    private final Object value;

    /**
     * Only 0 or 1: the constructor is private, and its callers, the two of() overloads, pass one
     * of these.
     */
    private final int type;

    private ExtractConfig(Object value, int type) {
        this.value = value;
        this.type = type;
    }

    @JsonValue
    public Object get() {
        return this.value;
    }

    public <T> T visit(Visitor<T> visitor) {
        // The tag was fixed together with the value in of(), so the cast matches the value's
        // class.
        if (this.type == 0) {
            return visitor.visit((ExtractConfigJson) this.value);
        } else if (this.type == 1) {
            return visitor.visit((ExtractConfigLegacy) this.value);
        }
        throw new IllegalStateException("Failed to visit value. This should never happen.");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ExtractConfig && equalTo((ExtractConfig) other);
    }

    private boolean equalTo(ExtractConfig other) {
        // Compares only the wrapped values, not the tags.
        return value.equals(other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.value);
    }

    @Override
    public String toString() {
        // Gives the wrapped value's own toString.
        return this.value.toString();
    }

    public static ExtractConfig of(ExtractConfigJson value) {
        return new ExtractConfig(value, 0);
    }

    public static ExtractConfig of(ExtractConfigLegacy value) {
        return new ExtractConfig(value, 1);
    }

    public interface Visitor<T> {
        T visit(ExtractConfigJson value);

        T visit(ExtractConfigLegacy value);
    }

    static final class Deserializer extends StdDeserializer<ExtractConfig> {
        Deserializer() {
            super(ExtractConfig.class);
        }

        @Override
        public ExtractConfig deserialize(JsonParser p, DeserializationContext context) throws IOException {
            // Reads the input into a plain object first, so the same content can be converted twice.
            // ExtractConfigJson is tried before ExtractConfigLegacy, so input that fits both becomes
            // type 0. If neither fits, a JsonParseException is thrown.
            Object value = p.readValueAs(Object.class);
            try {
                // convertValue signals a mismatch with IllegalArgumentException, a
                // RuntimeException, so the failure lands in the catch and the legacy shape is
                // tried next.
                return of(ObjectMappers.JSON_MAPPER.convertValue(value, ExtractConfigJson.class));
            } catch (RuntimeException e) {
                // Ignore
            }
            try {
                return of(ObjectMappers.JSON_MAPPER.convertValue(value, ExtractConfigLegacy.class));
            } catch (RuntimeException e) {
                // Ignore
            }
            // Passing the parser lets the exception report where in the input reading stopped.
            throw new JsonParseException(p, "Failed to deserialize");
        }
    }
}
