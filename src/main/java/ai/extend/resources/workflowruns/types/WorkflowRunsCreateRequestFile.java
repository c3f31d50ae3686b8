/*
 * Wraps the file of a single workflow-run request as one of three sources: FileFromUrl, FileFromId
 * or FileFromText. Each of(...) factory records the source kind in an integer tag, and visit uses
 * that tag to pick the matching visitor method. Serialization emits the wrapped value unchanged.
 * The custom deserializer converts the raw JSON to each source type in a fixed order and stops at
 * the first success.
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
        using = WorkflowRunsCreateRequestFile.Deserializer.class
)
public final class WorkflowRunsCreateRequestFile {
    /**
     * The stored source; its class always agrees with the tag.
     */
    private final Object value;

    /**
     * Set only by the of factories to 0 (URL), 1 (ID) or 2 (text), so the exception at the end of
     * visit cannot be reached.
     */
    private final int type;

    private WorkflowRunsCreateRequestFile(Object value, int type) {
        this.value = value;
        this.type = type;
    }

    /**
     * The JSON output is the stored source itself; no tag is written.
     */
    @JsonValue
    public Object get() {
        return this.value;
    }

    /**
     * For example, a value made by of(FileFromText) has tag 2, so this casts it and calls
     * visitor.visit(FileFromText).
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
        return other instanceof WorkflowRunsCreateRequestFile && equalTo((WorkflowRunsCreateRequestFile) other);
    }

    /**
     * Equality depends on the wrapped value alone; the tag is not compared.
     */
    private boolean equalTo(WorkflowRunsCreateRequestFile other) {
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

    public static WorkflowRunsCreateRequestFile of(FileFromUrl value) {
        return new WorkflowRunsCreateRequestFile(value, 0);
    }

    public static WorkflowRunsCreateRequestFile of(FileFromId value) {
        return new WorkflowRunsCreateRequestFile(value, 1);
    }

    public static WorkflowRunsCreateRequestFile of(FileFromText value) {
        return new WorkflowRunsCreateRequestFile(value, 2);
    }

    public interface Visitor<T> {
        T visit(FileFromUrl value);

        T visit(FileFromId value);

        T visit(FileFromText value);
    }

    static final class Deserializer extends StdDeserializer<WorkflowRunsCreateRequestFile> {
        Deserializer() {
            super(WorkflowRunsCreateRequestFile.class);
        }

        @Override
        public WorkflowRunsCreateRequestFile deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
            // Buffers the JSON once as generic Java values so that each attempt below converts
            // from the same input.
            Object value = p.readValueAs(Object.class);
            // URL is tried first, then ID, then text; each failure is caught and the next is
            // tried, so the order decides which type wins when a payload fits several.
            try {
                return WorkflowRunsCreateRequestFile.of(ObjectMappers.JSON_MAPPER.convertValue(value, FileFromUrl.class));
            } catch (RuntimeException e) {
            }
            try {
                return WorkflowRunsCreateRequestFile.of(ObjectMappers.JSON_MAPPER.convertValue(value, FileFromId.class));
            } catch (RuntimeException e) {
            }
            try {
                return WorkflowRunsCreateRequestFile.of(ObjectMappers.JSON_MAPPER.convertValue(value, FileFromText.class));
            } catch (RuntimeException e) {
            }
            // All three conversions failed, so the input matches none of the source types.
            throw new JsonParseException(p, "Failed to deserialize");
        }
    }
}
