/*
 * Models a condition operation as an open set of string values: the six known strings map to
 * shared constants, and any other string still produces an instance tagged UNKNOWN that keeps the
 * raw text. Jackson reads values through valueOf and writes them through toString, so an
 * unrecognized string survives a read and a write unchanged. Equality and hashing use only the
 * stored string, while visit dispatches on the Value tag to one Visitor method.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class ConditionalStepDefinitionConfigConditionsItemOperation {
    public static final ConditionalStepDefinitionConfigConditionsItemOperation LTE = new ConditionalStepDefinitionConfigConditionsItemOperation(Value.LTE, "LTE");

    public static final ConditionalStepDefinitionConfigConditionsItemOperation GTE = new ConditionalStepDefinitionConfigConditionsItemOperation(Value.GTE, "GTE");

    public static final ConditionalStepDefinitionConfigConditionsItemOperation IS_NULL = new ConditionalStepDefinitionConfigConditionsItemOperation(Value.IS_NULL, "IS_NULL");

    public static final ConditionalStepDefinitionConfigConditionsItemOperation EQUALS = new ConditionalStepDefinitionConfigConditionsItemOperation(Value.EQUALS, "EQUALS");

    public static final ConditionalStepDefinitionConfigConditionsItemOperation NO_OP = new ConditionalStepDefinitionConfigConditionsItemOperation(Value.NO_OP, "NO_OP");

    public static final ConditionalStepDefinitionConfigConditionsItemOperation CONTAINS = new ConditionalStepDefinitionConfigConditionsItemOperation(Value.CONTAINS, "CONTAINS");

    private final Value value;

    private final String string;

    /**
     * Package-private so that valueOf can wrap an unrecognized string; for the six known strings
     * valueOf returns the shared constants instead of building new objects.
     */
    ConditionalStepDefinitionConfigConditionsItemOperation(Value value, String string) {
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
        // Compares the wire string only, so two separate UNKNOWN instances built from "BETWEEN"
        // are equal and share a hash code.
        return (this == other) || (other instanceof ConditionalStepDefinitionConfigConditionsItemOperation && this.string.equals(((ConditionalStepDefinitionConfigConditionsItemOperation) other).string));
    }

    @Override
    public int hashCode() {
        return this.string.hashCode();
    }

    public <T> T visit(Visitor<T> visitor) {
        switch (value) {
            case LTE:
                return visitor.visitLte();
            case GTE:
                return visitor.visitGte();
            case IS_NULL:
                return visitor.visitIsNull();
            case EQUALS:
                return visitor.visitEquals();
            case NO_OP:
                return visitor.visitNoOp();
            case CONTAINS:
                return visitor.visitContains();
            case UNKNOWN:
            default:
                // UNKNOWN falls through with default, so the visitor receives the original text,
                // for example "BETWEEN".
                return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(
            mode = JsonCreator.Mode.DELEGATING
    )
    public static ConditionalStepDefinitionConfigConditionsItemOperation valueOf(String value) {
        // Matching is exact and case-sensitive: "lte" does not yield LTE but a new UNKNOWN
        // instance holding "lte". A null argument throws NullPointerException from the string
        // switch.
        switch (value) {
            case "LTE":
                return LTE;
            case "GTE":
                return GTE;
            case "IS_NULL":
                return IS_NULL;
            case "EQUALS":
                return EQUALS;
            case "NO_OP":
                return NO_OP;
            case "CONTAINS":
                return CONTAINS;
            default:
                return new ConditionalStepDefinitionConfigConditionsItemOperation(Value.UNKNOWN, value);
        }
    }

    public enum Value {
        EQUALS,

        GTE,

        LTE,

        IS_NULL,

        CONTAINS,

        NO_OP,

        UNKNOWN
    }

    public interface Visitor<T> {
        T visitEquals();

        T visitGte();

        T visitLte();

        T visitIsNull();

        T visitContains();

        T visitNoOp();

        T visitUnknown(String unknownType);
    }
}
