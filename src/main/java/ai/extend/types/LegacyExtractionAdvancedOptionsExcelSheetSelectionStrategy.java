/*
 * String-backed open enumeration for choosing Excel sheets, with four shared constants for last,
 * all, intelligent and first. valueOf maps those exact strings to the constants and wraps anything
 * else in a new UNKNOWN instance holding the raw text. toString supplies that text as the JSON
 * value, so unfamiliar values survive a round trip. equals and hashCode use only the text, and
 * visit routes each instance to the matching Visitor method.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class LegacyExtractionAdvancedOptionsExcelSheetSelectionStrategy {
    public static final LegacyExtractionAdvancedOptionsExcelSheetSelectionStrategy LAST =
            new LegacyExtractionAdvancedOptionsExcelSheetSelectionStrategy(Value.LAST, "last");

    public static final LegacyExtractionAdvancedOptionsExcelSheetSelectionStrategy ALL =
            new LegacyExtractionAdvancedOptionsExcelSheetSelectionStrategy(Value.ALL, "all");

    public static final LegacyExtractionAdvancedOptionsExcelSheetSelectionStrategy INTELLIGENT =
            new LegacyExtractionAdvancedOptionsExcelSheetSelectionStrategy(Value.INTELLIGENT, "intelligent");

    public static final LegacyExtractionAdvancedOptionsExcelSheetSelectionStrategy FIRST =
            new LegacyExtractionAdvancedOptionsExcelSheetSelectionStrategy(Value.FIRST, "first");

    /**
     * Tag read only by visit and getEnumValue; equality ignores it.
     */
    private final Value value;

    private final String string;

    LegacyExtractionAdvancedOptionsExcelSheetSelectionStrategy(Value value, String string) {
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
        // Compares the raw strings, so a parsed "all" equals ALL, and two UNKNOWN instances with
        // the same text are equal.
        return (this == other)
                || (other instanceof LegacyExtractionAdvancedOptionsExcelSheetSelectionStrategy
                        && this.string.equals(
                                ((LegacyExtractionAdvancedOptionsExcelSheetSelectionStrategy) other).string));
    }

    @java.lang.Override
    public int hashCode() {
        return this.string.hashCode();
    }

    public <T> T visit(Visitor<T> visitor) {
        // UNKNOWN has no case of its own and reaches default, which passes the raw string to
        // visitUnknown. A Value added to the enum without a case here would take the same path.
        switch (value) {
            case LAST:
                return visitor.visitLast();
            case ALL:
                return visitor.visitAll();
            case INTELLIGENT:
                return visitor.visitIntelligent();
            case FIRST:
                return visitor.visitFirst();
            default:
                return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static LegacyExtractionAdvancedOptionsExcelSheetSelectionStrategy valueOf(String value) {
        // Exact, case-sensitive match: "first" returns FIRST itself, so identity checks against
        // the constants hold for parsed values. "First" yields an UNKNOWN instance that equals no
        // constant. A null argument throws NullPointerException from the String switch.
        switch (value) {
            case "last":
                return LAST;
            case "all":
                return ALL;
            case "intelligent":
                return INTELLIGENT;
            case "first":
                return FIRST;
            default:
                return new LegacyExtractionAdvancedOptionsExcelSheetSelectionStrategy(
                        Value.UNKNOWN, value);
        }
    }

    /**
     * Implementers supply one method per known value plus visitUnknown, so every visit call must
     * also say how an unfamiliar string is handled.
     */
    public interface Visitor<T> {
        T visitIntelligent();

        T visitAll();

        T visitFirst();

        T visitLast();

        T visitUnknown(String unknownType);
    }

    public enum Value {
        INTELLIGENT,

        ALL,

        FIRST,

        LAST,

        UNKNOWN
    }
}
