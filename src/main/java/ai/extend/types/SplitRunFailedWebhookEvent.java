/*
 * Carries an event ID and a SplitRun payload as an immutable value that Jackson reads through the
 * nested Builder and writes through the annotated getters. For hand-built instances the stage
 * interfaces fix the order: builder() offers eventId(), which returns PayloadStage, whose
 * payload() returns the stage holding build(), so both values must be given and each is checked
 * for null. Jackson instead calls the @JsonSetter methods on the Builder itself in whatever order
 * the keys appear, then build(). Unrecognised keys land in additionalProperties and are written
 * back out, but take no part in equality.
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
    builder = SplitRunFailedWebhookEvent.Builder.class
)
public final class SplitRunFailedWebhookEvent {
  private final String eventId;

  private final SplitRun payload;

  private final Map<String, Object> additionalProperties;

  private SplitRunFailedWebhookEvent(String eventId, SplitRun payload,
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
    // instanceof is false for null, so equals(null) returns false without a separate check.
    return other instanceof SplitRunFailedWebhookEvent && equalTo((SplitRunFailedWebhookEvent) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Leaves additionalProperties out, keeping equals consistent with hashCode, which hashes the
   * same two fields.
   */
  private boolean equalTo(SplitRunFailedWebhookEvent other) {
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
     * Jackson fills this with each unmatched key; build() passes this map to the new event, whose
     * getter then emits those keys on writing.
     */
    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    /**
     * Copies the ID and payload but not the extra properties; both go through their setters, so
     * the null checks run again.
     */
    @java.lang.Override
    public Builder from(SplitRunFailedWebhookEvent other) {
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
    public SplitRunFailedWebhookEvent build() {
      return new SplitRunFailedWebhookEvent(eventId, payload, additionalProperties);
    }
  }

  public interface EventIdStage {
    PayloadStage eventId(@NotNull String eventId);

    Builder from(SplitRunFailedWebhookEvent other);
  }

  public interface PayloadStage {
    _FinalStage payload(@NotNull SplitRun payload);
  }

  public interface _FinalStage {
    SplitRunFailedWebhookEvent build();
  }
}
