/*
 * Open set of request content types: shared constants for "text/plain" and "application/json",
 * plus an UNKNOWN form that keeps any other media-type string exactly as read. toString returns
 * that wire string, and it is also what Jackson writes.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class ExternalDataValidationStepDefinitionConfigRequestOptionsContentType {
  public static final ExternalDataValidationStepDefinitionConfigRequestOptionsContentType TEXT_PLAIN = new ExternalDataValidationStepDefinitionConfigRequestOptionsContentType(ExternalDataValidationStepDefinitionConfigRequestOptionsContentType.Value.TEXT_PLAIN, "text/plain");

  public static final ExternalDataValidationStepDefinitionConfigRequestOptionsContentType APPLICATION_JSON = new ExternalDataValidationStepDefinitionConfigRequestOptionsContentType(ExternalDataValidationStepDefinitionConfigRequestOptionsContentType.Value.APPLICATION_JSON, "application/json");

  private final ExternalDataValidationStepDefinitionConfigRequestOptionsContentType.Value value;

  private final String string;

  ExternalDataValidationStepDefinitionConfigRequestOptionsContentType(
      ExternalDataValidationStepDefinitionConfigRequestOptionsContentType.Value value,
      String string) {
    this.value = value;
    this.string = string;
  }

  public ExternalDataValidationStepDefinitionConfigRequestOptionsContentType.Value getEnumValue() {
    return value;
  }

  @java.lang.Override
  @JsonValue
  public String toString() {
    return this.string;
  }

  @java.lang.Override
  public boolean equals(Object other) {
    // Equality depends only on the wire string, so valueOf("text/xml") called twice yields
    // distinct instances that are still equal.
    return this == other || (other instanceof ExternalDataValidationStepDefinitionConfigRequestOptionsContentType && this.string.equals((other.toString())));
  }

  @java.lang.Override
  public int hashCode() {
    return this.string.hashCode();
  }

  /**
   * Any value outside the two known types, including those made by valueOf, reaches visitUnknown
   * with its raw string.
   */
  public <T> T visit(
      ExternalDataValidationStepDefinitionConfigRequestOptionsContentType.Visitor<T> visitor) {
    switch (value) {
      case TEXT_PLAIN: return visitor.visitTextPlain();
      case APPLICATION_JSON: return visitor.visitApplicationJson();
      case UNKNOWN:
      default: return visitor.visitUnknown(string);
    }
  }

  @JsonCreator(
      mode = JsonCreator.Mode.DELEGATING
  )
  public static ExternalDataValidationStepDefinitionConfigRequestOptionsContentType valueOf(
      String value) {
    // Matching is exact: "application/json" returns the shared constant, but "Application/JSON" or
    // "application/json; charset=utf-8" becomes UNKNOWN carrying that text. A null argument throws
    // NullPointerException.
    switch (value) {
      case "text/plain":
      return TEXT_PLAIN;
      case "application/json":
      return APPLICATION_JSON;
      default:
      return new ExternalDataValidationStepDefinitionConfigRequestOptionsContentType(ExternalDataValidationStepDefinitionConfigRequestOptionsContentType.Value.UNKNOWN, value);
    }
  }

  public interface Visitor<T> {
    T visitTextPlain();

    T visitApplicationJson();

    T visitUnknown(String unknownType);
  }

  /**
   * The order of these tags differs from the order of the constants above; visit and valueOf name
   * each tag explicitly, so the order has no effect here.
   */
  public enum Value {
    APPLICATION_JSON,

    TEXT_PLAIN,

    UNKNOWN
  }
}
