/*
 * Set of workflow status values, each with a wire string equal to its constant name. toString,
 * marked @JsonValue, makes Jackson write that string, so NEEDS_REVIEW is written as
 * "NEEDS_REVIEW".
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonValue;

public enum WorkflowStatus {
    PENDING("PENDING"),

    PROCESSING("PROCESSING"),

    NEEDS_REVIEW("NEEDS_REVIEW"),

    REJECTED("REJECTED"),

    PROCESSED("PROCESSED"),

    FAILED("FAILED"),

    CANCELLED("CANCELLED"),

    CANCELLING("CANCELLING");

    private final String value;

    WorkflowStatus(String value) {
        this.value = value;
    }

    @java.lang.Override
    @JsonValue
    public String toString() {
        return this.value;
    }
}
