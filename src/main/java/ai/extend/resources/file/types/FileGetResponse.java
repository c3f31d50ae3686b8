/*
 * Wraps the reply to fetching a file: a success flag and the File record. The staged builder
 * requires success before file, and file before build, and it rejects a null file. Jackson
 * deserializes through the same Builder and gathers unrecognised keys into additionalProperties.
 * Equality and hashing use success and file only.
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
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = FileGetResponse.Builder.class)
public final class FileGetResponse {
  /**
   * A primitive, so when the JSON has no success key the builder's default of false is used.
   */
  private final boolean success;

  private final File file;

  private final Map<String, Object> additionalProperties;

  private FileGetResponse(
      boolean success, File file, Map<String, Object> additionalProperties) {
    this.success = success;
    this.file = file;
    this.additionalProperties = additionalProperties;
  }

  @JsonProperty("success")
  public boolean getSuccess() {
    return success;
  }

  @JsonProperty("file")
  public File getFile() {
    return file;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof FileGetResponse && equalTo((FileGetResponse) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  private boolean equalTo(FileGetResponse other) {
    // Relies on File.equals to compare the records; additionalProperties do not take part.
    return success == other.success && file.equals(other.file);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.success, this.file);
  }

  @Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  /**
   * Typed as SuccessStage, so a caller must set success, then file, before build is offered.
   */
  public static SuccessStage builder() {
    return new Builder();
  }

  public interface SuccessStage {
    FileStage success(boolean success);

    Builder from(FileGetResponse other);
  }

  public interface FileStage {
    _FinalStage file(@NotNull File file);
  }

  public interface _FinalStage {
    FileGetResponse build();
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  public static final class Builder implements SuccessStage, FileStage, _FinalStage {
    private boolean success;

    private File file;

    @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {}

    /**
     * Goes through the stage setters, so a null file in other throws NullPointerException here.
     * Extra keys are not copied.
     */
    @java.lang.Override
    public Builder from(FileGetResponse other) {
      success(other.getSuccess());
      file(other.getFile());
      return this;
    }

    /** Sets success */
    @java.lang.Override
    @JsonSetter("success")
    public FileStage success(boolean success) {
      this.success = success;
      return this;
    }

    /** Sets file */
    @java.lang.Override
    @JsonSetter("file")
    public _FinalStage file(@NotNull File file) {
      // Throws NullPointerException for a direct null argument and when Jackson reads "file":
      // null.
      this.file = Objects.requireNonNull(file, "file must not be null");
      return this;
    }

    @java.lang.Override
    public FileGetResponse build() {
      // Hands over the builder's additionalProperties map as is.
      return new FileGetResponse(success, file, additionalProperties);
    }
  }
}
