/*
 * Models the reply to a file deletion: a success flag, the affected file id and a message. When
 * built in code, the staged builder forces the order success, then fileId, then message, before
 * build becomes reachable, and it rejects either string if null. Jackson reads JSON through the
 * same Builder, calling the annotated setter for each key present and storing any other keys in
 * additionalProperties. Equality and hashing look only at the three declared fields.
 */
package ai.extend.resources.file.types;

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
@JsonDeserialize(builder = FileDeleteResponse.Builder.class)
public final class FileDeleteResponse {
  /**
   * A primitive, so if the JSON has no success key the builder's default of false is used.
   */
  private final boolean success;

  private final String fileId;

  private final String message;

  private final Map<String, Object> additionalProperties;

  private FileDeleteResponse(
      boolean success, String fileId, String message, Map<String, Object> additionalProperties) {
    this.success = success;
    this.fileId = fileId;
    this.message = message;
    this.additionalProperties = additionalProperties;
  }

  @JsonProperty("success")
  public boolean getSuccess() {
    return success;
  }

  @JsonProperty("fileId")
  public String getFileId() {
    return fileId;
  }

  @JsonProperty("message")
  public String getMessage() {
    return message;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof FileDeleteResponse && equalTo((FileDeleteResponse) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Compares success with == and the two strings with equals; additionalProperties play no part.
   */
  private boolean equalTo(FileDeleteResponse other) {
    return success == other.success
        && fileId.equals(other.fileId)
        && message.equals(other.message);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.success, this.fileId, this.message);
  }

  @Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  /**
   * Returns the builder typed as SuccessStage, so only success or from can be called first.
   */
  public static SuccessStage builder() {
    return new Builder();
  }

  /**
   * This is the first stage. Its from method returns the full Builder, which implements every
   * stage, so after copying any field can be overwritten and build called directly.
   */
  public interface SuccessStage {
    FileIdStage success(boolean success);

    Builder from(FileDeleteResponse other);
  }

  public interface FileIdStage {
    MessageStage fileId(@NotNull String fileId);
  }

  public interface MessageStage {
    _FinalStage message(@NotNull String message);
  }

  public interface _FinalStage {
    FileDeleteResponse build();
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  public static final class Builder
      implements SuccessStage, FileIdStage, MessageStage, _FinalStage {
    private boolean success;

    private String fileId;

    private String message;

    /**
     * Collects JSON keys that no setter claims, and build passes the map to the instance without
     * copying it.
     */
    @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {}

    /**
     * Runs the three stage setters in order, so a null fileId or message in other throws
     * NullPointerException here. Extra keys are not copied.
     */
    @java.lang.Override
    public Builder from(FileDeleteResponse other) {
      success(other.getSuccess());
      fileId(other.getFileId());
      message(other.getMessage());
      return this;
    }

    /** Sets success */
    @java.lang.Override
    @JsonSetter("success")
    public FileIdStage success(boolean success) {
      this.success = success;
      return this;
    }

    /** Sets fileId */
    @java.lang.Override
    @JsonSetter("fileId")
    public MessageStage fileId(@NotNull String fileId) {
      // Throws NullPointerException with this message for a direct null argument, and also when
      // Jackson reads "fileId": null, so such JSON fails to deserialize.
      this.fileId = Objects.requireNonNull(fileId, "fileId must not be null");
      return this;
    }

    /** Sets message */
    @java.lang.Override
    @JsonSetter("message")
    public _FinalStage message(@NotNull String message) {
      // Has the same null rule as fileId; a successful call returns the stage that offers only
      // build.
      this.message = Objects.requireNonNull(message, "message must not be null");
      return this;
    }

    @java.lang.Override
    public FileDeleteResponse build() {
      return new FileDeleteResponse(success, fileId, message, additionalProperties);
    }
  }
}
