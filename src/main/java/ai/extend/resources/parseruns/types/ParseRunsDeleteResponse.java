/*
 * Reports the outcome of deleting a parse run: a success flag, the run's id and a message. Jackson
 * builds it through the Builder, calling the @JsonSetter methods for the three known fields and
 * putting any other field into additionalProperties. build() passes everything to the private
 * constructor. On output, the three fields are written together with the extra properties through
 * the any-getter, and toString gives that same JSON.
 */
package ai.extend.resources.parseruns.types;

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
 * Null fields are omitted when writing JSON.
 */
@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ParseRunsDeleteResponse.Builder.class)
public final class ParseRunsDeleteResponse {
    private final boolean success;

    private final String parseRunId;

    private final String message;

    /**
     * Filled from unknown JSON fields; it is written back out but ignored by equals and hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private ParseRunsDeleteResponse(
            boolean success, String parseRunId, String message, Map<String, Object> additionalProperties) {
        this.success = success;
        this.parseRunId = parseRunId;
        this.message = message;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("success")
    public boolean getSuccess() {
        return success;
    }

    @JsonProperty("parseRunId")
    public String getParseRunId() {
        return parseRunId;
    }

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ParseRunsDeleteResponse && equalTo((ParseRunsDeleteResponse) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(ParseRunsDeleteResponse other) {
        // Additional properties are left out of the comparison, matching hashCode below.
        return success == other.success
                && parseRunId.equals(other.parseRunId)
                && message.equals(other.message);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.success, this.parseRunId, this.message);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the first stage only. Callers must set success, then parseRunId, then message before
     * build is reachable, and skipping a step does not compile.
     */
    public static SuccessStage builder() {
        return new Builder();
    }

    /**
     * from() returns the full Builder rather than a stage, so after copying, build() is directly
     * callable without repeating the chain.
     */
    public interface SuccessStage {
        ParseRunIdStage success(boolean success);

        Builder from(ParseRunsDeleteResponse other);
    }

    /**
     * Second stage: reached only after success is set.
     */
    public interface ParseRunIdStage {
        MessageStage parseRunId(@NotNull String parseRunId);
    }

    /**
     * Third stage: reached only after parseRunId is set.
     */
    public interface MessageStage {
        _FinalStage message(@NotNull String message);
    }

    /**
     * Nothing except build() is offered once all three values are in place.
     */
    public interface _FinalStage {
        ParseRunsDeleteResponse build();
    }

    /**
     * The Builder implements every stage and each setter returns this, so only the declared return
     * types enforce the order. ignoreUnknown together with the any-setter means unknown fields are
     * kept in the map instead of failing deserialization.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder
            implements SuccessStage, ParseRunIdStage, MessageStage, _FinalStage {
        /**
         * Defaults to false if the JSON has no "success" field.
         */
        private boolean success;

        private String parseRunId;

        private String message;

        /**
         * Collects unknown JSON fields; from() does not copy this map, and build() hands it to the
         * instance as is.
         */
        @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @java.lang.Override
        public Builder from(ParseRunsDeleteResponse other) {
            // Copying goes through the setters, so the same non-null checks apply to the source's
            // id and message.
            success(other.getSuccess());
            parseRunId(other.getParseRunId());
            message(other.getMessage());
            return this;
        }

        /** Sets success */
        @java.lang.Override
        @JsonSetter("success")
        public ParseRunIdStage success(boolean success) {
            this.success = success;
            return this;
        }

        /** Sets parseRunId */
        @java.lang.Override
        @JsonSetter("parseRunId")
        public MessageStage parseRunId(@NotNull String parseRunId) {
            // Throws NullPointerException on null, so an explicit JSON null for parseRunId fails
            // deserialization.
            this.parseRunId = Objects.requireNonNull(parseRunId, "parseRunId must not be null");
            return this;
        }

        /** Sets message */
        @java.lang.Override
        @JsonSetter("message")
        public _FinalStage message(@NotNull String message) {
            // The same null rule as parseRunId applies to message.
            this.message = Objects.requireNonNull(message, "message must not be null");
            return this;
        }

        @java.lang.Override
        public ParseRunsDeleteResponse build() {
            // Passes the builder's map itself to the new instance.
            return new ParseRunsDeleteResponse(success, parseRunId, message, additionalProperties);
        }
    }
}
