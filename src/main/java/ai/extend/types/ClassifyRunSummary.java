/*
 * An immutable value type for one classification run, read from and written to JSON by Jackson.
 * Deserialization goes through the nested staged Builder: Java callers must set id, status,
 * reviewed, edited, dashboardUrl, createdAt and updatedAt in that order before the optional
 * setters and build() become reachable. Each optional field has three states: an explicit null, an
 * empty Optional for an absent value, or a present value. Public getters collapse null to empty
 * for callers, while private underscore accessors hand the raw field to Jackson for writing. JSON
 * keys without a matching setter are kept in additionalProperties and written back out.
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
 * Summary of a classification run.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = ClassifyRunSummary.Builder.class
)
public final class ClassifyRunSummary {
    /**
     * Required field; every builder setter for it rejects null, but build() itself checks nothing.
     */
    private final String id;

    /**
     * As with every Optional field in this class, null here records an explicit null,
     * Optional.empty records an absent value, and a present Optional holds the value. Only the
     * Nullable builder overload, or passing a null Optional, stores null.
     */
    private final Optional<ClassifierSummary> classifier;

    private final Optional<ClassifierVersionSummary> classifierVersion;

    private final ProcessorRunStatus status;

    private final Optional<String> failureReason;

    private final Optional<String> failureMessage;

    private final Optional<Map<String, Object>> metadata;

    /**
     * Primitive, so a builder that never received "reviewed" leaves it false rather than null.
     */
    private final boolean reviewed;

    private final boolean edited;

    private final Optional<FileSummary> file;

    private final Optional<String> parseRunId;

    private final String dashboardUrl;

    private final Optional<RunUsageSummary> usage;

    private final OffsetDateTime createdAt;

    private final OffsetDateTime updatedAt;

    /**
     * Holds JSON keys the builder had no setter for. This is the same map object the builder
     * filled, with no copy made. It is written back by the any-getter and left out of equals and
     * hashCode.
     */
    private final Map<String, Object> additionalProperties;

    /**
     * Private, so build() is the only way to create an instance; it stores its arguments without
     * any checks.
     */
    private ClassifyRunSummary(
            String id,
            Optional<ClassifierSummary> classifier,
            Optional<ClassifierVersionSummary> classifierVersion,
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
        this.classifier = classifier;
        this.classifierVersion = classifierVersion;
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
     * @return Resource type identifier, always 'classify_run'.
     */
    @JsonProperty("object")
    public String getObject() {
        // Constant that is not stored or accepted by the builder; every serialized instance gets
        // "object": "classify_run" from this getter.
        return "classify_run";
    }

    /**
     * @return Unique identifier for the classification run.
     */
    @JsonProperty("id")
    public String getId() {
        return id;
    }

    /**
     * @return Classifier identity for this run.
     */
    @JsonIgnore
    public Optional<ClassifierSummary> getClassifier() {
        // A null field means an explicit null was recorded; mapping it to empty means callers
        // never receive a null Optional. Serialization does not use this getter (@JsonIgnore), so
        // the distinction survives there.
        if (classifier == null) {
            return Optional.empty();
        }
        return classifier;
    }

    /**
     * @return Classifier version identity for this run.
     */
    @JsonIgnore
    public Optional<ClassifierVersionSummary> getClassifierVersion() {
        // Same null-to-empty collapse as getClassifier; the raw value is serialized through
        // _getClassifierVersion.
        if (classifierVersion == null) {
            return Optional.empty();
        }
        return classifierVersion;
    }

    /**
     * @return Run status.
     */
    @JsonProperty("status")
    public ProcessorRunStatus getStatus() {
        return status;
    }

    /**
     * @return Stable failure reason for a failed run.
     */
    @JsonIgnore
    public Optional<String> getFailureReason() {
        // Collapses the explicit-null state to empty for callers, like the other optional getters.
        if (failureReason == null) {
            return Optional.empty();
        }
        return failureReason;
    }

    /**
     * @return Failure message for a failed run.
     */
    @JsonIgnore
    public Optional<String> getFailureMessage() {
        if (failureMessage == null) {
            return Optional.empty();
        }
        return failureMessage;
    }

    /**
     * @return Free-form metadata associated with the run.
     */
    @JsonIgnore
    public Optional<Map<String, Object>> getMetadata() {
        // The map inside the Optional is the one the builder received, with no copy made, so
        // changes to it show up in this object.
        if (metadata == null) {
            return Optional.empty();
        }
        return metadata;
    }

    /**
     * @return Whether the classification has been reviewed in the dashboard.
     */
    @JsonProperty("reviewed")
    public boolean getReviewed() {
        // Required primitive with no null state; it defaults to false when the builder never set
        // it.
        return reviewed;
    }

    /**
     * @return Whether the classification has been manually edited in the dashboard.
     */
    @JsonProperty("edited")
    public boolean getEdited() {
        return edited;
    }

    /**
     * @return File that was classified.
     */
    @JsonIgnore
    public Optional<FileSummary> getFile() {
        // Collapses explicit null to empty; the raw value is written through _getFile.
        if (file == null) {
            return Optional.empty();
        }
        return file;
    }

    /**
     * @return Parse run used to construct the classifier input file, if applicable.
     */
    @JsonIgnore
    public Optional<String> getParseRunId() {
        // Same collapse as the other optional getters; _getParseRunId serializes the raw field.
        if (parseRunId == null) {
            return Optional.empty();
        }
        return parseRunId;
    }

    /**
     * @return Dashboard URL for the classification run.
     */
    @JsonProperty("dashboardUrl")
    public String getDashboardUrl() {
        return dashboardUrl;
    }

    /**
     * @return Usage details when supported.
     */
    @JsonIgnore
    public Optional<RunUsageSummary> getUsage() {
        // Null becomes empty here; the raw value, including null, goes to Jackson via _getUsage.
        if (usage == null) {
            return Optional.empty();
        }
        return usage;
    }

    /**
     * @return Timestamp when the classification job was created.
     */
    @JsonProperty("createdAt")
    public OffsetDateTime getCreatedAt() {
        // Required value; its builder setter rejects null, so a Java-built instance never returns
        // null here.
        return createdAt;
    }

    /**
     * @return Timestamp when the classification job was last updated.
     */
    @JsonProperty("updatedAt")
    public OffsetDateTime getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Jackson writes "classifier" from this private accessor rather than the public getter. It
     * returns the raw field so that an explicit null is still visible to NullableNonemptyFilter,
     * which decides whether the key is emitted.
     */
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("classifier")
    private Optional<ClassifierSummary> _getClassifier() {
        return classifier;
    }

    /**
     * Raw-field serialization counterpart of getClassifierVersion, passed through the same custom
     * include filter.
     */
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("classifierVersion")
    private Optional<ClassifierVersionSummary> _getClassifierVersion() {
        return classifierVersion;
    }

    /**
     * Writes "failureReason" from the raw field so the filter can tell null from empty.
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
     * Writes "failureMessage" from the raw field, null state included.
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
     * Writes "metadata" from the raw field under the same filter.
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
     * Writes "file" from the raw field under the same filter.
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
     * Writes "parseRunId" from the raw field under the same filter.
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
     * Writes "usage" from the raw field under the same filter.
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
        // Identity shortcut; otherwise an instanceof check, which is false for null, guards the
        // field-by-field comparison.
        if (this == other) return true;
        return other instanceof ClassifyRunSummary && equalTo((ClassifyRunSummary) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map rather than a copy. Entries added through it appear in the JSON
        // output and in every instance that shares the map.
        return this.additionalProperties;
    }

    /**
     * Compares the fifteen modeled fields and ignores additionalProperties. Required references
     * use equals() directly, since their builder setters reject null. Optional fields go through
     * Objects.equals because they may be null. As a result, a run holding an explicit null and one
     * holding Optional.empty compare unequal, even though the public getters return empty for
     * both.
     */
    private boolean equalTo(ClassifyRunSummary other) {
        return id.equals(other.id)
                && Objects.equals(classifier, other.classifier)
                && Objects.equals(classifierVersion, other.classifierVersion)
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

    @Override
    public int hashCode() {
        // Covers the same fields as equalTo, so equal objects hash alike. Objects.hash treats a
        // null element as 0, and Optional.empty() also hashes to 0, so the null and empty states
        // collide here but stay unequal.
        return Objects.hash(id, classifier, classifierVersion, status, failureReason, failureMessage, metadata, reviewed, edited, file, parseRunId, dashboardUrl, usage, createdAt, updatedAt);
    }

    @Override
    public String toString() {
        // Text comes from the shared ObjectMappers.stringify, so it uses the same Jackson mapping
        // as the annotations above rather than a hand-written format.
        return ObjectMappers.stringify(this);
    }

    /**
     * Typed as IdStage so the compiler enforces the order id, status, reviewed, edited,
     * dashboardUrl, createdAt, updatedAt. Only after updatedAt does a _FinalStage come back, with
     * the optional setters and build().
     */
    public static IdStage builder() {
        return new Builder();
    }

    /**
     * Each optional field has three overloads. The Optional one stores its argument unchanged. The
     * plain-value one wraps it with ofNullable, so null becomes empty. The Nullable one alone can
     * record an explicit null.
     */
    public interface _FinalStage {
        ClassifyRunSummary build();

        /**
         * Classifier identity for this run.
         */
        _FinalStage classifier(Optional<ClassifierSummary> classifier);

        /**
         * Plain-value form: a null argument yields Optional.empty, not the explicit-null state.
         */
        _FinalStage classifier(ClassifierSummary classifier);

        /**
         * Nullable form: isNull, isEmpty or a present value map to null, empty or a wrapped value.
         */
        _FinalStage classifier(Nullable<ClassifierSummary> classifier);

        /**
         * Classifier version identity for this run.
         */
        _FinalStage classifierVersion(Optional<ClassifierVersionSummary> classifierVersion);

        _FinalStage classifierVersion(ClassifierVersionSummary classifierVersion);

        _FinalStage classifierVersion(Nullable<ClassifierVersionSummary> classifierVersion);

        /**
         * Stable failure reason for a failed run.
         */
        _FinalStage failureReason(Optional<String> failureReason);

        _FinalStage failureReason(String failureReason);

        _FinalStage failureReason(Nullable<String> failureReason);

        /**
         * Failure message for a failed run.
         */
        _FinalStage failureMessage(Optional<String> failureMessage);

        _FinalStage failureMessage(String failureMessage);

        _FinalStage failureMessage(Nullable<String> failureMessage);

        /**
         * Free-form metadata associated with the run.
         */
        _FinalStage metadata(Optional<Map<String, Object>> metadata);

        _FinalStage metadata(Map<String, Object> metadata);

        _FinalStage metadata(Nullable<Map<String, Object>> metadata);

        /**
         * File that was classified.
         */
        _FinalStage file(Optional<FileSummary> file);

        _FinalStage file(FileSummary file);

        _FinalStage file(Nullable<FileSummary> file);

        /**
         * Parse run used to construct the classifier input file, if applicable.
         */
        _FinalStage parseRunId(Optional<String> parseRunId);

        _FinalStage parseRunId(String parseRunId);

        _FinalStage parseRunId(Nullable<String> parseRunId);

        /**
         * Usage details when supported.
         */
        _FinalStage usage(Optional<RunUsageSummary> usage);

        _FinalStage usage(RunUsageSummary usage);

        _FinalStage usage(Nullable<RunUsageSummary> usage);
    }

    /**
     * from() returns the concrete Builder, so a copy can skip the stage order and change any field
     * afterwards.
     */
    public interface IdStage {
        StatusStage id(@NotNull String id);

        Builder from(ClassifyRunSummary other);
    }

    public interface StatusStage {
        /**
         * <p>Run status.</p>
         */
        ReviewedStage status(@NotNull ProcessorRunStatus status);
    }

    public interface ReviewedStage {
        /**
         * <p>Whether the classification has been reviewed in the dashboard.</p>
         */
        EditedStage reviewed(boolean reviewed);
    }

    public interface EditedStage {
        /**
         * <p>Whether the classification has been manually edited in the dashboard.</p>
         */
        DashboardUrlStage edited(boolean edited);
    }

    public interface DashboardUrlStage {
        /**
         * <p>Dashboard URL for the classification run.</p>
         */
        CreatedAtStage dashboardUrl(@NotNull String dashboardUrl);
    }

    public interface CreatedAtStage {
        /**
         * <p>Timestamp when the classification job was created.</p>
         */
        UpdatedAtStage createdAt(@NotNull OffsetDateTime createdAt);
    }

    public interface UpdatedAtStage {
        /**
         * <p>Timestamp when the classification job was last updated.</p>
         */
        _FinalStage updatedAt(@NotNull OffsetDateTime updatedAt);
    }

    /**
     * Implements every stage, so the staged interfaces only narrow what a Java caller can call
     * next. Jackson sees one builder with all setters. Unknown keys land in the any-setter map
     * rather than failing deserialization.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements IdStage, StatusStage, ReviewedStage, EditedStage, DashboardUrlStage, CreatedAtStage, UpdatedAtStage, _FinalStage {
        private String id;

        private ProcessorRunStatus status;

        /**
         * reviewed and edited start false; Jackson calls their setters only when the keys are
         * present.
         */
        private boolean reviewed;

        private boolean edited;

        private String dashboardUrl;

        private OffsetDateTime createdAt;

        private OffsetDateTime updatedAt;

        /**
         * Optional fields start empty, so a key missing from the JSON reads as absent rather than
         * explicit null.
         */
        private Optional<RunUsageSummary> usage = Optional.empty();

        private Optional<String> parseRunId = Optional.empty();

        private Optional<FileSummary> file = Optional.empty();

        private Optional<Map<String, Object>> metadata = Optional.empty();

        private Optional<String> failureMessage = Optional.empty();

        private Optional<String> failureReason = Optional.empty();

        private Optional<ClassifierVersionSummary> classifierVersion = Optional.empty();

        private Optional<ClassifierSummary> classifier = Optional.empty();

        /**
         * Jackson puts every incoming key that has no matching setter here; the map itself is
         * handed to the built instance.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties;

        private Builder() {
            this.additionalProperties = new HashMap<>();
        }

        @Override
        public Builder from(ClassifyRunSummary other) {
            // Copies through the public getters, which turn an explicit null into empty, so a copy
            // of a run holding null holds Optional.empty instead. Only the fifteen modeled fields
            // are copied; other.additionalProperties is not carried over.
            id(other.getId());
            classifier(other.getClassifier());
            classifierVersion(other.getClassifierVersion());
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
         * <p>Unique identifier for the classification run.</p>
         */
        @java.lang.Override
        @JsonSetter("id")
        public StatusStage id(@NotNull String id) {
            // requireNonNull throws NullPointerException with this message, so a JSON "id": null
            // fails deserialization here.
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        /**
         * <p>Run status.</p>
         */
        @java.lang.Override
        @JsonSetter("status")
        public ReviewedStage status(@NotNull ProcessorRunStatus status) {
            // A null status is rejected immediately rather than at build().
            this.status = Objects.requireNonNull(status, "status must not be null");
            return this;
        }

        /**
         * <p>Whether the classification has been reviewed in the dashboard.</p>
         */
        @java.lang.Override
        @JsonSetter("reviewed")
        public EditedStage reviewed(boolean reviewed) {
            this.reviewed = reviewed;
            return this;
        }

        /**
         * <p>Whether the classification has been manually edited in the dashboard.</p>
         */
        @java.lang.Override
        @JsonSetter("edited")
        public DashboardUrlStage edited(boolean edited) {
            this.edited = edited;
            return this;
        }

        /**
         * <p>Dashboard URL for the classification run.</p>
         */
        @java.lang.Override
        @JsonSetter("dashboardUrl")
        public CreatedAtStage dashboardUrl(@NotNull String dashboardUrl) {
            // Null is rejected with a NullPointerException naming the field.
            this.dashboardUrl = Objects.requireNonNull(dashboardUrl, "dashboardUrl must not be null");
            return this;
        }

        /**
         * <p>Timestamp when the classification job was created.</p>
         */
        @java.lang.Override
        @JsonSetter("createdAt")
        public UpdatedAtStage createdAt(@NotNull OffsetDateTime createdAt) {
            // Rejects null; the timestamp is stored as given, with no conversion.
            this.createdAt = Objects.requireNonNull(createdAt, "createdAt must not be null");
            return this;
        }

        /**
         * <p>Timestamp when the classification job was last updated.</p>
         */
        @java.lang.Override
        @JsonSetter("updatedAt")
        public _FinalStage updatedAt(@NotNull OffsetDateTime updatedAt) {
            // Returning _FinalStage unlocks the optional setters and build().
            this.updatedAt = Objects.requireNonNull(updatedAt, "updatedAt must not be null");
            return this;
        }

        /**
         * <p>Usage details when supported.</p>
         */
        @java.lang.Override
        public _FinalStage usage(Nullable<RunUsageSummary> usage) {
            // Three-way mapping: isNull stores null, the explicit-null state; isEmpty stores
            // Optional.empty; anything else wraps the value.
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
         * <p>Usage details when supported.</p>
         */
        @java.lang.Override
        public _FinalStage usage(RunUsageSummary usage) {
            // ofNullable means usage(null) clears the field to empty rather than recording an
            // explicit null.
            this.usage = Optional.ofNullable(usage);
            return this;
        }

        /**
         * <p>Usage details when supported.</p>
         */
        @java.lang.Override
        @JsonSetter(value = "usage", nulls = Nulls.SKIP)
        public _FinalStage usage(Optional<RunUsageSummary> usage) {
            // Bound to JSON "usage" with Nulls.SKIP, so a JSON null leaves the current value,
            // initially empty. A Java caller passing a null Optional stores null, the same state
            // the Nullable overload produces for isNull.
            this.usage = usage;
            return this;
        }

        /**
         * <p>Parse run used to construct the classifier input file, if applicable.</p>
         */
        @java.lang.Override
        public _FinalStage parseRunId(Nullable<String> parseRunId) {
            // Same three-way mapping as usage(Nullable).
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
         * <p>Parse run used to construct the classifier input file, if applicable.</p>
         */
        @java.lang.Override
        public _FinalStage parseRunId(String parseRunId) {
            // A null String becomes Optional.empty.
            this.parseRunId = Optional.ofNullable(parseRunId);
            return this;
        }

        /**
         * <p>Parse run used to construct the classifier input file, if applicable.</p>
         */
        @java.lang.Override
        @JsonSetter(value = "parseRunId", nulls = Nulls.SKIP)
        public _FinalStage parseRunId(Optional<String> parseRunId) {
            // JSON setter for "parseRunId"; JSON null is skipped, keeping the prior value.
            this.parseRunId = parseRunId;
            return this;
        }

        /**
         * <p>File that was classified.</p>
         */
        @java.lang.Override
        public _FinalStage file(Nullable<FileSummary> file) {
            // Maps isNull, isEmpty and present to null, empty and a wrapped value.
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
         * <p>File that was classified.</p>
         */
        @java.lang.Override
        public _FinalStage file(FileSummary file) {
            // A null FileSummary clears the field to empty.
            this.file = Optional.ofNullable(file);
            return this;
        }

        /**
         * <p>File that was classified.</p>
         */
        @java.lang.Override
        @JsonSetter(value = "file", nulls = Nulls.SKIP)
        public _FinalStage file(Optional<FileSummary> file) {
            // JSON setter for "file"; a JSON null is skipped under Nulls.SKIP.
            this.file = file;
            return this;
        }

        /**
         * <p>Free-form metadata associated with the run.</p>
         */
        @java.lang.Override
        public _FinalStage metadata(Nullable<Map<String, Object>> metadata) {
            // Same three-way mapping as the other Nullable overloads; the map is stored as given.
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
         * <p>Free-form metadata associated with the run.</p>
         */
        @java.lang.Override
        public _FinalStage metadata(Map<String, Object> metadata) {
            // The map is stored by reference inside the Optional, with no copy made.
            this.metadata = Optional.ofNullable(metadata);
            return this;
        }

        /**
         * <p>Free-form metadata associated with the run.</p>
         */
        @java.lang.Override
        @JsonSetter(value = "metadata", nulls = Nulls.SKIP)
        public _FinalStage metadata(Optional<Map<String, Object>> metadata) {
            // JSON setter for "metadata"; a JSON null leaves the previous value in place.
            this.metadata = metadata;
            return this;
        }

        /**
         * <p>Failure message for a failed run.</p>
         */
        @java.lang.Override
        public _FinalStage failureMessage(Nullable<String> failureMessage) {
            // Maps the three Nullable states onto null, empty or a wrapped message.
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
         * <p>Failure message for a failed run.</p>
         */
        @java.lang.Override
        public _FinalStage failureMessage(String failureMessage) {
            // A null message becomes Optional.empty.
            this.failureMessage = Optional.ofNullable(failureMessage);
            return this;
        }

        /**
         * <p>Failure message for a failed run.</p>
         */
        @java.lang.Override
        @JsonSetter(value = "failureMessage", nulls = Nulls.SKIP)
        public _FinalStage failureMessage(Optional<String> failureMessage) {
            // JSON setter for "failureMessage"; nulls are skipped.
            this.failureMessage = failureMessage;
            return this;
        }

        /**
         * <p>Stable failure reason for a failed run.</p>
         */
        @java.lang.Override
        public _FinalStage failureReason(Nullable<String> failureReason) {
            // Three-way mapping as in the other Nullable overloads.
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
         * <p>Stable failure reason for a failed run.</p>
         */
        @java.lang.Override
        public _FinalStage failureReason(String failureReason) {
            // A null reason becomes Optional.empty.
            this.failureReason = Optional.ofNullable(failureReason);
            return this;
        }

        /**
         * <p>Stable failure reason for a failed run.</p>
         */
        @java.lang.Override
        @JsonSetter(value = "failureReason", nulls = Nulls.SKIP)
        public _FinalStage failureReason(Optional<String> failureReason) {
            // JSON setter for "failureReason"; nulls are skipped.
            this.failureReason = failureReason;
            return this;
        }

        /**
         * <p>Classifier version identity for this run.</p>
         */
        @java.lang.Override
        public _FinalStage classifierVersion(Nullable<ClassifierVersionSummary> classifierVersion) {
            // Maps the three Nullable states onto null, empty or a wrapped version summary.
            if (classifierVersion.isNull()) {
                this.classifierVersion = null;
            } else if (classifierVersion.isEmpty()) {
                this.classifierVersion = Optional.empty();
            } else {
                this.classifierVersion = Optional.of(classifierVersion.get());
            }
            return this;
        }

        /**
         * <p>Classifier version identity for this run.</p>
         */
        @java.lang.Override
        public _FinalStage classifierVersion(ClassifierVersionSummary classifierVersion) {
            // A null summary becomes Optional.empty.
            this.classifierVersion = Optional.ofNullable(classifierVersion);
            return this;
        }

        /**
         * <p>Classifier version identity for this run.</p>
         */
        @java.lang.Override
        @JsonSetter(value = "classifierVersion", nulls = Nulls.SKIP)
        public _FinalStage classifierVersion(Optional<ClassifierVersionSummary> classifierVersion) {
            // JSON setter for "classifierVersion"; a JSON null keeps the current value.
            this.classifierVersion = classifierVersion;
            return this;
        }

        /**
         * <p>Classifier identity for this run.</p>
         */
        @java.lang.Override
        public _FinalStage classifier(Nullable<ClassifierSummary> classifier) {
            // Maps the three Nullable states onto null, empty or a wrapped classifier summary.
            if (classifier.isNull()) {
                this.classifier = null;
            } else if (classifier.isEmpty()) {
                this.classifier = Optional.empty();
            } else {
                this.classifier = Optional.of(classifier.get());
            }
            return this;
        }

        /**
         * <p>Classifier identity for this run.</p>
         */
        @java.lang.Override
        public _FinalStage classifier(ClassifierSummary classifier) {
            // A null summary becomes Optional.empty.
            this.classifier = Optional.ofNullable(classifier);
            return this;
        }

        /**
         * <p>Classifier identity for this run.</p>
         */
        @java.lang.Override
        @JsonSetter(value = "classifier", nulls = Nulls.SKIP)
        public _FinalStage classifier(Optional<ClassifierSummary> classifier) {
            // JSON setter for "classifier"; a JSON null keeps the current value.
            this.classifier = classifier;
            return this;
        }

        @java.lang.Override
        public ClassifyRunSummary build() {
            // Does not check that required fields were set. The stage interfaces enforce that for
            // Java callers, but Jackson calls setters only for keys present, so a missing required
            // key leaves that field null, or false for reviewed and edited. The builder's
            // additionalProperties map is passed along, not copied.
            return new ClassifyRunSummary(id, classifier, classifierVersion, status, failureReason, failureMessage, metadata, reviewed, edited, file, parseRunId, dashboardUrl, usage, createdAt, updatedAt, additionalProperties);
        }
    }
}
