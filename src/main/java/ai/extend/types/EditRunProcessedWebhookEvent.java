/*
 * Models a webhook event reporting a processed edit run: a required event id and an EditRun
 * payload, plus any JSON keys matching neither. Construction goes through a staged builder that
 * demands eventId, then payload, before build; Jackson deserializes through the same builder, with
 * the any-setter collecting unmatched keys. Equality and hashing use eventId and payload only.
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
@JsonDeserialize(
        builder = EditRunProcessedWebhookEvent.Builder.class
)
public final class EditRunProcessedWebhookEvent {
    private final String eventId;

    private final EditRun payload;

    /**
     * Unmatched JSON keys, written back out flat by the any-getter and ignored by equals.
     */
    private final Map<String, Object> additionalProperties;

    private EditRunProcessedWebhookEvent(
            String eventId,
            EditRun payload,
            Map<String, Object> additionalProperties
    ) {
        this.eventId = eventId;
        this.payload = payload;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("eventId")
    public String getEventId() {
        return eventId;
    }

    @JsonProperty("payload")
    public EditRun getPayload() {
        return payload;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof EditRunProcessedWebhookEvent && equalTo((EditRunProcessedWebhookEvent) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Payload equality is delegated to EditRun.equals; extra keys play no part here or in
     * hashCode.
     */
    private boolean equalTo(EditRunProcessedWebhookEvent other) {
        return eventId.equals(other.eventId)
                && payload.equals(other.payload);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.eventId, this.payload);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * The stage chain eventId, then payload, then build makes both fields mandatory for callers
     * using the builder.
     */
    public static EventIdStage builder() {
        return new Builder();
    }

    public interface EventIdStage {
        PayloadStage eventId(@NotNull String eventId);

        Builder from(EditRunProcessedWebhookEvent other);
    }

    public interface PayloadStage {
        _FinalStage payload(@NotNull EditRun payload);
    }

    public interface _FinalStage {
        EditRunProcessedWebhookEvent build();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements EventIdStage, PayloadStage, _FinalStage {
        private String eventId;

        private EditRun payload;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Re-applies both values through the null-checking setters; the source's extra keys are
         * not copied.
         */
        @java.lang.Override
        public Builder from(EditRunProcessedWebhookEvent other) {
            eventId(other.getEventId());
            payload(other.getPayload());
            return this;
        }

        @java.lang.Override
        @JsonSetter("eventId")
        public PayloadStage eventId(@NotNull String eventId) {
            // A null eventId throws NullPointerException with this message, so the stage never
            // advances with a missing id.
            this.eventId = Objects.requireNonNull(eventId, "eventId must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("payload")
        public _FinalStage payload(@NotNull EditRun payload) {
            this.payload = Objects.requireNonNull(payload, "payload must not be null");
            return this;
        }

        @java.lang.Override
        public EditRunProcessedWebhookEvent build() {
            // The builder's extra-key map is handed over as is, so the event and the builder share
            // it.
            return new EditRunProcessedWebhookEvent(eventId, payload, additionalProperties);
        }
    }
}
