/*
 * Open enumeration of run kinds: six shared constants for the known wire strings, plus a fallback
 * that carries any other string tagged UNKNOWN. Jackson turns JSON text into an instance via
 * valueOf and writes it back via toString, so unknown values survive a round trip unchanged.
 * Identity rests on the string, which is all that equals and hashCode use. visit dispatches on the
 * Value tag to a caller-supplied Visitor.
 */
package ai.extend.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class RunUsageBreakdownEntryObject {
    public static final RunUsageBreakdownEntryObject CLASSIFY_RUN =
            new RunUsageBreakdownEntryObject(
                    RunUsageBreakdownEntryObject.Value.CLASSIFY_RUN, "classify_run");

    public static final RunUsageBreakdownEntryObject EDIT_RUN =
            new RunUsageBreakdownEntryObject(RunUsageBreakdownEntryObject.Value.EDIT_RUN, "edit_run");

    public static final RunUsageBreakdownEntryObject SPLIT_RUN =
            new RunUsageBreakdownEntryObject(
                    RunUsageBreakdownEntryObject.Value.SPLIT_RUN, "split_run");

    public static final RunUsageBreakdownEntryObject PARSE_RUN =
            new RunUsageBreakdownEntryObject(
                    RunUsageBreakdownEntryObject.Value.PARSE_RUN, "parse_run");

    public static final RunUsageBreakdownEntryObject EXTRACT_RUN =
            new RunUsageBreakdownEntryObject(
                    RunUsageBreakdownEntryObject.Value.EXTRACT_RUN, "extract_run");

    public static final RunUsageBreakdownEntryObject FORM_DETECTION_RUN =
            new RunUsageBreakdownEntryObject(
                    RunUsageBreakdownEntryObject.Value.FORM_DETECTION_RUN, "form_detection_run");

    private final RunUsageBreakdownEntryObject.Value value;

    private final String string;

    /**
     * Package-private, so outside code gets instances only from the constants or valueOf.
     */
    RunUsageBreakdownEntryObject(RunUsageBreakdownEntryObject.Value value, String string) {
        this.value = value;
        this.string = string;
    }

    public RunUsageBreakdownEntryObject.Value getEnumValue() {
        return value;
    }

    @Override
    @JsonValue
    public String toString() {
        return this.string;
    }

    /**
     * Compares the string, not the Value tag, so calling valueOf("other_run") twice yields two
     * distinct but equal objects.
     */
    @Override
    public boolean equals(Object other) {
        return this == other
                || (other instanceof RunUsageBreakdownEntryObject
                        && this.string.equals(((RunUsageBreakdownEntryObject) other).string));
    }

    @Override
    public int hashCode() {
        return this.string.hashCode();
    }

    /**
     * Maps each known tag to its visitor method; UNKNOWN and any unmatched tag fall through to
     * visitUnknown with the raw string, e.g. an instance read from "other_run" calls
     * visitUnknown("other_run").
     */
    public <T> T visit(RunUsageBreakdownEntryObject.Visitor<T> visitor) {
        switch (value) {
            case CLASSIFY_RUN:
                return visitor.visitClassifyRun();
            case EDIT_RUN:
                return visitor.visitEditRun();
            case SPLIT_RUN:
                return visitor.visitSplitRun();
            case PARSE_RUN:
                return visitor.visitParseRun();
            case EXTRACT_RUN:
                return visitor.visitExtractRun();
            case FORM_DETECTION_RUN:
                return visitor.visitFormDetectionRun();
            case UNKNOWN:
            default:
                return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static RunUsageBreakdownEntryObject valueOf(String value) {
        switch (value) {
            case "classify_run":
                return CLASSIFY_RUN;
            case "edit_run":
                return EDIT_RUN;
            case "split_run":
                return SPLIT_RUN;
            case "parse_run":
                return PARSE_RUN;
            case "extract_run":
                return EXTRACT_RUN;
            case "form_detection_run":
                return FORM_DETECTION_RUN;
            default:
                return new RunUsageBreakdownEntryObject(
                        RunUsageBreakdownEntryObject.Value.UNKNOWN, value);
        }
    }

    /**
     * Tag used for switching in visit; UNKNOWN marks instances built from unrecognised strings.
     */
    public enum Value {
        EXTRACT_RUN,

        CLASSIFY_RUN,

        SPLIT_RUN,

        PARSE_RUN,

        EDIT_RUN,

        FORM_DETECTION_RUN,

        UNKNOWN
    }

    /**
     * Implementors must handle all six known kinds plus visitUnknown, which receives the
     * unrecognised text.
     */
    public interface Visitor<T> {
        T visitExtractRun();

        T visitClassifyRun();

        T visitSplitRun();

        T visitParseRun();

        T visitEditRun();

        T visitFormDetectionRun();

        T visitUnknown(String unknownType);
    }
}
