/*
 * Holds a webhook event, consisting of an event id and a BatchRun payload, as an immutable value
 * that Jackson reads from and writes to JSON. The value is constructed only through staged builder
 * interfaces. builder() gives the eventId stage, then payload, then build, so the compiler
 * requires both values in that order. Jackson drives the same Builder: eventId and payload reach
 * their setters, and every unrecognised key is stored in a map that the instance keeps and writes
 * back out. Equality and hashCode depend on eventId and payload alone.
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
 * On output, NON_ABSENT skips properties that are null or an absent Optional. On input, Jackson
 * constructs the event through Builder.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = BatchProcessorRunFailedWebhookEvent.Builder.class
)
@SuppressWarnings("unchecked")
public final class BatchProcessorRunFailedWebhookEvent {

    private final String eventId;

    private final BatchRun payload;

    /**
     * Holds the keys that arrived in the JSON without a named setter. They are returned by the
     * any-getter and so are serialized again next to the named properties.
     */
    private final Map<String, Object> additionalProperties;

    private BatchProcessorRunFailedWebhookEvent(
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
        return other instanceof BatchProcessorRunFailedWebhookEvent && equalTo((BatchProcessorRunFailedWebhookEvent) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Used only after equals has matched the type. The additional properties are not compared, so
     * events that differ only in extra keys are equal, as hashCode also assumes.
     */
    private boolean equalTo(BatchProcessorRunFailedWebhookEvent other) {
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

        Builder from(BatchProcessorRunFailedWebhookEvent other);
    }

    public interface PayloadStage {
        _FinalStage payload(@NotNull BatchRun payload);
    }

    public interface _FinalStage {
        BatchProcessorRunFailedWebhookEvent build();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements EventIdStage, PayloadStage, _FinalStage {
        private String eventId;

        private BatchRun payload;

        /**
         * Jackson adds each key that has no setter here, and build passes this exact map to the
         * instance.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        @Override
        public Builder from(BatchProcessorRunFailedWebhookEvent other) {
            // Copies eventId and payload through the validating setters. The additional properties
            // of other are not carried into the builder.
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
            // A null here throws a NullPointerException naming eventId, so equalTo never sees a
            // null field from this path.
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
         * @return A new instance of {@link BatchProcessorRunFailedWebhookEvent} with all fields set.
         */
        @Override
        public BatchProcessorRunFailedWebhookEvent build() {
            // The stage chain already guarantees both setters were called for fluent callers, so
            // build performs no check.
            return new BatchProcessorRunFailedWebhookEvent(eventId, payload, additionalProperties);
        }
    }
}
