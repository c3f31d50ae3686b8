/*
 * Describes one page of a parsed document: its page number, its original width and height, a dpi
 * value, and an optional rotation. A staged builder makes callers set number, originalPageWidth,
 * originalPageHeight and dpi in that order before build() or rotationApplied become reachable,
 * while from() skips the chain. Jackson uses the same Builder class directly, calling the
 * JsonSetter methods by property name in whatever order the JSON gives them. rotationApplied
 * follows the same three-state scheme (null, empty or present) as the metadata fields.
 */
package ai.extend.types;

import ai.extend.core.Nullable;
import ai.extend.core.NullableNonemptyFilter;
import ai.extend.core.ObjectMappers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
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
@JsonDeserialize(
        builder = ParseRunOutputMetadataPagesItem.Builder.class
)
public final class ParseRunOutputMetadataPagesItem {
    private final int number;

    /**
     * One of three states: null for an explicit null set through the Nullable overload,
     * Optional.empty() for absent, or a present rotation value.
     */
    private final Optional<Integer> rotationApplied;

    private final double originalPageWidth;

    private final double originalPageHeight;

    private final double dpi;

    private final Map<String, Object> additionalProperties;

    private ParseRunOutputMetadataPagesItem(int number, Optional<Integer> rotationApplied, double originalPageWidth, double originalPageHeight,
            double dpi, Map<String, Object> additionalProperties) {
        this.number = number;
        this.rotationApplied = rotationApplied;
        this.originalPageWidth = originalPageWidth;
        this.originalPageHeight = originalPageHeight;
        this.dpi = dpi;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("number")
    public int getNumber() {
        return number;
    }

    /**
     * Maps the explicit-null state to Optional.empty(). JsonIgnore sends serialization through
     * _getRotationApplied instead.
     */
    @JsonIgnore
    public Optional<Integer> getRotationApplied() {
        if (rotationApplied == null) {
            return Optional.empty();
        }
        return rotationApplied;
    }

    @JsonProperty("originalPageWidth")
    public double getOriginalPageWidth() {
        return originalPageWidth;
    }

    @JsonProperty("originalPageHeight")
    public double getOriginalPageHeight() {
        return originalPageHeight;
    }

    @JsonProperty("dpi")
    public double getDpi() {
        return dpi;
    }

    /**
     * Returns the raw field, null included, so that NullableNonemptyFilter decides whether
     * rotationApplied is written.
     */
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("rotationApplied")
    private Optional<Integer> _getRotationApplied() {
        return rotationApplied;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ParseRunOutputMetadataPagesItem && equalTo((ParseRunOutputMetadataPagesItem) other);
    }

    /**
     * Unknown JSON properties gathered by the builder's any-setter and written back flat. They are
     * not part of equality.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Primitive fields are compared with ==, and rotationApplied with Objects.equals because it
     * may be null. An explicit-null rotation is therefore unequal to an absent one.
     */
    private boolean equalTo(ParseRunOutputMetadataPagesItem other) {
        return number == other.number && Objects.equals(rotationApplied, other.rotationApplied) && originalPageWidth == other.originalPageWidth
                && originalPageHeight == other.originalPageHeight && dpi == other.dpi;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.number, this.rotationApplied, this.originalPageWidth, this.originalPageHeight, this.dpi);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the builder typed as NumberStage, so the compiler offers only number or from as the
     * first call.
     */
    public static NumberStage builder() {
        return new Builder();
    }

    /**
     * Entry stage. number moves on to the width stage, while from returns the full Builder with
     * every setter available.
     */
    public interface NumberStage {
        OriginalPageWidthStage number(int number);

        Builder from(ParseRunOutputMetadataPagesItem other);
    }

    public interface OriginalPageWidthStage {
        OriginalPageHeightStage originalPageWidth(double originalPageWidth);
    }

    public interface OriginalPageHeightStage {
        DpiStage originalPageHeight(double originalPageHeight);
    }

    public interface DpiStage {
        _FinalStage dpi(double dpi);
    }

    /**
     * Reached only after dpi. From here rotationApplied can be set any number of times, and
     * build() can be called.
     */
    public interface _FinalStage {
        ParseRunOutputMetadataPagesItem build();

        _FinalStage rotationApplied(Optional<Integer> rotationApplied);

        _FinalStage rotationApplied(Integer rotationApplied);

        _FinalStage rotationApplied(Nullable<Integer> rotationApplied);
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements NumberStage, OriginalPageWidthStage, OriginalPageHeightStage, DpiStage, _FinalStage {
        /**
         * Primitive builder fields start at 0 and 0.0. A JSON page that lacks number,
         * originalPageWidth, originalPageHeight or dpi therefore builds with zero in that field
         * instead of failing.
         */
        private int number;

        private double originalPageWidth;

        private double originalPageHeight;

        private double dpi;

        private Optional<Integer> rotationApplied = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        private Builder() {
        }

        /**
         * Sets every field, rotation included, from the source's getters, so an explicit-null
         * rotation becomes Optional.empty(). It returns Builder rather than a stage, so any setter
         * can follow.
         */
        @Override
        public Builder from(ParseRunOutputMetadataPagesItem other) {
            number(other.getNumber());
            rotationApplied(other.getRotationApplied());
            originalPageWidth(other.getOriginalPageWidth());
            originalPageHeight(other.getOriginalPageHeight());
            dpi(other.getDpi());
            return this;
        }

        @Override
        @JsonSetter("number")
        public OriginalPageWidthStage number(int number) {
            this.number = number;
            return this;
        }

        @Override
        @JsonSetter("originalPageWidth")
        public OriginalPageHeightStage originalPageWidth(double originalPageWidth) {
            this.originalPageWidth = originalPageWidth;
            return this;
        }

        @Override
        @JsonSetter("originalPageHeight")
        public DpiStage originalPageHeight(double originalPageHeight) {
            this.originalPageHeight = originalPageHeight;
            return this;
        }

        @Override
        @JsonSetter("dpi")
        public _FinalStage dpi(double dpi) {
            this.dpi = dpi;
            return this;
        }

        /**
         * Three-way mapping: isNull stores null, isEmpty stores Optional.empty(), and otherwise
         * the value is wrapped with Optional.of.
         */
        @Override
        public _FinalStage rotationApplied(Nullable<Integer> rotationApplied) {
            if (rotationApplied.isNull()) {
                this.rotationApplied = null;
            } else if (rotationApplied.isEmpty()) {
                this.rotationApplied = Optional.empty();
            } else {
                this.rotationApplied = Optional.of(rotationApplied.get());
            }
            return this;
        }

        /**
         * A null Integer becomes Optional.empty() (absent), not the explicit-null state.
         */
        @Override
        public _FinalStage rotationApplied(Integer rotationApplied) {
            this.rotationApplied = Optional.ofNullable(rotationApplied);
            return this;
        }

        /**
         * The setter Jackson uses. With Nulls.SKIP, a JSON null leaves the default
         * Optional.empty(), so parsed input never yields the null state.
         */
        @Override
        @JsonSetter(
                value = "rotationApplied",
                nulls = Nulls.SKIP
        )
        public _FinalStage rotationApplied(Optional<Integer> rotationApplied) {
            this.rotationApplied = rotationApplied;
            return this;
        }

        @Override
        public ParseRunOutputMetadataPagesItem build() {
            return new ParseRunOutputMetadataPagesItem(number, rotationApplied, originalPageWidth, originalPageHeight, dpi, additionalProperties);
        }
    }
}
