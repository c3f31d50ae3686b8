/*
 * Models an open set of field-type strings: nine shared constants cover the known wire values, and
 * valueOf maps any other string to a new instance tagged UNKNOWN that keeps the raw text. Jackson
 * reads a bare JSON string through valueOf and writes an instance back through toString, so
 * unrecognized values round-trip unchanged. Equality and hashing use only the string, while visit
 * dispatches on the Value tag so callers handle each known type plus a fallback.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class ExtractionFieldType {
  public static final ai.extend.types.ExtractionFieldType STRING = new ai.extend.types.ExtractionFieldType(Value.STRING, "string");

  public static final ai.extend.types.ExtractionFieldType NUMBER = new ai.extend.types.ExtractionFieldType(Value.NUMBER, "number");

  public static final ai.extend.types.ExtractionFieldType CURRENCY = new ai.extend.types.ExtractionFieldType(Value.CURRENCY, "currency");

  public static final ai.extend.types.ExtractionFieldType BOOLEAN = new ai.extend.types.ExtractionFieldType(Value.BOOLEAN, "boolean");

  public static final ai.extend.types.ExtractionFieldType DATE = new ai.extend.types.ExtractionFieldType(Value.DATE, "date");

  public static final ai.extend.types.ExtractionFieldType ENUM = new ai.extend.types.ExtractionFieldType(Value.ENUM, "enum");

  public static final ai.extend.types.ExtractionFieldType SIGNATURE = new ai.extend.types.ExtractionFieldType(Value.SIGNATURE, "signature");

  public static final ai.extend.types.ExtractionFieldType ARRAY = new ai.extend.types.ExtractionFieldType(Value.ARRAY, "array");

  public static final ai.extend.types.ExtractionFieldType OBJECT = new ai.extend.types.ExtractionFieldType(Value.OBJECT, "object");

  private final Value value;

  private final String string;

  /**
   * Package-private, so outside code gets instances from the constants or valueOf; pairing a known
   * Value with a different string would make visit and equals disagree.
   */
  ExtractionFieldType(Value value, String string) {
    this.value = value;
    this.string = string;
  }

  public Value getEnumValue() {
    return this.value;
  }

  @JsonValue
  @Override
  public String toString() {
    return this.string;
  }

  @Override
  public boolean equals(Object other) {
    // Compares the string alone, so an UNKNOWN instance built from "abc" equals any other built
    // from "abc".
    return this == other || (other instanceof ai.extend.types.ExtractionFieldType && this.string.equals(((ai.extend.types.ExtractionFieldType) other).string));
  }

  @Override
  public int hashCode() {
    return this.string.hashCode();
  }

  public <T> T visit(Visitor<T> visitor) {
    // UNKNOWN and default both hand the raw string to visitUnknown, so a Value constant without
    // its own case also lands there.
    switch (value) {
      case STRING:
        return visitor.visitString();
      case NUMBER:
        return visitor.visitNumber();
      case CURRENCY:
        return visitor.visitCurrency();
      case BOOLEAN:
        return visitor.visitBoolean();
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
      case UNKNOWN:
      default:
        return visitor.visitUnknown(string);
    }
  }

  @JsonCreator(
      mode = JsonCreator.Mode.DELEGATING
  )
  public static ai.extend.types.ExtractionFieldType valueOf(String value) {
    // Matching is exact and case-sensitive: "String" yields a new UNKNOWN instance, not STRING. A
    // null argument makes the switch throw NullPointerException.
    switch (value) {
      case "string":
        return STRING;
      case "number":
        return NUMBER;
      case "currency":
        return CURRENCY;
      case "boolean":
        return BOOLEAN;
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
        // Each call with an unknown string creates a new object, so compare results with equals
        // rather than ==.
        return new ai.extend.types.ExtractionFieldType(Value.UNKNOWN, value);
    }
  }

  public enum Value {
    STRING,

    NUMBER,

    CURRENCY,

    BOOLEAN,

    DATE,

    ARRAY,

    ENUM,

    OBJECT,

    SIGNATURE,

    UNKNOWN
  }

  /**
   * Implementations supply one method per known type plus visitUnknown, which receives the raw
   * string; visit calls exactly one of them.
   */
  public interface Visitor<T> {
    T visitString();

    T visitNumber();

    T visitCurrency();

    T visitBoolean();

    T visitDate();

    T visitArray();

    T visitEnum();

    T visitObject();

    T visitSignature();

    T visitUnknown(String unknownType);
  }
}
