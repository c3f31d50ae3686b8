/*
 * Holds one workflow run as an immutable value that Jackson reads from and writes to JSON. Reading
 * goes through the nested Builder. Its staged interfaces make Java callers supply id, workflow,
 * workflowVersion, dashboardUrl, status and reviewed in that order before any optional setter or
 * build() can be reached. Optional scalar fields can be in three states: a null reference for an
 * explicit null, Optional.empty() for absent, or a present value. Public getters turn the null
 * state into empty, while private annotated getters pass the raw state to the serializer. JSON
 * properties with no matching setter are gathered into a side map on input and written back out
 * beside the declared ones.
 */
package ai.extend.types;

import ai.extend.core.Nullable;
import ai.extend.core.NullableNonemptyFilter;
import ai.extend.core.ObjectMappers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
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
 * NON_ABSENT at class level leaves null references and empty Optionals out of the output for
 * properties that set no rule of their own. The optional properties below override it with a
 * custom filter. Reading is routed to Builder instead of a constructor, so a declared JSON
 * property is only read if Builder has a setter for it.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = WorkflowRun.Builder.class
)
public final class WorkflowRun {
    /**
     * id and the next four fields are filled through the required builder stages. Each of those
     * stage setters checks its argument with Objects.requireNonNull.
     */
    private final String id;

    private final WorkflowSummary workflow;

    private final WorkflowVersionSummary workflowVersion;

    private final String dashboardUrl;

    private final WorkflowRunStatus status;

    /**
     * Comes from the builder's LinkedHashMap, so iteration follows the order in which keys were
     * first put.
     */
    private final Map<String, Object> metadata;

    /**
     * This and the other Optional fields may hold a null reference as well as empty or present.
     * Null is stored only when a Nullable argument reports isNull. It is what tells an explicit
     * null apart from an absent value in equals and in serialization.
     */
    private final Optional<String> batchId;

    private final List<FileSummary> files;

    private final Optional<String> failureReason;

    private final Optional<String> failureMessage;

    private final Optional<OffsetDateTime> initialRunAt;

    private final Optional<String> reviewedByUser;

    private final boolean reviewed;

    private final Optional<String> rejectionNote;

    private final Optional<OffsetDateTime> reviewedAt;

    private final Optional<OffsetDateTime> startTime;

    private final Optional<OffsetDateTime> endTime;

    private final List<StepRun> stepRuns;

    private final Optional<RunUsage> usage;

    /**
     * Properties read from JSON that Builder has no setter for. getAdditionalProperties writes
     * them back, and equals and hashCode leave them out.
     */
    private final Map<String, Object> additionalProperties;

    /**
     * Only Builder.build() calls this constructor. It stores each argument reference as given,
     * with no copying or validation.
     */
    private WorkflowRun(
            String id,
            WorkflowSummary workflow,
            WorkflowVersionSummary workflowVersion,
            String dashboardUrl,
            WorkflowRunStatus status,
            Map<String, Object> metadata,
            Optional<String> batchId,
            List<FileSummary> files,
            Optional<String> failureReason,
            Optional<String> failureMessage,
            Optional<OffsetDateTime> initialRunAt,
            Optional<String> reviewedByUser,
            boolean reviewed,
            Optional<String> rejectionNote,
            Optional<OffsetDateTime> reviewedAt,
            Optional<OffsetDateTime> startTime,
            Optional<OffsetDateTime> endTime,
            List<StepRun> stepRuns,
            Optional<RunUsage> usage,
            Map<String, Object> additionalProperties) {
        this.id = id;
        this.workflow = workflow;
        this.workflowVersion = workflowVersion;
        this.dashboardUrl = dashboardUrl;
        this.status = status;
        this.metadata = metadata;
        this.batchId = batchId;
        this.files = files;
        this.failureReason = failureReason;
        this.failureMessage = failureMessage;
        this.initialRunAt = initialRunAt;
        this.reviewedByUser = reviewedByUser;
        this.reviewed = reviewed;
        this.rejectionNote = rejectionNote;
        this.reviewedAt = reviewedAt;
        this.startTime = startTime;
        this.endTime = endTime;
        this.stepRuns = stepRuns;
        this.usage = usage;
        this.additionalProperties = additionalProperties;
    }

