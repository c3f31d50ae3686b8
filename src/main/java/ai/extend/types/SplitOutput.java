/*
 * Immutable JSON model holding a list of split items plus an optional external flag. It is created
 * only through the nested Builder, and Jackson uses that same Builder when deserializing. Unknown
 * JSON keys are collected by the builder's any-setter map and written back out flat by the
 * any-getter, but they take no part in equals or hashCode.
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
import java.util.Optional;

/**
 * NON_ABSENT drops nulls and empty Optionals when serializing, so an unset isExternal produces no
 * key at all.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = SplitOutput.Builder.class
)
public final class SplitOutput {
  private final List<SplitOutputSplitsItem> splits;

  private final Optional<Boolean> isExternal;

  /**
   * Holds JSON keys that have no matching field, filled by the builder's any-setter and re-emitted
   * beside the known keys on output.
   */
  private final Map<String, Object> additionalProperties;

  private SplitOutput(List<SplitOutputSplitsItem> splits, Optional<Boolean> isExternal,
      Map<String, Object> additionalProperties) {
    this.splits = splits;
    this.isExternal = isExternal;
    this.additionalProperties = additionalProperties;
  }

  @JsonProperty("splits")
  public List<SplitOutputSplitsItem> getSplits() {
    return splits;
  }

  @JsonProperty("isExternal")
  public Optional<Boolean> getIsExternal() {
    return isExternal;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof SplitOutput && equalTo((SplitOutput) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Compares only splits and isExternal. Two outputs that differ only in additional properties are
   * equal, which stays consistent with hashCode below.
   */
  private boolean equalTo(SplitOutput other) {
    return splits.equals(other.splits) && isExternal.equals(other.isExternal);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.splits, this.isExternal);
  }

  @Override
  public String toString() {
    // Renders the object as JSON through the shared mapper instead of listing its fields.
    return ObjectMappers.stringify(this);
  }

  public static Builder builder() {
    return new Builder();
  }

  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder {
    private List<SplitOutputSplitsItem> splits = new ArrayList<>();

    private Optional<Boolean> isExternal = Optional.empty();

    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    /**
     * Replaces this builder's split list and flag with those of another output. Additional
     * properties are not copied.
     */
    public Builder from(SplitOutput other) {
      splits(other.getSplits());
      isExternal(other.getIsExternal());
      return this;
    }

    @JsonSetter(
        value = "splits",
        nulls = Nulls.SKIP
    )
    public Builder splits(List<SplitOutputSplitsItem> splits) {
      // Clearing first makes this setter replace rather than append. For example, two addSplits
      // calls followed by splits(null) leave zero items.
      this.splits.clear();
      if(splits != null) {
        this.splits.addAll(splits);
      }
      return this;
    }

    public Builder addSplits(SplitOutputSplitsItem splits) {
      this.splits.add(splits);
      return this;
    }

    /**
     * Appends to the current list, unlike splits(...), which replaces it; a null list is ignored.
     */
    public Builder addAllSplits(List<SplitOutputSplitsItem> splits) {
      if(splits != null) {
        this.splits.addAll(splits);
      }
      return this;
    }

    /**
     * With Nulls.SKIP, a JSON null leaves the default empty Optional in place rather than storing
     * null.
     */
    @JsonSetter(
        value = "isExternal",
        nulls = Nulls.SKIP
    )
    public Builder isExternal(Optional<Boolean> isExternal) {
      this.isExternal = isExternal;
      return this;
    }

    /**
     * A null argument becomes Optional.empty, which clears any earlier value.
     */
    public Builder isExternal(Boolean isExternal) {
      this.isExternal = Optional.ofNullable(isExternal);
      return this;
    }

    public SplitOutput build() {
      return new SplitOutput(splits, isExternal, additionalProperties);
    }
  }
}
