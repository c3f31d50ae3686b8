/*
 * Immutable value that pairs an event id string with an ExtractRun payload under the JSON keys
 * "eventId" and "payload", and keeps any further JSON properties in a map. Jackson deserializes it
 * through the nested Builder: the setters take the two named keys and the any-setter collects the
 * rest. On output the any-getter writes that map's entries beside the named keys. For callers in
 * code the builder is staged: builder() yields EventIdStage, eventId returns PayloadStage and
 * payload returns _FinalStage, so build() is reached only after both fields are given, in that
 * order.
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
@JsonDeserialize(builder = ExtractRunFailedWebhookEvent.Builder.class)
public final class ExtractRunFailedWebhookEvent {
  private final String eventId;

  private final ExtractRun payload;

  private final Map<String, Object> additionalProperties;

  private ExtractRunFailedWebhookEvent(String eventId, ExtractRun payload,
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
  public ExtractRun getPayload() {
    return payload;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    // The instanceof test also handles null. Equality and hashCode use only eventId and payload,
    // so two events that differ only in unknown keys are equal.
    return other instanceof ExtractRunFailedWebhookEvent && equalTo((ExtractRunFailedWebhookEvent) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  private boolean equalTo(ExtractRunFailedWebhookEvent other) {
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

  public static EventIdStage builder() {
    return new Builder();
  }

  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder implements EventIdStage, PayloadStage, _FinalStage {
    private String eventId;

    private ExtractRun payload;

    @JsonAnySetter
    private Map<String, Object> additionalProperties;

    private Builder() {
      this.additionalProperties = new HashMap<>();
    }

    @java.lang.Override
    public Builder from(ExtractRunFailedWebhookEvent other) {
      // Sets both fields through the checked setters, so a null in other fails here. Extra
      // properties are not copied. Returns Builder, which is itself a _FinalStage, so build() may
      // follow directly.
      eventId(other.getEventId());
      payload(other.getPayload());
      return this;
    }

    @java.lang.Override
    @JsonSetter("eventId")
    public PayloadStage eventId(@NotNull String eventId) {
      this.eventId = Objects.requireNonNull(eventId, "eventId must not be null");
      return this;
    }

    @java.lang.Override
    @JsonSetter("payload")
    public _FinalStage payload(@NotNull ExtractRun payload) {
      this.payload = Objects.requireNonNull(payload, "payload must not be null");
      return this;
    }

    @java.lang.Override
    public ExtractRunFailedWebhookEvent build() {
      // The event receives the builder's own map instance, not a copy.
      return new ExtractRunFailedWebhookEvent(eventId, payload, additionalProperties);
    }
  }

  public interface EventIdStage {
    PayloadStage eventId(@NotNull String eventId);

    Builder from(ExtractRunFailedWebhookEvent other);
  }

  public interface PayloadStage {
    _FinalStage payload(@NotNull ExtractRun payload);
  }

  public interface _FinalStage {
    ExtractRunFailedWebhookEvent build();
  }
}
