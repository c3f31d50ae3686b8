/*
 * Models the sort direction for processor list requests as a string-backed value that keeps
 * unrecognized text instead of rejecting it. valueOf returns the shared ASC or DESC constant, or a
 * new UNKNOWN instance that holds the raw string. toString serializes that string, and visit
 * dispatches on the kind.
 */
package ai.extend.resources.processor.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class ProcessorListRequestSortDir {
    public static final ProcessorListRequestSortDir ASC = new ProcessorListRequestSortDir(Value.ASC, "asc");

    public static final ProcessorListRequestSortDir DESC = new ProcessorListRequestSortDir(Value.DESC, "desc");

    private final Value value;

    private final String string;

    /**
     * Package-private, so instances come only from the two constants or from valueOf.
     */
    ProcessorListRequestSortDir(Value value, String string) {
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
     * Compares by wire string only, so two separately created UNKNOWN values with the same text
     * are equal and hash alike.
     */
    @java.lang.Override
    public boolean equals(Object other) {
        return (this == other)
                || (other instanceof ProcessorListRequestSortDir
                        && this.string.equals(((ProcessorListRequestSortDir) other).string));
    }

    @java.lang.Override
    public int hashCode() {
        return this.string.hashCode();
    }

    public <T> T visit(Visitor<T> visitor) {
        switch (value) {
            case ASC:
                return visitor.visitAsc();
            case DESC:
                return visitor.visitDesc();
            case UNKNOWN:
            default:
                return visitor.visitUnknown(string);
        }
    }

    /**
     * Matching is case-sensitive: "desc" returns DESC, while "DESC" yields a new UNKNOWN instance
     * that prints "DESC". A null argument throws NullPointerException from the string switch.
     */
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static ProcessorListRequestSortDir valueOf(String value) {
        switch (value) {
            case "asc":
                return ASC;
            case "desc":
                return DESC;
            default:
                return new ProcessorListRequestSortDir(Value.UNKNOWN, value);
        }
    }

    public enum Value {
        ASC,

        DESC,

        UNKNOWN
    }

    public interface Visitor<T> {
        T visitAsc();

        T visitDesc();

        T visitUnknown(String unknownType);
    }
}
