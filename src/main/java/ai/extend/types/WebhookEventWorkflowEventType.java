/*
 * Lists the workflow lifecycle event kinds; toString is marked @JsonValue, so WORKFLOW_DEPLOYED is
 * written as "workflow.deployed".
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonValue;

public enum WebhookEventWorkflowEventType {
  WORKFLOW_CREATED("workflow.created"),

  WORKFLOW_DEPLOYED("workflow.deployed"),

  WORKFLOW_DELETED("workflow.deleted");

  private final String value;

  WebhookEventWorkflowEventType(String value) {
    this.value = value;
  }

  @java.lang.Override
  @JsonValue
  public String toString() {
    return this.value;
  }
}
