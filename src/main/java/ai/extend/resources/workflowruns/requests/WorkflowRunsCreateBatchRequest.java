/*
 * Describes a request to start many workflow runs at once: one workflow reference, a list of
 * per-document inputs and an optional integer priority. Instances come from a staged builder:
 * builder() exposes only WorkflowStage, whose workflow setter returns _FinalStage, so build() is
 * reached only after a workflow is given or from() is used. Jackson deserializes through the same
 * Builder, using its @JsonSetter methods and collecting other properties through @JsonAnySetter.
 * equals and hashCode cover workflow, inputs and priority but not the extra properties.
 */
package ai.extend.resources.workflowruns.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.resources.workflowruns.types.WorkflowRunsCreateBatchRequestInputsItem;
import ai.extend.types.WorkflowReference;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = WorkflowRunsCreateBatchRequest.Builder.class)
public final class WorkflowRunsCreateBatchRequest {
    private final WorkflowReference workflow;

    private final List<WorkflowRunsCreateBatchRequestInputsItem> inputs;

    /**
     * Optional, so NON_ABSENT omits priority from the JSON when it is not set.
     */
    private final Optional<Integer> priority;

    private final Map<String, Object> additionalProperties;

    private WorkflowRunsCreateBatchRequest(
            WorkflowReference workflow,
            List<WorkflowRunsCreateBatchRequestInputsItem> inputs,
            Optional<Integer> priority,
            Map<String, Object> additionalProperties) {
        this.workflow = workflow;
        this.inputs = inputs;
        this.priority = priority;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return Workflow to execute in every run in this batch
     */
    @JsonProperty("workflow")
    public WorkflowReference getWorkflow() {
        return workflow;
    }

    /**
     * @return Per-document inputs
     */
    @JsonProperty("inputs")
    public List<WorkflowRunsCreateBatchRequestInputsItem> getInputs() {
        return inputs;
    }

    /**
     * @return Processing priority
     */
    @JsonProperty("priority")
    public Optional<Integer> getPriority() {
        return priority;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WorkflowRunsCreateBatchRequest
                && equalTo((WorkflowRunsCreateBatchRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(WorkflowRunsCreateBatchRequest other) {
        // Inputs are compared in order, so the same items in a different order make two requests
        // unequal.
        return workflow.equals(other.workflow)
                && inputs.equals(other.inputs)
                && priority.equals(other.priority);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.workflow, this.inputs, this.priority);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the builder typed as WorkflowStage, so the compiler allows only workflow() or from()
     * as the first call.
     */
    public static WorkflowStage builder() {
        return new Builder();
    }

    public interface WorkflowStage {
        _FinalStage workflow(@NotNull WorkflowReference workflow);

        Builder from(WorkflowRunsCreateBatchRequest other);
    }

    public interface _FinalStage {
        WorkflowRunsCreateBatchRequest build();

        _FinalStage inputs(List<WorkflowRunsCreateBatchRequestInputsItem> inputs);

        _FinalStage addInputs(WorkflowRunsCreateBatchRequestInputsItem inputs);

        _FinalStage addAllInputs(List<WorkflowRunsCreateBatchRequestInputsItem> inputs);

        /**
         * <p>Processing priority</p>
         */
        _FinalStage priority(Optional<Integer> priority);

        _FinalStage priority(Integer priority);
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements WorkflowStage, _FinalStage {
        private WorkflowReference workflow;

        /**
         * Together with the empty inputs list below, this means a batch built with only a workflow
         * has no priority and zero inputs.
         */
        private Optional<Integer> priority = Optional.empty();

        private List<WorkflowRunsCreateBatchRequestInputsItem> inputs = new ArrayList<>();

        @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @java.lang.Override
        public Builder from(WorkflowRunsCreateBatchRequest other) {
            // Goes through the public setters, so a null workflow in other throws here, and inputs
            // replaces whatever this builder held instead of appending to it.
            workflow(other.getWorkflow());
            inputs(other.getInputs());
            priority(other.getPriority());
            return this;
        }

        /**
         * <p>Workflow to execute in every run in this batch</p>
         */
        @java.lang.Override
        @JsonSetter("workflow")
        public _FinalStage workflow(@NotNull WorkflowReference workflow) {
            // A null workflow fails here, at the first stage, with a NullPointerException; this
            // builder checks a missing workflow at no other point.
            this.workflow = Objects.requireNonNull(workflow, "workflow must not be null");
            return this;
        }

        /**
         * <p>Processing priority</p>
         */
        @java.lang.Override
        public _FinalStage priority(Integer priority) {
            // Null becomes Optional.empty(), so priority(null) clears a priority set earlier.
            this.priority = Optional.ofNullable(priority);
            return this;
        }

        /**
         * <p>Processing priority</p>
         */
        @java.lang.Override
        @JsonSetter(value = "priority", nulls = Nulls.SKIP)
        public _FinalStage priority(Optional<Integer> priority) {
            // Nulls.SKIP makes Jackson skip this setter for a JSON null and keep the empty
            // default; a direct call with null stores null.
            this.priority = priority;
            return this;
        }

        /**
         * <p>Per-document inputs</p>
         */
        @java.lang.Override
        public _FinalStage addAllInputs(List<WorkflowRunsCreateBatchRequestInputsItem> inputs) {
            // A null list is ignored, and items are appended after existing ones: with [a] already
            // set, addAllInputs([b, c]) gives [a, b, c].
            if (inputs != null) {
                this.inputs.addAll(inputs);
            }
            return this;
        }

        /**
         * <p>Per-document inputs</p>
         */
        @java.lang.Override
        public _FinalStage addInputs(WorkflowRunsCreateBatchRequestInputsItem inputs) {
            // There is no null check here, so a null item is added to the list as is.
            this.inputs.add(inputs);
            return this;
        }

        /**
         * <p>Per-document inputs</p>
         */
        @java.lang.Override
        @JsonSetter(value = "inputs", nulls = Nulls.SKIP)
        public _FinalStage inputs(List<WorkflowRunsCreateBatchRequestInputsItem> inputs) {
            // Clearing first makes this a replacement: addInputs(a) then inputs([b]) gives [b],
            // and inputs(null) leaves the list empty. The elements are copied into the builder's
            // own list rather than adopting the argument, so later changes to the argument do not
            // reach the builder.
            this.inputs.clear();
            if (inputs != null) {
                this.inputs.addAll(inputs);
            }
            return this;
        }

        @java.lang.Override
        public WorkflowRunsCreateBatchRequest build() {
            // Passes the builder's own list and map, so two builds from one builder share those
            // objects, and later calls such as addInputs also change requests already built.
            return new WorkflowRunsCreateBatchRequest(
                    workflow, inputs, priority, additionalProperties);
        }
    }
}
