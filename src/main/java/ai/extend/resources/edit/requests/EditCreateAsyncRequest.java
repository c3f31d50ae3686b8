package ai.extend.resources.edit.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.resources.edit.types.EditCreateAsyncRequestConfig;
import ai.extend.resources.edit.types.EditCreateAsyncRequestFile;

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
 * NON_ABSENT leaves config out of the JSON when it is Optional.empty(), so the key is omitted
 * instead of being sent as null.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = EditCreateAsyncRequest.Builder.class
)
public final class EditCreateAsyncRequest {
    /**
     * Required. Through the staged builder, build() can only be reached after file(), which
     * rejects null.
     */
    private final EditCreateAsyncRequestFile file;

    private final Optional<EditCreateAsyncRequestConfig> config;

    /**
     * Holds JSON keys that have no matching property. They are written back out by the any-getter,
     * but they do not count in equals or hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private EditCreateAsyncRequest(
            EditCreateAsyncRequestFile file,
            Optional<EditCreateAsyncRequestConfig> config,
            Map<String, Object> additionalProperties) {
        this.file = file;
        this.config = config;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return The file to fill. Supports base64 data URLs (e.g., <code>data:application/pdf;base64,...</code>), remote URLs, or file IDs (e.g., <code>file_123</code>).
     */
    @JsonProperty("file")
    public EditCreateAsyncRequestFile getFile() {
        return file;
    }

    /**
     * @return Optional configuration inferred from the document
     */
    @JsonProperty("config")
    public Optional<EditCreateAsyncRequestConfig> getConfig() {
        return config;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof EditCreateAsyncRequest && equalTo((EditCreateAsyncRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * additionalProperties is excluded, so two requests that differ only in extra keys compare
     * equal and hash alike.
     */
    private boolean equalTo(EditCreateAsyncRequest other) {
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
     * Returns FileStage rather than Builder, so the compiler forces file() to be called before
     * build() or config() becomes available.
     */
    public static FileStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements FileStage, _FinalStage {
        private EditCreateAsyncRequestFile file;

        private Optional<EditCreateAsyncRequestConfig> config = Optional.empty();

        /**
         * Collects unknown keys during deserialization. build() hands this same map to the request
         * without copying it.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        @java.lang.Override
        public Builder from(EditCreateAsyncRequest other) {
            // Copies only file and config. The other request's additional properties are not
            // carried over.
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
        public _FinalStage file(@NotNull EditCreateAsyncRequestFile file) {
            // A null file fails here with a NullPointerException, not later at build().
            this.file = Objects.requireNonNull(file, "file must not be null");
            return this;
        }

        /**
         * <p>Optional configuration inferred from the document</p>
         */
        @java.lang.Override
        public _FinalStage config(EditCreateAsyncRequestConfig config) {
            // Passing null stores Optional.empty(), which clears any config set earlier.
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
        public _FinalStage config(Optional<EditCreateAsyncRequestConfig> config) {
            // Nulls.SKIP leaves config at Optional.empty() when the JSON holds null. Java callers
            // should pass Optional.empty(), not null, to clear it.
            this.config = config;
            return this;
        }

        @java.lang.Override
        public EditCreateAsyncRequest build() {
            // No further validation happens here; file was already checked in file().
            return new EditCreateAsyncRequest(file, config, additionalProperties);
        }
    }

    public interface FileStage {
        /**
         * <p>The file to fill. Supports base64 data URLs (e.g., <code>data:application/pdf;base64,...</code>), remote URLs, or file IDs (e.g., <code>file_123</code>).</p>
         * <p>The file to fill. Supports base64 data URLs (e.g., <code>data:application/pdf;base64,...</code>), remote URLs, or file IDs (e.g., <code>file_123</code>).</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage file(@NotNull EditCreateAsyncRequestFile file);

        Builder from(EditCreateAsyncRequest other);
    }

    public interface _FinalStage {
        EditCreateAsyncRequest build();

        /**
         * <p>Optional configuration inferred from the document</p>
         */
        _FinalStage config(Optional<EditCreateAsyncRequestConfig> config);

        /**
         * <p>Optional configuration inferred from the document</p>
         */
        _FinalStage config(EditCreateAsyncRequestConfig config);
    }
}
