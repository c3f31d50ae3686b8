/*
 * Represents a step result as a string-backed value: "pass" and "fail" map to the PASS and FAIL
 * constants, and any other string becomes an UNKNOWN instance that keeps the text. Jackson
 * deserializes through valueOf and serializes through toString, so an unrecognized result is
 * written back unchanged.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class RuleValidationNextEntryResult {
    public static final RuleValidationNextEntryResult PASS = new RuleValidationNextEntryResult(Value.PASS, "pass");

    public static final RuleValidationNextEntryResult FAIL = new RuleValidationNextEntryResult(Value.FAIL, "fail");

    private final Value value;

    private final String string;

    RuleValidationNextEntryResult(Value value, String string) {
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
        return (this == other) || (other instanceof RuleValidationNextEntryResult && this.string.equals(((RuleValidationNextEntryResult) other).string));
    }

    @java.lang.Override
    public int hashCode() {
        return this.string.hashCode();
    }

    /**
     * Dispatches on the enum tag; an UNKNOWN instance reaches visitUnknown with its raw text, so a
     * visitor must handle results other than pass and fail.
     */
    public <T> T visit(Visitor<T> visitor) {
        switch (value) {
            case PASS:
                return visitor.visitPass();
            case FAIL:
                return visitor.visitFail();
            default:
                return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(
            mode = JsonCreator.Mode.DELEGATING
    )
    public static RuleValidationNextEntryResult valueOf(String value) {
        // Matching is case-sensitive and the argument must be non-null: "PASS" yields a new
        // UNKNOWN instance, and null throws NullPointerException from the string switch.
        switch (value) {
            case "pass":
                return PASS;
            case "fail":
                return FAIL;
            default:
                return new RuleValidationNextEntryResult(Value.UNKNOWN, value);
        }
    }

    public interface Visitor<T> {
        T visitPass();

        T visitFail();

        T visitUnknown(String unknownType);
    }

    public enum Value {
        PASS,

        FAIL,

        UNKNOWN
    }
}
