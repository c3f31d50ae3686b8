/*
 * Pairs an event ID with an ExtractorVersion payload as an immutable value that Jackson
 * deserializes through the nested Builder. builder() returns EventIdStage, so Java callers must
 * set eventId and then payload before build() is reachable, and both setters reject null. Unmapped
 * JSON keys collect in additionalProperties and are written back out, but equals and hashCode
 * ignore them. Payload equality delegates to ExtractorVersion.equals, which also skips that
 * object's unknown keys.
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
    builder = ExtractorVersionPublishedWebhookEvent.Builder.class
)
public final class ExtractorVersionPublishedWebhookEvent {
  private final String eventId;

  private final ExtractorVersion payload;

  /**
   * Filled by the builder's any-setter and passed to the instance without copying.
   */
  private final Map<String, Object> additionalProperties;

  private ExtractorVersionPublishedWebhookEvent(String eventId, ExtractorVersion payload,
      Map<String, Object> additionalProperties) {
    this.eventId = eventId;
    this.payload = payload;
    this.additionalProperties = additionalProperties;
  }

  /**
   * @return The event ID.
   */
  @JsonProperty("eventId")
  public String getEventId() {
    return eventId;
  }

  /**
   * @return The extractor version object.
   */
  @JsonProperty("payload")
  public ExtractorVersion getPayload() {
    return payload;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof ExtractorVersionPublishedWebhookEvent && equalTo((ExtractorVersionPublishedWebhookEvent) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Compares only eventId and payload; additionalProperties are left out, matching hashCode.
   */
  private boolean equalTo(ExtractorVersionPublishedWebhookEvent other) {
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

  public static EventIdStage builder() {
    return new Builder();
  }

  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder implements EventIdStage, PayloadStage, _FinalStage {
    private String eventId;

    private ExtractorVersion payload;

    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    /**
     * Copies the two required fields through their null-checking setters; the other event's
     * additionalProperties are not carried over.
     */
    @java.lang.Override
    public Builder from(ExtractorVersionPublishedWebhookEvent other) {
      eventId(other.getEventId());
      payload(other.getPayload());
      return this;
    }

    /**
     * <p>The event ID.</p>
     */
    @java.lang.Override
    @JsonSetter("eventId")
    public PayloadStage eventId(@NotNull String eventId) {
      // Rejects null so that equalTo can call eventId.equals on a value set through this setter.
      this.eventId = Objects.requireNonNull(eventId, "eventId must not be null");
      return this;
    }

    /**
     * <p>The extractor version object.</p>
     */
    @java.lang.Override
    @JsonSetter("payload")
    public _FinalStage payload(@NotNull ExtractorVersion payload) {
      // Returning _FinalStage makes build() reachable only after both required fields are set.
      this.payload = Objects.requireNonNull(payload, "payload must not be null");
      return this;
    }

    @java.lang.Override
    public ExtractorVersionPublishedWebhookEvent build() {
      // There is no second null check here; Java callers reach build() only after both setters
      // have run.
      return new ExtractorVersionPublishedWebhookEvent(eventId, payload, additionalProperties);
    }
  }

  public interface _FinalStage {
    ExtractorVersionPublishedWebhookEvent build();
  }

  public interface PayloadStage {
    /**
     * <p>The extractor version object.</p>
     */
    _FinalStage payload(@NotNull ExtractorVersion payload);
  }

  /**
   * Entry stage returned by builder(); from() returns the full Builder instead of the next stage.
   */
  public interface EventIdStage {
    /**
     * <p>The event ID.</p>
     */
    PayloadStage eventId(@NotNull String eventId);

    Builder from(ExtractorVersionPublishedWebhookEvent other);
  }
}
