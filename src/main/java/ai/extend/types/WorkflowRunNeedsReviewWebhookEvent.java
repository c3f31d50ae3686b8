/*
 * Defines an event pairing an event id with a WorkflowRun payload for JSON binding. Jackson builds
 * it via the nested Builder, calling the eventId and payload setters for known fields, filling the
 * annotated map with the rest, and then calling build. Serialization writes eventId and payload
 * through the annotated getters and spreads the extra map back out through the any-getter.
 * Hand-written code goes through builder() and its stage interfaces.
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
 * Null-valued properties are omitted when the event is written.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = WorkflowRunNeedsReviewWebhookEvent.Builder.class)
public final class WorkflowRunNeedsReviewWebhookEvent {
    private final String eventId;

    private final WorkflowRun payload;

    private final Map<String, Object> additionalProperties;

    private WorkflowRunNeedsReviewWebhookEvent(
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
        return other instanceof WorkflowRunNeedsReviewWebhookEvent
                && equalTo((WorkflowRunNeedsReviewWebhookEvent) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(WorkflowRunNeedsReviewWebhookEvent other) {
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

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements EventIdStage, PayloadStage, _FinalStage {
        private String eventId;

        private WorkflowRun payload;

        /**
         * Jackson sends each property with no matching setter here, so unknown fields survive a
         * read instead of being dropped.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        @Override
        public Builder from(WorkflowRunNeedsReviewWebhookEvent other) {
            eventId(other.getEventId());
            payload(other.getPayload());
            return this;
        }

        @Override
        @JsonSetter("eventId")
        public PayloadStage eventId(@NotNull String eventId) {
            // A null argument, including an explicit JSON null for eventId, throws
            // NullPointerException with this message.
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
        public WorkflowRunNeedsReviewWebhookEvent build() {
            // Does not copy the map, so this builder and the event it returns share one
            // additionalProperties instance.
            return new WorkflowRunNeedsReviewWebhookEvent(eventId, payload, additionalProperties);
        }
    }

    /**
     * from skips the staged path and returns the full Builder, with both fields copied from the
     * source.
     */
    public interface EventIdStage {
        PayloadStage eventId(@NotNull String eventId);

        Builder from(WorkflowRunNeedsReviewWebhookEvent other);
    }

    public interface PayloadStage {
        _FinalStage payload(@NotNull WorkflowRun payload);
    }

    public interface _FinalStage {
        WorkflowRunNeedsReviewWebhookEvent build();
    }
}
