/*
 * Holds up to six optional overrides for a JSON extraction run, plus any extra JSON keys, as an
 * immutable value that Jackson reads and writes. Callers fill a Builder through chained setters
 * and then call build. Jackson deserializes through the same Builder: it matches each JSON key to
 * the setter of that name and sends keys with no setter to the builder's any-setter map. On
 * output, NON_ABSENT drops each field whose Optional is empty, and the any-getter writes the extra
 * keys at top level beside the named ones. Equality and hashing use the six named fields only.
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
 * Overrides of an extractor's JSON extraction config for one run. Every field is optional, and only
 * the fields set are sent.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ExtractOverrideConfigJson.Builder.class)
public final class ExtractOverrideConfigJson {
    private final Optional<ExtractBaseProcessor> baseProcessor;

    private final Optional<String> baseVersion;

    private final Optional<String> extractionRules;

    /**
     * The schema is kept as a plain map of strings to objects, so its nested JSON objects and
     * arrays pass through without a dedicated type.
     */
    private final Optional<Map<String, Object>> schema;

    private final Optional<ExtractAdvancedOptions> advancedOptions;

    private final Optional<ParseConfig> parseConfig;

    /**
     * Holds the keys from incoming JSON that match no named property, as collected by the builder.
     * They are written back on serialization, but equals and hashCode ignore them.
     */
    private final Map<String, Object> additionalProperties;

    private ExtractOverrideConfigJson(
            Optional<ExtractBaseProcessor> baseProcessor,
            Optional<String> baseVersion,
            Optional<String> extractionRules,
            Optional<Map<String, Object>> schema,
            Optional<ExtractAdvancedOptions> advancedOptions,
            Optional<ParseConfig> parseConfig,
            Map<String, Object> additionalProperties) {
        this.baseProcessor = baseProcessor;
        this.baseVersion = baseVersion;
        this.extractionRules = extractionRules;
        this.schema = schema;
        this.advancedOptions = advancedOptions;
        this.parseConfig = parseConfig;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return Processor to use for extraction
     */
    @JsonProperty("baseProcessor")
    public Optional<ExtractBaseProcessor> getBaseProcessor() {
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
     * @return Natural language rules for extraction
     */
    @JsonProperty("extractionRules")
    public Optional<String> getExtractionRules() {
        return extractionRules;
    }

    /**
     * @return JSON Schema defining the extraction output structure
     */
    @JsonProperty("schema")
    public Optional<Map<String, Object>> getSchema() {
        return schema;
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
        // instanceof is false for null, so equals(null) returns false without reaching equalTo.
        return other instanceof ExtractOverrideConfigJson && equalTo((ExtractOverrideConfigJson) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(ExtractOverrideConfigJson other) {
        // Compares the Optionals themselves, so an unset field equals only another unset field.
        // additionalProperties take no part.
        return baseProcessor.equals(other.baseProcessor)
                && baseVersion.equals(other.baseVersion)
                && extractionRules.equals(other.extractionRules)
                && schema.equals(other.schema)
                && advancedOptions.equals(other.advancedOptions)
                && parseConfig.equals(other.parseConfig);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equalTo compares, so equal objects get equal hash codes.
        return Objects.hash(
                this.baseProcessor,
                this.baseVersion,
                this.extractionRules,
                this.schema,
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
        /**
         * All six fields start empty, so an override the caller never sets stays absent and is
         * left out of the built object's JSON.
         */
        private Optional<ExtractBaseProcessor> baseProcessor = Optional.empty();

        private Optional<String> baseVersion = Optional.empty();

        private Optional<String> extractionRules = Optional.empty();

        private Optional<Map<String, Object>> schema = Optional.empty();

        private Optional<ExtractAdvancedOptions> advancedOptions = Optional.empty();

        private Optional<ParseConfig> parseConfig = Optional.empty();

        /**
         * Jackson stores each JSON key that has no matching setter here. The map is handed to the
         * built object as it is, so objects built from one Builder share it.
         */
        @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies the six named fields through their Optional setters, so empty stays empty. The
         * other object's additional properties are not copied, and any already in this builder
         * stay.
         */
        public Builder from(ExtractOverrideConfigJson other) {
            baseProcessor(other.getBaseProcessor());
            baseVersion(other.getBaseVersion());
            extractionRules(other.getExtractionRules());
            schema(other.getSchema());
            advancedOptions(other.getAdvancedOptions());
            parseConfig(other.getParseConfig());
            return this;
        }

        /**
         * Nulls.SKIP makes Jackson skip this setter when the JSON value is null, so
         * "baseProcessor": null leaves the field empty instead of storing null. The other Optional
         * setters below use the same annotation for their own keys.
         */
        @JsonSetter(value = "baseProcessor", nulls = Nulls.SKIP)
        public Builder baseProcessor(Optional<ExtractBaseProcessor> baseProcessor) {
            this.baseProcessor = baseProcessor;
            return this;
        }

        /**
         * In this convenience overload, a null argument becomes Optional.empty, which clears any
         * value set earlier. The same holds for each plain-value overload below.
         */
        public Builder baseProcessor(ExtractBaseProcessor baseProcessor) {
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

        public Builder schema(Map<String, Object> schema) {
            this.schema = Optional.ofNullable(schema);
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
         * No field is required, so build succeeds even on a fresh builder and then yields an
         * object whose six fields are all empty.
         */
        public ExtractOverrideConfigJson build() {
            return new ExtractOverrideConfigJson(
                    baseProcessor,
                    baseVersion,
                    extractionRules,
                    schema,
                    advancedOptions,
                    parseConfig,
                    additionalProperties);
        }
    }
}
