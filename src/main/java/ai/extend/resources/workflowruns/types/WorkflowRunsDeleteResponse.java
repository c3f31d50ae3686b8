/*
 * Holds the body of a workflow run delete reply: a success flag, the run's id, a message, and any
 * extra JSON keys. Jackson deserializes it through the nested Builder, invoking setters by JSON
 * key and then build(). The any-getter serializes the extra keys as top-level fields. Java callers
 * must pass through success, workflowRunId and message in that order before build() is available.
 * Equality and hashing consider only the three declared fields.
 */
package ai.extend.resources.workflowruns.types;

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
@JsonDeserialize(builder = WorkflowRunsDeleteResponse.Builder.class)
public final class WorkflowRunsDeleteResponse {
    private final boolean success;

    private final String workflowRunId;

    private final String message;

    /**
     * Unrecognised JSON keys gathered by the Builder's any-setter. They are ignored by equals and
     * hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private WorkflowRunsDeleteResponse(
            boolean success,
            String workflowRunId,
            String message,
            Map<String, Object> additionalProperties) {
        this.success = success;
        this.workflowRunId = workflowRunId;
        this.message = message;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("success")
    public boolean getSuccess() {
        return success;
    }

    @JsonProperty("workflowRunId")
    public String getWorkflowRunId() {
        return workflowRunId;
    }

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WorkflowRunsDeleteResponse
                && equalTo((WorkflowRunsDeleteResponse) other);
    }

    /**
     * Each entry is serialized beside the declared properties, not nested.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(WorkflowRunsDeleteResponse other) {
        // Compares the strings with equals directly, relying on the stage setters' requireNonNull
        // checks to keep them non-null.
        return success == other.success
                && workflowRunId.equals(other.workflowRunId)
                && message.equals(other.message);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields as equalTo, so equal objects hash alike even if their extra
        // properties differ.
        return Objects.hash(this.success, this.workflowRunId, this.message);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the first stage only. Callers must set success, then workflowRunId, then message
     * before build is reachable, and skipping a step does not compile.
     */
    public static SuccessStage builder() {
        return new Builder();
    }

    public interface SuccessStage {
        WorkflowRunIdStage success(boolean success);

        /**
         * from returns the whole Builder, so after copying, build() is callable at once without
         * the staged order.
         */
        Builder from(WorkflowRunsDeleteResponse other);
    }

    public interface WorkflowRunIdStage {
        MessageStage workflowRunId(@NotNull String workflowRunId);
    }

    public interface MessageStage {
        _FinalStage message(@NotNull String message);
    }

    public interface _FinalStage {
        WorkflowRunsDeleteResponse build();
    }

    /**
     * JSON keys with no matching setter are collected by the additionalProperties any-setter.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder
            implements SuccessStage, WorkflowRunIdStage, MessageStage, _FinalStage {
        /**
         * Remains false if success is never set, for example when the JSON omits it.
         */
        private boolean success;

        private String workflowRunId;

        private String message;

        /**
         * Begins empty and gains one entry per unknown JSON key. build() passes this same map into
         * the response.
         */
        @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @java.lang.Override
        public Builder from(WorkflowRunsDeleteResponse other) {
            // Uses the public setters, so the copied id and message are null-checked again. Extra
            // properties are not carried over, so the copy starts with an empty map.
            success(other.getSuccess());
            workflowRunId(other.getWorkflowRunId());
            message(other.getMessage());
            return this;
        }

        /** Sets success */
        @java.lang.Override
        @JsonSetter("success")
        public WorkflowRunIdStage success(boolean success) {
            this.success = success;
            // Each setter returns this, so one Builder object serves as every stage.
            return this;
        }

        /** Sets workflowRunId */
        @java.lang.Override
        @JsonSetter("workflowRunId")
        public MessageStage workflowRunId(@NotNull String workflowRunId) {
            // Throws NullPointerException on null, so an explicit JSON null for workflowRunId
            // fails deserialization.
            this.workflowRunId =
                    Objects.requireNonNull(workflowRunId, "workflowRunId must not be null");
            return this;
        }

        /** Sets message */
        @java.lang.Override
        @JsonSetter("message")
        public _FinalStage message(@NotNull String message) {
            // The same null rule as workflowRunId applies to message.
            this.message = Objects.requireNonNull(message, "message must not be null");
            return this;
        }

        @java.lang.Override
        public WorkflowRunsDeleteResponse build() {
            // Performs no checks itself, because reaching this stage means every field was
            // supplied.
            return new WorkflowRunsDeleteResponse(success, workflowRunId, message, additionalProperties);
        }
    }
}
