/*
 * Holds the immutable request body for starting a workflow run, which Jackson writes to JSON and
 * reads back through the nested Builder. Callers reach the builder through builder(), typed as
 * WorkflowIdStage, so workflowId must be set before the optional setters and build() become
 * reachable. Every optional field starts as Optional.empty() in the builder and is left out of the
 * JSON while empty. JSON keys with no named field land in additionalProperties through the
 * builder's any-setter; they are written back out but play no part in equals or hashCode.
 */
package ai.extend.resources.workflowrun.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.types.WorkflowRunFileInput;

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

import org.jetbrains.annotations.NotNull;

/**
 * NON_ABSENT drops getters that return null or an empty Optional, so an unset version or priority
 * is omitted from the JSON instead of being written as null.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = WorkflowRunCreateRequest.Builder.class)
public final class WorkflowRunCreateRequest {
    private final String workflowId;

    private final Optional<List<WorkflowRunFileInput>> files;

    private final Optional<List<String>> rawTexts;

    private final Optional<String> version;

    private final Optional<Integer> priority;

    private final Optional<Map<String, Object>> metadata;

    /**
     * Catch-all for keys that match no named property; build() hands over the builder's own map
     * instance without copying it.
     */
    private final Map<String, Object> additionalProperties;

    private WorkflowRunCreateRequest(
            String workflowId,
            Optional<List<WorkflowRunFileInput>> files,
            Optional<List<String>> rawTexts,
            Optional<String> version,
            Optional<Integer> priority,
            Optional<Map<String, Object>> metadata,
            Map<String, Object> additionalProperties) {
        this.workflowId = workflowId;
        this.files = files;
        this.rawTexts = rawTexts;
        this.version = version;
        this.priority = priority;
        this.metadata = metadata;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("workflowId")
    public String getWorkflowId() {
        return workflowId;
    }

    @JsonProperty("files")
    public Optional<List<WorkflowRunFileInput>> getFiles() {
        return files;
    }

    @JsonProperty("rawTexts")
    public Optional<List<String>> getRawTexts() {
        return rawTexts;
    }

    @JsonProperty("version")
    public Optional<String> getVersion() {
        return version;
    }

    @JsonProperty("priority")
    public Optional<Integer> getPriority() {
        return priority;
    }

    @JsonProperty("metadata")
    public Optional<Map<String, Object>> getMetadata() {
        return metadata;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // A null argument fails the instanceof test, so equals(null) returns false without
        // reaching equalTo.
        return other instanceof WorkflowRunCreateRequest && equalTo((WorkflowRunCreateRequest) other);
    }

    /**
     * Jackson writes each entry here as a top-level key next to the named properties.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares the six named fields with Optional.equals, so Optional.empty() and Optional.of(an
     * empty list) count as different; additionalProperties is not compared.
     */
    private boolean equalTo(WorkflowRunCreateRequest other) {
        return workflowId.equals(other.workflowId)
                && files.equals(other.files)
                && rawTexts.equals(other.rawTexts)
                && version.equals(other.version)
                && priority.equals(other.priority)
                && metadata.equals(other.metadata);
    }

    @java.lang.Override
    public int hashCode() {
        // Hashes exactly the fields equalTo compares, so equal requests always produce equal hash
        // codes.
        return Objects.hash(workflowId, files, rawTexts, version, priority, metadata);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * The concrete Builder is returned as WorkflowIdStage, so a chain must start with workflowId
     * or from, e.g. builder().workflowId("w").priority(2).build().
     */
    public static WorkflowIdStage builder() {
        return new Builder();
    }

    public interface WorkflowIdStage {
        _FinalStage workflowId(@NotNull String workflowId);

        /**
         * Returns the full Builder rather than a stage, because the copied request already carries
         * a workflowId.
         */
        Builder from(WorkflowRunCreateRequest other);
    }

    /**
     * Each optional field has two overloads: the Optional one stores the value as given, and the
     * plain one wraps it with Optional.ofNullable, so passing null clears the field.
     */
    public interface _FinalStage {
        WorkflowRunCreateRequest build();

        _FinalStage files(Optional<List<WorkflowRunFileInput>> files);

        _FinalStage files(List<WorkflowRunFileInput> files);

        _FinalStage rawTexts(Optional<List<String>> rawTexts);

        _FinalStage rawTexts(List<String> rawTexts);

        _FinalStage version(Optional<String> version);

        _FinalStage version(String version);

        _FinalStage priority(Optional<Integer> priority);

        _FinalStage priority(Integer priority);

        _FinalStage metadata(Optional<Map<String, Object>> metadata);

        _FinalStage metadata(Map<String, Object> metadata);
    }

    /**
     * ignoreUnknown keeps unmatched keys from failing deserialization, and the any-setter below
     * still collects them into the map.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements WorkflowIdStage, _FinalStage {
        private String workflowId;

        /**
         * The empty defaults let build() succeed when only workflowId has been set.
         */
        private Optional<Map<String, Object>> metadata = Optional.empty();

        private Optional<Integer> priority = Optional.empty();

        private Optional<String> version = Optional.empty();

        private Optional<List<String>> rawTexts = Optional.empty();

        private Optional<List<WorkflowRunFileInput>> files = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @java.lang.Override
        public Builder from(WorkflowRunCreateRequest other) {
            // Copies through the setters, so the non-null check on workflowId runs again;
            // additionalProperties from the source are not copied.
            workflowId(other.getWorkflowId());
            files(other.getFiles());
            rawTexts(other.getRawTexts());
            version(other.getVersion());
            priority(other.getPriority());
            metadata(other.getMetadata());
            return this;
        }

        @java.lang.Override
        @JsonSetter("workflowId")
        public _FinalStage workflowId(@NotNull String workflowId) {
            // A null id fails here with a NullPointerException that names the field, not later
            // inside equals or hashCode.
            this.workflowId = Objects.requireNonNull(workflowId, "workflowId must not be null");
            return this;
        }

        @java.lang.Override
        public _FinalStage metadata(Map<String, Object> metadata) {
            // Optional.ofNullable turns a null map into Optional.empty(), which drops metadata
            // from the JSON.
            this.metadata = Optional.ofNullable(metadata);
            return this;
        }

        @java.lang.Override
        @JsonSetter(value = "metadata", nulls = Nulls.SKIP)
        public _FinalStage metadata(Optional<Map<String, Object>> metadata) {
            this.metadata = metadata;
            return this;
        }

        @java.lang.Override
        public _FinalStage priority(Integer priority) {
            this.priority = Optional.ofNullable(priority);
            return this;
        }

        @java.lang.Override
        @JsonSetter(value = "priority", nulls = Nulls.SKIP)
        public _FinalStage priority(Optional<Integer> priority) {
            this.priority = priority;
            return this;
        }

        @java.lang.Override
        public _FinalStage version(String version) {
            this.version = Optional.ofNullable(version);
            return this;
        }

        @java.lang.Override
        @JsonSetter(value = "version", nulls = Nulls.SKIP)
        public _FinalStage version(Optional<String> version) {
            this.version = version;
            return this;
        }

        @java.lang.Override
        public _FinalStage rawTexts(List<String> rawTexts) {
            this.rawTexts = Optional.ofNullable(rawTexts);
            return this;
        }

        @java.lang.Override
        @JsonSetter(value = "rawTexts", nulls = Nulls.SKIP)
        public _FinalStage rawTexts(Optional<List<String>> rawTexts) {
            this.rawTexts = rawTexts;
            return this;
        }

        @java.lang.Override
        public _FinalStage files(List<WorkflowRunFileInput> files) {
            this.files = Optional.ofNullable(files);
            return this;
        }

        @java.lang.Override
        @JsonSetter(value = "files", nulls = Nulls.SKIP)
        public _FinalStage files(Optional<List<WorkflowRunFileInput>> files) {
            this.files = files;
            return this;
        }

        @java.lang.Override
        public WorkflowRunCreateRequest build() {
            // The fields go straight into the private constructor, so setters called on this
            // builder afterwards do not change the Optional fields of a request already built.
            return new WorkflowRunCreateRequest(
                    workflowId, files, rawTexts, version, priority, metadata, additionalProperties);
        }
    }
}
