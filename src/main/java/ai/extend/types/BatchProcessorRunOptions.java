/*
 * Holds two optional lists of field names used in grading, one to fuzzy match on and one to
 * exclude, as an immutable value read from and written to JSON. Jackson fills the Builder through
 * the Optional setters, and callers may use either overload. build() wraps both lists together
 * with any unrecognized JSON keys.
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

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = BatchProcessorRunOptions.Builder.class)
public final class BatchProcessorRunOptions {
    /**
     * Absent and empty are different states: Optional.empty() is left out of written JSON, while
     * Optional.of an empty list is written as [].
     */
    private final Optional<List<String>> fuzzyMatchFields;

    private final Optional<List<String>> excludeFields;

    private final Map<String, Object> additionalProperties;

    private BatchProcessorRunOptions(
            Optional<List<String>> fuzzyMatchFields,
            Optional<List<String>> excludeFields,
            Map<String, Object> additionalProperties) {
        this.fuzzyMatchFields = fuzzyMatchFields;
        this.excludeFields = excludeFields;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return Array of fields to fuzzy match on in grading
     */
    @JsonProperty("fuzzyMatchFields")
    public Optional<List<String>> getFuzzyMatchFields() {
        return fuzzyMatchFields;
    }

    /**
     * @return Array of fields to exclude in grading
     */
    @JsonProperty("excludeFields")
    public Optional<List<String>> getExcludeFields() {
        return excludeFields;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof BatchProcessorRunOptions && equalTo((BatchProcessorRunOptions) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * List.equals compares element by element in order, so ["a", "b"] and ["b", "a"] make unequal
     * options, and an empty list differs from an absent one; additionalProperties are ignored.
     */
    private boolean equalTo(BatchProcessorRunOptions other) {
        return fuzzyMatchFields.equals(other.fuzzyMatchFields) && excludeFields.equals(other.excludeFields);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.fuzzyMatchFields, this.excludeFields);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        private Optional<List<String>> fuzzyMatchFields = Optional.empty();

        private Optional<List<String>> excludeFields = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies both Optionals as they are, so the new builder refers to the same list objects;
         * additionalProperties is not copied.
         */
        public Builder from(BatchProcessorRunOptions other) {
            fuzzyMatchFields(other.getFuzzyMatchFields());
            excludeFields(other.getExcludeFields());
            return this;
        }

        /**
         * <p>Array of fields to fuzzy match on in grading</p>
         */
        @JsonSetter(value = "fuzzyMatchFields", nulls = Nulls.SKIP)
        public Builder fuzzyMatchFields(Optional<List<String>> fuzzyMatchFields) {
            this.fuzzyMatchFields = fuzzyMatchFields;
            return this;
        }

        /**
         * Stores the given list itself, not a copy, so later changes to that list show through the
         * built value and its hash code; null becomes Optional.empty().
         */
        public Builder fuzzyMatchFields(List<String> fuzzyMatchFields) {
            this.fuzzyMatchFields = Optional.ofNullable(fuzzyMatchFields);
            return this;
        }

        /**
         * <p>Array of fields to exclude in grading</p>
         */
        @JsonSetter(value = "excludeFields", nulls = Nulls.SKIP)
        public Builder excludeFields(Optional<List<String>> excludeFields) {
            // Because of Nulls.SKIP, Jackson calls this only for non-null JSON values, so an
            // explicit null leaves the list absent.
            this.excludeFields = excludeFields;
            return this;
        }

        public Builder excludeFields(List<String> excludeFields) {
            this.excludeFields = Optional.ofNullable(excludeFields);
            return this;
        }

        /**
         * Both lists and the unknown-key map pass through uncopied.
         */
        public BatchProcessorRunOptions build() {
            return new BatchProcessorRunOptions(fuzzyMatchFields, excludeFields, additionalProperties);
        }
    }
}
