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
 * Null fields are omitted when written as JSON. Deserialization uses the staged Builder below, not
 * the constructor.
 */
@JsonInclude(
        value = JsonInclude.Include.NON_ABSENT
)
@JsonDeserialize(
        builder = WorkflowRunCompletedWebhookEvent.Builder.class
)
public final class WorkflowRunCompletedWebhookEvent {
    private final String eventId;

    private final WorkflowRun payload;

    /**
     * Holds JSON properties this class does not model, so they are written back on output. equals
     * and hashCode ignore them.
     */
    private final Map<String, Object> additionalProperties;

    /**
     * Keeps the builder's additionalProperties map by reference. It is not copied.
     */
    private WorkflowRunCompletedWebhookEvent(String eventId, WorkflowRun payload,
            Map<String, Object> additionalProperties) {
        this.eventId = eventId;
        this.payload = payload;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return Unique identifier of this event. To ensure exactly-once delivery, use this value as an idempotency key to verify this event is new.
     */
    @JsonProperty("eventId")
    public String getEventId() {
        return eventId;
    }

    /**
     * @return Event payload
     */
    @JsonProperty("payload")
    public WorkflowRun getPayload() {
        return payload;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WorkflowRunCompletedWebhookEvent && equalTo((WorkflowRunCompletedWebhookEvent) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares only eventId and payload. Two completed events that differ only in extra JSON
     * properties are equal.
     */
    private boolean equalTo(WorkflowRunCompletedWebhookEvent other) {
        return eventId.equals(other.eventId) && payload.equals(other.payload);
    }

    @java.lang.Override
    public int hashCode() {
        // Hashes the same two fields that equalTo compares, keeping hashCode consistent with
        // equals.
        return Objects.hash(this.eventId, this.payload);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the first stage. eventId, then payload, must be set before build() is reachable.
     */
    public static EventIdStage builder() {
        return new Builder();
    }

    /**
     * Jackson fills this builder. Unknown keys go to the any-setter map instead of failing the
     * read.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements EventIdStage, PayloadStage, _FinalStage {
        private String eventId;

        private WorkflowRun payload;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies only eventId and payload. The source's additional properties are not carried
         * over.
         */
        @java.lang.Override
        public Builder from(WorkflowRunCompletedWebhookEvent other) {
            eventId(other.getEventId());
            payload(other.getPayload());
            return this;
        }

        /**
         * <p>Unique identifier of this event. To ensure exactly-once delivery, use this value as an idempotency key to verify this event is new.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("eventId")
        public PayloadStage eventId(@NotNull String eventId) {
            // An explicit null, from code or from JSON, throws NullPointerException here.
            this.eventId = Objects.requireNonNull(eventId, "eventId must not be null");
            return this;
        }

        /**
         * <p>Event payload</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("payload")
        public _FinalStage payload(@NotNull WorkflowRun payload) {
            this.payload = Objects.requireNonNull(payload, "payload must not be null");
            return this;
        }

        @java.lang.Override
        public WorkflowRunCompletedWebhookEvent build() {
            return new WorkflowRunCompletedWebhookEvent(eventId, payload, additionalProperties);
        }
    }

    /**
     * Stages run EventIdStage, then PayloadStage, then _FinalStage. One Builder implements all
     * three, so each step returns the same object.
     */
    public interface EventIdStage {
        /**
         * <p>Unique identifier of this event. To ensure exactly-once delivery, use this value as an idempotency key to verify this event is new.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        PayloadStage eventId(@NotNull String eventId);

        /**
         * from() sets both required fields, so it returns the full Builder and skips the stages.
         */
        Builder from(WorkflowRunCompletedWebhookEvent other);
    }

    public interface PayloadStage {
        /**
         * <p>Event payload</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage payload(@NotNull WorkflowRun payload);
    }

    public interface _FinalStage {
        WorkflowRunCompletedWebhookEvent build();
    }
}
