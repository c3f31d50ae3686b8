/*
 * Describes options for a classify optimizer agent: an optional accuracy threshold and an optional
 * cap on batch runs, plus extra JSON keys. Values are set through a plain Builder whose two fields
 * start empty. Every written JSON object also carries a fixed agentType key from getAgentType.
 * Jackson reads JSON through the same Builder, so its JsonSetter-annotated methods define the
 * accepted named keys.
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
@JsonDeserialize(builder = ClassifyOptimizerOptions.Builder.class)
public final class ClassifyOptimizerOptions {
  private final Optional<Double> accuracyThreshold;

  /**
   * Held as a Double, so a whole-number cap such as 5 reads back as 5.0.
   */
  private final Optional<Double> maxBatchRuns;

  private final Map<String, Object> additionalProperties;

  private ClassifyOptimizerOptions(Optional<Double> accuracyThreshold,
      Optional<Double> maxBatchRuns, Map<String, Object> additionalProperties) {
    this.accuracyThreshold = accuracyThreshold;
    this.maxBatchRuns = maxBatchRuns;
    this.additionalProperties = additionalProperties;
  }

  /**
   * No field backs this getter, so every serialized instance writes agentType as this constant,
   * and equals and hashCode ignore it. The builder has no agentType setter, so an incoming
   * agentType key is collected by the any-setter into additionalProperties.
   */
  @JsonProperty("agentType")
  public String getAgentType() {
    return "CLASSIFY_OPTIMIZER";
  }

  /**
   * <p>Accuracy threshold for the optimization, as the % of test set documents that
   * must be classified correctly.</p>
   */
  @JsonProperty("accuracyThreshold")
  public Optional<Double> getAccuracyThreshold() {
    return accuracyThreshold;
  }

  @JsonProperty("maxBatchRuns")
  public Optional<Double> getMaxBatchRuns() {
    return maxBatchRuns;
  }

  @java.lang.Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof ClassifyOptimizerOptions && equalTo(
        (ClassifyOptimizerOptions) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Only the two Optionals take part; additionalProperties and the constant agentType do not.
   */
  private boolean equalTo(ClassifyOptimizerOptions other) {
    return accuracyThreshold.equals(other.accuracyThreshold) && maxBatchRuns.equals(other.maxBatchRuns);
  }

  @java.lang.Override
  public int hashCode() {
    return Objects.hash(this.accuracyThreshold, this.maxBatchRuns);
  }

  @java.lang.Override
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
    private Optional<Double> accuracyThreshold = Optional.empty();

    private Optional<Double> maxBatchRuns = Optional.empty();

    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    /**
     * Copies both Optionals; additionalProperties from the source are not carried over.
     */
    public Builder from(ClassifyOptimizerOptions other) {
      accuracyThreshold(other.getAccuracyThreshold());
      maxBatchRuns(other.getMaxBatchRuns());
      return this;
    }

    /**
     * <p>Accuracy threshold for the optimization, as the % of test set documents that
     * must be classified correctly.</p>
     */
    @JsonSetter(
        value = "accuracyThreshold",
        nulls = Nulls.SKIP
    )
    public Builder accuracyThreshold(Optional<Double> accuracyThreshold) {
      this.accuracyThreshold = accuracyThreshold;
      return this;
    }

    /**
     * ofNullable turns a null Double into an empty Optional, which NON_ABSENT then omits from
     * written JSON. For example, accuracyThreshold(90.0) writes 90.0, while a null Double writes
     * nothing for that key.
     */
    public Builder accuracyThreshold(Double accuracyThreshold) {
      this.accuracyThreshold = Optional.ofNullable(accuracyThreshold);
      return this;
    }

    @JsonSetter(
        value = "maxBatchRuns",
        nulls = Nulls.SKIP
    )
    public Builder maxBatchRuns(Optional<Double> maxBatchRuns) {
      this.maxBatchRuns = maxBatchRuns;
      return this;
    }

    public Builder maxBatchRuns(Double maxBatchRuns) {
      this.maxBatchRuns = Optional.ofNullable(maxBatchRuns);
      return this;
    }

    /**
     * Always succeeds; both fields may stay empty.
     */
    public ClassifyOptimizerOptions build() {
      return new ClassifyOptimizerOptions(accuracyThreshold, maxBatchRuns, additionalProperties);
    }
  }
}
