/*
 * Holds one batch processor run as an immutable value that Jackson reads from and writes to JSON.
 * Reading goes through the nested Builder: Jackson calls its setters for each JSON key, then
 * build() passes every collected value, plus a map of unrecognized keys, to the private
 * constructor. Hand-written code starts at builder() instead, and each stage interface exposes
 * only the next required setter. So object, id, processorId, processorVersionId, processorName,
 * metrics, status, source, runCount, options, createdAt and updatedAt must be set in that order
 * before sourceId and build() become reachable. Equality and hashing compare the thirteen named
 * fields and ignore the unrecognized keys.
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

import java.time.OffsetDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

/**
 * NON_ABSENT makes Jackson leave out null fields and empty Optionals when writing, so a run with
 * no sourceId produces JSON with no sourceId key rather than a null one; the builder named below
 * is what Jackson uses for reading.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = BatchProcessorRun.Builder.class)
public final class BatchProcessorRun {
    private final String object;

    private final String id;

    private final String processorId;

    private final String processorVersionId;

    private final String processorName;

    private final BatchProcessorRunMetrics metrics;

    private final BatchProcessorRunStatus status;

    private final BatchProcessorRunSource source;

    /**
     * The only field allowed to be missing; it is Optional.empty() when the builder never received
     * a value or received a null String.
     */
    private final Optional<String> sourceId;

    /**
     * A primitive, so it is never null; a builder that never had runCount called leaves it at 0.
     */
    private final int runCount;

    private final BatchProcessorRunOptions options;

    private final OffsetDateTime createdAt;

    private final OffsetDateTime updatedAt;

    /**
     * JSON keys with no matching property, collected by the builder's any-setter and written back
     * out as top-level keys by getAdditionalProperties.
     */
    private final Map<String, Object> additionalProperties;

    /**
     * Only build() calls this; it stores each argument as given, including the builder's own map,
     * with no null checks, so the builder's setters are where the non-null rules are enforced.
     */
    private BatchProcessorRun(
            String object,
            String id,
            String processorId,
            String processorVersionId,
            String processorName,
            BatchProcessorRunMetrics metrics,
            BatchProcessorRunStatus status,
            BatchProcessorRunSource source,
            Optional<String> sourceId,
            int runCount,
            BatchProcessorRunOptions options,
            OffsetDateTime createdAt,
            OffsetDateTime updatedAt,
            Map<String, Object> additionalProperties) {
        this.object = object;
        this.id = id;
        this.processorId = processorId;
        this.processorVersionId = processorVersionId;
        this.processorName = processorName;
        this.metrics = metrics;
        this.status = status;
        this.source = source;
        this.sourceId = sourceId;
        this.runCount = runCount;
        this.options = options;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("object")
    public String getObject() {
        return object;
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("processorId")
    public String getProcessorId() {
        return processorId;
    }

    @JsonProperty("processorVersionId")
    public String getProcessorVersionId() {
        return processorVersionId;
    }

    @JsonProperty("processorName")
    public String getProcessorName() {
        return processorName;
    }

    @JsonProperty("metrics")
    public BatchProcessorRunMetrics getMetrics() {
        return metrics;
    }

    @JsonProperty("status")
    public BatchProcessorRunStatus getStatus() {
        return status;
    }

    @JsonProperty("source")
    public BatchProcessorRunSource getSource() {
        return source;
    }

    @JsonProperty("sourceId")
    public Optional<String> getSourceId() {
        return sourceId;
    }

    @JsonProperty("runCount")
    public int getRunCount() {
        return runCount;
    }

    @JsonProperty("options")
    public BatchProcessorRunOptions getOptions() {
        return options;
    }

    @JsonProperty("createdAt")
    public OffsetDateTime getCreatedAt() {
        return createdAt;
    }

    @JsonProperty("updatedAt")
    public OffsetDateTime getUpdatedAt() {
        return updatedAt;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof BatchProcessorRun && equalTo((BatchProcessorRun) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares field by field with equals, and runCount with ==, leaving additionalProperties out,
     * so two runs parsed from JSON that differ only in an unknown key, say one carrying "extra":
     * 1, are equal.
     */
    private boolean equalTo(BatchProcessorRun other) {
        return object.equals(other.object)
                && id.equals(other.id)
                && processorId.equals(other.processorId)
                && processorVersionId.equals(other.processorVersionId)
                && processorName.equals(other.processorName)
                && metrics.equals(other.metrics)
                && status.equals(other.status)
                && source.equals(other.source)
                && sourceId.equals(other.sourceId)
                && runCount == other.runCount
                && options.equals(other.options)
                && createdAt.equals(other.createdAt)
                && updatedAt.equals(other.updatedAt);
    }

    /**
     * Hashes the same thirteen fields that equalTo compares, boxing runCount, so equal runs share
     * a hash code and additionalProperties plays no part.
     */
    @java.lang.Override
    public int hashCode() {
        return Objects.hash(
                this.object,
                this.id,
                this.processorId,
                this.processorVersionId,
                this.processorName,
                this.metrics,
                this.status,
                this.source,
                this.sourceId,
                this.runCount,
                this.options,
                this.createdAt,
                this.updatedAt);
    }

    /**
     * Delegates rendering to ObjectMappers.stringify instead of listing fields by hand.
     */
    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the builder typed as its first stage, so the compiler only allows object(...) or
     * from(...) next.
     */
    public static ObjectStage builder() {
        return new Builder();
    }

    /**
     * One class implements every stage interface and each setter returns this, so the staged order
     * binds only callers who keep the narrowed return types; Jackson calls the setters on Builder
     * directly in whatever order the keys appear, and unknown keys go to the any-setter map
     * instead of failing the read.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder
            implements ObjectStage,
                    IdStage,
                    ProcessorIdStage,
                    ProcessorVersionIdStage,
                    ProcessorNameStage,
                    MetricsStage,
                    StatusStage,
                    SourceStage,
                    RunCountStage,
                    OptionsStage,
                    CreatedAtStage,
                    UpdatedAtStage,
                    _FinalStage {
        /**
         * Required values start null and are filled in by the staged setters; build() does not
         * check them, so a field Jackson never saw stays null in the built run.
         */
        private String object;

        private String id;

        private String processorId;

        private String processorVersionId;

        private String processorName;

        private BatchProcessorRunMetrics metrics;

        private BatchProcessorRunStatus status;

        private BatchProcessorRunSource source;

        private int runCount;

        private BatchProcessorRunOptions options;

        private OffsetDateTime createdAt;

        private OffsetDateTime updatedAt;

        /**
         * Starts empty so a run built without sourceId, or read from JSON lacking that key,
         * carries Optional.empty() instead of null.
         */
        private Optional<String> sourceId = Optional.empty();

        /**
         * Jackson puts every JSON key that has no setter here; build() hands this same map, not a
         * copy, to the new run.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies every named field through the checked setters, so a source run holding a null
         * required field makes this throw NullPointerException; additionalProperties is not
         * copied. It returns the full Builder, so a caller can then overwrite any single field
         * without repeating the staged order.
         */
        @java.lang.Override
        public Builder from(BatchProcessorRun other) {
            object(other.getObject());
            id(other.getId());
            processorId(other.getProcessorId());
            processorVersionId(other.getProcessorVersionId());
            processorName(other.getProcessorName());
            metrics(other.getMetrics());
            status(other.getStatus());
            source(other.getSource());
            sourceId(other.getSourceId());
            runCount(other.getRunCount());
            options(other.getOptions());
            createdAt(other.getCreatedAt());
            updatedAt(other.getUpdatedAt());
            return this;
        }

        /**
         * Each required setter checks for null the same way and returns the next stage; an
         * explicit JSON null for the key also reaches the check and fails the read.
         */
        @java.lang.Override
        @JsonSetter("object")
        public IdStage object(@NotNull String object) {
            this.object = Objects.requireNonNull(object, "object must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("id")
        public ProcessorIdStage id(@NotNull String id) {
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("processorId")
        public ProcessorVersionIdStage processorId(@NotNull String processorId) {
            this.processorId = Objects.requireNonNull(processorId, "processorId must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("processorVersionId")
        public ProcessorNameStage processorVersionId(@NotNull String processorVersionId) {
            this.processorVersionId = Objects.requireNonNull(processorVersionId, "processorVersionId must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("processorName")
        public MetricsStage processorName(@NotNull String processorName) {
            this.processorName = Objects.requireNonNull(processorName, "processorName must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("metrics")
        public StatusStage metrics(@NotNull BatchProcessorRunMetrics metrics) {
            this.metrics = Objects.requireNonNull(metrics, "metrics must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("status")
        public SourceStage status(@NotNull BatchProcessorRunStatus status) {
            this.status = Objects.requireNonNull(status, "status must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("source")
        public RunCountStage source(@NotNull BatchProcessorRunSource source) {
            this.source = Objects.requireNonNull(source, "source must not be null");
            return this;
        }

        /**
         * An int cannot be null and no range check is made, so 0 or a negative count is accepted
         * as given.
         */
        @java.lang.Override
        @JsonSetter("runCount")
        public OptionsStage runCount(int runCount) {
            this.runCount = runCount;
            return this;
        }

        @java.lang.Override
        @JsonSetter("options")
        public CreatedAtStage options(@NotNull BatchProcessorRunOptions options) {
            this.options = Objects.requireNonNull(options, "options must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("createdAt")
        public UpdatedAtStage createdAt(@NotNull OffsetDateTime createdAt) {
            this.createdAt = Objects.requireNonNull(createdAt, "createdAt must not be null");
            return this;
        }

        /**
         * Setting updatedAt completes the required chain; the returned _FinalStage offers only
         * sourceId and build().
         */
        @java.lang.Override
        @JsonSetter("updatedAt")
        public _FinalStage updatedAt(@NotNull OffsetDateTime updatedAt) {
            this.updatedAt = Objects.requireNonNull(updatedAt, "updatedAt must not be null");
            return this;
        }

        /**
         * Optional.ofNullable turns a null id into Optional.empty(), so sourceId("abc") stores
         * Optional.of("abc") and sourceId((String) null) clears it.
         */
        @java.lang.Override
        public _FinalStage sourceId(String sourceId) {
            this.sourceId = Optional.ofNullable(sourceId);
            return this;
        }

        /**
         * Jackson uses this overload; Nulls.SKIP means a JSON null for sourceId never calls it,
         * leaving the field at its empty default.
         */
        @java.lang.Override
        @JsonSetter(value = "sourceId", nulls = Nulls.SKIP)
        public _FinalStage sourceId(Optional<String> sourceId) {
            this.sourceId = sourceId;
            return this;
        }

        /**
         * Passes the collected values straight to the constructor without validation; calling it
         * again makes another run from the same state, and both runs then share one
         * additionalProperties map.
         */
        @java.lang.Override
        public BatchProcessorRun build() {
            return new BatchProcessorRun(
                    object,
                    id,
                    processorId,
                    processorVersionId,
                    processorName,
                    metrics,
                    status,
                    source,
                    sourceId,
                    runCount,
                    options,
                    createdAt,
                    updatedAt,
                    additionalProperties);
        }
    }

    /**
     * Entry stage: either set object to begin the required chain, or call from to copy an existing
     * run and get the unrestricted Builder.
     */
    public interface ObjectStage {
        IdStage object(@NotNull String object);

        Builder from(BatchProcessorRun other);
    }

    public interface IdStage {
        ProcessorIdStage id(@NotNull String id);
    }

    public interface ProcessorIdStage {
        ProcessorVersionIdStage processorId(@NotNull String processorId);
    }

    public interface ProcessorVersionIdStage {
        ProcessorNameStage processorVersionId(@NotNull String processorVersionId);
    }

    public interface ProcessorNameStage {
        MetricsStage processorName(@NotNull String processorName);
    }

    public interface MetricsStage {
        StatusStage metrics(@NotNull BatchProcessorRunMetrics metrics);
    }

    public interface StatusStage {
        SourceStage status(@NotNull BatchProcessorRunStatus status);
    }

    public interface SourceStage {
        RunCountStage source(@NotNull BatchProcessorRunSource source);
    }

    public interface RunCountStage {
        OptionsStage runCount(int runCount);
    }

    public interface OptionsStage {
        CreatedAtStage options(@NotNull BatchProcessorRunOptions options);
    }

    public interface CreatedAtStage {
        UpdatedAtStage createdAt(@NotNull OffsetDateTime createdAt);
    }

    public interface UpdatedAtStage {
        _FinalStage updatedAt(@NotNull OffsetDateTime updatedAt);
    }

    /**
     * Reached only after updatedAt; sourceId may be called any number of times before build(), and
     * the last call wins.
     */
    public interface _FinalStage {
        BatchProcessorRun build();

        _FinalStage sourceId(String sourceId);

        _FinalStage sourceId(Optional<String> sourceId);
    }
}
