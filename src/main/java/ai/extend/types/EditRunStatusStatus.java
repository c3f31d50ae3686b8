/*
 * Enumerates PROCESSING, PROCESSED and FAILED, each written to and read from JSON as its own
 * string through the JsonValue toString.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonValue;

public enum EditRunStatusStatus {
    PROCESSING("PROCESSING"),

    PROCESSED("PROCESSED"),

    FAILED("FAILED");

    private final String value;

    EditRunStatusStatus(String value) {
        this.value = value;
    }

    @java.lang.Override
    @JsonValue
    public String toString() {
        return this.value;
    }
}
