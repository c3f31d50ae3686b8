/*
 * Applies the same open-enum scheme to the resource kinds a subscription targets. valueOf maps the
 * exact strings of the four shared constants to those constants and wraps any other string in a
 * new UNKNOWN instance. The string is the JSON form and the only field equals and hashCode
 * compare, while visit dispatches on the tag.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class WebhookSubscriptionResourceType {
    public static final WebhookSubscriptionResourceType SPLITTER =
            new WebhookSubscriptionResourceType(Value.SPLITTER, "splitter");

    public static final WebhookSubscriptionResourceType WORKFLOW =
            new WebhookSubscriptionResourceType(Value.WORKFLOW, "workflow");

    public static final WebhookSubscriptionResourceType EXTRACTOR =
            new WebhookSubscriptionResourceType(Value.EXTRACTOR, "extractor");

    public static final WebhookSubscriptionResourceType CLASSIFIER =
            new WebhookSubscriptionResourceType(Value.CLASSIFIER, "classifier");

    private final Value value;

    private final String string;

    WebhookSubscriptionResourceType(Value value, String string) {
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
        // Equality rests on the string alone, so two valueOf("parser") results are equal though
        // they are distinct objects.
        return this == other
                || (other instanceof WebhookSubscriptionResourceType
                        && this.string.equals(((WebhookSubscriptionResourceType) other).string));
    }

    @java.lang.Override
    public int hashCode() {
        return this.string.hashCode();
    }

    public <T> T visit(Visitor<T> visitor) {
        // An unrecognized resource type such as "parser" reaches visitUnknown("parser").
        switch (value) {
            case SPLITTER:
                return visitor.visitSplitter();
            case WORKFLOW:
                return visitor.visitWorkflow();
            case EXTRACTOR:
                return visitor.visitExtractor();
            case CLASSIFIER:
                return visitor.visitClassifier();
            case UNKNOWN:
            default:
                return visitor.visitUnknown(string);
        }
    }

    /**
     * Matching is exact and case-sensitive, so "Workflow" becomes a new UNKNOWN instance. A null
     * argument throws NullPointerException from the string switch.
     */
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static WebhookSubscriptionResourceType valueOf(String value) {
        switch (value) {
            case "splitter":
                return SPLITTER;
            case "workflow":
                return WORKFLOW;
            case "extractor":
                return EXTRACTOR;
            case "classifier":
                return CLASSIFIER;
            default:
                return new WebhookSubscriptionResourceType(Value.UNKNOWN, value);
        }
    }

    public enum Value {
        EXTRACTOR,

        CLASSIFIER,

        SPLITTER,

        WORKFLOW,

        UNKNOWN
    }

    public interface Visitor<T> {
        T visitExtractor();

        T visitClassifier();

        T visitSplitter();

        T visitWorkflow();

        T visitUnknown(String unknownType);
    }
}
