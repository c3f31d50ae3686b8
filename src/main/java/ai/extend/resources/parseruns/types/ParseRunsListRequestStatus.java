/*
 * Four shared constants cover the known statuses. valueOf is the JSON creator, mapping text to
 * those constants, and toString is the @JsonValue, so a status serializes back to exactly the text
 * it was read from. visit() switches on the inner Value enum and calls one visitor method per
 * status, passing the raw text only in the unknown case.
 */
package ai.extend.resources.parseruns.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Open enum of the run statuses a parse-run list can be filtered by. Unlisted strings become
 * UNKNOWN instances that keep their text.
 */
public final class ParseRunsListRequestStatus {
    public static final ParseRunsListRequestStatus PROCESSING = new ParseRunsListRequestStatus(Value.PROCESSING, "PROCESSING");

    public static final ParseRunsListRequestStatus PROCESSED = new ParseRunsListRequestStatus(Value.PROCESSED, "PROCESSED");

    public static final ParseRunsListRequestStatus PENDING = new ParseRunsListRequestStatus(Value.PENDING, "PENDING");

    public static final ParseRunsListRequestStatus FAILED = new ParseRunsListRequestStatus(Value.FAILED, "FAILED");

    private final Value value;

    private final String string;

    /**
     * Package-private; outside the four constants, only valueOf creates instances, and those carry
     * Value.UNKNOWN.
     */
    ParseRunsListRequestStatus(Value value, String string) {
        this.value = value;
        this.string = string;
    }

    public Value getEnumValue() {
        return value;
    }

    @Override
    @JsonValue
    public String toString() {
        return this.string;
    }

    @Override
    public boolean equals(Object other) {
        // Equality goes by text, not identity, so two separate valueOf("ARCHIVED") results are
        // distinct objects that still compare equal.
        return this == other || (other instanceof ParseRunsListRequestStatus && this.string.equals(((ParseRunsListRequestStatus) other).string));
    }

    @Override
    public int hashCode() {
        // Hashes the same text equals compares, keeping the two consistent.
        return this.string.hashCode();
    }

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
            // The default branch falls into UNKNOWN's case, so any Value without its own case also
            // reaches visitUnknown with the raw text.
            default:
                return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(
            mode = JsonCreator.Mode.DELEGATING
    )
    public static ParseRunsListRequestStatus valueOf(String value) {
        // Matching is exact and case-sensitive: "processing" is not PROCESSING and becomes an
        // UNKNOWN instance holding "processing". A null argument throws NullPointerException from
        // the string switch.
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
                // A new instance is created on every call for unlisted text, which is why equals
                // compares text rather than identity.
                return new ParseRunsListRequestStatus(Value.UNKNOWN, value);
        }
    }

    public interface Visitor<T> {
        T visitPending();

        T visitProcessing();

        T visitProcessed();

        T visitFailed();

        T visitUnknown(String unknownType);
    }

    public enum Value {
        PENDING,

        PROCESSING,

        PROCESSED,

        FAILED,

        UNKNOWN
    }
}
