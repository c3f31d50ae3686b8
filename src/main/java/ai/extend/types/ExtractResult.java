/*
 * Immutable value holding one ExtractRun under the JSON key "extractRun", with any other JSON
 * properties kept in a map. Jackson builds it through the nested Builder: the "extractRun" setter
 * fills the required field, the any-setter gathers every other key, and build() passes both to the
 * private constructor. On output the any-getter writes those extra keys next to "extractRun". The
 * staged interfaces make extractRun (or from) the first call a caller can make and build() the
 * last.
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

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ExtractResult.Builder.class)
public final class ExtractResult {
  private final ExtractRun extractRun;

  private final Map<String, Object> additionalProperties;

  private ExtractResult(ExtractRun extractRun, Map<String, Object> additionalProperties) {
    this.extractRun = extractRun;
    this.additionalProperties = additionalProperties;
  }

  @JsonProperty("extractRun")
  public ExtractRun getExtractRun() {
    return extractRun;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    // The instanceof test also rejects null. Extra properties take no part in equality, which
    // matches hashCode.
    return other instanceof ExtractResult && equalTo((ExtractResult) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  private boolean equalTo(ExtractResult other) {
    return extractRun.equals(other.extractRun);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.extractRun);
  }

  @Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  /**
   * The return type is the first stage, so the compiler offers only extractRun or from until a run
   * is set.
   */
  public static ExtractRunStage builder() {
    return new Builder();
  }

  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder implements ExtractRunStage, _FinalStage {
    private ExtractRun extractRun;

    @JsonAnySetter
    private Map<String, Object> additionalProperties;

    private Builder() {
      this.additionalProperties = new HashMap<>();
    }

    @java.lang.Override
    public Builder from(ExtractResult other) {
      // Copies only the run. The extra properties of other are not carried over.
      extractRun(other.getExtractRun());
      return this;
    }

    @java.lang.Override
    @JsonSetter("extractRun")
    public _FinalStage extractRun(@NotNull ExtractRun extractRun) {
      // A null fails here with a NullPointerException that names the field.
      this.extractRun = Objects.requireNonNull(extractRun, "extractRun must not be null");
      return this;
    }

    @java.lang.Override
    public ExtractResult build() {
      return new ExtractResult(extractRun, additionalProperties);
    }
  }

  public interface ExtractRunStage {
    _FinalStage extractRun(@NotNull ExtractRun extractRun);

    Builder from(ExtractResult other);
  }

  public interface _FinalStage {
    ExtractResult build();
  }
}
