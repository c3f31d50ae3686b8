/*
 * Models two optional counts for a batch run, files and pages, as an immutable object. The counts
 * are carried as Double. Builder serves both code and Jackson deserialization; a count that is
 * missing or null in the JSON stays empty and is omitted on output. Extra JSON keys are kept in
 * additionalProperties but excluded from equality and hashing.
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

@JsonInclude(
    value = JsonInclude.Include.NON_ABSENT
)
@JsonDeserialize(
    builder = LegacyBatchProcessorRunMetrics.Builder.class
)
public final class LegacyBatchProcessorRunMetrics {
  /**
   * The counts are Doubles, so a count of 3 is written as 3.0 in the JSON output.
   */
  private final Optional<Double> numFiles;

  private final Optional<Double> numPages;

  private final Map<String, Object> additionalProperties;

  private LegacyBatchProcessorRunMetrics(Optional<Double> numFiles, Optional<Double> numPages,
      Map<String, Object> additionalProperties) {
    this.numFiles = numFiles;
    this.numPages = numPages;
    this.additionalProperties = additionalProperties;
  }

  @JsonProperty("numFiles")
  public Optional<Double> getNumFiles() {
    return numFiles;
  }

  @JsonProperty("numPages")
  public Optional<Double> getNumPages() {
    return numPages;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof LegacyBatchProcessorRunMetrics && equalTo((LegacyBatchProcessorRunMetrics) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Optional.equals compares the contained values with Double.equals, so 0.0 and -0.0 differ while
   * NaN equals NaN.
   */
  private boolean equalTo(LegacyBatchProcessorRunMetrics other) {
    return numFiles.equals(other.numFiles)
        && numPages.equals(other.numPages);
  }

  @Override
  public int hashCode() {
    // Uses the same two fields as equalTo, keeping hashing consistent with equality.
    return Objects.hash(this.numFiles, this.numPages);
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
    private Optional<Double> numFiles;

    private Optional<Double> numPages;

    @JsonAnySetter
    private Map<String, Object> additionalProperties;

    private Builder() {
      numFiles = Optional.empty();
      numPages = Optional.empty();
      additionalProperties = new HashMap<>();
    }

    /**
     * Copies both counts but not the extra properties.
     */
    public Builder from(LegacyBatchProcessorRunMetrics other) {
      numFiles(other.getNumFiles());
      numPages(other.getNumPages());
      return this;
    }

    /**
     * <p>The number of files in the batch run.</p>
     */
    @JsonSetter(
        value = "numFiles",
        nulls = Nulls.SKIP
    )
    public Builder numFiles(Optional<Double> numFiles) {
      // Nulls.SKIP makes a JSON null leave the count at its previous value, empty by default.
      this.numFiles = numFiles;
      return this;
    }

    public Builder numFiles(Double numFiles) {
      // ofNullable maps null to empty, so numFiles(null) clears the count.
      this.numFiles = Optional.ofNullable(numFiles);
      return this;
    }

    /**
     * <p>The number of pages in the batch run.</p>
     */
    @JsonSetter(
        value = "numPages",
        nulls = Nulls.SKIP
    )
    public Builder numPages(Optional<Double> numPages) {
      this.numPages = numPages;
      return this;
    }

    public Builder numPages(Double numPages) {
      // The same null-to-empty mapping as numFiles applies here.
      this.numPages = Optional.ofNullable(numPages);
      return this;
    }

    public LegacyBatchProcessorRunMetrics build() {
      // Either count may be empty; the builder's map is passed to the instance without copying.
      return new LegacyBatchProcessorRunMetrics(numFiles, numPages, additionalProperties);
    }
  }
}
