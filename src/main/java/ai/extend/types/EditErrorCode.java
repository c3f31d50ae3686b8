/*
 * Lists the error codes an edit can report; each constant carries a wire string equal to its own
 * name.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonValue;

public enum EditErrorCode {
  INVALID_CONFIG_OPTIONS("INVALID_CONFIG_OPTIONS"),

  UNABLE_TO_DOWNLOAD_FILE("UNABLE_TO_DOWNLOAD_FILE"),

  FILE_TYPE_NOT_SUPPORTED("FILE_TYPE_NOT_SUPPORTED"),

  FILE_SIZE_TOO_LARGE("FILE_SIZE_TOO_LARGE"),

  CORRUPT_FILE("CORRUPT_FILE"),

  PASSWORD_PROTECTED_FILE("PASSWORD_PROTECTED_FILE"),

  FAILED_TO_CONVERT_TO_PDF("FAILED_TO_CONVERT_TO_PDF"),

  SCHEMA_VALIDATION_FAILED("SCHEMA_VALIDATION_FAILED"),

  INTERNAL_ERROR("INTERNAL_ERROR");

  private final String value;

  EditErrorCode(String value) {
    this.value = value;
  }

  /**
   * JsonValue makes Jackson write the stored string for each constant, so toString and the JSON
   * form agree.
   */
  @java.lang.Override
  @JsonValue
  public String toString() {
    return this.value;
  }
}
