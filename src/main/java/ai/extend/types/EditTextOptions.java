/*
 * Describes optional text-field formatting: font size, font color components, font name, combing,
 * maximum length and multi-line. Every field is an Optional that defaults to empty in the builder,
 * and NON_ABSENT leaves empty ones out of the JSON. Each field has two setters. One takes an
 * Optional and is used by Jackson, which skips JSON nulls. The other takes the raw value and wraps
 * it with ofNullable. Equality covers the six fields but not additional properties.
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

/**
 * NON_ABSENT drops empty Optionals when writing, so a field never set produces no key at all.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
    builder = EditTextOptions.Builder.class
)
public final class EditTextOptions {
  private final Optional<Double> fontSize;

  /**
   * Stored as given, with no check on how many components there are or what range their values
   * fall in.
   */
  private final Optional<List<Double>> fontColor;

  private final Optional<String> font;

  private final Optional<Boolean> combing;

  /**
   * No range check is applied, so zero or a negative count is stored as is.
   */
  private final Optional<Integer> maxLength;

  private final Optional<Boolean> multiLine;

  private final Map<String, Object> additionalProperties;

  private EditTextOptions(Optional<Double> fontSize, Optional<List<Double>> fontColor,
      Optional<String> font, Optional<Boolean> combing, Optional<Integer> maxLength,
      Optional<Boolean> multiLine, Map<String, Object> additionalProperties) {
    this.fontSize = fontSize;
    this.fontColor = fontColor;
    this.font = font;
    this.combing = combing;
    this.maxLength = maxLength;
    this.multiLine = multiLine;
    this.additionalProperties = additionalProperties;
  }

  /**
   * @return The font size
   */
  @JsonProperty("fontSize")
  public Optional<Double> getFontSize() {
    return fontSize;
  }

  /**
   * @return The font color as a list of color components
   */
  @JsonProperty("fontColor")
  public Optional<List<Double>> getFontColor() {
    return fontColor;
  }

  /**
   * @return The font name
   */
  @JsonProperty("font")
  public Optional<String> getFont() {
    return font;
  }

  @JsonProperty("combing")
  public Optional<Boolean> getCombing() {
    return combing;
  }

  @JsonProperty("maxLength")
  public Optional<Integer> getMaxLength() {
    return maxLength;
  }

  @JsonProperty("multiLine")
  public Optional<Boolean> getMultiLine() {
    return multiLine;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof EditTextOptions && equalTo((EditTextOptions) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  private boolean equalTo(EditTextOptions other) {
    // Calls equals on each Optional field, so the six stored values decide equality; additional
    // properties are ignored.
    return fontSize.equals(other.fontSize) && fontColor.equals(other.fontColor) && font.equals(other.font) && combing.equals(other.combing) && maxLength.equals(other.maxLength) && multiLine.equals(other.multiLine);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equalTo compares.
    return Objects.hash(this.fontSize, this.fontColor, this.font, this.combing, this.maxLength, this.multiLine);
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
     * Starting each field at empty means a value that was never set is absent, not null.
     */
    private Optional<Double> fontSize = Optional.empty();

    private Optional<List<Double>> fontColor = Optional.empty();

    private Optional<String> font = Optional.empty();

    private Optional<Boolean> combing = Optional.empty();

    private Optional<Integer> maxLength = Optional.empty();

    private Optional<Boolean> multiLine = Optional.empty();

    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    /**
     * Copies the six fields through their Optional setters; the source's additional properties are
     * not copied.
     */
    public Builder from(EditTextOptions other) {
      fontSize(other.getFontSize());
      fontColor(other.getFontColor());
      font(other.getFont());
      combing(other.getCombing());
      maxLength(other.getMaxLength());
      multiLine(other.getMultiLine());
      return this;
    }

    /**
     * <p>The font size</p>
     */
    @JsonSetter(
        value = "fontSize",
        nulls = Nulls.SKIP
    )
    public Builder fontSize(Optional<Double> fontSize) {
      // With Nulls.SKIP, a JSON null leaves this field at its current value.
      this.fontSize = fontSize;
      return this;
    }

    public Builder fontSize(Double fontSize) {
      // ofNullable lets a null clear the field: fontSize(12.0) followed by fontSize((Double) null)
      // leaves it empty.
      this.fontSize = Optional.ofNullable(fontSize);
      return this;
    }

    /**
     * <p>The font color as a list of color components</p>
     */
    @JsonSetter(
        value = "fontColor",
        nulls = Nulls.SKIP
    )
    public Builder fontColor(Optional<List<Double>> fontColor) {
      // Stores the Optional as passed; with Nulls.SKIP, a JSON null does not call this setter.
      this.fontColor = fontColor;
      return this;
    }

    public Builder fontColor(List<Double> fontColor) {
      // Wraps the list reference itself, not a copy.
      this.fontColor = Optional.ofNullable(fontColor);
      return this;
    }

    /**
     * <p>The font name</p>
     */
    @JsonSetter(
        value = "font",
        nulls = Nulls.SKIP
    )
    public Builder font(Optional<String> font) {
      // Stores the Optional as passed, following the same JSON null rule as fontSize.
      this.font = font;
      return this;
    }

    public Builder font(String font) {
      // Passing null clears the font back to empty.
      this.font = Optional.ofNullable(font);
      return this;
    }

    @JsonSetter(
        value = "combing",
        nulls = Nulls.SKIP
    )
    public Builder combing(Optional<Boolean> combing) {
      // Stores the Optional as passed, following the same JSON null rule as fontSize.
      this.combing = combing;
      return this;
    }

    public Builder combing(Boolean combing) {
      // Passing null gives empty, which is distinct from Optional.of(false).
      this.combing = Optional.ofNullable(combing);
      return this;
    }

    @JsonSetter(
        value = "maxLength",
        nulls = Nulls.SKIP
    )
    public Builder maxLength(Optional<Integer> maxLength) {
      // Stores the Optional as passed, following the same JSON null rule as fontSize.
      this.maxLength = maxLength;
      return this;
    }

    public Builder maxLength(Integer maxLength) {
      // Passing null clears the limit; any other integer is wrapped unchanged.
      this.maxLength = Optional.ofNullable(maxLength);
      return this;
    }

    @JsonSetter(
        value = "multiLine",
        nulls = Nulls.SKIP
    )
    public Builder multiLine(Optional<Boolean> multiLine) {
      // Stores the Optional as passed, following the same JSON null rule as fontSize.
      this.multiLine = multiLine;
      return this;
    }

    public Builder multiLine(Boolean multiLine) {
      // Passing null gives empty, which is distinct from Optional.of(false).
      this.multiLine = Optional.ofNullable(multiLine);
      return this;
    }

    public EditTextOptions build() {
      // Passes the builder's map by reference, so later any-setter writes on this builder would
      // show up in the built object.
      return new EditTextOptions(fontSize, fontColor, font, combing, maxLength, multiLine, additionalProperties);
    }
  }
}
