/*
 * Describes a classification setup as an immutable object that Jackson reads through its Builder
 * and writes through the annotated getters. Every field is an Optional except classifications, a
 * plain list that the builder starts empty and never replaces with null. NON_ABSENT inclusion
 * omits only the empty Optionals, so the list is always written, as [] when it is empty. Unknown
 * JSON keys go to the builder's any-setter map and are written back at top level by
 * getAdditionalProperties. advancedOptions nests the options object, which serializes by its own
 * annotations.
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

@JsonInclude(
        JsonInclude.Include.NON_ABSENT
)
@JsonDeserialize(
        builder = LegacyClassificationConfig.Builder.class
)
public final class LegacyClassificationConfig {
    private final Optional<LegacyClassificationConfigBaseProcessor> baseProcessor;

    private final Optional<String> baseVersion;

    /**
     * This field is not Optional, and the builder's list always exists, so getClassifications
     * never returns null for a built instance.
     */
    private final List<Classification> classifications;

    private final Optional<String> classificationRules;

    private final Optional<LegacyClassificationAdvancedOptions> advancedOptions;

    private final Optional<ParseConfig> parser;

    /**
     * Extra JSON keys kept for output, which are left out of equals and hashCode.
     */
    private final Map<String, Object> additionalProperties;

    /**
     * Private, so instances come only from Builder.build.
     */
    private LegacyClassificationConfig(
            Optional<LegacyClassificationConfigBaseProcessor> baseProcessor,
            Optional<String> baseVersion,
            List<Classification> classifications,
            Optional<String> classificationRules,
            Optional<LegacyClassificationAdvancedOptions> advancedOptions,
            Optional<ParseConfig> parser,
            Map<String, Object> additionalProperties) {
        this.baseProcessor = baseProcessor;
        this.baseVersion = baseVersion;
        this.classifications = classifications;
        this.classificationRules = classificationRules;
        this.advancedOptions = advancedOptions;
        this.parser = parser;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("baseProcessor")
    public Optional<LegacyClassificationConfigBaseProcessor> getBaseProcessor() {
        return baseProcessor;
    }

    @JsonProperty("baseVersion")
    public Optional<String> getBaseVersion() {
        return baseVersion;
    }

    @JsonProperty("classifications")
    public List<Classification> getClassifications() {
        return classifications;
    }

    /**
     * @return The rules referring to the relevant documents/data that should apply for classification
     */
    @JsonProperty("classificationRules")
    public Optional<String> getClassificationRules() {
        return classificationRules;
    }

    @JsonProperty("advancedOptions")
    public Optional<LegacyClassificationAdvancedOptions> getAdvancedOptions() {
        return advancedOptions;
    }

    @JsonProperty("parser")
    public Optional<ParseConfig> getParser() {
        return parser;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof LegacyClassificationConfig && equalTo((LegacyClassificationConfig) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares the six declared fields. The list comparison is order-sensitive, so classifications
     * [A, B] and [B, A] make two configs unequal.
     */
    private boolean equalTo(LegacyClassificationConfig other) {
        return baseProcessor.equals(other.baseProcessor)
                && baseVersion.equals(other.baseVersion)
                && classifications.equals(other.classifications)
                && classificationRules.equals(other.classificationRules)
                && advancedOptions.equals(other.advancedOptions)
                && parser.equals(other.parser);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields as equalTo, so equal configs share a hash.
        return Objects.hash(this.baseProcessor, this.baseVersion, this.classifications, this.classificationRules, this.advancedOptions, this.parser);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Unknown keys are captured by the any-setter field rather than dropped, despite
     * ignoreUnknown.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder {
        private Optional<LegacyClassificationConfigBaseProcessor> baseProcessor = Optional.empty();

        private Optional<String> baseVersion = Optional.empty();

        private List<Classification> classifications = new ArrayList<>();

        private Optional<String> classificationRules = Optional.empty();

        private Optional<LegacyClassificationAdvancedOptions> advancedOptions = Optional.empty();

        private Optional<ParseConfig> parser = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies the six declared fields. classifications goes through the replacing setter, so
         * its elements are copied into this builder's own list, but extra keys are not carried
         * over.
         */
        public Builder from(LegacyClassificationConfig other) {
            baseProcessor(other.getBaseProcessor());
            baseVersion(other.getBaseVersion());
            classifications(other.getClassifications());
            classificationRules(other.getClassificationRules());
            advancedOptions(other.getAdvancedOptions());
            parser(other.getParser());
            return this;
        }

        /**
         * Jackson sends baseProcessor through this overload after
         * LegacyClassificationConfigBaseProcessor.valueOf has converted the string, so an unknown
         * name arrives as an UNKNOWN instance rather than an error.
         */
        @JsonSetter(
                value = "baseProcessor",
                nulls = Nulls.SKIP
        )
        public Builder baseProcessor(Optional<LegacyClassificationConfigBaseProcessor> baseProcessor) {
            this.baseProcessor = baseProcessor;
            return this;
        }

        public Builder baseProcessor(LegacyClassificationConfigBaseProcessor baseProcessor) {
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
         * Replaces rather than appends: the list is cleared first, then filled. With [A] held,
         * classifications([B, C]) leaves [B, C] and classifications(null) leaves []. Jackson calls
         * this for the JSON array, and Nulls.SKIP keeps a JSON null from reaching it.
         */
        @JsonSetter(
                value = "classifications",
                nulls = Nulls.SKIP
        )
        public Builder classifications(List<Classification> classifications) {
            this.classifications.clear();
            if (classifications != null) {
                this.classifications.addAll(classifications);
            }
            return this;
        }

        /**
         * Appends one element with no duplicate check, so adding the same classification twice
         * stores it twice.
         */
        public Builder addClassifications(Classification classifications) {
            this.classifications.add(classifications);
            return this;
        }

        /**
         * Appends to what is already held, and a null list is ignored, unlike
         * classifications(null), which empties the list. With [A] held, addAllClassifications([B])
         * gives [A, B].
         */
        public Builder addAllClassifications(List<Classification> classifications) {
            if (classifications != null) {
                this.classifications.addAll(classifications);
            }
            return this;
        }

        @JsonSetter(
                value = "classificationRules",
                nulls = Nulls.SKIP
        )
        public Builder classificationRules(Optional<String> classificationRules) {
            this.classificationRules = classificationRules;
            return this;
        }

        /**
         * Wraps with Optional.ofNullable, so null clears any rules set earlier.
         */
        public Builder classificationRules(String classificationRules) {
            this.classificationRules = Optional.ofNullable(classificationRules);
            return this;
        }

        @JsonSetter(
                value = "advancedOptions",
                nulls = Nulls.SKIP
        )
        public Builder advancedOptions(Optional<LegacyClassificationAdvancedOptions> advancedOptions) {
            this.advancedOptions = advancedOptions;
            return this;
        }

        /**
         * The nested options object is stored by reference, and a null argument resets the field
         * to empty.
         */
        public Builder advancedOptions(LegacyClassificationAdvancedOptions advancedOptions) {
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

        /**
         * Follows the same pattern as the other plain-value setters, so null becomes
         * Optional.empty.
         */
        public Builder parser(ParseConfig parser) {
            this.parser = Optional.ofNullable(parser);
            return this;
        }

        /**
         * Passes the builder's current values to the constructor. Fields never set stay empty, and
         * classifications is the list gathered so far.
         */
        public LegacyClassificationConfig build() {
            return new LegacyClassificationConfig(baseProcessor, baseVersion, classifications, classificationRules, advancedOptions, parser, additionalProperties);
        }
    }
}
