/*
 * Holds optional tuning settings for a classification request as an immutable value that is built
 * only through its nested Builder, which Jackson also uses to read it from JSON. Each named
 * setting is an Optional that stays empty unless a builder call or an incoming JSON property fills
 * it. JSON properties that match no named setting are kept in a string-keyed map and written back
 * out next to the named ones. Equality and hashing cover the four named settings only.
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

/**
 * NON_ABSENT drops empty Optionals when writing, so a default-built instance writes only its
 * additional properties.
 */
@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
    builder = ClassifyAdvancedOptions.Builder.class
)
public final class ClassifyAdvancedOptions {
  private final Optional<ClassifyAdvancedOptionsContext> context;

  private final Optional<Boolean> advancedMultimodalEnabled;

  private final Optional<Boolean> memoryEnabled;

  private final Optional<List<PageRangesItem>> pageRanges;

  /**
   * Filled by the builder's any-setter with properties that have no named field, and left out of
   * equals and hashCode.
   */
  private final Map<String, Object> additionalProperties;

  private ClassifyAdvancedOptions(
      Optional<ClassifyAdvancedOptionsContext> context, Optional<Boolean> advancedMultimodalEnabled,
      Optional<Boolean> memoryEnabled, Optional<List<PageRangesItem>> pageRanges,
      Map<String, Object> additionalProperties) {
    this.context = context;
    this.advancedMultimodalEnabled = advancedMultimodalEnabled;
    this.memoryEnabled = memoryEnabled;
    this.pageRanges = pageRanges;
    this.additionalProperties = additionalProperties;
  }

  /**
   * Context size to use.
   */
  @JsonProperty("context")
  public Optional<ClassifyAdvancedOptionsContext> getContext() {
    return context;
  }

  /**
   * Enables advanced multimodal processing.
   */
  @JsonProperty("advancedMultimodalEnabled")
  public Optional<Boolean> getAdvancedMultimodalEnabled() {
    return advancedMultimodalEnabled;
  }

  /**
   * Enables document-level memory.
   */
  @JsonProperty("memoryEnabled")
  public Optional<Boolean> getMemoryEnabled() {
    return memoryEnabled;
  }

  /**
   * Empty both when the setting was never given and when it was given as null through the
   * plain-list builder overload.
   */
  @JsonProperty("pageRanges")
  public Optional<List<PageRangesItem>> getPageRanges() {
    return pageRanges;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof ClassifyAdvancedOptions && equalTo((ClassifyAdvancedOptions) other);
  }

  /**
   * Jackson writes each entry of this map as a top-level property beside the named ones, not as a
   * nested object.
   */
  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Only the four named fields are compared, so two instances that differ only in additional
   * properties are equal.
   */
  private boolean equalTo(ClassifyAdvancedOptions other) {
    return context.equals(other.context) && advancedMultimodalEnabled.equals(other.advancedMultimodalEnabled) && memoryEnabled.equals(other.memoryEnabled) && pageRanges.equals(other.pageRanges);
  }

  @java.lang.Override
  public int hashCode() {
    return Objects.hash(this.context, this.advancedMultimodalEnabled, this.memoryEnabled, this.pageRanges);
  }

  @java.lang.Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * During reading, Jackson creates this builder, calls the annotated setter for each recognised
   * property, routes the rest into the any-setter map, then calls build.
   */
  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder {
    private Optional<ClassifyAdvancedOptionsContext> context = Optional.empty();

    private Optional<Boolean> advancedMultimodalEnabled = Optional.empty();

    private Optional<Boolean> memoryEnabled = Optional.empty();

    private Optional<List<PageRangesItem>> pageRanges = Optional.empty();

    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    private Builder() {
    }

    /**
     * Only the four named fields are copied, through the Optional overloads, and additional
     * properties are not carried over, so a copy starts with an empty map.
     */
    public Builder from(ClassifyAdvancedOptions other) {
      context(other.getContext());
      advancedMultimodalEnabled(other.getAdvancedMultimodalEnabled());
      memoryEnabled(other.getMemoryEnabled());
      pageRanges(other.getPageRanges());
      return this;
    }

    /**
     * With Nulls.SKIP, a JSON null never reaches this setter, so the field keeps its
     * Optional.empty default.
     */
    @JsonSetter(
        value = "context",
        nulls = Nulls.SKIP
    )
    public Builder context(Optional<ClassifyAdvancedOptionsContext> context) {
      this.context = context;
      return this;
    }

    /**
     * Wraps with ofNullable, so passing null resets the setting to empty instead of storing null.
     */
    public Builder context(ClassifyAdvancedOptionsContext context) {
      this.context = Optional.ofNullable(context);
      return this;
    }

    @JsonSetter(
        value = "advancedMultimodalEnabled",
        nulls = Nulls.SKIP
    )
    public Builder advancedMultimodalEnabled(Optional<Boolean> advancedMultimodalEnabled) {
      this.advancedMultimodalEnabled = advancedMultimodalEnabled;
      return this;
    }

    public Builder advancedMultimodalEnabled(Boolean advancedMultimodalEnabled) {
      this.advancedMultimodalEnabled = Optional.ofNullable(advancedMultimodalEnabled);
      return this;
    }

    @JsonSetter(
        value = "memoryEnabled",
        nulls = Nulls.SKIP
    )
    public Builder memoryEnabled(Optional<Boolean> memoryEnabled) {
      this.memoryEnabled = memoryEnabled;
      return this;
    }

    public Builder memoryEnabled(Boolean memoryEnabled) {
      this.memoryEnabled = Optional.ofNullable(memoryEnabled);
      return this;
    }

    @JsonSetter(
        value = "pageRanges",
        nulls = Nulls.SKIP
    )
    public Builder pageRanges(Optional<List<PageRangesItem>> pageRanges) {
      this.pageRanges = pageRanges;
      return this;
    }

    public Builder pageRanges(List<PageRangesItem> pageRanges) {
      this.pageRanges = Optional.ofNullable(pageRanges);
      return this;
    }

    /**
     * Hands the builder's own map to the new instance rather than a copy.
     */
    public ClassifyAdvancedOptions build() {
      return new ClassifyAdvancedOptions(context, advancedMultimodalEnabled, memoryEnabled, pageRanges, additionalProperties);
    }
  }
}
