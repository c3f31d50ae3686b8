/*
 * Holds a webhook event made of an event ID and a Workflow payload, read from and written to JSON
 * through Jackson. Construction runs through the staged Builder in a fixed order: eventId, then
 * payload, then build. Each stage interface exposes only the next setter, so the typed path sets
 * both fields before build is reachable. Unknown JSON properties are collected by the builder's
 * any-setter map and handed to the instance. The any-getter writes them back out, but they take no
 * part in equals or hashCode.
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
 * NON_ABSENT leaves out null and empty-Optional values when serializing.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = WorkflowCreatedWebhookEvent.Builder.class)
public final class WorkflowCreatedWebhookEvent {
    private final String eventId;

    private final Workflow payload;

    private final Map<String, Object> additionalProperties;

    /**
     * Private, so instances come only from build. The map is stored by reference, not copied.
     */
    private WorkflowCreatedWebhookEvent(
            String eventId, Workflow payload, Map<String, Object> additionalProperties) {
        this.eventId = eventId;
        this.payload = payload;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("eventId")
    public String getEventId() {
        return eventId;
    }

    @JsonProperty("payload")
    public Workflow getPayload() {
        return payload;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WorkflowCreatedWebhookEvent && equalTo((WorkflowCreatedWebhookEvent) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(WorkflowCreatedWebhookEvent other) {
        // Compares only eventId and payload, so two events that differ only in extra properties
        // are equal. The direct calls assume both fields were set, as the typed staged path
        // requires.
        return eventId.equals(other.eventId) && payload.equals(other.payload);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.eventId, this.payload);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static EventIdStage builder() {
        return new Builder();
    }

    /**
     * ignoreUnknown is set, but the any-setter map below still receives unknown properties.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements EventIdStage, PayloadStage, _FinalStage {
        private String eventId;

        private Workflow payload;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        private Builder() {}

        @java.lang.Override
        public Builder from(WorkflowCreatedWebhookEvent other) {
            eventId(other.getEventId());
            payload(other.getPayload());
            return this;
        }

        /**
         * <p>The unique ID for the webhook event</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("eventId")
        public PayloadStage eventId(@NotNull String eventId) {
            // Rejects null with a NullPointerException that names the field, both for direct
            // callers and for JSON input with an explicit null.
            this.eventId = Objects.requireNonNull(eventId, "eventId must not be null");
            return this;
        }

        /**
         * <p>The workflow details.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("payload")
        public _FinalStage payload(@NotNull Workflow payload) {
            this.payload = Objects.requireNonNull(payload, "payload must not be null");
            return this;
        }

        @java.lang.Override
        public WorkflowCreatedWebhookEvent build() {
            // Passes the builder's own map, so two builds from one builder yield events that share
            // a single extra-properties map.
            return new WorkflowCreatedWebhookEvent(eventId, payload, additionalProperties);
        }
    }

    /**
     * Only build is offered once payload is set, because no optional fields follow.
     */
    public interface _FinalStage {
        WorkflowCreatedWebhookEvent build();
    }

    public interface PayloadStage {
        /**
         * <p>The workflow details.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage payload(@NotNull Workflow payload);
    }

    public interface EventIdStage {
        /**
         * <p>The unique ID for the webhook event</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        PayloadStage eventId(@NotNull String eventId);

        Builder from(WorkflowCreatedWebhookEvent other);
    }
}
