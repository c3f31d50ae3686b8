/*
 * Models a release type as a string-backed value: "minor" and "major" map to the shared MINOR and
 * MAJOR constants, and any other string becomes an UNKNOWN instance that keeps the raw text.
 * Jackson reads it through valueOf and writes it through toString, so an unrecognized string
 * round-trips unchanged.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class ReleaseType {
    public static final ReleaseType MINOR = new ReleaseType(Value.MINOR, "minor");

    public static final ReleaseType MAJOR = new ReleaseType(Value.MAJOR, "major");

    private final Value value;

    private final String string;

    ReleaseType(Value value, String string) {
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
     * Equality rests on the string alone, so two UNKNOWN instances built from "patch" are equal
     * even though they are distinct objects.
     */
    @java.lang.Override
    public boolean equals(Object other) {
        return (this == other) || (other instanceof ReleaseType && this.string.equals(((ReleaseType) other).string));
    }

    @java.lang.Override
    public int hashCode() {
        return this.string.hashCode();
    }

    public <T> T visit(Visitor<T> visitor) {
        switch (value) {
            case MINOR:
                return visitor.visitMinor();
            case MAJOR:
                return visitor.visitMajor();
            default:
                return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(
            mode = JsonCreator.Mode.DELEGATING
    )
    public static ReleaseType valueOf(String value) {
        // Matching is case-sensitive, so "Minor" becomes a fresh UNKNOWN instance; a null argument
        // throws NullPointerException from the string switch.
        switch (value) {
            case "minor":
                return MINOR;
            case "major":
                return MAJOR;
            default:
                return new ReleaseType(Value.UNKNOWN, value);
        }
    }

    public interface Visitor<T> {
        T visitMinor();

        T visitMajor();

        T visitUnknown(String unknownType);
    }

    public enum Value {
        MAJOR,

        MINOR,

        UNKNOWN
    }
}
