/*
 * Models one webhook event whose payload is a ProcessorRun, as an immutable Jackson-bound value.
 * JSON is read through the nested staged Builder, and the annotated getters write it back.
 * builder() exposes only EventIdStage, so an id must be given, directly or by copying through
 * from(), before the eventType and payload setters and build() become callable. Properties the
 * class does not declare are kept in additionalProperties and written back out alongside the
 * declared ones.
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
 * Empty Optionals are omitted when serializing, so a run event with no payload produces no payload
 * key.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = WebhookEventProcessorRun.Builder.class)
public final class WebhookEventProcessorRun {
  private final Optional<WebhookEventProcessorRunEventType> eventType;

  private final Optional<ProcessorRun> payload;

  private final String eventId;

  /**
   * Filled by the builder's any-setter and emitted by the any-getter, but ignored by equals and
   * hashCode.
   */
  private final Map<String, Object> additionalProperties;

  private WebhookEventProcessorRun(
      Optional<WebhookEventProcessorRunEventType> eventType,
      Optional<ProcessorRun> payload,
      String eventId,
      Map<String, Object> additionalProperties) {
    this.eventType = eventType;
    this.payload = payload;
    this.eventId = eventId;
    this.additionalProperties = additionalProperties;
  }

  @JsonProperty("eventType")
  public Optional<WebhookEventProcessorRunEventType> getEventType() {
    return eventType;
  }

  @JsonProperty("payload")
  public Optional<ProcessorRun> getPayload() {
    return payload;
  }

  @JsonProperty("eventId")
  public String getEventId() {
    return eventId;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof WebhookEventProcessorRun && equalTo((WebhookEventProcessorRun) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Only eventType, payload and eventId decide equality; extra properties never make two events
   * unequal.
   */
  private boolean equalTo(WebhookEventProcessorRun other) {
    return eventType.equals(other.eventType)
        && payload.equals(other.payload)
        && eventId.equals(other.eventId);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equalTo compares, so equal events always share a hash.
    return Objects.hash(this.eventType, this.payload, this.eventId);
  }

  @Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  /**
   * Returns the first stage, so build() cannot be reached without first calling eventId or from().
   */
  public static EventIdStage builder() {
    return new Builder();
  }

  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder implements EventIdStage, _FinalStage {
    /**
     * Null until the first stage assigns it.
     */
    private String eventId;

    private Optional<ProcessorRun> payload = Optional.empty();

    private Optional<WebhookEventProcessorRunEventType> eventType = Optional.empty();

    /**
     * Each JSON property that has no matching setter lands in this map, and build() passes this
     * map instance directly to the event.
     */
    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    @Override
    public Builder from(WebhookEventProcessorRun other) {
      // The Optional overloads are used here, so the source's empty values are copied as empty.
      // additionalProperties is not carried over.
      eventType(other.getEventType());
      payload(other.getPayload());
      eventId(other.getEventId());
      return this;
    }

    @java.lang.Override
    @JsonSetter("eventId")
    public _FinalStage eventId(@NotNull String eventId) {
      // A null id fails right here with NullPointerException, before any later stage is reached.
      this.eventId = Objects.requireNonNull(eventId, "eventId must not be null");
      return this;
    }

    /**
     * <p>Data for the event</p>
     */
    @java.lang.Override
    public _FinalStage payload(ProcessorRun payload) {
      // Wraps the argument with ofNullable, so passing null resets payload to empty.
      this.payload = Optional.ofNullable(payload);
      return this;
    }

    /**
     * <p>Data for the event</p>
     */
    @java.lang.Override
    @JsonSetter(
        value = "payload",
        nulls = Nulls.SKIP
    )
    public _FinalStage payload(Optional<ProcessorRun> payload) {
      // Because of Nulls.SKIP, a JSON payload of null leaves this field at its Optional.empty()
      // default.
      this.payload = payload;
      return this;
    }

    /**
     * <p>The type of event that occurred</p>
     */
    @java.lang.Override
    public _FinalStage eventType(WebhookEventProcessorRunEventType eventType) {
      // A null argument yields Optional.empty() rather than an error.
      this.eventType = Optional.ofNullable(eventType);
      return this;
    }

    /**
     * <p>The type of event that occurred</p>
     */
    @java.lang.Override
    @JsonSetter(
        value = "eventType",
        nulls = Nulls.SKIP
    )
    public _FinalStage eventType(Optional<WebhookEventProcessorRunEventType> eventType) {
      // An explicit JSON null for eventType is skipped, so the empty default stays.
      this.eventType = eventType;
      return this;
    }

    @java.lang.Override
    public WebhookEventProcessorRun build() {
      // Serves both callers and Jackson, which builds the event once every property present in the
      // JSON has been applied.
      return new WebhookEventProcessorRun(eventType, payload, eventId, additionalProperties);
    }
  }

  public interface EventIdStage {
    /**
     * <p>Unique ID for the event</p>
     */
    _FinalStage eventId(@NotNull String eventId);

    Builder from(WebhookEventProcessorRun other);
  }

  public interface _FinalStage {
    WebhookEventProcessorRun build();

    /**
     * <p>The type of event that occurred</p>
     */
    _FinalStage eventType(Optional<WebhookEventProcessorRunEventType> eventType);

    _FinalStage eventType(WebhookEventProcessorRunEventType eventType);

    /**
     * <p>Data for the event</p>
     */
    _FinalStage payload(Optional<ProcessorRun> payload);

    _FinalStage payload(ProcessorRun payload);
  }
}
