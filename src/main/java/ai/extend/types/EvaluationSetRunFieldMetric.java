/*
 * Holds one field's evaluation scores as an immutable value that Jackson reads through the nested
 * Builder and writes back through the annotated getters. Reading routes each named key to its
 * @JsonSetter method, and every other key lands in the builder's @JsonAnySetter map. build() then
 * hands all collected values to the private constructor. On output, NON_ABSENT drops empty
 * Optionals, and the extra keys are written beside the named ones through @JsonAnyGetter, so
 * unknown input keys survive a read-and-write round trip. Equality and hashing cover only the six
 * metrics.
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

/**
 * Six independent, optional metrics stored exactly as received. Nothing here derives precision,
 * recall or f1 from the counts, and nothing checks that they agree with each other. For example, a
 * countCorrect above countPredicted is accepted.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
    builder = EvaluationSetRunFieldMetric.Builder.class
)
public final class EvaluationSetRunFieldMetric {
    /**
     * Counts are Double, not integer types, so fractional values pass through unchanged.
     */
    private final Optional<Double> countExpected;

    private final Optional<Double> countPredicted;

    private final Optional<Double> countCorrect;

    private final Optional<Double> precision;

    private final Optional<Double> recall;

    private final Optional<Double> f1;

    /**
     * Input keys that match no named setter; they are serialized again, but equals and hashCode
     * ignore them.
     */
    private final Map<String, Object> additionalProperties;

    /**
     * Private, so instances come only from Builder.build(), whether called directly or by Jackson;
     * no argument is checked, so whatever the builder holds is stored.
     */
    private EvaluationSetRunFieldMetric(
            Optional<Double> countExpected,
            Optional<Double> countPredicted,
            Optional<Double> countCorrect,
            Optional<Double> precision,
            Optional<Double> recall,
            Optional<Double> f1,
            Map<String, Object> additionalProperties) {
        this.countExpected = countExpected;
        this.countPredicted = countPredicted;
        this.countCorrect = countCorrect;
        this.precision = precision;
        this.recall = recall;
        this.f1 = f1;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("countExpected")
    public Optional<Double> getCountExpected() {
        return countExpected;
    }

    @JsonProperty("countPredicted")
    public Optional<Double> getCountPredicted() {
        return countPredicted;
    }

    @JsonProperty("countCorrect")
    public Optional<Double> getCountCorrect() {
        return countCorrect;
    }

    @JsonProperty("precision")
    public Optional<Double> getPrecision() {
        return precision;
    }

    @JsonProperty("recall")
    public Optional<Double> getRecall() {
        return recall;
    }

    @JsonProperty("f1")
    public Optional<Double> getF1() {
        return f1;
    }

    /**
     * Identity check first, then instanceof; because the class is final, no subclass can make the
     * comparison asymmetric.
     */
    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof EvaluationSetRunFieldMetric && equalTo((EvaluationSetRunFieldMetric) other);
    }

    /**
     * Returns the stored map itself, not a copy, so changes made through it alter this instance
     * and any other instance built from the same Builder.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Each field is compared with Optional.equals, which uses Double.equals. So NaN equals NaN,
     * while 0.0 and -0.0 are unequal. additionalProperties are excluded.
     */
    private boolean equalTo(EvaluationSetRunFieldMetric other) {
        return countExpected.equals(other.countExpected)
                && countPredicted.equals(other.countPredicted)
                && countCorrect.equals(other.countCorrect)
                && precision.equals(other.precision)
                && recall.equals(other.recall)
                && f1.equals(other.f1);
    }

    /**
     * Hashes the same six fields that equalTo compares and leaves out additionalProperties, so two
     * metrics differing only in extra keys are equal and hash alike.
     */
    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.countExpected, this.countPredicted, this.countCorrect, this.precision, this.recall, this.f1);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Each call returns a fresh builder with all-empty values and an empty extra-key map.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every field defaults to empty, so build() with nothing set yields a metric with all six values
     * absent.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder {
        private Optional<Double> countExpected = Optional.empty();

        private Optional<Double> countPredicted = Optional.empty();

        private Optional<Double> countCorrect = Optional.empty();

        private Optional<Double> precision = Optional.empty();

        private Optional<Double> recall = Optional.empty();

        private Optional<Double> f1 = Optional.empty();

        /**
         * Jackson puts each input key that has no matching setter here; a later put with the same
         * key replaces the earlier value.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies the six metrics through the Optional setters and overwrites anything set earlier.
         * The extra keys of other are not copied, so a rebuilt instance loses them. Setters called
         * after from() override the copied values.
         */
        public Builder from(EvaluationSetRunFieldMetric other) {
            countExpected(other.getCountExpected());
            countPredicted(other.getCountPredicted());
            countCorrect(other.getCountCorrect());
            precision(other.getPrecision());
            recall(other.getRecall());
            f1(other.getF1());
            return this;
        }

        /**
         * Nulls.SKIP: a JSON null keeps the field at Optional.empty() instead of replacing it.
         */
        @JsonSetter(
                value = "countExpected",
                nulls = Nulls.SKIP
        )
        public Builder countExpected(Optional<Double> countExpected) {
            this.countExpected = countExpected;
            return this;
        }

        /**
         * A null Double is wrapped as Optional.empty().
         */
        public Builder countExpected(Double countExpected) {
            this.countExpected = Optional.ofNullable(countExpected);
            return this;
        }

        /**
         * This annotated Optional overload is the one Jackson uses for the countPredicted key; the
         * plain Double overload beside it serves callers.
         */
        @JsonSetter(
                value = "countPredicted",
                nulls = Nulls.SKIP
        )
        public Builder countPredicted(Optional<Double> countPredicted) {
            this.countPredicted = countPredicted;
            return this;
        }

        /**
         * Like every plain-value overload here, it replaces any earlier value, so the last call
         * wins.
         */
        public Builder countPredicted(Double countPredicted) {
            this.countPredicted = Optional.ofNullable(countPredicted);
            return this;
        }

        @JsonSetter(
                value = "countCorrect",
                nulls = Nulls.SKIP
        )
        public Builder countCorrect(Optional<Double> countCorrect) {
            this.countCorrect = countCorrect;
            return this;
        }

        public Builder countCorrect(Double countCorrect) {
            this.countCorrect = Optional.ofNullable(countCorrect);
            return this;
        }

        @JsonSetter(
                value = "precision",
                nulls = Nulls.SKIP
        )
        public Builder precision(Optional<Double> precision) {
            this.precision = precision;
            return this;
        }

        public Builder precision(Double precision) {
            this.precision = Optional.ofNullable(precision);
            return this;
        }

        @JsonSetter(
                value = "recall",
                nulls = Nulls.SKIP
        )
        public Builder recall(Optional<Double> recall) {
            this.recall = recall;
            return this;
        }

        public Builder recall(Double recall) {
            this.recall = Optional.ofNullable(recall);
            return this;
        }

        @JsonSetter(
                value = "f1",
                nulls = Nulls.SKIP
        )
        public Builder f1(Optional<Double> f1) {
            this.f1 = f1;
            return this;
        }

        public Builder f1(Double f1) {
            this.f1 = Optional.ofNullable(f1);
            return this;
        }

        /**
         * Can be called more than once; each result takes the current values, and all of them
         * share the one extra-key map.
         */
        public EvaluationSetRunFieldMetric build() {
            // The builder's additionalProperties map is passed on without copying.
            return new EvaluationSetRunFieldMetric(countExpected, countPredicted, countCorrect, precision, recall, f1, additionalProperties);
        }
    }
}
