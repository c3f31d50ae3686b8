/*
 * Immutable config for the step: a required requestOptions object, an optional failureBehavior and
 * any extra JSON properties. The nested Builder serves both hand-written code and Jackson
 * deserialization. Its RequestOptionsStage interface forces requestOptions, or a full copy through
 * from, before the final stage and build are reachable. Empty optionals are left out of the
 * output, and unmatched properties are carried through and written back as top-level keys.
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

import org.jetbrains.annotations.NotNull;

/**
 * NON_ABSENT means an unset failureBehavior produces no "failureBehavior" key in the output.
 */
@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
    builder = ExternalDataValidationStepDefinitionConfig.Builder.class
)
public final class ExternalDataValidationStepDefinitionConfig {
  private final ExternalDataValidationStepDefinitionConfigRequestOptions requestOptions;

  private final Optional<ExternalDataValidationStepDefinitionConfigFailureBehavior> failureBehavior;

  /**
   * Collects properties that matched no field. It is the builder's own map, handed over without
   * copying, and it is ignored by equals and hashCode.
   */
  private final Map<String, Object> additionalProperties;

  private ExternalDataValidationStepDefinitionConfig(
      ExternalDataValidationStepDefinitionConfigRequestOptions requestOptions,
      Optional<ExternalDataValidationStepDefinitionConfigFailureBehavior> failureBehavior,
      Map<String, Object> additionalProperties) {
    this.requestOptions = requestOptions;
    this.failureBehavior = failureBehavior;
    this.additionalProperties = additionalProperties;
  }

  @JsonProperty("requestOptions")
  public ExternalDataValidationStepDefinitionConfigRequestOptions getRequestOptions() {
    return requestOptions;
  }

  @JsonProperty("failureBehavior")
  public Optional<ExternalDataValidationStepDefinitionConfigFailureBehavior> getFailureBehavior(
      ) {
    return failureBehavior;
  }

  @java.lang.Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof ExternalDataValidationStepDefinitionConfig && equalTo((ExternalDataValidationStepDefinitionConfig) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Only requestOptions and failureBehavior take part, so configs that differ only in extra
   * properties compare equal and share a hash code.
   */
  private boolean equalTo(ExternalDataValidationStepDefinitionConfig other) {
    return requestOptions.equals(other.requestOptions) && failureBehavior.equals(other.failureBehavior);
  }

  @java.lang.Override
  public int hashCode() {
    return Objects.hash(this.requestOptions, this.failureBehavior);
  }

  @java.lang.Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  /**
   * The RequestOptionsStage return type leaves only requestOptions or from available, so a config
   * always passes the non-null check on requestOptions before build.
   */
  public static ExternalDataValidationStepDefinitionConfig.RequestOptionsStage builder() {
    return new Builder();
  }

  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder implements ExternalDataValidationStepDefinitionConfig.RequestOptionsStage, ExternalDataValidationStepDefinitionConfig._FinalStage {
    private ExternalDataValidationStepDefinitionConfigRequestOptions requestOptions;

    /**
     * Defaults to empty so that a missing key, or a JSON null skipped by Nulls.SKIP, leaves
     * Optional.empty and never null.
     */
    private Optional<ExternalDataValidationStepDefinitionConfigFailureBehavior> failureBehavior = Optional.empty();

    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    private Builder() {
    }

    /**
     * Copies both declared fields but not additional properties. requestOptions is passed through
     * requireNonNull again, so a source holding null for it throws at this point.
     */
    @java.lang.Override
    public Builder from(ExternalDataValidationStepDefinitionConfig other) {
      requestOptions(other.getRequestOptions());
      failureBehavior(other.getFailureBehavior());
      return this;
    }

    @java.lang.Override
    @JsonSetter("requestOptions")
    public ExternalDataValidationStepDefinitionConfig._FinalStage requestOptions(
        @NotNull ExternalDataValidationStepDefinitionConfigRequestOptions requestOptions) {
      // Fails fast with NullPointerException, so a null can never be carried into build.
      this.requestOptions = Objects.requireNonNull(requestOptions, "requestOptions must not be null");
      return this;
    }

    /**
     * The plain overload uses ofNullable, so null means "no failure behavior" and is stored as an
     * empty Optional.
     */
    @java.lang.Override
    public ExternalDataValidationStepDefinitionConfig._FinalStage failureBehavior(
        ExternalDataValidationStepDefinitionConfigFailureBehavior failureBehavior) {
      this.failureBehavior = Optional.ofNullable(failureBehavior);
      return this;
    }

    /**
     * Only this Optional overload is bound to JSON. Nulls.SKIP means "failureBehavior": null
     * leaves the current value, which is empty unless from already set it.
     */
    @java.lang.Override
    @JsonSetter(
        value = "failureBehavior",
        nulls = Nulls.SKIP
    )
    public ExternalDataValidationStepDefinitionConfig._FinalStage failureBehavior(
        Optional<ExternalDataValidationStepDefinitionConfigFailureBehavior> failureBehavior) {
      this.failureBehavior = failureBehavior;
      return this;
    }

    /**
     * Hands the builder's map straight to the instance, so changes made to this builder after
     * build are visible in the built object.
     */
    @java.lang.Override
    public ExternalDataValidationStepDefinitionConfig build() {
      return new ExternalDataValidationStepDefinitionConfig(requestOptions, failureBehavior, additionalProperties);
    }
  }

  public interface RequestOptionsStage {
    ExternalDataValidationStepDefinitionConfig._FinalStage requestOptions(
        @NotNull ExternalDataValidationStepDefinitionConfigRequestOptions requestOptions);

    Builder from(ExternalDataValidationStepDefinitionConfig other);
  }

  public interface _FinalStage {
    ExternalDataValidationStepDefinitionConfig build();

    ExternalDataValidationStepDefinitionConfig._FinalStage failureBehavior(
        Optional<ExternalDataValidationStepDefinitionConfigFailureBehavior> failureBehavior);

    ExternalDataValidationStepDefinitionConfig._FinalStage failureBehavior(
        ExternalDataValidationStepDefinitionConfigFailureBehavior failureBehavior);
  }
}
