/*
 * Carries optional settings for a file-conversion step, holding just one: what to do when the step
 * fails. Every field is optional, so the builder has no stages: builder() returns a plain Builder
 * whose setters may be called in any order or not at all. Jackson deserializes through that
 * builder and keeps unrecognized keys in the extra-property map. An empty failureBehavior is
 * omitted on output.
 */
package ai.extend.types;

import ai.extend.core.ObjectMappers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = FileConversionStepDefinitionConfig.Builder.class)
public final class FileConversionStepDefinitionConfig {
  private final Optional<FileConversionStepDefinitionConfigFailureBehavior> failureBehavior;

  private final Map<String, Object> additionalProperties;

  private FileConversionStepDefinitionConfig(
      Optional<FileConversionStepDefinitionConfigFailureBehavior> failureBehavior,
      Map<String, Object> additionalProperties) {
    this.failureBehavior = failureBehavior;
    this.additionalProperties = additionalProperties;
  }

  /**
   * @return What to do if the step fails.
   */
  @JsonProperty("failureBehavior")
  public Optional<FileConversionStepDefinitionConfigFailureBehavior> getFailureBehavior() {
    return failureBehavior;
  }

  @java.lang.Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof FileConversionStepDefinitionConfig
        && equalTo((FileConversionStepDefinitionConfig) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  private boolean equalTo(FileConversionStepDefinitionConfig other) {
    // Only failureBehavior decides equality, so two configs with different extra properties still
    // compare equal.
    return failureBehavior.equals(other.failureBehavior);
  }

  @java.lang.Override
  public int hashCode() {
    return Objects.hash(this.failureBehavior);
  }

  @java.lang.Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  /**
   * A config built with no setter calls has an empty failureBehavior.
   */
  public static Builder builder() {
    return new Builder();
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  public static final class Builder {
    private Optional<FileConversionStepDefinitionConfigFailureBehavior> failureBehavior =
        Optional.empty();

    @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {}

    public Builder from(FileConversionStepDefinitionConfig other) {
      // Copies through the Optional overload, so an empty value stays empty. Extra properties are
      // not copied.
      failureBehavior(other.getFailureBehavior());
      return this;
    }

    /**
     * <p>What to do if the step fails.</p>
     */
    @JsonSetter(value = "failureBehavior", nulls = Nulls.SKIP)
    public Builder failureBehavior(
        Optional<FileConversionStepDefinitionConfigFailureBehavior> failureBehavior) {
      // This is the overload Jackson calls. Nulls.SKIP keeps the empty default when the JSON value
      // is null, so {"failureBehavior": null} builds the same config as {}.
      this.failureBehavior = failureBehavior;
      return this;
    }

    public Builder failureBehavior(FileConversionStepDefinitionConfigFailureBehavior failureBehavior) {
      // Null maps to Optional.empty, matching the state of an unset builder.
      this.failureBehavior = Optional.ofNullable(failureBehavior);
      return this;
    }

    public FileConversionStepDefinitionConfig build() {
      return new FileConversionStepDefinitionConfig(failureBehavior, additionalProperties);
    }
  }
}
