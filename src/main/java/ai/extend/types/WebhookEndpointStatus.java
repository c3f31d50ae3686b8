/*
 * Models a webhook endpoint's status as an open set: "enabled" and "disabled" decode to shared
 * constants, and any other string decodes to a new UNKNOWN instance that keeps the raw text.
 * toString writes that text back for Jackson, equality depends on the string alone, and visit
 * routes to a Visitor method chosen by the tag.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class WebhookEndpointStatus {
    public static final WebhookEndpointStatus ENABLED =
            new WebhookEndpointStatus(Value.ENABLED, "enabled");

    public static final WebhookEndpointStatus DISABLED =
            new WebhookEndpointStatus(Value.DISABLED, "disabled");

    private final Value value;

    private final String string;

    WebhookEndpointStatus(Value value, String string) {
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
        // The tag is ignored here. valueOf("paused") called twice returns two distinct objects
        // that are equal because their strings match.
        return this == other || (other instanceof WebhookEndpointStatus && this.string.equals(
        ((WebhookEndpointStatus) other).string));
    }

    @java.lang.Override
    public int hashCode() {
        return this.string.hashCode();
    }

    public <T> T visit(Visitor<T> visitor) {
        switch (value) {
            case ENABLED:
                return visitor.visitEnabled();
            case DISABLED:
                return visitor.visitDisabled();
            case UNKNOWN:
            default:
                return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(
            mode = JsonCreator.Mode.DELEGATING
    )
    public static WebhookEndpointStatus valueOf(String value) {
        // Exact, case-sensitive match: "Enabled" decodes as UNKNOWN, and a null argument throws
        // NullPointerException.
        switch (value) {
            case "enabled":
                return ENABLED;
            case "disabled":
                return DISABLED;
            default:
                return new WebhookEndpointStatus(Value.UNKNOWN, value);
        }
    }

    public enum Value {
        ENABLED,

        DISABLED,

        UNKNOWN
    }

    public interface Visitor<T> {
        T visitEnabled();

        T visitDisabled();

        T visitUnknown(String unknownType);
    }
}
