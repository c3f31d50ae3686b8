/*
 * Represents a result type name as a fixed set of shared constants plus an open fallback, so names
 * not listed here still survive a JSON round trip. valueOf, which Jackson uses to read a bare JSON
 * string, maps the nine known names to their constants and wraps anything else in a fresh UNKNOWN
 * instance that keeps the raw text. toString writes that text back out, and equals and hashCode
 * look only at it. visit dispatches on the Value tag to one Visitor method, passing the raw text
 * for unknown names.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class LegacyExtractionFieldResultType {
    public static final LegacyExtractionFieldResultType NUMBER =
            new LegacyExtractionFieldResultType(Value.NUMBER, "number");

    public static final LegacyExtractionFieldResultType STRING =
            new LegacyExtractionFieldResultType(Value.STRING, "string");

    public static final LegacyExtractionFieldResultType BOOLEAN =
            new LegacyExtractionFieldResultType(Value.BOOLEAN, "boolean");

    public static final LegacyExtractionFieldResultType CURRENCY =
            new LegacyExtractionFieldResultType(Value.CURRENCY, "currency");

    public static final LegacyExtractionFieldResultType DATE =
            new LegacyExtractionFieldResultType(Value.DATE, "date");

    public static final LegacyExtractionFieldResultType ENUM =
            new LegacyExtractionFieldResultType(Value.ENUM, "enum");

    public static final LegacyExtractionFieldResultType SIGNATURE =
            new LegacyExtractionFieldResultType(Value.SIGNATURE, "signature");

    public static final LegacyExtractionFieldResultType ARRAY =
            new LegacyExtractionFieldResultType(Value.ARRAY, "array");

    public static final LegacyExtractionFieldResultType OBJECT =
            new LegacyExtractionFieldResultType(Value.OBJECT, "object");

    /**
     * Tag that visit switches on; it is UNKNOWN for instances made by valueOf's default branch.
     */
    private final Value value;

    /**
     * Exact wire text, and the sole input to equals, hashCode and toString.
     */
    private final String string;

    LegacyExtractionFieldResultType(Value value, String string) {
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
        // Identity covers the shared constants, and the string check makes separately created
        // unknowns equal: valueOf("table") called twice yields two objects that are equal and have
        // the same hash.
        return (this == other)
                || (other instanceof LegacyExtractionFieldResultType
                        && this.string.equals(((LegacyExtractionFieldResultType) other).string));
    }

    @java.lang.Override
    public int hashCode() {
        return this.string.hashCode();
    }

    public <T> T visit(Visitor<T> visitor) {
        switch (value) {
            case NUMBER:
                return visitor.visitNumber();
            case STRING:
                return visitor.visitString();
            case BOOLEAN:
                return visitor.visitBoolean();
            case CURRENCY:
                return visitor.visitCurrency();
            case DATE:
                return visitor.visitDate();
            case ENUM:
                return visitor.visitEnum();
            case SIGNATURE:
                return visitor.visitSignature();
            case ARRAY:
                return visitor.visitArray();
            case OBJECT:
                return visitor.visitObject();
            case UNKNOWN:
            default:
                // UNKNOWN and default share this branch, and passing the raw text lets the visitor
                // still tell unrecognised names apart.
                return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static LegacyExtractionFieldResultType valueOf(String value) {
        // Matching is exact and case-sensitive, so "Number" becomes UNKNOWN; a null argument
        // throws NullPointerException from the string switch.
        switch (value) {
            case "number":
                return NUMBER;
            case "string":
                return STRING;
            case "boolean":
                return BOOLEAN;
            case "currency":
                return CURRENCY;
            case "date":
                return DATE;
            case "enum":
                return ENUM;
            case "signature":
                return SIGNATURE;
            case "array":
                return ARRAY;
            case "object":
                return OBJECT;
            default:
                return new LegacyExtractionFieldResultType(Value.UNKNOWN, value);
        }
    }

    /**
     * The declared order differs from the constants above; visit and valueOf match by name, so no
     * code here relies on ordinal.
     */
    public enum Value {
        STRING,

        NUMBER,

        CURRENCY,

        BOOLEAN,

        DATE,

        ENUM,

        ARRAY,

        OBJECT,

        SIGNATURE,

        UNKNOWN
    }

    public interface Visitor<T> {
        T visitString();

        T visitNumber();

        T visitCurrency();

        T visitBoolean();

        T visitDate();

        T visitEnum();

        T visitArray();

        T visitObject();

        T visitSignature();

        T visitUnknown(String unknownType);
    }
}
