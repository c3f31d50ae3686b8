package ai.extend.requests;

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
 * NON_ABSENT drops empty Optionals from the JSON instead of writing null. Jackson builds instances
 * through the Builder below.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ClassifyRequest.Builder.class)
public final class ClassifyRequest {
    private final Optional<ClassifyRequestClassifier> classifier;

    private final Optional<ClassifyConfig> config;

    private final ClassifyRequestFile file;

    private final Optional<Map<String, Object>> metadata;

    /**
     * JSON fields without a declared property end up here. They are written back out, but they are
     * left out of equals and hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private ClassifyRequest(
            Optional<ClassifyRequestClassifier> classifier,
            Optional<ClassifyConfig> config,
            ClassifyRequestFile file,
            Optional<Map<String, Object>> metadata,
            Map<String, Object> additionalProperties) {
        this.classifier = classifier;
        this.config = config;
        this.file = file;
        this.metadata = metadata;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return Classifier to use - set with ID or JSON definition, optionally with override configuration.
     */
    @JsonProperty("classifier")
    public Optional<ClassifyRequestClassifier> getClassifier() {
        return classifier;
    }

    /**
     * @return Configuration to use for this file.
     */
    @JsonProperty("config")
    public Optional<ClassifyConfig> getConfig() {
        return config;
    }

    @JsonProperty("file")
    public ClassifyRequestFile getFile() {
        return file;
    }

    /**
     * @return Custom metadata (JSON object) to associate with this file.
     */
    @JsonProperty("metadata")
    public Optional<Map<String, Object>> getMetadata() {
        return metadata;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ClassifyRequest && equalTo((ClassifyRequest) other);
    }

    /**
     * The any-getter writes each entry as a top-level JSON field beside the declared ones. It
     * returns the live map.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Extra properties are not compared, so two requests that differ only there are equal.
     */
    private boolean equalTo(ClassifyRequest other) {
        return classifier.equals(other.classifier)
                && config.equals(other.config)
                && file.equals(other.file)
                && metadata.equals(other.metadata);
    }

    @java.lang.Override
    public int hashCode() {
        // Uses the same fields as equalTo, which keeps equal objects hashing alike.
        return Objects.hash(this.classifier, this.config, this.file, this.metadata);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Staged builder: build() becomes reachable only after file (or from) has been called.
     */
    public static FileStage builder() {
        return new Builder();
    }

    /**
     * Unknown JSON properties are collected by the any-setter field instead of failing
     * deserialization.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements FileStage, _FinalStage {
        private ClassifyRequestFile file;

        private Optional<Map<String, Object>> metadata = Optional.empty();

        private Optional<ClassifyConfig> config = Optional.empty();

        private Optional<ClassifyRequestClassifier> classifier = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties;

        private Builder() {
            this.additionalProperties = new HashMap<>();
        }

        /**
         * Copies the four declared fields only. Extra properties of the source are not carried
         * over.
         */
        @java.lang.Override
        public Builder from(ClassifyRequest other) {
            classifier(other.getClassifier());
            config(other.getConfig());
            file(other.getFile());
            metadata(other.getMetadata());
            return this;
        }

        /**
         * <p>File to classify.</p>
         */
        @java.lang.Override
        @JsonSetter("file")
        public _FinalStage file(@NotNull ClassifyRequestFile file) {
            // A JSON null or Java null for file fails here, because this setter does not skip
            // nulls.
            this.file = Objects.requireNonNull(file, "file must not be null");
            return this;
        }

        /**
         * <p>Custom metadata (JSON object) to associate with this file.</p>
         * <p>Values can be any JSON type (string, number, boolean, object, array, or null).</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        public _FinalStage metadata(Map<String, Object> metadata) {
            // Passing null leaves metadata absent, the same as Optional.empty().
            this.metadata = Optional.ofNullable(metadata);
            return this;
        }

        /**
         * Nulls.SKIP keeps the default empty Optional when the JSON value is null, so null and
         * missing read alike.
         */
        @java.lang.Override
        @JsonSetter(value = "metadata", nulls = Nulls.SKIP)
        public _FinalStage metadata(Optional<Map<String, Object>> metadata) {
            this.metadata = metadata;
            return this;
        }

        @java.lang.Override
        public _FinalStage config(ClassifyConfig config) {
            // A null config means absent.
            this.config = Optional.ofNullable(config);
            return this;
        }

        /**
         * <p>Configuration to use for this file.</p>
         */
        @java.lang.Override
        @JsonSetter(value = "config", nulls = Nulls.SKIP)
        public _FinalStage config(Optional<ClassifyConfig> config) {
            this.config = config;
            return this;
        }

        @java.lang.Override
        public _FinalStage classifier(ClassifyRequestClassifier classifier) {
            // A null classifier means absent.
            this.classifier = Optional.ofNullable(classifier);
            return this;
        }

        /**
         * <p>Classifier to use - set with ID or JSON definition, optionally with override configuration.</p>
         */
        @java.lang.Override
        @JsonSetter(value = "classifier", nulls = Nulls.SKIP)
        public _FinalStage classifier(Optional<ClassifyRequestClassifier> classifier) {
            this.classifier = classifier;
            return this;
        }

        @java.lang.Override
        public ClassifyRequest build() {
            // Hands over the builder's map itself, not a copy.
            return new ClassifyRequest(classifier, config, file, metadata, additionalProperties);
        }
    }

    /**
     * First stage: only the required file or a full copy can be set here.
     */
    public interface FileStage {
        /**
         * <p>File to classify.</p>
         */
        _FinalStage file(@NotNull ClassifyRequestFile file);

        Builder from(ClassifyRequest other);
    }

    /**
     * Optional setters can be called in any order and repeatedly; the last call wins.
     */
    public interface _FinalStage {
        ClassifyRequest build();

        /**
         * <p>Custom metadata (JSON object) to associate with this file.</p>
         * <p>Values can be any JSON type (string, number, boolean, object, array, or null).</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage metadata(Optional<Map<String, Object>> metadata);

        _FinalStage metadata(Map<String, Object> metadata);

        /**
         * <p>Configuration to use for this file.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage config(Optional<ClassifyConfig> config);

        _FinalStage config(ClassifyConfig config);

        /**
         * <p>Classifier to use - set with ID or JSON definition, optionally with override configuration.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage classifier(Optional<ClassifyRequestClassifier> classifier);

        _FinalStage classifier(ClassifyRequestClassifier classifier);
    }
}
