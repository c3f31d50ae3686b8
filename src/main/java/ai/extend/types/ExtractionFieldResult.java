/*
 * Holds one extracted field as it is read from or written to JSON. It has a required id and type,
 * a value that may be null, optional confidence, schema, insights and enum options, a references
 * list, and any extra JSON keys. Jackson builds instances through the nested Builder, whose JSON
 * setters fill fields one key at a time before build is called. Code builds them through the
 * staged interfaces, which require id, then type, then value before the optional setters and build
 * can be reached. The built object keeps the builder's own references list and extra-keys map,
 * without copying them.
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

/**
 * NON_ABSENT leaves out nulls and empty Optionals when writing JSON, so an unset confidence or a
 * null value produces no key at all.
 */
@JsonInclude(
        value = JsonInclude.Include.NON_ABSENT
)
@JsonDeserialize(
        builder = ExtractionFieldResult.Builder.class
)
public final class ExtractionFieldResult {
    private final String id;

    private final ExtractionFieldResultType type;

    /**
     * Typed as Object so it can hold any shape; it may be null, unlike id and type, which the
     * builder checks, so equalTo compares it with Objects.equals.
     */
    private final Object value;

    private final Optional<Double> confidence;

    private final Optional<List<LegacyExtractionField>> schema;

    private final Optional<List<Insight>> insights;

    /**
     * Not wrapped in Optional: a missing or null references key yields an empty list instead of an
     * absent value.
     */
    private final List<ExtractionFieldResultReference> references;

    /**
     * The trailing underscore is needed because enum is a Java keyword; getEnum maps it back to
     * the JSON key enum.
     */
    private final Optional<List<EnumOption>> enum_;

    /**
     * Holds keys the builder did not map to a field; getAdditionalProperties writes them back out,
     * but equals and hashCode ignore them.
     */
    private final Map<String, Object> additionalProperties;

