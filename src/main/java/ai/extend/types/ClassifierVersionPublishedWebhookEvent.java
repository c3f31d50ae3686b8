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
 * Immutable event carrying a published ClassifierVersion. Jackson deserializes it through Builder,
 * so incoming eventId and payload face the same null checks as Java callers.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ClassifierVersionPublishedWebhookEvent.Builder.class)
public final class ClassifierVersionPublishedWebhookEvent {
    private final String eventId;

    private final ClassifierVersion payload;

    /**
     * Collects input keys with no named setter. The any-getter writes them back, so unknown fields
     * survive a round trip.
     */
    private final Map<String, Object> additionalProperties;

    private ClassifierVersionPublishedWebhookEvent(
            String eventId, ClassifierVersion payload, Map<String, Object> additionalProperties) {
        this.eventId = eventId;
        this.payload = payload;
        // The map is the builder's instance, stored without a copy.
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("eventId")
    public String getEventId() {
        return eventId;
    }

    @JsonProperty("payload")
    public ClassifierVersion getPayload() {
        return payload;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ClassifierVersionPublishedWebhookEvent
                && equalTo((ClassifierVersionPublishedWebhookEvent) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Only eventId and payload count for equality, matching hashCode. Extra properties are
     * ignored.
     */
    private boolean equalTo(ClassifierVersionPublishedWebhookEvent other) {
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
     * Unknown keys land in the any-setter map instead of being dropped by ignoreUnknown.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements EventIdStage, PayloadStage, _FinalStage {
        private String eventId;

        private ClassifierVersion payload;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @java.lang.Override
        public Builder from(ClassifierVersionPublishedWebhookEvent other) {
            eventId(other.getEventId());
            payload(other.getPayload());
            return this;
        }

        /**
         * <p>id for this event, unique per workspace and event type</p>
         * <p>The unique identifier for the event type</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("eventId")
        public PayloadStage eventId(@NotNull String eventId) {
            // Jackson uses this setter, so a JSON null eventId is rejected here while reading.
            this.eventId = Objects.requireNonNull(eventId, "eventId must not be null");
            return this;
        }

        /**
         * <p>object that contains data related to the classifier version published event</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("payload")
        public _FinalStage payload(@NotNull ClassifierVersion payload) {
            // A JSON null payload is rejected here too. A present payload is itself built through
            // ClassifierVersion.Builder.
            this.payload = Objects.requireNonNull(payload, "payload must not be null");
            return this;
        }

        @java.lang.Override
        public ClassifierVersionPublishedWebhookEvent build() {
            return new ClassifierVersionPublishedWebhookEvent(eventId, payload, additionalProperties);
        }
    }

    /**
     * Entry stage returned by builder(). eventId must be set first, then payload, and only then
     * build.
     */
    public interface EventIdStage {
        /**
         * <p>id for this event, unique per workspace and event type</p>
         * <p>The unique identifier for the event type</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        PayloadStage eventId(@NotNull String eventId);

        Builder from(ClassifierVersionPublishedWebhookEvent other);
    }

    public interface PayloadStage {
        /**
         * <p>object that contains data related to the classifier version published event</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage payload(@NotNull ClassifierVersion payload);
    }

    public interface _FinalStage {
        ClassifierVersionPublishedWebhookEvent build();
    }
}
