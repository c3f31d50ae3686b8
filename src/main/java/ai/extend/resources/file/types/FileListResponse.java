/*
 * Models one page of a file listing: a success flag, the files on the page and an optional token
 * for the next page. After the required success stage, the builder moves straight to _FinalStage,
 * where files and the token are optional. Files default to an empty list and the token defaults to
 * Optional.empty(). The files setters either replace the whole list or add to it. Jackson reads
 * JSON through the same Builder and places unrecognised keys in additionalProperties.
 */
package ai.extend.resources.file.types;

import ai.extend.core.ObjectMappers;
import ai.extend.types.File;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = FileListResponse.Builder.class)
public final class FileListResponse {
  private final boolean success;

  /**
   * This is the list the builder assembled, held without copying. It is empty, not null, when no
   * files were given.
   */
  private final List<File> files;

  /**
   * Empty when the JSON had no nextPageToken or held null for it; in that case serialization drops
   * the key.
   */
  private final Optional<String> nextPageToken;

  private final Map<String, Object> additionalProperties;

  private FileListResponse(
      boolean success,
      List<File> files,
      Optional<String> nextPageToken,
      Map<String, Object> additionalProperties) {
    this.success = success;
    this.files = files;
    this.nextPageToken = nextPageToken;
    this.additionalProperties = additionalProperties;
  }

  @JsonProperty("success")
  public boolean getSuccess() {
    return success;
  }

  @JsonProperty("files")
  public List<File> getFiles() {
    return files;
  }

  @JsonProperty("nextPageToken")
  public Optional<String> getNextPageToken() {
    return nextPageToken;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof FileListResponse && equalTo((FileListResponse) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * List.equals compares element by element in order, so the same files in a different order are
   * not equal.
   */
  private boolean equalTo(FileListResponse other) {
    return success == other.success
        && files.equals(other.files)
        && nextPageToken.equals(other.nextPageToken);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.success, this.files, this.nextPageToken);
  }

  @Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  public static SuccessStage builder() {
    return new Builder();
  }

  /**
   * Only success is required. It returns _FinalStage, so build can be called with no files set.
   */
  public interface SuccessStage {
    _FinalStage success(boolean success);

    Builder from(FileListResponse other);
  }

  public interface _FinalStage {
    FileListResponse build();

    _FinalStage files(List<File> files);

    _FinalStage addFiles(File files);

    _FinalStage addAllFiles(List<File> files);

    _FinalStage nextPageToken(Optional<String> nextPageToken);

    _FinalStage nextPageToken(String nextPageToken);
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  public static final class Builder implements SuccessStage, _FinalStage {
    private boolean success;

    private Optional<String> nextPageToken = Optional.empty();

    /**
     * Never reassigned: files, addFiles and addAllFiles all change this same ArrayList, which
     * build then passes on.
     */
    private List<File> files = new ArrayList<>();

    @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {}

    /**
     * files() clears the list first, so copying replaces any files added earlier instead of adding
     * to them. Extra keys are not copied.
     */
    @java.lang.Override
    public Builder from(FileListResponse other) {
      success(other.getSuccess());
      files(other.getFiles());
      nextPageToken(other.getNextPageToken());
      return this;
    }

    /** Sets success */
    @java.lang.Override
    @JsonSetter("success")
    public _FinalStage success(boolean success) {
      this.success = success;
      return this;
    }

    @java.lang.Override
    public _FinalStage nextPageToken(String nextPageToken) {
      // A null argument is stored as Optional.empty().
      this.nextPageToken = Optional.ofNullable(nextPageToken);
      return this;
    }

    /** Sets nextPageToken */
    @java.lang.Override
    @JsonSetter(value = "nextPageToken", nulls = Nulls.SKIP)
    public _FinalStage nextPageToken(Optional<String> nextPageToken) {
      this.nextPageToken = nextPageToken;
      return this;
    }

    /**
     * Appends after existing entries: files(List.of(a)) then addAllFiles(List.of(b, c)) gives [a,
     * b, c]. A null list throws NullPointerException from addAll.
     */
    @java.lang.Override
    public _FinalStage addAllFiles(List<File> files) {
      this.files.addAll(files);
      return this;
    }

    /**
     * Appends one File to the end of the list; a null element is not rejected.
     */
    @java.lang.Override
    public _FinalStage addFiles(File files) {
      this.files.add(files);
      return this;
    }

    /**
     * Replaces rather than appends: addFiles(a) then files(List.of(b, c)) leaves [b, c]. Under
     * Nulls.SKIP, a JSON null for files keeps the current list, which is empty by default.
     */
    @java.lang.Override
    @JsonSetter(value = "files", nulls = Nulls.SKIP)
    public _FinalStage files(List<File> files) {
      this.files.clear();
      this.files.addAll(files);
      return this;
    }

    @java.lang.Override
    public FileListResponse build() {
      // Passes the builder's own list and map to the instance.
      return new FileListResponse(success, files, nextPageToken, additionalProperties);
    }
  }
}
