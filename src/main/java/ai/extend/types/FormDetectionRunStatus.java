/*
 * Models a form detection run status as three shared constants plus an open fallback, so a status
 * string the code does not recognize survives a JSON round trip. valueOf, the delegating creator
 * Jackson uses, maps each known string to its shared instance and wraps any other text as UNKNOWN.
 * toString, the JSON value, writes that text back. visit dispatches on the tag so callers must
 * handle every case, including unknown.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class FormDetectionRunStatus {
  public static final FormDetectionRunStatus PROCESSING = new FormDetectionRunStatus(Value.PROCESSING, "PROCESSING");

  public static final FormDetectionRunStatus PROCESSED = new FormDetectionRunStatus(Value.PROCESSED, "PROCESSED");

  public static final FormDetectionRunStatus FAILED = new FormDetectionRunStatus(Value.FAILED, "FAILED");

  private final Value value;

  private final String string;

  FormDetectionRunStatus(Value value, String string) {
    this.value = value;
    this.string = string;
  }

  public Value getEnumValue() {
    return value;
  }

  @Override
  @JsonValue
  public String toString() {
    return this.string;
  }

  @Override
  public boolean equals(Object other) {
    // Comparing the text rather than the identity makes two UNKNOWN instances with the same text
    // equal, even though valueOf creates a new object for each.
    return this == other || (other instanceof FormDetectionRunStatus && this.string.equals(((FormDetectionRunStatus) other).string));
  }

  @Override
  public int hashCode() {
    return this.string.hashCode();
  }

  public <T> T visit(Visitor<T> visitor) {
    switch (value) {
      case PROCESSING:
        return visitor.visitProcessing();
      case PROCESSED:
        return visitor.visitProcessed();
      case FAILED:
        return visitor.visitFailed();
      case UNKNOWN:
      default:
        // Unrecognized input lands here with its raw text, for example "QUEUED" reaches
        // visitUnknown("QUEUED").
        return visitor.visitUnknown(string);
    }
  }

  @JsonCreator(
      mode = JsonCreator.Mode.DELEGATING
  )
  public static FormDetectionRunStatus valueOf(String value) {
    // Matching is case-sensitive, so "processing" becomes UNKNOWN, and a null argument throws
    // NullPointerException from the string switch.
    switch (value) {
      case "PROCESSING":
        return PROCESSING;
      case "PROCESSED":
        return PROCESSED;
      case "FAILED":
        return FAILED;
      default:
        return new FormDetectionRunStatus(Value.UNKNOWN, value);
    }
  }

  public enum Value {
    PROCESSING,

    PROCESSED,

    FAILED,

    UNKNOWN
  }

  public interface Visitor<T> {
    T visitProcessing();

    T visitProcessed();

    T visitFailed();

    T visitUnknown(String unknownType);
  }
}
