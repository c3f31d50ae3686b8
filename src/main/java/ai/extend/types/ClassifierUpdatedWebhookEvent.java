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
 * Immutable event for a classifier update. Jackson constructs it via Builder, so deserialized
 * values go through the same non-null setters.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ClassifierUpdatedWebhookEvent.Builder.class)
public final class ClassifierUpdatedWebhookEvent {
    private final String eventId;

    private final Classifier payload;

    /**
     * Receives input keys with no matching setter and writes them back through the any-getter,
     * keeping unknown fields on a round trip.
     */
    private final Map<String, Object> additionalProperties;

    private ClassifierUpdatedWebhookEvent(
            String eventId, Classifier payload, Map<String, Object> additionalProperties) {
        this.eventId = eventId;
        this.payload = payload;
        // Stored as the builder's own map instance, with no defensive copy.
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("eventId")
    public String getEventId() {
        return eventId;
    }

    @JsonProperty("payload")
    public Classifier getPayload() {
        return payload;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ClassifierUpdatedWebhookEvent
                && equalTo((ClassifierUpdatedWebhookEvent) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares eventId and payload only. additionalProperties are left out here and in hashCode.
     */
    private boolean equalTo(ClassifierUpdatedWebhookEvent other) {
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
     * The any-setter takes unknown keys, so ignoreUnknown does not discard them.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements EventIdStage, PayloadStage, _FinalStage {
        private String eventId;

        private Classifier payload;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @java.lang.Override
        public Builder from(ClassifierUpdatedWebhookEvent other) {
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
            // Jackson calls this setter as well, so an explicit JSON null eventId throws during
            // deserialization.
            this.eventId = Objects.requireNonNull(eventId, "eventId must not be null");
            return this;
        }

        /**
         * <p>object that contains data related to the classifier updated event</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("payload")
        public _FinalStage payload(@NotNull Classifier payload) {
            this.payload = Objects.requireNonNull(payload, "payload must not be null");
            return this;
        }

        @java.lang.Override
        public ClassifierUpdatedWebhookEvent build() {
            return new ClassifierUpdatedWebhookEvent(eventId, payload, additionalProperties);
        }
    }

    /**
     * The staged builder requires eventId, then payload, before build is available.
     */
    public interface EventIdStage {
        /**
         * <p>id for this event, unique per workspace and event type</p>
         * <p>The unique identifier for the event type</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        PayloadStage eventId(@NotNull String eventId);

        Builder from(ClassifierUpdatedWebhookEvent other);
    }

    public interface PayloadStage {
        /**
         * <p>object that contains data related to the classifier updated event</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage payload(@NotNull Classifier payload);
    }

    public interface _FinalStage {
        ClassifierUpdatedWebhookEvent build();
    }
}
