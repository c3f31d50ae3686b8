/*
 * Immutable result of one batch processor run inside an optimizer run, holding its ID, whether it
 * is the baseline, its processor config and its metrics. Callers build it through a staged builder
 * whose stage interfaces force the order batchProcessorRunId, isBaseline, processorConfig,
 * metrics, then build. Jackson deserializes JSON through the same Builder and sends any JSON keys
 * that match no setter into additionalProperties. On serialization, the getters and the any-getter
 * write those keys back out at the top level. Equality and hashing use only the four named fields.
 */
package ai.extend.types;

import ai.extend.core.ObjectMappers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * NON_ABSENT leaves null values out when writing JSON. The builder annotation makes Jackson create
 * instances through Builder rather than through the private constructor.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = OptimizerBatchProcessorRunResult.Builder.class
)
public final class OptimizerBatchProcessorRunResult {
    private final String batchProcessorRunId;

    private final boolean isBaseline;

    private final OptimizerBatchProcessorRunResultProcessorConfig processorConfig;

    private final OptimizerRunMetrics metrics;

    /**
     * Holds JSON keys that matched no setter, filled by the builder's any-setter.
     * getAdditionalProperties writes them back flat beside the named fields.
     */
    private final Map<String, Object> additionalProperties;

    private OptimizerBatchProcessorRunResult(String batchProcessorRunId, boolean isBaseline,
            OptimizerBatchProcessorRunResultProcessorConfig processorConfig, OptimizerRunMetrics metrics,
            Map<String, Object> additionalProperties) {
        this.batchProcessorRunId = batchProcessorRunId;
        this.isBaseline = isBaseline;
        this.processorConfig = processorConfig;
        this.metrics = metrics;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return Unique ID of the batch processor run
     */
    @JsonProperty("batchProcessorRunId")
    public String getBatchProcessorRunId() {
        return batchProcessorRunId;
    }

    /**
     * @return Whether this run is a baseline or an optimization
     */
    @JsonProperty("isBaseline")
    public boolean getIsBaseline() {
        return isBaseline;
    }

    @JsonProperty("processorConfig")
    public OptimizerBatchProcessorRunResultProcessorConfig getProcessorConfig() {
        return processorConfig;
    }

    @JsonProperty("metrics")
    public OptimizerRunMetrics getMetrics() {
        return metrics;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also returns false for null, so equalTo never receives null.
        return other instanceof OptimizerBatchProcessorRunResult && equalTo((OptimizerBatchProcessorRunResult) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * additionalProperties is left out of this check, so two results that differ only in unknown
     * JSON keys are equal. hashCode uses the same four fields so that equal objects hash alike.
     */
    private boolean equalTo(OptimizerBatchProcessorRunResult other) {
        return batchProcessorRunId.equals(other.batchProcessorRunId) && isBaseline == other.isBaseline && processorConfig.equals(other.processorConfig) && metrics.equals(other.metrics);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.batchProcessorRunId, this.isBaseline, this.processorConfig, this.metrics);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns only the first stage, so the compiler enforces the full chain, for example
     * builder().batchProcessorRunId("r1").isBaseline(true).processorConfig(c).metrics(m).build().
     */
    public static BatchProcessorRunIdStage builder() {
        return new Builder();
    }

    /**
     * Jackson does not fail on unknown properties. Instead, the any-setter field below collects
     * them.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements BatchProcessorRunIdStage, IsBaselineStage, ProcessorConfigStage, MetricsStage, _FinalStage {
        private String batchProcessorRunId;

        /**
         * Because this is a primitive, JSON without an isBaseline key leaves it false, since
         * Jackson never calls the setter.
         */
        private boolean isBaseline;

        private OptimizerBatchProcessorRunResultProcessorConfig processorConfig;

        private OptimizerRunMetrics metrics;

        /**
         * The builder passes this map to the built object at build time, together with the unknown
         * keys gathered during deserialization.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        @java.lang.Override
        public Builder from(OptimizerBatchProcessorRunResult other) {
            batchProcessorRunId(other.getBatchProcessorRunId());
            isBaseline(other.getIsBaseline());
            processorConfig(other.getProcessorConfig());
            metrics(other.getMetrics());
            return this;
        }

        /**
         * <p>Unique ID of the batch processor run</p>
         * <p>Unique ID of the batch processor run</p>
         *
         * @param batchProcessorRunId Unique ID of the batch processor run
         */
        @java.lang.Override
        @JsonSetter("batchProcessorRunId")
        public IsBaselineStage batchProcessorRunId(@NotNull String batchProcessorRunId) {
            // A null argument throws NullPointerException with the message naming the field. The
            // same pattern applies to processorConfig and metrics.
            this.batchProcessorRunId = Objects.requireNonNull(batchProcessorRunId, "batchProcessorRunId must not be null");
            return this;
        }

        /**
         * <p>Whether this run is a baseline or an optimization</p>
         * <p>Whether this run is a baseline or an optimization</p>
         *
         * @param isBaseline Whether this run is a baseline or an optimization
         */
        @java.lang.Override
        @JsonSetter("isBaseline")
        public ProcessorConfigStage isBaseline(boolean isBaseline) {
            this.isBaseline = isBaseline;
            return this;
        }

        @java.lang.Override
        @JsonSetter("processorConfig")
        public MetricsStage processorConfig(@NotNull OptimizerBatchProcessorRunResultProcessorConfig processorConfig) {
            this.processorConfig = Objects.requireNonNull(processorConfig, "processorConfig must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("metrics")
        public _FinalStage metrics(@NotNull OptimizerRunMetrics metrics) {
            this.metrics = Objects.requireNonNull(metrics, "metrics must not be null");
            return this;
        }

        @java.lang.Override
        public OptimizerBatchProcessorRunResult build() {
            // No check happens here. Any field whose setter never ran, for example because it was
            // missing from the JSON, is passed as its default: null, or false for isBaseline.
            return new OptimizerBatchProcessorRunResult(batchProcessorRunId, isBaseline, processorConfig, metrics, additionalProperties);
        }
    }

    /**
     * Each stage interface exposes only the next required setter. from is offered only at this
     * first stage, as a way to start from an existing result.
     */
    public interface BatchProcessorRunIdStage {
        /**
         * <p>Unique ID of the batch processor run</p>
         * <p>Unique ID of the batch processor run</p>
         *
         * @param batchProcessorRunId Unique ID of the batch processor run
         */
        IsBaselineStage batchProcessorRunId(@NotNull String batchProcessorRunId);

        Builder from(OptimizerBatchProcessorRunResult other);
    }

    public interface IsBaselineStage {
        /**
         * <p>Whether this run is a baseline or an optimization</p>
         * <p>Whether this run is a baseline or an optimization</p>
         *
         * @param isBaseline Whether this run is a baseline or an optimization
         */
        ProcessorConfigStage isBaseline(boolean isBaseline);
    }

    public interface ProcessorConfigStage {
        MetricsStage processorConfig(@NotNull OptimizerBatchProcessorRunResultProcessorConfig processorConfig);
    }

    public interface MetricsStage {
        _FinalStage metrics(@NotNull OptimizerRunMetrics metrics);
    }

    /**
     * Only build is available at the end of the chain that builder() starts.
     */
    public interface _FinalStage {
        OptimizerBatchProcessorRunResult build();
    }
}
