/*
 * Models the figure type as a string-backed open enum. Five known constants each pair a Value tag
 * with their JSON string, and any other string becomes an UNKNOWN instance that carries the raw
 * text. Jackson reads through valueOf and writes through toString, and visit dispatches on the tag
 * to one Visitor method per case. Equality and hashing use only the string, so valueOf("chart")
 * equals CHART.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * The type of the figure in a chunk.
 */
public final class FigureDetailsFigureType {
  public static final FigureDetailsFigureType OTHER = new FigureDetailsFigureType(Value.OTHER, "other");

  public static final FigureDetailsFigureType LOGO = new FigureDetailsFigureType(Value.LOGO, "logo");

  public static final FigureDetailsFigureType CHART = new FigureDetailsFigureType(Value.CHART, "chart");

  public static final FigureDetailsFigureType IMAGE = new FigureDetailsFigureType(Value.IMAGE, "image");

  public static final FigureDetailsFigureType DIAGRAM = new FigureDetailsFigureType(Value.DIAGRAM, "diagram");

  private final Value value;

  private final String string;

  /**
   * Package-private, so outside code obtains instances only through the constants or valueOf.
   */
  FigureDetailsFigureType(Value value, String string) {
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
    // Compares by string alone, so two UNKNOWN instances made from the same text are equal even
    // though each valueOf call creates a new object.
    return (this == other) || (other instanceof FigureDetailsFigureType && this.string.equals(((FigureDetailsFigureType) other).string));
  }

  @java.lang.Override
  public int hashCode() {
    return this.string.hashCode();
  }

  /**
   * Each known tag calls its own visitor method; UNKNOWN passes the original string to
   * visitUnknown, so unrecognized values can still be handled.
   */
  public <T> T visit(Visitor<T> visitor) {
    switch (value) {
      case OTHER:
        return visitor.visitOther();
      case LOGO:
        return visitor.visitLogo();
      case CHART:
        return visitor.visitChart();
      case IMAGE:
        return visitor.visitImage();
      case DIAGRAM:
        return visitor.visitDiagram();
      case UNKNOWN:
      default:
        return visitor.visitUnknown(string);
    }
  }

  @JsonCreator(
      mode = JsonCreator.Mode.DELEGATING
  )
  public static FigureDetailsFigureType valueOf(String value) {
    // Matching is case-sensitive: valueOf("Chart") hits the default branch and returns an UNKNOWN
    // instance whose toString is Chart. A null argument throws NullPointerException from the
    // string switch.
    switch (value) {
      case "other":
        return OTHER;
      case "logo":
        return LOGO;
      case "chart":
        return CHART;
      case "image":
        return IMAGE;
      case "diagram":
        return DIAGRAM;
      default:
        return new FigureDetailsFigureType(Value.UNKNOWN, value);
    }
  }

  /**
   * UNKNOWN tags any string that valueOf does not recognize; the order here is not the order of
   * the constants above.
   */
  public enum Value {
    OTHER,

    CHART,

    IMAGE,

    DIAGRAM,

    LOGO,

    UNKNOWN
  }

  public interface Visitor<T> {
    T visitOther();

    T visitChart();

    T visitImage();

    T visitDiagram();

    T visitLogo();

    T visitUnknown(String unknownType);
  }
}
