/*
 * Bundles optional extraction settings into an immutable value that is built only through the
 * nested Builder, which Jackson also uses when reading. Each named key is routed to its annotated
 * setter, any other key is collected into the builder's extra-key map, and build() passes all of
 * them to the private constructor. When written, empty options are omitted, named ones appear
 * under their @JsonProperty keys, and extra keys are added back flat beside them. equals and
 * hashCode cover the nine named options only.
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
 * Every option is optional; empty ones are left out of the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ExtractAdvancedOptions.Builder.class)
public final class ExtractAdvancedOptions {
    /**
     * Strings are kept as given; an empty string is still present and is written out, unlike an
     * absent option.
     */
    private final Optional<String> documentKind;

    private final Optional<String> keyDefinitions;

    /**
     * Three-state flags: absent, true or false. Optional.of(false) is written as false, whereas an
     * empty Optional leaves the key out, and the two compare unequal.
     */
    private final Optional<Boolean> modelReasoningInsightsEnabled;

    private final Optional<Boolean> advancedMultimodalEnabled;

    private final Optional<Boolean> citationsEnabled;

    private final Optional<Boolean> advancedFigureParsingEnabled;

    private final Optional<ArrayStrategy> arrayStrategy;

    /**
     * Each element is an ExcelSheetRange, whose content is an arbitrary JSON object; the list is
     * held by reference, exactly as the builder received it.
     */
    private final Optional<List<ExcelSheetRange>> excelSheetRanges;

    /**
     * Holds PageRangesItem elements as received; order matters for equality because List.equals
     * compares position by position.
     */
    private final Optional<List<PageRangesItem>> pageRanges;

    /**
     * Input keys that no named setter claims; written back out but excluded from equals and
     * hashCode.
     */
    private final Map<String, Object> additionalProperties;

    /**
     * No checks or defaults are applied here; each Optional is stored as the builder holds it.
     */
    private ExtractAdvancedOptions(
            Optional<String> documentKind,
            Optional<String> keyDefinitions,
            Optional<Boolean> modelReasoningInsightsEnabled,
            Optional<Boolean> advancedMultimodalEnabled,
            Optional<Boolean> citationsEnabled,
            Optional<Boolean> advancedFigureParsingEnabled,
            Optional<ArrayStrategy> arrayStrategy,
            Optional<List<ExcelSheetRange>> excelSheetRanges,
            Optional<List<PageRangesItem>> pageRanges,
            Map<String, Object> additionalProperties) {
        this.documentKind = documentKind;
        this.keyDefinitions = keyDefinitions;
        this.modelReasoningInsightsEnabled = modelReasoningInsightsEnabled;
        this.advancedMultimodalEnabled = advancedMultimodalEnabled;
        this.citationsEnabled = citationsEnabled;
        this.advancedFigureParsingEnabled = advancedFigureParsingEnabled;
        this.arrayStrategy = arrayStrategy;
        this.excelSheetRanges = excelSheetRanges;
        this.pageRanges = pageRanges;
        this.additionalProperties = additionalProperties;
    }

    /**
     * The getters return the stored Optionals directly and the lists inside are not copied, so
     * mutating a returned list changes this instance.
     */
    @JsonProperty("documentKind")
    public Optional<String> getDocumentKind() {
        return documentKind;
    }

    @JsonProperty("keyDefinitions")
    public Optional<String> getKeyDefinitions() {
        return keyDefinitions;
    }

    @JsonProperty("modelReasoningInsightsEnabled")
    public Optional<Boolean> getModelReasoningInsightsEnabled() {
        return modelReasoningInsightsEnabled;
    }

    @JsonProperty("advancedMultimodalEnabled")
    public Optional<Boolean> getAdvancedMultimodalEnabled() {
        return advancedMultimodalEnabled;
    }

    @JsonProperty("citationsEnabled")
    public Optional<Boolean> getCitationsEnabled() {
        return citationsEnabled;
    }

    @JsonProperty("advancedFigureParsingEnabled")
    public Optional<Boolean> getAdvancedFigureParsingEnabled() {
        return advancedFigureParsingEnabled;
    }

    /**
     * @return Controls the strategy used for handling array outputs.
     */
    @JsonProperty("arrayStrategy")
    public Optional<ArrayStrategy> getArrayStrategy() {
        return arrayStrategy;
    }

    @JsonProperty("excelSheetRanges")
    public Optional<List<ExcelSheetRange>> getExcelSheetRanges() {
        return excelSheetRanges;
    }

    @JsonProperty("pageRanges")
    public Optional<List<PageRangesItem>> getPageRanges() {
        return pageRanges;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ExtractAdvancedOptions && equalTo((ExtractAdvancedOptions) other);
    }

    /**
     * The same map the builder filled, returned without copying.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares option by option with Optional.equals. Lists compare element-wise in order, so the
     * same page ranges listed in a different order make two option sets unequal.
     */
    private boolean equalTo(ExtractAdvancedOptions other) {
        return documentKind.equals(other.documentKind)
                && keyDefinitions.equals(other.keyDefinitions)
                && modelReasoningInsightsEnabled.equals(other.modelReasoningInsightsEnabled)
                && advancedMultimodalEnabled.equals(other.advancedMultimodalEnabled)
                && citationsEnabled.equals(other.citationsEnabled)
                && advancedFigureParsingEnabled.equals(other.advancedFigureParsingEnabled)
                && arrayStrategy.equals(other.arrayStrategy)
                && excelSheetRanges.equals(other.excelSheetRanges)
                && pageRanges.equals(other.pageRanges);
    }

    /**
     * Uses exactly the nine options that equalTo checks, so equal objects get equal hashes even
     * when their extra keys differ.
     */
    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.documentKind, this.keyDefinitions, this.modelReasoningInsightsEnabled, this.advancedMultimodalEnabled, this.citationsEnabled, this.advancedFigureParsingEnabled, this.arrayStrategy, this.excelSheetRanges, this.pageRanges);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Starts a builder with every option empty; build() may be called right away, since nothing is
     * required.
     */
    public static Builder builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        private Optional<String> documentKind = Optional.empty();

        private Optional<String> keyDefinitions = Optional.empty();

        private Optional<Boolean> modelReasoningInsightsEnabled = Optional.empty();

        private Optional<Boolean> advancedMultimodalEnabled = Optional.empty();

        private Optional<Boolean> citationsEnabled = Optional.empty();

        private Optional<Boolean> advancedFigureParsingEnabled = Optional.empty();

        private Optional<ArrayStrategy> arrayStrategy = Optional.empty();

        private Optional<List<ExcelSheetRange>> excelSheetRanges = Optional.empty();

        private Optional<List<PageRangesItem>> pageRanges = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies the nine options but not the extra-key map, and overwrites values already set;
         * call it before any setters whose values should take precedence.
         */
        public Builder from(ExtractAdvancedOptions other) {
            documentKind(other.getDocumentKind());
            keyDefinitions(other.getKeyDefinitions());
            modelReasoningInsightsEnabled(other.getModelReasoningInsightsEnabled());
            advancedMultimodalEnabled(other.getAdvancedMultimodalEnabled());
            citationsEnabled(other.getCitationsEnabled());
            advancedFigureParsingEnabled(other.getAdvancedFigureParsingEnabled());
            arrayStrategy(other.getArrayStrategy());
            excelSheetRanges(other.getExcelSheetRanges());
            pageRanges(other.getPageRanges());
            return this;
        }

        /**
         * Jackson uses this annotated overload for the key; with Nulls.SKIP, a JSON null leaves
         * the option empty instead of setting it.
         */
        @JsonSetter(value = "documentKind", nulls = Nulls.SKIP)
        public Builder documentKind(Optional<String> documentKind) {
            this.documentKind = documentKind;
            return this;
        }

        /**
         * Overload for callers: null clears the option, and a later call replaces an earlier one.
         */
        public Builder documentKind(String documentKind) {
            this.documentKind = Optional.ofNullable(documentKind);
            return this;
        }

        @JsonSetter(value = "keyDefinitions", nulls = Nulls.SKIP)
        public Builder keyDefinitions(Optional<String> keyDefinitions) {
            this.keyDefinitions = keyDefinitions;
            return this;
        }

        public Builder keyDefinitions(String keyDefinitions) {
            this.keyDefinitions = Optional.ofNullable(keyDefinitions);
            return this;
        }

        @JsonSetter(value = "modelReasoningInsightsEnabled", nulls = Nulls.SKIP)
        public Builder modelReasoningInsightsEnabled(Optional<Boolean> modelReasoningInsightsEnabled) {
            this.modelReasoningInsightsEnabled = modelReasoningInsightsEnabled;
            return this;
        }

        public Builder modelReasoningInsightsEnabled(Boolean modelReasoningInsightsEnabled) {
            this.modelReasoningInsightsEnabled = Optional.ofNullable(modelReasoningInsightsEnabled);
            return this;
        }

        @JsonSetter(value = "advancedMultimodalEnabled", nulls = Nulls.SKIP)
        public Builder advancedMultimodalEnabled(Optional<Boolean> advancedMultimodalEnabled) {
            this.advancedMultimodalEnabled = advancedMultimodalEnabled;
            return this;
        }

        public Builder advancedMultimodalEnabled(Boolean advancedMultimodalEnabled) {
            this.advancedMultimodalEnabled = Optional.ofNullable(advancedMultimodalEnabled);
            return this;
        }

        @JsonSetter(value = "citationsEnabled", nulls = Nulls.SKIP)
        public Builder citationsEnabled(Optional<Boolean> citationsEnabled) {
            this.citationsEnabled = citationsEnabled;
            return this;
        }

        public Builder citationsEnabled(Boolean citationsEnabled) {
            this.citationsEnabled = Optional.ofNullable(citationsEnabled);
            return this;
        }

        @JsonSetter(value = "advancedFigureParsingEnabled", nulls = Nulls.SKIP)
        public Builder advancedFigureParsingEnabled(Optional<Boolean> advancedFigureParsingEnabled) {
            this.advancedFigureParsingEnabled = advancedFigureParsingEnabled;
            return this;
        }

        public Builder advancedFigureParsingEnabled(Boolean advancedFigureParsingEnabled) {
            this.advancedFigureParsingEnabled = Optional.ofNullable(advancedFigureParsingEnabled);
            return this;
        }

        @JsonSetter(value = "arrayStrategy", nulls = Nulls.SKIP)
        public Builder arrayStrategy(Optional<ArrayStrategy> arrayStrategy) {
            this.arrayStrategy = arrayStrategy;
            return this;
        }

        public Builder arrayStrategy(ArrayStrategy arrayStrategy) {
            this.arrayStrategy = Optional.ofNullable(arrayStrategy);
            return this;
        }

        /**
         * Replaces the whole list rather than appending; to add a range, pass a new list holding
         * the old entries plus the new one.
         */
        @JsonSetter(value = "excelSheetRanges", nulls = Nulls.SKIP)
        public Builder excelSheetRanges(Optional<List<ExcelSheetRange>> excelSheetRanges) {
            this.excelSheetRanges = excelSheetRanges;
            return this;
        }

        public Builder excelSheetRanges(List<ExcelSheetRange> excelSheetRanges) {
            this.excelSheetRanges = Optional.ofNullable(excelSheetRanges);
            return this;
        }

        @JsonSetter(value = "pageRanges", nulls = Nulls.SKIP)
        public Builder pageRanges(Optional<List<PageRangesItem>> pageRanges) {
            this.pageRanges = pageRanges;
            return this;
        }

        /**
         * Follows the same replace-not-append rule as excelSheetRanges. An empty list stays
         * present and is written as [], while null clears the option.
         */
        public Builder pageRanges(List<PageRangesItem> pageRanges) {
            this.pageRanges = Optional.ofNullable(pageRanges);
            return this;
        }

        /**
         * Nothing is validated: any mix of options, including none, yields an instance, and
         * repeated calls share one extra-key map.
         */
        public ExtractAdvancedOptions build() {
            return new ExtractAdvancedOptions(documentKind, keyDefinitions, modelReasoningInsightsEnabled, advancedMultimodalEnabled, citationsEnabled, advancedFigureParsingEnabled, arrayStrategy, excelSheetRanges, pageRanges, additionalProperties);
        }
    }
}
