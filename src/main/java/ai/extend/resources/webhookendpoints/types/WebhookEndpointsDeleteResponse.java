/*
 * Holds the body of a webhook endpoint delete reply: a success flag, the endpoint's id, a message,
 * and any extra JSON keys. Jackson builds it through the nested Builder: it calls the setters by
 * JSON key and then build(). The any-getter writes the extra keys back out as top-level fields.
 * Java callers reach build() only through the stage interfaces, which fix the order success,
 * webhookEndpointId, message. The built object has no setters, and equality and hashing use only
 * the three declared fields.
 */
package ai.extend.resources.webhookendpoints.types;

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
@JsonDeserialize(builder = WebhookEndpointsDeleteResponse.Builder.class)
public final class WebhookEndpointsDeleteResponse {
    private final boolean success;

    private final String webhookEndpointId;

    private final String message;

    /**
     * Holds JSON keys that match no declared property. The Builder's any-setter fills it, and it
     * plays no part in equals or hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private WebhookEndpointsDeleteResponse(
            boolean success, String webhookEndpointId, String message, Map<String, Object> additionalProperties) {
        this.success = success;
        this.webhookEndpointId = webhookEndpointId;
        this.message = message;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("success")
    public boolean getSuccess() {
        return success;
    }

    @JsonProperty("webhookEndpointId")
    public String getWebhookEndpointId() {
        return webhookEndpointId;
    }

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WebhookEndpointsDeleteResponse && equalTo((WebhookEndpointsDeleteResponse) other);
    }

    /**
     * Jackson writes each entry of this map beside success, webhookEndpointId and message, not as
     * a nested object.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(WebhookEndpointsDeleteResponse other) {
        // Calls equals on the two strings directly, since the requireNonNull checks in the stage
        // setters keep them non-null for objects built through every stage.
        return success == other.success
                && webhookEndpointId.equals(other.webhookEndpointId)
                && message.equals(other.message);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equalTo compares, so two equal objects share a hash
        // code even when their extra properties differ.
        return Objects.hash(this.success, this.webhookEndpointId, this.message);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the first stage only. Callers must set success, then webhookEndpointId, then message
     * before build is reachable, and skipping a step does not compile.
     */
    public static SuccessStage builder() {
        return new Builder();
    }

    public interface SuccessStage {
        WebhookEndpointIdStage success(boolean success);

        /**
         * from returns the full Builder rather than the next stage, so a copy can go straight to
         * build() without the staged order.
         */
        Builder from(WebhookEndpointsDeleteResponse other);
    }

    public interface WebhookEndpointIdStage {
        MessageStage webhookEndpointId(@NotNull String webhookEndpointId);
    }

    public interface MessageStage {
        _FinalStage message(@NotNull String message);
    }

    public interface _FinalStage {
        WebhookEndpointsDeleteResponse build();
    }

    /**
     * JSON keys with no matching setter go into the additionalProperties any-setter.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder
            implements SuccessStage, WebhookEndpointIdStage, MessageStage, _FinalStage {
        /**
         * Starts false, and build() uses that value if success is never set, for example when the
         * JSON lacks the key.
         */
        private boolean success;

        private String webhookEndpointId;

        private String message;

        /**
         * Starts empty, and Jackson adds one entry per unrecognised key. build() hands this same
         * map to the new instance.
         */
        @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @java.lang.Override
        public Builder from(WebhookEndpointsDeleteResponse other) {
            // Goes through the public setters, so the null checks run again on the copied values.
            // Extra properties are not copied, so the rebuilt object starts with an empty extras
            // map.
            success(other.getSuccess());
            webhookEndpointId(other.getWebhookEndpointId());
            message(other.getMessage());
            return this;
        }

        /** Sets success */
        @java.lang.Override
        @JsonSetter("success")
        public WebhookEndpointIdStage success(boolean success) {
            this.success = success;
            // Returning this lets one Builder object act as every stage in the chain.
            return this;
        }

        /** Sets webhookEndpointId */
        @java.lang.Override
        @JsonSetter("webhookEndpointId")
        public MessageStage webhookEndpointId(@NotNull String webhookEndpointId) {
            // Throws NullPointerException on null, so an explicit JSON null for webhookEndpointId fails
            // deserialization.
            this.webhookEndpointId = Objects.requireNonNull(webhookEndpointId, "webhookEndpointId must not be null");
            return this;
        }

        /** Sets message */
        @java.lang.Override
        @JsonSetter("message")
        public _FinalStage message(@NotNull String message) {
            // The same null rule as webhookEndpointId applies to message.
            this.message = Objects.requireNonNull(message, "message must not be null");
            return this;
        }

        @java.lang.Override
        public WebhookEndpointsDeleteResponse build() {
            // Makes no checks of its own, because the stages have already made sure each field was
            // set.
            return new WebhookEndpointsDeleteResponse(success, webhookEndpointId, message, additionalProperties);
        }
    }
}
