/*
 * Immutable record of a processor: object kind, id, name, LegacyProcessorType, creation and update
 * timestamps, and its draft LegacyProcessorVersion, plus unknown JSON keys. Construction goes
 * through a staged builder: builder() returns ObjectStage, and each setter returns the interface
 * for the next field. Java code must therefore set all seven fields in the fixed order object, id,
 * name, type, createdAt, updatedAt, draftVersion before build() becomes reachable. Each setter
 * rejects null with NullPointerException. Jackson drives the same Builder by property name, in
 * whatever order the JSON lists them.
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

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = LegacyProcessor.Builder.class)
public final class LegacyProcessor {
    private final String object;

    private final String id;

    private final String name;

    private final LegacyProcessorType type;

    private final OffsetDateTime createdAt;

    private final OffsetDateTime updatedAt;

    private final LegacyProcessorVersion draftVersion;

    private final Map<String, Object> additionalProperties;

    private LegacyProcessor(
            String object,
            String id,
            String name,
            LegacyProcessorType type,
            OffsetDateTime createdAt,
            OffsetDateTime updatedAt,
            LegacyProcessorVersion draftVersion,
            Map<String, Object> additionalProperties) {
        this.object = object;
        this.id = id;
        this.name = name;
        this.type = type;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.draftVersion = draftVersion;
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

    @JsonProperty("draftVersion")
    public LegacyProcessorVersion getDraftVersion() {
        return draftVersion;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof LegacyProcessor && equalTo((LegacyProcessor) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares the seven named fields with equals, which relies on each being non-null as the
     * setters require; additionalProperties is not part of equality.
     */
    private boolean equalTo(LegacyProcessor other) {
        return object.equals(other.object)
                && id.equals(other.id)
                && name.equals(other.name)
                && type.equals(other.type)
                && createdAt.equals(other.createdAt)
                && updatedAt.equals(other.updatedAt)
                && draftVersion.equals(other.draftVersion);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equalTo compares.
        return Objects.hash(this.object, this.id, this.name, this.type, this.createdAt, this.updatedAt, this.draftVersion);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the first stage only, so the sole choices are object(...) or from(...).
     */
    public static ObjectStage builder() {
        return new Builder();
    }

    /**
     * Entry stage: either start the chain with object, or copy every field from an existing
     * instance and go straight to the full Builder.
     */
    public interface ObjectStage {
        IdStage object(@NotNull String object);

        Builder from(LegacyProcessor other);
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
        DraftVersionStage updatedAt(@NotNull OffsetDateTime updatedAt);
    }

    public interface DraftVersionStage {
        _FinalStage draftVersion(@NotNull LegacyProcessorVersion draftVersion);
    }

    /**
     * Reachable through the stage types only after draftVersion, so a Java call chain reaches
     * build() only after setting every required field.
     */
    public interface _FinalStage {
        LegacyProcessor build();
    }

    /**
     * One class implements every stage, and each setter returns this under the next stage's type.
     * ignoreUnknown with the any-setter routes unrecognised keys into additionalProperties.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder
            implements ObjectStage, IdStage, NameStage, TypeStage, CreatedAtStage, UpdatedAtStage, DraftVersionStage,
                    _FinalStage {
        private String object;

        private String id;

        private String name;

        private LegacyProcessorType type;

        private OffsetDateTime createdAt;

        private OffsetDateTime updatedAt;

        private LegacyProcessorVersion draftVersion;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Runs each setter in chain order, so the null checks apply again; extra properties of
         * other are not copied. The returned Builder exposes all setters, so any field can be
         * overwritten before build().
         */
        @java.lang.Override
        public Builder from(LegacyProcessor other) {
            object(other.getObject());
            id(other.getId());
            name(other.getName());
            type(other.getType());
            createdAt(other.getCreatedAt());
            updatedAt(other.getUpdatedAt());
            draftVersion(other.getDraftVersion());
            return this;
        }

        @java.lang.Override
        @JsonSetter("object")
        public IdStage object(@NotNull String object) {
            // requireNonNull throws NullPointerException with this message, e.g. object(null)
            // fails before any later stage is reached.
            this.object = Objects.requireNonNull(object, "object must not be null");
            return this;
        }

        /**
         * Jackson calls these setters directly, in JSON key order, so the stage order constrains
         * only Java callers; a JSON null for id still reaches requireNonNull and fails.
         */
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
            this.type = Objects.requireNonNull(type, "type must not be null");
            return this;
        }

        /**
         * OffsetDateTime keeps the offset read from input, and its equals compares the offset too,
         * so the same instant written with different offsets gives unequal processors.
         */
        @java.lang.Override
        @JsonSetter("createdAt")
        public UpdatedAtStage createdAt(@NotNull OffsetDateTime createdAt) {
            this.createdAt = Objects.requireNonNull(createdAt, "createdAt must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("updatedAt")
        public DraftVersionStage updatedAt(@NotNull OffsetDateTime updatedAt) {
            this.updatedAt = Objects.requireNonNull(updatedAt, "updatedAt must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("draftVersion")
        public _FinalStage draftVersion(@NotNull LegacyProcessorVersion draftVersion) {
            this.draftVersion = Objects.requireNonNull(draftVersion, "draftVersion must not be null");
            return this;
        }

        @java.lang.Override
        public LegacyProcessor build() {
            return new LegacyProcessor(
                    object, id, name, type, createdAt, updatedAt, draftVersion, additionalProperties);
        }
    }
}
