/*
 * An immutable Jackson model of the root of an edit schema: always of type "object", with a
 * property map and optional required, additionalProperties, dependentRequired and conditional
 * keywords (if, then, else, allOf, oneOf, anyOf, not). Instances come only from Builder, which
 * Jackson also uses for reading. The property map is the only field that is not an Optional; it
 * starts empty and keeps insertion order. Unmatched JSON keys are collected in a side map and
 * written back at the top level. Equality and hashing cover the named fields but not that side
 * map.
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
 * NON_ABSENT drops empty Optionals, but properties is a plain Map, so it is written even when
 * empty, as "properties":{}.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = EditRootJson.Builder.class
)
public final class EditRootJson {
    /**
     * Not an Optional: the builder starts with an empty LinkedHashMap and replaces a null argument
     * with an empty map, so this map is always present.
     */
    private final Map<String, EditJson> properties;

    private final Optional<List<String>> required;

    private final Optional<Boolean> additionalProperties;

    /**
     * Maps a property name to the list of property names its presence requires.
     */
    private final Optional<Map<String, List<String>>> dependentRequired;

    /**
     * if and else are Java keywords, so these fields, their builder setters and their JSON
     * bindings use if_ and else_ while the JSON keys stay "if" and "else".
     */
    private final Optional<EditConditionalClause> if_;

    private final Optional<EditConditionalClause> then;

    private final Optional<EditConditionalClause> else_;

    /**
     * The three list keywords (allOf, oneOf, anyOf) each hold EditConditionalClause entries in the
     * order they are given.
     */
    private final Optional<List<EditConditionalClause>> allOf;

    private final Optional<List<EditConditionalClause>> oneOf;

    private final Optional<List<EditConditionalClause>> anyOf;

    private final Optional<EditConditionalClause> not;

    /**
     * Unmatched JSON keys; the trailing underscore keeps it apart from the additionalProperties
     * keyword field.
     */
    private final Map<String, Object> additionalProperties_;

    private EditRootJson(Map<String, EditJson> properties, Optional<List<String>> required,
            Optional<Boolean> additionalProperties, Optional<Map<String, List<String>>> dependentRequired,
            Optional<EditConditionalClause> if_, Optional<EditConditionalClause> then,
            Optional<EditConditionalClause> else_, Optional<List<EditConditionalClause>> allOf,
            Optional<List<EditConditionalClause>> oneOf, Optional<List<EditConditionalClause>> anyOf,
            Optional<EditConditionalClause> not, Map<String, Object> additionalProperties_) {
        this.properties = properties;
        this.required = required;
        this.additionalProperties = additionalProperties;
        this.dependentRequired = dependentRequired;
        this.if_ = if_;
        this.then = then;
        this.else_ = else_;
        this.allOf = allOf;
        this.oneOf = oneOf;
        this.anyOf = anyOf;
        this.not = not;
        this.additionalProperties_ = additionalProperties_;
    }

    /**
     * Returns a constant, so "type":"object" is always written; there is no field or builder
     * setter for it, and it takes no part in equality.
     */
    @JsonProperty("type")
    public String getType() {
        return "object";
    }

    @JsonProperty("properties")
    public Map<String, EditJson> getProperties() {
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

    @JsonProperty("dependentRequired")
    public Optional<Map<String, List<String>>> getDependentRequired() {
        return dependentRequired;
    }

    @JsonProperty("if")
    public Optional<EditConditionalClause> getIf() {
        return if_;
    }

    @JsonProperty("then")
    public Optional<EditConditionalClause> getThen() {
        return then;
    }

    @JsonProperty("else")
    public Optional<EditConditionalClause> getElse() {
        return else_;
    }

    @JsonProperty("allOf")
    public Optional<List<EditConditionalClause>> getAllOf() {
        return allOf;
    }

    @JsonProperty("oneOf")
    public Optional<List<EditConditionalClause>> getOneOf() {
        return oneOf;
    }

    @JsonProperty("anyOf")
    public Optional<List<EditConditionalClause>> getAnyOf() {
        return anyOf;
    }

    @JsonProperty("not")
    public Optional<EditConditionalClause> getNot() {
        return not;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof EditRootJson && equalTo((EditRootJson) other);
    }

    @JsonAnyGetter
    public Map<String, Object> _getAdditionalProperties() {
        return this.additionalProperties_;
    }

    /**
     * The unmatched-key map is not compared, so two roots that differ only in an extra key compare
     * equal; hashCode below leaves it out as well.
     */
    private boolean equalTo(EditRootJson other) {
        return properties.equals(other.properties)
                && required.equals(other.required)
                && additionalProperties.equals(other.additionalProperties)
                && dependentRequired.equals(other.dependentRequired)
                && if_.equals(other.if_)
                && then.equals(other.then)
                && else_.equals(other.else_)
                && allOf.equals(other.allOf)
                && oneOf.equals(other.oneOf)
                && anyOf.equals(other.anyOf)
                && not.equals(other.not);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.properties, this.required, this.additionalProperties, this.dependentRequired, this.if_, this.then, this.else_, this.allOf, this.oneOf, this.anyOf, this.not);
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
         * LinkedHashMap keeps properties in insertion order, so they are written in the order they
         * were added or read.
         */
        private Map<String, EditJson> properties = new LinkedHashMap<>();

        private Optional<List<String>> required = Optional.empty();

        private Optional<Boolean> additionalProperties = Optional.empty();

        private Optional<Map<String, List<String>>> dependentRequired = Optional.empty();

        private Optional<EditConditionalClause> if_ = Optional.empty();

        private Optional<EditConditionalClause> then = Optional.empty();

        private Optional<EditConditionalClause> else_ = Optional.empty();

        private Optional<List<EditConditionalClause>> allOf = Optional.empty();

        private Optional<List<EditConditionalClause>> oneOf = Optional.empty();

        private Optional<List<EditConditionalClause>> anyOf = Optional.empty();

        private Optional<EditConditionalClause> not = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties_ = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies the eleven named fields, replacing the builder's current property map and values;
         * the unmatched-key map is not copied.
         */
        public Builder from(EditRootJson other) {
            properties(other.getProperties());
            required(other.getRequired());
            additionalProperties(other.getAdditionalProperties());
            dependentRequired(other.getDependentRequired());
            if_(other.getIf());
            then(other.getThen());
            else_(other.getElse());
            allOf(other.getAllOf());
            oneOf(other.getOneOf());
            anyOf(other.getAnyOf());
            not(other.getNot());
            return this;
        }

        /**
         * Replaces the whole map: it clears first, then copies. A null argument leaves it empty,
         * and with Nulls.SKIP a JSON null for "properties" skips this call and keeps the current
         * map.
         */
        @JsonSetter(
                value = "properties",
                nulls = Nulls.SKIP
        )
        public Builder properties(Map<String, EditJson> properties) {
            this.properties.clear();
            if (properties != null) {
                this.properties.putAll(properties);
            }
            return this;
        }

        /**
         * Merges without clearing; for a duplicate key the incoming entry wins. For example
         * {"a":x} followed by putAllProperties({"a":y,"b":z}) leaves {a:y, b:z}.
         */
        public Builder putAllProperties(Map<String, EditJson> properties) {
            if (properties != null) {
                this.properties.putAll(properties);
            }
            return this;
        }

        /**
         * Adds one entry or replaces the schema under an existing key, keeping that key's first
         * position in the order.
         */
        public Builder properties(String key, EditJson value) {
            this.properties.put(key, value);
            return this;
        }

        /**
         * Jackson uses the Optional overloads; with Nulls.SKIP a JSON null never reaches them, so
         * the field keeps its empty default, as when the key is absent.
         */
        @JsonSetter(
                value = "required",
                nulls = Nulls.SKIP
        )
        public Builder required(Optional<List<String>> required) {
            this.required = required;
            return this;
        }

        /**
         * The plain-value overloads wrap with ofNullable, so passing null clears the field to
         * empty; every plain setter below does the same.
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

        @JsonSetter(
                value = "dependentRequired",
                nulls = Nulls.SKIP
        )
        public Builder dependentRequired(Optional<Map<String, List<String>>> dependentRequired) {
            this.dependentRequired = dependentRequired;
            return this;
        }

        public Builder dependentRequired(Map<String, List<String>> dependentRequired) {
            this.dependentRequired = Optional.ofNullable(dependentRequired);
            return this;
        }

        /**
         * The conditional setters each hold one clause or list and do no cross-check, so then or
         * else can be set without if.
         */
        @JsonSetter(
                value = "if",
                nulls = Nulls.SKIP
        )
        public Builder if_(Optional<EditConditionalClause> if_) {
            this.if_ = if_;
            return this;
        }

        public Builder if_(EditConditionalClause if_) {
            this.if_ = Optional.ofNullable(if_);
            return this;
        }

        @JsonSetter(
                value = "then",
                nulls = Nulls.SKIP
        )
        public Builder then(Optional<EditConditionalClause> then) {
            this.then = then;
            return this;
        }

        public Builder then(EditConditionalClause then) {
            this.then = Optional.ofNullable(then);
            return this;
        }

        @JsonSetter(
                value = "else",
                nulls = Nulls.SKIP
        )
        public Builder else_(Optional<EditConditionalClause> else_) {
            this.else_ = else_;
            return this;
        }

        public Builder else_(EditConditionalClause else_) {
            this.else_ = Optional.ofNullable(else_);
            return this;
        }

        @JsonSetter(
                value = "allOf",
                nulls = Nulls.SKIP
        )
        public Builder allOf(Optional<List<EditConditionalClause>> allOf) {
            this.allOf = allOf;
            return this;
        }

        public Builder allOf(List<EditConditionalClause> allOf) {
            this.allOf = Optional.ofNullable(allOf);
            return this;
        }

        @JsonSetter(
                value = "oneOf",
                nulls = Nulls.SKIP
        )
        public Builder oneOf(Optional<List<EditConditionalClause>> oneOf) {
            this.oneOf = oneOf;
            return this;
        }

        public Builder oneOf(List<EditConditionalClause> oneOf) {
            this.oneOf = Optional.ofNullable(oneOf);
            return this;
        }

        @JsonSetter(
                value = "anyOf",
                nulls = Nulls.SKIP
        )
        public Builder anyOf(Optional<List<EditConditionalClause>> anyOf) {
            this.anyOf = anyOf;
            return this;
        }

        public Builder anyOf(List<EditConditionalClause> anyOf) {
            this.anyOf = Optional.ofNullable(anyOf);
            return this;
        }

        @JsonSetter(
                value = "not",
                nulls = Nulls.SKIP
        )
        public Builder not(Optional<EditConditionalClause> not) {
            this.not = not;
            return this;
        }

        public Builder not(EditConditionalClause not) {
            this.not = Optional.ofNullable(not);
            return this;
        }

        /**
         * Passes the builder's current values, including its property map and unmatched-key map,
         * to the new instance.
         */
        public EditRootJson build() {
            return new EditRootJson(properties, required, additionalProperties, dependentRequired, if_, then, else_, allOf, oneOf, anyOf, not, additionalProperties_);
        }
    }
}
