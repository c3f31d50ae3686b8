/*
 * Holds a webhook event, an event identifier plus a BatchRun payload, as an immutable value that
 * Jackson reads and writes. Callers can construct it only through a staged builder. builder()
 * returns the eventId stage, which leads to the payload stage and then to build(), so both
 * required values must be given, in that order, before the code compiles. Jackson deserializes
 * through the same Builder: the eventId and payload keys go to their setters, and every other key
 * goes into a map that the built object keeps and writes back out. Equality and hashing use
 * eventId and payload only.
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
 * Serialization leaves out properties whose value is null or an absent Optional. Deserialization
 * is delegated to the nested Builder rather than to a constructor.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = BatchParseRunCompletedWebhookEvent.Builder.class
)
@SuppressWarnings("unchecked")
public final class BatchParseRunCompletedWebhookEvent {

    private final String eventId;

    private final BatchRun payload;

    /**
     * Holds the incoming JSON keys that match no named setter. getAdditionalProperties exposes
     * this same map to Jackson's any-getter, so these keys are written out again beside eventId
     * and payload.
     */
    private final Map<String, Object> additionalProperties;

    private BatchParseRunCompletedWebhookEvent(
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
        return other instanceof BatchParseRunCompletedWebhookEvent && equalTo((BatchParseRunCompletedWebhookEvent) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Runs only after equals has checked the type. The extra-properties map is not compared, so
     * two events that differ only there are equal, which matches hashCode.
     */
    private boolean equalTo(BatchParseRunCompletedWebhookEvent other) {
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

        Builder from(BatchParseRunCompletedWebhookEvent other);
    }

    public interface PayloadStage {
        _FinalStage payload(@NotNull BatchRun payload);
    }

    public interface _FinalStage {
        BatchParseRunCompletedWebhookEvent build();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements EventIdStage, PayloadStage, _FinalStage {
        private String eventId;

        private BatchRun payload;

        /**
         * Jackson fills this map with each unrecognised key. build passes this map itself to the
         * new instance.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        @Override
        public Builder from(BatchParseRunCompletedWebhookEvent other) {
            // Copies only eventId and payload, through the validating setters. The additional
            // properties of other are not carried over.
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
            // Rejects null at once with a NullPointerException that names the field, so the value
            // equalTo later calls equals on is never null.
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
         * @return A new instance of {@link BatchParseRunCompletedWebhookEvent} with all fields set.
         */
        @Override
        public BatchParseRunCompletedWebhookEvent build() {
            // For fluent callers the stage interfaces guarantee that both setters have run, so
            // build makes no further check.
            return new BatchParseRunCompletedWebhookEvent(eventId, payload, additionalProperties);
        }
    }
}
