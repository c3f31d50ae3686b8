/*
 * Value type for a classifier result supplied as expected output, built either by Java code
 * through a two-stage builder or by Jackson through the same Builder's @JsonSetter methods. id
 * must be set, then type, before the optional confidence and insights and build() become
 * available. build() checks both required fields again before creating the instance. Keys without
 * a setter go into additionalProperties and are written back out, but they take no part in
 * equality.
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

/**
 * A classification given as the expected output. id and type are required; confidence and
 * insights may be left out, and NON_ABSENT then omits them from the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = LegacyProvidedClassifierOutput.Builder.class)
public final class LegacyProvidedClassifierOutput {
    private final String id;

    private final String type;

    /**
     * No range is enforced; whatever Double the caller or the JSON supplies is stored as given.
     */
    private final Optional<Double> confidence;

    private final Optional<List<Insight>> insights;

    /**
     * Unmatched JSON keys, handed over from the builder by reference and excluded from equals and
     * hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private LegacyProvidedClassifierOutput(
            String id,
            String type,
            Optional<Double> confidence,
            Optional<List<Insight>> insights,
            Map<String, Object> additionalProperties) {
        this.id = id;
        this.type = type;
        this.confidence = confidence;
        this.insights = insights;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("confidence")
    public Optional<Double> getConfidence() {
        return confidence;
    }

    @JsonProperty("insights")
    public Optional<List<Insight>> getInsights() {
        return insights;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof LegacyProvidedClassifierOutput && equalTo((LegacyProvidedClassifierOutput) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Optional<Double> compares with Double.equals, so a confidence of 0.0 and one of -0.0 make
     * two outputs unequal, while two NaN confidences are equal.
     */
    private boolean equalTo(LegacyProvidedClassifierOutput other) {
        return id.equals(other.id)
                && type.equals(other.type)
                && confidence.equals(other.confidence)
                && insights.equals(other.insights);
    }

    @java.lang.Override
    public int hashCode() {
        // Uses the same four properties as equalTo, keeping hashCode consistent with equals.
        return Objects.hash(this.id, this.type, this.confidence, this.insights);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Starts at IdStage, so id(...) or from(...) must come first.
     */
    public static IdStage builder() {
        return new Builder();
    }

    public interface IdStage {
        TypeStage id(@NotNull String id);

        Builder from(LegacyProvidedClassifierOutput other);
    }

    public interface TypeStage {
        _FinalStage type(@NotNull String type);
    }

    public interface _FinalStage {
        LegacyProvidedClassifierOutput build();

        _FinalStage confidence(Optional<Double> confidence);

        _FinalStage confidence(Double confidence);

        _FinalStage insights(Optional<List<Insight>> insights);

        _FinalStage insights(List<Insight> insights);
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements IdStage, TypeStage, _FinalStage {
        private String id;

        private String type;

        private Optional<Double> confidence = Optional.empty();

        private Optional<List<Insight>> insights = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @java.lang.Override
        public Builder from(LegacyProvidedClassifierOutput other) {
            // Copies the four declared properties through the setters; additionalProperties of
            // other is not carried over.
            id(other.getId());
            type(other.getType());
            confidence(other.getConfidence());
            insights(other.getInsights());
            return this;
        }

        @java.lang.Override
        @JsonSetter("id")
        public TypeStage id(@NotNull String id) {
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("type")
        public _FinalStage type(@NotNull String type) {
            this.type = Objects.requireNonNull(type, "type must not be null");
            return this;
        }

        @java.lang.Override
        public _FinalStage confidence(Double confidence) {
            // Overload for Java callers: null maps to Optional.empty() rather than a null field.
            this.confidence = Optional.ofNullable(confidence);
            return this;
        }

        /**
         * Chosen by Jackson for the confidence key; Nulls.SKIP ignores a JSON null and keeps the
         * empty default.
         */
        @java.lang.Override
        @JsonSetter(value = "confidence", nulls = Nulls.SKIP)
        public _FinalStage confidence(Optional<Double> confidence) {
            this.confidence = confidence;
            return this;
        }

        @java.lang.Override
        public _FinalStage insights(List<Insight> insights) {
            // Wraps the caller's list without copying it, so later changes to that list are seen
            // by the built output.
            this.insights = Optional.ofNullable(insights);
            return this;
        }

        /**
         * Jackson path for insights; a JSON null is skipped and the field stays Optional.empty().
         */
        @java.lang.Override
        @JsonSetter(value = "insights", nulls = Nulls.SKIP)
        public _FinalStage insights(Optional<List<Insight>> insights) {
            this.insights = insights;
            return this;
        }

        @java.lang.Override
        public LegacyProvidedClassifierOutput build() {
            // Jackson calls build() even when a required key is missing; failing here lets a union
            // move on to its next variant.
            Objects.requireNonNull(id, "id must not be null");
            Objects.requireNonNull(type, "type must not be null");
            return new LegacyProvidedClassifierOutput(id, type, confidence, insights, additionalProperties);
        }
    }
}
