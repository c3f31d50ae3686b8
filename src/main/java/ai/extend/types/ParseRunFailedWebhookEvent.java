/*
 * Immutable value for a failed-parse-run webhook event, holding an event id, a ParseRunStatus
 * payload and any extra JSON keys. Jackson builds it through the staged Builder, which takes
 * eventId and then payload before build becomes reachable. Serialization writes both fields plus
 * the extra keys through the any-getter. Equality and hashing use only eventId and payload.
 */
package ai.extend.types;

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
 * Triggered when a parse run has failed
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = ParseRunFailedWebhookEvent.Builder.class
)
public final class ParseRunFailedWebhookEvent {
    private final String eventId;

    private final ParseRunStatus payload;

    /**
     * Receives the Builder's map as the same instance, not a copy, so it holds every JSON key that
     * had no declared setter.
     */
    private final Map<String, Object> additionalProperties;

    private ParseRunFailedWebhookEvent(
            String eventId, ParseRunStatus payload,
            Map<String, Object> additionalProperties) {
        this.eventId = eventId;
        this.payload = payload;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return Unique identifier of the event
     */
    @JsonProperty("eventId")
    public String getEventId() {
        return eventId;
    }

    @JsonProperty("payload")
    public ParseRunStatus getPayload() {
        return payload;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof is false for null, so equals(null) returns false without reaching equalTo.
        return other instanceof ParseRunFailedWebhookEvent && equalTo((ParseRunFailedWebhookEvent) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(ParseRunFailedWebhookEvent other) {
        // additionalProperties is left out, so two events that differ only in unknown keys compare
        // equal; hashCode uses the same two fields.
        return eventId.equals(other.eventId)
                && payload.equals(other.payload);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.eventId, this.payload);
    }

    @java.lang.Override
    public String toString() {
        // Renders the event as JSON through the shared ObjectMappers rather than listing fields by
        // hand.
        return ObjectMappers.stringify(this);
    }

    /**
     * The return type is the first stage, so a caller must supply eventId and then payload before
     * build can be called.
     */
    public static EventIdStage builder() {
        return new Builder();
    }

    /**
     * ignoreUnknown stops unknown keys from failing deserialization; the any-setter below collects
     * them instead.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements EventIdStage, PayloadStage, _FinalStage {
        private String eventId;

        private ParseRunStatus payload;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies only eventId and payload; the other event's additional properties are not carried
         * over.
         */
        @java.lang.Override
        public Builder from(ParseRunFailedWebhookEvent other) {
            eventId(other.getEventId());
            payload(other.getPayload());
            return this;
        }

        /**
         * <p>Unique identifier of the event</p>
         * <p>Unique identifier of the event</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("eventId")
        public PayloadStage eventId(@NotNull String eventId) {
            // A null eventId throws NullPointerException with this message, including when JSON
            // sets the field to null.
            this.eventId = Objects.requireNonNull(eventId, "eventId must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("payload")
        public _FinalStage payload(@NotNull ParseRunStatus payload) {
            this.payload = Objects.requireNonNull(payload, "payload must not be null");
            return this;
        }

        @java.lang.Override
        public ParseRunFailedWebhookEvent build() {
            // The new event receives this builder's own additionalProperties map instance.
            return new ParseRunFailedWebhookEvent(eventId, payload, additionalProperties);
        }
    }

    public interface EventIdStage {
        /**
         * <p>Unique identifier of the event</p>
         * <p>Unique identifier of the event</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        PayloadStage eventId(@NotNull String eventId);

        Builder from(ParseRunFailedWebhookEvent other);
    }

    public interface PayloadStage {
        _FinalStage payload(@NotNull ParseRunStatus payload);
    }

    public interface _FinalStage {
        ParseRunFailedWebhookEvent build();
    }
}
