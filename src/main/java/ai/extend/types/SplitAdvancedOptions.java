/*
 * Holds optional advanced settings for splitting as an immutable value that Jackson reads and
 * writes as a JSON object. Reading goes through the nested Builder. The Builder starts every field
 * as Optional.empty and fills only the properties found in the input. Properties with no named
 * setter are collected into a map, and the any-getter writes that map back out flat beside the
 * named fields. Equality and hashing cover only the five named fields and leave the extra
 * properties out.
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
 * NON_ABSENT drops fields whose Optional is empty, so an object built with no setters serializes
 * to an empty JSON object apart from any extra properties.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = SplitAdvancedOptions.Builder.class)
public final class SplitAdvancedOptions {
  private final Optional<String> splitIdentifierRules;

  private final Optional<SplitAdvancedOptionsSplitMethod> splitMethod;

  private final Optional<Boolean> splitExcelDocumentsBySheetEnabled;

  private final Optional<List<PageRangesItem>> pageRanges;

  private final Optional<Boolean> pageOverlapEnabled;

  /**
   * Extra JSON properties keyed by name. This is the same map the builder held, not a copy, and
   * equals and hashCode do not look at it.
   */
  private final Map<String, Object> additionalProperties;

  private SplitAdvancedOptions(
      Optional<String> splitIdentifierRules,
      Optional<SplitAdvancedOptionsSplitMethod> splitMethod,
      Optional<Boolean> splitExcelDocumentsBySheetEnabled,
      Optional<List<PageRangesItem>> pageRanges,
      Optional<Boolean> pageOverlapEnabled,
      Map<String, Object> additionalProperties) {
    this.splitIdentifierRules = splitIdentifierRules;
    this.splitMethod = splitMethod;
    this.splitExcelDocumentsBySheetEnabled = splitExcelDocumentsBySheetEnabled;
    this.pageRanges = pageRanges;
    this.pageOverlapEnabled = pageOverlapEnabled;
    this.additionalProperties = additionalProperties;
  }

  @JsonProperty("splitIdentifierRules")
  public Optional<String> getSplitIdentifierRules() {
    return splitIdentifierRules;
  }

  @JsonProperty("splitMethod")
  public Optional<SplitAdvancedOptionsSplitMethod> getSplitMethod() {
    return splitMethod;
  }

  @JsonProperty("splitExcelDocumentsBySheetEnabled")
  public Optional<Boolean> getSplitExcelDocumentsBySheetEnabled() {
    return splitExcelDocumentsBySheetEnabled;
  }

  @JsonProperty("pageRanges")
  public Optional<List<PageRangesItem>> getPageRanges() {
    return pageRanges;
  }

  @JsonProperty("pageOverlapEnabled")
  public Optional<Boolean> getPageOverlapEnabled() {
    return pageOverlapEnabled;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof SplitAdvancedOptions && equalTo((SplitAdvancedOptions) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Compares each Optional by value, so an empty field matches only an empty field. Because the
   * extra-property map is left out, two objects that differ only in unrecognised JSON properties
   * are equal.
   */
  private boolean equalTo(SplitAdvancedOptions other) {
    return splitIdentifierRules.equals(other.splitIdentifierRules)
        && splitMethod.equals(other.splitMethod)
        && splitExcelDocumentsBySheetEnabled.equals(other.splitExcelDocumentsBySheetEnabled)
        && pageRanges.equals(other.pageRanges)
        && pageOverlapEnabled.equals(other.pageOverlapEnabled);
  }

  /**
   * Hashes the same five fields that equalTo compares, so equal objects give equal hashes.
   */
  @Override
  public int hashCode() {
    return Objects.hash(
        this.splitIdentifierRules,
        this.splitMethod,
        this.splitExcelDocumentsBySheetEnabled,
        this.pageRanges,
        this.pageOverlapEnabled);
  }

  @Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * ignoreUnknown stops unrecognised names from failing deserialization, and the any-setter map
   * below collects them.
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static final class Builder {
    private Optional<String> splitIdentifierRules = Optional.empty();

    private Optional<SplitAdvancedOptionsSplitMethod> splitMethod = Optional.empty();

    private Optional<Boolean> splitExcelDocumentsBySheetEnabled = Optional.empty();

    private Optional<List<PageRangesItem>> pageRanges = Optional.empty();

    private Optional<Boolean> pageOverlapEnabled = Optional.empty();

    /**
     * Receives each JSON property that no named setter claims. build hands this same map to the
     * new object.
     */
    @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {}

    /**
     * Copies the five named fields from another instance through the Optional setters. Extra
     * properties are not copied, so the result carries whatever this builder's map already holds.
     */
    public Builder from(SplitAdvancedOptions other) {
      splitIdentifierRules(other.getSplitIdentifierRules());
      splitMethod(other.getSplitMethod());
      splitExcelDocumentsBySheetEnabled(other.getSplitExcelDocumentsBySheetEnabled());
      pageRanges(other.getPageRanges());
      pageOverlapEnabled(other.getPageOverlapEnabled());
      return this;
    }

    /**
     * With Nulls.SKIP, Jackson does not call this setter when the JSON value is null, so the field
     * keeps its earlier value, which is Optional.empty unless set before. Each field has this
     * Optional form, used by Jackson and by from, and a plain form that wraps with
     * Optional.ofNullable, so passing null to the plain form clears the field.
     */
    @JsonSetter(value = "splitIdentifierRules", nulls = Nulls.SKIP)
    public Builder splitIdentifierRules(Optional<String> splitIdentifierRules) {
      this.splitIdentifierRules = splitIdentifierRules;
      return this;
    }

    public Builder splitIdentifierRules(String splitIdentifierRules) {
      this.splitIdentifierRules = Optional.ofNullable(splitIdentifierRules);
      return this;
    }

    @JsonSetter(value = "splitMethod", nulls = Nulls.SKIP)
    public Builder splitMethod(Optional<SplitAdvancedOptionsSplitMethod> splitMethod) {
      this.splitMethod = splitMethod;
      return this;
    }

    public Builder splitMethod(SplitAdvancedOptionsSplitMethod splitMethod) {
      this.splitMethod = Optional.ofNullable(splitMethod);
      return this;
    }

    @JsonSetter(value = "splitExcelDocumentsBySheetEnabled", nulls = Nulls.SKIP)
    public Builder splitExcelDocumentsBySheetEnabled(
        Optional<Boolean> splitExcelDocumentsBySheetEnabled) {
      this.splitExcelDocumentsBySheetEnabled = splitExcelDocumentsBySheetEnabled;
      return this;
    }

    public Builder splitExcelDocumentsBySheetEnabled(
        Boolean splitExcelDocumentsBySheetEnabled) {
      this.splitExcelDocumentsBySheetEnabled = Optional.ofNullable(splitExcelDocumentsBySheetEnabled);
      return this;
    }

    /**
     * Stores the Optional list as given, without copying its elements into a new list.
     */
    @JsonSetter(value = "pageRanges", nulls = Nulls.SKIP)
    public Builder pageRanges(Optional<List<PageRangesItem>> pageRanges) {
      this.pageRanges = pageRanges;
      return this;
    }

    public Builder pageRanges(List<PageRangesItem> pageRanges) {
      this.pageRanges = Optional.ofNullable(pageRanges);
      return this;
    }

    @JsonSetter(value = "pageOverlapEnabled", nulls = Nulls.SKIP)
    public Builder pageOverlapEnabled(Optional<Boolean> pageOverlapEnabled) {
      this.pageOverlapEnabled = pageOverlapEnabled;
      return this;
    }

    public Builder pageOverlapEnabled(Boolean pageOverlapEnabled) {
      this.pageOverlapEnabled = Optional.ofNullable(pageOverlapEnabled);
      return this;
    }

    /**
     * Each call makes a new object from the current field values. The extra-property map is passed
     * by reference, so every object built from one builder shares that map.
     */
    public SplitAdvancedOptions build() {
      return new SplitAdvancedOptions(
          splitIdentifierRules,
          splitMethod,
          splitExcelDocumentsBySheetEnabled,
          pageRanges,
          pageOverlapEnabled,
          additionalProperties);
    }
  }
}
