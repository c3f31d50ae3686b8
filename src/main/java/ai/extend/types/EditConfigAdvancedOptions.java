/*
 * Holds five optional on/off switches for edit processing as an immutable value, read from and
 * written to JSON through Jackson. Each switch has three states: empty when it was never set,
 * true, or false, and these states stay distinct. Jackson fills the nested Builder through its
 * annotated setters and calls build(). Keys it does not recognise go into an extra-properties map
 * that is written back out flat. For example, {"flattenPdf": true, "extra": 1} gives flattenPdf =
 * Optional.of(true) and the other four empty, with the map holding extra = 1. Writing that back
 * emits only flattenPdf and extra.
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
 * NON_ABSENT drops empty switches from the output. A switch set to false is still written as
 * false, so unset and disabled stay apart in the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = EditConfigAdvancedOptions.Builder.class
)
public final class EditConfigAdvancedOptions {
    /**
     * An empty Optional means the caller expressed no choice. That is not the same as
     * Optional.of(false), and equals treats the two as different.
     */
    private final Optional<Boolean> tableParsingEnabled;

    private final Optional<Boolean> flattenPdf;

    private final Optional<Boolean> radioEnumsEnabled;

    private final Optional<Boolean> nativeFieldsOnly;

    private final Optional<Boolean> conditionalGenerationEnabled;

    /**
     * Collects unrecognised JSON keys so they survive being read and written again. No typed
     * getter reads them, and equals and hashCode ignore them.
     */
    private final Map<String, Object> additionalProperties;

    private EditConfigAdvancedOptions(Optional<Boolean> tableParsingEnabled, Optional<Boolean> flattenPdf,
            Optional<Boolean> radioEnumsEnabled, Optional<Boolean> nativeFieldsOnly,
            Optional<Boolean> conditionalGenerationEnabled, Map<String, Object> additionalProperties) {
        this.tableParsingEnabled = tableParsingEnabled;
        this.flattenPdf = flattenPdf;
        this.radioEnumsEnabled = radioEnumsEnabled;
        this.nativeFieldsOnly = nativeFieldsOnly;
        this.conditionalGenerationEnabled = conditionalGenerationEnabled;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return Whether to use table parsing
     */
    @JsonProperty("tableParsingEnabled")
    public Optional<Boolean> getTableParsingEnabled() {
        return tableParsingEnabled;
    }

    /**
     * @return Whether to flatten the PDF
     */
    @JsonProperty("flattenPdf")
    public Optional<Boolean> getFlattenPdf() {
        return flattenPdf;
    }

    /**
     * @return Whether to generate enum values for radio button fields
     */
    @JsonProperty("radioEnumsEnabled")
    public Optional<Boolean> getRadioEnumsEnabled() {
        return radioEnumsEnabled;
    }

    /**
     * @return Whether to only include form fields defined natively in the PDF
     */
    @JsonProperty("nativeFieldsOnly")
    public Optional<Boolean> getNativeFieldsOnly() {
        return nativeFieldsOnly;
    }

    /**
     * @return Whether to enable conditional generation of fields
     */
    @JsonProperty("conditionalGenerationEnabled")
    public Optional<Boolean> getConditionalGenerationEnabled() {
        return conditionalGenerationEnabled;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Returns false for null or for any other type. A same-type argument goes to equalTo for
        // the field comparison.
        return other instanceof EditConfigAdvancedOptions && equalTo((EditConfigAdvancedOptions) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(EditConfigAdvancedOptions other) {
        // Compares the five switches in their three-state form. For example, one side unset and
        // the other set to false makes the result false, while differing extra properties alone
        // still give true.
        return tableParsingEnabled.equals(other.tableParsingEnabled) && flattenPdf.equals(other.flattenPdf) && radioEnumsEnabled.equals(other.radioEnumsEnabled) && nativeFieldsOnly.equals(other.nativeFieldsOnly) && conditionalGenerationEnabled.equals(other.conditionalGenerationEnabled);
    }

    @java.lang.Override
    public int hashCode() {
        // Uses the same five fields as equalTo, which keeps hash codes equal for any two options
        // that compare equal.
        return Objects.hash(this.tableParsingEnabled, this.flattenPdf, this.radioEnumsEnabled, this.nativeFieldsOnly, this.conditionalGenerationEnabled);
    }

    @java.lang.Override
    public String toString() {
        // The text form comes from ObjectMappers.stringify rather than being built from the fields
        // here.
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The any-setter on additionalProperties takes in unknown keys, so deserialization keeps them
     * instead of rejecting the input.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder {
        private Optional<Boolean> tableParsingEnabled = Optional.empty();

        private Optional<Boolean> flattenPdf = Optional.empty();

        private Optional<Boolean> radioEnumsEnabled = Optional.empty();

        private Optional<Boolean> nativeFieldsOnly = Optional.empty();

        private Optional<Boolean> conditionalGenerationEnabled = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies the five switches in their current state, with empty staying empty. The source's
         * extra properties are not copied.
         */
        public Builder from(EditConfigAdvancedOptions other) {
            tableParsingEnabled(other.getTableParsingEnabled());
            flattenPdf(other.getFlattenPdf());
            radioEnumsEnabled(other.getRadioEnumsEnabled());
            nativeFieldsOnly(other.getNativeFieldsOnly());
            conditionalGenerationEnabled(other.getConditionalGenerationEnabled());
            return this;
        }

        /**
         * With Nulls.SKIP a JSON null is never passed to this setter. The field then stays
         * Optional.empty(), as if the key were absent.
         */
        @JsonSetter(
                value = "tableParsingEnabled",
                nulls = Nulls.SKIP
        )
        public Builder tableParsingEnabled(Optional<Boolean> tableParsingEnabled) {
            this.tableParsingEnabled = tableParsingEnabled;
            return this;
        }

        /**
         * Wraps the Boolean with ofNullable. Passing Boolean.FALSE gives Optional.of(false), and
         * passing null resets the switch to unset.
         */
        public Builder tableParsingEnabled(Boolean tableParsingEnabled) {
            this.tableParsingEnabled = Optional.ofNullable(tableParsingEnabled);
            return this;
        }

        @JsonSetter(
                value = "flattenPdf",
                nulls = Nulls.SKIP
        )
        public Builder flattenPdf(Optional<Boolean> flattenPdf) {
            this.flattenPdf = flattenPdf;
            return this;
        }

        public Builder flattenPdf(Boolean flattenPdf) {
            this.flattenPdf = Optional.ofNullable(flattenPdf);
            return this;
        }

        @JsonSetter(
                value = "radioEnumsEnabled",
                nulls = Nulls.SKIP
        )
        public Builder radioEnumsEnabled(Optional<Boolean> radioEnumsEnabled) {
            this.radioEnumsEnabled = radioEnumsEnabled;
            return this;
        }

        public Builder radioEnumsEnabled(Boolean radioEnumsEnabled) {
            this.radioEnumsEnabled = Optional.ofNullable(radioEnumsEnabled);
            return this;
        }

        @JsonSetter(
                value = "nativeFieldsOnly",
                nulls = Nulls.SKIP
        )
        public Builder nativeFieldsOnly(Optional<Boolean> nativeFieldsOnly) {
            this.nativeFieldsOnly = nativeFieldsOnly;
            return this;
        }

        public Builder nativeFieldsOnly(Boolean nativeFieldsOnly) {
            this.nativeFieldsOnly = Optional.ofNullable(nativeFieldsOnly);
            return this;
        }

        @JsonSetter(
                value = "conditionalGenerationEnabled",
                nulls = Nulls.SKIP
        )
        public Builder conditionalGenerationEnabled(Optional<Boolean> conditionalGenerationEnabled) {
            this.conditionalGenerationEnabled = conditionalGenerationEnabled;
            return this;
        }

        public Builder conditionalGenerationEnabled(Boolean conditionalGenerationEnabled) {
            this.conditionalGenerationEnabled = Optional.ofNullable(conditionalGenerationEnabled);
            return this;
        }

        /**
         * Passes the builder's own map reference, so keys that the builder's map gains later also
         * show up in the built object.
         */
        public EditConfigAdvancedOptions build() {
            return new EditConfigAdvancedOptions(tableParsingEnabled, flattenPdf, radioEnumsEnabled, nativeFieldsOnly, conditionalGenerationEnabled, additionalProperties);
        }
    }
}
