/*
 * Immutable JSON model of optional overrides for split processing: base processor, base version,
 * split classifications, split rules, advanced options and parse config, each held as an Optional.
 * Callers start from builder() and set any subset through paired setters that take either an
 * Optional or a plain value, where a plain null means empty. Jackson deserializes through the same
 * Builder. Because of NON_ABSENT, only fields that were set appear in serialized output, so an
 * untouched builder yields an object that serializes to just its additional properties. Unknown
 * keys are kept in the additional-properties map but ignored by equals and hashCode.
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
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = SplitOverrideConfig.Builder.class
)
public final class SplitOverrideConfig {
  private final Optional<SplitBaseProcessor> baseProcessor;

  private final Optional<String> baseVersion;

  /**
   * The Optional wraps the whole list. Empty means the key is omitted, while
   * Optional.of(emptyList) is present and serializes as an empty JSON array, because NON_ABSENT
   * does not exclude empty collections.
   */
  private final Optional<List<SplitClassification>> splitClassifications;

  private final Optional<String> splitRules;

  private final Optional<SplitAdvancedOptions> advancedOptions;

  private final Optional<ParseConfig> parseConfig;

  private final Map<String, Object> additionalProperties;

  private SplitOverrideConfig(Optional<SplitBaseProcessor> baseProcessor,
      Optional<String> baseVersion, Optional<List<SplitClassification>> splitClassifications,
      Optional<String> splitRules, Optional<SplitAdvancedOptions> advancedOptions,
      Optional<ParseConfig> parseConfig, Map<String, Object> additionalProperties) {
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
  public Optional<List<SplitClassification>> getSplitClassifications() {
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
    return other instanceof SplitOverrideConfig && equalTo((SplitOverrideConfig) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Compares the six fields through Optional.equals: two empties are equal, and present values
   * compare by their own equals. Additional properties are excluded, matching hashCode.
   */
  private boolean equalTo(SplitOverrideConfig other) {
    return baseProcessor.equals(other.baseProcessor) && baseVersion.equals(other.baseVersion) && splitClassifications.equals(other.splitClassifications) && splitRules.equals(other.splitRules) && advancedOptions.equals(other.advancedOptions) && parseConfig.equals(other.parseConfig);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.baseProcessor, this.baseVersion, this.splitClassifications, this.splitRules, this.advancedOptions, this.parseConfig);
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
    private Optional<SplitBaseProcessor> baseProcessor = Optional.empty();

    private Optional<String> baseVersion = Optional.empty();

    private Optional<List<SplitClassification>> splitClassifications = Optional.empty();

    private Optional<String> splitRules = Optional.empty();

    private Optional<SplitAdvancedOptions> advancedOptions = Optional.empty();

    private Optional<ParseConfig> parseConfig = Optional.empty();

    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    /**
     * Copies the six Optionals as they are, so the list inside splitClassifications is the same
     * instance in both. Additional properties are not copied.
     */
    public Builder from(SplitOverrideConfig other) {
      baseProcessor(other.getBaseProcessor());
      baseVersion(other.getBaseVersion());
      splitClassifications(other.getSplitClassifications());
      splitRules(other.getSplitRules());
      advancedOptions(other.getAdvancedOptions());
      parseConfig(other.getParseConfig());
      return this;
    }

    /**
     * With Nulls.SKIP, a JSON null keeps the empty default, so a null key and an absent key end up
     * identical.
     */
    @JsonSetter(
        value = "baseProcessor",
        nulls = Nulls.SKIP
    )
    public Builder baseProcessor(Optional<SplitBaseProcessor> baseProcessor) {
      this.baseProcessor = baseProcessor;
      return this;
    }

    /**
     * Plain-value overload; ofNullable turns null into empty, which clears an earlier value. A
     * bare null literal does not compile here, because it matches both overloads, so callers must
     * cast it, for example baseProcessor((SplitBaseProcessor) null).
     */
    public Builder baseProcessor(SplitBaseProcessor baseProcessor) {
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
     * Same null-skipping rule as the other Optional setters; a JSON null list leaves the field
     * empty rather than present.
     */
    @JsonSetter(
        value = "splitClassifications",
        nulls = Nulls.SKIP
    )
    public Builder splitClassifications(
        Optional<List<SplitClassification>> splitClassifications) {
      this.splitClassifications = splitClassifications;
      return this;
    }

    /**
     * Wraps the given list without copying it; null yields empty.
     */
    public Builder splitClassifications(List<SplitClassification> splitClassifications) {
      this.splitClassifications = Optional.ofNullable(splitClassifications);
      return this;
    }

    @JsonSetter(
        value = "splitRules",
        nulls = Nulls.SKIP
    )
    public Builder splitRules(Optional<String> splitRules) {
      this.splitRules = splitRules;
      return this;
    }

    public Builder splitRules(String splitRules) {
      this.splitRules = Optional.ofNullable(splitRules);
      return this;
    }

    @JsonSetter(
        value = "advancedOptions",
        nulls = Nulls.SKIP
    )
    public Builder advancedOptions(Optional<SplitAdvancedOptions> advancedOptions) {
      this.advancedOptions = advancedOptions;
      return this;
    }

    public Builder advancedOptions(SplitAdvancedOptions advancedOptions) {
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
     * Passes the builder's own additional-properties map into the new object.
     */
    public SplitOverrideConfig build() {
      return new SplitOverrideConfig(baseProcessor, baseVersion, splitClassifications, splitRules, advancedOptions, parseConfig, additionalProperties);
    }
  }
}
