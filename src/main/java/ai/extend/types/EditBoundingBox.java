/*
 * Holds the four double coordinates of an edit's box plus any extra JSON keys. Instances come from
 * a staged builder whose interfaces force left, top, right and bottom to be set in that order
 * before build is reachable; Jackson uses the same Builder class, calling the setters by JSON name
 * and collecting other keys through the any-setter. The extra keys are written back out through
 * the any-getter but play no part in equality or hashing.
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
 * The edit's bounding box coordinates
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = EditBoundingBox.Builder.class
)
public final class EditBoundingBox {
    private final double left;

    private final double top;

    private final double right;

    private final double bottom;

    private final Map<String, Object> additionalProperties;

    private EditBoundingBox(double left, double top, double right, double bottom,
                            Map<String, Object> additionalProperties) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("left")
    public double getLeft() {
        return left;
    }

    @JsonProperty("top")
    public double getTop() {
        return top;
    }

    @JsonProperty("right")
    public double getRight() {
        return right;
    }

    @JsonProperty("bottom")
    public double getBottom() {
        return bottom;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof EditBoundingBox && equalTo((EditBoundingBox) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Coordinates are compared with ==, and additionalProperties is ignored, so two boxes
     * differing only in extra keys are equal.
     */
    private boolean equalTo(EditBoundingBox other) {
        return left == other.left &&
                top == other.top &&
                right == other.right &&
                bottom == other.bottom;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.left, this.top, this.right, this.bottom);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the builder typed as LeftStage, so the only choices are left or from.
     */
    public static LeftStage builder() {
        return new Builder();
    }

    public interface LeftStage {
        TopStage left(double left);

        /**
         * Returns the full Builder, so after copying every stage setter remains callable for
         * overriding single coordinates.
         */
        Builder from(EditBoundingBox other);
    }

    public interface TopStage {
        RightStage top(double top);
    }

    public interface RightStage {
        BottomStage right(double right);
    }

    public interface BottomStage {
        _FinalStage bottom(double bottom);
    }

    public interface _FinalStage {
        EditBoundingBox build();
    }

    /**
     * Unmatched JSON keys are not an error; the any-setter map below receives them.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements LeftStage, TopStage, RightStage, BottomStage, _FinalStage {
        /**
         * Coordinates default to 0.0, so JSON missing, say, "top" builds a box with top 0.0, since
         * Jackson does not follow the stage order.
         */
        private double left;

        private double top;

        private double right;

        private double bottom;

        /**
         * Filled by Jackson with keys other than the four coordinates; build hands this same map
         * object to the new instance.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        @Override
        public Builder from(EditBoundingBox other) {
            left(other.getLeft());
            top(other.getTop());
            right(other.getRight());
            bottom(other.getBottom());
            return this;
        }

        /**
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @Override
        @JsonSetter("left")
        public TopStage left(double left) {
            this.left = left;
            return this;
        }

        /**
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @Override
        @JsonSetter("top")
        public RightStage top(double top) {
            this.top = top;
            return this;
        }

        /**
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @Override
        @JsonSetter("right")
        public BottomStage right(double right) {
            this.right = right;
            return this;
        }

        /**
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @Override
        @JsonSetter("bottom")
        public _FinalStage bottom(double bottom) {
            this.bottom = bottom;
            return this;
        }

        /**
         * @return A new instance of EditBoundingBox
         */
        @Override
        public EditBoundingBox build() {
            // Each build call passes the current coordinates and the builder's one map, so
            // instances built from one builder share that map.
            return new EditBoundingBox(left, top, right, bottom, additionalProperties);
        }
    }
}
