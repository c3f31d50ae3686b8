/*
 * Models one webhook event whose payload is a LegacyProcessorVersion, as an immutable value bound
 * to JSON by Jackson. Unlike the sibling event classes, eventType here is a plain
 * Optional<String>, so any text is accepted and no enum check is made. The nested Builder is
 * staged: builder() returns EventIdStage, so eventId or from() comes first, then the optional
 * setters and build(). Unmapped properties are kept in additionalProperties and written back out.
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
 * NON_ABSENT skips empty Optionals during serialization, so absent eventType or payload keys stay
 * absent.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = WebhookEventProcessorVersion.Builder.class)
public final class WebhookEventProcessorVersion {
  /**
   * Free-form text: a value such as "anything" is stored unchanged, since no enum constrains it.
   */
  private final Optional<String> eventType;

  private final Optional<LegacyProcessorVersion> payload;

  private final String eventId;

  /**
   * Collects properties captured by the any-setter; it is serialized through the any-getter but
   * left out of equality and hashing.
   */
  private final Map<String, Object> additionalProperties;

  private WebhookEventProcessorVersion(
      Optional<String> eventType,
      Optional<LegacyProcessorVersion> payload,
      String eventId,
      Map<String, Object> additionalProperties) {
    this.eventType = eventType;
    this.payload = payload;
    this.eventId = eventId;
    this.additionalProperties = additionalProperties;
  }

  @JsonProperty("eventType")
  public Optional<String> getEventType() {
    return eventType;
  }

  @JsonProperty("payload")
  public Optional<LegacyProcessorVersion> getPayload() {
    return payload;
  }

  @JsonProperty("eventId")
  public String getEventId() {
    return eventId;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof WebhookEventProcessorVersion && equalTo((WebhookEventProcessorVersion) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Equality rests on the three declared fields only, so the extra properties never affect it.
   */
  private boolean equalTo(WebhookEventProcessorVersion other) {
    return eventType.equals(other.eventType)
        && payload.equals(other.payload)
        && eventId.equals(other.eventId);
  }

  @Override
  public int hashCode() {
    // Combines the same three fields that equalTo uses, which keeps hashing consistent with
    // equality.
    return Objects.hash(this.eventType, this.payload, this.eventId);
  }

  @Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  /**
   * Exposes only the first stage, so eventId must be set or copied before anything else.
   */
  public static EventIdStage builder() {
    return new Builder();
  }

  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder implements EventIdStage, _FinalStage {
    /**
     * Remains null until the EventIdStage call assigns it.
     */
    private String eventId;

    private Optional<LegacyProcessorVersion> payload = Optional.empty();

    private Optional<String> eventType = Optional.empty();

    /**
     * Receives every JSON property that has no setter, and build() passes this exact map to the
     * event.
     */
    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    @Override
    public Builder from(WebhookEventProcessorVersion other) {
      // Copies eventType, payload and eventId through the setters; additionalProperties is not
      // copied.
      eventType(other.getEventType());
      payload(other.getPayload());
      eventId(other.getEventId());
      return this;
    }

    @java.lang.Override
    @JsonSetter("eventId")
    public _FinalStage eventId(@NotNull String eventId) {
      // Rejects null with a NullPointerException, so a later build() sees a non-null id.
      this.eventId = Objects.requireNonNull(eventId, "eventId must not be null");
      return this;
    }

    /**
     * <p>Data for the event</p>
     */
    @java.lang.Override
    public _FinalStage payload(LegacyProcessorVersion payload) {
      // ofNullable maps a null argument to Optional.empty(), dropping any earlier payload.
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
    public _FinalStage payload(Optional<LegacyProcessorVersion> payload) {
      // Nulls.SKIP stops a JSON null from calling this setter, so payload stays at its empty
      // default.
      this.payload = payload;
      return this;
    }

    /**
     * <p>The type of event that occurred</p>
     */
    @java.lang.Override
    public _FinalStage eventType(String eventType) {
      // Any string is accepted as is, and null becomes Optional.empty().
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
    public _FinalStage eventType(Optional<String> eventType) {
      // An explicit JSON null for eventType is ignored, so the empty default remains.
      this.eventType = eventType;
      return this;
    }

    @java.lang.Override
    public WebhookEventProcessorVersion build() {
      // Jackson also calls this after it has applied every property found in the JSON.
      return new WebhookEventProcessorVersion(eventType, payload, eventId, additionalProperties);
    }
  }

  public interface EventIdStage {
    /**
     * <p>Unique ID for the event</p>
     */
    _FinalStage eventId(@NotNull String eventId);

    Builder from(WebhookEventProcessorVersion other);
  }

  public interface _FinalStage {
    WebhookEventProcessorVersion build();

    /**
     * <p>The type of event that occurred</p>
     */
    _FinalStage eventType(Optional<String> eventType);

    _FinalStage eventType(String eventType);

    /**
     * <p>Data for the event</p>
     */
    _FinalStage payload(Optional<LegacyProcessorVersion> payload);

    _FinalStage payload(LegacyProcessorVersion payload);
  }
}
