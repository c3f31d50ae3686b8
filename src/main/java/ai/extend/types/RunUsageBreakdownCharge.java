/*
 * Immutable value for one charge line (product, unit, quantity, credits and optional page numbers)
 * that Jackson reads through the nested Builder and writes through the annotated getters. The
 * stage interfaces make Java callers set product, unit, quantity and credits in that order before
 * pages or build() become reachable. Jackson skips the stages and calls the @JsonSetter method for
 * each key that appears. Keys with no matching setter are gathered into additionalProperties and
 * written back out as top-level keys by the any-getter, but take no part in equals or hashCode.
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

import org.jetbrains.annotations.NotNull;

/**
 * NON_ABSENT drops null fields and empty Optionals on output, so a charge without pages serializes
 * with no pages key at all.
 */
@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = RunUsageBreakdownCharge.Builder.class)
public final class RunUsageBreakdownCharge {
    private final String product;

    private final String unit;

    private final double quantity;

    private final double credits;

    private final Optional<List<Integer>> pages;

    /**
     * Holds JSON keys that matched no setter; it is the builder's own map, passed in without
     * copying, so the instance and its builder share it.
     */
    private final Map<String, Object> additionalProperties;

    private RunUsageBreakdownCharge(
            String product,
            String unit,
            double quantity,
            double credits,
            Optional<List<Integer>> pages,
            Map<String, Object> additionalProperties) {
        this.product = product;
        this.unit = unit;
        this.quantity = quantity;
        this.credits = credits;
        this.pages = pages;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("product")
    public String getProduct() {
        return product;
    }

    @JsonProperty("unit")
    public String getUnit() {
        return unit;
    }

    @JsonProperty("quantity")
    public double getQuantity() {
        return quantity;
    }

    @JsonProperty("credits")
    public double getCredits() {
        return credits;
    }

    @JsonProperty("pages")
    public Optional<List<Integer>> getPages() {
        return pages;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof RunUsageBreakdownCharge && equalTo((RunUsageBreakdownCharge) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares the five declared fields only, doubles with ==, so two charges differing only in
     * additionalProperties are equal.
     */
    private boolean equalTo(RunUsageBreakdownCharge other) {
        return product.equals(other.product)
                && unit.equals(other.unit)
                && quantity == other.quantity
                && credits == other.credits
                && pages.equals(other.pages);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.product, this.unit, this.quantity, this.credits, this.pages);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Entry point of the staged chain, e.g.
     * builder().product(p).unit(u).quantity(2).credits(0.5).build(); the returned ProductStage
     * exposes only product() or from().
     */
    public static ProductStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder
            implements ProductStage, UnitStage, QuantityStage, CreditsStage, _FinalStage {
        private String product;

        private String unit;

        /**
         * Stays at the primitive default 0.0 if a JSON document has no quantity or credits key,
         * since the staged order applies only to Java callers.
         */
        private double quantity;

        private double credits;

        private Optional<List<Integer>> pages = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies the four required fields and pages but not additionalProperties, and returns
         * Builder itself, so any setter can be called afterwards in any order.
         */
        @Override
        public Builder from(RunUsageBreakdownCharge other) {
            product(other.getProduct());
            unit(other.getUnit());
            quantity(other.getQuantity());
            credits(other.getCredits());
            pages(other.getPages());
            return this;
        }

        @java.lang.Override
        @JsonSetter("product")
        public UnitStage product(@NotNull String product) {
            // Throws NullPointerException when handed null, whether from Java or from a JSON null
            // value.
            this.product = Objects.requireNonNull(product, "product must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("unit")
        public QuantityStage unit(@NotNull String unit) {
            this.unit = Objects.requireNonNull(unit, "unit must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("quantity")
        public CreditsStage quantity(double quantity) {
            this.quantity = quantity;
            return this;
        }

        @java.lang.Override
        @JsonSetter("credits")
        public _FinalStage credits(double credits) {
            this.credits = credits;
            return this;
        }

        @java.lang.Override
        public _FinalStage pages(List<Integer> pages) {
            // A null list becomes Optional.empty(), so passing null clears pages instead of
            // storing null.
            this.pages = Optional.ofNullable(pages);
            return this;
        }

        @java.lang.Override
        @JsonSetter(value = "pages", nulls = Nulls.SKIP)
        public _FinalStage pages(Optional<List<Integer>> pages) {
            this.pages = pages;
            return this;
        }

        @java.lang.Override
        public RunUsageBreakdownCharge build() {
            return new RunUsageBreakdownCharge(
                    product, unit, quantity, credits, pages, additionalProperties);
        }
    }

    /**
     * Each stage returns the next one, so the compiler rejects skipping a required field or
     * calling build() early.
     */
    public interface ProductStage {
        UnitStage product(@NotNull String product);

        Builder from(RunUsageBreakdownCharge other);
    }

    public interface UnitStage {
        QuantityStage unit(@NotNull String unit);
    }

    public interface QuantityStage {
        CreditsStage quantity(double quantity);
    }

    public interface CreditsStage {
        _FinalStage credits(double credits);
    }

    public interface _FinalStage {
        RunUsageBreakdownCharge build();

        _FinalStage pages(List<Integer> pages);

        _FinalStage pages(Optional<List<Integer>> pages);
    }
}
