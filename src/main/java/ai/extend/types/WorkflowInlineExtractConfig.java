/*
 * Immutable value holding an inline extract configuration: an optional base processor, version,
 * extraction rules, advanced options and parse config, plus a schema map, with unrecognised JSON
 * keys kept in a side map. Jackson reads it through the Builder named in JsonDeserialize, whose
 * JSON setters skip explicit nulls so unset fields keep their empty defaults. NON_ABSENT leaves
 * null and empty Optional values out when writing. equals and hashCode use the six declared fields
 * only, and toString renders the object as JSON through ObjectMappers.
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
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

@JsonInclude(
        value = JsonInclude.Include.NON_ABSENT
)
@JsonDeserialize(
        builder = WorkflowInlineExtractConfig.Builder.class
)
public final class WorkflowInlineExtractConfig {
    private final Optional<ExtractBaseProcessor> baseProcessor;

    private final Optional<String> baseVersion;

    private final Optional<String> extractionRules;

    /**
     * Unlike the other settings this is a plain map rather than an Optional; the builder starts it
     * as an empty LinkedHashMap, so a built instance has a non-null schema whose keys keep their
     * insertion order.
     */
    private final Map<String, Object> schema;

    private final Optional<ExtractAdvancedOptions> advancedOptions;

    private final Optional<ParseConfig> parseConfig;

    /**
     * Holds JSON keys that match no named property; the Builder's JsonAnySetter fills it and
     * getAdditionalProperties writes the entries back at top level, so unknown keys survive a read
     * and write.
     */
    private final Map<String, Object> additionalProperties;

    /**
     * Stores every argument by reference, so the schema and additionalProperties maps are the same
     * map objects the builder held.
     */
    private WorkflowInlineExtractConfig(Optional<ExtractBaseProcessor> baseProcessor,
            Optional<String> baseVersion, Optional<String> extractionRules,
            Map<String, Object> schema, Optional<ExtractAdvancedOptions> advancedOptions,
            Optional<ParseConfig> parseConfig, Map<String, Object> additionalProperties) {
        this.baseProcessor = baseProcessor;
        this.baseVersion = baseVersion;
        this.extractionRules = extractionRules;
        this.schema = schema;
        this.advancedOptions = advancedOptions;
        this.parseConfig = parseConfig;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("baseProcessor")
    public Optional<ExtractBaseProcessor> getBaseProcessor() {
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
    public Map<String, Object> getSchema() {
        return schema;
    }

    @JsonProperty("advancedOptions")
    public Optional<ExtractAdvancedOptions> getAdvancedOptions() {
        return advancedOptions;
    }

    @JsonProperty("parseConfig")
    public Optional<ParseConfig> getParseConfig() {
        return parseConfig;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof is false for null, so equals(null) returns false without reaching equalTo.
        return other instanceof WorkflowInlineExtractConfig && equalTo((WorkflowInlineExtractConfig) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * additionalProperties is left out, so two configs that differ only in unknown JSON keys
     * compare equal.
     */
    private boolean equalTo(WorkflowInlineExtractConfig other) {
        return baseProcessor.equals(other.baseProcessor) && baseVersion.equals(other.baseVersion) && extractionRules.equals(other.extractionRules) && schema.equals(other.schema) && advancedOptions.equals(other.advancedOptions) && parseConfig.equals(other.parseConfig);
    }

    @java.lang.Override
    public int hashCode() {
        // Hashes exactly the fields equalTo compares, which keeps hashCode consistent with equals.
        return Objects.hash(this.baseProcessor, this.baseVersion, this.extractionRules, this.schema, this.advancedOptions, this.parseConfig);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * With the JsonAnySetter map below, unknown keys are collected into additionalProperties
     * instead of failing deserialization.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder {
        private Optional<ExtractBaseProcessor> baseProcessor = Optional.empty();

        private Optional<String> baseVersion = Optional.empty();

        private Optional<String> extractionRules = Optional.empty();

        private Map<String, Object> schema = new LinkedHashMap<>();

        private Optional<ExtractAdvancedOptions> advancedOptions = Optional.empty();

        private Optional<ParseConfig> parseConfig = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies through the public setters; schema(...) clears and refills this builder's own map
         * with the other's entries. The other instance's additionalProperties are not carried
         * over.
         */
        public Builder from(WorkflowInlineExtractConfig other) {
            baseProcessor(other.getBaseProcessor());
            baseVersion(other.getBaseVersion());
            extractionRules(other.getExtractionRules());
            schema(other.getSchema());
            advancedOptions(other.getAdvancedOptions());
            parseConfig(other.getParseConfig());
            return this;
        }

        /**
         * <p>The base extract processor to use.</p>
         */
        @JsonSetter(
                value = "baseProcessor",
                nulls = Nulls.SKIP
        )
        public Builder baseProcessor(Optional<ExtractBaseProcessor> baseProcessor) {
            // This Optional overload is the one Jackson calls; with Nulls.SKIP a JSON null never
            // reaches it, so the field stays Optional.empty().
            this.baseProcessor = baseProcessor;
            return this;
        }

        /**
         * Wraps with ofNullable, so passing null resets the field to empty rather than storing
         * null.
         */
        public Builder baseProcessor(ExtractBaseProcessor baseProcessor) {
            this.baseProcessor = Optional.ofNullable(baseProcessor);
            return this;
        }

        /**
         * <p>The version of the extract processor to use.</p>
         */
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
         * <p>Additional rules for extraction.</p>
         */
        @JsonSetter(
                value = "extractionRules",
                nulls = Nulls.SKIP
        )
        public Builder extractionRules(Optional<String> extractionRules) {
            this.extractionRules = extractionRules;
            return this;
        }

        public Builder extractionRules(String extractionRules) {
            this.extractionRules = Optional.ofNullable(extractionRules);
            return this;
        }

        /**
         * <p>A mapping of schema properties. Follows JSON schema standards.</p>
         */
        @JsonSetter(
                value = "schema",
                nulls = Nulls.SKIP
        )
        public Builder schema(Map<String, Object> schema) {
            // Replaces rather than merges: the map is cleared first, and a null argument leaves it
            // empty. A builder holding {a=1} given {b=2} ends with {b=2}.
            this.schema.clear();
            if (schema != null) {
                this.schema.putAll(schema);
            }
            return this;
        }

        /**
         * Merges into the current entries, with incoming keys overwriting: {a=1} plus {a=3, b=2}
         * gives {a=3, b=2}. A null argument changes nothing.
         */
        public Builder putAllSchema(Map<String, Object> schema) {
            if (schema != null) {
                this.schema.putAll(schema);
            }
            return this;
        }

        /**
         * Adds or overwrites one entry; the value may be any object, including null.
         */
        public Builder schema(String key, Object value) {
            this.schema.put(key, value);
            return this;
        }

        /**
         * <p>Advanced options for the extract processor.</p>
         */
        @JsonSetter(
                value = "advancedOptions",
                nulls = Nulls.SKIP
        )
        public Builder advancedOptions(Optional<ExtractAdvancedOptions> advancedOptions) {
            this.advancedOptions = advancedOptions;
            return this;
        }

        public Builder advancedOptions(ExtractAdvancedOptions advancedOptions) {
            this.advancedOptions = Optional.ofNullable(advancedOptions);
            return this;
        }

        /**
         * <p>Configuration for parse options.</p>
         */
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
         * Performs no required-field checks, so any builder state builds; fields never set remain
         * Optional.empty() and the schema stays an empty map.
         */
        public WorkflowInlineExtractConfig build() {
            return new WorkflowInlineExtractConfig(baseProcessor, baseVersion, extractionRules, schema, advancedOptions, parseConfig, additionalProperties);
        }
    }
}
