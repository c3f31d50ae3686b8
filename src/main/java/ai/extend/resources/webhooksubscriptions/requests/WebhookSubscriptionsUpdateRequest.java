/*
 * Carries the new list of enabled event types for a webhook subscription, plus an optional
 * workspace id, as an immutable value built through its nested Builder. The event list is a
 * required plain List that starts empty, so it is always written to JSON, even when it has no
 * entries. The workspace id is ignored by Jackson and kept for separate use. The builder can
 * replace the whole list or append to it, and both paths treat a null list as adding nothing.
 */
package ai.extend.resources.webhooksubscriptions.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.types.WebhookSubscriptionEventType;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = WebhookSubscriptionsUpdateRequest.Builder.class
)
public final class WebhookSubscriptionsUpdateRequest {
  private final Optional<String> extendWorkspaceId;

  /**
   * Not wrapped in Optional, so NON_ABSENT never drops it and an empty list is written out as [].
   */
  private final List<WebhookSubscriptionEventType> enabledEvents;

  private final Map<String, Object> additionalProperties;

  private WebhookSubscriptionsUpdateRequest(Optional<String> extendWorkspaceId,
      List<WebhookSubscriptionEventType> enabledEvents, Map<String, Object> additionalProperties) {
    this.extendWorkspaceId = extendWorkspaceId;
    this.enabledEvents = enabledEvents;
    this.additionalProperties = additionalProperties;
  }

  @JsonIgnore
  public Optional<String> getExtendWorkspaceId() {
    return extendWorkspaceId;
  }

  /**
   * Returns the list the builder filled, not a copy of it.
   */
  @JsonProperty("enabledEvents")
  public List<WebhookSubscriptionEventType> getEnabledEvents() {
    return enabledEvents;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof WebhookSubscriptionsUpdateRequest && equalTo((WebhookSubscriptionsUpdateRequest) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * List equality depends on order, so [A, B] and [B, A] make unequal requests.
   */
  private boolean equalTo(WebhookSubscriptionsUpdateRequest other) {
    return extendWorkspaceId.equals(other.extendWorkspaceId) && enabledEvents.equals(other.enabledEvents);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.extendWorkspaceId, this.enabledEvents);
  }

  @Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  public static Builder builder() {
    return new Builder();
  }

  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder {
    private Optional<String> extendWorkspaceId = Optional.empty();

    /**
     * Starts as an empty ArrayList so that the add methods work before any setter has been called.
     */
    private List<WebhookSubscriptionEventType> enabledEvents = new ArrayList<>();

    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    /**
     * Goes through enabledEvents(), which clears this builder's list first, so the source's events
     * replace the current ones and are not merged into them.
     */
    public Builder from(WebhookSubscriptionsUpdateRequest other) {
      extendWorkspaceId(other.getExtendWorkspaceId());
      enabledEvents(other.getEnabledEvents());
      return this;
    }

    public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
      this.extendWorkspaceId = extendWorkspaceId;
      return this;
    }

    public Builder extendWorkspaceId(String extendWorkspaceId) {
      this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
      return this;
    }

    /**
     * Replaces the list. For example, addEnabledEvents(A) followed by enabledEvents([B]) leaves
     * [B], and enabledEvents(null) leaves []. A JSON null is skipped entirely.
     */
    @JsonSetter(
        value = "enabledEvents",
        nulls = Nulls.SKIP
    )
    public Builder enabledEvents(List<WebhookSubscriptionEventType> enabledEvents) {
      // Clearing comes first so that a null argument still empties the list.
      this.enabledEvents.clear();
      if(enabledEvents != null) {
        this.enabledEvents.addAll(enabledEvents);
      }
      return this;
    }

    /**
     * Appends one event with no duplicate check, so adding A twice gives [A, A].
     */
    public Builder addEnabledEvents(WebhookSubscriptionEventType enabledEvents) {
      this.enabledEvents.add(enabledEvents);
      return this;
    }

    /**
     * Appends after any events already present. For example, with [A] present,
     * addAllEnabledEvents([B, C]) gives [A, B, C], and a null argument changes nothing.
     */
    public Builder addAllEnabledEvents(List<WebhookSubscriptionEventType> enabledEvents) {
      if(enabledEvents != null) {
        this.enabledEvents.addAll(enabledEvents);
      }
      return this;
    }

    /**
     * Hands over the builder's own list and map, so the request holds the same instances the
     * builder filled.
     */
    public WebhookSubscriptionsUpdateRequest build() {
      return new WebhookSubscriptionsUpdateRequest(extendWorkspaceId, enabledEvents, additionalProperties);
    }
  }
}
