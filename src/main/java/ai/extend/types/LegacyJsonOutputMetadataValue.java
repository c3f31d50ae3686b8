/*
 * Immutable metadata for one JSON output value: OCR and log-probability confidences, a review
 * score, citations, insights and any extra JSON keys. Each of the three score fields has three
 * states: a present Optional, Optional.empty for absent, or a null reference set through the
 * Nullable overloads to mark an explicit null. The public getters fold null into empty and are
 * hidden from Jackson, while private annotated getters hand the raw field to
 * NullableNonemptyFilter, which decides whether it is written. Builder is both the public
 * construction path and Jackson's reader, and it collects unknown keys into additionalProperties.
 */
package ai.extend.types;

import ai.extend.core.Nullable;
import ai.extend.core.NullableNonemptyFilter;
import ai.extend.core.ObjectMappers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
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

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = LegacyJsonOutputMetadataValue.Builder.class)
public final class LegacyJsonOutputMetadataValue {
    /**
     * May be null, which means an explicit null rather than absence; the same holds for the next
     * two fields.
     */
    private final Optional<Double> ocrConfidence;

    private final Optional<Double> logprobsConfidence;

    private final Optional<Integer> reviewAgentScore;

    /**
     * The list fields have only Optional and plain-list setters, with no Nullable overload.
     */
    private final Optional<List<LegacyJsonOutputMetadataValueCitationsItem>> citations;

    private final Optional<List<Insight>> insights;

    private final Map<String, Object> additionalProperties;

    /**
     * Stores the arguments as given, including null for the three score fields.
     */
    private LegacyJsonOutputMetadataValue(
            Optional<Double> ocrConfidence,
            Optional<Double> logprobsConfidence,
            Optional<Integer> reviewAgentScore,
            Optional<List<LegacyJsonOutputMetadataValueCitationsItem>> citations,
            Optional<List<Insight>> insights,
            Map<String, Object> additionalProperties) {
        this.ocrConfidence = ocrConfidence;
        this.logprobsConfidence = logprobsConfidence;
        this.reviewAgentScore = reviewAgentScore;
        this.citations = citations;
        this.insights = insights;
        this.additionalProperties = additionalProperties;
    }

    @JsonIgnore
    public Optional<Double> getOcrConfidence() {
        // Turns the explicit-null state into Optional.empty, so callers cannot tell an explicit
        // null from an absent value through this getter.
        if (ocrConfidence == null) {
            return Optional.empty();
        }
        return ocrConfidence;
    }

    @JsonIgnore
    public Optional<Double> getLogprobsConfidence() {
        if (logprobsConfidence == null) {
            return Optional.empty();
        }
        return logprobsConfidence;
    }

    @JsonIgnore
    public Optional<Integer> getReviewAgentScore() {
        if (reviewAgentScore == null) {
            return Optional.empty();
        }
        return reviewAgentScore;
    }

    /**
     * Lists are written through their ordinary getters and are omitted when empty under the
     * class-level NON_ABSENT rule.
     */
    @JsonProperty("citations")
    public Optional<List<LegacyJsonOutputMetadataValueCitationsItem>> getCitations() {
        return citations;
    }

