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
 * Immutable webhook event. Jackson reads it through Builder, so incoming JSON passes through the
 * same setters and null checks as Java callers.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ClassifierDeletedWebhookEvent.Builder.class)
public final class ClassifierDeletedWebhookEvent {
    private final String eventId;

    private final Classifier payload;

    /**
     * Holds input keys that have no named setter. The any-getter writes them back out, so unknown
     * fields survive a read-then-write round trip.
     */
    private final Map<String, Object> additionalProperties;

    private ClassifierDeletedWebhookEvent(
            String eventId, Classifier payload, Map<String, Object> additionalProperties) {
        this.eventId = eventId;
        this.payload = payload;
        // The map is stored as passed, not copied, so this object shares the builder's instance.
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
        return other instanceof ClassifierDeletedWebhookEvent
                && equalTo((ClassifierDeletedWebhookEvent) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Only eventId and payload are compared, so extra properties never affect equality. hashCode
     * uses the same two fields.
     */
    private boolean equalTo(ClassifierDeletedWebhookEvent other) {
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
     * The any-setter below receives unknown keys before ignoreUnknown can drop them.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements EventIdStage, PayloadStage, _FinalStage {
        private String eventId;

        private Classifier payload;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @java.lang.Override
        public Builder from(ClassifierDeletedWebhookEvent other) {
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
            // This is also the setter Jackson calls, so a JSON null eventId fails here during
            // deserialization.
            this.eventId = Objects.requireNonNull(eventId, "eventId must not be null");
            return this;
        }

        /**
         * <p>object that contains data related to the classifier deleted event</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("payload")
        public _FinalStage payload(@NotNull Classifier payload) {
            this.payload = Objects.requireNonNull(payload, "payload must not be null");
            return this;
        }

        @java.lang.Override
        public ClassifierDeletedWebhookEvent build() {
            return new ClassifierDeletedWebhookEvent(eventId, payload, additionalProperties);
        }
    }

    /**
     * The stages make callers set eventId and then payload before build can be reached from
     * builder().
     */
    public interface EventIdStage {
        /**
         * <p>id for this event, unique per workspace and event type</p>
         * <p>The unique identifier for the event type</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        PayloadStage eventId(@NotNull String eventId);

        Builder from(ClassifierDeletedWebhookEvent other);
    }

    public interface PayloadStage {
        /**
         * <p>object that contains data related to the classifier deleted event</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage payload(@NotNull Classifier payload);
    }

    public interface _FinalStage {
        ClassifierDeletedWebhookEvent build();
    }
}
