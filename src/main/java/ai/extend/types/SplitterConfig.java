/*
 * Holds an immutable splitter configuration that Jackson reads through the nested Builder and
 * writes through the annotated getters. When reading JSON, Jackson creates a Builder, passes each
 * known key to its matching setter and every other key to the additionalProperties map, then calls
 * build, which hands everything to the private constructor. Code that builds one by hand takes the
 * same route: builder(), then setters or from(), then build(). Unset optionals are left out of the
 * written JSON, and unknown keys are written back out but play no part in equality.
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
 * NON_ABSENT leaves out nulls and empty Optionals when writing, so an unset baseVersion produces
 * no key at all rather than "baseVersion": null.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = SplitterConfig.Builder.class)
public final class SplitterConfig {
  private final Optional<SplitterConfigBaseProcessor> baseProcessor;

  private final Optional<String> baseVersion;

  /**
   * A plain list rather than an Optional. The Builder starts it empty and skips JSON null, so a
   * config with no classifications holds an empty list, not null.
   */
  private final List<Classification> splitClassifications;

  private final Optional<String> splitRules;

  private final Optional<LegacySplitterAdvancedOptions> advancedOptions;

  private final Optional<ParseConfig> parser;

  /**
   * Keys that match no field. The any-getter writes them back out, but equals and hashCode ignore
   * them.
   */
  private final Map<String, Object> additionalProperties;

  /**
   * Private, so instances come only from Builder.build(). Each argument is stored as given, so the
   * list and map are not copied here.
   */
  private SplitterConfig(
      Optional<SplitterConfigBaseProcessor> baseProcessor,
      Optional<String> baseVersion,
      List<Classification> splitClassifications,
      Optional<String> splitRules,
      Optional<LegacySplitterAdvancedOptions> advancedOptions,
      Optional<ParseConfig> parser,
      Map<String, Object> additionalProperties) {
    this.baseProcessor = baseProcessor;
    this.baseVersion = baseVersion;
    this.splitClassifications = splitClassifications;
    this.splitRules = splitRules;
    this.advancedOptions = advancedOptions;
    this.parser = parser;
    this.additionalProperties = additionalProperties;
  }

  @JsonProperty("baseProcessor")
  public Optional<SplitterConfigBaseProcessor> getBaseProcessor() {
    return baseProcessor;
  }

  @JsonProperty("baseVersion")
  public Optional<String> getBaseVersion() {
    return baseVersion;
  }

  @JsonProperty("splitClassifications")
  public List<Classification> getSplitClassifications() {
    return splitClassifications;
  }

  @JsonProperty("splitRules")
  public Optional<String> getSplitRules() {
    return splitRules;
  }

  @JsonProperty("advancedOptions")
  public Optional<LegacySplitterAdvancedOptions> getAdvancedOptions() {
    return advancedOptions;
  }

  @JsonProperty("parser")
  public Optional<ParseConfig> getParser() {
    return parser;
  }

  @java.lang.Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    return other instanceof SplitterConfig && equalTo((SplitterConfig) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Compares every typed field except additionalProperties, so two configs that differ only in
   * unknown keys are equal. Optional.equals compares the wrapped values, and the list comparison
   * is order-sensitive.
   */
  private boolean equalTo(SplitterConfig other) {
    return baseProcessor.equals(other.baseProcessor)
        && baseVersion.equals(other.baseVersion)
        && splitClassifications.equals(other.splitClassifications)
        && splitRules.equals(other.splitRules)
        && advancedOptions.equals(other.advancedOptions)
        && parser.equals(other.parser);
  }

  /**
   * Hashes the same six fields that equalTo compares, so equal configs always produce equal
   * hashes.
   */
  @java.lang.Override
  public int hashCode() {
    return Objects.hash(
        this.baseProcessor,
        this.baseVersion,
        this.splitClassifications,
        this.splitRules,
        this.advancedOptions,
        this.parser);
  }

  @java.lang.Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A mutable accumulator used both by callers and by Jackson. Each setter returns this for
   * chaining. A repeated setter call overwrites the earlier value, except the add methods, which
   * append.
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static final class Builder {
    private Optional<SplitterConfigBaseProcessor> baseProcessor = Optional.empty();

    private Optional<String> baseVersion = Optional.empty();

    private List<Classification> splitClassifications = new ArrayList<>();

    private Optional<String> splitRules = Optional.empty();

    private Optional<LegacySplitterAdvancedOptions> advancedOptions = Optional.empty();

    private Optional<ParseConfig> parser = Optional.empty();

    @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {}

    /**
     * Copies the six typed fields but not additionalProperties, so the unknown keys of other do
     * not carry over. The list is copied element by element, because splitClassifications clears
     * and then refills this builder's own list.
     */
    public Builder from(SplitterConfig other) {
      baseProcessor(other.getBaseProcessor());
      baseVersion(other.getBaseVersion());
      splitClassifications(other.getSplitClassifications());
      splitRules(other.getSplitRules());
      advancedOptions(other.getAdvancedOptions());
      parser(other.getParser());
      return this;
    }

    /**
     * This Optional overload is the one Jackson uses. Because of Nulls.SKIP, a JSON null leaves
     * the current value in place (empty by default) instead of passing null here.
     */
    @JsonSetter(value = "baseProcessor", nulls = Nulls.SKIP)
    public Builder baseProcessor(Optional<SplitterConfigBaseProcessor> baseProcessor) {
      this.baseProcessor = baseProcessor;
      return this;
    }

    /**
     * A null argument becomes Optional.empty(), so passing null clears a value set earlier. The
     * other plain-value overloads below follow the same rule.
     */
    public Builder baseProcessor(SplitterConfigBaseProcessor baseProcessor) {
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
     * Replaces rather than appends, because the list is cleared first: calling this with [a] and
     * then with [b] leaves [b]. A direct null argument makes addAll throw NullPointerException,
     * while a JSON null never reaches this method because of Nulls.SKIP.
     */
    @JsonSetter(value = "splitClassifications", nulls = Nulls.SKIP)
    public Builder splitClassifications(List<Classification> splitClassifications) {
      this.splitClassifications.clear();
      this.splitClassifications.addAll(splitClassifications);
      return this;
    }

    /**
     * Appends to whatever is already set. For example, splitClassifications([a]) followed by
     * addSplitClassifications(b) gives [a, b].
     */
    public Builder addSplitClassifications(Classification splitClassifications) {
      this.splitClassifications.add(splitClassifications);
      return this;
    }

    public Builder addAllSplitClassifications(List<Classification> splitClassifications) {
      this.splitClassifications.addAll(splitClassifications);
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

    @JsonSetter(value = "advancedOptions", nulls = Nulls.SKIP)
    public Builder advancedOptions(Optional<LegacySplitterAdvancedOptions> advancedOptions) {
      this.advancedOptions = advancedOptions;
      return this;
    }

    public Builder advancedOptions(LegacySplitterAdvancedOptions advancedOptions) {
      this.advancedOptions = Optional.ofNullable(advancedOptions);
      return this;
    }

    @JsonSetter(value = "parser", nulls = Nulls.SKIP)
    public Builder parser(Optional<ParseConfig> parser) {
      this.parser = parser;
      return this;
    }

    public Builder parser(ParseConfig parser) {
      this.parser = Optional.ofNullable(parser);
      return this;
    }

    /**
     * Hands over this builder's own list and map, not copies, so the new config shares them. A
     * later addSplitClassifications on the same builder would also change the list of the config
     * already built.
     */
    public SplitterConfig build() {
      return new SplitterConfig(
          baseProcessor,
          baseVersion,
          splitClassifications,
          splitRules,
          advancedOptions,
          parser,
          additionalProperties);
    }
  }
}
