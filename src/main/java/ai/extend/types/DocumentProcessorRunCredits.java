/*
 * Wraps the credit cost of one document run as a single number plus any extra JSON keys, built and
 * read through a staged Builder. builder() returns CreditsStage, so credits or from must be called
 * before build becomes reachable.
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

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = DocumentProcessorRunCredits.Builder.class)
public final class DocumentProcessorRunCredits {
  /**
   * A primitive double, so it can never be absent. equals compares it with ==, and hashCode boxes
   * it.
   */
  private final double credits;

  private final Map<String, Object> additionalProperties;

  private DocumentProcessorRunCredits(double credits, Map<String, Object> additionalProperties) {
    this.credits = credits;
    this.additionalProperties = additionalProperties;
  }

  /**
   * <p>The number of credits this document run cost.</p>
   */
  @JsonProperty("credits")
  public double getCredits() {
    return credits;
  }

  @java.lang.Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof DocumentProcessorRunCredits && equalTo((DocumentProcessorRunCredits) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  private boolean equalTo(DocumentProcessorRunCredits other) {
    return credits == other.credits;
  }

  @java.lang.Override
  public int hashCode() {
    return Objects.hash(this.credits);
  }

  @java.lang.Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  /**
   * Example: builder().credits(2.5).build() yields an object whose getCredits returns 2.5.
   */
  public static CreditsStage builder() {
    return new Builder();
  }

  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder implements CreditsStage, _FinalStage {
    private double credits;

    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    @java.lang.Override
    public Builder from(DocumentProcessorRunCredits other) {
      credits(other.getCredits());
      return this;
    }

    /**
     * <p>The number of credits this document run cost.</p>
     */
    @java.lang.Override
    @JsonSetter("credits")
    public _FinalStage credits(double credits) {
      this.credits = credits;
      return this;
    }

    /**
     * No check here. If JSON omits credits, Jackson never calls the setter and the field keeps
     * 0.0, so the result reports zero credits rather than failing.
     */
    @java.lang.Override
    public DocumentProcessorRunCredits build() {
      return new DocumentProcessorRunCredits(credits, additionalProperties);
    }
  }

  public interface CreditsStage {
    /**
     * <p>The number of credits this document run cost.</p>
     */
    _FinalStage credits(double credits);

    Builder from(DocumentProcessorRunCredits other);
  }

  public interface _FinalStage {
    DocumentProcessorRunCredits build();
  }
}
