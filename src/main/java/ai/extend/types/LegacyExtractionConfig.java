/*
 * Holds an immutable extraction configuration in which every setting is optional. It is built
 * either in code through the nested Builder or by Jackson, which sends each JSON key to the
 * matching annotated builder setter and then calls build(). JSON keys that match no setter are
 * collected in the builder's extras map, passed into the instance, and written back out as
 * top-level keys by the any-getter, so unrecognized data survives a read-then-write cycle. On
 * output, empty Optionals are left out entirely. Equality and hashing cover the seven declared
 * settings but not the extra properties.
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
 * Original extraction config
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = LegacyExtractionConfig.Builder.class
)
public final class LegacyExtractionConfig {
    /**
     * Each setting is an Optional that starts empty in the Builder. JSON nulls are skipped, and
     * the plain-value overloads wrap a null as Optional.empty(), so an unset setting reads as
     * empty rather than null.
     */
    private final Optional<LegacyExtractionConfigBaseProcessor> baseProcessor;

    private final Optional<String> baseVersion;

    private final Optional<String> extractionRules;

    /**
     * Free-form map of arbitrary JSON content; nothing here checks its keys or values.
     */
    private final Optional<Map<String, Object>> schema;

    private final Optional<List<LegacyExtractionField>> fields;

    private final Optional<LegacyExtractionAdvancedOptions> advancedOptions;

    private final Optional<ParseConfig> parser;

    /**
     * Keys with no declared property, gathered during deserialization. This is the same map object
     * the Builder filled, not a copy, and it takes no part in equals or hashCode.
     */
    private final Map<String, Object> additionalProperties;

    /**
     * Private so that instances come only from Builder.build(). Each argument is stored as given,
     * with no copying and no null checks.
     */
    private LegacyExtractionConfig(Optional<LegacyExtractionConfigBaseProcessor> baseProcessor,
            Optional<String> baseVersion, Optional<String> extractionRules, Optional<Map<String, Object>> schema,
            Optional<List<LegacyExtractionField>> fields, Optional<LegacyExtractionAdvancedOptions> advancedOptions,
            Optional<ParseConfig> parser, Map<String, Object> additionalProperties) {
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
    public Optional<LegacyExtractionConfigBaseProcessor> getBaseProcessor() {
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

    /**
     * 作为 extend api 中接口字段中 schema 的补充
     */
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

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Two configs are equal when all seven declared settings are equal. Optional.equals
        // compares contents, so two empty Optionals match, and wrapped maps and lists compare
        // element by element.
        return other instanceof LegacyExtractionConfig && equalTo((LegacyExtractionConfig) other);
    }

    /**
     * Lets Jackson flatten these entries into the top-level JSON object, beside the declared
     * properties, when serializing.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(LegacyExtractionConfig other) {
        return baseProcessor.equals(other.baseProcessor)
                && baseVersion.equals(other.baseVersion)
                && extractionRules.equals(other.extractionRules)
                && schema.equals(other.schema)
                && fields.equals(other.fields)
                && advancedOptions.equals(other.advancedOptions)
                && parser.equals(other.parser);
    }

    @java.lang.Override
    public int hashCode() {
        // Hashes exactly the seven fields that equalTo compares, which keeps hashCode consistent
        // with equals.
        return Objects.hash(this.baseProcessor, this.baseVersion, this.extractionRules, this.schema, this.fields, this.advancedOptions, this.parser);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mutable builder that Jackson uses for deserialization. ignoreUnknown stops unrecognized keys
     * from failing the read, and the any-setter map below catches them.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder {
        private Optional<LegacyExtractionConfigBaseProcessor> baseProcessor = Optional.empty();

        private Optional<String> baseVersion = Optional.empty();

        private Optional<String> extractionRules = Optional.empty();

        private Optional<Map<String, Object>> schema = Optional.empty();

        private Optional<List<LegacyExtractionField>> fields = Optional.empty();

        private Optional<LegacyExtractionAdvancedOptions> advancedOptions = Optional.empty();

        private Optional<ParseConfig> parser = Optional.empty();

        /**
         * Receives every JSON key that matches no setter; build() hands this map to the new
         * instance by reference.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies the seven declared settings from an existing config so they can be changed before
         * building again. The source's extra properties are not copied, so a config rebuilt this
         * way carries none of them.
         */
        public Builder from(LegacyExtractionConfig other) {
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
         * Optional overload bound to the JSON key. Nulls.SKIP means a JSON null leaves the current
         * value (empty by default) untouched instead of calling this method with null.
         */
        @JsonSetter(value = "baseProcessor", nulls = Nulls.SKIP)
        public Builder baseProcessor(Optional<LegacyExtractionConfigBaseProcessor> baseProcessor) {
            this.baseProcessor = baseProcessor;
            return this;
        }

        /**
         * Plain-value overload for code callers: a null argument clears the setting by turning it
         * into Optional.empty().
         */
        public Builder baseProcessor(LegacyExtractionConfigBaseProcessor baseProcessor) {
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
         * Same pair as the other settings: the annotated Optional overload serves JSON, and the
         * plain overload below wraps its map with ofNullable.
         */
        @JsonSetter(value = "schema", nulls = Nulls.SKIP)
        public Builder schema(Optional<Map<String, Object>> schema) {
            this.schema = schema;
            return this;
        }

        public Builder schema(Map<String, Object> schema) {
            this.schema = Optional.ofNullable(schema);
            return this;
        }

        /**
         * <p>作为 extend api 中接口字段中 schema 的补充</p>
         */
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
         * Nothing is required here: build() on a fresh builder gives a config with every setting
         * empty and no extra properties.
         */
        public LegacyExtractionConfig build() {
            return new LegacyExtractionConfig(baseProcessor, baseVersion, extractionRules, schema, fields, advancedOptions, parser, additionalProperties);
        }
    }
}
