/*
 * Describes a figure through an optional image URL and an optional FigureDetailsFigureType,
 * serialized by Jackson with a constant type key of figure_details. The builder has no required
 * stages: builder() returns the Builder directly and every field defaults to Optional.empty(), so
 * build() with nothing set is valid. Each field has an Optional setter that Jackson uses and a
 * plain-value setter that wraps its argument with ofNullable. Unknown JSON keys are kept in
 * additionalProperties for output but are ignored by equality.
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
 * NON_ABSENT drops null values and empty Optionals when writing, so an unset imageUrl or
 * figureType produces no key.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
    builder = FigureDetails.Builder.class
)
public final class FigureDetails {
  private final Optional<String> imageUrl;

  private final Optional<FigureDetailsFigureType> figureType;

  private final Map<String, Object> additionalProperties;

  private FigureDetails(Optional<String> imageUrl, Optional<FigureDetailsFigureType> figureType,
      Map<String, Object> additionalProperties) {
    this.imageUrl = imageUrl;
    this.figureType = figureType;
    this.additionalProperties = additionalProperties;
  }

  /**
   * @return The type name of these details.
   */
  @JsonProperty("type")
  public String getType() {
    // Constant written under the type key; it is not stored, and equals ignores it.
    return "figure_details";
  }

  /**
   * @return The URL of the figure in a chunk.
   */
  @JsonProperty("imageUrl")
  public Optional<String> getImageUrl() {
    return imageUrl;
  }

  /**
   * @return The type of the figure in a chunk.
   */
  @JsonProperty("figureType")
  public Optional<FigureDetailsFigureType> getFigureType() {
    return figureType;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof FigureDetails && equalTo((FigureDetails) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Compares only the two Optionals; additionalProperties and the constant type are excluded, as
   * in hashCode.
   */
  private boolean equalTo(FigureDetails other) {
    return imageUrl.equals(other.imageUrl)
        && figureType.equals(other.figureType);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.imageUrl, this.figureType);
  }

  @Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  public static Builder builder() {
    return new Builder();
  }

  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder {
    /**
     * Both fields default to empty, so omitting a key in JSON, or never calling its setter, leaves
     * Optional.empty().
     */
    private Optional<String> imageUrl = Optional.empty();

    private Optional<FigureDetailsFigureType> figureType = Optional.empty();

    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    /**
     * Copies both Optionals through the getters; additionalProperties are not copied.
     */
    public Builder from(FigureDetails other) {
      imageUrl(other.getImageUrl());
      figureType(other.getFigureType());
      return this;
    }

    /**
     * <p>The URL of the figure in a chunk.</p>
     */
    @JsonSetter(
        value = "imageUrl",
        nulls = Nulls.SKIP
    )
    public Builder imageUrl(Optional<String> imageUrl) {
      // Nulls.SKIP keeps a JSON null out of this setter, so the field stays at its empty default.
      this.imageUrl = imageUrl;
      return this;
    }

    /**
     * A null URL becomes Optional.empty(), the same as never setting it.
     */
    public Builder imageUrl(String imageUrl) {
      this.imageUrl = Optional.ofNullable(imageUrl);
      return this;
    }

    /**
     * <p>The type of the figure in a chunk.</p>
     */
    @JsonSetter(
        value = "figureType",
        nulls = Nulls.SKIP
    )
    public Builder figureType(Optional<FigureDetailsFigureType> figureType) {
      this.figureType = figureType;
      return this;
    }

    public Builder figureType(FigureDetailsFigureType figureType) {
      this.figureType = Optional.ofNullable(figureType);
      return this;
    }

    /**
     * Hands the builder's own additionalProperties map to the instance without copying it.
     */
    public FigureDetails build() {
      return new FigureDetails(imageUrl, figureType, additionalProperties);
    }
  }
}
