/*
 * Wraps a retention mode string so that the two known lowercase values resolve to shared constants
 * and any other string becomes an UNKNOWN instance keeping its text. Jackson deserializes through
 * valueOf and serializes through toString, and visit routes the Value tag to a Visitor method.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * The data retention mode: `workspace_default` or `zero`.
 */
public final class DataRetentionMode {
    public static final DataRetentionMode WORKSPACE_DEFAULT = new DataRetentionMode(Value.WORKSPACE_DEFAULT, "workspace_default");

    public static final DataRetentionMode ZERO = new DataRetentionMode(Value.ZERO, "zero");

    private final Value value;

    private final String string;

    DataRetentionMode(Value value, String string) {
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
        return (this == other) || (other instanceof DataRetentionMode && this.string.equals(((DataRetentionMode) other).string));
    }

    @Override
    public int hashCode() {
        // Hashes the string, matching equals, which also compares only the string.
        return this.string.hashCode();
    }

    public <T> T visit(Visitor<T> visitor) {
        switch (value) {
            case WORKSPACE_DEFAULT:
                return visitor.visitWorkspaceDefault();
            case ZERO:
                return visitor.visitZero();
            case UNKNOWN:
            default:
                // Unrecognized modes reach visitUnknown with their raw string, so callers can
                // handle them without an exception.
                return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(
            mode = JsonCreator.Mode.DELEGATING
    )
    public static DataRetentionMode valueOf(String value) {
        // Wire values are lowercase and matched exactly, so "ZERO" is not ZERO but an UNKNOWN
        // instance whose toString is "ZERO".
        switch (value) {
            case "workspace_default":
                return WORKSPACE_DEFAULT;
            case "zero":
                return ZERO;
            default:
                return new DataRetentionMode(Value.UNKNOWN, value);
        }
    }

    public enum Value {
        WORKSPACE_DEFAULT,

        ZERO,

        UNKNOWN
    }

    public interface Visitor<T> {
        T visitWorkspaceDefault();

        T visitZero();

        T visitUnknown(String unknownType);
    }
}
