/*
 * Holds the body for creating a processor: a required name and type, an optional clone source ID
 * and an optional config, with any extra JSON properties kept in a map. Callers build it through a
 * staged builder that asks for the name, then the type, and only then offers the optional setters
 * and build. Jackson reads it back through the same builder and writes it through the annotated
 * getters, leaving absent optionals out.
 */
package ai.extend.resources.processor.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.resources.processor.types.ProcessorCreateRequestConfig;
import ai.extend.types.LegacyProcessorType;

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
 * NON_ABSENT drops null fields and empty Optionals from the JSON. For example,
 * builder().name("A").type(t).build() serializes with only "name" and "type", plus any extra
 * properties.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ProcessorCreateRequest.Builder.class)
public final class ProcessorCreateRequest {
    private final String name;

    private final LegacyProcessorType type;

    private final Optional<String> cloneProcessorId;

    private final Optional<ProcessorCreateRequestConfig> config;

    /**
     * Holds extra properties with no matching field; JsonAnyGetter writes them out flat beside the
     * declared ones.
     */
    private final Map<String, Object> additionalProperties;

    private ProcessorCreateRequest(
            String name,
            LegacyProcessorType type,
            Optional<String> cloneProcessorId,
            Optional<ProcessorCreateRequestConfig> config,
            Map<String, Object> additionalProperties) {
        this.name = name;
        this.type = type;
        this.cloneProcessorId = cloneProcessorId;
        this.config = config;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return The friendly display name for the processor
     */
    @JsonProperty("name")
    public String getName() {
        return name;
    }

    /**
     * @return The type of the processor
     */
    @JsonProperty("type")
    public LegacyProcessorType getType() {
        return type;
    }

    @JsonProperty("cloneProcessorId")
    public Optional<String> getCloneProcessorId() {
        return cloneProcessorId;
    }

    @JsonProperty("config")
    public Optional<ProcessorCreateRequestConfig> getConfig() {
        return config;
    }

    /**
     * Equality and hashing use only the four declared fields, so two requests that differ only in
     * additionalProperties are equal and hash alike.
     */
    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ProcessorCreateRequest && equalTo((ProcessorCreateRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Precondition: name and type are non-null, because they are dereferenced directly. The
     * Optional fields compare by content, so two empty Optionals match.
     */
    private boolean equalTo(ProcessorCreateRequest other) {
        return name.equals(other.name)
                && type.equals(other.type)
                && cloneProcessorId.equals(other.cloneProcessorId)
                && config.equals(other.config);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.name, this.type, this.cloneProcessorId, this.config);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the builder typed as NameStage, so the compiler allows only name or from first. The
     * type setter and build become reachable only through the stages those calls return.
     */
    public static NameStage builder() {
        return new Builder();
    }

    /**
     * One mutable class implements all three stage interfaces, and each stage method returns this
     * under a narrower interface type. ignoreUnknown keeps Jackson from failing on unexpected
     * keys, and the JsonAnySetter map gathers keys that match no setter.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements NameStage, TypeStage, _FinalStage {
        private String name;

        private LegacyProcessorType type;

        private Optional<ProcessorCreateRequestConfig> config = Optional.empty();

        private Optional<String> cloneProcessorId = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies the four declared fields through the setters, so name and type pass the same null
         * checks. Because from sits on NameStage, a copy goes straight to _FinalStage.
         */
        @java.lang.Override
        public Builder from(ProcessorCreateRequest other) {
            name(other.getName());
            type(other.getType());
            cloneProcessorId(other.getCloneProcessorId());
            config(other.getConfig());
            return this;
        }

        /**
         * <p>The friendly display name for the processor</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("name")
        public TypeStage name(@NotNull String name) {
            // Fails fast with a NullPointerException that names the field, so a staged build
            // cannot carry a null name.
            this.name = Objects.requireNonNull(name, "name must not be null");
            return this;
        }

        /**
         * <p>The type of the processor</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("type")
        public _FinalStage type(@NotNull LegacyProcessorType type) {
            this.type = Objects.requireNonNull(type, "type must not be null");
            return this;
        }

        /**
         * ofNullable turns a null argument into an empty Optional, which is then left out of the
         * JSON.
         */
        @java.lang.Override
        public _FinalStage config(ProcessorCreateRequestConfig config) {
            this.config = Optional.ofNullable(config);
            return this;
        }

        /**
         * Nulls.SKIP makes Jackson skip a JSON null, so the field keeps its Optional.empty()
         * default instead of becoming null.
         */
        @java.lang.Override
        @JsonSetter(value = "config", nulls = Nulls.SKIP)
        public _FinalStage config(Optional<ProcessorCreateRequestConfig> config) {
            this.config = config;
            return this;
        }

        @java.lang.Override
        public _FinalStage cloneProcessorId(String cloneProcessorId) {
            this.cloneProcessorId = Optional.ofNullable(cloneProcessorId);
            return this;
        }

        @java.lang.Override
        @JsonSetter(value = "cloneProcessorId", nulls = Nulls.SKIP)
        public _FinalStage cloneProcessorId(Optional<String> cloneProcessorId) {
            this.cloneProcessorId = cloneProcessorId;
            return this;
        }

        /**
         * Passes the builder's fields to the private constructor without further checks.
         */
        @java.lang.Override
        public ProcessorCreateRequest build() {
            return new ProcessorCreateRequest(name, type, cloneProcessorId, config, additionalProperties);
        }
    }

    public interface NameStage {
        /**
         * <p>The friendly display name for the processor</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        TypeStage name(@NotNull String name);

        Builder from(ProcessorCreateRequest other);
    }

    public interface TypeStage {
        /**
         * <p>The type of the processor</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage type(@NotNull LegacyProcessorType type);
    }

    public interface _FinalStage {
        ProcessorCreateRequest build();

        _FinalStage config(Optional<ProcessorCreateRequestConfig> config);

        _FinalStage config(ProcessorCreateRequestConfig config);

        _FinalStage cloneProcessorId(Optional<String> cloneProcessorId);

        _FinalStage cloneProcessorId(String cloneProcessorId);
    }
}
