/*
 * Carries one event whose payload is a StepRun, not a WorkflowRun, next to its event id, for JSON
 * binding by Jackson. Reads go through the nested Builder: known fields pass through null-checking
 * setters, the rest land in a map, and build passes everything to the private constructor. The
 * public staged path forces eventId, then payload, before build.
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
@JsonDeserialize(builder = WorkflowRunStepRunProcessedWebhookEvent.Builder.class)
public final class WorkflowRunStepRunProcessedWebhookEvent {
    private final String eventId;

    private final StepRun payload;

    /**
     * Filled only during deserialization through the builder's any-setter; no builder method adds
     * entries when building by hand.
     */
    private final Map<String, Object> additionalProperties;

    private WorkflowRunStepRunProcessedWebhookEvent(
            String eventId, StepRun payload, Map<String, Object> additionalProperties) {
        this.eventId = eventId;
        this.payload = payload;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("eventId")
    public String getEventId() {
        return eventId;
    }

    @JsonProperty("payload")
    public StepRun getPayload() {
        return payload;
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-circuits first; otherwise the type check guards the cast in equalTo.
        if (this == other) return true;
        return other instanceof WorkflowRunStepRunProcessedWebhookEvent
                && equalTo((WorkflowRunStepRunProcessedWebhookEvent) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(WorkflowRunStepRunProcessedWebhookEvent other) {
        return eventId.equals(other.eventId) && payload.equals(other.payload);
    }

    @Override
    public int hashCode() {
        // Matches equalTo by hashing only eventId and payload, so equal events hash alike whatever
        // their extra properties.
        return Objects.hash(this.eventId, this.payload);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static EventIdStage builder() {
        // Each call starts a fresh Builder with an empty map.
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements EventIdStage, PayloadStage, _FinalStage {
        private String eventId;

        private StepRun payload;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        @Override
        public Builder from(WorkflowRunStepRunProcessedWebhookEvent other) {
            eventId(other.getEventId());
            payload(other.getPayload());
            return this;
        }

        @Override
        @JsonSetter("eventId")
        public PayloadStage eventId(@NotNull String eventId) {
            // Fails fast on null with a NullPointerException naming the field, so an explicit JSON
            // null for eventId cannot be stored.
            this.eventId = Objects.requireNonNull(eventId, "eventId must not be null");
            return this;
        }

        @Override
        @JsonSetter("payload")
        public _FinalStage payload(@NotNull StepRun payload) {
            this.payload = Objects.requireNonNull(payload, "payload must not be null");
            return this;
        }

        @Override
        public WorkflowRunStepRunProcessedWebhookEvent build() {
            // The event receives the builder's map rather than a copy of it.
            return new WorkflowRunStepRunProcessedWebhookEvent(eventId, payload, additionalProperties);
        }
    }

    public interface EventIdStage {
        PayloadStage eventId(@NotNull String eventId);

        /**
         * On the copy path, from returns the concrete Builder, so all stage methods stay open
         * afterwards.
         */
        Builder from(WorkflowRunStepRunProcessedWebhookEvent other);
    }

    public interface PayloadStage {
        _FinalStage payload(@NotNull StepRun payload);
    }

    public interface _FinalStage {
        WorkflowRunStepRunProcessedWebhookEvent build();
    }
}
