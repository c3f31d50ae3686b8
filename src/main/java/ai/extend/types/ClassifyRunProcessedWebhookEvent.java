/*
 * Represents a webhook event that pairs an event id with a ClassifyRun payload and keeps any
 * unrecognized JSON fields in a separate map. Construction goes through a staged Builder:
 * builder() returns EventIdStage, eventId leads to PayloadStage, and payload leads to the stage
 * that offers build, so code that compiles has set both fields in that order. Jackson uses the
 * same Builder when reading JSON, invoking setters as fields arrive, and writes the object back
 * through the annotated getters and the extra-field map.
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
@JsonDeserialize(builder = ClassifyRunProcessedWebhookEvent.Builder.class)
public final class ClassifyRunProcessedWebhookEvent {
    private final String eventId;

    private final ClassifyRun payload;

    /**
     * Holds fields not named by this class, filled during deserialization; serialized back out but
     * left out of equals and hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private ClassifyRunProcessedWebhookEvent(String eventId, ClassifyRun payload, Map<String, Object> additionalProperties) {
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
        return other instanceof ClassifyRunProcessedWebhookEvent && equalTo((ClassifyRunProcessedWebhookEvent) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Equality uses only eventId and payload, so events that differ only in extra fields compare
     * equal.
     */
    private boolean equalTo(ClassifyRunProcessedWebhookEvent other) {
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
     * The returned builder is typed as EventIdStage, which offers only eventId or from.
     */
    public static EventIdStage builder() {
        return new Builder();
    }

    public interface _FinalStage {
        ClassifyRunProcessedWebhookEvent build();
    }

    public interface PayloadStage {
        _FinalStage payload(@NotNull ClassifyRun payload);
    }

    public interface EventIdStage {
        PayloadStage eventId(@NotNull String eventId);

        Builder from(ClassifyRunProcessedWebhookEvent other);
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
        public Builder from(ClassifyRunProcessedWebhookEvent other) {
            // Copies eventId and then payload in stage order; the extra properties of other stay
            // behind.
            eventId(other.getEventId());
            payload(other.getPayload());
            return this;
        }

        @Override
        @JsonSetter("eventId")
        public PayloadStage eventId(@NotNull String eventId) {
            // Null is rejected with a NullPointerException carrying the field name, both from
            // callers and from a JSON null.
            this.eventId = Objects.requireNonNull(eventId, "eventId must not be null");
            return this;
        }

        @Override
        @JsonSetter("payload")
        public _FinalStage payload(@NotNull ClassifyRun payload) {
            // The same null check for payload, so this setter never leaves a null payload.
            this.payload = Objects.requireNonNull(payload, "payload must not be null");
            return this;
        }

        @Override
        public ClassifyRunProcessedWebhookEvent build() {
            // The builder's map is handed over as is, so the event and getAdditionalProperties
            // refer to one shared instance.
            return new ClassifyRunProcessedWebhookEvent(eventId, payload, additionalProperties);
        }
    }
}
