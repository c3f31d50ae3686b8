/*
 * Represents a webhook event that carries an event id and a ClassifyRun payload, with any extra
 * JSON fields kept aside. The staged Builder fixes the order of the required fields: builder()
 * gives EventIdStage, eventId returns PayloadStage, and payload returns the stage with build. As a
 * result a caller must set both fields, in that order, before building. Jackson deserializes
 * through the same Builder, calling the setters in whatever order the fields appear, and
 * serializes through the getters plus the extra-field map.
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

@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ClassifyRunFailedWebhookEvent.Builder.class)
public final class ClassifyRunFailedWebhookEvent {
    private final String eventId;

    private final ClassifyRun payload;

    /**
     * Unknown JSON properties captured by the builder's any-setter; they are serialized back at
     * top level but ignored by equals and hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private ClassifyRunFailedWebhookEvent(String eventId, ClassifyRun payload, Map<String, Object> additionalProperties) {
        this.eventId = eventId;
        this.payload = payload;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("eventId")
    public String getEventId() {
        return eventId;
    }

    @JsonProperty("payload")
    public ClassifyRun getPayload() {
        return payload;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ClassifyRunFailedWebhookEvent && equalTo((ClassifyRunFailedWebhookEvent) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Two events are equal when eventId and payload match; extra properties are not compared.
     */
    private boolean equalTo(ClassifyRunFailedWebhookEvent other) {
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
     * Starts at the eventId stage, so payload and build are not reachable until an id is given.
     */
    public static EventIdStage builder() {
        return new Builder();
    }

    public interface _FinalStage {
        ClassifyRunFailedWebhookEvent build();
    }

    public interface PayloadStage {
        _FinalStage payload(@NotNull ClassifyRun payload);
    }

    public interface EventIdStage {
        PayloadStage eventId(@NotNull String eventId);

        Builder from(ClassifyRunFailedWebhookEvent other);
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements EventIdStage, PayloadStage, _FinalStage {
        private String eventId;

        private ClassifyRun payload;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        @Override
        public Builder from(ClassifyRunFailedWebhookEvent other) {
            // Copies eventId and then payload, following the stage order; the extra properties of
            // other are not copied.
            eventId(other.getEventId());
            payload(other.getPayload());
            return this;
        }

        @Override
        @JsonSetter("eventId")
        public PayloadStage eventId(@NotNull String eventId) {
            // A null id fails immediately with a NullPointerException naming the field, including
            // when the JSON value is null.
            this.eventId = Objects.requireNonNull(eventId, "eventId must not be null");
            return this;
        }

        @Override
        @JsonSetter("payload")
        public _FinalStage payload(@NotNull ClassifyRun payload) {
            // Same null rule for payload, so a built event never holds a null payload from this
            // setter.
            this.payload = Objects.requireNonNull(payload, "payload must not be null");
            return this;
        }

        @Override
        public ClassifyRunFailedWebhookEvent build() {
            // Passes the builder's own map without copying, so the event and
            // getAdditionalProperties share that instance.
            return new ClassifyRunFailedWebhookEvent(eventId, payload, additionalProperties);
        }
    }
}
