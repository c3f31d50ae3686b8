/*
 * Holds a full split configuration: an optional base processor and version, a list of
 * classifications, optional rules text, optional advanced options, an optional parse config, and
 * any extra JSON properties. The object is immutable once built and is read from JSON through the
 * nested Builder, which starts the optional fields empty and the list empty. Equality here depends
 * on the equals of the nested types, including the string-based equality of SplitBaseProcessor.
 * Output omits empty Optionals but keeps the list, which is written even when empty.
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
 * NON_ABSENT skips only empty Optionals, so an empty classification list is still written as an
 * empty JSON array.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = SplitConfig.Builder.class)
public final class SplitConfig {
  private final Optional<SplitBaseProcessor> baseProcessor;

  private final Optional<String> baseVersion;

  /**
   * Not null when built by the builder, because the builder starts with an empty list and only
   * clears it or appends to it.
   */
  private final List<SplitClassification> splitClassifications;

  private final Optional<String> splitRules;

  private final Optional<SplitAdvancedOptions> advancedOptions;

  private final Optional<ParseConfig> parseConfig;

  private final Map<String, Object> additionalProperties;

  private SplitConfig(
      Optional<SplitBaseProcessor> baseProcessor,
      Optional<String> baseVersion,
      List<SplitClassification> splitClassifications,
      Optional<String> splitRules,
      Optional<SplitAdvancedOptions> advancedOptions,
      Optional<ParseConfig> parseConfig,
      Map<String, Object> additionalProperties) {
    this.baseProcessor = baseProcessor;
    this.baseVersion = baseVersion;
    this.splitClassifications = splitClassifications;
    this.splitRules = splitRules;
    this.advancedOptions = advancedOptions;
    this.parseConfig = parseConfig;
    this.additionalProperties = additionalProperties;
  }

  @JsonProperty("baseProcessor")
  public Optional<SplitBaseProcessor> getBaseProcessor() {
    return baseProcessor;
  }

  @JsonProperty("baseVersion")
  public Optional<String> getBaseVersion() {
    return baseVersion;
  }

  @JsonProperty("splitClassifications")
  public List<SplitClassification> getSplitClassifications() {
    return splitClassifications;
  }

  @JsonProperty("splitRules")
  public Optional<String> getSplitRules() {
    return splitRules;
  }

  @JsonProperty("advancedOptions")
  public Optional<SplitAdvancedOptions> getAdvancedOptions() {
    return advancedOptions;
  }

  @JsonProperty("parseConfig")
  public Optional<ParseConfig> getParseConfig() {
    return parseConfig;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof SplitConfig && equalTo((SplitConfig) other);
  }

  /**
   * Jackson writes each entry of this map as a top-level property beside the named fields.
   */
  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Compares all six named fields by value. List equality depends on order, so the same
   * classifications in a different order make two configs unequal.
   */
  private boolean equalTo(SplitConfig other) {
    return baseProcessor.equals(other.baseProcessor)
        && baseVersion.equals(other.baseVersion)
        && splitClassifications.equals(other.splitClassifications)
        && splitRules.equals(other.splitRules)
        && advancedOptions.equals(other.advancedOptions)
        && parseConfig.equals(other.parseConfig);
  }

  @Override
  public int hashCode() {
    return Objects.hash(
        this.baseProcessor,
        this.baseVersion,
        this.splitClassifications,
        this.splitRules,
        this.advancedOptions,
        this.parseConfig);
  }

  @Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  public static Builder builder() {
    return new Builder();
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  public static final class Builder {
    private Optional<SplitBaseProcessor> baseProcessor = Optional.empty();

    private Optional<String> baseVersion = Optional.empty();

    /**
     * Mutable list owned by the builder. The three list methods below replace the contents, append
     * one element, or append many.
     */
    private List<SplitClassification> splitClassifications = new ArrayList<>();

    private Optional<String> splitRules = Optional.empty();

    private Optional<SplitAdvancedOptions> advancedOptions = Optional.empty();

    private Optional<ParseConfig> parseConfig = Optional.empty();

    @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {}

    /**
     * Copies the six named fields. The list goes through the replacing setter, so its elements are
     * added into this builder's own list. Extra properties are not copied.
     */
    public Builder from(SplitConfig other) {
      baseProcessor(other.getBaseProcessor());
      baseVersion(other.getBaseVersion());
      splitClassifications(other.getSplitClassifications());
      splitRules(other.getSplitRules());
      advancedOptions(other.getAdvancedOptions());
      parseConfig(other.getParseConfig());
      return this;
    }

    @JsonSetter(value = "baseProcessor", nulls = Nulls.SKIP)
    public Builder baseProcessor(Optional<SplitBaseProcessor> baseProcessor) {
      this.baseProcessor = baseProcessor;
      return this;
    }

    /**
     * Plain overload that wraps with Optional.ofNullable, so passing null clears the processor.
     * Jackson and from call the Optional overload above.
     */
    public Builder baseProcessor(SplitBaseProcessor baseProcessor) {
      this.baseProcessor = Optional.ofNullable(baseProcessor);
      return this;
    }

    @JsonSetter(value = "baseVersion", nulls = Nulls.SKIP)
    public Builder baseVersion(Optional<String> baseVersion) {
      this.baseVersion = baseVersion;
      return this;
    }

    public Builder baseVersion(String baseVersion) {
      this.baseVersion = Optional.ofNullable(baseVersion);
      return this;
    }

    /**
     * Replaces the contents by clearing first and then adding every element, so a null argument
     * leaves the list empty. For example, adding a and then calling this with [b] gives [b]; a
     * later addAllSplitClassifications with [c] gives [b, c].
     */
    @JsonSetter(value = "splitClassifications", nulls = Nulls.SKIP)
    public Builder splitClassifications(List<SplitClassification> splitClassifications) {
      this.splitClassifications.clear();
      if (splitClassifications != null) {
        this.splitClassifications.addAll(splitClassifications);
      }
      return this;
    }

    /**
     * Appends one classification after whatever the list already holds.
     */
    public Builder addSplitClassifications(SplitClassification splitClassifications) {
      this.splitClassifications.add(splitClassifications);
      return this;
    }

    /**
     * Appends all the given elements in order. A null list is ignored rather than clearing the
     * builder's list.
     */
    public Builder addAllSplitClassifications(List<SplitClassification> splitClassifications) {
      if (splitClassifications != null) {
        this.splitClassifications.addAll(splitClassifications);
      }
      return this;
    }

    @JsonSetter(value = "splitRules", nulls = Nulls.SKIP)
    public Builder splitRules(Optional<String> splitRules) {
      this.splitRules = splitRules;
      return this;
    }

    public Builder splitRules(String splitRules) {
      this.splitRules = Optional.ofNullable(splitRules);
      return this;
    }

    /**
     * With Nulls.SKIP, a JSON null leaves the options as they were. The plain overload below wraps
     * with Optional.ofNullable.
     */
    @JsonSetter(value = "advancedOptions", nulls = Nulls.SKIP)
    public Builder advancedOptions(Optional<SplitAdvancedOptions> advancedOptions) {
      this.advancedOptions = advancedOptions;
      return this;
    }

    public Builder advancedOptions(SplitAdvancedOptions advancedOptions) {
      this.advancedOptions = Optional.ofNullable(advancedOptions);
      return this;
    }

    @JsonSetter(value = "parseConfig", nulls = Nulls.SKIP)
    public Builder parseConfig(Optional<ParseConfig> parseConfig) {
      this.parseConfig = parseConfig;
      return this;
    }

    public Builder parseConfig(ParseConfig parseConfig) {
      this.parseConfig = Optional.ofNullable(parseConfig);
      return this;
    }

    /**
     * Passes the builder's own list and map, not copies, so later changes made through this
     * builder also show in a config it has already built.
     */
    public SplitConfig build() {
      return new SplitConfig(
          baseProcessor,
          baseVersion,
          splitClassifications,
          splitRules,
          advancedOptions,
          parseConfig,
          additionalProperties);
    }
  }
}