    @JsonProperty("insights")
    public Optional<List<Insight>> getInsights() {
        return insights;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("ocrConfidence")
    private Optional<Double> _getOcrConfidence() {
        return ocrConfidence;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("logprobsConfidence")
    private Optional<Double> _getLogprobsConfidence() {
        return logprobsConfidence;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("reviewAgentScore")
    private Optional<Integer> _getReviewAgentScore() {
        return reviewAgentScore;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof LegacyJsonOutputMetadataValue && equalTo((LegacyJsonOutputMetadataValue) other);
    }

    /**
     * Writes the extra keys inline beside the named properties.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * additionalProperties takes no part in equality or hashing.
     */
    private boolean equalTo(LegacyJsonOutputMetadataValue other) {
        // The nullable fields may hold null when explicitly set via Nullable
        return Objects.equals(ocrConfidence, other.ocrConfidence)
                && Objects.equals(logprobsConfidence, other.logprobsConfidence)
                && Objects.equals(reviewAgentScore, other.reviewAgentScore)
                && citations.equals(other.citations)
                && insights.equals(other.insights);
    }

    @java.lang.Override
    public int hashCode() {
        // An explicit-null field and an absent one both contribute 0 here, so they hash alike
        // while equalTo still tells them apart.
        return Objects.hash(this.ocrConfidence, this.logprobsConfidence, this.reviewAgentScore, this.citations, this.insights);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder {
        /**
         * All fields default to empty, which means absent.
         */
        private Optional<Double> ocrConfidence = Optional.empty();

        private Optional<Double> logprobsConfidence = Optional.empty();

        private Optional<Integer> reviewAgentScore = Optional.empty();

        private Optional<List<LegacyJsonOutputMetadataValueCitationsItem>> citations = Optional.empty();

        private Optional<List<Insight>> insights = Optional.empty();

        /**
         * Receives every JSON key that has no named setter; build passes this same map to the
         * instance.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies through the public getters, so an explicit null in other arrives here as
         * Optional.empty, and extra keys are not copied.
         */
        public Builder from(LegacyJsonOutputMetadataValue other) {
            ocrConfidence(other.getOcrConfidence());
            logprobsConfidence(other.getLogprobsConfidence());
            reviewAgentScore(other.getReviewAgentScore());
            citations(other.getCitations());
            insights(other.getInsights());
            return this;
        }

        /**
         * Nulls.SKIP means a JSON null does not call this setter, so the field stays at its
         * default.
         */
        @JsonSetter(
                value = "ocrConfidence",
                nulls = Nulls.SKIP
        )
        public Builder ocrConfidence(Optional<Double> ocrConfidence) {
            this.ocrConfidence = ocrConfidence;
            return this;
        }

        /**
         * Here null becomes Optional.empty, not the explicit-null state; the Nullable overload is
         * the way to set that state.
         */
        public Builder ocrConfidence(Double ocrConfidence) {
            this.ocrConfidence = Optional.ofNullable(ocrConfidence);
            return this;
        }

        /**
         * Maps the three Nullable states onto the field: isNull gives a null reference, isEmpty
         * gives Optional.empty, and otherwise the value is wrapped; for example, a Nullable
         * holding 0.92 stores Optional.of(0.92).
         */
        public Builder ocrConfidence(Nullable<Double> ocrConfidence) {
            if (ocrConfidence.isNull()) {
                this.ocrConfidence = null;
            } else if (ocrConfidence.isEmpty()) {
                this.ocrConfidence = Optional.empty();
            } else {
                this.ocrConfidence = Optional.of(ocrConfidence.get());
            }
            return this;
        }

        @JsonSetter(
                value = "logprobsConfidence",
                nulls = Nulls.SKIP
        )
        public Builder logprobsConfidence(Optional<Double> logprobsConfidence) {
            this.logprobsConfidence = logprobsConfidence;
            return this;
        }

        public Builder logprobsConfidence(Double logprobsConfidence) {
            this.logprobsConfidence = Optional.ofNullable(logprobsConfidence);
            return this;
        }

        public Builder logprobsConfidence(Nullable<Double> logprobsConfidence) {
            if (logprobsConfidence.isNull()) {
                this.logprobsConfidence = null;
            } else if (logprobsConfidence.isEmpty()) {
                this.logprobsConfidence = Optional.empty();
            } else {
                this.logprobsConfidence = Optional.of(logprobsConfidence.get());
            }
            return this;
        }

        @JsonSetter(
                value = "reviewAgentScore",
                nulls = Nulls.SKIP
        )
        public Builder reviewAgentScore(Optional<Integer> reviewAgentScore) {
            // Stores the given Optional unchanged, so a present value replaces whatever the
            // Nullable overload set before.
            this.reviewAgentScore = reviewAgentScore;
            return this;
        }

        public Builder reviewAgentScore(Integer reviewAgentScore) {
            this.reviewAgentScore = Optional.ofNullable(reviewAgentScore);
            return this;
        }

        public Builder reviewAgentScore(Nullable<Integer> reviewAgentScore) {
            if (reviewAgentScore.isNull()) {
                this.reviewAgentScore = null;
            } else if (reviewAgentScore.isEmpty()) {
                this.reviewAgentScore = Optional.empty();
            } else {
                this.reviewAgentScore = Optional.of(reviewAgentScore.get());
            }
            return this;
        }

        @JsonSetter(
                value = "citations",
                nulls = Nulls.SKIP
        )
        public Builder citations(Optional<List<LegacyJsonOutputMetadataValueCitationsItem>> citations) {
            this.citations = citations;
            return this;
        }

        /**
         * Lists have no explicit-null form, so null becomes Optional.empty.
         */
        public Builder citations(List<LegacyJsonOutputMetadataValueCitationsItem> citations) {
            this.citations = Optional.ofNullable(citations);
            return this;
        }

        @JsonSetter(
                value = "insights",
                nulls = Nulls.SKIP
        )
        public Builder insights(Optional<List<Insight>> insights) {
            this.insights = insights;
            return this;
        }

        /**
         * insights follows the same rule: insights(null) leaves the field empty.
         */
        public Builder insights(List<Insight> insights) {
            this.insights = Optional.ofNullable(insights);
            return this;
        }

        /**
         * The map is shared with the built instance, not copied.
         */
        public LegacyJsonOutputMetadataValue build() {
            return new LegacyJsonOutputMetadataValue(
                    ocrConfidence, logprobsConfidence, reviewAgentScore, citations, insights, additionalProperties);
        }
    }
}
