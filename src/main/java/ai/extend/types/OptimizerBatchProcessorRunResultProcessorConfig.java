/*
 * Lets one field hold any of three processor configs and hands it to callers by kind through
 * Visitor. A value is built either by an of() overload, which fixes the tag, or by Deserializer,
 * which converts the JSON to each config class in a fixed order and keeps the first success. get()
 * is the @JsonValue, so the config serializes bare and carries no tag. Equality and hashing use
 * the held value alone.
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
 * Union of ExtractionConfig, LegacyClassificationConfig and SplitterConfig; type 0, 1 or 2
 * records which one is held.
 */
@JsonDeserialize(using = OptimizerBatchProcessorRunResultProcessorConfig.Deserializer.class)
public final class OptimizerBatchProcessorRunResultProcessorConfig {
    private final Object value;

    /**
     * Set only by the of() overloads through the private constructor; read only by visit.
     */
    private final int type;

    private OptimizerBatchProcessorRunResultProcessorConfig(Object value, int type) {
        this.value = value;
        this.type = type;
    }

    @JsonValue
    public Object get() {
        return this.value;
    }

    /**
     * Dispatch follows the tag, not instanceof; because the constructor is private and each of()
     * pairs its value class with a tag, the casts match.
     */
    public <T> T visit(Visitor<T> visitor) {
        if (this.type == 0) {
            return visitor.visit((ExtractionConfig) this.value);
        } else if (this.type == 1) {
            return visitor.visit((LegacyClassificationConfig) this.value);
        } else if (this.type == 2) {
            return visitor.visit((SplitterConfig) this.value);
        }
        // Only a tag outside 0 to 2 gets here, and no of() overload sets one.
        throw new IllegalStateException("Failed to visit value. This should never happen.");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof OptimizerBatchProcessorRunResultProcessorConfig && equalTo((OptimizerBatchProcessorRunResultProcessorConfig) other);
    }

    /**
     * The tag is ignored, so wrappers whose held configs are equal compare equal.
     */
    private boolean equalTo(OptimizerBatchProcessorRunResultProcessorConfig other) {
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

    public static OptimizerBatchProcessorRunResultProcessorConfig of(ExtractionConfig value) {
        return new OptimizerBatchProcessorRunResultProcessorConfig(value, 0);
    }

    public static OptimizerBatchProcessorRunResultProcessorConfig of(LegacyClassificationConfig value) {
        return new OptimizerBatchProcessorRunResultProcessorConfig(value, 1);
    }

    public static OptimizerBatchProcessorRunResultProcessorConfig of(SplitterConfig value) {
        return new OptimizerBatchProcessorRunResultProcessorConfig(value, 2);
    }

    public interface Visitor<T> {
        T visit(ExtractionConfig extractionConfig);

        T visit(LegacyClassificationConfig classificationConfig);

        T visit(SplitterConfig splitterConfig);
    }

    static final class Deserializer extends StdDeserializer<OptimizerBatchProcessorRunResultProcessorConfig> {
        Deserializer() {
            super(OptimizerBatchProcessorRunResultProcessorConfig.class);
        }

        @Override
        public OptimizerBatchProcessorRunResultProcessorConfig deserialize(JsonParser p, DeserializationContext context) throws IOException {
            // Reads the JSON once into plain maps, lists and scalars so all three attempts convert
            // the same value; the parser cannot be rewound.
            Object value = p.readValueAs(Object.class);
            // ExtractionConfig is tried first, so JSON that also converts to a later type is still
            // taken as extraction; a RuntimeException here means only that this type did not fit.
            try {
                return OptimizerBatchProcessorRunResultProcessorConfig.of(ObjectMappers.JSON_MAPPER.convertValue(value, ExtractionConfig.class));
            } catch (RuntimeException ignored) {
            }
            // Reached only if the value did not convert to ExtractionConfig.
            try {
                return OptimizerBatchProcessorRunResultProcessorConfig.of(ObjectMappers.JSON_MAPPER.convertValue(value, LegacyClassificationConfig.class));
            } catch (RuntimeException ignored) {
            }
            try {
                return OptimizerBatchProcessorRunResultProcessorConfig.of(ObjectMappers.JSON_MAPPER.convertValue(value, SplitterConfig.class));
            } catch (RuntimeException ignored) {
            }
            // Reached only when all three conversions threw.
            throw new JsonParseException(p, "Failed to deserialize");
        }
    }
}
