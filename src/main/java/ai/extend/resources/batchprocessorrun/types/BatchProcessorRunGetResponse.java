/*
 * Immutable response to a batch processor run lookup, carrying a success flag, the
 * LegacyBatchProcessorRun itself and any extra JSON fields. It is built through a staged builder:
 * builder() returns SuccessStage, success() returns BatchProcessorRunStage, and
 * batchProcessorRun() returns _FinalStage. Code working through these interfaces must set both
 * values in that order before build() becomes reachable. Jackson deserializes through the same
 * Builder via its @JsonSetter methods, and toString renders the object as JSON through
 * ObjectMappers.
 */
package ai.extend.resources.batchprocessorrun.types;

import ai.extend.core.ObjectMappers;
import ai.extend.types.LegacyBatchProcessorRun;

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
@JsonDeserialize(builder = BatchProcessorRunGetResponse.Builder.class)
public final class BatchProcessorRunGetResponse {
    /**
     * Primitive, so when Jackson reads JSON without a success field the builder's default of false
     * is used.
     */
    private final boolean success;

    private final LegacyBatchProcessorRun batchProcessorRun;

    private final Map<String, Object> additionalProperties;

    private BatchProcessorRunGetResponse(
            boolean success, LegacyBatchProcessorRun batchProcessorRun, Map<String, Object> additionalProperties) {
        this.success = success;
        this.batchProcessorRun = batchProcessorRun;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("success")
    public boolean getSuccess() {
        return success;
    }

    @JsonProperty("batchProcessorRun")
    public LegacyBatchProcessorRun getBatchProcessorRun() {
        return batchProcessorRun;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof BatchProcessorRunGetResponse && equalTo((BatchProcessorRunGetResponse) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares success and batchProcessorRun only; additionalProperties is ignored here and in
     * hashCode, which keeps the two consistent.
     */
    private boolean equalTo(BatchProcessorRunGetResponse other) {
        return success == other.success && batchProcessorRun.equals(other.batchProcessorRun);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.success, this.batchProcessorRun);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static SuccessStage builder() {
        return new Builder();
    }

    public interface SuccessStage {
        BatchProcessorRunStage success(boolean success);

        /**
         * Offered on the first stage so a copy can start from an existing response; it returns the
         * concrete Builder, which exposes every stage method at once.
         */
        Builder from(BatchProcessorRunGetResponse other);
    }

    public interface BatchProcessorRunStage {
        _FinalStage batchProcessorRun(@NotNull LegacyBatchProcessorRun batchProcessorRun);
    }

    public interface _FinalStage {
        BatchProcessorRunGetResponse build();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements SuccessStage, BatchProcessorRunStage, _FinalStage {
        private boolean success;

        private LegacyBatchProcessorRun batchProcessorRun;

        /**
         * Holds JSON keys other than success and batchProcessorRun seen during deserialization;
         * build passes this map to the new response.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @java.lang.Override
        public Builder from(BatchProcessorRunGetResponse other) {
            // Sets both fields through the stage methods, so a null batchProcessorRun on the
            // source fails the same null check.
            success(other.getSuccess());
            batchProcessorRun(other.getBatchProcessorRun());
            return this;
        }

        @java.lang.Override
        @JsonSetter("success")
        public BatchProcessorRunStage success(boolean success) {
            this.success = success;
            return this;
        }

        @java.lang.Override
        @JsonSetter("batchProcessorRun")
        public _FinalStage batchProcessorRun(@NotNull LegacyBatchProcessorRun batchProcessorRun) {
            // Rejects null with a NullPointerException naming the field, including a null
            // batchProcessorRun value arriving from JSON.
            this.batchProcessorRun = Objects.requireNonNull(batchProcessorRun, "batchProcessorRun must not be null");
            return this;
        }

        @java.lang.Override
        public BatchProcessorRunGetResponse build() {
            return new BatchProcessorRunGetResponse(success, batchProcessorRun, additionalProperties);
        }
    }
}
