/*
 * Immutable request body for starting a form detection run, holding a required file, an optional
 * config and any extra JSON fields. Callers start from builder(), which returns the FileStage
 * view: it offers only file(...) or from(...), and only the _FinalStage returned after that
 * exposes config and build. Through this public chain, a request cannot be built without a file.
 * Jackson writes the object through the getters and the any-getter, and reads it back through the
 * same Builder, where keys without a matching setter are collected into additionalProperties.
 * Equality and hashing look only at file and config.
 */
package ai.extend.resources.formdetectionruns.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.resources.formdetectionruns.types.FormDetectionRunsCreateRequestFile;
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
 * NON_ABSENT drops null values and empty Optionals from the output, so a request with no config
 * sends no "config" key at all rather than "config": null.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = FormDetectionRunsCreateRequest.Builder.class)
public final class FormDetectionRunsCreateRequest {
    private final FormDetectionRunsCreateRequestFile file;

    private final Optional<EditSchemaGenerationConfig> config;

    private final Map<String, Object> additionalProperties;

    private FormDetectionRunsCreateRequest(
            FormDetectionRunsCreateRequestFile file,
            Optional<EditSchemaGenerationConfig> config,
            Map<String, Object> additionalProperties) {
        this.file = file;
        this.config = config;
        // This is the builder's own map, passed in by build() without a copy.
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return The file to detect form fields from.
     */
    @JsonProperty("file")
    public FormDetectionRunsCreateRequestFile getFile() {
        return file;
    }

    @JsonProperty("config")
    public Optional<EditSchemaGenerationConfig> getConfig() {
        return config;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof FormDetectionRunsCreateRequest && equalTo((FormDetectionRunsCreateRequest) other);
    }

    /**
     * On serialization, each entry here is written as a top-level key beside "file" and "config".
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(FormDetectionRunsCreateRequest other) {
        // additionalProperties is left out, so two requests that differ only in extra keys compare
        // equal; hashCode below uses the same two fields to stay consistent.
        return file.equals(other.file) && config.equals(other.config);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.file, this.config);
    }

    @Override
    public String toString() {
        // The text is the JSON form produced by the shared mapper, not a field-by-field listing.
        return ObjectMappers.stringify(this);
    }

    /**
     * The FileStage return type is what forces file(...) or from(...) to be called before config
     * or build become reachable.
     */
    public static FileStage builder() {
        return new Builder();
    }

    /**
     * ignoreUnknown together with the any-setter below means unknown keys are kept in the map
     * instead of failing deserialization.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements FileStage, _FinalStage {
        private FormDetectionRunsCreateRequestFile file;

        /**
         * Defaults to empty rather than null, so building without calling config yields
         * Optional.empty().
         */
        private Optional<EditSchemaGenerationConfig> config = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @Override
        public Builder from(FormDetectionRunsCreateRequest other) {
            // Copies only file and config; the other request's additional properties are not
            // carried over.
            file(other.getFile());
            config(other.getConfig());
            return this;
        }

        /**
         * <p>The file to detect form fields from.</p>
         * @return Reference to builder.
         * @param file The file to detect form fields from.
         */
        @Override
        @JsonSetter("file")
        public _FinalStage file(@NotNull FormDetectionRunsCreateRequestFile file) {
            // A null file fails here with a NullPointerException carrying this message, not later
            // at build time.
            this.file = Objects.requireNonNull(file, "file must not be null");
            return this;
        }

        @Override
        public _FinalStage config(EditSchemaGenerationConfig config) {
            // Passing null clears the config to Optional.empty() instead of storing null.
            this.config = Optional.ofNullable(config);
            return this;
        }

        /**
         * Nulls.SKIP makes a JSON null for "config" leave this field as it was (empty by default)
         * instead of calling this setter with null.
         */
        @Override
        @JsonSetter(value = "config", nulls = Nulls.SKIP)
        public _FinalStage config(Optional<EditSchemaGenerationConfig> config) {
            this.config = config;
            return this;
        }

        @Override
        public FormDetectionRunsCreateRequest build() {
            // The builder is the only route to the private constructor.
            return new FormDetectionRunsCreateRequest(file, config, additionalProperties);
        }
    }

    public interface FileStage {
        /**
         * <p>The file to detect form fields from.</p>
         * @return Reference to builder.
         * @param file The file to detect form fields from.
         */
        _FinalStage file(@NotNull FormDetectionRunsCreateRequestFile file);

        Builder from(FormDetectionRunsCreateRequest other);
    }

    public interface _FinalStage {
        FormDetectionRunsCreateRequest build();

        _FinalStage config(Optional<EditSchemaGenerationConfig> config);

        _FinalStage config(EditSchemaGenerationConfig config);
    }
}
