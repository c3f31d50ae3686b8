/*
 * Holds one step run as an immutable value that Jackson reads and writes. Deserialization goes
 * through the nested Builder, whose JsonSetter methods accept the JSON keys in any order. Java
 * callers go through builder(), whose staged return types require object, id, workflowRunId,
 * status and stepType in that order before files and build become reachable. Keys with no matching
 * setter are caught by the builder's any-setter map, handed to the instance at build time and
 * written back out by the any-getter. Equality and hashing cover the six named fields only.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * One step run of a workflow run. Every field is required; keys with no field here are kept in
 * additionalProperties and written back out.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = StepRun.Builder.class)
public final class StepRun implements IStepRunBase {
    private final String object;

    private final String id;

    private final String workflowRunId;

    private final StepRunBaseStatus status;

    /**
     * The only field not reached through a required stage. The builder starts it as an empty list,
     * so a run built without files still holds a list rather than null.
     */
    private final List<FileSummary> files;

    private final StepRunStepType stepType;

    /**
     * Keys the builder did not map to a field. They are left out of equals and hashCode, so two
     * runs that differ only in extra keys compare equal.
     */
    private final Map<String, Object> additionalProperties;

    private StepRun(
            String object,
            String id,
            String workflowRunId,
            StepRunBaseStatus status,
            List<FileSummary> files,
            StepRunStepType stepType,
            Map<String, Object> additionalProperties) {
        this.object = object;
        this.id = id;
        this.workflowRunId = workflowRunId;
        this.status = status;
        this.files = files;
        this.stepType = stepType;
        this.additionalProperties = additionalProperties;
    }

    @java.lang.Override
    @JsonProperty("object")
    public String getObject() {
        return object;
    }

    @java.lang.Override
    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @java.lang.Override
    @JsonProperty("workflowRunId")
    public String getWorkflowRunId() {
        return workflowRunId;
    }

    @java.lang.Override
    @JsonProperty("status")
    public StepRunBaseStatus getStatus() {
        return status;
    }

    @java.lang.Override
    @JsonProperty("files")
    public List<FileSummary> getFiles() {
        return files;
    }

    @JsonProperty("stepType")
    public StepRunStepType getStepType() {
        return stepType;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof StepRun && equalTo((StepRun) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Calls equals on this instance's fields. For objects built through the staged setters, the
     * builder's requireNonNull checks are what keep these receivers non-null.
     */
    private boolean equalTo(StepRun other) {
        return object.equals(other.object)
                && id.equals(other.id)
                && workflowRunId.equals(other.workflowRunId)
                && status.equals(other.status)
                && files.equals(other.files)
                && stepType.equals(other.stepType);
    }

    @java.lang.Override
    public int hashCode() {
        // Hashes the same six fields that equalTo compares, which keeps hashCode consistent with
        // equals.
        return Objects.hash(this.object, this.id, this.workflowRunId, this.status, this.files, this.stepType);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the builder typed as its first stage, so a Java caller must start with object(...)
     * or from(...).
     */
    public static ObjectStage builder() {
        return new Builder();
    }

    public interface ObjectStage {
        IdStage object(@NotNull String object);

        Builder from(StepRun other);
    }

    public interface IdStage {
        WorkflowRunIdStage id(@NotNull String id);
    }

    public interface WorkflowRunIdStage {
        StatusStage workflowRunId(@NotNull String workflowRunId);
    }

    public interface StatusStage {
        StepTypeStage status(@NotNull StepRunBaseStatus status);
    }

    public interface StepTypeStage {
        _FinalStage stepType(@NotNull StepRunStepType stepType);
    }

    /**
     * Reached only after stepType. Because files is optional, its setters and build can be called
     * here in any order and more than once.
     */
    public interface _FinalStage {
        StepRun build();

        _FinalStage files(List<FileSummary> files);

        _FinalStage addFiles(FileSummary files);

        _FinalStage addAllFiles(List<FileSummary> files);
    }

    /**
     * One mutable class implements every stage interface and returns itself from each setter. The
     * stage types only narrow what the compiler lets the caller call next.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder
            implements ObjectStage, IdStage, WorkflowRunIdStage, StatusStage, StepTypeStage, _FinalStage {
        private String object;

        private String id;

        private String workflowRunId;

        private StepRunBaseStatus status;

        private StepRunStepType stepType;

        private List<FileSummary> files = new ArrayList<>();

        /**
         * Catches each JSON key that has no setter here. The same map instance is passed to the
         * built StepRun.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies all six fields through the checked setters, so a null field in the source throws
         * NullPointerException; additionalProperties is not copied. The raw Builder is returned so
         * the caller may overwrite fields:
         * from(run).status(StepRunBaseStatus.FAILED).stepType(t).build() keeps run's other fields.
         */
        @java.lang.Override
        public Builder from(StepRun other) {
            object(other.getObject());
            id(other.getId());
            workflowRunId(other.getWorkflowRunId());
            status(other.getStatus());
            files(other.getFiles());
            stepType(other.getStepType());
            return this;
        }

        @java.lang.Override
        @JsonSetter("object")
        public IdStage object(@NotNull String object) {
            this.object = Objects.requireNonNull(object, "object must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("id")
        public WorkflowRunIdStage id(@NotNull String id) {
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("workflowRunId")
        public StatusStage workflowRunId(@NotNull String workflowRunId) {
            this.workflowRunId = Objects.requireNonNull(workflowRunId, "workflowRunId must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("status")
        public StepTypeStage status(@NotNull StepRunBaseStatus status) {
            this.status = Objects.requireNonNull(status, "status must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("stepType")
        public _FinalStage stepType(@NotNull StepRunStepType stepType) {
            this.stepType = Objects.requireNonNull(stepType, "stepType must not be null");
            return this;
        }

        /**
         * Nulls.SKIP means a JSON null for files never reaches this method, so the list stays at
         * its empty default.
         */
        @java.lang.Override
        @JsonSetter(value = "files", nulls = Nulls.SKIP)
        public _FinalStage files(List<FileSummary> files) {
            // Replaces the list; a null argument leaves it empty.
            this.files.clear();
            if (files != null) {
                this.files.addAll(files);
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage addFiles(FileSummary files) {
            // Appends one entry after whatever files(...) or from(...) set. For example,
            // files([a]) followed by addFiles(b) gives [a, b].
            this.files.add(files);
            return this;
        }

        @java.lang.Override
        public _FinalStage addAllFiles(List<FileSummary> files) {
            // A null list is ignored and the current entries are kept, unlike files(null), which
            // empties the list.
            if (files != null) {
                this.files.addAll(files);
            }
            return this;
        }

        @java.lang.Override
        public StepRun build() {
            return new StepRun(object, id, workflowRunId, status, files, stepType, additionalProperties);
        }
    }
}
