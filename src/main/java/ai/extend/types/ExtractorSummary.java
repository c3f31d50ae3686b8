/*
 * Holds an extractor's identity and timestamps as an immutable JSON-mapped value read and written
 * through Jackson. Jackson and Java callers both go through the nested Builder, which requires id,
 * name, createdAt and updatedAt in that order. Build then hands those values and the collected
 * extra keys to the private constructor. Equality and hashing cover those four fields only.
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
 * Summary of an extractor, without its draft version. "object" is left to the unions that tag
 * their variants by it.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ExtractorSummary.Builder.class)
public final class ExtractorSummary {
    private final String id;

    private final String name;

    private final OffsetDateTime createdAt;

    private final OffsetDateTime updatedAt;

    private final Map<String, Object> additionalProperties;

    /**
     * Stores the map it receives rather than a copy, so the instance and its builder hold the same
     * map.
     */
    private ExtractorSummary(
            String id,
            String name,
            OffsetDateTime createdAt,
            OffsetDateTime updatedAt,
            Map<String, Object> additionalProperties) {
        this.id = id;
        this.name = name;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("createdAt")
    public OffsetDateTime getCreatedAt() {
        return createdAt;
    }

    @JsonProperty("updatedAt")
    public OffsetDateTime getUpdatedAt() {
        return updatedAt;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ExtractorSummary && equalTo((ExtractorSummary) other);
    }

    /**
     * Writes each entry as a top-level key beside the declared ones, so keys the builder captured
     * are echoed back on output.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Ignores additionalProperties. Two summaries that differ only in extra keys compare equal
     * and, because hashCode uses the same four fields, also hash alike.
     */
    private boolean equalTo(ExtractorSummary other) {
        return id.equals(other.id)
                && name.equals(other.name)
                && createdAt.equals(other.createdAt)
                && updatedAt.equals(other.updatedAt);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.id, this.name, this.createdAt, this.updatedAt);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static IdStage builder() {
        return new Builder();
    }

    /**
     * Only this first stage offers from. After id, the return types force name, createdAt and
     * updatedAt in order, and only updatedAt leads to build.
     */
    public interface IdStage {
        NameStage id(@NotNull String id);

        Builder from(ExtractorSummary other);
    }

    public interface NameStage {
        CreatedAtStage name(@NotNull String name);
    }

    public interface CreatedAtStage {
        UpdatedAtStage createdAt(@NotNull OffsetDateTime createdAt);
    }

    public interface UpdatedAtStage {
        _FinalStage updatedAt(@NotNull OffsetDateTime updatedAt);
    }

    public interface _FinalStage {
        ExtractorSummary build();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements IdStage, NameStage, CreatedAtStage, UpdatedAtStage, _FinalStage {
        private String id;

        private String name;

        private OffsetDateTime createdAt;

        private OffsetDateTime updatedAt;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies the four required fields and leaves this builder's additionalProperties as they
         * were, so the extra keys of other are not carried over.
         */
        @java.lang.Override
        public Builder from(ExtractorSummary other) {
            id(other.getId());
            name(other.getName());
            createdAt(other.getCreatedAt());
            updatedAt(other.getUpdatedAt());
            return this;
        }

        @java.lang.Override
        @JsonSetter("id")
        public NameStage id(@NotNull String id) {
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("name")
        public CreatedAtStage name(@NotNull String name) {
            this.name = Objects.requireNonNull(name, "name must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("createdAt")
        public UpdatedAtStage createdAt(@NotNull OffsetDateTime createdAt) {
            this.createdAt = Objects.requireNonNull(createdAt, "createdAt must not be null");
            return this;
        }

        /**
         * This is the last required setter, and returning _FinalStage is what makes build
         * reachable for Java callers.
         */
        @java.lang.Override
        @JsonSetter("updatedAt")
        public _FinalStage updatedAt(@NotNull OffsetDateTime updatedAt) {
            this.updatedAt = Objects.requireNonNull(updatedAt, "updatedAt must not be null");
            return this;
        }

        /**
         * Performs no null check of its own and relies on the setters. The constructor receives
         * this builder's map itself.
         */
        @java.lang.Override
        public ExtractorSummary build() {
            return new ExtractorSummary(id, name, createdAt, updatedAt, additionalProperties);
        }
    }
}
