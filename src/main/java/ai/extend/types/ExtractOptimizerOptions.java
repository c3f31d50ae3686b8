/*
 * Holds optional settings for an optimizer run, read from and written to JSON by Jackson. Jackson
 * reads through the nested Builder, which skips JSON nulls and collects unknown keys into
 * additionalProperties before build calls the private constructor. When written, the output always
 * carries a fixed agentType key next to any present settings and the extra entries.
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
    builder = ExtractOptimizerOptions.Builder.class
)
public final class ExtractOptimizerOptions {
  /**
   * Both settings start as Optional.empty in the Builder and are omitted from JSON while empty.
   */
  private final Optional<Double> accuracyThreshold;

  private final Optional<Double> maxBatchRuns;

  private final Map<String, Object> additionalProperties;

  private ExtractOptimizerOptions(Optional<Double> accuracyThreshold,
      Optional<Double> maxBatchRuns, Map<String, Object> additionalProperties) {
    this.accuracyThreshold = accuracyThreshold;
    this.maxBatchRuns = maxBatchRuns;
    this.additionalProperties = additionalProperties;
  }

  /**
   * Not backed by a field or a Builder setter and left out of equals and hashCode, so every
   * instance reports and writes the same agentType however it was built.
   */
  @JsonProperty("agentType")
  public String getAgentType() {
    // This is a literal field, return the constant value
    return "EXTRACT_OPTIMIZER";
  }

  @JsonProperty("accuracyThreshold")
  public Optional<Double> getAccuracyThreshold() {
    return accuracyThreshold;
  }

  @JsonProperty("maxBatchRuns")
  public Optional<Double> getMaxBatchRuns() {
    return maxBatchRuns;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    return other instanceof ExtractOptimizerOptions && equalTo((ExtractOptimizerOptions) other);
  }

  /**
   * Extra keys are written back at the top level beside agentType and the two settings.
   */
  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Compares only accuracyThreshold and maxBatchRuns; agentType is constant and
   * additionalProperties is ignored, so two instances with maxBatchRuns 5.0 and nothing else set
   * are equal.
   */
  private boolean equalTo(ExtractOptimizerOptions other) {
    return accuracyThreshold.equals(other.accuracyThreshold) && maxBatchRuns.equals(other.maxBatchRuns);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields equalTo compares.
    return Objects.hash(this.accuracyThreshold, this.maxBatchRuns);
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
    private Optional<Double> accuracyThreshold = Optional.empty();

    private Optional<Double> maxBatchRuns = Optional.empty();

    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    /**
     * Copies the two settings only; the source's extra map is not carried over.
     */
    public Builder from(ExtractOptimizerOptions other) {
      accuracyThreshold(other.getAccuracyThreshold());
      maxBatchRuns(other.getMaxBatchRuns());
      return this;
    }

    /**
     * Jackson calls this overload; Nulls.SKIP means a JSON null leaves the empty default in place,
     * and a direct caller must pass a non-null Optional since it is stored unchanged.
     */
    @JsonSetter(
        value = "accuracyThreshold",
        nulls = Nulls.SKIP
    )
    public Builder accuracyThreshold(Optional<Double> accuracyThreshold) {
      this.accuracyThreshold = accuracyThreshold;
      return this;
    }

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

    /**
     * A null argument becomes Optional.empty through ofNullable, clearing any earlier value.
     */
    public Builder maxBatchRuns(Double maxBatchRuns) {
      this.maxBatchRuns = Optional.ofNullable(maxBatchRuns);
      return this;
    }

    /**
     * The new instance receives the Builder's own extra map, not a copy.
     */
    public ExtractOptimizerOptions build() {
      return new ExtractOptimizerOptions(accuracyThreshold, maxBatchRuns, additionalProperties);
    }
  }
}
