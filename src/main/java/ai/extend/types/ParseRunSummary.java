/*
 * Holds one parse run's summary as an immutable value that Jackson both reads and writes. Reading
 * goes through Builder, whose setters Jackson calls by JSON key. Java callers instead walk the
 * staged interfaces in a fixed order: id, file, status, createdAt, updatedAt, then any optional
 * setters, then build. Each optional field keeps three states apart from builder to output: null
 * for an explicit null, Optional.empty for absent, and a present value. Public getters fold null
 * into empty, while the private underscore getters hand the raw field to Jackson so
 * NullableNonemptyFilter can decide what is written.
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
 * NON_ABSENT is the class-wide default; the optional fields override it with their own custom
 * filter on the private getters.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ParseRunSummary.Builder.class)
public final class ParseRunSummary {
    private final String id;

    /**
     * Like the other Optional fields here, this can hold null when it was set from a Nullable
     * whose isNull is true, so every read goes through a null check or Objects.equals.
     */
    private final Optional<String> batchId;

    private final FileSummary file;

    private final ParseRunSummaryStatus status;

    private final Optional<String> failureReason;

    private final Optional<String> failureMessage;

    private final Optional<Map<String, Object>> metadata;

    private final Optional<ParseRunSummaryMetrics> metrics;

    private final Optional<RunUsageSummary> usage;

    /**
     * Required timestamp; it and updatedAt are the last two stages before the optional setters
     * open up.
     */
    private final OffsetDateTime createdAt;

    private final OffsetDateTime updatedAt;

    /**
     * Holds keys from incoming JSON that match no builder setter; the any-getter writes them back
     * out as top-level properties, but equals and hashCode ignore them.
     */
    private final Map<String, Object> additionalProperties;

    /**
     * Private, so instances come only from Builder.build; it stores each argument as given, with
     * no checks or copies.
     */
    private ParseRunSummary(
            String id,
            Optional<String> batchId,
            FileSummary file,
            ParseRunSummaryStatus status,
            Optional<String> failureReason,
            Optional<String> failureMessage,
            Optional<Map<String, Object>> metadata,
            Optional<ParseRunSummaryMetrics> metrics,
            Optional<RunUsageSummary> usage,
            OffsetDateTime createdAt,
            OffsetDateTime updatedAt,
            Map<String, Object> additionalProperties) {
        this.id = id;
        this.batchId = batchId;
        this.file = file;
        this.status = status;
        this.failureReason = failureReason;
        this.failureMessage = failureMessage;
        this.metadata = metadata;
        this.metrics = metrics;
        this.usage = usage;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.additionalProperties = additionalProperties;
    }

    /**
     * Fixed discriminator written as the object property on every serialization; no field backs
     * it, and the builder has no setter that takes it.
     */
    @JsonProperty("object")
    public String getObject() {
        return "parse_run";
    }

    /**
     * @return Parse run ID
     */
    @JsonProperty("id")
    public String getId() {
        return id;
    }

    /**
     * @return Batch ID if applicable
     */
    @JsonIgnore
    public Optional<String> getBatchId() {
        // Turns the explicit-null state into empty so Java callers only ever see an Optional;
        // Jackson still sees the raw null through _getBatchId.
        if (batchId == null) {
            return Optional.empty();
        }
        return batchId;
    }

    @JsonProperty("file")
    public FileSummary getFile() {
        return file;
    }

    @JsonProperty("status")
    public ParseRunSummaryStatus getStatus() {
        return status;
    }

    /**
     * @return Reason for failure if failed
     */
    @JsonIgnore
    public Optional<String> getFailureReason() {
        if (failureReason == null) {
            return Optional.empty();
        }
        return failureReason;
    }

    /**
     * @return Detailed error message if failed
     */
    @JsonIgnore
    public Optional<String> getFailureMessage() {
        if (failureMessage == null) {
            return Optional.empty();
        }
        return failureMessage;
    }

    /**
     * @return User-defined metadata
     */
    @JsonIgnore
    public Optional<Map<String, Object>> getMetadata() {
        if (metadata == null) {
            return Optional.empty();
        }
        return metadata;
    }

    /**
     * @return Processing metrics for the run
     */
    @JsonIgnore
    public Optional<ParseRunSummaryMetrics> getMetrics() {
        if (metrics == null) {
            return Optional.empty();
        }
        return metrics;
    }

    /**
     * @return Usage information
     */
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

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class)
    @JsonProperty("batchId")
    private Optional<String> _getBatchId() {
        return batchId;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class)
    @JsonProperty("failureReason")
    private Optional<String> _getFailureReason() {
        return failureReason;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class)
    @JsonProperty("failureMessage")
    private Optional<String> _getFailureMessage() {
        return failureMessage;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class)
    @JsonProperty("metadata")
    private Optional<Map<String, Object>> _getMetadata() {
        return metadata;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class)
    @JsonProperty("metrics")
    private Optional<ParseRunSummaryMetrics> _getMetrics() {
        return metrics;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class)
    @JsonProperty("usage")
    private Optional<RunUsageSummary> _getUsage() {
        return usage;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        // Checks identity first; null or any other type fails instanceof and gives false.
        if (this == other) return true;
        return other instanceof ParseRunSummary && equalTo((ParseRunSummary) other);
    }

    /**
     * Returns the stored map itself, not a copy, so changes made through it appear in later
     * serialization.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(ParseRunSummary other) {
        // Required fields are compared with equals directly, relying on the non-null check their
        // setters make. Optional fields use Objects.equals, so a null field and Optional.empty
        // differ: two summaries that are alike except that one has batchId null and the other
        // Optional.empty() are unequal.
        return id.equals(other.id)
                && Objects.equals(batchId, other.batchId)
                && file.equals(other.file)
                && status.equals(other.status)
                && Objects.equals(failureReason, other.failureReason)
                && Objects.equals(failureMessage, other.failureMessage)
                && Objects.equals(metadata, other.metadata)
                && Objects.equals(metrics, other.metrics)
                && Objects.equals(usage, other.usage)
                && createdAt.equals(other.createdAt)
                && updatedAt.equals(other.updatedAt);
    }

    @java.lang.Override
    public int hashCode() {
        // Hashes the same eleven fields that equalTo compares, so equal objects hash alike. A null
        // field and Optional.empty both contribute 0, which is allowed because only equal objects
        // must share a hash.
        return Objects.hash(
                this.id,
                this.batchId,
                this.file,
                this.status,
                this.failureReason,
                this.failureMessage,
                this.metadata,
                this.metrics,
                this.usage,
                this.createdAt,
                this.updatedAt);
    }

    @java.lang.Override
    public String toString() {
        // Renders through the shared ObjectMappers helper instead of listing the fields by hand.
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the builder typed as IdStage, so Java callers must set id first; each later required
     * setter returns the next stage type.
     */
    public static IdStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder
            implements IdStage, FileStage, StatusStage, CreatedAtStage, UpdatedAtStage, _FinalStage {
        /**
         * Required values start as null and are filled only through their requireNonNull setters.
         */
        private String id;

        private FileSummary file;

        private ParseRunSummaryStatus status;

        private OffsetDateTime createdAt;

        private OffsetDateTime updatedAt;

        /**
         * Optional values default to empty, so a key that is missing from the JSON, or never set,
         * leaves the built object with Optional.empty rather than null.
         */
        private Optional<RunUsageSummary> usage = Optional.empty();

        private Optional<ParseRunSummaryMetrics> metrics = Optional.empty();

        private Optional<Map<String, Object>> metadata = Optional.empty();

        private Optional<String> failureMessage = Optional.empty();

        private Optional<String> failureReason = Optional.empty();

        private Optional<String> batchId = Optional.empty();

        /**
         * Jackson puts each unmatched JSON key here, and build hands this same map instance to the
         * new object.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @java.lang.Override
        public Builder from(ParseRunSummary other) {
            id(other.getId());
            batchId(other.getBatchId());
            file(other.getFile());
            status(other.getStatus());
            failureReason(other.getFailureReason());
            failureMessage(other.getFailureMessage());
            metadata(other.getMetadata());
            metrics(other.getMetrics());
            usage(other.getUsage());
            createdAt(other.getCreatedAt());
            updatedAt(other.getUpdatedAt());
            return this;
        }

        /**
         * <p>Parse run ID</p>
         * <p>Parse run ID</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("id")
        public FileStage id(@NotNull String id) {
            // Throws NullPointerException with this message when id is null; the FileStage return
            // type then exposes only file.
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("file")
        public StatusStage file(@NotNull FileSummary file) {
            this.file = Objects.requireNonNull(file, "file must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("status")
        public CreatedAtStage status(@NotNull ParseRunSummaryStatus status) {
            this.status = Objects.requireNonNull(status, "status must not be null");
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
            this.updatedAt = Objects.requireNonNull(updatedAt, "updatedAt must not be null");
            return this;
        }

        /**
         * <p>Usage information</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        public _FinalStage usage(Nullable<RunUsageSummary> usage) {
            // Maps the three Nullable states onto the field: isNull stores null as an explicit
            // null, isEmpty stores Optional.empty for absent, and otherwise the value is wrapped
            // with Optional.of. The same mapping repeats for metrics, metadata, failureMessage,
            // failureReason and batchId.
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
        public _FinalStage usage(RunUsageSummary usage) {
            // Plain-value overload: Optional.ofNullable turns null into empty, so this path can
            // never produce the explicit-null state.
            this.usage = Optional.ofNullable(usage);
            return this;
        }

        /**
         * Bound to the JSON usage key. Nulls.SKIP makes Jackson skip the call on a JSON null,
         * which leaves the default Optional.empty in place. Otherwise the Optional is stored as
         * given, so a Java caller passing a null Optional stores null directly.
         */
        @java.lang.Override
        @JsonSetter(value = "usage", nulls = Nulls.SKIP)
        public _FinalStage usage(Optional<RunUsageSummary> usage) {
            this.usage = usage;
            return this;
        }

        /**
         * <p>Processing metrics for the run</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        public _FinalStage metrics(Nullable<ParseRunSummaryMetrics> metrics) {
            if (metrics.isNull()) {
                this.metrics = null;
            } else if (metrics.isEmpty()) {
                this.metrics = Optional.empty();
            } else {
                this.metrics = Optional.of(metrics.get());
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage metrics(ParseRunSummaryMetrics metrics) {
            this.metrics = Optional.ofNullable(metrics);
            return this;
        }

        @java.lang.Override
        @JsonSetter(value = "metrics", nulls = Nulls.SKIP)
        public _FinalStage metrics(Optional<ParseRunSummaryMetrics> metrics) {
            this.metrics = metrics;
            return this;
        }

        /**
         * <p>User-defined metadata</p>
         * @return Reference to {@code this} so that method calls can be chained together.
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
         * Wraps the caller's map itself, not a copy, so later changes to that map show in the
         * built summary.
         */
        @java.lang.Override
        public _FinalStage metadata(Map<String, Object> metadata) {
            this.metadata = Optional.ofNullable(metadata);
            return this;
        }

        @java.lang.Override
        @JsonSetter(value = "metadata", nulls = Nulls.SKIP)
        public _FinalStage metadata(Optional<Map<String, Object>> metadata) {
            this.metadata = metadata;
            return this;
        }

        /**
         * <p>Detailed error message if failed</p>
         * @return Reference to {@code this} so that method calls can be chained together.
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

        @java.lang.Override
        public _FinalStage failureMessage(String failureMessage) {
            this.failureMessage = Optional.ofNullable(failureMessage);
            return this;
        }

        @java.lang.Override
        @JsonSetter(value = "failureMessage", nulls = Nulls.SKIP)
        public _FinalStage failureMessage(Optional<String> failureMessage) {
            this.failureMessage = failureMessage;
            return this;
        }

        /**
         * <p>Reason for failure if failed</p>
         * @return Reference to {@code this} so that method calls can be chained together.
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

        @java.lang.Override
        public _FinalStage failureReason(String failureReason) {
            this.failureReason = Optional.ofNullable(failureReason);
            return this;
        }

        @java.lang.Override
        @JsonSetter(value = "failureReason", nulls = Nulls.SKIP)
        public _FinalStage failureReason(Optional<String> failureReason) {
            this.failureReason = failureReason;
            return this;
        }

        /**
         * <p>Batch ID if applicable</p>
         * @return Reference to {@code this} so that method calls can be chained together.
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
            this.batchId = Optional.ofNullable(batchId);
            return this;
        }

        @java.lang.Override
        @JsonSetter(value = "batchId", nulls = Nulls.SKIP)
        public _FinalStage batchId(Optional<String> batchId) {
            this.batchId = batchId;
            return this;
        }

        @java.lang.Override
        public ParseRunSummary build() {
            // Does no validation of its own: required fields were checked when they were set, and
            // the optional ones pass through in their raw three-state form together with the
            // builder's additionalProperties map.
            return new ParseRunSummary(
                    id,
                    batchId,
                    file,
                    status,
                    failureReason,
                    failureMessage,
                    metadata,
                    metrics,
                    usage,
                    createdAt,
                    updatedAt,
                    additionalProperties);
        }
    }

    /**
     * First stage, returned by builder(); it offers either the required id or a full copy through
     * from.
     */
    public interface IdStage {
        /**
         * <p>Parse run ID</p>
         * <p>Parse run ID</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        FileStage id(@NotNull String id);

        Builder from(ParseRunSummary other);
    }

    public interface FileStage {
        StatusStage file(@NotNull FileSummary file);
    }

    public interface StatusStage {
        CreatedAtStage status(@NotNull ParseRunSummaryStatus status);
    }

    public interface CreatedAtStage {
        UpdatedAtStage createdAt(@NotNull OffsetDateTime createdAt);
    }

    public interface UpdatedAtStage {
        _FinalStage updatedAt(@NotNull OffsetDateTime updatedAt);
    }

    /**
     * Reached only after all five required values are set. Each optional field has three overloads
     * here, taking an Optional, a plain value or a Nullable, and each returns this stage so the
     * calls chain before build.
     */
    public interface _FinalStage {
        ParseRunSummary build();

        /**
         * <p>Batch ID if applicable</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage batchId(Optional<String> batchId);

        /**
         * Plain-value form; in the builder a null here becomes Optional.empty, never the
         * explicit-null state.
         */
        _FinalStage batchId(String batchId);

        /**
         * <p>Batch ID if applicable</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage batchId(Nullable<String> batchId);

        /**
         * <p>Reason for failure if failed</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage failureReason(Optional<String> failureReason);

        _FinalStage failureReason(String failureReason);

        /**
         * <p>Reason for failure if failed</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage failureReason(Nullable<String> failureReason);

        /**
         * <p>Detailed error message if failed</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage failureMessage(Optional<String> failureMessage);

        _FinalStage failureMessage(String failureMessage);

        /**
         * <p>Detailed error message if failed</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage failureMessage(Nullable<String> failureMessage);

        /**
         * <p>User-defined metadata</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage metadata(Optional<Map<String, Object>> metadata);

        _FinalStage metadata(Map<String, Object> metadata);

        /**
         * <p>User-defined metadata</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage metadata(Nullable<Map<String, Object>> metadata);

        /**
         * <p>Processing metrics for the run</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage metrics(Optional<ParseRunSummaryMetrics> metrics);

        _FinalStage metrics(ParseRunSummaryMetrics metrics);

        /**
         * <p>Processing metrics for the run</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage metrics(Nullable<ParseRunSummaryMetrics> metrics);

        /**
         * <p>Usage information</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage usage(Optional<RunUsageSummary> usage);

        _FinalStage usage(RunUsageSummary usage);

        /**
         * <p>Usage information</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage usage(Nullable<RunUsageSummary> usage);
    }
}
