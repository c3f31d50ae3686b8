/*
 * Immutable record of one step's outcome that pairs a step name with a pass/fail result, read from
 * and written to JSON. Instances come only from the staged Builder. builder() returns the step
 * stage, step() leads to result(), and build() is reachable only after both calls, so code that
 * uses the stages always sets both required fields first. Jackson deserializes through the same
 * Builder. JSON keys other than step and result are gathered into additionalProperties, and the
 * any-getter writes them back out.
 */
package ai.extend.types;

import ai.extend.core.ObjectMappers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * NON_ABSENT leaves null values out of the serialized output.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = RuleValidationNextEntry.Builder.class
)
public final class RuleValidationNextEntry {
    private final String step;

    private final RuleValidationNextEntryResult result;

    private final Map<String, Object> additionalProperties;

    private RuleValidationNextEntry(String step, RuleValidationNextEntryResult result,
            Map<String, Object> additionalProperties) {
        this.step = step;
        this.result = result;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("step")
    public String getStep() {
        return step;
    }

    @JsonProperty("result")
    public RuleValidationNextEntryResult getResult() {
        return result;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof RuleValidationNextEntry && equalTo((RuleValidationNextEntry) other);
    }

    /**
     * Writes each extra entry as a top-level JSON property beside step and result.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Only step and result are compared and additionalProperties are ignored, so entries that
     * differ only in extra keys are equal; hashCode hashes the same two fields to stay consistent.
     */
    private boolean equalTo(RuleValidationNextEntry other) {
        return step.equals(other.step) && result.equals(other.result);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.step, this.result);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static StepStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements StepStage, ResultStage, _FinalStage {
        private String step;

        private RuleValidationNextEntryResult result;

        /**
         * Jackson fills this with every JSON key that has no matching setter, and the map is
         * passed to the built instance.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        private Builder() {
        }

        /**
         * Copies step and result through the null-checking setters but does not copy
         * additionalProperties, so the source's extra keys are dropped.
         */
        @java.lang.Override
        public Builder from(RuleValidationNextEntry other) {
            step(other.getStep());
            result(other.getResult());
            return this;
        }

        /**
         * <p>The name of the step.</p>
         */
        @java.lang.Override
        @JsonSetter("step")
        public ResultStage step(@NotNull String step) {
            // Rejects null at once with a NullPointerException that names the field.
            this.step = Objects.requireNonNull(step, "step must not be null");
            return this;
        }

        /**
         * <p>The result of the step. One of `"pass"` or `"fail"`.</p>
         * <p>The result of the step. One of `"pass"` or `"fail"`.</p>
         */
        @java.lang.Override
        @JsonSetter("result")
        public _FinalStage result(@NotNull RuleValidationNextEntryResult result) {
            // The same null check applies to the result, so a built entry reached through the
            // stages always holds a non-null result.
            this.result = Objects.requireNonNull(result, "result must not be null");
            return this;
        }

        @java.lang.Override
        public RuleValidationNextEntry build() {
            return new RuleValidationNextEntry(step, result, additionalProperties);
        }
    }

    public interface StepStage {
        /**
         * <p>The name of the step.</p>
         */
        ResultStage step(@NotNull String step);

        Builder from(RuleValidationNextEntry other);
    }

    public interface ResultStage {
        /**
         * <p>The result of the step. One of `"pass"` or `"fail"`.</p>
         * <p>The result of the step. One of `"pass"` or `"fail"`.</p>
         */
        _FinalStage result(@NotNull RuleValidationNextEntryResult result);
    }

    public interface _FinalStage {
        RuleValidationNextEntry build();
    }
}
