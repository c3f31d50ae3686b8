/*
 * Holds the file and page counts of a batch processor run, both optional, as an immutable value
 * read from and written to JSON through its Builder. The builder starts both counts empty. Jackson
 * or callers fill them through either overload, and build() wraps them together with any
 * unrecognized JSON keys.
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
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = BatchProcessorRunMetrics.Builder.class)
public final class BatchProcessorRunMetrics {
    /**
     * Kept as Double, so a JSON count of 12 is read as 12.0; an absent count is Optional.empty()
     * and is left out of written JSON.
     */
    private final Optional<Double> numFiles;

    private final Optional<Double> numPages;

    private final Map<String, Object> additionalProperties;

    private BatchProcessorRunMetrics(
            Optional<Double> numFiles, Optional<Double> numPages, Map<String, Object> additionalProperties) {
        this.numFiles = numFiles;
        this.numPages = numPages;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return Overall number of files processed.
     */
    @JsonProperty("numFiles")
    public Optional<Double> getNumFiles() {
        return numFiles;
    }

    /**
     * @return Overall number of pages processed.
     */
    @JsonProperty("numPages")
    public Optional<Double> getNumPages() {
        return numPages;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof BatchProcessorRunMetrics && equalTo((BatchProcessorRunMetrics) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Only the two counts take part; Optional.equals defers to Double.equals, so two NaN counts
     * compare equal while 0.0 and -0.0 do not. Unknown JSON keys are ignored, matching hashCode.
     */
    private boolean equalTo(BatchProcessorRunMetrics other) {
        return numFiles.equals(other.numFiles) && numPages.equals(other.numPages);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.numFiles, this.numPages);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Unlike the run's staged builder, every setter here is optional and may be called in any
     * order or not at all; build() on a fresh builder gives a metrics value with both counts
     * empty.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        private Optional<Double> numFiles = Optional.empty();

        private Optional<Double> numPages = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies the two counts but not additionalProperties.
         */
        public Builder from(BatchProcessorRunMetrics other) {
            numFiles(other.getNumFiles());
            numPages(other.getNumPages());
            return this;
        }

        /**
         * <p>Overall number of files processed.</p>
         */
        @JsonSetter(value = "numFiles", nulls = Nulls.SKIP)
        public Builder numFiles(Optional<Double> numFiles) {
            this.numFiles = numFiles;
            return this;
        }

        /**
         * Wraps with ofNullable, so numFiles(null) clears the count and numFiles(3.0) stores
         * Optional.of(3.0); Jackson uses the Optional overload above, where Nulls.SKIP keeps a
         * JSON null from replacing the empty default.
         */
        public Builder numFiles(Double numFiles) {
            this.numFiles = Optional.ofNullable(numFiles);
            return this;
        }

        /**
         * <p>Overall number of pages processed.</p>
         */
        @JsonSetter(value = "numPages", nulls = Nulls.SKIP)
        public Builder numPages(Optional<Double> numPages) {
            this.numPages = numPages;
            return this;
        }

        public Builder numPages(Double numPages) {
            this.numPages = Optional.ofNullable(numPages);
            return this;
        }

        /**
         * Hands over the builder's additionalProperties map itself, not a copy.
         */
        public BatchProcessorRunMetrics build() {
            return new BatchProcessorRunMetrics(numFiles, numPages, additionalProperties);
        }
    }
}
