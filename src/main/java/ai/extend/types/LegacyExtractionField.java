/*
 * Describes one field of an extraction schema. Each field has a required id, name, type and
 * description, an optional list of child fields of this same class, which makes the structure
 * recursive, and optional enum options. Instances come from a staged builder whose interfaces
 * force id, name, type and description to be set in that order before the optional settings and
 * build() become callable. Jackson deserializes through the same builder, using its annotated
 * setters. Unknown JSON keys are kept in an extras map and written back out, but take no part in
 * equals or hashCode.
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

import org.jetbrains.annotations.NotNull;

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = LegacyExtractionField.Builder.class
)
public final class LegacyExtractionField {
    /**
     * The required fields are plain values, not Optionals. Each staged setter rejects null for
     * them with a NullPointerException that names the field.
     */
    private final String id;

    private final String name;

    private final LegacyExtractionFieldType type;

    private final String description;

    /**
     * Child fields of this same type, so a tree of fields can be any depth. Equality and hashing
     * descend through it recursively via List.equals and List.hashCode.
     */
    private final Optional<List<LegacyExtractionField>> schema;

    private final Optional<List<EnumOption>> enum_;

    private final Map<String, Object> additionalProperties;

    /**
     * Stores the arguments as given, including the builder's extras map, which is passed by
     * reference.
     */
    private LegacyExtractionField(String id, String name, LegacyExtractionFieldType type, String description,
            Optional<List<LegacyExtractionField>> schema, Optional<List<EnumOption>> enum_,
            Map<String, Object> additionalProperties) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.description = description;
        this.schema = schema;
        this.enum_ = enum_;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    /**
     * 用于指定字段的类型
     * <p>string - 用于表示文本内容 object - 当类型为 list 或 enum 时，用于表示字段的组成结构 list - 用于构成一个列表 enum - 用于表示该字段是一组枚举值中的一个</p>
     */
    @JsonProperty("type")
    public LegacyExtractionFieldType getType() {
        return type;
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    /**
     * 当 type 为 object 时， schema 用于表示该字段由哪些字段组成 当 type 为 list 类型时， schema 用于表示列表的组成方式, 列表只能有一个字段组成；如果 items 字段是一个 string 类型字段，将会使用 “items” 字段进行表示，而不是其他的字段名
     */
    @JsonProperty("schema")
    public Optional<List<LegacyExtractionField>> getSchema() {
        return schema;
    }

    @JsonProperty("enum")
    public Optional<List<EnumOption>> getEnum() {
        return enum_;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof LegacyExtractionField && equalTo((LegacyExtractionField) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(LegacyExtractionField other) {
        // Calls equals directly on the four required fields, relying on the non-null guarantee
        // from the staged setters, and compares the two Optionals by content.
        return id.equals(other.id)
                && name.equals(other.name)
                && type.equals(other.type)
                && description.equals(other.description)
                && schema.equals(other.schema)
                && enum_.equals(other.enum_);
    }

    @java.lang.Override
    public int hashCode() {
        // Hashes exactly the fields that equalTo compares; the extras are excluded.
        return Objects.hash(this.id, this.name, this.type, this.description, this.schema, this.enum_);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the builder typed as its first stage, so code can only call id() or from() next.
     * Each stage method then returns the next interface.
     */
    public static LegacyExtractionField.IdStage builder() {
        return new LegacyExtractionField.Builder();
    }

    /**
     * All stage interfaces are implemented by one Builder object. Their narrowing return types
     * guide callers at compile time only, and the same instance flows through every stage.
     */
    public interface IdStage {
        LegacyExtractionField.NameStage id(@NotNull String id);

        Builder from(LegacyExtractionField other);
    }

    public interface NameStage {
        LegacyExtractionField.TypeStage name(@NotNull String name);
    }

    public interface TypeStage {
        LegacyExtractionField.DescriptionStage type(@NotNull LegacyExtractionFieldType type);
    }

    public interface DescriptionStage {
        LegacyExtractionField._FinalStage description(@NotNull String description);
    }

    /**
     * Reached only after description(). From here the optional settings can be given in any order
     * and any number of times, and the last call wins.
     */
    public interface _FinalStage {
        LegacyExtractionField build();

        LegacyExtractionField._FinalStage schema(Optional<List<LegacyExtractionField>> schema);

        LegacyExtractionField._FinalStage schema(List<LegacyExtractionField> schema);

        LegacyExtractionField._FinalStage enum_(Optional<List<EnumOption>> enum_);

        LegacyExtractionField._FinalStage enum_(List<EnumOption> enum_);
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements LegacyExtractionField.IdStage, LegacyExtractionField.NameStage, LegacyExtractionField.TypeStage, LegacyExtractionField.DescriptionStage, LegacyExtractionField._FinalStage {
        private String id;

        private String name;

        private LegacyExtractionFieldType type;

        private String description;

        private Optional<List<EnumOption>> enum_ = Optional.empty();

        private Optional<List<LegacyExtractionField>> schema = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Returns the full Builder rather than a stage, because all four required values are
         * copied at once. The source's extra properties are not copied.
         */
        @java.lang.Override
        public Builder from(LegacyExtractionField other) {
            id(other.getId());
            name(other.getName());
            type(other.getType());
            description(other.getDescription());
            schema(other.getSchema());
            enum_(other.getEnum());
            return this;
        }

        @java.lang.Override
        @JsonSetter("id")
        public LegacyExtractionField.NameStage id(@NotNull String id) {
            // Throws NullPointerException with this message on null. This JSON setter has no SKIP
            // rule, so a JSON null id makes deserialization fail.
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("name")
        public LegacyExtractionField.TypeStage name(@NotNull String name) {
            this.name = Objects.requireNonNull(name, "name must not be null");
            return this;
        }

        /**
         * <p>用于指定字段的类型</p>
         */
        @java.lang.Override
        @JsonSetter("type")
        public LegacyExtractionField.DescriptionStage type(@NotNull LegacyExtractionFieldType type) {
            this.type = Objects.requireNonNull(type, "type must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("description")
        public LegacyExtractionField._FinalStage description(@NotNull String description) {
            this.description = Objects.requireNonNull(description, "description must not be null");
            return this;
        }

        /**
         * Plain-value overload for code callers: a null argument becomes Optional.empty() instead
         * of failing.
         */
        @java.lang.Override
        public LegacyExtractionField._FinalStage enum_(List<EnumOption> enum_) {
            this.enum_ = Optional.ofNullable(enum_);
            return this;
        }

        /**
         * Maps the JSON key "enum", a reserved word in Java, onto this trailing-underscore method.
         * A JSON null is skipped, which keeps the empty default.
         */
        @java.lang.Override
        @JsonSetter(value = "enum", nulls = Nulls.SKIP)
        public LegacyExtractionField._FinalStage enum_(Optional<List<EnumOption>> enum_) {
            this.enum_ = enum_;
            return this;
        }

        /**
         * <p>当 type 为 object 时， schema 用于表示该字段由哪些字段组成
         * 当 type 为 list 类型时， schema 用于表示列表的组成方式, 列表只能有一个字段组成；如果 items 字段是一个 string 类型字段，将会使用 “items” 字段进行表示，而不是其他的字段名</p>
         */
        @java.lang.Override
        public LegacyExtractionField._FinalStage schema(List<LegacyExtractionField> schema) {
            this.schema = Optional.ofNullable(schema);
            return this;
        }

        /**
         * <p>当 type 为 object 时， schema 用于表示该字段由哪些字段组成
         * 当 type 为 list 类型时， schema 用于表示列表的组成方式, 列表只能有一个字段组成；如果 items 字段是一个 string 类型字段，将会使用 “items” 字段进行表示，而不是其他的字段名</p>
         */
        @java.lang.Override
        @JsonSetter(value = "schema", nulls = Nulls.SKIP)
        public LegacyExtractionField._FinalStage schema(Optional<List<LegacyExtractionField>> schema) {
            this.schema = schema;
            return this;
        }

        @java.lang.Override
        public LegacyExtractionField build() {
            return new LegacyExtractionField(id, name, type, description, schema, enum_, additionalProperties);
        }
    }
}
