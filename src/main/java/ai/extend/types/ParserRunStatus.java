/*
 * Immutable status record for a run: an id, a status value and an optional failure reason, plus a
 * fixed object tag. Jackson builds it through the nested Builder. Code callers go through
 * builder(), set id and then status, and may then set a failure reason any number of times before
 * build(). Extra JSON keys are kept in additionalProperties and written back out.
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

import org.jetbrains.annotations.NotNull;

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ParserRunStatus.Builder.class)
public final class ParserRunStatus {
  private final String id;

  private final ParserRunStatusStatus status;

  /**
   * Left unset or set through the String overload, this is never null; empty means no reason was
   * given.
   */
  private final Optional<String> failureReason;

  private final Map<String, Object> additionalProperties;

  private ParserRunStatus(
      String id,
      ParserRunStatusStatus status,
      Optional<String> failureReason,
      Map<String, Object> additionalProperties) {
    this.id = id;
    this.status = status;
    this.failureReason = failureReason;
    this.additionalProperties = additionalProperties;
  }

  /**
   * Not backed by a field: output always carries this constant under "object", and the Builder has
   * no setter that could change it.
   */
  @JsonProperty("object")
  public String getObject() {
    return "parser_run_status";
  }

  @JsonProperty("id")
  public String getId() {
    return id;
  }

  @JsonProperty("status")
  public ParserRunStatusStatus getStatus() {
    return status;
  }

  @JsonProperty("failureReason")
  public Optional<String> getFailureReason() {
    return failureReason;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof ParserRunStatus && equalTo((ParserRunStatus) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Compares id, status and failureReason; the constant tag and additionalProperties are not part
   * of equality, and two empty reasons compare equal.
   */
  private boolean equalTo(ParserRunStatus other) {
    return id.equals(other.id)
        && status.equals(other.status)
        && failureReason.equals(other.failureReason);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.id, this.status, this.failureReason);
  }

  @Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  /**
   * Returns the Builder as IdStage, so id() must come first, then status(), before build() or
   * failureReason() become reachable.
   */
  public static IdStage builder() {
    return new Builder();
  }

  public interface IdStage {
    StatusStage id(@NotNull String id);

    Builder from(ParserRunStatus other);
  }

  public interface StatusStage {
    _FinalStage status(@NotNull ParserRunStatusStatus status);
  }

  public interface _FinalStage {
    ParserRunStatus build();

    /**
     * Optional and repeatable on the final stage; the last call wins.
     */
    _FinalStage failureReason(String failureReason);

    _FinalStage failureReason(Optional<String> failureReason);
  }

  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder implements IdStage, StatusStage, _FinalStage {
    private String id;

    private ParserRunStatusStatus status;

    /**
     * Defaults to empty, so a status built without a reason, or read from JSON without the key,
     * gets Optional.empty().
     */
    private Optional<String> failureReason = Optional.empty();

    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    @Override
    public Builder from(ParserRunStatus other) {
      id(other.getId());
      status(other.getStatus());
      // Copies the Optional as is; the other status's extra properties are not copied.
      failureReason(other.getFailureReason());
      return this;
    }

    @Override
    @JsonSetter("id")
    public StatusStage id(@NotNull String id) {
      this.id = Objects.requireNonNull(id, "id must not be null");
      return this;
    }

    @Override
    @JsonSetter("status")
    public _FinalStage status(@NotNull ParserRunStatusStatus status) {
      this.status = Objects.requireNonNull(status, "status must not be null");
      return this;
    }

    @Override
    public _FinalStage failureReason(String failureReason) {
      // Wraps the value with ofNullable, so passing null sets an empty reason instead of throwing.
      this.failureReason = Optional.ofNullable(failureReason);
      return this;
    }

    @Override
    @JsonSetter(
        value = "failureReason",
        nulls = Nulls.SKIP
    )
    public _FinalStage failureReason(Optional<String> failureReason) {
      this.failureReason = failureReason;
      return this;
    }

    @Override
    public ParserRunStatus build() {
      return new ParserRunStatus(id, status, failureReason, additionalProperties);
    }
  }
}
