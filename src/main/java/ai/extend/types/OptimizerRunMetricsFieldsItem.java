/*
 * Tagged union for one per-field metric entry, holding either an ExtractionFieldMetrics or a
 * ClassificationFieldMetrics. The two of factories set the value and an integer tag, and visit
 * uses the tag to cast the value back and call the matching Visitor method. When writing JSON,
 * @JsonValue emits the wrapped value itself with no wrapper. When reading, the Deserializer tries
 * the extraction type first and then the classification type.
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
        using = OptimizerRunMetricsFieldsItem.Deserializer.class
)
public final class OptimizerRunMetricsFieldsItem {
    private final Object value;

    /**
     * The tag is 0 for extraction and 1 for classification. Only the of factories set it, through
     * the private constructor.
     */
    private final int type;

    private OptimizerRunMetricsFieldsItem(Object value, int type) {
        this.value = value;
        this.type = type;
    }

    @JsonValue
    public Object get() {
        return this.value;
    }

    /**
     * Because the constructor is private and both factories pass 0 or 1, the closing throw cannot
     * be reached for any instance.
     */
    public <T> T visit(Visitor<T> visitor) {
        if (this.type == 0) {
            return visitor.visit((ExtractionFieldMetrics) this.value);
        } else if (this.type == 1) {
            return visitor.visit((ClassificationFieldMetrics) this.value);
        }
        throw new IllegalStateException("Failed to visit value. This should never happen.");
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof OptimizerRunMetricsFieldsItem && equalTo((OptimizerRunMetricsFieldsItem) other);
    }

    /**
     * Only the wrapped value is compared, and hashCode also uses only the value.
     */
    private boolean equalTo(OptimizerRunMetricsFieldsItem other) {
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

    public static OptimizerRunMetricsFieldsItem of(ExtractionFieldMetrics value) {
        return new OptimizerRunMetricsFieldsItem(value, 0);
    }

    public static OptimizerRunMetricsFieldsItem of(ClassificationFieldMetrics value) {
        return new OptimizerRunMetricsFieldsItem(value, 1);
    }

    public interface Visitor<T> {
        T visit(ExtractionFieldMetrics extractionFieldMetrics);

        T visit(ClassificationFieldMetrics classificationFieldMetrics);
    }

    static final class Deserializer extends StdDeserializer<OptimizerRunMetricsFieldsItem> {
        Deserializer() {
            super(OptimizerRunMetricsFieldsItem.class);
        }

        @java.lang.Override
        public OptimizerRunMetricsFieldsItem deserialize(JsonParser p,
                DeserializationContext context) throws IOException {
            // The token stream is read into a generic tree so it can be converted more than once.
            // Order matters: input that converts to both types becomes extraction metrics.
            // Conversion failures are swallowed so the next type gets tried, and if both fail the
            // method throws JsonParseException.
            Object value = p.readValueAs(Object.class);
            try {
                return of(ObjectMappers.JSON_MAPPER.convertValue(value, ExtractionFieldMetrics.class));
            } catch (RuntimeException e) {
            }
            try {
                return of(ObjectMappers.JSON_MAPPER.convertValue(value, ClassificationFieldMetrics.class));
            } catch (RuntimeException e) {
            }
            throw new JsonParseException(p, "Failed to deserialize");
        }
    }
}
