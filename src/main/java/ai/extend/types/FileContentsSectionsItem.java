/*
 * Holds one section of extracted file content, a page range plus its markdown text, as an
 * immutable value that Jackson reads through a staged builder and writes through the annotated
 * getters. Deserialization fills Builder, whose stage interfaces force the order start page, end
 * page, markdown, then build. JSON keys with no setter land in the builder's extra-property map,
 * and getAdditionalProperties writes them back out. Equality and hashing use only the three
 * declared fields, never the extra properties.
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

import org.jetbrains.annotations.NotNull;

@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = FileContentsSectionsItem.Builder.class)
public final class FileContentsSectionsItem {
  /**
   * Primitive int, so a JSON body without startPageNumber leaves the builder's default of 0
   * instead of failing.
   */
  private final int startPageNumber;

  private final int endPageNumber;

  private final String markdown;

  /**
   * Keeps unknown JSON keys for round-tripping. This is the very map the builder filled, passed in
   * without a copy.
   */
  private final Map<String, Object> additionalProperties;

  private FileContentsSectionsItem(
      int startPageNumber,
      int endPageNumber,
      String markdown,
      Map<String, Object> additionalProperties) {
    this.startPageNumber = startPageNumber;
    this.endPageNumber = endPageNumber;
    this.markdown = markdown;
    this.additionalProperties = additionalProperties;
  }

  @JsonProperty("startPageNumber")
  public int getStartPageNumber() {
    return startPageNumber;
  }

  @JsonProperty("endPageNumber")
  public int getEndPageNumber() {
    return endPageNumber;
  }

  @JsonProperty("markdown")
  public String getMarkdown() {
    return markdown;
  }

  @java.lang.Override
  public boolean equals(Object other) {
    if (this == other) return true;
    // The instanceof check is false for null, so equals(null) returns false before equalTo touches
    // any field.
    return other instanceof FileContentsSectionsItem && equalTo((FileContentsSectionsItem) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  private boolean equalTo(FileContentsSectionsItem other) {
    return startPageNumber == other.startPageNumber
        && endPageNumber == other.endPageNumber
        && markdown.equals(other.markdown);
  }

  @java.lang.Override
  public int hashCode() {
    // Hashes the same three fields that equalTo compares, so two items that differ only in extra
    // properties are equal and share a hash code.
    return Objects.hash(this.startPageNumber, this.endPageNumber, this.markdown);
  }

  @java.lang.Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  /**
   * Returns the first stage interface, so callers must set start page, end page and markdown in
   * that order before build becomes reachable.
   */
  public static StartPageNumberStage builder() {
    return new Builder();
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  public static final class Builder
      implements StartPageNumberStage, EndPageNumberStage, MarkdownStage, _FinalStage {
    private int startPageNumber;

    private int endPageNumber;

    private String markdown;

    /**
     * Collects every JSON key that no JsonSetter claims. The class-level ignoreUnknown keeps such
     * keys from raising an error.
     */
    @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {}

    @java.lang.Override
    public Builder from(FileContentsSectionsItem other) {
      // Copies only the three declared fields, so extra properties of the source are not carried
      // over.
      startPageNumber(other.getStartPageNumber());
      endPageNumber(other.getEndPageNumber());
      markdown(other.getMarkdown());
      return this;
    }

    @java.lang.Override
    @JsonSetter("startPageNumber")
    public EndPageNumberStage startPageNumber(int startPageNumber) {
      this.startPageNumber = startPageNumber;
      return this;
    }

    @java.lang.Override
    @JsonSetter("endPageNumber")
    public MarkdownStage endPageNumber(int endPageNumber) {
      this.endPageNumber = endPageNumber;
      return this;
    }

    /**
     * <p>The document as markdown</p>
     */
    @java.lang.Override
    @JsonSetter("markdown")
    public _FinalStage markdown(@NotNull String markdown) {
      // A null markdown fails here at once with a NullPointerException that names the field.
      this.markdown = Objects.requireNonNull(markdown, "markdown must not be null");
      return this;
    }

    @java.lang.Override
    public FileContentsSectionsItem build() {
      return new FileContentsSectionsItem(
          startPageNumber, endPageNumber, markdown, additionalProperties);
    }
  }

  public interface StartPageNumberStage {
    EndPageNumberStage startPageNumber(int startPageNumber);

    Builder from(FileContentsSectionsItem other);
  }

  public interface EndPageNumberStage {
    MarkdownStage endPageNumber(int endPageNumber);
  }

  public interface MarkdownStage {
    /**
     * <p>The document as markdown</p>
     */
    _FinalStage markdown(@NotNull String markdown);
  }

  public interface _FinalStage {
    FileContentsSectionsItem build();
  }
}
