/*
 * Represents an edit run status as an open enum: three known values have shared constants, and any
 * other string becomes a fresh UNKNOWN instance keeping the raw text. Jackson reads through
 * valueOf and writes the stored string, so unrecognized statuses survive a round trip.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class EditRunStatus {
    public static final EditRunStatus PROCESSING = new EditRunStatus(Value.PROCESSING, "PROCESSING");

    public static final EditRunStatus PROCESSED = new EditRunStatus(Value.PROCESSED, "PROCESSED");

    public static final EditRunStatus FAILED = new EditRunStatus(Value.FAILED, "FAILED");

    private final Value value;

    private final String string;

    EditRunStatus(Value value, String string) {
        this.value = value;
        this.string = string;
    }

    public Value getEnumValue() {
        return value;
    }

    @java.lang.Override
    @JsonValue
    public String toString() {
        return this.string;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        // Compares by stored string, so two UNKNOWN instances built from the same text are equal;
        // hashCode uses the same string.
        return this == other || (other instanceof EditRunStatus && this.string.equals(((EditRunStatus) other).string));
    }

    @java.lang.Override
    public int hashCode() {
        return this.string.hashCode();
    }

    /**
     * Unrecognized values go to visitUnknown with the raw text, e.g. "OTHER" yields
     * visitUnknown("OTHER").
     */
    public <T> T visit(Visitor<T> visitor) {
        switch (value) {
            case PROCESSING:
                return visitor.visitProcessing();
            case PROCESSED:
                return visitor.visitProcessed();
            case FAILED:
                return visitor.visitFailed();
            case UNKNOWN:
            default:
                return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(
            mode = JsonCreator.Mode.DELEGATING
    )
    public static EditRunStatus valueOf(String value) {
        // Matching is case-sensitive, so "processed" becomes UNKNOWN; a null argument throws
        // NullPointerException from the String switch.
        switch (value) {
            case "PROCESSING":
                return PROCESSING;
            case "PROCESSED":
                return PROCESSED;
            case "FAILED":
                return FAILED;
            default:
                return new EditRunStatus(Value.UNKNOWN, value);
        }
    }

    public enum Value {
        PROCESSING,

        PROCESSED,

        FAILED,

        UNKNOWN
    }

    public interface Visitor<T> {
        T visitProcessing();

        T visitProcessed();

        T visitFailed();

        T visitUnknown(String unknownType);
    }
}
