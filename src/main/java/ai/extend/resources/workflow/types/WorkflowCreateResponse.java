/*
 * Immutable value for a workflow-create reply: a success flag, the created Workflow and any JSON
 * fields it doesn't recognise. Jackson decodes it through the staged Builder, whose interfaces
 * force the order success, then workflow, then build. It encodes it back through the annotated
 * getters plus the any-getter map.
 */
package ai.extend.resources.workflow.types;

import ai.extend.core.ObjectMappers;
import ai.extend.types.Workflow;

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
 * NON_ABSENT leaves null values and absent Optionals out when this object is serialized.
 */
@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = WorkflowCreateResponse.Builder.class)
public final class WorkflowCreateResponse {
    private final boolean success;

    private final Workflow workflow;

    /**
     * Holds the unknown JSON keys that the builder's any-setter collected; it is the builder's own
     * map instance and takes no part in equals or hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private WorkflowCreateResponse(boolean success, Workflow workflow, Map<String, Object> additionalProperties) {
        this.success = success;
        this.workflow = workflow;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("success")
    public boolean getSuccess() {
        return success;
    }

    @JsonProperty("workflow")
    public Workflow getWorkflow() {
        return workflow;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        return other instanceof WorkflowCreateResponse && equalTo((WorkflowCreateResponse) other);
    }

    /**
     * JsonAnyGetter writes each entry back as a top-level JSON field, so unknown keys that were
     * read in survive a round trip.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares only success and workflow, matching hashCode, so two responses that differ only in
     * extra properties are equal.
     */
    private boolean equalTo(WorkflowCreateResponse other) {
        return success == other.success && workflow.equals(other.workflow);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.success, this.workflow);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returning SuccessStage means success must be set first; each stage's return type exposes
     * only the next step, so build is reachable only after workflow.
     */
    public static SuccessStage builder() {
        return new Builder();
    }

    public interface SuccessStage {
        WorkflowStage success(boolean success);

        Builder from(WorkflowCreateResponse other);
    }

    public interface WorkflowStage {
        _FinalStage workflow(@NotNull Workflow workflow);
    }

    public interface _FinalStage {
        WorkflowCreateResponse build();
    }

    /**
     * ignoreUnknown keeps unrecognised keys from failing decoding, and the JsonAnySetter map below
     * receives them.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements SuccessStage, WorkflowStage, _FinalStage {
        private boolean success;

        private Workflow workflow;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies only success and workflow, so other's additional properties are not carried over;
         * a null workflow on other fails the null check in workflow.
         */
        @Override
        public Builder from(WorkflowCreateResponse other) {
            success(other.getSuccess());
            workflow(other.getWorkflow());
            return this;
        }

        /**
         * <p>Whether the API call was successful</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @Override
        @JsonSetter("success")
        public WorkflowStage success(boolean success) {
            this.success = success;
            return this;
        }

        /**
         * <p>Workflow information</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @Override
        @JsonSetter("workflow")
        public _FinalStage workflow(@NotNull Workflow workflow) {
            // Throws NullPointerException with this message both for direct callers and when
            // decoded JSON has a null workflow field.
            this.workflow = Objects.requireNonNull(workflow, "workflow must not be null");
            return this;
        }

        @Override
        public WorkflowCreateResponse build() {
            return new WorkflowCreateResponse(success, workflow, additionalProperties);
        }
    }
}
