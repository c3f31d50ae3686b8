/*
 * Models a detected formula as an immutable object holding an optional LaTeX string, with Builder
 * serving both code and Jackson deserialization. The "type" value is a constant written with every
 * instance, not stored state. Unrecognized JSON keys are collected by the builder's any-setter and
 * written back by the any-getter, but they take no part in equals or hashCode.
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

/**
 * NON_ABSENT drops an empty latex from the output instead of writing null.
 */
@JsonInclude(
    value = JsonInclude.Include.NON_ABSENT
)
@JsonDeserialize(
    builder = FormulaDetails.Builder.class
)
public final class FormulaDetails {
  private final Optional<String> latex;

  private final Map<String, Object> additionalProperties;

  private FormulaDetails(Optional<String> latex, Map<String, Object> additionalProperties) {
    this.latex = latex;
    this.additionalProperties = additionalProperties;
  }

  /**
   * Every instance reports this same discriminator, whatever JSON it was read from.
   */
  @JsonProperty("type")
  public String getType() {
    return "formula_details";
  }

  /**
   * @return The LaTeX representation of the detected formula.
   */
  @JsonProperty("latex")
  public Optional<String> getLatex() {
    return latex;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof FormulaDetails && equalTo((FormulaDetails) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Only latex is compared, so two instances that differ only in extra properties are equal.
   */
  private boolean equalTo(FormulaDetails other) {
    return latex.equals(other.latex);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.latex);
  }

  @Override
  public String toString() {
    // Delegates to the shared mapper, so the text is the JSON form.
    return ObjectMappers.stringify(this);
  }

  public static Builder builder() {
    return new Builder();
  }

  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder {
    private Optional<String> latex;

    /**
     * Jackson puts each key without its own setter into this map; build hands this same map to the
     * instance rather than a copy.
     */
    @JsonAnySetter
    private Map<String, Object> additionalProperties;

    private Builder() {
      latex = Optional.empty();
      additionalProperties = new HashMap<>();
    }

    /**
     * Only latex is copied; extra properties from the source are not carried over.
     */
    public Builder from(FormulaDetails other) {
      latex(other.getLatex());
      return this;
    }

    /**
     * <p>The LaTeX representation of the detected formula.</p>
     */
    @JsonSetter(
        value = "latex",
        nulls = Nulls.SKIP
    )
    public Builder latex(Optional<String> latex) {
      // With Nulls.SKIP, a JSON null leaves latex at its previous value, which is empty by
      // default, rather than storing null.
      this.latex = latex;
      return this;
    }

    public Builder latex(String latex) {
      // ofNullable turns null into empty, so latex(null) clears the value.
      this.latex = Optional.ofNullable(latex);
      return this;
    }

    public FormulaDetails build() {
      // No validation is done here; an empty latex is a valid result.
      return new FormulaDetails(latex, additionalProperties);
    }
  }
}
