/*
 * Lifecycle states of an optimizer run. Each constant serializes to its string value through
 * toString, which carries @JsonValue.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonValue;

public enum OptimizerRunStatus {
    PENDING("PENDING"),

    PROCESSING("PROCESSING"),

    PROCESSED("PROCESSED"),

    FAILED("FAILED"),

    STOPPING("STOPPING"),

    STOPPED("STOPPED");

    private final String value;

    OptimizerRunStatus(String value) {
        this.value = value;
    }

    @java.lang.Override
    @JsonValue
    public String toString() {
        return this.value;
    }
}
