/*
 * Models a step-run status as an open set of string values: four known constants plus an UNKNOWN
 * kind that keeps whatever text arrived. Jackson reads a status through valueOf and writes it back
 * through toString, so an unrecognized value round-trips unchanged. visit lets callers branch on
 * the kind and makes them handle the unknown case.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class StepRunBaseStatus {
    public static final StepRunBaseStatus PROCESSING = new StepRunBaseStatus(Value.PROCESSING, "PROCESSING");

    public static final StepRunBaseStatus PROCESSED = new StepRunBaseStatus(Value.PROCESSED, "PROCESSED");

    public static final StepRunBaseStatus PENDING = new StepRunBaseStatus(Value.PENDING, "PENDING");

    public static final StepRunBaseStatus FAILED = new StepRunBaseStatus(Value.FAILED, "FAILED");

    private final Value value;

    private final String string;

    StepRunBaseStatus(Value value, String string) {
        this.value = value;
        this.string = string;
    }

    public Value getEnumValue() {
        return value;
    }

    @JsonValue
    @Override
    public String toString() {
        return this.string;
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hashing go by the raw string alone, so two separate valueOf("ARCHIVED")
        // calls give distinct objects that are still equal.
        return this == other || (other instanceof StepRunBaseStatus && this.string.equals(((StepRunBaseStatus) other).string));
    }

    @Override
    public int hashCode() {
        return this.string.hashCode();
    }

    /**
     * Each known Value calls its own visitor method. UNKNOWN passes the text as it was received,
     * for example "ARCHIVED", to visitUnknown.
     */
    public <T> T visit(Visitor<T> visitor) {
        switch (value) {
            case PROCESSING:
                return visitor.visitProcessing();
            case PROCESSED:
                return visitor.visitProcessed();
            case PENDING:
                return visitor.visitPending();
            case FAILED:
                return visitor.visitFailed();
            case UNKNOWN:
            default:
                return visitor.visitUnknown(string);
        }
    }

    /**
     * Matching is exact and case-sensitive. "FAILED" returns the shared FAILED constant, while
     * "failed" becomes a new UNKNOWN instance that holds "failed". A null argument throws
     * NullPointerException from the String switch.
     */
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static StepRunBaseStatus valueOf(String value) {
        switch (value) {
            case "PROCESSING":
                return PROCESSING;
            case "PROCESSED":
                return PROCESSED;
            case "PENDING":
                return PENDING;
            case "FAILED":
                return FAILED;
            default:
                return new StepRunBaseStatus(Value.UNKNOWN, value);
        }
    }

    public enum Value {
        PENDING,

        PROCESSING,

        PROCESSED,

        FAILED,

        UNKNOWN
    }

    public interface Visitor<T> {
        T visitPending();

        T visitProcessing();

        T visitProcessed();

        T visitFailed();

        T visitUnknown(String unknownType);
    }
}
