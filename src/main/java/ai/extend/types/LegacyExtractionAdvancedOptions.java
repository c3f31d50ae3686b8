/*
 * Immutable bundle of fourteen optional extraction settings plus a map of unrecognized JSON keys,
 * read from and written to JSON through Jackson. Deserialization goes through the nested Builder.
 * Jackson calls its annotated Optional setters for known keys and puts every other key into the
 * builder's map through the any-setter. It then calls build(), which passes all values to the
 * private constructor. Serialization reads the @JsonProperty getters, leaves out empty Optionals,
 * and writes the extra map back into the same JSON object through the any-getter. Code can also
 * start from builder(), or copy an instance with from() and override single settings before
 * build().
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
 * NON_ABSENT drops nulls and empty Optionals from the output, so an unset setting produces no key
 * at all rather than a JSON null. Deserialization goes through Builder instead of a constructor.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = LegacyExtractionAdvancedOptions.Builder.class)
public final class LegacyExtractionAdvancedOptions {
    /**
     * Each setting is held as an Optional. Empty means it was never set or arrived as JSON null,
     * and it is then left out on serialization.
     */
    private final Optional<String> documentKind;

    private final Optional<String> keyDefinitions;

    private final Optional<Boolean> modelReasoningInsightsEnabled;

    private final Optional<Boolean> advancedMultimodalEnabled;

    private final Optional<Boolean> citationsEnabled;

    /**
     * Holds the shared PROPERTY or ITEM constant, or an UNKNOWN instance carrying whatever text
     * the JSON held.
     */
    private final Optional<LegacyExtractionAdvancedOptionsArrayCitationStrategy> arrayCitationStrategy;

    private final Optional<Boolean> advancedFigureParsingEnabled;

    private final Optional<LegacyExtractionAdvancedOptionsReviewAgent> reviewAgent;

    private final Optional<ArrayStrategy> arrayStrategy;

    private final Optional<LegacyExtractChunkingOptions> chunkingOptions;

    /**
     * The list is stored as passed in, and its element order takes part in equals.
     */
    private final Optional<List<ExcelSheetRange>> excelSheetRanges;

    /**
     * Known values are last, all, intelligent and first; any other string is kept as an UNKNOWN
     * instance instead of failing deserialization.
     */
    private final Optional<LegacyExtractionAdvancedOptionsExcelSheetSelectionStrategy> excelSheetSelectionStrategy;

    private final Optional<Integer> fixedPageLimit;

    private final Optional<List<PageRangesItem>> pageRanges;

    /**
     * JSON keys that match none of the named properties, kept so they can be written back. They
     * play no part in equals or hashCode.
     */
    private final Map<String, Object> additionalProperties;

    /**
     * Private, so instances come only from Builder.build(), which supplies every argument; each
     * Optional defaults to empty.
     */
    private LegacyExtractionAdvancedOptions(
            Optional<String> documentKind,
            Optional<String> keyDefinitions,
            Optional<Boolean> modelReasoningInsightsEnabled,
            Optional<Boolean> advancedMultimodalEnabled,
            Optional<Boolean> citationsEnabled,
            Optional<LegacyExtractionAdvancedOptionsArrayCitationStrategy> arrayCitationStrategy,
            Optional<Boolean> advancedFigureParsingEnabled,
            Optional<LegacyExtractionAdvancedOptionsReviewAgent> reviewAgent,
            Optional<ArrayStrategy> arrayStrategy,
            Optional<LegacyExtractChunkingOptions> chunkingOptions,
            Optional<List<ExcelSheetRange>> excelSheetRanges,
            Optional<LegacyExtractionAdvancedOptionsExcelSheetSelectionStrategy> excelSheetSelectionStrategy,
            Optional<Integer> fixedPageLimit,
            Optional<List<PageRangesItem>> pageRanges,
            Map<String, Object> additionalProperties) {
        this.documentKind = documentKind;
        this.keyDefinitions = keyDefinitions;
        this.modelReasoningInsightsEnabled = modelReasoningInsightsEnabled;
        this.advancedMultimodalEnabled = advancedMultimodalEnabled;
        this.citationsEnabled = citationsEnabled;
        this.arrayCitationStrategy = arrayCitationStrategy;
        this.advancedFigureParsingEnabled = advancedFigureParsingEnabled;
        this.reviewAgent = reviewAgent;
        this.arrayStrategy = arrayStrategy;
        this.chunkingOptions = chunkingOptions;
        this.excelSheetRanges = excelSheetRanges;
        this.excelSheetSelectionStrategy = excelSheetSelectionStrategy;
        this.fixedPageLimit = fixedPageLimit;
        this.pageRanges = pageRanges;
        this.additionalProperties = additionalProperties;
    }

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

    @JsonProperty("arrayCitationStrategy")
    public Optional<LegacyExtractionAdvancedOptionsArrayCitationStrategy> getArrayCitationStrategy() {
        return arrayCitationStrategy;
    }

    @JsonProperty("advancedFigureParsingEnabled")
    public Optional<Boolean> getAdvancedFigureParsingEnabled() {
        return advancedFigureParsingEnabled;
    }

    @JsonProperty("reviewAgent")
    public Optional<LegacyExtractionAdvancedOptionsReviewAgent> getReviewAgent() {
        return reviewAgent;
    }

    @JsonProperty("arrayStrategy")
    public Optional<ArrayStrategy> getArrayStrategy() {
        return arrayStrategy;
    }

    @JsonProperty("chunkingOptions")
    public Optional<LegacyExtractChunkingOptions> getChunkingOptions() {
        return chunkingOptions;
    }

    @JsonProperty("excelSheetRanges")
    public Optional<List<ExcelSheetRange>> getExcelSheetRanges() {
        return excelSheetRanges;
    }

    @JsonProperty("excelSheetSelectionStrategy")
    public Optional<LegacyExtractionAdvancedOptionsExcelSheetSelectionStrategy> getExcelSheetSelectionStrategy() {
        return excelSheetSelectionStrategy;
    }

    @JsonProperty("fixedPageLimit")
    public Optional<Integer> getFixedPageLimit() {
        return fixedPageLimit;
    }

    @JsonProperty("pageRanges")
    public Optional<List<PageRangesItem>> getPageRanges() {
        return pageRanges;
    }

    @Override
    public boolean equals(Object other) {
        // The identity check comes first. Any other type, including null, fails the instanceof
        // test and yields false.
        if (this == other) return true;
        return other instanceof LegacyExtractionAdvancedOptions
                && equalTo((LegacyExtractionAdvancedOptions) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares the fourteen settings pairwise through Optional.equals: two empty values match, and
     * present values compare by their own equals (lists element by element, in order).
     * additionalProperties is left out. An instance with fixedPageLimit(5) equals another with
     * fixedPageLimit(5) plus an extra key "foo", but differs from one with fixedPageLimit(6).
     */
    private boolean equalTo(LegacyExtractionAdvancedOptions other) {
        return documentKind.equals(other.documentKind)
                && keyDefinitions.equals(other.keyDefinitions)
                && modelReasoningInsightsEnabled.equals(other.modelReasoningInsightsEnabled)
                && advancedMultimodalEnabled.equals(other.advancedMultimodalEnabled)
                && citationsEnabled.equals(other.citationsEnabled)
                && arrayCitationStrategy.equals(other.arrayCitationStrategy)
                && advancedFigureParsingEnabled.equals(other.advancedFigureParsingEnabled)
                && reviewAgent.equals(other.reviewAgent)
                && arrayStrategy.equals(other.arrayStrategy)
                && chunkingOptions.equals(other.chunkingOptions)
                && excelSheetRanges.equals(other.excelSheetRanges)
                && excelSheetSelectionStrategy.equals(other.excelSheetSelectionStrategy)
                && fixedPageLimit.equals(other.fixedPageLimit)
                && pageRanges.equals(other.pageRanges);
    }

    @Override
    public int hashCode() {
        // Hashes the same fourteen fields that equalTo compares and skips additionalProperties, so
        // equal instances get equal hash codes.
        return Objects.hash(
                this.documentKind,
                this.keyDefinitions,
                this.modelReasoningInsightsEnabled,
                this.advancedMultimodalEnabled,
                this.citationsEnabled,
                this.arrayCitationStrategy,
                this.advancedFigureParsingEnabled,
                this.reviewAgent,
                this.arrayStrategy,
                this.chunkingOptions,
                this.excelSheetRanges,
                this.excelSheetSelectionStrategy,
                this.fixedPageLimit,
                this.pageRanges);
    }

    @Override
    public String toString() {
        // Delegates rendering to ObjectMappers.stringify, passing this instance.
        return ObjectMappers.stringify(this);
    }

    /**
     * Entry point for building in code. Each call returns a fresh builder with every setting
     * empty.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mutable collector for the settings, filled either by Jackson during deserialization or by
     * chained calls in code; every setter returns this builder so calls can be chained.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        /**
         * Every setting starts empty, so build() with no setter calls yields an instance that
         * serializes to an object with no named keys.
         */
        private Optional<String> documentKind = Optional.empty();

        private Optional<String> keyDefinitions = Optional.empty();

        private Optional<Boolean> modelReasoningInsightsEnabled = Optional.empty();

        private Optional<Boolean> advancedMultimodalEnabled = Optional.empty();

        private Optional<Boolean> citationsEnabled = Optional.empty();

        private Optional<LegacyExtractionAdvancedOptionsArrayCitationStrategy> arrayCitationStrategy = Optional.empty();

        private Optional<Boolean> advancedFigureParsingEnabled = Optional.empty();

        private Optional<LegacyExtractionAdvancedOptionsReviewAgent> reviewAgent = Optional.empty();

        private Optional<ArrayStrategy> arrayStrategy = Optional.empty();

        private Optional<LegacyExtractChunkingOptions> chunkingOptions = Optional.empty();

        private Optional<List<ExcelSheetRange>> excelSheetRanges = Optional.empty();

        private Optional<LegacyExtractionAdvancedOptionsExcelSheetSelectionStrategy> excelSheetSelectionStrategy =
                Optional.empty();

        private Optional<Integer> fixedPageLimit = Optional.empty();

        private Optional<List<PageRangesItem>> pageRanges = Optional.empty();

        /**
         * During deserialization Jackson puts each JSON key that matches no setter here, as a
         * name/value pair. No public method of this builder adds to the map, and from() does not
         * copy it.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        /**
         * Private, so builders come from LegacyExtractionAdvancedOptions.builder() or from
         * Jackson, which can use the private constructor.
         */
        private Builder() {}

        /**
         * Copies the fourteen settings from another instance through the Optional overloads, so
         * later calls can override single values before build(). additionalProperties is not
         * copied. A copy built from an instance carrying the extra key "foo" comes out without it,
         * yet still equals the source because equals ignores that map.
         */
        public Builder from(LegacyExtractionAdvancedOptions other) {
            documentKind(other.getDocumentKind());
            keyDefinitions(other.getKeyDefinitions());
            modelReasoningInsightsEnabled(other.getModelReasoningInsightsEnabled());
            advancedMultimodalEnabled(other.getAdvancedMultimodalEnabled());
            citationsEnabled(other.getCitationsEnabled());
            arrayCitationStrategy(other.getArrayCitationStrategy());
            advancedFigureParsingEnabled(other.getAdvancedFigureParsingEnabled());
            reviewAgent(other.getReviewAgent());
            arrayStrategy(other.getArrayStrategy());
            chunkingOptions(other.getChunkingOptions());
            excelSheetRanges(other.getExcelSheetRanges());
            excelSheetSelectionStrategy(other.getExcelSheetSelectionStrategy());
            fixedPageLimit(other.getFixedPageLimit());
            pageRanges(other.getPageRanges());
            return this;
        }

        /**
         * Jackson uses this Optional overload. With Nulls.SKIP, a JSON null does not call it, so
         * "documentKind": null leaves the current value in place, which is empty on a fresh
         * builder. The Optional passed is stored as given.
         */
        @JsonSetter(value = "documentKind", nulls = Nulls.SKIP)
        public Builder documentKind(Optional<String> documentKind) {
            this.documentKind = documentKind;
            return this;
        }

        /**
         * Overload for code: it wraps the value with Optional.ofNullable, so passing null clears
         * the setting back to empty instead of storing null. Every setting below follows this same
         * pair of overloads.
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

        @JsonSetter(value = "arrayCitationStrategy", nulls = Nulls.SKIP)
        public Builder arrayCitationStrategy(
                Optional<LegacyExtractionAdvancedOptionsArrayCitationStrategy> arrayCitationStrategy) {
            this.arrayCitationStrategy = arrayCitationStrategy;
            return this;
        }

        public Builder arrayCitationStrategy(
                LegacyExtractionAdvancedOptionsArrayCitationStrategy arrayCitationStrategy) {
            this.arrayCitationStrategy = Optional.ofNullable(arrayCitationStrategy);
            return this;
        }

        /**
         * <p>Controls whether advanced figure parsing is applied.</p>
         */
        @JsonSetter(value = "advancedFigureParsingEnabled", nulls = Nulls.SKIP)
        public Builder advancedFigureParsingEnabled(Optional<Boolean> advancedFigureParsingEnabled) {
            this.advancedFigureParsingEnabled = advancedFigureParsingEnabled;
            return this;
        }

        /**
         * <p>Controls whether advanced figure parsing is applied.</p>
         */
        public Builder advancedFigureParsingEnabled(Boolean advancedFigureParsingEnabled) {
            this.advancedFigureParsingEnabled = Optional.ofNullable(advancedFigureParsingEnabled);
            return this;
        }

        @JsonSetter(value = "reviewAgent", nulls = Nulls.SKIP)
        public Builder reviewAgent(Optional<LegacyExtractionAdvancedOptionsReviewAgent> reviewAgent) {
            this.reviewAgent = reviewAgent;
            return this;
        }

        public Builder reviewAgent(LegacyExtractionAdvancedOptionsReviewAgent reviewAgent) {
            this.reviewAgent = Optional.ofNullable(reviewAgent);
            return this;
        }

        /**
         * <p>Controls the strategy used for handling array outputs.</p>
         */
        @JsonSetter(value = "arrayStrategy", nulls = Nulls.SKIP)
        public Builder arrayStrategy(Optional<ArrayStrategy> arrayStrategy) {
            this.arrayStrategy = arrayStrategy;
            return this;
        }

        /**
         * <p>Controls the strategy used for handling array outputs.</p>
         */
        public Builder arrayStrategy(ArrayStrategy arrayStrategy) {
            this.arrayStrategy = Optional.ofNullable(arrayStrategy);
            return this;
        }

        @JsonSetter(value = "chunkingOptions", nulls = Nulls.SKIP)
        public Builder chunkingOptions(Optional<LegacyExtractChunkingOptions> chunkingOptions) {
            this.chunkingOptions = chunkingOptions;
            return this;
        }

        public Builder chunkingOptions(LegacyExtractChunkingOptions chunkingOptions) {
            this.chunkingOptions = Optional.ofNullable(chunkingOptions);
            return this;
        }

        @JsonSetter(value = "excelSheetRanges", nulls = Nulls.SKIP)
        public Builder excelSheetRanges(Optional<List<ExcelSheetRange>> excelSheetRanges) {
            this.excelSheetRanges = excelSheetRanges;
            return this;
        }

        /**
         * Optional.ofNullable wraps the list reference without copying it, so later changes to the
         * caller's list show up in the built instance.
         */
        public Builder excelSheetRanges(List<ExcelSheetRange> excelSheetRanges) {
            this.excelSheetRanges = Optional.ofNullable(excelSheetRanges);
            return this;
        }

        @JsonSetter(value = "excelSheetSelectionStrategy", nulls = Nulls.SKIP)
        public Builder excelSheetSelectionStrategy(
                Optional<LegacyExtractionAdvancedOptionsExcelSheetSelectionStrategy> excelSheetSelectionStrategy) {
            this.excelSheetSelectionStrategy = excelSheetSelectionStrategy;
            return this;
        }

        public Builder excelSheetSelectionStrategy(
                LegacyExtractionAdvancedOptionsExcelSheetSelectionStrategy excelSheetSelectionStrategy) {
            this.excelSheetSelectionStrategy = Optional.ofNullable(excelSheetSelectionStrategy);
            return this;
        }

        @JsonSetter(value = "fixedPageLimit", nulls = Nulls.SKIP)
        public Builder fixedPageLimit(Optional<Integer> fixedPageLimit) {
            this.fixedPageLimit = fixedPageLimit;
            return this;
        }

        /**
         * Takes a boxed Integer so that null can clear the limit. No range check is made here, so
         * zero or negative values are passed on as given.
         */
        public Builder fixedPageLimit(Integer fixedPageLimit) {
            this.fixedPageLimit = Optional.ofNullable(fixedPageLimit);
            return this;
        }

        @JsonSetter(value = "pageRanges", nulls = Nulls.SKIP)
        public Builder pageRanges(Optional<List<PageRangesItem>> pageRanges) {
            this.pageRanges = pageRanges;
            return this;
        }

        public Builder pageRanges(List<PageRangesItem> pageRanges) {
            this.pageRanges = Optional.ofNullable(pageRanges);
            return this;
        }

        /**
         * Passes the current values to the private constructor. The builder keeps them, so calling
         * build() again yields an equal instance. The extra-properties map is handed over without
         * copying, so the builder and the result share it.
         */
        public LegacyExtractionAdvancedOptions build() {
            return new LegacyExtractionAdvancedOptions(
                    documentKind,
                    keyDefinitions,
                    modelReasoningInsightsEnabled,
                    advancedMultimodalEnabled,
                    citationsEnabled,
                    arrayCitationStrategy,
                    advancedFigureParsingEnabled,
                    reviewAgent,
                    arrayStrategy,
                    chunkingOptions,
                    excelSheetRanges,
                    excelSheetSelectionStrategy,
                    fixedPageLimit,
                    pageRanges,
                    additionalProperties);
        }
    }
}
