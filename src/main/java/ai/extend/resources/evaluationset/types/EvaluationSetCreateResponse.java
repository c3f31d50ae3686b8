/*
 * Holds the outcome of creating an evaluation set: a success flag, the created EvaluationSet and
 * any extra JSON properties, all fixed once built. Jackson reads it through the nested Builder,
 * whose any-setter gathers unrecognised properties into a map that the any-getter writes back out
 * beside the named fields. The staged interfaces make callers supply success and then
 * evaluationSet before build can be reached.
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
 * Response from creating an evaluation set
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
    builder = EvaluationSetCreateResponse.Builder.class
)
public final class EvaluationSetCreateResponse {
  /**
   * Primitive, so JSON without a success property yields false, which is the builder field's
   * default.
   */
  private final boolean success;

  private final EvaluationSet evaluationSet;

  /**
   * Unrecognised JSON properties; the map is the builder's own instance, stored without copying.
   */
  private final Map<String, Object> additionalProperties;

  private EvaluationSetCreateResponse(boolean success, EvaluationSet evaluationSet,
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
    return other instanceof EvaluationSetCreateResponse && equalTo((EvaluationSetCreateResponse) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Compares only success and evaluationSet, so two responses that differ only in additional
   * properties are equal; hashCode uses the same two fields to stay consistent.
   */
  private boolean equalTo(EvaluationSetCreateResponse other) {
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

    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    /**
     * Copies the two named fields through the normal setters, so a null evaluationSet is still
     * rejected; additional properties are not carried over.
     */
    @java.lang.Override
    public Builder from(EvaluationSetCreateResponse other) {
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
      // Fails fast with NullPointerException on null, which keeps evaluationSet non-null for
      // equalTo and hashCode when it is set through this path.
      this.evaluationSet = Objects.requireNonNull(evaluationSet, "evaluationSet must not be null");
      return this;
    }

    @java.lang.Override
    public EvaluationSetCreateResponse build() {
      // Passes the builder's map itself, so properties added to it after build also show in the
      // built response.
      return new EvaluationSetCreateResponse(success, evaluationSet, additionalProperties);
    }
  }

  public interface SuccessStage {
    EvaluationSetStage success(boolean success);

    Builder from(EvaluationSetCreateResponse other);
  }

  public interface EvaluationSetStage {
    _FinalStage evaluationSet(@NotNull EvaluationSet evaluationSet);
  }

  public interface _FinalStage {
    EvaluationSetCreateResponse build();
  }
}
