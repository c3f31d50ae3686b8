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

import org.jetbrains.annotations.NotNull;

/**
 * Immutable classifier result. JSON is read through Builder and written through the getters, and
 * NON_ABSENT leaves null values out of the output.
 */
@JsonInclude(
        value = JsonInclude.Include.NON_ABSENT
)
@JsonDeserialize(
        builder = LegacyClassifierOutput.Builder.class
)
public final class LegacyClassifierOutput {
    private final String id;

    private final String type;

    private final double confidence;

    private final List<Insight> insights;

    private final Map<String, Object> additionalProperties;

    private LegacyClassifierOutput(
            String id,
            String type,
            double confidence,
            List<Insight> insights,
            Map<String, Object> additionalProperties) {
        this.id = id;
        this.type = type;
        this.confidence = confidence;
        this.insights = insights;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return Insight ID
     */
    @JsonProperty("id")
    public String getId() {
        return id;
    }

    /**
     * @return Insight type
     */
    @JsonProperty("type")
    public String getType() {
        return type;
    }

    /**
     * @return Confidence of the suggested insight
     */
    @JsonProperty("confidence")
    public double getConfidence() {
        return confidence;
    }

    /**
     * @return Suggested insights
     */
    @JsonProperty("insights")
    public List<Insight> getInsights() {
        return insights;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof LegacyClassifierOutput && equalTo((LegacyClassifierOutput) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * additionalProperties play no part in equality or hashCode, so two outputs that differ only
     * in unknown keys are equal. Confidence is compared with ==, so an output with a NaN
     * confidence equals only itself.
     */
    private boolean equalTo(LegacyClassifierOutput other) {
        return id.equals(other.id)
                && type.equals(other.type)
                && confidence == other.confidence
                && insights.equals(other.insights);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.id, this.type, this.confidence, this.insights);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * The stages force the order id, type, confidence at compile time. build and the insights
     * methods become reachable only after all three are set.
     */
    public static IdStage builder() {
        return new Builder();
    }

    public interface IdStage {
        TypeStage id(@NotNull String id);

        /**
         * from is offered only at the first stage and returns the full Builder, which skips the
         * staged order.
         */
        Builder from(LegacyClassifierOutput other);
    }

    public interface TypeStage {
        ConfidenceStage type(@NotNull String type);
    }

    public interface ConfidenceStage {
        _FinalStage confidence(double confidence);
    }

    public interface _FinalStage {
        LegacyClassifierOutput build();

        _FinalStage insights(List<Insight> insights);

        _FinalStage addInsights(Insight insights);

        _FinalStage addAllInsights(List<Insight> insights);
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements IdStage, TypeStage, ConfidenceStage, _FinalStage {
        private String id;

        private String type;

        private double confidence;

        private List<Insight> insights = new ArrayList<>();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies through the setters, so a null id or type in other throws NullPointerException.
         * The additionalProperties of other are not copied.
         */
        @java.lang.Override
        public Builder from(LegacyClassifierOutput other) {
            id(other.getId());
            type(other.getType());
            confidence(other.getConfidence());
            insights(other.getInsights());
            return this;
        }

        /**
         * <p>Insight ID</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("id")
        public TypeStage id(@NotNull String id) {
            // A null id is rejected here, when it is set, not later at build.
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        /**
         * <p>Insight type</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("type")
        public ConfidenceStage type(@NotNull String type) {
            this.type = Objects.requireNonNull(type, "type must not be null");
            return this;
        }

        /**
         * <p>Confidence of the suggested insight</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("confidence")
        public _FinalStage confidence(double confidence) {
            this.confidence = confidence;
            return this;
        }

        /**
         * <p>Suggested insights</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        public _FinalStage addAllInsights(List<Insight> insights) {
            // A null list adds nothing. Elements are appended after those already present, e.g.
            // [a] followed by addAllInsights([b, c]) gives [a, b, c].
            if (insights != null) {
                this.insights.addAll(insights);
            }
            return this;
        }

        /**
         * <p>Suggested insights</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        public _FinalStage addInsights(Insight insights) {
            // Appends a single element. A null element is stored as given.
            this.insights.add(insights);
            return this;
        }

        /**
         * <p>Suggested insights</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter(
                value = "insights",
                nulls = Nulls.SKIP
        )
        public _FinalStage insights(List<Insight> insights) {
            // Replaces rather than appends: the list is cleared first, so insights(null) leaves it
            // empty. From JSON, Nulls.SKIP ignores an explicit null and keeps the current list.
            this.insights.clear();
            if (insights != null) {
                this.insights.addAll(insights);
            }
            return this;
        }

        @java.lang.Override
        public LegacyClassifierOutput build() {
            // Jackson calls build() even when a required key is missing; failing here lets a union
            // move on to its next variant.
            Objects.requireNonNull(id, "id must not be null");
            Objects.requireNonNull(type, "type must not be null");
            return new LegacyClassifierOutput(id, type, confidence, insights, additionalProperties);
        }
    }
}
