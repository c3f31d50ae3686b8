/*
 * Holds one node of a JSON Schema for edits, with final fields set only through the Builder:
 * standard keywords such as type, properties, items, enum and required sit beside keys prefixed
 * extend_edit: that carry bounding boxes, a page index, text options, a column width, a value and
 * row heights. Jackson reads JSON through the nested Builder, matching each key by its @JsonSetter
 * name, and writes it back through the @JsonProperty getters, so the key strings in both places
 * must agree. Nodes form a tree: properties maps names to further EditJsonSchema nodes, and items
 * holds an EditObjectJsonSchema whose properties point back here. JSON keys with no declared field
 * are kept in a side map and written out again.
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
 * NON_ABSENT leaves out null and empty Optional values on output, so a field never set on the
 * builder produces no key at all rather than a JSON null.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = EditJsonSchema.Builder.class)
public final class EditJsonSchema {
    /**
     * Typed as Object so the JSON type keyword keeps whatever shape it arrives in; Jackson binds
     * an untyped value to a String, a List, a Map, a number or a Boolean.
     */
    private final Optional<Object> type;

    private final Optional<String> description;

    /**
     * Bound to the field-type enum, so the JSON string is matched against the constants' values,
     * for example "optionList" for OPTION_LIST.
     */
    private final Optional<EditJsonSchemaExtendEditFieldType> extendEditFieldType;

    private final Optional<EditBoundingBox> extendEditBbox;

    private final Optional<List<EditBoundingBox>> extendEditBboxes;

    private final Optional<Integer> extendEditPageIndex;

    private final Optional<EditTextOptions> extendEditTextEditOptions;

    private final Optional<Double> extendEditColumnWidth;

    /**
     * Untyped like type, so a value of any JSON shape is kept in Jackson's default Java form for
     * that shape.
     */
    private final Optional<Object> extendEditValue;

    private final Optional<List<Double>> extendEditRowHeights;

    /**
     * Element schema for an array-typed node; it is the object variant, whose type and field type
     * are plain strings rather than Object and the enum.
     */
    private final Optional<EditObjectJsonSchema> items;

    /**
     * Child schemas keyed by property name; together with items this is what makes the schema
     * recursive.
     */
    private final Optional<Map<String, EditJsonSchema>> properties;

    /**
     * Named with a trailing underscore because enum is a Java keyword; the JSON key stays enum
     * through the getter and setter annotations.
     */
    private final Optional<List<String>> enum_;

    private final Optional<Integer> maxItems;

    private final Optional<List<String>> required;

    /**
     * The JSON Schema additionalProperties flag, separate from _additionalProperties below, which
     * holds unmapped keys rather than a rule about them.
     */
    private final Optional<Boolean> additionalProperties;

    /**
     * Keys the builder's any-setter collected during deserialization, written back by
     * _getAdditionalProperties; the builder starts it as an empty HashMap.
     */
    private final Map<String, Object> _additionalProperties;

    /**
     * Private so instances come only from Builder.build; each argument is stored as given, with no
     * null or range checks.
     */
    private EditJsonSchema(
            Optional<Object> type,
            Optional<String> description,
            Optional<EditJsonSchemaExtendEditFieldType> extendEditFieldType,
            Optional<EditBoundingBox> extendEditBbox,
            Optional<List<EditBoundingBox>> extendEditBboxes,
            Optional<Integer> extendEditPageIndex,
            Optional<EditTextOptions> extendEditTextEditOptions,
            Optional<Double> extendEditColumnWidth,
            Optional<Object> extendEditValue,
            Optional<List<Double>> extendEditRowHeights,
            Optional<EditObjectJsonSchema> items,
            Optional<Map<String, EditJsonSchema>> properties,
            Optional<List<String>> enum_,
            Optional<Integer> maxItems,
            Optional<List<String>> required,
            Optional<Boolean> additionalProperties,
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
        this.extendEditRowHeights = extendEditRowHeights;
        this.items = items;
        this.properties = properties;
        this.enum_ = enum_;
        this.maxItems = maxItems;
        this.required = required;
        this.additionalProperties = additionalProperties;
        this._additionalProperties = _additionalProperties;
    }

    /**
     * Each getter returns the stored Optional itself; an empty one means the key was absent or
     * null in the input and is skipped on output.
     */
    @JsonProperty("type")
    public Optional<Object> getType() {
        return type;
    }

    @JsonProperty("description")
    public Optional<String> getDescription() {
        return description;
    }

    @JsonProperty("extend_edit:field_type")
    public Optional<EditJsonSchemaExtendEditFieldType> getExtendEditFieldType() {
        return extendEditFieldType;
    }

    @JsonProperty("extend_edit:bbox")
    public Optional<EditBoundingBox> getExtendEditBbox() {
        return extendEditBbox;
    }

    /**
     * The single box above and this list are independent keys; nothing here requires one or
     * forbids setting both.
     */
    @JsonProperty("extend_edit:bboxes")
    public Optional<List<EditBoundingBox>> getExtendEditBboxes() {
        return extendEditBboxes;
    }

    /**
     * Stored as given with no range check, so any Integer, negative ones included, is accepted.
     */
    @JsonProperty("extend_edit:page_index")
    public Optional<Integer> getExtendEditPageIndex() {
        return extendEditPageIndex;
    }

    @JsonProperty("extend_edit:text_edit_options")
    public Optional<EditTextOptions> getExtendEditTextEditOptions() {
        return extendEditTextEditOptions;
    }

    /**
     * A Double, so fractional widths pass through unchanged; no range check is made.
     */
    @JsonProperty("extend_edit:column_width")
    public Optional<Double> getExtendEditColumnWidth() {
        return extendEditColumnWidth;
    }

    @JsonProperty("extend_edit:value")
    public Optional<Object> getExtendEditValue() {
        return extendEditValue;
    }

    /**
     * No length or value check is made, and the count is not tied to any other field here.
     */
    @JsonProperty("extend_edit:row_heights")
    public Optional<List<Double>> getExtendEditRowHeights() {
        return extendEditRowHeights;
    }

    @JsonProperty("items")
    public Optional<EditObjectJsonSchema> getItems() {
        return items;
    }

    @JsonProperty("properties")
    public Optional<Map<String, EditJsonSchema>> getProperties() {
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

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof EditJsonSchema && equalTo((EditJsonSchema) other);
    }

    /**
     * Jackson writes each entry as a top-level key beside the declared ones, so unknown input keys
     * survive a read and write; the live map is returned, not a copy.
     */
    @JsonAnyGetter
    public Map<String, Object> _getAdditionalProperties() {
        return this._additionalProperties;
    }

    /**
     * Compares the sixteen declared fields with Optional.equals, so two empty values match and
     * lists and maps are compared by content; _additionalProperties is not compared, so nodes
     * differing only in unknown keys are equal.
     */
    private boolean equalTo(EditJsonSchema other) {
        return type.equals(other.type)
                && description.equals(other.description)
                && extendEditFieldType.equals(other.extendEditFieldType)
                && extendEditBbox.equals(other.extendEditBbox)
                && extendEditBboxes.equals(other.extendEditBboxes)
                && extendEditPageIndex.equals(other.extendEditPageIndex)
                && extendEditTextEditOptions.equals(other.extendEditTextEditOptions)
                && extendEditColumnWidth.equals(other.extendEditColumnWidth)
                && extendEditValue.equals(other.extendEditValue)
                && extendEditRowHeights.equals(other.extendEditRowHeights)
                && items.equals(other.items)
                && properties.equals(other.properties)
                && enum_.equals(other.enum_)
                && maxItems.equals(other.maxItems)
                && required.equals(other.required)
                && additionalProperties.equals(other.additionalProperties);
    }

    /**
     * Hashes the same sixteen fields equalTo compares, which keeps equal nodes at equal hash
     * codes; a field added to one must be added to the other.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                type,
                description,
                extendEditFieldType,
                extendEditBbox,
                extendEditBboxes,
                extendEditPageIndex,
                extendEditTextEditOptions,
                extendEditColumnWidth,
                extendEditValue,
                extendEditRowHeights,
                items,
                properties,
                enum_,
                maxItems,
                required,
                additionalProperties);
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
        private Optional<Object> type = Optional.empty();

        private Optional<String> description = Optional.empty();

        private Optional<EditJsonSchemaExtendEditFieldType> extendEditFieldType = Optional.empty();

        private Optional<EditBoundingBox> extendEditBbox = Optional.empty();

        private Optional<List<EditBoundingBox>> extendEditBboxes = Optional.empty();

        private Optional<Integer> extendEditPageIndex = Optional.empty();

        private Optional<EditTextOptions> extendEditTextEditOptions = Optional.empty();

        private Optional<Double> extendEditColumnWidth = Optional.empty();

        private Optional<Object> extendEditValue = Optional.empty();

        private Optional<List<Double>> extendEditRowHeights = Optional.empty();

        private Optional<EditObjectJsonSchema> items = Optional.empty();

        private Optional<Map<String, EditJsonSchema>> properties = Optional.empty();

        private Optional<List<String>> enum_ = Optional.empty();

        private Optional<Integer> maxItems = Optional.empty();

        private Optional<List<String>> required = Optional.empty();

        private Optional<Boolean> additionalProperties = Optional.empty();

        /**
         * Jackson adds each JSON key with no matching setter here; build passes this same map to
         * the new node, so nodes built twice from one builder share it.
         */
        @JsonAnySetter
        private Map<String, Object> _additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies the sixteen declared fields through the Optional overloads, overwriting what this
         * builder held; the source's additional-properties map is not copied, so unknown keys are
         * dropped from a node rebuilt this way.
         */
        public Builder from(EditJsonSchema other) {
            type(other.getType());
            description(other.getDescription());
            extendEditFieldType(other.getExtendEditFieldType());
            extendEditBbox(other.getExtendEditBbox());
            extendEditBboxes(other.getExtendEditBboxes());
            extendEditPageIndex(other.getExtendEditPageIndex());
            extendEditTextEditOptions(other.getExtendEditTextEditOptions());
            extendEditColumnWidth(other.getExtendEditColumnWidth());
            extendEditValue(other.getExtendEditValue());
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
         * Nulls.SKIP makes Jackson ignore an explicit JSON null, leaving the field empty, so a
         * null and a missing key give the same node; this overload stores the Optional as passed.
         */
        @JsonSetter(value = "type", nulls = Nulls.SKIP)
        public Builder type(Optional<Object> type) {
            this.type = type;
            return this;
        }

        /**
         * Caller overload: ofNullable turns a null argument into Optional.empty, so type(null)
         * clears the field. Every later field has this same pair of overloads and behaves the same
         * way.
         */
        public Builder type(Object type) {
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
        public Builder extendEditFieldType(Optional<EditJsonSchemaExtendEditFieldType> extendEditFieldType) {
            this.extendEditFieldType = extendEditFieldType;
            return this;
        }

        public Builder extendEditFieldType(EditJsonSchemaExtendEditFieldType extendEditFieldType) {
            this.extendEditFieldType = Optional.ofNullable(extendEditFieldType);
            return this;
        }

        @JsonSetter(value = "extend_edit:bbox", nulls = Nulls.SKIP)
        public Builder extendEditBbox(Optional<EditBoundingBox> extendEditBbox) {
            this.extendEditBbox = extendEditBbox;
            return this;
        }

        public Builder extendEditBbox(EditBoundingBox extendEditBbox) {
            this.extendEditBbox = Optional.ofNullable(extendEditBbox);
            return this;
        }

        @JsonSetter(value = "extend_edit:bboxes", nulls = Nulls.SKIP)
        public Builder extendEditBboxes(Optional<List<EditBoundingBox>> extendEditBboxes) {
            this.extendEditBboxes = extendEditBboxes;
            return this;
        }

        public Builder extendEditBboxes(List<EditBoundingBox> extendEditBboxes) {
            this.extendEditBboxes = Optional.ofNullable(extendEditBboxes);
            return this;
        }

        @JsonSetter(value = "extend_edit:page_index", nulls = Nulls.SKIP)
        public Builder extendEditPageIndex(Optional<Integer> extendEditPageIndex) {
            this.extendEditPageIndex = extendEditPageIndex;
            return this;
        }

        public Builder extendEditPageIndex(Integer extendEditPageIndex) {
            this.extendEditPageIndex = Optional.ofNullable(extendEditPageIndex);
            return this;
        }

        @JsonSetter(value = "extend_edit:text_edit_options", nulls = Nulls.SKIP)
        public Builder extendEditTextEditOptions(Optional<EditTextOptions> extendEditTextEditOptions) {
            this.extendEditTextEditOptions = extendEditTextEditOptions;
            return this;
        }

        public Builder extendEditTextEditOptions(EditTextOptions extendEditTextEditOptions) {
            this.extendEditTextEditOptions = Optional.ofNullable(extendEditTextEditOptions);
            return this;
        }

        @JsonSetter(value = "extend_edit:column_width", nulls = Nulls.SKIP)
        public Builder extendEditColumnWidth(Optional<Double> extendEditColumnWidth) {
            this.extendEditColumnWidth = extendEditColumnWidth;
            return this;
        }

        public Builder extendEditColumnWidth(Double extendEditColumnWidth) {
            this.extendEditColumnWidth = Optional.ofNullable(extendEditColumnWidth);
            return this;
        }

        @JsonSetter(value = "extend_edit:value", nulls = Nulls.SKIP)
        public Builder extendEditValue(Optional<Object> extendEditValue) {
            this.extendEditValue = extendEditValue;
            return this;
        }

        /**
         * Untyped like type, so a caller may pass a String, a number, a List or a Map, and Jackson
         * writes it out in the matching JSON shape.
         */
        public Builder extendEditValue(Object extendEditValue) {
            this.extendEditValue = Optional.ofNullable(extendEditValue);
            return this;
        }

        @JsonSetter(value = "extend_edit:row_heights", nulls = Nulls.SKIP)
        public Builder extendEditRowHeights(Optional<List<Double>> extendEditRowHeights) {
            this.extendEditRowHeights = extendEditRowHeights;
            return this;
        }

        public Builder extendEditRowHeights(List<Double> extendEditRowHeights) {
            this.extendEditRowHeights = Optional.ofNullable(extendEditRowHeights);
            return this;
        }

        @JsonSetter(value = "items", nulls = Nulls.SKIP)
        public Builder items(Optional<EditObjectJsonSchema> items) {
            this.items = items;
            return this;
        }

        public Builder items(EditObjectJsonSchema items) {
            this.items = Optional.ofNullable(items);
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

        @JsonSetter(value = "enum", nulls = Nulls.SKIP)
        public Builder enum_(Optional<List<String>> enum_) {
            this.enum_ = enum_;
            return this;
        }

        public Builder enum_(List<String> enum_) {
            this.enum_ = Optional.ofNullable(enum_);
            return this;
        }

        @JsonSetter(value = "maxItems", nulls = Nulls.SKIP)
        public Builder maxItems(Optional<Integer> maxItems) {
            this.maxItems = maxItems;
            return this;
        }

        public Builder maxItems(Integer maxItems) {
            this.maxItems = Optional.ofNullable(maxItems);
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
         * Passes every field, including the any-setter map, to the private constructor without
         * validation, so a node with nothing set is allowed and writes no keys.
         */
        public EditJsonSchema build() {
            return new EditJsonSchema(
                    type,
                    description,
                    extendEditFieldType,
                    extendEditBbox,
                    extendEditBboxes,
                    extendEditPageIndex,
                    extendEditTextEditOptions,
                    extendEditColumnWidth,
                    extendEditValue,
                    extendEditRowHeights,
                    items,
                    properties,
                    enum_,
                    maxItems,
                    required,
                    additionalProperties,
                    _additionalProperties);
        }
    }
}
