/*
 * Open enumeration of sort directions: shared ASC and DESC constants for "asc" and "desc", and a
 * fallback holding any other string as UNKNOWN. Jackson builds instances through valueOf and
 * writes them as the bare string from toString. equals and hashCode use only that string.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class SortDir {
    public static final SortDir ASC = new SortDir(SortDir.Value.ASC, "asc");

    public static final SortDir DESC = new SortDir(SortDir.Value.DESC, "desc");

    private final SortDir.Value value;

    private final String string;

    /**
     * Package-private; outside code obtains instances only from the constants or valueOf.
     */
    SortDir(SortDir.Value value, String string) {
        this.value = value;
        this.string = string;
    }

    public SortDir.Value getEnumValue() {
        return value;
    }

    @Override
    @JsonValue
    public String toString() {
        return this.string;
    }

    @Override
    public boolean equals(Object other) {
        return this == other
                || (other instanceof SortDir && this.string.equals(((SortDir) other).string));
    }

    @Override
    public int hashCode() {
        return this.string.hashCode();
    }

    public <T> T visit(SortDir.Visitor<T> visitor) {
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

    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static SortDir valueOf(String value) {
        switch (value) {
            case "asc":
                return SortDir.ASC;
            case "desc":
                return SortDir.DESC;
            default:
                return new SortDir(SortDir.Value.UNKNOWN, value);
        }
    }

    public enum Value {
        ASC,

        DESC,

        UNKNOWN
    }

    /**
     * Callers handle both directions, and any other text through visitUnknown.
     */
    public interface Visitor<T> {
        T visitAsc();

        T visitDesc();

        T visitUnknown(String unknownType);
    }
}
