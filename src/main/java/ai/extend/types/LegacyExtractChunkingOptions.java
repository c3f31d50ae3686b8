/*
 * Carries four optional chunking settings, each an Optional that stays empty when unset, and binds
 * them to JSON through a plain, unstaged Builder. Jackson creates the Builder, calls the Optional
 * overload marked @JsonSetter for each key present, stores unknown keys in the any-setter map and
 * then calls build(). On output, NON_ABSENT on the class drops empty Optionals and nulls. Java
 * callers can set any subset in any order, usually through the overloads that take a bare value
 * and wrap it with Optional.ofNullable. Equality and hashing cover the four settings and ignore
 * the extra keys.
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

@JsonInclude(
        value = JsonInclude.Include.NON_ABSENT
)
@JsonDeserialize(
        builder = LegacyExtractChunkingOptions.Builder.class
)
public final class LegacyExtractChunkingOptions {
    private final Optional<LegacyExtractChunkingOptionsChunkingStrategy> chunkingStrategy;

    /**
     * Carried as given: build() checks no range, so zero or negative page counts pass through
     * unchanged.
     */
    private final Optional<Integer> pageChunkSize;

    private final Optional<LegacyExtractChunkingOptionsChunkSelectionStrategy> chunkSelectionStrategy;

    private final Optional<String> customSemanticChunkingRules;

    private final Map<String, Object> additionalProperties;

    private LegacyExtractChunkingOptions(
            Optional<LegacyExtractChunkingOptionsChunkingStrategy> chunkingStrategy,
            Optional<Integer> pageChunkSize,
            Optional<LegacyExtractChunkingOptionsChunkSelectionStrategy> chunkSelectionStrategy,
            Optional<String> customSemanticChunkingRules,
            Map<String, Object> additionalProperties) {
        this.chunkingStrategy = chunkingStrategy;
        this.pageChunkSize = pageChunkSize;
        this.chunkSelectionStrategy = chunkSelectionStrategy;
        this.customSemanticChunkingRules = customSemanticChunkingRules;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return <p>Document chunking approach</p>
     *         <p>An enumeration.</p>
     */
    @JsonProperty("chunkingStrategy")
    public Optional<LegacyExtractChunkingOptionsChunkingStrategy> getChunkingStrategy() {
        return chunkingStrategy;
    }

    /**
     * @return Number of pages per chunk
     */
    @JsonProperty("pageChunkSize")
    public Optional<Integer> getPageChunkSize() {
        return pageChunkSize;
    }

    /**
     * @return <p>Chunk selection strategy</p>
     *         <p>An enumeration.</p>
     */
    @JsonProperty("chunkSelectionStrategy")
    public Optional<LegacyExtractChunkingOptionsChunkSelectionStrategy> getChunkSelectionStrategy() {
        return chunkSelectionStrategy;
    }

    /**
     * @return Custom rules for semantic chunking
     */
    @JsonProperty("customSemanticChunkingRules")
    public Optional<String> getCustomSemanticChunkingRules() {
        return customSemanticChunkingRules;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof LegacyExtractChunkingOptions && equalTo((LegacyExtractChunkingOptions) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares Optionals by content: two empty values are equal, and Optional.of(5) equals
     * Optional.of(5) for pageChunkSize. Extra keys are not compared, so two option sets that
     * differ only in unknown keys are equal.
     */
    private boolean equalTo(LegacyExtractChunkingOptions other) {
        return chunkingStrategy.equals(other.chunkingStrategy)
                && pageChunkSize.equals(other.pageChunkSize)
                && chunkSelectionStrategy.equals(other.chunkSelectionStrategy)
                && customSemanticChunkingRules.equals(other.customSemanticChunkingRules);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.chunkingStrategy, this.pageChunkSize, this.chunkSelectionStrategy, this.customSemanticChunkingRules);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * No staged interfaces here, since no field is required; build() can be called on a fresh
     * Builder to get all four settings empty.
     */
    public static Builder builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder {
        /**
         * Each field starts as Optional.empty(), so any key Jackson never sees, or that is JSON
         * null and skipped by Nulls.SKIP, stays empty.
         */
        private Optional<LegacyExtractChunkingOptionsChunkingStrategy> chunkingStrategy = Optional.empty();

        private Optional<Integer> pageChunkSize = Optional.empty();

        private Optional<LegacyExtractChunkingOptionsChunkSelectionStrategy> chunkSelectionStrategy = Optional.empty();

        private Optional<String> customSemanticChunkingRules = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies the four settings through the Optional overloads, replacing whatever this Builder
         * held; the source's extra properties are not copied.
         */
        public Builder from(LegacyExtractChunkingOptions other) {
            chunkingStrategy(other.getChunkingStrategy());
            pageChunkSize(other.getPageChunkSize());
            chunkSelectionStrategy(other.getChunkSelectionStrategy());
            customSemanticChunkingRules(other.getCustomSemanticChunkingRules());
            return this;
        }

        /**
         * <p>Document chunking approach</p>
         * <p>An enumeration.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @JsonSetter(
                value = "chunkingStrategy",
                nulls = Nulls.SKIP
        )
        public Builder chunkingStrategy(Optional<LegacyExtractChunkingOptionsChunkingStrategy> chunkingStrategy) {
            // The Optional overload stores its argument unchanged; with Nulls.SKIP, Jackson does
            // not call it for a JSON null, so the field keeps its prior value.
            this.chunkingStrategy = chunkingStrategy;
            return this;
        }

        /**
         * Wraps the value with Optional.ofNullable, so passing a typed null clears the setting to
         * empty. A bare null literal matches both overloads and does not compile without a cast.
         */
        public Builder chunkingStrategy(LegacyExtractChunkingOptionsChunkingStrategy chunkingStrategy) {
            this.chunkingStrategy = Optional.ofNullable(chunkingStrategy);
            return this;
        }

        /**
         * <p>Number of pages per chunk</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @JsonSetter(
                value = "pageChunkSize",
                nulls = Nulls.SKIP
        )
        public Builder pageChunkSize(Optional<Integer> pageChunkSize) {
            this.pageChunkSize = pageChunkSize;
            return this;
        }

        /**
         * Takes a boxed Integer so that null maps to Optional.empty(): pageChunkSize(10) stores
         * Optional.of(10), and pageChunkSize((Integer) null) stores empty.
         */
        public Builder pageChunkSize(Integer pageChunkSize) {
            this.pageChunkSize = Optional.ofNullable(pageChunkSize);
            return this;
        }

        /**
         * <p>Chunk selection strategy</p>
         * <p>An enumeration.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @JsonSetter(
                value = "chunkSelectionStrategy",
                nulls = Nulls.SKIP
        )
        public Builder chunkSelectionStrategy(Optional<LegacyExtractChunkingOptionsChunkSelectionStrategy> chunkSelectionStrategy) {
            this.chunkSelectionStrategy = chunkSelectionStrategy;
            return this;
        }

        public Builder chunkSelectionStrategy(LegacyExtractChunkingOptionsChunkSelectionStrategy chunkSelectionStrategy) {
            this.chunkSelectionStrategy = Optional.ofNullable(chunkSelectionStrategy);
            return this;
        }

        /**
         * <p>Custom rules for semantic chunking</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @JsonSetter(
                value = "customSemanticChunkingRules",
                nulls = Nulls.SKIP
        )
        public Builder customSemanticChunkingRules(Optional<String> customSemanticChunkingRules) {
            this.customSemanticChunkingRules = customSemanticChunkingRules;
            return this;
        }

        /**
         * Like the other bare-value overloads, null clears the rules to empty, and any non-null
         * string is stored as a present value.
         */
        public Builder customSemanticChunkingRules(String customSemanticChunkingRules) {
            this.customSemanticChunkingRules = Optional.ofNullable(customSemanticChunkingRules);
            return this;
        }

        /**
         * Hands the Builder's current Optionals and its any-setter map straight to the instance,
         * so calling build() twice yields two instances that share that one map.
         */
        public LegacyExtractChunkingOptions build() {
            return new LegacyExtractChunkingOptions(chunkingStrategy, pageChunkSize, chunkSelectionStrategy, customSemanticChunkingRules, additionalProperties);
        }
    }
}
