/*
 * Body for creating a batch workflow run: a required workflow id, an optional version, a list of
 * input items, and any extra JSON keys. Java callers go through a staged builder that requires
 * workflowId first and then offers version and inputs; Jackson drives the nested Builder directly
 * through its annotated setters. Empty Optionals and nulls are dropped when serializing, and extra
 * keys are written back at top level.
 */
package ai.extend.resources.batchworkflowrun.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.resources.batchworkflowrun.types.BatchWorkflowRunCreateRequestInputsItem;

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
@JsonDeserialize(
        builder = BatchWorkflowRunCreateRequest.Builder.class
)
public final class BatchWorkflowRunCreateRequest {
    private final String workflowId;

    private final Optional<String> version;

    /**
     * Never null when built through the builder, which starts it as an empty list; an empty list
     * still serializes as an empty array, because NON_ABSENT drops only nulls and empty Optionals.
     */
    private final List<BatchWorkflowRunCreateRequestInputsItem> inputs;

    private final Map<String, Object> additionalProperties;

    private BatchWorkflowRunCreateRequest(
            String workflowId,
            Optional<String> version,
            List<BatchWorkflowRunCreateRequestInputsItem> inputs,
            Map<String, Object> additionalProperties) {
        this.workflowId = workflowId;
        this.version = version;
        this.inputs = inputs;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("workflowId")
    public String getWorkflowId() {
        return workflowId;
    }

    @JsonProperty("version")
    public Optional<String> getVersion() {
        return version;
    }

    @JsonProperty("inputs")
    public List<BatchWorkflowRunCreateRequestInputsItem> getInputs() {
        return inputs;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof BatchWorkflowRunCreateRequest
                && equalTo((BatchWorkflowRunCreateRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares workflowId, version and inputs; extra properties do not affect equality, matching
     * hashCode.
     */
    private boolean equalTo(BatchWorkflowRunCreateRequest other) {
        return workflowId.equals(other.workflowId)
                && version.equals(other.version)
                && inputs.equals(other.inputs);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.workflowId, this.version, this.inputs);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Typed as the workflowId stage, so version and inputs cannot be set until an id is given.
     */
    public static WorkflowIdStage builder() {
        return new Builder();
    }

    public interface WorkflowIdStage {
        _FinalStage workflowId(@NotNull String workflowId);

        Builder from(BatchWorkflowRunCreateRequest other);
    }

    public interface _FinalStage {
        BatchWorkflowRunCreateRequest build();

        _FinalStage version(Optional<String> version);

        _FinalStage version(String version);

        _FinalStage inputs(List<BatchWorkflowRunCreateRequestInputsItem> inputs);

        _FinalStage addInputs(BatchWorkflowRunCreateRequestInputsItem inputs);

        _FinalStage addAllInputs(List<BatchWorkflowRunCreateRequestInputsItem> inputs);
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements WorkflowIdStage, _FinalStage {
        private String workflowId;

        /**
         * One list owned by the builder for its whole life: inputs replaces its contents,
         * addInputs and addAllInputs append to it, and build hands this same list to the request.
         */
        private List<BatchWorkflowRunCreateRequestInputsItem> inputs = new ArrayList<>();

        private Optional<String> version = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        private Builder() {
        }

        /**
         * Copies id, version and inputs but not extra properties; since inputs clears the list
         * first, any items already in the builder are replaced.
         */
        @java.lang.Override
        public Builder from(BatchWorkflowRunCreateRequest other) {
            workflowId(other.getWorkflowId());
            version(other.getVersion());
            inputs(other.getInputs());
            return this;
        }

        @java.lang.Override
        @JsonSetter("workflowId")
        public _FinalStage workflowId(@NotNull String workflowId) {
            this.workflowId = Objects.requireNonNull(workflowId, "workflowId must not be null");
            return this;
        }

        @java.lang.Override
        public _FinalStage addAllInputs(List<BatchWorkflowRunCreateRequestInputsItem> inputs) {
            this.inputs.addAll(inputs);
            return this;
        }

        @java.lang.Override
        public _FinalStage addInputs(BatchWorkflowRunCreateRequestInputsItem inputs) {
            this.inputs.add(inputs);
            return this;
        }

        /**
         * Clears then refills rather than assigning, so the builder keeps its own list instead of
         * the caller's. Nulls.SKIP makes a JSON null leave the current list untouched, while a
         * null argument from Java code makes addAll throw after the list has already been cleared.
         */
        @java.lang.Override
        @JsonSetter(
                value = "inputs",
                nulls = Nulls.SKIP
        )
        public _FinalStage inputs(List<BatchWorkflowRunCreateRequestInputsItem> inputs) {
            this.inputs.clear();
            this.inputs.addAll(inputs);
            return this;
        }

        @java.lang.Override
        public _FinalStage version(String version) {
            // A null string becomes an empty Optional, so the version key is then omitted from
            // JSON.
            this.version = Optional.ofNullable(version);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "version",
                nulls = Nulls.SKIP
        )
        public _FinalStage version(Optional<String> version) {
            this.version = version;
            return this;
        }

        @java.lang.Override
        public BatchWorkflowRunCreateRequest build() {
            return new BatchWorkflowRunCreateRequest(
                    workflowId, version, inputs, additionalProperties);
        }
    }
}
