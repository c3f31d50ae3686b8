/*
 * Holds one batch run, made of an id, a status, a run count and a creation time, as an immutable
 * value that Jackson reads and writes. A staged builder fixes the order id, status, runCount,
 * createdAt and then build, so a fluent caller cannot skip a required value. Jackson uses the same
 * Builder: known keys go to these setters, and every other key goes into a map that the instance
 * keeps and writes back out. The object property is not stored at all; instead it is always
 * serialized as the constant batch_run. Equality and hashing cover the four named fields but not
 * the extra map.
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

import java.time.OffsetDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * NON_ABSENT omits null and absent-Optional properties when writing. Reading is routed through
 * Builder instead of a constructor.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = BatchRun.Builder.class
)
@SuppressWarnings("unchecked")
public final class BatchRun {

    private final String id;

    private final BatchRunStatus status;

    /**
     * This is a primitive, so it can never be null. When Jackson builds a run from JSON that has
     * no runCount key, the builder's default of 0 is used.
     */
    private final int runCount;

    private final OffsetDateTime createdAt;

    /**
     * Holds the JSON keys with no setter of their own. getAdditionalProperties returns this map to
     * Jackson's any-getter, so these keys are written out again.
     */
    private final Map<String, Object> additionalProperties;

    private BatchRun(
            String id,
            BatchRunStatus status,
            int runCount,
            OffsetDateTime createdAt,
            Map<String, Object> additionalProperties) {
        this.id = id;
        this.status = status;
        this.runCount = runCount;
        this.createdAt = createdAt;
        this.additionalProperties = additionalProperties;
    }

    /**
     * No field backs this value, so every instance reports batch_run under the object key when it
     * is serialized.
     */
    @JsonProperty("object")
    public String getObject() {
        return "batch_run";
    }

    @JsonProperty("id")
    public String getId() {
        return this.id;
    }

    @JsonProperty("status")
    public BatchRunStatus getStatus() {
        return this.status;
    }

    @JsonProperty("runCount")
    public int getRunCount() {
        return this.runCount;
    }

    @JsonProperty("createdAt")
    public OffsetDateTime getCreatedAt() {
        return this.createdAt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof BatchRun && equalTo((BatchRun) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(BatchRun other) {
        // runCount is compared with == because it is primitive, and the other three fields use
        // their own equals. BatchRunStatus compares by its text, so two runs with the same
        // unrecognised status still match.
        return id.equals(other.id) && status.equals(other.status) && runCount == other.runCount && createdAt.equals(other.createdAt);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes runCount and combines the same four fields that equalTo compares,
        // which keeps equals and hashCode consistent.
        return Objects.hash(this.id, this.status, this.runCount, this.createdAt);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns only the first stage, and each setter returns the next stage interface. For example,
     * builder().id(x).status(s).runCount(3).createdAt(t).build() is the only order that compiles.
     */
    public static IdStage builder() {
        return new Builder();
    }

    public interface IdStage {
        StatusStage id(@NotNull String id);

        Builder from(BatchRun other);
    }

    public interface StatusStage {
        RunCountStage status(@NotNull BatchRunStatus status);
    }

    public interface RunCountStage {
        CreatedAtStage runCount(int runCount);
    }

    public interface CreatedAtStage {
        _FinalStage createdAt(@NotNull OffsetDateTime createdAt);
    }

    public interface _FinalStage {
        BatchRun build();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements IdStage, StatusStage, RunCountStage, CreatedAtStage, _FinalStage {
        private String id;

        private BatchRunStatus status;

        private int runCount;

        private OffsetDateTime createdAt;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        @Override
        public Builder from(BatchRun other) {
            // Replays the values of other through the setters in stage order, so the null checks
            // run again. The additional properties of other are not copied.
            id(other.getId());
            status(other.getStatus());
            runCount(other.getRunCount());
            createdAt(other.getCreatedAt());
            return this;
        }

        /**
         * <p>Sets required property id</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @Override
        @JsonSetter("id")
        public StatusStage id(@NotNull String id) {
            // Throws a NullPointerException that names the field, so equalTo can call id.equals
            // without a null guard.
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        /**
         * <p>Sets required property status</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @Override
        @JsonSetter("status")
        public RunCountStage status(@NotNull BatchRunStatus status) {
            this.status = Objects.requireNonNull(status, "status must not be null");
            return this;
        }

        /**
         * <p>Sets required property runCount</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @Override
        @JsonSetter("runCount")
        public CreatedAtStage runCount(int runCount) {
            // There is no range check, so zero and negative counts are stored exactly as given.
            this.runCount = runCount;
            return this;
        }

        /**
         * <p>Sets required property createdAt</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @Override
        @JsonSetter("createdAt")
        public _FinalStage createdAt(@NotNull OffsetDateTime createdAt) {
            this.createdAt = Objects.requireNonNull(createdAt, "createdAt must not be null");
            return this;
        }

        /**
         * @return A new instance of {@link BatchRun} with all fields set.
         */
        @Override
        public BatchRun build() {
            // The four fields come from the stages, and the builder's extra-properties map is
            // passed on as is rather than copied.
            return new BatchRun(id, status, runCount, createdAt, additionalProperties);
        }
    }
}
