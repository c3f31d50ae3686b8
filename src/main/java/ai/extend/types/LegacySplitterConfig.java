/*
 * Describes a legacy splitter configuration as an immutable JSON value that pairs a required list
 * of classifications with optional processor, rule and nested option settings. Jackson builds it
 * through Builder, whose setters skip JSON nulls and collect unmatched keys into an extra-property
 * map, and writes it back through the annotated getters. The classification list defaults to empty
 * rather than absent, while each other field is an Optional that NON_ABSENT leaves out when empty.
 * equals and hashCode cover the six typed fields and ignore extra properties.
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
 * NON_ABSENT drops empty Optionals but not empty collections, so splitClassifications is written
 * as [] when nothing was added.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = LegacySplitterConfig.Builder.class
)
public final class LegacySplitterConfig {
    private final Optional<LegacySplitterConfigBaseProcessor> baseProcessor;

    private final Optional<String> baseVersion;

    /**
     * This field is not wrapped in Optional. The builder starts it as an empty list and ignores
     * nulls, so it is never absent and serialization always includes it.
     */
    private final List<Classification> splitClassifications;

    private final Optional<String> splitRules;

    /**
     * The nested value is compared with LegacySplitterAdvancedOptions.equals, so that object's own
     * extra properties do not affect this object's equality either.
     */
    private final Optional<LegacySplitterAdvancedOptions> advancedOptions;

    private final Optional<ParseConfig> parser;

    /**
     * Holds unmatched JSON keys, which getAdditionalProperties writes back out; they are excluded
     * from equals and hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private LegacySplitterConfig(
            Optional<LegacySplitterConfigBaseProcessor> baseProcessor,
            Optional<String> baseVersion,
            List<Classification> splitClassifications,
            Optional<String> splitRules,
            Optional<LegacySplitterAdvancedOptions> advancedOptions,
            Optional<ParseConfig> parser,
            Map<String, Object> additionalProperties
    ) {
        this.baseProcessor = baseProcessor;
        this.baseVersion = baseVersion;
        this.splitClassifications = splitClassifications;
        this.splitRules = splitRules;
        this.advancedOptions = advancedOptions;
        this.parser = parser;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("baseProcessor")
    public Optional<LegacySplitterConfigBaseProcessor> getBaseProcessor() {
        return this.baseProcessor;
    }

    @JsonProperty("baseVersion")
    public Optional<String> getBaseVersion() {
        return this.baseVersion;
    }

    @JsonProperty("splitClassifications")
    public List<Classification> getSplitClassifications() {
        return this.splitClassifications;
    }

    @JsonProperty("splitRules")
    public Optional<String> getSplitRules() {
        return this.splitRules;
    }

    @JsonProperty("advancedOptions")
    public Optional<LegacySplitterAdvancedOptions> getAdvancedOptions() {
        return this.advancedOptions;
    }

    @JsonProperty("parser")
    public Optional<ParseConfig> getParser() {
        return this.parser;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof LegacySplitterConfig && equalTo((LegacySplitterConfig) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares the list with List.equals, which is order-sensitive, so the same classifications in
     * a different order make two configs unequal. The Optionals match when both are empty or both
     * hold equal values.
     */
    private boolean equalTo(LegacySplitterConfig other) {
        return baseProcessor.equals(other.baseProcessor)
                && baseVersion.equals(other.baseVersion)
                && splitClassifications.equals(other.splitClassifications)
                && splitRules.equals(other.splitRules)
                && advancedOptions.equals(other.advancedOptions)
                && parser.equals(other.parser);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the six fields that equalTo compares, so equal configs produce the same
        // hash.
        return Objects.hash(this.baseProcessor, this.baseVersion, this.splitClassifications, this.splitRules, this.advancedOptions, this.parser);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Unknown keys do not fail deserialization; the any-setter map collects them instead.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder {
        private Optional<LegacySplitterConfigBaseProcessor> baseProcessor = Optional.empty();

        private Optional<String> baseVersion = Optional.empty();

        /**
         * This is the builder's mutable working list; build() passes this same list object to the
         * constructor.
         */
        private List<Classification> splitClassifications = new ArrayList<>();

        private Optional<String> splitRules = Optional.empty();

        private Optional<LegacySplitterAdvancedOptions> advancedOptions = Optional.empty();

        private Optional<ParseConfig> parser = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies the six typed fields. splitClassifications replaces the list contents rather than
         * appending, and extra properties are not copied.
         */
        public Builder from(LegacySplitterConfig other) {
            baseProcessor(other.getBaseProcessor());
            baseVersion(other.getBaseVersion());
            splitClassifications(other.getSplitClassifications());
            splitRules(other.getSplitRules());
            advancedOptions(other.getAdvancedOptions());
            parser(other.getParser());
            return this;
        }

        /**
         * With Nulls.SKIP, a JSON null leaves the previous value in place, so a null and a missing
         * key both leave baseProcessor empty by default.
         */
        @JsonSetter(
                value = "baseProcessor",
                nulls = Nulls.SKIP
        )
        public Builder baseProcessor(Optional<LegacySplitterConfigBaseProcessor> baseProcessor) {
            this.baseProcessor = baseProcessor;
            return this;
        }

        public Builder baseProcessor(LegacySplitterConfigBaseProcessor baseProcessor) {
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
         * Replaces rather than appends: the list is cleared first, then filled from the argument,
         * and a null argument leaves it empty. For example, after addSplitClassifications(a),
         * calling splitClassifications(List.of(b)) leaves [b].
         */
        @JsonSetter(
                value = "splitClassifications",
                nulls = Nulls.SKIP
        )
        public Builder splitClassifications(List<Classification> splitClassifications) {
            this.splitClassifications.clear();
            if (splitClassifications != null) {
                this.splitClassifications.addAll(splitClassifications);
            }
            return this;
        }

        /**
         * Appends one item after whatever is already in the list, keeping earlier items and
         * allowing duplicates.
         */
        public Builder addSplitClassifications(Classification splitClassifications) {
            this.splitClassifications.add(splitClassifications);
            return this;
        }

        /**
         * Appends all items after the current ones. Unlike splitClassifications(List), it does not
         * clear the list first, and a null list is ignored.
         */
        public Builder addAllSplitClassifications(List<Classification> splitClassifications) {
            if (splitClassifications != null) {
                this.splitClassifications.addAll(splitClassifications);
            }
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

        /**
         * Optional.ofNullable maps a null argument to empty, so passing null clears the split
         * rules.
         */
        public Builder splitRules(String splitRules) {
            this.splitRules = Optional.ofNullable(splitRules);
            return this;
        }

        @JsonSetter(
                value = "advancedOptions",
                nulls = Nulls.SKIP
        )
        public Builder advancedOptions(Optional<LegacySplitterAdvancedOptions> advancedOptions) {
            this.advancedOptions = advancedOptions;
            return this;
        }

        public Builder advancedOptions(LegacySplitterAdvancedOptions advancedOptions) {
            this.advancedOptions = Optional.ofNullable(advancedOptions);
            return this;
        }

        @JsonSetter(
                value = "parser",
                nulls = Nulls.SKIP
        )
        public Builder parser(Optional<ParseConfig> parser) {
            this.parser = parser;
            return this;
        }

        public Builder parser(ParseConfig parser) {
            this.parser = Optional.ofNullable(parser);
            return this;
        }

        /**
         * No field has to be set beforehand; with no calls, the result has an empty classification
         * list and every Optional empty.
         */
        public LegacySplitterConfig build() {
            return new LegacySplitterConfig(baseProcessor, baseVersion, splitClassifications, splitRules, advancedOptions, parser, additionalProperties);
        }
    }
}
