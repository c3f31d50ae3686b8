/*
 * Holds four optional switches that tune edit schema generation, plus unmatched JSON keys. Each
 * switch is an Optional<Boolean> with three states: empty when unset, or present as true or false,
 * and only present values are written out. The plain builder starts every switch empty; each
 * switch has an Optional setter used by Jackson and a Boolean setter for callers. Equality and
 * hashing compare the four switches, never the extra keys.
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
 * An explicit false is still written, since only empty Optionals are dropped; e.g.
 * tableParsingEnabled set to false serializes as false while an unset radioEnumsEnabled produces
 * no key.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = EditSchemaGenerationConfigAdvancedOptions.Builder.class
)
public final class EditSchemaGenerationConfigAdvancedOptions {
    private final Optional<Boolean> tableParsingEnabled;

    private final Optional<Boolean> radioEnumsEnabled;

    private final Optional<Boolean> nativeFieldsOnly;

    private final Optional<Boolean> conditionalGenerationEnabled;

    /**
     * Extra JSON keys collected by the builder's any-setter and written out flat by the
     * any-getter.
     */
    private final Map<String, Object> additionalProperties;

    private EditSchemaGenerationConfigAdvancedOptions(
            Optional<Boolean> tableParsingEnabled,
            Optional<Boolean> radioEnumsEnabled,
            Optional<Boolean> nativeFieldsOnly,
            Optional<Boolean> conditionalGenerationEnabled,
            Map<String, Object> additionalProperties
    ) {
        this.tableParsingEnabled = tableParsingEnabled;
        this.radioEnumsEnabled = radioEnumsEnabled;
        this.nativeFieldsOnly = nativeFieldsOnly;
        this.conditionalGenerationEnabled = conditionalGenerationEnabled;
        this.additionalProperties = additionalProperties;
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

    @JsonProperty("conditionalGenerationEnabled")
    public Optional<Boolean> getConditionalGenerationEnabled() {
        return conditionalGenerationEnabled;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof EditSchemaGenerationConfigAdvancedOptions
                && equalTo((EditSchemaGenerationConfigAdvancedOptions) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Optional.of(false) is not equal to Optional.empty(), so a config that sets a switch to false
     * differs from one that leaves it unset.
     */
    private boolean equalTo(EditSchemaGenerationConfigAdvancedOptions other) {
        return tableParsingEnabled.equals(other.tableParsingEnabled)
                && radioEnumsEnabled.equals(other.radioEnumsEnabled)
                && nativeFieldsOnly.equals(other.nativeFieldsOnly)
                && conditionalGenerationEnabled.equals(other.conditionalGenerationEnabled);
    }

    /**
     * Hashes the four Optionals in declaration order, matching the fields equalTo compares.
     */
    @java.lang.Override
    public int hashCode() {
        return Objects.hash(
                this.tableParsingEnabled,
                this.radioEnumsEnabled,
                this.nativeFieldsOnly,
                this.conditionalGenerationEnabled);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * builder().build() gives all four switches empty.
     */
    public static Builder builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder {
        private Optional<Boolean> tableParsingEnabled = Optional.empty();

        private Optional<Boolean> radioEnumsEnabled = Optional.empty();

        private Optional<Boolean> nativeFieldsOnly = Optional.empty();

        private Optional<Boolean> conditionalGenerationEnabled = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies each switch as an Optional, so unset stays unset and false stays false; extra
         * keys are not copied.
         */
        public Builder from(EditSchemaGenerationConfigAdvancedOptions other) {
            tableParsingEnabled(other.getTableParsingEnabled());
            radioEnumsEnabled(other.getRadioEnumsEnabled());
            nativeFieldsOnly(other.getNativeFieldsOnly());
            conditionalGenerationEnabled(other.getConditionalGenerationEnabled());
            return this;
        }

        /**
         * A JSON null here is skipped, leaving the switch empty rather than storing a null
         * Optional.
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
         * A null Boolean becomes empty, so this overload can also clear a switch set earlier.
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

        /**
         * Same null rule as the other Boolean setters: null gives empty, true or false is kept as
         * present.
         */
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

        /**
         * Wraps with ofNullable, so nativeFieldsOnly(null) resets the switch to the unset state.
         */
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

        /**
         * A null argument yields empty, so no Boolean default is chosen here.
         */
        public Builder conditionalGenerationEnabled(Boolean conditionalGenerationEnabled) {
            this.conditionalGenerationEnabled = Optional.ofNullable(conditionalGenerationEnabled);
            return this;
        }

        /**
         * The builder's extra-key map is handed over, not copied, so the built options and the
         * builder share it.
         */
        public EditSchemaGenerationConfigAdvancedOptions build() {
            return new EditSchemaGenerationConfigAdvancedOptions(
                    tableParsingEnabled,
                    radioEnumsEnabled,
                    nativeFieldsOnly,
                    conditionalGenerationEnabled,
                    additionalProperties);
        }
    }
}
