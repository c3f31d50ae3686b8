/*
 * Holds a webhook event as an immutable pair of an event id and a BatchRun payload, and Jackson
 * converts it to and from JSON. Instances come only from a staged builder. builder() returns the
 * eventId stage, whose setter returns the payload stage, whose setter returns the stage with
 * build, so a fluent caller must give both values in that order. Jackson deserializes through this
 * Builder too: it routes eventId and payload to their setters and collects every other key in a
 * map that the object keeps and serializes back. Only eventId and payload take part in equality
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

/**
 * Properties that are null or an absent Optional are omitted when writing. Reading goes through
 * Builder instead of a constructor.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = BatchProcessorRunCompletedWebhookEvent.Builder.class
)
@SuppressWarnings("unchecked")
public final class BatchProcessorRunCompletedWebhookEvent {

    private final String eventId;

    private final BatchRun payload;

    /**
     * Holds the keys from the incoming JSON that had no matching setter. Because the any-getter
     * returns this map, those keys are emitted again alongside eventId and payload.
     */
    private final Map<String, Object> additionalProperties;

    private BatchProcessorRunCompletedWebhookEvent(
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
        return other instanceof BatchProcessorRunCompletedWebhookEvent && equalTo((BatchProcessorRunCompletedWebhookEvent) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Called by equals only once the type is confirmed. The extra-properties map is ignored, so
     * two events that differ only in unknown keys are equal, matching hashCode.
     */
    private boolean equalTo(BatchProcessorRunCompletedWebhookEvent other) {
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

        Builder from(BatchProcessorRunCompletedWebhookEvent other);
    }

    public interface PayloadStage {
        _FinalStage payload(@NotNull BatchRun payload);
    }

    public interface _FinalStage {
        BatchProcessorRunCompletedWebhookEvent build();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements EventIdStage, PayloadStage, _FinalStage {
        private String eventId;

        private BatchRun payload;

        /**
         * Jackson's any-setter puts each unrecognised key here. build gives the new instance this
         * same map.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        @Override
        public Builder from(BatchProcessorRunCompletedWebhookEvent other) {
            // Goes through the null-checking setters for eventId and payload only. Additional
            // properties of other stay behind.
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
            // Fails fast with a NullPointerException that names eventId, which keeps equalTo from
            // calling equals on a null field.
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
         * @return A new instance of {@link BatchProcessorRunCompletedWebhookEvent} with all fields set.
         */
        @Override
        public BatchProcessorRunCompletedWebhookEvent build() {
            // For fluent use, the stage interfaces have already forced both setters to run, so
            // build adds no check of its own.
            return new BatchProcessorRunCompletedWebhookEvent(eventId, payload, additionalProperties);
        }
    }
}
