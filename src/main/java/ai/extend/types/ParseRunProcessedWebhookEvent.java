/*
 * Immutable model of a webhook event that carries an event id and a ParseRunStatus payload, read
 * and written as JSON through Jackson. Deserialization goes through the nested Builder, whose
 * staged interfaces make callers supply eventId and then payload before build() becomes reachable,
 * and both setters reject null. JSON properties without a matching setter land in the builder's
 * any-setter map, which build() hands to the event, and the any-getter writes them back out on
 * serialization. Equality and hashing use only eventId and payload.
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
 * NON_ABSENT leaves out null fields and empty Optionals when this object is written as JSON.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = ParseRunProcessedWebhookEvent.Builder.class
)
public final class ParseRunProcessedWebhookEvent {
    private final String eventId;

    private final ParseRunStatus payload;

    /**
     * Extra JSON properties collected during deserialization; written back out through
     * getAdditionalProperties and ignored by equals and hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private ParseRunProcessedWebhookEvent(String eventId, ParseRunStatus payload,
            Map<String, Object> additionalProperties) {
        this.eventId = eventId;
        this.payload = payload;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("eventId")
    public String getEventId() {
        return eventId;
    }

    @JsonProperty("payload")
    public ParseRunStatus getPayload() {
        return payload;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ParseRunProcessedWebhookEvent
                && equalTo((ParseRunProcessedWebhookEvent) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(ParseRunProcessedWebhookEvent other) {
        // Dereferences eventId and payload directly, relying on the builder's non-null checks, and
        // compares the payload through ParseRunStatus.equals.
        return eventId.equals(other.eventId) && payload.equals(other.payload);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.eventId, this.payload);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the builder typed as its first stage, so only eventId or from can be called at
     * first.
     */
    public static EventIdStage builder() {
        return new Builder();
    }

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

        @Override
        public Builder from(ParseRunProcessedWebhookEvent other) {
            eventId(other.getEventId());
            payload(other.getPayload());
            return this;
        }

        @java.lang.Override
        @JsonSetter("eventId")
        public PayloadStage eventId(@NotNull String eventId) {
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
        public ParseRunProcessedWebhookEvent build() {
            return new ParseRunProcessedWebhookEvent(eventId, payload, additionalProperties);
        }
    }

    public interface EventIdStage {
        PayloadStage eventId(@NotNull String eventId);

        Builder from(ParseRunProcessedWebhookEvent other);
    }

    public interface PayloadStage {
        _FinalStage payload(@NotNull ParseRunStatus payload);
    }

    public interface _FinalStage {
        ParseRunProcessedWebhookEvent build();
    }
}
