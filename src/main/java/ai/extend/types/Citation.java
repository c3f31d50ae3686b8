/*
 * Holds one citation: an optional file id, page, reference text and polygon list, plus any extra
 * JSON keys in a map. Instances come from the Builder, which Jackson also uses to deserialize, and
 * unknown keys land in additionalProperties through the any-setter. The reference text has a third
 * state, a null field meaning explicitly null, alongside present and empty. For that reason it is
 * serialized through a private getter with its own inclusion filter, while the public getter is
 * ignored by Jackson.
 */
package ai.extend.types;

import ai.extend.core.Nullable;
import ai.extend.core.NullableNonemptyFilter;
import ai.extend.core.ObjectMappers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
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

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
    builder = Citation.Builder.class
)
public final class Citation {
  private final Optional<String> fileId;

  private final Optional<CitationPage> page;

  private final Optional<String> referenceText;

  private final Optional<List<Polygon>> polygon;

  private final Map<String, Object> additionalProperties;

  private Citation(
      Optional<String> fileId,
      Optional<CitationPage> page,
      Optional<String> referenceText,
      Optional<List<Polygon>> polygon,
      Map<String, Object> additionalProperties) {
    this.fileId = fileId;
    this.page = page;
    this.referenceText = referenceText;
    this.polygon = polygon;
    this.additionalProperties = additionalProperties;
  }

  /**
   * @return id of the file
   */
  @JsonProperty("fileId")
  public Optional<String> getFileId() {
    return fileId;
  }

  @JsonProperty("page")
  public Optional<CitationPage> getPage() {
    return page;
  }

  /**
   * The null state becomes Optional.empty, so callers of this getter never receive null; the
   * distinction stays in the field for equality and serialization.
   */
  @JsonIgnore
  public Optional<String> getReferenceText() {
    if (referenceText == null) {
      return Optional.empty();
    }
    return referenceText;
  }

  @JsonProperty("polygon")
  public Optional<List<Polygon>> getPolygon() {
    return polygon;
  }

  @java.lang.Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof Citation && equalTo((Citation) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * additionalProperties is left out, so two citations that differ only in extra keys are equal.
   * referenceText goes through Objects.equals because the field may hold null.
   */
  private boolean equalTo(Citation other) {
    return fileId.equals(other.fileId)
        && page.equals(other.page)
        && Objects.equals(referenceText, other.referenceText)
        && polygon.equals(other.polygon);
  }

  @java.lang.Override
  public int hashCode() {
    return Objects.hash(this.fileId, this.page, this.referenceText, this.polygon);
  }

  @java.lang.Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  /**
   * Exposed to Jackson under the name referenceText in place of the ignored public getter, so the
   * raw field, including its null state, reaches the inclusion filter.
   */
  @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = NullableNonemptyFilter.class)
  @JsonProperty("referenceText")
  private Optional<String> _getReferenceText() {
    return referenceText;
  }

  public static Builder builder() {
    return new Builder();
  }

  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder {
    private Optional<String> fileId = Optional.empty();

    private Optional<CitationPage> page = Optional.empty();

    private Optional<String> referenceText = Optional.empty();

    private Optional<List<Polygon>> polygon = Optional.empty();

    /**
     * Collects any JSON key that has no setter here. This same map object is later handed to the
     * built Citation.
     */
    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    /**
     * Copies the four fields but not additionalProperties. Because getReferenceText turns null
     * into empty, a source with an explicitly null reference text yields a copy whose reference
     * text is empty.
     */
    public Builder from(Citation other) {
      fileId(other.getFileId());
      page(other.getPage());
      referenceText(other.getReferenceText());
      polygon(other.getPolygon());
      return this;
    }

    /**
     * Nulls.SKIP leaves the field at its default when the JSON value is null, so "fileId": null
     * deserializes as empty, the same as a missing key.
     */
    @JsonSetter(
        value = "fileId",
        nulls = Nulls.SKIP
    )
    public Builder fileId(Optional<String> fileId) {
      this.fileId = fileId;
      return this;
    }

    public Builder fileId(String fileId) {
      this.fileId = Optional.ofNullable(fileId);
      return this;
    }

    @JsonSetter(
        value = "page",
        nulls = Nulls.SKIP
    )
    public Builder page(Optional<CitationPage> page) {
      this.page = page;
      return this;
    }

    public Builder page(CitationPage page) {
      this.page = Optional.ofNullable(page);
      return this;
    }

    /**
     * A JSON null is skipped here too, so deserialization yields empty and never the explicit-null
     * state; only the Nullable overload below stores null.
     */
    @JsonSetter(
        value = "referenceText",
        nulls = Nulls.SKIP
    )
    public Builder referenceText(Optional<String> referenceText) {
      this.referenceText = referenceText;
      return this;
    }

    public Builder referenceText(String referenceText) {
      this.referenceText = Optional.ofNullable(referenceText);
      return this;
    }

    /**
     * Maps the three Nullable states: isNull stores a null field, isEmpty stores Optional.empty,
     * and anything else is wrapped with Optional.of, which throws if get() returns null.
     */
    public Builder referenceText(Nullable<String> referenceText) {
      if (referenceText.isNull()) {
        this.referenceText = null;
      }
      else if (referenceText.isEmpty()) {
        this.referenceText = Optional.empty();
      }
      else {
        this.referenceText = Optional.of(referenceText.get());
      }
      return this;
    }

    @JsonSetter(
        value = "polygon",
        nulls = Nulls.SKIP
    )
    public Builder polygon(Optional<List<Polygon>> polygon) {
      this.polygon = polygon;
      return this;
    }

    public Builder polygon(List<Polygon> polygon) {
      this.polygon = Optional.ofNullable(polygon);
      return this;
    }

    /**
     * The builder's additionalProperties map is passed as is, so the Citation shares that map
     * rather than holding a copy.
     */
    public Citation build() {
      return new Citation(fileId, page, referenceText, polygon, additionalProperties);
    }
  }
}
