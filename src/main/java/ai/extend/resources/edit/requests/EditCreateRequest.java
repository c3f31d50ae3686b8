package ai.extend.resources.edit.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.resources.edit.types.EditCreateRequestConfig;
import ai.extend.resources.edit.types.EditCreateRequestFile;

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
 * With NON_ABSENT, an empty config is omitted from the serialized body rather than written as
 * null.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = EditCreateRequest.Builder.class
)
public final class EditCreateRequest {
    /**
     * Required field. The staged builder only exposes build() after file(), and file() refuses
     * null.
     */
    private final EditCreateRequestFile file;

    private final Optional<EditCreateRequestConfig> config;

    /**
     * Unknown JSON keys land here. They are serialized back unchanged but ignored by equals and
     * hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private EditCreateRequest(
            EditCreateRequestFile file,
            Optional<EditCreateRequestConfig> config,
            Map<String, Object> additionalProperties) {
        this.file = file;
        this.config = config;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return The file to fill. Supports base64 data URLs (e.g., <code>data:application/pdf;base64,...</code>), remote URLs, or file IDs (e.g., <code>file_123</code>).
     */
    @JsonProperty("file")
    public EditCreateRequestFile getFile() {
        return file;
    }

    /**
     * @return Optional configuration inferred from the document
     */
    @JsonProperty("config")
    public Optional<EditCreateRequestConfig> getConfig() {
        return config;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof EditCreateRequest && equalTo((EditCreateRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Extra keys are not compared, so requests differing only in additionalProperties are equal.
     */
    private boolean equalTo(EditCreateRequest other) {
        return file.equals(other.file) && config.equals(other.config);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.file, this.config);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * The FileStage return type makes file() the mandatory first step before build() is reachable.
     */
    public static FileStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements FileStage, _FinalStage {
        private EditCreateRequestFile file;

        private Optional<EditCreateRequestConfig> config = Optional.empty();

        /**
         * The request receives this exact map at build(); it is not copied.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        @java.lang.Override
        public Builder from(EditCreateRequest other) {
            // Only file and config are copied; additionalProperties from the source request are
            // dropped.
            file(other.getFile());
            config(other.getConfig());
            return this;
        }

        /**
         * <p>The file to fill. Supports base64 data URLs (e.g., <code>data:application/pdf;base64,...</code>), remote URLs, or file IDs (e.g., <code>file_123</code>).</p>
         * <p>The file to fill. Supports base64 data URLs (e.g., <code>data:application/pdf;base64,...</code>), remote URLs, or file IDs (e.g., <code>file_123</code>).</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("file")
        public _FinalStage file(@NotNull EditCreateRequestFile file) {
            // Rejects null at the call site with the message "file must not be null".
            this.file = Objects.requireNonNull(file, "file must not be null");
            return this;
        }

        /**
         * <p>Optional configuration inferred from the document</p>
         */
        @java.lang.Override
        public _FinalStage config(EditCreateRequestConfig config) {
            // A null argument becomes Optional.empty(), undoing any earlier config.
            this.config = Optional.ofNullable(config);
            return this;
        }

        /**
         * <p>Optional configuration inferred from the document</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "config",
                nulls = Nulls.SKIP
        )
        public _FinalStage config(Optional<EditCreateRequestConfig> config) {
            // JSON null is skipped by Nulls.SKIP, keeping the Optional.empty() default. Callers
            // should pass Optional.empty() rather than null.
            this.config = config;
            return this;
        }

        @java.lang.Override
        public EditCreateRequest build() {
            // Performs no checks beyond those done in the stage setters.
            return new EditCreateRequest(file, config, additionalProperties);
        }
    }

    public interface FileStage {
        /**
         * <p>The file to fill. Supports base64 data URLs (e.g., <code>data:application/pdf;base64,...</code>), remote URLs, or file IDs (e.g., <code>file_123</code>).</p>
         * <p>The file to fill. Supports base64 data URLs (e.g., <code>data:application/pdf;base64,...</code>), remote URLs, or file IDs (e.g., <code>file_123</code>).</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage file(@NotNull EditCreateRequestFile file);

        Builder from(EditCreateRequest other);
    }

    public interface _FinalStage {
        EditCreateRequest build();

        /**
         * <p>Optional configuration inferred from the document</p>
         */
        _FinalStage config(Optional<EditCreateRequestConfig> config);

        /**
         * <p>Optional configuration inferred from the document</p>
         */
        _FinalStage config(EditCreateRequestConfig config);
    }
}
