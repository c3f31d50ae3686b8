/*
 * Carries four optional boolean switches for a run, plus any unrecognized keys, for reading and
 * writing as JSON. Jackson deserializes through the nested Builder: each known key reaches a
 * null-skipping Optional setter, every other key goes to the any-setter map, and build() hands the
 * five values to the private constructor. Each switch has three states: true, false or absent.
 * NON_ABSENT leaves absent switches out of the output, so an explicit false can be told apart from
 * an unset option.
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

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = EditRunConfigAdvancedOptions.Builder.class
)
public final class EditRunConfigAdvancedOptions {
    /**
     * Empty means the key was not given; Optional.of(false) is kept and written out, unlike empty.
     */
    private final Optional<Boolean> flattenPdf;

    private final Optional<Boolean> tableParsingEnabled;

    private final Optional<Boolean> radioEnumsEnabled;

    private final Optional<Boolean> nativeFieldsOnly;

    /**
     * Extra input keys, written back as top-level fields but ignored by equals and hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private EditRunConfigAdvancedOptions(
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

    @JsonProperty("flattenPdf")
    public Optional<Boolean> getFlattenPdf() {
        return flattenPdf;
    }

    @JsonProperty("tableParsingEnabled")
    public Optional<Boolean> getTableParsingEnabled() {
        return tableParsingEnabled;
    }

    @JsonProperty("radioEnumsEnabled")
    public Optional<Boolean> getRadioEnumsEnabled() {
        return radioEnumsEnabled;
    }

    @JsonProperty("nativeFieldsOnly")
    public Optional<Boolean> getNativeFieldsOnly() {
        return nativeFieldsOnly;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof EditRunConfigAdvancedOptions && equalTo((EditRunConfigAdvancedOptions) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(EditRunConfigAdvancedOptions other) {
        // All four switches must match, and empty equals only empty: an object with flattenPdf set
        // to false differs from one where flattenPdf is unset.
        return flattenPdf.equals(other.flattenPdf) && tableParsingEnabled.equals(other.tableParsingEnabled) && radioEnumsEnabled.equals(other.radioEnumsEnabled) && nativeFieldsOnly.equals(other.nativeFieldsOnly);
    }

    @java.lang.Override
    public int hashCode() {
        // Hashes exactly the fields that equalTo compares, so equal instances share a hash code.
        return Objects.hash(this.flattenPdf, this.tableParsingEnabled, this.radioEnumsEnabled, this.nativeFieldsOnly);
    }

    @java.lang.Override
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
         * Every switch starts empty, so an untouched builder builds an object that writes none of
         * these four keys.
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
         * Copies all four switches from other; its extra keys are not copied into this builder.
         */
        public Builder from(EditRunConfigAdvancedOptions other) {
            flattenPdf(other.getFlattenPdf());
            tableParsingEnabled(other.getTableParsingEnabled());
            radioEnumsEnabled(other.getRadioEnumsEnabled());
            nativeFieldsOnly(other.getNativeFieldsOnly());
            return this;
        }

        /**
         * Because of Nulls.SKIP, {"flattenPdf": null} leaves the field empty instead of calling
         * this setter with null.
         */
        @JsonSetter(
                value = "flattenPdf",
                nulls = Nulls.SKIP
        )
        public Builder flattenPdf(Optional<Boolean> flattenPdf) {
            this.flattenPdf = flattenPdf;
            return this;
        }

        /**
         * Takes Boolean rather than boolean so a null can be passed; ofNullable maps it to empty,
         * meaning unset.
         */
        public Builder flattenPdf(Boolean flattenPdf) {
            this.flattenPdf = Optional.ofNullable(flattenPdf);
            return this;
        }

        @JsonSetter(
                value = "tableParsingEnabled",
                nulls = Nulls.SKIP
        )
        public Builder tableParsingEnabled(Optional<Boolean> tableParsingEnabled) {
            this.tableParsingEnabled = tableParsingEnabled;
            return this;
        }

        /**
         * Like the other plain overloads, passing null resets the switch to empty and undoes an
         * earlier true or false.
         */
        public Builder tableParsingEnabled(Boolean tableParsingEnabled) {
            this.tableParsingEnabled = Optional.ofNullable(tableParsingEnabled);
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

        /**
         * No switch is mandatory, so build() does not fail; the map filled by the any-setter
         * during deserialization is passed through as the extra-key map.
         */
        public EditRunConfigAdvancedOptions build() {
            return new EditRunConfigAdvancedOptions(flattenPdf, tableParsingEnabled, radioEnumsEnabled, nativeFieldsOnly, additionalProperties);
        }
    }
}
