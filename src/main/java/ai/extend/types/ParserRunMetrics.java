/*
 * Immutable pair of run measurements, processingTimeMs and pageCount, both doubles, which Jackson
 * deserializes through the nested staged builder. Java callers must call builder(), then
 * processingTimeMs(...), then pageCount(...), then build(), since each stage interface exposes
 * only the next call. Unrecognized JSON properties land in the builder's any-setter map, which the
 * built object shares and serializes back as top-level properties.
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

@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = ParserRunMetrics.Builder.class
)
public final class ParserRunMetrics {
    /**
     * Both fields are primitive doubles, so a property missing from the JSON leaves the builder's
     * 0.0 default, which cannot be told apart from a real zero.
     */
    private final double processingTimeMs;

    /**
     * Stored as a double even though it holds a count. For example, JSON 12 is read as 12.0, and
     * callers needing an integer must convert it.
     */
    private final double pageCount;

    private final Map<String, Object> additionalProperties;

    private ParserRunMetrics(double processingTimeMs, double pageCount, Map<String, Object> additionalProperties) {
        this.processingTimeMs = processingTimeMs;
        this.pageCount = pageCount;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("processingTimeMs")
    public double getProcessingTimeMs() {
        return processingTimeMs;
    }

    @JsonProperty("pageCount")
    public double getPageCount() {
        return pageCount;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ParserRunMetrics && equalTo((ParserRunMetrics) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares both fields with ==, and additionalProperties are excluded, matching the fields
     * hashed in hashCode.
     */
    private boolean equalTo(ParserRunMetrics other) {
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
     * Typed as ProcessingTimeMsStage, so the first call can only be from(...) or
     * processingTimeMs(...).
     */
    public static ProcessingTimeMsStage builder() {
        return new Builder();
    }

    public interface ProcessingTimeMsStage {
        PageCountStage processingTimeMs(double processingTimeMs);

        Builder from(ParserRunMetrics other);
    }

    public interface PageCountStage {
        _FinalStage pageCount(double pageCount);
    }

    public interface _FinalStage {
        ParserRunMetrics build();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements ProcessingTimeMsStage, PageCountStage, _FinalStage {
        private double processingTimeMs;

        private double pageCount;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Returns the concrete Builder, so the copied values can be overridden in any order before
         * build(); additionalProperties are not copied.
         */
        @java.lang.Override
        public Builder from(ParserRunMetrics other) {
            processingTimeMs(other.getProcessingTimeMs());
            pageCount(other.getPageCount());
            return this;
        }

        @java.lang.Override
        @JsonSetter("processingTimeMs")
        public PageCountStage processingTimeMs(double processingTimeMs) {
            this.processingTimeMs = processingTimeMs;
            return this;
        }

        @java.lang.Override
        @JsonSetter("pageCount")
        public _FinalStage pageCount(double pageCount) {
            this.pageCount = pageCount;
            return this;
        }

        /**
         * Any field that Jackson never set because its property was absent reaches the constructor
         * as 0.0.
         */
        @java.lang.Override
        public ParserRunMetrics build() {
            return new ParserRunMetrics(processingTimeMs, pageCount, additionalProperties);
        }
    }
}
