/*
 * Carries optional summary statistics for a classification run and maps them to and from JSON:
 * counts of files and pages, mean run time, accuracy, mean confidence and three free-form maps.
 * Every field is an Optional that starts empty in the Builder, so any subset can be set in any
 * order and build never fails. Each field has two setters: Jackson calls the Optional one, and the
 * plain one wraps its argument with Optional.ofNullable. The count and run-time getters implement
 * IBaseMetrics, while the rest are declared only here.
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
 * With NON_ABSENT, an empty Optional is left out of written JSON, so only fields that were set
 * appear. For example, metrics with only numFiles set to 3.0 write just that key plus any
 * additional properties.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ClassifyMetrics.Builder.class)
public final class ClassifyMetrics implements IBaseMetrics {
  /**
   * Counts are kept as Double, so a count of three files reads back as 3.0.
   */
  private final Optional<Double> numFiles;

  private final Optional<Double> numPages;

  private final Optional<Double> meanRunTimeMs;

  private final Optional<String> type;

  private final Optional<Double> accuracyPerc;

  private final Optional<Double> meanConfidence;

  /**
   * The three maps hold untyped Object values, so callers must check and cast them before use.
   */
  private final Optional<Map<String, Object>> distribution;

  private final Optional<Map<String, Object>> accuracyPercByClassification;

  private final Optional<Map<String, Object>> confusionMatrix;

  /**
   * Keys with no named setter land here through the builder's any-setter and are written back flat
   * by getAdditionalProperties.
   */
  private final Map<String, Object> additionalProperties;

  private ClassifyMetrics(
      Optional<Double> numFiles,
      Optional<Double> numPages,
      Optional<Double> meanRunTimeMs,
      Optional<String> type,
      Optional<Double> accuracyPerc,
      Optional<Double> meanConfidence,
      Optional<Map<String, Object>> distribution,
      Optional<Map<String, Object>> accuracyPercByClassification,
      Optional<Map<String, Object>> confusionMatrix,
      Map<String, Object> additionalProperties) {
    this.numFiles = numFiles;
    this.numPages = numPages;
    this.meanRunTimeMs = meanRunTimeMs;
    this.type = type;
    this.accuracyPerc = accuracyPerc;
    this.meanConfidence = meanConfidence;
    this.distribution = distribution;
    this.accuracyPercByClassification = accuracyPercByClassification;
    this.confusionMatrix = confusionMatrix;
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

  @JsonProperty("accuracyPerc")
  public Optional<Double> getAccuracyPerc() {
    return accuracyPerc;
  }

  @JsonProperty("meanConfidence")
  public Optional<Double> getMeanConfidence() {
    return meanConfidence;
  }

  /**
   * <p>The distribution of the insight values.</p>
   */
  @JsonProperty("distribution")
  public Optional<Map<String, Object>> getDistribution() {
    return distribution;
  }

  /**
   * <p>The % accuracy per label</p>
   */
  @JsonProperty("accuracyPercByClassification")
  public Optional<Map<String, Object>> getAccuracyPercByClassification() {
    return accuracyPercByClassification;
  }

  /**
   * <p>Matrix of predicted labels against labeled data.</p>
   */
  @JsonProperty("confusionMatrix")
  public Optional<Map<String, Object>> getConfusionMatrix() {
    return confusionMatrix;
  }

  @java.lang.Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof ClassifyMetrics && equalTo((ClassifyMetrics) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Compares the nine named Optionals by content, so Optional.of(2.0) on both sides matches.
   * additionalProperties take no part, and hashCode hashes the same nine fields.
   */
  private boolean equalTo(ClassifyMetrics other) {
    return numFiles.equals(other.numFiles)
        && numPages.equals(other.numPages)
        && meanRunTimeMs.equals(other.meanRunTimeMs)
        && type.equals(other.type)
        && accuracyPerc.equals(other.accuracyPerc)
        && meanConfidence.equals(other.meanConfidence)
        && distribution.equals(other.distribution)
        && accuracyPercByClassification.equals(other.accuracyPercByClassification)
        && confusionMatrix.equals(other.confusionMatrix);
  }

  @java.lang.Override
  public int hashCode() {
    return Objects.hash(this.numFiles, this.numPages, this.meanRunTimeMs, this.type, this.accuracyPerc, this.meanConfidence, this.distribution, this.accuracyPercByClassification, this.confusionMatrix);
  }

  @java.lang.Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  /**
   * A plain builder with no stages. build() on a fresh builder yields metrics with every field
   * empty.
   */
  public static Builder builder() {
    return new Builder();
  }

  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder {
    /**
     * Every field defaults to Optional.empty() rather than null, which keeps equals and hashCode
     * from meeting null when a field is never set.
     */
    private Optional<Double> numFiles = Optional.empty();

    private Optional<Double> numPages = Optional.empty();

    private Optional<Double> meanRunTimeMs = Optional.empty();

    private Optional<String> type = Optional.empty();

    private Optional<Double> accuracyPerc = Optional.empty();

    private Optional<Double> meanConfidence = Optional.empty();

    private Optional<Map<String, Object>> distribution = Optional.empty();

    private Optional<Map<String, Object>> accuracyPercByClassification = Optional.empty();

    private Optional<Map<String, Object>> confusionMatrix = Optional.empty();

    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    /**
     * Copies the nine named fields by reference into this builder. additionalProperties are left
     * out, and the three maps are shared with the source rather than copied.
     */
    public Builder from(ClassifyMetrics other) {
      numFiles(other.getNumFiles());
      numPages(other.getNumPages());
      meanRunTimeMs(other.getMeanRunTimeMs());
      type(other.getType());
      accuracyPerc(other.getAccuracyPerc());
      meanConfidence(other.getMeanConfidence());
      distribution(other.getDistribution());
      accuracyPercByClassification(other.getAccuracyPercByClassification());
      confusionMatrix(other.getConfusionMatrix());
      return this;
    }

    /**
     * Nulls.SKIP makes Jackson skip this call for a JSON null, so numFiles stays empty instead of
     * being overwritten. The same pattern repeats on every Optional setter below.
     */
    @JsonSetter(
        value = "numFiles",
        nulls = Nulls.SKIP
    )
    public Builder numFiles(Optional<Double> numFiles) {
      this.numFiles = numFiles;
      return this;
    }

    /**
     * Wraps the argument with ofNullable, so a null Double clears the field back to empty. For
     * example, numFiles(4.0) stores Optional.of(4.0), and numFiles((Double) null) stores
     * Optional.empty().
     */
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
        value = "meanRunTimeMs",
        nulls = Nulls.SKIP
    )
    public Builder meanRunTimeMs(Optional<Double> meanRunTimeMs) {
      this.meanRunTimeMs = meanRunTimeMs;
      return this;
    }

    public Builder meanRunTimeMs(Double meanRunTimeMs) {
      this.meanRunTimeMs = Optional.ofNullable(meanRunTimeMs);
      return this;
    }

    /**
     * Unlike the three fields above, type has no IBaseMetrics override; its getter is declared
     * only in this class.
     */
    @JsonSetter(
        value = "type",
        nulls = Nulls.SKIP
    )
    public Builder type(Optional<String> type) {
      this.type = type;
      return this;
    }

    public Builder type(String type) {
      this.type = Optional.ofNullable(type);
      return this;
    }

    @JsonSetter(
        value = "accuracyPerc",
        nulls = Nulls.SKIP
    )
    public Builder accuracyPerc(Optional<Double> accuracyPerc) {
      this.accuracyPerc = accuracyPerc;
      return this;
    }

    public Builder accuracyPerc(Double accuracyPerc) {
      this.accuracyPerc = Optional.ofNullable(accuracyPerc);
      return this;
    }

    @JsonSetter(
        value = "meanConfidence",
        nulls = Nulls.SKIP
    )
    public Builder meanConfidence(Optional<Double> meanConfidence) {
      this.meanConfidence = meanConfidence;
      return this;
    }

    public Builder meanConfidence(Double meanConfidence) {
      this.meanConfidence = Optional.ofNullable(meanConfidence);
      return this;
    }

    /**
     * <p>The distribution of the insight values.</p>
     */
    @JsonSetter(
        value = "distribution",
        nulls = Nulls.SKIP
    )
    public Builder distribution(Optional<Map<String, Object>> distribution) {
      this.distribution = distribution;
      return this;
    }

    /**
     * Optional.ofNullable stores the caller's map itself, not a copy, so later changes to that map
     * show through the built metrics.
     */
    public Builder distribution(Map<String, Object> distribution) {
      this.distribution = Optional.ofNullable(distribution);
      return this;
    }

    /**
     * <p>The % accuracy per label</p>
     */
    @JsonSetter(
        value = "accuracyPercByClassification",
        nulls = Nulls.SKIP
    )
    public Builder accuracyPercByClassification(
        Optional<Map<String, Object>> accuracyPercByClassification) {
      this.accuracyPercByClassification = accuracyPercByClassification;
      return this;
    }

    public Builder accuracyPercByClassification(Map<String, Object> accuracyPercByClassification) {
      this.accuracyPercByClassification = Optional.ofNullable(accuracyPercByClassification);
      return this;
    }

    /**
     * <p>Matrix of predicted labels against labeled data.</p>
     */
    @JsonSetter(
        value = "confusionMatrix",
        nulls = Nulls.SKIP
    )
    public Builder confusionMatrix(Optional<Map<String, Object>> confusionMatrix) {
      this.confusionMatrix = confusionMatrix;
      return this;
    }

    public Builder confusionMatrix(Map<String, Object> confusionMatrix) {
      this.confusionMatrix = Optional.ofNullable(confusionMatrix);
      return this;
    }

    /**
     * Performs no checks, so any combination of set and empty fields builds. The any-setter map is
     * handed over as is, so the builder and the result share it.
     */
    public ClassifyMetrics build() {
      return new ClassifyMetrics(
          numFiles,
          numPages,
          meanRunTimeMs,
          type,
          accuracyPerc,
          meanConfidence,
          distribution,
          accuracyPercByClassification,
          confusionMatrix,
          additionalProperties);
    }
  }
}
