/*
 * Holds the reply to deleting a processor run: a success flag, the run's id, a message, and any
 * unrecognised JSON keys. Jackson deserializes it through the Builder, calling the @JsonSetter for
 * each key it finds and routing every other key into the any-setter map before build.
 * Serialization writes the three getters and flattens the extra map into the same object. Equality
 * and hashing use only the three named fields.
 */
package ai.extend.resources.processorrun.types;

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
@JsonDeserialize(builder = ProcessorRunDeleteResponse.Builder.class)
public final class ProcessorRunDeleteResponse {
    private final boolean success;

    private final String processorRunId;

    private final String message;

    /**
     * Extra keys written back at top level by the any-getter; they take no part in equals or
     * hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private ProcessorRunDeleteResponse(
            boolean success,
            String processorRunId,
            String message,
            Map<String, Object> additionalProperties) {
        this.success = success;
        this.processorRunId = processorRunId;
        this.message = message;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("success")
    public boolean getSuccess() {
        return success;
    }

    @JsonProperty("processorRunId")
    public String getProcessorRunId() {
        return processorRunId;
    }

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ProcessorRunDeleteResponse
                && equalTo((ProcessorRunDeleteResponse) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(ProcessorRunDeleteResponse other) {
        // Checks all three named fields and skips additionalProperties, matching the fields
        // hashCode uses below.
        return success == other.success
                && processorRunId.equals(other.processorRunId)
                && message.equals(other.message);
    }

    @Override
    public int hashCode() {
        // Objects.hash combines the values in the order given, so reordering these arguments
        // changes the hash but not equality.
        return Objects.hash(this.success, this.processorRunId, this.message);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the first stage only. Callers must set success, then processorRunId, then message
     * before build is reachable, and skipping a step does not compile.
     */
    public static SuccessStage builder() {
        return new Builder();
    }

    public interface SuccessStage {
        ProcessorRunIdStage success(boolean success);

        Builder from(ProcessorRunDeleteResponse other);
    }

    public interface ProcessorRunIdStage {
        MessageStage processorRunId(@NotNull String processorRunId);
    }

    public interface MessageStage {
        _FinalStage message(@NotNull String message);
    }

    public interface _FinalStage {
        ProcessorRunDeleteResponse build();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder
            implements SuccessStage, ProcessorRunIdStage, MessageStage, _FinalStage {
        private boolean success;

        private String processorRunId;

        private String message;

        /**
         * Collects keys Jackson cannot match to a setter; build passes this map itself, not a
         * copy, into the response.
         */
        @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @java.lang.Override
        public Builder from(ProcessorRunDeleteResponse other) {
            // Copies through the public setters in stage order, so the same null checks apply; the
            // source's extra properties are not carried over.
            success(other.getSuccess());
            processorRunId(other.getProcessorRunId());
            message(other.getMessage());
            return this;
        }

        /** Sets success */
        @java.lang.Override
        @JsonSetter("success")
        public ProcessorRunIdStage success(boolean success) {
            this.success = success;
            return this;
        }

        /** Sets processorRunId */
        @java.lang.Override
        @JsonSetter("processorRunId")
        public MessageStage processorRunId(@NotNull String processorRunId) {
            // Throws NullPointerException on null, so an explicit JSON null for processorRunId
            // fails deserialization.
            this.processorRunId =
                    Objects.requireNonNull(processorRunId, "processorRunId must not be null");
            return this;
        }

        /** Sets message */
        @java.lang.Override
        @JsonSetter("message")
        public _FinalStage message(@NotNull String message) {
            // The same null rule as processorRunId applies to message.
            this.message = Objects.requireNonNull(message, "message must not be null");
            return this;
        }

        @java.lang.Override
        public ProcessorRunDeleteResponse build() {
            // When Jackson found no success key, the boolean field keeps its default of false.
            return new ProcessorRunDeleteResponse(success, processorRunId, message, additionalProperties);
        }
    }
}
