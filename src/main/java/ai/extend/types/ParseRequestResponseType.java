/*
 * Maps response-type text to a value that keeps its string. Known strings return shared constants
 * and others become fresh UNKNOWN instances. Equality, hashing and JSON output all use the text.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * 'url' (default) returns a presigned URL valid for 1 hour, 'content' returns the parsed data
 * directly. Any other string becomes an UNKNOWN instance that keeps its text.
 */
public final class ParseRequestResponseType {
    /**
     * valueOf hands back this same object for "url", so known values can also be compared by
     * identity.
     */
    public static final ParseRequestResponseType URL = new ParseRequestResponseType(Value.URL, "url");

    public static final ParseRequestResponseType CONTENT = new ParseRequestResponseType(Value.CONTENT, "content");

    private final Value value;

    private final String string;

    ParseRequestResponseType(Value value, String string) {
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
        // Compares text, so two UNKNOWN instances made from "pdf" are equal even though they are
        // distinct objects.
        return this == other
                || (other instanceof ParseRequestResponseType && this.string.equals(((ParseRequestResponseType) other).string));
    }

    @Override
    public int hashCode() {
        return this.string.hashCode();
    }

    public <T> T visit(Visitor<T> visitor) {
        switch (value) {
            case URL:
                return visitor.visitUrl();
            case CONTENT:
                return visitor.visitContent();
            // UNKNOWN passes the original text so callers still see what was received.
            case UNKNOWN:
            default:
                return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static ParseRequestResponseType valueOf(String value) {
        // Matching is exact and case-sensitive, so "URL" becomes UNKNOWN with text "URL". A null
        // argument makes the string switch throw NullPointerException.
        switch (value) {
            case "url":
                return URL;
            case "content":
                return CONTENT;
            default:
                return new ParseRequestResponseType(Value.UNKNOWN, value);
        }
    }

    public enum Value {
        URL,

        CONTENT,

        UNKNOWN
    }

    public interface Visitor<T> {
        T visitUrl();

        T visitContent();

        T visitUnknown(String unknownType);
    }
}
