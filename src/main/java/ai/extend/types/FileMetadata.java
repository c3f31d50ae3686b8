/*
 * Immutable document details: an optional page count and an optional reference to the parent this
 * file was split from. All fields are optional, so one unstaged builder serves both callers and
 * Jackson deserialization. Each field has a plain setter that maps null to empty and an Optional
 * setter that Jackson calls, skipping JSON nulls. Empty fields are omitted on output, and unknown
 * keys round-trip through the extra-property map.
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
 * <p>Document information</p>
 */
@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = FileMetadata.Builder.class)
public final class FileMetadata {
  /**
   * A boxed Double inside an Optional. equalTo compares it with Double.equals, so 0.0 and -0.0
   * differ, while NaN equals NaN.
   */
  private final Optional<Double> pageCount;

  private final Optional<ParentSplit> parentSplit;

  private final Map<String, Object> additionalProperties;

  private FileMetadata(
      Optional<Double> pageCount,
      Optional<ParentSplit> parentSplit,
      Map<String, Object> additionalProperties) {
    this.pageCount = pageCount;
    this.parentSplit = parentSplit;
    this.additionalProperties = additionalProperties;
  }

  /**
   * @return The number of pages in the document.
   */
  @JsonProperty("pageCount")
  public Optional<Double> getPageCount() {
    return pageCount;
  }

  /**
   * @return The original parent document this file was split from
   */
  @JsonProperty("parentSplit")
  public Optional<ParentSplit> getParentSplit() {
    return parentSplit;
  }

  @java.lang.Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof FileMetadata && equalTo((FileMetadata) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  private boolean equalTo(FileMetadata other) {
    // Both fields must match, and ParentSplit's own equals decides the second. Extra properties
    // play no part.
    return pageCount.equals(other.pageCount) && parentSplit.equals(other.parentSplit);
  }

  @java.lang.Override
  public int hashCode() {
    // Hashes the same two fields that equalTo compares.
    return Objects.hash(this.pageCount, this.parentSplit);
  }

  @java.lang.Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  public static Builder builder() {
    return new Builder();
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  public static final class Builder {
    private Optional<Double> pageCount = Optional.empty();

    private Optional<ParentSplit> parentSplit = Optional.empty();

    @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {}

    public Builder from(FileMetadata other) {
      // Copies both fields through their Optional overloads, so emptiness is preserved. Extra
      // properties are not copied.
      pageCount(other.getPageCount());
      parentSplit(other.getParentSplit());
      return this;
    }

    /**
     * <p>The number of pages in the document.</p>
     */
    @JsonSetter(value = "pageCount", nulls = Nulls.SKIP)
    public Builder pageCount(Optional<Double> pageCount) {
      // This is Jackson's target for "pageCount". With Nulls.SKIP a JSON null leaves the empty
      // default, so {"pageCount": null} and {} build the same metadata.
      this.pageCount = pageCount;
      return this;
    }

    public Builder pageCount(Double pageCount) {
      // Null maps to Optional.empty, matching an unset builder.
      this.pageCount = Optional.ofNullable(pageCount);
      return this;
    }

    /**
     * <p>The original parent document this file was split from</p>
     */
    @JsonSetter(value = "parentSplit", nulls = Nulls.SKIP)
    public Builder parentSplit(Optional<ParentSplit> parentSplit) {
      // This is Jackson's target for "parentSplit". A JSON null is skipped, and the field stays
      // empty.
      this.parentSplit = parentSplit;
      return this;
    }

    public Builder parentSplit(ParentSplit parentSplit) {
      // Null maps to Optional.empty, the same as never setting a parent.
      this.parentSplit = Optional.ofNullable(parentSplit);
      return this;
    }

    public FileMetadata build() {
      return new FileMetadata(pageCount, parentSplit, additionalProperties);
    }
  }
}
