/*
 * Immutable JSON model pairing a processor ID with a LegacyProvidedProcessorOutput, built through
 * a three-stage builder. builder() returns ProcessorIdStage, whose processorId() returns
 * OutputStage, whose output() returns _FinalStage. Both required values are therefore set in that
 * fixed order before build() can be reached, while from() skips the stages by returning the full
 * Builder. Both setters reject null, and keys with no setter are gathered into
 * additionalProperties, which equals and hashCode ignore.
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

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = WorkflowRunFileInputOutputsItem.Builder.class
)
public final class WorkflowRunFileInputOutputsItem {
    private final String processorId;

    /**
     * Required, and its part in equality and hashing comes from LegacyProvidedProcessorOutput's
     * own equals and hashCode.
     */
    private final LegacyProvidedProcessorOutput output;

    private final Map<String, Object> additionalProperties;

    private WorkflowRunFileInputOutputsItem(
            String processorId,
            LegacyProvidedProcessorOutput output,
            Map<String, Object> additionalProperties
    ) {
        this.processorId = processorId;
        this.output = output;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return Unique identifier for the processor to run.
     */
    @JsonProperty("processorId")
    public String getProcessorId() {
        return processorId;
    }

    @JsonProperty("output")
    public LegacyProvidedProcessorOutput getOutput() {
        return output;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WorkflowRunFileInputOutputsItem && equalTo((WorkflowRunFileInputOutputsItem) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(WorkflowRunFileInputOutputsItem other) {
        return processorId.equals(other.processorId) && output.equals(other.output);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.processorId, this.output);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static ProcessorIdStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements ProcessorIdStage, OutputStage, _FinalStage {
        /**
         * Both required fields start out null, and only the staged setters or from() fill them.
         */
        private String processorId;

        private LegacyProvidedProcessorOutput output;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        @java.lang.Override
        public Builder from(WorkflowRunFileInputOutputsItem other) {
            // Copies through the checked setters in the same order the stages require, and does
            // not copy additionalProperties.
            processorId(other.getProcessorId());
            output(other.getOutput());
            return this;
        }

        /**
         * <p>Unique identifier for the processor to run.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("processorId")
        public OutputStage processorId(@NotNull String processorId) {
            // Throws NullPointerException with "processorId must not be null" on a null argument.
            // Jackson passes null here for an explicit JSON null, since this setter has no
            // Nulls.SKIP, so that case fails as well.
            this.processorId = Objects.requireNonNull(processorId, "processorId must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("output")
        public _FinalStage output(@NotNull LegacyProvidedProcessorOutput output) {
            // Follows the same null rule as processorId, and Jackson maps the output key onto this
            // setter.
            this.output = Objects.requireNonNull(output, "output must not be null");
            return this;
        }

        @java.lang.Override
        public WorkflowRunFileInputOutputsItem build() {
            // Passes the builder's own map as additionalProperties without copying it.
            return new WorkflowRunFileInputOutputsItem(processorId, output, additionalProperties);
        }
    }

    public interface ProcessorIdStage {
        /**
         * <p>Unique identifier for the processor to run.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        OutputStage processorId(@NotNull String processorId);

        Builder from(WorkflowRunFileInputOutputsItem other);
    }

    /**
     * Middle stage that offers only output(), so through this chain build() cannot be reached with
     * processorId set but output still unset.
     */
    public interface OutputStage {
        _FinalStage output(@NotNull LegacyProvidedProcessorOutput output);
    }

    public interface _FinalStage {
        WorkflowRunFileInputOutputsItem build();
    }
}
