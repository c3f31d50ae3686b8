/*
 * Holds one of three file shapes (FileFromUrl, FileFromId or FileFromText) together with an
 * integer tag recording which one it is. The static of factories set the tag, visit reads it to
 * call the matching Visitor overload, and Jackson serializes the wrapped object directly through
 * get. The nested Deserializer rebuilds an instance by trying each shape in a fixed order.
 */
package ai.extend.resources.extractruns.types;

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
    using = ExtractRunsCreateBatchRequestInputsItemFile.Deserializer.class
)
public final class ExtractRunsCreateBatchRequestInputsItemFile {
  private final Object value;

  /**
   * The tag is set only by the factories: 0 for FileFromUrl, 1 for FileFromId and 2 for
   * FileFromText, and visit casts value according to it.
   */
  private final int type;

  private ExtractRunsCreateBatchRequestInputsItemFile(Object value, int type) {
    this.value = value;
    this.type = type;
  }

  @JsonValue
  public Object get() {
    return this.value;
  }

  public <T> T visit(Visitor<T> visitor) {
    if (this.type == 0) {
      return visitor.visit((FileFromUrl) this.value);
    } else if (this.type == 1) {
      return visitor.visit((FileFromId) this.value);
    } else if (this.type == 2) {
      return visitor.visit((FileFromText) this.value);
    }
    // Reached only if the tag falls outside 0 to 2, which the three factories, the constructor's
    // only callers, never produce.
    throw new IllegalStateException("Failed to visit value. This should never happen.");
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof ExtractRunsCreateBatchRequestInputsItemFile
        && equalTo((ExtractRunsCreateBatchRequestInputsItemFile) other);
  }

  /**
   * Only the wrapped objects are compared, not the tag, so equality depends on the wrapped type's
   * own equals.
   */
  private boolean equalTo(ExtractRunsCreateBatchRequestInputsItemFile other) {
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

  public static ExtractRunsCreateBatchRequestInputsItemFile of(FileFromUrl value) {
    return new ExtractRunsCreateBatchRequestInputsItemFile(value, 0);
  }

  public static ExtractRunsCreateBatchRequestInputsItemFile of(FileFromId value) {
    return new ExtractRunsCreateBatchRequestInputsItemFile(value, 1);
  }

  public static ExtractRunsCreateBatchRequestInputsItemFile of(FileFromText value) {
    return new ExtractRunsCreateBatchRequestInputsItemFile(value, 2);
  }

  public interface Visitor<T> {
    T visit(FileFromUrl value);

    T visit(FileFromId value);

    T visit(FileFromText value);
  }

  static final class Deserializer extends StdDeserializer<ExtractRunsCreateBatchRequestInputsItemFile> {
    Deserializer() {
      super(ExtractRunsCreateBatchRequestInputsItemFile.class);
    }

    @java.lang.Override
    public ExtractRunsCreateBatchRequestInputsItemFile deserialize(JsonParser p,
        DeserializationContext context) throws IOException {
      // Reads the JSON into a generic Object (maps, lists and scalars), so the same input can be
      // converted several times below; the parser's stream can be read only once.
      Object value = p.readValueAs(Object.class);
      // Each attempt catches any RuntimeException and falls through. The first conversion that
      // succeeds wins, so JSON that fits more than one shape becomes FileFromUrl before FileFromId
      // before FileFromText, and reordering these blocks changes the resulting tag.
      try {
        return of(ObjectMappers.JSON_MAPPER.convertValue(value, FileFromUrl.class));
      } catch(RuntimeException ignored) {
      }
      try {
        return of(ObjectMappers.JSON_MAPPER.convertValue(value, FileFromId.class));
      } catch(RuntimeException ignored) {
      }
      try {
        return of(ObjectMappers.JSON_MAPPER.convertValue(value, FileFromText.class));
      } catch(RuntimeException ignored) {
      }
      // Reached only when all three conversions threw; passing the parser attaches its location to
      // the error.
      throw new JsonParseException(p, "Failed to deserialize");
    }
  }
}
