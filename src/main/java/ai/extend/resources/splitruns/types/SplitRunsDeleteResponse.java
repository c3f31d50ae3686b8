/*
 * Holds the reply to a split-run delete call: a success flag, the run's ID, a message and any
 * extra JSON keys. Jackson deserializes it through the nested Builder, whose @JsonSetter methods
 * are the same ones callers chain by hand, and serializes it through the annotated getters plus
 * the any-getter map. Instances have no setters once built, and equality and hashing look only at
 * the three declared fields.
 */
package ai.extend.resources.splitruns.types;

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
 * NON_ABSENT drops null values from the written JSON; success is a primitive boolean, so it is
 * written every time.
 */
@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = SplitRunsDeleteResponse.Builder.class)
public final class SplitRunsDeleteResponse {
    private final boolean success;

    private final String splitRunId;

    private final String message;

    private final Map<String, Object> additionalProperties;

    private SplitRunsDeleteResponse(
            boolean success, String splitRunId, String message, Map<String, Object> additionalProperties) {
        this.success = success;
        this.splitRunId = splitRunId;
        this.message = message;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("success")
    public boolean getSuccess() {
        return success;
    }

    @JsonProperty("splitRunId")
    public String getSplitRunId() {
        return splitRunId;
    }

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof SplitRunsDeleteResponse && equalTo((SplitRunsDeleteResponse) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Both strings are compared by calling equals on this side, so they are expected to be
     * non-null, as the builder's setters enforce.
     */
    private boolean equalTo(SplitRunsDeleteResponse other) {
        return success == other.success
                && splitRunId.equals(other.splitRunId)
                && message.equals(other.message);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equalTo compares, so equal objects get equal hashes;
        // additionalProperties is left out of both.
        return Objects.hash(this.success, this.splitRunId, this.message);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the first stage only. Callers must set success, then splitRunId, then message before
     * build is reachable, and skipping a step does not compile.
     */
    public static SuccessStage builder() {
        return new Builder();
    }

    public interface SuccessStage {
        SplitRunIdStage success(boolean success);

        Builder from(SplitRunsDeleteResponse other);
    }

    public interface SplitRunIdStage {
        MessageStage splitRunId(@NotNull String splitRunId);
    }

    public interface MessageStage {
        _FinalStage message(@NotNull String message);
    }

    public interface _FinalStage {
        SplitRunsDeleteResponse build();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder
            implements SuccessStage, SplitRunIdStage, MessageStage, _FinalStage {
        /**
         * Stays false if the JSON has no success key, since the setter is then never called.
         */
        private boolean success;

        private String splitRunId;

        private String message;

        @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Runs the other object's values through the normal setters, so the null checks apply
         * again, and its additionalProperties are not copied. Returning Builder rather than a
         * stage type makes every setter and build reachable at once.
         */
        @java.lang.Override
        public Builder from(SplitRunsDeleteResponse other) {
            success(other.getSuccess());
            splitRunId(other.getSplitRunId());
            message(other.getMessage());
            return this;
        }

        /** Sets success */
        @java.lang.Override
        @JsonSetter("success")
        public SplitRunIdStage success(boolean success) {
            this.success = success;
            return this;
        }

        /** Sets splitRunId */
        @java.lang.Override
        @JsonSetter("splitRunId")
        public MessageStage splitRunId(@NotNull String splitRunId) {
            // Throws NullPointerException on null, so an explicit JSON null for splitRunId fails
            // deserialization.
            this.splitRunId = Objects.requireNonNull(splitRunId, "splitRunId must not be null");
            return this;
        }

        /** Sets message */
        @java.lang.Override
        @JsonSetter("message")
        public _FinalStage message(@NotNull String message) {
            // The same null rule as splitRunId applies to message.
            this.message = Objects.requireNonNull(message, "message must not be null");
            return this;
        }

        @java.lang.Override
        public SplitRunsDeleteResponse build() {
            // Hands over the builder's own map rather than a copy, so the instance and the builder
            // share it.
            return new SplitRunsDeleteResponse(success, splitRunId, message, additionalProperties);
        }
    }
}
