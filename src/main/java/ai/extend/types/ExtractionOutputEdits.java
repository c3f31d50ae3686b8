/*
 * Immutable record of one edit to an extracted value: the values before and after, notes, a page
 * number and a field type, each optional, plus any extra JSON keys. The before and after values
 * are untyped Objects, so they carry whatever JSON shape Jackson produced, such as a string,
 * number, map or list. The nested Builder starts every field empty; Jackson fills it through the
 * Optional-typed setters by name and then calls build(), and serialization drops empty fields.
 * Equality and hashing cover the five named fields but not the extra keys.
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

@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ExtractionOutputEdits.Builder.class)
public final class ExtractionOutputEdits {
  /**
   * Typed as Object, so equality of two edits relies on the equals of whatever value Jackson
   * produced, such as map or list equality.
   */
  private final Optional<Object> originalValue;

  private final Optional<Object> editedValue;

  private final Optional<String> notes;

  /**
   * The page is a boxed Double, so a JSON number such as 3 is held as 3.0.
   */
  private final Optional<Double> page;

  private final Optional<String> fieldType;

  /**
   * Unmatched JSON keys; this is the Builder's map, handed over by reference.
   */
  private final Map<String, Object> additionalProperties;

  private ExtractionOutputEdits(
      Optional<Object> originalValue,
      Optional<Object> editedValue,
      Optional<String> notes,
      Optional<Double> page,
      Optional<String> fieldType,
      Map<String, Object> additionalProperties) {
    this.originalValue = originalValue;
    this.editedValue = editedValue;
    this.notes = notes;
    this.page = page;
    this.fieldType = fieldType;
    this.additionalProperties = additionalProperties;
  }

  /**
   * @return The value before the edit
   */
  @JsonProperty("originalValue")
  public Optional<Object> getOriginalValue() {
    return originalValue;
  }

  /**
   * @return The value after the edit
   */
  @JsonProperty("editedValue")
  public Optional<Object> getEditedValue() {
    return editedValue;
  }

  /**
   * @return The notes about the edit
   */
  @JsonProperty("notes")
  public Optional<String> getNotes() {
    return notes;
  }

  @JsonProperty("page")
  public Optional<Double> getPage() {
    return page;
  }

  /**
   * @return The type of the field
   */
  @JsonProperty("fieldType")
  public Optional<String> getFieldType() {
    return fieldType;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof ExtractionOutputEdits && equalTo((ExtractionOutputEdits) other);
  }

  /**
   * Each entry is written as a top-level JSON key next to the named fields.
   */
  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * additionalProperties is left out, so edits that differ only in extra keys compare equal.
   */
  private boolean equalTo(ExtractionOutputEdits other) {
    return originalValue.equals(other.originalValue)
        && editedValue.equals(other.editedValue)
        && notes.equals(other.notes)
        && page.equals(other.page)
        && fieldType.equals(other.fieldType);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.originalValue, this.editedValue, this.notes, this.page, this.fieldType);
  }

  @Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * ignoreUnknown stops Jackson from failing on unmatched keys; the any-setter map below stores
   * them instead.
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static final class Builder {
    private Optional<Object> originalValue = Optional.empty();

    private Optional<Object> editedValue = Optional.empty();

    private Optional<String> notes = Optional.empty();

    private Optional<Double> page = Optional.empty();

    private Optional<String> fieldType = Optional.empty();

    @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {}

    /**
     * Overwrites the five fields from other; its extra keys are not carried across.
     */
    public Builder from(ExtractionOutputEdits other) {
      originalValue(other.getOriginalValue());
      editedValue(other.getEditedValue());
      notes(other.getNotes());
      page(other.getPage());
      fieldType(other.getFieldType());
      return this;
    }

    /**
     * Nulls.SKIP means a JSON null for originalValue leaves it empty, so a null original value
     * cannot be told apart from a missing one.
     */
    @JsonSetter(value = "originalValue", nulls = Nulls.SKIP)
    public Builder originalValue(Optional<Object> originalValue) {
      this.originalValue = originalValue;
      return this;
    }

    /**
     * Plain-value overload: null becomes Optional.empty(), which clears any earlier value.
     */
    public Builder originalValue(Object originalValue) {
      this.originalValue = Optional.ofNullable(originalValue);
      return this;
    }

    @JsonSetter(value = "editedValue", nulls = Nulls.SKIP)
    public Builder editedValue(Optional<Object> editedValue) {
      this.editedValue = editedValue;
      return this;
    }

    public Builder editedValue(Object editedValue) {
      this.editedValue = Optional.ofNullable(editedValue);
      return this;
    }

    @JsonSetter(value = "notes", nulls = Nulls.SKIP)
    public Builder notes(Optional<String> notes) {
      this.notes = notes;
      return this;
    }

    public Builder notes(String notes) {
      this.notes = Optional.ofNullable(notes);
      return this;
    }

    @JsonSetter(value = "page", nulls = Nulls.SKIP)
    public Builder page(Optional<Double> page) {
      this.page = page;
      return this;
    }

    /**
     * Accepts a boxed Double; a null argument clears the page.
     */
    public Builder page(Double page) {
      this.page = Optional.ofNullable(page);
      return this;
    }

    @JsonSetter(value = "fieldType", nulls = Nulls.SKIP)
    public Builder fieldType(Optional<String> fieldType) {
      this.fieldType = fieldType;
      return this;
    }

    public Builder fieldType(String fieldType) {
      this.fieldType = Optional.ofNullable(fieldType);
      return this;
    }

    /**
     * The built edit keeps this builder's additionalProperties map, not a copy.
     */
    public ExtractionOutputEdits build() {
      return new ExtractionOutputEdits(
          originalValue, editedValue, notes, page, fieldType, additionalProperties);
    }
  }
}
