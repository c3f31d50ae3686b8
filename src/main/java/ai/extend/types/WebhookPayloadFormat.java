/*
 * Models a webhook payload format in the same open-set style: "url" and "json" decode to shared
 * constants, and any other string decodes to a new UNKNOWN instance holding that string. toString
 * returns the string Jackson writes out. visit dispatches on the tag and passes unknown text to
 * visitUnknown.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class WebhookPayloadFormat {
    public static final WebhookPayloadFormat URL =
            new WebhookPayloadFormat(Value.URL, "url");

    public static final WebhookPayloadFormat JSON =
            new WebhookPayloadFormat(Value.JSON, "json");

    private final Value value;

    private final String string;

    WebhookPayloadFormat(Value value, String string) {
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
        return this == other || (other instanceof WebhookPayloadFormat && this.string.equals(
        ((WebhookPayloadFormat) other).string));
    }

    @java.lang.Override
    public int hashCode() {
        return this.string.hashCode();
    }

    public <T> T visit(Visitor<T> visitor) {
        // The branch is chosen by the tag, not the string. For example, valueOf("xml").visit(v)
        // calls v.visitUnknown("xml").
        switch (value) {
            case URL:
                return visitor.visitUrl();
            case JSON:
                return visitor.visitJson();
            case UNKNOWN:
            default:
                return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(
            mode = JsonCreator.Mode.DELEGATING
    )
    public static WebhookPayloadFormat valueOf(String value) {
        switch (value) {
            case "url":
                return URL;
            case "json":
                return JSON;
            default:
                return new WebhookPayloadFormat(Value.UNKNOWN, value);
        }
    }

    /**
     * JSON is declared before URL here, the reverse of the constants above. The switches in this
     * class match by name, not by ordinal.
     */
    public enum Value {
        JSON,

        URL,

        UNKNOWN
    }

    public interface Visitor<T> {
        T visitJson();

        T visitUrl();

        T visitUnknown(String unknownType);
    }
}
