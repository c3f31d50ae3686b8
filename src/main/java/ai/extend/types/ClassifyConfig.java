/*
 * Describes a full classification setup: an optional processor choice and version, a required list
 * of categories, optional rule text, and nested advanced and parse settings. It is immutable once
 * built and is created through its Builder, which Jackson also drives when reading JSON. The
 * category list is the only plain field. It starts empty in the builder and can be replaced or
 * appended to, so a config built without categories carries an empty list, not an absent one.
 * Unmatched JSON properties go to a separate map that is written back out but ignored by equality.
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
import java.util.Optional;

/**
 * Empty Optionals are omitted on write, but the classifications list is always written, even when
 * empty.
 */
@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
    builder = ClassifyConfig.Builder.class
)
public final class ClassifyConfig {
  private final Optional<ClassifyBaseProcessor> baseProcessor;

  private final Optional<String> baseVersion;

  /**
   * Never null when built through the builder, because the builder begins with an empty list and
   * its setters ignore null lists.
   */
  private final List<Classification> classifications;

  private final Optional<String> classificationRules;

  private final Optional<ClassifyAdvancedOptions> advancedOptions;

  private final Optional<ParseConfig> parseConfig;

  private final Map<String, Object> additionalProperties;

  private ClassifyConfig(Optional<ClassifyBaseProcessor> baseProcessor, Optional<String> baseVersion,
      List<Classification> classifications, Optional<String> classificationRules,
      Optional<ClassifyAdvancedOptions> advancedOptions, Optional<ParseConfig> parseConfig,
      Map<String, Object> additionalProperties) {
    this.baseProcessor = baseProcessor;
    this.baseVersion = baseVersion;
    this.classifications = classifications;
    this.classificationRules = classificationRules;
    this.advancedOptions = advancedOptions;
    this.parseConfig = parseConfig;
    this.additionalProperties = additionalProperties;
  }

  @JsonProperty("baseProcessor")
  public Optional<ClassifyBaseProcessor> getBaseProcessor() {
    return baseProcessor;
  }

  /**
   * The version of the classification processor to use.
   */
  @JsonProperty("baseVersion")
  public Optional<String> getBaseVersion() {
    return baseVersion;
  }

  /**
   * A list of categories into which the documents should be classified
   */
  @JsonProperty("classifications")
  public List<Classification> getClassifications() {
    return classifications;
  }

  /**
   * The natural language rules describing how documents are classified into various categories
   */
  @JsonProperty("classificationRules")
  public Optional<String> getClassificationRules() {
    return classificationRules;
  }

  @JsonProperty("advancedOptions")
  public Optional<ClassifyAdvancedOptions> getAdvancedOptions() {
    return advancedOptions;
  }

