/*
 * Holds the optional metadata attached to one output value: an OCR confidence, a confidence
 * derived from log probabilities, citation and insight lists, and any JSON keys the class does not
 * name. Jackson never calls the private constructor; it creates a Builder, sends known keys to the
 * Optional setters and unknown keys into the Builder's map, then calls build. When serializing,
 * NON_ABSENT drops empty Optionals, and the any-getter writes the extra keys back at the top
 * level. Instances have no setters, and equality and hashing use only the four named fields.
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

/**
 * Metadata for an output value.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = OutputMetadataValue.Builder.class)
public final class OutputMetadataValue {
    private final Optional<Double> ocrConfidence;

    private final Optional<Double> logprobsConfidence;

    private final Optional<List<Citation>> citations;

    private final Optional<List<Insight>> insights;

    /**
     * Filled only through the Builder's any-setter; build passes the Builder's own map and the
     * constructor stores it as given, so the value and its Builder share one map.
     */
    private final Map<String, Object> additionalProperties;

    private OutputMetadataValue(
            Optional<Double> ocrConfidence,
            Optional<Double> logprobsConfidence,
            Optional<List<Citation>> citations,
            Optional<List<Insight>> insights,
            Map<String, Object> additionalProperties) {
        this.ocrConfidence = ocrConfidence;
        this.logprobsConfidence = logprobsConfidence;
        this.citations = citations;
        this.insights = insights;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return OCR confidence score
     */
    @JsonProperty("ocrConfidence")
    public Optional<Double> getOcrConfidence() {
        return ocrConfidence;
    }

    /**
     * @return Model output confidence derived from log probabilities
     */
    @JsonProperty("logprobsConfidence")
    public Optional<Double> getLogprobsConfidence() {
        return logprobsConfidence;
    }

    /**
     * @return Citations for this value
     */
    @JsonProperty("citations")
    public Optional<List<Citation>> getCitations() {
        return citations;
    }

    /**
     * @return Insights for this value
     */
    @JsonProperty("insights")
    public Optional<List<Insight>> getInsights() {
        return insights;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof is false for null, so equals(null) returns false without reaching equalTo.
        return other instanceof OutputMetadataValue && equalTo((OutputMetadataValue) other);
    }

    /**
     * Jackson writes each entry as a sibling key of ocrConfidence and the others, not under an
     * additionalProperties key, so unknown input keys come back out flattened.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Unknown keys are left out, so two values that differ only in extra properties compare equal;
     * hashCode leaves them out too, which keeps the two methods consistent.
     */
    private boolean equalTo(OutputMetadataValue other) {
        return ocrConfidence.equals(other.ocrConfidence)
                && logprobsConfidence.equals(other.logprobsConfidence)
                && citations.equals(other.citations)
                && insights.equals(other.insights);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.ocrConfidence, this.logprobsConfidence, this.citations, this.insights);
    }

    @java.lang.Override
    public String toString() {
        // Prints the JSON form, so empty Optionals do not appear in the text.
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Any key without a matching setter is routed to the any-setter map instead of raising an
     * unrecognized-property error.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        private Optional<Double> ocrConfidence = Optional.empty();

        private Optional<Double> logprobsConfidence = Optional.empty();

        private Optional<List<Citation>> citations = Optional.empty();

        private Optional<List<Insight>> insights = Optional.empty();

        /**
         * Jackson puts every unrecognized key and its raw value here, for example {"score": 1}
         * stores "score" mapped to 1.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties;

        /**
         * Starts each Builder with an empty map, so a value built without extra keys returns an
         * empty map rather than null.
         */
        private Builder() {
            additionalProperties = new HashMap<>();
        }

        /**
         * Copies the four named fields only; extra properties of other are not carried into this
         * Builder.
         */
        public Builder from(OutputMetadataValue other) {
            ocrConfidence(other.getOcrConfidence());
            logprobsConfidence(other.getLogprobsConfidence());
            citations(other.getCitations());
            insights(other.getInsights());
            return this;
        }

        /**
         * With Nulls.SKIP, a JSON null never calls this setter, so the field keeps its
         * Optional.empty() default; "ocrConfidence": null and a missing key therefore build the
         * same value.
         */
        @JsonSetter(value = "ocrConfidence", nulls = Nulls.SKIP)
        public Builder ocrConfidence(Optional<Double> ocrConfidence) {
            this.ocrConfidence = ocrConfidence;
            return this;
        }

        /**
         * Convenience overload for Java callers: ofNullable turns null into Optional.empty(), so
         * ocrConfidence((Double) null) clears a value set earlier.
         */
        public Builder ocrConfidence(Double ocrConfidence) {
            this.ocrConfidence = Optional.ofNullable(ocrConfidence);
            return this;
        }

        @JsonSetter(value = "logprobsConfidence", nulls = Nulls.SKIP)
        public Builder logprobsConfidence(Optional<Double> logprobsConfidence) {
            this.logprobsConfidence = logprobsConfidence;
            return this;
        }

        public Builder logprobsConfidence(Double logprobsConfidence) {
            this.logprobsConfidence = Optional.ofNullable(logprobsConfidence);
            return this;
        }

        @JsonSetter(value = "citations", nulls = Nulls.SKIP)
        public Builder citations(Optional<List<Citation>> citations) {
            this.citations = citations;
            return this;
        }

        public Builder citations(List<Citation> citations) {
            this.citations = Optional.ofNullable(citations);
            return this;
        }

        @JsonSetter(value = "insights", nulls = Nulls.SKIP)
        public Builder insights(Optional<List<Insight>> insights) {
            this.insights = insights;
            return this;
        }

        public Builder insights(List<Insight> insights) {
            this.insights = Optional.ofNullable(insights);
            return this;
        }

        /**
         * Each call creates a new instance from the current Builder fields, and every one of them
         * receives this same map.
         */
        public OutputMetadataValue build() {
            return new OutputMetadataValue(
                    ocrConfidence, logprobsConfidence, citations, insights, additionalProperties);
        }
    }
}
