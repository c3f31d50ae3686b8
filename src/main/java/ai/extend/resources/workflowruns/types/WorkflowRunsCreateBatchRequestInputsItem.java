/*
 * Holds one input of a batch workflow-run request: a required file, optional metadata and secrets
 * maps, and any extra JSON properties. Callers create it through a staged builder that demands the
 * file first. Jackson deserializes it through the same Builder, whose annotated setters feed
 * build(). Serialization goes through the getters: empty optionals are left out and
 * additionalProperties is written back at the top level. equals and hashCode look only at file,
 * metadata and secrets.
 */
package ai.extend.resources.workflowruns.types;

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

import org.jetbrains.annotations.NotNull;

/**
 * NON_ABSENT drops metadata or secrets from the JSON output when the Optional is empty, instead of
 * writing null.
 */
@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = WorkflowRunsCreateBatchRequestInputsItem.Builder.class
)
public final class WorkflowRunsCreateBatchRequestInputsItem {
    /**
     * Required; the builder's file setter rejects null, so a built item always carries one of the
     * URL, ID or text file sources.
     */
    private final WorkflowRunsCreateBatchRequestInputsItemFile file;

    private final Optional<Map<String, Object>> metadata;

    private final Optional<Map<String, Object>> secrets;

    /**
     * Extra JSON properties captured by the builder's any-setter; they are left out of equals and
     * hashCode, so two items that differ only here compare equal.
     */
    private final Map<String, Object> additionalProperties;

    /**
     * Stores each argument as given; only Builder.build calls this constructor.
     */
    private WorkflowRunsCreateBatchRequestInputsItem(
            WorkflowRunsCreateBatchRequestInputsItemFile file,
            Optional<Map<String, Object>> metadata,
            Optional<Map<String, Object>> secrets,
            Map<String, Object> additionalProperties) {
        this.file = file;
        this.metadata = metadata;
        this.secrets = secrets;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("file")
    public WorkflowRunsCreateBatchRequestInputsItemFile getFile() {
        return file;
    }

    /**
     * @return Optional metadata to pass through to the workflow run.
     */
    @JsonProperty("metadata")
    public Optional<Map<String, Object>> getMetadata() {
        return metadata;
    }

    /**
     * @return Optional secrets to pass through to the workflow run.
     */
    @JsonProperty("secrets")
    public Optional<Map<String, Object>> getSecrets() {
        return secrets;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WorkflowRunsCreateBatchRequestInputsItem && equalTo((WorkflowRunsCreateBatchRequestInputsItem) other);
    }

    /**
     * Writes each extra property as its own top-level JSON field next to file, metadata and
     * secrets.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(WorkflowRunsCreateBatchRequestInputsItem other) {
        return file.equals(other.file)
                && metadata.equals(other.metadata)
                && secrets.equals(other.secrets);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.file, this.metadata, this.secrets);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the builder typed as FileStage, so build() is only reachable after file(...) or
     * from(...) has been called.
     */
    public static FileStage builder() {
        return new Builder();
    }

    /**
     * ignoreUnknown keeps unrecognized properties from failing deserialization; the any-setter
     * field below receives them.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements FileStage, _FinalStage {
        private WorkflowRunsCreateBatchRequestInputsItemFile file;

        /**
         * Starts empty, so an item built without secrets serializes without the key.
         */
        private Optional<Map<String, Object>> secrets = Optional.empty();

        private Optional<Map<String, Object>> metadata = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        @Override
        public Builder from(WorkflowRunsCreateBatchRequestInputsItem other) {
            file(other.getFile());
            metadata(other.getMetadata());
            secrets(other.getSecrets());
            return this;
        }

        @Override
        @JsonSetter("file")
        public _FinalStage file(@NotNull WorkflowRunsCreateBatchRequestInputsItemFile file) {
            this.file = Objects.requireNonNull(file, "file must not be null");
            return this;
        }

        /**
         * <p>Optional secrets to pass through to the workflow run.</p>
         */
        @Override
        public _FinalStage secrets(Map<String, Object> secrets) {
            this.secrets = Optional.ofNullable(secrets);
            return this;
        }

        @Override
        @JsonSetter(
                value = "secrets",
                nulls = Nulls.SKIP
        )
        public _FinalStage secrets(Optional<Map<String, Object>> secrets) {
            this.secrets = secrets;
            return this;
        }

        /**
         * <p>Optional metadata to pass through to the workflow run.</p>
         */
        @Override
        public _FinalStage metadata(Map<String, Object> metadata) {
            this.metadata = Optional.ofNullable(metadata);
            return this;
        }

        @Override
        @JsonSetter(
                value = "metadata",
                nulls = Nulls.SKIP
        )
        public _FinalStage metadata(Optional<Map<String, Object>> metadata) {
            this.metadata = metadata;
            return this;
        }

        @Override
        public WorkflowRunsCreateBatchRequestInputsItem build() {
            // Hands the builder's own additionalProperties map to the new instance.
            return new WorkflowRunsCreateBatchRequestInputsItem(file, metadata, secrets, additionalProperties);
        }
    }

    /**
     * First stage: it requires file, or a full copy through from, before the optional setters and
     * build() become available.
     */
    public interface FileStage {
        _FinalStage file(@NotNull WorkflowRunsCreateBatchRequestInputsItemFile file);

        Builder from(WorkflowRunsCreateBatchRequestInputsItem other);
    }

    /**
     * Final stage: the optional setters may be called in any order and more than once, and the
     * last call for each field wins.
     */
    public interface _FinalStage {
        WorkflowRunsCreateBatchRequestInputsItem build();

        _FinalStage metadata(Optional<Map<String, Object>> metadata);

        _FinalStage metadata(Map<String, Object> metadata);

        _FinalStage secrets(Optional<Map<String, Object>> secrets);

        _FinalStage secrets(Map<String, Object> secrets);
    }
}
