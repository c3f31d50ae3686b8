/*
 * Models the edit field type as an open set of string values. Eight named constants cover the
 * recognized strings, and any other string read from JSON becomes a new instance tagged _UNKNOWN
 * that keeps the original text. Jackson reads values through valueOf and writes them through
 * toString, so unrecognized strings survive a round trip unchanged. Callers branch on the kind
 * either with getEnumValue or with visit, which maps each kind to one Visitor method.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class EditJsonExtendEditFieldType {
    public static final EditJsonExtendEditFieldType TEXT = new EditJsonExtendEditFieldType(Value.TEXT, "text");

    public static final EditJsonExtendEditFieldType UNKNOWN = new EditJsonExtendEditFieldType(Value.UNKNOWN, "unknown");

    public static final EditJsonExtendEditFieldType CHECKBOX = new EditJsonExtendEditFieldType(Value.CHECKBOX,
            "checkbox");

    public static final EditJsonExtendEditFieldType DROPDOWN = new EditJsonExtendEditFieldType(Value.DROPDOWN,
            "dropdown");

    public static final EditJsonExtendEditFieldType OPTION_LIST = new EditJsonExtendEditFieldType(Value.OPTION_LIST,
            "optionList");

    public static final EditJsonExtendEditFieldType TABLE = new EditJsonExtendEditFieldType(Value.TABLE, "table");

    public static final EditJsonExtendEditFieldType SIGNATURE = new EditJsonExtendEditFieldType(Value.SIGNATURE,
            "signature");

    public static final EditJsonExtendEditFieldType RADIO = new EditJsonExtendEditFieldType(Value.RADIO, "radio");

    private final Value value;

    private final String string;

    /**
     * Package-private, so code outside the package gets instances only from the constants and from
     * valueOf.
     */
    EditJsonExtendEditFieldType(Value value, String string) {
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
     * Equality and hashing use only the wire string. Two separate instances created by valueOf
     * from the same unrecognized string are therefore equal even though they are different
     * objects.
     */
    @java.lang.Override
    public boolean equals(Object other) {
        return this == other || (other instanceof EditJsonExtendEditFieldType
                && this.string.equals(((EditJsonExtendEditFieldType) other).string));
    }

    @java.lang.Override
    public int hashCode() {
        return this.string.hashCode();
    }

    /**
     * Only _UNKNOWN reaches the default branch, which passes the raw string to
     * visitUnknown(String). The UNKNOWN constant, read from the literal string unknown, calls the
     * no-argument visitUnknown instead.
     */
    public <T> T visit(Visitor<T> visitor) {
        switch (value) {
            case TEXT:
                return visitor.visitText();
            case UNKNOWN:
                return visitor.visitUnknown();
            case CHECKBOX:
                return visitor.visitCheckbox();
            case DROPDOWN:
                return visitor.visitDropdown();
            case OPTION_LIST:
                return visitor.visitOptionList();
            case TABLE:
                return visitor.visitTable();
            case SIGNATURE:
                return visitor.visitSignature();
            case RADIO:
                return visitor.visitRadio();
            default:
                return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(
            mode = JsonCreator.Mode.DELEGATING
    )
    public static EditJsonExtendEditFieldType valueOf(String value) {
        // Matching is exact and case-sensitive, so OPTION_LIST or Text fall to the default branch.
        // A null argument makes the switch throw NullPointerException.
        switch (value) {
            case "text":
                return TEXT;
            case "unknown":
                return UNKNOWN;
            case "checkbox":
                return CHECKBOX;
            case "dropdown":
                return DROPDOWN;
            case "optionList":
                return OPTION_LIST;
            case "table":
                return TABLE;
            case "signature":
                return SIGNATURE;
            case "radio":
                return RADIO;
            default:
                return new EditJsonExtendEditFieldType(Value._UNKNOWN, value);
        }
    }

    public enum Value {
        TEXT,

        CHECKBOX,

        RADIO,

        DROPDOWN,

        OPTION_LIST,

        SIGNATURE,

        TABLE,

        UNKNOWN,

        _UNKNOWN
    }

    public interface Visitor<T> {
        T visitText();

        T visitCheckbox();

        T visitRadio();

        T visitDropdown();

        T visitOptionList();

        T visitSignature();

        T visitTable();

        T visitUnknown();

        T visitUnknown(String unknownType);
    }
}
