/*
 * Describes one event: an event id plus the WorkflowRun it concerns, as bound by Jackson.
 * Deserialization runs through the nested Builder, which stores the two named fields and collects
 * any others in a map before build calls the private constructor. Code that builds an event by
 * hand starts at builder() and must pass eventId, then payload, then build.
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
 * Both annotations steer Jackson: null fields are skipped on write, and reads go through the
 * nested Builder.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = WorkflowRunRejectedWebhookEvent.Builder.class)
public final class WorkflowRunRejectedWebhookEvent {
    private final String eventId;

    private final WorkflowRun payload;

    private final Map<String, Object> additionalProperties;

    private WorkflowRunRejectedWebhookEvent(
            String eventId, WorkflowRun payload, Map<String, Object> additionalProperties) {
        this.eventId = eventId;
        this.payload = payload;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("eventId")
    public String getEventId() {
        return eventId;
    }

    @JsonProperty("payload")
    public WorkflowRun getPayload() {
        return payload;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WorkflowRunRejectedWebhookEvent && equalTo((WorkflowRunRejectedWebhookEvent) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Uses eventId and payload only; additionalProperties does not affect equality or the hash
     * computed below.
     */
    private boolean equalTo(WorkflowRunRejectedWebhookEvent other) {
        return eventId.equals(other.eventId) && payload.equals(other.payload);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.eventId, this.payload);
    }

    @Override
    public String toString() {
        // Delegates to the shared ObjectMappers helper instead of building the text here.
        return ObjectMappers.stringify(this);
    }

    public static EventIdStage builder() {
        return new Builder();
    }

    /**
     * Serves as both Jackson's builder and the staged builder. Each stage method returns this,
     * typed as the next stage.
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

        @Override
        public Builder from(WorkflowRunRejectedWebhookEvent other) {
            // Reuses the checked setters and copies only eventId and payload, leaving the source's
            // extra properties behind.
            eventId(other.getEventId());
            payload(other.getPayload());
            return this;
        }

        @Override
        @JsonSetter("eventId")
        public PayloadStage eventId(@NotNull String eventId) {
            this.eventId = Objects.requireNonNull(eventId, "eventId must not be null");
            return this;
        }

        @Override
        @JsonSetter("payload")
        public _FinalStage payload(@NotNull WorkflowRun payload) {
            // Null is rejected here, so this setter never stores a null payload.
            this.payload = Objects.requireNonNull(payload, "payload must not be null");
            return this;
        }

        @Override
        public WorkflowRunRejectedWebhookEvent build() {
            return new WorkflowRunRejectedWebhookEvent(eventId, payload, additionalProperties);
        }
    }

    public interface EventIdStage {
        PayloadStage eventId(@NotNull String eventId);

        Builder from(WorkflowRunRejectedWebhookEvent other);
    }

    /**
     * In the middle stage, only payload is reachable, and it hands back the final stage.
     */
    public interface PayloadStage {
        _FinalStage payload(@NotNull WorkflowRun payload);
    }

    public interface _FinalStage {
        WorkflowRunRejectedWebhookEvent build();
    }
}