    /**
     * Not backed by a field. Every instance serializes the same constant tag under "object", and
     * the tag plays no part in equals or hashCode.
     */
    @JsonProperty("object")
    public String getObject() {
        return "workflow_run";
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("workflow")
    public WorkflowSummary getWorkflow() {
        return workflow;
    }

    @JsonProperty("workflowVersion")
    public WorkflowVersionSummary getWorkflowVersion() {
        return workflowVersion;
    }

    @JsonProperty("dashboardUrl")
    public String getDashboardUrl() {
        return dashboardUrl;
    }

    @JsonProperty("status")
    public WorkflowRunStatus getStatus() {
        return status;
    }

    @JsonProperty("metadata")
    public Map<String, Object> getMetadata() {
        return metadata;
    }

    /**
     * Jackson ignores this getter, so only _getBatchId is serialized. It maps the explicit-null
     * state to Optional.empty(), so callers never get a null back. Every other public Optional
     * getter below follows the same pattern.
     */
    @JsonIgnore
    public Optional<String> getBatchId() {
        if (batchId == null) {
            return Optional.empty();
        }
        return batchId;
    }

    @JsonProperty("files")
    public List<FileSummary> getFiles() {
        return files;
    }

    @JsonIgnore
    public Optional<String> getFailureReason() {
        if (failureReason == null) {
            return Optional.empty();
        }
        return failureReason;
    }

    @JsonIgnore
    public Optional<String> getFailureMessage() {
        if (failureMessage == null) {
            return Optional.empty();
        }
        return failureMessage;
    }

    @JsonIgnore
    public Optional<OffsetDateTime> getInitialRunAt() {
        if (initialRunAt == null) {
            return Optional.empty();
        }
        return initialRunAt;
    }

    @JsonIgnore
    public Optional<String> getReviewedByUser() {
        if (reviewedByUser == null) {
            return Optional.empty();
        }
        return reviewedByUser;
    }

    @JsonProperty("reviewed")
    public boolean getReviewed() {
        return reviewed;
    }

    @JsonIgnore
    public Optional<String> getRejectionNote() {
        if (rejectionNote == null) {
            return Optional.empty();
        }
        return rejectionNote;
    }

    @JsonIgnore
    public Optional<OffsetDateTime> getReviewedAt() {
        if (reviewedAt == null) {
            return Optional.empty();
        }
        return reviewedAt;
    }

    @JsonIgnore
    public Optional<OffsetDateTime> getStartTime() {
        if (startTime == null) {
            return Optional.empty();
        }
        return startTime;
    }

    @JsonIgnore
    public Optional<OffsetDateTime> getEndTime() {
        if (endTime == null) {
            return Optional.empty();
        }
        return endTime;
    }

    @JsonProperty("stepRuns")
    public List<StepRun> getStepRuns() {
        return stepRuns;
    }

    @JsonIgnore
    public Optional<RunUsage> getUsage() {
        if (usage == null) {
            return Optional.empty();
        }
        return usage;
    }

    /**
     * Serializer-only accessor that returns the raw field, null included, so
     * NullableNonemptyFilter can see all three states. With CUSTOM inclusion, Jackson leaves the
     * property out when the filter's equals returns true for the value. The private getters down
     * to _getUsage repeat this for each optional property.
     */
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("batchId")
    private Optional<String> _getBatchId() {
        return batchId;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("failureReason")
    private Optional<String> _getFailureReason() {
        return failureReason;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("failureMessage")
    private Optional<String> _getFailureMessage() {
        return failureMessage;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("initialRunAt")
    private Optional<OffsetDateTime> _getInitialRunAt() {
        return initialRunAt;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("reviewedByUser")
    private Optional<String> _getReviewedByUser() {
        return reviewedByUser;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("rejectionNote")
    private Optional<String> _getRejectionNote() {
        return rejectionNote;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("reviewedAt")
    private Optional<OffsetDateTime> _getReviewedAt() {
        return reviewedAt;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("startTime")
    private Optional<OffsetDateTime> _getStartTime() {
        return startTime;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("endTime")
    private Optional<OffsetDateTime> _getEndTime() {
        return endTime;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("usage")
    private Optional<RunUsage> _getUsage() {
        return usage;
    }

    /**
     * Checks identity first. Any object that is not a WorkflowRun, null included, fails the
     * instanceof test and is unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WorkflowRun && equalTo((WorkflowRun) other);
    }

    /**
     * Jackson writes each entry of this map as a top-level property next to the declared ones. A
     * key that matches a declared name is not filtered out here.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares every declared field except additionalProperties. Optional fields use
     * Objects.equals, so a null field matches only another null. For example, a run built with
     * batchId given a Nullable that reports isNull differs from one built with batchId((String)
     * null), which stores Optional.empty(), even though getBatchId() returns empty for both.
     */
    private boolean equalTo(WorkflowRun other) {
        return id.equals(other.id)
                && workflow.equals(other.workflow)
                && workflowVersion.equals(other.workflowVersion)
                && dashboardUrl.equals(other.dashboardUrl)
                && status.equals(other.status)
                && metadata.equals(other.metadata)
                && Objects.equals(batchId, other.batchId)
                && files.equals(other.files)
                && Objects.equals(failureReason, other.failureReason)
                && Objects.equals(failureMessage, other.failureMessage)
                && Objects.equals(initialRunAt, other.initialRunAt)
                && Objects.equals(reviewedByUser, other.reviewedByUser)
                && reviewed == other.reviewed
                && Objects.equals(rejectionNote, other.rejectionNote)
                && Objects.equals(reviewedAt, other.reviewedAt)
                && Objects.equals(startTime, other.startTime)
                && Objects.equals(endTime, other.endTime)
                && stepRuns.equals(other.stepRuns)
                && Objects.equals(usage, other.usage);
    }

    /**
     * Hashes exactly the fields equalTo compares, so equal runs get equal hashes. Objects.hash
     * accepts the null-state Optionals without throwing.
     */
    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.id, this.workflow, this.workflowVersion, this.dashboardUrl, this.status, this.metadata, this.batchId, this.files, this.failureReason, this.failureMessage, this.initialRunAt, this.reviewedByUser, this.reviewed, this.rejectionNote, this.reviewedAt, this.startTime, this.endTime, this.stepRuns, this.usage);
    }

    /**
     * Hands rendering to the shared ObjectMappers.stringify helper instead of listing fields by
     * hand.
     */
    @java.lang.Override
    public String toString() {
        return ai.extend.core.ObjectMappers.stringify(this);
    }

    /**
     * Entry point for Java callers. Returning IdStage hides every setter except id and from until
     * the required stages have been passed.
     */
    public static IdStage builder() {
        return new Builder();
    }

    /**
     * Implements every stage interface itself, so each stage method returns this, narrowed to the
     * next stage type. Jackson works on the concrete class and can call setters in whatever order
     * the JSON lists them. Unknown properties are not rejected; they go to additionalProperties.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements IdStage, WorkflowStage, WorkflowVersionStage, DashboardUrlStage, StatusStage, ReviewedStage, _FinalStage {
        /**
         * Required values start null and are filled by the stage setters. A Java caller cannot
         * reach build() without passing through each stage.
         */
        private String id;

        private WorkflowSummary workflow;

        private WorkflowVersionSummary workflowVersion;

        private String dashboardUrl;

        private WorkflowRunStatus status;

        /**
         * A primitive with default false, so JSON that omits reviewed builds a run with reviewed
         * false.
         */
        private boolean reviewed;

        /**
         * Optional and collection fields start empty, so a field that is never set is absent
         * rather than null. Their Jackson setters use Nulls.SKIP, so a JSON null leaves these
         * defaults in place.
         */
        private Optional<RunUsage> usage = Optional.empty();

        private List<StepRun> stepRuns = new ArrayList<>();

        private Optional<OffsetDateTime> endTime = Optional.empty();

        private Optional<OffsetDateTime> startTime = Optional.empty();

        private Optional<OffsetDateTime> reviewedAt = Optional.empty();

        private Optional<String> rejectionNote = Optional.empty();

        private Optional<String> reviewedByUser = Optional.empty();

        private Optional<OffsetDateTime> initialRunAt = Optional.empty();

        private Optional<String> failureMessage = Optional.empty();

        private Optional<String> failureReason = Optional.empty();

        private List<FileSummary> files = new ArrayList<>();

        private Optional<String> batchId = Optional.empty();

        /**
         * LinkedHashMap keeps keys in insertion order. A repeated key keeps its first position and
         * takes the latest value.
         */
        private Map<String, Object> metadata = new LinkedHashMap<>();

        /**
         * Jackson puts here each JSON property that has no matching setter. build() passes this
         * map on, and from() does not copy into it.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        /**
         * Private, so instances come only from builder().
         */
        private Builder() {
        }

        /**
         * Copies another run field by field through its public getters. Those getters turn the
         * null state into Optional.empty(), so a source field holding an explicit null arrives
         * here as absent. The result is the concrete Builder, so build() can follow at once.
         */
        @java.lang.Override
        public Builder from(WorkflowRun other) {
            id(other.getId());
            workflow(other.getWorkflow());
            workflowVersion(other.getWorkflowVersion());
            dashboardUrl(other.getDashboardUrl());
            status(other.getStatus());
            metadata(other.getMetadata());
            batchId(other.getBatchId());
            files(other.getFiles());
            failureReason(other.getFailureReason());
            failureMessage(other.getFailureMessage());
            initialRunAt(other.getInitialRunAt());
            reviewedByUser(other.getReviewedByUser());
            reviewed(other.getReviewed());
            rejectionNote(other.getRejectionNote());
            reviewedAt(other.getReviewedAt());
            startTime(other.getStartTime());
            endTime(other.getEndTime());
            // stepRuns, files and metadata replace rather than merge. Calling from() after adding
            // entries therefore discards those entries.
            stepRuns(other.getStepRuns());
            usage(other.getUsage());
            return this;
        }

        @java.lang.Override
        @JsonSetter("id")
        public WorkflowStage id(@NotNull String id) {
            // Throws NullPointerException with this message as soon as null is passed, so a
            // missing required value fails at its stage rather than at build().
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("workflow")
        public WorkflowVersionStage workflow(@NotNull WorkflowSummary workflow) {
            this.workflow = Objects.requireNonNull(workflow, "workflow must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("workflowVersion")
        public DashboardUrlStage workflowVersion(
                @NotNull WorkflowVersionSummary workflowVersion) {
            this.workflowVersion = Objects.requireNonNull(workflowVersion, "workflowVersion must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("dashboardUrl")
        public StatusStage dashboardUrl(@NotNull String dashboardUrl) {
            this.dashboardUrl = Objects.requireNonNull(dashboardUrl, "dashboardUrl must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("status")
        public ReviewedStage status(@NotNull WorkflowRunStatus status) {
            this.status = Objects.requireNonNull(status, "status must not be null");
            return this;
        }

        /**
         * The last required stage. Its return type is what unlocks the optional setters and
         * build(). Being a primitive, it has no null check.
         */
        @java.lang.Override
        @JsonSetter("reviewed")
        public _FinalStage reviewed(boolean reviewed) {
            this.reviewed = reviewed;
            return this;
        }

        /**
         * Three-way setter. isNull stores a null reference (explicit null), isEmpty stores
         * Optional.empty() (absent), and anything else stores the wrapped value. Every Nullable
         * overload below uses this same mapping.
         */
        @java.lang.Override
        public _FinalStage usage(Nullable<RunUsage> usage) {
            if (usage.isNull()) {
                this.usage = null;
            } else if (usage.isEmpty()) {
                this.usage = Optional.empty();
            } else {
                this.usage = Optional.of(usage.get());
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage usage(RunUsage usage) {
            // A plain null argument becomes Optional.empty() through ofNullable, meaning absent,
            // not explicit null. A bare literal null will not compile against these overloads,
            // because the RunUsage, Optional and Nullable versions are all equally applicable.
            this.usage = Optional.ofNullable(usage);
            return this;
        }

        /**
         * <p>The aggregated usage for this run.</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "usage",
                nulls = Nulls.SKIP
        )
        public _FinalStage usage(Optional<RunUsage> usage) {
            // Stores the Optional as given. Jackson uses this overload, and with Nulls.SKIP it
            // never calls it for a JSON null, so reading JSON cannot put usage in the null state.
            this.usage = usage;
            return this;
        }

        /**
         * Appends to the current list. A null list is ignored, so addAllStepRuns(null) leaves the
         * list unchanged.
         */
        @java.lang.Override
        public _FinalStage addAllStepRuns(List<StepRun> stepRuns) {
            if (stepRuns != null) {
                this.stepRuns.addAll(stepRuns);
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage addStepRuns(StepRun stepRuns) {
            // Appends the single element as given, without a null check.
            this.stepRuns.add(stepRuns);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "stepRuns",
                nulls = Nulls.SKIP
        )
        public _FinalStage stepRuns(List<StepRun> stepRuns) {
            // Clears first, so this call replaces earlier entries. For example, addStepRuns(a)
            // followed by stepRuns([b, c]) leaves [b, c]. Elements are copied into the builder's
            // own list, so later changes to the caller's list do not reach the builder.
            this.stepRuns.clear();
            if (stepRuns != null) {
                this.stepRuns.addAll(stepRuns);
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage endTime(Nullable<OffsetDateTime> endTime) {
            if (endTime.isNull()) {
                this.endTime = null;
            } else if (endTime.isEmpty()) {
                this.endTime = Optional.empty();
            } else {
                this.endTime = Optional.of(endTime.get());
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage endTime(OffsetDateTime endTime) {
            this.endTime = Optional.ofNullable(endTime);
            return this;
        }

        /**
         * <p>The time the run ended</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "endTime",
                nulls = Nulls.SKIP
        )
        public _FinalStage endTime(Optional<OffsetDateTime> endTime) {
            // Like the other Optional setters, this keeps whatever reference it receives, so a
            // null passed from Java lands in the null state rather than becoming empty.
            this.endTime = endTime;
            return this;
        }

        @java.lang.Override
        public _FinalStage startTime(Nullable<OffsetDateTime> startTime) {
            if (startTime.isNull()) {
                this.startTime = null;
            } else if (startTime.isEmpty()) {
                this.startTime = Optional.empty();
            } else {
                this.startTime = Optional.of(startTime.get());
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage startTime(OffsetDateTime startTime) {
            this.startTime = Optional.ofNullable(startTime);
            return this;
        }

        /**
         * <p>The time the run started</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "startTime",
                nulls = Nulls.SKIP
        )
        public _FinalStage startTime(Optional<OffsetDateTime> startTime) {
            // startTime and endTime are stored independently. Nothing here checks how the two
            // times relate to each other.
            this.startTime = startTime;
            return this;
        }

        @java.lang.Override
        public _FinalStage reviewedAt(Nullable<OffsetDateTime> reviewedAt) {
            if (reviewedAt.isNull()) {
                this.reviewedAt = null;
            } else if (reviewedAt.isEmpty()) {
                this.reviewedAt = Optional.empty();
            } else {
                this.reviewedAt = Optional.of(reviewedAt.get());
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage reviewedAt(OffsetDateTime reviewedAt) {
            this.reviewedAt = Optional.ofNullable(reviewedAt);
            return this;
        }

        /**
         * <p>The time the workflow run was reviewed.</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "reviewedAt",
                nulls = Nulls.SKIP
        )
        public _FinalStage reviewedAt(Optional<OffsetDateTime> reviewedAt) {
            // reviewedAt is not tied to reviewed. Either can be set without the other.
            this.reviewedAt = reviewedAt;
            return this;
        }

        @java.lang.Override
        public _FinalStage rejectionNote(Nullable<String> rejectionNote) {
            if (rejectionNote.isNull()) {
                this.rejectionNote = null;
            } else if (rejectionNote.isEmpty()) {
                this.rejectionNote = Optional.empty();
            } else {
                this.rejectionNote = Optional.of(rejectionNote.get());
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage rejectionNote(String rejectionNote) {
            this.rejectionNote = Optional.ofNullable(rejectionNote);
            return this;
        }

        /**
         * <p>The note provided by the user that rejected the workflow run</p>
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
        public _FinalStage reviewedByUser(Nullable<String> reviewedByUser) {
            if (reviewedByUser.isNull()) {
                this.reviewedByUser = null;
            } else if (reviewedByUser.isEmpty()) {
                this.reviewedByUser = Optional.empty();
            } else {
                this.reviewedByUser = Optional.of(reviewedByUser.get());
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage reviewedByUser(String reviewedByUser) {
            this.reviewedByUser = Optional.ofNullable(reviewedByUser);
            return this;
        }

        /**
         * <p>The user who reviewed the workflow run, if any.</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "reviewedByUser",
                nulls = Nulls.SKIP
        )
        public _FinalStage reviewedByUser(Optional<String> reviewedByUser) {
            this.reviewedByUser = reviewedByUser;
            return this;
        }

        @java.lang.Override
        public _FinalStage initialRunAt(Nullable<OffsetDateTime> initialRunAt) {
            if (initialRunAt.isNull()) {
                this.initialRunAt = null;
            } else if (initialRunAt.isEmpty()) {
                this.initialRunAt = Optional.empty();
            } else {
                this.initialRunAt = Optional.of(initialRunAt.get());
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage initialRunAt(OffsetDateTime initialRunAt) {
            this.initialRunAt = Optional.ofNullable(initialRunAt);
            return this;
        }

        /**
         * <p>The time the workflow run was originally scheduled to run.</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "initialRunAt",
                nulls = Nulls.SKIP
        )
        public _FinalStage initialRunAt(Optional<OffsetDateTime> initialRunAt) {
            // Kept apart from startTime. Each timestamp follows its own three-state rules.
            this.initialRunAt = initialRunAt;
            return this;
        }

        @java.lang.Override
        public _FinalStage failureMessage(Nullable<String> failureMessage) {
            if (failureMessage.isNull()) {
                this.failureMessage = null;
            } else if (failureMessage.isEmpty()) {
                this.failureMessage = Optional.empty();
            } else {
                this.failureMessage = Optional.of(failureMessage.get());
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage failureMessage(String failureMessage) {
            this.failureMessage = Optional.ofNullable(failureMessage);
            return this;
        }

        /**
         * <p>The message of the failure for the workflow run</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "failureMessage",
                nulls = Nulls.SKIP
        )
        public _FinalStage failureMessage(Optional<String> failureMessage) {
            this.failureMessage = failureMessage;
            // failureMessage and failureReason are set separately. Nothing here requires one to be
            // present with the other or with any status.
            return this;
        }

        @java.lang.Override
        public _FinalStage failureReason(Nullable<String> failureReason) {
            if (failureReason.isNull()) {
                this.failureReason = null;
            } else if (failureReason.isEmpty()) {
                this.failureReason = Optional.empty();
            } else {
                this.failureReason = Optional.of(failureReason.get());
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage failureReason(String failureReason) {
            this.failureReason = Optional.ofNullable(failureReason);
            return this;
        }

        /**
         * <p>The reason for the failure of the workflow run</p>
         */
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
        public _FinalStage addAllFiles(List<FileSummary> files) {
            // Merges into the current files. A null list is a no-op.
            if (files != null) {
                this.files.addAll(files);
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage addFiles(FileSummary files) {
            // Appends one element without a null check, like addStepRuns.
            this.files.add(files);
            return this;
        }

        /**
         * <p>The files of the workflow run</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "files",
                nulls = Nulls.SKIP
        )
        public _FinalStage files(List<FileSummary> files) {
            // Replaces the list by clearing it and then copying the elements. files(null) from
            // Java empties the list, while a JSON null is skipped and leaves the list as it was.
            this.files.clear();
            if (files != null) {
                this.files.addAll(files);
            }
            return this;
        }

        /**
         * For example, a Nullable that reports isNull makes getBatchId() return empty but
         * _getBatchId() return null, and that null is what the serializer's filter receives.
         */
        @java.lang.Override
        public _FinalStage batchId(Nullable<String> batchId) {
            if (batchId.isNull()) {
                this.batchId = null;
            } else if (batchId.isEmpty()) {
                this.batchId = Optional.empty();
            } else {
                this.batchId = Optional.of(batchId.get());
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage batchId(String batchId) {
            // Null here gives Optional.empty(), which is the same state as never calling a batchId
            // setter at all.
            this.batchId = Optional.ofNullable(batchId);
            return this;
        }

        /**
         * <p>The ID of the batch that started this workflow run.</p>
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
            // Puts one entry. An existing key keeps its position but takes the new value.
            this.metadata.put(key, value);
            return this;
        }

        @java.lang.Override
        public _FinalStage putAllMetadata(Map<String, Object> metadata) {
            // Merges into existing entries. For example, metadata("a", 1) then putAllMetadata({a:
            // 2, b: 3}) gives {a=2, b=3}. A null map is ignored.
            if (metadata != null) {
                this.metadata.putAll(metadata);
            }
            return this;
        }

        /**
         * <p>The metadata associated with the workflow run</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "metadata",
                nulls = Nulls.SKIP
        )
        public _FinalStage metadata(Map<String, Object> metadata) {
            // Replaces rather than merges. After the example above, metadata({c: 4}) leaves only
            // {c=4}.
            this.metadata.clear();
            if (metadata != null) {
                this.metadata.putAll(metadata);
            }
            return this;
        }

        @java.lang.Override
        public WorkflowRun build() {
            // Passes every field to the private constructor, including the three-state Optionals
            // and the collected additionalProperties. No check runs here; required values were
            // checked when their stage setters ran.
            return new WorkflowRun(id, workflow, workflowVersion, dashboardUrl, status, metadata, batchId, files, failureReason, failureMessage, initialRunAt, reviewedByUser, reviewed, rejectionNote, reviewedAt, startTime, endTime, stepRuns, usage, additionalProperties);
        }
    }

    /**
     * Reached only after reviewed(). It offers build() and each optional setter in three forms
     * (Optional, plain value, Nullable), plus replace, add-one and add-all for the collections.
     */
    public interface _FinalStage {
        WorkflowRun build();

        /**
         * Replaces the whole map. putAllMetadata merges instead, and the key/value form adds one
         * entry.
         */
        _FinalStage metadata(Map<String, Object> metadata);

        _FinalStage putAllMetadata(Map<String, Object> metadata);

        _FinalStage metadata(String key, Object value);

        /**
         * <p>The ID of the batch that started this workflow run.</p>
         */
        _FinalStage batchId(Optional<String> batchId);

        /**
         * Plain-value overloads wrap with Optional.ofNullable, so null here means absent.
         */
        _FinalStage batchId(String batchId);

        /**
         * The Nullable overloads are the only way to record an explicit null. Optional overloads
         * record whatever reference they are given.
         */
        _FinalStage batchId(Nullable<String> batchId);

        _FinalStage files(List<FileSummary> files);

        _FinalStage addFiles(FileSummary files);

        _FinalStage addAllFiles(List<FileSummary> files);

        /**
         * <p>The reason for the failure of the workflow run</p>
         */
        _FinalStage failureReason(Optional<String> failureReason);

        _FinalStage failureReason(String failureReason);

        _FinalStage failureReason(Nullable<String> failureReason);

        /**
         * <p>The message of the failure for the workflow run</p>
         */
        _FinalStage failureMessage(Optional<String> failureMessage);

        _FinalStage failureMessage(String failureMessage);

        _FinalStage failureMessage(Nullable<String> failureMessage);

        /**
         * <p>The time the workflow run was originally scheduled to run.</p>
         */
        _FinalStage initialRunAt(Optional<OffsetDateTime> initialRunAt);

        _FinalStage initialRunAt(OffsetDateTime initialRunAt);

        _FinalStage initialRunAt(Nullable<OffsetDateTime> initialRunAt);

        /**
         * <p>The user who reviewed the workflow run, if any.</p>
         */
        _FinalStage reviewedByUser(Optional<String> reviewedByUser);

        _FinalStage reviewedByUser(String reviewedByUser);

        _FinalStage reviewedByUser(Nullable<String> reviewedByUser);

        /**
         * <p>The note provided by the user that rejected the workflow run</p>
         */
        _FinalStage rejectionNote(Optional<String> rejectionNote);

        _FinalStage rejectionNote(String rejectionNote);

        _FinalStage rejectionNote(Nullable<String> rejectionNote);

        /**
         * <p>The time the workflow run was reviewed.</p>
         */
        _FinalStage reviewedAt(Optional<OffsetDateTime> reviewedAt);

        _FinalStage reviewedAt(OffsetDateTime reviewedAt);

        _FinalStage reviewedAt(Nullable<OffsetDateTime> reviewedAt);

        /**
         * <p>The time the run started</p>
         */
        _FinalStage startTime(Optional<OffsetDateTime> startTime);

        _FinalStage startTime(OffsetDateTime startTime);

        _FinalStage startTime(Nullable<OffsetDateTime> startTime);

        /**
         * <p>The time the run ended</p>
         */
        _FinalStage endTime(Optional<OffsetDateTime> endTime);

        _FinalStage endTime(OffsetDateTime endTime);

        _FinalStage endTime(Nullable<OffsetDateTime> endTime);

        _FinalStage stepRuns(List<StepRun> stepRuns);

        _FinalStage addStepRuns(StepRun stepRuns);

        _FinalStage addAllStepRuns(List<StepRun> stepRuns);

        /**
         * <p>The aggregated usage for this run.</p>
         */
        _FinalStage usage(Optional<RunUsage> usage);

        _FinalStage usage(RunUsage usage);

        _FinalStage usage(Nullable<RunUsage> usage);
    }

    /**
     * Stages chain in the reverse order of their declarations here: IdStage, WorkflowStage,
     * WorkflowVersionStage, DashboardUrlStage, StatusStage, ReviewedStage, then _FinalStage. Each
     * exposes just one setter whose return type is the next stage.
     */
    public interface ReviewedStage {
        _FinalStage reviewed(boolean reviewed);
    }

    public interface StatusStage {
        /**
         * The Builder implementation throws NullPointerException on a null status.
         */
        ReviewedStage status(
                @NotNull WorkflowRunStatus status);
    }

    public interface DashboardUrlStage {
        StatusStage dashboardUrl(@NotNull String dashboardUrl);
    }

    public interface WorkflowVersionStage {
        DashboardUrlStage workflowVersion(
                @NotNull WorkflowVersionSummary workflowVersion);
    }

    public interface WorkflowStage {
        WorkflowVersionStage workflow(@NotNull WorkflowSummary workflow);
    }

    /**
     * First stage, returned by builder(). Besides id it offers from(), which starts from an
     * existing run.
     */
    public interface IdStage {
        WorkflowStage id(@NotNull String id);

        /**
         * Returns the concrete Builder rather than a stage and so skips the staged order. This is
         * possible because from() fills every required field from the source run.
         */
        Builder from(WorkflowRun other);
    }
}
