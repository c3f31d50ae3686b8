/*
 * Open string-backed enumeration of where a parse run came from, serialized as its raw string
 * through toString. valueOf maps each known name to its shared constant and wraps any other string
 * in a new instance tagged Value.UNKNOWN, so values not listed here still deserialize and
 * serialize unchanged. Equality and hashing compare the string, not the instance, and visit
 * dispatches on the Value tag to one Visitor method per case.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class ParseRunSource {
    public static final ParseRunSource API = new ParseRunSource(Value.API, "API");

    public static final ParseRunSource DOCUMENT_PROCESSOR_RUN = new ParseRunSource(Value.DOCUMENT_PROCESSOR_RUN, "DOCUMENT_PROCESSOR_RUN");

    public static final ParseRunSource BATCH_PARSER_RUN = new ParseRunSource(Value.BATCH_PARSER_RUN, "BATCH_PARSER_RUN");

    public static final ParseRunSource EDIT_RUN = new ParseRunSource(Value.EDIT_RUN, "EDIT_RUN");

    public static final ParseRunSource WORKFLOW_RUN = new ParseRunSource(Value.WORKFLOW_RUN, "WORKFLOW_RUN");

    public static final ParseRunSource ADMIN = new ParseRunSource(Value.ADMIN, "ADMIN");

    public static final ParseRunSource STUDIO = new ParseRunSource(Value.STUDIO, "STUDIO");

    private final Value value;

    private final String string;

    ParseRunSource(Value value, String string) {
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
        // Compares by string, so two separate UNKNOWN instances built from the same text are
        // equal: valueOf("NEW_SOURCE").equals(valueOf("NEW_SOURCE")) is true although each call
        // allocates a new object.
        return this == other || (other instanceof ParseRunSource && this.string.equals(((ParseRunSource) other).string));
    }

    @Override
    public int hashCode() {
        return this.string.hashCode();
    }

    /**
     * Callers must handle visitUnknown, which receives the raw string for any value outside the
     * known set.
     */
    public <T> T visit(Visitor<T> visitor) {
        switch (value) {
            case API:
                return visitor.visitApi();
            case DOCUMENT_PROCESSOR_RUN:
                return visitor.visitDocumentProcessorRun();
            case BATCH_PARSER_RUN:
                return visitor.visitBatchParserRun();
            case EDIT_RUN:
                return visitor.visitEditRun();
            case WORKFLOW_RUN:
                return visitor.visitWorkflowRun();
            case ADMIN:
                return visitor.visitAdmin();
            case STUDIO:
                return visitor.visitStudio();
            case UNKNOWN:
            default:
                return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(
            mode = JsonCreator.Mode.DELEGATING
    )
    public static ParseRunSource valueOf(String value) {
        // Matching is exact and case-sensitive: "api" falls to the default branch and becomes
        // UNKNOWN with text "api", and a null argument throws NullPointerException from the string
        // switch.
        switch (value) {
            case "API":
                return API;
            case "DOCUMENT_PROCESSOR_RUN":
                return DOCUMENT_PROCESSOR_RUN;
            case "BATCH_PARSER_RUN":
                return BATCH_PARSER_RUN;
            case "EDIT_RUN":
                return EDIT_RUN;
            case "WORKFLOW_RUN":
                return WORKFLOW_RUN;
            case "ADMIN":
                return ADMIN;
            case "STUDIO":
                return STUDIO;
            default:
                return new ParseRunSource(Value.UNKNOWN, value);
        }
    }

    public interface Visitor<T> {
        T visitApi();

        T visitStudio();

        T visitWorkflowRun();

        T visitAdmin();

        T visitBatchParserRun();

        T visitEditRun();

        T visitDocumentProcessorRun();

        T visitUnknown(String unknownType);
    }

    /**
     * Tag used only for dispatch; its declaration order differs from the constants above, and
     * UNKNOWN marks every instance created by the valueOf fallback.
     */
    public enum Value {
        API,

        STUDIO,

        WORKFLOW_RUN,

        ADMIN,

        BATCH_PARSER_RUN,

        EDIT_RUN,

        DOCUMENT_PROCESSOR_RUN,

        UNKNOWN
    }
}
