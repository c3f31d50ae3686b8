/*
 * Wraps the two known context-size strings as shared constants, and keeps any other string as an
 * UNKNOWN instance instead of failing. Jackson reads it with valueOf and writes it with toString.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class ClassifyAdvancedOptionsContext {
  public static final ClassifyAdvancedOptionsContext MAX = new ClassifyAdvancedOptionsContext(Value.MAX, "max");

  public static final ClassifyAdvancedOptionsContext DEFAULT = new ClassifyAdvancedOptionsContext(Value.DEFAULT, "default");

  private final Value value;

  private final String string;

  ClassifyAdvancedOptionsContext(Value value, String string) {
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
    // Equality depends only on the wire string, so two UNKNOWN instances made from the same text
    // are equal.
    return this == other || (other instanceof ClassifyAdvancedOptionsContext && this.string.equals(((ClassifyAdvancedOptionsContext) other).string));
  }

  @java.lang.Override
  public int hashCode() {
    return this.string.hashCode();
  }

  public <T> T visit(Visitor<T> visitor) {
    switch (value) {
      case MAX: return visitor.visitMax();
      case DEFAULT: return visitor.visitDefault();
      default: return visitor.visitUnknown(string);
    }
  }

  @JsonCreator(
      mode = JsonCreator.Mode.DELEGATING
  )
  public static ClassifyAdvancedOptionsContext valueOf(String value) {
    // Example: "max" returns the shared MAX constant, while "huge" returns a new UNKNOWN instance
    // whose toString is "huge". A null argument throws NullPointerException because a switch on a
    // null String does.
    switch (value) {
      case "max":
      return MAX;
      case "default":
      return DEFAULT;
      default:
      return new ClassifyAdvancedOptionsContext(Value.UNKNOWN, value);
    }
  }

  public enum Value {
    DEFAULT,

    MAX,

    UNKNOWN
  }

  public interface Visitor<T> {
    T visitDefault();

    T visitMax();

    T visitUnknown(String unknownType);
  }
}
