/*
 * Describes the page a citation points to: a required page number, an optional width and height,
 * and extra JSON keys kept in a map. Building goes through staged interfaces. builder() returns a
 * NumberStage, which offers number or from. number returns a _FinalStage, where width, height and
 * build become available, so Java callers using these types cannot reach build without a number.
 * Jackson deserializes through the same Builder, and unrecognised keys go to additionalProperties.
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
@JsonDeserialize(
    builder = CitationPage.Builder.class
)
public final class CitationPage {
  /**
   * A primitive double, so it is never absent: a builder whose number was never set, including one
   * fed JSON without a number key, builds a page with 0.0.
   */
  private final double number;

  private final Optional<Double> width;

  private final Optional<Double> height;

  private final Map<String, Object> additionalProperties;

  private CitationPage(
      double number,
      Optional<Double> width,
      Optional<Double> height,
      Map<String, Object> additionalProperties) {
    this.number = number;
    this.width = width;
    this.height = height;
    this.additionalProperties = additionalProperties;
  }

  /**
   * @return Page number
   */
  @JsonProperty("number")
  public double getNumber() {
    return number;
  }

  /**
   * @return Page width
   */
  @JsonProperty("width")
  public Optional<Double> getWidth() {
    return width;
  }

  /**
   * @return Page height
   */
  @JsonProperty("height")
  public Optional<Double> getHeight() {
    return height;
  }

  @java.lang.Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof CitationPage && equalTo((CitationPage) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * additionalProperties is not compared. number uses ==, so pages whose number is NaN are never
   * equal to each other, while 0.0 and -0.0 compare equal.
   */
  private boolean equalTo(CitationPage other) {
    return number == other.number
        && width.equals(other.width)
        && height.equals(other.height);
  }

  @java.lang.Override
  public int hashCode() {
    return Objects.hash(this.number, this.width, this.height);
  }

  @java.lang.Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  /**
   * Returns the Builder typed as NumberStage, so the compiler only offers number or from as the
   * first call.
   */
  public static NumberStage builder() {
    return new Builder();
  }

  public interface NumberStage {
    _FinalStage number(double number);

    Builder from(CitationPage other);
  }

  public interface _FinalStage {
    CitationPage build();

    _FinalStage width(Optional<Double> width);

    _FinalStage width(Double width);

    _FinalStage height(Optional<Double> height);

    _FinalStage height(Double height);
  }

  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder implements NumberStage, _FinalStage {
    private double number;

    private Optional<Double> height = Optional.empty();

    private Optional<Double> width = Optional.empty();

    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    /**
     * Returns the full Builder instead of a stage, since the required number is copied from other;
     * the extra properties of other are not copied.
     */
    @java.lang.Override
    public Builder from(CitationPage other) {
      number(other.getNumber());
      width(other.getWidth());
      height(other.getHeight());
      return this;
    }

    /**
     * <p>Page number</p>
     * <p>Page number</p>
     * @return Reference to {@code this} so that you can continue building
     */
    @java.lang.Override
    @JsonSetter("number")
    public _FinalStage number(double number) {
      this.number = number;
      return this;
    }

    /**
     * <p>Page height</p>
     * @return Reference to {@code this} so that you can continue building
     */
    @java.lang.Override
    public _FinalStage height(Double height) {
      // ofNullable turns a null Double into empty, so height(null) clears a height set earlier.
      this.height = Optional.ofNullable(height);
      return this;
    }

    /**
     * <p>Page height</p>
     * @return Reference to {@code this} so that you can continue building
     */
    @java.lang.Override
    @JsonSetter(
        value = "height",
        nulls = Nulls.SKIP
    )
    public _FinalStage height(Optional<Double> height) {
      // With Nulls.SKIP, a JSON null height leaves the default empty in place. This overload
      // stores the given Optional without wrapping it.
      this.height = height;
      return this;
    }

    /**
     * <p>Page width</p>
     * @return Reference to {@code this} so that you can continue building
     */
    @java.lang.Override
    public _FinalStage width(Double width) {
      // As with height, a null Double becomes empty, so width(null) clears an earlier width.
      this.width = Optional.ofNullable(width);
      return this;
    }

    /**
     * <p>Page width</p>
     * @return Reference to {@code this} so that you can continue building
     */
    @java.lang.Override
    @JsonSetter(
        value = "width",
        nulls = Nulls.SKIP
    )
    public _FinalStage width(Optional<Double> width) {
      this.width = width;
      return this;
    }

    @java.lang.Override
    public CitationPage build() {
      // The builder's own map goes into the page without being copied.
      return new CitationPage(number, width, height, additionalProperties);
    }
  }
}
