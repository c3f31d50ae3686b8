/*
 * Holds a webhook event, made of an event id and a BatchRun payload, as an immutable value
 * serialized and deserialized by Jackson. A staged builder controls construction. builder() yields
 * the eventId stage, eventId yields the payload stage, and payload yields the stage that offers
 * build, so the compiler enforces that both values are supplied in order. Jackson uses the same
 * Builder: known keys reach the two setters, and any other key lands in a map that the instance
 * keeps and emits again on output. equals and hashCode consider eventId and payload only.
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
 * NON_ABSENT drops null and absent-Optional properties from the written JSON. The JsonDeserialize
 * annotation makes Jackson build instances through Builder.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = BatchParseRunFailedWebhookEvent.Builder.class
)
@SuppressWarnings("unchecked")
public final class BatchParseRunFailedWebhookEvent {

    private final String eventId;

    private final BatchRun payload;

    /**
     * Holds the JSON keys that no named setter consumed. The any-getter exposes this same map, so
     * those keys reappear when the event is serialized.
     */
    private final Map<String, Object> additionalProperties;

    private BatchParseRunFailedWebhookEvent(
            String eventId,
            BatchRun payload,
            Map<String, Object> additionalProperties) {
        this.eventId = eventId;
        this.payload = payload;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("eventId")
    public String getEventId() {
        return this.eventId;
    }

    /**
     * @return The payload.
     */
    @JsonProperty("payload")
    public BatchRun getPayload() {
        return this.payload;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof BatchParseRunFailedWebhookEvent && equalTo((BatchParseRunFailedWebhookEvent) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Reached only from equals after the instanceof test. additionalProperties is left out, so
     * events that differ only in extra keys compare equal, which is consistent with hashCode.
     */
    private boolean equalTo(BatchParseRunFailedWebhookEvent other) {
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

    public static EventIdStage builder() {
        return new Builder();
    }

    public interface EventIdStage {
        PayloadStage eventId(@NotNull String eventId);

        Builder from(BatchParseRunFailedWebhookEvent other);
    }

    public interface PayloadStage {
        _FinalStage payload(@NotNull BatchRun payload);
    }

    public interface _FinalStage {
        BatchParseRunFailedWebhookEvent build();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements EventIdStage, PayloadStage, _FinalStage {
        private String eventId;

        private BatchRun payload;

        /**
         * Filled by Jackson with each key that has no setter of its own. build hands this map over
         * as is.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        @Override
        public Builder from(BatchParseRunFailedWebhookEvent other) {
            // Replays the two named values through the null-checking setters. Extra properties of
            // other are not copied into this builder.
            eventId(other.getEventId());
            payload(other.getPayload());
            return this;
        }

        /**
         * <p>Sets required property eventId</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @Override
        @JsonSetter("eventId")
        public PayloadStage eventId(@NotNull String eventId) {
            // A null eventId fails here with a NullPointerException that names the field, before
            // it could reach equalTo.
            this.eventId = Objects.requireNonNull(eventId, "eventId must not be null");
            return this;
        }

        /**
         * <p>Sets required property payload</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @Override
        @JsonSetter("payload")
        public _FinalStage payload(@NotNull BatchRun payload) {
            this.payload = Objects.requireNonNull(payload, "payload must not be null");
            return this;
        }

        /**
         * @return A new instance of {@link BatchParseRunFailedWebhookEvent} with all fields set.
         */
        @Override
        public BatchParseRunFailedWebhookEvent build() {
            // The stage chain has already forced eventId and payload to be set, so nothing further
            // is checked before construction.
            return new BatchParseRunFailedWebhookEvent(eventId, payload, additionalProperties);
        }
    }
}
