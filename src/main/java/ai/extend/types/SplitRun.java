/*
 * Holds one split run as an immutable value that Jackson builds from JSON through the nested
 * Builder and writes back out through annotated getters. Required values pass through a chain of
 * stage interfaces in a fixed order: id, status, reviewed, edited, config, dashboardUrl,
 * createdAt, updatedAt. Only after that does the final stage allow optional values and build. Each
 * optional value is kept in one of three states: a null reference, Optional.empty or a present
 * Optional. The public getters fold the first two together, while the private serializing getters
 * pass the raw state on, and unknown JSON properties are collected into a map that is written back
 * out.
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
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

/**
 * NON_ABSENT leaves out properties whose value is null or an empty Optional, but the getters below
 * that carry their own CUSTOM inclusion replace this rule with NullableNonemptyFilter.
 * Deserialization goes through Builder, not the private constructor.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = SplitRun.Builder.class
)
public final class SplitRun {
    /**
     * Required; the builder rejects null for it, which is why equalTo calls id.equals without a
     * null check.
     */
    private final String id;

    private final ProcessorRunStatus status;

    /**
     * Optional fields like this one may hold a null reference as well as an Optional. Null is
     * stored only by the builder's Nullable overload when it reports isNull, which keeps an
     * explicit null apart from a value that was never given.
     */
    private final Optional<SplitOutput> output;

    private final Optional<SplitterSummary> splitter;

    private final Optional<SplitterVersionSummary> splitterVersion;

    private final Optional<SplitOutput> initialOutput;

    private final Optional<SplitOutput> reviewedOutput;

    private final Optional<String> failureReason;

    private final Optional<String> failureMessage;

    /**
     * Free-form map kept whole. Equality compares its entries through Optional.equals and then
     * Map.equals.
     */
    private final Optional<Map<String, Object>> metadata;

    /**
     * Primitive flag; JSON that omits it leaves the builder's default of false.
     */
    private final boolean reviewed;

    private final boolean edited;

    /**
     * Required; the builder rejects null for it, and equalTo and hashCode rely on that.
     */
    private final SplitConfig config;

    private final Optional<FileSummary> file;

    private final Optional<String> parseRunId;

    /**
     * Required; the builder rejects null for it.
     */
    private final String dashboardUrl;

    private final Optional<RunUsage> usage;

    /**
     * Compared with OffsetDateTime.equals, which checks local time and offset together. So 10:00Z
     * and 12:00+02:00 are the same instant but make two runs unequal.
     */
    private final OffsetDateTime createdAt;

    private final OffsetDateTime updatedAt;

    /**
     * Properties with no declared field, filled by the builder's any-setter. This is the builder's
     * own map, not a copy, and it takes no part in equals or hashCode.
     */
    private final Map<String, Object> additionalProperties;

    /**
     * Stores each argument as given, with no null checks and no copies; the required-value checks
     * run earlier in the builder's stage setters, and this constructor is reached only through
     * build.
     */
    private SplitRun(
            String id,
            ProcessorRunStatus status,
            Optional<SplitOutput> output,
            Optional<SplitterSummary> splitter,
            Optional<SplitterVersionSummary> splitterVersion,
            Optional<SplitOutput> initialOutput,
            Optional<SplitOutput> reviewedOutput,
            Optional<String> failureReason,
            Optional<String> failureMessage,
            Optional<Map<String, Object>> metadata,
            boolean reviewed,
            boolean edited,
            SplitConfig config,
            Optional<FileSummary> file,
            Optional<String> parseRunId,
            String dashboardUrl,
            Optional<RunUsage> usage,
            OffsetDateTime createdAt,
            OffsetDateTime updatedAt,
            Map<String, Object> additionalProperties) {
        this.id = id;
        this.status = status;
        this.output = output;
        this.splitter = splitter;
        this.splitterVersion = splitterVersion;
        this.initialOutput = initialOutput;
        this.reviewedOutput = reviewedOutput;
        this.failureReason = failureReason;
        this.failureMessage = failureMessage;
        this.metadata = metadata;
        this.reviewed = reviewed;
        this.edited = edited;
        this.config = config;
        this.file = file;
        this.parseRunId = parseRunId;
        this.dashboardUrl = dashboardUrl;
        this.usage = usage;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.additionalProperties = additionalProperties;
    }

    /**
     * Written as the object property of every serialized run. The value is not stored, and the
     * builder has no setter for it.
     */
    @JsonProperty("object")
    public String getObject() {
        return "split_run";
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("status")
    public ProcessorRunStatus getStatus() {
        return status;
    }

    /**
     * Public view of an optional field. A stored null, meaning an explicit null, is reported as
     * Optional.empty, so callers never receive a null reference. JsonIgnore leaves serialization
     * of output to _getOutput.
     */
    @JsonIgnore
    public Optional<SplitOutput> getOutput() {
        if (output == null) {
            return Optional.empty();
        }
        return output;
    }

    /**
     * Same null-to-empty folding as getOutput; serialization goes through _getSplitter.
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

    @JsonIgnore
    public Optional<SplitOutput> getInitialOutput() {
        if (initialOutput == null) {
            return Optional.empty();
        }
        return initialOutput;
    }

    /**
     * A caller cannot tell from this getter whether reviewedOutput was explicitly null or never
     * set; only the raw field keeps that apart.
     */
    @JsonIgnore
    public Optional<SplitOutput> getReviewedOutput() {
        if (reviewedOutput == null) {
            return Optional.empty();
        }
        return reviewedOutput;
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

    /**
     * Returns the stored Optional, so a present map is the same map the builder received.
     */
    @JsonIgnore
    public Optional<Map<String, Object>> getMetadata() {
        if (metadata == null) {
            return Optional.empty();
        }
        return metadata;
    }

    /**
     * The explicit JsonProperty fixes the JSON name as reviewed.
     */
    @JsonProperty("reviewed")
    public boolean getReviewed() {
        return reviewed;
    }

    @JsonProperty("edited")
    public boolean getEdited() {
        return edited;
    }

    @JsonProperty("config")
    public SplitConfig getConfig() {
        return config;
    }

    /**
     * Same null-to-empty folding as the other optional getters; serialization goes through
     * _getFile.
     */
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

    /**
     * Same null-to-empty folding; serialization goes through _getUsage.
     */
    @JsonIgnore
    public Optional<RunUsage> getUsage() {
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
     * Serializing path for output. It returns the raw field, which may be null, empty or present,
     * so NullableNonemptyFilter receives the full three-way state when deciding whether the
     * property is written. It is private, so outside code uses getOutput instead.
     */
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("output")
    private Optional<SplitOutput> _getOutput() {
        return output;
    }

    /**
     * Raw three-state value for splitter, handed to the same filter as _getOutput.
     */
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("splitter")
    private Optional<SplitterSummary> _getSplitter() {
        return splitter;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("splitterVersion")
    private Optional<SplitterVersionSummary> _getSplitterVersion() {
        return splitterVersion;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("initialOutput")
    private Optional<SplitOutput> _getInitialOutput() {
        return initialOutput;
    }

    /**
     * Raw value for reviewedOutput; an explicit null set through the Nullable overload reaches the
     * filter here as null.
     */
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("reviewedOutput")
    private Optional<SplitOutput> _getReviewedOutput() {
        return reviewedOutput;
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

    /**
     * Raw value for metadata, passed to the filter without folding null into empty.
     */
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("metadata")
    private Optional<Map<String, Object>> _getMetadata() {
        return metadata;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("file")
    private Optional<FileSummary> _getFile() {
        return file;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("parseRunId")
    private Optional<String> _getParseRunId() {
        return parseRunId;
    }

    /**
     * Raw value for usage, with the same three-state handling as the other private serializing
     * getters.
     */
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("usage")
    private Optional<RunUsage> _getUsage() {
        return usage;
    }

    /**
     * An identity check comes first; otherwise only another SplitRun can match, and equalTo
     * compares it field by field.
     */
    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof SplitRun && equalTo((SplitRun) other);
    }

    /**
     * Returns the stored map itself, so writes by a caller change what this instance serializes.
     * Jackson writes each entry as a top-level property beside the declared ones.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Required fields use equals on this side because the builder refuses null for them. Optional
     * fields go through Objects.equals, so a stored null and Optional.empty differ. For example, a
     * run whose output was set through Nullable reporting isNull is not equal to one where output
     * was never set, though getOutput returns Optional.empty for both. additionalProperties take
     * no part.
     */
    private boolean equalTo(SplitRun other) {
        return id.equals(other.id)
                && status.equals(other.status)
                && Objects.equals(output, other.output)
                && Objects.equals(splitter, other.splitter)
                && Objects.equals(splitterVersion, other.splitterVersion)
                && Objects.equals(initialOutput, other.initialOutput)
                && Objects.equals(reviewedOutput, other.reviewedOutput)
                && Objects.equals(failureReason, other.failureReason)
                && Objects.equals(failureMessage, other.failureMessage)
                && Objects.equals(metadata, other.metadata)
                && reviewed == other.reviewed
                && edited == other.edited
                && config.equals(other.config)
                && Objects.equals(file, other.file)
                && Objects.equals(parseRunId, other.parseRunId)
                && dashboardUrl.equals(other.dashboardUrl)
                && Objects.equals(usage, other.usage)
                && createdAt.equals(other.createdAt)
                && updatedAt.equals(other.updatedAt);
    }

    @java.lang.Override
    public int hashCode() {
        // Hashes the same nineteen fields that equalTo compares, so equal runs hash alike. A null
        // optional field and Optional.empty both contribute 0, so such runs share a hash while
        // equals still tells them apart.
        return Objects.hash(this.id, this.status, this.output, this.splitter, this.splitterVersion, this.initialOutput, this.reviewedOutput, this.failureReason, this.failureMessage, this.metadata, this.reviewed, this.edited, this.config, this.file, this.parseRunId, this.dashboardUrl, this.usage, this.createdAt, this.updatedAt);
    }

    @java.lang.Override
    public String toString() {
        // The text comes from ObjectMappers.stringify, not from a field list written here.
        return ObjectMappers.stringify(this);
    }

    /**
     * Entry point of the staged builder. The returned IdStage exposes only id and from, so code
     * that compiles has set every required value before build becomes reachable.
     */
    public static IdStage builder() {
        return new Builder();
    }

    /**
     * One mutable object implements every stage interface. Each required setter returns this typed
     * as the next stage, which fixes the order of calls. With ignoreUnknown, JSON properties that
     * have no setter do not raise an error; the any-setter map below takes them.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements IdStage, StatusStage, ReviewedStage, EditedStage, ConfigStage, DashboardUrlStage, CreatedAtStage, UpdatedAtStage, _FinalStage {
        /**
         * Required values start as null or false and are filled only by their stage setters.
         */
        private String id;

        private ProcessorRunStatus status;

        private boolean reviewed;

        private boolean edited;

        private SplitConfig config;

        private String dashboardUrl;

        private OffsetDateTime createdAt;

        private OffsetDateTime updatedAt;

        /**
         * Optional values start as Optional.empty, so one never set builds as absent, not as an
         * explicit null.
         */
        private Optional<RunUsage> usage = Optional.empty();

        private Optional<String> parseRunId = Optional.empty();

        private Optional<FileSummary> file = Optional.empty();

        private Optional<Map<String, Object>> metadata = Optional.empty();

        private Optional<String> failureMessage = Optional.empty();

        private Optional<String> failureReason = Optional.empty();

        private Optional<SplitOutput> reviewedOutput = Optional.empty();

        private Optional<SplitOutput> initialOutput = Optional.empty();

        private Optional<SplitterVersionSummary> splitterVersion = Optional.empty();

        private Optional<SplitterSummary> splitter = Optional.empty();

        private Optional<SplitOutput> output = Optional.empty();

        /**
         * Jackson puts each unmapped JSON property here, and build passes this same map object to
         * the new instance.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        /**
         * Private, so callers come in through builder() and its IdStage type.
         */
        private Builder() {
        }

        @java.lang.Override
        public Builder from(SplitRun other) {
            id(other.getId());
            status(other.getStatus());
            output(other.getOutput());
            splitter(other.getSplitter());
            splitterVersion(other.getSplitterVersion());
            initialOutput(other.getInitialOutput());
            reviewedOutput(other.getReviewedOutput());
            failureReason(other.getFailureReason());
            failureMessage(other.getFailureMessage());
            metadata(other.getMetadata());
            reviewed(other.getReviewed());
            edited(other.getEdited());
            config(other.getConfig());
            file(other.getFile());
            parseRunId(other.getParseRunId());
            dashboardUrl(other.getDashboardUrl());
            usage(other.getUsage());
            createdAt(other.getCreatedAt());
            updatedAt(other.getUpdatedAt());
            return this;
        }

        /**
         * <p>Run identifier</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("id")
        public StatusStage id(@NotNull String id) {
            // Throws NullPointerException with this message on null, both for direct callers and
            // when Jackson passes a null id.
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        /**
         * <p>Run lifecycle status.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("status")
        public ReviewedStage status(@NotNull ProcessorRunStatus status) {
            // Same null rejection as id; the returned ReviewedStage permits only reviewed next.
            this.status = Objects.requireNonNull(status, "status must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("reviewed")
        public EditedStage reviewed(boolean reviewed) {
            // No null case exists for a primitive. JSON that omits reviewed never calls this,
            // which leaves false.
            this.reviewed = reviewed;
            return this;
        }

        @java.lang.Override
        @JsonSetter("edited")
        public ConfigStage edited(boolean edited) {
            this.edited = edited;
            return this;
        }

        @java.lang.Override
        @JsonSetter("config")
        public DashboardUrlStage config(@NotNull SplitConfig config) {
            // Rejects null with a NullPointerException naming config.
            this.config = Objects.requireNonNull(config, "config must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("dashboardUrl")
        public CreatedAtStage dashboardUrl(@NotNull String dashboardUrl) {
            // Rejects null with a NullPointerException naming dashboardUrl.
            this.dashboardUrl = Objects.requireNonNull(dashboardUrl, "dashboardUrl must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("createdAt")
        public UpdatedAtStage createdAt(@NotNull OffsetDateTime createdAt) {
            // Rejects null; the next stage allows only updatedAt.
            this.createdAt = Objects.requireNonNull(createdAt, "createdAt must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("updatedAt")
        public _FinalStage updatedAt(@NotNull OffsetDateTime updatedAt) {
            // Last required step; the returned _FinalStage opens the optional setters and build.
            this.updatedAt = Objects.requireNonNull(updatedAt, "updatedAt must not be null");
            return this;
        }

        @java.lang.Override
        public _FinalStage usage(Nullable<RunUsage> usage) {
            // Three-way mapping: isNull stores a null reference, isEmpty stores Optional.empty,
            // and otherwise the value is wrapped. Only this overload can store null, which
            // getUsage later reports as empty while _getUsage hands it on unchanged.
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
            // ofNullable turns a null argument into Optional.empty, so null here means absent, not
            // explicit null.
            this.usage = Optional.ofNullable(usage);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "usage",
                nulls = Nulls.SKIP
        )
        public _FinalStage usage(Optional<RunUsage> usage) {
            // For JSON, Nulls.SKIP means an explicit null for usage does not call this method at
            // all, so the field keeps its Optional.empty default. A Java caller passing a null
            // Optional stores null as is.
            this.usage = usage;
            return this;
        }

        @java.lang.Override
        public _FinalStage parseRunId(Nullable<String> parseRunId) {
            // The same three-way mapping as usage; an isNull argument is the only way parseRunId
            // becomes a null reference.
            if (parseRunId.isNull()) {
                this.parseRunId = null;
            } else if (parseRunId.isEmpty()) {
                this.parseRunId = Optional.empty();
            } else {
                this.parseRunId = Optional.of(parseRunId.get());
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage parseRunId(String parseRunId) {
            // A null String gives Optional.empty.
            this.parseRunId = Optional.ofNullable(parseRunId);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "parseRunId",
                nulls = Nulls.SKIP
        )
        public _FinalStage parseRunId(Optional<String> parseRunId) {
            // Stores the Optional as given; JSON null skips this call and leaves Optional.empty.
            this.parseRunId = parseRunId;
            return this;
        }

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

        @java.lang.Override
        public _FinalStage file(FileSummary file) {
            this.file = Optional.ofNullable(file);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "file",
                nulls = Nulls.SKIP
        )
        public _FinalStage file(Optional<FileSummary> file) {
            this.file = file;
            return this;
        }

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

        @java.lang.Override
        public _FinalStage metadata(Map<String, Object> metadata) {
            // Wraps the caller's map without copying, so later changes to that map show through
            // the built run.
            this.metadata = Optional.ofNullable(metadata);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "metadata",
                nulls = Nulls.SKIP
        )
        public _FinalStage metadata(Optional<Map<String, Object>> metadata) {
            // JSON null is skipped here as for the other optional properties, so metadata stays
            // Optional.empty.
            this.metadata = metadata;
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
        public _FinalStage failureReason(Nullable<String> failureReason) {
            if (failureReason.isNull()) {
                // Stores null only for an isNull argument, which makes equals treat this run as
                // different from one with no failureReason set.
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
        public _FinalStage reviewedOutput(Nullable<SplitOutput> reviewedOutput) {
            if (reviewedOutput.isNull()) {
                this.reviewedOutput = null;
            } else if (reviewedOutput.isEmpty()) {
                this.reviewedOutput = Optional.empty();
            } else {
                this.reviewedOutput = Optional.of(reviewedOutput.get());
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage reviewedOutput(SplitOutput reviewedOutput) {
            // A null argument yields Optional.empty, the same state as never calling a
            // reviewedOutput setter.
            this.reviewedOutput = Optional.ofNullable(reviewedOutput);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "reviewedOutput",
                nulls = Nulls.SKIP
        )
        public _FinalStage reviewedOutput(Optional<SplitOutput> reviewedOutput) {
            this.reviewedOutput = reviewedOutput;
            return this;
        }

        @java.lang.Override
        public _FinalStage initialOutput(Nullable<SplitOutput> initialOutput) {
            if (initialOutput.isNull()) {
                this.initialOutput = null;
            } else if (initialOutput.isEmpty()) {
                this.initialOutput = Optional.empty();
            } else {
                this.initialOutput = Optional.of(initialOutput.get());
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage initialOutput(SplitOutput initialOutput) {
            this.initialOutput = Optional.ofNullable(initialOutput);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "initialOutput",
                nulls = Nulls.SKIP
        )
        public _FinalStage initialOutput(Optional<SplitOutput> initialOutput) {
            this.initialOutput = initialOutput;
            return this;
        }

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

        @java.lang.Override
        public _FinalStage splitterVersion(SplitterVersionSummary splitterVersion) {
            this.splitterVersion = Optional.ofNullable(splitterVersion);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "splitterVersion",
                nulls = Nulls.SKIP
        )
        public _FinalStage splitterVersion(Optional<SplitterVersionSummary> splitterVersion) {
            this.splitterVersion = splitterVersion;
            return this;
        }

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

        @java.lang.Override
        public _FinalStage splitter(SplitterSummary splitter) {
            this.splitter = Optional.ofNullable(splitter);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "splitter",
                nulls = Nulls.SKIP
        )
        public _FinalStage splitter(Optional<SplitterSummary> splitter) {
            this.splitter = splitter;
            return this;
        }

        @java.lang.Override
        public _FinalStage output(Nullable<SplitOutput> output) {
            if (output.isNull()) {
                // An isNull argument makes output a null reference; getOutput reports it as empty,
                // while _getOutput passes it to the filter.
                this.output = null;
            } else if (output.isEmpty()) {
                this.output = Optional.empty();
            } else {
                this.output = Optional.of(output.get());
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage output(SplitOutput output) {
            this.output = Optional.ofNullable(output);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "output",
                nulls = Nulls.SKIP
        )
        public _FinalStage output(Optional<SplitOutput> output) {
            this.output = output;
            return this;
        }

        @java.lang.Override
        public SplitRun build() {
            // Passes the builder's fields straight into the constructor. Optional fields may be
            // null only through the Nullable overloads, and the additionalProperties map is handed
            // over by reference, so two builds from one builder share it.
            return new SplitRun(id, status, output, splitter, splitterVersion, initialOutput, reviewedOutput, failureReason, failureMessage, metadata, reviewed, edited, config, file, parseRunId, dashboardUrl, usage, createdAt, updatedAt, additionalProperties);
        }
    }

    /**
     * The stage interfaces are listed from last to first. Each declares only the next required
     * setter, and its return type names the stage after it.
     */
    public interface UpdatedAtStage {
        _FinalStage updatedAt(@NotNull OffsetDateTime updatedAt);
    }

    public interface CreatedAtStage {
        /**
         * createdAt comes after dashboardUrl and before updatedAt.
         */
        UpdatedAtStage createdAt(@NotNull OffsetDateTime createdAt);
    }

    public interface DashboardUrlStage {
        CreatedAtStage dashboardUrl(@NotNull String dashboardUrl);
    }

    public interface ConfigStage {
        /**
         * Reached after edited; config must be non-null.
         */
        DashboardUrlStage config(@NotNull SplitConfig config);
    }

    public interface EditedStage {
        ConfigStage edited(boolean edited);
    }

    public interface ReviewedStage {
        /**
         * Reached right after status; both flags must be given, even false, before config.
         */
        EditedStage reviewed(boolean reviewed);
    }

    public interface StatusStage {
        /**
         * <p>Run lifecycle status.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        ReviewedStage status(@NotNull ProcessorRunStatus status);
    }

    public interface IdStage {
        /**
         * <p>Run identifier</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        StatusStage id(@NotNull String id);

        /**
         * from is offered at the first stage and returns the full Builder, skipping the chain
         * because it sets every required value itself.
         */
        Builder from(SplitRun other);
    }

    /**
     * Offers build plus three overloads for each optional property. The Optional overload stores
     * its argument as given, the plain type treats null as absent, and Nullable can also record an
     * explicit null.
     */
    public interface _FinalStage {
        /**
         * May be called again after more optional setters; each call makes a new SplitRun from the
         * current builder state.
         */
        SplitRun build();

        _FinalStage output(Optional<SplitOutput> output);

        _FinalStage output(SplitOutput output);

        _FinalStage output(Nullable<SplitOutput> output);

        _FinalStage splitter(Optional<SplitterSummary> splitter);

        _FinalStage splitter(SplitterSummary splitter);

        _FinalStage splitter(Nullable<SplitterSummary> splitter);

        _FinalStage splitterVersion(Optional<SplitterVersionSummary> splitterVersion);

        _FinalStage splitterVersion(SplitterVersionSummary splitterVersion);

        _FinalStage splitterVersion(Nullable<SplitterVersionSummary> splitterVersion);

        _FinalStage initialOutput(Optional<SplitOutput> initialOutput);

        _FinalStage initialOutput(SplitOutput initialOutput);

        _FinalStage initialOutput(Nullable<SplitOutput> initialOutput);

        _FinalStage reviewedOutput(Optional<SplitOutput> reviewedOutput);

        _FinalStage reviewedOutput(SplitOutput reviewedOutput);

        _FinalStage reviewedOutput(Nullable<SplitOutput> reviewedOutput);

        _FinalStage failureReason(Optional<String> failureReason);

        _FinalStage failureReason(String failureReason);

        _FinalStage failureReason(Nullable<String> failureReason);

        _FinalStage failureMessage(Optional<String> failureMessage);

        _FinalStage failureMessage(String failureMessage);

        _FinalStage failureMessage(Nullable<String> failureMessage);

        _FinalStage metadata(Optional<Map<String, Object>> metadata);

        _FinalStage metadata(Map<String, Object> metadata);

        _FinalStage metadata(Nullable<Map<String, Object>> metadata);

        _FinalStage file(Optional<FileSummary> file);

        _FinalStage file(FileSummary file);

        _FinalStage file(Nullable<FileSummary> file);

        _FinalStage parseRunId(Optional<String> parseRunId);

        _FinalStage parseRunId(String parseRunId);

        _FinalStage parseRunId(Nullable<String> parseRunId);

        _FinalStage usage(Optional<RunUsage> usage);

        _FinalStage usage(RunUsage usage);

        /**
         * Every optional setter returns _FinalStage, so optional values can be set in any order
         * and any number of times, and the last call for a property wins.
         */
        _FinalStage usage(Nullable<RunUsage> usage);
    }
}
