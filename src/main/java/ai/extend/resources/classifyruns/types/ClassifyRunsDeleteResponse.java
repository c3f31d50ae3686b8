/*
 * Models the reply to deleting a classify run: a success flag, the id of the run and a message,
 * plus any extra JSON keys. The staged builder forces the three fields to be set in order. Jackson
 * deserializes through the same Builder, calling its setters by JSON name and then build. Equality
 * and hashing cover the three fields only and ignore the extra keys. toString renders the object
 * as JSON.
 */
package ai.extend.resources.classifyruns.types;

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
@JsonDeserialize(builder = ClassifyRunsDeleteResponse.Builder.class)
public final class ClassifyRunsDeleteResponse {
    /**
     * Primitive, so a reply without success comes through as false, the builder's default.
     */
    private final boolean success;

    private final String classifyRunId;

    private final String message;

    /**
     * Holds unrecognised keys from the JSON body; the any-getter emits them again when the object
     * is serialized.
     */
    private final Map<String, Object> additionalProperties;

    private ClassifyRunsDeleteResponse(
            boolean success, String classifyRunId, String message, Map<String, Object> additionalProperties) {
        this.success = success;
        this.classifyRunId = classifyRunId;
        this.message = message;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("success")
    public boolean getSuccess() {
        return success;
    }

    @JsonProperty("classifyRunId")
    public String getClassifyRunId() {
        return classifyRunId;
    }

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ClassifyRunsDeleteResponse && equalTo((ClassifyRunsDeleteResponse) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(ClassifyRunsDeleteResponse other) {
        // Compares success by value and the two strings with equals; additionalProperties take no
        // part.
        return success == other.success
                && classifyRunId.equals(other.classifyRunId)
                && message.equals(other.message);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equalTo, so equal objects hash alike.
        return Objects.hash(this.success, this.classifyRunId, this.message);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the first stage only. Callers must set success, then classifyRunId, then message before
     * build is reachable, and skipping a step does not compile.
     */
    public static SuccessStage builder() {
        return new Builder();
    }

    public interface SuccessStage {
        ClassifyRunIdStage success(boolean success);

        Builder from(ClassifyRunsDeleteResponse other);
    }

    public interface ClassifyRunIdStage {
        MessageStage classifyRunId(@NotNull String classifyRunId);
    }

    public interface MessageStage {
        _FinalStage message(@NotNull String message);
    }

    public interface _FinalStage {
        ClassifyRunsDeleteResponse build();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder
            implements SuccessStage, ClassifyRunIdStage, MessageStage, _FinalStage {
        /**
         * Builder fields start at false and null, and the staged interfaces make a caller set each
         * one before build.
         */
        private boolean success;

        private String classifyRunId;

        private String message;

        /**
         * Jackson puts JSON keys that match no setter here.
         */
        @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @java.lang.Override
        public Builder from(ClassifyRunsDeleteResponse other) {
            // Goes through the setters rather than assigning fields, so the null checks on
            // classifyRunId and message also apply to the copied values.
            success(other.getSuccess());
            classifyRunId(other.getClassifyRunId());
            message(other.getMessage());
            return this;
        }

        /** Sets success */
        @java.lang.Override
        @JsonSetter("success")
        public ClassifyRunIdStage success(boolean success) {
            this.success = success;
            return this;
        }

        /** Sets classifyRunId */
        @java.lang.Override
        @JsonSetter("classifyRunId")
        public MessageStage classifyRunId(@NotNull String classifyRunId) {
            // Throws NullPointerException on null, so an explicit JSON null for classifyRunId fails
            // deserialization.
            this.classifyRunId = Objects.requireNonNull(classifyRunId, "classifyRunId must not be null");
            return this;
        }

        /** Sets message */
        @java.lang.Override
        @JsonSetter("message")
        public _FinalStage message(@NotNull String message) {
            // The same null rule as classifyRunId applies to message.
            this.message = Objects.requireNonNull(message, "message must not be null");
            return this;
        }

        @java.lang.Override
        public ClassifyRunsDeleteResponse build() {
            // Passes the builder's additionalProperties map itself to the new object.
            return new ClassifyRunsDeleteResponse(success, classifyRunId, message, additionalProperties);
        }
    }
}
