/*
 * Immutable value holding up to three optional strings: fileName, fileUrl and fileId. Jackson
 * reads it through the nested Builder and writes it through the annotated getters. Deserialization
 * runs from JSON through the Builder setters to build(), and any JSON property with no matching
 * setter is collected in the builder's additionalProperties map. The built object keeps that map
 * and writes its entries back out as top-level properties. The builder imposes no order and
 * requires no field, so build() can be called at once and yields three empty Optionals.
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
 * NON_ABSENT drops null values and empty Optionals when serializing, so an unset fileUrl produces
 * no "fileUrl" key at all rather than a JSON null.
 */
@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = ParseAsyncRequestFile.Builder.class
)
public final class ParseAsyncRequestFile {
    private final Optional<String> fileName;

    private final Optional<String> fileUrl;

    private final Optional<String> fileId;

    private final Map<String, Object> additionalProperties;

    private ParseAsyncRequestFile(Optional<String> fileName, Optional<String> fileUrl, Optional<String> fileId,
            Map<String, Object> additionalProperties) {
        this.fileName = fileName;
        this.fileUrl = fileUrl;
        this.fileId = fileId;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return Original filename for the document
     */
    @JsonProperty("fileName")
    public Optional<String> getFileName() {
        return fileName;
    }

    /**
     * @return URL to download document file
     */
    @JsonProperty("fileUrl")
    public Optional<String> getFileUrl() {
        return fileUrl;
    }

    /**
     * @return ID of an uploaded file
     */
    @JsonProperty("fileId")
    public Optional<String> getFileId() {
        return fileId;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ParseAsyncRequestFile && equalTo((ParseAsyncRequestFile) other);
    }

    /**
     * Each map entry is serialized as a property of the enclosing JSON object, not nested under an
     * "additionalProperties" key.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Only the three named fields take part, and additionalProperties is ignored. Two instances
     * that differ only in extra JSON properties are therefore equal and, through hashCode, hash
     * alike.
     */
    private boolean equalTo(ParseAsyncRequestFile other) {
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

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies the three named fields only; the source's additionalProperties are not carried
         * into this builder.
         */
        public Builder from(ParseAsyncRequestFile other) {
            fileName(other.getFileName());
            fileUrl(other.getFileUrl());
            fileId(other.getFileId());
            return this;
        }

        /**
         * Nulls.SKIP makes Jackson skip this setter for a JSON null, so the field keeps its
         * Optional.empty() default instead of holding a null Optional.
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
         * Wraps with ofNullable, so passing null resets the field to empty rather than failing;
         * the same holds for the fileUrl and fileId overloads below.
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

        @JsonSetter(
                value = "fileId",
                nulls = Nulls.SKIP
        )
        public Builder fileId(Optional<String> fileId) {
            this.fileId = fileId;
            return this;
        }

        public Builder fileId(String fileId) {
            this.fileId = Optional.ofNullable(fileId);
            return this;
        }

        /**
         * The built object receives this builder's own map instance, not a copy.
         */
        public ParseAsyncRequestFile build() {
            return new ParseAsyncRequestFile(fileName, fileUrl, fileId, additionalProperties);
        }
    }
}
