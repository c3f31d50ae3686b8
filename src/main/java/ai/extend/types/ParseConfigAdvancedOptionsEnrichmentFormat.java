/*
 * Represents the enrichment format as an open set of strings. The two known strings map to shared
 * constants, and any other string becomes an UNKNOWN instance that keeps its raw text. Jackson
 * reads through valueOf and writes through toString, so an unrecognised value survives a round
 * trip unchanged.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class ParseConfigAdvancedOptionsEnrichmentFormat {
    public static final ParseConfigAdvancedOptionsEnrichmentFormat XML = new ParseConfigAdvancedOptionsEnrichmentFormat(Value.XML, "xml");

    public static final ParseConfigAdvancedOptionsEnrichmentFormat BRACKET = new ParseConfigAdvancedOptionsEnrichmentFormat(Value.BRACKET, "bracket");

    private final Value value;

    private final String string;

    ParseConfigAdvancedOptionsEnrichmentFormat(Value value, String string) {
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
        // Equality uses only the string, so valueOf("xml") equals XML, and two UNKNOWN instances
        // with the same text are equal.
        return this == other || (other instanceof ParseConfigAdvancedOptionsEnrichmentFormat && this.string.equals(((ParseConfigAdvancedOptionsEnrichmentFormat) other).string));
    }

    @Override
    public int hashCode() {
        return this.string.hashCode();
    }

    /**
     * Both UNKNOWN and default call visitUnknown with the raw text; for example, "html" calls
     * visitUnknown("html").
     */
    public <T> T visit(Visitor<T> visitor) {
        switch (value) {
            case XML:
                return visitor.visitXml();
            case BRACKET:
                return visitor.visitBracket();
            case UNKNOWN:
            default:
            return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(
        mode = JsonCreator.Mode.DELEGATING
    )
    public static ParseConfigAdvancedOptionsEnrichmentFormat valueOf(String value) {
        // Matching is case-sensitive, so "XML" becomes UNKNOWN. A null argument throws
        // NullPointerException from the string switch.
        switch (value) {
            case "xml":
                return XML;
            case "bracket":
                return BRACKET;
            default:
            return new ParseConfigAdvancedOptionsEnrichmentFormat(Value.UNKNOWN, value);
        }
    }

    public interface Visitor<T> {
        T visitXml();

        T visitBracket();

        T visitUnknown(String unknownType);
    }

    public enum Value {
        XML,

        BRACKET,

        UNKNOWN
    }
}
