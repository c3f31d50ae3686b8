/*
 * Immutable value for one property in a JSON-Schema-style tree: its type, description, allowed
 * values, nested object shape, and numeric, length, item and contains bounds, each held as an
 * Optional. Nesting runs through three fields: properties maps names to further instances,
 * contains holds one instance, and items holds an EditConditionalObjectProperty whose own
 * properties map back to this class, so trees recurse to any depth. Jackson builds instances
 * through the nested Builder, whose annotated setters fill the Optionals and whose any-setter map
 * keeps unmatched keys. Serialization reverses this through the annotated getters and the
 * any-getter. Equality, hashing and the builder's from method cover the twenty named fields and
 * leave the extra-key map out.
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
 * Empty Optionals are left out when writing, so only the constraints actually set appear in the
 * JSON output.
 */
@JsonInclude(
        value = JsonInclude.Include.NON_ABSENT
)
@JsonDeserialize(
        builder = EditConditionalProperty.Builder.class
)
public final class EditConditionalProperty {
    /**
     * Typed as Object so it can hold whatever JSON value Jackson reads, for example a single
     * string or a list of strings, without forcing one form.
     */
    private final Optional<Object> type;

    private final Optional<String> description;

    /**
     * The field carries a trailing underscore because enum is a Java keyword, and the annotations
     * on the getter and setter bind it to the JSON key enum. Allowed values are held as strings.
     */
    private final Optional<List<String>> enum_;

    /**
     * Array items use the object-property class, so they can carry type, description, properties,
     * required and additionalProperties but none of this class's named bound fields.
     */
    private final Optional<EditConditionalObjectProperty> items;

    private final Optional<Map<String, EditConditionalProperty>> properties;

    /**
     * These names are stored independently of the properties map, and nothing here checks that
     * each one is a key there.
     */
    private final Optional<List<String>> required;

    /**
     * This is the boolean under the JSON key additionalProperties, not the _additionalProperties
     * map of unmodelled keys.
     */
    private final Optional<Boolean> additionalProperties;

    /**
     * Named const_ because const is a reserved Java word. It is typed Object so any JSON value,
     * such as a number, string or boolean, can be held.
     */
    private final Optional<Object> const_;

    /**
     * Held as a raw string, and nothing in this class compiles or checks it as a regular
     * expression.
     */
    private final Optional<String> pattern;

    /**
     * A single nested instance, which makes this class directly self-recursive alongside the
     * properties map.
     */
    private final Optional<EditConditionalProperty> contains;

    /**
     * Numeric bounds are Doubles so both integer and fractional JSON numbers fit. For example, 5
     * is read as 5.0 and compares equal to a builder value of 5.0.
     */
    private final Optional<Double> minimum;

    private final Optional<Double> maximum;

    private final Optional<Double> exclusiveMinimum;

    private final Optional<Double> exclusiveMaximum;

    /**
     * Length, item and contains counts are Integers, unlike the Double bounds above.
     */
    private final Optional<Integer> minLength;

    private final Optional<Integer> maxLength;

    private final Optional<Integer> minItems;

    private final Optional<Integer> maxItems;

    /**
     * minContains and maxContains are stored independently of contains, so either can be set while
     * contains is empty.
     */
    private final Optional<Integer> minContains;

    private final Optional<Integer> maxContains;

    /**
     * Receives any input key with no named setter. It is the same map the builder filled, and
     * equals and hashCode ignore it.
     */
    private final Map<String, Object> _additionalProperties;

    /**
     * Private so instances come only from the Builder, through Jackson or through builder(). Each
     * argument is stored as given.
     */
    private EditConditionalProperty(
            Optional<Object> type,
            Optional<String> description,
            Optional<List<String>> enum_,
            Optional<EditConditionalObjectProperty> items,
            Optional<Map<String, EditConditionalProperty>> properties,
            Optional<List<String>> required,
            Optional<Boolean> additionalProperties,
            Optional<Object> const_,
            Optional<String> pattern,
            Optional<EditConditionalProperty> contains,
            Optional<Double> minimum,
            Optional<Double> maximum,
            Optional<Double> exclusiveMinimum,
            Optional<Double> exclusiveMaximum,
            Optional<Integer> minLength,
            Optional<Integer> maxLength,
            Optional<Integer> minItems,
            Optional<Integer> maxItems,
            Optional<Integer> minContains,
            Optional<Integer> maxContains,
            Map<String, Object> _additionalProperties) {
        this.type = type;
        this.description = description;
        this.enum_ = enum_;
        this.items = items;
        this.properties = properties;
        this.required = required;
        this.additionalProperties = additionalProperties;
        this.const_ = const_;
        this.pattern = pattern;
        this.contains = contains;
        this.minimum = minimum;
        this.maximum = maximum;
        this.exclusiveMinimum = exclusiveMinimum;
        this.exclusiveMaximum = exclusiveMaximum;
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.minItems = minItems;
        this.maxItems = maxItems;
        this.minContains = minContains;
        this.maxContains = maxContains;
        this._additionalProperties = _additionalProperties;
    }

