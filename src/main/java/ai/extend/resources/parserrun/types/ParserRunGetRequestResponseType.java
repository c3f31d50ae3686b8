/*
 * Allowed response types for a parser-run get request, each mapped to the lowercase string used on
 * the wire.
 */
package ai.extend.resources.parserrun.types;

import com.fasterxml.jackson.annotation.JsonValue;

public enum ParserRunGetRequestResponseType {
    JSON("json"),

    URL("url");

    private final String value;

    ParserRunGetRequestResponseType(String value) {
        this.value = value;
    }

    @java.lang.Override
    @JsonValue
    public String toString() {
        return this.value;
    }
}
