/*
 * Immutable record of the credits one file used, plus any extra JSON keys, made through a
 * two-stage builder. builder() exposes only credits or from, and build() becomes reachable only
 * after one of them. Jackson skips the stages, calling credits by name and then build(). Equality
 * and hashing use credits alone.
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

@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = FileCredits.Builder.class)
public final class FileCredits {
  /**
   * This is a primitive double; if the JSON omits credits, Jackson never calls the setter and the
   * value stays 0.0.
   */
  private final double credits;

  private final Map<String, Object> additionalProperties;

  private FileCredits(double credits, Map<String, Object> additionalProperties) {
    this.credits = credits;
    this.additionalProperties = additionalProperties;
  }

  /**
   * @return The credits used
   */
  @JsonProperty("credits")
  public double getCredits() {
    return credits;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof FileCredits && equalTo((FileCredits) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  private boolean equalTo(FileCredits other) {
    // Compared with ==, so 1.5 equals 1.5; extra keys play no part.
    return credits == other.credits;
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.credits);
  }

  @Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  public static CreditsStage builder() {
    return new Builder();
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  public static final class Builder implements CreditsStage, _FinalStage {
    private double credits;

    @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {}

    /**
     * Returns the full Builder so the credits copied from other can still be changed; extra keys
     * are not copied.
     */
    @Override
    public Builder from(FileCredits other) {
      credits(other.getCredits());
      return this;
    }

    @java.lang.Override
    @JsonSetter("credits")
    public _FinalStage credits(double credits) {
      this.credits = credits;
      return this;
    }

    @java.lang.Override
    public FileCredits build() {
      return new FileCredits(credits, additionalProperties);
    }
  }

  /**
   * First stage: exposes credits and from, so build() cannot be called before credits is chosen
   * unless from was used.
   */
  public interface CreditsStage {
    _FinalStage credits(double credits);

    Builder from(FileCredits other);
  }

  public interface _FinalStage {
    FileCredits build();
  }
}
