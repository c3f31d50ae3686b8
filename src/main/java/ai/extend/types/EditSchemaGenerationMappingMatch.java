/*
 * Holds one matched pair: an input path and the form field key it fills. It is built through a
 * staged builder whose interfaces allow only inputPath, then formFieldKey, then build. Jackson
 * deserializes through that same Builder. Properties without a named setter are collected by the
 * any-setter and written back out by the any-getter. equals and hashCode look only at the two
 * strings, so extra properties never affect equality.
 */
package ai.extend.types;

import ai.extend.core.ObjectMappers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * NON_ABSENT makes Jackson skip null values when writing, so a field that was never set is left
 * out of the JSON rather than written as null.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
    builder = EditSchemaGenerationMappingMatch.Builder.class
)
public final class EditSchemaGenerationMappingMatch {
  private final String inputPath;

  private final String formFieldKey;

  /**
   * Receives the builder's own map reference from build, not a copy, and is excluded from equals
   * and hashCode.
   */
  private final Map<String, Object> additionalProperties;

  private EditSchemaGenerationMappingMatch(String inputPath, String formFieldKey,
      Map<String, Object> additionalProperties) {
    this.inputPath = inputPath;
    this.formFieldKey = formFieldKey;
    this.additionalProperties = additionalProperties;
  }

  @JsonProperty("inputPath")
  public String getInputPath() {
    return inputPath;
  }

  @JsonProperty("formFieldKey")
  public String getFormFieldKey() {
    return formFieldKey;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    // The instanceof test also rejects null, so equals(null) returns false without reaching
    // equalTo.
    return other instanceof EditSchemaGenerationMappingMatch && equalTo((EditSchemaGenerationMappingMatch) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  private boolean equalTo(EditSchemaGenerationMappingMatch other) {
    // Calls equals directly on both strings, which relies on them being non-null; the staged
    // setters' requireNonNull checks keep that true for builder-made instances.
    return inputPath.equals(other.inputPath) && formFieldKey.equals(other.formFieldKey);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equalTo compares, so two equal matches always produce the same
    // hash.
    return Objects.hash(this.inputPath, this.formFieldKey);
  }

  @Override
  public String toString() {
    // Renders the object as JSON through the shared ObjectMappers helper, so the output includes
    // any additional properties.
    return ObjectMappers.stringify(this);
  }

  /**
   * Returning InputPathStage hides formFieldKey and build until inputPath has been supplied.
   */
  public static InputPathStage builder() {
    return new Builder();
  }

  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder implements InputPathStage, FormFieldKeyStage, _FinalStage {
    private String inputPath;

    private String formFieldKey;

    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    @Override
    public Builder from(EditSchemaGenerationMappingMatch other) {
      // Only the two named fields are copied; the source's additional properties do not carry
      // over.
      inputPath(other.getInputPath());
      formFieldKey(other.getFormFieldKey());
      return this;
    }

    @Override
    @JsonSetter("inputPath")
    public FormFieldKeyStage inputPath(@NotNull String inputPath) {
      // A null argument fails here with a NullPointerException, not later inside build.
      this.inputPath = Objects.requireNonNull(inputPath, "inputPath must not be null");
      return this;
    }

    /**
     * <p>The form key to plug the Input Path into</p>
     */
    @Override
    @JsonSetter("formFieldKey")
    public _FinalStage formFieldKey(@NotNull String formFieldKey) {
      this.formFieldKey = Objects.requireNonNull(formFieldKey, "formFieldKey must not be null");
      return this;
    }

    @Override
    public EditSchemaGenerationMappingMatch build() {
      // Hands over the builder's map itself, so reusing this builder after build would share that
      // map.
      return new EditSchemaGenerationMappingMatch(inputPath, formFieldKey, additionalProperties);
    }
  }

  public interface InputPathStage {
    FormFieldKeyStage inputPath(@NotNull String inputPath);

    Builder from(EditSchemaGenerationMappingMatch other);
  }

  public interface FormFieldKeyStage {
    /**
     * <p>The form key to plug the Input Path into</p>
     */
    _FinalStage formFieldKey(@NotNull String formFieldKey);
  }

  public interface _FinalStage {
    EditSchemaGenerationMappingMatch build();
  }
}
