/*
 * Immutable set of options for listing parse runs: an optional workspace ID, filters on status,
 * batch, source, source ID and file-name substring, and paging through a page token and page size.
 * Each field is an Optional that starts empty in the nested Builder, so an unset filter is simply
 * absent and NON_ABSENT keeps it out of the JSON form. The workspace ID getter is @JsonIgnore, so
 * unlike the filters it is never written by Jackson. For a following page, from(previous) plus the
 * nextPageToken from the earlier response keeps every filter and only moves the token. Equality
 * and hashing cover the eight modeled fields, not extra properties.
 */
package ai.extend.resources.parseruns.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.resources.parseruns.types.ParseRunsListRequestStatus;
import ai.extend.types.ParseRunSource;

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
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ParseRunsListRequest.Builder.class)
public final class ParseRunsListRequest {
  private final Optional<String> extendWorkspaceId;

  private final Optional<ParseRunsListRequestStatus> status;

  private final Optional<String> batchId;

  private final Optional<ParseRunSource> source;

  private final Optional<String> sourceId;

  private final Optional<String> fileNameContains;

  private final Optional<String> nextPageToken;

  /**
   * No bounds are checked here; when empty it is left out of the serialized form.
   */
  private final Optional<Integer> maxPageSize;

  private final Map<String, Object> additionalProperties;

  private ParseRunsListRequest(
      Optional<String> extendWorkspaceId,
      Optional<ParseRunsListRequestStatus> status,
      Optional<String> batchId,
      Optional<ParseRunSource> source,
      Optional<String> sourceId,
      Optional<String> fileNameContains,
      Optional<String> nextPageToken,
      Optional<Integer> maxPageSize,
      Map<String, Object> additionalProperties) {
    // Stores the builder's Optionals as given; nothing is validated here.
    this.extendWorkspaceId = extendWorkspaceId;
    this.status = status;
    this.batchId = batchId;
    this.source = source;
    this.sourceId = sourceId;
    this.fileNameContains = fileNameContains;
    this.nextPageToken = nextPageToken;
    this.maxPageSize = maxPageSize;
    this.additionalProperties = additionalProperties;
  }

  /**
   * @return The workspace ID.
   */
  @JsonIgnore
  public Optional<String> getExtendWorkspaceId() {
    return extendWorkspaceId;
  }

  /**
   * @return Filter to only return Runs with this status
   */
  @JsonProperty("status")
  public Optional<ParseRunsListRequestStatus> getStatus() {
    return status;
  }

  /**
   * @return Filter to only return Runs with the supplied batchId
   */
  @JsonProperty("batchId")
  public Optional<String> getBatchId() {
    return batchId;
  }

  /**
   * @return Filter to only return Runs with this source
   */
  @JsonProperty("source")
  public Optional<ParseRunSource> getSource() {
    return source;
  }

  /**
   * @return Filter to only return runs matching the sourceId
   */
  @JsonProperty("sourceId")
  public Optional<String> getSourceId() {
    return sourceId;
  }

  /**
   * @return Filter to only return Runs whose file name contains this string
   */
  @JsonProperty("fileNameContains")
  public Optional<String> getFileNameContains() {
    return fileNameContains;
  }

  /**
   * @return Token for listing a subsequent page of Runs. Should be set to the `nextPageToken` from
   *     a previous list request.
   */
  @JsonProperty("nextPageToken")
  public Optional<String> getNextPageToken() {
    return nextPageToken;
  }

  /**
   * @return Maximum number of items to return in the page
   */
  @JsonProperty("maxPageSize")
  public Optional<Integer> getMaxPageSize() {
    return maxPageSize;
  }

  @java.lang.Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof ParseRunsListRequest && equalTo((ParseRunsListRequest) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  private boolean equalTo(ParseRunsListRequest other) {
    // Compares each modeled field with Optional.equals, so empty on one side and present on the
    // other counts as a difference; extra properties are ignored, matching hashCode.
    return extendWorkspaceId.equals(other.extendWorkspaceId)
        && status.equals(other.status)
        && batchId.equals(other.batchId)
        && source.equals(other.source)
        && sourceId.equals(other.sourceId)
        && fileNameContains.equals(other.fileNameContains)
        && nextPageToken.equals(other.nextPageToken)
        && maxPageSize.equals(other.maxPageSize);
  }

  @java.lang.Override
  public int hashCode() {
    // Hashes the same eight fields equalTo compares, so equal requests get equal hash codes.
    return Objects.hash(
        this.extendWorkspaceId,
        this.status,
        this.batchId,
        this.source,
        this.sourceId,
        this.fileNameContains,
        this.nextPageToken,
        this.maxPageSize);
  }

  @java.lang.Override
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
    private Optional<String> extendWorkspaceId = Optional.empty();

    private Optional<ParseRunsListRequestStatus> status = Optional.empty();

    private Optional<String> batchId = Optional.empty();

    private Optional<ParseRunSource> source = Optional.empty();

    private Optional<String> sourceId = Optional.empty();

    private Optional<String> fileNameContains = Optional.empty();

    private Optional<String> nextPageToken = Optional.empty();

    private Optional<Integer> maxPageSize = Optional.empty();

    /**
     * Catches JSON properties that no setter handles; the map is passed uncopied into the built
     * request.
     */
    @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {}

    public Builder from(ParseRunsListRequest other) {
      // Copies all eight modeled fields but not extra properties; for example,
      // from(previous).nextPageToken(token).build() keeps every filter and changes only the token.
      extendWorkspaceId(other.getExtendWorkspaceId());
      status(other.getStatus());
      batchId(other.getBatchId());
      source(other.getSource());
      sourceId(other.getSourceId());
      fileNameContains(other.getFileNameContains());
      nextPageToken(other.getNextPageToken());
      maxPageSize(other.getMaxPageSize());
      return this;
    }

    public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
      // Stores the Optional as given, so Optional.empty() clears a workspace ID set earlier.
      this.extendWorkspaceId = extendWorkspaceId;
      return this;
    }

