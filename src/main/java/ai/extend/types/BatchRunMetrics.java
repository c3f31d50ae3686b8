/*
 * Holds optional file and page counts for a batch run. Instances are built only through Builder,
 * both by callers and by Jackson during deserialization. Any JSON properties not named here are
 * collected into a side map and written back at the top level on output.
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
 * NON_ABSENT leaves out counts whose Optional is empty, so an unset numPages is not written at all
 * rather than written as null.
 */
@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = BatchRunMetrics.Builder.class)
public final class BatchRunMetrics {
  private final Optional<Double> numFiles;

  private final Optional<Double> numPages;

  /**
   * Extra JSON properties kept for a round trip. They are excluded from equals and hashCode, so
   * two metrics with the same counts but different extras compare equal.
   */
  private final Map<String, Object> additionalProperties;

  private BatchRunMetrics(
      Optional<Double> numFiles,
      Optional<Double> numPages,
      Map<String, Object> additionalProperties
  ) {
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
    return other instanceof BatchRunMetrics && equalTo((BatchRunMetrics) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  private boolean equalTo(BatchRunMetrics other) {
    return numFiles.equals(other.numFiles) && numPages.equals(other.numPages);
  }

  @Override
  public int hashCode() {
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
    private Optional<Double> numFiles = Optional.empty();

    private Optional<Double> numPages = Optional.empty();

    /**
     * Jackson sends every property other than numFiles and numPages into this map. For example,
     * `{"numFiles": 3, "extra": true}` yields numFiles Optional[3.0] and the entry extra=true.
     */
    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {}

    /**
     * Copies only the two counts. The other instance's additional properties are not carried over.
     */
    public Builder from(BatchRunMetrics other) {
      numFiles(other.getNumFiles());
      numPages(other.getNumPages());
      return this;
    }

    /**
     * With Nulls.SKIP, a JSON null leaves the field at its current value, which is empty unless
     * already set.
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
     * A null argument is turned into Optional.empty() by ofNullable.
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

    /**
     * The builder's map is passed as is, without a copy, so instances built from the same builder
     * share it.
     */
    public BatchRunMetrics build() {
      return new BatchRunMetrics(numFiles, numPages, additionalProperties);
    }
  }
}
