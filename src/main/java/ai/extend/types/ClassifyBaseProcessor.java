/*
 * Maps the wire strings for the two known base processors to shared constants, and wraps any other
 * string as an UNKNOWN instance that still writes back unchanged. Callers branch on a value either
 * through getEnumValue or through visit with a Visitor.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class ClassifyBaseProcessor {
  public static final ClassifyBaseProcessor CLASSIFICATION_PERFORMANCE = new ClassifyBaseProcessor(Value.CLASSIFICATION_PERFORMANCE, "classification_performance");

  public static final ClassifyBaseProcessor CLASSIFICATION_LIGHT = new ClassifyBaseProcessor(Value.CLASSIFICATION_LIGHT, "classification_light");

  private final Value value;

  private final String string;

  ClassifyBaseProcessor(Value value, String string) {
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
    return this == other || (other instanceof ClassifyBaseProcessor && this.string.equals(((ClassifyBaseProcessor) other).string));
  }

  @java.lang.Override
  public int hashCode() {
    return this.string.hashCode();
  }

  /**
   * Dispatches on the enum tag, not the string: an UNKNOWN instance goes to visitUnknown with its
   * raw text, so visitors must handle values this code does not name.
   */
  public <T> T visit(Visitor<T> visitor) {
    switch (value) {
      case CLASSIFICATION_PERFORMANCE: return visitor.visitClassificationPerformance();
      case CLASSIFICATION_LIGHT: return visitor.visitClassificationLight();
      default: return visitor.visitUnknown(string);
    }
  }

  @JsonCreator(
      mode = JsonCreator.Mode.DELEGATING
  )
  public static ClassifyBaseProcessor valueOf(String value) {
    // Example: "classification_light" returns the CLASSIFICATION_LIGHT constant, while
    // "classification_x" returns a new instance tagged UNKNOWN. Comparing it with == against a
    // constant is false, so use equals or getEnumValue.
    switch (value) {
      case "classification_performance":
      return CLASSIFICATION_PERFORMANCE;
      case "classification_light":
      return CLASSIFICATION_LIGHT;
      default:
      return new ClassifyBaseProcessor(Value.UNKNOWN, value);
    }
  }

  public enum Value {
    CLASSIFICATION_PERFORMANCE,

    CLASSIFICATION_LIGHT,

    UNKNOWN
  }

  public interface Visitor<T> {
    T visitClassificationPerformance();

    T visitClassificationLight();

    T visitUnknown(String unknownType);
  }
}
