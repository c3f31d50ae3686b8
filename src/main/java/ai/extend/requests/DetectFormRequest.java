/*
 * Immutable JSON request body for form detection, holding a required file and an optional
 * schema-generation config. Unknown JSON properties are kept in a side map. Instances come only
 * from a staged builder, which both callers and Jackson deserialization use: file must be set
 * before the optional setters and build become reachable in the stage interfaces. When serialized,
 * the getters supply the properties, an empty config is skipped, and the side map is merged back
 * in through the any-getter.
 */
package ai.extend.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.types.DetectFormRequestFile;
import ai.extend.types.EditSchemaGenerationConfig;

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
 * NON_ABSENT leaves out null fields and empty Optionals, so a request with no config is written
 * without a config key.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = DetectFormRequest.Builder.class)
public final class DetectFormRequest {
    private final DetectFormRequestFile file;

    private final Optional<EditSchemaGenerationConfig> config;

    private final Map<String, Object> additionalProperties;

    /**
     * Stores the map reference it receives from the builder.
     */
    private DetectFormRequest(
            DetectFormRequestFile file,
            Optional<EditSchemaGenerationConfig> config,
            Map<String, Object> additionalProperties) {
        this.file = file;
        this.config = config;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("file")
    public DetectFormRequestFile getFile() {
        return file;
    }

    /**
     * @return Configuration to use for this file.
     */
    @JsonProperty("config")
    public Optional<EditSchemaGenerationConfig> getConfig() {
        return config;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof DetectFormRequest && equalTo((DetectFormRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Extra properties take no part in equality or hashing, so two requests that differ only in
     * unknown fields compare equal and hash alike.
     */
    private boolean equalTo(DetectFormRequest other) {
        return file.equals(other.file) && config.equals(other.config);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.file, this.config);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the builder typed as FileStage, so file (or from) is the only call available until
     * the file is supplied.
     */
    public static FileStage builder() {
        return new Builder();
    }

    /**
     * Unknown JSON keys do not fail deserialization; the any-setter field collects them into
     * additionalProperties.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements FileStage, _FinalStage {
        private DetectFormRequestFile file;

        private Optional<EditSchemaGenerationConfig> config = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties;

        private Builder() {
            this.additionalProperties = new HashMap<>();
        }

        /**
         * Copies only file and config from the other request; its additional properties are not
         * carried over.
         */
        @java.lang.Override
        public Builder from(DetectFormRequest other) {
            file(other.getFile());
            config(other.getConfig());
            return this;
        }

        @java.lang.Override
        @JsonSetter("file")
        public _FinalStage file(@NotNull DetectFormRequestFile file) {
            // Throws NullPointerException on null, because file is required and has no default.
            this.file = Objects.requireNonNull(file, "file must not be null");
            return this;
        }

        @java.lang.Override
        public _FinalStage config(EditSchemaGenerationConfig config) {
            // Passing null leaves config empty, so the field is omitted on serialization.
            this.config = Optional.ofNullable(config);
            return this;
        }

        /**
         * <p>Configuration to use for this file.</p>
         */
        @java.lang.Override
        @JsonSetter(value = "config", nulls = Nulls.SKIP)
        public _FinalStage config(Optional<EditSchemaGenerationConfig> config) {
            // With Nulls.SKIP, Jackson ignores a JSON null for config, so the default empty
            // Optional stays in place.
            this.config = config;
            return this;
        }

        @java.lang.Override
        public DetectFormRequest build() {
            // Builds from the current state; config stays empty unless one of the config setters
            // ran.
            return new DetectFormRequest(file, config, additionalProperties);
        }
    }

    /**
     * First stage: set the required file, or copy an existing request.
     */
    public interface FileStage {
        _FinalStage file(@NotNull DetectFormRequestFile file);

        Builder from(DetectFormRequest other);
    }

    /**
     * Stage reached after file: optional config setters that chain back to this stage, plus build.
     */
    public interface _FinalStage {
        DetectFormRequest build();

        /**
         * <p>Configuration to use for this file.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage config(Optional<EditSchemaGenerationConfig> config);

        _FinalStage config(EditSchemaGenerationConfig config);
    }
}
