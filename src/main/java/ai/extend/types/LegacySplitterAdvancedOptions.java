/*
 * Holds the optional tuning settings for a legacy splitter as an immutable value that Jackson
 * reads and writes as JSON. Deserialization goes through Builder. Each JSON key calls its matching
 * @JsonSetter, keys with no setter land in the any-setter map, and build() hands every field to
 * the private constructor. Serialization reads the @JsonProperty getters plus the extra-property
 * map, and NON_ABSENT drops any field whose Optional is empty. Equality and hashing cover only the
 * five typed fields, so two instances that differ only in extra properties compare equal.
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
 * An empty Optional is left out of the output rather than written as null, so unset options never
 * appear in the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = LegacySplitterAdvancedOptions.Builder.class
)
public final class LegacySplitterAdvancedOptions {
    private final Optional<String> splitIdentifierRules;

    private final Optional<LegacySplitterAdvancedOptionsSplitMethod> splitMethod;

    private final Optional<Boolean> splitExcelDocumentsBySheetEnabled;

    private final Optional<Integer> fixedPageLimit;

    /**
     * The whole list is wrapped in Optional, so an empty Optional (no ranges given) is distinct
     * from a present but empty list, both in equals and in the serialized output.
     */
    private final Optional<List<PageRangesItem>> pageRanges;

    /**
     * Holds JSON keys that matched no typed field, so getAdditionalProperties can write them back
     * out; it plays no part in equals or hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private LegacySplitterAdvancedOptions(
            Optional<String> splitIdentifierRules,
            Optional<LegacySplitterAdvancedOptionsSplitMethod> splitMethod,
            Optional<Boolean> splitExcelDocumentsBySheetEnabled,
            Optional<Integer> fixedPageLimit,
            Optional<List<PageRangesItem>> pageRanges,
            Map<String, Object> additionalProperties
    ) {
        this.splitIdentifierRules = splitIdentifierRules;
        this.splitMethod = splitMethod;
        this.splitExcelDocumentsBySheetEnabled = splitExcelDocumentsBySheetEnabled;
        this.fixedPageLimit = fixedPageLimit;
        this.pageRanges = pageRanges;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("splitIdentifierRules")
    public Optional<String> getSplitIdentifierRules() {
        return this.splitIdentifierRules;
    }

    @JsonProperty("splitMethod")
    public Optional<LegacySplitterAdvancedOptionsSplitMethod> getSplitMethod() {
        return this.splitMethod;
    }

    @JsonProperty("splitExcelDocumentsBySheetEnabled")
    public Optional<Boolean> getSplitExcelDocumentsBySheetEnabled() {
        return this.splitExcelDocumentsBySheetEnabled;
    }

    @JsonProperty("fixedPageLimit")
    public Optional<Integer> getFixedPageLimit() {
        return this.fixedPageLimit;
    }

    @JsonProperty("pageRanges")
    public Optional<List<PageRangesItem>> getPageRanges() {
        return this.pageRanges;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Uses instanceof, so null and objects of other classes are unequal without ever reaching
        // equalTo.
        return other instanceof LegacySplitterAdvancedOptions && equalTo((LegacySplitterAdvancedOptions) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares field by field with Optional.equals, which is true when both sides are empty or
     * both hold equal values; additionalProperties is not compared.
     */
    private boolean equalTo(LegacySplitterAdvancedOptions other) {
        return splitIdentifierRules.equals(other.splitIdentifierRules)
                && splitMethod.equals(other.splitMethod)
                && splitExcelDocumentsBySheetEnabled.equals(other.splitExcelDocumentsBySheetEnabled)
                && fixedPageLimit.equals(other.fixedPageLimit)
                && pageRanges.equals(other.pageRanges);
    }

    /**
     * Hashes the same five fields that equalTo compares, which keeps hashCode consistent with
     * equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.splitIdentifierRules, this.splitMethod, this.splitExcelDocumentsBySheetEnabled, this.fixedPageLimit, this.pageRanges);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Unknown JSON keys do not fail deserialization; the any-setter map below receives them
     * instead.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder {
        private Optional<String> splitIdentifierRules = Optional.empty();

        private Optional<LegacySplitterAdvancedOptionsSplitMethod> splitMethod = Optional.empty();

        private Optional<Boolean> splitExcelDocumentsBySheetEnabled = Optional.empty();

        private Optional<Integer> fixedPageLimit = Optional.empty();

        private Optional<List<PageRangesItem>> pageRanges = Optional.empty();

        /**
         * Jackson fills this with each unmatched key and value; it starts empty, so build() yields
         * an empty map when no such keys arrive.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies the five typed fields from another instance through the Optional overloads; extra
         * properties are not copied, so the result's map holds only what this builder already had.
         */
        public Builder from(LegacySplitterAdvancedOptions other) {
            splitIdentifierRules(other.getSplitIdentifierRules());
            splitMethod(other.getSplitMethod());
            splitExcelDocumentsBySheetEnabled(other.getSplitExcelDocumentsBySheetEnabled());
            fixedPageLimit(other.getFixedPageLimit());
            pageRanges(other.getPageRanges());
            return this;
        }

        /**
         * Nulls.SKIP means a JSON null for this key leaves the field at its current value, which
         * is Optional.empty() unless it was set earlier, so a null and a missing key give the same
         * result.
         */
        @JsonSetter(
                value = "splitIdentifierRules",
                nulls = Nulls.SKIP
        )
        public Builder splitIdentifierRules(Optional<String> splitIdentifierRules) {
            this.splitIdentifierRules = splitIdentifierRules;
            return this;
        }

        /**
         * In this plain-value overload, Optional.ofNullable turns a null argument into an empty
         * Optional, so splitIdentifierRules((String) null) clears the field.
         */
        public Builder splitIdentifierRules(String splitIdentifierRules) {
            this.splitIdentifierRules = Optional.ofNullable(splitIdentifierRules);
            return this;
        }

        @JsonSetter(
                value = "splitMethod",
                nulls = Nulls.SKIP
        )
        public Builder splitMethod(Optional<LegacySplitterAdvancedOptionsSplitMethod> splitMethod) {
            this.splitMethod = splitMethod;
            return this;
        }

        public Builder splitMethod(LegacySplitterAdvancedOptionsSplitMethod splitMethod) {
            this.splitMethod = Optional.ofNullable(splitMethod);
            return this;
        }

        @JsonSetter(
                value = "splitExcelDocumentsBySheetEnabled",
                nulls = Nulls.SKIP
        )
        public Builder splitExcelDocumentsBySheetEnabled(Optional<Boolean> splitExcelDocumentsBySheetEnabled) {
            this.splitExcelDocumentsBySheetEnabled = splitExcelDocumentsBySheetEnabled;
            return this;
        }

        public Builder splitExcelDocumentsBySheetEnabled(Boolean splitExcelDocumentsBySheetEnabled) {
            this.splitExcelDocumentsBySheetEnabled = Optional.ofNullable(splitExcelDocumentsBySheetEnabled);
            return this;
        }

        @JsonSetter(
                value = "fixedPageLimit",
                nulls = Nulls.SKIP
        )
        public Builder fixedPageLimit(Optional<Integer> fixedPageLimit) {
            this.fixedPageLimit = fixedPageLimit;
            return this;
        }

        public Builder fixedPageLimit(Integer fixedPageLimit) {
            this.fixedPageLimit = Optional.ofNullable(fixedPageLimit);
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

        public Builder pageRanges(List<PageRangesItem> pageRanges) {
            this.pageRanges = Optional.ofNullable(pageRanges);
            return this;
        }

        /**
         * Passes the builder's fields straight to the constructor; the additionalProperties map is
         * handed over without a copy.
         */
        public LegacySplitterAdvancedOptions build() {
            return new LegacySplitterAdvancedOptions(splitIdentifierRules, splitMethod, splitExcelDocumentsBySheetEnabled, fixedPageLimit, pageRanges, additionalProperties);
        }
    }
}
