/*
 * Holds one rectangle as four doubles named top, left, bottom and right, plus any extra JSON keys.
 * Jackson reads it through the nested Builder. Code builds it through four staged interfaces that
 * force the sides to be given in the order top, left, bottom, right before build is offered.
 * Nothing checks the sides against each other, so any four values make a box.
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

@JsonInclude(
        value = JsonInclude.Include.NON_ABSENT
)
@JsonDeserialize(
        builder = ExtractionFieldResultReferenceBoundingBoxesItem.Builder.class
)
public final class ExtractionFieldResultReferenceBoundingBoxesItem {
    /**
     * The four sides are primitive fields, so a side missing from the JSON stays 0.0 in the
     * builder and reaches the instance as 0.0.
     */
    private final double top;

    private final double left;

    private final double bottom;

    private final double right;

    /**
     * Extra JSON keys; getAdditionalProperties writes them back out, but equals and hashCode
     * ignore them.
     */
    private final Map<String, Object> additionalProperties;

    private ExtractionFieldResultReferenceBoundingBoxesItem(
            double top,
            double left,
            double bottom,
            double right,
            Map<String, Object> additionalProperties) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("top")
    public double getTop() {
        return top;
    }

    @JsonProperty("left")
    public double getLeft() {
        return left;
    }

    @JsonProperty("bottom")
    public double getBottom() {
        return bottom;
    }

    @JsonProperty("right")
    public double getRight() {
        return right;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ExtractionFieldResultReferenceBoundingBoxesItem && equalTo((ExtractionFieldResultReferenceBoundingBoxesItem) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares the four sides with primitive ==, so a box of 0.1, 0.2, 0.5, 0.9 equals another box
     * only if every side matches exactly.
     */
    private boolean equalTo(ExtractionFieldResultReferenceBoundingBoxesItem other) {
        return top == other.top
                && left == other.left
                && bottom == other.bottom
                && right == other.right;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes each double; additionalProperties is left out to match equalTo.
        return Objects.hash(this.top, this.left, this.bottom, this.right);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Typed as TopStage, so only top or from can start the chain.
     */
    public static TopStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements TopStage, LeftStage, BottomStage, RightStage, _FinalStage {
        private double top;

        private double left;

        private double bottom;

        private double right;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        @java.lang.Override
        public Builder from(ExtractionFieldResultReferenceBoundingBoxesItem other) {
            top(other.getTop());
            left(other.getLeft());
            bottom(other.getBottom());
            right(other.getRight());
            return this;
        }

        @java.lang.Override
        @JsonSetter("top")
        public LeftStage top(double top) {
            this.top = top;
            return this;
        }

        @java.lang.Override
        @JsonSetter("left")
        public BottomStage left(double left) {
            this.left = left;
            return this;
        }

        @java.lang.Override
        @JsonSetter("bottom")
        public RightStage bottom(double bottom) {
            this.bottom = bottom;
            return this;
        }

        @java.lang.Override
        @JsonSetter("right")
        public _FinalStage right(double right) {
            this.right = right;
            return this;
        }

        @java.lang.Override
        public ExtractionFieldResultReferenceBoundingBoxesItem build() {
            // The extra-keys map is passed without a copy, so the instance shares it with the
            // builder.
            return new ExtractionFieldResultReferenceBoundingBoxesItem(top, left, bottom, right, additionalProperties);
        }
    }

    public interface TopStage {
        LeftStage top(double top);

        Builder from(ExtractionFieldResultReferenceBoundingBoxesItem other);
    }

    public interface LeftStage {
        BottomStage left(double left);
    }

    public interface BottomStage {
        RightStage bottom(double bottom);
    }

    public interface RightStage {
        _FinalStage right(double right);
    }

    /**
     * The final stage has no optional setters and is reachable only after right.
     */
    public interface _FinalStage {
        ExtractionFieldResultReferenceBoundingBoxesItem build();
    }
}