  @JsonProperty("parseConfig")
  public Optional<ParseConfig> getParseConfig() {
    return parseConfig;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof ClassifyConfig && equalTo((ClassifyConfig) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * The list comparison is order-sensitive: a config with categories [A, B] is not equal to one
   * with [B, A], even when every other field matches.
   */
  private boolean equalTo(ClassifyConfig other) {
    return baseProcessor.equals(other.baseProcessor) && baseVersion.equals(other.baseVersion) && classifications.equals(other.classifications) && classificationRules.equals(other.classificationRules) && advancedOptions.equals(other.advancedOptions) && parseConfig.equals(other.parseConfig);
  }

  @java.lang.Override
  public int hashCode() {
    // Hashes the same six fields that equalTo compares, so the additional-properties map affects
    // neither.
    return Objects.hash(this.baseProcessor, this.baseVersion, this.classifications, this.classificationRules, this.advancedOptions, this.parseConfig);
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
    private Optional<ClassifyBaseProcessor> baseProcessor = Optional.empty();

    private Optional<String> baseVersion = Optional.empty();

    private List<Classification> classifications = new ArrayList<Classification>();

    private Optional<String> classificationRules = Optional.empty();

    private Optional<ClassifyAdvancedOptions> advancedOptions = Optional.empty();

    private Optional<ParseConfig> parseConfig = Optional.empty();

    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    private Builder() {
    }

    /**
     * Copies the six named fields; classifications are copied element by element into this
     * builder's list, but additional properties are not copied.
     */
    public Builder from(ClassifyConfig other) {
      baseProcessor(other.getBaseProcessor());
      baseVersion(other.getBaseVersion());
      classifications(other.getClassifications());
      classificationRules(other.getClassificationRules());
      advancedOptions(other.getAdvancedOptions());
      parseConfig(other.getParseConfig());
      return this;
    }

    @JsonSetter(
        value = "baseProcessor",
        nulls = Nulls.SKIP
    )
    public Builder baseProcessor(Optional<ClassifyBaseProcessor> baseProcessor) {
      this.baseProcessor = baseProcessor;
      return this;
    }

    public Builder baseProcessor(ClassifyBaseProcessor baseProcessor) {
      this.baseProcessor = Optional.ofNullable(baseProcessor);
      return this;
    }

    @JsonSetter(
        value = "baseVersion",
        nulls = Nulls.SKIP
    )
    public Builder baseVersion(Optional<String> baseVersion) {
      this.baseVersion = baseVersion;
      return this;
    }

    public Builder baseVersion(String baseVersion) {
      this.baseVersion = Optional.ofNullable(baseVersion);
      return this;
    }

    /**
     * Replaces, rather than appends: the current list is cleared first, so passing null or an
     * empty list leaves no categories. Example: after addClassifications(a), calling
     * classifications(List.of(b)) leaves only [b].
     */
    @JsonSetter(
        value = "classifications",
        nulls = Nulls.SKIP
    )
    public Builder classifications(List<Classification> classifications) {
      this.classifications.clear();
      if (classifications != null) {
        this.classifications.addAll(classifications);
      }
      return this;
    }

    /**
     * Appends one element without checking it, so a null argument adds a null entry to the list.
     */
    public Builder addClassifications(Classification classifications) {
      this.classifications.add(classifications);
      return this;
    }

    /**
     * Appends after the existing entries, and a null list is ignored.
     */
    public Builder addAllClassifications(List<Classification> classifications) {
      if (classifications != null) {
        this.classifications.addAll(classifications);
      }
      return this;
    }

    /**
     * A JSON null is skipped, so the rules stay empty rather than becoming a null Optional.
     */
    @JsonSetter(
        value = "classificationRules",
        nulls = Nulls.SKIP
    )
    public Builder classificationRules(Optional<String> classificationRules) {
      this.classificationRules = classificationRules;
      return this;
    }

    /**
     * Passing null clears the rules back to empty.
     */
    public Builder classificationRules(String classificationRules) {
      this.classificationRules = Optional.ofNullable(classificationRules);
      return this;
    }

    @JsonSetter(
        value = "advancedOptions",
        nulls = Nulls.SKIP
    )
    public Builder advancedOptions(Optional<ClassifyAdvancedOptions> advancedOptions) {
      this.advancedOptions = advancedOptions;
      return this;
    }

    public Builder advancedOptions(ClassifyAdvancedOptions advancedOptions) {
      this.advancedOptions = Optional.ofNullable(advancedOptions);
      return this;
    }

    @JsonSetter(
        value = "parseConfig",
        nulls = Nulls.SKIP
    )
    public Builder parseConfig(Optional<ParseConfig> parseConfig) {
      this.parseConfig = parseConfig;
      return this;
    }

    public Builder parseConfig(ParseConfig parseConfig) {
      this.parseConfig = Optional.ofNullable(parseConfig);
      return this;
    }

    /**
     * Passes the builder's own list and map to the new instance, not copies of them.
     */
    public ClassifyConfig build() {
      return new ClassifyConfig(baseProcessor, baseVersion, classifications, classificationRules, advancedOptions, parseConfig, additionalProperties);
    }
  }
}
