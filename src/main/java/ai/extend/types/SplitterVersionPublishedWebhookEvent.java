/*
 * Immutable JSON model of a webhook event that announces a published splitter version, pairing an
 * event id with the full SplitterVersion as payload. It is read and written with Jackson through a
 * two-step staged Builder: eventId, then payload, then build(). Properties with no setter are
 * collected into additionalProperties and serialized back out, but they are left out of equality
 * and hashing.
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

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = SplitterVersionPublishedWebhookEvent.Builder.class
)
public final class SplitterVersionPublishedWebhookEvent {
    private final String eventId;

    private final SplitterVersion payload;

    /**
     * Extra JSON properties kept for round-tripping; equalTo and hashCode ignore them.
     */
    private final Map<String, Object> additionalProperties;

    private SplitterVersionPublishedWebhookEvent(
            String eventId,
            SplitterVersion payload,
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
    public SplitterVersion getPayload() {
        return payload;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof SplitterVersionPublishedWebhookEvent && equalTo((SplitterVersionPublishedWebhookEvent) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Payload comparison delegates to SplitterVersion.equals, so extra properties are ignored at
     * both levels, and two events with the same id and same version data are equal.
     */
    private boolean equalTo(SplitterVersionPublishedWebhookEvent other) {
        return eventId.equals(other.eventId)
                && payload.equals(other.payload);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equalTo so equal events hash alike.
        return Objects.hash(this.eventId, this.payload);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Starts at the eventId stage; payload cannot be given first.
     */
    public static EventIdStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements EventIdStage, PayloadStage, _FinalStage {
        private String eventId;

        private SplitterVersion payload;

        /**
         * Jackson puts unmatched properties here, and build passes this map on to the new event.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies eventId and payload only; additionalProperties of other are not copied.
         */
        @java.lang.Override
        public Builder from(SplitterVersionPublishedWebhookEvent other) {
            eventId(other.getEventId());
            payload(other.getPayload());
            return this;
        }

        @java.lang.Override
        @JsonSetter("eventId")
        public PayloadStage eventId(@NotNull String eventId) {
            // Both required fields are null-checked when set, so build needs no checks.
            this.eventId = Objects.requireNonNull(eventId, "eventId must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("payload")
        public _FinalStage payload(@NotNull SplitterVersion payload) {
            this.payload = Objects.requireNonNull(payload, "payload must not be null");
            return this;
        }

        /**
         * Reachable only after both required setters ran, through the stage interfaces.
         */
        @java.lang.Override
        public SplitterVersionPublishedWebhookEvent build() {
            return new SplitterVersionPublishedWebhookEvent(eventId, payload, additionalProperties);
        }
    }

    public interface EventIdStage {
        PayloadStage eventId(@NotNull String eventId);

        Builder from(SplitterVersionPublishedWebhookEvent other);
    }

    public interface PayloadStage {
        _FinalStage payload(@NotNull SplitterVersion payload);
    }

    public interface _FinalStage {
        SplitterVersionPublishedWebhookEvent build();
    }
}
