/*
 * Holds an optional set of classify settings, each of which may be present or absent, as an
 * immutable value that Jackson reads through the nested Builder and writes back out as JSON.
 * Deserialization calls the Builder's annotated setters one JSON key at a time and then build();
 * keys without a matching setter go into additionalProperties. When writing, NON_ABSENT drops
 * every empty Optional, so only the settings actually supplied appear in the output. The
 * getAdditionalProperties getter then writes the extra keys back as top-level entries.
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
 * Any provided fields override the class version's values.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = ClassifyOverrideConfig.Builder.class
)
public final class ClassifyOverrideConfig {
    /**
     * Optional.empty() means this setting was not supplied; JSON null also ends up here as empty,
     * because the builder skips nulls.
     */
    private final Optional<ClassifyBaseProcessor> baseProcessor;

    private final Optional<String> baseVersion;

    private final Optional<List<Classification>> classifications;

    private final Optional<String> classificationRules;

    private final Optional<ClassifyAdvancedOptions> advancedOptions;

    private final Optional<ParseConfig> parseConfig;

    /**
     * JSON keys that no declared setter accepts. The builder's any-setter fills this map and the
     * any-getter writes it back, but equals and hashCode ignore it.
     */
    private final Map<String, Object> additionalProperties;

    /**
     * Private, so build() is the only way to create an instance; each argument is stored as given,
     * with no copy or null check.
     */
    private ClassifyOverrideConfig(
            Optional<ClassifyBaseProcessor> baseProcessor,
            Optional<String> baseVersion,
            Optional<List<Classification>> classifications,
            Optional<String> classificationRules,
            Optional<ClassifyAdvancedOptions> advancedOptions,
            Optional<ParseConfig> parseConfig,
            Map<String, Object> additionalProperties) {
        this.baseProcessor = baseProcessor;
        this.baseVersion = baseVersion;
        this.classifications = classifications;
        this.classificationRules = classificationRules;
        this.advancedOptions = advancedOptions;
        this.parseConfig = parseConfig;
        this.additionalProperties = additionalProperties;
    }

    /**
     * The processing mode.
     * @return The processing mode.
     */
    @JsonProperty("baseProcessor")
    public Optional<ClassifyBaseProcessor> getBaseProcessor() {
        return baseProcessor;
    }

    /**
     * Has no description of its own. Like the other getters, it returns empty unless a value was
     * set or present in the JSON.
     */
    @JsonProperty("baseVersion")
    public Optional<String> getBaseVersion() {
        return baseVersion;
    }

    /**
     * Shared classification types: potential multiple schemas can choose from.
     * @return Shared classification types: potential multiple schemas can choose from.
     */
    @JsonProperty("classifications")
    public Optional<List<Classification>> getClassifications() {
        return classifications;
    }

    /**
     * The classification rules to define classification eligibility criteria.
     * @return The classification rules to define classification eligibility criteria.
     */
    @JsonProperty("classificationRules")
    public Optional<String> getClassificationRules() {
        return classificationRules;
    }

    /**
     * Advanced options for the classify processor.
     * @return Advanced options for the classify processor.
     */
    @JsonProperty("advancedOptions")
    public Optional<ClassifyAdvancedOptions> getAdvancedOptions() {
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
        return other instanceof ClassifyOverrideConfig && equalTo((ClassifyOverrideConfig) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares only the six settings. Two configs that differ only in additionalProperties, for
     * example one with an extra key "foo":1, are still equal.
     */
    private boolean equalTo(ClassifyOverrideConfig other) {
        return baseProcessor.equals(other.baseProcessor)
                && baseVersion.equals(other.baseVersion)
                && classifications.equals(other.classifications)
                && classificationRules.equals(other.classificationRules)
                && advancedOptions.equals(other.advancedOptions)
                && parseConfig.equals(other.parseConfig);
    }

    @java.lang.Override
    public int hashCode() {
        // Hashes the same six fields that equalTo compares, which keeps hashCode consistent with
        // equals.
        return Objects.hash(this.baseProcessor, this.baseVersion, this.classifications, this.classificationRules, this.advancedOptions, this.parseConfig);
    }

    @java.lang.Override
    public String toString() {
        // Delegates to ObjectMappers.stringify, so any change to the JSON annotations also changes
        // this output.
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every field starts empty, so build() can be called with no setters and produces a config
     * that overrides nothing.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        private Optional<ClassifyBaseProcessor> baseProcessor = Optional.empty();

        private Optional<String> baseVersion = Optional.empty();

        private Optional<List<Classification>> classifications = Optional.empty();

        private Optional<String> classificationRules = Optional.empty();

        private Optional<ClassifyAdvancedOptions> advancedOptions = Optional.empty();

        private Optional<ParseConfig> parseConfig = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Overwrites all six settings with the source's values, including empty ones, so it also
         * clears anything set earlier. The source's additionalProperties are not copied.
         */
        public Builder from(ClassifyOverrideConfig other) {
            baseProcessor(other.getBaseProcessor());
            baseVersion(other.getBaseVersion());
            classifications(other.getClassifications());
            classificationRules(other.getClassificationRules());
            advancedOptions(other.getAdvancedOptions());
            parseConfig(other.getParseConfig());
            return this;
        }

        /**
         * <p>The processing mode.</p>
         */
        @JsonSetter(
                value = "baseProcessor",
                nulls = Nulls.SKIP
        )
        public Builder baseProcessor(Optional<ClassifyBaseProcessor> baseProcessor) {
            // The Optional is stored as given. Nulls.SKIP means a JSON null never calls this
            // setter, so the field keeps its default empty value.
            this.baseProcessor = baseProcessor;
            return this;
        }

        /**
         * Wraps the value with ofNullable. Calling baseProcessor(null) after an earlier call sets
         * the field back to empty, so the setting counts as not supplied again.
         */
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
         * <p>Shared classification types: potential multiple schemas can choose from.</p>
         */
        @JsonSetter(
                value = "classifications",
                nulls = Nulls.SKIP
        )
        public Builder classifications(Optional<List<Classification>> classifications) {
            this.classifications = classifications;
            return this;
        }

        /**
         * The list is held by reference, not copied. The built object sees any later change the
         * caller makes to that list.
         */
        public Builder classifications(List<Classification> classifications) {
            this.classifications = Optional.ofNullable(classifications);
            return this;
        }

        /**
         * <p>The classification rules to define classification eligibility criteria.</p>
         */
        @JsonSetter(
                value = "classificationRules",
                nulls = Nulls.SKIP
        )
        public Builder classificationRules(Optional<String> classificationRules) {
            this.classificationRules = classificationRules;
            return this;
        }

        public Builder classificationRules(String classificationRules) {
            this.classificationRules = Optional.ofNullable(classificationRules);
            return this;
        }

        /**
         * <p>Advanced options for the classify processor.</p>
         */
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
         * Passes the builder's own additionalProperties map to the new object, so the object
         * shares that map with the builder.
         */
        public ClassifyOverrideConfig build() {
            return new ClassifyOverrideConfig(baseProcessor, baseVersion, classifications, classificationRules, advancedOptions, parseConfig, additionalProperties);
        }
    }
}
