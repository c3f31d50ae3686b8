/*
 * Carries the optional query parameters for listing files: a name filter, a sort direction, a page
 * token and a page size. It is immutable and is built only through Builder, whose annotated
 * Optional setters are also what Jackson calls when reading JSON. Unknown JSON keys land in
 * additionalProperties. Fields left unset stay Optional.empty() and are dropped from serialized
 * output. The token's type matches FileListResponse.getNextPageToken(), so that value can be
 * passed straight back to nextPageToken(Optional).
 */
package ai.extend.resources.file.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.types.LegacySortDirEnum;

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
 * With NON_ABSENT, a request built with only maxPageSize(20) serializes as {"maxPageSize":20}, and
 * every other key is left out.
 */
@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = FileListRequest.Builder.class)
public final class FileListRequest {
  private final Optional<String> nameContains;

  private final Optional<LegacySortDirEnum> sortDir;

  private final Optional<String> nextPageToken;

  /**
   * Stored as given: nothing in this class checks that the size is positive or bounded.
   */
  private final Optional<Integer> maxPageSize;

  /**
   * Extra keys taken from the builder without copying; equals and hashCode ignore them.
   */
  private final Map<String, Object> additionalProperties;

  private FileListRequest(
      Optional<String> nameContains,
      Optional<LegacySortDirEnum> sortDir,
      Optional<String> nextPageToken,
      Optional<Integer> maxPageSize,
      Map<String, Object> additionalProperties) {
    this.nameContains = nameContains;
    this.sortDir = sortDir;
    this.nextPageToken = nextPageToken;
    this.maxPageSize = maxPageSize;
    this.additionalProperties = additionalProperties;
  }

  /**
   * @return Filter files by name
   */
  @JsonProperty("nameContains")
  public Optional<String> getNameContains() {
    return nameContains;
  }

  @JsonProperty("sortDir")
  public Optional<LegacySortDirEnum> getSortDir() {
    return sortDir;
  }

  /**
   * @return File list page token
   */
  @JsonProperty("nextPageToken")
  public Optional<String> getNextPageToken() {
    return nextPageToken;
  }

  /**
   * @return Number of files to return per page
   */
  @JsonProperty("maxPageSize")
  public Optional<Integer> getMaxPageSize() {
    return maxPageSize;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof FileListRequest && equalTo((FileListRequest) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * All four Optionals must match by value. Two requests that differ only in additionalProperties
   * are therefore equal and hash alike.
   */
  private boolean equalTo(FileListRequest other) {
    return nameContains.equals(other.nameContains)
        && sortDir.equals(other.sortDir)
        && nextPageToken.equals(other.nextPageToken)
        && maxPageSize.equals(other.maxPageSize);
  }

  @Override
  public int hashCode() {
    // Uses the same four fields as equalTo, which keeps hashCode consistent with equals.
    return Objects.hash(this.nameContains, this.sortDir, this.nextPageToken, this.maxPageSize);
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
    private Optional<String> nameContains = Optional.empty();

    private Optional<LegacySortDirEnum> sortDir = Optional.empty();

    private Optional<String> nextPageToken = Optional.empty();

    private Optional<Integer> maxPageSize = Optional.empty();

    /**
     * Jackson puts each JSON key that no setter claims here, and build then passes this map on to
     * the instance.
     */
    @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {}

    /**
     * Copies the four query fields onto this builder and overwrites any values set earlier; extra
     * keys are not copied.
     */
    public Builder from(FileListRequest other) {
      nameContains(other.getNameContains());
      sortDir(other.getSortDir());
      nextPageToken(other.getNextPageToken());
      maxPageSize(other.getMaxPageSize());
      return this;
    }

    /**
     * Nulls.SKIP makes a JSON null for nameContains leave the field at Optional.empty(); the other
     * three Optional setters behave the same way.
     */
    @JsonSetter(value = "nameContains", nulls = Nulls.SKIP)
    public Builder nameContains(Optional<String> nameContains) {
      this.nameContains = nameContains;
      return this;
    }

    public Builder nameContains(String nameContains) {
      this.nameContains = Optional.ofNullable(nameContains);
      return this;
    }

    @JsonSetter(value = "sortDir", nulls = Nulls.SKIP)
    public Builder sortDir(Optional<LegacySortDirEnum> sortDir) {
      this.sortDir = sortDir;
      return this;
    }

    /**
     * Passing null stores Optional.empty(), the same state as never calling a setter for this
     * field.
     */
    public Builder sortDir(LegacySortDirEnum sortDir) {
      this.sortDir = Optional.ofNullable(sortDir);
      return this;
    }

    @JsonSetter(value = "nextPageToken", nulls = Nulls.SKIP)
    public Builder nextPageToken(Optional<String> nextPageToken) {
      this.nextPageToken = nextPageToken;
      return this;
    }

    /**
     * For example, nextPageToken((String) null) leaves the field empty, so the serialized request
     * has no nextPageToken key.
     */
    public Builder nextPageToken(String nextPageToken) {
      this.nextPageToken = Optional.ofNullable(nextPageToken);
      return this;
    }

    @JsonSetter(value = "maxPageSize", nulls = Nulls.SKIP)
    public Builder maxPageSize(Optional<Integer> maxPageSize) {
      this.maxPageSize = maxPageSize;
      return this;
    }

    public Builder maxPageSize(Integer maxPageSize) {
      this.maxPageSize = Optional.ofNullable(maxPageSize);
      return this;
    }

    /**
     * The new instance receives this builder's own additionalProperties map; the other fields are
     * Optionals.
     */
    public FileListRequest build() {
      return new FileListRequest(
          nameContains, sortDir, nextPageToken, maxPageSize, additionalProperties);
    }
  }
}
