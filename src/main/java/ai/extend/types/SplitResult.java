/*
 * Holds one SplitRun as an immutable value that Jackson reads through the nested Builder and
 * writes through the annotated getters. Construction is staged: builder() exposes only splitRun(),
 * and its return type is the only route to build(), so hand-written code cannot reach build()
 * without first passing a run, and a null run is rejected there. JSON keys other than splitRun go
 * into additionalProperties on reading and come back out as top-level keys on writing, though
 * equality and hashing ignore them.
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

@JsonInclude(
    value = JsonInclude.Include.NON_ABSENT
)
@JsonDeserialize(
    builder = SplitResult.Builder.class
)
public final class SplitResult {
  private final SplitRun splitRun;

  private final Map<String, Object> additionalProperties;

  private SplitResult(SplitRun splitRun, Map<String, Object> additionalProperties) {
    this.splitRun = splitRun;
    this.additionalProperties = additionalProperties;
  }

  @JsonProperty("splitRun")
  public SplitRun getSplitRun() {
    return splitRun;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other)
      return true;
    return other instanceof SplitResult && equalTo((SplitResult) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Compares only the run, so two results that differ only in extra properties are equal, which
   * matches hashCode.
   */
  private boolean equalTo(SplitResult other) {
    return splitRun.equals(other.splitRun);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.splitRun);
  }

  @Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  public static SplitRunStage builder() {
    return new Builder();
  }

  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder implements SplitRunStage, _FinalStage {
    private SplitRun splitRun;

    /**
     * Jackson routes every JSON key that has no matching setter here; ignoreUnknown on the class
     * keeps such keys from failing the read.
     */
    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    /**
     * Copies only the run, not the extra properties of other; the Builder return type makes
     * build() reachable right away.
     */
    @java.lang.Override
    public Builder from(SplitResult other) {
      splitRun(other.getSplitRun());
      return this;
    }

    @java.lang.Override
    @JsonSetter("splitRun")
    public _FinalStage splitRun(@NotNull SplitRun splitRun) {
      this.splitRun = Objects.requireNonNull(splitRun, "splitRun must not be null");
      return this;
    }

    @java.lang.Override
    public SplitResult build() {
      return new SplitResult(splitRun, additionalProperties);
    }
  }

  public interface SplitRunStage {
    _FinalStage splitRun(@NotNull SplitRun splitRun);

    Builder from(SplitResult other);
  }

  public interface _FinalStage {
    SplitResult build();
  }
}
