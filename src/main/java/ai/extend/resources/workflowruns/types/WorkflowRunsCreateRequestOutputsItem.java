/*
 * Describes one provided output in a workflow-run request: the processor ID and the
 * LegacyProvidedProcessorOutput it should yield, plus extra JSON properties. A staged builder
 * makes callers supply processorId, then output, then call build(). Jackson deserializes through
 * the same Builder's annotated setters. Equality and hashing cover processorId and output, not the
 * extra properties.
 */
package ai.extend.resources.workflowruns.types;

import ai.extend.core.ObjectMappers;
import ai.extend.types.LegacyProvidedProcessorOutput;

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
        builder = WorkflowRunsCreateRequestOutputsItem.Builder.class
)
public final class WorkflowRunsCreateRequestOutputsItem {
    /**
     * Required; the builder setter rejects null.
     */
    private final String processorId;

    /**
     * Required; the builder setter rejects null.
     */
    private final LegacyProvidedProcessorOutput output;

    /**
     * Extra JSON fields collected by the builder's any-setter and written back at the top level by
     * getAdditionalProperties.
     */
    private final Map<String, Object> additionalProperties;

    private WorkflowRunsCreateRequestOutputsItem(
            String processorId,
            LegacyProvidedProcessorOutput output,
            Map<String, Object> additionalProperties) {
        this.processorId = processorId;
        this.output = output;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return The ID of the processor to produce this output
     */
    @JsonProperty("processorId")
    public String getProcessorId() {
        return processorId;
    }

    /**
     * @return Options for the output
     */
    @JsonProperty("output")
    public LegacyProvidedProcessorOutput getOutput() {
        return output;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WorkflowRunsCreateRequestOutputsItem && equalTo((WorkflowRunsCreateRequestOutputsItem) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares processorId and output only; additionalProperties is ignored here, as it is in
     * hashCode.
     */
    private boolean equalTo(WorkflowRunsCreateRequestOutputsItem other) {
        return processorId.equals(other.processorId)
                && output.equals(other.output);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.processorId, this.output);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Starts at ProcessorIdStage; each setter returns the next stage, so the types enforce
     * processorId, then output, then build().
     */
    public static ProcessorIdStage builder() {
        return new Builder();
    }

    /**
     * Unrecognized properties do not fail deserialization; the any-setter field collects them.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements ProcessorIdStage, OutputStage, _FinalStage {
        private String processorId;

        private LegacyProvidedProcessorOutput output;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        @Override
        public Builder from(WorkflowRunsCreateRequestOutputsItem other) {
            processorId(other.getProcessorId());
            output(other.getOutput());
            return this;
        }

        /**
         * <p>The ID of the processor to produce this output</p>
         */
        @Override
        @JsonSetter("processorId")
        public OutputStage processorId(@NotNull String processorId) {
            this.processorId = Objects.requireNonNull(processorId, "processorId must not be null");
            return this;
        }

        /**
         * <p>Options for the output</p>
         */
        @Override
        @JsonSetter("output")
        public _FinalStage output(@NotNull LegacyProvidedProcessorOutput output) {
            this.output = Objects.requireNonNull(output, "output must not be null");
            return this;
        }

        @Override
        public WorkflowRunsCreateRequestOutputsItem build() {
            // Passes the builder's own additionalProperties map to the new item.
            return new WorkflowRunsCreateRequestOutputsItem(processorId, output, additionalProperties);
        }
    }

    /**
     * First stage; from skips the later stages because it sets both fields at once.
     */
    public interface ProcessorIdStage {
        OutputStage processorId(@NotNull String processorId);

        Builder from(WorkflowRunsCreateRequestOutputsItem other);
    }

    /**
     * Second stage, reached only after processorId is set.
     */
    public interface OutputStage {
        _FinalStage output(@NotNull LegacyProvidedProcessorOutput output);
    }

    /**
     * Only build() remains once both fields are set.
     */
    public interface _FinalStage {
        WorkflowRunsCreateRequestOutputsItem build();
    }
}
