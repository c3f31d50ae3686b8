/*
 * An open enumeration of the sources a processor-run listing can be filtered by: seven named
 * constants plus any other string, which valueOf wraps as UNKNOWN instead of throwing. Jackson
 * reads values through valueOf and writes them through toString, so an unrecognized string passes
 * through unchanged. visit switches on the internal Value, letting callers handle each known
 * source and receive the raw text for anything else.
 */
package ai.extend.resources.processorrun.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class ProcessorRunListRequestSource {
  /**
   * The known constants are shared instances that valueOf returns for exact matches.
   */
  public static final ProcessorRunListRequestSource API = new ProcessorRunListRequestSource(Value.API, "API");

  public static final ProcessorRunListRequestSource PLAYGROUND = new ProcessorRunListRequestSource(Value.PLAYGROUND, "PLAYGROUND");

  public static final ProcessorRunListRequestSource WORKFLOW_CONFIGURATION = new ProcessorRunListRequestSource(Value.WORKFLOW_CONFIGURATION, "WORKFLOW_CONFIGURATION");

  public static final ProcessorRunListRequestSource BATCH_PROCESSOR_RUN = new ProcessorRunListRequestSource(Value.BATCH_PROCESSOR_RUN, "BATCH_PROCESSOR_RUN");

  public static final ProcessorRunListRequestSource WORKFLOW_RUN = new ProcessorRunListRequestSource(Value.WORKFLOW_RUN, "WORKFLOW_RUN");

  public static final ProcessorRunListRequestSource ADMIN = new ProcessorRunListRequestSource(Value.ADMIN, "ADMIN");

  public static final ProcessorRunListRequestSource STUDIO = new ProcessorRunListRequestSource(Value.STUDIO, "STUDIO");

  private final Value value;

  private final String string;

  /**
   * Package-private, so code outside the package obtains instances only via the constants or
   * valueOf.
   */
  ProcessorRunListRequestSource(Value value, String string) {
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
    // Compares the wire string, not the Value, so two separate valueOf("X") results are distinct
    // objects that still compare equal because both hold "X".
    return this == other || (other instanceof ProcessorRunListRequestSource && this.string.equals(((ProcessorRunListRequestSource) other).string));
  }

  @java.lang.Override
  public int hashCode() {
    return this.string.hashCode();
  }

  /**
   * The default branch only runs for UNKNOWN and passes along the original string.
   */
  public <T> T visit(Visitor<T> visitor) {
    switch (value) {
      case API:
        return visitor.visitApi();
      case PLAYGROUND:
        return visitor.visitPlayground();
      case WORKFLOW_CONFIGURATION:
        return visitor.visitWorkflowConfiguration();
      case BATCH_PROCESSOR_RUN:
        return visitor.visitBatchProcessorRun();
      case WORKFLOW_RUN:
        return visitor.visitWorkflowRun();
      case ADMIN:
        return visitor.visitAdmin();
      case STUDIO:
        return visitor.visitStudio();
      default:
        return visitor.visitUnknown(string);
    }
  }

  /**
   * In DELEGATING mode Jackson hands the whole JSON string to this method.
   */
  @JsonCreator(
      mode = JsonCreator.Mode.DELEGATING
  )
  public static ProcessorRunListRequestSource valueOf(String value) {
    // Matching is exact and case-sensitive: "api" yields a new UNKNOWN instance carrying "api". A
    // null argument throws NullPointerException from the string switch.
    switch (value) {
      case "API":
        return API;
      case "PLAYGROUND":
        return PLAYGROUND;
      case "WORKFLOW_CONFIGURATION":
        return WORKFLOW_CONFIGURATION;
      case "BATCH_PROCESSOR_RUN":
        return BATCH_PROCESSOR_RUN;
      case "WORKFLOW_RUN":
        return WORKFLOW_RUN;
      case "ADMIN":
        return ADMIN;
      case "STUDIO":
        return STUDIO;
      default:
        return new ProcessorRunListRequestSource(Value.UNKNOWN, value);
    }
  }

  public enum Value {
    ADMIN,

    BATCH_PROCESSOR_RUN,

    PLAYGROUND,

    WORKFLOW_CONFIGURATION,

    WORKFLOW_RUN,

    STUDIO,

    API,

    UNKNOWN
  }

  public interface Visitor<T> {
    T visitAdmin();

    T visitBatchProcessorRun();

    T visitPlayground();

    T visitWorkflowConfiguration();

    T visitWorkflowRun();

    T visitStudio();

    T visitApi();

    T visitUnknown(String unknownType);
  }
}
