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

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

/**
 * A parsing run object
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = ParseRun.Builder.class
)
public final class ParseRun {
    /**
     * Each optional field holds one of three states: null when set from a Nullable whose isNull()
     * is true, Optional.empty when absent, or a wrapped value. The public getters fold null into
     * empty. The private _get* methods hand the raw state to serialization.
     */
    private final String id;

    private final Optional<String> batchId;

    private final FileSummary file;

    private final ParseRunStatusEnum status;

    private final Optional<String> failureReason;

    private final Optional<String> failureMessage;

    private final Optional<Map<String, Object>> metadata;

    private final Optional<ParseRunOutput> output;

    private final Optional<String> outputUrl;

    private final Optional<ParseRunMetrics> metrics;

    private final ParseConfig config;

    private final Optional<RunUsage> usage;

    /**
     * Unknown JSON properties gathered by the builder's any-setter. This is the builder's own map,
     * not a copy, and equals and hashCode leave it out.
     */
    private final Map<String, Object> additionalProperties;

    /**
     * Private, so instances come only from Builder.build(), which passes every field through
     * without further checks.
     */
    private ParseRun(
            String id,
            Optional<String> batchId,
            FileSummary file,
            ParseRunStatusEnum status,
            Optional<String> failureReason,
            Optional<String> failureMessage,
            Optional<Map<String, Object>> metadata,
            Optional<ParseRunOutput> output,
            Optional<String> outputUrl,
            Optional<ParseRunMetrics> metrics,
            ParseConfig config,
            Optional<RunUsage> usage,
            Map<String, Object> additionalProperties) {
        this.id = id;
        this.batchId = batchId;
        this.file = file;
        this.status = status;
        this.failureReason = failureReason;
        this.failureMessage = failureMessage;
        this.metadata = metadata;
        this.output = output;
        this.outputUrl = outputUrl;
        this.metrics = metrics;
        this.config = config;
        this.usage = usage;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return String literal structured to classify parse run objects.
     */
    @JsonProperty("object")
    public String getObject() {
        // A fixed tag written as the "object" property. It has no field, so it takes no part in
        // equals or hashCode, and the builder has no setter for it.
        return "parse_run";
    }

    /**
     * @return Unique identifier of the parse run
     */
    @JsonProperty("id")
    public String getId() {
        return id;
    }

    /**
     * Kept out of JSON so that only _getBatchId writes "batchId". Because this getter turns a
     * stored null into empty, serializing through it would lose the explicit-null state.
     */
    @JsonIgnore
    public Optional<String> getBatchId() {
        // A null field means batchId(Nullable) was given a null. Callers of this getter see that
        // as empty.
        if (batchId == null) {
            return Optional.empty();
        }
        return batchId;
    }

    /**
     * @return The file that was parsed
     */
    @JsonProperty("file")
    public FileSummary getFile() {
        return file;
    }

    /**
     * @return The status of the parse run
     */
    @JsonProperty("status")
    public ParseRunStatusEnum getStatus() {
        return status;
    }

    /**
     * Same rule as getBatchId: JSON goes through _getFailureReason, and a stored null reads as
     * empty here.
     */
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
     * Same rule as getBatchId, for the "metadata" property.
     */
    @JsonIgnore
    public Optional<Map<String, Object>> getMetadata() {
        if (metadata == null) {
            return Optional.empty();
        }
        return metadata;
    }

    /**
     * @return Parsed output of the run
     */
    @JsonIgnore
    public Optional<ParseRunOutput> getOutput() {
        if (output == null) {
            return Optional.empty();
        }
        return output;
    }

    @JsonIgnore
    public Optional<String> getOutputUrl() {
        if (outputUrl == null) {
            return Optional.empty();
        }
        return outputUrl;
    }

    @JsonIgnore
    public Optional<ParseRunMetrics> getMetrics() {
        if (metrics == null) {
            return Optional.empty();
        }
        return metrics;
    }

    @JsonProperty("config")
    public ParseConfig getConfig() {
        return config;
    }

    @JsonIgnore
    public Optional<RunUsage> getUsage() {
        if (usage == null) {
            return Optional.empty();
        }
        return usage;
    }

    /**
     * Returns the raw field, null included, so NullableNonemptyFilter can treat explicit null and
     * empty differently. The filter decides per value whether the "batchId" key is written.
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
    @JsonProperty("metadata")
    private Optional<Map<String, Object>> _getMetadata() {
        return metadata;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("output")
    private Optional<ParseRunOutput> _getOutput() {
        return output;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("outputUrl")
    private Optional<String> _getOutputUrl() {
        return outputUrl;
    }

    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("metrics")
    private Optional<ParseRunMetrics> _getMetrics() {
        return metrics;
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
     * Equality covers the twelve declared fields but not additionalProperties, so runs that differ
     * only in unknown JSON keys compare equal.
     */
    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ParseRun && equalTo((ParseRun) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(ParseRun other) {
        return id.equals(other.id)
                && Objects.equals(batchId, other.batchId)
                && file.equals(other.file)
                && status.equals(other.status)
                && Objects.equals(failureReason, other.failureReason)
                && Objects.equals(failureMessage, other.failureMessage)
                && Objects.equals(metadata, other.metadata)
                && Objects.equals(output, other.output)
                && Objects.equals(outputUrl, other.outputUrl)
                && Objects.equals(metrics, other.metrics)
                && config.equals(other.config)
                && Objects.equals(usage, other.usage);
    }

    @java.lang.Override
    public int hashCode() {
        // Objects.hash accepts null fields. Like equals, it leaves additionalProperties out, which
        // keeps the two consistent.
        return Objects.hash(this.id, this.batchId, this.file, this.status, this.failureReason, this.failureMessage, this.metadata, this.output, this.outputUrl, this.metrics, this.config, this.usage);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Entry to the staged builder. The types force id, file, status and config, in that order,
     * before build() or any optional setter can be reached.
     */
    public static IdStage builder() {
        return new Builder();
    }

    /**
     * Jackson also deserializes through this builder. Builder implements every stage, so Jackson
     * can call the setters in whatever order the JSON keys arrive. Keys with no matching setter
     * are collected by the any-setter into additionalProperties.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements IdStage, FileStage, StatusStage, ConfigStage, _FinalStage {
        /**
         * Required fields start as null. Only the staged Java API forces them to be set. Each of
         * their setters rejects null through requireNonNull.
         */
        private String id;

        private FileSummary file;

        private ParseRunStatusEnum status;

        private ParseConfig config;

        /**
         * Optional fields start as empty, so any field never set is serialized as absent, not as
         * an explicit null.
         */
        private Optional<RunUsage> usage = Optional.empty();

        private Optional<ParseRunMetrics> metrics = Optional.empty();

        private Optional<String> outputUrl = Optional.empty();

        private Optional<ParseRunOutput> output = Optional.empty();

        private Optional<Map<String, Object>> metadata = Optional.empty();

        private Optional<String> failureMessage = Optional.empty();

        private Optional<String> failureReason = Optional.empty();

        private Optional<String> batchId = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies through the public getters, so an explicit null in other arrives here as empty.
         * additionalProperties of other are not copied.
         */
        @java.lang.Override
        public Builder from(ParseRun other) {
            id(other.getId());
            batchId(other.getBatchId());
            file(other.getFile());
            status(other.getStatus());
            failureReason(other.getFailureReason());
            failureMessage(other.getFailureMessage());
            metadata(other.getMetadata());
            output(other.getOutput());
            outputUrl(other.getOutputUrl());
            metrics(other.getMetrics());
            config(other.getConfig());
            usage(other.getUsage());
            return this;
        }

        /**
         * <p>Unique identifier of the parse run</p>
         * <p>Unique identifier of the parse run</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("id")
        public FileStage id(@NotNull String id) {
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        /**
         * <p>The file that was parsed</p>
         * <p>The file that was parsed</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("file")
        public StatusStage file(@NotNull FileSummary file) {
            this.file = Objects.requireNonNull(file, "file must not be null");
            return this;
        }

        /**
         * <p>The status of the parse run</p>
         * <p>The status of the parse run</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("status")
        public ConfigStage status(@NotNull ParseRunStatusEnum status) {
            this.status = Objects.requireNonNull(status, "status must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("config")
        public _FinalStage config(@NotNull ParseConfig config) {
            this.config = Objects.requireNonNull(config, "config must not be null");
            return this;
        }

        /**
         * <p>Run usage information</p>
         */
        @java.lang.Override
        public _FinalStage usage(Nullable<RunUsage> usage) {
            // Keeps all three states. isNull stores null (explicit null), isEmpty stores
            // Optional.empty, and anything else is wrapped. The other Nullable overloads below
            // follow the same mapping.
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
         * <p>Run usage information</p>
         */
        @java.lang.Override
        public _FinalStage usage(RunUsage usage) {
            // A plain null argument becomes empty, not an explicit null. Only the Nullable
            // overload can store null.
            this.usage = Optional.ofNullable(usage);
            return this;
        }

        /**
         * <p>Run usage information</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "usage",
                nulls = Nulls.SKIP
        )
        public _FinalStage usage(Optional<RunUsage> usage) {
            // Jackson binds "usage" here. Nulls.SKIP means a JSON null never reaches this method,
            // so a null in the input leaves the field empty. A null Optional passed in directly is
            // stored as is and afterwards behaves like an explicit null.
            this.usage = usage;
            return this;
        }

        /**
         * <p>Performance metrics for the parsing run</p>
         */
        @java.lang.Override
        public _FinalStage metrics(Nullable<ParseRunMetrics> metrics) {
            if (metrics.isNull()) {
                // Same three-way mapping as usage(Nullable).
                this.metrics = null;
            } else if (metrics.isEmpty()) {
                this.metrics = Optional.empty();
            } else {
                this.metrics = Optional.of(metrics.get());
            }
            return this;
        }

        /**
         * <p>Performance metrics for the parsing run</p>
         */
        @java.lang.Override
        public _FinalStage metrics(ParseRunMetrics metrics) {
            this.metrics = Optional.ofNullable(metrics);
            return this;
        }

        /**
         * <p>Performance metrics for the parsing run</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "metrics",
                nulls = Nulls.SKIP
        )
        public _FinalStage metrics(Optional<ParseRunMetrics> metrics) {
            // Jackson binds "metrics" here. With Nulls.SKIP, a JSON null leaves the field empty.
            this.metrics = metrics;
            return this;
        }

        /**
         * <p>URL to access the parsed content</p>
         */
        @java.lang.Override
        public _FinalStage outputUrl(Nullable<String> outputUrl) {
            if (outputUrl.isNull()) {
                // Same three-way mapping as usage(Nullable).
                this.outputUrl = null;
            } else if (outputUrl.isEmpty()) {
                this.outputUrl = Optional.empty();
            } else {
                this.outputUrl = Optional.of(outputUrl.get());
            }
            return this;
        }

        /**
         * <p>URL to access the parsed content</p>
         */
        @java.lang.Override
        public _FinalStage outputUrl(String outputUrl) {
            this.outputUrl = Optional.ofNullable(outputUrl);
            return this;
        }

        /**
         * <p>URL to access the parsed content</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "outputUrl",
                nulls = Nulls.SKIP
        )
        public _FinalStage outputUrl(Optional<String> outputUrl) {
            // Jackson binds "outputUrl" here. With Nulls.SKIP, a JSON null leaves the field empty.
            this.outputUrl = outputUrl;
            return this;
        }

        /**
         * <p>Parsed output of the run</p>
         */
        @java.lang.Override
        public _FinalStage output(Nullable<ParseRunOutput> output) {
            if (output.isNull()) {
                // Same three-way mapping as usage(Nullable).
                this.output = null;
            } else if (output.isEmpty()) {
                this.output = Optional.empty();
            } else {
                this.output = Optional.of(output.get());
            }
            return this;
        }

        /**
         * <p>Parsed output of the run</p>
         */
        @java.lang.Override
        public _FinalStage output(ParseRunOutput output) {
            this.output = Optional.ofNullable(output);
            return this;
        }

        /**
         * <p>Parsed output of the run</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "output",
                nulls = Nulls.SKIP
        )
        public _FinalStage output(Optional<ParseRunOutput> output) {
            this.output = output;
            return this;
        }

        /**
         * <p>Metadata associated with a parse run</p>
         */
        @java.lang.Override
        public _FinalStage metadata(Nullable<Map<String, Object>> metadata) {
            if (metadata.isNull()) {
                // Same three-way mapping as usage(Nullable). A Map given through Nullable is
                // wrapped as is.
                this.metadata = null;
            } else if (metadata.isEmpty()) {
                this.metadata = Optional.empty();
            } else {
                this.metadata = Optional.of(metadata.get());
            }
            return this;
        }

        /**
         * <p>Metadata associated with a parse run</p>
         */
        @java.lang.Override
        public _FinalStage metadata(Map<String, Object> metadata) {
            // A null map becomes empty. An empty map stays a present value.
            this.metadata = Optional.ofNullable(metadata);
            return this;
        }

        /**
         * <p>Metadata associated with a parse run</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "metadata",
                nulls = Nulls.SKIP
        )
        public _FinalStage metadata(Optional<Map<String, Object>> metadata) {
            this.metadata = metadata;
            return this;
        }

        /**
         * <p>Failure message if the parse run failed</p>
         */
        @java.lang.Override
        public _FinalStage failureMessage(Nullable<String> failureMessage) {
            if (failureMessage.isNull()) {
                // Same three-way mapping as usage(Nullable).
                this.failureMessage = null;
            } else if (failureMessage.isEmpty()) {
                this.failureMessage = Optional.empty();
            } else {
                this.failureMessage = Optional.of(failureMessage.get());
            }
            return this;
        }

        /**
         * <p>Failure message if the parse run failed</p>
         */
        @java.lang.Override
        public _FinalStage failureMessage(String failureMessage) {
            this.failureMessage = Optional.ofNullable(failureMessage);
            return this;
        }

        /**
         * <p>Failure message if the parse run failed</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "failureMessage",
                nulls = Nulls.SKIP
        )
        public _FinalStage failureMessage(Optional<String> failureMessage) {
            this.failureMessage = failureMessage;
            return this;
        }

        /**
         * <p>Failure reason if the run failed</p>
         */
        @java.lang.Override
        public _FinalStage failureReason(Nullable<String> failureReason) {
            if (failureReason.isNull()) {
                // Same three-way mapping as usage(Nullable).
                this.failureReason = null;
            } else if (failureReason.isEmpty()) {
                this.failureReason = Optional.empty();
            } else {
                this.failureReason = Optional.of(failureReason.get());
            }
            return this;
        }

        /**
         * <p>Failure reason if the run failed</p>
         */
        @java.lang.Override
        public _FinalStage failureReason(String failureReason) {
            this.failureReason = Optional.ofNullable(failureReason);
            return this;
        }

        /**
         * <p>Failure reason if the run failed</p>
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

        /**
         * <p>Batch id that contains this parse run</p>
         */
        @java.lang.Override
        public _FinalStage batchId(Nullable<String> batchId) {
            if (batchId.isNull()) {
                // Same three-way mapping as usage(Nullable).
                this.batchId = null;
            } else if (batchId.isEmpty()) {
                this.batchId = Optional.empty();
            } else {
                this.batchId = Optional.of(batchId.get());
            }
            return this;
        }

        /**
         * <p>Batch id that contains this parse run</p>
         */
        @java.lang.Override
        public _FinalStage batchId(String batchId) {
            this.batchId = Optional.ofNullable(batchId);
            return this;
        }

        /**
         * <p>Batch id that contains this parse run</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "batchId",
                nulls = Nulls.SKIP
        )
        public _FinalStage batchId(Optional<String> batchId) {
            // Jackson binds "batchId" here. With Nulls.SKIP, a JSON null leaves the field empty.
            this.batchId = batchId;
            return this;
        }

        @java.lang.Override
        public ParseRun build() {
            // Hands this builder's additionalProperties map to the instance without copying it.
            // Later changes to that map through the builder show up in runs already built.
            return new ParseRun(id, batchId, file, status, failureReason, failureMessage, metadata, output, outputUrl, metrics, config, usage, additionalProperties);
        }
    }

    /**
     * First stage. from() instead copies a whole run and returns the full Builder, skipping the
     * remaining required stages.
     */
    public interface IdStage {
        /**
         * <p>Unique identifier of the parse run</p>
         * <p>Unique identifier of the parse run</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        FileStage id(@NotNull String id);

        Builder from(ParseRun other);
    }

    public interface FileStage {
        /**
         * <p>The file that was parsed</p>
         * <p>The file that was parsed</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        StatusStage file(@NotNull FileSummary file);
    }

    public interface StatusStage {
        /**
         * <p>The status of the parse run</p>
         * <p>The status of the parse run</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        ConfigStage status(@NotNull ParseRunStatusEnum status);
    }

    public interface ConfigStage {
        _FinalStage config(@NotNull ParseConfig config);
    }

    /**
     * Reachable only after config. Every optional field has three overloads here: Optional stores
     * its argument as is, a plain value maps null to empty, and Nullable can also store an
     * explicit null.
     */
    public interface _FinalStage {
        ParseRun build();

        /**
         * <p>Batch id that contains this parse run</p>
         */
        _FinalStage batchId(Optional<String> batchId);

        /**
         * <p>Batch id that contains this parse run</p>
         */
        _FinalStage batchId(String batchId);

        /**
         * <p>Batch id that contains this parse run</p>
         */
        _FinalStage batchId(Nullable<String> batchId);

        /**
         * <p>Failure reason if the run failed</p>
         */
        _FinalStage failureReason(Optional<String> failureReason);

        /**
         * <p>Failure reason if the run failed</p>
         */
        _FinalStage failureReason(String failureReason);

        /**
         * <p>Failure reason if the run failed</p>
         */
        _FinalStage failureReason(Nullable<String> failureReason);

        /**
         * <p>Failure message if the parse run failed</p>
         */
        _FinalStage failureMessage(Optional<String> failureMessage);

        /**
         * <p>Failure message if the parse run failed</p>
         */
        _FinalStage failureMessage(String failureMessage);

        /**
         * <p>Failure message if the parse run failed</p>
         */
        _FinalStage failureMessage(Nullable<String> failureMessage);

        /**
         * <p>Metadata associated with a parse run</p>
         */
        _FinalStage metadata(Optional<Map<String, Object>> metadata);

        _FinalStage metadata(Map<String, Object> metadata);

        /**
         * <p>Metadata associated with a parse run</p>
         */
        _FinalStage metadata(Nullable<Map<String, Object>> metadata);

        /**
         * <p>Parsed output of the run</p>
         */
        _FinalStage output(Optional<ParseRunOutput> output);

        /**
         * <p>Parsed output of the run</p>
         */
        _FinalStage output(ParseRunOutput output);

        /**
         * <p>Parsed output of the run</p>
         */
        _FinalStage output(Nullable<ParseRunOutput> output);

        /**
         * <p>URL to access the parsed content</p>
         */
        _FinalStage outputUrl(Optional<String> outputUrl);

        /**
         * <p>URL to access the parsed content</p>
         */
        _FinalStage outputUrl(String outputUrl);

        /**
         * <p>URL to access the parsed content</p>
         */
        _FinalStage outputUrl(Nullable<String> outputUrl);

        /**
         * <p>Performance metrics for the parsing run</p>
         */
        _FinalStage metrics(Optional<ParseRunMetrics> metrics);

        /**
         * <p>Performance metrics for the parsing run</p>
         */
        _FinalStage metrics(ParseRunMetrics metrics);

        /**
         * <p>Performance metrics for the parsing run</p>
         */
        _FinalStage metrics(Nullable<ParseRunMetrics> metrics);

        /**
         * <p>Run usage information</p>
         */
        _FinalStage usage(Optional<RunUsage> usage);

        /**
         * <p>Run usage information</p>
         */
        _FinalStage usage(RunUsage usage);

        /**
         * <p>Run usage information</p>
         */
        _FinalStage usage(Nullable<RunUsage> usage);
    }
}
