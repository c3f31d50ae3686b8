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
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

/**
 * Immutable set of run metrics. Jackson reads it only through the Builder. On writing, NON_ABSENT
 * drops every empty Optional, so a metric that was never set produces no key at all rather than a
 * null.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = ClassifyEvaluationSetRunMetrics.Builder.class
)
public final class ClassifyEvaluationSetRunMetrics implements IEvaluationSetRunMetricsBase {
    /**
     * Every metric is optional. Counts are held as Double like the latencies, so a JSON count of
     * 12 reads back as 12.0.
     */
    private final Optional<Double> numFilesTotal;

    private final Optional<Double> numFilesProcessed;

    private final Optional<Double> numFiles;

    private final Optional<Double> numPages;

    private final Optional<Double> meanLatencyMs;

    private final Optional<Double> p50LatencyMs;

    private final Optional<Double> p90LatencyMs;

    private final Optional<Double> p95LatencyMs;

    private final Optional<Double> p99LatencyMs;

    private final Optional<Double> accuracy;

    private final Optional<Map<String, ClassificationMetric>> classificationMetrics;

    /**
     * JSON keys that match no declared property. They are written back out on serialization but
     * take no part in equals or hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private ClassifyEvaluationSetRunMetrics(
            Optional<Double> numFilesTotal,
            Optional<Double> numFilesProcessed,
            Optional<Double> numFiles,
            Optional<Double> numPages,
            Optional<Double> meanLatencyMs,
            Optional<Double> p50LatencyMs,
            Optional<Double> p90LatencyMs,
            Optional<Double> p95LatencyMs,
            Optional<Double> p99LatencyMs,
            Optional<Double> accuracy,
            Optional<Map<String, ClassificationMetric>> classificationMetrics,
            Map<String, Object> additionalProperties) {
        this.numFilesTotal = numFilesTotal;
        this.numFilesProcessed = numFilesProcessed;
        this.numFiles = numFiles;
        this.numPages = numPages;
        this.meanLatencyMs = meanLatencyMs;
        this.p50LatencyMs = p50LatencyMs;
        this.p90LatencyMs = p90LatencyMs;
        this.p95LatencyMs = p95LatencyMs;
        this.p99LatencyMs = p99LatencyMs;
        this.accuracy = accuracy;
        this.classificationMetrics = classificationMetrics;
        this.additionalProperties = additionalProperties;
    }

    /**
     * The number of files attempted in the evaluation set run.
     * @return Count of files attempted in the evaluation set run.
     */
    @java.lang.Override
    @JsonProperty("numFilesTotal")
    public Optional<Double> getNumFilesTotal() {
        return numFilesTotal;
    }

    /**
     * The number of files processed in the evaluation set run.
     * @return Count of files processed in the evaluation set run.
     */
    @java.lang.Override
    @JsonProperty("numFilesProcessed")
    public Optional<Double> getNumFilesProcessed() {
        return numFilesProcessed;
    }

    /**
     * Count of files in the evaluation set run.
     * @return Count of files in the evaluation set run.
     */
    @java.lang.Override
    @JsonProperty("numFiles")
    public Optional<Double> getNumFiles() {
        return numFiles;
    }

    /**
     * Total number of pages in all the files in the evaluation set run.
     * @return Total number of pages in all the files in the evaluation set run.
     */
    @java.lang.Override
    @JsonProperty("numPages")
    public Optional<Double> getNumPages() {
        return numPages;
    }

    /**
     * The mean latency in milliseconds of processing all files in the evaluation set run.
     * @return The mean latency in milliseconds of processing all files in the evaluation set run.
     */
    @java.lang.Override
    @JsonProperty("meanLatencyMs")
    public Optional<Double> getMeanLatencyMs() {
        return meanLatencyMs;
    }

    /**
     * The P50 latency in milliseconds of processing all files in the evaluation set run.
     * @return The P50 latency in milliseconds of processing all files in the evaluation set run.
     */
    @java.lang.Override
    @JsonProperty("p50LatencyMs")
    public Optional<Double> getP50LatencyMs() {
        return p50LatencyMs;
    }

    /**
     * The P90 latency in milliseconds of processing all files in the evaluation set run.
     * @return The P90 latency in milliseconds of processing all files in the evaluation set run.
     */
    @java.lang.Override
    @JsonProperty("p90LatencyMs")
    public Optional<Double> getP90LatencyMs() {
        return p90LatencyMs;
    }

    /**
     * The P95 latency in milliseconds of processing all files in the evaluation set run.
     * @return The P95 latency in milliseconds of processing all files in the evaluation set run.
     */
    @java.lang.Override
    @JsonProperty("p95LatencyMs")
    public Optional<Double> getP95LatencyMs() {
        return p95LatencyMs;
    }

    /**
     * The P99 latency in milliseconds of processing all files in the evaluation set run.
     * @return The P99 latency in milliseconds of processing all files in the evaluation set run.
     */
    @java.lang.Override
    @JsonProperty("p99LatencyMs")
    public Optional<Double> getP99LatencyMs() {
        return p99LatencyMs;
    }

    /**
     * Accuracy for the evaluation set run.
     * @return Accuracy for the evaluation set run.
     */
    @JsonProperty("accuracy")
    public Optional<Double> getAccuracy() {
        return accuracy;
    }

    /**
     * Metrics for each individual value.
     * @return Metrics for each individual value.
     */
    @JsonProperty("classificationMetrics")
    public Optional<Map<String, ClassificationMetric>> getClassificationMetrics() {
        return classificationMetrics;
    }

    /**
     * Value equality over the declared metrics. Two empty Optionals match, and present values must
     * be equal.
     */
    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ClassifyEvaluationSetRunMetrics && equalTo((ClassifyEvaluationSetRunMetrics) other);
    }

    /**
     * Unknown properties are emitted as top-level keys beside the declared ones, so a
     * read-then-write round trip keeps them.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * additionalProperties is not compared, so two runs that differ only in unknown keys are
     * equal.
     */
    private boolean equalTo(ClassifyEvaluationSetRunMetrics other) {
        return numFilesTotal.equals(other.numFilesTotal)
                && numFilesProcessed.equals(other.numFilesProcessed)
                && numFiles.equals(other.numFiles)
                && numPages.equals(other.numPages)
                && meanLatencyMs.equals(other.meanLatencyMs)
                && p50LatencyMs.equals(other.p50LatencyMs)
                && p90LatencyMs.equals(other.p90LatencyMs)
                && p95LatencyMs.equals(other.p95LatencyMs)
                && p99LatencyMs.equals(other.p99LatencyMs)
                && accuracy.equals(other.accuracy)
                && classificationMetrics.equals(other.classificationMetrics);
    }

    /**
     * Hashes exactly the fields equalTo compares, which keeps hashCode consistent with equals.
     */
    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.numFilesTotal, this.numFilesProcessed, this.numFiles, this.numPages, this.meanLatencyMs, this.p50LatencyMs, this.p90LatencyMs, this.p95LatencyMs, this.p99LatencyMs, this.accuracy, this.classificationMetrics);
    }

    /**
     * Renders the JSON form through the shared mapper, so unset metrics do not appear in the text.
     */
    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Unrecognised keys never fail deserialization. The any-setter below collects them into
     * additionalProperties.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        /**
         * Each metric starts empty, so anything not set, or absent from the JSON, builds as
         * Optional.empty().
         */
        private Optional<Double> numFilesTotal = Optional.empty();

        private Optional<Double> numFilesProcessed = Optional.empty();

        private Optional<Double> numFiles = Optional.empty();

        private Optional<Double> numPages = Optional.empty();

        private Optional<Double> meanLatencyMs = Optional.empty();

        private Optional<Double> p50LatencyMs = Optional.empty();

        private Optional<Double> p90LatencyMs = Optional.empty();

        private Optional<Double> p95LatencyMs = Optional.empty();

        private Optional<Double> p99LatencyMs = Optional.empty();

        private Optional<Double> accuracy = Optional.empty();

        private Optional<Map<String, ClassificationMetric>> classificationMetrics = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies only the declared metrics. additionalProperties are not carried over into the new
         * builder.
         */
        public Builder from(ClassifyEvaluationSetRunMetrics other) {
            numFilesTotal(other.getNumFilesTotal());
            numFilesProcessed(other.getNumFilesProcessed());
            numFiles(other.getNumFiles());
            numPages(other.getNumPages());
            meanLatencyMs(other.getMeanLatencyMs());
            p50LatencyMs(other.getP50LatencyMs());
            p90LatencyMs(other.getP90LatencyMs());
            p95LatencyMs(other.getP95LatencyMs());
            p99LatencyMs(other.getP99LatencyMs());
            accuracy(other.getAccuracy());
            classificationMetrics(other.getClassificationMetrics());
            return this;
        }

        /**
         * <p>The number of files attempted in the evaluation set run.</p>
         */
        @JsonSetter(
                value = "numFilesTotal",
                nulls = Nulls.SKIP
        )
        public Builder numFilesTotal(Optional<Double> numFilesTotal) {
            // Stores the Optional as given. Nulls.SKIP means a JSON null never reaches this
            // setter, so the field keeps its previous value, which is empty by default.
            this.numFilesTotal = numFilesTotal;
            return this;
        }

        public Builder numFilesTotal(Double numFilesTotal) {
            // A null argument clears the metric to empty instead of storing null. The same holds
            // for every plain-value overload below.
            this.numFilesTotal = Optional.ofNullable(numFilesTotal);
            return this;
        }

        /**
         * <p>The number of files processed in the evaluation set run.</p>
         */
        @JsonSetter(
                value = "numFilesProcessed",
                nulls = Nulls.SKIP
        )
        public Builder numFilesProcessed(Optional<Double> numFilesProcessed) {
            this.numFilesProcessed = numFilesProcessed;
            return this;
        }

        public Builder numFilesProcessed(Double numFilesProcessed) {
            this.numFilesProcessed = Optional.ofNullable(numFilesProcessed);
            return this;
        }

        /**
         * <p>Count of files in the evaluation set run.</p>
         */
        @JsonSetter(
                value = "numFiles",
                nulls = Nulls.SKIP
        )
        public Builder numFiles(Optional<Double> numFiles) {
            this.numFiles = numFiles;
            return this;
        }

        public Builder numFiles(Double numFiles) {
            this.numFiles = Optional.ofNullable(numFiles);
            return this;
        }

        /**
         * <p>Total number of pages in all the files in the evaluation set run.</p>
         */
        @JsonSetter(
                value = "numPages",
                nulls = Nulls.SKIP
        )
        public Builder numPages(Optional<Double> numPages) {
            this.numPages = numPages;
            return this;
        }

        public Builder numPages(Double numPages) {
            this.numPages = Optional.ofNullable(numPages);
            return this;
        }

        /**
         * <p>The mean latency in milliseconds of processing all files in the evaluation set run.</p>
         */
        @JsonSetter(
                value = "meanLatencyMs",
                nulls = Nulls.SKIP
        )
        public Builder meanLatencyMs(Optional<Double> meanLatencyMs) {
            this.meanLatencyMs = meanLatencyMs;
            return this;
        }

        public Builder meanLatencyMs(Double meanLatencyMs) {
            this.meanLatencyMs = Optional.ofNullable(meanLatencyMs);
            return this;
        }

        /**
         * <p>The P50 latency in milliseconds of processing all files in the evaluation set run.</p>
         */
        @JsonSetter(
                value = "p50LatencyMs",
                nulls = Nulls.SKIP
        )
        public Builder p50LatencyMs(Optional<Double> p50LatencyMs) {
            this.p50LatencyMs = p50LatencyMs;
            return this;
        }

        public Builder p50LatencyMs(Double p50LatencyMs) {
            this.p50LatencyMs = Optional.ofNullable(p50LatencyMs);
            return this;
        }

        /**
         * <p>The P90 latency in milliseconds of processing all files in the evaluation set run.</p>
         */
        @JsonSetter(
                value = "p90LatencyMs",
                nulls = Nulls.SKIP
        )
        public Builder p90LatencyMs(Optional<Double> p90LatencyMs) {
            this.p90LatencyMs = p90LatencyMs;
            return this;
        }

        public Builder p90LatencyMs(Double p90LatencyMs) {
            this.p90LatencyMs = Optional.ofNullable(p90LatencyMs);
            return this;
        }

        /**
         * <p>The P95 latency in milliseconds of processing all files in the evaluation set run.</p>
         */
        @JsonSetter(
                value = "p95LatencyMs",
                nulls = Nulls.SKIP
        )
        public Builder p95LatencyMs(Optional<Double> p95LatencyMs) {
            this.p95LatencyMs = p95LatencyMs;
            return this;
        }

        public Builder p95LatencyMs(Double p95LatencyMs) {
            this.p95LatencyMs = Optional.ofNullable(p95LatencyMs);
            return this;
        }

        /**
         * <p>The P99 latency in milliseconds of processing all files in the evaluation set run.</p>
         */
        @JsonSetter(
                value = "p99LatencyMs",
                nulls = Nulls.SKIP
        )
        public Builder p99LatencyMs(Optional<Double> p99LatencyMs) {
            this.p99LatencyMs = p99LatencyMs;
            return this;
        }

        public Builder p99LatencyMs(Double p99LatencyMs) {
            this.p99LatencyMs = Optional.ofNullable(p99LatencyMs);
            return this;
        }

        /**
         * <p>Accuracy for the evaluation set run.</p>
         */
        @JsonSetter(
                value = "accuracy",
                nulls = Nulls.SKIP
        )
        public Builder accuracy(Optional<Double> accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public Builder accuracy(Double accuracy) {
            this.accuracy = Optional.ofNullable(accuracy);
            return this;
        }

        /**
         * <p>Metrics for each individual value.</p>
         */
        @JsonSetter(
                value = "classificationMetrics",
                nulls = Nulls.SKIP
        )
        public Builder classificationMetrics(
                Optional<Map<String, ClassificationMetric>> classificationMetrics) {
            this.classificationMetrics = classificationMetrics;
            return this;
        }

        public Builder classificationMetrics(Map<String, ClassificationMetric> classificationMetrics) {
            this.classificationMetrics = Optional.ofNullable(classificationMetrics);
            return this;
        }

        /**
         * No field is required, so build() may be called with any subset set, including none.
         */
        public ClassifyEvaluationSetRunMetrics build() {
            return new ClassifyEvaluationSetRunMetrics(numFilesTotal, numFilesProcessed, numFiles, numPages, meanLatencyMs, p50LatencyMs, p90LatencyMs, p95LatencyMs, p99LatencyMs, accuracy, classificationMetrics, additionalProperties);
        }
    }
}
