/*
 * Holds the optional workspace identifier for a retrieve call on evaluation set runs. It is built
 * through the nested Builder, either by hand or by Jackson, which deserializes through that
 * builder. The workspace ID is marked to be left out of JSON output, so a serialized instance
 * carries only the extra properties that the any-setter gathered and the any-getter emits.
 * Equality and hashing look at the workspace ID alone, so two requests that differ only in extra
 * properties compare equal.
 */
package ai.extend.resources.evaluationsetruns.requests;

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

/**
 * NON_ABSENT drops empty Optionals and nulls when this object is written as JSON.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = EvaluationSetRunsRetrieveRequest.Builder.class)
public final class EvaluationSetRunsRetrieveRequest {
  private final Optional<String> extendWorkspaceId;

  private final Map<String, Object> additionalProperties;

  private EvaluationSetRunsRetrieveRequest(
      Optional<String> extendWorkspaceId, Map<String, Object> additionalProperties) {
    this.extendWorkspaceId = extendWorkspaceId;
    this.additionalProperties = additionalProperties;
  }

  /**
   * @return Identifies the workspace at your request
   */
  @JsonIgnore
  public Optional<String> getExtendWorkspaceId() {
    return extendWorkspaceId;
  }

  @java.lang.Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof EvaluationSetRunsRetrieveRequest
        && equalTo((EvaluationSetRunsRetrieveRequest) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  private boolean equalTo(EvaluationSetRunsRetrieveRequest other) {
    // Extra properties are left out of the comparison, matching hashCode.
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
     * Copies only the workspace ID; the source's extra properties are not carried over.
     */
    public Builder from(EvaluationSetRunsRetrieveRequest other) {
      extendWorkspaceId(other.getExtendWorkspaceId());
      return this;
    }

    /**
     * <p>Identifies the workspace at your request</p>
     * @param extendWorkspaceId Identifies the workspace at your request
     */
    public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
      this.extendWorkspaceId = extendWorkspaceId;
      return this;
    }

    public Builder extendWorkspaceId(String extendWorkspaceId) {
      // A null string becomes Optional.empty(), so this overload never stores null.
      this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
      return this;
    }

    public EvaluationSetRunsRetrieveRequest build() {
      // The builder's own map is handed over rather than copied, so properties added to the
      // builder after build() also show up in the built request.
      return new EvaluationSetRunsRetrieveRequest(extendWorkspaceId, additionalProperties);
    }
  }
}
