/*
 * Holds the JSON payload for creating a classifier: a required name, plus an optional classifier
 * id to clone and an optional ClassifyConfig. Instances are immutable and are made only through a
 * staged builder. builder() returns NameStage, so name (or from) must be called before build
 * becomes reachable on _FinalStage. Jackson deserializes through the same Builder. Unknown JSON
 * keys gathered in additionalProperties are written back at the top level through the any-getter.
 */
package ai.extend.resources.classifiers.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.types.ClassifyConfig;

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

import org.jetbrains.annotations.NotNull;

/**
 * NON_ABSENT leaves empty Optionals and nulls out of the JSON. For example, a request built with
 * only name("Invoices") serializes as {"name":"Invoices"} plus any additional properties.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ClassifiersCreateRequest.Builder.class)
public final class ClassifiersCreateRequest {
    private final String name;

    private final Optional<String> cloneClassifierId;

    private final Optional<ClassifyConfig> config;

    /**
     * Extra JSON keys kept beside the named fields. This is the same map instance the builder held
     * when build ran.
     */
    private final Map<String, Object> additionalProperties;

    private ClassifiersCreateRequest(
            String name,
            Optional<String> cloneClassifierId,
            Optional<ClassifyConfig> config,
            Map<String, Object> additionalProperties) {
        this.name = name;
        this.cloneClassifierId = cloneClassifierId;
        this.config = config;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("cloneClassifierId")
    public Optional<String> getCloneClassifierId() {
        return cloneClassifierId;
    }

    @JsonProperty("config")
    public Optional<ClassifyConfig> getConfig() {
        return config;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ClassifiersCreateRequest && equalTo((ClassifiersCreateRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Only name, cloneClassifierId and config are compared. Two requests that differ only in
     * additionalProperties are equal, and hashCode follows the same three fields so the two stay
     * consistent.
     */
    private boolean equalTo(ClassifiersCreateRequest other) {
        return name.equals(other.name)
                && cloneClassifierId.equals(other.cloneClassifierId)
                && config.equals(other.config);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.name, this.cloneClassifierId, this.config);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returning NameStage instead of Builder makes the compiler require name (or from) first. The
     * chain builder().name("x").build() compiles, but builder().build() does not.
     */
    public static NameStage builder() {
        return new Builder();
    }

    public interface NameStage {
        _FinalStage name(@NotNull String name);

        Builder from(ClassifiersCreateRequest other);
    }

    public interface _FinalStage {
        ClassifiersCreateRequest build();

        _FinalStage config(Optional<ClassifyConfig> config);

        _FinalStage config(ClassifyConfig config);

        _FinalStage cloneClassifierId(Optional<String> cloneClassifierId);

        _FinalStage cloneClassifierId(String cloneClassifierId);
    }

    /**
     * During deserialization, the any-setter field below collects keys that have no matching
     * setter, and those keys end up in additionalProperties.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements NameStage, _FinalStage {
        private String name;

        private Optional<ClassifyConfig> config = Optional.empty();

        private Optional<String> cloneClassifierId = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies the three named fields but not additionalProperties. Because it goes through
         * name(), a source whose name is null would throw here.
         */
        @java.lang.Override
        public Builder from(ClassifiersCreateRequest other) {
            name(other.getName());
            cloneClassifierId(other.getCloneClassifierId());
            config(other.getConfig());
            return this;
        }

        /**
         * <p>The desired name of the classifier. Must not be null.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("name")
        public _FinalStage name(@NotNull String name) {
            // A null name fails immediately with a NullPointerException carrying this message,
            // instead of surfacing later at serialization.
            this.name = Objects.requireNonNull(name, "name must not be null");
            return this;
        }

        /**
         * <p>The {@link ClassifyConfig} that will be used by the resulting classifier.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        public _FinalStage config(ClassifyConfig config) {
            // Optional.ofNullable turns null into empty, so config(null) clears a config that was
            // set earlier.
            this.config = Optional.ofNullable(config);
            return this;
        }

        @java.lang.Override
        @JsonSetter(value = "config", nulls = Nulls.SKIP)
        public _FinalStage config(Optional<ClassifyConfig> config) {
            this.config = config;
            return this;
        }

        /**
         * <p>ID of an existing classifier to use as a template for the new one.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        public _FinalStage cloneClassifierId(String cloneClassifierId) {
            // A null id becomes Optional.empty(), so the field is dropped from the JSON.
            this.cloneClassifierId = Optional.ofNullable(cloneClassifierId);
            return this;
        }

        @java.lang.Override
        @JsonSetter(value = "cloneClassifierId", nulls = Nulls.SKIP)
        public _FinalStage cloneClassifierId(Optional<String> cloneClassifierId) {
            this.cloneClassifierId = cloneClassifierId;
            return this;
        }

        @java.lang.Override
        public ClassifiersCreateRequest build() {
            // Passes the builder's current state straight through. Name is not checked again here,
            // because the staged interfaces only reach build after name().
            return new ClassifiersCreateRequest(name, cloneClassifierId, config, additionalProperties);
        }
    }
}
