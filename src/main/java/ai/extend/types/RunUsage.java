/*
 * Carries the credit usage of a run: a required credits number, plus an optional totalCredits and
 * an optional breakdown list. A staged builder makes credits the first call, before the optional
 * setters and build. Jackson uses the same builder and routes other keys into a map that is
 * written back out. Equality and hashing cover the three named values but not the extra keys.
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
 * Usage of a run: its credits and, where given, their breakdown. Empty Optionals are left out of
 * the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = RunUsage.Builder.class)
public final class RunUsage {
    /**
     * A primitive, so it cannot be absent; it is written to JSON even when it is 0.0.
     */
    private final double credits;

    private final Optional<Double> totalCredits;

    private final Optional<List<RunUsageBreakdownEntry>> breakdown;

    private final Map<String, Object> additionalProperties;

    private RunUsage(
            double credits,
            Optional<Double> totalCredits,
            Optional<List<RunUsageBreakdownEntry>> breakdown,
            Map<String, Object> additionalProperties) {
        this.credits = credits;
        this.totalCredits = totalCredits;
        this.breakdown = breakdown;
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

    @JsonProperty("breakdown")
    public Optional<List<RunUsageBreakdownEntry>> getBreakdown() {
        return breakdown;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof RunUsage && equalTo((RunUsage) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(RunUsage other) {
        // credits is compared with == while the Optionals use equals, so an empty totalCredits
        // differs from one holding any number, 0.0 included.
        return credits == other.credits
                && totalCredits.equals(other.totalCredits)
                && breakdown.equals(other.breakdown);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.credits, this.totalCredits, this.breakdown);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the credits stage, so credits must be given before any optional value or build.
     */
    public static CreditsStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements CreditsStage, _FinalStage {
        /**
         * Stays 0.0 until credits is called, so JSON that lacks the key builds a usage with 0.0
         * credits.
         */
        private double credits;

        private Optional<Double> totalCredits = Optional.empty();

        private Optional<List<RunUsageBreakdownEntry>> breakdown = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @Override
        public Builder from(RunUsage other) {
            // Copies the three named values; the extra keys of other are left behind.
            credits(other.getCredits());
            totalCredits(other.getTotalCredits());
            breakdown(other.getBreakdown());
            return this;
        }

        @Override
        @JsonSetter("credits")
        public _FinalStage credits(double credits) {
            this.credits = credits;
            return this;
        }

        @Override
        @JsonSetter(value = "totalCredits", nulls = Nulls.SKIP)
        public _FinalStage totalCredits(Optional<Double> totalCredits) {
            // Nulls.SKIP keeps {"totalCredits": null} from calling this setter, so the field stays
            // empty instead of holding null.
            this.totalCredits = totalCredits;
            return this;
        }

        @Override
        public _FinalStage totalCredits(Double totalCredits) {
            // Takes a boxed value: passing null clears the field to empty, and 12.5 becomes
            // Optional.of(12.5).
            this.totalCredits = Optional.ofNullable(totalCredits);
            return this;
        }

        @Override
        @JsonSetter(value = "breakdown", nulls = Nulls.SKIP)
        public _FinalStage breakdown(Optional<List<RunUsageBreakdownEntry>> breakdown) {
            // Nulls are skipped as for totalCredits, so a JSON null breakdown leaves the empty
            // default.
            this.breakdown = breakdown;
            return this;
        }

        @Override
        public _FinalStage breakdown(List<RunUsageBreakdownEntry> breakdown) {
            // A null list maps to an empty Optional; otherwise the given list object itself is
            // wrapped.
            this.breakdown = Optional.ofNullable(breakdown);
            return this;
        }

        @Override
        public RunUsage build() {
            // The built usage shares this builder's extra-key map.
            return new RunUsage(credits, totalCredits, breakdown, additionalProperties);
        }
    }

    public interface CreditsStage {
        _FinalStage credits(double credits);

        Builder from(RunUsage other);
    }

    /**
     * The optional setters can be called in any order and repeatedly; each overload pair writes
     * the same field, so the last call wins.
     */
    public interface _FinalStage {
        RunUsage build();

        _FinalStage totalCredits(Optional<Double> totalCredits);

        _FinalStage totalCredits(Double totalCredits);

        _FinalStage breakdown(Optional<List<RunUsageBreakdownEntry>> breakdown);

        _FinalStage breakdown(List<RunUsageBreakdownEntry> breakdown);
    }
}
