/*
 * Carries an event ID and a SplitRun payload as an immutable value that Jackson reads through the
 * nested Builder and writes through the annotated getters. Hand-built instances follow a fixed
 * order set by the stage types: builder() returns EventIdStage, eventId() returns PayloadStage and
 * payload() returns the stage with build(), so neither value can be skipped and a null for either
 * throws. During reading Jackson calls the @JsonSetter methods directly on the Builder, which
 * implements every stage, in the order keys arrive, then calls build(). Keys without a setter are
 * kept in additionalProperties and re-emitted, but ignored by equality.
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

@JsonInclude(
    value = JsonInclude.Include.NON_ABSENT
)
@JsonDeserialize(
    builder = SplitRunProcessedWebhookEvent.Builder.class
)
public final class SplitRunProcessedWebhookEvent {
  private final String eventId;

  private final SplitRun payload;

  private final Map<String, Object> additionalProperties;

  private SplitRunProcessedWebhookEvent(String eventId, SplitRun payload,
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
  public SplitRun getPayload() {
    return payload;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other)
      return true;
    // A null argument fails the instanceof test, so the result is false rather than an exception.
    return other instanceof SplitRunProcessedWebhookEvent && equalTo((SplitRunProcessedWebhookEvent) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Skips additionalProperties, so events whose only difference is extra keys compare equal and
   * hash alike.
   */
  private boolean equalTo(SplitRunProcessedWebhookEvent other) {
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

    private SplitRun payload;

    /**
     * Every JSON key with no matching setter is stored here; build() passes this map to the event,
     * so the getter writes those keys back out.
     */
    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    /**
     * Copies the ID and payload only; extra properties of other are not carried over, and the
     * setters re-check both values for null.
     */
    @java.lang.Override
    public Builder from(SplitRunProcessedWebhookEvent other) {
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
    public _FinalStage payload(@NotNull SplitRun payload) {
      this.payload = Objects.requireNonNull(payload, "payload must not be null");
      return this;
    }

    @java.lang.Override
    public SplitRunProcessedWebhookEvent build() {
      return new SplitRunProcessedWebhookEvent(eventId, payload, additionalProperties);
    }
  }

  public interface EventIdStage {
    PayloadStage eventId(@NotNull String eventId);

    Builder from(SplitRunProcessedWebhookEvent other);
  }

  public interface PayloadStage {
    _FinalStage payload(@NotNull SplitRun payload);
  }

  public interface _FinalStage {
    SplitRunProcessedWebhookEvent build();
  }
}