    public Builder extendWorkspaceId(String extendWorkspaceId) {
      this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
      return this;
    }

    /**
     * <p>Filter to only return Runs with this status</p>
     */
    @JsonSetter(value = "status", nulls = Nulls.SKIP)
    public Builder status(Optional<ParseRunsListRequestStatus> status) {
      // Nulls.SKIP means a JSON null status leaves the current value untouched instead of storing
      // a null Optional.
      this.status = status;
      return this;
    }

    public Builder status(ParseRunsListRequestStatus status) {
      // A null status becomes Optional.empty(), which removes the status filter.
      this.status = Optional.ofNullable(status);
      return this;
    }

    /**
     * <p>Filter to only return Runs with the supplied batchId</p>
     */
    @JsonSetter(value = "batchId", nulls = Nulls.SKIP)
    public Builder batchId(Optional<String> batchId) {
      this.batchId = batchId;
      return this;
    }

    public Builder batchId(String batchId) {
      // Null becomes empty, so no batch filter is applied.
      this.batchId = Optional.ofNullable(batchId);
      return this;
    }

    /**
     * <p>Filter to only return Runs with this source</p>
     */
    @JsonSetter(value = "source", nulls = Nulls.SKIP)
    public Builder source(Optional<ParseRunSource> source) {
      this.source = source;
      return this;
    }

    public Builder source(ParseRunSource source) {
      this.source = Optional.ofNullable(source);
      return this;
    }

    /**
     * <p>Filter to only return runs matching the sourceId</p>
     */
    @JsonSetter(value = "sourceId", nulls = Nulls.SKIP)
    public Builder sourceId(Optional<String> sourceId) {
      this.sourceId = sourceId;
      return this;
    }

    public Builder sourceId(String sourceId) {
      // Null becomes empty, removing the sourceId filter.
      this.sourceId = Optional.ofNullable(sourceId);
      return this;
    }

    /**
     * <p>Filter to only return Runs whose file name contains this string</p>
     */
    @JsonSetter(value = "fileNameContains", nulls = Nulls.SKIP)
    public Builder fileNameContains(Optional<String> fileNameContains) {
      this.fileNameContains = fileNameContains;
      return this;
    }

    public Builder fileNameContains(String fileNameContains) {
      // Null becomes empty, removing the file-name filter.
      this.fileNameContains = Optional.ofNullable(fileNameContains);
      return this;
    }

    /**
     * <p>Token for listing a subsequent page of Runs. Should be set to the <code>nextPageToken</code> from a previous list request.</p>
     */
    @JsonSetter(value = "nextPageToken", nulls = Nulls.SKIP)
    public Builder nextPageToken(Optional<String> nextPageToken) {
      this.nextPageToken = nextPageToken;
      return this;
    }

    public Builder nextPageToken(String nextPageToken) {
      // Null becomes empty, which leaves the token out of the request.
      this.nextPageToken = Optional.ofNullable(nextPageToken);
      return this;
    }

    /**
     * <p>Maximum number of items to return in the page</p>
     */
    @JsonSetter(value = "maxPageSize", nulls = Nulls.SKIP)
    public Builder maxPageSize(Optional<Integer> maxPageSize) {
      this.maxPageSize = maxPageSize;
      return this;
    }

    public Builder maxPageSize(Integer maxPageSize) {
      // Null clears the limit; values such as 0 or negatives are stored without checks.
      this.maxPageSize = Optional.ofNullable(maxPageSize);
      return this;
    }

    public ParseRunsListRequest build() {
      // The built request keeps the builder's map instance, but the Optionals are immutable and
      // setters only reassign fields, so later setter calls on this builder do not change requests
      // already built.
      return new ParseRunsListRequest(
          extendWorkspaceId,
          status,
          batchId,
          source,
          sourceId,
          fileNameContains,
          nextPageToken,
          maxPageSize,
          additionalProperties);
    }
  }
}
