/*
 * Value object for the optional workspace id that goes with a cancel call, plus any extra
 * properties collected while reading JSON, built through its nested Builder. The builder starts
 * with an empty id, and its any-setter map gathers unknown JSON properties, which the any-getter
 * writes back out flat. Equality and hash code use only the workspace id.
 */
package ai.extend.resources.extractruns.requests;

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

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
    builder = ExtractRunsCancelRequest.Builder.class
)
public final class ExtractRunsCancelRequest {
  private final Optional<String> extendWorkspaceId;

  private final Map<String, Object> additionalProperties;

  private ExtractRunsCancelRequest(Optional<String> extendWorkspaceId,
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
    return other instanceof ExtractRunsCancelRequest && equalTo((ExtractRunsCancelRequest) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Extra properties are left out, so two requests with the same id compare equal even when their
   * additional maps differ.
   */
  private boolean equalTo(ExtractRunsCancelRequest other) {
    return extendWorkspaceId.equals(other.extendWorkspaceId);
  }

  @java.lang.Override
  public int hashCode() {
    return Objects.hash(this.extendWorkspaceId);
  }

  @java.lang.Override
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
     * Copies only the workspace id; the source request's additional properties are not carried
     * over.
     */
    public Builder from(ExtractRunsCancelRequest other) {
      extendWorkspaceId(other.getExtendWorkspaceId());
      return this;
    }

    public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
      this.extendWorkspaceId = extendWorkspaceId;
      return this;
    }

    public Builder extendWorkspaceId(String extendWorkspaceId) {
      // A null argument becomes Optional.empty, so passing null clears a previously set id.
      this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
      return this;
    }

    public ExtractRunsCancelRequest build() {
      // The builder's own map is handed to the request rather than a copy.
      return new ExtractRunsCancelRequest(extendWorkspaceId, additionalProperties);
    }
  }
}
