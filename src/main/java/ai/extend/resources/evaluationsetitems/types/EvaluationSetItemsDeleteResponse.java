/*
 * Models the reply to deleting an evaluation set item: a success flag, the deleted item's id and a
 * message, plus extra JSON keys kept on the side. Instances are made only through the staged
 * builder, whose interfaces chain success to evaluationSetItemId to message before build appears.
 * Jackson also builds instances through that Builder and routes unknown keys to the any-setter
 * map. equals and hashCode consider the three named fields and skip the extras, and toString emits
 * JSON.
 */
package ai.extend.resources.evaluationsetitems.types;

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
@JsonDeserialize(builder = EvaluationSetItemsDeleteResponse.Builder.class)
public final class EvaluationSetItemsDeleteResponse {
    /**
     * Primitive boolean: when the JSON lacks it, the builder's default of false is used.
     */
    private final boolean success;

    private final String evaluationSetItemId;

    private final String message;

    /**
     * Holds extra keys from the JSON; the any-getter outputs them again, flat.
     */
    private final Map<String, Object> additionalProperties;

    private EvaluationSetItemsDeleteResponse(
            boolean success, String evaluationSetItemId, String message, Map<String, Object> additionalProperties) {
        this.success = success;
        this.evaluationSetItemId = evaluationSetItemId;
        this.message = message;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("success")
    public boolean getSuccess() {
        return success;
    }

    @JsonProperty("evaluationSetItemId")
    public String getEvaluationSetItemId() {
        return evaluationSetItemId;
    }

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof check also covers null, which returns false.
        return other instanceof EvaluationSetItemsDeleteResponse && equalTo((EvaluationSetItemsDeleteResponse) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(EvaluationSetItemsDeleteResponse other) {
        // Compares the flag by value and both strings with equals; extra keys are ignored.
        return success == other.success
                && evaluationSetItemId.equals(other.evaluationSetItemId)
                && message.equals(other.message);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equalTo, so equal objects share a hash code.
        return Objects.hash(this.success, this.evaluationSetItemId, this.message);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the first stage only. Callers must set success, then evaluationSetItemId, then message
     * before build is reachable, and skipping a step does not compile.
     */
    public static SuccessStage builder() {
        return new Builder();
    }

    public interface SuccessStage {
        EvaluationSetItemIdStage success(boolean success);

        Builder from(EvaluationSetItemsDeleteResponse other);
    }

    public interface EvaluationSetItemIdStage {
        MessageStage evaluationSetItemId(@NotNull String evaluationSetItemId);
    }

    public interface MessageStage {
        _FinalStage message(@NotNull String message);
    }

    public interface _FinalStage {
        EvaluationSetItemsDeleteResponse build();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder
            implements SuccessStage, EvaluationSetItemIdStage, MessageStage, _FinalStage {
        /**
         * Fields begin at false and null until the staged setters fill them.
         */
        private boolean success;

        private String evaluationSetItemId;

        private String message;

        /**
         * Collects JSON keys that no setter matches.
         */
        @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @java.lang.Override
        public Builder from(EvaluationSetItemsDeleteResponse other) {
            // Calls each setter in stage order, so the null checks on the two strings also apply
            // to the copied values.
            success(other.getSuccess());
            evaluationSetItemId(other.getEvaluationSetItemId());
            message(other.getMessage());
            return this;
        }

        /** Sets success */
        @java.lang.Override
        @JsonSetter("success")
        public EvaluationSetItemIdStage success(boolean success) {
            this.success = success;
            return this;
        }

        /** Sets evaluationSetItemId */
        @java.lang.Override
        @JsonSetter("evaluationSetItemId")
        public MessageStage evaluationSetItemId(@NotNull String evaluationSetItemId) {
            // Throws NullPointerException on null, so an explicit JSON null for evaluationSetItemId fails
            // deserialization.
            this.evaluationSetItemId = Objects.requireNonNull(evaluationSetItemId, "evaluationSetItemId must not be null");
            return this;
        }

        /** Sets message */
        @java.lang.Override
        @JsonSetter("message")
        public _FinalStage message(@NotNull String message) {
            // The same null rule as evaluationSetItemId applies to message.
            this.message = Objects.requireNonNull(message, "message must not be null");
            return this;
        }

        @java.lang.Override
        public EvaluationSetItemsDeleteResponse build() {
            // Hands the builder's additionalProperties map straight to the new response.
            return new EvaluationSetItemsDeleteResponse(success, evaluationSetItemId, message, additionalProperties);
        }
    }
}
