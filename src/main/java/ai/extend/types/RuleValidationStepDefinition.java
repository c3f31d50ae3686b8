/*
 * Describes one rule-validation step as a required name and an optional list of next entries, read
 * from JSON through a staged builder. builder() returns NameStage, so name must be given before
 * _FinalStage and build become reachable; next is optional after that. Keys other than name and
 * next go into a map that the object writes back out, while equality and hashing use name and next
 * only.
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
 * Step definition with a required name and optional next. NON_ABSENT leaves an empty next out of
 * the serialized JSON.
 */
@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = RuleValidationStepDefinition.Builder.class)
public final class RuleValidationStepDefinition {
    private final String name;

    private final Optional<List<RuleValidationNextEntry>> next;

    private final Map<String, Object> additionalProperties;

    private RuleValidationStepDefinition(
            String name, Optional<List<RuleValidationNextEntry>> next, Map<String, Object> additionalProperties) {
        this.name = name;
        this.next = next;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return The name of the step to run
     */
    @JsonProperty("name")
    public String getName() {
        return name;
    }

    /**
     * @return The list of steps to run next
     */
    @JsonProperty("next")
    public Optional<List<RuleValidationNextEntry>> getNext() {
        return next;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof RuleValidationStepDefinition && equalTo((RuleValidationStepDefinition) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(RuleValidationStepDefinition other) {
        return name.equals(other.name) && next.equals(other.next);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.name, this.next);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Typed as NameStage so callers cannot reach build before naming the step.
     */
    public static NameStage builder() {
        return new Builder();
    }

    /**
     * Implements both stage interfaces, so every setter returns this same builder typed as the
     * next stage.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements NameStage, _FinalStage {
        private String name;

        /**
         * Empty by default, so a step built without next writes no "next" key.
         */
        private Optional<List<RuleValidationNextEntry>> next = Optional.empty();

        /**
         * Receives every JSON key other than name and next.
         */
        @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @java.lang.Override
        public Builder from(RuleValidationStepDefinition other) {
            // Goes through the setters, so a null name in other fails here; the extra keys of
            // other are not copied.
            name(other.getName());
            next(other.getNext());
            return this;
        }

        /**
         * <p>The name of the step to run</p>
         */
        @java.lang.Override
        @JsonSetter("name")
        public _FinalStage name(@NotNull String name) {
            // A JSON "name": null also reaches this setter, because it does not skip nulls, and
            // makes deserialization fail.
            this.name = Objects.requireNonNull(name, "name must not be null");
            return this;
        }

        /**
         * <p>The list of steps to run next</p>
         */
        @java.lang.Override
        public _FinalStage next(List<RuleValidationNextEntry> next) {
            // A null list becomes an empty Optional.
            this.next = Optional.ofNullable(next);
            return this;
        }

        /**
         * <p>The list of steps to run next</p>
         */
        @java.lang.Override
        @JsonSetter(value = "next", nulls = Nulls.SKIP)
        public _FinalStage next(Optional<List<RuleValidationNextEntry>> next) {
            // Nulls.SKIP keeps a JSON "next": null from reaching here, so the field stays at its
            // empty default.
            this.next = next;
            return this;
        }

        @java.lang.Override
        public RuleValidationStepDefinition build() {
            return new RuleValidationStepDefinition(name, next, additionalProperties);
        }
    }

    /**
     * Entry stage, where the only ways forward are naming the step or copying an existing one.
     */
    public interface NameStage {
        /**
         * <p>The name of the step to run</p>
         */
        _FinalStage name(@NotNull String name);

        Builder from(RuleValidationStepDefinition other);
    }

    /**
     * Final stage: next may be set any number of times before build, and the last call wins.
     */
    public interface _FinalStage {
        RuleValidationStepDefinition build();

        /**
         * <p>The list of steps to run next</p>
         */
        _FinalStage next(List<RuleValidationNextEntry> next);

        /**
         * <p>The list of steps to run next</p>
         */
        _FinalStage next(Optional<List<RuleValidationNextEntry>> next);
    }
}
