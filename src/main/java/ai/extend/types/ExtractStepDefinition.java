/*
 * Describes one workflow step: a required name, optional WorkflowInlineExtractConfig settings, and
 * an optional list of SimpleNextEntry items for what runs after it. Instances are immutable and
 * come from a staged builder. builder() returns a NameStage, so name must be given first, and only
 * then do config, next and build become reachable. Jackson deserializes through the same Builder.
 * On output, NON_ABSENT leaves out an empty config or next, while the any-getter writes extra keys
 * at top level.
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

@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ExtractStepDefinition.Builder.class)
public final class ExtractStepDefinition {
    private final String name;

    private final Optional<WorkflowInlineExtractConfig> config;

    private final Optional<List<SimpleNextEntry>> next;

    /**
     * Holds unrecognised JSON keys gathered by the builder. They are serialized back but left out
     * of equals and hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private ExtractStepDefinition(
            String name,
            Optional<WorkflowInlineExtractConfig> config,
            Optional<List<SimpleNextEntry>> next,
            Map<String, Object> additionalProperties) {
        this.name = name;
        this.config = config;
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
     * @return Settings for the step
     */
    @JsonProperty("config")
    public Optional<WorkflowInlineExtractConfig> getConfig() {
        return config;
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
        // instanceof is false for null, so equals(null) returns false.
        return other instanceof ExtractStepDefinition
                && equalTo((ExtractStepDefinition) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(ExtractStepDefinition other) {
        // The Optionals compare by content, so a step with next absent does not equal one whose
        // next holds an empty list. Likewise, NON_ABSENT omits the first but writes the second as
        // "next": [].
        return name.equals(other.name) && config.equals(other.config) && next.equals(other.next);
    }

    @java.lang.Override
    public int hashCode() {
        // Hashes the same three fields that equalTo compares.
        return Objects.hash(this.name, this.config, this.next);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * The NameStage return type exposes only name and from, so a chain that skips name does not
     * compile.
     */
    public static NameStage builder() {
        return new Builder();
    }

    /**
     * Unknown keys go to the any-setter map below instead of raising an error.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements NameStage, _FinalStage {
        private String name;

        private Optional<List<SimpleNextEntry>> next = Optional.empty();

        private Optional<WorkflowInlineExtractConfig> config = Optional.empty();

        @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies name, config and next, but not the other object's additionalProperties. It
         * returns Builder itself, so build can follow right away.
         */
        @java.lang.Override
        public Builder from(ExtractStepDefinition other) {
            name(other.getName());
            config(other.getConfig());
            next(other.getNext());
            return this;
        }

        /**
         * <p>The name of the step to run</p>
         */
        @java.lang.Override
        @JsonSetter("name")
        public _FinalStage name(@NotNull String name) {
            // requireNonNull throws a NullPointerException naming the field, so a null name is
            // rejected at this call instead of at build time.
            this.name = Objects.requireNonNull(name, "name must not be null");
            return this;
        }

        /**
         * <p>The list of steps to run next</p>
         */
        @java.lang.Override
        public _FinalStage next(List<SimpleNextEntry> next) {
            // A null list becomes Optional.empty, while an empty list stays present.
            this.next = Optional.ofNullable(next);
            return this;
        }

        /**
         * <p>The list of steps to run next</p>
         */
        @java.lang.Override
        @JsonSetter(value = "next", nulls = Nulls.SKIP)
        public _FinalStage next(Optional<List<SimpleNextEntry>> next) {
            // Thanks to Nulls.SKIP, a JSON null for next never reaches this setter, so the field
            // stays empty. An Optional passed in by a caller is stored as it is.
            this.next = next;
            return this;
        }

        /**
         * <p>Settings for the step</p>
         */
        @java.lang.Override
        public _FinalStage config(WorkflowInlineExtractConfig config) {
            // A null config becomes Optional.empty, which clears any earlier value.
            this.config = Optional.ofNullable(config);
            return this;
        }

        /**
         * <p>Settings for the step</p>
         */
        @java.lang.Override
        @JsonSetter(value = "config", nulls = Nulls.SKIP)
        public _FinalStage config(Optional<WorkflowInlineExtractConfig> config) {
            this.config = config;
            return this;
        }

        @java.lang.Override
        public ExtractStepDefinition build() {
            // Passes the builder's own additionalProperties map to the new object.
            return new ExtractStepDefinition(name, config, next, additionalProperties);
        }
    }

    /**
     * This is the first stage of the chain: name returns _FinalStage, where the optional setters
     * and build live.
     */
    public interface NameStage {
        /**
         * <p>The name of the step to run</p>
         */
        _FinalStage name(@NotNull String name);

        Builder from(ExtractStepDefinition other);
    }

    /**
     * In the final stage, the optional setters may be called in any order and any number of times,
     * and the last call for a field wins.
     */
    public interface _FinalStage {
        ExtractStepDefinition build();

        /**
         * <p>The list of steps to run next</p>
         */
        _FinalStage next(List<SimpleNextEntry> next);

        /**
         * <p>The list of steps to run next</p>
         */
        _FinalStage next(Optional<List<SimpleNextEntry>> next);

        /**
         * <p>Settings for the step</p>
         */
        _FinalStage config(WorkflowInlineExtractConfig config);

        /**
         * <p>Settings for the step</p>
         */
        _FinalStage config(Optional<WorkflowInlineExtractConfig> config);
    }
}
