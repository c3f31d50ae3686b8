/*
 * Closed set of workflow-run webhook event kinds, each constant carrying its dotted wire string.
 * toString, marked @JsonValue, makes Jackson write that string, so WORKFLOW_RUN_FAILED is written
 * as "workflow_run.failed".
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonValue;

public enum WebhookEventWorkflowRunEventType {
    WORKFLOW_RUN_COMPLETED("workflow_run.completed"),

    WORKFLOW_RUN_FAILED("workflow_run.failed"),

    WORKFLOW_RUN_NEEDS_REVIEW("workflow_run.needs_review"),

    WORKFLOW_RUN_REJECTED("workflow_run.rejected"),

    WORKFLOW_RUN_STEP_RUN_PROCESSED("workflow_run.step_run.processed");

    private final String value;

    WebhookEventWorkflowRunEventType(String value) {
        this.value = value;
    }

    @java.lang.Override
    @JsonValue
    public String toString() {
        return this.value;
    }
}
