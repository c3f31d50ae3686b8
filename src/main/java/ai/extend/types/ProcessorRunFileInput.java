/*
 * Jackson-bound value naming a file to feed into a run by up to three optional strings: a name, a
 * URL and an ID. Its builder is not staged, no value is required, and build never rejects input,
 * so an instance with all three empty is possible. Unknown JSON keys are kept in
 * additionalProperties and written back out, but equals and hashCode ignore them.
 */
package ai.extend.types;

import ai.extend.core.ObjectMappers;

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
 * Empty Optionals are omitted when serializing, so an input built with only fileId produces a JSON
 * object holding just that key plus any extra properties.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = ProcessorRunFileInput.Builder.class
)
public final class ProcessorRunFileInput {
    private final Optional<String> fileName;

    private final Optional<String> fileUrl;

    private final Optional<String> fileId;

    private final Map<String, Object> additionalProperties;

    private ProcessorRunFileInput(Optional<String> fileName, Optional<String> fileUrl, Optional<String> fileId, Map<String, Object> additionalProperties) {
        this.fileName = fileName;
        this.fileUrl = fileUrl;
        this.fileId = fileId;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("fileName")
    public Optional<String> getFileName() {
        return fileName;
    }

    @JsonProperty("fileUrl")
    public Optional<String> getFileUrl() {
        return fileUrl;
    }

    /**
     * <p>ID of the file.</p>
     */
    @JsonProperty("fileId")
    public Optional<String> getFileId() {
        return fileId;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ProcessorRunFileInput && equalTo((ProcessorRunFileInput) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares only the three Optionals, so inputs differing only in unknown JSON keys are equal;
     * hashCode below uses the same three values.
     */
    private boolean equalTo(ProcessorRunFileInput other) {
        return fileName.equals(other.fileName) && fileUrl.equals(other.fileUrl) && fileId.equals(other.fileId);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.fileName, this.fileUrl, this.fileId);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder {
        private Optional<String> fileName = Optional.empty();

        private Optional<String> fileUrl = Optional.empty();

        private Optional<String> fileId = Optional.empty();

        /**
         * Jackson stores each unmatched key here; from() does not copy this map.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies the three Optionals as they are; additionalProperties is not carried over.
         */
        public Builder from(ProcessorRunFileInput other) {
            fileName(other.getFileName());
            fileUrl(other.getFileUrl());
            fileId(other.getFileId());
            return this;
        }

        /**
         * Nulls.SKIP means a JSON null for "fileName" keeps the current value, which is empty
         * unless it was set before.
         */
        @JsonSetter(
                value = "fileName",
                nulls = Nulls.SKIP
        )
        public Builder fileName(Optional<String> fileName) {
            this.fileName = fileName;
            return this;
        }

        /**
         * Optional.ofNullable maps a null argument to Optional.empty().
         */
        public Builder fileName(String fileName) {
            this.fileName = Optional.ofNullable(fileName);
            return this;
        }

        @JsonSetter(
                value = "fileUrl",
                nulls = Nulls.SKIP
        )
        public Builder fileUrl(Optional<String> fileUrl) {
            this.fileUrl = fileUrl;
            return this;
        }

        public Builder fileUrl(String fileUrl) {
            this.fileUrl = Optional.ofNullable(fileUrl);
            return this;
        }

        /**
         * <p>ID of the file.</p>
         */
        @JsonSetter(
                value = "fileId",
                nulls = Nulls.SKIP
        )
        public Builder fileId(Optional<String> fileId) {
            this.fileId = fileId;
            return this;
        }

        /**
         * <p>ID of the file.</p>
         */
        public Builder fileId(String fileId) {
            this.fileId = Optional.ofNullable(fileId);
            return this;
        }

        /**
         * Passes the builder's additionalProperties map without copying, so it is shared with the
         * built instance.
         */
        public ProcessorRunFileInput build() {
            return new ProcessorRunFileInput(fileName, fileUrl, fileId, additionalProperties);
        }
    }
}
