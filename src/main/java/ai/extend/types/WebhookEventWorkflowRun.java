/*
 * Immutable model of a webhook event about a workflow run, read from and written as JSON through
 * Jackson. Deserialization goes through the nested staged Builder. builder() hands out an
 * EventIdStage, so eventId must be set, or from() used, before the optional eventType and payload
 * setters and build() can be reached. JSON keys that match no setter land in additionalProperties,
 * which is written back out beside the named fields but plays no part in equals or hashCode.
 */
package ai.extend.types;

import ai.extend.core.ObjectMappers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

/**
 * NON_ABSENT drops empty Optionals from the output, so an event with no eventType and no payload
 * serializes as just eventId plus any additional properties.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = WebhookEventWorkflowRun.Builder.class
)
public final class WebhookEventWorkflowRun {
    private final Optional<WebhookEventWorkflowRunEventType> eventType;

    private final Optional<WorkflowRun> payload;

    /**
     * Required: the staged builder rejects null through requireNonNull in eventId().
     */
    private final String eventId;

    /**
     * Holds the builder's own map, not a copy, and the any-getter flattens its entries into the
     * top level of the serialized object.
     */
    private final Map<String, Object> additionalProperties;

    private WebhookEventWorkflowRun(
            Optional<WebhookEventWorkflowRunEventType> eventType,
            Optional<WorkflowRun> payload,
            String eventId,
            Map<String, Object> additionalProperties
    ) {
        this.eventType = eventType;
        this.payload = payload;
        this.eventId = eventId;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("eventType")
    public Optional<WebhookEventWorkflowRunEventType> getEventType() {
        return eventType;
    }

    @JsonProperty("payload")
    public Optional<WorkflowRun> getPayload() {
        return payload;
    }

    @JsonProperty("eventId")
    public String getEventId() {
        return eventId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WebhookEventWorkflowRun && equalTo((WebhookEventWorkflowRun) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares only the three named fields, so two events that differ only in additionalProperties
     * are equal, consistent with hashCode below.
     */
    private boolean equalTo(WebhookEventWorkflowRun other) {
        return eventType.equals(other.eventType) && payload.equals(other.payload) && eventId.equals(other.eventId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.eventType, this.payload, this.eventId);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * The return type is EventIdStage, so callers cannot reach build() until eventId() or from()
     * has run.
     */
    public static EventIdStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements EventIdStage, _FinalStage {
        private String eventId;

        private Optional<WorkflowRun> payload = Optional.empty();

        private Optional<WebhookEventWorkflowRunEventType> eventType = Optional.empty();

        /**
         * Collects JSON keys that match no setter during deserialization, and build() passes this
         * map straight to the new instance.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        @java.lang.Override
        public Builder from(WebhookEventWorkflowRun other) {
            // Copies eventType, payload and eventId through the setters, so eventId still passes
            // the null check. additionalProperties is not copied.
            eventType(other.getEventType());
            payload(other.getPayload());
            eventId(other.getEventId());
            return this;
        }

        /**
         * <p>The ID of the event.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("eventId")
        public _FinalStage eventId(@NotNull String eventId) {
            this.eventId = Objects.requireNonNull(eventId, "eventId must not be null");
            return this;
        }

        @java.lang.Override
        public _FinalStage payload(WorkflowRun payload) {
            // A null argument becomes Optional.empty(), so payload(null) clears the payload rather
            // than storing null.
            this.payload = Optional.ofNullable(payload);
            return this;
        }

        /**
         * Jackson uses this overload for the payload key. Nulls.SKIP means a JSON null leaves the
         * field at its Optional.empty() default instead of invoking the setter.
         */
        @java.lang.Override
        @JsonSetter(
                value = "payload",
                nulls = Nulls.SKIP
        )
        public _FinalStage payload(Optional<WorkflowRun> payload) {
            this.payload = payload;
            return this;
        }

        @java.lang.Override
        public _FinalStage eventType(WebhookEventWorkflowRunEventType eventType) {
            // Same null-to-empty wrapping as payload(WorkflowRun).
            this.eventType = Optional.ofNullable(eventType);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "eventType",
                nulls = Nulls.SKIP
        )
        public _FinalStage eventType(Optional<WebhookEventWorkflowRunEventType> eventType) {
            this.eventType = eventType;
            return this;
        }

        @java.lang.Override
        public WebhookEventWorkflowRun build() {
            return new WebhookEventWorkflowRun(
                    eventType,
                    payload,
                    eventId,
                    additionalProperties);
        }
    }

    public interface EventIdStage {
        /**
         * <p>The ID of the event.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage eventId(@NotNull String eventId);

        Builder from(WebhookEventWorkflowRun other);
    }

    /**
     * Stage reached once eventId is set. Every remaining setter is optional and returns this same
     * stage, so the setters can be chained in any order before build().
     */
    public interface _FinalStage {
        WebhookEventWorkflowRun build();

        _FinalStage payload(Optional<WorkflowRun> payload);

        _FinalStage payload(WorkflowRun payload);

        _FinalStage eventType(Optional<WebhookEventWorkflowRunEventType> eventType);

        _FinalStage eventType(WebhookEventWorkflowRunEventType eventType);
    }
}
