/*
 * Holds the optional fields of a processor update and turns them to and from JSON through Jackson.
 * Serialization reads the getters, and NON_ABSENT leaves out any field whose Optional is empty, so
 * the JSON carries only the fields a caller set. Deserialization goes through the Builder, which
 * gathers unknown JSON keys into a map. The built object writes that map back out as extra
 * top-level properties. Equality and hashing look at name and config only.
 */
package ai.extend.resources.processor.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.resources.processor.types.ProcessorCreateRequestConfig;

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

/**
 * Every field is optional. config takes the same per-kind configs as the create request.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ProcessorUpdateRequest.Builder.class)
public final class ProcessorUpdateRequest {
    /**
     * Empty means the name is left out of the JSON body. The builder starts it empty, and
     * Nulls.SKIP keeps a JSON null from changing that.
     */
    private final Optional<String> name;

    private final Optional<ProcessorCreateRequestConfig> config;

    /**
     * Unknown keys that the builder's any-setter gathered during deserialization. The any-getter
     * writes them back out flat beside name and config. equals, hashCode and Builder.from all
     * ignore them.
     */
    private final Map<String, Object> additionalProperties;

    private ProcessorUpdateRequest(
            Optional<String> name,
            Optional<ProcessorCreateRequestConfig> config,
            Map<String, Object> additionalProperties) {
        this.name = name;
        this.config = config;
        // The map is kept as passed, not copied, so the built request and the builder that made it
        // share one map.
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return The new name for the processor
     */
    @JsonProperty("name")
    public Optional<String> getName() {
        return name;
    }

    @JsonProperty("config")
    public Optional<ProcessorCreateRequestConfig> getConfig() {
        return config;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ProcessorUpdateRequest && equalTo((ProcessorUpdateRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares only name and config. Two requests that differ only in extra properties are equal,
     * which matches hashCode.
     */
    private boolean equalTo(ProcessorUpdateRequest other) {
        return name.equals(other.name)
                && config.equals(other.config);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.name, this.config);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        private Optional<String> name = Optional.empty();

        private Optional<ProcessorCreateRequestConfig> config = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies name and config only. Extra properties of other are not carried over into this
         * builder.
         */
        public Builder from(ProcessorUpdateRequest other) {
            name(other.getName());
            config(other.getConfig());
            return this;
        }

        /**
         * <p>The new name for the processor</p>
         */
        @JsonSetter(value = "name", nulls = Nulls.SKIP)
        public Builder name(Optional<String> name) {
            this.name = name;
            return this;
        }

        /**
         * A null name becomes Optional.empty, so the field is dropped from the JSON rather than
         * sent as null.
         */
        public Builder name(String name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        @JsonSetter(value = "config", nulls = Nulls.SKIP)
        public Builder config(Optional<ProcessorCreateRequestConfig> config) {
            this.config = config;
            return this;
        }

        /**
         * A null config becomes Optional.empty, which means no config key in the serialized
         * request.
         */
        public Builder config(ProcessorCreateRequestConfig config) {
            this.config = Optional.ofNullable(config);
            return this;
        }

        public ProcessorUpdateRequest build() {
            return new ProcessorUpdateRequest(name, config, additionalProperties);
        }
    }
}
