/*
 * Maps webhook event kinds to their dotted lowercase JSON strings; Jackson converts in both
 * directions through the @JsonValue toString rather than the constant names.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonValue;

public enum WebhookEventEventType {
    /**
     * The stored strings differ from the constant names, so name() and toString() disagree, and
     * valueOf("workflow_run.completed") throws IllegalArgumentException; match wire text against
     * toString instead.
     */
    WORKFLOW_RUN_COMPLETED("workflow_run.completed"),

    WORKFLOW_RUN_FAILED("workflow_run.failed"),

    WORKFLOW_RUN_NEEDS_REVIEW("workflow_run.needs_review"),

    WORKFLOW_RUN_REJECTED("workflow_run.rejected"),

    WORKFLOW_RUN_STEP_RUN_PROCESSED("workflow_run.step_run.processed"),

    PROCESSOR_RUN_PROCESSED("processor_run.processed"),

    PROCESSOR_RUN_FAILED("processor_run.failed"),

    WORKFLOW_CREATED("workflow.created"),

    WORKFLOW_DEPLOYED("workflow.deployed"),

    WORKFLOW_DELETED("workflow.deleted"),

    PROCESSOR_CREATED("processor.created"),

    PROCESSOR_UPDATED("processor.updated"),

    PROCESSOR_DELETED("processor.deleted"),

    PROCESSOR_DRAFT_UPDATED("processor.draft.updated"),

    PROCESSOR_VERSION_PUBLISHED("processor.version.published"),

    PARSER_RUN_PROCESSED("parser_run.processed"),

    PARSER_RUN_FAILED("parser_run.failed");

    private final String value;

    WebhookEventEventType(String value) {
        this.value = value;
    }

    /**
     * Jackson serializes through this method and also matches incoming text against it, so
     * changing a stored string changes the JSON accepted and produced.
     */
    @java.lang.Override
    @JsonValue
    public String toString() {
        return this.value;
    }
}
