/*
 * Holds one node of a schema description that uses JSON Schema keyword names (type, properties,
 * items, enum, maxItems, required, additionalProperties) together with keys prefixed extend_edit:
 * that carry page, bounding-box, sizing and value data. Jackson reads JSON into the nested
 * Builder: its setters collect each key, and build() produces the immutable instance. Output goes
 * through the annotated getters, which leave out every empty Optional. Nodes nest through the
 * properties map, whose values are again EditJson. Keys matching no setter are kept in a side map
 * and written out again, but equality and hashing ignore them.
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
 * NON_ABSENT drops both null fields and empty Optionals on output. A node whose maxItems was never
 * set therefore has no maxItems key at all, rather than maxItems: null. Deserialization builds
 * through Builder instead of the private constructor.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = EditJson.Builder.class
)
public final class EditJson {
    /**
     * Typed as Object, so whatever Jackson builds for the type value (a String, a List or another
     * JSON shape) is stored unconverted. Callers must check its runtime class before casting.
     */
    private final Optional<Object> type;

    private final Optional<String> description;

    private final Optional<EditJsonExtendEditFieldType> extendEditFieldType;

    private final Optional<EditBoundingBox> extendEditBbox;

    private final Optional<List<EditBoundingBox>> extendEditBboxes;

    private final Optional<Integer> extendEditPageIndex;

    private final Optional<EditTextOptions> extendEditTextEditOptions;

    private final Optional<Double> extendEditColumnWidth;

    private final Optional<Object> extendEditValue;

    private final Optional<EditJsonExtendEditImage> extendEditImage;

    private final Optional<List<Double>> extendEditRowHeights;

    private final Optional<EditObjectJson> items;

    /**
     * Child nodes keyed by property name; each value is another EditJson, so equals and hashCode
     * recurse through the whole tree.
     */
    private final Optional<Map<String, EditJson>> properties;

    /**
     * Trailing underscore because enum is a reserved word in Java; the JSON key stays enum through
     * the getter and setter annotations.
     */
    private final Optional<List<String>> enum_;

    private final Optional<Integer> maxItems;

    private final Optional<List<String>> required;

    /**
     * The additionalProperties keyword as a flag. It is separate from _additionalProperties below,
     * which holds unrecognized input keys.
     */
    private final Optional<Boolean> additionalProperties;

    /**
     * Input keys that no builder setter claimed, mapped to their raw values. Example: reading an
     * object with keys type and note leaves note here with its value, and serializing writes note
     * back at the top level.
     */
    private final Map<String, Object> _additionalProperties;

    /**
     * Reached only from Builder.build, which passes every field; arguments are stored as given,
     * without checks or copying.
     */
    private EditJson(Optional<Object> type, Optional<String> description,
            Optional<EditJsonExtendEditFieldType> extendEditFieldType,
            Optional<EditBoundingBox> extendEditBbox, Optional<List<EditBoundingBox>> extendEditBboxes,
            Optional<Integer> extendEditPageIndex, Optional<EditTextOptions> extendEditTextEditOptions,
            Optional<Double> extendEditColumnWidth, Optional<Object> extendEditValue,
            Optional<EditJsonExtendEditImage> extendEditImage, Optional<List<Double>> extendEditRowHeights,
            Optional<EditObjectJson> items, Optional<Map<String, EditJson>> properties, Optional<List<String>> enum_,
            Optional<Integer> maxItems, Optional<List<String>> required, Optional<Boolean> additionalProperties,
            Map<String, Object> _additionalProperties) {
        this.type = type;
        this.description = description;
        this.extendEditFieldType = extendEditFieldType;
        this.extendEditBbox = extendEditBbox;
        this.extendEditBboxes = extendEditBboxes;
        this.extendEditPageIndex = extendEditPageIndex;
        this.extendEditTextEditOptions = extendEditTextEditOptions;
        this.extendEditColumnWidth = extendEditColumnWidth;
        this.extendEditValue = extendEditValue;
        this.extendEditImage = extendEditImage;
        this.extendEditRowHeights = extendEditRowHeights;
        this.items = items;
        this.properties = properties;
        this.enum_ = enum_;
        this.maxItems = maxItems;
        this.required = required;
        this.additionalProperties = additionalProperties;
        this._additionalProperties = _additionalProperties;
    }

    @JsonProperty("type")
    public Optional<Object> getType() {
        return type;
    }

    @JsonProperty("description")
    public Optional<String> getDescription() {
        return description;
    }

    /**
     * Keys under the extend_edit: prefix contain a colon, so each getter and setter names its JSON
     * key explicitly instead of relying on the Java property name.
     */
    @JsonProperty("extend_edit:field_type")
    public Optional<EditJsonExtendEditFieldType> getExtendEditFieldType() {
        return extendEditFieldType;
    }

    @JsonProperty("extend_edit:bbox")
    public Optional<EditBoundingBox> getExtendEditBbox() {
        return extendEditBbox;
    }

    @JsonProperty("extend_edit:bboxes")
    public Optional<List<EditBoundingBox>> getExtendEditBboxes() {
        return extendEditBboxes;
    }

    @JsonProperty("extend_edit:page_index")
    public Optional<Integer> getExtendEditPageIndex() {
        return extendEditPageIndex;
    }

    @JsonProperty("extend_edit:text_edit_options")
    public Optional<EditTextOptions> getExtendEditTextEditOptions() {
        return extendEditTextEditOptions;
    }

    @JsonProperty("extend_edit:column_width")
    public Optional<Double> getExtendEditColumnWidth() {
        return extendEditColumnWidth;
    }

    @JsonProperty("extend_edit:value")
    public Optional<Object> getExtendEditValue() {
        return extendEditValue;
    }

    @JsonProperty("extend_edit:image")
    public Optional<EditJsonExtendEditImage> getExtendEditImage() {
        return extendEditImage;
    }

    @JsonProperty("extend_edit:row_heights")
    public Optional<List<Double>> getExtendEditRowHeights() {
        return extendEditRowHeights;
    }

    @JsonProperty("items")
    public Optional<EditObjectJson> getItems() {
        return items;
    }

    @JsonProperty("properties")
    public Optional<Map<String, EditJson>> getProperties() {
        return properties;
    }

    @JsonProperty("enum")
    public Optional<List<String>> getEnum() {
        return enum_;
    }

    @JsonProperty("maxItems")
    public Optional<Integer> getMaxItems() {
        return maxItems;
    }

    @JsonProperty("required")
    public Optional<List<String>> getRequired() {
        return required;
    }

    @JsonProperty("additionalProperties")
    public Optional<Boolean> getAdditionalProperties() {
        return additionalProperties;
    }

    /**
     * Checks identity first, then type. Because the class is final, instanceof is enough to keep
     * equality symmetric.
     */
    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        return other instanceof EditJson && equalTo((EditJson) other);
    }

    /**
     * Jackson writes each entry of this map as a top-level key next to the named properties. That
     * is how unrecognized input keys survive a read-then-write round trip.
     */
    @JsonAnyGetter
    public Map<String, Object> _getAdditionalProperties() {
        return this._additionalProperties;
    }

    /**
     * Compares the seventeen named fields through Optional.equals, which compares contents. Two
     * nodes are equal when each field is empty in both or holds equal values. The extra-key map is
     * left out, so nodes that differ only in unrecognized keys compare equal.
     */
    private boolean equalTo(EditJson other) {
        return type.equals(other.type) && description.equals(other.description)
                && extendEditFieldType.equals(other.extendEditFieldType)
                && extendEditBbox.equals(other.extendEditBbox) && extendEditBboxes.equals(other.extendEditBboxes)
                && extendEditPageIndex.equals(other.extendEditPageIndex)
                && extendEditTextEditOptions.equals(other.extendEditTextEditOptions)
                && extendEditColumnWidth.equals(other.extendEditColumnWidth)
                && extendEditValue.equals(other.extendEditValue) && extendEditImage.equals(other.extendEditImage)
                && extendEditRowHeights.equals(other.extendEditRowHeights) && items.equals(other.items)
                && properties.equals(other.properties) && enum_.equals(other.enum_)
                && maxItems.equals(other.maxItems) && required.equals(other.required)
                && additionalProperties.equals(other.additionalProperties);
    }

    /**
     * Hashes exactly the fields equalTo compares, keeping the equals and hashCode contract; adding
     * a field means updating both lists.
     */
    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.type, this.description, this.extendEditFieldType, this.extendEditBbox,
                this.extendEditBboxes, this.extendEditPageIndex, this.extendEditTextEditOptions,
                this.extendEditColumnWidth, this.extendEditValue, this.extendEditImage, this.extendEditRowHeights,
                this.items, this.properties, this.enum_, this.maxItems, this.required, this.additionalProperties);
    }

    /**
     * Delegates to ObjectMappers.stringify instead of listing fields by hand.
     */
    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Entry point for building nodes by hand. Every field starts empty, so build() on a fresh
     * builder yields a node with no named values and no extra keys.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mutable, chainable builder used both by callers and by Jackson. Each field has two setters:
     * one takes an Optional and stores it as given, and the other takes a plain value and wraps it
     * with Optional.ofNullable.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder {
        /**
         * Every field defaults to Optional.empty rather than null. A key absent from the input
         * therefore leaves an empty Optional, and the built node's getters return empty for it.
         */
        private Optional<Object> type = Optional.empty();

        private Optional<String> description = Optional.empty();

        private Optional<EditJsonExtendEditFieldType> extendEditFieldType = Optional.empty();

        private Optional<EditBoundingBox> extendEditBbox = Optional.empty();

        private Optional<List<EditBoundingBox>> extendEditBboxes = Optional.empty();

        private Optional<Integer> extendEditPageIndex = Optional.empty();

        private Optional<EditTextOptions> extendEditTextEditOptions = Optional.empty();

        private Optional<Double> extendEditColumnWidth = Optional.empty();

        private Optional<Object> extendEditValue = Optional.empty();

        private Optional<EditJsonExtendEditImage> extendEditImage = Optional.empty();

        private Optional<List<Double>> extendEditRowHeights = Optional.empty();

        private Optional<EditObjectJson> items = Optional.empty();

        private Optional<Map<String, EditJson>> properties = Optional.empty();

        private Optional<List<String>> enum_ = Optional.empty();

        private Optional<Integer> maxItems = Optional.empty();

        private Optional<List<String>> required = Optional.empty();

        private Optional<Boolean> additionalProperties = Optional.empty();

        /**
         * Jackson calls this any-setter for each input key that matches no JsonSetter, putting the
         * key and its raw value here. build() hands the map to the new instance.
         */
        @JsonAnySetter
        private Map<String, Object> _additionalProperties = new HashMap<>();

        /**
         * Private, so callers go through EditJson.builder(); Jackson can still create it
         * reflectively.
         */
        private Builder() {
        }

        /**
         * Copies each named field from another node by passing its Optional straight to the
         * Optional setter, so empty fields stay empty. Setter calls made afterwards override the
         * copied values.
         */
        public Builder from(EditJson other) {
            type(other.getType());
            description(other.getDescription());
            extendEditFieldType(other.getExtendEditFieldType());
            extendEditBbox(other.getExtendEditBbox());
            extendEditBboxes(other.getExtendEditBboxes());
            extendEditPageIndex(other.getExtendEditPageIndex());
            extendEditTextEditOptions(other.getExtendEditTextEditOptions());
            extendEditColumnWidth(other.getExtendEditColumnWidth());
            extendEditValue(other.getExtendEditValue());
            extendEditImage(other.getExtendEditImage());
            extendEditRowHeights(other.getExtendEditRowHeights());
            items(other.getItems());
            properties(other.getProperties());
            enum_(other.getEnum());
            maxItems(other.getMaxItems());
            required(other.getRequired());
            additionalProperties(other.getAdditionalProperties());
            return this;
        }

        /**
         * Nulls.SKIP makes Jackson ignore an explicit JSON null, so type: null in the input and an
         * absent type key both leave Optional.empty. Every Optional setter below carries the same
         * setting.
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
         * Convenience overload for plain values: Optional.ofNullable turns a null argument into
         * empty instead of throwing. Every other plain-value setter below follows the same rule.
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

        @JsonSetter(
                value = "extend_edit:field_type",
                nulls = Nulls.SKIP
        )
        public Builder extendEditFieldType(Optional<EditJsonExtendEditFieldType> extendEditFieldType) {
            this.extendEditFieldType = extendEditFieldType;
            return this;
        }

        public Builder extendEditFieldType(EditJsonExtendEditFieldType extendEditFieldType) {
            this.extendEditFieldType = Optional.ofNullable(extendEditFieldType);
            return this;
        }

        @JsonSetter(
                value = "extend_edit:bbox",
                nulls = Nulls.SKIP
        )
        public Builder extendEditBbox(Optional<EditBoundingBox> extendEditBbox) {
            this.extendEditBbox = extendEditBbox;
            return this;
        }

        public Builder extendEditBbox(EditBoundingBox extendEditBbox) {
            this.extendEditBbox = Optional.ofNullable(extendEditBbox);
            return this;
        }

        @JsonSetter(
                value = "extend_edit:bboxes",
                nulls = Nulls.SKIP
        )
        public Builder extendEditBboxes(Optional<List<EditBoundingBox>> extendEditBboxes) {
            this.extendEditBboxes = extendEditBboxes;
            return this;
        }

        public Builder extendEditBboxes(List<EditBoundingBox> extendEditBboxes) {
            this.extendEditBboxes = Optional.ofNullable(extendEditBboxes);
            return this;
        }

        @JsonSetter(
                value = "extend_edit:page_index",
                nulls = Nulls.SKIP
        )
        public Builder extendEditPageIndex(Optional<Integer> extendEditPageIndex) {
            this.extendEditPageIndex = extendEditPageIndex;
            return this;
        }

        public Builder extendEditPageIndex(Integer extendEditPageIndex) {
            this.extendEditPageIndex = Optional.ofNullable(extendEditPageIndex);
            return this;
        }

        @JsonSetter(
                value = "extend_edit:text_edit_options",
                nulls = Nulls.SKIP
        )
        public Builder extendEditTextEditOptions(Optional<EditTextOptions> extendEditTextEditOptions) {
            this.extendEditTextEditOptions = extendEditTextEditOptions;
            return this;
        }

        public Builder extendEditTextEditOptions(EditTextOptions extendEditTextEditOptions) {
            this.extendEditTextEditOptions = Optional.ofNullable(extendEditTextEditOptions);
            return this;
        }

        @JsonSetter(
                value = "extend_edit:column_width",
                nulls = Nulls.SKIP
        )
        public Builder extendEditColumnWidth(Optional<Double> extendEditColumnWidth) {
            this.extendEditColumnWidth = extendEditColumnWidth;
            return this;
        }

        public Builder extendEditColumnWidth(Double extendEditColumnWidth) {
            this.extendEditColumnWidth = Optional.ofNullable(extendEditColumnWidth);
            return this;
        }

        @JsonSetter(
                value = "extend_edit:value",
                nulls = Nulls.SKIP
        )
        public Builder extendEditValue(Optional<Object> extendEditValue) {
            this.extendEditValue = extendEditValue;
            return this;
        }

        public Builder extendEditValue(Object extendEditValue) {
            this.extendEditValue = Optional.ofNullable(extendEditValue);
            return this;
        }

        @JsonSetter(
                value = "extend_edit:image",
                nulls = Nulls.SKIP
        )
        public Builder extendEditImage(Optional<EditJsonExtendEditImage> extendEditImage) {
            this.extendEditImage = extendEditImage;
            return this;
        }

        public Builder extendEditImage(EditJsonExtendEditImage extendEditImage) {
            this.extendEditImage = Optional.ofNullable(extendEditImage);
            return this;
        }

        @JsonSetter(
                value = "extend_edit:row_heights",
                nulls = Nulls.SKIP
        )
        public Builder extendEditRowHeights(Optional<List<Double>> extendEditRowHeights) {
            this.extendEditRowHeights = extendEditRowHeights;
            return this;
        }

        public Builder extendEditRowHeights(List<Double> extendEditRowHeights) {
            this.extendEditRowHeights = Optional.ofNullable(extendEditRowHeights);
            return this;
        }

        @JsonSetter(
                value = "items",
                nulls = Nulls.SKIP
        )
        public Builder items(Optional<EditObjectJson> items) {
            this.items = items;
            return this;
        }

        public Builder items(EditObjectJson items) {
            this.items = Optional.ofNullable(items);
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

        @JsonSetter(
                value = "maxItems",
                nulls = Nulls.SKIP
        )
        public Builder maxItems(Optional<Integer> maxItems) {
            this.maxItems = maxItems;
            return this;
        }

        /**
         * Example: maxItems(3) stores Optional.of(3), and the output gets maxItems: 3.
         * maxItems(null) resets the field to empty, so the key is omitted.
         */
        public Builder maxItems(Integer maxItems) {
            this.maxItems = Optional.ofNullable(maxItems);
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
         * Passes the builder's current state to the private constructor without validation.
         * Combinations such as required names missing from properties are therefore accepted as
         * they are.
         */
        public EditJson build() {
            return new EditJson(type, description, extendEditFieldType, extendEditBbox, extendEditBboxes,
                    extendEditPageIndex, extendEditTextEditOptions, extendEditColumnWidth, extendEditValue,
                    extendEditImage, extendEditRowHeights, items, properties, enum_, maxItems, required,
                    additionalProperties, _additionalProperties);
        }
    }
}
