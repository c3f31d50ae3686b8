/*
 * Immutable JSON model of a webhook event that carries an event id and an EditRun as its payload.
 * A two-stage builder requires eventId and then payload before build(), and Jackson deserializes
 * through the same builder. Unknown keys go to an additional-properties map that is serialized
 * back out but ignored by equals and hashCode.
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
        builder = EditRunFailedWebhookEvent.Builder.class
)
public final class EditRunFailedWebhookEvent {
    private final String eventId;

    private final EditRun payload;

    private final Map<String, Object> additionalProperties;

    private EditRunFailedWebhookEvent(String eventId, EditRun payload,
            Map<String, Object> additionalProperties) {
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

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof EditRunFailedWebhookEvent && equalTo((EditRunFailedWebhookEvent) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Both fields are compared with equals; the payload check uses EditRun's equality, so an
     * explicit-null versus empty optional field inside the nested run makes two events unequal.
     * additionalProperties are not compared.
     */
    private boolean equalTo(EditRunFailedWebhookEvent other) {
        return eventId.equals(other.eventId)
                && payload.equals(other.payload);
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
     * Starts at EventIdStage, so eventId must come before payload. from() copies both values from
     * an existing event but not its additional properties.
     */
    public static EventIdStage builder() {
        return new Builder();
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

        @Override
        public Builder from(EditRunFailedWebhookEvent other) {
            eventId(other.getEventId());
            payload(other.getPayload());
            return this;
        }

        /**
         * A null eventId or payload throws NullPointerException naming the field at the call.
         */
        @Override
        @JsonSetter("eventId")
        public PayloadStage eventId(@NotNull String eventId) {
            this.eventId = Objects.requireNonNull(eventId, "eventId must not be null");
            return this;
        }

        @Override
        @JsonSetter("payload")
        public _FinalStage payload(@NotNull EditRun payload) {
            this.payload = Objects.requireNonNull(payload, "payload must not be null");
            return this;
        }

        /**
         * Hands the builder's additionalProperties map to the event as it is.
         */
        @Override
        public EditRunFailedWebhookEvent build() {
            return new EditRunFailedWebhookEvent(eventId, payload, additionalProperties);
        }
    }

    public interface EventIdStage {
        PayloadStage eventId(@NotNull String eventId);

        Builder from(EditRunFailedWebhookEvent other);
    }

    public interface PayloadStage {
        _FinalStage payload(@NotNull EditRun payload);
    }

    /**
     * Only build() remains once both required values are set.
     */
    public interface _FinalStage {
        EditRunFailedWebhookEvent build();
    }
}
