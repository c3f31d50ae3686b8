/*
 * Enumerates two base processor choices, each carrying the lowercase string that Jackson reads and
 * writes for it.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonValue;

public enum ExtractionConfigBaseProcessor {
  EXTRACTION_PERFORMANCE("extraction_performance"),

  EXTRACTION_LIGHT("extraction_light");

  private final String value;

  ExtractionConfigBaseProcessor(String value) {
    this.value = value;
  }

  @Override
  @JsonValue
  public String toString() {
    return this.value;
  }
}
