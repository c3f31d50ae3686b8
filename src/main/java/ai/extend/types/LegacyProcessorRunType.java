/*
 * Holds a processor run type as an extensible string value: CLASSIFY, SPLITTER and EXTRACT are
 * shared instances, and any other name is kept as an UNKNOWN instance carrying its original text.
 * Jackson reads values through valueOf and writes them through toString, so unrecognized names
 * survive a read and write unchanged.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class LegacyProcessorRunType {
    public static final LegacyProcessorRunType CLASSIFY = new LegacyProcessorRunType(Value.CLASSIFY, "CLASSIFY");

    public static final LegacyProcessorRunType SPLITTER = new LegacyProcessorRunType(Value.SPLITTER, "SPLITTER");

    public static final LegacyProcessorRunType EXTRACT = new LegacyProcessorRunType(Value.EXTRACT, "EXTRACT");

    private final Value value;

    private final String string;

    LegacyProcessorRunType(Value value, String string) {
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
        // Equality and hashCode rest on the string alone, not on the Value tag, so two instances
        // need not be the same object to match.
        return this == other
                || (other instanceof LegacyProcessorRunType && this.string.equals(((LegacyProcessorRunType) other).string));
    }

    @java.lang.Override
    public int hashCode() {
        return this.string.hashCode();
    }

    /**
     * UNKNOWN and the default branch pass the raw string to visitUnknown, letting callers handle
     * names this type does not list without an exception.
     */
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
    public static LegacyProcessorRunType valueOf(String value) {
        switch (value) {
            case "CLASSIFY":
                return CLASSIFY;
            case "SPLITTER":
                return SPLITTER;
            case "EXTRACT":
                return EXTRACT;
            default:
                return new LegacyProcessorRunType(Value.UNKNOWN, value);
        }
    }

    /**
     * getEnumValue returns this tag for use in a switch; every value from valueOf outside the
     * three known names maps to UNKNOWN.
     */
    public enum Value {
        CLASSIFY,

        EXTRACT,

        SPLITTER,

        UNKNOWN
    }

    public interface Visitor<T> {
        T visitClassify();

        T visitExtract();

        T visitSplitter();

        T visitUnknown(String unknownType);
    }
}
