/*
 * Wraps one file reference that is either a FileFromUrl or a FileFromId, tagged 0 or 1 by the
 * matching of factory, so callers can branch with a Visitor instead of casting. Serialization
 * writes the wrapped object as it is, with no tag or wrapper. The Deserializer recovers the
 * variant by trying each type in a fixed order.
 */
package ai.extend.resources.extractors.types;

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
        using = ExtractorsCreateRequestGenerateFilesItem.Deserializer.class
)
public final class ExtractorsCreateRequestGenerateFilesItem {
   private final Object value;

   /**
    * 0 for FileFromUrl and 1 for FileFromId; only the of factories set it, and visit relies on it
    * matching the runtime type of value.
    */
   private final int type;

   private ExtractorsCreateRequestGenerateFilesItem(Object value, int type) {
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
      }
      // Unreachable as long as the constructor is called only from the two of factories.
      throw new IllegalStateException("Failed to visit value. This should never happen.");
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      return other instanceof ExtractorsCreateRequestGenerateFilesItem && equalTo((ExtractorsCreateRequestGenerateFilesItem) other);
   }

   /**
    * Compares only the wrapped values; the tag is not consulted.
    */
   private boolean equalTo(ExtractorsCreateRequestGenerateFilesItem other) {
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

   public static ExtractorsCreateRequestGenerateFilesItem of(FileFromUrl value) {
      return new ExtractorsCreateRequestGenerateFilesItem(value, 0);
   }

   public static ExtractorsCreateRequestGenerateFilesItem of(FileFromId value) {
      return new ExtractorsCreateRequestGenerateFilesItem(value, 1);
   }

   public interface Visitor<T> {
      T visit(FileFromUrl fileFromUrl);

      T visit(FileFromId fileFromId);
   }

   static final class Deserializer extends StdDeserializer<ExtractorsCreateRequestGenerateFilesItem> {
      Deserializer() {
         super(ExtractorsCreateRequestGenerateFilesItem.class);
      }

      @Override
      public ExtractorsCreateRequestGenerateFilesItem deserialize(JsonParser p,
              DeserializationContext context) throws IOException {
         // Reads the node into plain Java maps, lists and scalars so it can be converted more than
         // once.
         Object value = p.readValueAs(Object.class);
         // Try each variant in turn; the first that converts wins
         try {
            // FileFromUrl is tried first, so input that converts to both types becomes a
            // FileFromUrl; a failed convertValue throws a runtime exception and falls through to
            // the next try.
            return of(ObjectMappers.JSON_MAPPER.convertValue(value, FileFromUrl.class));
         } catch (RuntimeException ignored) {
         }
         try {
            return of(ObjectMappers.JSON_MAPPER.convertValue(value, FileFromId.class));
         } catch (RuntimeException ignored) {
         }
         // Reached only when neither conversion succeeds.
         throw new JsonParseException(p, "Failed to deserialize");
      }
   }
}
