/*
 * Holds either a LegacyJsonOutput or a map from field name to LegacyExtractionFieldResult, and
 * lets callers branch on which one through Visitor. The of() overloads set tag 0 or 1.
 * Deserializer chooses the kind by trying LegacyJsonOutput first and then the map. get() gives
 * Jackson the bare value, so the written JSON has no marker of the kind, and equality compares
 * only the held value.
 */
package ai.extend.types;

import ai.extend.core.ObjectMappers;

import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

@JsonDeserialize(using = LegacyProvidedExtractionOutput.Deserializer.class)
public final class LegacyProvidedExtractionOutput {
    private final Object value;

    private final int type;

    private LegacyProvidedExtractionOutput(Object value, int type) {
        this.value = value;
        this.type = type;
    }

    @JsonValue
    public Object get() {
        return this.value;
    }

    /**
     * The map cast is unchecked; it holds because of(Map) is the only way to set tag 1, and the
     * map branch of Deserializer goes through it.
     */
    public <T> T visit(LegacyProvidedExtractionOutput.Visitor<T> visitor) {
        if (this.type == 0) {
            return visitor.visit((LegacyJsonOutput) this.value);
        } else if (this.type == 1) {
            return visitor.visit(
                    (Map<String, LegacyExtractionFieldResult>) this.value);
        }
        throw new IllegalStateException("Failed to visit value. This should never happen.");
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof LegacyProvidedExtractionOutput && equalTo((LegacyProvidedExtractionOutput) other);
    }

    /**
     * Compares held values only, not the tag; hashCode hashes the same value to match.
     */
    private boolean equalTo(LegacyProvidedExtractionOutput other) {
        return value.equals(other.value);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.value);
    }

    @java.lang.Override
    public String toString() {
        return this.value.toString();
    }

    public static LegacyProvidedExtractionOutput of(LegacyJsonOutput value) {
        return new LegacyProvidedExtractionOutput(value, 0);
    }

    public static LegacyProvidedExtractionOutput of(Map<String, LegacyExtractionFieldResult> value) {
        return new LegacyProvidedExtractionOutput(value, 1);
    }

    public interface Visitor<T> {
        T visit(LegacyJsonOutput value);

        T visit(Map<String, LegacyExtractionFieldResult> value);
    }

    static final class Deserializer extends StdDeserializer<LegacyProvidedExtractionOutput> {
        Deserializer() {
            super(LegacyProvidedExtractionOutput.class);
        }

        @java.lang.Override
        public LegacyProvidedExtractionOutput deserialize(JsonParser p, DeserializationContext context) throws IOException {
            // Read once into a generic value so both attempts can convert it, since the parser
            // cannot be rewound.
            Object value = p.readValueAs(Object.class);
            try {
                // Tried first, so JSON that converts to LegacyJsonOutput never reaches the map
                // branch.
                return of((LegacyJsonOutput) ObjectMappers.JSON_MAPPER.convertValue(value, LegacyJsonOutput.class));
            } catch (RuntimeException e) {
            }
            try {
                // The TypeReference keeps the key and value types at run time, so each entry value
                // is converted into a LegacyExtractionFieldResult rather than left as a raw map;
                // one entry that fails to convert fails this whole attempt.
                return of(
                        (Map<String, LegacyExtractionFieldResult>) ObjectMappers.JSON_MAPPER.convertValue(
                                value, new TypeReference<Map<String, LegacyExtractionFieldResult>>() {}));
            } catch (RuntimeException e) {
            }
            // Thrown when neither conversion succeeded.
            throw new JsonParseException(p, "Failed to deserialize");
        }
    }
}
