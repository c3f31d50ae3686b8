/*
 * Models the reply to deleting an extract run: a success flag, the run's id and a message. The
 * builder's stages force success, then extractRunId, then message before build. Jackson uses the
 * same builder to read the JSON and keeps keys that match no setter in additionalProperties for
 * the any-getter to write back.
 */
package ai.extend.resources.extractruns.types;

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

/**
 * None of the fields is an Optional, so NON_ABSENT only drops extractRunId or message from the
 * output when one of them is null.
 */
@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ExtractRunsDeleteResponse.Builder.class)
public final class ExtractRunsDeleteResponse {
    /**
     * A primitive, so the builder default of false applies when the JSON has no success key.
     */
    private final boolean success;

    private final String extractRunId;

    private final String message;

    private final Map<String, Object> additionalProperties;

    private ExtractRunsDeleteResponse(
            boolean success, String extractRunId, String message, Map<String, Object> additionalProperties) {
        this.success = success;
        this.extractRunId = extractRunId;
        this.message = message;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("success")
    public boolean getSuccess() {
        return success;
    }

    @JsonProperty("extractRunId")
    public String getExtractRunId() {
        return extractRunId;
    }

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof fails on null and on other types, so equalTo only ever sees an
        // ExtractRunsDeleteResponse.
        return other instanceof ExtractRunsDeleteResponse && equalTo((ExtractRunsDeleteResponse) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(ExtractRunsDeleteResponse other) {
        // Compares the three declared fields, with String.equals for the two strings.
        // additionalProperties plays no part.
        return success == other.success
                && extractRunId.equals(other.extractRunId)
                && message.equals(other.message);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equalTo compares, so extra properties do not affect
        // the hash.
        return Objects.hash(this.success, this.extractRunId, this.message);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the first stage only. Callers must set success, then extractRunId, then message before
     * build is reachable, and skipping a step does not compile.
     */
    public static SuccessStage builder() {
        return new Builder();
    }

    public interface SuccessStage {
        ExtractRunIdStage success(boolean success);

        /**
         * from returns the full Builder rather than the next stage, so after copying, any setter
         * can be called again and build is reachable directly.
         */
        Builder from(ExtractRunsDeleteResponse other);
    }

    public interface ExtractRunIdStage {
        MessageStage extractRunId(@NotNull String extractRunId);
    }

    public interface MessageStage {
        _FinalStage message(@NotNull String message);
    }

    public interface _FinalStage {
        ExtractRunsDeleteResponse build();
    }

    /**
     * Builder implements every stage, so Jackson can call the setters in whatever order the JSON
     * keys appear. The order is enforced only on callers, through the interface each stage
     * returns.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder
            implements SuccessStage, ExtractRunIdStage, MessageStage, _FinalStage {
        private boolean success;

        /**
         * Stays null if the JSON omits the key, because the setter never runs.
         */
        private String extractRunId;

        private String message;

        /**
         * Collects JSON keys that match no setter. from does not copy into it.
         */
        @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @java.lang.Override
        public Builder from(ExtractRunsDeleteResponse other) {
            // Runs the setters in stage order, so a null extractRunId or message in the source
            // throws NullPointerException here.
            success(other.getSuccess());
            extractRunId(other.getExtractRunId());
            message(other.getMessage());
            return this;
        }

        /** Sets success */
        @java.lang.Override
        @JsonSetter("success")
        public ExtractRunIdStage success(boolean success) {
            // Returns the next stage, so the only call that follows is extractRunId.
            this.success = success;
            return this;
        }

        /** Sets extractRunId */
        @java.lang.Override
        @JsonSetter("extractRunId")
        public MessageStage extractRunId(@NotNull String extractRunId) {
            // Throws NullPointerException on null, so an explicit JSON null for extractRunId fails
            // deserialization.
            this.extractRunId = Objects.requireNonNull(extractRunId, "extractRunId must not be null");
            return this;
        }

        /** Sets message */
        @java.lang.Override
        @JsonSetter("message")
        public _FinalStage message(@NotNull String message) {
            // The same null rule as extractRunId applies to message.
            this.message = Objects.requireNonNull(message, "message must not be null");
            return this;
        }

        @java.lang.Override
        public ExtractRunsDeleteResponse build() {
            // Passes along whatever the setters stored. Strings whose JSON keys were absent reach
            // the instance as null.
            return new ExtractRunsDeleteResponse(success, extractRunId, message, additionalProperties);
        }
    }
}
