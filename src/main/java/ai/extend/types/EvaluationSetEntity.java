/*
 * Models an evaluation-set entity that holds one of three summary kinds, or an unrecognised
 * payload, chosen while reading JSON by its "object" property. Jackson hands the whole JSON value
 * to the private delegating constructor as a Value. The type info on Value then picks
 * ExtractorValue, ClassifierValue or SplitterValue by that property's name, and falls back to
 * _UnknownValue for any other or absent name. Callers either test with an is method and read with
 * the matching Optional getter, or pass a Visitor to visit, which the held variant forwards to its
 * own visitor method. Writing JSON goes back out through getValue.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Objects;
import java.util.Optional;

public final class EvaluationSetEntity {
    /**
     * The single variant wrapper; its runtime class is what the is methods test and what visit
     * dispatches on.
     */
    private final Value value;

    /**
     * Delegating mode makes Jackson read the entire incoming value as a Value, so subtype
     * selection happens in the type info on Value rather than here.
     */
    @JsonCreator(
            mode = JsonCreator.Mode.DELEGATING
    )
    private EvaluationSetEntity(Value value) {
        this.value = value;
    }

    /**
     * Returns whatever the visitor method for the held variant returns; for example, an entity
     * built by extractor calls visitExtractor with its summary.
     */
    public <T> T visit(Visitor<T> visitor) {
        return value.visit(visitor);
    }

    /**
     * Each factory wraps the summary in its own variant, so the matching is method, Optional
     * getter and visitor method all report that kind for the new entity.
     */
    public static EvaluationSetEntity extractor(ExtractorSummary value) {
        return new EvaluationSetEntity(new ExtractorValue(value));
    }

    public static EvaluationSetEntity classifier(ClassifierSummary value) {
        return new EvaluationSetEntity(new ClassifierValue(value));
    }

    public static EvaluationSetEntity splitter(SplitterSummary value) {
        return new EvaluationSetEntity(new SplitterValue(value));
    }

    public boolean isExtractor() {
        return value instanceof ExtractorValue;
    }

    public boolean isClassifier() {
        return value instanceof ClassifierValue;
    }

    public boolean isSplitter() {
        return value instanceof SplitterValue;
    }

    public boolean _isUnknown() {
        return value instanceof _UnknownValue;
    }

    /**
     * Returns the summary only when the held variant matches; since the four is methods test
     * distinct classes, at most one of the four Optional getters is non-empty for a given entity.
     */
    public Optional<ExtractorSummary> getExtractor() {
        if (isExtractor()) {
            return Optional.of(((ExtractorValue) value).value);
        }
        return Optional.empty();
    }

    public Optional<ClassifierSummary> getClassifier() {
        if (isClassifier()) {
            return Optional.of(((ClassifierValue) value).value);
        }
        return Optional.empty();
    }

    public Optional<SplitterSummary> getSplitter() {
        if (isSplitter()) {
            return Optional.of(((SplitterValue) value).value);
        }
        return Optional.empty();
    }

    /**
     * For an unrecognised kind this yields the untyped object Jackson built from the JSON value,
     * such as a map for a JSON object.
     */
    public Optional<Object> _getUnknown() {
        if (_isUnknown()) {
            return Optional.of(((_UnknownValue) value).value);
        }
        return Optional.empty();
    }

    /**
     * Serialization writes the held variant in place of this wrapper, so no extra nesting level
     * appears in the output.
     */
    @JsonValue
    private Value getValue() {
        return this.value;
    }

    /**
     * The type name ties this variant to an "object" value of "extractor"; ignoring "object" stops
     * that visible type property from being fed to the unwrapped summary.
     */
    @JsonTypeName("extractor")
    @JsonIgnoreProperties("object")
    private static final class ExtractorValue implements Value {
        /**
         * Unwrapped means the summary's fields are read from and written to the same JSON level as
         * the "object" property rather than under a nested key.
         */
        @JsonUnwrapped
        private ExtractorSummary value;

        /**
         * Jackson creates the variant through this no-argument creator and then fills value
         * through the unwrapped field.
         */
        @JsonCreator(
                mode = JsonCreator.Mode.PROPERTIES
        )
        private ExtractorValue() {
        }

        private ExtractorValue(ExtractorSummary value) {
            this.value = value;
        }

        @Override
        public <T> T visit(Visitor<T> visitor) {
            return visitor.visitExtractor(this.value);
        }

        /**
         * Two extractor variants are equal when their summaries are equal; a variant never equals
         * one of another kind because of the instanceof check.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof ExtractorValue && equalTo((ExtractorValue) other);
        }

        private boolean equalTo(ExtractorValue other) {
            return value.equals(other.value);
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.value);
        }

        @Override
        public String toString() {
            return "EvaluationSetEntity{" + "value: " + value + "}";
        }
    }

    /**
     * Same scheme as the extractor variant, matched by an "object" value of "classifier".
     */
    @JsonTypeName("classifier")
    @JsonIgnoreProperties("object")
    private static final class ClassifierValue implements Value {
        @JsonUnwrapped
        private ClassifierSummary value;

        @JsonCreator(
                mode = JsonCreator.Mode.PROPERTIES
        )
        private ClassifierValue() {
        }

        private ClassifierValue(ClassifierSummary value) {
            this.value = value;
        }

        @Override
        public <T> T visit(Visitor<T> visitor) {
            return visitor.visitClassifier(this.value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof ClassifierValue && equalTo((ClassifierValue) other);
        }

        private boolean equalTo(ClassifierValue other) {
            return value.equals(other.value);
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.value);
        }

        @Override
        public String toString() {
            return "EvaluationSetEntity{" + "value: " + value + "}";
        }
    }

    /**
     * Same scheme as the extractor variant, matched by an "object" value of "splitter".
     */
    @JsonTypeName("splitter")
    @JsonIgnoreProperties("object")
    private static final class SplitterValue implements Value {
        @JsonUnwrapped
        private SplitterSummary value;

        @JsonCreator(
                mode = JsonCreator.Mode.PROPERTIES
        )
        private SplitterValue() {
        }

        private SplitterValue(SplitterSummary value) {
            this.value = value;
        }

        @Override
        public <T> T visit(Visitor<T> visitor) {
            return visitor.visitSplitter(this.value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof SplitterValue && equalTo((SplitterValue) other);
        }

        private boolean equalTo(SplitterValue other) {
            return value.equals(other.value);
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.value);
        }

        @Override
        public String toString() {
            return "EvaluationSetEntity{" + "value: " + value + "}";
        }
    }

    /**
     * Fallback variant, used for any "object" name not listed on Value and when that property is
     * missing; it declares no type name of its own.
     */
    @JsonIgnoreProperties("object")
    private static final class _UnknownValue implements Value {
        /**
         * <p>The type of the unknown object</p>
         */
        private String type;

        @JsonValue
        private Object value;

        /**
         * Delegating mode hands the whole JSON value to this constructor as an untyped Object, and
         * the JsonValue field writes that object back out as this variant's JSON.
         */
        @JsonCreator(
                mode = JsonCreator.Mode.DELEGATING
        )
        private _UnknownValue(Object value) {
            this.value = value;
        }

        @Override
        public <T> T visit(Visitor<T> visitor) {
            return visitor._visitUnknown(value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            return other instanceof _UnknownValue && equalTo((_UnknownValue) other);
        }

        private boolean equalTo(_UnknownValue other) {
            return type.equals(other.type) && value.equals(other.value);
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.type, this.value);
        }

        @Override
        public String toString() {
            return "EvaluationSetEntity{" + "type: " + type + ", value: " + value + "}";
        }
    }

    /**
     * Setting visible to true keeps the "object" property in the stream after the type id is read,
     * which is why each variant ignores it; defaultImpl routes unmatched names to _UnknownValue
     * instead of failing.
     */
    @JsonTypeInfo(
            use = JsonTypeInfo.Id.NAME,
            property = "object",
            visible = true,
            defaultImpl = _UnknownValue.class
    )
    @JsonSubTypes({
            @JsonSubTypes.Type(ExtractorValue.class),
            @JsonSubTypes.Type(ClassifierValue.class),
            @JsonSubTypes.Type(SplitterValue.class)
    })
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    private interface Value {
        <T> T visit(Visitor<T> visitor);
    }

    /**
     * Implement one method per kind; _visitUnknown receives the raw object of an unrecognised
     * kind, so new kinds from the service reach the caller instead of stopping deserialization.
     */
    public interface Visitor<T> {
        T visitExtractor(ExtractorSummary extractor);

        T visitClassifier(ClassifierSummary classifier);

        T visitSplitter(SplitterSummary splitter);

        T _visitUnknown(Object unknownType);
    }
}
