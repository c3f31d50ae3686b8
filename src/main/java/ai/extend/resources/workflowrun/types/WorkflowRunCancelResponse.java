/*
 * Immutable result of cancelling a workflow run: a success flag, the run object, and any extra
 * JSON properties. Jackson reads it through the staged Builder, where success must be set before
 * workflowRun, and build comes only after both. Extra input properties are stored in
 * additionalProperties and written back out by the any-getter. Equality and hashing use only
 * success and workflowRun.
 */
package ai.extend.resources.workflowrun.types;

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
 * NON_ABSENT leaves null values and empty Optionals out when this object is written as JSON.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = WorkflowRunCancelResponse.Builder.class
)
public final class WorkflowRunCancelResponse {
    private final boolean success;

    private final WorkflowRunCancelResponseWorkflowRun workflowRun;

    /**
     * Holds JSON properties that have no named setter. It is written back at top level on output
     * and is not used by equals or hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private WorkflowRunCancelResponse(
            boolean success,
            WorkflowRunCancelResponseWorkflowRun workflowRun,
            Map<String, Object> additionalProperties) {
        this.success = success;
        this.workflowRun = workflowRun;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("success")
    public boolean getSuccess() {
        return success;
    }

    @JsonProperty("workflowRun")
    public WorkflowRunCancelResponseWorkflowRun getWorkflowRun() {
        return workflowRun;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so the instanceof check cannot match a subclass with different
        // equality rules.
        return other instanceof WorkflowRunCancelResponse && equalTo((WorkflowRunCancelResponse) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(WorkflowRunCancelResponse other) {
        // additionalProperties is not compared, so two responses that differ only in extra
        // properties are equal.
        return success == other.success && workflowRun.equals(other.workflowRun);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equalTo compares, so objects that are equal also have
        // equal hash codes.
        return Objects.hash(this.success, this.workflowRun);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the builder typed as its first stage, so callers must set success, then workflowRun,
     * and only then call build. They can also start from an existing response with from.
     */
    public static SuccessStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements SuccessStage, WorkflowRunStage, _FinalStage {
        /**
         * A primitive that defaults to false if success is never set, for example when the JSON
         * has no success property.
         */
        private boolean success;

        private WorkflowRunCancelResponseWorkflowRun workflowRun;

        /**
         * build hands this same map to the response without copying it, so later puts through the
         * builder also show up in that built response.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        @Override
        public Builder from(WorkflowRunCancelResponse other) {
            // Copies only the two named fields. The source's additionalProperties are not carried
            // over.
            success(other.getSuccess());
            workflowRun(other.getWorkflowRun());
            return this;
        }

        @Override
        @JsonSetter("success")
        public WorkflowRunStage success(boolean success) {
            this.success = success;
            return this;
        }

        /**
         * <p>an object containing the workflow run data</p>
         */
        @java.lang.Override
        @JsonSetter("workflowRun")
        public _FinalStage workflowRun(@NotNull WorkflowRunCancelResponseWorkflowRun workflowRun) {
            // A null run fails here with a NullPointerException that names the field, rather than
            // later in equals or hashCode.
            this.workflowRun = Objects.requireNonNull(workflowRun, "workflowRun must not be null");
            return this;
        }

        @java.lang.Override
        public WorkflowRunCancelResponse build() {
            return new WorkflowRunCancelResponse(success, workflowRun, additionalProperties);
        }
    }

    public interface SuccessStage {
        WorkflowRunStage success(boolean success);

        Builder from(WorkflowRunCancelResponse other);
    }

    public interface WorkflowRunStage {
        _FinalStage workflowRun(@NotNull WorkflowRunCancelResponseWorkflowRun workflowRun);
    }

    public interface _FinalStage {
        WorkflowRunCancelResponse build();
    }
}
