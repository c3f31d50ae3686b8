/*
 * Holds an event id and a Classifier payload, documented as the created classifier, with both
 * required, plus extra JSON keys. It uses the same staged builder as the other required-field
 * types: EventIdStage, then PayloadStage, then _FinalStage. Each setter rejects null as soon as it
 * is called. Jackson reads JSON through the Builder, and toString serializes the event through
 * ObjectMappers.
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
    builder = ClassifierCreatedWebhookEvent.Builder.class
)
public final class ClassifierCreatedWebhookEvent {
  private final String eventId;

  /**
   * Equality and hashing of the event defer to the Classifier type's own equals and hashCode.
   */
  private final Classifier payload;

  private final Map<String, Object> additionalProperties;

  private ClassifierCreatedWebhookEvent(
      String eventId,
      Classifier payload,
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
  public Classifier getPayload() {
    return payload;
  }

  @java.lang.Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof ClassifierCreatedWebhookEvent && equalTo((ClassifierCreatedWebhookEvent) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Event id and payload are compared, and extra properties are not, so two events with the same
   * id and payload are equal whatever other keys they carry.
   */
  private boolean equalTo(ClassifierCreatedWebhookEvent other) {
    return eventId.equals(other.eventId) && payload.equals(other.payload);
  }

  @java.lang.Override
  public int hashCode() {
    return Objects.hash(this.eventId, this.payload);
  }

  @java.lang.Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  /**
   * Typed as EventIdStage, so eventId or from must be the first call.
   */
  public static EventIdStage builder() {
    return new Builder();
  }

  public interface EventIdStage {
    PayloadStage eventId(@NotNull String eventId);

    Builder from(ClassifierCreatedWebhookEvent other);
  }

  public interface PayloadStage {
    _FinalStage payload(@NotNull Classifier payload);
  }

  public interface _FinalStage {
    ClassifierCreatedWebhookEvent build();
  }

  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder implements EventIdStage, PayloadStage, _FinalStage {
    private String eventId;

    private Classifier payload;

    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    /**
     * The copy goes through both null-checking setters and comes back as the full Builder, ready
     * to build; extra properties of other are left out.
     */
    @java.lang.Override
    public Builder from(ClassifierCreatedWebhookEvent other) {
      eventId(other.getEventId());
      payload(other.getPayload());
      return this;
    }

    /**
     * <p>eventId</p>
     * @return Reference to {@code this} so that you can continue building
     */
    @java.lang.Override
    @JsonSetter("eventId")
    public PayloadStage eventId(@NotNull String eventId) {
      this.eventId = Objects.requireNonNull(eventId, "eventId must not be null");
      return this;
    }

    /**
     * <p>Classifier</p>
     * <p>The created classifier</p>
     * @return Reference to {@code this} so that you can continue building
     */
    @java.lang.Override
    @JsonSetter("payload")
    public _FinalStage payload(@NotNull Classifier payload) {
      // A JSON null payload is passed through by Jackson and rejected here with a
      // NullPointerException naming payload.
      this.payload = Objects.requireNonNull(payload, "payload must not be null");
      return this;
    }

    @java.lang.Override
    public ClassifierCreatedWebhookEvent build() {
      // If the JSON lacks eventId or payload, that setter never runs and the event is built with
      // the field null, since the stages only constrain Java callers.
      return new ClassifierCreatedWebhookEvent(eventId, payload, additionalProperties);
    }
  }
}
