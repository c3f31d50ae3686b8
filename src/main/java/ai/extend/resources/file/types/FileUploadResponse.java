/*
 * Wraps the reply to a file upload: a success flag and the resulting File. The staged builder
 * requires success, then file, before build is offered, and it rejects a null file. Jackson
 * deserializes through the same Builder and sends any unrecognised keys to additionalProperties.
 * Equality and hashing consider only success and file.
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
@JsonDeserialize(builder = FileUploadResponse.Builder.class)
public final class FileUploadResponse {
  /**
   * A primitive, so JSON without a success key yields false, the builder's default.
   */
  private final boolean success;

  private final File file;

  private final Map<String, Object> additionalProperties;

  private FileUploadResponse(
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
    return other instanceof FileUploadResponse && equalTo((FileUploadResponse) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  private boolean equalTo(FileUploadResponse other) {
    // Compares success with == and delegates to File.equals for the record; extra keys are
    // ignored.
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
   * The SuccessStage return type means success or from must come first.
   */
  public static SuccessStage builder() {
    return new Builder();
  }

  public interface SuccessStage {
    FileStage success(boolean success);

    Builder from(FileUploadResponse other);
  }

  public interface FileStage {
    _FinalStage file(@NotNull File file);
  }

  public interface _FinalStage {
    FileUploadResponse build();
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  public static final class Builder implements SuccessStage, FileStage, _FinalStage {
    private boolean success;

    private File file;

    @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {}

    /**
     * Calls the stage setters, so a null file in other throws NullPointerException. Extra keys are
     * not carried over.
     */
    @java.lang.Override
    public Builder from(FileUploadResponse other) {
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
      // Rejects null with NullPointerException, whether it is passed directly or read by Jackson
      // from "file": null.
      this.file = Objects.requireNonNull(file, "file must not be null");
      return this;
    }

    @java.lang.Override
    public FileUploadResponse build() {
      // Passes the builder's additionalProperties map to the instance without copying it.
      return new FileUploadResponse(success, file, additionalProperties);
    }
  }
}
