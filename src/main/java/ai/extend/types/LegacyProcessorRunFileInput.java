/*
 * Immutable record of up to three optional values, file name, URL and ID, for a processor run's
 * file input, read from and written to JSON by Jackson through its Builder. All three start empty,
 * unlike LegacyProcessorRun's required stages, so an instance with nothing set is valid; unknown
 * JSON properties are kept in additionalProperties but left out of equals and hashCode.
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
 * Empty Optionals are omitted on output, so an input that has only fileId serializes with just
 * that key.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = LegacyProcessorRunFileInput.Builder.class)
public final class LegacyProcessorRunFileInput {
    private final Optional<String> fileName;

    private final Optional<String> fileUrl;

    private final Optional<String> fileId;

    /**
     * Filled by the builder's any-setter from unrecognised JSON keys and written back out by the
     * any-getter below.
     */
    private final Map<String, Object> additionalProperties;

    private LegacyProcessorRunFileInput(
            Optional<String> fileName,
            Optional<String> fileUrl,
            Optional<String> fileId,
            Map<String, Object> additionalProperties) {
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

    @JsonProperty("fileId")
    public Optional<String> getFileId() {
        return fileId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof LegacyProcessorRunFileInput && equalTo((LegacyProcessorRunFileInput) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Only the three named fields take part; two inputs that differ only in extra properties are
     * equal, and hashCode below uses the same three fields.
     */
    private boolean equalTo(LegacyProcessorRunFileInput other) {
        return fileName.equals(other.fileName) && fileUrl.equals(other.fileUrl) && fileId.equals(other.fileId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.fileName, this.fileUrl, this.fileId);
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
        private Optional<String> fileName = Optional.empty();

        private Optional<String> fileUrl = Optional.empty();

        private Optional<String> fileId = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies the three named fields but not additionalProperties.
         */
        public Builder from(LegacyProcessorRunFileInput other) {
            fileName(other.getFileName());
            fileUrl(other.getFileUrl());
            fileId(other.getFileId());
            return this;
        }

        /**
         * Nulls.SKIP keeps the current value, Optional.empty() by default, when the JSON holds
         * null; fileUrl and fileId work the same way.
         */
        @JsonSetter(value = "fileName", nulls = Nulls.SKIP)
        public Builder fileName(Optional<String> fileName) {
            this.fileName = fileName;
            return this;
        }

        /**
         * Wraps the argument, so fileName(null) resets to Optional.empty().
         */
        public Builder fileName(String fileName) {
            this.fileName = Optional.ofNullable(fileName);
            return this;
        }

        @JsonSetter(value = "fileUrl", nulls = Nulls.SKIP)
        public Builder fileUrl(Optional<String> fileUrl) {
            this.fileUrl = fileUrl;
            return this;
        }

        public Builder fileUrl(String fileUrl) {
            this.fileUrl = Optional.ofNullable(fileUrl);
            return this;
        }

        @JsonSetter(value = "fileId", nulls = Nulls.SKIP)
        public Builder fileId(Optional<String> fileId) {
            this.fileId = fileId;
            return this;
        }

        public Builder fileId(String fileId) {
            this.fileId = Optional.ofNullable(fileId);
            return this;
        }

        /**
         * No validation: any mix of present and empty values, including all empty, is accepted.
         */
        public LegacyProcessorRunFileInput build() {
            return new LegacyProcessorRunFileInput(fileName, fileUrl, fileId, additionalProperties);
        }
    }
}
