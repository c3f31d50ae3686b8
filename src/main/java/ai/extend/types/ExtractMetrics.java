/*
 * Holds an immutable set of optional metrics that Jackson reads from and writes to JSON. Reading
 * goes through the nested Builder: Jackson calls one setter per known key, skips JSON nulls, puts
 * every other key into the additionalProperties map, then calls build, which hands everything to
 * the private constructor. Writing uses the annotated getters, leaves out empty Optionals and
 * writes the extra map back as top-level keys. Code can also build instances by hand through
 * builder() or start from an existing one with from().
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
 * NON_ABSENT leaves empty Optionals out when writing, so an unset metric produces no key at all
 * rather than a null value.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
    builder = ExtractMetrics.Builder.class
)
public final class ExtractMetrics implements IBaseMetrics {
  /**
   * Each declared field is never null when the Builder's Optional setters are only given non-null
   * Optionals, since every Builder field starts at Optional.empty and Jackson skips JSON nulls.
   */
  private final Optional<Double> numFiles;

  private final Optional<Double> numPages;

  private final Optional<Double> meanRunTimeMs;

  private final Optional<String> type;

  private final Optional<ExtractMetricsFieldMetrics> fieldMetrics;

  /**
   * The map's values are whatever Jackson made of the JSON, such as nested maps, lists, strings or
   * numbers; nothing here checks their shape.
   */
  private final Optional<Map<String, Object>> arrayCardinalityMetrics;

  /**
   * Holds keys that matched no Builder setter; neither equals nor hashCode looks at it.
   */
  private final Map<String, Object> additionalProperties;

  private ExtractMetrics(Optional<Double> numFiles, Optional<Double> numPages,
      Optional<Double> meanRunTimeMs, Optional<String> type,
      Optional<ExtractMetricsFieldMetrics> fieldMetrics,
      Optional<Map<String, Object>> arrayCardinalityMetrics,
      Map<String, Object> additionalProperties) {
    this.numFiles = numFiles;
    this.numPages = numPages;
    this.meanRunTimeMs = meanRunTimeMs;
    this.type = type;
    this.fieldMetrics = fieldMetrics;
    this.arrayCardinalityMetrics = arrayCardinalityMetrics;
    this.additionalProperties = additionalProperties;
  }

  /**
   * Overrides a getter from IBaseMetrics, as do the next two; type, fieldMetrics and
   * arrayCardinalityMetrics belong to this class alone.
   */
  @Override
  @JsonProperty("numFiles")
  public Optional<Double> getNumFiles() {
    return numFiles;
  }

  @Override
  @JsonProperty("numPages")
  public Optional<Double> getNumPages() {
    return numPages;
  }

  @Override
  @JsonProperty("meanRunTimeMs")
  public Optional<Double> getMeanRunTimeMs() {
    return meanRunTimeMs;
  }

  @JsonProperty("type")
  public Optional<String> getType() {
    return type;
  }

  @JsonProperty("fieldMetrics")
  public Optional<ExtractMetricsFieldMetrics> getFieldMetrics() {
    return fieldMetrics;
  }

  @JsonProperty("arrayCardinalityMetrics")
  public Optional<Map<String, Object>> getArrayCardinalityMetrics() {
    return arrayCardinalityMetrics;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    return other instanceof ExtractMetrics && equalTo((ExtractMetrics) other);
  }

  /**
   * Jackson writes each entry as a top-level key beside the declared ones; the returned map is the
   * instance's own field, not a copy.
   */
  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Compares the six declared fields with Optional.equals, which compares contents;
   * additionalProperties is left out, so two instances with numFiles 3.0, one of which also holds
   * an extra key "foo", are equal.
   */
  private boolean equalTo(ExtractMetrics other) {
    return numFiles.equals(other.numFiles) && numPages.equals(other.numPages) && meanRunTimeMs.equals(other.meanRunTimeMs) && type.equals(other.type) && fieldMetrics.equals(other.fieldMetrics) && arrayCardinalityMetrics.equals(other.arrayCardinalityMetrics);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the six fields equalTo compares, so equal instances get equal hash codes.
    return Objects.hash(this.numFiles, this.numPages, this.meanRunTimeMs, this.type, this.fieldMetrics, this.arrayCardinalityMetrics);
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

    private Optional<Double> meanRunTimeMs = Optional.empty();

    private Optional<String> type = Optional.empty();

    private Optional<ExtractMetricsFieldMetrics> fieldMetrics = Optional.empty();

    private Optional<Map<String, Object>> arrayCardinalityMetrics = Optional.empty();

    /**
     * Jackson passes every key with no matching setter to this map, so such keys are kept, not
     * dropped, and reappear when the built object is written.
     */
    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    /**
     * Copies the six declared Optionals as they are; the other instance's additionalProperties are
     * not carried over, so the result starts with an empty extra map.
     */
    public Builder from(ExtractMetrics other) {
      numFiles(other.getNumFiles());
      numPages(other.getNumPages());
      meanRunTimeMs(other.getMeanRunTimeMs());
      type(other.getType());
      fieldMetrics(other.getFieldMetrics());
      arrayCardinalityMetrics(other.getArrayCardinalityMetrics());
      return this;
    }

    /**
     * Jackson uses this Optional overload; with Nulls.SKIP a JSON null never reaches it and the
     * field stays Optional.empty. It stores the Optional as given, so a direct caller must pass a
     * non-null one.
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
     * Wraps with ofNullable, so numFiles((Double) null) leaves the field as Optional.empty; each
     * plain overload below works the same way.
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
        value = "fieldMetrics",
        nulls = Nulls.SKIP
    )
    public Builder fieldMetrics(Optional<ExtractMetricsFieldMetrics> fieldMetrics) {
      this.fieldMetrics = fieldMetrics;
      return this;
    }

    public Builder fieldMetrics(ExtractMetricsFieldMetrics fieldMetrics) {
      this.fieldMetrics = Optional.ofNullable(fieldMetrics);
      return this;
    }

    @JsonSetter(
        value = "arrayCardinalityMetrics",
        nulls = Nulls.SKIP
    )
    public Builder arrayCardinalityMetrics(Optional<Map<String, Object>> arrayCardinalityMetrics) {
      this.arrayCardinalityMetrics = arrayCardinalityMetrics;
      return this;
    }

    public Builder arrayCardinalityMetrics(Map<String, Object> arrayCardinalityMetrics) {
      this.arrayCardinalityMetrics = Optional.ofNullable(arrayCardinalityMetrics);
      return this;
    }

    /**
     * Passes the Builder's own additionalProperties map, not a copy, so every object built from
     * one Builder shares that map.
     */
    public ExtractMetrics build() {
      return new ExtractMetrics(numFiles, numPages, meanRunTimeMs, type, fieldMetrics, arrayCardinalityMetrics, additionalProperties);
    }
  }
}
