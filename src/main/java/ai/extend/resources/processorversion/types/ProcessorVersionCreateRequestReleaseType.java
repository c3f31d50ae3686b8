/*
 * Models the release kind of a processor-version create request as two known values plus an open
 * unknown case, so an unrecognised wire string survives a round trip. valueOf turns JSON text into
 * an instance, toString writes the same text back, and visit lets callers branch on the kind
 * without writing their own switch. Equality and hashing use only the wire string.
 */
package ai.extend.resources.processorversion.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public final class ProcessorVersionCreateRequestReleaseType {
    public static final ProcessorVersionCreateRequestReleaseType MINOR =
            new ProcessorVersionCreateRequestReleaseType(Value.MINOR, "minor");

    public static final ProcessorVersionCreateRequestReleaseType MAJOR =
            new ProcessorVersionCreateRequestReleaseType(Value.MAJOR, "major");

    /**
     * Selects the branch in visit, and is UNKNOWN for any string other than the two known ones.
     */
    private final Value value;

    /**
     * The exact wire text, which toString returns unchanged.
     */
    private final String string;

    ProcessorVersionCreateRequestReleaseType(Value value, String string) {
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
        // Compares wire strings, so two UNKNOWN instances built from the same text are equal.
        return this == other
                || (other instanceof ProcessorVersionCreateRequestReleaseType
                        && this.string.equals(
                                ((ProcessorVersionCreateRequestReleaseType) other).string));
    }

    @Override
    public int hashCode() {
        return this.string.hashCode();
    }

    public <T> T visit(Visitor<T> visitor) {
        switch (value) {
            case MINOR:
                return visitor.visitMinor();
            case MAJOR:
                return visitor.visitMajor();
            // The unknown branch hands the original text to the caller.
            case UNKNOWN:
            default:
                return visitor.visitUnknown(string);
        }
    }

    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static ProcessorVersionCreateRequestReleaseType valueOf(String value) {
        // Known strings return the shared constants. Anything else, including a different case
        // such as "Minor", becomes a fresh UNKNOWN instance holding that text. A null argument
        // makes the switch throw NullPointerException.
        switch (value) {
            case "minor":
                return MINOR;
            case "major":
                return MAJOR;
            default:
                return new ProcessorVersionCreateRequestReleaseType(Value.UNKNOWN, value);
        }
    }

    public enum Value {
        MAJOR,

        MINOR,

        UNKNOWN
    }

    public interface Visitor<T> {
        T visitMajor();

        T visitMinor();

        T visitUnknown(String unknownType);
    }
}
