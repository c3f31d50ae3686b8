/*
 * Holds the files and optional instructions sent when asking for an extractor to be generated. It
 * is built through the nested Builder, and Jackson reads it from JSON through that same Builder.
 * Jackson fills the Builder through its annotated setters, puts any key that has no setter into
 * the any-setter map, then calls build, which hands the builder's list, optional and map to the
 * private constructor. On output, NON_ABSENT drops an empty instructions value, and the any-getter
 * writes the extra keys back beside files and instructions.
 */
package ai.extend.resources.extractors.types;

import ai.extend.core.ObjectMappers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = ExtractorsCreateRequestGenerate.Builder.class
)
public final class ExtractorsCreateRequestGenerate {
   /**
    * Never null when built through the Builder, which starts from an empty list and never
    * reassigns it; a JSON null for files is skipped, so the list stays empty.
    */
   private final List<ExtractorsCreateRequestGenerateFilesItem> files;

   private final Optional<String> instructions;

   /**
    * Keys from the JSON that have no matching setter; they are serialized back as top-level
    * properties.
    */
   private final Map<String, Object> additionalProperties;

   private ExtractorsCreateRequestGenerate(
           List<ExtractorsCreateRequestGenerateFilesItem> files,
           Optional<String> instructions,
           Map<String, Object> additionalProperties
   ) {
      this.files = files;
      this.instructions = instructions;
      this.additionalProperties = additionalProperties;
   }

   @JsonProperty("files")
   public List<ExtractorsCreateRequestGenerateFilesItem> getFiles() { return this.files; }

   /**
    * Optional instructions for the extraction.
    */
   @JsonProperty("instructions")
   public Optional<String> getInstructions() { return this.instructions; }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      return other instanceof ExtractorsCreateRequestGenerate && equalTo((ExtractorsCreateRequestGenerate) other);
   }

   @JsonAnyGetter
   public Map<String, Object> getAdditionalProperties() {
      return this.additionalProperties;
   }

   /**
    * Additional properties take no part in equality or in hashCode below, so two requests that
    * differ only in extra keys are equal.
    */
   private boolean equalTo(ExtractorsCreateRequestGenerate other) {
      return files.equals(other.files) &&
              instructions.equals(other.instructions);
   }

   @Override
   public int hashCode() {
      return Objects.hash(this.files, this.instructions);
   }

   @Override
   public String toString() {
      return ObjectMappers.stringify(this);
   }

   public static Builder builder() {
      return new Builder();
   }

   @JsonIgnoreProperties(
           ignoreUnknown = true
   )
   public static final class Builder {
      private List<ExtractorsCreateRequestGenerateFilesItem> files = new ArrayList<>();

      private Optional<String> instructions = Optional.empty();

      @JsonAnySetter
      private Map<String, Object> additionalProperties = new HashMap<>();

      private Builder() {
      }

      /**
       * Copies files and instructions but not additional properties.
       */
      public Builder from(ExtractorsCreateRequestGenerate other) {
         files(other.getFiles());
         instructions(other.getInstructions());
         return this;
      }

      @JsonSetter(
              value = "files",
              nulls = Nulls.SKIP
      )
      public Builder files(List<ExtractorsCreateRequestGenerateFilesItem> files) {
         // Clearing first makes this a replace rather than an append; passing null leaves the list
         // empty.
         this.files.clear();
         if (files != null) {
            this.files.addAll(files);
         }
         return this;
      }

      public Builder addFiles(ExtractorsCreateRequestGenerateFilesItem files) {
         this.files.add(files);
         return this;
      }

      /**
       * Unlike files, this appends to what is already held: files([a]) followed by addAllFiles([b,
       * c]) gives [a, b, c].
       */
      public Builder addAllFiles(List<ExtractorsCreateRequestGenerateFilesItem> files) {
         if (files != null) {
            this.files.addAll(files);
         }
         return this;
      }

      @JsonSetter(
              value = "instructions",
              nulls = Nulls.SKIP
      )
      public Builder instructions(Optional<String> instructions) {
         this.instructions = instructions;
         return this;
      }

      /**
       * A null argument becomes Optional.empty, so the instructions key is then left out of the
       * JSON.
       */
      public Builder instructions(String instructions) {
         this.instructions = Optional.ofNullable(instructions);
         return this;
      }

      public ExtractorsCreateRequestGenerate build() {
         return new ExtractorsCreateRequestGenerate(files, instructions, additionalProperties);
      }
   }
}
