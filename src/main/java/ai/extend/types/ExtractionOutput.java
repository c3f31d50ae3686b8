/*
 * Holds one of two shapes of extraction output, either a JsonOutput or a map from field name to
 * ExtractionFieldResult, tagged by an int. Callers branch on the shape with visit. Jackson writes
 * the wrapped value bare through get() and reads it back with the custom Deserializer.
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

@JsonDeserialize(
    using = ExtractionOutput.Deserializer.class
)
public final class ExtractionOutput {
  private final Object value;

  /**
   * Set only by the two of factories, 0 for JsonOutput and 1 for the field-result map; visit
   * dispatches on it.
   */
  private final int type;

  private ExtractionOutput(Object value, int type) {
    this.value = value;
    this.type = type;
  }

  @JsonValue
  public Object get() {
    return this.value;
  }

  /**
   * The unchecked cast holds because type 1 is set only by the map factory.
   */
  @SuppressWarnings("unchecked")
  public <T> T visit(Visitor<T> visitor) {
    if (type == 0) {
      return visitor.visit((JsonOutput) this.value);
    } else if (type == 1) {
      return visitor.visit((Map<String, ExtractionFieldResult>) this.value);
    }
    throw new IllegalStateException("Failed to visit value. This should never happen.");
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof ExtractionOutput && equalTo((ExtractionOutput) other);
  }

  /**
   * Only the wrapped value is compared; the type tag is neither compared nor hashed.
   */
  private boolean equalTo(ExtractionOutput other) {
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

  public static ExtractionOutput of(JsonOutput value) {
    return new ExtractionOutput(value, 0);
  }

  public static ExtractionOutput of(Map<String, ExtractionFieldResult> value) {
    return new ExtractionOutput(value, 1);
  }

  static final class Deserializer extends StdDeserializer<ExtractionOutput> {
    Deserializer() {
      super(ExtractionOutput.class);
    }

    @Override
    public ExtractionOutput deserialize(JsonParser p, DeserializationContext context) throws IOException {
      // Reads the token tree into a generic Object made of maps, lists and scalars, so it can be
      // converted more than once.
      Object value = p.readValueAs(Object.class);
      // Try each variant in turn; the first one that converts wins
      try {
        // JsonOutput is tried first, so input that converts to both shapes becomes the JsonOutput
        // variant; a conversion error is swallowed so the next variant is tried.
        return ExtractionOutput.of(ObjectMappers.JSON_MAPPER.convertValue(value, JsonOutput.class));
      } catch (RuntimeException ignored) {}
      try {
        return ExtractionOutput.of(ObjectMappers.JSON_MAPPER.convertValue(value, new TypeReference<Map<String, ExtractionFieldResult>>() {}));
      } catch (RuntimeException ignored) {}
      // Reached only when neither conversion succeeds.
      throw new JsonParseException(p, "Failed to deserialize");
    }
  }

  public interface Visitor<T> {
    T visit(JsonOutput value);

    T visit(Map<String, ExtractionFieldResult> value);
  }
}
