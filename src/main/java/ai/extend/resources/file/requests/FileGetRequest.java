/*
 * Holds the optional flags for fetching one file: whether to include raw text, markdown and HTML
 * content. Instances are immutable and are made only through Builder, either by hand or by
 * Jackson. Jackson routes each JSON key through the builder's annotated setters and collects
 * unrecognised keys into additionalProperties. On output, flags left unset are dropped from the
 * JSON, and equality ignores the extra keys.
 */
package ai.extend.resources.file.requests;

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
 * NON_ABSENT makes Jackson omit any flag that is an empty Optional, so a request built with only
 * rawText(true) serializes as {"rawText":true}.
 */
@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = FileGetRequest.Builder.class)
public final class FileGetRequest {
  private final Optional<Boolean> rawText;

  private final Optional<Boolean> markdown;

  private final Optional<Boolean> html;

  /**
   * Keys that match no declared property. The builder's map is stored as given, not copied, and it
   * takes no part in equals or hashCode.
   */
  private final Map<String, Object> additionalProperties;

  private FileGetRequest(
      Optional<Boolean> rawText,
      Optional<Boolean> markdown,
      Optional<Boolean> html,
      Map<String, Object> additionalProperties) {
    this.rawText = rawText;
    this.markdown = markdown;
    this.html = html;
    this.additionalProperties = additionalProperties;
  }

  /**
   * @return Return file content as raw text
   */
  @JsonProperty("rawText")
  public Optional<Boolean> getRawText() {
    return rawText;
  }

  /**
   * @return Return file content as markdown
   */
  @JsonProperty("markdown")
  public Optional<Boolean> getMarkdown() {
    return markdown;
  }

  /**
   * @return Return file content as HTML
   */
  @JsonProperty("html")
  public Optional<Boolean> getHtml() {
    return html;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof FileGetRequest && equalTo((FileGetRequest) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Compares the three Optionals by value, so Optional.empty() and Optional.of(false) differ: a
   * request with html unset is not equal to one built with html(false).
   */
  private boolean equalTo(FileGetRequest other) {
    return rawText.equals(other.rawText)
        && markdown.equals(other.markdown)
        && html.equals(other.html);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equalTo compares, which keeps hashCode consistent with
    // equals.
    return Objects.hash(this.rawText, this.markdown, this.html);
  }

  @Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  public static Builder builder() {
    return new Builder();
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  public static final class Builder {
    private Optional<Boolean> rawText = Optional.empty();

    private Optional<Boolean> markdown = Optional.empty();

    private Optional<Boolean> html = Optional.empty();

    /**
     * Jackson fills this with any JSON key that is not bound to a setter, and build passes it on
     * to the instance.
     */
    @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {}

    /**
     * Copies the three flags only and overwrites anything set earlier; the additionalProperties of
     * other are not carried over.
     */
    public Builder from(FileGetRequest other) {
      rawText(other.getRawText());
      markdown(other.getMarkdown());
      html(other.getHtml());
      return this;
    }

    /**
     * Nulls.SKIP means a JSON null for rawText never calls this setter, so the field stays
     * Optional.empty().
     */
    @JsonSetter(value = "rawText", nulls = Nulls.SKIP)
    public Builder rawText(Optional<Boolean> rawText) {
      this.rawText = rawText;
      return this;
    }

    /**
     * A null argument is stored as Optional.empty(), which clears a flag set earlier; the same
     * holds for the markdown and html overloads.
     */
    public Builder rawText(Boolean rawText) {
      this.rawText = Optional.ofNullable(rawText);
      return this;
    }

    @JsonSetter(value = "markdown", nulls = Nulls.SKIP)
    public Builder markdown(Optional<Boolean> markdown) {
      this.markdown = markdown;
      return this;
    }

    public Builder markdown(Boolean markdown) {
      this.markdown = Optional.ofNullable(markdown);
      return this;
    }

    @JsonSetter(value = "html", nulls = Nulls.SKIP)
    public Builder html(Optional<Boolean> html) {
      this.html = html;
      return this;
    }

    public Builder html(Boolean html) {
      this.html = Optional.ofNullable(html);
      return this;
    }

    public FileGetRequest build() {
      return new FileGetRequest(rawText, markdown, html, additionalProperties);
    }
  }
}
