/*
 * An immutable JSON value for one classify step: a required name plus an optional config and an
 * optional list of next entries. Jackson builds it through the nested Builder. Java callers must
 * set name first, then may set the optional fields in any order before build(). Unmodeled JSON
 * keys are collected by the builder's any-setter and written back by the any-getter. Unlike the
 * run summary, there is no explicit-null state; an absent value is simply Optional.empty.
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

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = ClassifyStepDefinition.Builder.class
)
public final class ClassifyStepDefinition {
    private final String name;

    /**
     * Empty unless config was supplied; only a null Optional passed in from Java would leave it
     * null.
     */
    private final Optional<ClassifyStepDefinitionConfig> config;

    private final Optional<List<ClassificationNextEntry>> next;

    private final Map<String, Object> additionalProperties;

    private ClassifyStepDefinition(
            String name,
            Optional<ClassifyStepDefinitionConfig> config,
            Optional<List<ClassificationNextEntry>> next,
            Map<String, Object> additionalProperties) {
        this.name = name;
        this.config = config;
        this.next = next;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    /**
     * Returns the field directly, with no null-to-empty collapse.
     */
    @JsonProperty("config")
    public Optional<ClassifyStepDefinitionConfig> getConfig() {
        return config;
    }

    @JsonProperty("next")
    public Optional<List<ClassificationNextEntry>> getNext() {
        return next;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ClassifyStepDefinition && equalTo((ClassifyStepDefinition) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(ClassifyStepDefinition other) {
        // Calls equals() on config and next directly. Both start as Optional.empty and the value
        // overloads wrap with ofNullable, so they are null only if a null Optional was passed in.
        // additionalProperties is ignored.
        return name.equals(other.name)
                && config.equals(other.config)
                && next.equals(other.next);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equalTo, keeping equal objects' hashes equal.
        return Objects.hash(this.name, this.config, this.next);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Typed as NameStage, so name must be given before config, next or build() are reachable.
     */
    public static NameStage builder() {
        return new Builder();
    }

    public interface _FinalStage {
        ClassifyStepDefinition build();

        _FinalStage config(Optional<ClassifyStepDefinitionConfig> config);

        _FinalStage config(ClassifyStepDefinitionConfig config);

        _FinalStage next(Optional<List<ClassificationNextEntry>> next);

        _FinalStage next(List<ClassificationNextEntry> next);
    }

    public interface NameStage {
        _FinalStage name(@NotNull String name);

        Builder from(ClassifyStepDefinition other);
    }

    /**
     * Implements both stages; unknown JSON keys go to the any-setter map instead of causing an
     * error.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements NameStage, _FinalStage {
        private String name;

        private Optional<ClassifyStepDefinitionConfig> config = Optional.empty();

        private Optional<List<ClassificationNextEntry>> next = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties;

        private Builder() {
            this.additionalProperties = new HashMap<>();
        }

        @Override
        public Builder from(ClassifyStepDefinition other) {
            // Copies only name, config and next; other.additionalProperties is not carried over.
            name(other.getName());
            config(other.getConfig());
            next(other.getNext());
            return this;
        }

        @Override
        @JsonSetter("name")
        public _FinalStage name(@NotNull String name) {
            // A null name, including a JSON "name": null, throws NullPointerException here.
            this.name = Objects.requireNonNull(name, "name must not be null");
            return this;
        }

        @Override
        public _FinalStage next(List<ClassificationNextEntry> next) {
            // A null list becomes Optional.empty; the list itself is stored without a copy.
            this.next = Optional.ofNullable(next);
            return this;
        }

        @Override
        @JsonSetter(value = "next", nulls = Nulls.SKIP)
        public _FinalStage next(Optional<List<ClassificationNextEntry>> next) {
            // JSON setter for "next"; Nulls.SKIP leaves the prior value when the JSON holds null.
            this.next = next;
            return this;
        }

        @Override
        public _FinalStage config(ClassifyStepDefinitionConfig config) {
            // A null config becomes Optional.empty.
            this.config = Optional.ofNullable(config);
            return this;
        }

        @Override
        @JsonSetter(value = "config", nulls = Nulls.SKIP)
        public _FinalStage config(Optional<ClassifyStepDefinitionConfig> config) {
            // JSON setter for "config"; a JSON null is skipped.
            this.config = config;
            return this;
        }

        @Override
        public ClassifyStepDefinition build() {
            // Hands over the builder's own additionalProperties map; name is not checked, so a
            // JSON object with no "name" key builds with name null.
            return new ClassifyStepDefinition(name, config, next, additionalProperties);
        }
    }
}
