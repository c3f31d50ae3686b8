/*
 * Fixed set of optimizer agent kinds. Each constant's JSON form is its string value, which
 * toString returns through @JsonValue.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonValue;

public enum OptimizerRunAgentType {
    EXTRACT_OPTIMIZER("EXTRACT_OPTIMIZER"),

    CLASSIFY_OPTIMIZER("CLASSIFY_OPTIMIZER");

    private final String value;

    OptimizerRunAgentType(String value) {
        this.value = value;
    }

    @java.lang.Override
    @JsonValue
    public String toString() {
        return this.value;
    }
}
