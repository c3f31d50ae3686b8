/*
 * Carries the result of creating a processor version: a success flag, the created version and any
 * extra JSON fields. Jackson reads it through the nested Builder, whose named setters take the two
 * fields and whose any-setter collects the rest. On output, the two getters plus the any-getter
 * flatten everything back into one object. Code builds instances through builder(), whose stage
 * interfaces require success and then processorVersion before build can be reached.
 */
package ai.extend.resources.processorversion.types;

import ai.extend.core.ObjectMappers;
import ai.extend.types.LegacyProcessorVersion;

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
@JsonDeserialize(builder = ProcessorVersionCreateResponse.Builder.class)
public final class ProcessorVersionCreateResponse {
    private final boolean success;

    private final LegacyProcessorVersion processorVersion;

    /**
     * Keeps JSON fields that have no named setter so they can be written out again. These fields
     * play no part in equals or hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private ProcessorVersionCreateResponse(
            boolean success,
            LegacyProcessorVersion processorVersion,
            Map<String, Object> additionalProperties) {
        this.success = success;
        this.processorVersion = processorVersion;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("success")
    public boolean getSuccess() {
        return success;
    }

    @JsonProperty("processorVersion")
    public LegacyProcessorVersion getProcessorVersion() {
        return processorVersion;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ProcessorVersionCreateResponse
                && equalTo((ProcessorVersionCreateResponse) other);
    }

    /**
     * Jackson writes each entry as a top-level field beside success and processorVersion.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(ProcessorVersionCreateResponse other) {
        // Calls equals on processorVersion, so it relies on that field being non-null, which the
        // builder's setter requires.
        return success == other.success && processorVersion.equals(other.processorVersion);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.success, this.processorVersion);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static SuccessStage builder() {
        return new Builder();
    }

    /**
     * Each stage method returns the next stage's interface, so a call chain that skips success or
     * processorVersion does not compile.
     */
    public interface SuccessStage {
        ProcessorVersionStage success(boolean success);

        Builder from(ProcessorVersionCreateResponse other);
    }

    public interface ProcessorVersionStage {
        _FinalStage processorVersion(@NotNull LegacyProcessorVersion processorVersion);
    }

    public interface _FinalStage {
        ProcessorVersionCreateResponse build();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder
            implements SuccessStage, ProcessorVersionStage, _FinalStage {
        private boolean success;

        private LegacyProcessorVersion processorVersion;

        /**
         * Jackson fills this with every field that has no setter. build hands this same map to the
         * instance, not a copy.
         */
        @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies the two named fields through their setters but leaves the builder's own
         * extra-field map as it is.
         */
        @Override
        public Builder from(ProcessorVersionCreateResponse other) {
            success(other.getSuccess());
            processorVersion(other.getProcessorVersion());
            return this;
        }

        @Override
        @JsonSetter("success")
        public ProcessorVersionStage success(boolean success) {
            this.success = success;
            return this;
        }

        @Override
        @JsonSetter("processorVersion")
        public _FinalStage processorVersion(@NotNull LegacyProcessorVersion processorVersion) {
            // Rejects null with a NullPointerException that carries this message.
            this.processorVersion = Objects.requireNonNull(processorVersion, "processorVersion must not be null");
            return this;
        }

        @Override
        public ProcessorVersionCreateResponse build() {
            return new ProcessorVersionCreateResponse(success, processorVersion, additionalProperties);
        }
    }
}
