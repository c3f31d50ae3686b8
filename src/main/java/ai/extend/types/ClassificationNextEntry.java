/*
 * Pairs a step name with a classification id, both required strings, plus extra JSON keys kept in
 * a map. Building goes through stages in a fixed order. builder() yields StepStage; step yields
 * ClassificationIdStage; classificationId yields _FinalStage, whose only method is build. Code
 * written against these interfaces therefore cannot skip a field. Both setters reject null at
 * once, and equalTo and hashCode then use the fields without null checks.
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

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
    builder = ClassificationNextEntry.Builder.class
)
public final class ClassificationNextEntry {
  private final String step;

  private final String classificationId;

  private final Map<String, Object> additionalProperties;

  private ClassificationNextEntry(
      String step,
      String classificationId,
      Map<String, Object> additionalProperties) {
    this.step = step;
    this.classificationId = classificationId;
    this.additionalProperties = additionalProperties;
  }

  @JsonProperty("step")
  public String getStep() {
    return step;
  }

  @JsonProperty("classificationId")
  public String getClassificationId() {
    return classificationId;
  }

  @java.lang.Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof ClassificationNextEntry && equalTo((ClassificationNextEntry) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Only step and classificationId are compared; entries that differ only in extra properties are
   * equal.
   */
  private boolean equalTo(ClassificationNextEntry other) {
    return step.equals(other.step)
        && classificationId.equals(other.classificationId);
  }

  @java.lang.Override
  public int hashCode() {
    return Objects.hash(this.step, this.classificationId);
  }

  @java.lang.Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  /**
   * Returns the Builder typed as StepStage, so step or from must come first.
   */
  public static StepStage builder() {
    return new Builder();
  }

  public interface StepStage {
    ClassificationIdStage step(@NotNull String step);

    Builder from(ClassificationNextEntry other);
  }

  public interface ClassificationIdStage {
    _FinalStage classificationId(@NotNull String classificationId);
  }

  public interface _FinalStage {
    ClassificationNextEntry build();
  }

  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder implements StepStage, ClassificationIdStage, _FinalStage {
    private String step;

    private String classificationId;

    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    /**
     * Returns the concrete Builder, which implements every stage, so the copy can be built at
     * once. Both values pass through the null-checking setters again; extra properties are not
     * copied.
     */
    @java.lang.Override
    public Builder from(ClassificationNextEntry other) {
      step(other.getStep());
      classificationId(other.getClassificationId());
      return this;
    }

    /**
     * <p>step</p>
     * @return Reference to {@code this} so that you can continue building
     */
    @java.lang.Override
    @JsonSetter("step")
    public ClassificationIdStage step(@NotNull String step) {
      // Throws NullPointerException with a message naming the field. A JSON null step also reaches
      // this setter and fails here.
      this.step = Objects.requireNonNull(step, "step must not be null");
      return this;
    }

    /**
     * <p>Classification ID</p>
     * @return Reference to {@code this} so that you can continue building
     */
    @java.lang.Override
    @JsonSetter("classificationId")
    public _FinalStage classificationId(@NotNull String classificationId) {
      this.classificationId = Objects.requireNonNull(classificationId, "classificationId must not be null");
      return this;
    }

    @java.lang.Override
    public ClassificationNextEntry build() {
      // Jackson calls setters only for keys that are present. JSON missing step or
      // classificationId therefore reaches build with that field still null; the stage interfaces
      // only constrain Java callers.
      return new ClassificationNextEntry(step, classificationId, additionalProperties);
    }
  }
}
