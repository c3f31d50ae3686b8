package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Represents the Excel parsing mode as an open set of strings. The known strings map to shared
 * constants, and any other string becomes an UNKNOWN instance that keeps its raw text. Jackson
 * reads through valueOf and writes through toString, so unrecognised modes round-trip unchanged,
 * and visit lets callers handle every case, including the unknown one.
 */
public final class ParseConfigAdvancedOptionsExcelParsingMode {
    public static final ParseConfigAdvancedOptionsExcelParsingMode ADVANCED = new ParseConfigAdvancedOptionsExcelParsingMode(Value.ADVANCED, "advanced");

    public static final ParseConfigAdvancedOptionsExcelParsingMode BASIC = new ParseConfigAdvancedOptionsExcelParsingMode(Value.BASIC, "basic");

    private final Value value;

    private final String string;

    ParseConfigAdvancedOptionsExcelParsingMode(Value value, String string) {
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
        // Compares by string alone, so valueOf("basic") equals BASIC, and two UNKNOWN instances
        // with the same text are equal.
        return this == other || (other instanceof ParseConfigAdvancedOptionsExcelParsingMode && this.string.equals(((ParseConfigAdvancedOptionsExcelParsingMode) other).string));
    }

    @Override
    public int hashCode() {
        return this.string.hashCode();
    }

    /**
     * For example, valueOf("Basic") does not match the lowercase case in valueOf, so its value is
     * UNKNOWN and visit calls visitUnknown("Basic").
     */
    public <T> T visit(Visitor<T> visitor) {
        switch (value) {
            case ADVANCED:
                return visitor.visitAdvanced();
            case BASIC:
                return visitor.visitBasic();
            case UNKNOWN:
            default:
            return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(
        mode = JsonCreator.Mode.DELEGATING
    )
    public static ParseConfigAdvancedOptionsExcelParsingMode valueOf(String value) {
        // A null argument throws NullPointerException from the string switch.
        switch (value) {
            case "advanced":
                return ADVANCED;
            case "basic":
                return BASIC;
            default:
            return new ParseConfigAdvancedOptionsExcelParsingMode(Value.UNKNOWN, value);
        }
    }

    public interface Visitor<T> {
        T visitBasic();

        T visitAdvanced();

        T visitUnknown(String unknownType);
    }

    public enum Value {
        BASIC,

        ADVANCED,

        UNKNOWN
    }
}
