/*
 * Holds one classification result with an id, a type, a confidence value and a list of insights,
 * plus any extra JSON keys, and converts it to and from JSON through Jackson. Values enter only
 * through the nested Builder. Its stage interfaces make callers supply id, then type, then
 * confidence before build or the insight methods become reachable. Jackson drives the same builder
 * when reading JSON, so the null checks in id, type and build guard both paths.
 */
package ai.extend.types;

import ai.extend.core.ObjectMappers;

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

import org.jetbrains.annotations.NotNull;

/**
 * NON_ABSENT drops null values and empty Optionals from written JSON. Here the builder never lets
 * id, type or insights be null and confidence is primitive, so all four named keys are always
 * written.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ClassifierOutput.Builder.class)
public final class ClassifierOutput {
  private final String id;

  private final String type;

  private final double confidence;

  private final List<Insight> insights;

  /**
   * Collects JSON keys that have no matching setter. The any-getter writes them back as top-level
   * keys beside the named ones.
   */
  private final Map<String, Object> additionalProperties;

  private ClassifierOutput(
      String id,
      String type,
      double confidence,
      List<Insight> insights,
      Map<String, Object> additionalProperties) {
    this.id = id;
    this.type = type;
    this.confidence = confidence;
    this.insights = insights;
    this.additionalProperties = additionalProperties;
  }

  @JsonProperty("id")
  public String getId() {
    return id;
  }

  @JsonProperty("type")
  public String getType() {
    return type;
  }

  @JsonProperty("confidence")
  public double getConfidence() {
    return confidence;
  }

  @JsonProperty("insights")
  public List<Insight> getInsights() {
    return insights;
  }

  @java.lang.Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof ClassifierOutput && equalTo((ClassifierOutput) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Compares only the four named fields, so two outputs that differ only in additionalProperties
   * count as equal. hashCode uses the same four fields, which keeps the two consistent. Confidence
   * is compared with primitive ==.
   */
  private boolean equalTo(ClassifierOutput other) {
    return id.equals(other.id)
        && type.equals(other.type)
        && confidence == other.confidence
        && insights.equals(other.insights);
  }

  @java.lang.Override
  public int hashCode() {
    return Objects.hash(this.id, this.type, this.confidence, this.insights);
  }

  @java.lang.Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  /**
   * Returns the builder typed as IdStage, so the first call must be id or from. For example,
   * builder().id("a").type("t").confidence(0.9).build() is the shortest complete chain.
   */
  public static IdStage builder() {
    return new Builder();
  }

  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder implements IdStage, TypeStage, ConfidenceStage, _FinalStage {
    private String id;

    private String type;

    private double confidence;

    /**
     * Starts empty rather than null. An output built with no insight calls therefore carries an
     * empty list, and equals, hashCode and getInsights never meet null.
     */
    private List<Insight> insights = new ArrayList<>();

    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    @java.lang.Override
    public Builder from(ClassifierOutput other) {
      id(other.getId());
      type(other.getType());
      confidence(other.getConfidence());
      insights(other.getInsights());
      return this;
    }

    @java.lang.Override
    @JsonSetter("id")
    public TypeStage id(@NotNull String id) {
      this.id = Objects.requireNonNull(id, "id must not be null");
      return this;
    }

    /**
     * <p>The type of classifier</p>
     */
    @java.lang.Override
    @JsonSetter("type")
    public ConfidenceStage type(@NotNull String type) {
      this.type = Objects.requireNonNull(type, "type must not be null");
      return this;
    }

    /**
     * <p>The model's confidence on this classification</p>
     */
    @java.lang.Override
    @JsonSetter("confidence")
    public _FinalStage confidence(double confidence) {
      this.confidence = confidence;
      return this;
    }

    /**
     * <p>The generated insights.</p>
     */
    @java.lang.Override
    public _FinalStage addAllInsights(List<Insight> insights) {
      // Appends to whatever is already collected. ArrayList.addAll throws NullPointerException for
      // a null list.
      this.insights.addAll(insights);
      return this;
    }

    /**
     * <p>The generated insights.</p>
     */
    @java.lang.Override
    public _FinalStage addInsights(Insight insights) {
      this.insights.add(insights);
      return this;
    }

    @java.lang.Override
    @JsonSetter(
        value = "insights",
        nulls = Nulls.SKIP
    )
    public _FinalStage insights(List<Insight> insights) {
      // Clears before adding, so this call replaces earlier insights instead of appending, for
      // example after from(). A null argument fails at addAll, while a JSON null never reaches
      // here because Nulls.SKIP makes Jackson skip the call.
      this.insights.clear();
      this.insights.addAll(insights);
      return this;
    }

    @java.lang.Override
    public ClassifierOutput build() {
      // The builder's list and map are handed over without copying, so the built object shares
      // them with this builder.
      // Jackson calls build() even when a required key is missing; failing here lets a union
      // move on to its next variant.
      Objects.requireNonNull(id, "id must not be null");
      Objects.requireNonNull(type, "type must not be null");
      // Confidence is not checked here. When JSON lacks the confidence key, the field keeps its
      // primitive default and the result reports 0.0.
      return new ClassifierOutput(
          id, type, confidence, insights, additionalProperties);
    }
  }

  public interface IdStage {
    TypeStage id(@NotNull String id);

    Builder from(ClassifierOutput other);
  }

  public interface TypeStage {
    /**
     * <p>The type of classifier</p>
     */
    ConfidenceStage type(@NotNull String type);
  }

  public interface ConfidenceStage {
    /**
     * <p>The model's confidence on this classification</p>
     */
    _FinalStage confidence(double confidence);
  }

  public interface _FinalStage {
    ClassifierOutput build();

    /**
     * <p>The generated insights.</p>
     */
    _FinalStage insights(List<Insight> insights);

    /**
     * <p>The generated insights.</p>
     */
    _FinalStage addInsights(Insight insights);

    _FinalStage addAllInsights(List<Insight> insights);
  }
}
