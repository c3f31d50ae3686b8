/*
 * Holds optional classification tuning values as an immutable object that Jackson reads through
 * its Builder and writes through the annotated getters. NON_ABSENT inclusion leaves out any field
 * whose Optional is empty. JSON keys with no matching setter are gathered by the builder's
 * any-setter map and written back at top level by getAdditionalProperties. Instances come only
 * from Builder.build, filled either by hand or by Jackson calling the Optional setters named in
 * @JsonSetter.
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
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

@JsonInclude(
        JsonInclude.Include.NON_ABSENT
)
@JsonDeserialize(
        builder = LegacyClassificationAdvancedOptions.Builder.class
)
public final class LegacyClassificationAdvancedOptions {
    /**
     * An empty value means the key is omitted from output, not written as null.
     */
    private final Optional<LegacyClassificationAdvancedOptionsContext> context;

    private final Optional<Boolean> advancedMultimodalEnabled;

    private final Optional<Integer> fixedPageLimit;

    private final Optional<List<PageRangesItem>> pageRanges;

    /**
     * Carries extra JSON keys for output, but equals and hashCode leave it out, so two instances
     * that differ only here are equal.
     */
    private final Map<String, Object> additionalProperties;

    /**
     * Private, so Builder.build is the only way to create an instance; values are stored as
     * passed.
     */
    private LegacyClassificationAdvancedOptions(
            Optional<LegacyClassificationAdvancedOptionsContext> context,
            Optional<Boolean> advancedMultimodalEnabled,
            Optional<Integer> fixedPageLimit,
            Optional<List<PageRangesItem>> pageRanges,
            Map<String, Object> additionalProperties) {
        this.context = context;
        this.advancedMultimodalEnabled = advancedMultimodalEnabled;
        this.fixedPageLimit = fixedPageLimit;
        this.pageRanges = pageRanges;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("context")
    public Optional<LegacyClassificationAdvancedOptionsContext> getContext() {
        return context;
    }

    /**
     * @return Enable advanced multimodal reasoning
     */
    @JsonProperty("advancedMultimodalEnabled")
    public Optional<Boolean> getAdvancedMultimodalEnabled() {
        return advancedMultimodalEnabled;
    }

    /**
     * @return Limit the maximum number of pages being processed
     */
    @JsonProperty("fixedPageLimit")
    public Optional<Integer> getFixedPageLimit() {
        return fixedPageLimit;
    }

    /**
     * @return Page ranges to parse/extract
     */
    @JsonProperty("pageRanges")
    public Optional<List<PageRangesItem>> getPageRanges() {
        return pageRanges;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof LegacyClassificationAdvancedOptions && equalTo((LegacyClassificationAdvancedOptions) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares the four declared fields with Optional.equals, so empty equals empty and a present
     * value must match by its own equals.
     */
    private boolean equalTo(LegacyClassificationAdvancedOptions other) {
        return context.equals(other.context)
                && advancedMultimodalEnabled.equals(other.advancedMultimodalEnabled)
                && fixedPageLimit.equals(other.fixedPageLimit)
                && pageRanges.equals(other.pageRanges);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equalTo, which keeps hash and equality consistent.
        return Objects.hash(this.context, this.advancedMultimodalEnabled, this.fixedPageLimit, this.pageRanges);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * ignoreUnknown would drop unknown keys, but the any-setter field below captures them first,
     * so they land in additionalProperties.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder {
        private Optional<LegacyClassificationAdvancedOptionsContext> context = Optional.empty();

        private Optional<Boolean> advancedMultimodalEnabled = Optional.empty();

        private Optional<Integer> fixedPageLimit = Optional.empty();

        private Optional<List<PageRangesItem>> pageRanges = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies the four declared fields but not additionalProperties, so
         * builder().from(x).build() drops any extra keys that x carried.
         */
        public Builder from(LegacyClassificationAdvancedOptions other) {
            context(other.getContext());
            advancedMultimodalEnabled(other.getAdvancedMultimodalEnabled());
            fixedPageLimit(other.getFixedPageLimit());
            pageRanges(other.getPageRanges());
            return this;
        }

        /**
         * Each field has two setters, and Jackson uses this Optional one; with Nulls.SKIP an
         * explicit JSON null is not passed in, so the field keeps its empty default.
         */
        @JsonSetter(
                value = "context",
                nulls = Nulls.SKIP
        )
        public Builder context(Optional<LegacyClassificationAdvancedOptionsContext> context) {
            this.context = context;
            return this;
        }

        /**
         * Wraps with Optional.ofNullable, so passing null resets the field to empty rather than
         * failing.
         */
        public Builder context(LegacyClassificationAdvancedOptionsContext context) {
            this.context = Optional.ofNullable(context);
            return this;
        }

        @JsonSetter(
                value = "advancedMultimodalEnabled",
                nulls = Nulls.SKIP
        )
        public Builder advancedMultimodalEnabled(Optional<Boolean> advancedMultimodalEnabled) {
            this.advancedMultimodalEnabled = advancedMultimodalEnabled;
            return this;
        }

        public Builder advancedMultimodalEnabled(Boolean advancedMultimodalEnabled) {
            this.advancedMultimodalEnabled = Optional.ofNullable(advancedMultimodalEnabled);
            return this;
        }

        /**
         * No range check is made here, so zero or a negative limit passes through to the built
         * object unchanged.
         */
        @JsonSetter(
                value = "fixedPageLimit",
                nulls = Nulls.SKIP
        )
        public Builder fixedPageLimit(Optional<Integer> fixedPageLimit) {
            this.fixedPageLimit = fixedPageLimit;
            return this;
        }

        public Builder fixedPageLimit(Integer fixedPageLimit) {
            this.fixedPageLimit = Optional.ofNullable(fixedPageLimit);
            return this;
        }

        @JsonSetter(
                value = "pageRanges",
                nulls = Nulls.SKIP
        )
        public Builder pageRanges(Optional<List<PageRangesItem>> pageRanges) {
            this.pageRanges = pageRanges;
            return this;
        }

        /**
         * The list is wrapped, not copied, so the built object refers to the caller's list.
         */
        public Builder pageRanges(List<PageRangesItem> pageRanges) {
            this.pageRanges = Optional.ofNullable(pageRanges);
            return this;
        }

        /**
         * Passes the builder's current values, including its any-setter map, to the private
         * constructor.
         */
        public LegacyClassificationAdvancedOptions build() {
            return new LegacyClassificationAdvancedOptions(context, advancedMultimodalEnabled, fixedPageLimit, pageRanges, additionalProperties);
        }
    }
}
