/*
 * Carries splitter metrics as an immutable object: file and page counts, mean run time, a type
 * string, precision and recall percentages, and expected, predicted and correct document counts,
 * each of them optional. Jackson creates it through the nested Builder and writes it through the
 * annotated getters, keeping unknown keys in additionalProperties. It implements IBaseMetrics, and
 * of its getters only numFiles, numPages and meanRunTimeMs carry @Override; the rest are declared
 * only here.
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
@JsonDeserialize(builder = SplitterMetrics.Builder.class)
public final class SplitterMetrics implements IBaseMetrics {
  /**
   * Every numeric field, counts included, is an Optional<Double>, so a count such as 12 is held as
   * 12.0.
   */
  private final Optional<Double> numFiles;

  private final Optional<Double> numPages;

  private final Optional<Double> meanRunTimeMs;

  private final Optional<String> type;

  private final Optional<Double> precisionPerc;

  private final Optional<Double> recallPerc;

  private final Optional<Double> numExpectedDocs;

  private final Optional<Double> numPredictedDocs;

  private final Optional<Double> numCorrectDocs;

  /**
   * Receives JSON keys that match none of the nine fields. The any-getter writes them back out,
   * but equality and hashing skip them.
   */
  private final Map<String, Object> additionalProperties;

  /**
   * Private, so instances come only from Builder.build(). Each argument is stored as given.
   */
  private SplitterMetrics(
      Optional<Double> numFiles,
      Optional<Double> numPages,
      Optional<Double> meanRunTimeMs,
      Optional<String> type,
      Optional<Double> precisionPerc,
      Optional<Double> recallPerc,
      Optional<Double> numExpectedDocs,
      Optional<Double> numPredictedDocs,
      Optional<Double> numCorrectDocs,
      Map<String, Object> additionalProperties) {
    this.numFiles = numFiles;
    this.numPages = numPages;
    this.meanRunTimeMs = meanRunTimeMs;
    this.type = type;
    this.precisionPerc = precisionPerc;
    this.recallPerc = recallPerc;
    this.numExpectedDocs = numExpectedDocs;
    this.numPredictedDocs = numPredictedDocs;
    this.numCorrectDocs = numCorrectDocs;
    this.additionalProperties = additionalProperties;
  }

  @java.lang.Override
  @JsonProperty("numFiles")
  public Optional<Double> getNumFiles() {
    return numFiles;
  }

  @java.lang.Override
  @JsonProperty("numPages")
  public Optional<Double> getNumPages() {
    return numPages;
  }

  @java.lang.Override
  @JsonProperty("meanRunTimeMs")
  public Optional<Double> getMeanRunTimeMs() {
    return meanRunTimeMs;
  }

  @JsonProperty("type")
  public Optional<String> getType() {
    return type;
  }

  @JsonProperty("precisionPerc")
  public Optional<Double> getPrecisionPerc() {
    return precisionPerc;
  }

  @JsonProperty("recallPerc")
  public Optional<Double> getRecallPerc() {
    return recallPerc;
  }

  @JsonProperty("numExpectedDocs")
  public Optional<Double> getNumExpectedDocs() {
    return numExpectedDocs;
  }

  @JsonProperty("numPredictedDocs")
  public Optional<Double> getNumPredictedDocs() {
    return numPredictedDocs;
  }

  @JsonProperty("numCorrectDocs")
  public Optional<Double> getNumCorrectDocs() {
    return numCorrectDocs;
  }

  @java.lang.Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    return other instanceof SplitterMetrics && equalTo((SplitterMetrics) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Compares all nine typed fields through Optional.equals, which uses Double.equals for the
   * numbers. So Optional.of(0.0) and Optional.of(-0.0) are unequal, while two
   * Optional.of(Double.NaN) values are equal.
   */
  private boolean equalTo(SplitterMetrics other) {
    return numFiles.equals(other.numFiles)
        && numPages.equals(other.numPages)
        && meanRunTimeMs.equals(other.meanRunTimeMs)
        && type.equals(other.type)
        && precisionPerc.equals(other.precisionPerc)
        && recallPerc.equals(other.recallPerc)
        && numExpectedDocs.equals(other.numExpectedDocs)
        && numPredictedDocs.equals(other.numPredictedDocs)
        && numCorrectDocs.equals(other.numCorrectDocs);
  }

  /**
   * Hashes the same nine fields that equalTo compares. Double.hashCode follows the same rules as
   * Double.equals, so objects that compare equal always hash alike.
   */
  @java.lang.Override
  public int hashCode() {
    return Objects.hash(
        this.numFiles,
        this.numPages,
        this.meanRunTimeMs,
        this.type,
        this.precisionPerc,
        this.recallPerc,
        this.numExpectedDocs,
        this.numPredictedDocs,
        this.numCorrectDocs);
  }

  @java.lang.Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The mutable accumulator that both callers and Jackson use. Each setter returns this, and a
   * second call to the same setter overwrites the first.
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static final class Builder {
    private Optional<Double> numFiles = Optional.empty();

    private Optional<Double> numPages = Optional.empty();

    private Optional<Double> meanRunTimeMs = Optional.empty();

    private Optional<String> type = Optional.empty();

    private Optional<Double> precisionPerc = Optional.empty();

    private Optional<Double> recallPerc = Optional.empty();

    private Optional<Double> numExpectedDocs = Optional.empty();

    private Optional<Double> numPredictedDocs = Optional.empty();

    private Optional<Double> numCorrectDocs = Optional.empty();

    @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {}

    /**
     * Copies the nine typed fields from other but not its additionalProperties, so unknown keys do
     * not carry over to the new object.
     */
    public Builder from(SplitterMetrics other) {
      numFiles(other.getNumFiles());
      numPages(other.getNumPages());
      meanRunTimeMs(other.getMeanRunTimeMs());
      type(other.getType());
      precisionPerc(other.getPrecisionPerc());
      recallPerc(other.getRecallPerc());
      numExpectedDocs(other.getNumExpectedDocs());
      numPredictedDocs(other.getNumPredictedDocs());
      numCorrectDocs(other.getNumCorrectDocs());
      return this;
    }

    @JsonSetter(value = "numFiles", nulls = Nulls.SKIP)
    public Builder numFiles(Optional<Double> numFiles) {
      this.numFiles = numFiles;
      return this;
    }

    /**
     * Wraps the value with ofNullable, so passing null clears numFiles back to empty. The other
     * plain-value overloads follow the same pattern.
     */
    public Builder numFiles(Double numFiles) {
      this.numFiles = Optional.ofNullable(numFiles);
      return this;
    }

    @JsonSetter(value = "numPages", nulls = Nulls.SKIP)
    public Builder numPages(Optional<Double> numPages) {
      this.numPages = numPages;
      return this;
    }

    public Builder numPages(Double numPages) {
      this.numPages = Optional.ofNullable(numPages);
      return this;
    }

    @JsonSetter(value = "meanRunTimeMs", nulls = Nulls.SKIP)
    public Builder meanRunTimeMs(Optional<Double> meanRunTimeMs) {
      this.meanRunTimeMs = meanRunTimeMs;
      return this;
    }

    public Builder meanRunTimeMs(Double meanRunTimeMs) {
      this.meanRunTimeMs = Optional.ofNullable(meanRunTimeMs);
      return this;
    }

    /**
     * Jackson binds the JSON key type here. It is a free-form string with no check against any
     * fixed set of values.
     */
    @JsonSetter(value = "type", nulls = Nulls.SKIP)
    public Builder type(Optional<String> type) {
      this.type = type;
      return this;
    }

    public Builder type(String type) {
      this.type = Optional.ofNullable(type);
      return this;
    }

    @JsonSetter(value = "precisionPerc", nulls = Nulls.SKIP)
    public Builder precisionPerc(Optional<Double> precisionPerc) {
      this.precisionPerc = precisionPerc;
      return this;
    }

    public Builder precisionPerc(Double precisionPerc) {
      this.precisionPerc = Optional.ofNullable(precisionPerc);
      return this;
    }

    @JsonSetter(value = "recallPerc", nulls = Nulls.SKIP)
    public Builder recallPerc(Optional<Double> recallPerc) {
      this.recallPerc = recallPerc;
      return this;
    }

    public Builder recallPerc(Double recallPerc) {
      this.recallPerc = Optional.ofNullable(recallPerc);
      return this;
    }

    @JsonSetter(value = "numExpectedDocs", nulls = Nulls.SKIP)
    public Builder numExpectedDocs(Optional<Double> numExpectedDocs) {
      this.numExpectedDocs = numExpectedDocs;
      return this;
    }

    public Builder numExpectedDocs(Double numExpectedDocs) {
      this.numExpectedDocs = Optional.ofNullable(numExpectedDocs);
      return this;
    }

    @JsonSetter(value = "numPredictedDocs", nulls = Nulls.SKIP)
    public Builder numPredictedDocs(Optional<Double> numPredictedDocs) {
      this.numPredictedDocs = numPredictedDocs;
      return this;
    }

    public Builder numPredictedDocs(Double numPredictedDocs) {
      this.numPredictedDocs = Optional.ofNullable(numPredictedDocs);
      return this;
    }

    @JsonSetter(value = "numCorrectDocs", nulls = Nulls.SKIP)
    public Builder numCorrectDocs(Optional<Double> numCorrectDocs) {
      this.numCorrectDocs = numCorrectDocs;
      return this;
    }

    public Builder numCorrectDocs(Double numCorrectDocs) {
      this.numCorrectDocs = Optional.ofNullable(numCorrectDocs);
      return this;
    }

    /**
     * The Optionals passed here cannot be changed, but the additionalProperties map is handed over
     * without a copy, so the built object shares it with this builder.
     */
    public SplitterMetrics build() {
      return new SplitterMetrics(
          numFiles,
          numPages,
          meanRunTimeMs,
          type,
          precisionPerc,
          recallPerc,
          numExpectedDocs,
          numPredictedDocs,
          numCorrectDocs,
          additionalProperties);
    }
  }
}
