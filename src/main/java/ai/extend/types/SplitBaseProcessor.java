/*
 * Names the base processor as a string-backed value with two known constants and room for values
 * this client does not recognise. Jackson builds instances through valueOf and writes them with
 * toString, so the wire string is kept exactly.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class SplitBaseProcessor {
  public static final SplitBaseProcessor SPLITTING_PERFORMANCE =
      new SplitBaseProcessor(Value.SPLITTING_PERFORMANCE, "splitting_performance");

  public static final SplitBaseProcessor SPLITTING_LIGHT =
      new SplitBaseProcessor(Value.SPLITTING_LIGHT, "splitting_light");

  private final Value value;

  private final String string;

  SplitBaseProcessor(Value value, String string) {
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
    // Compares by the wire string alone and never consults the Value tag.
    return other instanceof SplitBaseProcessor && this.string.equals(((SplitBaseProcessor) other).string);
  }

  @Override
  public int hashCode() {
    return this.string.hashCode();
  }

  /**
   * Dispatches on the Value tag. The default branch handles UNKNOWN and hands the visitor the raw
   * string.
   */
  public <T> T visit(Visitor<T> visitor) {
    switch (value) {
      case SPLITTING_PERFORMANCE:
        return visitor.visitSplittingPerformance();
      case SPLITTING_LIGHT:
        return visitor.visitSplittingLight();
      default:
        return visitor.visitUnknown(string);
    }
  }

  @JsonCreator(
      mode = JsonCreator.Mode.DELEGATING
  )
  public static SplitBaseProcessor valueOf(String value) {
    // Matching is exact and case-sensitive, so "Splitting_Light" yields a new UNKNOWN instance,
    // not SPLITTING_LIGHT.
    switch (value) {
      case "splitting_performance":
        return SPLITTING_PERFORMANCE;
      case "splitting_light":
        return SPLITTING_LIGHT;
      default:
        return new SplitBaseProcessor(Value.UNKNOWN, value);
    }
  }

  /**
   * Every unrecognised string shares the UNKNOWN tag, and the string field tells those instances
   * apart.
   */
  public enum Value {
    SPLITTING_PERFORMANCE,

    SPLITTING_LIGHT,

    UNKNOWN
  }

  public interface Visitor<T> {
    T visitSplittingPerformance();

    T visitSplittingLight();

    T visitUnknown(String unknownType);
  }
}
