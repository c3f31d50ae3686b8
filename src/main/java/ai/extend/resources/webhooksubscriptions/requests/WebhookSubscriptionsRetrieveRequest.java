/*
 * Carries the single optional workspace id needed to fetch one webhook subscription, plus any
 * extra properties, as an immutable value built through its nested Builder. The id is marked
 * @JsonIgnore, so the JSON form of this request holds only the extra properties and no named
 * fields.
 */
package ai.extend.resources.webhooksubscriptions.requests;

import ai.extend.core.ObjectMappers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = WebhookSubscriptionsRetrieveRequest.Builder.class
)
public final class WebhookSubscriptionsRetrieveRequest {
  private final Optional<String> extendWorkspaceId;

  private final Map<String, Object> additionalProperties;

  private WebhookSubscriptionsRetrieveRequest(Optional<String> extendWorkspaceId,
      Map<String, Object> additionalProperties) {
    this.extendWorkspaceId = extendWorkspaceId;
    this.additionalProperties = additionalProperties;
  }

  @JsonIgnore
  public Optional<String> getExtendWorkspaceId() {
    return extendWorkspaceId;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof WebhookSubscriptionsRetrieveRequest && equalTo((WebhookSubscriptionsRetrieveRequest) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Two requests with the same workspace id are equal even if their additional properties differ.
   */
  private boolean equalTo(WebhookSubscriptionsRetrieveRequest other) {
    return extendWorkspaceId.equals(other.extendWorkspaceId);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.extendWorkspaceId);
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

    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    /**
     * Copies only the workspace id and leaves any additional properties already on this builder as
     * they are.
     */
    public Builder from(WebhookSubscriptionsRetrieveRequest other) {
      extendWorkspaceId(other.getExtendWorkspaceId());
      return this;
    }

    public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
      this.extendWorkspaceId = extendWorkspaceId;
      return this;
    }

    /**
     * A null argument becomes Optional.empty(), which clears any id set before.
     */
    public Builder extendWorkspaceId(String extendWorkspaceId) {
      this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
      return this;
    }

    /**
     * The new request shares the builder's additionalProperties map instance.
     */
    public WebhookSubscriptionsRetrieveRequest build() {
      return new WebhookSubscriptionsRetrieveRequest(extendWorkspaceId, additionalProperties);
    }
  }
}
