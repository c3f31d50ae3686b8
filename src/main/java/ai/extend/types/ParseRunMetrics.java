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
 * Metrics associated with a parse run
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = ParseRunMetrics.Builder.class
)
public final class ParseRunMetrics {
    /**
     * Both values are doubles with no range check, so a fractional or negative page count is
     * accepted as given.
     */
    private final double processingTimeMs;

    private final double pageCount;

    private final Map<String, Object> additionalProperties;

    private ParseRunMetrics(
            double processingTimeMs,
            double pageCount,
            Map<String, Object> additionalProperties) {
        this.processingTimeMs = processingTimeMs;
        this.pageCount = pageCount;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return Processing time in milliseconds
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
        return other instanceof ParseRunMetrics && equalTo((ParseRunMetrics) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(ParseRunMetrics other) {
        // Compares with ==, so a NaN in either field never matches. Two metrics holding NaN are
        // equal only when they are the same instance, caught by the identity check in equals.
        return processingTimeMs == other.processingTimeMs
                && pageCount == other.pageCount;
    }

    @java.lang.Override
    public int hashCode() {
        // Objects.hash boxes both doubles, and like equals it leaves additionalProperties out.
        return Objects.hash(this.processingTimeMs, this.pageCount);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static ProcessingTimeMsStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements ProcessingTimeMsStage, PageCountStage, _FinalStage {
        /**
         * Primitive fields default to 0.0. During deserialization a missing key leaves its value
         * at 0.0 instead of failing.
         */
        private double processingTimeMs;

        private double pageCount;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies both values but not additionalProperties.
         */
        @java.lang.Override
        public Builder from(ParseRunMetrics other) {
            processingTimeMs(other.getProcessingTimeMs());
            pageCount(other.getPageCount());
            return this;
        }

        /**
         * <p>Processing time in milliseconds</p>
         * <p>Processing time in milliseconds</p>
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
        public ParseRunMetrics build() {
            // The builder's map itself becomes the instance's additionalProperties.
            return new ParseRunMetrics(processingTimeMs, pageCount, additionalProperties);
        }
    }

    /**
     * Java callers must set processingTimeMs first, then pageCount, before build() is reachable.
     */
    public interface ProcessingTimeMsStage {
        /**
         * <p>Processing time in milliseconds</p>
         * <p>Processing time in milliseconds</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        PageCountStage processingTimeMs(double processingTimeMs);

        Builder from(ParseRunMetrics other);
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
        ParseRunMetrics build();
    }
}
