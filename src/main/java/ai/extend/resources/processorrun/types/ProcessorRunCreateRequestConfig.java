/*
 * Holds one of three legacy processor configs together with an int tag naming its kind, so callers
 * can branch on the kind through visit. Writing to JSON emits the wrapped config itself, with no
 * wrapper or tag, because get carries @JsonValue. Reading goes through the nested Deserializer. It
 * parses the input once into a plain tree, converts that tree to each config type in a fixed
 * order, and keeps the first conversion that succeeds.
 */
package ai.extend.resources.processorrun.types;

import ai.extend.core.ObjectMappers;
import ai.extend.types.LegacyClassificationConfig;
import ai.extend.types.LegacyExtractionConfig;
import ai.extend.types.LegacySplitterConfig;

import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.util.Objects;

/**
 * Union of the three processor configs. type records which of() overload built it (0 extraction,
 * 1 classification, 2 splitter).
 */
@JsonDeserialize(using = ProcessorRunCreateRequestConfig.Deserializer.class)
public final class ProcessorRunCreateRequestConfig {
    /**
     * The wrapped config, written as-is when this object is serialized.
     */
    private final Object value;

    /**
     * Set only by the three of() factories through the private constructor, so it is 0, 1 or 2 and
     * matches the overload the value came through.
     */
    private final int type;

    private ProcessorRunCreateRequestConfig(Object value, int type) {
        this.value = value;
        this.type = type;
    }

    @JsonValue
    public Object get() {
        return this.value;
    }

    public <T> T visit(Visitor<T> visitor) {
        // The tag, not an instanceof check, picks the cast. A value built by
        // of(LegacyClassificationConfig) has tag 1 and reaches the second visit overload.
        if (this.type == 0) {
            return visitor.visit((LegacyExtractionConfig) this.value);
        } else if (this.type == 1) {
            return visitor.visit((LegacyClassificationConfig) this.value);
        } else if (this.type == 2) {
            return visitor.visit((LegacySplitterConfig) this.value);
        }
        // Reached only for a tag outside 0 to 2, which the factories never produce.
        throw new IllegalStateException("Failed to visit value. This should never happen.");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ProcessorRunCreateRequestConfig && equalTo((ProcessorRunCreateRequestConfig) other);
    }

    private boolean equalTo(ProcessorRunCreateRequestConfig other) {
        // Only the wrapped values are compared; the tag is not.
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

    public static ProcessorRunCreateRequestConfig of(LegacyExtractionConfig value) {
        return new ProcessorRunCreateRequestConfig(value, 0);
    }

    public static ProcessorRunCreateRequestConfig of(LegacyClassificationConfig value) {
        return new ProcessorRunCreateRequestConfig(value, 1);
    }

    public static ProcessorRunCreateRequestConfig of(LegacySplitterConfig value) {
        return new ProcessorRunCreateRequestConfig(value, 2);
    }

    public interface Visitor<T> {
        T visit(LegacyExtractionConfig value);

        T visit(LegacyClassificationConfig value);

        T visit(LegacySplitterConfig value);
    }

    static final class Deserializer extends StdDeserializer<ProcessorRunCreateRequestConfig> {
        Deserializer() {
            super(ProcessorRunCreateRequestConfig.class);
        }

        @Override
        public ProcessorRunCreateRequestConfig deserialize(JsonParser p, DeserializationContext context) throws IOException {
            // The first variant that converts wins.
            Object value = p.readValueAs(Object.class);
            // The parser can be read only once. Reading into Object first gives a generic map or
            // list tree that can be converted several times.
            try {
                // Extraction is tried first, so input that converts to more than one config type
                // becomes an extraction config.
                return of(ObjectMappers.JSON_MAPPER.convertValue(value, LegacyExtractionConfig.class));
            } catch (RuntimeException e) {
                // Try the next variant
            }
            try {
                return of(ObjectMappers.JSON_MAPPER.convertValue(value, LegacyClassificationConfig.class));
            } catch (RuntimeException e) {
                // Try the next variant
            }
            try {
                return of(ObjectMappers.JSON_MAPPER.convertValue(value, LegacySplitterConfig.class));
            } catch (RuntimeException e) {
                // No variant matched
            }
            // Reached only when all three conversions threw; the individual failures are
            // discarded.
            throw new JsonParseException(p, "Failed to deserialize");
        }
    }
}
