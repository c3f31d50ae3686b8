/*
 * Immutable holder for a single required step name, read by Jackson through the nested Builder and
 * written through getStep. Unmatched JSON keys are kept in additionalProperties. Java callers must
 * call step() or from() before build() is reachable, and equality and hashing consider step alone.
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

@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = SimpleNextEntry.Builder.class)
public final class SimpleNextEntry {
    private final String step;

    private final Map<String, Object> additionalProperties;

    /**
     * Stores the builder's additionalProperties map itself, not a copy.
     */
    private SimpleNextEntry(String step, Map<String, Object> additionalProperties) {
        this.step = step;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("step")
    public String getStep() {
        return step;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof SimpleNextEntry && equalTo((SimpleNextEntry) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Only step is compared, so entries differing only in extra keys are equal.
     */
    private boolean equalTo(SimpleNextEntry other) {
        return step.equals(other.step);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.step);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static StepStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements StepStage, _FinalStage {
        private String step;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @Override
        public Builder from(SimpleNextEntry other) {
            step(other.getStep());
            return this;
        }

        @java.lang.Override
        @JsonSetter("step")
        public _FinalStage step(@NotNull String step) {
            // Throws NullPointerException on null. A JSON document without a step key never calls
            // this method, so build() then receives a null step.
            this.step = Objects.requireNonNull(step, "step must not be null");
            return this;
        }

        @java.lang.Override
        public SimpleNextEntry build() {
            return new SimpleNextEntry(step, additionalProperties);
        }
    }

    /**
     * step() leads straight to _FinalStage, so a Java caller cannot reach build() without
     * supplying a step.
     */
    public interface StepStage {
        _FinalStage step(@NotNull String step);

        Builder from(SimpleNextEntry other);
    }

    /**
     * No optional fields exist, so the final stage offers only build().
     */
    public interface _FinalStage {
        SimpleNextEntry build();
    }
}
