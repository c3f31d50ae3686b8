package ai.extend.resources.evaluationsetruns.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.resources.evaluationsetruns.types.EvaluationSetRunsCreateRequestEntity;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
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

import org.jetbrains.annotations.NotNull;

/**
 * Empty Optionals and nulls are left out of the JSON, so unset optional fields are never sent.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = EvaluationSetRunsCreateRequest.Builder.class)
public final class EvaluationSetRunsCreateRequest {
  private final Optional<String> extendWorkspaceId;

  private final String evaluationSetId;

  private final Optional<EvaluationSetRunsCreateRequestEntity> entity;

  private final Optional<List<String>> evaluationSetItemIds;

  private final Map<String, Object> additionalProperties;

  private EvaluationSetRunsCreateRequest(
      Optional<String> extendWorkspaceId,
      String evaluationSetId,
      Optional<EvaluationSetRunsCreateRequestEntity> entity,
      Optional<List<String>> evaluationSetItemIds,
      Map<String, Object> additionalProperties) {
    this.extendWorkspaceId = extendWorkspaceId;
    this.evaluationSetId = evaluationSetId;
    this.entity = entity;
    this.evaluationSetItemIds = evaluationSetItemIds;
    this.additionalProperties = additionalProperties;
  }

  /**
   * @return Identifies the workspace at your request
   */
  @JsonIgnore
  public Optional<String> getExtendWorkspaceId() {
    return extendWorkspaceId;
  }

  @JsonProperty("evaluationSetId")
  public String getEvaluationSetId() {
    return evaluationSetId;
  }

  @JsonProperty("entity")
  public Optional<EvaluationSetRunsCreateRequestEntity> getEntity() {
    return entity;
  }

  @JsonProperty("evaluationSetItemIds")
  public Optional<List<String>> getEvaluationSetItemIds() {
    return evaluationSetItemIds;
  }

  @java.lang.Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof EvaluationSetRunsCreateRequest
        && equalTo((EvaluationSetRunsCreateRequest) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * additionalProperties is left out, so two requests that differ only in extra keys are equal.
   */
  private boolean equalTo(EvaluationSetRunsCreateRequest other) {
    return extendWorkspaceId.equals(other.extendWorkspaceId)
        && evaluationSetId.equals(other.evaluationSetId)
        && entity.equals(other.entity)
        && evaluationSetItemIds.equals(other.evaluationSetItemIds);
  }

  @java.lang.Override
  public int hashCode() {
    return Objects.hash(extendWorkspaceId, evaluationSetId, entity, evaluationSetItemIds);
  }

  @java.lang.Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  /**
   * Returns the staged interface, so evaluationSetId must be supplied before build() can be
   * called.
   */
  public static EvaluationSetIdStage builder() {
    return new Builder();
  }

  public interface EvaluationSetIdStage {
    _FinalStage evaluationSetId(@NotNull String evaluationSetId);

    Builder from(EvaluationSetRunsCreateRequest other);
  }

  public interface _FinalStage {
    EvaluationSetRunsCreateRequest build();

    _FinalStage extendWorkspaceId(Optional<String> extendWorkspaceId);

    _FinalStage extendWorkspaceId(String extendWorkspaceId);

    _FinalStage entity(Optional<EvaluationSetRunsCreateRequestEntity> entity);

    _FinalStage entity(EvaluationSetRunsCreateRequestEntity entity);

    _FinalStage evaluationSetItemIds(Optional<List<String>> evaluationSetItemIds);

    _FinalStage evaluationSetItemIds(List<String> evaluationSetItemIds);
  }

  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder implements EvaluationSetIdStage, _FinalStage {
    private String evaluationSetId;

    /**
     * Optional fields default to empty, so a field that is never set stays absent from the JSON.
     */
    private Optional<List<String>> evaluationSetItemIds = Optional.empty();

    private Optional<EvaluationSetRunsCreateRequestEntity> entity = Optional.empty();

    private Optional<String> extendWorkspaceId = Optional.empty();

    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    /**
     * Copies the four declared fields but not additionalProperties. The copied evaluationSetId
     * must be non-null or this throws.
     */
    @java.lang.Override
    public Builder from(EvaluationSetRunsCreateRequest other) {
      extendWorkspaceId(other.getExtendWorkspaceId());
      evaluationSetId(other.getEvaluationSetId());
      entity(other.getEntity());
      evaluationSetItemIds(other.getEvaluationSetItemIds());
      return this;
    }

    /**
     * <p>The ID of the evaluation set to run.</p>
     * @return Reference to {@code this} so that method calls can be chained together.
     */
    @java.lang.Override
    @JsonSetter("evaluationSetId")
    public _FinalStage evaluationSetId(@NotNull String evaluationSetId) {
      // A null id fails here with a NullPointerException, not later at build() or serialization.
      this.evaluationSetId = Objects.requireNonNull(evaluationSetId, "evaluationSetId must not be null");
      return this;
    }

    /**
     * <p>The specific items to evaluate in this run</p>
     * @param evaluationSetItemIds The specific items to evaluate in this run
     * @return Reference to {@code this} so that method calls can be chained together.
     */
    @java.lang.Override
    public _FinalStage evaluationSetItemIds(List<String> evaluationSetItemIds) {
      // A null list becomes Optional.empty(), so the field is omitted from the JSON.
      this.evaluationSetItemIds = Optional.ofNullable(evaluationSetItemIds);
      return this;
    }

    /**
     * <p>The specific items to evaluate in this run</p>
     * @return Reference to {@code this} so that method calls can be chained together.
     */
    @java.lang.Override
    @JsonSetter(
        value = "evaluationSetItemIds",
        nulls = Nulls.SKIP
    )
    public _FinalStage evaluationSetItemIds(Optional<List<String>> evaluationSetItemIds) {
      // Nulls.SKIP means a JSON null never reaches here, so the field keeps its empty default.
      this.evaluationSetItemIds = evaluationSetItemIds;
      return this;
    }

    /**
     * <p>Specification of the system to evaluate</p>
     * @param entity Specification of the system to evaluate
     * @return Reference to {@code this} so that method calls can be chained together.
     */
    @java.lang.Override
    public _FinalStage entity(EvaluationSetRunsCreateRequestEntity entity) {
      // A null entity is stored as Optional.empty().
      this.entity = Optional.ofNullable(entity);
      return this;
    }

    /**
     * <p>Specification of the system to evaluate</p>
     * @return Reference to {@code this} so that method calls can be chained together.
     */
    @java.lang.Override
    @JsonSetter(
        value = "entity",
        nulls = Nulls.SKIP
    )
    public _FinalStage entity(Optional<EvaluationSetRunsCreateRequestEntity> entity) {
      this.entity = entity;
      return this;
    }

    /**
     * <p>Identifies the workspace at your request</p>
     * @param extendWorkspaceId Identifies the workspace at your request
     * @return Reference to {@code this} so that method calls can be chained together.
     */
    @java.lang.Override
    public _FinalStage extendWorkspaceId(String extendWorkspaceId) {
      this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
      return this;
    }

    /**
     * <p>Identifies the workspace at your request</p>
     * @return Reference to {@code this} so that method calls can be chained together.
     */
    @java.lang.Override
    public _FinalStage extendWorkspaceId(Optional<String> extendWorkspaceId) {
      // Stores the argument as is. equalTo calls equals on this field, so it must not be null.
      this.extendWorkspaceId = extendWorkspaceId;
      return this;
    }

    @java.lang.Override
    public EvaluationSetRunsCreateRequest build() {
      // The builder's own additionalProperties map is handed to the request.
      return new EvaluationSetRunsCreateRequest(
          extendWorkspaceId, evaluationSetId, entity, evaluationSetItemIds, additionalProperties);
    }
  }
}
