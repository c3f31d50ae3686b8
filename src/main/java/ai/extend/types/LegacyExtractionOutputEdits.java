/*
 * Immutable record of one edit to an extracted value: optional original and edited values, notes,
 * page and field type, plus any extra JSON keys. Instances are made through Builder, which Jackson
 * also uses when reading JSON. A JSON null for a known key skips its setter and leaves the default
 * Optional.empty, while unknown keys collect in additionalProperties. When written, empty
 * Optionals are omitted and the extra keys are written inline by the any-getter. Equality and
 * hashing use the five named fields only.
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
@JsonDeserialize(builder = LegacyExtractionOutputEdits.Builder.class)
public final class LegacyExtractionOutputEdits {
    /**
     * Untyped, so any JSON value, including an object or array, can be held; equality then depends
     * on the held value's own equals.
     */
    private final Optional<Object> originalValue;

    private final Optional<Object> editedValue;

    private final Optional<String> notes;

    private final Optional<Double> page;

    private final Optional<String> fieldType;

    /**
     * Keys that match no named property; this map is shared with the builder that made the
     * instance, because build does not copy it.
     */
    private final Map<String, Object> additionalProperties;

    private LegacyExtractionOutputEdits(
            Optional<Object> originalValue,
            Optional<Object> editedValue,
            Optional<String> notes,
            Optional<Double> page,
            Optional<String> fieldType,
            Map<String, Object> additionalProperties) {
        this.originalValue = originalValue;
        this.editedValue = editedValue;
        this.notes = notes;
        this.page = page;
        this.fieldType = fieldType;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("originalValue")
    public Optional<Object> getOriginalValue() {
        return originalValue;
    }

    @JsonProperty("editedValue")
    public Optional<Object> getEditedValue() {
        return editedValue;
    }

    @JsonProperty("notes")
    public Optional<String> getNotes() {
        return notes;
    }

    @JsonProperty("page")
    public Optional<Double> getPage() {
        return page;
    }

    @JsonProperty("fieldType")
    public Optional<String> getFieldType() {
        return fieldType;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof LegacyExtractionOutputEdits && equalTo((LegacyExtractionOutputEdits) other);
    }

    /**
     * Merges the extra keys into the written object alongside the named properties.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(LegacyExtractionOutputEdits other) {
        // additionalProperties is left out, so two edits that differ only in extra keys are equal.
        return originalValue.equals(other.originalValue)
                && editedValue.equals(other.editedValue)
                && notes.equals(other.notes)
                && page.equals(other.page)
                && fieldType.equals(other.fieldType);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.originalValue, this.editedValue, this.notes, this.page, this.fieldType);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * ignoreUnknown is set, but the any-setter below still receives unknown keys, so they are kept
     * rather than dropped.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder {
        /**
         * Every field starts empty, so keys missing from the JSON read as absent.
         */
        private Optional<Object> originalValue = Optional.empty();

        private Optional<Object> editedValue = Optional.empty();

        private Optional<String> notes = Optional.empty();

        private Optional<Double> page = Optional.empty();

        private Optional<String> fieldType = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies the five named fields only; the other instance's extra keys are not carried over.
         */
        public Builder from(LegacyExtractionOutputEdits other) {
            originalValue(other.getOriginalValue());
            editedValue(other.getEditedValue());
            notes(other.getNotes());
            page(other.getPage());
            fieldType(other.getFieldType());
            return this;
        }

        /**
         * Jackson uses this setter; with Nulls.SKIP a JSON null never reaches it, so the field
         * keeps Optional.empty.
         */
        @JsonSetter(
                value = "originalValue",
                nulls = Nulls.SKIP
        )
        public Builder originalValue(Optional<Object> originalValue) {
            this.originalValue = originalValue;
            return this;
        }

        /**
         * In this plain overload a null argument becomes Optional.empty rather than a present
         * value.
         */
        public Builder originalValue(Object originalValue) {
            this.originalValue = Optional.ofNullable(originalValue);
            return this;
        }

        @JsonSetter(
                value = "editedValue",
                nulls = Nulls.SKIP
        )
        public Builder editedValue(Optional<Object> editedValue) {
            this.editedValue = editedValue;
            return this;
        }

        public Builder editedValue(Object editedValue) {
            this.editedValue = Optional.ofNullable(editedValue);
            return this;
        }

        @JsonSetter(
                value = "notes",
                nulls = Nulls.SKIP
        )
        public Builder notes(Optional<String> notes) {
            this.notes = notes;
            return this;
        }

        public Builder notes(String notes) {
            this.notes = Optional.ofNullable(notes);
            return this;
        }

        @JsonSetter(
                value = "page",
                nulls = Nulls.SKIP
        )
        public Builder page(Optional<Double> page) {
            this.page = page;
            return this;
        }

        /**
         * Each plain overload follows the same null-to-empty rule; for example, page(null) leaves
         * page empty.
         */
        public Builder page(Double page) {
            this.page = Optional.ofNullable(page);
            return this;
        }

        @JsonSetter(
                value = "fieldType",
                nulls = Nulls.SKIP
        )
        public Builder fieldType(Optional<String> fieldType) {
            this.fieldType = fieldType;
            return this;
        }

        public Builder fieldType(String fieldType) {
            this.fieldType = Optional.ofNullable(fieldType);
            return this;
        }

        /**
         * Passes the builder's own map, not a copy, so keys added to this builder later also
         * appear in the built instance.
         */
        public LegacyExtractionOutputEdits build() {
            return new LegacyExtractionOutputEdits(
                    originalValue, editedValue, notes, page, fieldType, additionalProperties);
        }
    }
}
