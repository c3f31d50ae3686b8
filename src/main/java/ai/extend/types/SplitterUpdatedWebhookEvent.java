/*
 * Holds one webhook event as an immutable value with an event ID and a Splitter payload, read and
 * written by Jackson. Deserialization runs through the nested Builder, whose stage interfaces make
 * callers set eventId, then payload, then call build. JSON fields other than those two are
 * gathered into a map that the built event keeps and writes back out. Equality and hashing cover
 * only the two mapped fields.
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
 * NON_ABSENT leaves null fields out of the serialized JSON, and Jackson builds instances through
 * the Builder because the constructor is private.
 */
@JsonInclude(
    JsonInclude.Include.NON_ABSENT
)
@JsonDeserialize(
    builder = SplitterUpdatedWebhookEvent.Builder.class
)
public final class SplitterUpdatedWebhookEvent {
    private final String eventId;

    private final Splitter payload;

    /**
     * The Builder's map is stored as is, without a copy, and getAdditionalProperties hands out
     * this same map.
     */
    private final Map<String, Object> additionalProperties;

    private SplitterUpdatedWebhookEvent(String eventId, Splitter payload,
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
    public Splitter getPayload() {
        return payload;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof SplitterUpdatedWebhookEvent && equalTo((SplitterUpdatedWebhookEvent) other);
    }

    /**
     * Jackson writes each entry here as a top-level field beside eventId and payload, so unknown
     * fields that were read in are emitted again.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Additional properties are ignored here, so two events that differ only in unmapped fields
     * are equal, which matches hashCode.
     */
    private boolean equalTo(SplitterUpdatedWebhookEvent other) {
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
     * The return type is EventIdStage, so the compiler offers only eventId() or from() as the
     * first call.
     */
    public static EventIdStage builder() {
        return new Builder();
    }

    /**
     * ignoreUnknown keeps extra JSON fields from failing deserialization, and the any-setter below
     * stores them instead.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements EventIdStage, PayloadStage, _FinalStage {
        private String eventId;

        private Splitter payload;

        /**
         * Jackson puts every JSON field that has no setter of its own into this map, and a
         * repeated key keeps the last value.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Both values go through the checked setters, so a null in other throws here. Additional
         * properties are not copied. The Builder is returned already at its final stage.
         */
        @java.lang.Override
        public Builder from(SplitterUpdatedWebhookEvent other) {
            eventId(other.getEventId());
            payload(other.getPayload());
            return this;
        }

        /**
         * <p>The unique identifier of the event.</p>
         */
        @java.lang.Override
        @JsonSetter("eventId")
        public PayloadStage eventId(@NotNull String eventId) {
            // A null value throws NullPointerException with this message, both from callers and
            // when JSON sets eventId to null.
            this.eventId = Objects.requireNonNull(eventId, "eventId must not be null");
            return this;
        }

        /**
         * <p>The splitter object.</p>
         */
        @java.lang.Override
        @JsonSetter("payload")
        public _FinalStage payload(@NotNull Splitter payload) {
            // Null is rejected in the same way as eventId, and the return type moves the caller to
            // the stage where build() is allowed.
            this.payload = Objects.requireNonNull(payload, "payload must not be null");
            return this;
        }

        /**
         * The fields are passed on as they stand, with no further check.
         */
        @java.lang.Override
        public SplitterUpdatedWebhookEvent build() {
            return new SplitterUpdatedWebhookEvent(eventId, payload, additionalProperties);
        }
    }

    public interface _FinalStage {
        SplitterUpdatedWebhookEvent build();
    }

    public interface PayloadStage {
        _FinalStage payload(@NotNull Splitter payload);
    }

    /**
     * The entry stage, where from() offers a shortcut that sets both fields at once.
     */
    public interface EventIdStage {
        PayloadStage eventId(@NotNull String eventId);

        Builder from(SplitterUpdatedWebhookEvent other);
    }
}
