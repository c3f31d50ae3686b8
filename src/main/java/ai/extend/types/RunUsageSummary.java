/*
 * Immutable usage total for a run: a required credits figure and an optional totalCredits. Jackson
 * deserializes it through the nested Builder's @JsonSetter methods and serializes it through the
 * getters. Unmatched keys are kept in additionalProperties for output but left out of equals and
 * hashCode. Java callers must call credits() before totalCredits() or build() become available.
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
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

/**
 * Because of NON_ABSENT, an empty totalCredits is left out of the JSON rather than written as
 * null.
 */
@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = RunUsageSummary.Builder.class)
public final class RunUsageSummary {
    private final double credits;

    /**
     * Empty means the key was absent or null in the source.
     */
    private final Optional<Double> totalCredits;

    private final Map<String, Object> additionalProperties;

    private RunUsageSummary(
            double credits, Optional<Double> totalCredits, Map<String, Object> additionalProperties) {
        this.credits = credits;
        this.totalCredits = totalCredits;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("credits")
    public double getCredits() {
        return credits;
    }

    @JsonProperty("totalCredits")
    public Optional<Double> getTotalCredits() {
        return totalCredits;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof RunUsageSummary && equalTo((RunUsageSummary) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * credits uses ==, while totalCredits goes through Optional.equals, which compares the boxed
     * values with Double.equals.
     */
    private boolean equalTo(RunUsageSummary other) {
        return credits == other.credits && totalCredits.equals(other.totalCredits);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.credits, this.totalCredits);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static CreditsStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements CreditsStage, _FinalStage {
        /**
         * Left at 0.0 if a JSON document has no credits key, since Jackson does not go through the
         * stages.
         */
        private double credits;

        private Optional<Double> totalCredits = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @Override
        public Builder from(RunUsageSummary other) {
            credits(other.getCredits());
            totalCredits(other.getTotalCredits());
            return this;
        }

        @java.lang.Override
        @JsonSetter("credits")
        public _FinalStage credits(double credits) {
            this.credits = credits;
            return this;
        }

        @java.lang.Override
        public _FinalStage totalCredits(Double totalCredits) {
            this.totalCredits = Optional.ofNullable(totalCredits);
            return this;
        }

        @java.lang.Override
        @JsonSetter(value = "totalCredits", nulls = Nulls.SKIP)
        public _FinalStage totalCredits(Optional<Double> totalCredits) {
            this.totalCredits = totalCredits;
            return this;
        }

        @java.lang.Override
        public RunUsageSummary build() {
            return new RunUsageSummary(credits, totalCredits, additionalProperties);
        }
    }

    /**
     * First stage: only credits() or from() is reachable from builder().
     */
    public interface CreditsStage {
        _FinalStage credits(double credits);

        Builder from(RunUsageSummary other);
    }

    public interface _FinalStage {
        RunUsageSummary build();

        _FinalStage totalCredits(Optional<Double> totalCredits);

        _FinalStage totalCredits(Double totalCredits);
    }
}
