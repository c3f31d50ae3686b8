/*
 * Wraps one of two payload shapes, an ExtractOutputJson or a keyed map of ExtractionFieldResult,
 * and records which in an int tag: 0 for the first, 1 for the map. The tag is set by the matching
 * of() factory. visit() uses it to pick the Visitor overload, serialization writes the bare
 * payload, and the Deserializer tries the two shapes in turn.
 */
package ai.extend.types;

import ai.extend.core.ObjectMappers;

import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

@JsonDeserialize(using = ExtractOutput.Deserializer.class)
public final class ExtractOutput {
  private final Object value;

  private final int type;

  private ExtractOutput(Object value, int type) {
    this.value = value;
    this.type = type;
  }

  @JsonValue
  public Object get() {
    return this.value;
  }

  @SuppressWarnings("unchecked")
  public <T> T visit(Visitor<T> visitor) {
    // The tag, not a runtime type check, selects the overload; the map cast is unchecked.
    if (this.type == 0) {
      return visitor.visit((ExtractOutputJson) this.value);
    } else if (this.type == 1) {
      return visitor.visit((Map<String, ExtractionFieldResult>) this.value);
    }
    // Reached only for a tag other than 0 or 1, which neither factory sets.
    throw new IllegalStateException("Failed to visit value. This should never happen.");
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof ExtractOutput && equalTo((ExtractOutput) other);
  }

  /**
   * Compares payloads only; the tag is not consulted.
   */
  private boolean equalTo(ExtractOutput other) {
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

  public static ExtractOutput of(ExtractOutputJson value) {
    return new ExtractOutput(value, 0);
  }

  public static ExtractOutput of(Map<String, ExtractionFieldResult> value) {
    return new ExtractOutput(value, 1);
  }

  public interface Visitor<T> {
    T visit(ExtractOutputJson value);

    T visit(Map<String, ExtractionFieldResult> value);
  }

  static final class Deserializer extends StdDeserializer<ExtractOutput> {
    Deserializer() {
      super(ExtractOutput.class);
    }

    @Override
    public ExtractOutput deserialize(JsonParser p, DeserializationContext context) throws IOException {
      // Reads the JSON once into untyped maps, lists and scalars so it can be converted twice.
      Object value = p.readValueAs(Object.class);
      try {
        // ExtractOutputJson is tried first, so input that fits both shapes becomes variant 0; a
        // failed conversion throws IllegalArgumentException, caught here to fall through.
        return of(ObjectMappers.JSON_MAPPER.convertValue(value, ExtractOutputJson.class));
      } catch (RuntimeException e) {
        // Ignore
      }
      try {
        return of(ObjectMappers.JSON_MAPPER.convertValue(value, new TypeReference<Map<String, ExtractionFieldResult>>() {}));
      } catch (RuntimeException e) {
        // Ignore
      }
      throw new JsonParseException(p, "Failed to deserialize");
    }
  }
}
