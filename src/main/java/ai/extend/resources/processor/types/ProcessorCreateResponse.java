/*
 * Holds the result of creating a processor as an immutable value: a success flag, the returned
 * LegacyProcessor and any extra JSON fields. Jackson reads it through the nested Builder. The
 * builder's annotated setters fill success and processor, its any-setter map gathers every other
 * key, and build hands all three to the private constructor. When the value is written out, the
 * two getters and the any-getter map write the same keys back, so unknown fields survive a read
 * and a write.
 */
package ai.extend.resources.processor.types;

import ai.extend.core.ObjectMappers;
import ai.extend.types.LegacyProcessor;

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
 * NON_ABSENT leaves null or absent values out of the written JSON.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ProcessorCreateResponse.Builder.class)
public final class ProcessorCreateResponse {
    private final boolean success;

    private final LegacyProcessor processor;

    /**
     * Holds the keys that the Builder's any-setter collected; they are written back flat, beside
     * success and processor.
     */
    private final Map<String, Object> additionalProperties;

    private ProcessorCreateResponse(
            boolean success, LegacyProcessor processor, Map<String, Object> additionalProperties) {
        this.success = success;
        this.processor = processor;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("success")
    public boolean getSuccess() {
        return success;
    }

    @JsonProperty("processor")
    public LegacyProcessor getProcessor() {
        return processor;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ProcessorCreateResponse && equalTo((ProcessorCreateResponse) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares only success and processor, so two responses that differ only in extra fields are
     * equal, and hashCode hashes the same two values to stay consistent with this.
     */
    private boolean equalTo(ProcessorCreateResponse other) {
        return success == other.success && processor.equals(other.processor);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.success, this.processor);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * The returned stage offers only success or from, so the chain
     * success(...).processor(...).build() is enforced at compile time.
     */
    public static SuccessStage builder() {
        return new Builder();
    }

    public interface SuccessStage {
        ProcessorStage success(boolean success);

        Builder from(ProcessorCreateResponse other);
    }

    public interface ProcessorStage {
        _FinalStage processor(@NotNull LegacyProcessor processor);
    }

    public interface _FinalStage {
        ProcessorCreateResponse build();
    }

    /**
     * Implements all three stages so Jackson can call the setters in whatever order the keys
     * arrive, and unlisted keys land in the any-setter map instead of failing.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements SuccessStage, ProcessorStage, _FinalStage {
        private boolean success;

        private LegacyProcessor processor;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies success and processor but not the other response's extra fields, and returns the
         * full Builder so build can be called at once.
         */
        @java.lang.Override
        public Builder from(ProcessorCreateResponse other) {
            success(other.getSuccess());
            processor(other.getProcessor());
            return this;
        }

        @java.lang.Override
        @JsonSetter("success")
        public ProcessorStage success(boolean success) {
            this.success = success;
            return this;
        }

        @java.lang.Override
        @JsonSetter("processor")
        public _FinalStage processor(@NotNull LegacyProcessor processor) {
            // Throws NullPointerException on null, which is why equalTo and hashCode can rely on a
            // set processor.
            this.processor = Objects.requireNonNull(processor, "processor must not be null");
            return this;
        }

        @java.lang.Override
        public ProcessorCreateResponse build() {
            return new ProcessorCreateResponse(success, processor, additionalProperties);
        }
    }
}
