/*
 * Wraps exactly one of six payload objects together with an int tag that records which type it is.
 * The of factories are the only callers of the constructor, so they set the tag, and visit uses it
 * to cast and dispatch. get() is the @JsonValue, so serialization writes the bare wrapped object
 * and no tag. On input, Deserializer tries the six types in a fixed order and keeps the first that
 * converts.
 */
package ai.extend.types;

import ai.extend.core.ObjectMappers;

import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.util.Objects;

/**
 * Holds exactly one of six payload types. type records which one: 0 WorkflowRun, 1 ProcessorRun, 2
 * Workflow, 3 Processor, 4 LegacyProcessorVersion, 5 ParserRunStatus.
 */
@JsonDeserialize(using = WebhookEventPayload.Deserializer.class)
public final class WebhookEventPayload {
    private final Object value;

    private final int type;

    private WebhookEventPayload(Object value, int type) {
        this.value = value;
        this.type = type;
    }

    @JsonValue
    public Object get() {
        return this.value;
    }

    /**
     * The tag, not an instanceof test, picks the branch; each cast matches because the factory
     * sets tag and value together; the final throw is only reached by a tag outside 0 to 5, which
     * no factory produces.
     */
    public <T> T visit(Visitor<T> visitor) {
        if (this.type == 0) {
            return visitor.visit((WorkflowRun) this.value);
        } else if (this.type == 1) {
            return visitor.visit((ProcessorRun) this.value);
        } else if (this.type == 2) {
            return visitor.visit((Workflow) this.value);
        } else if (this.type == 3) {
            return visitor.visit((Processor) this.value);
        } else if (this.type == 4) {
            return visitor.visit((LegacyProcessorVersion) this.value);
        } else if (this.type == 5) {
            return visitor.visit((ParserRunStatus) this.value);
        }
        throw new IllegalStateException("Failed to visit value. This should never happen.");
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WebhookEventPayload && equalTo((WebhookEventPayload) other);
    }

    /**
     * Only the wrapped value is compared, not the tag, and hashCode hashes only the value, so the
     * two stay consistent.
     */
    private boolean equalTo(WebhookEventPayload other) {
        return value.equals(other.value);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.value);
    }

    @java.lang.Override
    public String toString() {
        return this.value.toString();
    }

    /**
     * Java picks the overload from the argument's static type; each number here must match the
     * branch in visit that casts to the same type.
     */
    public static WebhookEventPayload of(WorkflowRun value) {
        return new WebhookEventPayload(value, 0);
    }

    public static WebhookEventPayload of(ProcessorRun value) {
        return new WebhookEventPayload(value, 1);
    }

    public static WebhookEventPayload of(Workflow value) {
        return new WebhookEventPayload(value, 2);
    }

    public static WebhookEventPayload of(Processor value) {
        return new WebhookEventPayload(value, 3);
    }

    public static WebhookEventPayload of(LegacyProcessorVersion value) {
        return new WebhookEventPayload(value, 4);
    }

    public static WebhookEventPayload of(ParserRunStatus value) {
        return new WebhookEventPayload(value, 5);
    }

    public interface Visitor<T> {
        T visit(WorkflowRun workflowRun);

        T visit(ProcessorRun processorRun);

        T visit(Workflow workflow);

        T visit(Processor processor);

        T visit(LegacyProcessorVersion processorVersion);

        T visit(ParserRunStatus parserRunStatus);
    }

    @SuppressWarnings({"unchecked","rawtypes"})
    static final class Deserializer extends StdDeserializer<WebhookEventPayload> {
        Deserializer() {
            super(WebhookEventPayload.class);
        }

        @java.lang.Override
        public WebhookEventPayload deserialize(JsonParser p, DeserializationContext context)
                throws IOException {
            // The whole JSON value is read once into a generic tree because the parser can be
            // consumed only once, while each candidate below converts from that same tree.
            Object value = p.readValueAs(Object.class);
            try {
                // A failed conversion surfaces as a RuntimeException, and catching it moves on to
                // the next type; order decides ties, so input that several types accept becomes
                // the earliest, WorkflowRun first.
                return WebhookEventPayload.of(ObjectMappers.JSON_MAPPER.convertValue(value, WorkflowRun.class));
            } catch (RuntimeException e) {
                /* Do nothing */
            }
            try {
                return WebhookEventPayload.of(ObjectMappers.JSON_MAPPER.convertValue(value, ProcessorRun.class));
            } catch (RuntimeException e) {
                /* Do nothing */
            }
            try {
                return WebhookEventPayload.of(ObjectMappers.JSON_MAPPER.convertValue(value, Workflow.class));
            } catch (RuntimeException e) {
                /* Do nothing */
            }
            try {
                return WebhookEventPayload.of(ObjectMappers.JSON_MAPPER.convertValue(value, Processor.class));
            } catch (RuntimeException e) {
                /* Do nothing */
            }
            try {
                return WebhookEventPayload.of(ObjectMappers.JSON_MAPPER.convertValue(value, LegacyProcessorVersion.class));
            } catch (RuntimeException e) {
                /* Do nothing */
            }
            try {
                return WebhookEventPayload.of(ObjectMappers.JSON_MAPPER.convertValue(value, ParserRunStatus.class));
            } catch (RuntimeException e) {
                /* Do nothing */
            }
            // Reached only when all six conversions fail; the individual exceptions were
            // discarded, so the message carries no cause.
            throw new JsonParseException(p, "Failed to deserialize");
        }
    }
}
