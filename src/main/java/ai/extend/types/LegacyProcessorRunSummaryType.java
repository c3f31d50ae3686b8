/*
 * Models the run type as an open set of string values: three shared constants for the known names,
 * with other names kept intact. valueOf, which Jackson uses to read a JSON string, returns a
 * constant for an exact, case-sensitive match. Otherwise it returns a fresh instance tagged
 * UNKNOWN holding the raw text, which toString writes back out unchanged. visit routes each value
 * to the matching visitor method.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class LegacyProcessorRunSummaryType {
    public static final LegacyProcessorRunSummaryType CLASSIFY =
            new LegacyProcessorRunSummaryType(Value.CLASSIFY, "CLASSIFY");

    public static final LegacyProcessorRunSummaryType SPLITTER =
            new LegacyProcessorRunSummaryType(Value.SPLITTER, "SPLITTER");

    public static final LegacyProcessorRunSummaryType EXTRACT =
            new LegacyProcessorRunSummaryType(Value.EXTRACT, "EXTRACT");

    private final Value value;

    private final String string;

    LegacyProcessorRunSummaryType(Value value, String string) {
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
     * Compares by the raw string, so two separately created UNKNOWN values holding the same text
     * are equal, and hashCode uses the same string.
     */
    @java.lang.Override
    public boolean equals(Object other) {
        return this == other
                || (other instanceof LegacyProcessorRunSummaryType
                        && this.string.equals(((LegacyProcessorRunSummaryType) other).string));
    }

    @java.lang.Override
    public int hashCode() {
        return this.string.hashCode();
    }

    public <T> T visit(Visitor<T> visitor) {
        switch (value) {
            case CLASSIFY:
                return visitor.visitClassify();
            case SPLITTER:
                return visitor.visitSplitter();
            case EXTRACT:
                return visitor.visitExtract();
            case UNKNOWN:
            default:
                return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static LegacyProcessorRunSummaryType valueOf(String value) {
        // A switch on a null String throws NullPointerException; "extract" in lower case falls to
        // the default and becomes UNKNOWN.
        switch (value) {
            case "CLASSIFY":
                return CLASSIFY;
            case "SPLITTER":
                return SPLITTER;
            case "EXTRACT":
                return EXTRACT;
            default:
                return new LegacyProcessorRunSummaryType(Value.UNKNOWN, value);
        }
    }

    public enum Value {
        EXTRACT,

        SPLITTER,

        CLASSIFY,

        UNKNOWN
    }

    public interface Visitor<T> {
        T visitExtract();

        T visitSplitter();

        T visitClassify();

        T visitUnknown(String unknownType);
    }
}
