/*
 * Carries four optional switches for how an async edit treats the PDF: flattening, table parsing,
 * radio-based enums and filling native fields only. Each switch is an Optional<Boolean> with three
 * states: absent, true or false. NON_ABSENT drops an absent switch from the written JSON. Values
 * flow from the Builder, whose setters Jackson also calls while reading JSON, into the private
 * constructor. Unrecognised keys are gathered into additionalProperties and written back out.
 */
package ai.extend.resources.edit.types;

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

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = EditCreateAsyncRequestConfigAdvancedOptions.Builder.class
)
public final class EditCreateAsyncRequestConfigAdvancedOptions {
    /**
     * Empty means unset, which differs from an explicit false: flattenPdf(false) writes
     * "flattenPdf": false, while leaving it unset writes no key at all.
     */
    private final Optional<Boolean> flattenPdf;

    private final Optional<Boolean> tableParsingEnabled;

    private final Optional<Boolean> radioEnumsEnabled;

    private final Optional<Boolean> nativeFieldsOnly;

    /**
     * Extra JSON keys kept so they can be written back; equals and hashCode ignore them.
     */
    private final Map<String, Object> additionalProperties;

    private EditCreateAsyncRequestConfigAdvancedOptions(
            Optional<Boolean> flattenPdf,
            Optional<Boolean> tableParsingEnabled,
            Optional<Boolean> radioEnumsEnabled,
            Optional<Boolean> nativeFieldsOnly,
            Map<String, Object> additionalProperties) {
        this.flattenPdf = flattenPdf;
        this.tableParsingEnabled = tableParsingEnabled;
        this.radioEnumsEnabled = radioEnumsEnabled;
        this.nativeFieldsOnly = nativeFieldsOnly;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return Whether to flatten the fields within the PDF
     */
    @JsonProperty("flattenPdf")
    public Optional<Boolean> getFlattenPdf() {
        return flattenPdf;
    }

    /**
     * @return Whether to perform table parsing when determining fields for the PDF
     */
    @JsonProperty("tableParsingEnabled")
    public Optional<Boolean> getTableParsingEnabled() {
        return tableParsingEnabled;
    }

    /**
     * @return Whether to enabled enums based on radio options in a PDF
     */
    @JsonProperty("radioEnumsEnabled")
    public Optional<Boolean> getRadioEnumsEnabled() {
        return radioEnumsEnabled;
    }

    /**
     * @return Whether to fill only native PDF fields. When true, skips filling the PDF with text/signature as a non-native PDF field is always required
     */
    @JsonProperty("nativeFieldsOnly")
    public Optional<Boolean> getNativeFieldsOnly() {
        return nativeFieldsOnly;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof EditCreateAsyncRequestConfigAdvancedOptions
                && equalTo((EditCreateAsyncRequestConfigAdvancedOptions) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares all four switches in turn. An unset switch equals only another unset switch, so
     * Optional.empty and Optional.of(false) count as different.
     */
    private boolean equalTo(EditCreateAsyncRequestConfigAdvancedOptions other) {
        return flattenPdf.equals(other.flattenPdf)
                && tableParsingEnabled.equals(other.tableParsingEnabled)
                && radioEnumsEnabled.equals(other.radioEnumsEnabled)
                && nativeFieldsOnly.equals(other.nativeFieldsOnly);
    }

    @Override
    public int hashCode() {
        // Hashes the same four switches that equalTo compares, so equal objects give equal hash
        // codes.
        return Objects.hash(this.flattenPdf, this.tableParsingEnabled, this.radioEnumsEnabled, this.nativeFieldsOnly);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder {
        /**
         * Every switch starts empty. build() on a fresh builder therefore gives an object that
         * writes no switch keys, only any extra properties.
         */
        private Optional<Boolean> flattenPdf = Optional.empty();

        private Optional<Boolean> tableParsingEnabled = Optional.empty();

        private Optional<Boolean> radioEnumsEnabled = Optional.empty();

        private Optional<Boolean> nativeFieldsOnly = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies all four switches, empty ones included, over whatever the builder held. The
         * source's additionalProperties are not copied.
         */
        public Builder from(EditCreateAsyncRequestConfigAdvancedOptions other) {
            flattenPdf(other.getFlattenPdf());
            tableParsingEnabled(other.getTableParsingEnabled());
            radioEnumsEnabled(other.getRadioEnumsEnabled());
            nativeFieldsOnly(other.getNativeFieldsOnly());
            return this;
        }

        /**
         * <p>Whether to flatten the fields within the PDF</p>
         */
        @JsonSetter(
                value = "flattenPdf",
                nulls = Nulls.SKIP
        )
        public Builder flattenPdf(Optional<Boolean> flattenPdf) {
            // Because of Nulls.SKIP, a JSON null for this key does not reach this setter, so the
            // switch stays at its empty default.
            this.flattenPdf = flattenPdf;
            return this;
        }

        /**
         * Boxed Boolean overload: null becomes Optional.empty and clears an earlier value, while
         * Boolean.TRUE becomes Optional.of(true).
         */
        public Builder flattenPdf(Boolean flattenPdf) {
            this.flattenPdf = Optional.ofNullable(flattenPdf);
            return this;
        }

        /**
         * <p>Whether to perform table parsing when determining fields for the PDF</p>
         */
        @JsonSetter(
                value = "tableParsingEnabled",
                nulls = Nulls.SKIP
        )
        public Builder tableParsingEnabled(Optional<Boolean> tableParsingEnabled) {
            this.tableParsingEnabled = tableParsingEnabled;
            return this;
        }

        public Builder tableParsingEnabled(Boolean tableParsingEnabled) {
            this.tableParsingEnabled = Optional.ofNullable(tableParsingEnabled);
            return this;
        }

        /**
         * <p>Whether to enabled enums based on radio options in a PDF</p>
         */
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

        /**
         * <p>Whether to fill only native PDF fields. When true, skips filling the PDF with text/signature as a non-native PDF field is always required</p>
         */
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

        /**
         * Hands over the builder's map itself, so extra properties read from JSON carry into the
         * instance. The switches are passed in the same order as the constructor's parameters.
         */
        public EditCreateAsyncRequestConfigAdvancedOptions build() {
            return new EditCreateAsyncRequestConfigAdvancedOptions(
                    flattenPdf, tableParsingEnabled, radioEnumsEnabled, nativeFieldsOnly, additionalProperties);
        }
    }
}
