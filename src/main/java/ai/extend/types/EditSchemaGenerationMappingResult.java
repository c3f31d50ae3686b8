/*
 * Collects the outcome of a mapping run as three lists: matched input-path and form-key pairs,
 * input paths that were not matched, and form field keys that were not used. There is no required
 * field, so a plain builder creates instances and also serves Jackson. Each list starts empty in
 * the builder. Named setters replace a list's contents, while the add methods append to it.
 * Equality compares the three lists in order and ignores additional properties.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
    builder = EditSchemaGenerationMappingResult.Builder.class
)
public final class EditSchemaGenerationMappingResult {
  /**
   * Holds the builder's own ArrayList, not a copy; the other two lists and the map are passed the
   * same way.
   */
  private final List<EditSchemaGenerationMappingMatch> matches;

  private final List<String> unmatchedInputPaths;

  private final List<String> unusedFormFieldKeys;

  private final Map<String, Object> additionalProperties;

  private EditSchemaGenerationMappingResult(List<EditSchemaGenerationMappingMatch> matches,
      List<String> unmatchedInputPaths, List<String> unusedFormFieldKeys,
      Map<String, Object> additionalProperties) {
    this.matches = matches;
    this.unmatchedInputPaths = unmatchedInputPaths;
    this.unusedFormFieldKeys = unusedFormFieldKeys;
    this.additionalProperties = additionalProperties;
  }

  /**
   * @return A list of input paths and form field keys that were matched
   */
  @JsonProperty("matches")
  public List<EditSchemaGenerationMappingMatch> getMatches() {
    return matches;
  }

  /**
   * @return A list of input paths that were not matched to any form field keys
   */
  @JsonProperty("unmatchedInputPaths")
  public List<String> getUnmatchedInputPaths() {
    return unmatchedInputPaths;
  }

  /**
   * @return A list of form field keys that were not matched to any input paths
   */
  @JsonProperty("unusedFormFieldKeys")
  public List<String> getUnusedFormFieldKeys() {
    return unusedFormFieldKeys;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof EditSchemaGenerationMappingResult && equalTo((EditSchemaGenerationMappingResult) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  private boolean equalTo(EditSchemaGenerationMappingResult other) {
    // List.equals is order-sensitive: results holding [m1, m2] and [m2, m1] are not equal, even
    // though they contain the same matches.
    return matches.equals(other.matches) && unmatchedInputPaths.equals(other.unmatchedInputPaths) && unusedFormFieldKeys.equals(other.unusedFormFieldKeys);
  }

  @Override
  public int hashCode() {
    // Uses the same three lists as equalTo, so the hash also depends on element order.
    return Objects.hash(this.matches, this.unmatchedInputPaths, this.unusedFormFieldKeys);
  }

  @Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  /**
   * Returns the Builder itself, since no field must be set before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder {
    /**
     * Because each list starts empty, a built result never holds a null list, even when the JSON
     * omits the property.
     */
    private List<EditSchemaGenerationMappingMatch> matches = new ArrayList<>();

    private List<String> unmatchedInputPaths = new ArrayList<>();

    private List<String> unusedFormFieldKeys = new ArrayList<>();

    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    /**
     * Each list setter called here clears its list first, so any entries already on this builder
     * are replaced by the source's entries.
     */
    public Builder from(EditSchemaGenerationMappingResult other) {
      matches(other.getMatches());
      unmatchedInputPaths(other.getUnmatchedInputPaths());
      unusedFormFieldKeys(other.getUnusedFormFieldKeys());
      return this;
    }

    /**
     * With Nulls.SKIP, a JSON null never calls this setter, so the list keeps its current
     * contents.
     */
    @JsonSetter(
        value = "matches",
        nulls = Nulls.SKIP
    )
    public Builder matches(List<EditSchemaGenerationMappingMatch> matches) {
      // Clearing before adding makes this a replace: with [m0] already set, matches([m1]) leaves
      // [m1], and matches(null) leaves an empty list.
      this.matches.clear();
      if (matches != null) {
        this.matches.addAll(matches);
      }
      return this;
    }

    /**
     * Appends without any null check, so passing null adds a null element to the list.
     */
    public Builder addMatches(EditSchemaGenerationMappingMatch matches) {
      this.matches.add(matches);
      return this;
    }

    /**
     * Appends to the existing entries: after matches([m0]), addAllMatches([m1]) gives [m0, m1]; a
     * null argument changes nothing.
     */
    public Builder addAllMatches(List<EditSchemaGenerationMappingMatch> matches) {
      if (matches != null) {
        this.matches.addAll(matches);
      }
      return this;
    }

    @JsonSetter(
        value = "unmatchedInputPaths",
        nulls = Nulls.SKIP
    )
    public Builder unmatchedInputPaths(List<String> unmatchedInputPaths) {
      // Follows the same replace rule as matches: the list is cleared first, and a null argument
      // leaves it empty.
      this.unmatchedInputPaths.clear();
      if (unmatchedInputPaths != null) {
        this.unmatchedInputPaths.addAll(unmatchedInputPaths);
      }
      return this;
    }

    /**
     * Adds one path at the end of the list, with no check for null or duplicates.
     */
    public Builder addUnmatchedInputPaths(String unmatchedInputPaths) {
      this.unmatchedInputPaths.add(unmatchedInputPaths);
      return this;
    }

    /**
     * Appends to the existing entries, and a null argument changes nothing.
     */
    public Builder addAllUnmatchedInputPaths(List<String> unmatchedInputPaths) {
      if (unmatchedInputPaths != null) {
        this.unmatchedInputPaths.addAll(unmatchedInputPaths);
      }
      return this;
    }

    @JsonSetter(
        value = "unusedFormFieldKeys",
        nulls = Nulls.SKIP
    )
    public Builder unusedFormFieldKeys(List<String> unusedFormFieldKeys) {
      // Follows the same replace rule as the other list setters: the list is cleared, then filled
      // from the argument if that is not null.
      this.unusedFormFieldKeys.clear();
      if (unusedFormFieldKeys != null) {
        this.unusedFormFieldKeys.addAll(unusedFormFieldKeys);
      }
      return this;
    }

    /**
     * Adds one key at the end of the list, with no check for null or duplicates.
     */
    public Builder addUnusedFormFieldKeys(String unusedFormFieldKeys) {
      this.unusedFormFieldKeys.add(unusedFormFieldKeys);
      return this;
    }

    /**
     * Appends to the existing entries, and a null argument changes nothing.
     */
    public Builder addAllUnusedFormFieldKeys(List<String> unusedFormFieldKeys) {
      if (unusedFormFieldKeys != null) {
        this.unusedFormFieldKeys.addAll(unusedFormFieldKeys);
      }
      return this;
    }

    public EditSchemaGenerationMappingResult build() {
      // Passes the live lists and map, so any later add or replace on this builder also changes
      // what the built result reports.
      return new EditSchemaGenerationMappingResult(matches, unmatchedInputPaths, unusedFormFieldKeys, additionalProperties);
    }
  }
}
