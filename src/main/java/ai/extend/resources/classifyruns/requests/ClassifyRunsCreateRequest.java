/*
 * Describes the body of a request that creates a classify run: a required file plus an optional
 * classifier, config, priority and metadata. Callers build it through staged interfaces that
 * require the file first. Jackson can also read it through the same Builder, sending unknown keys
 * into a map that is written back out. Empty optionals are omitted when serialized, equality and
 * hashing cover the five declared fields, and toString prints pretty JSON.
 */
package ai.extend.resources.classifyruns.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.types.ClassifyConfig;
import ai.extend.types.ClassifyRequestClassifier;
import ai.extend.types.ClassifyRequestFile;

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
 * NON_ABSENT omits every empty Optional. For example, builder().file(f).priority(5).build()
 * serializes to just file and priority, with no classifier, config or metadata keys.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = ClassifyRunsCreateRequest.Builder.class
)
public final class ClassifyRunsCreateRequest {
    private final Optional<ClassifyRequestClassifier> classifier;

    private final Optional<ClassifyConfig> config;

    /**
     * The only request property not wrapped in Optional; the builder's file setter rejects null.
     */
    private final ClassifyRequestFile file;

    private final Optional<Integer> priority;

    private final Optional<Map<String, Object>> metadata;

    /**
     * Extra keys sent with the request. Jackson's any-setter fills this map when reading JSON, and
     * the any-getter writes it out at the top level.
     */
    private final Map<String, Object> additionalProperties;

