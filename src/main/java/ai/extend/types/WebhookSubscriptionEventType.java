/*
 * Models webhook event types as a fixed set of shared constants plus an open fallback, so JSON
 * strings outside the known set still deserialize. Jackson reads each JSON string into an instance
 * through valueOf and writes it back through toString. The wire string is the only thing equals
 * and hashCode compare. Known strings map to the static constants. Any other string gets a fresh
 * instance tagged UNKNOWN that keeps the raw text. visit switches on the Value tag and calls one
 * Visitor method per event type, handing unknown ones their raw string.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class WebhookSubscriptionEventType {
    /**
     * Each constant pairs a Value tag with its wire string. A new constant needs a matching case
     * in valueOf and in visit; without the valueOf case, input carrying its string comes back
     * tagged UNKNOWN, and without the visit case it reaches visitUnknown.
     */
    public static final WebhookSubscriptionEventType SPLIT_RUN_PROCESSED =
            new WebhookSubscriptionEventType(Value.SPLIT_RUN_PROCESSED, "split_run.processed");

    public static final WebhookSubscriptionEventType WORKFLOW_RUN_STEP_RUN_PROCESSED =
            new WebhookSubscriptionEventType(Value.WORKFLOW_RUN_STEP_RUN_PROCESSED, "workflow_run.step_run.processed");

    public static final WebhookSubscriptionEventType WORKFLOW_RUN_FAILED =
            new WebhookSubscriptionEventType(Value.WORKFLOW_RUN_FAILED, "workflow_run.failed");

    public static final WebhookSubscriptionEventType CLASSIFY_RUN_FAILED =
            new WebhookSubscriptionEventType(Value.CLASSIFY_RUN_FAILED, "classify_run.failed");

    public static final WebhookSubscriptionEventType CLASSIFY_RUN_PROCESSED =
            new WebhookSubscriptionEventType(Value.CLASSIFY_RUN_PROCESSED, "classify_run.processed");

    public static final WebhookSubscriptionEventType EXTRACT_RUN_PROCESSED =
            new WebhookSubscriptionEventType(Value.EXTRACT_RUN_PROCESSED, "extract_run.processed");

    public static final WebhookSubscriptionEventType EXTRACT_RUN_FAILED =
            new WebhookSubscriptionEventType(Value.EXTRACT_RUN_FAILED, "extract_run.failed");

    public static final WebhookSubscriptionEventType WORKFLOW_RUN_COMPLETED =
            new WebhookSubscriptionEventType(Value.WORKFLOW_RUN_COMPLETED, "workflow_run.completed");

    public static final WebhookSubscriptionEventType WORKFLOW_RUN_REJECTED =
            new WebhookSubscriptionEventType(Value.WORKFLOW_RUN_REJECTED, "workflow_run.rejected");

    public static final WebhookSubscriptionEventType WORKFLOW_RUN_NEEDS_REVIEW =
            new WebhookSubscriptionEventType(Value.WORKFLOW_RUN_NEEDS_REVIEW, "workflow_run.needs_review");

    public static final WebhookSubscriptionEventType WORKFLOW_RUN_CANCELLED =
            new WebhookSubscriptionEventType(Value.WORKFLOW_RUN_CANCELLED, "workflow_run.cancelled");

    public static final WebhookSubscriptionEventType BATCH_PROCESSOR_RUN_PROCESSED =
            new WebhookSubscriptionEventType(Value.BATCH_PROCESSOR_RUN_PROCESSED, "batch_processor_run.processed");

    public static final WebhookSubscriptionEventType BATCH_PROCESSOR_RUN_FAILED =
            new WebhookSubscriptionEventType(Value.BATCH_PROCESSOR_RUN_FAILED, "batch_processor_run.failed");

    public static final WebhookSubscriptionEventType SPLIT_RUN_FAILED =
            new WebhookSubscriptionEventType(Value.SPLIT_RUN_FAILED, "split_run.failed");

    /**
     * Tag read by visit and getEnumValue; it is UNKNOWN for every string valueOf does not
     * recognize.
     */
    private final Value value;

    /**
     * Wire string as read or written, and the sole input to equals, hashCode and toString.
     */
    private final String string;

    /**
     * Package-private, so code outside ai.extend.types obtains instances only through the
     * constants or valueOf.
     */
    WebhookSubscriptionEventType(Value value, String string) {
        this.value = value;
        this.string = string;
    }

    /**
     * Lets callers switch on the tag directly; such switches should handle UNKNOWN, since any
     * unrecognized string yields it here.
     */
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
        // Only the string is checked, so two separately created UNKNOWN instances from the same
        // text, such as two valueOf("foo") results, compare equal even though they are distinct
        // objects.
        return this == other
                || (other instanceof WebhookSubscriptionEventType
                        && this.string.equals(((WebhookSubscriptionEventType) other).string));
    }

    @java.lang.Override
    public int hashCode() {
        // Hashes the same string equals compares, keeping the equals and hashCode contract so
        // instances work as map keys and set members.
        return this.string.hashCode();
    }

    public <T> T visit(Visitor<T> visitor) {
        // Each known tag calls exactly one visitor method. UNKNOWN and default both reach
        // visitUnknown with the stored string, so an input of "foo" arrives as
        // visitUnknown("foo").
        switch (value) {
            case SPLIT_RUN_PROCESSED:
                return visitor.visitSplitRunProcessed();
            case WORKFLOW_RUN_STEP_RUN_PROCESSED:
                return visitor.visitWorkflowRunStepRunProcessed();
            case WORKFLOW_RUN_FAILED:
                return visitor.visitWorkflowRunFailed();
            case CLASSIFY_RUN_FAILED:
                return visitor.visitClassifyRunFailed();
            case CLASSIFY_RUN_PROCESSED:
                return visitor.visitClassifyRunProcessed();
            case EXTRACT_RUN_PROCESSED:
                return visitor.visitExtractRunProcessed();
            case EXTRACT_RUN_FAILED:
                return visitor.visitExtractRunFailed();
            case WORKFLOW_RUN_COMPLETED:
                return visitor.visitWorkflowRunCompleted();
            case WORKFLOW_RUN_REJECTED:
                return visitor.visitWorkflowRunRejected();
            case WORKFLOW_RUN_NEEDS_REVIEW:
                return visitor.visitWorkflowRunNeedsReview();
            case WORKFLOW_RUN_CANCELLED:
                return visitor.visitWorkflowRunCancelled();
            case BATCH_PROCESSOR_RUN_PROCESSED:
                return visitor.visitBatchProcessorRunProcessed();
            case BATCH_PROCESSOR_RUN_FAILED:
                return visitor.visitBatchProcessorRunFailed();
            case SPLIT_RUN_FAILED:
                return visitor.visitSplitRunFailed();
            case UNKNOWN:
            default:
                return visitor.visitUnknown(string);
        }
    }

    /**
     * DELEGATING mode has Jackson pass the whole JSON string to this factory. Matching is exact
     * and case-sensitive: "Split_run.processed" misses every case and becomes a new UNKNOWN
     * instance. A null argument throws NullPointerException, because switching on a null String
     * does.
     */
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static WebhookSubscriptionEventType valueOf(String value) {
        switch (value) {
            case "split_run.processed":
                return SPLIT_RUN_PROCESSED;
            case "workflow_run.step_run.processed":
                return WORKFLOW_RUN_STEP_RUN_PROCESSED;
            case "workflow_run.failed":
                return WORKFLOW_RUN_FAILED;
            case "classify_run.failed":
                return CLASSIFY_RUN_FAILED;
            case "classify_run.processed":
                return CLASSIFY_RUN_PROCESSED;
            case "extract_run.processed":
                return EXTRACT_RUN_PROCESSED;
            case "extract_run.failed":
                return EXTRACT_RUN_FAILED;
            case "workflow_run.completed":
                return WORKFLOW_RUN_COMPLETED;
            case "workflow_run.rejected":
                return WORKFLOW_RUN_REJECTED;
            case "workflow_run.needs_review":
                return WORKFLOW_RUN_NEEDS_REVIEW;
            case "workflow_run.cancelled":
                return WORKFLOW_RUN_CANCELLED;
            case "batch_processor_run.processed":
                return BATCH_PROCESSOR_RUN_PROCESSED;
            case "batch_processor_run.failed":
                return BATCH_PROCESSOR_RUN_FAILED;
            case "split_run.failed":
                return SPLIT_RUN_FAILED;
            default:
                // Unrecognized strings are kept rather than rejected, so deserialization succeeds
                // for any string. Each call allocates a new instance, which is why comparisons
                // must use equals rather than identity.
                return new WebhookSubscriptionEventType(Value.UNKNOWN, value);
        }
    }

    /**
     * UNKNOWN has no constant of its own; only valueOf creates instances carrying it.
     */
    public enum Value {
        EXTRACT_RUN_PROCESSED,

        EXTRACT_RUN_FAILED,

        CLASSIFY_RUN_PROCESSED,

        CLASSIFY_RUN_FAILED,

        SPLIT_RUN_PROCESSED,

        SPLIT_RUN_FAILED,

        BATCH_PROCESSOR_RUN_PROCESSED,

        BATCH_PROCESSOR_RUN_FAILED,

        WORKFLOW_RUN_COMPLETED,

        WORKFLOW_RUN_FAILED,

        WORKFLOW_RUN_NEEDS_REVIEW,

        WORKFLOW_RUN_REJECTED,

        WORKFLOW_RUN_CANCELLED,

        WORKFLOW_RUN_STEP_RUN_PROCESSED,

        UNKNOWN
    }

    /**
     * Implementations must cover every known type plus visitUnknown, so adding a type to Value
     * means adding a method here and a case in visit.
     */
    public interface Visitor<T> {
        T visitExtractRunProcessed();

        T visitExtractRunFailed();

        T visitClassifyRunProcessed();

        T visitClassifyRunFailed();

        T visitSplitRunProcessed();

        T visitSplitRunFailed();

        T visitBatchProcessorRunProcessed();

        T visitBatchProcessorRunFailed();

        T visitWorkflowRunCompleted();

        T visitWorkflowRunFailed();

        T visitWorkflowRunNeedsReview();

        T visitWorkflowRunRejected();

        T visitWorkflowRunCancelled();

        T visitWorkflowRunStepRunProcessed();

        T visitUnknown(String unknownType);
    }
}
