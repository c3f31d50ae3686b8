/*
 * An open enumeration of step-failure behaviors. valueOf turns a JSON string into one of the two
 * shared constants, or for any other text into a fresh UNKNOWN instance that keeps the raw string.
 * toString emits that string back, so unrecognized values survive a read-write round trip. visit
 * dispatches on the inner Value to the matching Visitor method.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * <p>What to do if the step fails.</p>
 */
public final class FileConversionStepDefinitionConfigFailureBehavior {
  public static final FileConversionStepDefinitionConfigFailureBehavior EXIT =
      new FileConversionStepDefinitionConfigFailureBehavior(
          Value.EXIT, "EXIT");

  public static final FileConversionStepDefinitionConfigFailureBehavior CONTINUE =
      new FileConversionStepDefinitionConfigFailureBehavior(
          Value.CONTINUE, "CONTINUE");

  private final Value value;

  private final String string;

  FileConversionStepDefinitionConfigFailureBehavior(Value value, String string) {
    this.value = value;
    this.string = string;
  }

  public Value getEnumValue() {
    return value;
  }

  @java.lang.Override
  @JsonValue
  public String toString() {
    return this.string;
  }

  @java.lang.Override
  public boolean equals(Object other) {
    // Compares by raw string, so two separately created UNKNOWN instances with the same text are
    // equal.
    return this == other
        || (other instanceof FileConversionStepDefinitionConfigFailureBehavior
            && this.string.equals(
                ((FileConversionStepDefinitionConfigFailureBehavior) other).string));
  }

  @java.lang.Override
  public int hashCode() {
    return this.string.hashCode();
  }

  /**
   * UNKNOWN, and any Value not listed, falls to visitUnknown with the raw string; for example, a
   * value read from "RETRY" yields visitUnknown("RETRY").
   */
  public <T> T visit(Visitor<T> visitor) {
    switch (value) {
      case EXIT:
        return visitor.visitExit();
      case CONTINUE:
        return visitor.visitContinue();
      case UNKNOWN:
      default:
        return visitor.visitUnknown(string);
    }
  }

  @JsonCreator(
      mode = JsonCreator.Mode.DELEGATING
  )
  public static FileConversionStepDefinitionConfigFailureBehavior valueOf(String value) {
    // Matching is case-sensitive, so "exit" does not map to EXIT and becomes UNKNOWN. A null
    // argument makes the string switch throw NullPointerException.
    switch (value) {
      case "EXIT":
        return EXIT;
      case "CONTINUE":
        return CONTINUE;
      default:
        return new FileConversionStepDefinitionConfigFailureBehavior(Value.UNKNOWN, value);
    }
  }

  public enum Value {
    CONTINUE,

    EXIT,

    UNKNOWN
  }

  public interface Visitor<T> {
    T visitContinue();

    T visitExit();

    T visitUnknown(String unknownType);
  }
}
