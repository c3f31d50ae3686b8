/*
 * Holds the object-shaped schema that EditJsonSchema uses for its items entry, with only type,
 * description, field type, properties, required and additionalProperties. Here type and the
 * extend_edit:field_type key are plain strings, while EditJsonSchema types them as Object and an
 * enum. Its properties map holds EditJsonSchema nodes, so an array's element schema leads back
 * into the full node type and the tree can nest further. Jackson reads it through the nested
 * Builder and writes it through the annotated getters, carrying unknown keys in a side map both
 * ways.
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
 * Empty Optional values are left out on output, as in EditJsonSchema, so unset fields produce no
 * key.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = EditObjectJsonSchema.Builder.class)
public final class EditObjectJsonSchema {
    private final Optional<String> type;

    private final Optional<String> description;

    /**
     * Since this is a String, any text is accepted without being checked against the field-type
     * enum's constants.
     */
    private final Optional<String> extendEditFieldType;

    /**
     * Values are full EditJsonSchema nodes, so the element schema can describe nested fields with
     * all their extend_edit: keys.
     */
    private final Optional<Map<String, EditJsonSchema>> properties;

    private final Optional<List<String>> required;

    private final Optional<Boolean> additionalProperties;

    /**
     * Unmapped JSON keys, gathered by the builder's any-setter and written back by
     * _getAdditionalProperties.
     */
    private final Map<String, Object> _additionalProperties;

    /**
     * Private; only Builder.build calls it, and it stores each argument without checks.
     */
    private EditObjectJsonSchema(
            Optional<String> type,
            Optional<String> description,
            Optional<String> extendEditFieldType,
            Optional<Map<String, EditJsonSchema>> properties,
            Optional<List<String>> required,
            Optional<Boolean> additionalProperties,
            Map<String, Object> _additionalProperties) {
        this.type = type;
        this.description = description;
        this.extendEditFieldType = extendEditFieldType;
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

    @JsonProperty("extend_edit:field_type")
    public Optional<String> getExtendEditFieldType() {
        return extendEditFieldType;
    }

    @JsonProperty("properties")
    public Optional<Map<String, EditJsonSchema>> getProperties() {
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
        return other instanceof EditObjectJsonSchema && equalTo((EditObjectJsonSchema) other);
    }

    /**
     * Emits each entry as a top-level key beside the declared ones; the live map is returned.
     */
    @JsonAnyGetter
    public Map<String, Object> _getAdditionalProperties() {
        return this._additionalProperties;
    }

    /**
     * Compares the six declared fields only; _additionalProperties is left out, so nodes differing
     * only in unknown keys are equal.
     */
    private boolean equalTo(EditObjectJsonSchema other) {
        return type.equals(other.type)
                && description.equals(other.description)
                && extendEditFieldType.equals(other.extendEditFieldType)
                && properties.equals(other.properties)
                && required.equals(other.required)
                && additionalProperties.equals(other.additionalProperties);
    }

    /**
     * Hashes the same six fields equalTo compares, keeping hashCode consistent with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(type, description, extendEditFieldType, properties, required, additionalProperties);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        private Optional<String> type = Optional.empty();

        private Optional<String> description = Optional.empty();

        private Optional<String> extendEditFieldType = Optional.empty();

        private Optional<Map<String, EditJsonSchema>> properties = Optional.empty();

        private Optional<List<String>> required = Optional.empty();

        private Optional<Boolean> additionalProperties = Optional.empty();

        /**
         * Receives JSON keys no setter claims; build hands this same map to the node.
         */
        @JsonAnySetter
        private Map<String, Object> _additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies the six declared fields, overwriting this builder's values; the source's
         * unknown-key map is not copied.
         */
        public Builder from(EditObjectJsonSchema other) {
            type(other.getType());
            description(other.getDescription());
            extendEditFieldType(other.getExtendEditFieldType());
            properties(other.getProperties());
            required(other.getRequired());
            additionalProperties(other.getAdditionalProperties());
            return this;
        }

        /**
         * Nulls.SKIP leaves the field empty on an explicit JSON null, so null and a missing key
         * give the same result.
         */
        @JsonSetter(value = "type", nulls = Nulls.SKIP)
        public Builder type(Optional<String> type) {
            this.type = type;
            return this;
        }

        /**
         * ofNullable maps a null argument to Optional.empty; the other fields use the same two
         * overloads.
         */
        public Builder type(String type) {
            this.type = Optional.ofNullable(type);
            return this;
        }

        @JsonSetter(value = "description", nulls = Nulls.SKIP)
        public Builder description(Optional<String> description) {
            this.description = description;
            return this;
        }

        public Builder description(String description) {
            this.description = Optional.ofNullable(description);
            return this;
        }

        @JsonSetter(value = "extend_edit:field_type", nulls = Nulls.SKIP)
        public Builder extendEditFieldType(Optional<String> extendEditFieldType) {
            this.extendEditFieldType = extendEditFieldType;
            return this;
        }

        public Builder extendEditFieldType(String extendEditFieldType) {
            this.extendEditFieldType = Optional.ofNullable(extendEditFieldType);
            return this;
        }

        @JsonSetter(value = "properties", nulls = Nulls.SKIP)
        public Builder properties(Optional<Map<String, EditJsonSchema>> properties) {
            this.properties = properties;
            return this;
        }

        public Builder properties(Map<String, EditJsonSchema> properties) {
            this.properties = Optional.ofNullable(properties);
            return this;
        }

        @JsonSetter(value = "required", nulls = Nulls.SKIP)
        public Builder required(Optional<List<String>> required) {
            this.required = required;
            return this;
        }

        public Builder required(List<String> required) {
            this.required = Optional.ofNullable(required);
            return this;
        }

        @JsonSetter(value = "additionalProperties", nulls = Nulls.SKIP)
        public Builder additionalProperties(Optional<Boolean> additionalProperties) {
            this.additionalProperties = additionalProperties;
            return this;
        }

        public Builder additionalProperties(Boolean additionalProperties) {
            this.additionalProperties = Optional.ofNullable(additionalProperties);
            return this;
        }

        /**
         * Builds without validation; a builder with nothing set gives a node that writes no keys.
         */
        public EditObjectJsonSchema build() {
            return new EditObjectJsonSchema(
                    type,
                    description,
                    extendEditFieldType,
                    properties,
                    required,
                    additionalProperties,
                    _additionalProperties);
        }
    }
}
