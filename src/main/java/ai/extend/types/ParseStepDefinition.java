/*
 * Describes one parse step as a required name, an optional list of next entries and any other JSON
 * properties. Callers build it in stages: builder returns a NameStage whose only ways forward are
 * name or from, and only after that do next and build become available. Jackson instead drives the
 * Builder class directly, binding name and next and putting all other keys into the map.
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
@JsonDeserialize(builder = ParseStepDefinition.Builder.class)
public final class ParseStepDefinition {
    private final String name;

    private final Optional<List<SimpleNextEntry>> next;

    /**
     * Serialized alongside name and next but ignored by equals and hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private ParseStepDefinition(
            String name, Optional<List<SimpleNextEntry>> next, Map<String, Object> additionalProperties) {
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
    public Optional<List<SimpleNextEntry>> getNext() {
        return next;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ParseStepDefinition && equalTo((ParseStepDefinition) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(ParseStepDefinition other) {
        // Two steps with the same name and next but different extra properties compare equal.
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
     * Typed as NameStage, so build is reached only after name or from has been called, and both of
     * these set the name.
     */
    public static NameStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements NameStage, _FinalStage {
        private String name;

        private Optional<List<SimpleNextEntry>> next = Optional.empty();

        @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies name and next through the setters, so a source with a null name fails here; the
         * source's extra properties are not copied.
         */
        @java.lang.Override
        public Builder from(ParseStepDefinition other) {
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
            // Rejects null with a NullPointerException carrying this message. This setter has no
            // Nulls.SKIP, so a JSON null for name reaches this check and deserialization fails.
            this.name = Objects.requireNonNull(name, "name must not be null");
            return this;
        }

        /**
         * <p>The list of steps to run next</p>
         */
        @java.lang.Override
        public _FinalStage next(List<SimpleNextEntry> next) {
            // A null list becomes Optional.empty, which NON_ABSENT leaves out of the output.
            this.next = Optional.ofNullable(next);
            return this;
        }

        /**
         * <p>The list of steps to run next</p>
         */
        @java.lang.Override
        @JsonSetter(value = "next", nulls = Nulls.SKIP)
        public _FinalStage next(Optional<List<SimpleNextEntry>> next) {
            // Nulls.SKIP keeps a JSON null for next from reaching here, so the empty default
            // stays.
            this.next = next;
            return this;
        }

        @java.lang.Override
        public ParseStepDefinition build() {
            // Hands over the builder's map itself, so later use of the builder affects this
            // instance's extra properties.
            return new ParseStepDefinition(name, next, additionalProperties);
        }
    }

    public interface NameStage {
        /**
         * <p>The name of the step to run</p>
         */
        _FinalStage name(@NotNull String name);

        Builder from(ParseStepDefinition other);
    }

    /**
     * Every setter returns this stage, so next can be called any number of times before build, and
     * the last call wins.
     */
    public interface _FinalStage {
        ParseStepDefinition build();

        /**
         * <p>The list of steps to run next</p>
         */
        _FinalStage next(List<SimpleNextEntry> next);

        /**
         * <p>The list of steps to run next</p>
         */
        _FinalStage next(Optional<List<SimpleNextEntry>> next);
    }
}
