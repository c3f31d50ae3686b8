/*
 * Models the options of a batch run as an immutable object holding two optional lists of schema
 * field names: fields to match fuzzily and fields to exclude. Builder serves both code and Jackson
 * deserialization. Lists are stored by reference throughout, from the setters through build, so
 * the built object sees later changes a caller makes to a list it passed in. Extra JSON keys are
 * kept in additionalProperties but excluded from equality and hashing.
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

@JsonInclude(
    value = JsonInclude.Include.NON_ABSENT
)
@JsonDeserialize(
    builder = LegacyBatchProcessorRunOptions.Builder.class
)
public final class LegacyBatchProcessorRunOptions {
  /**
   * An empty Optional and a present empty list differ. NON_ABSENT writes [] for the list but omits
   * the key entirely for the empty Optional.
   */
  private final Optional<List<String>> fuzzyMatchFields;

  private final Optional<List<String>> excludeFields;

  private final Map<String, Object> additionalProperties;

  private LegacyBatchProcessorRunOptions(Optional<List<String>> fuzzyMatchFields,
      Optional<List<String>> excludeFields, Map<String, Object> additionalProperties) {
    this.fuzzyMatchFields = fuzzyMatchFields;
    this.excludeFields = excludeFields;
    this.additionalProperties = additionalProperties;
  }

  @JsonProperty("fuzzyMatchFields")
  public Optional<List<String>> getFuzzyMatchFields() {
    return fuzzyMatchFields;
  }

  @JsonProperty("excludeFields")
  public Optional<List<String>> getExcludeFields() {
    return excludeFields;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof LegacyBatchProcessorRunOptions && equalTo((LegacyBatchProcessorRunOptions) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  private boolean equalTo(LegacyBatchProcessorRunOptions other) {
    // Lists compare element by element in order, so ["a","b"] is not equal to ["b","a"], and an
    // empty Optional is not equal to a present empty list.
    return fuzzyMatchFields.equals(other.fuzzyMatchFields)
        && excludeFields.equals(other.excludeFields);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields equalTo compares, so equal options hash equally.
    return Objects.hash(this.fuzzyMatchFields, this.excludeFields);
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
    private Optional<List<String>> fuzzyMatchFields;

    private Optional<List<String>> excludeFields;

    @JsonAnySetter
    private Map<String, Object> additionalProperties;

    private Builder() {
      fuzzyMatchFields = Optional.empty();
      excludeFields = Optional.empty();
      additionalProperties = new HashMap<>();
    }

    /**
     * Copies the Optional references, so the new builder shares the same list objects as the
     * source; extra properties are not copied.
     */
    public Builder from(LegacyBatchProcessorRunOptions other) {
      fuzzyMatchFields(other.getFuzzyMatchFields());
      excludeFields(other.getExcludeFields());
      return this;
    }

    /**
     * <p>An optional list of schema fields to match fuzzily rather than exactly.</p>
     */
    @JsonSetter(
        value = "fuzzyMatchFields",
        nulls = Nulls.SKIP
    )
    public Builder fuzzyMatchFields(Optional<List<String>> fuzzyMatchFields) {
      // Nulls.SKIP makes a JSON null leave the field at its previous value, empty by default,
      // rather than storing null.
      this.fuzzyMatchFields = fuzzyMatchFields;
      return this;
    }

    public Builder fuzzyMatchFields(List<String> fuzzyMatchFields) {
      // ofNullable maps a null list to empty. A non-null list is kept as given, so later changes
      // the caller makes to it show through.
      this.fuzzyMatchFields = Optional.ofNullable(fuzzyMatchFields);
      return this;
    }

    /**
     * <p>An optional list of schema fields to exclude.</p>
     */
    @JsonSetter(
        value = "excludeFields",
        nulls = Nulls.SKIP
    )
    public Builder excludeFields(Optional<List<String>> excludeFields) {
      // Nulls.SKIP gives a JSON null the same skip behavior as for fuzzyMatchFields.
      this.excludeFields = excludeFields;
      return this;
    }

    public Builder excludeFields(List<String> excludeFields) {
      // Null becomes empty, and a non-null list is stored by reference, as in the fuzzyMatchFields
      // overload.
      this.excludeFields = Optional.ofNullable(excludeFields);
      return this;
    }

    public LegacyBatchProcessorRunOptions build() {
      // No validation is done here; either list may be absent, empty or overlap the other.
      return new LegacyBatchProcessorRunOptions(fuzzyMatchFields, excludeFields, additionalProperties);
    }
  }
}
