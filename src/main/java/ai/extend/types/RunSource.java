/*
 * Represents where a run came from as an open set of strings. valueOf returns one of seven shared
 * constants for a known name and otherwise a new UNKNOWN instance that carries the input; toString
 * gives back the text that Jackson writes. visit turns the enum value into one call on a Visitor.
 * equals and hashCode use the text alone.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * The source of a run. Known strings map to the shared constants; any other string becomes an
 * UNKNOWN instance that keeps its text.
 */
public final class RunSource {
    public static final RunSource API = new RunSource(Value.API, "API");

    public static final RunSource PLAYGROUND = new RunSource(Value.PLAYGROUND, "PLAYGROUND");

    public static final RunSource WORKFLOW_CONFIGURATION = new RunSource(Value.WORKFLOW_CONFIGURATION, "WORKFLOW_CONFIGURATION");

    public static final RunSource BATCH_PROCESSOR_RUN = new RunSource(Value.BATCH_PROCESSOR_RUN, "BATCH_PROCESSOR_RUN");

    public static final RunSource WORKFLOW_RUN = new RunSource(Value.WORKFLOW_RUN, "WORKFLOW_RUN");

    public static final RunSource ADMIN = new RunSource(Value.ADMIN, "ADMIN");

    public static final RunSource STUDIO = new RunSource(Value.STUDIO, "STUDIO");

    private final Value value;

    private final String string;

    /**
     * Not public, so the seven constants and valueOf are the only ways code outside the package
     * gets an instance.
     */
    RunSource(Value value, String string) {
        this.value = value;
        this.string = string;
    }

    /**
     * Returns UNKNOWN for every unrecognized source, so a switch on it can branch only on known
     * values; the raw text stays available through toString.
     */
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
        // Text equality lets two separately built unknown sources match; for example,
        // valueOf("X").equals(valueOf("X")) is true although the two objects differ.
        return this == other
                || (other instanceof RunSource && this.string.equals(((RunSource) other).string));
    }

    @Override
    public int hashCode() {
        return this.string.hashCode();
    }

    public <T> T visit(Visitor<T> visitor) {
        switch (value) {
            case API:
                return visitor.visitApi();
            case PLAYGROUND:
                return visitor.visitPlayground();
            case WORKFLOW_CONFIGURATION:
                return visitor.visitWorkflowConfiguration();
            case BATCH_PROCESSOR_RUN:
                return visitor.visitBatchProcessorRun();
            case WORKFLOW_RUN:
                return visitor.visitWorkflowRun();
            case ADMIN:
                return visitor.visitAdmin();
            case STUDIO:
                return visitor.visitStudio();
            case UNKNOWN:
            // UNKNOWN, and any enum value without its own case, fall through to visitUnknown with
            // the original text.
            default:
                return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static RunSource valueOf(String value) {
        // Matching is exact and case-sensitive, so "api" is not API and yields UNKNOWN; a null
        // value makes the switch throw NullPointerException.
        switch (value) {
            case "API":
                return API;
            case "PLAYGROUND":
                return PLAYGROUND;
            case "WORKFLOW_CONFIGURATION":
                return WORKFLOW_CONFIGURATION;
            case "BATCH_PROCESSOR_RUN":
                return BATCH_PROCESSOR_RUN;
            case "WORKFLOW_RUN":
                return WORKFLOW_RUN;
            case "ADMIN":
                return ADMIN;
            case "STUDIO":
                return STUDIO;
            default:
                return new RunSource(Value.UNKNOWN, value);
        }
    }

    public enum Value {
        API,

        PLAYGROUND,

        WORKFLOW_CONFIGURATION,

        BATCH_PROCESSOR_RUN,

        WORKFLOW_RUN,

        ADMIN,

        STUDIO,

        UNKNOWN
    }

    public interface Visitor<T> {
        T visitApi();

        T visitPlayground();

        T visitWorkflowConfiguration();

        T visitBatchProcessorRun();

        T visitWorkflowRun();

        T visitAdmin();

        T visitStudio();

        T visitUnknown(String unknownType);
    }
}
