/*
 * Lists the two base processor choices, each written by Jackson as its lowercase string through
 * toString.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonValue;

public enum SplitterConfigBaseProcessor {
  SPLITTING_PERFORMANCE("splitting_performance"),

  SPLITTING_LIGHT("splitting_light");

  private final String value;

  SplitterConfigBaseProcessor(String value) {
    this.value = value;
  }

  @java.lang.Override
  @JsonValue
  public String toString() {
    return this.value;
  }
}
