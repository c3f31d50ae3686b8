/*
 * Immutable JSON data holder for an extraction setup: seven optional settings plus a map of any
 * extra JSON keys, built only through the nested Builder. Jackson deserializes by calling the
 * Builder's Optional-typed setters by property name and then build(). Serialization reads the
 * annotated getters and the any-getter. Every setting defaults to Optional.empty(), so a config
 * built with no setter calls is valid and serializes to an empty object apart from extra keys.
 * Equality and hashing cover the seven settings and leave out the extra keys.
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

/**
 * NON_ABSENT makes Jackson omit any setting whose Optional is empty, so unset settings never
 * appear as null in the output JSON.
 */
@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ExtractionConfig.Builder.class)
public final class ExtractionConfig {
  private final Optional<ExtractionConfigBaseProcessor> baseProcessor;

  private final Optional<String> baseVersion;

  private final Optional<String> extractionRules;

  /**
   * The schema is kept as a raw key-to-object map, so its JSON is carried through this class
   * without typed checking.
   */
  private final Optional<Map<String, Object>> schema;

  private final Optional<List<LegacyExtractionField>> fields;

  private final Optional<LegacyExtractionAdvancedOptions> advancedOptions;

  private final Optional<ParseConfig> parser;

  /**
   * Holds JSON keys that match no named property; this is the Builder's own map instance, handed
   * over by reference in build().
   */
  private final Map<String, Object> additionalProperties;

  private ExtractionConfig(
      Optional<ExtractionConfigBaseProcessor> baseProcessor,
      Optional<String> baseVersion,
      Optional<String> extractionRules,
      Optional<Map<String, Object>> schema,
      Optional<List<LegacyExtractionField>> fields,
      Optional<LegacyExtractionAdvancedOptions> advancedOptions,
      Optional<ParseConfig> parser,
      Map<String, Object> additionalProperties) {
    this.baseProcessor = baseProcessor;
    this.baseVersion = baseVersion;
    this.extractionRules = extractionRules;
    this.schema = schema;
    this.fields = fields;
    this.advancedOptions = advancedOptions;
    this.parser = parser;
    this.additionalProperties = additionalProperties;
  }

  @JsonProperty("baseProcessor")
  public Optional<ExtractionConfigBaseProcessor> getBaseProcessor() {
    return baseProcessor;
  }

  @JsonProperty("baseVersion")
  public Optional<String> getBaseVersion() {
    return baseVersion;
  }

  @JsonProperty("extractionRules")
  public Optional<String> getExtractionRules() {
    return extractionRules;
  }

  @JsonProperty("schema")
  public Optional<Map<String, Object>> getSchema() {
    return schema;
  }

  @JsonProperty("fields")
  public Optional<List<LegacyExtractionField>> getFields() {
    return fields;
  }

  @JsonProperty("advancedOptions")
  public Optional<LegacyExtractionAdvancedOptions> getAdvancedOptions() {
    return advancedOptions;
  }

  @JsonProperty("parser")
  public Optional<ParseConfig> getParser() {
    return parser;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof ExtractionConfig && equalTo((ExtractionConfig) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Compares the seven settings through Optional.equals; additionalProperties is not compared, so
   * two configs that differ only in extra keys are equal.
   */
  private boolean equalTo(ExtractionConfig other) {
    return baseProcessor.equals(other.baseProcessor)
        && baseVersion.equals(other.baseVersion)
        && extractionRules.equals(other.extractionRules)
        && schema.equals(other.schema)
        && fields.equals(other.fields)
        && advancedOptions.equals(other.advancedOptions)
        && parser.equals(other.parser);
  }

  @Override
  public int hashCode() {
    // Hashes the same seven fields that equalTo compares, which keeps hashCode consistent with
    // equals.
    return Objects.hash(
        this.baseProcessor,
        this.baseVersion,
        this.extractionRules,
        this.schema,
        this.fields,
        this.advancedOptions,
        this.parser);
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
    private Optional<ExtractionConfigBaseProcessor> baseProcessor = Optional.empty();

    private Optional<String> baseVersion = Optional.empty();

    private Optional<String> extractionRules = Optional.empty();

    private Optional<Map<String, Object>> schema = Optional.empty();

    private Optional<List<LegacyExtractionField>> fields = Optional.empty();

    private Optional<LegacyExtractionAdvancedOptions> advancedOptions = Optional.empty();

    private Optional<ParseConfig> parser = Optional.empty();

    /**
     * Jackson puts each unrecognized JSON key here during deserialization; this same map object
     * becomes the built config's additionalProperties.
     */
    @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {}

    /**
     * Copies the seven settings from another config, overwriting any already set here; the extra
     * keys in other's additionalProperties are not copied.
     */
    public Builder from(ExtractionConfig other) {
      baseProcessor(other.getBaseProcessor());
      baseVersion(other.getBaseVersion());
      extractionRules(other.getExtractionRules());
      schema(other.getSchema());
      fields(other.getFields());
      advancedOptions(other.getAdvancedOptions());
      parser(other.getParser());
      return this;
    }

    /**
     * Jackson calls this Optional overload by name; Nulls.SKIP means an explicit JSON null leaves
     * the field at its current value, which is empty unless set, rather than passing null in.
     */
    @JsonSetter(value = "baseProcessor", nulls = Nulls.SKIP)
    public Builder baseProcessor(Optional<ExtractionConfigBaseProcessor> baseProcessor) {
      this.baseProcessor = baseProcessor;
      return this;
    }

    /**
     * Convenience overload for plain values; Optional.ofNullable turns a null argument into empty,
     * so passing null clears the setting.
     */
    public Builder baseProcessor(ExtractionConfigBaseProcessor baseProcessor) {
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

    @JsonSetter(value = "schema", nulls = Nulls.SKIP)
    public Builder schema(Optional<Map<String, Object>> schema) {
      this.schema = schema;
      return this;
    }

    /**
     * Same null-to-empty rule as the other plain overloads; the map is wrapped in an Optional, not
     * copied.
     */
    public Builder schema(Map<String, Object> schema) {
      this.schema = Optional.ofNullable(schema);
      return this;
    }

    @JsonSetter(value = "fields", nulls = Nulls.SKIP)
    public Builder fields(Optional<List<LegacyExtractionField>> fields) {
      this.fields = fields;
      return this;
    }

    public Builder fields(List<LegacyExtractionField> fields) {
      this.fields = Optional.ofNullable(fields);
      return this;
    }

    @JsonSetter(value = "advancedOptions", nulls = Nulls.SKIP)
    public Builder advancedOptions(Optional<LegacyExtractionAdvancedOptions> advancedOptions) {
      this.advancedOptions = advancedOptions;
      return this;
    }

    public Builder advancedOptions(LegacyExtractionAdvancedOptions advancedOptions) {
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
     * Passes the builder state straight into the constructor, so calling build() twice yields
     * configs that share one additionalProperties map.
     */
    public ExtractionConfig build() {
      return new ExtractionConfig(
          baseProcessor,
          baseVersion,
          extractionRules,
          schema,
          fields,
          advancedOptions,
          parser,
          additionalProperties);
    }
  }
}
