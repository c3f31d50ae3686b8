/*
 * Wraps a request file that is either a FileFromUrl or a FileFromId, and records which one with an
 * int tag: 0 for URL, 1 for id. Only the two of factories set the tag. visit dispatches on the tag
 * to the matching Visitor method, and serialization emits the wrapped value directly through
 * @JsonValue. The Deserializer reads raw JSON and tries the URL form before the id form.
 */
package ai.extend.resources.splitruns.types;

import ai.extend.core.ObjectMappers;
import ai.extend.types.FileFromId;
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
        using = SplitRunsCreateRequestFile.Deserializer.class
)
public final class SplitRunsCreateRequestFile {
    private final Object value;

    private final int type;

    private SplitRunsCreateRequestFile(Object value, int type) {
        this.value = value;
        this.type = type;
    }

    @JsonValue
    public Object get() {
        return this.value;
    }

    public <T> T visit(Visitor<T> visitor) {
        if (type == 0) {
            return visitor.visit((FileFromUrl) value);
        } else if (type == 1) {
            return visitor.visit((FileFromId) value);
        }
        // The two factories set only tags 0 and 1.
        throw new IllegalStateException("Failed to visit value. This should never happen.");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof SplitRunsCreateRequestFile && equalTo((SplitRunsCreateRequestFile) other);
    }

    private boolean equalTo(SplitRunsCreateRequestFile other) {
        // The tag is not compared; equality rests on the wrapped object's own equals.
        return value.equals(other.value);
    }

    @Override
    public int hashCode() {
        // Objects.hash of a single value gives 31 plus that value's hash code, for example 36 when
        // the wrapped value's hashCode is 5.
        return Objects.hash(this.value);
    }

    @Override
    public String toString() {
        return this.value.toString();
    }

    public static SplitRunsCreateRequestFile of(FileFromUrl value) {
        return new SplitRunsCreateRequestFile(value, 0);
    }

    public static SplitRunsCreateRequestFile of(FileFromId value) {
        return new SplitRunsCreateRequestFile(value, 1);
    }

    public interface Visitor<T> {
        T visit(FileFromUrl value);

        T visit(FileFromId value);
    }

    static final class Deserializer extends StdDeserializer<SplitRunsCreateRequestFile> {
        Deserializer() {
            super(SplitRunsCreateRequestFile.class);
        }

        @Override
        public SplitRunsCreateRequestFile deserialize(JsonParser parser, DeserializationContext context) throws IOException {
            // Reads the whole JSON subtree into plain maps, lists and scalars, so the same data
            // can be converted more than once.
            Object value = parser.readValueAs(Object.class);
            // Try each variant in turn; a failed conversion falls through to the next one
            try {
                // URL is tried first, so JSON that converts to both types always becomes the URL
                // variant.
                return of(ObjectMappers.JSON_MAPPER.convertValue(value, FileFromUrl.class));
            } catch(RuntimeException e) {
            }
            try {
                return of(ObjectMappers.JSON_MAPPER.convertValue(value, FileFromId.class));
            } catch(RuntimeException e) {
            }
            // Reached only when neither conversion succeeded; the parser supplies the input
            // location for the error.
            throw new JsonParseException(parser, "Failed to deserialize");
        }
    }
}
