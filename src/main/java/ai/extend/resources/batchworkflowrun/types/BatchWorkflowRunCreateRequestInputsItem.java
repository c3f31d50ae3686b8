/*
 * One input entry of a batch workflow run request, carrying an optional file, optional raw text,
 * optional metadata and secrets maps, and any extra JSON keys. Because every field is optional,
 * builder() returns a single flat Builder on which build can be called at any point, and nothing
 * here requires either file or rawText. Each field has two setters: an Optional overload that
 * Jackson uses, skipping JSON nulls, and a plain overload that wraps its value, turning null into
 * empty.
 */
package ai.extend.resources.batchworkflowrun.types;

import ai.extend.core.ObjectMappers;
import ai.extend.types.BatchWorkflowRunFileInput;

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

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = BatchWorkflowRunCreateRequestInputsItem.Builder.class
)
public final class BatchWorkflowRunCreateRequestInputsItem {
    private final Optional<BatchWorkflowRunFileInput> file;

    private final Optional<String> rawText;

    /**
     * Free-form key to value maps, stored as the map instance given rather than a copy.
     */
    private final Optional<Map<String, Object>> metadata;

    private final Optional<Map<String, Object>> secrets;

    /**
     * Unmatched JSON keys, collected by the builder's any-setter and written back at top level;
     * ignored by equals and hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private BatchWorkflowRunCreateRequestInputsItem(
            Optional<BatchWorkflowRunFileInput> file,
            Optional<String> rawText,
            Optional<Map<String, Object>> metadata,
            Optional<Map<String, Object>> secrets,
            Map<String, Object> additionalProperties) {
        this.file = file;
        this.rawText = rawText;
        this.metadata = metadata;
        this.secrets = secrets;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("file")
    public Optional<BatchWorkflowRunFileInput> getFile() {
        return file;
    }

    @JsonProperty("rawText")
    public Optional<String> getRawText() {
        return rawText;
    }

    @JsonProperty("metadata")
    public Optional<Map<String, Object>> getMetadata() {
        return metadata;
    }

    @JsonProperty("secrets")
    public Optional<Map<String, Object>> getSecrets() {
        return secrets;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof BatchWorkflowRunCreateRequestInputsItem
                && equalTo((BatchWorkflowRunCreateRequestInputsItem) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * All four optional fields must match, and an empty Optional equals only another empty one.
     */
    private boolean equalTo(BatchWorkflowRunCreateRequestInputsItem other) {
        return file.equals(other.file)
                && rawText.equals(other.rawText)
                && metadata.equals(other.metadata)
                && secrets.equals(other.secrets);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.file, this.rawText, this.metadata, this.secrets);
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
        /**
         * All fields start empty, so a builder used with no setters yields an item that serializes
         * as an empty JSON object, apart from any extra keys.
         */
        private Optional<BatchWorkflowRunFileInput> file = Optional.empty();

        private Optional<String> rawText = Optional.empty();

        private Optional<Map<String, Object>> metadata = Optional.empty();

        private Optional<Map<String, Object>> secrets = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        private Builder() {
        }

        /**
         * Copies the four declared fields but not extra properties; the copied values replace
         * whatever the builder held before.
         */
        public Builder from(BatchWorkflowRunCreateRequestInputsItem other) {
            file(other.getFile());
            rawText(other.getRawText());
            metadata(other.getMetadata());
            secrets(other.getSecrets());
            return this;
        }

        /**
         * Nulls.SKIP keeps the current value when the JSON has an explicit null for file, so a
         * null file key and a missing one both end up empty.
         */
        @JsonSetter(
                value = "file",
                nulls = Nulls.SKIP
        )
        public Builder file(Optional<BatchWorkflowRunFileInput> file) {
            this.file = file;
            return this;
        }

        /**
         * Wraps with ofNullable, so file(null) clears a previously set file back to empty rather
         * than storing null.
         */
        public Builder file(BatchWorkflowRunFileInput file) {
            this.file = Optional.ofNullable(file);
            return this;
        }

        @JsonSetter(
                value = "rawText",
                nulls = Nulls.SKIP
        )
        public Builder rawText(Optional<String> rawText) {
            this.rawText = rawText;
            return this;
        }

        public Builder rawText(String rawText) {
            this.rawText = Optional.ofNullable(rawText);
            return this;
        }

        @JsonSetter(
                value = "metadata",
                nulls = Nulls.SKIP
        )
        public Builder metadata(Optional<Map<String, Object>> metadata) {
            this.metadata = metadata;
            return this;
        }

        /**
         * The map itself is stored, not a copy, so later changes the caller makes to it show up in
         * the built item.
         */
        public Builder metadata(Map<String, Object> metadata) {
            this.metadata = Optional.ofNullable(metadata);
            return this;
        }

        @JsonSetter(
                value = "secrets",
                nulls = Nulls.SKIP
        )
        public Builder secrets(Optional<Map<String, Object>> secrets) {
            this.secrets = secrets;
            return this;
        }

        public Builder secrets(Map<String, Object> secrets) {
            this.secrets = Optional.ofNullable(secrets);
            return this;
        }

        /**
         * Hands the builder's extra-properties map to the new item, so items built one after
         * another from one builder share that map.
         */
        public BatchWorkflowRunCreateRequestInputsItem build() {
            return new BatchWorkflowRunCreateRequestInputsItem(
                    file, rawText, metadata, secrets, additionalProperties);
        }
    }
}
