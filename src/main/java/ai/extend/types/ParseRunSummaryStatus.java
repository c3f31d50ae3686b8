/*
 * Models a run status as an open set: four shared constants for the known strings, plus instances
 * tagged UNKNOWN that keep any other string as received. Jackson reads through valueOf and writes
 * through toString, so unknown values round-trip unchanged. visit lets callers branch over the
 * cases without switching on Value.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class ParseRunSummaryStatus {
    public static final ParseRunSummaryStatus PROCESSING = new ParseRunSummaryStatus(Value.PROCESSING, "PROCESSING");

    public static final ParseRunSummaryStatus PROCESSED = new ParseRunSummaryStatus(Value.PROCESSED, "PROCESSED");

    public static final ParseRunSummaryStatus PENDING = new ParseRunSummaryStatus(Value.PENDING, "PENDING");

    public static final ParseRunSummaryStatus FAILED = new ParseRunSummaryStatus(Value.FAILED, "FAILED");

    private final Value value;

    private final String string;

    /**
     * Package-private so valueOf can create UNKNOWN instances; equals, hashCode and serialization
     * all use the string, not the Value.
     */
    ParseRunSummaryStatus(Value value, String string) {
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
        // Compares by string, so two separate UNKNOWN instances made from the same text are equal.
        return this == other || (other instanceof ParseRunSummaryStatus && this.string.equals(((ParseRunSummaryStatus)
                        other).string));
    }

    @java.lang.Override
    public int hashCode() {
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
            default:
                // Only UNKNOWN reaches here, and it passes the raw string, so valueOf("QUEUED")
                // ends in visitUnknown("QUEUED").
                return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static ParseRunSummaryStatus valueOf(String value) {
        // Matching is exact and case-sensitive: "failed" becomes a new UNKNOWN instance, not
        // FAILED. A null argument throws NullPointerException from the string switch.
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
                return new ParseRunSummaryStatus(Value.UNKNOWN, value);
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
