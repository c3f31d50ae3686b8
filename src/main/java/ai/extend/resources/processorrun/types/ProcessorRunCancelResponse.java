/*
 * Wraps the result of cancelling a processor run: a success flag and the run itself as a
 * LegacyProcessorRun. Construction goes through the Builder, whose stage interfaces require
 * success, then processorRun, before build() is reachable. Jackson calls the same setters by their
 * @JsonSetter names and routes unknown fields into additionalProperties. Output writes both fields
 * plus those extras through the any-getter.
 */
package ai.extend.resources.processorrun.types;

import ai.extend.types.LegacyProcessorRun;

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
        builder = ProcessorRunCancelResponse.Builder.class
)
public final class ProcessorRunCancelResponse {
    private final boolean success;

    /**
     * Non-null whenever the processorRun setter ran, because that setter rejects null.
     */
    private final LegacyProcessorRun processorRun;

    /**
     * Unknown JSON fields, written back out but not used by equals or hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private ProcessorRunCancelResponse(boolean success, LegacyProcessorRun processorRun,
            Map<String, Object> additionalProperties) {
        this.success = success;
        this.processorRun = processorRun;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("success")
    public boolean getSuccess() {
        return success;
    }

    @JsonProperty("processorRun")
    public LegacyProcessorRun getProcessorRun() {
        return processorRun;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ProcessorRunCancelResponse
                && equalTo((ProcessorRunCancelResponse) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(ProcessorRunCancelResponse other) {
        // Only success and the run are compared; extra properties do not affect equality, matching
        // hashCode.
        return success == other.success && processorRun.equals(other.processorRun);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.success, this.processorRun);
    }

    @java.lang.Override
    public String toString() {
        return ai.extend.core.ObjectMappers.stringify(this);
    }

    /**
     * Exposed as SuccessStage, so success is the first call in the chain.
     */
    public static SuccessStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements SuccessStage, ProcessorRunStage, _FinalStage {
        /**
         * Stays false if the JSON has no "success" field.
         */
        private boolean success;

        private LegacyProcessorRun processorRun;

        /**
         * Handed to the built instance as the same map, without copying.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        private Builder() {
        }

        /**
         * Copies through the setters, so the run's null check applies, and returns the full
         * Builder so build() is callable at once; extra properties are not copied.
         */
        @java.lang.Override
        public Builder from(ProcessorRunCancelResponse other) {
            success(other.getSuccess());
            processorRun(other.getProcessorRun());
            return this;
        }

        @java.lang.Override
        @JsonSetter("success")
        public ProcessorRunStage success(boolean success) {
            this.success = success;
            return this;
        }

        @java.lang.Override
        @JsonSetter("processorRun")
        public _FinalStage processorRun(@NotNull LegacyProcessorRun processorRun) {
            // Throws NullPointerException on null, so a JSON null for processorRun fails
            // deserialization.
            this.processorRun = Objects.requireNonNull(processorRun, "processorRun must not be null");
            return this;
        }

        @java.lang.Override
        public ProcessorRunCancelResponse build() {
            return new ProcessorRunCancelResponse(success, processorRun, additionalProperties);
        }
    }

    public interface SuccessStage {
        ProcessorRunStage success(boolean success);

        Builder from(ProcessorRunCancelResponse other);
    }

    /**
     * Second stage, reached only after success is set.
     */
    public interface ProcessorRunStage {
        _FinalStage processorRun(@NotNull LegacyProcessorRun processorRun);
    }

    /**
     * Final stage: only build() remains.
     */
    public interface _FinalStage {
        ProcessorRunCancelResponse build();
    }
}
