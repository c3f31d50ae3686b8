/*
 * Models a batch processor run as an immutable object with required identifiers, metrics, status,
 * source, run count, options and timestamps, plus an optional source id. builder() returns the
 * first stage of a staged builder. Each required setter returns the interface for the next field,
 * and only _FinalStage exposes build, so code that compiles has set every required field in a
 * fixed order. Jackson uses the same Builder, calling setters by JSON key in whatever order keys
 * appear; required object setters reject null. Unknown keys go to additionalProperties, which
 * equals and hashCode ignore.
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

import java.time.OffsetDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

/**
 * NON_ABSENT omits an empty sourceId from the output instead of writing null.
 */
@JsonInclude(
    value = JsonInclude.Include.NON_ABSENT
)
@JsonDeserialize(
    builder = LegacyBatchProcessorRun.Builder.class
)
public final class LegacyBatchProcessorRun {
  private final String object;

  private final String id;

  private final String processorId;

  private final String processorVersionId;

  private final String processorName;

  private final LegacyBatchProcessorRunMetrics metrics;

  private final LegacyBatchProcessorRunStatus status;

  private final LegacyBatchProcessorRunSource source;

  private final Optional<String> sourceId;

  /**
   * A primitive with no null state; if JSON omits runCount, the builder's default of 0 is used.
   */
  private final int runCount;

  private final LegacyBatchProcessorRunOptions options;

  private final OffsetDateTime createdAt;

  private final OffsetDateTime updatedAt;

  private final Map<String, Object> additionalProperties;

  private LegacyBatchProcessorRun(String object, String id, String processorId,
      String processorVersionId, String processorName, LegacyBatchProcessorRunMetrics metrics,
      LegacyBatchProcessorRunStatus status, LegacyBatchProcessorRunSource source,
      Optional<String> sourceId, int runCount, LegacyBatchProcessorRunOptions options,
      OffsetDateTime createdAt, OffsetDateTime updatedAt, Map<String, Object> additionalProperties) {
    this.object = object;
    this.id = id;
    this.processorId = processorId;
    this.processorVersionId = processorVersionId;
    this.processorName = processorName;
    this.metrics = metrics;
    this.status = status;
    this.source = source;
    this.sourceId = sourceId;
    this.runCount = runCount;
    this.options = options;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.additionalProperties = additionalProperties;
  }

  @JsonProperty("object")
  public String getObject() {
    return object;
  }

  @JsonProperty("id")
  public String getId() {
    return id;
  }

  @JsonProperty("processorId")
  public String getProcessorId() {
    return processorId;
  }

  @JsonProperty("processorVersionId")
  public String getProcessorVersionId() {
    return processorVersionId;
  }

  @JsonProperty("processorName")
  public String getProcessorName() {
    return processorName;
  }

  @JsonProperty("metrics")
  public LegacyBatchProcessorRunMetrics getMetrics() {
    return metrics;
  }

  @JsonProperty("status")
  public LegacyBatchProcessorRunStatus getStatus() {
    return status;
  }

  @JsonProperty("source")
  public LegacyBatchProcessorRunSource getSource() {
    return source;
  }

  @JsonProperty("sourceId")
  public Optional<String> getSourceId() {
    return sourceId;
  }

  @JsonProperty("runCount")
  public int getRunCount() {
    return runCount;
  }

  @JsonProperty("options")
  public LegacyBatchProcessorRunOptions getOptions() {
    return options;
  }

  @JsonProperty("createdAt")
  public OffsetDateTime getCreatedAt() {
    return createdAt;
  }

