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
 * Timing and page count for one run. Both are required by the staged builder and stored as double,
 * so a page count may carry a fraction.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ParseRunSummaryMetrics.Builder.class)
public final class ParseRunSummaryMetrics {
    private final double processingTimeMs;

    private final double pageCount;

    private final Map<String, Object> additionalProperties;

    private ParseRunSummaryMetrics(
            double processingTimeMs, double pageCount, Map<String, Object> additionalProperties) {
        this.processingTimeMs = processingTimeMs;
        this.pageCount = pageCount;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return Total processing time in milliseconds
     */
    @JsonProperty("processingTimeMs")
    public double getProcessingTimeMs() {
        return processingTimeMs;
    }

    /**
     * @return Number of pages processed
     */
    @JsonProperty("pageCount")
    public double getPageCount() {
        return pageCount;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ParseRunSummaryMetrics && equalTo((ParseRunSummaryMetrics) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(ParseRunSummaryMetrics other) {
        // Primitive == comparison: NaN never matches, so an instance holding NaN equals only
        // itself, while 0.0 and -0.0 compare equal. Extra keys are ignored.
        return processingTimeMs == other.processingTimeMs && pageCount == other.pageCount;
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.processingTimeMs, this.pageCount);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Staged: processingTimeMs, then pageCount, then build().
     */
    public static ProcessingTimeMsStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements ProcessingTimeMsStage, PageCountStage, _FinalStage {
        /**
         * Defaults to 0.0. When the JSON lacks "processingTimeMs", Jackson never calls the setter
         * and the built value is 0.0 rather than an error.
         */
        private double processingTimeMs;

        /**
         * Same 0.0 default applies when "pageCount" is missing from the JSON.
         */
        private double pageCount;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @java.lang.Override
        public Builder from(ParseRunSummaryMetrics other) {
            processingTimeMs(other.getProcessingTimeMs());
            pageCount(other.getPageCount());
            return this;
        }

        /**
         * <p>Total processing time in milliseconds</p>
         * <p>Total processing time in milliseconds</p>
         * @return Reference to {@code this} so that method calls can be chained together.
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
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("pageCount")
        public _FinalStage pageCount(double pageCount) {
            this.pageCount = pageCount;
            return this;
        }

        @java.lang.Override
        public ParseRunSummaryMetrics build() {
            return new ParseRunSummaryMetrics(processingTimeMs, pageCount, additionalProperties);
        }
    }

    public interface ProcessingTimeMsStage {
        /**
         * <p>Total processing time in milliseconds</p>
         * <p>Total processing time in milliseconds</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        PageCountStage processingTimeMs(double processingTimeMs);

        Builder from(ParseRunSummaryMetrics other);
    }

    public interface PageCountStage {
        /**
         * <p>Number of pages processed</p>
         * <p>Number of pages processed</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage pageCount(double pageCount);
    }

    public interface _FinalStage {
        ParseRunSummaryMetrics build();
    }
}
