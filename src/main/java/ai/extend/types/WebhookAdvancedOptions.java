/*
 * Wraps an optional WebhookPayloadOptions as an immutable value that Jackson reads through the
 * nested Builder. With no required fields, the builder is a plain one rather than a staged one.
 * The payload starts empty, so builder().build() yields an instance without a payload, and it is
 * serialized without the key. Unmatched keys are kept in additionalProperties, outside equality.
 */
package ai.extend.types;

import ai.extend.core.ObjectMappers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

/**
 * Advanced options for a webhook endpoint. An empty payload is left out of the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = WebhookAdvancedOptions.Builder.class)
public final class WebhookAdvancedOptions {
    private final Optional<WebhookPayloadOptions> payload;

    private final Map<String, Object> additionalProperties;

    private WebhookAdvancedOptions(
            Optional<WebhookPayloadOptions> payload,
            Map<String, Object> additionalProperties) {
        this.payload = payload;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("payload")
    public Optional<WebhookPayloadOptions> getPayload() {
        return payload;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WebhookAdvancedOptions && equalTo((WebhookAdvancedOptions) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(WebhookAdvancedOptions other) {
        // Only payload counts, so two option sets that differ only in extra keys are equal.
        return payload.equals(other.payload);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.payload);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        /**
         * Default that makes an unset payload absent rather than null.
         */
        private Optional<WebhookPayloadOptions> payload = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        public Builder from(WebhookAdvancedOptions other) {
            // Copies only the payload; the source's extra keys stay behind.
            payload(other.getPayload());
            return this;
        }

        /**
         * Jackson binds this overload. With Nulls.SKIP, a JSON null leaves payload as
         * Optional.empty().
         */
        @JsonSetter(value = "payload", nulls = Nulls.SKIP)
        public Builder payload(Optional<WebhookPayloadOptions> payload) {
            this.payload = payload;
            return this;
        }

        public Builder payload(WebhookPayloadOptions payload) {
            // ofNullable turns payload(null) into Optional.empty(), which clears any earlier
            // value.
            this.payload = Optional.ofNullable(payload);
            return this;
        }

        public WebhookAdvancedOptions build() {
            return new WebhookAdvancedOptions(payload, additionalProperties);
        }
    }
}