    private ExtractionFieldResult(
            String id,
            ExtractionFieldResultType type,
            Object value,
            Optional<Double> confidence,
            Optional<List<LegacyExtractionField>> schema,
            Optional<List<Insight>> insights,
            List<ExtractionFieldResultReference> references,
            Optional<List<EnumOption>> enum_,
            Map<String, Object> additionalProperties) {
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

    @JsonProperty("type")
    public ExtractionFieldResultType getType() {
        return type;
    }

    @JsonProperty("value")
    public Object getValue() {
        return value;
    }

    @JsonProperty("confidence")
    public Optional<Double> getConfidence() {
        return confidence;
    }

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

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ExtractionFieldResult && equalTo((ExtractionFieldResult) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Covers every named field but not additionalProperties, so two results that differ only in
     * extra JSON keys are equal; hashCode uses the same fields to stay consistent.
     */
    private boolean equalTo(ExtractionFieldResult other) {
        return id.equals(other.id)
                && type.equals(other.type)
                && Objects.equals(value, other.value)
                && confidence.equals(other.confidence)
                && schema.equals(other.schema)
                && insights.equals(other.insights)
                && references.equals(other.references)
                && enum_.equals(other.enum_);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.type, this.value, this.confidence, this.schema, this.insights, this.references, this.enum_);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the builder typed as its first stage, so the compiler allows only id or from as the
     * first call.
     */
    public static IdStage builder() {
        return new Builder();
    }

    /**
     * Unknown keys do not fail deserialization; the any-setter map below receives them.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements IdStage, TypeStage, ValueStage, _FinalStage {
        private String id;

        private ExtractionFieldResultType type;

        private Object value;

        /**
         * Optional fields start empty, so build sees Optional.empty rather than null when their
         * setters were not called.
         */
        private Optional<List<EnumOption>> enum_ = Optional.empty();

        /**
         * A single mutable list that references, addReferences and addAllReferences all edit in
         * place.
         */
        private List<ExtractionFieldResultReference> references = new ArrayList<>();

        private Optional<List<Insight>> insights = Optional.empty();

        private Optional<List<LegacyExtractionField>> schema = Optional.empty();

        private Optional<Double> confidence = Optional.empty();

        /**
         * Jackson puts each JSON key that has no matching setter here.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        @java.lang.Override
        public Builder from(ExtractionFieldResult other) {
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
        public TypeStage id(@NotNull String id) {
            // Rejects null at the call with a NullPointerException naming the field, so a JSON
            // null for id fails deserialization.
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("type")
        public ValueStage type(@NotNull ExtractionFieldResultType type) {
            this.type = Objects.requireNonNull(type, "type must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("value")
        public _FinalStage value(Object value) {
            // No null check: a null value is kept as null.
            this.value = value;
            return this;
        }

        @java.lang.Override
        public _FinalStage enum_(List<EnumOption> enum_) {
            // A null list becomes Optional.empty, so this overload and the Optional one agree on
            // the absent case.
            this.enum_ = Optional.ofNullable(enum_);
            return this;
        }

        /**
         * Nulls.SKIP means a JSON null for enum never calls this setter, so the field keeps its
         * empty default.
         */
        @java.lang.Override
        @JsonSetter(
                value = "enum",
                nulls = Nulls.SKIP
        )
        public _FinalStage enum_(Optional<List<EnumOption>> enum_) {
            this.enum_ = enum_;
            return this;
        }

        @java.lang.Override
        public _FinalStage addAllReferences(List<ExtractionFieldResultReference> references) {
            // A null argument is ignored; otherwise the elements are appended after any already
            // present.
            if (references != null) {
                this.references.addAll(references);
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage addReferences(ExtractionFieldResultReference references) {
            // Appends one element without checking it, so a null argument is stored as a null
            // element.
            this.references.add(references);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "references",
                nulls = Nulls.SKIP
        )
        public _FinalStage references(List<ExtractionFieldResultReference> references) {
            // Clears first, so this call replaces the list rather than extending it; a null
            // argument leaves the list empty.
            this.references.clear();
            if (references != null) {
                this.references.addAll(references);
            }
            return this;
        }

        @java.lang.Override
        public _FinalStage insights(List<Insight> insights) {
            this.insights = Optional.ofNullable(insights);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "insights",
                nulls = Nulls.SKIP
        )
        public _FinalStage insights(Optional<List<Insight>> insights) {
            this.insights = insights;
            return this;
        }

        @java.lang.Override
        public _FinalStage schema(List<LegacyExtractionField> schema) {
            this.schema = Optional.ofNullable(schema);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "schema",
                nulls = Nulls.SKIP
        )
        public _FinalStage schema(Optional<List<LegacyExtractionField>> schema) {
            this.schema = schema;
            return this;
        }

        @java.lang.Override
        public _FinalStage confidence(Double confidence) {
            // Wraps like the list overloads: confidence(null) followed by build gives
            // getConfidence() equal to Optional.empty().
            this.confidence = Optional.ofNullable(confidence);
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "confidence",
                nulls = Nulls.SKIP
        )
        public _FinalStage confidence(Optional<Double> confidence) {
            this.confidence = confidence;
            return this;
        }

        @java.lang.Override
        public ExtractionFieldResult build() {
            // Passes the builder's own references list and additionalProperties map, so any later
            // changes made through this builder also show in the built result.
            return new ExtractionFieldResult(id, type, value, confidence, schema, insights, references, enum_, additionalProperties);
        }
    }

    /**
     * The first stage either sets id or starts from an existing result; from returns the full
     * Builder, which bypasses the staged order.
     */
    public interface IdStage {
        TypeStage id(@NotNull String id);

        Builder from(ExtractionFieldResult other);
    }

    public interface TypeStage {
        ValueStage type(@NotNull ExtractionFieldResultType type);
    }

    public interface ValueStage {
        _FinalStage value(Object value);
    }

    /**
     * Reached only after value is set; each call here returns this same stage, so the optional
     * setters can be chained in any order before build.
     */
    public interface _FinalStage {
        ExtractionFieldResult build();

        _FinalStage confidence(Optional<Double> confidence);

        _FinalStage confidence(Double confidence);

        _FinalStage schema(Optional<List<LegacyExtractionField>> schema);

        _FinalStage schema(List<LegacyExtractionField> schema);

        _FinalStage insights(Optional<List<Insight>> insights);

        _FinalStage insights(List<Insight> insights);

        _FinalStage references(List<ExtractionFieldResultReference> references);

        _FinalStage addReferences(ExtractionFieldResultReference references);

        _FinalStage addAllReferences(List<ExtractionFieldResultReference> references);

        _FinalStage enum_(Optional<List<EnumOption>> enum_);

        _FinalStage enum_(List<EnumOption> enum_);
    }
}
