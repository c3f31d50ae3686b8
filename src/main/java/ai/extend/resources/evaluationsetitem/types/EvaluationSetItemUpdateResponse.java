/*
 * Models the reply to an evaluation set item update: a success flag plus the updated item, with
 * unmatched JSON keys kept in additionalProperties. Construction follows a three-step chain,
 * success(...) then evaluationSetItem(...) then build(), where each stage interface exposes only
 * the next step, and Jackson drives the same Builder by its @JsonSetter names. Equality and
 * hashing cover the flag and the item only.
 */
package ai.extend.resources.evaluationsetitem.types;

import ai.extend.core.ObjectMappers;
import ai.extend.types.EvaluationSetItem;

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

@JsonInclude(
    value = JsonInclude.Include.NON_ABSENT
)
@JsonDeserialize(builder = EvaluationSetItemUpdateResponse.Builder.class)
public final class EvaluationSetItemUpdateResponse {
  private final boolean success;

  /**
   * Assigned only through the builder's null-checked setter.
   */
  private final EvaluationSetItem evaluationSetItem;

  private final Map<String, Object> additionalProperties;

  private EvaluationSetItemUpdateResponse(
      boolean success, EvaluationSetItem evaluationSetItem, Map<String, Object> additionalProperties) {
    this.success = success;
    this.evaluationSetItem = evaluationSetItem;
    this.additionalProperties = additionalProperties;
  }

  @JsonProperty("success")
  public boolean getSuccess() {
    return success;
  }

  @JsonProperty("evaluationSetItem")
  public EvaluationSetItem getEvaluationSetItem() {
    return evaluationSetItem;
  }

  @java.lang.Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof EvaluationSetItemUpdateResponse
        && equalTo((EvaluationSetItemUpdateResponse) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  private boolean equalTo(EvaluationSetItemUpdateResponse other) {
    // Compares only success and the item and ignores additionalProperties, so two replies that
    // differ only in an extra "note" key are equal.
    return success == other.success && evaluationSetItem.equals(other.evaluationSetItem);
  }

  @java.lang.Override
  public int hashCode() {
    return Objects.hash(this.success, this.evaluationSetItem);
  }

  @java.lang.Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  /**
   * Starts the chain at the success stage; the item stage sits between it and build.
   */
  public static SuccessStage builder() {
    return new Builder();
  }

  public interface SuccessStage {
    EvaluationSetItemStage success(boolean success);

    Builder from(EvaluationSetItemUpdateResponse other);
  }

  /**
   * This middle stage means hand-written chains cannot skip the item, because build() is
   * unreachable until evaluationSetItem is called.
   */
  public interface EvaluationSetItemStage {
    _FinalStage evaluationSetItem(@NotNull EvaluationSetItem evaluationSetItem);
  }

  public interface _FinalStage {
    EvaluationSetItemUpdateResponse build();
  }

  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder implements SuccessStage, EvaluationSetItemStage, _FinalStage {
    private boolean success;

    private EvaluationSetItem evaluationSetItem;

    /**
     * Collects keys that match no setter during deserialization; from(...) does not carry these
     * over.
     */
    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    @java.lang.Override
    public Builder from(EvaluationSetItemUpdateResponse other) {
      // Reuses the stage setters, so the item of the source response also passes through the null
      // check.
      success(other.getSuccess());
      evaluationSetItem(other.getEvaluationSetItem());
      return this;
    }

    /**
     * <p>Success status</p>
     * <p>Success status</p>
     * @return Reference to {@code this} so that method calls can be chained together.
     */
    @java.lang.Override
    @JsonSetter("success")
    public EvaluationSetItemStage success(boolean success) {
      this.success = success;
      return this;
    }

    /**
     * <p>An Evaluation set item</p>
     * <p>An Evaluation set item</p>
     * @return Reference to {@code this} so that method calls can be chained together.
     */
    @java.lang.Override
    @JsonSetter("evaluationSetItem")
    public _FinalStage evaluationSetItem(@NotNull EvaluationSetItem evaluationSetItem) {
      // Fails at once with NullPointerException and this message when given null, whether the null
      // comes from Java code or from a JSON null during deserialization.
      this.evaluationSetItem = Objects.requireNonNull(evaluationSetItem, "evaluationSetItem must not be null");
      return this;
    }

    @java.lang.Override
    public EvaluationSetItemUpdateResponse build() {
      // Hands over the builder's own map, not a copy.
      return new EvaluationSetItemUpdateResponse(success, evaluationSetItem, additionalProperties);
    }
  }
}
