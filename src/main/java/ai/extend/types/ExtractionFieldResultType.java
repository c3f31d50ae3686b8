/*
 * Represents a field type as an open enumeration: nine shared constants for the known lowercase
 * names, and new instances for any other name. valueOf turns a JSON string into an instance, and
 * toString turns it back into a string. visit lets callers branch on the kind through a Visitor.
 * Unknown names keep their raw string, so they pass through a JSON read and write unchanged.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class ExtractionFieldResultType {
  public static final ExtractionFieldResultType NUMBER = new ExtractionFieldResultType(Value.NUMBER, "number");

  public static final ExtractionFieldResultType STRING = new ExtractionFieldResultType(Value.STRING, "string");

  public static final ExtractionFieldResultType BOOLEAN = new ExtractionFieldResultType(Value.BOOLEAN, "boolean");

  public static final ExtractionFieldResultType CURRENCY = new ExtractionFieldResultType(Value.CURRENCY, "currency");

  public static final ExtractionFieldResultType DATE = new ExtractionFieldResultType(Value.DATE, "date");

  public static final ExtractionFieldResultType ENUM = new ExtractionFieldResultType(Value.ENUM, "enum");

  public static final ExtractionFieldResultType SIGNATURE = new ExtractionFieldResultType(Value.SIGNATURE, "signature");

  public static final ExtractionFieldResultType ARRAY = new ExtractionFieldResultType(Value.ARRAY, "array");

  public static final ExtractionFieldResultType OBJECT = new ExtractionFieldResultType(Value.OBJECT, "object");

  /**
   * Drives visit; it is UNKNOWN for any name that valueOf did not recognise.
   */
  private final Value value;

  /**
   * The name used in JSON; equals and hashCode use only this, so two UNKNOWN instances with the
   * same name are equal.
   */
  private final String string;

  ExtractionFieldResultType(Value value, String string) {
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
    return this == other || (other instanceof ExtractionFieldResultType && this.string.equals(((ExtractionFieldResultType) other).string));
  }

  @java.lang.Override
  public int hashCode() {
    return this.string.hashCode();
  }

  /**
   * Dispatches on value, not on the string; an UNKNOWN instance reaches the default branch with
   * its raw name, so a type read as "table" calls visitUnknown("table").
   */
  public <T> T visit(Visitor<T> visitor) {
    switch (value) {
      case NUMBER:
      return visitor.visitNumber();
      case STRING:
      return visitor.visitString();
      case BOOLEAN:
      return visitor.visitBoolean();
      case CURRENCY:
      return visitor.visitCurrency();
      case DATE:
      return visitor.visitDate();
      case ENUM:
      return visitor.visitEnum();
      case SIGNATURE:
      return visitor.visitSignature();
      case ARRAY:
      return visitor.visitArray();
      case OBJECT:
      return visitor.visitObject();
      default:
      return visitor.visitUnknown(string);
    }
  }

  /**
   * DELEGATING mode makes Jackson read the whole JSON string and pass it here.
   */
  @JsonCreator(
      mode = JsonCreator.Mode.DELEGATING
  )
  public static ExtractionFieldResultType valueOf(String value) {
    // Matching is exact and case-sensitive, so "Number" becomes a new UNKNOWN instance rather than
    // NUMBER; a null argument makes the String switch throw NullPointerException.
    switch (value) {
      case "number":
      return NUMBER;
      case "string":
      return STRING;
      case "boolean":
      return BOOLEAN;
      case "currency":
      return CURRENCY;
      case "date":
      return DATE;
      case "enum":
      return ENUM;
      case "signature":
      return SIGNATURE;
      case "array":
      return ARRAY;
      case "object":
      return OBJECT;
      default:
      return new ExtractionFieldResultType(Value.UNKNOWN, value);
    }
  }

  public enum Value {
    STRING,

    NUMBER,

    CURRENCY,

    BOOLEAN,

    DATE,

    ENUM,

    ARRAY,

    OBJECT,

    SIGNATURE,

    UNKNOWN
  }

  public interface Visitor<T> {
    T visitString();

    T visitNumber();

    T visitCurrency();

    T visitBoolean();

    T visitDate();

    T visitEnum();

    T visitArray();

    T visitObject();

    T visitSignature();

    /**
     * Receives the raw name of a type that valueOf did not match.
     */
    T visitUnknown(String unknownType);
  }
}
