/*
 * Represents why a rule failed as a string-backed value: the three known codes map to shared
 * constants, and any other code becomes an UNKNOWN instance that holds the raw text. valueOf
 * serves as Jackson's creator and toString as its value, so codes pass through deserialization and
 * serialization unchanged, including unrecognized ones.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class RuleValidationResultRulesItemFailureReason {
    public static final RuleValidationResultRulesItemFailureReason RULE_FAILED = new RuleValidationResultRulesItemFailureReason(Value.RULE_FAILED, "RULE_FAILED");

    public static final RuleValidationResultRulesItemFailureReason PARSE_ERROR = new RuleValidationResultRulesItemFailureReason(Value.PARSE_ERROR, "PARSE_ERROR");

    public static final RuleValidationResultRulesItemFailureReason VALUE_ERROR = new RuleValidationResultRulesItemFailureReason(Value.VALUE_ERROR, "VALUE_ERROR");

    private final Value value;

    private final String string;

    RuleValidationResultRulesItemFailureReason(Value value, String string) {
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
     * Compares only the string, so a new instance made for an unknown code equals another made
     * from the same code, and hashCode agrees because it hashes that same string.
     */
    @java.lang.Override
    public boolean equals(Object other) {
        return (this == other) || (other instanceof RuleValidationResultRulesItemFailureReason && this.string.equals(((RuleValidationResultRulesItemFailureReason) other).string));
    }

    @java.lang.Override
    public int hashCode() {
        return this.string.hashCode();
    }

    /**
     * Each known tag calls its own visitor method; UNKNOWN falls to the default branch, which
     * passes the raw code to visitUnknown.
     */
    public <T> T visit(Visitor<T> visitor) {
        switch (value) {
            case RULE_FAILED:
                return visitor.visitRuleFailed();
            case PARSE_ERROR:
                return visitor.visitParseError();
            case VALUE_ERROR:
                return visitor.visitValueError();
            default:
                return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(
            mode = JsonCreator.Mode.DELEGATING
    )
    public static RuleValidationResultRulesItemFailureReason valueOf(String value) {
        // Matching is exact and case-sensitive, so "rule_failed" yields a fresh UNKNOWN instance
        // on each call; a null argument throws NullPointerException from the string switch.
        switch (value) {
            case "RULE_FAILED":
                return RULE_FAILED;
            case "PARSE_ERROR":
                return PARSE_ERROR;
            case "VALUE_ERROR":
                return VALUE_ERROR;
            default:
                return new RuleValidationResultRulesItemFailureReason(Value.UNKNOWN, value);
        }
    }

    public interface Visitor<T> {
        T visitRuleFailed();

        T visitParseError();

        T visitValueError();

        T visitUnknown(String unknownType);
    }

    public enum Value {
        RULE_FAILED,

        PARSE_ERROR,

        VALUE_ERROR,

        UNKNOWN
    }
}