    private ClassifyRunsCreateRequest(
            Optional<ClassifyRequestClassifier> classifier,
            Optional<ClassifyConfig> config,
            ClassifyRequestFile file,
            Optional<Integer> priority,
            Optional<Map<String, Object>> metadata,
            Map<String, Object> additionalProperties) {
        this.classifier = classifier;
        this.config = config;
        this.file = file;
        this.priority = priority;
        this.metadata = metadata;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("classifier")
    public Optional<ClassifyRequestClassifier> getClassifier() {
        return classifier;
    }

    @JsonProperty("config")
    public Optional<ClassifyConfig> getConfig() {
        return config;
    }

    @JsonProperty("file")
    public ClassifyRequestFile getFile() {
        return file;
    }

    /**
     * Defines the order in which a run is processed.
     */
    @JsonProperty("priority")
    public Optional<Integer> getPriority() {
        return priority;
    }

    @JsonProperty("metadata")
    public Optional<Map<String, Object>> getMetadata() {
        return metadata;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ClassifyRunsCreateRequest && equalTo((ClassifyRunsCreateRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Leaves out additionalProperties, so two requests that differ only in extra keys are equal.
     */
    private boolean equalTo(ClassifyRunsCreateRequest other) {
        return classifier.equals(other.classifier)
                && config.equals(other.config)
                && file.equals(other.file)
                && priority.equals(other.priority)
                && metadata.equals(other.metadata);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields as equalTo, which keeps hashCode consistent with equals.
        return Objects.hash(this.classifier, this.config, this.file, this.priority, this.metadata);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns FileStage, whose only routes to build() are file(...) and from(...).
     */
    public static FileStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements FileStage, _FinalStage {
        /**
         * Null until file(...) or from(...) sets it; build() does not check it.
         */
        private ClassifyRequestFile file;

        private Optional<Integer> priority = Optional.empty();

        private Optional<ClassifyConfig> config = Optional.empty();

        private Optional<ClassifyRequestClassifier> classifier = Optional.empty();

        private Optional<Map<String, Object>> metadata = Optional.empty();

        /**
         * Keys without a matching setter land here during deserialization, and build() passes this
         * map on without copying.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies the five declared fields through their setters, so file() rejects a source whose
         * file is null. Additional properties are not copied.
         */
        @java.lang.Override
        public Builder from(ClassifyRunsCreateRequest other) {
            classifier(other.getClassifier());
            config(other.getConfig());
            file(other.getFile());
            priority(other.getPriority());
            metadata(other.getMetadata());
            return this;
        }

        /**
         * <p>The file to be classified.</p>
         */
        @java.lang.Override
        @JsonSetter("file")
        public _FinalStage file(@NotNull ClassifyRequestFile file) {
            // requireNonNull throws NullPointerException with this message; the @NotNull
            // annotation does no runtime check by itself.
            this.file = Objects.requireNonNull(file, "file must not be null");
            return this;
        }

        /**
         * <p>A dictionary containing key-value pairs that should be attached to the created
         * run.</p>
         */
        @java.lang.Override
        public _FinalStage metadata(Map<String, Object> metadata) {
            // A null map becomes Optional.empty(), so metadata(null) leaves the key out of the
            // JSON.
            this.metadata = Optional.ofNullable(metadata);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "metadata",
                nulls = Nulls.SKIP
        )
        public _FinalStage metadata(Optional<Map<String, Object>> metadata) {
            // Nulls.SKIP keeps a JSON null from calling this setter, so the Optional.empty()
            // default stays.
            this.metadata = metadata;
            return this;
        }

        /**
         * <p>Defines the order in which a run is processed.</p>
         */
        @java.lang.Override
        public _FinalStage priority(Integer priority) {
            // A null Integer gives an empty Optional, while priority(3) gives Optional.of(3); only
            // the second is serialized.
            this.priority = Optional.ofNullable(priority);
            return this;
        }

        /**
         * <p>Defines the order in which a run is processed.</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "priority",
                nulls = Nulls.SKIP
        )
        public _FinalStage priority(Optional<Integer> priority) {
            // Stores the Optional as passed, replacing any value set earlier through either
            // priority overload.
            this.priority = priority;
            return this;
        }

        /**
         * <p>Provides the configuration details for the selected classifier.</p>
         */
        @java.lang.Override
        public _FinalStage config(ClassifyConfig config) {
            // Follows the same null-to-empty rule as priority, so config(null) omits config from
            // the JSON.
            this.config = Optional.ofNullable(config);
            return this;
        }

        /**
         * <p>Provides the configuration details for the selected classifier.</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "config",
                nulls = Nulls.SKIP
        )
        public _FinalStage config(Optional<ClassifyConfig> config) {
            this.config = config;
            return this;
        }

        /**
         * <p>The classifier to use for the run.</p>
         */
        @java.lang.Override
        public _FinalStage classifier(ClassifyRequestClassifier classifier) {
            // A null classifier becomes Optional.empty().
            this.classifier = Optional.ofNullable(classifier);
            return this;
        }

        /**
         * <p>The classifier to use for the run.</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "classifier",
                nulls = Nulls.SKIP
        )
        public _FinalStage classifier(Optional<ClassifyRequestClassifier> classifier) {
            // Stores the Optional as passed. When reading JSON, Jackson uses this overload, and
            // Nulls.SKIP keeps the empty default for a JSON null.
            this.classifier = classifier;
            return this;
        }

        @java.lang.Override
        public ClassifyRunsCreateRequest build() {
            // Passes additionalProperties without copying, so the request shares that map with
            // this builder.
            return new ClassifyRunsCreateRequest(classifier, config, file, priority, metadata, additionalProperties);
        }
    }

    /**
     * The first stage: only file or from leads on, so a request built through builder() always has
     * its file set.
     */
    public interface FileStage {
        /**
         * <p>The file to be classified.</p>
         */
        _FinalStage file(@NotNull ClassifyRequestFile file);

        Builder from(ClassifyRunsCreateRequest other);
    }

    /**
     * Every optional setter comes in two forms, a raw value and an Optional. Each returns this
     * stage, so the calls can chain in any order before build().
     */
    public interface _FinalStage {
        ClassifyRunsCreateRequest build();

        /**
         * <p>The classifier to use for the run.</p>
         */
        _FinalStage classifier(Optional<ClassifyRequestClassifier> classifier);

        _FinalStage classifier(ClassifyRequestClassifier classifier);

        /**
         * <p>Provides the configuration details for the selected classifier.</p>
         */
        _FinalStage config(Optional<ClassifyConfig> config);

        _FinalStage config(ClassifyConfig config);

        /**
         * <p>Defines the order in which a run is processed.</p>
         */
        _FinalStage priority(Optional<Integer> priority);

        /**
         * In this raw-value form, null means unset.
         */
        _FinalStage priority(Integer priority);

        /**
         * <p>A dictionary containing key-value pairs that should be attached to the created
         * run.</p>
         */
        _FinalStage metadata(Optional<Map<String, Object>> metadata);

        /**
         * In this raw-value form, a null map means no metadata key is written.
         */
        _FinalStage metadata(Map<String, Object> metadata);
    }
}
