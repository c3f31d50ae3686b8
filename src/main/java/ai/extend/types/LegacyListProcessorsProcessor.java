/*
 * Represents one processor entry with six required fields: object tag, id, name,
 * LegacyProcessorType, and creation and update timestamps. Java callers go through a chain of
 * stage interfaces, each exposing exactly one setter that returns the next stage. The compiler
 * therefore enforces the order object, id, name, type, createdAt, updatedAt before build() becomes
 * visible. Jackson bypasses that chain, because Builder implements every stage; it calls each
 * @JsonSetter by key and then build(). Equality and hashing use the six fields only.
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
 * A processor as the processor list shows it, without its draft version. Every named field is
 * required; other keys are kept in additionalProperties.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = LegacyListProcessorsProcessor.Builder.class)
public final class LegacyListProcessorsProcessor {
    private final String object;

    private final String id;

    private final String name;

    private final LegacyProcessorType type;

    /**
     * Compared with OffsetDateTime.equals, which checks both instant and offset. The same moment
     * written once with +00:00 and once with +02:00 makes two processors unequal.
     */
    private final OffsetDateTime createdAt;

    /**
     * Set independently of createdAt; nothing here checks which of the two comes first.
     */
    private final OffsetDateTime updatedAt;

    private final Map<String, Object> additionalProperties;

    private LegacyListProcessorsProcessor(
            String object,
            String id,
            String name,
            LegacyProcessorType type,
            OffsetDateTime createdAt,
            OffsetDateTime updatedAt,
            Map<String, Object> additionalProperties) {
        this.object = object;
        this.id = id;
        this.name = name;
        this.type = type;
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

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("type")
    public LegacyProcessorType getType() {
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

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof LegacyListProcessorsProcessor && equalTo((LegacyListProcessorsProcessor) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(LegacyListProcessorsProcessor other) {
        // Compares field by field with short-circuit &&, stopping at the first mismatch;
        // additionalProperties takes no part.
        return object.equals(other.object)
                && id.equals(other.id)
                && name.equals(other.name)
                && type.equals(other.type)
                && createdAt.equals(other.createdAt)
                && updatedAt.equals(other.updatedAt);
    }

    @java.lang.Override
    public int hashCode() {
        // Hashes the same six fields that equalTo compares, so equal processors share a hash code.
        return Objects.hash(this.object, this.id, this.name, this.type, this.createdAt, this.updatedAt);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns only the first stage, so the only ways forward are object(...) or from(...).
     */
    public static ObjectStage builder() {
        return new Builder();
    }

    public interface ObjectStage {
        IdStage object(@NotNull String object);

        /**
         * Copy entry point on the first stage. It returns Builder, which implements every stage,
         * so build() is reachable right after it.
         */
        Builder from(LegacyListProcessorsProcessor other);
    }

    public interface IdStage {
        NameStage id(@NotNull String id);
    }

    public interface NameStage {
        TypeStage name(@NotNull String name);
    }

    public interface TypeStage {
        CreatedAtStage type(@NotNull LegacyProcessorType type);
    }

    public interface CreatedAtStage {
        UpdatedAtStage createdAt(@NotNull OffsetDateTime createdAt);
    }

    public interface UpdatedAtStage {
        _FinalStage updatedAt(@NotNull OffsetDateTime updatedAt);
    }

    /**
     * Through the stage chain this is reached only after updatedAt, so a Java caller cannot call
     * build() with a required field skipped.
     */
    public interface _FinalStage {
        LegacyListProcessorsProcessor build();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder
            implements ObjectStage, IdStage, NameStage, TypeStage, CreatedAtStage, UpdatedAtStage, _FinalStage {
        private String object;

        private String id;

        private String name;

        private LegacyProcessorType type;

        private OffsetDateTime createdAt;

        private OffsetDateTime updatedAt;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @java.lang.Override
        public Builder from(LegacyListProcessorsProcessor other) {
            // Replays other's six fields through the checked setters in chain order; other's
            // additionalProperties are not copied.
            object(other.getObject());
            id(other.getId());
            name(other.getName());
            type(other.getType());
            createdAt(other.getCreatedAt());
            updatedAt(other.getUpdatedAt());
            return this;
        }

        @java.lang.Override
        @JsonSetter("object")
        public IdStage object(@NotNull String object) {
            // Each setter throws NullPointerException with the field's name on null. From JSON, a
            // null "object" fails here during deserialization.
            this.object = Objects.requireNonNull(object, "object must not be null");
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
        public TypeStage name(@NotNull String name) {
            this.name = Objects.requireNonNull(name, "name must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("type")
        public CreatedAtStage type(@NotNull LegacyProcessorType type) {
            // Jackson supplies an already converted LegacyProcessorType; a JSON null throws here.
            this.type = Objects.requireNonNull(type, "type must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("createdAt")
        public UpdatedAtStage createdAt(@NotNull OffsetDateTime createdAt) {
            // Stored as parsed, offset included; see equalTo for how the offset affects
            // comparison.
            this.createdAt = Objects.requireNonNull(createdAt, "createdAt must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("updatedAt")
        public _FinalStage updatedAt(@NotNull OffsetDateTime updatedAt) {
            this.updatedAt = Objects.requireNonNull(updatedAt, "updatedAt must not be null");
            return this;
        }

        @java.lang.Override
        public LegacyListProcessorsProcessor build() {
            // Passes the builder's additionalProperties map to the instance as it stands.
            return new LegacyListProcessorsProcessor(object, id, name, type, createdAt, updatedAt, additionalProperties);
        }
    }
}
