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
 * Immutable event for a classifier draft update. Deserialization goes through Builder, so JSON
 * input meets the same null checks as code that builds it directly.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ClassifierDraftUpdatedWebhookEvent.Builder.class)
public final class ClassifierDraftUpdatedWebhookEvent {
    private final String eventId;

    private final Classifier payload;

    /**
     * Filled on read with keys that have no named setter, and emitted again by the any-getter.
     * Unrecognized fields therefore round-trip.
     */
    private final Map<String, Object> additionalProperties;

    private ClassifierDraftUpdatedWebhookEvent(
            String eventId, Classifier payload, Map<String, Object> additionalProperties) {
        this.eventId = eventId;
        this.payload = payload;
        // The builder's map is kept as the same instance, not copied.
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
        return other instanceof ClassifierDraftUpdatedWebhookEvent
                && equalTo((ClassifierDraftUpdatedWebhookEvent) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Equality covers eventId and payload only, matching hashCode. Differences in
     * additionalProperties are ignored.
     */
    private boolean equalTo(ClassifierDraftUpdatedWebhookEvent other) {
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
     * Unknown keys go to the any-setter map rather than being discarded by ignoreUnknown.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements EventIdStage, PayloadStage, _FinalStage {
        private String eventId;

        private Classifier payload;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @java.lang.Override
        public Builder from(ClassifierDraftUpdatedWebhookEvent other) {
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
            // Jackson uses this setter too, so a JSON null for eventId is rejected here.
            this.eventId = Objects.requireNonNull(eventId, "eventId must not be null");
            return this;
        }

        /**
         * <p>object that contains data related to the classifier draft updated event</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("payload")
        public _FinalStage payload(@NotNull Classifier payload) {
            this.payload = Objects.requireNonNull(payload, "payload must not be null");
            return this;
        }

        @java.lang.Override
        public ClassifierDraftUpdatedWebhookEvent build() {
            return new ClassifierDraftUpdatedWebhookEvent(eventId, payload, additionalProperties);
        }
    }

    /**
     * Entry stage from builder(). eventId must come first, then payload, and only then build.
     */
    public interface EventIdStage {
        /**
         * <p>id for this event, unique per workspace and event type</p>
         * <p>The unique identifier for the event type</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        PayloadStage eventId(@NotNull String eventId);

        Builder from(ClassifierDraftUpdatedWebhookEvent other);
    }

    public interface PayloadStage {
        /**
         * <p>object that contains data related to the classifier draft updated event</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage payload(@NotNull Classifier payload);
    }

    public interface _FinalStage {
        ClassifierDraftUpdatedWebhookEvent build();
    }
}
