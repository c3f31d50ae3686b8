/*
 * Immutable accuracy metrics for an optimizer run: one overall accuracy number plus a list of
 * per-field metric items. Its staged builder requires overallAccuracy first. After that, the
 * fields list can be replaced, appended to one item at a time, or extended with a whole list
 * before build. Jackson deserializes through the Builder, using the fields setter for the JSON
 * array, and collects unrecognized keys into additionalProperties. Equality and hashing look only
 * at overallAccuracy and fields.
 */
package ai.extend.types;

import ai.extend.core.ObjectMappers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = OptimizerRunMetrics.Builder.class
)
public final class OptimizerRunMetrics {
    private final double overallAccuracy;

    private final List<OptimizerRunMetricsFieldsItem> fields;

    private final Map<String, Object> additionalProperties;

    private OptimizerRunMetrics(double overallAccuracy, List<OptimizerRunMetricsFieldsItem> fields,
            Map<String, Object> additionalProperties) {
        this.overallAccuracy = overallAccuracy;
        this.fields = fields;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return Overall accuracy across all fields
     */
    @JsonProperty("overallAccuracy")
    public double getOverallAccuracy() {
        return overallAccuracy;
    }

    @JsonProperty("fields")
    public List<OptimizerRunMetricsFieldsItem> getFields() {
        return fields;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof OptimizerRunMetrics && equalTo((OptimizerRunMetrics) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(OptimizerRunMetrics other) {
        // The double is compared with primitive ==. The lists are compared element by element in
        // order, and additionalProperties is ignored.
        return overallAccuracy == other.overallAccuracy && fields.equals(other.fields);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.overallAccuracy, this.fields);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Only overallAccuracy is required. fields can be skipped and then stays as the empty list.
     */
    public static OverallAccuracyStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements OverallAccuracyStage, _FinalStage {
        private double overallAccuracy;

        /**
         * The list starts empty, so a JSON document with no fields key, or with fields set to null
         * (which Nulls.SKIP ignores), builds with an empty list rather than null.
         */
        private List<OptimizerRunMetricsFieldsItem> fields = new ArrayList<>();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Goes through fields(), which clears before copying, so the builder ends up holding
         * exactly the other object's items. additionalProperties is not copied.
         */
        @java.lang.Override
        public Builder from(OptimizerRunMetrics other) {
            overallAccuracy(other.getOverallAccuracy());
            fields(other.getFields());
            return this;
        }

        /**
         * <p>Overall accuracy across all fields</p>
         * <p>Overall accuracy across all fields</p>
         *
         * @param overallAccuracy Overall accuracy across all fields
         */
        @java.lang.Override
        @JsonSetter("overallAccuracy")
        public _FinalStage overallAccuracy(double overallAccuracy) {
            this.overallAccuracy = overallAccuracy;
            return this;
        }

        @java.lang.Override
        public _FinalStage addAllFields(List<OptimizerRunMetricsFieldsItem> fields) {
            // Appends while keeping existing items. For example, [a] followed by addAllFields([b,
            // c]) gives [a, b, c].
            this.fields.addAll(fields);
            return this;
        }

        @java.lang.Override
        public _FinalStage addFields(OptimizerRunMetricsFieldsItem fields) {
            this.fields.add(fields);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "fields",
                nulls = Nulls.SKIP
        )
        public _FinalStage fields(List<OptimizerRunMetricsFieldsItem> fields) {
            // Clearing first gives replace semantics. For example, [a, b] followed by fields([c])
            // gives [c]. A null argument makes ArrayList.addAll throw NullPointerException after
            // the clear.
            this.fields.clear();
            this.fields.addAll(fields);
            return this;
        }

        @java.lang.Override
        public OptimizerRunMetrics build() {
            // The builder's own list and map are handed to the new object as they are.
            return new OptimizerRunMetrics(overallAccuracy, fields, additionalProperties);
        }
    }

    public interface OverallAccuracyStage {
        /**
         * <p>Overall accuracy across all fields</p>
         * <p>Overall accuracy across all fields</p>
         *
         * @param overallAccuracy Overall accuracy across all fields
         */
        _FinalStage overallAccuracy(double overallAccuracy);

        Builder from(OptimizerRunMetrics other);
    }

    public interface _FinalStage {
        OptimizerRunMetrics build();

        _FinalStage fields(List<OptimizerRunMetricsFieldsItem> fields);

        _FinalStage addFields(OptimizerRunMetricsFieldsItem fields);

        _FinalStage addAllFields(List<OptimizerRunMetricsFieldsItem> fields);
    }
}
