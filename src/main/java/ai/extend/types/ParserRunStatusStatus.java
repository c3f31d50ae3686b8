package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Processing status:
 * - `PROCESSING`: Run in progress
 * - `PROCESSED`:  Run completed successfully
 * - `FAILED`:     Run failed, check failureReason if present
 */
public enum ParserRunStatusStatus {
  PROCESSING("PROCESSING"),

  PROCESSED("PROCESSED"),

  FAILED("FAILED");

  private final String value;

  ParserRunStatusStatus(String value) {
    this.value = value;
  }

  @Override
  @JsonValue
  public String toString() {
    return this.value;
  }
}
