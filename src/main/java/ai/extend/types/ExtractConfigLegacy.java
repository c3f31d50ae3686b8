/*
 * Immutable settings for field-list extraction, built by the nested Builder both in code and
 * during Jackson deserialization. Most settings are Optional and are left out of output when
 * empty, but the field list is a plain List that defaults to empty and is still written.
 * Unrecognized JSON keys land in an any-setter map on the builder and are emitted again through
 * the any-getter. The processor is typed as ExtractConfigLegacyBaseProcessor, which also accepts
 * processor names outside its known set.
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
 * Legacy configuration for field-based extraction
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ExtractConfigLegacy.Builder.class)
public final class ExtractConfigLegacy {
  private final Optional<ExtractConfigLegacyBaseProcessor> baseProcessor;

  private final Optional<String> baseVersion;

  private final Optional<String> extractionRules;

  /**
   * Never null when built through the builder, because the builder keeps one list that it clears
   * and refills rather than replaces; NON_ABSENT therefore still writes "fields", as [] when there
   * are no entries.
   */
  private final List<LegacyExtractionField> fields;

  private final Optional<ExtractAdvancedOptions> advancedOptions;

  private final Optional<ParseConfig> parseConfig;

  /**
   * Keys outside the six named properties; filled only through the builder's any-setter and
   * excluded from equality and hashing.
   */
  private final Map<String, Object> additionalProperties;

  /**
   * Private, so instances come only from Builder.build(), which supplies empty Optionals and a
   * non-null list for anything not set.
   */
  private ExtractConfigLegacy(
      Optional<ExtractConfigLegacyBaseProcessor> baseProcessor,
      Optional<String> baseVersion,
      Optional<String> extractionRules,
      List<LegacyExtractionField> fields,
      Optional<ExtractAdvancedOptions> advancedOptions,
      Optional<ParseConfig> parseConfig,
      Map<String, Object> additionalProperties) {
    this.baseProcessor = baseProcessor;
    this.baseVersion = baseVersion;
    this.extractionRules = extractionRules;
    this.fields = fields;
    this.advancedOptions = advancedOptions;
    this.parseConfig = parseConfig;
    this.additionalProperties = additionalProperties;
  }

  /**
   * @return Processor to use for extraction
   */
  @JsonProperty("baseProcessor")
  public Optional<ExtractConfigLegacyBaseProcessor> getBaseProcessor() {
    return baseProcessor;
  }

  /**
   * @return Version of the processor
   */
  @JsonProperty("baseVersion")
  public Optional<String> getBaseVersion() {
    return baseVersion;
  }

  /**
   * @return Additional instructions for extraction
   */
  @JsonProperty("extractionRules")
  public Optional<String> getExtractionRules() {
    return extractionRules;
  }

  /**
   * @return Fields to extract from the content
   */
  @JsonProperty("fields")
  public List<LegacyExtractionField> getFields() {
    return fields;
  }

  /**
   * @return Advanced processing options
   */
  @JsonProperty("advancedOptions")
  public Optional<ExtractAdvancedOptions> getAdvancedOptions() {
    return advancedOptions;
  }

  /**
   * @return Configuration for document parsing
   */
  @JsonProperty("parseConfig")
  public Optional<ParseConfig> getParseConfig() {
    return parseConfig;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof ExtractConfigLegacy && equalTo((ExtractConfigLegacy) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * The fields list is compared with List.equals, so order matters: [a, b] and [b, a] make two
   * otherwise identical configs unequal. additionalProperties is not compared.
   */
  private boolean equalTo(ExtractConfigLegacy other) {
    return baseProcessor.equals(other.baseProcessor)
        && baseVersion.equals(other.baseVersion)
        && extractionRules.equals(other.extractionRules)
        && fields.equals(other.fields)
        && advancedOptions.equals(other.advancedOptions)
        && parseConfig.equals(other.parseConfig);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equalTo compares, including the list in its current order.
    return Objects.hash(
        this.baseProcessor,
        this.baseVersion,
        this.extractionRules,
        this.fields,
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
    private Optional<ExtractConfigLegacyBaseProcessor> baseProcessor = Optional.empty();

    private Optional<String> baseVersion = Optional.empty();

    private Optional<String> extractionRules = Optional.empty();

    /**
     * One list per builder: fields() clears and refills it, while addFields and addAllFields
     * append to it.
     */
    private List<LegacyExtractionField> fields = new ArrayList<>();

    private Optional<ExtractAdvancedOptions> advancedOptions = Optional.empty();

    private Optional<ParseConfig> parseConfig = Optional.empty();

    @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {}

    /**
     * fields(other.getFields()) replaces rather than appends, so any entries already on this
     * builder are dropped; the other config's additional properties are not copied.
     */
    public Builder from(ExtractConfigLegacy other) {
      baseProcessor(other.getBaseProcessor());
      baseVersion(other.getBaseVersion());
      extractionRules(other.getExtractionRules());
      fields(other.getFields());
      advancedOptions(other.getAdvancedOptions());
      parseConfig(other.getParseConfig());
      return this;
    }

    /**
     * Jackson calls this Optional overload; nulls = SKIP means an explicit JSON null leaves the
     * current value, which is empty unless set earlier.
     */
    @JsonSetter(value = "baseProcessor", nulls = Nulls.SKIP)
    public Builder baseProcessor(Optional<ExtractConfigLegacyBaseProcessor> baseProcessor) {
      this.baseProcessor = baseProcessor;
      return this;
    }

    /**
     * Optional.ofNullable turns a null argument into an empty setting instead of storing null.
     */
    public Builder baseProcessor(ExtractConfigLegacyBaseProcessor baseProcessor) {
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

    @JsonSetter(value = "extractionRules", nulls = Nulls.SKIP)
    public Builder extractionRules(Optional<String> extractionRules) {
      this.extractionRules = extractionRules;
      return this;
    }

    public Builder extractionRules(String extractionRules) {
      this.extractionRules = Optional.ofNullable(extractionRules);
      return this;
    }

    /**
     * Replaces the contents by clearing and then copying: with entries [a], calling fields([b, c])
     * leaves [b, c], and a null argument leaves the list empty. A JSON null for "fields" is
     * skipped, keeping the current list.
     */
    @JsonSetter(value = "fields", nulls = Nulls.SKIP)
    public Builder fields(List<LegacyExtractionField> fields) {
      this.fields.clear();
      if (fields != null) {
        this.fields.addAll(fields);
      }
      return this;
    }

    /**
     * Appends one entry after those already present, without clearing.
     */
    public Builder addFields(LegacyExtractionField fields) {
      this.fields.add(fields);
      return this;
    }

    /**
     * Appends in order after existing entries, so [a] followed by addAllFields([b, c]) gives [a,
     * b, c]; a null list is ignored rather than clearing.
     */
    public Builder addAllFields(List<LegacyExtractionField> fields) {
      if (fields != null) {
        this.fields.addAll(fields);
      }
      return this;
    }

    @JsonSetter(value = "advancedOptions", nulls = Nulls.SKIP)
    public Builder advancedOptions(Optional<ExtractAdvancedOptions> advancedOptions) {
      this.advancedOptions = advancedOptions;
      return this;
    }

    public Builder advancedOptions(ExtractAdvancedOptions advancedOptions) {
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
     * The last call wins for each Optional setting, while fields reflects the whole sequence of
     * fields, addFields and addAllFields calls.
     */
    public ExtractConfigLegacy build() {
      return new ExtractConfigLegacy(
          baseProcessor,
          baseVersion,
          extractionRules,
          fields,
          advancedOptions,
          parseConfig,
          additionalProperties);
    }
  }
}
