/*
 * Immutable value holding the seven measurements of one form detection run: three timings in
 * milliseconds as doubles and four counts as ints, plus any extra JSON properties. It is created
 * through a staged Builder that requires every measurement in a fixed order before build can be
 * reached. Jackson deserializes through the same builder. Equality and hashing cover the seven
 * measurements only.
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

/**
 * The getters return primitives, never null or Optional, so NON_ABSENT does not drop them and all
 * seven values are written even when they are 0.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = FormDetectionRunMetrics.Builder.class
)
public final class FormDetectionRunMetrics {
    /**
     * The fields are primitives, so a measurement cannot be missing. One absent from the JSON
     * stays at the builder default of 0 or 0.0.
     */
    private final double processingTimeMs;

    private final int pageCount;

    private final int fieldCount;

    private final int fieldsDetectedCount;

    private final int fieldsAnnotatedCount;

    private final double fieldDetectionTimeMs;

    private final double fieldAnnotationTimeMs;

    /**
     * Unknown JSON properties gathered by the builder's any-setter and written back by
     * getAdditionalProperties.
     */
    private final Map<String, Object> additionalProperties;

    private FormDetectionRunMetrics(double processingTimeMs, int pageCount, int fieldCount, int fieldsDetectedCount,
            int fieldsAnnotatedCount, double fieldDetectionTimeMs, double fieldAnnotationTimeMs,
            Map<String, Object> additionalProperties) {
        this.processingTimeMs = processingTimeMs;
        this.pageCount = pageCount;
        this.fieldCount = fieldCount;
        this.fieldsDetectedCount = fieldsDetectedCount;
        this.fieldsAnnotatedCount = fieldsAnnotatedCount;
        this.fieldDetectionTimeMs = fieldDetectionTimeMs;
        this.fieldAnnotationTimeMs = fieldAnnotationTimeMs;
        this.additionalProperties = additionalProperties;
    }

    /**
     * <p>Total processing time in milliseconds</p>
     */
    @JsonProperty("processingTimeMs")
    public double getProcessingTimeMs() {
        return processingTimeMs;
    }

    /**
     * <p>Number of pages processed</p>
     */
    @JsonProperty("pageCount")
    public int getPageCount() {
        return pageCount;
    }

    /**
     * <p>Number of fields processed</p>
     */
    @JsonProperty("fieldCount")
    public int getFieldCount() {
        return fieldCount;
    }

    /**
     * <p>Number of fields detected</p>
     */
    @JsonProperty("fieldsDetectedCount")
    public int getFieldsDetectedCount() {
        return fieldsDetectedCount;
    }

    /**
     * <p>Number of fields annotated</p>
     */
    @JsonProperty("fieldsAnnotatedCount")
    public int getFieldsAnnotatedCount() {
        return fieldsAnnotatedCount;
    }

    /**
     * <p>Time spent detecting fields in milliseconds</p>
     */
    @JsonProperty("fieldDetectionTimeMs")
    public double getFieldDetectionTimeMs() {
        return fieldDetectionTimeMs;
    }

    /**
     * <p>Time spent annotating fields in milliseconds</p>
     */
    @JsonProperty("fieldAnnotationTimeMs")
    public double getFieldAnnotationTimeMs() {
        return fieldAnnotationTimeMs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof FormDetectionRunMetrics && equalTo((FormDetectionRunMetrics) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares each value with ==, so doubles must match exactly: 12.5 and 12.500001 differ.
     * additionalProperties is not compared, which keeps equals in line with hashCode.
     */
    private boolean equalTo(FormDetectionRunMetrics other) {
        return processingTimeMs == other.processingTimeMs && pageCount == other.pageCount
                && fieldCount == other.fieldCount && fieldsDetectedCount == other.fieldsDetectedCount
                && fieldsAnnotatedCount == other.fieldsAnnotatedCount
                && fieldDetectionTimeMs == other.fieldDetectionTimeMs
                && fieldAnnotationTimeMs == other.fieldAnnotationTimeMs;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the primitives and covers the same seven values as equalTo, so equal
        // instances hash alike.
        return Objects.hash(this.processingTimeMs, this.pageCount, this.fieldCount, this.fieldsDetectedCount,
                this.fieldsAnnotatedCount, this.fieldDetectionTimeMs, this.fieldAnnotationTimeMs);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the first stage, which fixes the compile-time order: processingTimeMs, pageCount,
     * fieldCount, fieldsDetectedCount, fieldsAnnotatedCount, fieldDetectionTimeMs,
     * fieldAnnotationTimeMs, then build.
     */
    public static ProcessingTimeMsStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements ProcessingTimeMsStage, PageCountStage, FieldCountStage,
            FieldsDetectedCountStage, FieldsAnnotatedCountStage, FieldDetectionTimeMsStage, FieldAnnotationTimeMsStage,
            _FinalStage {
        /**
         * Values are stored as given, with no null or range checks, so negative counts or times
         * pass through to the built instance.
         */
        private double processingTimeMs;

        private int pageCount;

        private int fieldCount;

        private int fieldsDetectedCount;

        private int fieldsAnnotatedCount;

        private double fieldDetectionTimeMs;

        private double fieldAnnotationTimeMs;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        private Builder() {
        }

        @java.lang.Override
        public Builder from(FormDetectionRunMetrics other) {
            processingTimeMs(other.getProcessingTimeMs());
            pageCount(other.getPageCount());
            fieldCount(other.getFieldCount());
            fieldsDetectedCount(other.getFieldsDetectedCount());
            fieldsAnnotatedCount(other.getFieldsAnnotatedCount());
            fieldDetectionTimeMs(other.getFieldDetectionTimeMs());
            fieldAnnotationTimeMs(other.getFieldAnnotationTimeMs());
            return this;
        }

        /**
         * <p>Total processing time in milliseconds</p>
         * <p>Total processing time in milliseconds</p>
         */
        @java.lang.Override
        @JsonSetter("processingTimeMs")
        public PageCountStage processingTimeMs(double processingTimeMs) {
            this.processingTimeMs = processingTimeMs;
            return this;
        }

        /**
         * <p>Number of pages processed</p>
         * <p>Number of pages processed</p>
         */
        @java.lang.Override
        @JsonSetter("pageCount")
        public FieldCountStage pageCount(int pageCount) {
            this.pageCount = pageCount;
            return this;
        }

        /**
         * <p>Number of fields processed</p>
         * <p>Number of fields processed</p>
         */
        @java.lang.Override
        @JsonSetter("fieldCount")
        public FieldsDetectedCountStage fieldCount(int fieldCount) {
            this.fieldCount = fieldCount;
            return this;
        }

        /**
         * <p>Number of fields detected</p>
         * <p>Number of fields detected</p>
         */
        @java.lang.Override
        @JsonSetter("fieldsDetectedCount")
        public FieldsAnnotatedCountStage fieldsDetectedCount(int fieldsDetectedCount) {
            this.fieldsDetectedCount = fieldsDetectedCount;
            return this;
        }

        /**
         * <p>Number of fields annotated</p>
         * <p>Number of fields annotated</p>
         */
        @java.lang.Override
        @JsonSetter("fieldsAnnotatedCount")
        public FieldDetectionTimeMsStage fieldsAnnotatedCount(int fieldsAnnotatedCount) {
            this.fieldsAnnotatedCount = fieldsAnnotatedCount;
            return this;
        }

        /**
         * <p>Time spent detecting fields in milliseconds</p>
         * <p>Time spent detecting fields in milliseconds</p>
         */
        @java.lang.Override
        @JsonSetter("fieldDetectionTimeMs")
        public FieldAnnotationTimeMsStage fieldDetectionTimeMs(double fieldDetectionTimeMs) {
            this.fieldDetectionTimeMs = fieldDetectionTimeMs;
            return this;
        }

        /**
         * <p>Time spent annotating fields in milliseconds</p>
         * <p>Time spent annotating fields in milliseconds</p>
         */
        @java.lang.Override
        @JsonSetter("fieldAnnotationTimeMs")
        public _FinalStage fieldAnnotationTimeMs(double fieldAnnotationTimeMs) {
            this.fieldAnnotationTimeMs = fieldAnnotationTimeMs;
            return this;
        }

        @java.lang.Override
        public FormDetectionRunMetrics build() {
            // Builds from the current values. Any setter Jackson never called leaves 0 or 0.0, not
            // an error.
            return new FormDetectionRunMetrics(processingTimeMs, pageCount, fieldCount, fieldsDetectedCount,
                    fieldsAnnotatedCount, fieldDetectionTimeMs, fieldAnnotationTimeMs, additionalProperties);
        }
    }

    public interface ProcessingTimeMsStage {
        /**
         * <p>Total processing time in milliseconds</p>
         */
        PageCountStage processingTimeMs(double processingTimeMs);

        /**
         * from sits on the first stage, so a copy can replace the whole chain of setters.
         */
        Builder from(FormDetectionRunMetrics other);
    }

    public interface PageCountStage {
        /**
         * <p>Number of pages processed</p>
         */
        FieldCountStage pageCount(int pageCount);
    }

    public interface FieldCountStage {
        /**
         * <p>Number of fields processed</p>
         */
        FieldsDetectedCountStage fieldCount(int fieldCount);
    }

    public interface FieldsDetectedCountStage {
        /**
         * <p>Number of fields detected</p>
         */
        FieldsAnnotatedCountStage fieldsDetectedCount(int fieldsDetectedCount);
    }

    public interface FieldsAnnotatedCountStage {
        /**
         * <p>Number of fields annotated</p>
         */
        FieldDetectionTimeMsStage fieldsAnnotatedCount(int fieldsAnnotatedCount);
    }

    public interface FieldDetectionTimeMsStage {
        /**
         * <p>Time spent detecting fields in milliseconds</p>
         */
        FieldAnnotationTimeMsStage fieldDetectionTimeMs(double fieldDetectionTimeMs);
    }

    public interface FieldAnnotationTimeMsStage {
        /**
         * <p>Time spent annotating fields in milliseconds</p>
         */
        _FinalStage fieldAnnotationTimeMs(double fieldAnnotationTimeMs);
    }

    /**
     * Reached only after all seven setters. There are no optional setters, so build is its only
     * step.
     */
    public interface _FinalStage {
        FormDetectionRunMetrics build();
    }
}
