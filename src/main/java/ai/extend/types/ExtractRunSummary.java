/*
 * Holds one run summary as an immutable value that Jackson can read from and write to JSON, with a
 * staged Builder as its only way to be created. Required fields go in through a fixed chain of
 * stage interfaces: id, status, reviewed, edited, dashboardUrl, createdAt, then updatedAt. Only
 * after that does _FinalStage offer build() and the optional fields. Each optional field has three
 * states: absent (Optional.empty), present, or an explicit null marker kept as a null reference.
 * Public getters turn that null into Optional.empty, while the private underscore getters give
 * Jackson the raw field for serialization.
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
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

/**
 * Summary of an extract run.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = ExtractRunSummary.Builder.class
)
public final class ExtractRunSummary {
    /**
     * Built through the staged Builder this is non-null, because id(...) rejects null; equalTo
     * relies on that when it calls id.equals.
     */
    private final String id;

    /**
     * Like every Optional field here, the reference itself may be null; that is the explicit-null
     * state set through a Nullable overload, not a missing value.
     */
    private final Optional<ExtractorSummary> extractor;

    private final Optional<ExtractorVersionSummary> extractorVersion;

    /**
     * Required; the status stage rejects null, and equalTo calls status.equals on it directly.
     */
    private final ProcessorRunStatus status;

    private final Optional<String> failureReason;

    private final Optional<String> failureMessage;

    private final Optional<Map<String, Object>> metadata;

    /**
     * Primitive flags, so they can never be absent; the staged Builder makes the caller pass both
     * before build is reachable.
     */
    private final boolean reviewed;

    private final boolean edited;

    private final Optional<FileSummary> file;

    private final Optional<List<FileSummary>> files;

    private final Optional<String> parseRunId;

    /**
     * Required and non-null when set through its stage; it has no Optional wrapper or null marker,
     * unlike the optional fields.
     */
    private final String dashboardUrl;

    private final Optional<RunUsageSummary> usage;

    /**
     * Both timestamps are required and compared with equals in equalTo.
     */
    private final OffsetDateTime createdAt;

    private final OffsetDateTime updatedAt;

    /**
     * JSON keys that match no Builder setter are collected here through the Builder's any-setter
     * and written back out by getAdditionalProperties; equals and hashCode ignore them.
     */
    private final Map<String, Object> additionalProperties;

    /**
     * Only Builder.build calls this; every argument, the maps and lists included, is stored as the
     * same reference it was given.
     */
    private ExtractRunSummary(
            String id,
            Optional<ExtractorSummary> extractor,
            Optional<ExtractorVersionSummary> extractorVersion,
            ProcessorRunStatus status,
            Optional<String> failureReason,
            Optional<String> failureMessage,
            Optional<Map<String, Object>> metadata,
            boolean reviewed,
            boolean edited,
            Optional<FileSummary> file,
            Optional<List<FileSummary>> files,
            Optional<String> parseRunId,
            String dashboardUrl,
            Optional<RunUsageSummary> usage,
            OffsetDateTime createdAt,
            OffsetDateTime updatedAt,
            Map<String, Object> additionalProperties) {
        this.id = id;
        this.extractor = extractor;
        this.extractorVersion = extractorVersion;
        this.status = status;
        this.failureReason = failureReason;
        this.failureMessage = failureMessage;
        this.metadata = metadata;
        this.reviewed = reviewed;
        this.edited = edited;
        this.file = file;
        this.files = files;
        this.parseRunId = parseRunId;
        this.dashboardUrl = dashboardUrl;
        this.usage = usage;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return Object type
     */
    @JsonProperty("object")
    public String getObject() {
        // No field backs this value, so every instance serializes the same constant under the key
        // "object", whatever the JSON it was read from said.
        return "extract_run";
    }

    /**
     * @return Unique identifier
     */
    @JsonProperty("id")
    public String getId() {
        return id;
    }

    /**
     * @return Snapshot of the Extractor at run time
     */
    @JsonIgnore
    public Optional<ExtractorSummary> getExtractor() {
        // A null field here means a Nullable null marker was set; callers always receive an
        // Optional, so they never see that distinction.
        if (extractor == null) {
            return Optional.empty();
        }
        return extractor;
    }

    /**
     * @return Snapshot of the extractor version at run time
     */
    @JsonIgnore
    public Optional<ExtractorVersionSummary> getExtractorVersion() {
        if (extractorVersion == null) {
            return Optional.empty();
        }
        return extractorVersion;
    }

    /**
     * @return Status of a processor run
     */
    @JsonProperty("status")
    public ProcessorRunStatus getStatus() {
        // Non-null when built through the stages; serialized directly under "status" because it
        // has no private twin getter.
        return status;
    }

    /**
     * @return Failure reason for why the run failed
     */
    @JsonIgnore
    public Optional<String> getFailureReason() {
        if (failureReason == null) {
            return Optional.empty();
        }
        return failureReason;
    }

    /**
     * @return Detailed failure message for why the run failed
     */
    @JsonIgnore
    public Optional<String> getFailureMessage() {
        if (failureMessage == null) {
            return Optional.empty();
        }
        return failureMessage;
    }

    /**
     * @return Set of key-value pairs attached to the run
     */
    @JsonIgnore
    public Optional<Map<String, Object>> getMetadata() {
        // The map inside is the one the Builder received, so changes made through it by a caller
        // show up in this instance and its JSON.
        if (metadata == null) {
            return Optional.empty();
        }
        return metadata;
    }

    /**
     * @return Whether or not the run has been marked as reviewed
     */
    @JsonProperty("reviewed")
    public boolean getReviewed() {
        return reviewed;
    }

    /**
     * @return Whether or not the run has been edited via human review
     */
    @JsonProperty("edited")
    public boolean getEdited() {
        return edited;
    }

    /**
     * @return File input of the run
     */
    @JsonIgnore
    public Optional<FileSummary> getFile() {
        // Single-input runs fill this and multi-input runs fill files; nothing in this class
        // requires exactly one of them to be set.
        if (file == null) {
            return Optional.empty();
        }
        return file;
    }

    /**
     * @return Files of a multi-input run
     */
    @JsonIgnore
    public Optional<List<FileSummary>> getFiles() {
        if (files == null) {
            return Optional.empty();
        }
        return files;
    }

    /**
     * @return Id of the parse run, if any
     */
    @JsonIgnore
    public Optional<String> getParseRunId() {
        if (parseRunId == null) {
            return Optional.empty();
        }
        return parseRunId;
    }

    /**
     * Serialized directly like the other required fields; under the class-level NON_ABSENT rule a
     * null value would be left out of the JSON.
     */
    @JsonProperty("dashboardUrl")
    public String getDashboardUrl() {
        return dashboardUrl;
    }

    /**
     * @return Resolved provider usage when known.
     */
    @JsonIgnore
    public Optional<RunUsageSummary> getUsage() {
        if (usage == null) {
            return Optional.empty();
        }
        return usage;
    }

    /**
     * @return Date the run was created
     */
    @JsonProperty("createdAt")
    public OffsetDateTime getCreatedAt() {
        // The timestamp type keeps its offset, and equals on it compares the offset as well, so
        // the same instant written with two offsets makes two instances unequal.
        return createdAt;
    }

    /**
     * @return Date the run was updated
     */
    @JsonProperty("updatedAt")
    public OffsetDateTime getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Private twin of getExtractor; it returns the raw field, null included, so the custom filter
     * can tell an explicit null apart from an empty Optional when it decides whether the key is
     * written.
     */
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("extractor")
    private Optional<ExtractorSummary> _getExtractor() {
        return extractor;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("extractorVersion")
    private Optional<ExtractorVersionSummary> _getExtractorVersion() {
        return extractorVersion;
    }

    /**
     * Same pattern as the other underscore getters: raw field out, inclusion left to
     * NullableNonemptyFilter.
     */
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
     * The metadata map is written as the raw Optional, so the filter sees null, empty, or a
     * present map exactly as the Builder stored it.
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

    /**
     * Returns the list as stored; no copy is made between the Builder, this instance and the
     * serializer.
     */
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("files")
    private Optional<List<FileSummary>> _getFiles() {
        return files;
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
     * The last of the private twins; together they cover every Optional field, so each optional
     * key reaches JSON only through one of them.
     */
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("usage")
    private Optional<RunUsageSummary> _getUsage() {
        return usage;
    }

    @Override
    public boolean equals(Object other) {
        // Same reference short-circuits; otherwise only another ExtractRunSummary can be equal,
        // and it is compared field by field in equalTo.
        if (this == other) return true;
        return other instanceof ExtractRunSummary && equalTo((ExtractRunSummary) other);
    }

    /**
     * @return Additional properties received from the response
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, not a copy; Jackson writes its entries as top-level keys next to
        // the declared properties.
        return this.additionalProperties;
    }

    /**
     * This compares every declared field except additionalProperties. Two instances that differ
     * only in unknown JSON keys are equal. The booleans are compared with ==, the Optional fields
     * with Objects.equals since they may hold null, and everything else with equals on this side.
     */
    private boolean equalTo(ExtractRunSummary other) {
        return id.equals(other.id) && Objects.equals(extractor, other.extractor)
                && Objects.equals(extractorVersion, other.extractorVersion) && status.equals(other.status) && Objects.equals(failureReason, other.failureReason) && Objects.equals(failureMessage, other.failureMessage) && Objects.equals(metadata, other.metadata) && reviewed == other.reviewed && edited == other.edited && Objects.equals(file, other.file) && Objects.equals(files, other.files) && Objects.equals(parseRunId, other.parseRunId) && dashboardUrl.equals(other.dashboardUrl) && Objects.equals(usage, other.usage) && createdAt.equals(other.createdAt) && updatedAt.equals(other.updatedAt);
    }

    @Override
    public int hashCode() {
        // Hashes the same sixteen fields that equalTo compares and leaves out
        // additionalProperties, so equal instances always produce equal hashes; the booleans are
        // boxed by Objects.hash.
        return Objects.hash(this.id, this.extractor, this.extractorVersion, this.status, this.failureReason, this.failureMessage, this.metadata, this.reviewed, this.edited, this.file, this.files, this.parseRunId, this.dashboardUrl, this.usage, this.createdAt, this.updatedAt);
    }

    @Override
    public String toString() {
        // Renders through the shared ObjectMappers, so the text follows the same annotations and
        // inclusion rules as normal serialization.
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the first stage only, so a caller must set id before any later step is available at
     * compile time.
     */
    public static IdStage builder() {
        return new Builder();
    }

    /**
     * The entry stage: either start the required chain with id, or jump straight to a full Builder
     * by copying an existing instance.
     */
    public interface IdStage {
        StatusStage id(@NotNull String id);

        /**
         * from returns Builder rather than a stage, because the copy has already filled every
         * required field.
         */
        Builder from(ExtractRunSummary other);
    }

    /**
     * Each stage interface exposes one required setter whose return type is the next stage; this
     * forces the order status, reviewed, edited, dashboardUrl, createdAt, updatedAt.
     */
    public interface StatusStage {
        ReviewedStage status(@NotNull ProcessorRunStatus status);
    }

    public interface ReviewedStage {
        EditedStage reviewed(boolean reviewed);
    }

    public interface EditedStage {
        DashboardUrlStage edited(boolean edited);
    }

    public interface DashboardUrlStage {
        CreatedAtStage dashboardUrl(@NotNull String dashboardUrl);
    }

    public interface CreatedAtStage {
        UpdatedAtStage createdAt(@NotNull OffsetDateTime createdAt);
    }

    /**
     * updatedAt is the last required step, and only its return type unlocks build() and the
     * optional setters.
     */
    public interface UpdatedAtStage {
        _FinalStage updatedAt(@NotNull OffsetDateTime updatedAt);
    }

    /**
     * Optional setters can be called in any order and any number of times; each call replaces the
     * earlier value for that field.
     */
    public interface _FinalStage {
        ExtractRunSummary build();

        /**
         * Each optional field has three overloads: Optional stores the value as given, a plain
         * value is wrapped with ofNullable, and Nullable can also set the explicit-null marker.
         */
        _FinalStage extractor(Optional<ExtractorSummary> extractor);

        _FinalStage extractor(ExtractorSummary extractor);

        _FinalStage extractor(Nullable<ExtractorSummary> extractor);

        _FinalStage extractorVersion(Optional<ExtractorVersionSummary> extractorVersion);

        _FinalStage extractorVersion(ExtractorVersionSummary extractorVersion);

        _FinalStage extractorVersion(Nullable<ExtractorVersionSummary> extractorVersion);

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

        _FinalStage files(Optional<List<FileSummary>> files);

        _FinalStage files(List<FileSummary> files);

        _FinalStage files(Nullable<List<FileSummary>> files);

        _FinalStage parseRunId(Optional<String> parseRunId);

        _FinalStage parseRunId(String parseRunId);

        _FinalStage parseRunId(Nullable<String> parseRunId);

        _FinalStage usage(Optional<RunUsageSummary> usage);

        _FinalStage usage(RunUsageSummary usage);

        _FinalStage usage(Nullable<RunUsageSummary> usage);
    }

    /**
     * ignoreUnknown is set on the Builder, but keys that match no setter are still caught by the
     * any-setter map below.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements IdStage, StatusStage, ReviewedStage, EditedStage, DashboardUrlStage, CreatedAtStage, UpdatedAtStage, _FinalStage {
        /**
         * Required fields have no defaults; the reviewed and edited flags start false, but the
         * stages make the caller set them anyway.
         */
        private String id;

        private ProcessorRunStatus status;

        private boolean reviewed;

        private boolean edited;

        private String dashboardUrl;

        private OffsetDateTime createdAt;

        private OffsetDateTime updatedAt;

        /**
         * Optional fields start as Optional.empty, so any optional field left unset is built as
         * absent rather than as the null marker.
         */
        private Optional<RunUsageSummary> usage = Optional.empty();

        private Optional<String> parseRunId = Optional.empty();

        private Optional<List<FileSummary>> files = Optional.empty();

        private Optional<FileSummary> file = Optional.empty();

        private Optional<Map<String, Object>> metadata = Optional.empty();

        private Optional<String> failureMessage = Optional.empty();

        private Optional<String> failureReason = Optional.empty();

        private Optional<ExtractorVersionSummary> extractorVersion = Optional.empty();

        private Optional<ExtractorSummary> extractor = Optional.empty();

        /**
         * Jackson puts every unmatched JSON key here; build hands this same map to the instance
         * instead of copying it.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        /**
         * Private, so builder() is the only way in, and it always starts at IdStage.
         */
        private Builder() {
        }

        @java.lang.Override
        public Builder from(ExtractRunSummary other) {
            // Copies by way of the public getters, which turn a null marker into Optional.empty;
            // for example, an extractor set to Nullable null comes out of the copy as
            // Optional.empty.
            id(other.getId());
            // The Optional getters pick the Optional overloads, which store the value unchanged.
            extractor(other.getExtractor());
            extractorVersion(other.getExtractorVersion());
            status(other.getStatus());
            failureReason(other.getFailureReason());
            failureMessage(other.getFailureMessage());
            metadata(other.getMetadata());
            // The call order here does not matter, because every method is on the same Builder
            // object whatever stage type it returns.
            reviewed(other.getReviewed());
            edited(other.getEdited());
            file(other.getFile());
            files(other.getFiles());
            parseRunId(other.getParseRunId());
            dashboardUrl(other.getDashboardUrl());
            usage(other.getUsage());
            createdAt(other.getCreatedAt());
            updatedAt(other.getUpdatedAt());
            // additionalProperties are not copied, so the new Builder keeps its own empty map.
            return this;
        }

        /**
         * <p>Unique identifier</p>
         */
        @java.lang.Override
        @JsonSetter("id")
        public StatusStage id(@NotNull String id) {
            // Fails at once with a NullPointerException that carries this message, before the
            // stage chain can continue.
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        /**
         * <p>Status of a processor run</p>
         */
        @java.lang.Override
        @JsonSetter("status")
        public ReviewedStage status(@NotNull ProcessorRunStatus status) {
            this.status = Objects.requireNonNull(status, "status must not be null");
            return this;
        }

        /**
         * <p>Whether or not the run has been marked as reviewed</p>
         */
        @java.lang.Override
        @JsonSetter("reviewed")
        public EditedStage reviewed(boolean reviewed) {
            // Plain assignment; false is as valid as true, so nothing is checked.
            this.reviewed = reviewed;
            return this;
        }

        /**
         * <p>Whether or not the run has been edited via human review</p>
         */
        @java.lang.Override
        @JsonSetter("edited")
        public DashboardUrlStage edited(boolean edited) {
            this.edited = edited;
            return this;
        }

        @java.lang.Override
        @JsonSetter("dashboardUrl")
        public CreatedAtStage dashboardUrl(@NotNull String dashboardUrl) {
            // Same null check as the other required strings; an empty string passes.
            this.dashboardUrl = Objects.requireNonNull(dashboardUrl, "dashboardUrl must not be null");
            return this;
        }

        /**
         * <p>Date the run was created</p>
         */
        @java.lang.Override
        @JsonSetter("createdAt")
        public UpdatedAtStage createdAt(@NotNull OffsetDateTime createdAt) {
            this.createdAt = Objects.requireNonNull(createdAt, "createdAt must not be null");
            return this;
        }

        /**
         * <p>Date the run was updated</p>
         */
        @java.lang.Override
        @JsonSetter("updatedAt")
        public _FinalStage updatedAt(@NotNull OffsetDateTime updatedAt) {
            // Fails early with a NullPointerException, like createdAt.
            this.updatedAt = Objects.requireNonNull(updatedAt, "updatedAt must not be null");
            return this;
        }

        /**
         * <p>Resolved provider usage when known.</p>
         */
        @java.lang.Override
        public _FinalStage usage(Nullable<RunUsageSummary> usage) {
            // Three-way mapping: an isNull marker stores a null reference, isEmpty stores
            // Optional.empty, and anything else stores Optional.of the held value.
            if (usage.isNull()) {
                this.usage = null;
            }
            else if (usage.isEmpty()) {
                this.usage = Optional.empty();
            }
            else {
                // Optional.of rejects null, so this branch expects the Nullable to hold a real
                // value once isNull and isEmpty are both false.
                this.usage = Optional.of(usage.get());
            }
            return this;
        }

        /**
         * <p>Resolved provider usage when known.</p>
         */
        @java.lang.Override
        public _FinalStage usage(RunUsageSummary usage) {
            // A null argument gives Optional.empty, not the null marker; only the Nullable
            // overload can produce that marker.
            this.usage = Optional.ofNullable(usage);
            return this;
        }

        /**
         * <p>Resolved provider usage when known.</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "usage",
                nulls = Nulls.SKIP
        )
        public _FinalStage usage(Optional<RunUsageSummary> usage) {
            // Nulls.SKIP means a JSON null for "usage" never calls this; for example {"usage":
            // null} leaves the default Optional.empty, the same as a missing key.
            this.usage = usage;
            return this;
        }

        /**
         * <p>Id of the parse run, if any</p>
         */
        @java.lang.Override
        public _FinalStage parseRunId(Nullable<String> parseRunId) {
            // Same three-way mapping as usage: null marker, absent, or present.
            if (parseRunId.isNull()) {
                this.parseRunId = null;
            }
            else if (parseRunId.isEmpty()) {
                this.parseRunId = Optional.empty();
            }
            else {
                this.parseRunId = Optional.of(parseRunId.get());
            }
            return this;
        }

        /**
         * <p>Id of the parse run, if any</p>
         */
        @java.lang.Override
        public _FinalStage parseRunId(String parseRunId) {
            // Passing null here means absent, not an explicit null.
            this.parseRunId = Optional.ofNullable(parseRunId);
            return this;
        }

        /**
         * <p>Id of the parse run, if any</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "parseRunId",
                nulls = Nulls.SKIP
        )
        public _FinalStage parseRunId(Optional<String> parseRunId) {
            // A direct caller can still pass a null Optional here, which stores the null marker
            // just as the Nullable overload does.
            this.parseRunId = parseRunId;
            return this;
        }

        /**
         * <p>Files of a multi-input run</p>
         */
        @java.lang.Override
        public _FinalStage files(Nullable<List<FileSummary>> files) {
            // A present list is stored as the same reference, so later changes to the caller's
            // list show up in the built instance.
            if (files.isNull()) {
                this.files = null;
            }
            else if (files.isEmpty()) {
                this.files = Optional.empty();
            }
            else {
                this.files = Optional.of(files.get());
            }
            return this;
        }

        /**
         * <p>Files of a multi-input run</p>
         */
        @java.lang.Override
        public _FinalStage files(List<FileSummary> files) {
            // ofNullable turns a null list into absent; an empty list stays present as an empty
            // list.
            this.files = Optional.ofNullable(files);
            return this;
        }

        /**
         * <p>Files of a multi-input run</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "files",
                nulls = Nulls.SKIP
        )
        public _FinalStage files(Optional<List<FileSummary>> files) {
            // This is the overload Jackson uses for "files"; JSON null is skipped by Nulls.SKIP.
            this.files = files;
            return this;
        }

        /**
         * <p>File input of the run</p>
         */
        @java.lang.Override
        public _FinalStage file(Nullable<FileSummary> file) {
            // Marker, absent or present, as for the other Nullable overloads.
            if (file.isNull()) {
                this.file = null;
            }
            else if (file.isEmpty()) {
                this.file = Optional.empty();
            }
            else {
                this.file = Optional.of(file.get());
            }
            return this;
        }

        /**
         * <p>File input of the run</p>
         */
        @java.lang.Override
        public _FinalStage file(FileSummary file) {
            // A null FileSummary gives Optional.empty.
            this.file = Optional.ofNullable(file);
            return this;
        }

        /**
         * <p>File input of the run</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "file",
                nulls = Nulls.SKIP
        )
        public _FinalStage file(Optional<FileSummary> file) {
            // Jackson's setter for "file"; because of Nulls.SKIP, a JSON null leaves the earlier
            // value in place.
            this.file = file;
            return this;
        }

        /**
         * <p>Set of key-value pairs attached to the run</p>
         */
        @java.lang.Override
        public _FinalStage metadata(Nullable<Map<String, Object>> metadata) {
            // The map is held by reference in every branch; nothing copies it.
            if (metadata.isNull()) {
                this.metadata = null;
            }
            else if (metadata.isEmpty()) {
                this.metadata = Optional.empty();
            }
            else {
                this.metadata = Optional.of(metadata.get());
            }
            return this;
        }

        /**
         * <p>Set of key-value pairs attached to the run</p>
         */
        @java.lang.Override
        public _FinalStage metadata(Map<String, Object> metadata) {
            // An empty map is still present; only a null argument gives Optional.empty.
            this.metadata = Optional.ofNullable(metadata);
            return this;
        }

        /**
         * <p>Set of key-value pairs attached to the run</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "metadata",
                nulls = Nulls.SKIP
        )
        public _FinalStage metadata(Optional<Map<String, Object>> metadata) {
            // Jackson reads "metadata" through this overload; a JSON null is skipped.
            this.metadata = metadata;
            return this;
        }

        /**
         * <p>Detailed failure message for why the run failed</p>
         */
        @java.lang.Override
        public _FinalStage failureMessage(Nullable<String> failureMessage) {
            // A present value keeps the string as given; an empty string counts as present.
            if (failureMessage.isNull()) {
                this.failureMessage = null;
            }
            else if (failureMessage.isEmpty()) {
                this.failureMessage = Optional.empty();
            }
            else {
                this.failureMessage = Optional.of(failureMessage.get());
            }
            return this;
        }

        /**
         * <p>Detailed failure message for why the run failed</p>
         */
        @java.lang.Override
        public _FinalStage failureMessage(String failureMessage) {
            // Null gives absent, not the explicit-null marker.
            this.failureMessage = Optional.ofNullable(failureMessage);
            return this;
        }

        /**
         * <p>Detailed failure message for why the run failed</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "failureMessage",
                nulls = Nulls.SKIP
        )
        public _FinalStage failureMessage(Optional<String> failureMessage) {
            // Used by Jackson for "failureMessage"; JSON null is skipped.
            this.failureMessage = failureMessage;
            return this;
        }

        /**
         * <p>Failure reason for why the run failed</p>
         */
        @java.lang.Override
        public _FinalStage failureReason(Nullable<String> failureReason) {
            // The three branches match the other Nullable setters, so failureReason can also carry
            // the explicit-null marker.
            if (failureReason.isNull()) {
                this.failureReason = null;
            }
            else if (failureReason.isEmpty()) {
                this.failureReason = Optional.empty();
            }
            else {
                this.failureReason = Optional.of(failureReason.get());
            }
            return this;
        }

        /**
         * <p>Failure reason for why the run failed</p>
         */
        @java.lang.Override
        public _FinalStage failureReason(String failureReason) {
            // Wraps with ofNullable, so null means absent.
            this.failureReason = Optional.ofNullable(failureReason);
            return this;
        }

        /**
         * <p>Failure reason for why the run failed</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "failureReason",
                nulls = Nulls.SKIP
        )
        public _FinalStage failureReason(Optional<String> failureReason) {
            // Jackson's setter for "failureReason", with nulls skipped.
            this.failureReason = failureReason;
            return this;
        }

        /**
         * <p>Snapshot of the extractor version at run time</p>
         */
        @java.lang.Override
        public _FinalStage extractorVersion(Nullable<ExtractorVersionSummary> extractorVersion) {
            // Null marker, absent, or Optional.of the held summary.
            if (extractorVersion.isNull()) {
                this.extractorVersion = null;
            }
            else if (extractorVersion.isEmpty()) {
                this.extractorVersion = Optional.empty();
            }
            else {
                this.extractorVersion = Optional.of(extractorVersion.get());
            }
            return this;
        }

        /**
         * <p>Snapshot of the extractor version at run time</p>
         */
        @java.lang.Override
        public _FinalStage extractorVersion(ExtractorVersionSummary extractorVersion) {
            // A null summary gives Optional.empty.
            this.extractorVersion = Optional.ofNullable(extractorVersion);
            return this;
        }

        /**
         * <p>Snapshot of the extractor version at run time</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "extractorVersion",
                nulls = Nulls.SKIP
        )
        public _FinalStage extractorVersion(Optional<ExtractorVersionSummary> extractorVersion) {
            // Jackson's setter for "extractorVersion"; a JSON null leaves the default empty.
            this.extractorVersion = extractorVersion;
            return this;
        }

        /**
         * <p>Snapshot of the Extractor at run time</p>
         */
        @java.lang.Override
        public _FinalStage extractor(Nullable<ExtractorSummary> extractor) {
            // The last Nullable overload, with the same mapping; a null marker set here reads back
            // as Optional.empty from getExtractor.
            if (extractor.isNull()) {
                this.extractor = null;
            }
            else if (extractor.isEmpty()) {
                this.extractor = Optional.empty();
            }
            else {
                this.extractor = Optional.of(extractor.get());
            }
            return this;
        }

        /**
         * <p>Snapshot of the Extractor at run time</p>
         */
        @java.lang.Override
        public _FinalStage extractor(ExtractorSummary extractor) {
            // A plain null gives absent.
            this.extractor = Optional.ofNullable(extractor);
            return this;
        }

        /**
         * <p>Snapshot of the Extractor at run time</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "extractor",
                nulls = Nulls.SKIP
        )
        public _FinalStage extractor(Optional<ExtractorSummary> extractor) {
            // Jackson's setter for "extractor"; because of Nulls.SKIP, a JSON null keeps
            // Optional.empty.
            this.extractor = extractor;
            return this;
        }

        @java.lang.Override
        public ExtractRunSummary build() {
            // Passes every Builder field straight through, the shared additionalProperties map
            // included; it does not check the required fields again.
            return new ExtractRunSummary(id, extractor, extractorVersion, status, failureReason, failureMessage, metadata, reviewed, edited, file, files, parseRunId, dashboardUrl, usage, createdAt, updatedAt, additionalProperties);
        }
    }
}
