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
 * Step definition with one required name, an optional config and optional branch entries. Empty
 * Optionals are left out of the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = SplitStepDefinition.Builder.class)
public final class SplitStepDefinition {
    private final String name;

    /**
     * Expected never to be null. equalTo() calls equals() on it directly. Builder defaults and
     * Nulls.SKIP keep it non-null on the JSON path.
     */
    private final Optional<SplitStepDefinitionConfig> config;

    private final Optional<List<ClassificationNextEntry>> next;

    private final Map<String, Object> additionalProperties;

    private SplitStepDefinition(
            String name,
            Optional<SplitStepDefinitionConfig> config,
            Optional<List<ClassificationNextEntry>> next,
            Map<String, Object> additionalProperties) {
        this.name = name;
        this.config = config;
        this.next = next;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return The name of the step.
     */
    @JsonProperty("name")
    public String getName() {
        return name;
    }

    /**
     * @return Step configurations depending on the requested split type.
     */
    @JsonProperty("config")
    public Optional<SplitStepDefinitionConfig> getConfig() {
        // Unlike SplitRunSummary, the field is returned and serialized as is, with no
        // null-to-empty mapping.
        return config;
    }

    /**
     * @return The step definition of the steps that get branched out into when the step is completed.
     */
    @JsonProperty("next")
    public Optional<List<ClassificationNextEntry>> getNext() {
        return next;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof SplitStepDefinition && equalTo((SplitStepDefinition) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Relies on config and next being non-null Optionals. additionalProperties is not compared.
     */
    private boolean equalTo(SplitStepDefinition other) {
        return name.equals(other.name)
                && config.equals(other.config)
                && next.equals(other.next);
    }

    /**
     * Hashes the same three fields equalTo() compares.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.name, this.config, this.next);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static NameStage builder() {
        return new Builder();
    }

    /**
     * Staged builder: name() is the only required call, after which config, next and build() are
     * open.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements NameStage, _FinalStage {
        private String name;

        /**
         * Starts empty, so an unset next builds as absent.
         */
        private Optional<List<ClassificationNextEntry>> next = Optional.empty();

        private Optional<SplitStepDefinitionConfig> config = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * additionalProperties is not copied into this builder.
         */
        @Override
        public Builder from(SplitStepDefinition other) {
            name(other.getName());
            config(other.getConfig());
            next(other.getNext());
            return this;
        }

        /**
         * <p>The name of the step.</p>
         * 
         * <p>The name of the step.</p>
         * @return Reference to builder object to continue object building
         */
        @java.lang.Override
        @JsonSetter("name")
        public _FinalStage name(@NotNull String name) {
            // Fails at the call, so build() never sees a null name set through this method.
            this.name = Objects.requireNonNull(name, "name must not be null");
            return this;
        }

        /**
         * <p>The step definition of the steps that get branched out into when the step is completed.</p>
         * 
         * <p>The step definition of the steps that get branched out into when the step is completed.</p>
         */
        @java.lang.Override
        public _FinalStage next(List<ClassificationNextEntry> next) {
            // A null list becomes Optional.empty().
            this.next = Optional.ofNullable(next);
            return this;
        }

        /**
         * <p>The step definition of the steps that get branched out into when the step is completed.</p>
         * 
         * <p>The step definition of the steps that get branched out into when the step is completed.</p>
         */
        @java.lang.Override
        @JsonSetter(value = "next", nulls = Nulls.SKIP)
        public _FinalStage next(Optional<List<ClassificationNextEntry>> next) {
            // Jackson uses this overload. A JSON null is skipped, so next stays Optional.empty().
            this.next = next;
            return this;
        }

        /**
         * <p>Step configurations depending on the requested split type.</p>
         * 
         * <p>Step configurations depending on the requested split type.</p>
         */
        @java.lang.Override
        public _FinalStage config(SplitStepDefinitionConfig config) {
            this.config = Optional.ofNullable(config);
            return this;
        }

        /**
         * <p>Step configurations depending on the requested split type.</p>
         * 
         * <p>Step configurations depending on the requested split type.</p>
         */
        @java.lang.Override
        @JsonSetter(value = "config", nulls = Nulls.SKIP)
        public _FinalStage config(Optional<SplitStepDefinitionConfig> config) {
            this.config = config;
            return this;
        }

        @java.lang.Override
        public SplitStepDefinition build() {
            // The builder's additionalProperties map is passed as is, not copied.
            return new SplitStepDefinition(name, config, next, additionalProperties);
        }
    }

    public interface _FinalStage {
        SplitStepDefinition build();

        /**
         * <p>Step configurations depending on the requested split type.</p>
         */
        _FinalStage config(Optional<SplitStepDefinitionConfig> config);

        /**
         * <p>Step configurations depending on the requested split type.</p>
         */
        _FinalStage config(SplitStepDefinitionConfig config);

        /**
         * <p>The step definition of the steps that get branched out into when the step is completed.</p>
         */
        _FinalStage next(Optional<List<ClassificationNextEntry>> next);

        /**
         * <p>The step definition of the steps that get branched out into when the step is completed.</p>
         */
        _FinalStage next(List<ClassificationNextEntry> next);
    }

    /**
     * Entry stage. It offers name() or a full copy through from().
     */
    public interface NameStage {
        /**
         * <p>The name of the step.</p>
         */
        _FinalStage name(@NotNull String name);

        Builder from(SplitStepDefinition other);
    }
}
