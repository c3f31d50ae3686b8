/*
 * Describes one sheet of a spreadsheet file: a required sheet name and optional CSV text, held as
 * an immutable value built through a two-stage builder that Jackson also uses for deserialization.
 * The name must be set first; after that, rawText and build are open in any order. Absent rawText
 * is held as Optional.empty and, under NON_ABSENT inclusion, left out when serialized. Unknown
 * JSON keys pass through the extra-property map.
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

import org.jetbrains.annotations.NotNull;

@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = FileContentsSheetsItem.Builder.class)
public final class FileContentsSheetsItem {
  private final String sheetName;

  /**
   * On the JSON path this is never null: a JSON null and a missing key both leave the builder's
   * Optional.empty default.
   */
  private final Optional<String> rawText;

  private final Map<String, Object> additionalProperties;

  private FileContentsSheetsItem(
      String sheetName, Optional<String> rawText, Map<String, Object> additionalProperties) {
    this.sheetName = sheetName;
    this.rawText = rawText;
    this.additionalProperties = additionalProperties;
  }

  /**
   * @return The name of the sheet
   */
  @JsonProperty("sheetName")
  public String getSheetName() {
    return sheetName;
  }

  /**
   * @return The CSV information from the sheet.
   */
  @JsonProperty("rawText")
  public Optional<String> getRawText() {
    return rawText;
  }

  @java.lang.Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof FileContentsSheetsItem && equalTo((FileContentsSheetsItem) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  private boolean equalTo(FileContentsSheetsItem other) {
    // Optional.equals compares the contained strings, so two sheets that both lack rawText are
    // equal, while an empty Optional and an empty string are not.
    return sheetName.equals(other.sheetName) && rawText.equals(other.rawText);
  }

  @java.lang.Override
  public int hashCode() {
    return Objects.hash(this.sheetName, this.rawText);
  }

  @java.lang.Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  /**
   * Returns SheetNameStage, so sheetName is the only setter reachable before a name is given.
   */
  public static SheetNameStage builder() {
    return new Builder();
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  public static final class Builder implements SheetNameStage, _FinalStage {
    private String sheetName;

    private Optional<String> rawText = Optional.empty();

    @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {}

    @java.lang.Override
    public Builder from(FileContentsSheetsItem other) {
      sheetName(other.getSheetName());
      // Goes through the Optional overload, so an empty rawText in the source stays empty in the
      // copy. Extra properties are not copied.
      rawText(other.getRawText());
      return this;
    }

    /**
     * <p>The name of the sheet</p>
     */
    @java.lang.Override
    @JsonSetter("sheetName")
    public _FinalStage sheetName(@NotNull String sheetName) {
      this.sheetName = Objects.requireNonNull(sheetName, "sheetName must not be null");
      return this;
    }

    /**
     * <p>The CSV information from the sheet.</p>
     */
    @java.lang.Override
    public _FinalStage rawText(String rawText) {
      // A null argument becomes Optional.empty, the same state as never calling this setter.
      this.rawText = Optional.ofNullable(rawText);
      return this;
    }

    /**
     * <p>The CSV information from the sheet.</p>
     */
    @java.lang.Override
    @JsonSetter(value = "rawText", nulls = Nulls.SKIP)
    public _FinalStage rawText(Optional<String> rawText) {
      // This is the overload Jackson calls. With Nulls.SKIP a JSON null never arrives here, so
      // {"sheetName":"Q1","rawText":null} builds a sheet whose getRawText() is empty.
      this.rawText = rawText;
      return this;
    }

    @java.lang.Override
    public FileContentsSheetsItem build() {
      return new FileContentsSheetsItem(sheetName, rawText, additionalProperties);
    }
  }

  public interface SheetNameStage {
    /**
     * <p>The name of the sheet</p>
     */
    _FinalStage sheetName(@NotNull String sheetName);

    Builder from(FileContentsSheetsItem other);
  }

  public interface _FinalStage {
    FileContentsSheetsItem build();

    /**
     * <p>The CSV information from the sheet.</p>
     */
    _FinalStage rawText(String rawText);

    /**
     * <p>The CSV information from the sheet.</p>
     */
    _FinalStage rawText(Optional<String> rawText);
  }
}
