/*
 * Holds the reply to a batch workflow-run creation: the batch ID plus any extra JSON properties
 * the response carried. Jackson builds it through the Builder, and callers use a staged builder
 * that requires batchId before build(). Equality and hashing use batchId alone.
 */
package ai.extend.resources.workflowruns.types;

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

@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = WorkflowRunsCreateBatchResponse.Builder.class
)
public final class WorkflowRunsCreateBatchResponse {
    /**
     * Required; the builder rejects null when batchId is set.
     */
    private final String batchId;

    /**
     * Unrecognized response fields, filled by the builder's any-setter and written back flat by
     * getAdditionalProperties; not part of equals or hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private WorkflowRunsCreateBatchResponse(String batchId, Map<String, Object> additionalProperties) {
        this.batchId = batchId;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return The unique ID of the batch
     */
    @JsonProperty("batchId")
    public String getBatchId() {
        return batchId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WorkflowRunsCreateBatchResponse && equalTo((WorkflowRunsCreateBatchResponse) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(WorkflowRunsCreateBatchResponse other) {
        return batchId.equals(other.batchId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.batchId);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Typed as BatchIdStage, so build() is unreachable until batchId or from has been called.
     */
    public static BatchIdStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements BatchIdStage, _FinalStage {
        private String batchId;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        @Override
        public Builder from(WorkflowRunsCreateBatchResponse other) {
            batchId(other.getBatchId());
            return this;
        }

        /**
         * <p>The unique ID of the batch</p>
         */
        @Override
        @JsonSetter("batchId")
        public _FinalStage batchId(@NotNull String batchId) {
            this.batchId = Objects.requireNonNull(batchId, "batchId must not be null");
            return this;
        }

        @Override
        public WorkflowRunsCreateBatchResponse build() {
            // Hands the builder's additionalProperties map to the response as is.
            return new WorkflowRunsCreateBatchResponse(batchId, additionalProperties);
        }
    }

    public interface BatchIdStage {
        _FinalStage batchId(@NotNull String batchId);

        Builder from(WorkflowRunsCreateBatchResponse other);
    }

    /**
     * Only build() remains once batchId is set.
     */
    public interface _FinalStage {
        WorkflowRunsCreateBatchResponse build();
    }
}
