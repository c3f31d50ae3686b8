/*
 * Holds one of two file shapes, FileFromUrl or FileFromId, with an int tag that records which one.
 * The of factories set the tag, visit dispatches on it to the matching Visitor method, and the
 * Jackson deserializer picks the variant by trying each conversion in turn. Serialization writes
 * only the wrapped value.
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

@JsonDeserialize(
        using = WorkflowRunPackageFilesItem.Deserializer.class
)
public final class WorkflowRunPackageFilesItem {
  private final Object value;

  // 0 = FileFromUrl, 1 = FileFromId
  private final int type;

  private WorkflowRunPackageFilesItem(Object value, int type) {
    this.value = value;
    this.type = type;
  }

  /**
   * Output is the wrapped object itself, with no tag or wrapper around it.
   */
  @JsonValue
  public Object get() {
    return this.value;
  }

  /**
   * Casts by tag: an item from of(FileFromId) has type 1 and goes to visit(FileFromId).
   */
  public <T> T visit(Visitor<T> visitor) {
    if (this.type == 0) {
      return visitor.visit((FileFromUrl) this.value);
    } else if (this.type == 1) {
      return visitor.visit((FileFromId) this.value);
    }
    throw new IllegalStateException("Failed to visit value. This should never happen.");
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof WorkflowRunPackageFilesItem && equalTo((WorkflowRunPackageFilesItem) other);
  }

  /**
   * Compares only the wrapped values; the tag is not checked.
   */
  private boolean equalTo(WorkflowRunPackageFilesItem other) {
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

  public static WorkflowRunPackageFilesItem of(FileFromUrl value) {
    return new WorkflowRunPackageFilesItem(value, 0);
  }

  public static WorkflowRunPackageFilesItem of(FileFromId value) {
    return new WorkflowRunPackageFilesItem(value, 1);
  }

  public interface Visitor<T> {
    T visit(FileFromUrl value);

    T visit(FileFromId value);
  }

  static final class Deserializer extends StdDeserializer<WorkflowRunPackageFilesItem> {
    Deserializer() {
      super(WorkflowRunPackageFilesItem.class);
    }

    @Override
    public WorkflowRunPackageFilesItem deserialize(JsonParser p, DeserializationContext context) throws IOException {
      // Reads the input into a generic Object first so it can be converted more than once.
      Object value = p.readValueAs(Object.class);
      // FileFromUrl is tried first, so input that converts to both types always becomes a
      // FileFromUrl. Parsing fails only when both conversions throw.
      try {
        return of(ObjectMappers.JSON_MAPPER.convertValue(value, FileFromUrl.class));
      } catch (RuntimeException e) {
        // not a FileFromUrl, try the next variant
      }
      try {
        return of(ObjectMappers.JSON_MAPPER.convertValue(value, FileFromId.class));
      } catch (RuntimeException e) {
        // not a FileFromId either
      }
      throw new JsonParseException(p, "Failed to deserialize");
    }
  }
}
