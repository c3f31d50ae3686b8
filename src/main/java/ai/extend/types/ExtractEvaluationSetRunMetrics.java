/*
 * Immutable holder for evaluation-run metrics. It carries nine Double counts and latency figures
 * whose getters override IEvaluationSetRunMetricsBase, plus accuracy, a keyed map of
 * EvaluationSetRunFieldMetric, and any extra JSON keys. Jackson reads it through the nested
 * Builder: each known key goes to its @JsonSetter, unmatched keys go into the any-setter map, and
 * build() passes everything to the private constructor. When written, empty Optionals are left out
 * and the extra keys are emitted flat beside the named ones.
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

/**
 * NON_ABSENT drops any property whose Optional is empty, so an object with only numFiles set
 * writes a single named key, plus whatever additional properties it holds.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ExtractEvaluationSetRunMetrics.Builder.class)
public final class ExtractEvaluationSetRunMetrics implements IEvaluationSetRunMetricsBase {
  /**
   * Every numeric field, counts included, is an Optional<Double>, so a count of 12 reads back as
   * 12.0; empty means the key was absent or null in the input.
   */
  private final Optional<Double> numFilesTotal;

  private final Optional<Double> numFilesProcessed;

  private final Optional<Double> numFiles;

  private final Optional<Double> numPages;

  private final Optional<Double> meanLatencyMs;

  private final Optional<Double> p50LatencyMs;

  private final Optional<Double> p90LatencyMs;

  private final Optional<Double> p95LatencyMs;

  private final Optional<Double> p99LatencyMs;

  private final Optional<Double> accuracy;

  /**
   * Absent and empty are distinct states here: Optional.empty() versus Optional.of(an empty map).
   */
  private final Optional<Map<String, EvaluationSetRunFieldMetric>> fieldMetrics;

  /**
   * Extra keys collected by the builder's any-setter; they are written back out but take no part
   * in equals or hashCode.
   */
  private final Map<String, Object> additionalProperties;

  /**
   * Private, so instances come only from Builder.build(); arguments are stored as given, with no
   * copying or null checks.
   */
  private ExtractEvaluationSetRunMetrics(
      Optional<Double> numFilesTotal,
      Optional<Double> numFilesProcessed,
      Optional<Double> numFiles,
      Optional<Double> numPages,
      Optional<Double> meanLatencyMs,
      Optional<Double> p50LatencyMs,
      Optional<Double> p90LatencyMs,
      Optional<Double> p95LatencyMs,
      Optional<Double> p99LatencyMs,
      Optional<Double> accuracy,
      Optional<Map<String, EvaluationSetRunFieldMetric>> fieldMetrics,
      Map<String, Object> additionalProperties) {
    this.numFilesTotal = numFilesTotal;
    this.numFilesProcessed = numFilesProcessed;
    this.numFiles = numFiles;
    this.numPages = numPages;
    this.meanLatencyMs = meanLatencyMs;
    this.p50LatencyMs = p50LatencyMs;
    this.p90LatencyMs = p90LatencyMs;
    this.p95LatencyMs = p95LatencyMs;
    this.p99LatencyMs = p99LatencyMs;
    this.accuracy = accuracy;
    this.fieldMetrics = fieldMetrics;
    this.additionalProperties = additionalProperties;
  }

  @JsonProperty("numFilesTotal")
  @Override
  public Optional<Double> getNumFilesTotal() {
    return numFilesTotal;
  }

  @JsonProperty("numFilesProcessed")
  @Override
  public Optional<Double> getNumFilesProcessed() {
    return numFilesProcessed;
  }

  @JsonProperty("numFiles")
  @Override
  public Optional<Double> getNumFiles() {
    return numFiles;
  }

  @JsonProperty("numPages")
  @Override
  public Optional<Double> getNumPages() {
    return numPages;
  }

  @JsonProperty("meanLatencyMs")
  @Override
  public Optional<Double> getMeanLatencyMs() {
    return meanLatencyMs;
  }

  @JsonProperty("p50LatencyMs")
  @Override
  public Optional<Double> getP50LatencyMs() {
    return p50LatencyMs;
  }

  @JsonProperty("p90LatencyMs")
  @Override
  public Optional<Double> getP90LatencyMs() {
    return p90LatencyMs;
  }

  @JsonProperty("p95LatencyMs")
  @Override
  public Optional<Double> getP95LatencyMs() {
    return p95LatencyMs;
  }

  @JsonProperty("p99LatencyMs")
  @Override
  public Optional<Double> getP99LatencyMs() {
    return p99LatencyMs;
  }

  @JsonProperty("accuracy")
  public Optional<Double> getAccuracy() {
    return accuracy;
  }

  @JsonProperty("fieldMetrics")
  public Optional<Map<String, EvaluationSetRunFieldMetric>> getFieldMetrics() {
    return fieldMetrics;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    // instanceof is false for null, so equals(null) returns false without reaching equalTo.
    return other instanceof ExtractEvaluationSetRunMetrics && equalTo((ExtractEvaluationSetRunMetrics) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Optional.equals compares contents with Double.equals, so Optional.of(0.0) and
   * Optional.of(-0.0) are unequal, while two Optional.of(NaN) are equal; objects differing only in
   * additionalProperties compare equal.
   */
  private boolean equalTo(ExtractEvaluationSetRunMetrics other) {
    return numFilesTotal.equals(other.numFilesTotal)
        && numFilesProcessed.equals(other.numFilesProcessed)
        && numFiles.equals(other.numFiles)
        && numPages.equals(other.numPages)
        && meanLatencyMs.equals(other.meanLatencyMs)
        && p50LatencyMs.equals(other.p50LatencyMs)
        && p90LatencyMs.equals(other.p90LatencyMs)
        && p95LatencyMs.equals(other.p95LatencyMs)
        && p99LatencyMs.equals(other.p99LatencyMs)
        && accuracy.equals(other.accuracy)
        && fieldMetrics.equals(other.fieldMetrics);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the eleven fields equalTo compares, so equal objects always hash alike.
    return Objects.hash(
        this.numFilesTotal,
        this.numFilesProcessed,
        this.numFiles,
        this.numPages,
        this.meanLatencyMs,
        this.p50LatencyMs,
        this.p90LatencyMs,
        this.p95LatencyMs,
        this.p99LatencyMs,
        this.accuracy,
        this.fieldMetrics);
  }

  @Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * ignoreUnknown stops Jackson failing on keys with no setter; with the any-setter below, such
   * keys are kept in additionalProperties rather than dropped.
   */
  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder {
    /**
     * Every field starts empty, so a property never set, in code or in JSON, stays absent and is
     * omitted on output.
     */
    private Optional<Double> numFilesTotal = Optional.empty();

    private Optional<Double> numFilesProcessed = Optional.empty();

    private Optional<Double> numFiles = Optional.empty();

    private Optional<Double> numPages = Optional.empty();

    private Optional<Double> meanLatencyMs = Optional.empty();

    private Optional<Double> p50LatencyMs = Optional.empty();

    private Optional<Double> p90LatencyMs = Optional.empty();

    private Optional<Double> p95LatencyMs = Optional.empty();

    private Optional<Double> p99LatencyMs = Optional.empty();

    private Optional<Double> accuracy = Optional.empty();

    private Optional<Map<String, EvaluationSetRunFieldMetric>> fieldMetrics = Optional.empty();

    /**
     * Created fresh for each Builder and handed to the built object as is, without copying.
     */
    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    /**
     * Copies the eleven named fields, overwriting earlier settings; other's additionalProperties
     * are not carried over, so the builder keeps whatever extra keys it already has.
     */
    public Builder from(ExtractEvaluationSetRunMetrics other) {
      numFilesTotal(other.getNumFilesTotal());
      numFilesProcessed(other.getNumFilesProcessed());
      numFiles(other.getNumFiles());
      numPages(other.getNumPages());
      meanLatencyMs(other.getMeanLatencyMs());
      p50LatencyMs(other.getP50LatencyMs());
      p90LatencyMs(other.getP90LatencyMs());
      p95LatencyMs(other.getP95LatencyMs());
      p99LatencyMs(other.getP99LatencyMs());
      accuracy(other.getAccuracy());
      fieldMetrics(other.getFieldMetrics());
      return this;
    }

    /**
     * With Nulls.SKIP, an explicit JSON null skips this setter, so "numFilesTotal": null leaves
     * the field at Optional.empty() instead of storing null; every Optional setter below works the
     * same way.
     */
    @JsonSetter(
        value = "numFilesTotal",
        nulls = Nulls.SKIP
    )
    public Builder numFilesTotal(Optional<Double> numFilesTotal) {
      this.numFilesTotal = numFilesTotal;
      return this;
    }

    /**
     * Plain-value overload: Optional.ofNullable turns a null Double variable into
     * Optional.empty(), which clears the field.
     */
    public Builder numFilesTotal(Double numFilesTotal) {
      this.numFilesTotal = Optional.ofNullable(numFilesTotal);
      return this;
    }

    @JsonSetter(
        value = "numFilesProcessed",
        nulls = Nulls.SKIP
    )
    public Builder numFilesProcessed(Optional<Double> numFilesProcessed) {
      this.numFilesProcessed = numFilesProcessed;
      return this;
    }

    public Builder numFilesProcessed(Double numFilesProcessed) {
      this.numFilesProcessed = Optional.ofNullable(numFilesProcessed);
      return this;
    }

    @JsonSetter(
        value = "numFiles",
        nulls = Nulls.SKIP
    )
    public Builder numFiles(Optional<Double> numFiles) {
      this.numFiles = numFiles;
      return this;
    }

    public Builder numFiles(Double numFiles) {
      this.numFiles = Optional.ofNullable(numFiles);
      return this;
    }

    @JsonSetter(
        value = "numPages",
        nulls = Nulls.SKIP
    )
    public Builder numPages(Optional<Double> numPages) {
      this.numPages = numPages;
      return this;
    }

    public Builder numPages(Double numPages) {
      this.numPages = Optional.ofNullable(numPages);
      return this;
    }

    @JsonSetter(
        value = "meanLatencyMs",
        nulls = Nulls.SKIP
    )
    public Builder meanLatencyMs(Optional<Double> meanLatencyMs) {
      this.meanLatencyMs = meanLatencyMs;
      return this;
    }

    public Builder meanLatencyMs(Double meanLatencyMs) {
      this.meanLatencyMs = Optional.ofNullable(meanLatencyMs);
      return this;
    }

    @JsonSetter(
        value = "p50LatencyMs",
        nulls = Nulls.SKIP
    )
    public Builder p50LatencyMs(Optional<Double> p50LatencyMs) {
      this.p50LatencyMs = p50LatencyMs;
      return this;
    }

    public Builder p50LatencyMs(Double p50LatencyMs) {
      this.p50LatencyMs = Optional.ofNullable(p50LatencyMs);
      return this;
    }

    @JsonSetter(
        value = "p90LatencyMs",
        nulls = Nulls.SKIP
    )
    public Builder p90LatencyMs(Optional<Double> p90LatencyMs) {
      this.p90LatencyMs = p90LatencyMs;
      return this;
    }

    public Builder p90LatencyMs(Double p90LatencyMs) {
      this.p90LatencyMs = Optional.ofNullable(p90LatencyMs);
      return this;
    }

    @JsonSetter(
        value = "p95LatencyMs",
        nulls = Nulls.SKIP
    )
    public Builder p95LatencyMs(Optional<Double> p95LatencyMs) {
      this.p95LatencyMs = p95LatencyMs;
      return this;
    }

    public Builder p95LatencyMs(Double p95LatencyMs) {
      this.p95LatencyMs = Optional.ofNullable(p95LatencyMs);
      return this;
    }

    @JsonSetter(
        value = "p99LatencyMs",
        nulls = Nulls.SKIP
    )
    public Builder p99LatencyMs(Optional<Double> p99LatencyMs) {
      this.p99LatencyMs = p99LatencyMs;
      return this;
    }

    public Builder p99LatencyMs(Double p99LatencyMs) {
      this.p99LatencyMs = Optional.ofNullable(p99LatencyMs);
      return this;
    }

    @JsonSetter(
        value = "accuracy",
        nulls = Nulls.SKIP
    )
    public Builder accuracy(Optional<Double> accuracy) {
      this.accuracy = accuracy;
      return this;
    }

    public Builder accuracy(Double accuracy) {
      this.accuracy = Optional.ofNullable(accuracy);
      return this;
    }

    @JsonSetter(
        value = "fieldMetrics",
        nulls = Nulls.SKIP
    )
    public Builder fieldMetrics(Optional<Map<String, EvaluationSetRunFieldMetric>> fieldMetrics) {
      this.fieldMetrics = fieldMetrics;
      return this;
    }

    /**
     * The map is wrapped, not copied, so later changes to it show in the built object.
     */
    public Builder fieldMetrics(Map<String, EvaluationSetRunFieldMetric> fieldMetrics) {
      this.fieldMetrics = Optional.ofNullable(fieldMetrics);
      return this;
    }

    /**
     * Each call returns a new instance, and every such instance holds this builder's same
     * additionalProperties map object.
     */
    public ExtractEvaluationSetRunMetrics build() {
      return new ExtractEvaluationSetRunMetrics(
          numFilesTotal,
          numFilesProcessed,
          numFiles,
          numPages,
          meanLatencyMs,
          p50LatencyMs,
          p90LatencyMs,
          p95LatencyMs,
          p99LatencyMs,
          accuracy,
          fieldMetrics,
          additionalProperties);
    }
  }
}
