/*
 * Immutable JSON model of timing and count figures for an edit run: four double timings and four
 * int counts, all required and primitive. A staged builder forces the eight values to be set in
 * declaration order before build(), while Jackson fills the same builder by property name. Unknown
 * keys are kept in an additional-properties map that is written back out but ignored by equals and
 * hashCode.
 */
package ai.extend.types;

import ai.extend.core.ObjectMappers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = EditRunMetrics.Builder.class
)
public final class EditRunMetrics {
    /**
     * Primitive fields cannot hold null, so unlike EditRun there are no Optional fields or null
     * checks here.
     */
    private final double processingTimeMs;

    private final int pageCount;

    private final int fieldCount;

    private final int fieldsDetectedCount;

    private final int fieldsAnnotatedCount;

    private final double fieldDetectionTimeMs;

    private final double fieldAnnotationTimeMs;

    private final double fieldFillingTimeMs;

    private final Map<String, Object> additionalProperties;

    private EditRunMetrics(
            double processingTimeMs,
            int pageCount,
            int fieldCount,
            int fieldsDetectedCount,
            int fieldsAnnotatedCount,
            double fieldDetectionTimeMs,
            double fieldAnnotationTimeMs,
            double fieldFillingTimeMs,
            Map<String, Object> additionalProperties) {
        this.processingTimeMs = processingTimeMs;
        this.pageCount = pageCount;
        this.fieldCount = fieldCount;
        this.fieldsDetectedCount = fieldsDetectedCount;
        this.fieldsAnnotatedCount = fieldsAnnotatedCount;
        this.fieldDetectionTimeMs = fieldDetectionTimeMs;
        this.fieldAnnotationTimeMs = fieldAnnotationTimeMs;
        this.fieldFillingTimeMs = fieldFillingTimeMs;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("processingTimeMs")
    public double getProcessingTimeMs() {
        return processingTimeMs;
    }

    @JsonProperty("pageCount")
    public int getPageCount() {
        return pageCount;
    }

    @JsonProperty("fieldCount")
    public int getFieldCount() {
        return fieldCount;
    }

    @JsonProperty("fieldsDetectedCount")
    public int getFieldsDetectedCount() {
        return fieldsDetectedCount;
    }

    @JsonProperty("fieldsAnnotatedCount")
    public int getFieldsAnnotatedCount() {
        return fieldsAnnotatedCount;
    }

    @JsonProperty("fieldDetectionTimeMs")
    public double getFieldDetectionTimeMs() {
        return fieldDetectionTimeMs;
    }

    @JsonProperty("fieldAnnotationTimeMs")
    public double getFieldAnnotationTimeMs() {
        return fieldAnnotationTimeMs;
    }

    @JsonProperty("fieldFillingTimeMs")
    public double getFieldFillingTimeMs() {
        return fieldFillingTimeMs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof EditRunMetrics && equalTo((EditRunMetrics) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares all eight primitives with == and leaves additionalProperties out. For doubles, ==
     * treats NaN as unequal to itself, so an instance holding NaN equals another only through the
     * identity check in equals.
     */
    private boolean equalTo(EditRunMetrics other) {
        return processingTimeMs == other.processingTimeMs
                && pageCount == other.pageCount
                && fieldCount == other.fieldCount
                && fieldsDetectedCount == other.fieldsDetectedCount
                && fieldsAnnotatedCount == other.fieldsAnnotatedCount
                && fieldDetectionTimeMs == other.fieldDetectionTimeMs
                && fieldAnnotationTimeMs == other.fieldAnnotationTimeMs
                && fieldFillingTimeMs == other.fieldFillingTimeMs;
    }

    /**
     * Objects.hash boxes each primitive and hashes the same eight values equalTo compares.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                this.processingTimeMs,
                this.pageCount,
                this.fieldCount,
                this.fieldsDetectedCount,
                this.fieldsAnnotatedCount,
                this.fieldDetectionTimeMs,
                this.fieldAnnotationTimeMs,
                this.fieldFillingTimeMs);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Example chain:
     * builder().processingTimeMs(1200.5).pageCount(3).fieldCount(10).fieldsDetectedCount(8).fieldsAnnotatedCount(7).fieldDetectionTimeMs(300).fieldAnnotationTimeMs(400).fieldFillingTimeMs(500.5).build().
     * Skipping any step leaves build() out of reach at compile time.
     */
    public static ProcessingTimeMsStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements ProcessingTimeMsStage, PageCountStage, FieldCountStage, FieldsDetectedCountStage, FieldsAnnotatedCountStage, FieldDetectionTimeMsStage, FieldAnnotationTimeMsStage, FieldFillingTimeMsStage, _FinalStage {
        /**
         * Builder fields start at Java's defaults of 0 or 0.0. A property missing from JSON during
         * deserialization is never set and stays at that default, since build() checks nothing.
         */
        private double processingTimeMs;

        private int pageCount;

        private int fieldCount;

        private int fieldsDetectedCount;

        private int fieldsAnnotatedCount;

        private double fieldDetectionTimeMs;

        private double fieldAnnotationTimeMs;

        private double fieldFillingTimeMs;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies all eight values through the public getters, leaving other's additional
         * properties behind. It returns Builder, so any setter may still be called afterwards.
         */
        @Override
        public Builder from(EditRunMetrics other) {
            processingTimeMs(other.getProcessingTimeMs());
            pageCount(other.getPageCount());
            fieldCount(other.getFieldCount());
            fieldsDetectedCount(other.getFieldsDetectedCount());
            fieldsAnnotatedCount(other.getFieldsAnnotatedCount());
            fieldDetectionTimeMs(other.getFieldDetectionTimeMs());
            fieldAnnotationTimeMs(other.getFieldAnnotationTimeMs());
            fieldFillingTimeMs(other.getFieldFillingTimeMs());
            return this;
        }

        /**
         * Stores the value without range checks, so negative or NaN values pass through unchanged;
         * the seven setters after it do the same.
         */
        @Override
        @JsonSetter("processingTimeMs")
        public PageCountStage processingTimeMs(double processingTimeMs) {
            this.processingTimeMs = processingTimeMs;
            return this;
        }

        @Override
        @JsonSetter("pageCount")
        public FieldCountStage pageCount(int pageCount) {
            this.pageCount = pageCount;
            return this;
        }

        @Override
        @JsonSetter("fieldCount")
        public FieldsDetectedCountStage fieldCount(int fieldCount) {
            this.fieldCount = fieldCount;
            return this;
        }

        @Override
        @JsonSetter("fieldsDetectedCount")
        public FieldsAnnotatedCountStage fieldsDetectedCount(int fieldsDetectedCount) {
            this.fieldsDetectedCount = fieldsDetectedCount;
            return this;
        }

        @Override
        @JsonSetter("fieldsAnnotatedCount")
        public FieldDetectionTimeMsStage fieldsAnnotatedCount(int fieldsAnnotatedCount) {
            this.fieldsAnnotatedCount = fieldsAnnotatedCount;
            return this;
        }

        @Override
        @JsonSetter("fieldDetectionTimeMs")
        public FieldAnnotationTimeMsStage fieldDetectionTimeMs(double fieldDetectionTimeMs) {
            this.fieldDetectionTimeMs = fieldDetectionTimeMs;
            return this;
        }

        @Override
        @JsonSetter("fieldAnnotationTimeMs")
        public FieldFillingTimeMsStage fieldAnnotationTimeMs(double fieldAnnotationTimeMs) {
            this.fieldAnnotationTimeMs = fieldAnnotationTimeMs;
            return this;
        }

        /**
         * Last required setter; its _FinalStage return type is what makes build() callable.
         */
        @Override
        @JsonSetter("fieldFillingTimeMs")
        public _FinalStage fieldFillingTimeMs(double fieldFillingTimeMs) {
            this.fieldFillingTimeMs = fieldFillingTimeMs;
            return this;
        }

        /**
         * Hands the builder's additionalProperties map to the new instance as it is.
         */
        @Override
        public EditRunMetrics build() {
            return new EditRunMetrics(processingTimeMs, pageCount, fieldCount, fieldsDetectedCount, fieldsAnnotatedCount, fieldDetectionTimeMs, fieldAnnotationTimeMs, fieldFillingTimeMs, additionalProperties);
        }
    }

    /**
     * Entry stage: a fresh builder offers only processingTimeMs() or from().
     */
    public interface ProcessingTimeMsStage {
        PageCountStage processingTimeMs(double processingTimeMs);

        Builder from(EditRunMetrics other);
    }

    /**
     * Each stage interface names the next one as its return type, so the eight setters must be
     * called in this fixed chain.
     */
    public interface PageCountStage {
        FieldCountStage pageCount(int pageCount);
    }

    public interface FieldCountStage {
        FieldsDetectedCountStage fieldCount(int fieldCount);
    }

    public interface FieldsDetectedCountStage {
        FieldsAnnotatedCountStage fieldsDetectedCount(int fieldsDetectedCount);
    }

    public interface FieldsAnnotatedCountStage {
        FieldDetectionTimeMsStage fieldsAnnotatedCount(int fieldsAnnotatedCount);
    }

    public interface FieldDetectionTimeMsStage {
        FieldAnnotationTimeMsStage fieldDetectionTimeMs(double fieldDetectionTimeMs);
    }

    public interface FieldAnnotationTimeMsStage {
        FieldFillingTimeMsStage fieldAnnotationTimeMs(double fieldAnnotationTimeMs);
    }

    public interface FieldFillingTimeMsStage {
        _FinalStage fieldFillingTimeMs(double fieldFillingTimeMs);
    }

    public interface _FinalStage {
        EditRunMetrics build();
    }
}
