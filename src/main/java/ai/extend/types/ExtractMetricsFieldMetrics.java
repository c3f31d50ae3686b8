/*
 * Holds an immutable group of optional scores plus an untyped map, which ExtractMetrics carries
 * under its fieldMetrics key. Jackson reads JSON through the nested Builder: known keys go to
 * their setters, JSON nulls are skipped and other keys land in additionalProperties, then build
 * calls the private constructor. Writing uses the annotated getters, omits empty Optionals and
 * writes the extra map back as top-level keys.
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

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
    builder = ExtractMetricsFieldMetrics.Builder.class
)
public final class ExtractMetricsFieldMetrics {
  private final Optional<Double> meanConfidence;

  private final Optional<Double> recallPerc;

  private final Optional<Double> precisionPerc;

  /**
   * Both this map and the enclosing ExtractMetrics field are written under the key "fieldMetrics",
   * so a payload nests one fieldMetrics object inside another.
   */
  private final Optional<Map<String, Object>> fieldMetrics;

  /**
   * Filled only by Jackson's any-setter on the Builder; equals and hashCode ignore it.
   */
  private final Map<String, Object> additionalProperties;

  private ExtractMetricsFieldMetrics(Optional<Double> meanConfidence, Optional<Double> recallPerc,
      Optional<Double> precisionPerc, Optional<Map<String, Object>> fieldMetrics,
      Map<String, Object> additionalProperties) {
    this.meanConfidence = meanConfidence;
    this.recallPerc = recallPerc;
    this.precisionPerc = precisionPerc;
    this.fieldMetrics = fieldMetrics;
    this.additionalProperties = additionalProperties;
  }

  @JsonProperty("meanConfidence")
  public Optional<Double> getMeanConfidence() {
    return meanConfidence;
  }

  @JsonProperty("recallPerc")
  public Optional<Double> getRecallPerc() {
    return recallPerc;
  }

  @JsonProperty("precisionPerc")
  public Optional<Double> getPrecisionPerc() {
    return precisionPerc;
  }

  @JsonProperty("fieldMetrics")
  public Optional<Map<String, Object>> getFieldMetrics() {
    return fieldMetrics;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    return other instanceof ExtractMetricsFieldMetrics && equalTo((ExtractMetricsFieldMetrics) other);
  }

  /**
   * Entries are written as top-level keys next to the four declared properties; the instance's own
   * map is returned.
   */
  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Compares the four declared fields by content; for example, two instances both with recallPerc
   * 0.5 and all else empty are equal even if their extra maps differ.
   */
  private boolean equalTo(ExtractMetricsFieldMetrics other) {
    return meanConfidence.equals(other.meanConfidence) && recallPerc.equals(other.recallPerc) && precisionPerc.equals(other.precisionPerc) && fieldMetrics.equals(other.fieldMetrics);
  }

  @Override
  public int hashCode() {
    // Uses the same four fields as equalTo, which keeps hashCode consistent with equals.
    return Objects.hash(this.meanConfidence, this.recallPerc, this.precisionPerc, this.fieldMetrics);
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
    private Optional<Double> meanConfidence = Optional.empty();

    private Optional<Double> recallPerc = Optional.empty();

    private Optional<Double> precisionPerc = Optional.empty();

    private Optional<Map<String, Object>> fieldMetrics = Optional.empty();

    /**
     * Receives every JSON key that has no setter in this Builder.
     */
    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    /**
     * Copies the four declared fields but not the source's additionalProperties.
     */
    public Builder from(ExtractMetricsFieldMetrics other) {
      meanConfidence(other.getMeanConfidence());
      recallPerc(other.getRecallPerc());
      precisionPerc(other.getPrecisionPerc());
      fieldMetrics(other.getFieldMetrics());
      return this;
    }

    /**
     * Target of Jackson for this key; Nulls.SKIP keeps a JSON null from replacing the empty
     * default. The Optional is stored unchanged, so direct callers must not pass null.
     */
    @JsonSetter(
        value = "meanConfidence",
        nulls = Nulls.SKIP
    )
    public Builder meanConfidence(Optional<Double> meanConfidence) {
      this.meanConfidence = meanConfidence;
      return this;
    }

    /**
     * ofNullable turns a null argument into Optional.empty; the other plain overloads follow the
     * same rule.
     */
    public Builder meanConfidence(Double meanConfidence) {
      this.meanConfidence = Optional.ofNullable(meanConfidence);
      return this;
    }

    @JsonSetter(
        value = "recallPerc",
        nulls = Nulls.SKIP
    )
    public Builder recallPerc(Optional<Double> recallPerc) {
      this.recallPerc = recallPerc;
      return this;
    }

    public Builder recallPerc(Double recallPerc) {
      this.recallPerc = Optional.ofNullable(recallPerc);
      return this;
    }

    @JsonSetter(
        value = "precisionPerc",
        nulls = Nulls.SKIP
    )
    public Builder precisionPerc(Optional<Double> precisionPerc) {
      this.precisionPerc = precisionPerc;
      return this;
    }

    public Builder precisionPerc(Double precisionPerc) {
      this.precisionPerc = Optional.ofNullable(precisionPerc);
      return this;
    }

    @JsonSetter(
        value = "fieldMetrics",
        nulls = Nulls.SKIP
    )
    public Builder fieldMetrics(Optional<Map<String, Object>> fieldMetrics) {
      this.fieldMetrics = fieldMetrics;
      return this;
    }

    public Builder fieldMetrics(Map<String, Object> fieldMetrics) {
      this.fieldMetrics = Optional.ofNullable(fieldMetrics);
      return this;
    }

    /**
     * Hands the Builder's own extra map to the new instance without copying it.
     */
    public ExtractMetricsFieldMetrics build() {
      return new ExtractMetricsFieldMetrics(meanConfidence, recallPerc, precisionPerc, fieldMetrics, additionalProperties);
    }
  }
}
