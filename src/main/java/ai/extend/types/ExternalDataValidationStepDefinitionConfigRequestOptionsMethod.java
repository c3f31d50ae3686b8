/*
 * Open set of request methods: shared GET, PUT and POST constants, plus an UNKNOWN form that keeps
 * any other method string. The wire string is both what toString returns and what Jackson
 * serializes, so an unrecognised method read from JSON is written back unchanged.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class ExternalDataValidationStepDefinitionConfigRequestOptionsMethod {
  public static final ExternalDataValidationStepDefinitionConfigRequestOptionsMethod GET = new ExternalDataValidationStepDefinitionConfigRequestOptionsMethod(ExternalDataValidationStepDefinitionConfigRequestOptionsMethod.Value.GET, "GET");

  public static final ExternalDataValidationStepDefinitionConfigRequestOptionsMethod PUT = new ExternalDataValidationStepDefinitionConfigRequestOptionsMethod(ExternalDataValidationStepDefinitionConfigRequestOptionsMethod.Value.PUT, "PUT");

  public static final ExternalDataValidationStepDefinitionConfigRequestOptionsMethod POST = new ExternalDataValidationStepDefinitionConfigRequestOptionsMethod(ExternalDataValidationStepDefinitionConfigRequestOptionsMethod.Value.POST, "POST");

  private final ExternalDataValidationStepDefinitionConfigRequestOptionsMethod.Value value;

  private final String string;

  ExternalDataValidationStepDefinitionConfigRequestOptionsMethod(
      ExternalDataValidationStepDefinitionConfigRequestOptionsMethod.Value value, String string) {
    this.value = value;
    this.string = string;
  }

  public ExternalDataValidationStepDefinitionConfigRequestOptionsMethod.Value getEnumValue() {
    return value;
  }

  @java.lang.Override
  @JsonValue
  public String toString() {
    return this.string;
  }

  @java.lang.Override
  public boolean equals(Object other) {
    // Compares wire strings rather than identity, so two UNKNOWN instances for the same text are
    // equal and hash alike.
    return this == other || (other instanceof ExternalDataValidationStepDefinitionConfigRequestOptionsMethod && this.string.equals((other.toString())));
  }

  @java.lang.Override
  public int hashCode() {
    return this.string.hashCode();
  }

  /**
   * Branches to one of four visitor methods. For example, a method read as "PATCH" has tag
   * UNKNOWN, so visit calls visitUnknown("PATCH").
   */
  public <T> T visit(
      ExternalDataValidationStepDefinitionConfigRequestOptionsMethod.Visitor<T> visitor) {
    switch (value) {
      case GET: return visitor.visitGet();
      case PUT: return visitor.visitPut();
      case POST: return visitor.visitPost();
      case UNKNOWN:
      default: return visitor.visitUnknown(string);
    }
  }

  @JsonCreator(
      mode = JsonCreator.Mode.DELEGATING
  )
  public static ExternalDataValidationStepDefinitionConfigRequestOptionsMethod valueOf(String value) {
    // Case-sensitive: "POST" returns the shared constant, while "post" becomes a new UNKNOWN
    // instance whose toString is "post". A null argument throws NullPointerException from the
    // String switch.
    switch (value) {
      case "GET":
      return GET;
      case "PUT":
      return PUT;
      case "POST":
      return POST;
      default:
      return new ExternalDataValidationStepDefinitionConfigRequestOptionsMethod(ExternalDataValidationStepDefinitionConfigRequestOptionsMethod.Value.UNKNOWN, value);
    }
  }

  public interface Visitor<T> {
    T visitGet();

    T visitPut();

    T visitPost();

    T visitUnknown(String unknownType);
  }

  /**
   * The tags are listed in a different order from the constants. Nothing shown depends on their
   * ordinal, because every switch names each tag explicitly.
   */
  public enum Value {
    GET,

    POST,

    PUT,

    UNKNOWN
  }
}
