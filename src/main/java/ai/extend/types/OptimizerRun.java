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
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

/**
 * Immutable snapshot of an optimizer run, built through a staged builder. Eight fields are
 * required and batchProcessorRuns is optional. NON_ABSENT leaves an empty batchProcessorRuns out
 * of the serialized JSON.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = OptimizerRun.Builder.class
)
public final class OptimizerRun {
    private final String agentRunId;

    private final String processorId;

    private final String processorVersionId;

    private final String evalSetId;

    private final OptimizerRunAgentType agentType;

    private final OptimizerRunStatus status;

    private final OffsetDateTime createdAt;

    private final OffsetDateTime updatedAt;

    /**
     * An empty Optional means the list was absent. That is different from present but empty.
     */
    private final Optional<List<OptimizerBatchProcessorRunResult>> batchProcessorRuns;

    private final Map<String, Object> additionalProperties;

    private OptimizerRun(String agentRunId, String processorId, String processorVersionId, String evalSetId,
            OptimizerRunAgentType agentType, OptimizerRunStatus status, OffsetDateTime createdAt,
            OffsetDateTime updatedAt, Optional<List<OptimizerBatchProcessorRunResult>> batchProcessorRuns,
            Map<String, Object> additionalProperties) {
        this.agentRunId = agentRunId;
        this.processorId = processorId;
        this.processorVersionId = processorVersionId;
        this.evalSetId = evalSetId;
        this.agentType = agentType;
        this.status = status;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.batchProcessorRuns = batchProcessorRuns;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return Unique identifier for the optimizer run
     */
    @JsonProperty("agentRunId")
    public String getAgentRunId() {
        return agentRunId;
    }

    /**
     * @return Processor ID this run belongs to
     */
    @JsonProperty("processorId")
    public String getProcessorId() {
        return processorId;
    }

    /**
     * @return Processor version ID of the processor version used in the run
     */
    @JsonProperty("processorVersionId")
    public String getProcessorVersionId() {
        return processorVersionId;
    }

    /**
     * @return Eval set ID used for the run
     */
    @JsonProperty("evalSetId")
    public String getEvalSetId() {
        return evalSetId;
    }

    /**
     * @return Type of agent used for the run
     */
    @JsonProperty("agentType")
    public OptimizerRunAgentType getAgentType() {
        return agentType;
    }

    @JsonProperty("status")
    public OptimizerRunStatus getStatus() {
        return status;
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
     * @return Batch processor runs (including baseline and optimized runs) for the run
     */
    @JsonProperty("batchProcessorRuns")
    public Optional<List<OptimizerBatchProcessorRunResult>> getBatchProcessorRuns() {
        return batchProcessorRuns;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof OptimizerRun && equalTo((OptimizerRun) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(OptimizerRun other) {
        // Compares every declared field except additionalProperties. OffsetDateTime.equals also
        // compares the offset, so 10:00Z and 12:00+02:00 are the same instant but are not equal
        // here.
        return agentRunId.equals(other.agentRunId) && processorId.equals(other.processorId) && processorVersionId.equals(other.processorVersionId) && evalSetId.equals(other.evalSetId) && agentType.equals(other.agentType) && status.equals(other.status) && createdAt.equals(other.createdAt) && updatedAt.equals(other.updatedAt) && batchProcessorRuns.equals(other.batchProcessorRuns);
    }

    @java.lang.Override
    public int hashCode() {
        // Uses the same nine fields as equalTo, so equal runs hash alike.
        return Objects.hash(this.agentRunId, this.processorId, this.processorVersionId, this.evalSetId, this.agentType, this.status, this.createdAt, this.updatedAt, this.batchProcessorRuns);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Order is agentRunId, processorId, processorVersionId, evalSetId, agentType, status,
     * createdAt, updatedAt. Only after that does _FinalStage expose build() and
     * batchProcessorRuns.
     */
    public static AgentRunIdStage builder() {
        return new Builder();
    }

    /**
     * Unknown JSON keys go to additionalProperties through the any-setter rather than causing an
     * error.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements AgentRunIdStage, ProcessorIdStage, ProcessorVersionIdStage, EvalSetIdStage, AgentTypeStage, StatusStage, CreatedAtStage, UpdatedAtStage, _FinalStage {
        private String agentRunId;

        private String processorId;

        private String processorVersionId;

        private String evalSetId;

        private OptimizerRunAgentType agentType;

        private OptimizerRunStatus status;

        private OffsetDateTime createdAt;

        private OffsetDateTime updatedAt;

        /**
         * Starts empty, so a JSON object with no batchProcessorRuns key builds with
         * Optional.empty() rather than null.
         */
        private Optional<List<OptimizerBatchProcessorRunResult>> batchProcessorRuns = Optional.empty();

        /**
         * The built OptimizerRun receives this exact map, not a copy.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies all nine declared fields, including batchProcessorRuns through the Optional
         * overload. Extra properties of the other run are not copied.
         */
        @java.lang.Override
        public Builder from(OptimizerRun other) {
            agentRunId(other.getAgentRunId());
            processorId(other.getProcessorId());
            processorVersionId(other.getProcessorVersionId());
            evalSetId(other.getEvalSetId());
            agentType(other.getAgentType());
            status(other.getStatus());
            createdAt(other.getCreatedAt());
            updatedAt(other.getUpdatedAt());
            batchProcessorRuns(other.getBatchProcessorRuns());
            return this;
        }

        /**
         * <p>Unique identifier for the optimizer run</p>
         * <p>Unique identifier for the optimizer run</p>
         *
         * @param agentRunId Unique identifier for the optimizer run
         */
        @java.lang.Override
        @JsonSetter("agentRunId")
        public ProcessorIdStage agentRunId(@NotNull String agentRunId) {
            // A null or JSON null throws NullPointerException. The same applies to every required
            // setter below.
            this.agentRunId = Objects.requireNonNull(agentRunId, "agentRunId must not be null");
            return this;
        }

        /**
         * <p>Processor ID this run belongs to</p>
         * <p>Processor ID this run belongs to</p>
         *
         * @param processorId Processor ID this run belongs to
         */
        @java.lang.Override
        @JsonSetter("processorId")
        public ProcessorVersionIdStage processorId(@NotNull String processorId) {
            this.processorId = Objects.requireNonNull(processorId, "processorId must not be null");
            return this;
        }

        /**
         * <p>Processor version ID of the processor version used in the run</p>
         * <p>Processor version ID of the processor version used in the run</p>
         *
         * @param processorVersionId Processor version ID of the processor version used in the run
         */
        @java.lang.Override
        @JsonSetter("processorVersionId")
        public EvalSetIdStage processorVersionId(@NotNull String processorVersionId) {
            this.processorVersionId = Objects.requireNonNull(processorVersionId, "processorVersionId must not be null");
            return this;
        }

        /**
         * <p>Eval set ID used for the run</p>
         * <p>Eval set ID used for the run</p>
         *
         * @param evalSetId Eval set ID used for the run
         */
        @java.lang.Override
        @JsonSetter("evalSetId")
        public AgentTypeStage evalSetId(@NotNull String evalSetId) {
            this.evalSetId = Objects.requireNonNull(evalSetId, "evalSetId must not be null");
            return this;
        }

        /**
         * <p>Type of agent used for the run</p>
         * <p>Type of agent used for the run</p>
         *
         * @param agentType Type of agent used for the run
         */
        @java.lang.Override
        @JsonSetter("agentType")
        public StatusStage agentType(@NotNull OptimizerRunAgentType agentType) {
            this.agentType = Objects.requireNonNull(agentType, "agentType must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("status")
        public CreatedAtStage status(@NotNull OptimizerRunStatus status) {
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
         * <p>Batch processor runs (including baseline and optimized runs) for the run</p>
         */
        @java.lang.Override
        public _FinalStage batchProcessorRuns(List<OptimizerBatchProcessorRunResult> batchProcessorRuns) {
            // A null list becomes Optional.empty(). Passing null therefore clears any list set
            // earlier.
            this.batchProcessorRuns = Optional.ofNullable(batchProcessorRuns);
            return this;
        }

        /**
         * <p>Batch processor runs (including baseline and optimized runs) for the run</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "batchProcessorRuns",
                nulls = Nulls.SKIP
        )
        public _FinalStage batchProcessorRuns(Optional<List<OptimizerBatchProcessorRunResult>> batchProcessorRuns) {
            // Stored as given. Call with Optional.empty() to clear. The last call to either
            // overload wins.
            this.batchProcessorRuns = batchProcessorRuns;
            return this;
        }

        @java.lang.Override
        public OptimizerRun build() {
            // Required fields are not checked again here. The stage interfaces ensure that each
            // one was set.
            return new OptimizerRun(agentRunId, processorId, processorVersionId, evalSetId, agentType, status, createdAt, updatedAt, batchProcessorRuns, additionalProperties);
        }
    }

    public interface AgentRunIdStage {
        /**
         * <p>Unique identifier for the optimizer run</p>
         * <p>Unique identifier for the optimizer run</p>
         *
         * @param agentRunId Unique identifier for the optimizer run
         */
        ProcessorIdStage agentRunId(@NotNull String agentRunId);

        Builder from(OptimizerRun other);
    }

    public interface ProcessorIdStage {
        /**
         * <p>Processor ID this run belongs to</p>
         * <p>Processor ID this run belongs to</p>
         *
         * @param processorId Processor ID this run belongs to
         */
        ProcessorVersionIdStage processorId(@NotNull String processorId);
    }

    public interface ProcessorVersionIdStage {
        /**
         * <p>Processor version ID of the processor version used in the run</p>
         * <p>Processor version ID of the processor version used in the run</p>
         *
         * @param processorVersionId Processor version ID of the processor version used in the run
         */
        EvalSetIdStage processorVersionId(@NotNull String processorVersionId);
    }

    public interface EvalSetIdStage {
        /**
         * <p>Eval set ID used for the run</p>
         * <p>Eval set ID used for the run</p>
         *
         * @param evalSetId Eval set ID used for the run
         */
        AgentTypeStage evalSetId(@NotNull String evalSetId);
    }

    public interface AgentTypeStage {
        /**
         * <p>Type of agent used for the run</p>
         * <p>Type of agent used for the run</p>
         *
         * @param agentType Type of agent used for the run
         */
        StatusStage agentType(@NotNull OptimizerRunAgentType agentType);
    }

    public interface StatusStage {
        CreatedAtStage status(@NotNull OptimizerRunStatus status);
    }

    public interface CreatedAtStage {
        UpdatedAtStage createdAt(@NotNull OffsetDateTime createdAt);
    }

    public interface UpdatedAtStage {
        _FinalStage updatedAt(@NotNull OffsetDateTime updatedAt);
    }

    /**
     * Reached only after updatedAt. batchProcessorRuns may be set zero or more times before
     * build().
     */
    public interface _FinalStage {
        OptimizerRun build();

        /**
         * <p>Batch processor runs (including baseline and optimized runs) for the run</p>
         */
        _FinalStage batchProcessorRuns(Optional<List<OptimizerBatchProcessorRunResult>> batchProcessorRuns);

        /**
         * <p>Batch processor runs (including baseline and optimized runs) for the run</p>
         */
        _FinalStage batchProcessorRuns(List<OptimizerBatchProcessorRunResult> batchProcessorRuns);
    }
}
