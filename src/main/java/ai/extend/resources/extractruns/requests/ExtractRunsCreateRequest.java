/*
 * Holds the body of a request that starts an extract run, made of six optional fields: extractor,
 * config, file, package, priority and metadata. Instances are immutable and are created only
 * through the nested Builder, which Jackson also uses when it deserializes JSON. Empty Optionals
 * are left out when the object is written as JSON. Properties that match no field are kept in a
 * side map and written back out flat. Builder.from copies an existing request into a fresh
 * builder, so a caller can change a few fields and build again.
 */
package ai.extend.resources.extractruns.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.resources.extractruns.types.ExtractRunsCreateRequestExtractor;
import ai.extend.resources.extractruns.types.ExtractRunsCreateRequestFile;
import ai.extend.types.ExtractConfigJson;
import ai.extend.types.MultiFileRunPackage;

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
 * NON_ABSENT drops every empty Optional from the output, so a request built with only file(f)
 * serializes to a single "file" key rather than a set of nulls.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ExtractRunsCreateRequest.Builder.class)
public final class ExtractRunsCreateRequest {
    private final Optional<ExtractRunsCreateRequestExtractor> extractor;

    private final Optional<ExtractConfigJson> config;

    private final Optional<ExtractRunsCreateRequestFile> file;

    /**
     * Named with a trailing underscore because package is a reserved word in Java; the JSON name
     * stays "package" through the getter and builder annotations.
     */
    private final Optional<MultiFileRunPackage> package_;

    private final Optional<Integer> priority;

    private final Optional<Map<String, Object>> metadata;

    /**
     * Extra JSON properties captured during deserialization; they are written back out but play no
     * part in equals or hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private ExtractRunsCreateRequest(
            Optional<ExtractRunsCreateRequestExtractor> extractor,
            Optional<ExtractConfigJson> config,
            Optional<ExtractRunsCreateRequestFile> file,
            Optional<MultiFileRunPackage> package_,
            Optional<Integer> priority,
            Optional<Map<String, Object>> metadata,
            Map<String, Object> additionalProperties) {
        this.extractor = extractor;
        this.config = config;
        this.file = file;
        this.package_ = package_;
        this.priority = priority;
        this.metadata = metadata;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("extractor")
    public Optional<ExtractRunsCreateRequestExtractor> getExtractor() {
        return extractor;
    }

    @JsonProperty("config")
    public Optional<ExtractConfigJson> getConfig() {
        return config;
    }

    @JsonProperty("file")
    public Optional<ExtractRunsCreateRequestFile> getFile() {
        return file;
    }

    @JsonProperty("package")
    public Optional<MultiFileRunPackage> getPackage() {
        return package_;
    }

    @JsonProperty("priority")
    public Optional<Integer> getPriority() {
        return priority;
    }

    /**
     * @return User-defined metadata for the processor run.
     */
    @JsonProperty("metadata")
    public Optional<Map<String, Object>> getMetadata() {
        return metadata;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ExtractRunsCreateRequest && equalTo((ExtractRunsCreateRequest) other);
    }

    /**
     * Each entry is emitted as a top-level JSON field beside the declared ones, not nested under a
     * key of its own.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares the six declared fields only, so two requests that differ just in
     * additionalProperties are equal, consistent with hashCode below.
     */
    private boolean equalTo(ExtractRunsCreateRequest other) {
        return extractor.equals(other.extractor)
                && config.equals(other.config)
                && file.equals(other.file)
                && package_.equals(other.package_)
                && priority.equals(other.priority)
                && metadata.equals(other.metadata);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(extractor, config, file, package_, priority, metadata);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Jackson builds instances through this builder, and unknown properties do not fail
     * deserialization.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        /**
         * Every field starts empty, so a field that is never set stays Optional.empty() and is
         * omitted from the serialized output.
         */
        private Optional<ExtractRunsCreateRequestExtractor> extractor = Optional.empty();

        private Optional<ExtractConfigJson> config = Optional.empty();

        private Optional<ExtractRunsCreateRequestFile> file = Optional.empty();

        private Optional<MultiFileRunPackage> package_ = Optional.empty();

        private Optional<Integer> priority = Optional.empty();

        private Optional<Map<String, Object>> metadata = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies the six declared fields from other; its additionalProperties are not carried
         * over, so the rebuilt request starts with an empty extra map.
         */
        public Builder from(ExtractRunsCreateRequest other) {
            extractor(other.getExtractor());
            config(other.getConfig());
            file(other.getFile());
            package_(other.getPackage());
            priority(other.getPriority());
            metadata(other.getMetadata());
            return this;
        }

        /**
         * Nulls.SKIP makes Jackson skip this setter for an explicit JSON null, leaving the field
         * at Optional.empty() instead of null; this overload stores the Optional exactly as given.
         */
        @JsonSetter(value = "extractor", nulls = Nulls.SKIP)
        public Builder extractor(Optional<ExtractRunsCreateRequestExtractor> extractor) {
            this.extractor = extractor;
            return this;
        }

        /**
         * Wraps with ofNullable, so extractor(null) clears the field to empty rather than storing
         * null.
         */
        public Builder extractor(ExtractRunsCreateRequestExtractor extractor) {
            this.extractor = Optional.ofNullable(extractor);
            return this;
        }

        @JsonSetter(value = "config", nulls = Nulls.SKIP)
        public Builder config(Optional<ExtractConfigJson> config) {
            this.config = config;
            return this;
        }

        public Builder config(ExtractConfigJson config) {
            this.config = Optional.ofNullable(config);
            return this;
        }

        @JsonSetter(value = "file", nulls = Nulls.SKIP)
        public Builder file(Optional<ExtractRunsCreateRequestFile> file) {
            this.file = file;
            return this;
        }

        public Builder file(ExtractRunsCreateRequestFile file) {
            this.file = Optional.ofNullable(file);
            return this;
        }

        @JsonSetter(value = "package", nulls = Nulls.SKIP)
        public Builder package_(Optional<MultiFileRunPackage> package_) {
            this.package_ = package_;
            return this;
        }

        public Builder package_(MultiFileRunPackage package_) {
            this.package_ = Optional.ofNullable(package_);
            return this;
        }

        /**
         * Example: priority(5) through the Integer overload below yields Optional.of(5) and
         * serializes as "priority": 5, while priority((Integer) null) yields empty and the key is
         * left out.
         */
        @JsonSetter(value = "priority", nulls = Nulls.SKIP)
        public Builder priority(Optional<Integer> priority) {
            this.priority = priority;
            return this;
        }

        public Builder priority(Integer priority) {
            this.priority = Optional.ofNullable(priority);
            return this;
        }

        /**
         * @param metadata User-defined metadata for the processor run.
         */
        @JsonSetter(value = "metadata", nulls = Nulls.SKIP)
        public Builder metadata(Optional<Map<String, Object>> metadata) {
            this.metadata = metadata;
            return this;
        }

        public Builder metadata(Map<String, Object> metadata) {
            this.metadata = Optional.ofNullable(metadata);
            return this;
        }

        /**
         * Hands the builder's own additionalProperties map to the new request rather than a copy.
         */
        public ExtractRunsCreateRequest build() {
            return new ExtractRunsCreateRequest(
                    extractor, config, file, package_, priority, metadata, additionalProperties);
        }
    }
}
