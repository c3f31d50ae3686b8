/*
 * Immutable snapshot of one workflow run as returned by a cancel call: its identity, metadata,
 * files, failure and review details, timing, outputs, step runs, workflow and usage. Callers and
 * Jackson both create it through the staged Builder. First come seven required setters in a fixed
 * order: object, id, name, url, initialRunAt, reviewed, workflow. After them, _FinalStage allows
 * the optional fields in any order and then build. Optional fields start as empty Optionals, and
 * the list and map fields start as empty collections. JSON nulls for those fields are skipped, so
 * the defaults remain. Properties without a named setter go into additionalProperties, which
 * equals and hashCode ignore.
 */
package ai.extend.resources.workflowrun.types;

import ai.extend.core.ObjectMappers;
import ai.extend.types.File;
import ai.extend.types.ProcessorRun;
import ai.extend.types.StepRun;
import ai.extend.types.Workflow;
import ai.extend.types.WorkflowRunCredits;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

/**
 * <p>an object containing the workflow run data</p>
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = WorkflowRunCancelResponseWorkflowRun.Builder.class
)
public final class WorkflowRunCancelResponseWorkflowRun {
    /**
     * Empty when the input has no status. Because of NON_ABSENT, an empty value is left out of
     * JSON output instead of being written as null.
     */
    private final Optional<String> status;

    private final String object;

    private final String id;

    private final String name;

    private final String url;

    /**
     * Comes from the builder's LinkedHashMap without a copy, so entries keep the order in which
     * they were put.
     */
    private final Map<String, Object> metadata;

    private final Optional<String> batchId;

    /**
     * Starts as an empty list in the builder, so a run built without files has an empty list
     * rather than null.
     */
    private final List<File> files;

    private final Optional<String> failureReason;

    private final Optional<String> failureMessage;

    private final OffsetDateTime initialRunAt;

    private final Optional<String> reviewedBy;

    /**
     * A primitive that is false when reviewed is never set. Unlike the Optional fields, it cannot
     * express an absent value.
     */
    private final boolean reviewed;

    private final Optional<String> rejectionNote;

    private final Optional<OffsetDateTime> reviewedAt;

    private final Optional<OffsetDateTime> startTime;

    private final Optional<OffsetDateTime> endTime;

    private final List<ProcessorRun> outputs;

    private final List<StepRun> stepRuns;

    private final Workflow workflow;

    /**
     * <p>usage credits consumed by this workflow run</p>
     */
    private final Optional<WorkflowRunCredits> usage;

    /**
     * Extra JSON properties captured by the builder's any-setter and written back at top level by
     * the any-getter. They are not part of equality or hashing.
     */
    private final Map<String, Object> additionalProperties;

    private WorkflowRunCancelResponseWorkflowRun(
            Optional<String> status,
            String object,
            String id,
            String name,
            String url,
            Map<String, Object> metadata,
            Optional<String> batchId,
            List<File> files,
            Optional<String> failureReason,
            Optional<String> failureMessage,
            OffsetDateTime initialRunAt,
            Optional<String> reviewedBy,
            boolean reviewed,
            Optional<String> rejectionNote,
            Optional<OffsetDateTime> reviewedAt,
            Optional<OffsetDateTime> startTime,
            Optional<OffsetDateTime> endTime,
            List<ProcessorRun> outputs,
            List<StepRun> stepRuns,
            Workflow workflow,
            Optional<WorkflowRunCredits> usage,
            Map<String, Object> additionalProperties) {
        this.status = status;
        this.object = object;
        this.id = id;
        this.name = name;
        this.url = url;
        this.metadata = metadata;
        this.batchId = batchId;
        this.files = files;
        this.failureReason = failureReason;
        this.failureMessage = failureMessage;
        this.initialRunAt = initialRunAt;
        this.reviewedBy = reviewedBy;
        this.reviewed = reviewed;
        this.rejectionNote = rejectionNote;
        this.reviewedAt = reviewedAt;
        this.startTime = startTime;
        this.endTime = endTime;
        this.outputs = outputs;
        this.stepRuns = stepRuns;
        this.workflow = workflow;
        this.usage = usage;
        this.additionalProperties = additionalProperties;
    }

    /**
     * <p>the status of the run</p>
     */
    @JsonProperty("status")
    public Optional<String> getStatus() {
        return status;
    }

    @JsonProperty("object")
    public String getObject() {
        return object;
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("url")
    public String getUrl() {
        return url;
    }

    @JsonProperty("metadata")
    public Map<String, Object> getMetadata() {
        return metadata;
    }

    @JsonProperty("batchId")
    public Optional<String> getBatchId() {
        return batchId;
    }

    @JsonProperty("files")
    public List<File> getFiles() {
        return files;
    }

    @JsonProperty("failureReason")
    public Optional<String> getFailureReason() {
        return failureReason;
    }

    @JsonProperty("failureMessage")
    public Optional<String> getFailureMessage() {
        return failureMessage;
    }

    @JsonProperty("initialRunAt")
    public OffsetDateTime getInitialRunAt() {
        return initialRunAt;
    }

    @JsonProperty("reviewedBy")
    public Optional<String> getReviewedBy() {
        return reviewedBy;
    }

    @JsonProperty("reviewed")
    public boolean getReviewed() {
        return reviewed;
    }

    @JsonProperty("rejectionNote")
    public Optional<String> getRejectionNote() {
        return rejectionNote;
    }

    @JsonProperty("reviewedAt")
    public Optional<OffsetDateTime> getReviewedAt() {
        return reviewedAt;
    }

    @JsonProperty("startTime")
    public Optional<OffsetDateTime> getStartTime() {
        return startTime;
    }

    @JsonProperty("endTime")
    public Optional<OffsetDateTime> getEndTime() {
        return endTime;
    }

    @JsonProperty("outputs")
    public List<ProcessorRun> getOutputs() {
        return outputs;
    }

    /**
     * <p>information about the steps that were executed during the workflow run</p>
     */
    @JsonProperty("stepRuns")
    public List<StepRun> getStepRuns() {
        return stepRuns;
    }

    @JsonProperty("workflow")
    public Workflow getWorkflow() {
        return workflow;
    }

    /**
     * <p>usage credits consumed by this workflow run</p>
     */
    @JsonProperty("usage")
    public Optional<WorkflowRunCredits> getUsage() {
        return usage;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so the instanceof check cannot match a subclass that defines
        // equality differently.
        return other instanceof WorkflowRunCancelResponseWorkflowRun
                && equalTo((WorkflowRunCancelResponseWorkflowRun) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(WorkflowRunCancelResponseWorkflowRun other) {
        // Compares the 21 named fields and leaves out additionalProperties. Optional.equals
        // compares contents, so two empty values are equal, and reviewed, being primitive, is
        // compared with ==.
        return status.equals(other.status)
                && object.equals(other.object)
                && id.equals(other.id)
                && name.equals(other.name)
                && url.equals(other.url)
                && metadata.equals(other.metadata)
                && batchId.equals(other.batchId)
                && files.equals(other.files)
                && failureReason.equals(other.failureReason)
                && failureMessage.equals(other.failureMessage)
                && initialRunAt.equals(other.initialRunAt)
                && reviewedBy.equals(other.reviewedBy)
                && reviewed == other.reviewed
                && rejectionNote.equals(other.rejectionNote)
                && reviewedAt.equals(other.reviewedAt)
                && startTime.equals(other.startTime)
                && endTime.equals(other.endTime)
                && outputs.equals(other.outputs)
                && stepRuns.equals(other.stepRuns)
                && workflow.equals(other.workflow)
                && usage.equals(other.usage);
    }

    @Override
    public int hashCode() {
        // Hashes the same 21 fields that equalTo compares, with reviewed autoboxed, which keeps
        // hashCode consistent with equals.
        return Objects.hash(
                this.status,
                this.object,
                this.id,
                this.name,
                this.url,
                this.metadata,
                this.batchId,
                this.files,
                this.failureReason,
                this.failureMessage,
                this.initialRunAt,
                this.reviewedBy,
                this.reviewed,
                this.rejectionNote,
                this.reviewedAt,
                this.startTime,
                this.endTime,
                this.outputs,
                this.stepRuns,
                this.workflow,
                this.usage);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the builder typed as ObjectStage. The compiler then enforces the required-field
     * order, and build can only be reached after workflow has been set.
     */
    public static ObjectStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements ObjectStage, IdStage, NameStage, UrlStage, InitialRunAtStage, ReviewedStage, WorkflowStage, _FinalStage {
        /**
         * The required fields below stay null, or false for reviewed, until their stage setter
         * runs. Each stage setter except reviewed rejects null.
         */
        private String object;

        private String id;

        private String name;

        private String url;

        private OffsetDateTime initialRunAt;

        private boolean reviewed;

        private Workflow workflow;

        /**
         * The optional fields start as empty Optionals and empty collections. build passes these
         * exact instances to the new object.
         */
        private Optional<WorkflowRunCredits> usage = Optional.empty();

        private List<StepRun> stepRuns = new ArrayList<>();

        private List<ProcessorRun> outputs = new ArrayList<>();

        private Optional<OffsetDateTime> endTime = Optional.empty();

        private Optional<OffsetDateTime> startTime = Optional.empty();

        private Optional<OffsetDateTime> reviewedAt = Optional.empty();

        private Optional<String> rejectionNote = Optional.empty();

        private Optional<String> reviewedBy = Optional.empty();

        private Optional<String> failureMessage = Optional.empty();

        private Optional<String> failureReason = Optional.empty();

        private List<File> files = new ArrayList<>();

        private Optional<String> batchId = Optional.empty();

        private Map<String, Object> metadata = new LinkedHashMap<>();

        private Optional<String> status = Optional.empty();

        /**
         * Jackson places every input property that has no matching setter into this map. build
         * hands the same map to the built object.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies all 21 named fields but not additionalProperties. Getters that return Optional
         * resolve to the Optional overloads, so empty values stay empty. The list and map setters
         * clear and refill the builder's own collections, so the builder never shares them with
         * the source. This method returns Builder, so every stage method can follow it.
         */
        @Override
        public Builder from(WorkflowRunCancelResponseWorkflowRun other) {
            status(other.getStatus());
            object(other.getObject());
            id(other.getId());
            name(other.getName());
            url(other.getUrl());
            metadata(other.getMetadata());
            batchId(other.getBatchId());
            files(other.getFiles());
            failureReason(other.getFailureReason());
            failureMessage(other.getFailureMessage());
            initialRunAt(other.getInitialRunAt());
            reviewedBy(other.getReviewedBy());
            reviewed(other.getReviewed());
            rejectionNote(other.getRejectionNote());
            reviewedAt(other.getReviewedAt());
            startTime(other.getStartTime());
            endTime(other.getEndTime());
            outputs(other.getOutputs());
            stepRuns(other.getStepRuns());
            workflow(other.getWorkflow());
            usage(other.getUsage());
            return this;
        }

        @Override
        @JsonSetter("object")
        public IdStage object(@NotNull String object) {
            // Every required stage setter, except reviewed, rejects null with a
            // NullPointerException that names the field.
            this.object = Objects.requireNonNull(object, "object must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("id")
        public NameStage id(@NotNull String id) {
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("name")
        public UrlStage name(@NotNull String name) {
            this.name = Objects.requireNonNull(name, "name must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("url")
        public InitialRunAtStage url(@NotNull String url) {
            this.url = Objects.requireNonNull(url, "url must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("initialRunAt")
        public ReviewedStage initialRunAt(@NotNull OffsetDateTime initialRunAt) {
            this.initialRunAt = Objects.requireNonNull(initialRunAt, "initialRunAt must not be null");
            return this;
        }

        /**
         * No null check is needed because boolean is primitive.
         */
        @java.lang.Override
        @JsonSetter("reviewed")
        public WorkflowStage reviewed(boolean reviewed) {
            this.reviewed = reviewed;
            return this;
        }

        @java.lang.Override
        @JsonSetter("workflow")
        public _FinalStage workflow(@NotNull Workflow workflow) {
            this.workflow = Objects.requireNonNull(workflow, "workflow must not be null");
            return this;
        }

        /**
         * <p>usage credits consumed by this workflow run</p>
         */
        @java.lang.Override
        public _FinalStage usage(WorkflowRunCredits usage) {
            // ofNullable turns null into empty. For example, usage(null) after usage(x) clears the
            // earlier value.
            this.usage = Optional.ofNullable(usage);
            return this;
        }

        /**
         * <p>usage credits consumed by this workflow run</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "usage",
                nulls = Nulls.SKIP
        )
        public _FinalStage usage(Optional<WorkflowRunCredits> usage) {
            // Jackson uses this overload for the usage property. Because of Nulls.SKIP, a JSON
            // null never reaches it, so usage keeps its earlier value or stays empty.
            this.usage = usage;
            return this;
        }

        /**
         * <p>information about the steps that were executed during the workflow run</p>
         */
        @java.lang.Override
        public _FinalStage addAllStepRuns(List<StepRun> stepRuns) {
            // Appends to the current list, unlike stepRuns(List), which replaces its contents.
            this.stepRuns.addAll(stepRuns);
            return this;
        }

        /**
         * <p>information about the steps that were executed during the workflow run</p>
         */
        @java.lang.Override
        public _FinalStage addStepRuns(StepRun stepRuns) {
            // Adds one step run to the end of the list.
            this.stepRuns.add(stepRuns);
            return this;
        }

        /**
         * <p>information about the steps that were executed during the workflow run</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "stepRuns",
                nulls = Nulls.SKIP
        )
        public _FinalStage stepRuns(List<StepRun> stepRuns) {
            // Clearing and then adding replaces the contents but keeps the same list instance. For
            // example, the list [a, b] becomes [c] after stepRuns([c]). A JSON null is skipped and
            // leaves the list unchanged.
            this.stepRuns.clear();
            this.stepRuns.addAll(stepRuns);
            return this;
        }

        @java.lang.Override
        public _FinalStage addAllOutputs(List<ProcessorRun> outputs) {
            // Appends to the current list, unlike outputs(List), which replaces its contents.
            this.outputs.addAll(outputs);
            return this;
        }

        @java.lang.Override
        public _FinalStage addOutputs(ProcessorRun outputs) {
            this.outputs.add(outputs);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "outputs",
                nulls = Nulls.SKIP
        )
        public _FinalStage outputs(List<ProcessorRun> outputs) {
            // Replaces the contents while keeping the same list. A JSON null is skipped because of
            // Nulls.SKIP.
            this.outputs.clear();
            this.outputs.addAll(outputs);
            return this;
        }

        @java.lang.Override
        public _FinalStage endTime(OffsetDateTime endTime) {
            // ofNullable maps null to empty, so endTime(null) clears any earlier value.
            this.endTime = Optional.ofNullable(endTime);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "endTime",
                nulls = Nulls.SKIP
        )
        public _FinalStage endTime(Optional<OffsetDateTime> endTime) {
            // Jackson's setter for endTime. Because of Nulls.SKIP, a JSON null leaves the current
            // value in place.
            this.endTime = endTime;
            return this;
        }

        @java.lang.Override
        public _FinalStage startTime(OffsetDateTime startTime) {
            // ofNullable maps null to empty, so startTime(null) clears any earlier value.
            this.startTime = Optional.ofNullable(startTime);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "startTime",
                nulls = Nulls.SKIP
        )
        public _FinalStage startTime(Optional<OffsetDateTime> startTime) {
            this.startTime = startTime;
            return this;
        }

        @java.lang.Override
        public _FinalStage reviewedAt(OffsetDateTime reviewedAt) {
            // ofNullable maps null to empty, so reviewedAt(null) clears any earlier value.
            this.reviewedAt = Optional.ofNullable(reviewedAt);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "reviewedAt",
                nulls = Nulls.SKIP
        )
        public _FinalStage reviewedAt(Optional<OffsetDateTime> reviewedAt) {
            this.reviewedAt = reviewedAt;
            return this;
        }

        /**
         * <p>a reason provided if a reviewer has rejected this workflow run</p>
         */
        @java.lang.Override
        public _FinalStage rejectionNote(String rejectionNote) {
            // ofNullable maps null to empty.
            this.rejectionNote = Optional.ofNullable(rejectionNote);
            return this;
        }

        /**
         * <p>a reason provided if a reviewer has rejected this workflow run</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "rejectionNote",
                nulls = Nulls.SKIP
        )
        public _FinalStage rejectionNote(Optional<String> rejectionNote) {
            this.rejectionNote = rejectionNote;
            return this;
        }

        @java.lang.Override
        public _FinalStage reviewedBy(String reviewedBy) {
            // ofNullable maps null to empty, so reviewedBy(null) clears any earlier value.
            this.reviewedBy = Optional.ofNullable(reviewedBy);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "reviewedBy",
                nulls = Nulls.SKIP
        )
        public _FinalStage reviewedBy(Optional<String> reviewedBy) {
            this.reviewedBy = reviewedBy;
            return this;
        }

        @java.lang.Override
        public _FinalStage failureMessage(String failureMessage) {
            // ofNullable maps null to empty.
            this.failureMessage = Optional.ofNullable(failureMessage);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "failureMessage",
                nulls = Nulls.SKIP
        )
        public _FinalStage failureMessage(Optional<String> failureMessage) {
            this.failureMessage = failureMessage;
            return this;
        }

        @java.lang.Override
        public _FinalStage failureReason(String failureReason) {
            // ofNullable maps null to empty.
            this.failureReason = Optional.ofNullable(failureReason);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "failureReason",
                nulls = Nulls.SKIP
        )
        public _FinalStage failureReason(Optional<String> failureReason) {
            this.failureReason = failureReason;
            return this;
        }

        @java.lang.Override
        public _FinalStage addAllFiles(List<File> files) {
            // Appends to the current list, unlike files(List), which replaces its contents.
            this.files.addAll(files);
            return this;
        }

        @java.lang.Override
        public _FinalStage addFiles(File files) {
            this.files.add(files);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "files",
                nulls = Nulls.SKIP
        )
        public _FinalStage files(List<File> files) {
            // Replaces the contents while keeping the same list. A JSON null for files is skipped,
            // so the list stays as it was.
            this.files.clear();
            this.files.addAll(files);
            return this;
        }

        /**
         * <p>the ID of an optional batch</p>
         */
        @java.lang.Override
        public _FinalStage batchId(String batchId) {
            // ofNullable maps null to empty.
            this.batchId = Optional.ofNullable(batchId);
            return this;
        }

        /**
         * <p>the ID of an optional batch</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "batchId",
                nulls = Nulls.SKIP
        )
        public _FinalStage batchId(Optional<String> batchId) {
            this.batchId = batchId;
            return this;
        }

        @java.lang.Override
        public _FinalStage metadata(String key, Object value) {
            // Adds or overwrites one entry. For a repeated key the later value wins, and the key
            // keeps its first insertion position in the LinkedHashMap.
            this.metadata.put(key, value);
            return this;
        }

        @java.lang.Override
        public _FinalStage putAllMetadata(Map<String, Object> metadata) {
            // Merges into the current entries. Keys that already exist take the new values, and
            // all other entries are kept.
            this.metadata.putAll(metadata);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "metadata",
                nulls = Nulls.SKIP
        )
        public _FinalStage metadata(Map<String, Object> metadata) {
            // Replaces every entry while keeping the same LinkedHashMap. The new order follows the
            // iteration order of the given map.
            this.metadata.clear();
            this.metadata.putAll(metadata);
            return this;
        }

        /**
         * <p>the status of the run</p>
         */
        @java.lang.Override
        public _FinalStage status(String status) {
            // ofNullable maps null to empty, so status(null) clears any earlier status.
            this.status = Optional.ofNullable(status);
            return this;
        }

        /**
         * <p>the status of the run</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "status",
                nulls = Nulls.SKIP
        )
        public _FinalStage status(Optional<String> status) {
            this.status = status;
            return this;
        }

        @java.lang.Override
        public WorkflowRunCancelResponseWorkflowRun build() {
            // Runs no checks of its own, so null checks happen only in the stage setters. The
            // builder's collections are passed without copying, so adding to the builder after
            // build also changes the lists and maps of the built run.
            return new WorkflowRunCancelResponseWorkflowRun(
                    status,
                    object,
                    id,
                    name,
                    url,
                    metadata,
                    batchId,
                    files,
                    failureReason,
                    failureMessage,
                    initialRunAt,
                    reviewedBy,
                    reviewed,
                    rejectionNote,
                    reviewedAt,
                    startTime,
                    endTime,
                    outputs,
                    stepRuns,
                    workflow,
                    usage,
                    additionalProperties);
        }
    }

    /**
     * The first stage. It either sets object or copies every named field from an existing run
     * through from.
     */
    public interface ObjectStage {
        IdStage object(@NotNull String object);

        Builder from(WorkflowRunCancelResponseWorkflowRun other);
    }

    public interface IdStage {
        NameStage id(@NotNull String id);
    }

    public interface NameStage {
        UrlStage name(@NotNull String name);
    }

    public interface UrlStage {
        InitialRunAtStage url(@NotNull String url);
    }

    public interface InitialRunAtStage {
        ReviewedStage initialRunAt(@NotNull OffsetDateTime initialRunAt);
    }

    public interface ReviewedStage {
        WorkflowStage reviewed(boolean reviewed);
    }

    public interface WorkflowStage {
        _FinalStage workflow(@NotNull Workflow workflow);
    }

    /**
     * The last stage. Every optional setter returns _FinalStage, so the setters can be chained in
     * any order and repeated before build, with the last call for a field winning.
     */
    public interface _FinalStage {
        WorkflowRunCancelResponseWorkflowRun build();

        _FinalStage status(Optional<String> status);

        _FinalStage status(String status);

        _FinalStage metadata(Map<String, Object> metadata);

        _FinalStage putAllMetadata(Map<String, Object> metadata);

        _FinalStage metadata(String key, Object value);

        /**
         * <p>the ID of an optional batch</p>
         */
        _FinalStage batchId(Optional<String> batchId);

        _FinalStage batchId(String batchId);

        _FinalStage files(List<File> files);

        _FinalStage addFiles(File files);

        _FinalStage addAllFiles(List<File> files);

        _FinalStage failureReason(Optional<String> failureReason);

        _FinalStage failureReason(String failureReason);

        _FinalStage failureMessage(Optional<String> failureMessage);

        _FinalStage failureMessage(String failureMessage);

        _FinalStage reviewedBy(Optional<String> reviewedBy);

        _FinalStage reviewedBy(String reviewedBy);

        /**
         * <p>a reason provided if a reviewer has rejected this workflow run</p>
         */
        _FinalStage rejectionNote(Optional<String> rejectionNote);

        /**
         * <p>a reason provided if a reviewer has rejected this workflow run</p>
         */
        _FinalStage rejectionNote(String rejectionNote);

        _FinalStage reviewedAt(Optional<OffsetDateTime> reviewedAt);

        _FinalStage reviewedAt(OffsetDateTime reviewedAt);

        _FinalStage startTime(Optional<OffsetDateTime> startTime);

        _FinalStage startTime(OffsetDateTime startTime);

        _FinalStage endTime(Optional<OffsetDateTime> endTime);

        _FinalStage endTime(OffsetDateTime endTime);

        _FinalStage outputs(List<ProcessorRun> outputs);

        _FinalStage addOutputs(ProcessorRun outputs);

        _FinalStage addAllOutputs(List<ProcessorRun> outputs);

        /**
         * <p>information about the steps that were executed during the workflow run</p>
         */
        _FinalStage stepRuns(List<StepRun> stepRuns);

        /**
         * <p>information about the steps that were executed during the workflow run</p>
         */
        _FinalStage addStepRuns(StepRun stepRuns);

        /**
         * <p>information about the steps that were executed during the workflow run</p>
         */
        _FinalStage addAllStepRuns(List<StepRun> stepRuns);

        /**
         * <p>usage credits consumed by this workflow run</p>
         */
        _FinalStage usage(Optional<WorkflowRunCredits> usage);

        /**
         * <p>usage credits consumed by this workflow run</p>
         */
        _FinalStage usage(WorkflowRunCredits usage);
    }
}
