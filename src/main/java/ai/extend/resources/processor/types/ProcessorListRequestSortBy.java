/*
 * Models the sort-field choice for processor list requests as a string-backed value that also
 * accepts strings it does not know. valueOf maps incoming text to one of the two shared constants,
 * or to a new UNKNOWN instance that keeps the raw text. toString writes that text back out, and
 * visit lets callers branch on the kind without their own switch.
 */
package ai.extend.resources.processor.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class ProcessorListRequestSortBy {
    public static final ProcessorListRequestSortBy UPDATED_AT =
            new ProcessorListRequestSortBy(Value.UPDATED_AT, "updatedAt");

    public static final ProcessorListRequestSortBy CREATED_AT =
            new ProcessorListRequestSortBy(Value.CREATED_AT, "createdAt");

    private final Value value;

    private final String string;

    /**
     * Package-private, so outside code gets instances only through the constants or valueOf.
     */
    ProcessorListRequestSortBy(Value value, String string) {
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

    /**
     * Equality and hashCode follow the wire string alone, so calling valueOf("title") twice gives
     * two distinct objects that are still equal.
     */
    @java.lang.Override
    public boolean equals(Object other) {
        return (this == other)
                || (other instanceof ProcessorListRequestSortBy
                        && this.string.equals(((ProcessorListRequestSortBy) other).string));
    }

    @java.lang.Override
    public int hashCode() {
        return this.string.hashCode();
    }

    /**
     * UNKNOWN and any unmatched enum constant both reach visitUnknown, which receives the raw
     * text.
     */
    public <T> T visit(Visitor<T> visitor) {
        switch (value) {
            case UPDATED_AT:
                return visitor.visitUpdatedAt();
            case CREATED_AT:
                return visitor.visitCreatedAt();
            case UNKNOWN:
            default:
                return visitor.visitUnknown(string);
        }
    }

    /**
     * Matching is exact and case-sensitive: "createdAt" gives CREATED_AT, while "CreatedAt" gives
     * a new UNKNOWN instance whose toString is "CreatedAt". A null argument makes the string
     * switch throw NullPointerException.
     */
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static ProcessorListRequestSortBy valueOf(String value) {
        switch (value) {
            case "updatedAt":
                return UPDATED_AT;
            case "createdAt":
                return CREATED_AT;
            default:
                return new ProcessorListRequestSortBy(Value.UNKNOWN, value);
        }
    }

    public enum Value {
        CREATED_AT,

        UPDATED_AT,

        UNKNOWN
    }

    public interface Visitor<T> {
        T visitCreatedAt();

        T visitUpdatedAt();

        T visitUnknown(String unknownType);
    }
}
