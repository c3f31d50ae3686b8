/*
 * Wraps the result of fetching one evaluation set: whether the call succeeded, the EvaluationSet
 * returned, and any further JSON fields the model does not name. Deserialization goes through
 * Builder, where named properties reach the @JsonSetter methods and everything else lands in the
 * any-setter map; serialization emits the getters plus that map's entries. Building is staged:
 * builder() exposes only success, which returns a stage exposing only evaluationSet, and only
 * after that is build available.
 */
package ai.extend.resources.evaluationset.types;

import ai.extend.core.ObjectMappers;
import ai.extend.types.EvaluationSet;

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

/**
 * Response from getting an evaluation set
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
    builder = EvaluationSetGetResponse.Builder.class
)
public final class EvaluationSetGetResponse {
  /**
   * A missing success property leaves the builder's primitive default of false.
   */
  private final boolean success;

  private final EvaluationSet evaluationSet;

  private final Map<String, Object> additionalProperties;

  private EvaluationSetGetResponse(boolean success, EvaluationSet evaluationSet,
      Map<String, Object> additionalProperties) {
    this.success = success;
    this.evaluationSet = evaluationSet;
    this.additionalProperties = additionalProperties;
  }

  @JsonProperty("success")
  public boolean getSuccess() {
    return success;
  }

  @JsonProperty("evaluationSet")
  public EvaluationSet getEvaluationSet() {
    return evaluationSet;
  }

  @java.lang.Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof EvaluationSetGetResponse && equalTo((EvaluationSetGetResponse) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  private boolean equalTo(EvaluationSetGetResponse other) {
    // Ignores additionalProperties; hashCode hashes the same two fields, so equal objects share a
    // hash.
    return success == other.success && evaluationSet.equals(other.evaluationSet);
  }

  @java.lang.Override
  public int hashCode() {
    return Objects.hash(this.success, this.evaluationSet);
  }

  @java.lang.Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  public static SuccessStage builder() {
    return new Builder();
  }

  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder implements SuccessStage, EvaluationSetStage, _FinalStage {
    private boolean success;

    private EvaluationSet evaluationSet;

    /**
     * Receives every JSON property that has no matching setter.
     */
    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    /**
     * Starts a copy from another response via the staged setters and skips its additional
     * properties.
     */
    @java.lang.Override
    public Builder from(EvaluationSetGetResponse other) {
      success(other.getSuccess());
      evaluationSet(other.getEvaluationSet());
      return this;
    }

    @java.lang.Override
    @JsonSetter("success")
    public EvaluationSetStage success(boolean success) {
      this.success = success;
      return this;
    }

    @java.lang.Override
    @JsonSetter("evaluationSet")
    public _FinalStage evaluationSet(@NotNull EvaluationSet evaluationSet) {
      // Null is refused here; for example, evaluationSet(null) throws NullPointerException with
      // the given message before any state changes.
      this.evaluationSet = Objects.requireNonNull(evaluationSet, "evaluationSet must not be null");
      return this;
    }

    @java.lang.Override
    public EvaluationSetGetResponse build() {
      // The built object shares this builder's additional-properties map rather than a copy.
      return new EvaluationSetGetResponse(success, evaluationSet, additionalProperties);
    }
  }

  /**
   * Each stage interface exposes only the next legal call, so skipping a required field is a
   * compile error.
   */
  public interface SuccessStage {
    EvaluationSetStage success(boolean success);

    Builder from(EvaluationSetGetResponse other);
  }

  public interface EvaluationSetStage {
    _FinalStage evaluationSet(@NotNull EvaluationSet evaluationSet);
  }

  public interface _FinalStage {
    EvaluationSetGetResponse build();
  }
}
