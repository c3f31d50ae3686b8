/*
 * Two string-valued statuses; @JsonValue makes each constant read and write as its exact name
 * string.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonValue;

public enum ParserRunStatusEnum {
  PROCESSED("PROCESSED"),

  FAILED("FAILED");

  private final String value;

  ParserRunStatusEnum(String value) {
    this.value = value;
  }

  @Override
  @JsonValue
  public String toString() {
    return this.value;
  }
}
