/*
 * Open enumeration of sort directions backed by the lowercase strings "asc" and "desc", with an
 * UNKNOWN kind that keeps any other text. `valueOf` reads the JSON string, and `toString` writes
 * it back.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class LegacySortDirEnum {
    public static final LegacySortDirEnum ASC = new LegacySortDirEnum(Value.ASC, "asc");

    public static final LegacySortDirEnum DESC = new LegacySortDirEnum(Value.DESC, "desc");

    private final Value value;

    private final String string;

    LegacySortDirEnum(Value value, String string) {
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
        // Equality and the hash depend only on the string, not on the Value kind.
        return (this == other)
                || (other instanceof LegacySortDirEnum && this.string.equals(((LegacySortDirEnum) other).string));
    }

    @java.lang.Override
    public int hashCode() {
        return this.string.hashCode();
    }

    public <T> T visit(Visitor<T> visitor) {
        // Known constants reach their own visitor methods; every other instance reaches
        // `visitUnknown` with its stored text.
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
    public static LegacySortDirEnum valueOf(String value) {
        // Case matters here: "DESC" does not match, so it yields a fresh UNKNOWN instance holding
        // "DESC". That instance is not equal to DESC, because the strings differ.
        switch (value) {
            case "asc":
                return ASC;
            case "desc":
                return DESC;
            default:
                return new LegacySortDirEnum(Value.UNKNOWN, value);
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
