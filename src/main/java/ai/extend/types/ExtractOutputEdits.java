/*
 * Immutable record of one output edit: an original and an edited value of any JSON form, optional
 * notes, a page number and a field type, plus any unrecognised JSON keys. Instances come only from
 * the nested Builder, which Jackson also uses when reading. Known keys go to @JsonSetter methods
 * and the rest into additionalProperties, and empty Optionals are omitted when written. equals and
 * hashCode cover the five named fields only.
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
@JsonDeserialize(builder = ExtractOutputEdits.Builder.class)
public final class ExtractOutputEdits {
  /**
   * Optional<Object> lets the value take any JSON form; when Jackson reads it untyped, it holds a
   * String, Number, Boolean, List or Map.
   */
  private final Optional<Object> originalValue;

  private final Optional<Object> editedValue;

  private final Optional<String> notes;

  /**
   * A Double, so page 3 in code or JSON reads back as 3.0.
   */
  private final Optional<Double> page;

  private final Optional<String> fieldType;

  /**
   * Unmatched keys collected by the builder; they are written back out but ignored by equals and
   * hashCode.
   */
  private final Map<String, Object> additionalProperties;

  private ExtractOutputEdits(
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

  @JsonProperty("originalValue")
  public Optional<Object> getOriginalValue() {
    return originalValue;
  }

  @JsonProperty("editedValue")
  public Optional<Object> getEditedValue() {
    return editedValue;
  }

  @JsonProperty("notes")
  public Optional<String> getNotes() {
    return notes;
  }

  @JsonProperty("page")
  public Optional<Double> getPage() {
    return page;
  }

  @JsonProperty("fieldType")
  public Optional<String> getFieldType() {
    return fieldType;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof ExtractOutputEdits && equalTo((ExtractOutputEdits) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Optional.equals defers to the contents' equals, so two edits whose originalValue maps hold the
   * same entries are equal even if they are different Map objects.
   */
  private boolean equalTo(ExtractOutputEdits other) {
    return originalValue.equals(other.originalValue)
        && editedValue.equals(other.editedValue)
        && notes.equals(other.notes)
        && page.equals(other.page)
        && fieldType.equals(other.fieldType);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields equalTo compares, keeping equal objects on equal hashes.
    return Objects.hash(this.originalValue, this.editedValue, this.notes, this.page, this.fieldType);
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
    private Optional<Object> originalValue = Optional.empty();

    private Optional<Object> editedValue = Optional.empty();

    private Optional<String> notes = Optional.empty();

    private Optional<Double> page = Optional.empty();

    private Optional<String> fieldType = Optional.empty();

    /**
     * Jackson adds one entry per unmatched JSON key; the map is handed to the built object without
     * copying.
     */
    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    /**
     * Copies the five named fields and overwrites earlier settings; other's additionalProperties
     * are not copied.
     */
    public Builder from(ExtractOutputEdits other) {
      originalValue(other.getOriginalValue());
      editedValue(other.getEditedValue());
      notes(other.getNotes());
      page(other.getPage());
      fieldType(other.getFieldType());
      return this;
    }

    /**
     * Nulls.SKIP means "originalValue": null and a missing key both end as Optional.empty(), so
     * the two cases cannot be told apart afterward.
     */
    @JsonSetter(
        value = "originalValue",
        nulls = Nulls.SKIP
    )
    public Builder originalValue(Optional<Object> originalValue) {
      this.originalValue = originalValue;
      return this;
    }

    /**
     * Overloads are chosen by static type: an Optional passed through an Object-typed variable
     * lands here and is wrapped again, giving an Optional of an Optional.
     */
    public Builder originalValue(Object originalValue) {
      this.originalValue = Optional.ofNullable(originalValue);
      return this;
    }

    @JsonSetter(
        value = "editedValue",
        nulls = Nulls.SKIP
    )
    public Builder editedValue(Optional<Object> editedValue) {
      this.editedValue = editedValue;
      return this;
    }

    public Builder editedValue(Object editedValue) {
      this.editedValue = Optional.ofNullable(editedValue);
      return this;
    }

    @JsonSetter(
        value = "notes",
        nulls = Nulls.SKIP
    )
    public Builder notes(Optional<String> notes) {
      this.notes = notes;
      return this;
    }

    public Builder notes(String notes) {
      this.notes = Optional.ofNullable(notes);
      return this;
    }

    @JsonSetter(
        value = "page",
        nulls = Nulls.SKIP
    )
    public Builder page(Optional<Double> page) {
      this.page = page;
      return this;
    }

    /**
     * A null Double becomes Optional.empty(), clearing the page.
     */
    public Builder page(Double page) {
      this.page = Optional.ofNullable(page);
      return this;
    }

    @JsonSetter(
        value = "fieldType",
        nulls = Nulls.SKIP
    )
    public Builder fieldType(Optional<String> fieldType) {
      this.fieldType = fieldType;
      return this;
    }

    public Builder fieldType(String fieldType) {
      this.fieldType = Optional.ofNullable(fieldType);
      return this;
    }

    /**
     * Each call returns a new instance, and all of them share this builder's additionalProperties
     * map.
     */
    public ExtractOutputEdits build() {
      return new ExtractOutputEdits(
          originalValue,
          editedValue,
          notes,
          page,
          fieldType,
          additionalProperties);
    }
  }
}
