/*
 * Models the split method as an open set of strings: two known constants plus any other string the
 * API may send, which is kept rather than rejected. Jackson reads values through valueOf and
 * writes them through toString, so the raw string round-trips unchanged.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class SplitAdvancedOptionsSplitMethod {
  public static final SplitAdvancedOptionsSplitMethod HIGH_PRECISION =
      new SplitAdvancedOptionsSplitMethod(Value.HIGH_PRECISION, "high_precision");

  public static final SplitAdvancedOptionsSplitMethod BASIC_PRECISION =
      new SplitAdvancedOptionsSplitMethod(Value.BASIC_PRECISION, "basic_precision");

  private final Value value;

  private final String string;

  SplitAdvancedOptionsSplitMethod(Value value, String string) {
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
    if (this == other) return true;
    // Equality and the hash use only the raw string, so two unknown instances made from the same
    // text are equal even though they are distinct objects.
    return other instanceof SplitAdvancedOptionsSplitMethod && this.string.equals(((SplitAdvancedOptionsSplitMethod) other).string);
  }

  @Override
  public int hashCode() {
    return this.string.hashCode();
  }

  /**
   * The default branch serves UNKNOWN and passes along the original text. For example,
   * valueOf("fast") followed by visit calls visitUnknown("fast").
   */
  public <T> T visit(Visitor<T> visitor) {
    switch (value) {
      case HIGH_PRECISION:
        return visitor.visitHighPrecision();
      case BASIC_PRECISION:
        return visitor.visitBasicPrecision();
      default:
        return visitor.visitUnknown(string);
    }
  }

  @JsonCreator(
      mode = JsonCreator.Mode.DELEGATING
  )
  public static SplitAdvancedOptionsSplitMethod valueOf(String value) {
    // Known strings return the shared constants, and any other text gets a new UNKNOWN instance. A
    // null argument throws NullPointerException from the string switch.
    switch (value) {
      case "high_precision":
        return HIGH_PRECISION;
      case "basic_precision":
        return BASIC_PRECISION;
      default:
        return new SplitAdvancedOptionsSplitMethod(Value.UNKNOWN, value);
    }
  }

  public enum Value {
    HIGH_PRECISION,

    BASIC_PRECISION,

    UNKNOWN
  }

  public interface Visitor<T> {
    T visitHighPrecision();

    T visitBasicPrecision();

    T visitUnknown(String unknownType);
  }
}
