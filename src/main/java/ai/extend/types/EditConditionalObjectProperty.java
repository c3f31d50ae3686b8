/*
 * Immutable value for an object-shaped schema node: an optional type, description, map of named
 * child properties, list of required names and a flag for extra properties. Jackson reads it
 * through the nested Builder. The Builder's annotated setters fill the Optional fields, its
 * any-setter map collects keys not named here, and build produces the instance. Writing goes the
 * other way: the annotated getters emit each present field, NON_ABSENT drops empty Optionals, and
 * the any-getter puts the collected extra keys back into the same JSON object. Child properties
 * are EditConditionalProperty values, so the tree can nest to any depth.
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
 * NON_ABSENT omits fields whose Optional is empty, so a field that was missing or null on input
 * stays missing on output instead of being written as null.
 */
@JsonInclude(
        value = JsonInclude.Include.NON_ABSENT
)
@JsonDeserialize(
        builder = EditConditionalObjectProperty.Builder.class
)
public final class EditConditionalObjectProperty {
    private final Optional<String> type;

    private final Optional<String> description;

    /**
     * Keys are property names, and each value is a full EditConditionalProperty that can itself
     * hold further nested properties.
     */
    private final Optional<Map<String, EditConditionalProperty>> properties;

    private final Optional<List<String>> required;

    /**
     * This is the boolean under the JSON key additionalProperties, not the _additionalProperties
     * map below that holds unrecognized keys.
     */
    private final Optional<Boolean> additionalProperties;

    /**
     * Holds every input key that matched no named setter. It is the builder's own map, handed over
     * by build, and it takes no part in equals or hashCode.
     */
    private final Map<String, Object> _additionalProperties;

    private EditConditionalObjectProperty(
            Optional<String> type,
            Optional<String> description,
            Optional<Map<String, EditConditionalProperty>> properties,
            Optional<List<String>> required,
            Optional<Boolean> additionalProperties,
            Map<String, Object> _additionalProperties) {
        this.type = type;
        this.description = description;
        this.properties = properties;
        this.required = required;
        this.additionalProperties = additionalProperties;
        this._additionalProperties = _additionalProperties;
    }

    @JsonProperty("type")
    public Optional<String> getType() {
        return type;
    }

    @JsonProperty("description")
    public Optional<String> getDescription() {
        return description;
    }

    @JsonProperty("properties")
    public Optional<Map<String, EditConditionalProperty>> getProperties() {
        return properties;
    }

    @JsonProperty("required")
    public Optional<List<String>> getRequired() {
        return required;
    }

    @JsonProperty("additionalProperties")
    public Optional<Boolean> getAdditionalProperties() {
        return additionalProperties;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof EditConditionalObjectProperty && equalTo((EditConditionalObjectProperty) other);
    }

    /**
     * Jackson writes each entry of this map as a top-level key beside the named fields, so unknown
     * input keys survive a read-then-write round trip.
     */
    @JsonAnyGetter
    public Map<String, Object> _getAdditionalProperties() {
        return this._additionalProperties;
    }

    /**
     * Compares the five named fields only, so two instances that differ just in extra keys are
     * equal, consistent with hashCode below.
     */
    private boolean equalTo(EditConditionalObjectProperty other) {
        return type.equals(other.type) && description.equals(other.description) && properties.equals(other.properties) && required.equals(other.required) && additionalProperties.equals(other.additionalProperties);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.type, this.description, this.properties, this.required, this.additionalProperties);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Unknown keys are gathered by the any-setter map below, and ignoreUnknown keeps an
     * unrecognized key from aborting deserialization.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder {
        private Optional<String> type = Optional.empty();

        private Optional<String> description = Optional.empty();

        private Optional<Map<String, EditConditionalProperty>> properties = Optional.empty();

        private Optional<List<String>> required = Optional.empty();

        private Optional<Boolean> additionalProperties = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> _additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies the five named fields from an existing instance so a caller can change a few and
         * rebuild. The extra-key map is not copied, so keys captured during deserialization are
         * absent from the rebuilt instance.
         */
        public Builder from(EditConditionalObjectProperty other) {
            type(other.getType());
            description(other.getDescription());
            properties(other.getProperties());
            required(other.getRequired());
            additionalProperties(other.getAdditionalProperties());
            return this;
        }

        /**
         * Nulls.SKIP makes an explicit JSON null leave the field untouched, so "type": null and a
         * missing type both end as Optional.empty().
         */
        @JsonSetter(
                value = "type",
                nulls = Nulls.SKIP
        )
        public Builder type(Optional<String> type) {
            this.type = type;
            return this;
        }

        /**
         * The plain-value overloads wrap their argument with ofNullable, so passing null clears
         * the field to empty instead of storing null.
         */
        public Builder type(String type) {
            this.type = Optional.ofNullable(type);
            return this;
        }

        @JsonSetter(
                value = "description",
                nulls = Nulls.SKIP
        )
        public Builder description(Optional<String> description) {
            this.description = description;
            return this;
        }

        public Builder description(String description) {
            this.description = Optional.ofNullable(description);
            return this;
        }

        @JsonSetter(
                value = "properties",
                nulls = Nulls.SKIP
        )
        public Builder properties(Optional<Map<String, EditConditionalProperty>> properties) {
            this.properties = properties;
            return this;
        }

        public Builder properties(Map<String, EditConditionalProperty> properties) {
            this.properties = Optional.ofNullable(properties);
            return this;
        }

        @JsonSetter(
                value = "required",
                nulls = Nulls.SKIP
        )
        public Builder required(Optional<List<String>> required) {
            this.required = required;
            return this;
        }

        public Builder required(List<String> required) {
            this.required = Optional.ofNullable(required);
            return this;
        }

        @JsonSetter(
                value = "additionalProperties",
                nulls = Nulls.SKIP
        )
        public Builder additionalProperties(Optional<Boolean> additionalProperties) {
            this.additionalProperties = additionalProperties;
            return this;
        }

        public Builder additionalProperties(Boolean additionalProperties) {
            this.additionalProperties = Optional.ofNullable(additionalProperties);
            return this;
        }

        /**
         * Passes the builder's own extra-key map to the instance, so the built object and the
         * builder share that map.
         */
        public EditConditionalObjectProperty build() {
            return new EditConditionalObjectProperty(type, description, properties, required, additionalProperties, _additionalProperties);
        }
    }
}
