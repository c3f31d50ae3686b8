/*
 * Wraps a file source that takes one of three shapes: FileFromUrl, FileFromId or FileFromText. An
 * integer tag, set by the matching of(...) factory, records which shape is stored. visit
 * dispatches on that tag to the visitor method for the stored type, and serialization writes the
 * wrapped value directly. Deserialization reads the JSON into a generic value, tries each shape in
 * turn and keeps the first that converts.
 */
package ai.extend.resources.workflowruns.types;

import ai.extend.core.ObjectMappers;
import ai.extend.types.FileFromId;
import ai.extend.types.FileFromText;
import ai.extend.types.FileFromUrl;

import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.util.Objects;

@JsonDeserialize(
        using = WorkflowRunsCreateBatchRequestInputsItemFile.Deserializer.class
)
public final class WorkflowRunsCreateBatchRequestInputsItemFile {
    /**
     * The wrapped source; its runtime class matches the tag held in type.
     */
    private final Object value;

    /**
     * 0 for URL, 1 for ID, 2 for text; only the of factories call the constructor, so no other
     * value occurs.
     */
    private final int type;

    private WorkflowRunsCreateBatchRequestInputsItemFile(Object value, int type) {
        this.value = value;
        this.type = type;
    }

    @JsonValue
    public Object get() {
        return this.value;
    }

    /**
     * Casts value to the type named by the tag and calls the matching overload; for example,
     * of(FileFromId) stores tag 1, so visit calls visitor.visit(FileFromId).
     */
    public <T> T visit(Visitor<T> visitor) {
        if (this.type == 0) {
            return visitor.visit((FileFromUrl) this.value);
        } else if (this.type == 1) {
            return visitor.visit((FileFromId) this.value);
        } else if (this.type == 2) {
            return visitor.visit((FileFromText) this.value);
        }
        throw new IllegalStateException("Failed to visit value. This should never happen.");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WorkflowRunsCreateBatchRequestInputsItemFile && equalTo((WorkflowRunsCreateBatchRequestInputsItemFile) other);
    }

    /**
     * Compares only the wrapped values, not the tags.
     */
    private boolean equalTo(WorkflowRunsCreateBatchRequestInputsItemFile other) {
        return value.equals(other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.value);
    }

    @Override
    public String toString() {
        return this.value.toString();
    }

    public static WorkflowRunsCreateBatchRequestInputsItemFile of(FileFromUrl value) {
        return new WorkflowRunsCreateBatchRequestInputsItemFile(value, 0);
    }

    public static WorkflowRunsCreateBatchRequestInputsItemFile of(FileFromId value) {
        return new WorkflowRunsCreateBatchRequestInputsItemFile(value, 1);
    }

    public static WorkflowRunsCreateBatchRequestInputsItemFile of(FileFromText value) {
        return new WorkflowRunsCreateBatchRequestInputsItemFile(value, 2);
    }

    public interface Visitor<T> {
        T visit(FileFromUrl value);

        T visit(FileFromId value);

        T visit(FileFromText value);
    }

    static final class Deserializer extends StdDeserializer<WorkflowRunsCreateBatchRequestInputsItemFile> {
        Deserializer() {
            super(WorkflowRunsCreateBatchRequestInputsItemFile.class);
        }

        @Override
        public WorkflowRunsCreateBatchRequestInputsItemFile deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
            // Reads the whole subtree once into plain maps, lists and scalars so that it can be
            // converted several times below.
            Object value = p.readValueAs(Object.class);
            // Tries URL, then ID, then text, and swallows a failed conversion to move on; a
            // payload that converts to more than one shape becomes the earliest of them.
            try {
                return WorkflowRunsCreateBatchRequestInputsItemFile.of(ObjectMappers.JSON_MAPPER.convertValue(value, FileFromUrl.class));
            } catch (RuntimeException e) {
            }
            try {
                return WorkflowRunsCreateBatchRequestInputsItemFile.of(ObjectMappers.JSON_MAPPER.convertValue(value, FileFromId.class));
            } catch (RuntimeException e) {
            }
            try {
                return WorkflowRunsCreateBatchRequestInputsItemFile.of(ObjectMappers.JSON_MAPPER.convertValue(value, FileFromText.class));
            } catch (RuntimeException e) {
            }
            // Reached only when all three conversions threw.
            throw new JsonParseException(p, "Failed to deserialize");
        }
    }
}
