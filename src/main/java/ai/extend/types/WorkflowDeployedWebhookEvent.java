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
 * Null fields are omitted when written as JSON. Reading goes through the staged Builder below, not
 * the constructor.
 */
@JsonInclude(
        value = JsonInclude.Include.NON_ABSENT
)
@JsonDeserialize(
        builder = WorkflowDeployedWebhookEvent.Builder.class
)
public final class WorkflowDeployedWebhookEvent {
    private final String eventId;

    private final Workflow payload;

    /**
     * Holds JSON properties this class does not model, so they are written back on output. equals
     * and hashCode ignore them.
     */
    private final Map<String, Object> additionalProperties;

    /**
     * Keeps the builder's additionalProperties map by reference. It is not copied.
     */
    private WorkflowDeployedWebhookEvent(String eventId, Workflow payload,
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
    public Workflow getPayload() {
        return payload;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WorkflowDeployedWebhookEvent && equalTo((WorkflowDeployedWebhookEvent) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares only eventId and payload. Events that differ only in extra JSON properties compare
     * equal.
     */
    private boolean equalTo(WorkflowDeployedWebhookEvent other) {
        return eventId.equals(other.eventId) && payload.equals(other.payload);
    }

    @java.lang.Override
    public int hashCode() {
        // Uses the same two fields as equalTo, which keeps hashCode consistent with equals.
        return Objects.hash(this.eventId, this.payload);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the first stage. eventId must be set, then payload, before build() can be called.
     */
    public static EventIdStage builder() {
        return new Builder();
    }

    /**
     * Jackson deserializes through this builder. Unmodelled keys go to the any-setter map instead
     * of raising an error.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements EventIdStage, PayloadStage, _FinalStage {
        private String eventId;

        private Workflow payload;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies eventId and payload only. The source's additional properties are dropped.
         */
        @java.lang.Override
        public Builder from(WorkflowDeployedWebhookEvent other) {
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
            // An explicit null, passed in code or read from JSON, throws NullPointerException
            // here.
            this.eventId = Objects.requireNonNull(eventId, "eventId must not be null");
            return this;
        }

        /**
         * <p>Event payload</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("payload")
        public _FinalStage payload(@NotNull Workflow payload) {
            this.payload = Objects.requireNonNull(payload, "payload must not be null");
            return this;
        }

        @java.lang.Override
        public WorkflowDeployedWebhookEvent build() {
            return new WorkflowDeployedWebhookEvent(eventId, payload, additionalProperties);
        }
    }

    /**
     * Stage order is EventIdStage, then PayloadStage, then _FinalStage. One Builder object
     * implements all three and returns itself at each step.
     */
    public interface EventIdStage {
        /**
         * <p>Unique identifier of this event. To ensure exactly-once delivery, use this value as an idempotency key to verify this event is new.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        PayloadStage eventId(@NotNull String eventId);

        /**
         * from() fills both required fields, so it returns the full Builder rather than a stage.
         */
        Builder from(WorkflowDeployedWebhookEvent other);
    }

    public interface PayloadStage {
        /**
         * <p>Event payload</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage payload(@NotNull Workflow payload);
    }

    public interface _FinalStage {
        WorkflowDeployedWebhookEvent build();
    }
}
