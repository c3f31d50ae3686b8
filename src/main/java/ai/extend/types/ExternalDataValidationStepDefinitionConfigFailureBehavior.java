/*
 * Open set of failure behaviors: two shared constants, EXIT and CONTINUE, plus an UNKNOWN form
 * that keeps any other string read from JSON. That raw text is written back unchanged through
 * toString, and visit lets callers branch on all three cases.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class ExternalDataValidationStepDefinitionConfigFailureBehavior {
  public static final ExternalDataValidationStepDefinitionConfigFailureBehavior EXIT = new ExternalDataValidationStepDefinitionConfigFailureBehavior(ExternalDataValidationStepDefinitionConfigFailureBehavior.Value.EXIT, "EXIT");

  public static final ExternalDataValidationStepDefinitionConfigFailureBehavior CONTINUE = new ExternalDataValidationStepDefinitionConfigFailureBehavior(ExternalDataValidationStepDefinitionConfigFailureBehavior.Value.CONTINUE, "CONTINUE");

  private final ExternalDataValidationStepDefinitionConfigFailureBehavior.Value value;

  private final String string;

  ExternalDataValidationStepDefinitionConfigFailureBehavior(
      ExternalDataValidationStepDefinitionConfigFailureBehavior.Value value, String string) {
    this.value = value;
    this.string = string;
  }

  public ExternalDataValidationStepDefinitionConfigFailureBehavior.Value getEnumValue() {
    return value;
  }

  @java.lang.Override
  @JsonValue
  public String toString() {
    return this.string;
  }

  @java.lang.Override
  public boolean equals(Object other) {
    // Compares by the wire string, so two separately created UNKNOWN instances with the same text
    // are equal, consistent with hashCode.
    return this == other || (other instanceof ExternalDataValidationStepDefinitionConfigFailureBehavior && this.string.equals((other.toString())));
  }

  @java.lang.Override
  public int hashCode() {
    return this.string.hashCode();
  }

  /**
   * Dispatches on the enum tag. Any UNKNOWN value calls visitUnknown with the original string, so
   * callers must handle values they do not recognise.
   */
  public <T> T visit(
      ExternalDataValidationStepDefinitionConfigFailureBehavior.Visitor<T> visitor) {
    switch (value) {
      case EXIT: return visitor.visitExit();
      case CONTINUE: return visitor.visitContinue();
      case UNKNOWN:
      default: return visitor.visitUnknown(string);
    }
  }

  @JsonCreator(
      mode = JsonCreator.Mode.DELEGATING
  )
  public static ExternalDataValidationStepDefinitionConfigFailureBehavior valueOf(String value) {
    // The match is exact and case-sensitive: "CONTINUE" returns the shared constant, while
    // "continue" becomes a new UNKNOWN instance. A null argument throws NullPointerException from
    // the String switch.
    switch (value) {
      case "EXIT":
      return EXIT;
      case "CONTINUE":
      return CONTINUE;
      default:
      return new ExternalDataValidationStepDefinitionConfigFailureBehavior(ExternalDataValidationStepDefinitionConfigFailureBehavior.Value.UNKNOWN, value);
    }
  }

  public interface Visitor<T> {
    T visitExit();

    T visitContinue();

    T visitUnknown(String unknownType);
  }

  public enum Value {
    CONTINUE,

    EXIT,

    UNKNOWN
  }
}
