/*
 * Holds an object-type JSON schema: a map of named child EditJsonSchema entries, an optional list
 * of required names, an optional flag for extra keys, and any unrecognized keys. Jackson reads it
 * through the nested Builder. It calls one annotated setter per known key and drops every other
 * key into the any-setter map, and build() then fixes the collected values into the immutable
 * instance. Writing runs the other way, through the JsonProperty getters and the any-getter, so
 * extra keys come back out as top-level fields.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

/**
 * NON_ABSENT leaves nulls and empty Optionals out of the output, so an unset required list or flag
 * writes no key at all.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = EditRootJsonSchema.Builder.class
)
public final class EditRootJsonSchema {
    private final Map<String, EditJsonSchema> properties;

    private final Optional<List<String>> required;

    private final Optional<Boolean> additionalProperties;

    /**
     * Input keys that match no named setter. The any-getter writes them back as top-level keys,
     * and they are left out of equals and hashCode.
     */
    private final Map<String, Object> _additionalProperties;

    private EditRootJsonSchema(
            Map<String, EditJsonSchema> properties,
            Optional<List<String>> required,
            Optional<Boolean> additionalProperties,
            Map<String, Object> _additionalProperties) {
        this.properties = properties;
        this.required = required;
        this.additionalProperties = additionalProperties;
        this._additionalProperties = _additionalProperties;
    }

    /**
     * Constant and not stored: every instance serializes with type set to object, and the builder
     * has no setter that could change it.
     */
    @JsonProperty("type")
    public String getType() {
        return "object";
    }

    @JsonProperty("properties")
    public Map<String, EditJsonSchema> getProperties() {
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

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof EditRootJsonSchema && equalTo((EditRootJsonSchema) other);
    }

    @JsonAnyGetter
    public Map<String, Object> _getAdditionalProperties() {
        return this._additionalProperties;
    }

    private boolean equalTo(EditRootJsonSchema other) {
        // Compares only the three named fields, so two schemas that differ only in extra keys are
        // equal; hashCode below hashes the same three fields so the two stay consistent.
        return properties.equals(other.properties) && required.equals(other.required) && additionalProperties.equals(other.additionalProperties);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.properties, this.required, this.additionalProperties);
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
         * A LinkedHashMap keeps insertion order, so child schemas serialize in the order they were
         * added.
         */
        private Map<String, EditJsonSchema> properties = new LinkedHashMap<>();

        private Optional<List<String>> required = Optional.empty();

        private Optional<Boolean> additionalProperties = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> _additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies the three named fields only, leaving the extra keys of other behind; properties
         * replaces the current map rather than merging into it.
         */
        public Builder from(EditRootJsonSchema other) {
            properties(other.getProperties());
            required(other.getRequired());
            additionalProperties(other.getAdditionalProperties());
            return this;
        }

        /**
         * With Nulls.SKIP a JSON null never calls this setter, so the map stays empty instead of
         * becoming null.
         */
        @JsonSetter(
                value = "properties",
                nulls = Nulls.SKIP
        )
        public Builder properties(Map<String, EditJsonSchema> properties) {
            // Clearing first makes this a replace: properties({a}) after properties("b", x) leaves
            // only a, whereas putAllProperties would keep both.
            this.properties.clear();
            this.properties.putAll(properties);
            return this;
        }

        public Builder putAllProperties(Map<String, EditJsonSchema> properties) {
            this.properties.putAll(properties);
            return this;
        }

        public Builder properties(String key, EditJsonSchema value) {
            this.properties.put(key, value);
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

        /**
         * ofNullable turns a null list into an empty Optional, which NON_ABSENT then omits from
         * output.
         */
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

        public EditRootJsonSchema build() {
            return new EditRootJsonSchema(properties, required, additionalProperties, _additionalProperties);
        }
    }
}
