/*
 * Represents a workflow run status as an open set. Eight known statuses are shared constants, and
 * any other string still becomes a status tagged UNKNOWN that keeps its raw text. valueOf maps
 * JSON strings in, toString writes the same string back out, and visit dispatches on the enum tag
 * to a Visitor method.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class WorkflowRunStatus {
  public static final WorkflowRunStatus PROCESSING = new WorkflowRunStatus(Value.PROCESSING, "PROCESSING");

  public static final WorkflowRunStatus CANCELLING = new WorkflowRunStatus(Value.CANCELLING, "CANCELLING");

  public static final WorkflowRunStatus NEEDS_REVIEW = new WorkflowRunStatus(Value.NEEDS_REVIEW, "NEEDS_REVIEW");

  public static final WorkflowRunStatus CANCELLED = new WorkflowRunStatus(Value.CANCELLED, "CANCELLED");

  public static final WorkflowRunStatus PROCESSED = new WorkflowRunStatus(Value.PROCESSED, "PROCESSED");

  public static final WorkflowRunStatus REJECTED = new WorkflowRunStatus(Value.REJECTED, "REJECTED");

  public static final WorkflowRunStatus PENDING = new WorkflowRunStatus(Value.PENDING, "PENDING");

  public static final WorkflowRunStatus FAILED = new WorkflowRunStatus(Value.FAILED, "FAILED");

  private final Value value;

  private final String string;

  /**
   * Package-private, so outside code gets instances only from the constants or valueOf.
   */
  WorkflowRunStatus(Value value, String string) {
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
    // Equality and hashing use the raw string, so two UNKNOWN statuses built from the same text
    // are equal even though they are separate objects.
    return this == other || (other instanceof WorkflowRunStatus && this.string.equals(((WorkflowRunStatus) other).string));
  }

  @Override
  public int hashCode() {
    return this.string.hashCode();
  }

  public <T> T visit(Visitor<T> visitor) {
    switch (value) {
      case PROCESSING:
        return visitor.visitProcessing();
      case CANCELLING:
        return visitor.visitCancelling();
      case NEEDS_REVIEW:
        return visitor.visitNeedsReview();
      case CANCELLED:
        return visitor.visitCancelled();
      case PROCESSED:
        return visitor.visitProcessed();
      case REJECTED:
        return visitor.visitRejected();
      case PENDING:
        return visitor.visitPending();
      case FAILED:
        return visitor.visitFailed();
      // UNKNOWN passes the raw string on, so a caller can still see which unlisted status arrived.
      case UNKNOWN:
      default:
        return visitor.visitUnknown(string);
    }
  }

  @JsonCreator(
      mode = JsonCreator.Mode.DELEGATING
  )
  public static WorkflowRunStatus valueOf(String value) {
    // Switching on a null string throws NullPointerException. An unlisted value, say "ARCHIVED",
    // gets a new UNKNOWN instance whose toString is "ARCHIVED", so it round-trips unchanged.
    switch (value) {
      case "PROCESSING":
        return PROCESSING;
      case "CANCELLING":
        return CANCELLING;
      case "NEEDS_REVIEW":
        return NEEDS_REVIEW;
      case "CANCELLED":
        return CANCELLED;
      case "PROCESSED":
        return PROCESSED;
      case "REJECTED":
        return REJECTED;
      case "PENDING":
        return PENDING;
      case "FAILED":
        return FAILED;
      default:
        return new WorkflowRunStatus(Value.UNKNOWN, value);
    }
  }

  /**
   * The declared order differs from the constants above, but visit and valueOf match by name, so
   * the order does not matter there.
   */
  public enum Value {
    PENDING,

    PROCESSING,

    NEEDS_REVIEW,

    REJECTED,

    PROCESSED,

    FAILED,

    CANCELLED,

    CANCELLING,

    UNKNOWN
  }

  public interface Visitor<T> {
    T visitPending();

    T visitProcessing();

    T visitNeedsReview();

    T visitRejected();

    T visitProcessed();

    T visitFailed();

    T visitCancelled();

    T visitCancelling();

    T visitUnknown(String unknownType);
  }
}
