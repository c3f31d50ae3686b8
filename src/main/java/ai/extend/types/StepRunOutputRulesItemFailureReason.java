/*
 * Enumerates the three failure reasons a rule result can carry; toString, marked @JsonValue,
 * returns each constant's string, which Jackson uses as its JSON text.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonValue;

public enum StepRunOutputRulesItemFailureReason {
    RULE_FAILED("RULE_FAILED"),

    PARSE_ERROR("PARSE_ERROR"),

    VALUE_ERROR("VALUE_ERROR");

    private final String value;

    StepRunOutputRulesItemFailureReason(String value) {
        this.value = value;
    }

    @java.lang.Override
    @JsonValue
    public String toString() {
        return this.value;
    }
}
