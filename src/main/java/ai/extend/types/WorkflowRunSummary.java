/*
 * Holds one immutable workflow run record that Jackson reads through a staged builder and writes
 * through annotated getters. Callers start at builder() and must set id, status, workflow,
 * workflowVersion, dashboardUrl, createdAt and updatedAt in that order. After that they may set
 * the optional fields and files in any order before calling build(). Each optional field can hold
 * null, Optional.empty or a value: public getters turn null into empty, while private getters pass
 * the raw field to NullableNonemptyFilter when writing JSON. JSON keys that match no setter are
 * collected in a map, written back out, and left out of equals and hashCode.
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
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

/**
 * NON_ABSENT leaves null and empty-Optional properties out of the output by default; the optional
 * fields override this with their own filter on the private getters.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = WorkflowRunSummary.Builder.class
)
public final class WorkflowRunSummary {
    /**
     * A required identifier, checked for null only by the builder's id stage; the constructor
     * stores whatever it receives.
     */
    private final String id;

    private final WorkflowRunStatus status;

    private final WorkflowSummary workflow;

    private final WorkflowVersionSummary workflowVersion;

    private final String dashboardUrl;

    /**
     * Like every Optional field here, this may hold a raw null as a third state distinct from
     * Optional.empty, for example after the builder's Nullable overload. Code that reads the field
     * directly must handle null.
     */
    private final Optional<String> reviewedByUser;

    private final Optional<OffsetDateTime> reviewedAt;

    private final Optional<OffsetDateTime> initialRunAt;

    private final Optional<OffsetDateTime> startTime;

    private final Optional<OffsetDateTime> endTime;

    private final Optional<String> batchId;

    private final Optional<String> rejectionNote;

    /**
     * When built by Builder this is never null, because the builder starts from an empty ArrayList
     * and only clears it or appends to it. It is the builder's own list instance, not a copy.
     */
    private final List<FileSummary> files;

    private final OffsetDateTime createdAt;

    private final OffsetDateTime updatedAt;

    private final Optional<RunUsageSummary> usage;

    private final Map<String, Object> additionalProperties;

    /**
     * Stores every argument as given, with no null checks or copies. Only Builder.build() calls
     * it, so the builder's staged setters are the only place required fields are checked.
     */
    private WorkflowRunSummary(
            String id,
            WorkflowRunStatus status,
            WorkflowSummary workflow,
            WorkflowVersionSummary workflowVersion,
            String dashboardUrl,
            Optional<String> reviewedByUser,
            Optional<OffsetDateTime> reviewedAt,
            Optional<OffsetDateTime> initialRunAt,
            Optional<OffsetDateTime> startTime,
            Optional<OffsetDateTime> endTime,
            Optional<String> batchId,
            Optional<String> rejectionNote,
            List<FileSummary> files,
            OffsetDateTime createdAt,
            OffsetDateTime updatedAt,
            Optional<RunUsageSummary> usage,
            Map<String, Object> additionalProperties) {
        this.id = id;
        this.status = status;
        this.workflow = workflow;
        this.workflowVersion = workflowVersion;
        this.dashboardUrl = dashboardUrl;
        this.reviewedByUser = reviewedByUser;
        this.reviewedAt = reviewedAt;
        this.initialRunAt = initialRunAt;
        this.startTime = startTime;
        this.endTime = endTime;
        this.batchId = batchId;
        this.rejectionNote = rejectionNote;
        this.files = files;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.usage = usage;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("object")
    public String getObject() {
        return "workflow_run";
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    /**
     * <p>The current processing state of the run.</p>
     */
    @JsonProperty("status")
    public WorkflowRunStatus getStatus() {
        return status;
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

    @JsonIgnore
    public Optional<String> getReviewedByUser() {
        if (reviewedByUser == null) {
            return Optional.empty();
        }
        return reviewedByUser;
    }

    /**
     * <p>The time at which the run was reviewed.</p>
     */
    @JsonIgnore
    public Optional<OffsetDateTime> getReviewedAt() {
        // A reviewedAt stored as null through the Nullable overload comes back as Optional.empty
        // here; only _getReviewedAt exposes the raw null.
        if (reviewedAt == null) {
            return Optional.empty();
        }
        return reviewedAt;
    }

    /**
     * <p>The time at which the first run was submitted.</p>
     */
    @JsonIgnore
    public Optional<OffsetDateTime> getInitialRunAt() {
        // Returns the same null-to-empty result as the other optional getters, so callers can use
        // Optional methods without a null check.
        if (initialRunAt == null) {
            return Optional.empty();
        }
        return initialRunAt;
    }

    /**
     * <p>The time at which the run started executing.</p>
     */
    @JsonIgnore
    public Optional<OffsetDateTime> getStartTime() {
        if (startTime == null) {
            return Optional.empty();
        }
        return startTime;
    }

    /**
     * <p>The time at which the run finished executing.</p>
     */
    @JsonIgnore
    public Optional<OffsetDateTime> getEndTime() {
        if (endTime == null) {
            return Optional.empty();
        }
        return endTime;
    }

    /**
     * <p>The ID of the batch that this run belongs to, if any.</p>
     */
    @JsonIgnore
    public Optional<String> getBatchId() {
        // For example, after batchId(Nullable) with a null state this returns Optional.empty,
        // while _getBatchId returns null.
        if (batchId == null) {
            return Optional.empty();
        }
        return batchId;
    }

    /**
     * <p>The reason this run was rejected, if it was rejected.</p>
     */
    @JsonIgnore
    public Optional<String> getRejectionNote() {
        if (rejectionNote == null) {
            return Optional.empty();
        }
        return rejectionNote;
    }

    /**
     * Returns the stored list itself, so a caller who changes it changes this instance and its
     * hashCode.
     */
    @JsonProperty("files")
    public List<FileSummary> getFiles() {
        return files;
    }

    @JsonProperty("createdAt")
    public OffsetDateTime getCreatedAt() {
        return createdAt;
    }

    @JsonProperty("updatedAt")
    public OffsetDateTime getUpdatedAt() {
        return updatedAt;
    }

    /**
     * <p>Usage consumed by this run.</p>
     */
    @JsonIgnore
    public Optional<RunUsageSummary> getUsage() {
        // Returns an empty Optional both when usage was never set and when it was explicitly
        // nulled through the builder.
        if (usage == null) {
            return Optional.empty();
        }
        return usage;
    }

    /**
     * This private getter is what Jackson uses for the "reviewedByUser" key. It returns the raw
     * field, null included, and NullableNonemptyFilter decides from that value whether the key is
     * written.
     */
    @java.lang.SuppressWarnings("unchecked")
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("reviewedByUser")
    private Optional<String> _getReviewedByUser() {
        return reviewedByUser;
    }

    @java.lang.SuppressWarnings("unchecked")
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("reviewedAt")
    private Optional<OffsetDateTime> _getReviewedAt() {
        // Unlike getReviewedAt, this does not turn null into empty, so the filter sees the field's
        // real state.
        return reviewedAt;
    }

    @java.lang.SuppressWarnings("unchecked")
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("initialRunAt")
    private Optional<OffsetDateTime> _getInitialRunAt() {
        // Passes the raw initialRunAt, which can be null, Optional.empty or a value, to
        // NullableNonemptyFilter.
        return initialRunAt;
    }

    @java.lang.SuppressWarnings("unchecked")
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("startTime")
    private Optional<OffsetDateTime> _getStartTime() {
        return startTime;
    }

    @java.lang.SuppressWarnings("unchecked")
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("endTime")
    private Optional<OffsetDateTime> _getEndTime() {
        return endTime;
    }

    @java.lang.SuppressWarnings("unchecked")
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("batchId")
    private Optional<String> _getBatchId() {
        // For example, it returns null after batchId was explicitly nulled, but Optional.empty
        // when batchId was never set; the filter receives these as different values.
        return batchId;
    }

    @java.lang.SuppressWarnings("unchecked")
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("rejectionNote")
    private Optional<String> _getRejectionNote() {
        return rejectionNote;
    }

    @java.lang.SuppressWarnings("unchecked")
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("usage")
    private Optional<RunUsageSummary> _getUsage() {
        // Supplies the "usage" key from the raw field in the same way as the other private
        // getters.
        return usage;
    }

    /**
     * Checks identity first, then compares field by field with any other WorkflowRunSummary;
     * because the class is final, no subclass instance can match.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WorkflowRunSummary && equalTo((WorkflowRunSummary) other);
    }

    /**
     * Returns the map the builder passed in. Jackson writes each entry as a top-level key next to
     * the declared properties.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(WorkflowRunSummary other) {
        // Required fields are compared with equals directly, which relies on them being non-null.
        // Optional fields use Objects.equals because they may be null. For example, a reviewedAt
        // stored as null and one stored as Optional.empty compare unequal, although getReviewedAt
        // returns empty for both.
        return id.equals(other.id) && status.equals(other.status) && workflow.equals(other.workflow) && workflowVersion.equals(other.workflowVersion) && dashboardUrl.equals(other.dashboardUrl) && Objects.equals(reviewedByUser, other.reviewedByUser) && Objects.equals(reviewedAt, other.reviewedAt) && Objects.equals(initialRunAt, other.initialRunAt) && Objects.equals(startTime, other.startTime) && Objects.equals(endTime, other.endTime) && Objects.equals(batchId, other.batchId) && Objects.equals(rejectionNote, other.rejectionNote) && files.equals(other.files) && createdAt.equals(other.createdAt) && updatedAt.equals(other.updatedAt) && Objects.equals(usage, other.usage) ;
    }

    @Override
    public int hashCode() {
        // Hashes the same sixteen fields that equalTo compares, so equal instances get equal
        // hashes; additionalProperties is left out of both.
        return Objects.hash(this.id, this.status, this.workflow, this.workflowVersion, this.dashboardUrl, this.reviewedByUser, this.reviewedAt, this.initialRunAt, this.startTime, this.endTime, this.batchId, this.rejectionNote, this.files, this.createdAt, this.updatedAt, this.usage);
    }

    @Override
    public String toString() {
        // Builds the text form with ObjectMappers.stringify rather than listing fields by hand.
        return ObjectMappers.stringify(this);
    }

    /**
     * The result is typed as IdStage, so the compiler only allows id(...) or from(...) as the
     * first call.
     */
    public static IdStage builder() {
        return new Builder();
    }

    /**
     * A single mutable Builder implements every stage interface. Each required setter returns the
     * next stage type and every optional setter returns _FinalStage, so the required order is
     * enforced only through declared return types.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements IdStage, StatusStage, WorkflowStage, WorkflowVersionStage, DashboardUrlStage, CreatedAtStage, UpdatedAtStage, _FinalStage {
        private String id;

        private WorkflowRunStatus status;

        private WorkflowSummary workflow;

        private WorkflowVersionSummary workflowVersion;

        private String dashboardUrl;

        private OffsetDateTime createdAt;

        private OffsetDateTime updatedAt;

        /**
         * Optional fields start as Optional.empty, not null. A builder that never sets them
         * therefore produces an instance whose raw fields are empty rather than null.
         */
        private Optional<RunUsageSummary> usage = Optional.empty();

        /**
         * Starts empty and is never replaced, only cleared or appended to. build() passes this
         * same list to the instance, so later calls on the same builder change that instance's
         * files.
         */
        private List<FileSummary> files = new ArrayList<FileSummary>();

        private Optional<String> rejectionNote = Optional.empty();

        private Optional<String> batchId = Optional.empty();

        private Optional<OffsetDateTime> endTime = Optional.empty();

        private Optional<OffsetDateTime> startTime = Optional.empty();

        private Optional<OffsetDateTime> initialRunAt = Optional.empty();

        private Optional<OffsetDateTime> reviewedAt = Optional.empty();

        private Optional<String> reviewedByUser = Optional.empty();

        /**
         * Jackson puts each JSON key that has no matching setter here. build() hands this same map
         * to the instance without copying it.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        /**
         * Private, so the only way to get a builder is WorkflowRunSummary.builder().
         */
        private Builder() {
        }

        @Override
        public Builder from(WorkflowRunSummary other) {
            // Copies through the public getters, so any field that is null in other becomes
            // Optional.empty here, and other's additionalProperties are not copied. files(...)
            // copies the elements into this builder's own list. Returning Builder instead of a
            // stage lets callers overwrite any field afterwards.
            id(other.getId());
            status(other.getStatus());
            workflow(other.getWorkflow());
            workflowVersion(other.getWorkflowVersion());
            dashboardUrl(other.getDashboardUrl());
            reviewedByUser(other.getReviewedByUser());
            reviewedAt(other.getReviewedAt());
            initialRunAt(other.getInitialRunAt());
            startTime(other.getStartTime());
            endTime(other.getEndTime());
            batchId(other.getBatchId());
            rejectionNote(other.getRejectionNote());
            files(other.getFiles());
            createdAt(other.getCreatedAt());
            updatedAt(other.getUpdatedAt());
            usage(other.getUsage());
            return this;
        }

        @java.lang.Override
        @JsonSetter("id")
        public StatusStage id(@NotNull String id) {
            // requireNonNull makes a null id fail right here with a NullPointerException naming
            // the field. Every required stage setter uses the same guard.
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        /**
         * <p>The current processing state of the run.</p>
         */
        @java.lang.Override
        @JsonSetter("status")
        public WorkflowStage status(@NotNull WorkflowRunStatus status) {
            this.status = Objects.requireNonNull(status, "status must not be null");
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
        public DashboardUrlStage workflowVersion(@NotNull WorkflowVersionSummary workflowVersion) {
            this.workflowVersion = Objects.requireNonNull(workflowVersion, "workflowVersion must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("dashboardUrl")
        public CreatedAtStage dashboardUrl(@NotNull String dashboardUrl) {
            this.dashboardUrl = Objects.requireNonNull(dashboardUrl, "dashboardUrl must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("createdAt")
        public UpdatedAtStage createdAt(@NotNull OffsetDateTime createdAt) {
            this.createdAt = Objects.requireNonNull(createdAt, "createdAt must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("updatedAt")
        public _FinalStage updatedAt(@NotNull OffsetDateTime updatedAt) {
            // This is the last required stage; its _FinalStage return type makes build() and the
            // optional setters available.
            this.updatedAt = Objects.requireNonNull(updatedAt, "updatedAt must not be null");
            return this;
        }

        /**
         * <p>Usage consumed by this run.</p>
         */
        @java.lang.Override
        public _FinalStage usage(Nullable<RunUsageSummary> usage) {
            // Maps three states: isNull stores a raw null, isEmpty stores Optional.empty, and
            // anything else wraps the value. For example, a Nullable holding summary s gives
            // Optional.of(s), which both getUsage() and _getUsage() return.
            if (usage.isNull()) {
                this.usage = null;
            } else if (usage.isEmpty()) {
                this.usage = Optional.empty();
            } else {
                this.usage = Optional.of(usage.get());
            }
            return this;
        }

        /**
         * <p>Usage consumed by this run.</p>
         */
        @java.lang.Override
        public _FinalStage usage(RunUsageSummary usage) {
            // ofNullable turns a null argument into Optional.empty, so this overload never stores
            // a raw null.
            this.usage = Optional.ofNullable(usage);
            return this;
        }

        /**
         * <p>Usage consumed by this run.</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "usage",
                nulls = Nulls.SKIP
        )
        public _FinalStage usage(Optional<RunUsageSummary> usage) {
            // Stores the argument unchanged, so passing a null Optional here also stores a raw
            // null. Only this overload has @JsonSetter, and Nulls.SKIP makes Jackson skip a JSON
            // null, so the field keeps its current value, which is Optional.empty unless it was
            // set earlier.
            this.usage = usage;
            return this;
        }

        @java.lang.Override
        public _FinalStage addAllFiles(List<FileSummary> files) {
            // A null list is ignored rather than clearing anything; existing files stay and the
            // new ones are appended after them.
            if (files != null) {
                this.files.addAll(files);
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage addFiles(FileSummary files) {
            // There is no null check, so a null element is appended as it is.
            this.files.add(files);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "files",
                nulls = Nulls.SKIP
        )
        public _FinalStage files(List<FileSummary> files) {
            // Clears the list first, so this replaces rather than appends. For example, after
            // addFiles(a), files(List.of(b)) leaves [b], and files(null) leaves []. A JSON null
            // never gets here because of Nulls.SKIP.
            this.files.clear();
            if (files != null) {
                this.files.addAll(files);
            }
            return this;
        }

        /**
         * <p>The reason this run was rejected, if it was rejected.</p>
         */
        @java.lang.Override
        public _FinalStage rejectionNote(Nullable<String> rejectionNote) {
            // Uses the same three-way mapping as usage(Nullable). Only this overload can store a
            // raw null that reaches the filter as null.
            if (rejectionNote.isNull()) {
                this.rejectionNote = null;
            } else if (rejectionNote.isEmpty()) {
                this.rejectionNote = Optional.empty();
            } else {
                this.rejectionNote = Optional.of(rejectionNote.get());
            }
            return this;
        }

        /**
         * <p>The reason this run was rejected, if it was rejected.</p>
         */
        @java.lang.Override
        public _FinalStage rejectionNote(String rejectionNote) {
            // A null string becomes Optional.empty here, so it is indistinguishable from never
            // having set rejectionNote.
            this.rejectionNote = Optional.ofNullable(rejectionNote);
            return this;
        }

        /**
         * <p>The reason this run was rejected, if it was rejected.</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "rejectionNote",
                nulls = Nulls.SKIP
        )
        public _FinalStage rejectionNote(Optional<String> rejectionNote) {
            // This is the overload JSON input uses. A JSON null is skipped, so parsing alone never
            // stores a raw null.
            this.rejectionNote = rejectionNote;
            return this;
        }

        /**
         * <p>The ID of the batch that this run belongs to, if any.</p>
         */
        @java.lang.Override
        public _FinalStage batchId(Nullable<String> batchId) {
            // For example, a Nullable in the null state stores null. getBatchId() then returns
            // Optional.empty while _getBatchId() returns null, so the filter sees it differently
            // from a batchId that was never set.
            if (batchId.isNull()) {
                this.batchId = null;
            } else if (batchId.isEmpty()) {
                this.batchId = Optional.empty();
            } else {
                this.batchId = Optional.of(batchId.get());
            }
            return this;
        }

        /**
         * <p>The ID of the batch that this run belongs to, if any.</p>
         */
        @java.lang.Override
        public _FinalStage batchId(String batchId) {
            // Wraps a plain value; passing null gives Optional.empty.
            this.batchId = Optional.ofNullable(batchId);
            return this;
        }

        /**
         * <p>The ID of the batch that this run belongs to, if any.</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "batchId",
                nulls = Nulls.SKIP
        )
        public _FinalStage batchId(Optional<String> batchId) {
            // Overwrites whatever an earlier batchId call stored; the last call before build()
            // wins.
            this.batchId = batchId;
            return this;
        }

        /**
         * <p>The time at which the run finished executing.</p>
         */
        @java.lang.Override
        public _FinalStage endTime(Nullable<OffsetDateTime> endTime) {
            // A Nullable in the null state leaves endTime null, and getEndTime() reports that as
            // Optional.empty.
            if (endTime.isNull()) {
                this.endTime = null;
            } else if (endTime.isEmpty()) {
                this.endTime = Optional.empty();
            } else {
                this.endTime = Optional.of(endTime.get());
            }
            return this;
        }

        /**
         * <p>The time at which the run finished executing.</p>
         */
        @java.lang.Override
        public _FinalStage endTime(OffsetDateTime endTime) {
            // Use this overload with a concrete timestamp; a null argument clears the field to
            // Optional.empty instead of null.
            this.endTime = Optional.ofNullable(endTime);
            return this;
        }

        /**
         * <p>The time at which the run finished executing.</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "endTime",
                nulls = Nulls.SKIP
        )
        public _FinalStage endTime(Optional<OffsetDateTime> endTime) {
            // Receives the parsed "endTime" key. A JSON null is skipped, leaving the earlier value
            // in place.
            this.endTime = endTime;
            return this;
        }

        /**
         * <p>The time at which the run started executing.</p>
         */
        @java.lang.Override
        public _FinalStage startTime(Nullable<OffsetDateTime> startTime) {
            // Uses the same null, empty or value mapping as the other Nullable overloads, applied
            // to startTime.
            if (startTime.isNull()) {
                this.startTime = null;
            } else if (startTime.isEmpty()) {
                this.startTime = Optional.empty();
            } else {
                this.startTime = Optional.of(startTime.get());
            }
            return this;
        }

        /**
         * <p>The time at which the run started executing.</p>
         */
        @java.lang.Override
        public _FinalStage startTime(OffsetDateTime startTime) {
            // Optional.ofNullable keeps this overload from storing a raw null.
            this.startTime = Optional.ofNullable(startTime);
            return this;
        }

        /**
         * <p>The time at which the run started executing.</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "startTime",
                nulls = Nulls.SKIP
        )
        public _FinalStage startTime(Optional<OffsetDateTime> startTime) {
            // This is the JSON entry point for "startTime"; a JSON null does not reach it.
            this.startTime = startTime;
            return this;
        }

        /**
         * <p>The time at which the first run was submitted.</p>
         */
        @java.lang.Override
        public _FinalStage initialRunAt(Nullable<OffsetDateTime> initialRunAt) {
            // The isNull branch is the only path in this class that stores a raw null in
            // initialRunAt besides passing a null Optional directly.
            if (initialRunAt.isNull()) {
                this.initialRunAt = null;
            } else if (initialRunAt.isEmpty()) {
                this.initialRunAt = Optional.empty();
            } else {
                this.initialRunAt = Optional.of(initialRunAt.get());
            }
            return this;
        }

        /**
         * <p>The time at which the first run was submitted.</p>
         */
        @java.lang.Override
        public _FinalStage initialRunAt(OffsetDateTime initialRunAt) {
            // A null timestamp becomes Optional.empty here.
            this.initialRunAt = Optional.ofNullable(initialRunAt);
            return this;
        }

        /**
         * <p>The time at which the first run was submitted.</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "initialRunAt",
                nulls = Nulls.SKIP
        )
        public _FinalStage initialRunAt(Optional<OffsetDateTime> initialRunAt) {
            // Stores the Optional unchanged. A JSON null leaves the default Optional.empty because
            // of Nulls.SKIP.
            this.initialRunAt = initialRunAt;
            return this;
        }

        /**
         * <p>The time at which the run was reviewed.</p>
         */
        @java.lang.Override
        public _FinalStage reviewedAt(Nullable<OffsetDateTime> reviewedAt) {
            // Maps the three Nullable states onto reviewedAt as null, Optional.empty or
            // Optional.of(value).
            if (reviewedAt.isNull()) {
                this.reviewedAt = null;
            } else if (reviewedAt.isEmpty()) {
                this.reviewedAt = Optional.empty();
            } else {
                this.reviewedAt = Optional.of(reviewedAt.get());
            }
            return this;
        }

        /**
         * <p>The time at which the run was reviewed.</p>
         */
        @java.lang.Override
        public _FinalStage reviewedAt(OffsetDateTime reviewedAt) {
            // Wraps the timestamp with ofNullable, so null means empty.
            this.reviewedAt = Optional.ofNullable(reviewedAt);
            return this;
        }

        /**
         * <p>The time at which the run was reviewed.</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "reviewedAt",
                nulls = Nulls.SKIP
        )
        public _FinalStage reviewedAt(Optional<OffsetDateTime> reviewedAt) {
            // This is the JSON entry point for "reviewedAt"; a null in the input is skipped, not
            // stored.
            this.reviewedAt = reviewedAt;
            return this;
        }

        @java.lang.Override
        public _FinalStage reviewedByUser(Nullable<String> reviewedByUser) {
            // Maps the three Nullable states onto reviewedByUser. The null state is kept as a raw
            // null for _getReviewedByUser.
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
            // A null string becomes Optional.empty.
            this.reviewedByUser = Optional.ofNullable(reviewedByUser);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "reviewedByUser",
                nulls = Nulls.SKIP
        )
        public _FinalStage reviewedByUser(Optional<String> reviewedByUser) {
            // This is the JSON entry point for "reviewedByUser"; a later call replaces an earlier
            // one.
            this.reviewedByUser = reviewedByUser;
            return this;
        }

        @java.lang.Override
        public WorkflowRunSummary build() {
            // Does no validation of its own. Required fields are non-null only if their stage
            // setters ran, and Jackson calls a setter only for keys present in the input. The list
            // and map are handed over without copying.
            return new WorkflowRunSummary(id, status, workflow, workflowVersion, dashboardUrl, reviewedByUser, reviewedAt, initialRunAt, startTime, endTime, batchId, rejectionNote, files, createdAt, updatedAt, usage, additionalProperties);
        }
    }

    /**
     * This is the entry stage. Besides id it offers from, whose Builder return type skips the
     * remaining required stages.
     */
    public interface IdStage {
        StatusStage id(@NotNull String id);

        Builder from(WorkflowRunSummary other);
    }

    /**
     * Each stage interface declares one setter whose return type is the next stage, fixing the
     * order status, workflow, workflowVersion, dashboardUrl, createdAt, updatedAt.
     */
    public interface StatusStage {
        WorkflowStage status(@NotNull WorkflowRunStatus status);
    }

    public interface WorkflowStage {
        WorkflowVersionStage workflow(@NotNull WorkflowSummary workflow);
    }

    public interface WorkflowVersionStage {
        DashboardUrlStage workflowVersion(@NotNull WorkflowVersionSummary workflowVersion);
    }

    public interface DashboardUrlStage {
        CreatedAtStage dashboardUrl(@NotNull String dashboardUrl);
    }

    public interface CreatedAtStage {
        UpdatedAtStage createdAt(@NotNull OffsetDateTime createdAt);
    }

    public interface UpdatedAtStage {
        /**
         * updatedAt is the last required step, and its _FinalStage result is the first stage type
         * that offers build().
         */
        _FinalStage updatedAt(@NotNull OffsetDateTime updatedAt);
    }

    /**
     * Holds build() and every optional setter. Each setter returns _FinalStage, so they can be
     * chained in any order and repeated; a later call overwrites an earlier one, except addFiles
     * and addAllFiles, which append.
     */
    public interface _FinalStage {
        WorkflowRunSummary build();

        /**
         * There are three overloads per optional field: an Optional is stored as given, a plain
         * value goes through ofNullable, and a Nullable can also store a raw null.
         */
        _FinalStage reviewedByUser(Optional<String> reviewedByUser);

        _FinalStage reviewedByUser(String reviewedByUser);

        _FinalStage reviewedByUser(Nullable<String> reviewedByUser);

        /**
         * <p>The time at which the run was reviewed.</p>
         */
        _FinalStage reviewedAt(Optional<OffsetDateTime> reviewedAt);

        _FinalStage reviewedAt(OffsetDateTime reviewedAt);

        _FinalStage reviewedAt(Nullable<OffsetDateTime> reviewedAt);

        /**
         * <p>The time at which the first run was submitted.</p>
         */
        _FinalStage initialRunAt(Optional<OffsetDateTime> initialRunAt);

        _FinalStage initialRunAt(OffsetDateTime initialRunAt);

        _FinalStage initialRunAt(Nullable<OffsetDateTime> initialRunAt);

        /**
         * <p>The time at which the run started executing.</p>
         */
        _FinalStage startTime(Optional<OffsetDateTime> startTime);

        _FinalStage startTime(OffsetDateTime startTime);

        _FinalStage startTime(Nullable<OffsetDateTime> startTime);

        /**
         * <p>The time at which the run finished executing.</p>
         */
        _FinalStage endTime(Optional<OffsetDateTime> endTime);

        _FinalStage endTime(OffsetDateTime endTime);

        _FinalStage endTime(Nullable<OffsetDateTime> endTime);

        /**
         * <p>The ID of the batch that this run belongs to, if any.</p>
         */
        _FinalStage batchId(Optional<String> batchId);

        _FinalStage batchId(String batchId);

        _FinalStage batchId(Nullable<String> batchId);

        /**
         * <p>The reason this run was rejected, if it was rejected.</p>
         */
        _FinalStage rejectionNote(Optional<String> rejectionNote);

        _FinalStage rejectionNote(String rejectionNote);

        _FinalStage rejectionNote(Nullable<String> rejectionNote);

        /**
         * files replaces the whole list, while addFiles and addAllFiles append to it.
         */
        _FinalStage files(List<FileSummary> files);

        _FinalStage addFiles(FileSummary files);

        _FinalStage addAllFiles(List<FileSummary> files);

        /**
         * <p>Usage consumed by this run.</p>
         */
        _FinalStage usage(Optional<RunUsageSummary> usage);

        _FinalStage usage(RunUsageSummary usage);

        /**
         * Use this overload to make the serialized output carry an explicit null for usage rather
         * than omitting it, subject to NullableNonemptyFilter.
         */
        _FinalStage usage(Nullable<RunUsageSummary> usage);
    }
}
