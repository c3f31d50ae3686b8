/*
 * Lists the processor lifecycle event kinds; because toString is marked @JsonValue, Jackson writes
 * PROCESSOR_DRAFT_UPDATED as "processor.draft.updated".
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonValue;

public enum WebhookEventProcessorEventType {
  PROCESSOR_CREATED("processor.created"),

  PROCESSOR_UPDATED("processor.updated"),

  PROCESSOR_DELETED("processor.deleted"),

  PROCESSOR_DRAFT_UPDATED("processor.draft.updated");

  private final String value;

  WebhookEventProcessorEventType(String value) {
    this.value = value;
  }

  @java.lang.Override
  @JsonValue
  public String toString() {
    return this.value;
  }
}
