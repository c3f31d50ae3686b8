/*
 * Carries one field's extraction output. Each result has a required id and type, a value of any
 * JSON shape, optional confidence, nested field schema, insights and enum options, and a
 * references list that is always present. Like the schema field type, it is built through a staged
 * builder that runs id, then type, then value, after which the optional settings and build() open
 * up, and Jackson deserializes through the same annotated setters. Unknown JSON keys go into an
 * extras map, are echoed on output and are left out of equality. Empty Optionals are omitted when
 * serializing, but an empty references list is still written as an empty array.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = LegacyExtractionFieldResult.Builder.class
)
public final class LegacyExtractionFieldResult {
    private final String id;

    private final LegacyExtractionFieldResultType type;

    /**
     * Typed as Object because JSON can supply a string, number, map, list or null. Unlike id and
     * type it is never null-checked, so null is an accepted value.
     */
    private final Object value;

    private final Optional<Double> confidence;

    private final Optional<List<LegacyExtractionField>> schema;

    private final Optional<List<Insight>> insights;

    /**
     * Not an Optional: the builder starts it as an empty list and never replaces that list, so a
     * built result always has a list here, possibly empty.
     */
    private final List<ExtractionFieldResultReference> references;

    private final Optional<List<EnumOption>> enum_;

    private final Map<String, Object> additionalProperties;

    /**
     * Takes the builder's references list and extras map by reference, so those two objects are
     * shared with the Builder that created the instance.
     */
    private LegacyExtractionFieldResult(String id, LegacyExtractionFieldResultType type, Object value,
            Optional<Double> confidence, Optional<List<LegacyExtractionField>> schema,
            Optional<List<Insight>> insights, List<ExtractionFieldResultReference> references,
            Optional<List<EnumOption>> enum_, Map<String, Object> additionalProperties) {
        this.id = id;
        this.type = type;
        this.value = value;
        this.confidence = confidence;
        this.schema = schema;
        this.insights = insights;
        this.references = references;
        this.enum_ = enum_;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    /**
     * <p>内部识别类型，开发者无需关心该字段</p>
     */
    @JsonProperty("type")
    public LegacyExtractionFieldResultType getType() {
        return type;
    }

    /**
     * <p>字段值，为 string 类型，或者是 json 格式的字符串</p>
     */
    @JsonProperty("value")
    public Object getValue() {
        return value;
    }

    /**
     * <p>识别置信度</p>
     */
    @JsonProperty("confidence")
    public Optional<Double> getConfidence() {
        return confidence;
    }

    /**
     * <p>当字段类型是 list 或者 object 时，包含了子字段的识别结果</p>
     */
    @JsonProperty("schema")
    public Optional<List<LegacyExtractionField>> getSchema() {
        return schema;
    }

    @JsonProperty("insights")
    public Optional<List<Insight>> getInsights() {
        return insights;
    }

    @JsonProperty("references")
    public List<ExtractionFieldResultReference> getReferences() {
        return references;
    }

    @JsonProperty("enum")
    public Optional<List<EnumOption>> getEnum() {
        return enum_;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof LegacyExtractionFieldResult && equalTo((LegacyExtractionFieldResult) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(LegacyExtractionFieldResult other) {
        // value is compared with Objects.equals because the value stage accepts null; the other
        // fields are compared with their own equals.
        return id.equals(other.id)
                && type.equals(other.type)
                && Objects.equals(value, other.value)
                && confidence.equals(other.confidence)
                && schema.equals(other.schema)
                && insights.equals(other.insights)
                && references.equals(other.references)
                && enum_.equals(other.enum_);
    }

    @java.lang.Override
    public int hashCode() {
        // Hashes the same eight fields that equalTo compares; Objects.hash tolerates a null value.
        return Objects.hash(this.id, this.type, this.value, this.confidence, this.schema, this.insights, this.references, this.enum_);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Starts at the id stage. The chain id, then type, then value must be completed before build()
     * is reachable.
     */
    public static LegacyExtractionFieldResult.IdStage builder() {
        return new LegacyExtractionFieldResult.Builder();
    }

    public interface IdStage {
        LegacyExtractionFieldResult.TypeStage id(@NotNull String id);

        Builder from(LegacyExtractionFieldResult other);
    }

    public interface TypeStage {
        LegacyExtractionFieldResult.ValueStage type(@NotNull LegacyExtractionFieldResultType type);
    }

    /**
     * The last required step. It takes any Object, including null.
     */
    public interface ValueStage {
        LegacyExtractionFieldResult._FinalStage value(Object value);
    }

    public interface _FinalStage {
        LegacyExtractionFieldResult build();

        LegacyExtractionFieldResult._FinalStage confidence(Optional<Double> confidence);

        LegacyExtractionFieldResult._FinalStage confidence(Double confidence);

        LegacyExtractionFieldResult._FinalStage schema(Optional<List<LegacyExtractionField>> schema);

        LegacyExtractionFieldResult._FinalStage schema(List<LegacyExtractionField> schema);

        LegacyExtractionFieldResult._FinalStage insights(Optional<List<Insight>> insights);

        LegacyExtractionFieldResult._FinalStage insights(List<Insight> insights);

        /**
         * Three ways to set references: references replaces the whole list, addReferences appends
         * one item, and addAllReferences appends a batch.
         */
        LegacyExtractionFieldResult._FinalStage references(List<ExtractionFieldResultReference> references);

        LegacyExtractionFieldResult._FinalStage addReferences(ExtractionFieldResultReference references);

        LegacyExtractionFieldResult._FinalStage addAllReferences(List<ExtractionFieldResultReference> references);

        LegacyExtractionFieldResult._FinalStage enum_(Optional<List<EnumOption>> enum_);

        LegacyExtractionFieldResult._FinalStage enum_(List<EnumOption> enum_);
    }

    /**
     * Jackson calls the annotated setters directly as JSON keys appear, ignoring the stage order.
     * Unknown keys fall into the any-setter map.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements LegacyExtractionFieldResult.IdStage, LegacyExtractionFieldResult.TypeStage, LegacyExtractionFieldResult.ValueStage, LegacyExtractionFieldResult._FinalStage {
        private String id;

        private LegacyExtractionFieldResultType type;

        private Object value;

        private Optional<List<EnumOption>> enum_ = Optional.empty();

        /**
         * Mutable list owned by the builder. Every reference setter writes into it rather than
         * replacing it, and build() hands it to the new instance as it is.
         */
        private List<ExtractionFieldResultReference> references = new ArrayList<>();

        private Optional<List<Insight>> insights = Optional.empty();

        private Optional<List<LegacyExtractionField>> schema = Optional.empty();

        private Optional<Double> confidence = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        @java.lang.Override
        public Builder from(LegacyExtractionFieldResult other) {
            id(other.getId());
            type(other.getType());
            value(other.getValue());
            confidence(other.getConfidence());
            schema(other.getSchema());
            insights(other.getInsights());
            references(other.getReferences());
            enum_(other.getEnum());
            return this;
        }

        @java.lang.Override
        @JsonSetter("id")
        public LegacyExtractionFieldResult.TypeStage id(@NotNull String id) {
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        /**
         * <p>内部识别类型，开发者无需关心该字段</p>
         */
        @java.lang.Override
        @JsonSetter("type")
        public LegacyExtractionFieldResult.ValueStage type(@NotNull LegacyExtractionFieldResultType type) {
            this.type = Objects.requireNonNull(type, "type must not be null");
            return this;
        }

        /**
         * <p>字段值，为 string 类型，或者是 json 格式的字符串</p>
         */
        @java.lang.Override
        @JsonSetter("value")
        public LegacyExtractionFieldResult._FinalStage value(Object value) {
            // Accepts null without a check, unlike id and type. This JSON setter has no SKIP rule,
            // so a JSON null also arrives here as null.
            this.value = value;
            return this;
        }

        @java.lang.Override
        public LegacyExtractionFieldResult._FinalStage enum_(List<EnumOption> enum_) {
            this.enum_ = Optional.ofNullable(enum_);
            return this;
        }

        @java.lang.Override
        @JsonSetter(value = "enum", nulls = Nulls.SKIP)
        public LegacyExtractionFieldResult._FinalStage enum_(Optional<List<EnumOption>> enum_) {
            this.enum_ = enum_;
            return this;
        }

        @java.lang.Override
        public LegacyExtractionFieldResult._FinalStage addAllReferences(List<ExtractionFieldResultReference> references) {
            // A null batch is ignored, but null elements inside a non-null batch are added as they
            // are.
            if (references != null) {
                this.references.addAll(references);
            }
            return this;
        }

        @java.lang.Override
        public LegacyExtractionFieldResult._FinalStage addReferences(ExtractionFieldResultReference references) {
            // Appends even a null element, since ArrayList permits nulls. Example: after
            // references([a, b]), addReferences(c) gives [a, b, c].
            this.references.add(references);
            return this;
        }

        @java.lang.Override
        @JsonSetter(value = "references", nulls = Nulls.SKIP)
        public LegacyExtractionFieldResult._FinalStage references(List<ExtractionFieldResultReference> references) {
            // Clears before adding, so this replaces rather than appends. From code,
            // references(null) leaves an empty list; from JSON, Nulls.SKIP skips a null and keeps
            // the current contents.
            this.references.clear();
            if (references != null) {
                this.references.addAll(references);
            }
            return this;
        }

        @java.lang.Override
        public LegacyExtractionFieldResult._FinalStage insights(List<Insight> insights) {
            // A null argument becomes Optional.empty(), which clears the insights.
            this.insights = Optional.ofNullable(insights);
            return this;
        }

        @java.lang.Override
        @JsonSetter(value = "insights", nulls = Nulls.SKIP)
        public LegacyExtractionFieldResult._FinalStage insights(Optional<List<Insight>> insights) {
            this.insights = insights;
            return this;
        }

        /**
         * <p>当字段类型是 list 或者 object 时，包含了子字段的识别结果</p>
         */
        @java.lang.Override
        public LegacyExtractionFieldResult._FinalStage schema(List<LegacyExtractionField> schema) {
            this.schema = Optional.ofNullable(schema);
            return this;
        }

        /**
         * <p>当字段类型是 list 或者 object 时，包含了子字段的识别结果</p>
         */
        @java.lang.Override
        @JsonSetter(value = "schema", nulls = Nulls.SKIP)
        public LegacyExtractionFieldResult._FinalStage schema(Optional<List<LegacyExtractionField>> schema) {
            this.schema = schema;
            return this;
        }

        /**
         * <p>识别置信度</p>
         */
        @java.lang.Override
        public LegacyExtractionFieldResult._FinalStage confidence(Double confidence) {
            // Wraps the boxed Double without a range check, so any number is stored as given.
            this.confidence = Optional.ofNullable(confidence);
            return this;
        }

        /**
         * <p>识别置信度</p>
         */
        @java.lang.Override
        @JsonSetter(value = "confidence", nulls = Nulls.SKIP)
        public LegacyExtractionFieldResult._FinalStage confidence(Optional<Double> confidence) {
            this.confidence = confidence;
            return this;
        }

        @java.lang.Override
        public LegacyExtractionFieldResult build() {
            // No required value is checked again here; only the staged interfaces make code reach
            // build() after id, type and value have been set.
            return new LegacyExtractionFieldResult(id, type, value, confidence, schema, insights, references, enum_,
                    additionalProperties);
        }
    }
}
