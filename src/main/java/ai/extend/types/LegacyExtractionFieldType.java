/*
 * Models a field's type name as shared constants for nine known names plus an open-ended fallback
 * that keeps any other name intact. Jackson reads a JSON string through valueOf, which returns the
 * matching constant or builds a new UNKNOWN instance holding the raw text, and it writes the value
 * back through toString. Equality and hashing use only that text, and visit turns the Value tag
 * into a call on the matching Visitor method.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class LegacyExtractionFieldType {
    public static final LegacyExtractionFieldType NUMBER =
            new LegacyExtractionFieldType(Value.NUMBER, "number");

    public static final LegacyExtractionFieldType STRING =
            new LegacyExtractionFieldType(Value.STRING, "string");

    public static final LegacyExtractionFieldType BOOLEAN =
            new LegacyExtractionFieldType(Value.BOOLEAN, "boolean");

    public static final LegacyExtractionFieldType CURRENCY =
            new LegacyExtractionFieldType(Value.CURRENCY, "currency");

    public static final LegacyExtractionFieldType DATE =
            new LegacyExtractionFieldType(Value.DATE, "date");

    public static final LegacyExtractionFieldType ENUM =
            new LegacyExtractionFieldType(Value.ENUM, "enum");

    public static final LegacyExtractionFieldType SIGNATURE =
            new LegacyExtractionFieldType(Value.SIGNATURE, "signature");

    public static final LegacyExtractionFieldType ARRAY =
            new LegacyExtractionFieldType(Value.ARRAY, "array");

    public static final LegacyExtractionFieldType OBJECT =
            new LegacyExtractionFieldType(Value.OBJECT, "object");

    /**
     * Drives visit's dispatch; valueOf's fallback branch sets it to UNKNOWN.
     */
    private final Value value;

    /**
     * Raw wire text: the lower-case name for constants, or whatever valueOf received for unknowns.
     */
    private final String string;

    LegacyExtractionFieldType(Value value, String string) {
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
        // Compares the text rather than the tag, so two unknowns read from the same text, such as
        // two results of valueOf("grid"), are equal and hash alike even though they are distinct
        // objects.
        return (this == other)
                || (other instanceof LegacyExtractionFieldType
                        && this.string.equals(((LegacyExtractionFieldType) other).string));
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
                // Unrecognised names reach the visitor with their raw text instead of failing.
                return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static LegacyExtractionFieldType valueOf(String value) {
        // The match is exact and case-sensitive; null input throws NullPointerException, and any
        // other unlisted text becomes UNKNOWN.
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
                return new LegacyExtractionFieldType(Value.UNKNOWN, value);
        }
    }

    /**
     * ARRAY comes before ENUM here, unlike the constants above; lookups go by name, so ordinal
     * order has no effect in this class.
     */
    public enum Value {
        STRING,

        NUMBER,

        CURRENCY,

        BOOLEAN,

        DATE,

        ARRAY,

        ENUM,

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

        T visitArray();

        T visitEnum();

        T visitObject();

        T visitSignature();

        T visitUnknown(String unknownType);
    }
}
