/*
 * Immutable description of one step that holds a required name, an optional config, an optional
 * list of next entries and any extra JSON properties. Instances come only from the nested Builder,
 * which Jackson also uses when reading JSON. The staged interfaces expose only name or from at
 * first, so hand-written code cannot reach build without setting the name. On output, empty
 * optionals are dropped and the extra properties are written back as top-level keys.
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
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

/**
 * NON_ABSENT leaves out null fields and empty Optionals, so an unset config or next produces no
 * key at all rather than a JSON null.
 */
@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
    builder = ExternalDataValidationStepDefinition.Builder.class
)
public final class ExternalDataValidationStepDefinition {
  private final String name;

  private final Optional<ExternalDataValidationStepDefinitionConfig> config;

  private final Optional<List<SimpleNextEntry>> next;

  /**
   * Holds JSON properties that matched no field. The constructor stores the builder's map itself,
   * not a copy, and the map takes no part in equals or hashCode.
   */
  private final Map<String, Object> additionalProperties;

  private ExternalDataValidationStepDefinition(String name,
      Optional<ExternalDataValidationStepDefinitionConfig> config,
      Optional<List<SimpleNextEntry>> next, Map<String, Object> additionalProperties) {
    this.name = name;
    this.config = config;
    this.next = next;
    this.additionalProperties = additionalProperties;
  }

  @JsonProperty("name")
  public String getName() {
    return name;
  }

  @JsonProperty("config")
  public Optional<ExternalDataValidationStepDefinitionConfig> getConfig() {
    return config;
  }

  @JsonProperty("next")
  public Optional<List<SimpleNextEntry>> getNext() {
    return next;
  }

  @java.lang.Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof ExternalDataValidationStepDefinition && equalTo((ExternalDataValidationStepDefinition) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Compares only name, config and next, so two steps that differ only in additional properties
   * are equal, which keeps equals consistent with hashCode below.
   */
  private boolean equalTo(ExternalDataValidationStepDefinition other) {
    return name.equals(other.name) && config.equals(other.config) && next.equals(other.next);
  }

  @java.lang.Override
  public int hashCode() {
    return Objects.hash(this.name, this.config, this.next);
  }

  @java.lang.Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  /**
   * Returns the builder typed as NameStage, so name or from must be the first call; for example
   * builder().name("check").build() gives a step with empty config and next.
   */
  public static ExternalDataValidationStepDefinition.NameStage builder() {
    return new ExternalDataValidationStepDefinition.Builder();
  }

  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder implements ExternalDataValidationStepDefinition.NameStage, ExternalDataValidationStepDefinition._FinalStage {
    private String name;

    /**
     * Starts empty so that a missing "next" key ends up as Optional.empty and never as null.
     */
    private Optional<List<SimpleNextEntry>> next = Optional.empty();

    /**
     * Starts empty for the same reason as next, so a missing "config" key gives Optional.empty.
     */
    private Optional<ExternalDataValidationStepDefinitionConfig> config = Optional.empty();

    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    private Builder() {
    }

    /**
     * Copies name, config and next from other but not its additional properties. Because name goes
     * through requireNonNull, a source whose name is null throws here.
     */
    @java.lang.Override
    public ExternalDataValidationStepDefinition.Builder from(ExternalDataValidationStepDefinition other) {
      name(other.getName());
      config(other.getConfig());
      next(other.getNext());
      return this;
    }

    @java.lang.Override
    @JsonSetter("name")
    public ExternalDataValidationStepDefinition._FinalStage name(@NotNull String name) {
      this.name = Objects.requireNonNull(name, "name must not be null");
      return this;
    }

    /**
     * Wraps the value with ofNullable, so passing null resets next to empty instead of storing
     * null.
     */
    @java.lang.Override
    public ExternalDataValidationStepDefinition._FinalStage next(List<SimpleNextEntry> next) {
      this.next = Optional.ofNullable(next);
      return this;
    }

    /**
     * Nulls.SKIP makes Jackson ignore an explicit JSON null here, which keeps the empty default;
     * only this Optional overload is bound to the "next" property.
     */
    @java.lang.Override
    @JsonSetter(
        value = "next",
        nulls = Nulls.SKIP
    )
    public ExternalDataValidationStepDefinition._FinalStage next(Optional<List<SimpleNextEntry>> next) {
      this.next = next;
      return this;
    }

    @java.lang.Override
    public ExternalDataValidationStepDefinition._FinalStage config(
        ExternalDataValidationStepDefinitionConfig config) {
      this.config = Optional.ofNullable(config);
      return this;
    }

    @java.lang.Override
    @JsonSetter(
        value = "config",
        nulls = Nulls.SKIP
    )
    public ExternalDataValidationStepDefinition._FinalStage config(
        Optional<ExternalDataValidationStepDefinitionConfig> config) {
      this.config = config;
      return this;
    }

    /**
     * Performs no checks of its own and relies on the staged interfaces to make sure name was set
     * first.
     */
    @java.lang.Override
    public ExternalDataValidationStepDefinition build() {
      return new ExternalDataValidationStepDefinition(name, config, next, additionalProperties);
    }
  }

  public interface NameStage {
    ExternalDataValidationStepDefinition._FinalStage name(@NotNull String name);

    ExternalDataValidationStepDefinition.Builder from(ExternalDataValidationStepDefinition other);
  }

  public interface _FinalStage {
    ExternalDataValidationStepDefinition build();

    ExternalDataValidationStepDefinition._FinalStage config(
        Optional<ExternalDataValidationStepDefinitionConfig> config);

    ExternalDataValidationStepDefinition._FinalStage config(
        ExternalDataValidationStepDefinitionConfig config);

    ExternalDataValidationStepDefinition._FinalStage next(Optional<List<SimpleNextEntry>> next);

    ExternalDataValidationStepDefinition._FinalStage next(List<SimpleNextEntry> next);
  }
}
