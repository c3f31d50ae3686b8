/*
 * An immutable Jackson model of one object-typed node inside an edit schema, holding its optional
 * type, description, extend_edit:field_type value, nested property schemas, required names and
 * additionalProperties flag. Instances are built only through Builder, which Jackson also uses
 * when reading JSON. Keys that match no named field are collected into a side map and written back
 * out at the top level. Empty Optionals are left out when the object is written, so a round trip
 * writes only the keys that were present.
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
 * NON_ABSENT drops any field whose Optional is empty (and nulls), so an object built with only
 * type("object") serializes as {"type":"object"}.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = EditObjectJson.Builder.class
)
public final class EditObjectJson {
    private final Optional<String> type;

    private final Optional<String> description;

    private final Optional<String> extendEditFieldType;

    /**
     * Maps each property name to its nested EditJson schema, so objects can nest to any depth.
     */
    private final Optional<Map<String, EditJson>> properties;

    private final Optional<List<String>> required;

    /**
     * The schema keyword additionalProperties as a Boolean, which is separate from the
     * additionalProperties_ map of unmatched JSON keys below.
     */
    private final Optional<Boolean> additionalProperties;

    /**
     * Holds JSON keys with no named field; the trailing underscore keeps it apart from the
     * additionalProperties keyword field.
     */
    private final Map<String, Object> additionalProperties_;

    private EditObjectJson(Optional<String> type, Optional<String> description,
            Optional<String> extendEditFieldType, Optional<Map<String, EditJson>> properties,
            Optional<List<String>> required, Optional<Boolean> additionalProperties,
            Map<String, Object> additionalProperties_) {
        this.type = type;
        this.description = description;
        this.extendEditFieldType = extendEditFieldType;
        this.properties = properties;
        this.required = required;
        this.additionalProperties = additionalProperties;
        this.additionalProperties_ = additionalProperties_;
    }

    @JsonProperty("type")
    public Optional<String> getType() {
        return type;
    }

    @JsonProperty("description")
    public Optional<String> getDescription() {
        return description;
    }

    /**
     * The JSON key contains a colon, which a Java identifier cannot, so the key is bound here by
     * name rather than derived from the getter.
     */
    @JsonProperty("extend_edit:field_type")
    public Optional<String> getExtendEditFieldType() {
        return extendEditFieldType;
    }

    @JsonProperty("properties")
    public Optional<Map<String, EditJson>> getProperties() {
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
        return other instanceof EditObjectJson && equalTo((EditObjectJson) other);
    }

    @JsonAnyGetter
    public Map<String, Object> _getAdditionalProperties() {
        return this.additionalProperties_;
    }

    /**
     * The unmatched-key map takes no part in equality or hashCode, so two objects that differ only
     * in an extra key such as {"x":1} compare equal and hash alike.
     */
    private boolean equalTo(EditObjectJson other) {
        return type.equals(other.type)
                && description.equals(other.description)
                && extendEditFieldType.equals(other.extendEditFieldType)
                && properties.equals(other.properties)
                && required.equals(other.required)
                && additionalProperties.equals(other.additionalProperties);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.type, this.description, this.extendEditFieldType, this.properties, this.required, this.additionalProperties);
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
        private Optional<String> type = Optional.empty();

        private Optional<String> description = Optional.empty();

        private Optional<String> extendEditFieldType = Optional.empty();

        private Optional<Map<String, EditJson>> properties = Optional.empty();

        private Optional<List<String>> required = Optional.empty();

        private Optional<Boolean> additionalProperties = Optional.empty();

        /**
         * Jackson puts each unmatched JSON key here, and build() hands this map to the new
         * instance.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties_ = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies only the six named fields from other, each through its Optional setter; the
         * unmatched-key map is not copied.
         */
        public Builder from(EditObjectJson other) {
            type(other.getType());
            description(other.getDescription());
            extendEditFieldType(other.getExtendEditFieldType());
            properties(other.getProperties());
            required(other.getRequired());
            additionalProperties(other.getAdditionalProperties());
            return this;
        }

        /**
         * Jackson calls this Optional overload; with Nulls.SKIP a JSON null does not call it, so
         * the field stays Optional.empty(), the same as when the key is absent.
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
         * The plain-value overload wraps with ofNullable, so passing null clears the field back to
         * empty; the other plain setters below behave the same way.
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
                value = "extend_edit:field_type",
                nulls = Nulls.SKIP
        )
        public Builder extendEditFieldType(Optional<String> extendEditFieldType) {
            this.extendEditFieldType = extendEditFieldType;
            return this;
        }

        public Builder extendEditFieldType(String extendEditFieldType) {
            this.extendEditFieldType = Optional.ofNullable(extendEditFieldType);
            return this;
        }

        @JsonSetter(
                value = "properties",
                nulls = Nulls.SKIP
        )
        public Builder properties(Optional<Map<String, EditJson>> properties) {
            this.properties = properties;
            return this;
        }

        public Builder properties(Map<String, EditJson> properties) {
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
         * Takes the builder's current values, so calling build() again after further setter calls
         * gives an instance with the newer values.
         */
        public EditObjectJson build() {
            return new EditObjectJson(type, description, extendEditFieldType, properties, required, additionalProperties, additionalProperties_);
        }
    }
}
