/*
 * Models one webhook event whose payload is a Processor, as an immutable value that Jackson reads
 * and writes. Incoming JSON is deserialized through the nested Builder, and outgoing JSON comes
 * from the annotated getters. Construction is staged: builder() returns an EventIdStage, so
 * eventId must be supplied, directly or through from(), before the optional eventType and payload
 * setters and build() can be reached. JSON properties with no matching field travel in the
 * additionalProperties map.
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
 * NON_ABSENT leaves empty Optionals out of the output, so an event built with only an id
 * serializes as eventId plus any extra properties.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = WebhookEventProcessor.Builder.class)
public final class WebhookEventProcessor {
  private final Optional<WebhookEventProcessorEventType> eventType;

  private final Optional<Processor> payload;

  private final String eventId;

  /**
   * Holds properties captured by the builder's any-setter; they are written back out through the
   * any-getter but play no part in equals or hashCode.
   */
  private final Map<String, Object> additionalProperties;

  private WebhookEventProcessor(
      Optional<WebhookEventProcessorEventType> eventType,
      Optional<Processor> payload,
      String eventId,
      Map<String, Object> additionalProperties) {
    this.eventType = eventType;
    this.payload = payload;
    this.eventId = eventId;
    this.additionalProperties = additionalProperties;
  }

  @JsonProperty("eventType")
  public Optional<WebhookEventProcessorEventType> getEventType() {
    return eventType;
  }

  @JsonProperty("payload")
  public Optional<Processor> getPayload() {
    return payload;
  }

  @JsonProperty("eventId")
  public String getEventId() {
    return eventId;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof WebhookEventProcessor && equalTo((WebhookEventProcessor) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Compares only the three declared fields, so two events that differ only in extra properties
   * are equal, which keeps this consistent with hashCode.
   */
  private boolean equalTo(WebhookEventProcessor other) {
    return eventType.equals(other.eventType)
        && payload.equals(other.payload)
        && eventId.equals(other.eventId);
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
   * The return type forces eventId or from() to come first; for example,
   * builder().eventId("e1").build() yields an event with both Optionals empty.
   */
  public static EventIdStage builder() {
    return new Builder();
  }

  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder implements EventIdStage, _FinalStage {
    /**
     * Stays null until the EventIdStage step sets it.
     */
    private String eventId;

    private Optional<Processor> payload = Optional.empty();

    private Optional<WebhookEventProcessorEventType> eventType = Optional.empty();

    /**
     * Jackson puts each property that has no matching setter here, and build() hands this same map
     * instance to the new event.
     */
    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    @Override
    public Builder from(WebhookEventProcessor other) {
      // Copies the three declared fields but not additionalProperties. eventId goes through its
      // setter, so a source whose id is null makes requireNonNull throw.
      eventType(other.getEventType());
      payload(other.getPayload());
      eventId(other.getEventId());
      return this;
    }

    @java.lang.Override
    @JsonSetter("eventId")
    public _FinalStage eventId(@NotNull String eventId) {
      // Throws NullPointerException with this message on null, so an id set through this stage is
      // never null.
      this.eventId = Objects.requireNonNull(eventId, "eventId must not be null");
      return this;
    }

    /**
     * <p>Data for the event</p>
     */
    @java.lang.Override
    public _FinalStage payload(Processor payload) {
      // ofNullable turns a null argument into Optional.empty(), which clears any payload set
      // earlier.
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
    public _FinalStage payload(Optional<Processor> payload) {
      // Nulls.SKIP keeps a JSON null for payload from reaching this setter, so the field keeps its
      // Optional.empty() default.
      this.payload = payload;
      return this;
    }

    /**
     * <p>The type of event that occurred</p>
     */
    @java.lang.Override
    public _FinalStage eventType(WebhookEventProcessorEventType eventType) {
      // A null argument becomes Optional.empty(), so calling eventType(null) removes a previously
      // set type.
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
    public _FinalStage eventType(Optional<WebhookEventProcessorEventType> eventType) {
      // With Nulls.SKIP, an explicit JSON null for eventType leaves the empty default in place
      // instead of calling this setter.
      this.eventType = eventType;
      return this;
    }

    @java.lang.Override
    public WebhookEventProcessor build() {
      // Jackson calls this too, after applying the setters for every property present in the JSON.
      return new WebhookEventProcessor(eventType, payload, eventId, additionalProperties);
    }
  }

  public interface EventIdStage {
    /**
     * <p>Unique ID for the event</p>
     */
    _FinalStage eventId(@NotNull String eventId);

    Builder from(WebhookEventProcessor other);
  }

  public interface _FinalStage {
    WebhookEventProcessor build();

    /**
     * <p>The type of event that occurred</p>
     */
    _FinalStage eventType(Optional<WebhookEventProcessorEventType> eventType);

    _FinalStage eventType(WebhookEventProcessorEventType eventType);

    /**
     * <p>Data for the event</p>
     */
    _FinalStage payload(Optional<Processor> payload);

    _FinalStage payload(Processor payload);
  }
}
