/*
 * Models the reply to a list request for evaluation set items: a success flag, the page of items,
 * and an optional token for the next page. Jackson builds instances through the nested Builder,
 * calling its setters by their @JsonSetter names, while any JSON key with no matching setter lands
 * in additionalProperties and is written back out by the any-getter. Hand-written code starts from
 * builder(), which exposes only success(...) first and then returns the stage that allows the
 * list, the token and build(). Instances have no setters, but they share their list and map with
 * the builder that made them.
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
import com.fasterxml.jackson.annotation.Nulls;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

/**
 * NON_ABSENT leaves an empty nextPageToken Optional, and any null, out of serialized output
 * instead of writing null.
 */
@JsonInclude(
    value = JsonInclude.Include.NON_ABSENT
)
@JsonDeserialize(builder = EvaluationSetItemListResponse.Builder.class)
public final class EvaluationSetItemListResponse {
  private final boolean success;

  private final List<EvaluationSetItem> evaluationSetItems;

  private final Optional<String> nextPageToken;

  /**
   * Holds input keys that match no declared property and is excluded from equals and hashCode, so
   * two responses that differ only here compare equal.
   */
  private final Map<String, Object> additionalProperties;

  private EvaluationSetItemListResponse(
      boolean success,
      List<EvaluationSetItem> evaluationSetItems,
      Optional<String> nextPageToken,
      Map<String, Object> additionalProperties) {
    this.success = success;
    this.evaluationSetItems = evaluationSetItems;
    this.nextPageToken = nextPageToken;
    this.additionalProperties = additionalProperties;
  }

  @JsonProperty("success")
  public boolean getSuccess() {
    return success;
  }

  @JsonProperty("evaluationSetItems")
  public List<EvaluationSetItem> getEvaluationSetItems() {
    return evaluationSetItems;
  }

  @JsonProperty("nextPageToken")
  public Optional<String> getNextPageToken() {
    return nextPageToken;
  }

  @java.lang.Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof EvaluationSetItemListResponse
        && equalTo((EvaluationSetItemListResponse) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  private boolean equalTo(EvaluationSetItemListResponse other) {
    return success == other.success
        && evaluationSetItems.equals(other.evaluationSetItems)
        && nextPageToken.equals(other.nextPageToken);
  }

  @java.lang.Override
  public int hashCode() {
    // Hashes the same three fields that equalTo compares, which keeps hashCode consistent with
    // equals.
    return Objects.hash(this.success, this.evaluationSetItems, this.nextPageToken);
  }

  @java.lang.Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  /**
   * Returns the builder typed as its first stage, so success must be set before build becomes
   * reachable, e.g. builder().success(true).addEvaluationSetItems(item).build().
   */
  public static SuccessStage builder() {
    return new Builder();
  }

  public interface SuccessStage {
    _FinalStage success(boolean success);

    Builder from(EvaluationSetItemListResponse other);
  }

  public interface _FinalStage {
    EvaluationSetItemListResponse build();

    _FinalStage evaluationSetItems(List<EvaluationSetItem> evaluationSetItems);

    _FinalStage addEvaluationSetItems(EvaluationSetItem evaluationSetItems);

    _FinalStage addAllEvaluationSetItems(List<EvaluationSetItem> evaluationSetItems);

    _FinalStage nextPageToken(Optional<String> nextPageToken);

    _FinalStage nextPageToken(String nextPageToken);
  }

  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder implements SuccessStage, _FinalStage {
    /**
     * Primitive, so it stays false if deserialized input omits success; the staged order binds
     * only hand-written calls, not Jackson.
     */
    private boolean success;

    /**
     * Defaults to empty so that a build without a token yields Optional.empty() rather than null.
     */
    private Optional<String> nextPageToken = Optional.empty();

    /**
     * Starts as an empty list, so the add methods can append without a prior call to
     * evaluationSetItems.
     */
    private List<EvaluationSetItem> evaluationSetItems = new ArrayList<>();

    /**
     * Jackson puts every unmatched JSON key here; from(...) does not copy these entries from the
     * source response.
     */
    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    @java.lang.Override
    public Builder from(EvaluationSetItemListResponse other) {
      // Copies the three declared fields through the public setters, so the copy goes through the
      // same replace and wrap rules as a hand-written chain.
      success(other.getSuccess());
      evaluationSetItems(other.getEvaluationSetItems());
      nextPageToken(other.getNextPageToken());
      return this;
    }

    /**
     * <p>Success status</p>
     * <p>Success status</p>
     * @return Reference to {@code this} so that method calls can be chained together.
     */
    @java.lang.Override
    @JsonSetter("success")
    public _FinalStage success(boolean success) {
      this.success = success;
      return this;
    }

    /**
     * <p>this will return a good next page token if there is an available page</p>
     * @return Reference to {@code this} so that method calls can be chained together.
     */
    @java.lang.Override
    public _FinalStage nextPageToken(String nextPageToken) {
      // ofNullable turns a null argument into Optional.empty(), so passing null clears the token.
      this.nextPageToken = Optional.ofNullable(nextPageToken);
      return this;
    }

    /**
     * <p>this will return a good next page token if there is an available page</p>
     */
    @java.lang.Override
    @JsonSetter(
        value = "nextPageToken",
        nulls = Nulls.SKIP
    )
    public _FinalStage nextPageToken(Optional<String> nextPageToken) {
      // With Nulls.SKIP, a JSON null never reaches this setter and the empty default stays; a
      // direct Java call with null stores null itself.
      this.nextPageToken = nextPageToken;
      return this;
    }

    /**
     * <p>Evaluation set items</p>
     * @return Reference to {@code this} so that method calls can be chained together.
     */
    @java.lang.Override
    public _FinalStage addAllEvaluationSetItems(List<EvaluationSetItem> evaluationSetItems) {
      // Appends to any items already present; a null argument throws NullPointerException from
      // ArrayList.addAll.
      this.evaluationSetItems.addAll(evaluationSetItems);
      return this;
    }

    /**
     * <p>Evaluation set items</p>
     * @return Reference to {@code this} so that method calls can be chained together.
     */
    @java.lang.Override
    public _FinalStage addEvaluationSetItems(EvaluationSetItem evaluationSetItems) {
      this.evaluationSetItems.add(evaluationSetItems);
      return this;
    }

    /**
     * <p>Evaluation set items</p>
     */
    @java.lang.Override
    @JsonSetter(
        value = "evaluationSetItems",
        nulls = Nulls.SKIP
    )
    public _FinalStage evaluationSetItems(List<EvaluationSetItem> evaluationSetItems) {
      // Clears first so the call replaces the list rather than appending: after adding a and then
      // calling this with [b, c], the list is [b, c].
      this.evaluationSetItems.clear();
      this.evaluationSetItems.addAll(evaluationSetItems);
      return this;
    }

    @java.lang.Override
    public EvaluationSetItemListResponse build() {
      // Passes the builder's own list and map without copying them, so further calls on this
      // builder after build also change the returned response.
      return new EvaluationSetItemListResponse(
          success, evaluationSetItems, nextPageToken, additionalProperties);
    }
  }
}
