/*
 * Holds the optional filters and paging settings for listing webhook subscriptions as an immutable
 * value that is built through its nested Builder. Jackson also builds it through that Builder. The
 * getters are read when it is written out as JSON, except the workspace id, which is kept out of
 * the JSON. Unset fields are kept as Optional.empty() rather than null. Equality, hashing and
 * from() look only at the six named fields, never at the extra properties.
 */
package ai.extend.resources.webhooksubscriptions.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.types.SortDir;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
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

/**
 * NON_ABSENT leaves out any Optional that is empty, so a request with only sortDir set writes just
 * that one key plus any extra properties.
 */
@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = WebhookSubscriptionsListRequest.Builder.class
)
public final class WebhookSubscriptionsListRequest {
  private final Optional<String> extendWorkspaceId;

  private final Optional<String> webhookEndpointId;

  private final Optional<String> resourceId;

  private final Optional<SortDir> sortDir;

  private final Optional<String> nextPageToken;

  /**
   * Boxed Integer inside an Optional, so "not set" stays distinct from a page size of zero.
   */
  private final Optional<Integer> maxPageSize;

  private final Map<String, Object> additionalProperties;

  private WebhookSubscriptionsListRequest(Optional<String> extendWorkspaceId,
      Optional<String> webhookEndpointId, Optional<String> resourceId, Optional<SortDir> sortDir,
      Optional<String> nextPageToken, Optional<Integer> maxPageSize,
      Map<String, Object> additionalProperties) {
    this.extendWorkspaceId = extendWorkspaceId;
    this.webhookEndpointId = webhookEndpointId;
    this.resourceId = resourceId;
    this.sortDir = sortDir;
    this.nextPageToken = nextPageToken;
    this.maxPageSize = maxPageSize;
    this.additionalProperties = additionalProperties;
  }

  @JsonIgnore
  public Optional<String> getExtendWorkspaceId() {
    return extendWorkspaceId;
  }

  @JsonProperty("webhookEndpointId")
  public Optional<String> getWebhookEndpointId() {
    return webhookEndpointId;
  }

  @JsonProperty("resourceId")
  public Optional<String> getResourceId() {
    return resourceId;
  }

  @JsonProperty("sortDir")
  public Optional<SortDir> getSortDir() {
    return sortDir;
  }

  @JsonProperty("nextPageToken")
  public Optional<String> getNextPageToken() {
    return nextPageToken;
  }

  @JsonProperty("maxPageSize")
  public Optional<Integer> getMaxPageSize() {
    return maxPageSize;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof WebhookSubscriptionsListRequest && equalTo((WebhookSubscriptionsListRequest) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Compares the six Optionals by value, so two requests that differ only in additional properties
   * are equal, matching hashCode below.
   */
  private boolean equalTo(WebhookSubscriptionsListRequest other) {
    return extendWorkspaceId.equals(other.extendWorkspaceId) && webhookEndpointId.equals(other.webhookEndpointId) && resourceId.equals(other.resourceId) && sortDir.equals(other.sortDir) && nextPageToken.equals(other.nextPageToken) && maxPageSize.equals(other.maxPageSize);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.extendWorkspaceId, this.webhookEndpointId, this.resourceId, this.sortDir, this.nextPageToken, this.maxPageSize);
  }

  /**
   * Output comes from the shared ObjectMappers, so it follows the same inclusion rules and omits
   * empty fields and the workspace id.
   */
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

    private Optional<String> webhookEndpointId = Optional.empty();

    private Optional<String> resourceId = Optional.empty();

    private Optional<SortDir> sortDir = Optional.empty();

    private Optional<String> nextPageToken = Optional.empty();

    private Optional<Integer> maxPageSize = Optional.empty();

    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    /**
     * Copies the six named fields but not additionalProperties, so extra keys on the source
     * request are not carried over.
     */
    public Builder from(WebhookSubscriptionsListRequest other) {
      extendWorkspaceId(other.getExtendWorkspaceId());
      webhookEndpointId(other.getWebhookEndpointId());
      resourceId(other.getResourceId());
      sortDir(other.getSortDir());
      nextPageToken(other.getNextPageToken());
      maxPageSize(other.getMaxPageSize());
      return this;
    }

    /**
     * Stores the Optional as given, with no null check, unlike the String overload below.
     */
    public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
      this.extendWorkspaceId = extendWorkspaceId;
      return this;
    }

    /**
     * ofNullable turns a null argument into Optional.empty(), so passing null clears a value set
     * earlier.
     */
    public Builder extendWorkspaceId(String extendWorkspaceId) {
      this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
      return this;
    }

    /**
     * Nulls.SKIP makes a JSON null leave the field at its current value, which is Optional.empty()
     * on a fresh builder, rather than calling this setter with null.
     */
    @JsonSetter(
        value = "webhookEndpointId",
        nulls = Nulls.SKIP
    )
    public Builder webhookEndpointId(Optional<String> webhookEndpointId) {
      this.webhookEndpointId = webhookEndpointId;
      return this;
    }

    public Builder webhookEndpointId(String webhookEndpointId) {
      this.webhookEndpointId = Optional.ofNullable(webhookEndpointId);
      return this;
    }

    @JsonSetter(
        value = "resourceId",
        nulls = Nulls.SKIP
    )
    public Builder resourceId(Optional<String> resourceId) {
      this.resourceId = resourceId;
      return this;
    }

    public Builder resourceId(String resourceId) {
      this.resourceId = Optional.ofNullable(resourceId);
      return this;
    }

    @JsonSetter(
        value = "sortDir",
        nulls = Nulls.SKIP
    )
    public Builder sortDir(Optional<SortDir> sortDir) {
      this.sortDir = sortDir;
      return this;
    }

    public Builder sortDir(SortDir sortDir) {
      this.sortDir = Optional.ofNullable(sortDir);
      return this;
    }

    @JsonSetter(
        value = "nextPageToken",
        nulls = Nulls.SKIP
    )
    public Builder nextPageToken(Optional<String> nextPageToken) {
      this.nextPageToken = nextPageToken;
      return this;
    }

    public Builder nextPageToken(String nextPageToken) {
      this.nextPageToken = Optional.ofNullable(nextPageToken);
      return this;
    }

    @JsonSetter(
        value = "maxPageSize",
        nulls = Nulls.SKIP
    )
    public Builder maxPageSize(Optional<Integer> maxPageSize) {
      this.maxPageSize = maxPageSize;
      return this;
    }

    /**
     * A null Integer becomes Optional.empty(), so the page size is then left out of the JSON.
     */
    public Builder maxPageSize(Integer maxPageSize) {
      this.maxPageSize = Optional.ofNullable(maxPageSize);
      return this;
    }

    /**
     * Passes the builder's own additionalProperties map into the new request rather than a copy of
     * it.
     */
    public WebhookSubscriptionsListRequest build() {
      return new WebhookSubscriptionsListRequest(extendWorkspaceId, webhookEndpointId, resourceId, sortDir, nextPageToken, maxPageSize, additionalProperties);
    }
  }
}
