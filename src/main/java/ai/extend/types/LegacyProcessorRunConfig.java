/*
 * Wraps exactly one of three legacy processor configs so callers can hold, compare and serialize
 * them as one type, and branch on the held kind through Visitor. Values enter only through the
 * of() overloads or through Deserializer, which tries each config class on the JSON in turn and
 * keeps the first that converts. On output, get() hands the bare config to Jackson, so the JSON
 * carries no wrapper or tag.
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
 * Union of the three processor configs. type records which of() overload built it (0 extraction,
 * 1 classification, 2 splitter). visit casts by that tag, so tag and value class must stay in step.
 */
@JsonDeserialize(using = LegacyProcessorRunConfig.Deserializer.class)
public final class LegacyProcessorRunConfig {
    private final Object value;

    /**
     * Set once by the chosen of() overload and read only by visit.
     */
    private final int type;

    private LegacyProcessorRunConfig(Object value, int type) {
        this.value = value;
        this.type = type;
    }

    @JsonValue
    public Object get() {
        return this.value;
    }

    public <T> T visit(Visitor<T> visitor) {
        if (this.type == 0) {
            return visitor.visit((LegacyExtractionConfig) this.value);
        } else if (this.type == 1) {
            return visitor.visit((LegacyClassificationConfig) this.value);
        } else if (this.type == 2) {
            return visitor.visit((LegacySplitterConfig) this.value);
        }
        // Not reachable through of(), since the constructor is private and each overload passes 0,
        // 1 or 2.
        throw new IllegalStateException("Failed to visit value. This should never happen.");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof LegacyProcessorRunConfig && equalTo((LegacyProcessorRunConfig) other);
    }

    /**
     * The tag is not compared, so two wrappers are equal whenever their held configs are equal;
     * hashCode hashes the same value to stay consistent.
     */
    private boolean equalTo(LegacyProcessorRunConfig other) {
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

    public static LegacyProcessorRunConfig of(LegacyExtractionConfig value) {
        return new LegacyProcessorRunConfig(value, 0);
    }

    public static LegacyProcessorRunConfig of(LegacyClassificationConfig value) {
        return new LegacyProcessorRunConfig(value, 1);
    }

    public static LegacyProcessorRunConfig of(LegacySplitterConfig value) {
        return new LegacyProcessorRunConfig(value, 2);
    }

    public interface Visitor<T> {
        T visit(LegacyExtractionConfig extractionConfig);

        T visit(LegacyClassificationConfig classificationConfig);

        T visit(LegacySplitterConfig splitterConfig);
    }

    static final class Deserializer extends StdDeserializer<LegacyProcessorRunConfig> {
        Deserializer() {
            super(LegacyProcessorRunConfig.class);
        }

        @Override
        public LegacyProcessorRunConfig deserialize(JsonParser p, DeserializationContext context) throws IOException {
            // Reads the JSON once into plain maps, lists and scalars so each attempt below can
            // convert the same value, because the parser cannot be rewound between attempts.
            Object value = p.readValueAs(Object.class);

            // Order settles ties: JSON that converts to LegacyExtractionConfig is taken as
            // extraction even if it would also convert to the later types. Any RuntimeException
            // from a conversion only moves on to the next type.
            try {
                return LegacyProcessorRunConfig.of(
                        ObjectMappers.JSON_MAPPER.convertValue(value, LegacyExtractionConfig.class));
            } catch (RuntimeException e) {
                // Do nothing
            }

            try {
                return LegacyProcessorRunConfig.of(
                        ObjectMappers.JSON_MAPPER.convertValue(value, LegacyClassificationConfig.class));
            } catch (RuntimeException e) {
                // Do nothing
            }

            try {
                return LegacyProcessorRunConfig.of(
                        ObjectMappers.JSON_MAPPER.convertValue(value, LegacySplitterConfig.class));
            } catch (RuntimeException e) {
                // Do nothing
            }

            // Reached only when all three conversions threw.
            throw new JsonParseException(p, "Failed to deserialize");
        }
    }
}
