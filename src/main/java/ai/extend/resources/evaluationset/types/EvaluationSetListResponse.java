/*
 * Carries one page of listed evaluation sets: a success flag, the sets on this page, an optional
 * token for fetching the next page, and any unnamed JSON fields. Only success is required by the
 * staged builder. After it, _FinalStage lets the list and token be set in any order or not at all,
 * defaulting to an empty list and an empty Optional. Jackson deserializes through Builder and
 * skips explicit JSON nulls for the list and token so those defaults survive, and NON_ABSENT drops
 * an empty token when serializing.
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
import com.fasterxml.jackson.annotation.Nulls;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

/**
 * Response from listing evaluation sets
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
    builder = EvaluationSetListResponse.Builder.class
)
public final class EvaluationSetListResponse {
  private final boolean success;

  private final List<EvaluationSet> evaluationSets;

  /**
   * Empty by default, and an empty value is left out of serialized output by NON_ABSENT.
   */
  private final Optional<String> nextPageToken;

  private final Map<String, Object> additionalProperties;

  private EvaluationSetListResponse(boolean success, List<EvaluationSet> evaluationSets,
      Optional<String> nextPageToken, Map<String, Object> additionalProperties) {
    this.success = success;
    this.evaluationSets = evaluationSets;
    this.nextPageToken = nextPageToken;
    this.additionalProperties = additionalProperties;
  }

  @JsonProperty("success")
  public boolean getSuccess() {
    return success;
  }

  @JsonProperty("evaluationSets")
  public List<EvaluationSet> getEvaluationSets() {
    return evaluationSets;
  }

  /**
   * Returns a token for the next page of results
   */
  @JsonProperty("nextPageToken")
  public Optional<String> getNextPageToken() {
    return nextPageToken;
  }

  @java.lang.Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof EvaluationSetListResponse && equalTo((EvaluationSetListResponse) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  private boolean equalTo(EvaluationSetListResponse other) {
    // List order and the page token both count toward equality, so [a, b] and [b, a] differ;
    // additional properties do not.
    return success == other.success && evaluationSets.equals(other.evaluationSets) && nextPageToken.equals(other.nextPageToken);
  }

  @java.lang.Override
  public int hashCode() {
    return Objects.hash(this.success, this.evaluationSets, this.nextPageToken);
  }

  @java.lang.Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  public static SuccessStage builder() {
    return new Builder();
  }

  /**
   * After success, every remaining setter returns _FinalStage, so build can be called right away
   * to get an empty list and no token.
   */
  public interface SuccessStage {
    _FinalStage success(boolean success);

    Builder from(EvaluationSetListResponse other);
  }

  public interface _FinalStage {
    EvaluationSetListResponse build();

    _FinalStage evaluationSets(List<EvaluationSet> evaluationSets);

    _FinalStage addEvaluationSets(EvaluationSet evaluationSets);

    _FinalStage addAllEvaluationSets(List<EvaluationSet> evaluationSets);

    /**
     * <p>Returns a token for the next page of results</p>
     */
    _FinalStage nextPageToken(Optional<String> nextPageToken);

    /**
     * <p>Returns a token for the next page of results</p>
     */
    _FinalStage nextPageToken(String nextPageToken);
  }

  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder implements SuccessStage, _FinalStage {
    private boolean success;

    private Optional<String> nextPageToken = Optional.empty();

    /**
     * Starts empty, so a response without evaluationSets still builds with an empty list.
     */
    private List<EvaluationSet> evaluationSets = new ArrayList<>();

    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    @java.lang.Override
    public Builder from(EvaluationSetListResponse other) {
      // evaluationSets replaces rather than appends, so from() resets whatever list this builder
      // held.
      success(other.getSuccess());
      evaluationSets(other.getEvaluationSets());
      nextPageToken(other.getNextPageToken());
      return this;
    }

    @java.lang.Override
    @JsonSetter("success")
    public _FinalStage success(boolean success) {
      this.success = success;
      return this;
    }

    /**
     * <p>Returns a token for the next page of results</p>
     * <p>Returns a token for the next page of results</p>
     */
    @java.lang.Override
    public _FinalStage nextPageToken(String nextPageToken) {
      // ofNullable turns a null string into an empty token instead of failing.
      this.nextPageToken = Optional.ofNullable(nextPageToken);
      return this;
    }

    /**
     * <p>Returns a token for the next page of results</p>
     */
    @java.lang.Override
    @JsonSetter(
        value = "nextPageToken",
        nulls = Nulls.SKIP
    )
    public _FinalStage nextPageToken(Optional<String> nextPageToken) {
      // Stores the Optional as given; a JSON null is skipped by Nulls.SKIP, which leaves the empty
      // default.
      this.nextPageToken = nextPageToken;
      return this;
    }

    @java.lang.Override
    public _FinalStage addAllEvaluationSets(List<EvaluationSet> evaluationSets) {
      // Appends to the current contents; for example, [a] plus [b, c] gives [a, b, c].
      this.evaluationSets.addAll(evaluationSets);
      return this;
    }

    @java.lang.Override
    public _FinalStage addEvaluationSets(EvaluationSet evaluationSets) {
      this.evaluationSets.add(evaluationSets);
      return this;
    }

    @java.lang.Override
    @JsonSetter(
        value = "evaluationSets",
        nulls = Nulls.SKIP
    )
    public _FinalStage evaluationSets(List<EvaluationSet> evaluationSets) {
      // Clearing first makes this a replacement: after addEvaluationSets(a), evaluationSets([b,
      // c]) leaves [b, c], and a later addEvaluationSets(d) gives [b, c, d].
      this.evaluationSets.clear();
      this.evaluationSets.addAll(evaluationSets);
      return this;
    }

    @java.lang.Override
    public EvaluationSetListResponse build() {
      // The built response holds this builder's list and map themselves, not copies.
      return new EvaluationSetListResponse(success, evaluationSets, nextPageToken, additionalProperties);
    }
  }
}
