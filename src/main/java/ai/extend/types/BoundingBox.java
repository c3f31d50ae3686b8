/*
 * Models a rectangle by four double edges. Java callers reach build() only after setting every
 * edge through the stage chain, while Jackson skips that order by calling each @JsonSetter method
 * as its key appears in the JSON.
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

/**
 * Immutable four-edge box. Unknown JSON keys are kept in additionalProperties and written back
 * out.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = BoundingBox.Builder.class)
public final class BoundingBox {
    /**
     * All four edges are primitives, so a missing key reads as 0.0 rather than failing.
     */
    private final double left;

    private final double right;

    private final double top;

    private final double bottom;

    private final Map<String, Object> additionalProperties;

    private BoundingBox(
            double left,
            double right,
            double top,
            double bottom,
            Map<String, Object> additionalProperties) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("left")
    public double getLeft() {
        return left;
    }

    @JsonProperty("right")
    public double getRight() {
        return right;
    }

    @JsonProperty("top")
    public double getTop() {
        return top;
    }

    @JsonProperty("bottom")
    public double getBottom() {
        return bottom;
    }

    @Override
    public boolean equals(Object other) {
        // The identity check returns true even for edges that == alone would reject, such as NaN.
        if (this == other) return true;
        return other instanceof BoundingBox && equalTo((BoundingBox) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares the edges with == and ignores additionalProperties; hashCode likewise hashes only the
     * edges.
     */
    private boolean equalTo(BoundingBox other) {
        return left == other.left
                && right == other.right
                && top == other.top
                && bottom == other.bottom;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes each edge to Double, hashing in the same left, right, top, bottom
        // order that equalTo compares.
        return Objects.hash(this.left, this.right, this.top, this.bottom);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the builder typed as LeftStage, so only left() or from() can be called first.
     */
    public static LeftStage builder() {
        return new Builder();
    }

    /**
     * Stages fix the order left, right, top, bottom; none can be skipped on the way to build().
     */
    public interface LeftStage {
        RightStage left(double left);

        Builder from(BoundingBox other);
    }

    public interface RightStage {
        TopStage right(double right);
    }

    public interface TopStage {
        BottomStage top(double top);
    }

    public interface BottomStage {
        _FinalStage bottom(double bottom);
    }

    public interface _FinalStage {
        BoundingBox build();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements LeftStage, RightStage, TopStage, BottomStage, _FinalStage {
        /**
         * Builder edges start at 0.0 and change only through their setters; from() or the full
         * stage chain overwrites all four.
         */
        private double left;

        private double right;

        private double top;

        private double bottom;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        @Override
        public Builder from(BoundingBox other) {
            left(other.getLeft());
            right(other.getRight());
            top(other.getTop());
            bottom(other.getBottom());
            return this;
        }

        @Override
        @JsonSetter("left")
        public RightStage left(double left) {
            // Each setter returns this builder narrowed to the next stage interface, which is what
            // enforces the order at compile time; calling a setter again through the Builder type
            // simply overwrites that edge.
            this.left = left;
            return this;
        }

        @Override
        @JsonSetter("right")
        public TopStage right(double right) {
            this.right = right;
            return this;
        }

        @Override
        @JsonSetter("top")
        public BottomStage top(double top) {
            this.top = top;
            return this;
        }

        @Override
        @JsonSetter("bottom")
        public _FinalStage bottom(double bottom) {
            this.bottom = bottom;
            return this;
        }

        @Override
        public BoundingBox build() {
            // The builder's map is passed without copying, so the built box and the builder share it.
            return new BoundingBox(left, right, top, bottom, additionalProperties);
        }
    }
}
