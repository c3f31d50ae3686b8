/*
 * Lists the two step-run kinds; Jackson writes and reads each one as the string that the
 * @JsonValue toString returns.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonValue;

public enum StepRunStepType {
    EXTERNAL_DATA_VALIDATION("EXTERNAL_DATA_VALIDATION"),

    RULE_VALIDATION("RULE_VALIDATION");

    private final String value;

    StepRunStepType(String value) {
        this.value = value;
    }

    @java.lang.Override
    @JsonValue
    public String toString() {
        return this.value;
    }
}
