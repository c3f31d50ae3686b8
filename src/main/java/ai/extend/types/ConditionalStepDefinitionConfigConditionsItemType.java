/*
 * Models the branch kind of a condition as an open set of strings: IF, ELSE_IF and ELSE resolve to
 * shared constants, and any other string becomes an UNKNOWN instance that keeps its text. valueOf
 * is the Jackson entry point and toString the written form, so reading then writing returns the
 * same string. Equality and hashing rest on that string, and visit maps the Value tag to a Visitor
 * method.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class ConditionalStepDefinitionConfigConditionsItemType {
    public static final ConditionalStepDefinitionConfigConditionsItemType ELSE_IF = new ConditionalStepDefinitionConfigConditionsItemType(Value.ELSE_IF, "ELSE_IF");

    public static final ConditionalStepDefinitionConfigConditionsItemType IF = new ConditionalStepDefinitionConfigConditionsItemType(Value.IF, "IF");

    public static final ConditionalStepDefinitionConfigConditionsItemType ELSE = new ConditionalStepDefinitionConfigConditionsItemType(Value.ELSE, "ELSE");

    private final Value value;

    private final String string;

    ConditionalStepDefinitionConfigConditionsItemType(Value value, String string) {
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
        // Only the string is compared, so two distinct UNKNOWN instances for "ELSE_IF_NOT" are
        // equal.
        return (this == other) || (other instanceof ConditionalStepDefinitionConfigConditionsItemType && this.string.equals(((ConditionalStepDefinitionConfigConditionsItemType) other).string));
    }

    @Override
    public int hashCode() {
        return this.string.hashCode();
    }

    public <T> T visit(Visitor<T> visitor) {
        switch (value) {
            case ELSE_IF:
                return visitor.visitElseIf();
            case IF:
                return visitor.visitIf();
            case ELSE:
                return visitor.visitElse();
            case UNKNOWN:
            default:
                return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(
            mode = JsonCreator.Mode.DELEGATING
    )
    public static ConditionalStepDefinitionConfigConditionsItemType valueOf(String value) {
        // Exact, case-sensitive match: "if" gives a new UNKNOWN instance holding "if", and each
        // call with an unknown string creates a fresh object.
        switch (value) {
            case "ELSE_IF":
                return ELSE_IF;
            case "IF":
                return IF;
            case "ELSE":
                return ELSE;
            default:
                return new ConditionalStepDefinitionConfigConditionsItemType(Value.UNKNOWN, value);
        }
    }

    public enum Value {
        IF,

        ELSE_IF,

        ELSE,

        UNKNOWN
    }

    public interface Visitor<T> {
        T visitIf();

        T visitElseIf();

        T visitElse();

        T visitUnknown(String unknownType);
    }
}
