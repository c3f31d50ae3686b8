/*
 * Models one event carrying an id and a WorkflowRun payload, mapped to and from JSON by Jackson.
 * Reading goes through the nested Builder: its two setters check and store the known fields, the
 * any-setter gathers every other property, and build hands all three to the private constructor.
 * The stage interfaces make hand-written code supply eventId, then payload, before build is
 * reachable.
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
@JsonDeserialize(builder = WorkflowRunFailedWebhookEvent.Builder.class)
public final class WorkflowRunFailedWebhookEvent {
    private final String eventId;

    private final WorkflowRun payload;

    /**
     * Holds extra properties seen during deserialization. It is the builder's own map, not a copy,
     * and it plays no part in equals or hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private WorkflowRunFailedWebhookEvent(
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
        return other instanceof WorkflowRunFailedWebhookEvent && equalTo((WorkflowRunFailedWebhookEvent) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares only eventId and payload, so two events that differ only in additionalProperties
     * are equal. hashCode hashes the same two fields to stay consistent with this.
     */
    private boolean equalTo(WorkflowRunFailedWebhookEvent other) {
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
     * Returns the first stage, so a caller must chain eventId(...).payload(...).build() in that
     * order.
     */
    public static EventIdStage builder() {
        return new Builder();
    }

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
        public Builder from(WorkflowRunFailedWebhookEvent other) {
            // Goes through the null-checking setters and copies only the two named fields. The
            // source's additionalProperties are not carried over.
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
            this.payload = Objects.requireNonNull(payload, "payload must not be null");
            return this;
        }

        @Override
        public WorkflowRunFailedWebhookEvent build() {
            // Passes the builder's map itself, so the built event and this builder share one
            // additionalProperties instance.
            return new WorkflowRunFailedWebhookEvent(eventId, payload, additionalProperties);
        }
    }

    public interface EventIdStage {
        PayloadStage eventId(@NotNull String eventId);

        Builder from(WorkflowRunFailedWebhookEvent other);
    }

    public interface PayloadStage {
        _FinalStage payload(@NotNull WorkflowRun payload);
    }

    /**
     * This is the last stage, reached only after payload is set.
     */
    public interface _FinalStage {
        WorkflowRunFailedWebhookEvent build();
    }
}
