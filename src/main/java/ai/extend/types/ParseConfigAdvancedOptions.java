/*
 * Holds optional advanced parsing settings as an immutable value that Jackson reads from and
 * writes to a JSON object. Reading goes through the nested Builder. Jackson creates the builder,
 * calls the annotated Optional setters for known keys, puts every other key into the builder's
 * extra-properties map, and then calls build(). Writing uses the annotated getters, leaves out any
 * setting whose Optional is empty, and writes the extra map back as top-level keys. Equality and
 * hashing cover the fourteen named settings but not the extra map.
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
 * NON_ABSENT leaves empty Optionals out of the output, so an unset option produces no key at all
 * rather than a null. The builder annotation makes Jackson deserialize through Builder, finishing
 * with its build() method found by its default name.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ParseConfigAdvancedOptions.Builder.class)
public final class ParseConfigAdvancedOptions {
    /**
     * Every setting is an Optional, where empty means the option was never set. A field must never
     * hold a null reference, because equalTo calls equals on each field directly.
     */
    private final Optional<Boolean> pageRotationEnabled;

    private final Optional<List<PageRangesItem>> pageRanges;

    private final Optional<ParseConfigAdvancedOptionsExcelParsingMode> excelParsingMode;

    private final Optional<Boolean> excelSkipHiddenContent;

    private final Optional<Boolean> excelUseRawCellValues;

    private final Optional<Boolean> excelSkipCalculation;

    private final Optional<Boolean> excelIncludeCellMetadata;

    private final Optional<Boolean> excelIncludeCellFormatting;

    private final Optional<Double> verticalGroupingThreshold;

    private final Optional<ParseConfigAdvancedOptionsReturnOcr> returnOcr;

    private final Optional<Boolean> alwaysConvertToPdf;

    private final Optional<ParseConfigAdvancedOptionsEnrichmentFormat> enrichmentFormat;

    private final Optional<ParseConfigAdvancedOptionsImageConversionQuality> imageConversionQuality;

    private final Optional<List<ParseConfigAdvancedOptionsFormattingDetectionItem>> formattingDetection;

    /**
     * Holds keys from the input JSON that match no named setting, so the any-getter can write them
     * back out. These entries are not compared by equals or hashCode.
     */
    private final Map<String, Object> additionalProperties;

    /**
     * Only Builder.build() reaches this constructor. It stores each argument reference as given,
     * with no copying and no null checks.
     */
    private ParseConfigAdvancedOptions(Optional<Boolean> pageRotationEnabled, Optional<List<PageRangesItem>> pageRanges,
            Optional<ParseConfigAdvancedOptionsExcelParsingMode> excelParsingMode,
            Optional<Boolean> excelSkipHiddenContent, Optional<Boolean> excelUseRawCellValues,
            Optional<Boolean> excelSkipCalculation, Optional<Boolean> excelIncludeCellMetadata,
            Optional<Boolean> excelIncludeCellFormatting, Optional<Double> verticalGroupingThreshold,
            Optional<ParseConfigAdvancedOptionsReturnOcr> returnOcr, Optional<Boolean> alwaysConvertToPdf,
            Optional<ParseConfigAdvancedOptionsEnrichmentFormat> enrichmentFormat,
            Optional<ParseConfigAdvancedOptionsImageConversionQuality> imageConversionQuality,
            Optional<List<ParseConfigAdvancedOptionsFormattingDetectionItem>> formattingDetection,
            Map<String, Object> additionalProperties) {
        this.pageRotationEnabled = pageRotationEnabled;
        this.pageRanges = pageRanges;
        this.excelParsingMode = excelParsingMode;
        this.excelSkipHiddenContent = excelSkipHiddenContent;
        this.excelUseRawCellValues = excelUseRawCellValues;
        this.excelSkipCalculation = excelSkipCalculation;
        this.excelIncludeCellMetadata = excelIncludeCellMetadata;
        this.excelIncludeCellFormatting = excelIncludeCellFormatting;
        this.verticalGroupingThreshold = verticalGroupingThreshold;
        this.returnOcr = returnOcr;
        this.alwaysConvertToPdf = alwaysConvertToPdf;
        this.enrichmentFormat = enrichmentFormat;
        this.imageConversionQuality = imageConversionQuality;
        this.formattingDetection = formattingDetection;
        this.additionalProperties = additionalProperties;
    }

    /**
     * Each getter's JsonProperty fixes the JSON key. Combined with NON_ABSENT, an empty result
     * means the key is skipped when serializing.
     */
    @JsonProperty("pageRotationEnabled")
    public Optional<Boolean> getPageRotationEnabled() {
        return pageRotationEnabled;
    }

    @JsonProperty("pageRanges")
    public Optional<List<PageRangesItem>> getPageRanges() {
        return pageRanges;
    }

    @JsonProperty("excelParsingMode")
    public Optional<ParseConfigAdvancedOptionsExcelParsingMode> getExcelParsingMode() {
        return excelParsingMode;
    }

    @JsonProperty("excelSkipHiddenContent")
    public Optional<Boolean> getExcelSkipHiddenContent() {
        return excelSkipHiddenContent;
    }

    @JsonProperty("excelUseRawCellValues")
    public Optional<Boolean> getExcelUseRawCellValues() {
        return excelUseRawCellValues;
    }

    @JsonProperty("excelSkipCalculation")
    public Optional<Boolean> getExcelSkipCalculation() {
        return excelSkipCalculation;
    }

    @JsonProperty("excelIncludeCellMetadata")
    public Optional<Boolean> getExcelIncludeCellMetadata() {
        return excelIncludeCellMetadata;
    }

    @JsonProperty("excelIncludeCellFormatting")
    public Optional<Boolean> getExcelIncludeCellFormatting() {
        return excelIncludeCellFormatting;
    }

    @JsonProperty("verticalGroupingThreshold")
    public Optional<Double> getVerticalGroupingThreshold() {
        return verticalGroupingThreshold;
    }

    @JsonProperty("returnOcr")
    public Optional<ParseConfigAdvancedOptionsReturnOcr> getReturnOcr() {
        return returnOcr;
    }

    @JsonProperty("alwaysConvertToPdf")
    public Optional<Boolean> getAlwaysConvertToPdf() {
        return alwaysConvertToPdf;
    }

    @JsonProperty("enrichmentFormat")
    public Optional<ParseConfigAdvancedOptionsEnrichmentFormat> getEnrichmentFormat() {
        return enrichmentFormat;
    }

    @JsonProperty("imageConversionQuality")
    public Optional<ParseConfigAdvancedOptionsImageConversionQuality> getImageConversionQuality() {
        return imageConversionQuality;
    }

    @JsonProperty("formattingDetection")
    public Optional<List<ParseConfigAdvancedOptionsFormattingDetectionItem>> getFormattingDetection() {
        return formattingDetection;
    }

    @Override
    public boolean equals(Object other) {
        // The identity check is a shortcut. instanceof also rejects null, and because the class is
        // final no subclass can break symmetry.
        if (this == other) return true;
        return other instanceof ParseConfigAdvancedOptions && equalTo((ParseConfigAdvancedOptions) other);
    }

    /**
     * Entries of this map are serialized as extra top-level keys beside the named ones, so
     * {"foo":1} in the map yields "foo":1 in the object. The stored map instance itself is
     * returned.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares each of the fourteen named fields with Optional.equals: two empties match, two
     * present values compare their contents, and lists compare element by element in order. For
     * the threshold, Double.equals treats NaN as equal to NaN but 0.0 as different from -0.0.
     * Extra properties are not compared, so two objects that differ only in unknown keys are
     * equal.
     */
    private boolean equalTo(ParseConfigAdvancedOptions other) {
        return pageRotationEnabled.equals(other.pageRotationEnabled) && pageRanges.equals(other.pageRanges)
                && excelParsingMode.equals(other.excelParsingMode)
                && excelSkipHiddenContent.equals(other.excelSkipHiddenContent)
                && excelUseRawCellValues.equals(other.excelUseRawCellValues)
                && excelSkipCalculation.equals(other.excelSkipCalculation)
                && excelIncludeCellMetadata.equals(other.excelIncludeCellMetadata)
                && excelIncludeCellFormatting.equals(other.excelIncludeCellFormatting)
                && verticalGroupingThreshold.equals(other.verticalGroupingThreshold)
                && returnOcr.equals(other.returnOcr) && alwaysConvertToPdf.equals(other.alwaysConvertToPdf)
                && enrichmentFormat.equals(other.enrichmentFormat)
                && imageConversionQuality.equals(other.imageConversionQuality)
                && formattingDetection.equals(other.formattingDetection);
    }

    @Override
    public int hashCode() {
        // Hashes the same fourteen fields that equalTo compares and leaves out the extra map, so
        // equal objects always get equal hash codes.
        return Objects.hash(this.pageRotationEnabled, this.pageRanges, this.excelParsingMode,
                this.excelSkipHiddenContent, this.excelUseRawCellValues, this.excelSkipCalculation,
                this.excelIncludeCellMetadata, this.excelIncludeCellFormatting, this.verticalGroupingThreshold,
                this.returnOcr, this.alwaysConvertToPdf, this.enrichmentFormat, this.imageConversionQuality,
                this.formattingDetection);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * A fresh builder starts with every setting empty and no extra properties.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * ignoreUnknown keeps deserialization from failing on keys that have no setter. Such keys
     * reach the any-setter map below.
     */
    @JsonIgnoreProperties(
        ignoreUnknown = true
    )
    public static final class Builder {
        /**
         * The defaults are empty, so any setting not given stays absent in the built object and in
         * its JSON.
         */
        private Optional<Boolean> pageRotationEnabled = Optional.empty();

        private Optional<List<PageRangesItem>> pageRanges = Optional.empty();

        private Optional<ParseConfigAdvancedOptionsExcelParsingMode> excelParsingMode = Optional.empty();

        private Optional<Boolean> excelSkipHiddenContent = Optional.empty();

        private Optional<Boolean> excelUseRawCellValues = Optional.empty();

        private Optional<Boolean> excelSkipCalculation = Optional.empty();

        private Optional<Boolean> excelIncludeCellMetadata = Optional.empty();

        private Optional<Boolean> excelIncludeCellFormatting = Optional.empty();

        private Optional<Double> verticalGroupingThreshold = Optional.empty();

        private Optional<ParseConfigAdvancedOptionsReturnOcr> returnOcr = Optional.empty();

        private Optional<Boolean> alwaysConvertToPdf = Optional.empty();

        private Optional<ParseConfigAdvancedOptionsEnrichmentFormat> enrichmentFormat = Optional.empty();

        private Optional<ParseConfigAdvancedOptionsImageConversionQuality> imageConversionQuality = Optional.empty();

        private Optional<List<ParseConfigAdvancedOptionsFormattingDetectionItem>> formattingDetection = Optional.empty();

        /**
         * Jackson stores each input key that matches no setter here. For example,
         * {"pageRotationEnabled":true,"foo":1} sets pageRotationEnabled to Optional.of(true) and
         * leaves {"foo":1} in this map.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        /**
         * Instances come only from builder().
         */
        private Builder() {
        }

        /**
         * Copies the fourteen named settings from other but not its extra properties. As a result,
         * builder().from(x).build() equals x, yet it serializes without x's unknown keys. Setters
         * called after from override the copied values.
         */
        public Builder from(ParseConfigAdvancedOptions other) {
            pageRotationEnabled(other.getPageRotationEnabled());
            pageRanges(other.getPageRanges());
            excelParsingMode(other.getExcelParsingMode());
            excelSkipHiddenContent(other.getExcelSkipHiddenContent());
            excelUseRawCellValues(other.getExcelUseRawCellValues());
            excelSkipCalculation(other.getExcelSkipCalculation());
            excelIncludeCellMetadata(other.getExcelIncludeCellMetadata());
            excelIncludeCellFormatting(other.getExcelIncludeCellFormatting());
            verticalGroupingThreshold(other.getVerticalGroupingThreshold());
            returnOcr(other.getReturnOcr());
            alwaysConvertToPdf(other.getAlwaysConvertToPdf());
            enrichmentFormat(other.getEnrichmentFormat());
            imageConversionQuality(other.getImageConversionQuality());
            formattingDetection(other.getFormattingDetection());
            return this;
        }

        /**
         * With Nulls.SKIP, a JSON null leaves this field unchanged, so "pageRotationEnabled": null
         * and a missing key both end as empty. Every Optional-taking setter below follows this
         * pattern. The Optional is stored as passed, so a Java caller must give Optional.empty(),
         * not null, to clear the setting.
         */
        @JsonSetter(
            value = "pageRotationEnabled",
            nulls = Nulls.SKIP
        )
        public Builder pageRotationEnabled(Optional<Boolean> pageRotationEnabled) {
            this.pageRotationEnabled = pageRotationEnabled;
            return this;
        }

        /**
         * Every plain overload wraps its argument with ofNullable, so passing null clears the
         * setting. For example, pageRotationEnabled(null) gives an empty Optional, and the key is
         * left out of the JSON.
         */
        public Builder pageRotationEnabled(Boolean pageRotationEnabled) {
            this.pageRotationEnabled = Optional.ofNullable(pageRotationEnabled);
            return this;
        }

        @JsonSetter(
            value = "pageRanges",
            nulls = Nulls.SKIP
        )
        public Builder pageRanges(Optional<List<PageRangesItem>> pageRanges) {
            this.pageRanges = pageRanges;
            return this;
        }

        /**
         * The list is stored by reference, not copied, so later changes to the caller's list show
         * through the built object and its JSON.
         */
        public Builder pageRanges(List<PageRangesItem> pageRanges) {
            this.pageRanges = Optional.ofNullable(pageRanges);
            return this;
        }

        /**
         * A string Jackson cannot match to a known mode still arrives here as an UNKNOWN instance
         * rather than failing, because that type's valueOf accepts any non-null string.
         */
        @JsonSetter(
            value = "excelParsingMode",
            nulls = Nulls.SKIP
        )
        public Builder excelParsingMode(Optional<ParseConfigAdvancedOptionsExcelParsingMode> excelParsingMode) {
            this.excelParsingMode = excelParsingMode;
            return this;
        }

        public Builder excelParsingMode(ParseConfigAdvancedOptionsExcelParsingMode excelParsingMode) {
            this.excelParsingMode = Optional.ofNullable(excelParsingMode);
            return this;
        }

        @JsonSetter(
            value = "excelSkipHiddenContent",
            nulls = Nulls.SKIP
        )
        public Builder excelSkipHiddenContent(Optional<Boolean> excelSkipHiddenContent) {
            this.excelSkipHiddenContent = excelSkipHiddenContent;
            return this;
        }

        public Builder excelSkipHiddenContent(Boolean excelSkipHiddenContent) {
            this.excelSkipHiddenContent = Optional.ofNullable(excelSkipHiddenContent);
            return this;
        }

        @JsonSetter(
            value = "excelUseRawCellValues",
            nulls = Nulls.SKIP
        )
        public Builder excelUseRawCellValues(Optional<Boolean> excelUseRawCellValues) {
            this.excelUseRawCellValues = excelUseRawCellValues;
            return this;
        }

        public Builder excelUseRawCellValues(Boolean excelUseRawCellValues) {
            this.excelUseRawCellValues = Optional.ofNullable(excelUseRawCellValues);
            return this;
        }

        @JsonSetter(
            value = "excelSkipCalculation",
            nulls = Nulls.SKIP
        )
        public Builder excelSkipCalculation(Optional<Boolean> excelSkipCalculation) {
            this.excelSkipCalculation = excelSkipCalculation;
            return this;
        }

        public Builder excelSkipCalculation(Boolean excelSkipCalculation) {
            this.excelSkipCalculation = Optional.ofNullable(excelSkipCalculation);
            return this;
        }

        @JsonSetter(
            value = "excelIncludeCellMetadata",
            nulls = Nulls.SKIP
        )
        public Builder excelIncludeCellMetadata(Optional<Boolean> excelIncludeCellMetadata) {
            this.excelIncludeCellMetadata = excelIncludeCellMetadata;
            return this;
        }

        public Builder excelIncludeCellMetadata(Boolean excelIncludeCellMetadata) {
            this.excelIncludeCellMetadata = Optional.ofNullable(excelIncludeCellMetadata);
            return this;
        }

        @JsonSetter(
            value = "excelIncludeCellFormatting",
            nulls = Nulls.SKIP
        )
        public Builder excelIncludeCellFormatting(Optional<Boolean> excelIncludeCellFormatting) {
            this.excelIncludeCellFormatting = excelIncludeCellFormatting;
            return this;
        }

        public Builder excelIncludeCellFormatting(Boolean excelIncludeCellFormatting) {
            this.excelIncludeCellFormatting = Optional.ofNullable(excelIncludeCellFormatting);
            return this;
        }

        @JsonSetter(
            value = "verticalGroupingThreshold",
            nulls = Nulls.SKIP
        )
        public Builder verticalGroupingThreshold(Optional<Double> verticalGroupingThreshold) {
            this.verticalGroupingThreshold = verticalGroupingThreshold;
            return this;
        }

        /**
         * No range check is made here. Any Double, including negative values, is stored and passed
         * on unchanged.
         */
        public Builder verticalGroupingThreshold(Double verticalGroupingThreshold) {
            this.verticalGroupingThreshold = Optional.ofNullable(verticalGroupingThreshold);
            return this;
        }

        @JsonSetter(
            value = "returnOcr",
            nulls = Nulls.SKIP
        )
        public Builder returnOcr(Optional<ParseConfigAdvancedOptionsReturnOcr> returnOcr) {
            this.returnOcr = returnOcr;
            return this;
        }

        public Builder returnOcr(ParseConfigAdvancedOptionsReturnOcr returnOcr) {
            this.returnOcr = Optional.ofNullable(returnOcr);
            return this;
        }

        @JsonSetter(
            value = "alwaysConvertToPdf",
            nulls = Nulls.SKIP
        )
        public Builder alwaysConvertToPdf(Optional<Boolean> alwaysConvertToPdf) {
            this.alwaysConvertToPdf = alwaysConvertToPdf;
            return this;
        }

        public Builder alwaysConvertToPdf(Boolean alwaysConvertToPdf) {
            this.alwaysConvertToPdf = Optional.ofNullable(alwaysConvertToPdf);
            return this;
        }

        /**
         * An unrecognised format string is kept as an UNKNOWN instance and written back with its
         * original text.
         */
        @JsonSetter(
            value = "enrichmentFormat",
            nulls = Nulls.SKIP
        )
        public Builder enrichmentFormat(Optional<ParseConfigAdvancedOptionsEnrichmentFormat> enrichmentFormat) {
            this.enrichmentFormat = enrichmentFormat;
            return this;
        }

        public Builder enrichmentFormat(ParseConfigAdvancedOptionsEnrichmentFormat enrichmentFormat) {
            this.enrichmentFormat = Optional.ofNullable(enrichmentFormat);
            return this;
        }

        @JsonSetter(
            value = "imageConversionQuality",
            nulls = Nulls.SKIP
        )
        public Builder imageConversionQuality(
                Optional<ParseConfigAdvancedOptionsImageConversionQuality> imageConversionQuality) {
            this.imageConversionQuality = imageConversionQuality;
            return this;
        }

        public Builder imageConversionQuality(
                ParseConfigAdvancedOptionsImageConversionQuality imageConversionQuality) {
            this.imageConversionQuality = Optional.ofNullable(imageConversionQuality);
            return this;
        }

        @JsonSetter(
            value = "formattingDetection",
            nulls = Nulls.SKIP
        )
        public Builder formattingDetection(
                Optional<List<ParseConfigAdvancedOptionsFormattingDetectionItem>> formattingDetection) {
            this.formattingDetection = formattingDetection;
            return this;
        }

        public Builder formattingDetection(
                List<ParseConfigAdvancedOptionsFormattingDetectionItem> formattingDetection) {
            this.formattingDetection = Optional.ofNullable(formattingDetection);
            return this;
        }

        /**
         * Passes the current settings and the builder's own extra-properties map to the private
         * constructor. Calling build() twice yields two equal objects that share that one map.
         */
        public ParseConfigAdvancedOptions build() {
            return new ParseConfigAdvancedOptions(pageRotationEnabled, pageRanges, excelParsingMode,
                    excelSkipHiddenContent, excelUseRawCellValues, excelSkipCalculation, excelIncludeCellMetadata,
                    excelIncludeCellFormatting, verticalGroupingThreshold, returnOcr, alwaysConvertToPdf,
                    enrichmentFormat, imageConversionQuality, formattingDetection, additionalProperties);
        }
    }
}
