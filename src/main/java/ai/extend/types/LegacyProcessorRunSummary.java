/*
 * Describes one processor run as an immutable value with seven required fields and two optional
 * ones, run type and credit usage, plus any unrecognized JSON keys. The required fields are the
 * run ID, status, processor ID, name and version ID, and the creation and update timestamps. The
 * nested Builder chains stage interfaces in the fixed order id, status, processorId,
 * processorName, processorVersionId, createdAt, updatedAt. Only the last stage exposes type, usage
 * and build, so the optional fields may be set in any order or skipped. Jackson deserializes
 * through the same builder, and serialization omits empty optionals.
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
 * NON_ABSENT drops both nulls and empty Optionals, so a summary built without type or usage
 * serializes with no type or usage key at all.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = LegacyProcessorRunSummary.Builder.class)
public final class LegacyProcessorRunSummary {
    private final String id;

    private final LegacyProcessorStatus status;

    private final String processorId;

    private final String processorName;

    private final String processorVersionId;

    /**
     * Starts as Optional.empty() in the builder, so leaving the run type unset yields an empty
     * Optional rather than null.
     */
    private final java.util.Optional<LegacyProcessorRunSummaryType> type;

    private final OffsetDateTime createdAt;

    private final OffsetDateTime updatedAt;

    private final java.util.Optional<LegacyDocumentProcessorRunCredits> usage;

    /**
     * Carries JSON keys with no named property; they are written back beside the named fields and
     * take no part in equals or hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private LegacyProcessorRunSummary(
            String id,
            LegacyProcessorStatus status,
            String processorId,
            String processorName,
            String processorVersionId,
            java.util.Optional<LegacyProcessorRunSummaryType> type,
            OffsetDateTime createdAt,
            OffsetDateTime updatedAt,
            java.util.Optional<LegacyDocumentProcessorRunCredits> usage,
            Map<String, Object> additionalProperties) {
        this.id = id;
        this.status = status;
        this.processorId = processorId;
        this.processorName = processorName;
        this.processorVersionId = processorVersionId;
        this.type = type;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.usage = usage;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("status")
    public LegacyProcessorStatus getStatus() {
        return status;
    }

    @JsonProperty("processorId")
    public String getProcessorId() {
        return processorId;
    }

    /**
     * @return The name of the processor associated to the document processor run
     */
    @JsonProperty("processorName")
    public String getProcessorName() {
        return processorName;
    }

    @JsonProperty("processorVersionId")
    public String getProcessorVersionId() {
        return processorVersionId;
    }

    @JsonProperty("type")
    public java.util.Optional<LegacyProcessorRunSummaryType> getType() {
        return type;
    }

    @JsonProperty("createdAt")
    public OffsetDateTime getCreatedAt() {
        return createdAt;
    }

    @JsonProperty("updatedAt")
    public OffsetDateTime getUpdatedAt() {
        return updatedAt;
    }

    @JsonProperty("usage")
    public java.util.Optional<LegacyDocumentProcessorRunCredits> getUsage() {
        return usage;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof LegacyProcessorRunSummary && equalTo((LegacyProcessorRunSummary) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares all nine named fields. Optional.equals treats two empty type or usage values as
     * equal and otherwise compares the wrapped values. Extra properties are excluded, as in
     * hashCode.
     */
    private boolean equalTo(LegacyProcessorRunSummary other) {
        return id.equals(other.id)
                && status.equals(other.status)
                && processorId.equals(other.processorId)
                && processorName.equals(other.processorName)
                && processorVersionId.equals(other.processorVersionId)
                && type.equals(other.type)
                && createdAt.equals(other.createdAt)
                && updatedAt.equals(other.updatedAt)
                && usage.equals(other.usage);
    }

    @java.lang.Override
    public int hashCode() {
        // Hashes the same nine fields that equalTo compares, so equal summaries hash alike.
        return Objects.hash(
                this.id,
                this.status,
                this.processorId,
                this.processorName,
                this.processorVersionId,
                this.type,
                this.createdAt,
                this.updatedAt,
                this.usage);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Exposes only IdStage, and each setter's return type narrows the next call, so skipping, say,
     * createdAt leaves no path to build that compiles.
     */
    public static IdStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder
            implements IdStage,
                    StatusStage,
                    ProcessorIdStage,
                    ProcessorNameStage,
                    ProcessorVersionIdStage,
                    CreatedAtStage,
                    UpdatedAtStage,
                    _FinalStage {
        private String id;

        private LegacyProcessorStatus status;

        private String processorId;

        private String processorName;

        private String processorVersionId;

        private OffsetDateTime createdAt;

        private OffsetDateTime updatedAt;

        /**
         * Defaults to empty, so a JSON body without a usage key, or a caller that never sets it,
         * still builds with an empty Optional.
         */
        private java.util.Optional<LegacyDocumentProcessorRunCredits> usage = java.util.Optional.empty();

        private java.util.Optional<LegacyProcessorRunSummaryType> type = java.util.Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies every named field. getType and getUsage return Optionals, so these calls pick the
         * Optional overloads and keep emptiness as it is. A null required field in other throws,
         * and additional properties are not copied.
         */
        @java.lang.Override
        public Builder from(LegacyProcessorRunSummary other) {
            id(other.getId());
            status(other.getStatus());
            processorId(other.getProcessorId());
            processorName(other.getProcessorName());
            processorVersionId(other.getProcessorVersionId());
            type(other.getType());
            createdAt(other.getCreatedAt());
            updatedAt(other.getUpdatedAt());
            usage(other.getUsage());
            return this;
        }

        /**
         * Each required setter rejects null with NullPointerException and declares the next stage
         * as its return type, yet all of them return this same builder.
         */
        @java.lang.Override
        @JsonSetter("id")
        public StatusStage id(@NotNull String id) {
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("status")
        public ProcessorIdStage status(@NotNull LegacyProcessorStatus status) {
            this.status = Objects.requireNonNull(status, "status must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("processorId")
        public ProcessorNameStage processorId(@NotNull String processorId) {
            this.processorId = Objects.requireNonNull(processorId, "processorId must not be null");
            return this;
        }

        /**
         * <p>The name of the processor associated to the document processor run</p>
         */
        @java.lang.Override
        @JsonSetter("processorName")
        public ProcessorVersionIdStage processorName(@NotNull String processorName) {
            this.processorName = Objects.requireNonNull(processorName, "processorName must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("processorVersionId")
        public CreatedAtStage processorVersionId(@NotNull String processorVersionId) {
            this.processorVersionId = Objects.requireNonNull(processorVersionId, "processorVersionId must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("createdAt")
        public UpdatedAtStage createdAt(@NotNull OffsetDateTime createdAt) {
            this.createdAt = Objects.requireNonNull(createdAt, "createdAt must not be null");
            return this;
        }

        /**
         * Last required step; the returned final stage offers type, usage and build, and type or
         * usage may be called again, with a later call replacing an earlier value.
         */
        @java.lang.Override
        @JsonSetter("updatedAt")
        public _FinalStage updatedAt(@NotNull OffsetDateTime updatedAt) {
            this.updatedAt = Objects.requireNonNull(updatedAt, "updatedAt must not be null");
            return this;
        }

        /**
         * Overload for a plain value: ofNullable turns null into Optional.empty(), so usage(null)
         * clears any credits set earlier.
         */
        @java.lang.Override
        public _FinalStage usage(LegacyDocumentProcessorRunCredits usage) {
            this.usage = java.util.Optional.ofNullable(usage);
            return this;
        }

        /**
         * <p>The credits used for the document processor run</p>
         */
        @java.lang.Override
        @JsonSetter(value = "usage", nulls = Nulls.SKIP)
        public _FinalStage usage(java.util.Optional<LegacyDocumentProcessorRunCredits> usage) {
            // Jackson calls this overload, and with Nulls.SKIP an explicit JSON null is skipped,
            // so {"usage": null} leaves the empty default in place. Any other argument is stored
            // as given.
            this.usage = usage;
            return this;
        }

        /**
         * Wraps the value as the usage overload does: type(null) yields an empty type, while
         * type(LegacyProcessorRunSummaryType.EXTRACT) stores Optional.of(EXTRACT).
         */
        @java.lang.Override
        public _FinalStage type(LegacyProcessorRunSummaryType type) {
            this.type = java.util.Optional.ofNullable(type);
            return this;
        }

        /**
         * <p>The type of the document processor run</p>
         */
        @java.lang.Override
        @JsonSetter(value = "type", nulls = Nulls.SKIP)
        public _FinalStage type(java.util.Optional<LegacyProcessorRunSummaryType> type) {
            // As with usage, Jackson skips a JSON null for type and the builder keeps its empty
            // default.
            this.type = type;
            return this;
        }

        /**
         * Performs no checks of its own; a builder reached through the stages holds all seven
         * required values, and type and usage default to empty.
         */
        @java.lang.Override
        public LegacyProcessorRunSummary build() {
            return new LegacyProcessorRunSummary(
                    id,
                    status,
                    processorId,
                    processorName,
                    processorVersionId,
                    type,
                    createdAt,
                    updatedAt,
                    usage,
                    additionalProperties);
        }
    }

    public interface IdStage {
        StatusStage id(@NotNull String id);

        /**
         * from sits on the first stage and returns the full Builder, so a copied summary can be
         * changed field by field before build.
         */
        Builder from(LegacyProcessorRunSummary other);
    }

    public interface StatusStage {
        ProcessorIdStage status(@NotNull LegacyProcessorStatus status);
    }

    public interface ProcessorIdStage {
        ProcessorNameStage processorId(@NotNull String processorId);
    }

    public interface ProcessorNameStage {
        /**
         * <p>The name of the processor associated to the document processor run</p>
         */
        ProcessorVersionIdStage processorName(@NotNull String processorName);
    }

    public interface ProcessorVersionIdStage {
        CreatedAtStage processorVersionId(@NotNull String processorVersionId);
    }

    public interface CreatedAtStage {
        UpdatedAtStage createdAt(@NotNull OffsetDateTime createdAt);
    }

    public interface UpdatedAtStage {
        _FinalStage updatedAt(@NotNull OffsetDateTime updatedAt);
    }

    /**
     * Only this stage reaches build; the overload pairs for type and usage mirror the builder
     * methods, one taking an Optional and one a nullable value.
     */
    public interface _FinalStage {
        LegacyProcessorRunSummary build();

        /**
         * <p>The type of the document processor run</p>
         */
        _FinalStage type(java.util.Optional<LegacyProcessorRunSummaryType> type);

        _FinalStage type(LegacyProcessorRunSummaryType type);

        /**
         * <p>The credits used for the document processor run</p>
         */
        _FinalStage usage(java.util.Optional<LegacyDocumentProcessorRunCredits> usage);

        _FinalStage usage(LegacyDocumentProcessorRunCredits usage);
    }
}
