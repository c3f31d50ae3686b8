/*
 * Result of creating a batch workflow run: a success flag, a batch id, and any extra JSON keys.
 * The staged builder orders calls as success, then batchId, then build, so Java callers cannot
 * skip either field. Jackson fills the same Builder through its JsonSetter methods and the
 * any-setter.
 */
package ai.extend.resources.batchworkflowrun.types;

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
        builder = BatchWorkflowRunCreateResponse.Builder.class
)
public final class BatchWorkflowRunCreateResponse {
    /**
     * A primitive, so when JSON has no success key the builder's default of false is used rather
     * than a missing value.
     */
    private final boolean success;

    private final String batchId;

    private final Map<String, Object> additionalProperties;

    private BatchWorkflowRunCreateResponse(
            boolean success, String batchId, Map<String, Object> additionalProperties) {
        this.success = success;
        this.batchId = batchId;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("success")
    public boolean getSuccess() {
        return success;
    }

    @JsonProperty("batchId")
    public String getBatchId() {
        return batchId;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof BatchWorkflowRunCreateResponse
                && equalTo((BatchWorkflowRunCreateResponse) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * success is compared with == as a primitive and batchId with equals; extra properties play no
     * part, matching hashCode.
     */
    private boolean equalTo(BatchWorkflowRunCreateResponse other) {
        return success == other.success && batchId.equals(other.batchId);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.success, this.batchId);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the builder as its first stage, so success must be given before batchId and batchId
     * before build.
     */
    public static SuccessStage builder() {
        return new Builder();
    }

    public interface SuccessStage {
        BatchIdStage success(boolean success);

        Builder from(BatchWorkflowRunCreateResponse other);
    }

    public interface BatchIdStage {
        _FinalStage batchId(@NotNull String batchId);
    }

    public interface _FinalStage {
        BatchWorkflowRunCreateResponse build();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements SuccessStage, BatchIdStage, _FinalStage {
        private boolean success;

        private String batchId;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        private Builder() {
        }

        /**
         * Copies success and batchId through the stage setters, so a source with a null batchId
         * throws; extra properties are not copied.
         */
        @java.lang.Override
        public Builder from(BatchWorkflowRunCreateResponse other) {
            success(other.getSuccess());
            batchId(other.getBatchId());
            return this;
        }

        @java.lang.Override
        @JsonSetter("success")
        public BatchIdStage success(boolean success) {
            this.success = success;
            return this;
        }

        @java.lang.Override
        @JsonSetter("batchId")
        public _FinalStage batchId(@NotNull String batchId) {
            // A null id fails at once with a NullPointerException naming the field, including when
            // Jackson passes an explicit JSON null, which then fails deserialization.
            this.batchId = Objects.requireNonNull(batchId, "batchId must not be null");
            return this;
        }

        @java.lang.Override
        public BatchWorkflowRunCreateResponse build() {
            return new BatchWorkflowRunCreateResponse(success, batchId, additionalProperties);
        }
    }
}
