/*
 * Models one webhook event whose payload is a Workflow, as an immutable value serialized and
 * deserialized by Jackson. Reading goes through the nested Builder, and writing goes through the
 * annotated getters. Construction is staged: builder() returns EventIdStage, so eventId must be
 * set, or the event copied with from(), before eventType, payload and build() are available.
 * Properties the class does not declare are held in additionalProperties and emitted again on
 * output.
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
 * Empty Optionals are left out of the output, so a workflow event with no eventType produces no
 * eventType key.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = WebhookEventWorkflow.Builder.class)
public final class WebhookEventWorkflow {
  private final Optional<WebhookEventWorkflowEventType> eventType;

  private final Optional<Workflow> payload;

  private final String eventId;

  /**
   * Filled by the builder's any-setter and written by the any-getter; equals and hashCode ignore
   * it.
   */
  private final Map<String, Object> additionalProperties;

  private WebhookEventWorkflow(
      Optional<WebhookEventWorkflowEventType> eventType,
      Optional<Workflow> payload,
      String eventId,
      Map<String, Object> additionalProperties) {
    this.eventType = eventType;
    this.payload = payload;
    this.eventId = eventId;
    this.additionalProperties = additionalProperties;
  }

  @JsonProperty("eventType")
  public Optional<WebhookEventWorkflowEventType> getEventType() {
    return eventType;
  }

  @JsonProperty("payload")
  public Optional<Workflow> getPayload() {
    return payload;
  }

  @JsonProperty("eventId")
  public String getEventId() {
    return eventId;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof WebhookEventWorkflow && equalTo((WebhookEventWorkflow) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Only the declared fields count, so events that differ only in extra properties compare equal.
   */
  private boolean equalTo(WebhookEventWorkflow other) {
    return eventType.equals(other.eventType)
        && payload.equals(other.payload)
        && eventId.equals(other.eventId);
  }

  @Override
  public int hashCode() {
    // Uses the same three fields as equalTo, so equal events hash alike.
    return Objects.hash(this.eventType, this.payload, this.eventId);
  }

  @Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  /**
   * Hands out the first stage only, which makes eventId or from() the required first call.
   */
  public static EventIdStage builder() {
    return new Builder();
  }

  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder implements EventIdStage, _FinalStage {
    /**
     * Null until the first stage sets it.
     */
    private String eventId;

    private Optional<Workflow> payload = Optional.empty();

    private Optional<WebhookEventWorkflowEventType> eventType = Optional.empty();

    /**
     * Jackson routes each JSON property that has no matching setter into this map, and build()
     * passes it on uncopied.
     */
    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    @Override
    public Builder from(WebhookEventWorkflow other) {
      // Copies the declared fields through the setters but leaves additionalProperties empty.
      eventType(other.getEventType());
      payload(other.getPayload());
      eventId(other.getEventId());
      return this;
    }

    @java.lang.Override
    @JsonSetter("eventId")
    public _FinalStage eventId(@NotNull String eventId) {
      // A null id throws NullPointerException with this message instead of being stored.
      this.eventId = Objects.requireNonNull(eventId, "eventId must not be null");
      return this;
    }

    /**
     * <p>Data for the event</p>
     */
    @java.lang.Override
    public _FinalStage payload(Workflow payload) {
      // Null becomes Optional.empty() through ofNullable, which clears a payload set earlier.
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
    public _FinalStage payload(Optional<Workflow> payload) {
      // Nulls.SKIP means a JSON null never reaches this setter, so the empty default is kept.
      this.payload = payload;
      return this;
    }

    /**
     * <p>The type of event that occurred</p>
     */
    @java.lang.Override
    public _FinalStage eventType(WebhookEventWorkflowEventType eventType) {
      // Wraps the constant with ofNullable, so null clears the type instead of failing.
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
    public _FinalStage eventType(Optional<WebhookEventWorkflowEventType> eventType) {
      // A JSON null for eventType is skipped, which leaves the empty default unchanged.
      this.eventType = eventType;
      return this;
    }

    @java.lang.Override
    public WebhookEventWorkflow build() {
      // Jackson also calls this once the JSON's properties have been applied.
      return new WebhookEventWorkflow(eventType, payload, eventId, additionalProperties);
    }
  }

  public interface EventIdStage {
    /**
     * <p>Unique ID for the event</p>
     */
    _FinalStage eventId(@NotNull String eventId);

    Builder from(WebhookEventWorkflow other);
  }

  public interface _FinalStage {
    WebhookEventWorkflow build();

    /**
     * <p>The type of event that occurred</p>
     */
    _FinalStage eventType(Optional<WebhookEventWorkflowEventType> eventType);

    _FinalStage eventType(WebhookEventWorkflowEventType eventType);

    /**
     * <p>Data for the event</p>
     */
    _FinalStage payload(Optional<Workflow> payload);

    _FinalStage payload(Workflow payload);
  }
}