    /**
     * Returns the raw Object, so a caller checks whether Jackson produced a String, a List or
     * another form before using it.
     */
    @JsonProperty("type")
    public Optional<Object> getType() {
        return type;
    }

    @JsonProperty("description")
    public Optional<String> getDescription() {
        return description;
    }

    /**
     * Exposed as getEnum with the key enum, so the JSON name carries no underscore even though the
     * field does.
     */
    @JsonProperty("enum")
    public Optional<List<String>> getEnum() {
        return enum_;
    }

    @JsonProperty("items")
    public Optional<EditConditionalObjectProperty> getItems() {
        return items;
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

    @JsonProperty("const")
    public Optional<Object> getConst() {
        return const_;
    }

    @JsonProperty("pattern")
    public Optional<String> getPattern() {
        return pattern;
    }

    @JsonProperty("contains")
    public Optional<EditConditionalProperty> getContains() {
        return contains;
    }

    @JsonProperty("minimum")
    public Optional<Double> getMinimum() {
        return minimum;
    }

    @JsonProperty("maximum")
    public Optional<Double> getMaximum() {
        return maximum;
    }

    @JsonProperty("exclusiveMinimum")
    public Optional<Double> getExclusiveMinimum() {
        return exclusiveMinimum;
    }

    @JsonProperty("exclusiveMaximum")
    public Optional<Double> getExclusiveMaximum() {
        return exclusiveMaximum;
    }

    @JsonProperty("minLength")
    public Optional<Integer> getMinLength() {
        return minLength;
    }

    @JsonProperty("maxLength")
    public Optional<Integer> getMaxLength() {
        return maxLength;
    }

    @JsonProperty("minItems")
    public Optional<Integer> getMinItems() {
        return minItems;
    }

    @JsonProperty("maxItems")
    public Optional<Integer> getMaxItems() {
        return maxItems;
    }

    @JsonProperty("minContains")
    public Optional<Integer> getMinContains() {
        return minContains;
    }

    @JsonProperty("maxContains")
    public Optional<Integer> getMaxContains() {
        return maxContains;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof EditConditionalProperty && equalTo((EditConditionalProperty) other);
    }

    /**
     * Each map entry is written as a sibling key of the named fields, so keys this class does not
     * model are kept when the object is written back out.
     */
    @JsonAnyGetter
    public Map<String, Object> _getAdditionalProperties() {
        return this._additionalProperties;
    }

    /**
     * Checks all twenty named fields in declaration order. items, properties and contains compare
     * their nested values with their own equals, so the comparison descends through the whole
     * tree.
     */
    private boolean equalTo(EditConditionalProperty other) {
        return type.equals(other.type) && description.equals(other.description) && enum_.equals(other.enum_) && items.equals(other.items) && properties.equals(other.properties) && required.equals(other.required) && additionalProperties.equals(other.additionalProperties) && const_.equals(other.const_) && pattern.equals(other.pattern) && contains.equals(other.contains) && minimum.equals(other.minimum) && maximum.equals(other.maximum) && exclusiveMinimum.equals(other.exclusiveMinimum) && exclusiveMaximum.equals(other.exclusiveMaximum) && minLength.equals(other.minLength) && maxLength.equals(other.maxLength) && minItems.equals(other.minItems) && maxItems.equals(other.maxItems) && minContains.equals(other.minContains) && maxContains.equals(other.maxContains);
    }

    @Override
    public int hashCode() {
        // Uses the same twenty fields as equalTo, so equal instances get equal hashes. Nested
        // values are hashed recursively, so the cost grows with the size of the tree.
        return Objects.hash(this.type, this.description, this.enum_, this.items, this.properties, this.required, this.additionalProperties, this.const_, this.pattern, this.contains, this.minimum, this.maximum, this.exclusiveMinimum, this.exclusiveMaximum, this.minLength, this.maxLength, this.minItems, this.maxItems, this.minContains, this.maxContains);
    }

    @Override
    public String toString() {
        // Rendering is delegated to the shared ObjectMappers helper, which receives this instance
        // with its annotated getters and any-getter.
        return ObjectMappers.stringify(this);
    }

    /**
     * Entry point for building in code. All fields start empty, so build() with no setters yields
     * an instance with no named fields present and no extra keys.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Unmatched keys go to the any-setter map, and ignoreUnknown stops an unrecognized key from
     * aborting the read.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder {
        private Optional<Object> type = Optional.empty();

        private Optional<String> description = Optional.empty();

        private Optional<List<String>> enum_ = Optional.empty();

        private Optional<EditConditionalObjectProperty> items = Optional.empty();

        private Optional<Map<String, EditConditionalProperty>> properties = Optional.empty();

        private Optional<List<String>> required = Optional.empty();

        private Optional<Boolean> additionalProperties = Optional.empty();

        private Optional<Object> const_ = Optional.empty();

        private Optional<String> pattern = Optional.empty();

        private Optional<EditConditionalProperty> contains = Optional.empty();

        private Optional<Double> minimum = Optional.empty();

        private Optional<Double> maximum = Optional.empty();

        private Optional<Double> exclusiveMinimum = Optional.empty();

        private Optional<Double> exclusiveMaximum = Optional.empty();

        private Optional<Integer> minLength = Optional.empty();

        private Optional<Integer> maxLength = Optional.empty();

        private Optional<Integer> minItems = Optional.empty();

        private Optional<Integer> maxItems = Optional.empty();

        private Optional<Integer> minContains = Optional.empty();

        private Optional<Integer> maxContains = Optional.empty();

        /**
         * Each builder gets a fresh map. Jackson adds one entry per unrecognized input key, and
         * build passes this same map into the instance.
         */
        @JsonAnySetter
        private Map<String, Object> _additionalProperties = new HashMap<>();

        /**
         * Private so the builder is reached through builder(), or by Jackson through the
         * JsonDeserialize annotation on the outer class.
         */
        private Builder() {
        }

        /**
         * Copies each of the twenty named fields through the Optional setters, so an empty field
         * stays empty. Extra keys are not copied, so a copy of a deserialized instance drops them.
         */
        public Builder from(EditConditionalProperty other) {
            type(other.getType());
            description(other.getDescription());
            enum_(other.getEnum());
            items(other.getItems());
            properties(other.getProperties());
            required(other.getRequired());
            additionalProperties(other.getAdditionalProperties());
            const_(other.getConst());
            pattern(other.getPattern());
            contains(other.getContains());
            minimum(other.getMinimum());
            maximum(other.getMaximum());
            exclusiveMinimum(other.getExclusiveMinimum());
            exclusiveMaximum(other.getExclusiveMaximum());
            minLength(other.getMinLength());
            maxLength(other.getMaxLength());
            minItems(other.getMinItems());
            maxItems(other.getMaxItems());
            minContains(other.getMinContains());
            maxContains(other.getMaxContains());
            return this;
        }

        /**
         * With Nulls.SKIP, an explicit JSON null skips the call, so the field keeps its default of
         * Optional.empty(). The same holds for every annotated setter below.
         */
        @JsonSetter(
                value = "type",
                nulls = Nulls.SKIP
        )
        public Builder type(Optional<Object> type) {
            this.type = type;
            return this;
        }

        /**
         * Wraps with ofNullable, so a null argument resets the field to empty. Every plain-value
         * overload in this builder follows the same pattern.
         */
        public Builder type(Object type) {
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

        /**
         * The JSON key enum is bound here because the Java method cannot be named enum.
         */
        @JsonSetter(
                value = "enum",
                nulls = Nulls.SKIP
        )
        public Builder enum_(Optional<List<String>> enum_) {
            this.enum_ = enum_;
            return this;
        }

        public Builder enum_(List<String> enum_) {
            this.enum_ = Optional.ofNullable(enum_);
            return this;
        }

        /**
         * Expects an object-property value, which Jackson reads through that class's own builder.
         */
        @JsonSetter(
                value = "items",
                nulls = Nulls.SKIP
        )
        public Builder items(Optional<EditConditionalObjectProperty> items) {
            this.items = items;
            return this;
        }

        public Builder items(EditConditionalObjectProperty items) {
            this.items = Optional.ofNullable(items);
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

        /**
         * Each map value is a nested instance, which may have been produced by its own Builder.
         */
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

        @JsonSetter(
                value = "const",
                nulls = Nulls.SKIP
        )
        public Builder const_(Optional<Object> const_) {
            this.const_ = const_;
            return this;
        }

        public Builder const_(Object const_) {
            this.const_ = Optional.ofNullable(const_);
            return this;
        }

        @JsonSetter(
                value = "pattern",
                nulls = Nulls.SKIP
        )
        public Builder pattern(Optional<String> pattern) {
            this.pattern = pattern;
            return this;
        }

        public Builder pattern(String pattern) {
            this.pattern = Optional.ofNullable(pattern);
            return this;
        }

        /**
         * The nested value is read through this same Builder, so contains can itself carry
         * contains, properties and items.
         */
        @JsonSetter(
                value = "contains",
                nulls = Nulls.SKIP
        )
        public Builder contains(Optional<EditConditionalProperty> contains) {
            this.contains = contains;
            return this;
        }

        public Builder contains(EditConditionalProperty contains) {
            this.contains = Optional.ofNullable(contains);
            return this;
        }

        /**
         * A JSON integer such as 3 is accepted here and stored as 3.0.
         */
        @JsonSetter(
                value = "minimum",
                nulls = Nulls.SKIP
        )
        public Builder minimum(Optional<Double> minimum) {
            this.minimum = minimum;
            return this;
        }

        public Builder minimum(Double minimum) {
            this.minimum = Optional.ofNullable(minimum);
            return this;
        }

        @JsonSetter(
                value = "maximum",
                nulls = Nulls.SKIP
        )
        public Builder maximum(Optional<Double> maximum) {
            this.maximum = maximum;
            return this;
        }

        public Builder maximum(Double maximum) {
            this.maximum = Optional.ofNullable(maximum);
            return this;
        }

        @JsonSetter(
                value = "exclusiveMinimum",
                nulls = Nulls.SKIP
        )
        public Builder exclusiveMinimum(Optional<Double> exclusiveMinimum) {
            this.exclusiveMinimum = exclusiveMinimum;
            return this;
        }

        public Builder exclusiveMinimum(Double exclusiveMinimum) {
            this.exclusiveMinimum = Optional.ofNullable(exclusiveMinimum);
            return this;
        }

        @JsonSetter(
                value = "exclusiveMaximum",
                nulls = Nulls.SKIP
        )
        public Builder exclusiveMaximum(Optional<Double> exclusiveMaximum) {
            this.exclusiveMaximum = exclusiveMaximum;
            return this;
        }

        public Builder exclusiveMaximum(Double exclusiveMaximum) {
            this.exclusiveMaximum = Optional.ofNullable(exclusiveMaximum);
            return this;
        }

        @JsonSetter(
                value = "minLength",
                nulls = Nulls.SKIP
        )
        public Builder minLength(Optional<Integer> minLength) {
            this.minLength = minLength;
            return this;
        }

        public Builder minLength(Integer minLength) {
            this.minLength = Optional.ofNullable(minLength);
            return this;
        }

        @JsonSetter(
                value = "maxLength",
                nulls = Nulls.SKIP
        )
        public Builder maxLength(Optional<Integer> maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        public Builder maxLength(Integer maxLength) {
            this.maxLength = Optional.ofNullable(maxLength);
            return this;
        }

        @JsonSetter(
                value = "minItems",
                nulls = Nulls.SKIP
        )
        public Builder minItems(Optional<Integer> minItems) {
            this.minItems = minItems;
            return this;
        }

        public Builder minItems(Integer minItems) {
            this.minItems = Optional.ofNullable(minItems);
            return this;
        }

        @JsonSetter(
                value = "maxItems",
                nulls = Nulls.SKIP
        )
        public Builder maxItems(Optional<Integer> maxItems) {
            this.maxItems = maxItems;
            return this;
        }

        public Builder maxItems(Integer maxItems) {
            this.maxItems = Optional.ofNullable(maxItems);
            return this;
        }

        @JsonSetter(
                value = "minContains",
                nulls = Nulls.SKIP
        )
        public Builder minContains(Optional<Integer> minContains) {
            this.minContains = minContains;
            return this;
        }

        public Builder minContains(Integer minContains) {
            this.minContains = Optional.ofNullable(minContains);
            return this;
        }

        @JsonSetter(
                value = "maxContains",
                nulls = Nulls.SKIP
        )
        public Builder maxContains(Optional<Integer> maxContains) {
            this.maxContains = maxContains;
            return this;
        }

        public Builder maxContains(Integer maxContains) {
            this.maxContains = Optional.ofNullable(maxContains);
            return this;
        }

        /**
         * Nothing is validated here: bounds are stored as given, so minimum 10 with maximum 5
         * builds without error. The builder's extra-key map is passed to the new instance as well.
         */
        public EditConditionalProperty build() {
            return new EditConditionalProperty(type, description, enum_, items, properties, required, additionalProperties, const_, pattern, contains, minimum, maximum, exclusiveMinimum, exclusiveMaximum, minLength, maxLength, minItems, maxItems, minContains, maxContains, _additionalProperties);
        }
    }
}
