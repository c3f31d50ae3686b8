/*
 * Immutable JSON model describing one file given as workflow input: a name, a URL, the ID of an
 * uploaded file, and an optional list of per-processor outputs. Every field is optional, so
 * builder() returns a plain Builder with no required stages. build() may be called at once and
 * yields an instance with all four fields empty. Each field has two setters, one taking the raw
 * value for Java callers and one taking an Optional for Jackson. Keys that match neither land in
 * additionalProperties, which equals and hashCode ignore.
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
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

/**
 * With NON_ABSENT, an instance built with only fileId serializes to an object holding just that
 * key plus any additional properties.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = WorkflowRunFileInput.Builder.class
)
public final class WorkflowRunFileInput {
    private final Optional<String> fileName;

    private final Optional<String> fileUrl;

    private final Optional<String> fileId;

    /**
     * List equality goes element by element and depends on order, so the same outputs in a
     * different order make two inputs unequal.
     */
    private final Optional<List<WorkflowRunFileInputOutputsItem>> outputs;

    private final Map<String, Object> additionalProperties;

    private WorkflowRunFileInput(
            Optional<String> fileName,
            Optional<String> fileUrl,
            Optional<String> fileId,
            Optional<List<WorkflowRunFileInputOutputsItem>> outputs,
            Map<String, Object> additionalProperties
    ) {
        this.fileName = fileName;
        this.fileUrl = fileUrl;
        this.fileId = fileId;
        this.outputs = outputs;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return The name of the file.
     */
    @JsonProperty("fileName")
    public Optional<String> getFileName() {
        return fileName;
    }

    /**
     * @return The URL of the file to use as input data for the workflow.
     */
    @JsonProperty("fileUrl")
    public Optional<String> getFileUrl() {
        return fileUrl;
    }

    /**
     * @return The ID of a previously uploaded file.
     */
    @JsonProperty("fileId")
    public Optional<String> getFileId() {
        return fileId;
    }

    /**
     * @return An optional list of processors to run on this file.
     */
    @JsonProperty("outputs")
    public Optional<List<WorkflowRunFileInputOutputsItem>> getOutputs() {
        return outputs;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WorkflowRunFileInput && equalTo((WorkflowRunFileInput) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(WorkflowRunFileInput other) {
        return fileName.equals(other.fileName) && fileUrl.equals(other.fileUrl) && fileId.equals(other.fileId) && outputs.equals(other.outputs);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.fileName, this.fileUrl, this.fileId, this.outputs);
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

        private Optional<List<WorkflowRunFileInputOutputsItem>> outputs = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies the four Optionals as they are, and the source's additionalProperties is not
         * carried over.
         */
        public Builder from(WorkflowRunFileInput other) {
            fileName(other.getFileName());
            fileUrl(other.getFileUrl());
            fileId(other.getFileId());
            outputs(other.getOutputs());
            return this;
        }

        /**
         * Jackson's entry point for fileName. Nulls.SKIP means a JSON null never reaches this
         * method, so the field stays Optional.empty().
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
         * Wraps the value with ofNullable, so fileName(null) leaves the field empty and the key
         * absent from serialized output.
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
         * Follows the same pattern as the other Optional setters: a JSON null for outputs is
         * skipped and the field stays Optional.empty().
         */
        @JsonSetter(
                value = "outputs",
                nulls = Nulls.SKIP
        )
        public Builder outputs(Optional<List<WorkflowRunFileInputOutputsItem>> outputs) {
            this.outputs = outputs;
            return this;
        }

        /**
         * Stores the caller's list reference inside the Optional without copying it.
         */
        public Builder outputs(List<WorkflowRunFileInputOutputsItem> outputs) {
            this.outputs = Optional.ofNullable(outputs);
            return this;
        }

        /**
         * Needs no prior calls: each unset field is Optional.empty(), and the builder's own map
         * becomes additionalProperties.
         */
        public WorkflowRunFileInput build() {
            return new WorkflowRunFileInput(fileName, fileUrl, fileId, outputs, additionalProperties);
        }
    }
}
