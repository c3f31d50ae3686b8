/*
 * Holds exactly one of three output shapes (extraction, classifier or splitter) along with an
 * integer tag recording which one it is. The `of` factories are the only way to build an instance,
 * and each one sets the matching tag. `visit` reads the tag to cast the value and call the
 * matching visitor method. Jackson writes the held value directly through `get`, with no wrapper.
 * When reading, the nested deserializer tries the three shapes in a fixed order.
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

@JsonDeserialize(using = LegacyProvidedProcessorOutput.Deserializer.class)
public final class LegacyProvidedProcessorOutput {
    private final Object value;

    /**
     * The tag is 0 for extraction, 1 for classifier and 2 for splitter, as set by the factories
     * below; `visit` trusts it when it casts `value`.
     */
    private final int type;

    private LegacyProvidedProcessorOutput(Object value, int type) {
        this.value = value;
        this.type = type;
    }

    @JsonValue
    public Object get() {
        return this.value;
    }

    public <T> T visit(Visitor<T> visitor) {
        if (this.type == 0) {
            return visitor.visit((LegacyProvidedExtractionOutput) this.value);
        } else if (this.type == 1) {
            return visitor.visit((LegacyProvidedClassifierOutput) this.value);
        } else if (this.type == 2) {
            return visitor.visit((LegacyProvidedSplitterOutput) this.value);
        }
        // Only reached if the tag is outside 0 to 2, which the private constructor and the three
        // factories do not produce.
        throw new IllegalStateException("Failed to visit value. This should never happen.");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof LegacyProvidedProcessorOutput && equalTo((LegacyProvidedProcessorOutput) other);
    }

    private boolean equalTo(LegacyProvidedProcessorOutput other) {
        // Equality and the hash use only the held value and ignore the tag.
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

    public static LegacyProvidedProcessorOutput of(LegacyProvidedExtractionOutput value) {
        return new LegacyProvidedProcessorOutput(value, 0);
    }

    public static LegacyProvidedProcessorOutput of(LegacyProvidedClassifierOutput value) {
        return new LegacyProvidedProcessorOutput(value, 1);
    }

    public static LegacyProvidedProcessorOutput of(LegacyProvidedSplitterOutput value) {
        return new LegacyProvidedProcessorOutput(value, 2);
    }

    public interface Visitor<T> {
        T visit(LegacyProvidedExtractionOutput value);

        T visit(LegacyProvidedClassifierOutput value);

        T visit(LegacyProvidedSplitterOutput value);
    }

    static final class Deserializer extends StdDeserializer<LegacyProvidedProcessorOutput> {
        Deserializer() {
            super(LegacyProvidedProcessorOutput.class);
        }

        @Override
        public LegacyProvidedProcessorOutput deserialize(JsonParser p, DeserializationContext context) throws IOException {
            // Reads the JSON once into a plain tree of maps, lists and scalars, so the same input
            // can be converted again for each shape.
            Object value = p.readValueAs(Object.class);
            // Try each variant in turn; the first one that converts wins.
            try {
                // Extraction is tried before classifier and splitter, so JSON that fits several
                // shapes becomes an extraction; a conversion failure surfaces as a
                // RuntimeException and moves on to the next shape.
                return LegacyProvidedProcessorOutput.of(
                        ObjectMappers.JSON_MAPPER.convertValue(value, LegacyProvidedExtractionOutput.class));
            } catch (RuntimeException e) {
            }
            try {
                return LegacyProvidedProcessorOutput.of(
                        ObjectMappers.JSON_MAPPER.convertValue(value, LegacyProvidedClassifierOutput.class));
            } catch (RuntimeException e) {
            }
            try {
                return LegacyProvidedProcessorOutput.of(
                        ObjectMappers.JSON_MAPPER.convertValue(value, LegacyProvidedSplitterOutput.class));
            } catch (RuntimeException e) {
            }
            // Reached only when none of the three conversions succeeded.
            throw new JsonParseException(p, "Failed to deserialize");
        }
    }
}
