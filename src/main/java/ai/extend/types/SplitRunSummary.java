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
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

/**
 * Immutable view of one split run, read from JSON through Builder and written back through the
 * annotated getters. Optional fields can hold three states: null (sent as an explicit null),
 * Optional.empty() (absent) or a value. NON_ABSENT leaves empty Optionals out of the output.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = SplitRunSummary.Builder.class)
public final class SplitRunSummary {
    private final String id;

    /**
     * This and the other Optional fields may hold null. Only the Nullable<T> builder overloads
     * store null, and the public getters turn it into Optional.empty().
     */
    private final Optional<SplitterSummary> splitter;

    private final Optional<SplitterVersionSummary> splitterVersion;

    private final ProcessorRunStatus status;

    private final Optional<String> failureReason;

    private final Optional<String> failureMessage;

    private final Optional<Map<String, Object>> metadata;

    private final boolean reviewed;

    private final boolean edited;

    private final Optional<FileSummary> file;

    private final Optional<String> parseRunId;

    private final String dashboardUrl;

    private final Optional<RunUsageSummary> usage;

    private final OffsetDateTime createdAt;

    private final OffsetDateTime updatedAt;

    /**
     * Properties with no matching field are kept here on read and written back by
     * getAdditionalProperties(). The map is left out of equals and hashCode.
     */
    private final Map<String, Object> additionalProperties;

    /**
     * Only Builder.build() calls this, so the required fields have already passed the builder's
     * null checks.
     */
    private SplitRunSummary(
            String id,
            Optional<SplitterSummary> splitter,
            Optional<SplitterVersionSummary> splitterVersion,
            ProcessorRunStatus status,
            Optional<String> failureReason,
            Optional<String> failureMessage,
            Optional<Map<String, Object>> metadata,
            boolean reviewed,
            boolean edited,
            Optional<FileSummary> file,
            Optional<String> parseRunId,
            String dashboardUrl,
            Optional<RunUsageSummary> usage,
            OffsetDateTime createdAt,
            OffsetDateTime updatedAt,
            Map<String, Object> additionalProperties) {
        this.id = id;
        this.splitter = splitter;
        this.splitterVersion = splitterVersion;
        this.status = status;
        this.failureReason = failureReason;
        this.failureMessage = failureMessage;
        this.metadata = metadata;
        this.reviewed = reviewed;
        this.edited = edited;
        this.file = file;
        this.parseRunId = parseRunId;
        this.dashboardUrl = dashboardUrl;
        this.usage = usage;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.additionalProperties = additionalProperties;
    }

    /**
     * There is no backing field. The value is fixed and written under "object" for every instance.
     */
    @JsonProperty("object")
    public String getObject() {
        return "split_run";
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    /**
     * Callers never get null here. A stored explicit null reads as Optional.empty(), the same as
     * an absent field. The other Optional getters below follow the same rule.
     */
    @JsonIgnore
    public Optional<SplitterSummary> getSplitter() {
        if (splitter == null) {
            return Optional.empty();
        }
        return splitter;
    }

    @JsonIgnore
    public Optional<SplitterVersionSummary> getSplitterVersion() {
        if (splitterVersion == null) {
            return Optional.empty();
        }
        return splitterVersion;
    }

    @JsonProperty("status")
    public ProcessorRunStatus getStatus() {
        return status;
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
    public Optional<Map<String, Object>> getMetadata() {
        if (metadata == null) {
            return Optional.empty();
        }
        return metadata;
    }

    /**
     * This is a primitive, so a JSON body without "reviewed" builds as false rather than failing.
     * The same applies to edited.
     */
    @JsonProperty("reviewed")
    public boolean getReviewed() {
        return reviewed;
    }

    @JsonProperty("edited")
    public boolean getEdited() {
        return edited;
    }

    @JsonIgnore
    public Optional<FileSummary> getFile() {
        if (file == null) {
            return Optional.empty();
        }
        return file;
    }

    @JsonIgnore
    public Optional<String> getParseRunId() {
        if (parseRunId == null) {
            return Optional.empty();
        }
        return parseRunId;
    }

    @JsonProperty("dashboardUrl")
    public String getDashboardUrl() {
        return dashboardUrl;
    }

    @JsonIgnore
    public Optional<RunUsageSummary> getUsage() {
        if (usage == null) {
            return Optional.empty();
        }
        return usage;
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
     * @return This run's (captured) splitter.
     */
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("splitter")
    private Optional<SplitterSummary> _getSplitter() {
        // Jackson serializes through this private getter, not getSplitter(). It returns the raw
        // field, null included, so NullableNonemptyFilter sees an explicit null apart from an
        // empty Optional. The other underscore getters do the same for their fields.
        return splitter;
    }

    /**
     * @return This run's splitter version.
     */
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("splitterVersion")
    private Optional<SplitterVersionSummary> _getSplitterVersion() {
        return splitterVersion;
    }

    /**
     * @return An enumerable code that groups similar failures.
     */
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("failureReason")
    private Optional<String> _getFailureReason() {
        return failureReason;
    }

    /**
     * @return A human-readable description of what went wrong.
     */
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("failureMessage")
    private Optional<String> _getFailureMessage() {
        return failureMessage;
    }

    /**
     * @return Metadata key-value pairs for the run.
     */
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("metadata")
    private Optional<Map<String, Object>> _getMetadata() {
        return metadata;
    }

    /**
     * @return A snapshot of the file associated with the run.
     */
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("file")
    private Optional<FileSummary> _getFile() {
        return file;
    }

    /**
     * @return If automatically parsed, the run that extracted the file's content.
     */
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("parseRunId")
    private Optional<String> _getParseRunId() {
        return parseRunId;
    }

    /**
     * @return Token usage for the run.
     */
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("usage")
    private Optional<RunUsageSummary> _getUsage() {
        return usage;
    }

    /**
     * Uses equalTo(), so the checks cover the declared fields only.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof SplitRunSummary && equalTo((SplitRunSummary) other);
    }

    /**
     * The same map instance the builder filled is returned, not a copy.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * The required fields are compared with a direct equals() because the staged setters reject
     * null for them. Optional fields go through Objects.equals() because they may be null. A
     * null-state field differs from an empty one: null vs Optional.empty() is unequal.
     */
    private boolean equalTo(SplitRunSummary other) {
        return id.equals(other.id)
                && Objects.equals(splitter, other.splitter)
                && Objects.equals(splitterVersion, other.splitterVersion)
                && status.equals(other.status)
                && Objects.equals(failureReason, other.failureReason)
                && Objects.equals(failureMessage, other.failureMessage)
                && Objects.equals(metadata, other.metadata)
                && reviewed == other.reviewed
                && edited == other.edited
                && Objects.equals(file, other.file)
                && Objects.equals(parseRunId, other.parseRunId)
                && dashboardUrl.equals(other.dashboardUrl)
                && Objects.equals(usage, other.usage)
                && createdAt.equals(other.createdAt)
                && updatedAt.equals(other.updatedAt);
    }

    /**
     * Hashes the same fields that equalTo() compares and leaves out additionalProperties, keeping
     * equal objects at equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                this.id,
                this.splitter,
                this.splitterVersion,
                this.status,
                this.failureReason,
                this.failureMessage,
                this.metadata,
                this.reviewed,
                this.edited,
                this.file,
                this.parseRunId,
                this.dashboardUrl,
                this.usage,
                this.createdAt,
                this.updatedAt);
    }

    /**
     * Delegates to the shared mapper, so the text follows the same inclusion rules as
     * serialization.
     */
    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the first stage, so the required fields must be supplied in order before build() can
     * be reached.
     */
    public static IdStage builder() {
        return new Builder();
    }

    /**
     * One class implements every stage, and each setter returns this narrowed to the next stage.
     * The required order is id, status, reviewed, edited, dashboardUrl, createdAt, updatedAt,
     * after which the optional fields and build() become available.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements IdStage, StatusStage, ReviewedStage, EditedStage, DashboardUrlStage, CreatedAtStage, UpdatedAtStage, _FinalStage {
        private String id;

        private ProcessorRunStatus status;

        /**
         * The default of false stands if Jackson never calls reviewed(). The same holds for
         * edited.
         */
        private boolean reviewed;

        private boolean edited;

        private String dashboardUrl;

        private OffsetDateTime createdAt;

        private OffsetDateTime updatedAt;

        /**
         * Optional fields start empty, so an unset optional field builds as absent, not as null.
         */
        private Optional<RunUsageSummary> usage = Optional.empty();

        private Optional<String> parseRunId = Optional.empty();

        private Optional<FileSummary> file = Optional.empty();

        private Optional<Map<String, Object>> metadata = Optional.empty();

        private Optional<String> failureMessage = Optional.empty();

        private Optional<String> failureReason = Optional.empty();

        private Optional<SplitterVersionSummary> splitterVersion = Optional.empty();

        private Optional<SplitterSummary> splitter = Optional.empty();

        /**
         * Jackson puts every JSON property without a setter here.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies through the public getters, so a null-state field in other becomes
         * Optional.empty() in the copy. additionalProperties is not copied, and the new builder
         * keeps its own map.
         */
        @Override
        public Builder from(SplitRunSummary other) {
            id(other.getId());
            splitter(other.getSplitter());
            splitterVersion(other.getSplitterVersion());
            status(other.getStatus());
            failureReason(other.getFailureReason());
            failureMessage(other.getFailureMessage());
            metadata(other.getMetadata());
            reviewed(other.getReviewed());
            edited(other.getEdited());
            file(other.getFile());
            parseRunId(other.getParseRunId());
            dashboardUrl(other.getDashboardUrl());
            usage(other.getUsage());
            createdAt(other.getCreatedAt());
            updatedAt(other.getUpdatedAt());
            return this;
        }

        /**
         * <p>The run's API resource ID</p>
         * 
         * <p>The run's API resource ID</p>
         * @return Reference to builder object to continue object building
         */
        @java.lang.Override
        @JsonSetter("id")
        public StatusStage id(@NotNull String id) {
            // Fails at the call rather than at build(). The same check guards status,
            // dashboardUrl, createdAt and updatedAt.
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        /**
         * <p>The run status</p>
         * 
         * <p>The run status</p>
         * @return Reference to builder object to continue object building
         */
        @java.lang.Override
        @JsonSetter("status")
        public ReviewedStage status(@NotNull ProcessorRunStatus status) {
            this.status = Objects.requireNonNull(status, "status must not be null");
            return this;
        }

        /**
         * <p>Whether or not a human has 'reviewed' this run</p>
         * 
         * <p>Whether or not a human has 'reviewed' this run</p>
         * @return Reference to builder object to continue object building
         */
        @java.lang.Override
        @JsonSetter("reviewed")
        public EditedStage reviewed(boolean reviewed) {
            this.reviewed = reviewed;
            return this;
        }

        /**
         * <p>Whether or not a human has 'edited' the run's output</p>
         * 
         * <p>Whether or not a human has 'edited' the run's output</p>
         * @return Reference to builder object to continue object building
         */
        @java.lang.Override
        @JsonSetter("edited")
        public DashboardUrlStage edited(boolean edited) {
            this.edited = edited;
            return this;
        }

        /**
         * <p>A link to view this run in the Extend dashboard</p>
         * 
         * <p>A link to view this run in the Extend dashboard</p>
         * @return Reference to builder object to continue object building
         */
        @java.lang.Override
        @JsonSetter("dashboardUrl")
        public CreatedAtStage dashboardUrl(@NotNull String dashboardUrl) {
            this.dashboardUrl = Objects.requireNonNull(dashboardUrl, "dashboardUrl must not be null");
            return this;
        }

        /**
         * <p>When the run was created</p>
         * 
         * <p>When the run was created</p>
         * @return Reference to builder object to continue object building
         */
        @java.lang.Override
        @JsonSetter("createdAt")
        public UpdatedAtStage createdAt(@NotNull OffsetDateTime createdAt) {
            this.createdAt = Objects.requireNonNull(createdAt, "createdAt must not be null");
            return this;
        }

        /**
         * <p>When the run's details, such as its status, were last updated</p>
         * 
         * <p>When the run's details, such as its status, were last updated</p>
         * @return Reference to builder object to continue object building
         */
        @java.lang.Override
        @JsonSetter("updatedAt")
        public _FinalStage updatedAt(@NotNull OffsetDateTime updatedAt) {
            this.updatedAt = Objects.requireNonNull(updatedAt, "updatedAt must not be null");
            return this;
        }

        /**
         * <p>Token usage for the run.</p>
         * 
         * <p>Token usage for the run.</p>
         */
        @java.lang.Override
        public _FinalStage usage(Nullable<RunUsageSummary> usage) {
            // This is the only way to put a field into the null state. Nullable.isNull() stores
            // null, isEmpty() stores Optional.empty(), and otherwise the value is wrapped. The
            // other Nullable overloads below follow the same three branches.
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
         * <p>Token usage for the run.</p>
         * 
         * <p>Token usage for the run.</p>
         */
        @java.lang.Override
        public _FinalStage usage(RunUsageSummary usage) {
            // A null argument becomes Optional.empty(), not the null state. Use the Nullable
            // overload to record an explicit null.
            this.usage = Optional.ofNullable(usage);
            return this;
        }

        /**
         * <p>Token usage for the run.</p>
         * 
         * <p>Token usage for the run.</p>
         */
        @java.lang.Override
        @JsonSetter(value = "usage", nulls = Nulls.SKIP)
        public _FinalStage usage(Optional<RunUsageSummary> usage) {
            // This is the overload Jackson uses. Nulls.SKIP means a JSON null never reaches it, so
            // a JSON null leaves the field at Optional.empty(). A direct Java call passing a null
            // Optional is stored as is.
            this.usage = usage;
            return this;
        }

        /**
         * <p>If automatically parsed, the run that extracted the file's content.</p>
         * 
         * <p>If automatically parsed, the run that extracted the file's content.</p>
         */
        @java.lang.Override
        public _FinalStage parseRunId(Nullable<String> parseRunId) {
            if (parseRunId.isNull()) {
                this.parseRunId = null;
            } else if (parseRunId.isEmpty()) {
                this.parseRunId = Optional.empty();
            } else {
                this.parseRunId = Optional.of(parseRunId.get());
            }
            return this;
        }

        /**
         * <p>If automatically parsed, the run that extracted the file's content.</p>
         * 
         * <p>If automatically parsed, the run that extracted the file's content.</p>
         */
        @java.lang.Override
        public _FinalStage parseRunId(String parseRunId) {
            this.parseRunId = Optional.ofNullable(parseRunId);
            return this;
        }

        /**
         * <p>If automatically parsed, the run that extracted the file's content.</p>
         * 
         * <p>If automatically parsed, the run that extracted the file's content.</p>
         */
        @java.lang.Override
        @JsonSetter(value = "parseRunId", nulls = Nulls.SKIP)
        public _FinalStage parseRunId(Optional<String> parseRunId) {
            this.parseRunId = parseRunId;
            return this;
        }

        /**
         * <p>A snapshot of the file associated with the run.</p>
         * 
         * <p>A snapshot of the file associated with the run.</p>
         */
        @java.lang.Override
        public _FinalStage file(Nullable<FileSummary> file) {
            if (file.isNull()) {
                this.file = null;
            } else if (file.isEmpty()) {
                this.file = Optional.empty();
            } else {
                this.file = Optional.of(file.get());
            }
            return this;
        }

        /**
         * <p>A snapshot of the file associated with the run.</p>
         * 
         * <p>A snapshot of the file associated with the run.</p>
         */
        @java.lang.Override
        public _FinalStage file(FileSummary file) {
            this.file = Optional.ofNullable(file);
            return this;
        }

        /**
         * <p>A snapshot of the file associated with the run.</p>
         * 
         * <p>A snapshot of the file associated with the run.</p>
         */
        @java.lang.Override
        @JsonSetter(value = "file", nulls = Nulls.SKIP)
        public _FinalStage file(Optional<FileSummary> file) {
            this.file = file;
            return this;
        }

        /**
         * <p>Metadata key-value pairs for the run.</p>
         * 
         * <p>Metadata key-value pairs for the run.</p>
         */
        @java.lang.Override
        public _FinalStage metadata(Nullable<Map<String, Object>> metadata) {
            if (metadata.isNull()) {
                this.metadata = null;
            } else if (metadata.isEmpty()) {
                this.metadata = Optional.empty();
            } else {
                this.metadata = Optional.of(metadata.get());
            }
            return this;
        }

        /**
         * <p>Metadata key-value pairs for the run.</p>
         * 
         * <p>Metadata key-value pairs for the run.</p>
         */
        @java.lang.Override
        public _FinalStage metadata(Map<String, Object> metadata) {
            this.metadata = Optional.ofNullable(metadata);
            return this;
        }

        /**
         * <p>Metadata key-value pairs for the run.</p>
         * 
         * <p>Metadata key-value pairs for the run.</p>
         */
        @java.lang.Override
        @JsonSetter(value = "metadata", nulls = Nulls.SKIP)
        public _FinalStage metadata(Optional<Map<String, Object>> metadata) {
            this.metadata = metadata;
            return this;
        }

        /**
         * <p>A human-readable description of what went wrong.</p>
         * 
         * <p>A human-readable description of what went wrong.</p>
         */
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

        /**
         * <p>A human-readable description of what went wrong.</p>
         * 
         * <p>A human-readable description of what went wrong.</p>
         */
        @java.lang.Override
        public _FinalStage failureMessage(String failureMessage) {
            this.failureMessage = Optional.ofNullable(failureMessage);
            return this;
        }

        /**
         * <p>A human-readable description of what went wrong.</p>
         * 
         * <p>A human-readable description of what went wrong.</p>
         */
        @java.lang.Override
        @JsonSetter(value = "failureMessage", nulls = Nulls.SKIP)
        public _FinalStage failureMessage(Optional<String> failureMessage) {
            this.failureMessage = failureMessage;
            return this;
        }

        /**
         * <p>An enumerable code that groups similar failures.</p>
         * 
         * <p>An enumerable code that groups similar failures.</p>
         */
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

        /**
         * <p>An enumerable code that groups similar failures.</p>
         * 
         * <p>An enumerable code that groups similar failures.</p>
         */
        @java.lang.Override
        public _FinalStage failureReason(String failureReason) {
            this.failureReason = Optional.ofNullable(failureReason);
            return this;
        }

        /**
         * <p>An enumerable code that groups similar failures.</p>
         * 
         * <p>An enumerable code that groups similar failures.</p>
         */
        @java.lang.Override
        @JsonSetter(value = "failureReason", nulls = Nulls.SKIP)
        public _FinalStage failureReason(Optional<String> failureReason) {
            this.failureReason = failureReason;
            return this;
        }

        /**
         * <p>This run's splitter version.</p>
         * 
         * <p>This run's splitter version.</p>
         */
        @java.lang.Override
        public _FinalStage splitterVersion(Nullable<SplitterVersionSummary> splitterVersion) {
            if (splitterVersion.isNull()) {
                this.splitterVersion = null;
            } else if (splitterVersion.isEmpty()) {
                this.splitterVersion = Optional.empty();
            } else {
                this.splitterVersion = Optional.of(splitterVersion.get());
            }
            return this;
        }

        /**
         * <p>This run's splitter version.</p>
         * 
         * <p>This run's splitter version.</p>
         */
        @java.lang.Override
        public _FinalStage splitterVersion(SplitterVersionSummary splitterVersion) {
            this.splitterVersion = Optional.ofNullable(splitterVersion);
            return this;
        }

        /**
         * <p>This run's splitter version.</p>
         * 
         * <p>This run's splitter version.</p>
         */
        @java.lang.Override
        @JsonSetter(value = "splitterVersion", nulls = Nulls.SKIP)
        public _FinalStage splitterVersion(Optional<SplitterVersionSummary> splitterVersion) {
            this.splitterVersion = splitterVersion;
            return this;
        }

        /**
         * <p>This run's (captured) splitter.</p>
         * 
         * <p>This run's (captured) splitter.</p>
         */
        @java.lang.Override
        public _FinalStage splitter(Nullable<SplitterSummary> splitter) {
            if (splitter.isNull()) {
                this.splitter = null;
            } else if (splitter.isEmpty()) {
                this.splitter = Optional.empty();
            } else {
                this.splitter = Optional.of(splitter.get());
            }
            return this;
        }

        /**
         * <p>This run's (captured) splitter.</p>
         * 
         * <p>This run's (captured) splitter.</p>
         */
        @java.lang.Override
        public _FinalStage splitter(SplitterSummary splitter) {
            this.splitter = Optional.ofNullable(splitter);
            return this;
        }

        /**
         * <p>This run's (captured) splitter.</p>
         * 
         * <p>This run's (captured) splitter.</p>
         */
        @java.lang.Override
        @JsonSetter(value = "splitter", nulls = Nulls.SKIP)
        public _FinalStage splitter(Optional<SplitterSummary> splitter) {
            this.splitter = splitter;
            return this;
        }

        /**
         * Hands over the builder's own additionalProperties map, so the built instance and the
         * builder share it.
         */
        @java.lang.Override
        public SplitRunSummary build() {
            return new SplitRunSummary(id, splitter, splitterVersion, status, failureReason, failureMessage, metadata, reviewed, edited, file, parseRunId, dashboardUrl, usage, createdAt, updatedAt, additionalProperties);
        }
    }

    /**
     * The final stage allows any optional setter in any order, repeated calls overwriting, then
     * build().
     */
    public interface _FinalStage {
        SplitRunSummary build();

        /**
         * <p>This run's (captured) splitter.</p>
         */
        _FinalStage splitter(Optional<SplitterSummary> splitter);

        /**
         * <p>This run's (captured) splitter.</p>
         */
        _FinalStage splitter(SplitterSummary splitter);

        /**
         * <p>This run's (captured) splitter.</p>
         */
        _FinalStage splitter(Nullable<SplitterSummary> splitter);

        /**
         * <p>This run's splitter version.</p>
         */
        _FinalStage splitterVersion(Optional<SplitterVersionSummary> splitterVersion);

        /**
         * <p>This run's splitter version.</p>
         */
        _FinalStage splitterVersion(SplitterVersionSummary splitterVersion);

        /**
         * <p>This run's splitter version.</p>
         */
        _FinalStage splitterVersion(Nullable<SplitterVersionSummary> splitterVersion);

        /**
         * <p>An enumerable code that groups similar failures.</p>
         */
        _FinalStage failureReason(Optional<String> failureReason);

        /**
         * <p>An enumerable code that groups similar failures.</p>
         */
        _FinalStage failureReason(String failureReason);

        /**
         * <p>An enumerable code that groups similar failures.</p>
         */
        _FinalStage failureReason(Nullable<String> failureReason);

        /**
         * <p>A human-readable description of what went wrong.</p>
         */
        _FinalStage failureMessage(Optional<String> failureMessage);

        /**
         * <p>A human-readable description of what went wrong.</p>
         */
        _FinalStage failureMessage(String failureMessage);

        /**
         * <p>A human-readable description of what went wrong.</p>
         */
        _FinalStage failureMessage(Nullable<String> failureMessage);

        /**
         * <p>Metadata key-value pairs for the run.</p>
         */
        _FinalStage metadata(Optional<Map<String, Object>> metadata);

        /**
         * <p>Metadata key-value pairs for the run.</p>
         */
        _FinalStage metadata(Map<String, Object> metadata);

        /**
         * <p>Metadata key-value pairs for the run.</p>
         */
        _FinalStage metadata(Nullable<Map<String, Object>> metadata);

        /**
         * <p>A snapshot of the file associated with the run.</p>
         */
        _FinalStage file(Optional<FileSummary> file);

        /**
         * <p>A snapshot of the file associated with the run.</p>
         */
        _FinalStage file(FileSummary file);

        /**
         * <p>A snapshot of the file associated with the run.</p>
         */
        _FinalStage file(Nullable<FileSummary> file);

        /**
         * <p>If automatically parsed, the run that extracted the file's content.</p>
         */
        _FinalStage parseRunId(Optional<String> parseRunId);

        /**
         * <p>If automatically parsed, the run that extracted the file's content.</p>
         */
        _FinalStage parseRunId(String parseRunId);

        /**
         * <p>If automatically parsed, the run that extracted the file's content.</p>
         */
        _FinalStage parseRunId(Nullable<String> parseRunId);

        /**
         * <p>Token usage for the run.</p>
         */
        _FinalStage usage(Optional<RunUsageSummary> usage);

        /**
         * <p>Token usage for the run.</p>
         */
        _FinalStage usage(RunUsageSummary usage);

        /**
         * <p>Token usage for the run.</p>
         */
        _FinalStage usage(Nullable<RunUsageSummary> usage);
    }

    /**
     * Each stage interface exposes exactly one setter, whose return type names the next stage.
     * This is what makes the compiler enforce the required-field order.
     */
    public interface UpdatedAtStage {
        /**
         * <p>When the run's details, such as its status, were last updated</p>
         */
        _FinalStage updatedAt(@NotNull OffsetDateTime updatedAt);
    }

    public interface CreatedAtStage {
        /**
         * <p>When the run was created</p>
         */
        UpdatedAtStage createdAt(@NotNull OffsetDateTime createdAt);
    }

    public interface DashboardUrlStage {
        /**
         * <p>A link to view this run in the Extend dashboard</p>
         */
        CreatedAtStage dashboardUrl(@NotNull String dashboardUrl);
    }

    public interface EditedStage {
        /**
         * <p>Whether or not a human has 'edited' the run's output</p>
         */
        DashboardUrlStage edited(boolean edited);
    }

    public interface ReviewedStage {
        /**
         * <p>Whether or not a human has 'reviewed' this run</p>
         */
        EditedStage reviewed(boolean reviewed);
    }

    public interface StatusStage {
        /**
         * <p>The run status</p>
         */
        ReviewedStage status(@NotNull ProcessorRunStatus status);
    }

    /**
     * Entry stage. It offers id() or a full copy through from().
     */
    public interface IdStage {
        /**
         * <p>The run's API resource ID</p>
         */
        StatusStage id(@NotNull String id);

        /**
         * Skips the staged order because every required field is copied from other.
         */
        Builder from(SplitRunSummary other);
    }
}
