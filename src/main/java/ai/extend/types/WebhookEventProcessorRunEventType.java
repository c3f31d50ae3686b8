/*
 * Names the two processor-run outcomes; toString, marked @JsonValue, supplies the wire form, so
 * PROCESSOR_RUN_FAILED serializes as "processor_run.failed".
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonValue;

public enum WebhookEventProcessorRunEventType {
  PROCESSOR_RUN_PROCESSED("processor_run.processed"),

  PROCESSOR_RUN_FAILED("processor_run.failed");

  private final String value;

  WebhookEventProcessorRunEventType(String value) {
    this.value = value;
  }

  @java.lang.Override
  @JsonValue
  public String toString() {
    return this.value;
  }
}