  @JsonProperty("updatedAt")
  public OffsetDateTime getUpdatedAt() {
    return updatedAt;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof LegacyBatchProcessorRun && equalTo((LegacyBatchProcessorRun) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Compares every declared field except additionalProperties, runCount by value. The other fields
   * are dereferenced directly, relying on the builder's non-null checks.
   */
  private boolean equalTo(LegacyBatchProcessorRun other) {
    return object.equals(other.object)
        && id.equals(other.id)
        && processorId.equals(other.processorId)
        && processorVersionId.equals(other.processorVersionId)
        && processorName.equals(other.processorName)
        && metrics.equals(other.metrics)
        && status.equals(other.status)
        && source.equals(other.source)
        && sourceId.equals(other.sourceId)
        && runCount == other.runCount
        && options.equals(other.options)
        && createdAt.equals(other.createdAt)
        && updatedAt.equals(other.updatedAt);
  }

  @Override
  public int hashCode() {
    // Hashes the same thirteen fields equalTo compares, so equal runs hash equally; runCount is
    // boxed for Objects.hash.
    return Objects.hash(this.object, this.id, this.processorId, this.processorVersionId, this.processorName, this.metrics, this.status, this.source, this.sourceId, this.runCount, this.options, this.createdAt, this.updatedAt);
  }

  @Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  /**
   * The result is typed as ObjectStage, so the only calls available are object(...) or from(...).
   */
  public static ObjectStage builder() {
    return new Builder();
  }

  /**
   * One class implements every stage interface, and each setter returns this typed as the next
   * stage. Ignoring unknown properties together with the any-setter means extra keys are kept
   * rather than rejected.
   */
  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder implements ObjectStage, IdStage, ProcessorIdStage, ProcessorVersionIdStage, ProcessorNameStage, MetricsStage, StatusStage, SourceStage, RunCountStage, OptionsStage, CreatedAtStage, UpdatedAtStage, _FinalStage {
    private String object;

    private String id;

    private String processorId;

    private String processorVersionId;

    private String processorName;

    private LegacyBatchProcessorRunMetrics metrics;

    private LegacyBatchProcessorRunStatus status;

    private LegacyBatchProcessorRunSource source;

    /**
     * Stays 0 unless runCount is called, since an int cannot be unset.
     */
    private int runCount;

    private LegacyBatchProcessorRunOptions options;

    private OffsetDateTime createdAt;

    private OffsetDateTime updatedAt;

    /**
     * Starts empty so build succeeds without sourceId ever being set.
     */
    private Optional<String> sourceId = Optional.empty();

    /**
     * The built instance receives this same map, not a copy.
     */
    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    /**
     * Copies all thirteen declared fields but not additionalProperties. Each value passes through
     * the normal setters, so the source's required fields must be non-null. The return type is
     * Builder rather than a stage, so any setter can override a copied value in any order before
     * build.
     */
    @Override
    public Builder from(LegacyBatchProcessorRun other) {
      object(other.getObject());
      id(other.getId());
      processorId(other.getProcessorId());
      processorVersionId(other.getProcessorVersionId());
      processorName(other.getProcessorName());
      metrics(other.getMetrics());
      status(other.getStatus());
      source(other.getSource());
      sourceId(other.getSourceId());
      runCount(other.getRunCount());
      options(other.getOptions());
      createdAt(other.getCreatedAt());
      updatedAt(other.getUpdatedAt());
      return this;
    }

    @Override
    @JsonSetter("object")
    public IdStage object(@NotNull String object) {
      // requireNonNull throws NullPointerException with this message. That applies to direct
      // callers and to Jackson alike, so a JSON null for this key fails deserialization; the other
      // required setters behave the same way.
      this.object = Objects.requireNonNull(object, "object must not be null");
      return this;
    }

    @Override
    @JsonSetter("id")
    public ProcessorIdStage id(@NotNull String id) {
      this.id = Objects.requireNonNull(id, "id must not be null");
      return this;
    }

    @Override
    @JsonSetter("processorId")
    public ProcessorVersionIdStage processorId(@NotNull String processorId) {
      this.processorId = Objects.requireNonNull(processorId, "processorId must not be null");
      return this;
    }

    @Override
    @JsonSetter("processorVersionId")
    public ProcessorNameStage processorVersionId(@NotNull String processorVersionId) {
      this.processorVersionId = Objects.requireNonNull(processorVersionId, "processorVersionId must not be null");
      return this;
    }

    @Override
    @JsonSetter("processorName")
    public MetricsStage processorName(@NotNull String processorName) {
      this.processorName = Objects.requireNonNull(processorName, "processorName must not be null");
      return this;
    }

    @Override
    @JsonSetter("metrics")
    public StatusStage metrics(@NotNull LegacyBatchProcessorRunMetrics metrics) {
      this.metrics = Objects.requireNonNull(metrics, "metrics must not be null");
      return this;
    }

    @Override
    @JsonSetter("status")
    public SourceStage status(@NotNull LegacyBatchProcessorRunStatus status) {
      this.status = Objects.requireNonNull(status, "status must not be null");
      return this;
    }

    @Override
    @JsonSetter("source")
    public RunCountStage source(@NotNull LegacyBatchProcessorRunSource source) {
      this.source = Objects.requireNonNull(source, "source must not be null");
      return this;
    }

    @Override
    @JsonSetter("runCount")
    public OptionsStage runCount(int runCount) {
      // No check is made here, so any int, including a negative one, is accepted.
      this.runCount = runCount;
      return this;
    }

    @Override
    @JsonSetter("options")
    public CreatedAtStage options(@NotNull LegacyBatchProcessorRunOptions options) {
      this.options = Objects.requireNonNull(options, "options must not be null");
      return this;
    }

    @Override
    @JsonSetter("createdAt")
    public UpdatedAtStage createdAt(@NotNull OffsetDateTime createdAt) {
      this.createdAt = Objects.requireNonNull(createdAt, "createdAt must not be null");
      return this;
    }

    @Override
    @JsonSetter("updatedAt")
    public _FinalStage updatedAt(@NotNull OffsetDateTime updatedAt) {
      this.updatedAt = Objects.requireNonNull(updatedAt, "updatedAt must not be null");
      return this;
    }

    @Override
    public _FinalStage sourceId(String sourceId) {
      // This overload has no JSON binding, so Jackson uses the Optional overload; ofNullable maps
      // null to empty.
      this.sourceId = Optional.ofNullable(sourceId);
      return this;
    }

    @Override
    @JsonSetter(
        value = "sourceId",
        nulls = Nulls.SKIP
    )
    public _FinalStage sourceId(Optional<String> sourceId) {
      // Nulls.SKIP makes a JSON null leave sourceId unchanged, which is empty unless already set.
      this.sourceId = sourceId;
      return this;
    }

    @Override
    public LegacyBatchProcessorRun build() {
      // build performs no checks of its own. When the builder is used from code, the stage types
      // are what ensure the required fields were set.
      return new LegacyBatchProcessorRun(object, id, processorId, processorVersionId, processorName, metrics, status, source, sourceId, runCount, options, createdAt, updatedAt, additionalProperties);
    }
  }

  /**
   * Besides object(...), the entry stage offers from(...), which returns the full Builder and
   * skips the stage order.
   */
  public interface ObjectStage {
    IdStage object(@NotNull String object);

    Builder from(LegacyBatchProcessorRun other);
  }

  /**
   * Each stage has one method returning the next stage, giving the order object, id, processorId,
   * processorVersionId, processorName, metrics, status, source, runCount, options, createdAt,
   * updatedAt.
   */
  public interface IdStage {
    ProcessorIdStage id(@NotNull String id);
  }

  public interface ProcessorIdStage {
    ProcessorVersionIdStage processorId(@NotNull String processorId);
  }

  public interface ProcessorVersionIdStage {
    ProcessorNameStage processorVersionId(@NotNull String processorVersionId);
  }

  public interface ProcessorNameStage {
    MetricsStage processorName(@NotNull String processorName);
  }

  public interface MetricsStage {
    StatusStage metrics(@NotNull LegacyBatchProcessorRunMetrics metrics);
  }

  public interface StatusStage {
    SourceStage status(@NotNull LegacyBatchProcessorRunStatus status);
  }

  public interface SourceStage {
    RunCountStage source(@NotNull LegacyBatchProcessorRunSource source);
  }

  public interface RunCountStage {
    OptionsStage runCount(int runCount);
  }

  public interface OptionsStage {
    CreatedAtStage options(@NotNull LegacyBatchProcessorRunOptions options);
  }

  public interface CreatedAtStage {
    UpdatedAtStage createdAt(@NotNull OffsetDateTime createdAt);
  }

  public interface UpdatedAtStage {
    _FinalStage updatedAt(@NotNull OffsetDateTime updatedAt);
  }

  /**
   * Reached only after updatedAt; sourceId may be set any number of times here, the last call
   * wins, before build.
   */
  public interface _FinalStage {
    LegacyBatchProcessorRun build();

    _FinalStage sourceId(Optional<String> sourceId);

    _FinalStage sourceId(String sourceId);
  }
}
