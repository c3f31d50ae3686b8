/*
 * Value type for one processor version, read from and written to JSON through Jackson.
 * Deserialization runs through Builder: Jackson calls the @JsonSetter methods by key, puts every
 * other key into additionalProperties, then calls build(). Java callers reach the same Builder
 * through a chain of stage interfaces that fixes the order object, id, processorId, version,
 * config, createdAt before the optional description and createdBy and build() become available.
 * The config value is a LegacyProcessorRunConfig, whose own deserializer picks one of three config
 * shapes.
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
 * One version of a processor with the config it runs. description and createdBy are optional and
 * left out of the JSON when empty.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = LegacyProcessorVersion.Builder.class)
public final class LegacyProcessorVersion {
    private final String object;

    private final String id;

    private final String processorId;

    private final String version;

    private final Optional<String> description;

    private final LegacyProcessorRunConfig config;

    private final OffsetDateTime createdAt;

    private final Optional<CreatedBy> createdBy;

    /**
     * Keys from the JSON that match no declared property; written back out by
     * getAdditionalProperties but ignored by equals and hashCode.
     */
    private final Map<String, Object> additionalProperties;

    /**
     * Stores each argument as given; the additionalProperties map is the builder's own instance,
     * not a copy.
     */
    private LegacyProcessorVersion(
            String object,
            String id,
            String processorId,
            String version,
            Optional<String> description,
            LegacyProcessorRunConfig config,
            OffsetDateTime createdAt,
            Optional<CreatedBy> createdBy,
            Map<String, Object> additionalProperties) {
        this.object = object;
        this.id = id;
        this.processorId = processorId;
        this.version = version;
        this.description = description;
        this.config = config;
        this.createdAt = createdAt;
        this.createdBy = createdBy;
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

    @JsonProperty("version")
    public String getVersion() {
        return version;
    }

    @JsonProperty("description")
    public Optional<String> getDescription() {
        return description;
    }

    @JsonProperty("config")
    public LegacyProcessorRunConfig getConfig() {
        return config;
    }

    @JsonProperty("createdAt")
    public OffsetDateTime getCreatedAt() {
        return createdAt;
    }

    @JsonProperty("createdBy")
    public Optional<CreatedBy> getCreatedBy() {
        return createdBy;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof LegacyProcessorVersion && equalTo((LegacyProcessorVersion) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares the eight declared properties with equals; an empty Optional matches only another
     * empty Optional, and additionalProperties is left out, so two versions that differ only in
     * extra keys are equal.
     */
    private boolean equalTo(LegacyProcessorVersion other) {
        return object.equals(other.object)
                && id.equals(other.id)
                && processorId.equals(other.processorId)
                && version.equals(other.version)
                && description.equals(other.description)
                && config.equals(other.config)
                && createdAt.equals(other.createdAt)
                && createdBy.equals(other.createdBy);
    }

    @java.lang.Override
    public int hashCode() {
        // Hashes the same eight properties that equalTo compares, which keeps hashCode consistent
        // with equals.
        return Objects.hash(
                this.object,
                this.id,
                this.processorId,
                this.version,
                this.description,
                this.config,
                this.createdAt,
                this.createdBy);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Starts at ObjectStage, so the compiler allows only object(...) or from(...) as the first
     * call.
     */
    public static ObjectStage builder() {
        return new Builder();
    }

    public interface ObjectStage {
        IdStage object(@NotNull String object);

        /**
         * Fills every stage at once from an existing instance and returns the full Builder, so any
         * field can be overridden before build().
         */
        Builder from(LegacyProcessorVersion other);
    }

    public interface IdStage {
        ProcessorIdStage id(@NotNull String id);
    }

    public interface ProcessorIdStage {
        VersionStage processorId(@NotNull String processorId);
    }

    public interface VersionStage {
        ConfigStage version(@NotNull String version);
    }

    public interface ConfigStage {
        CreatedAtStage config(@NotNull LegacyProcessorRunConfig config);
    }

    public interface CreatedAtStage {
        _FinalStage createdAt(@NotNull OffsetDateTime createdAt);
    }

    /**
     * Reached only after createdAt; the optional setters return this stage again, so they may be
     * called in any order or repeated, and the last call wins.
     */
    public interface _FinalStage {
        LegacyProcessorVersion build();

        _FinalStage description(Optional<String> description);

        _FinalStage description(String description);

        _FinalStage createdBy(Optional<CreatedBy> createdBy);

        _FinalStage createdBy(CreatedBy createdBy);
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder
            implements ObjectStage, IdStage, ProcessorIdStage, VersionStage, ConfigStage, CreatedAtStage, _FinalStage {
        private String object;

        private String id;

        private String processorId;

        private String version;

        private LegacyProcessorRunConfig config;

        private OffsetDateTime createdAt;

        private Optional<String> description = Optional.empty();

        private Optional<CreatedBy> createdBy = Optional.empty();

        /**
         * Filled by Jackson with each unmatched key and its value; no Java setter adds to it, and
         * from() leaves it empty.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @java.lang.Override
        public Builder from(LegacyProcessorVersion other) {
            // Goes through the public setters, so the same null checks apply; additionalProperties
            // of other is not copied.
            object(other.getObject());
            id(other.getId());
            processorId(other.getProcessorId());
            version(other.getVersion());
            description(other.getDescription());
            config(other.getConfig());
            createdAt(other.getCreatedAt());
            createdBy(other.getCreatedBy());
            return this;
        }

        @java.lang.Override
        @JsonSetter("object")
        public IdStage object(@NotNull String object) {
            // Each required setter throws NullPointerException naming the field as soon as it gets
            // null, including a JSON null for that key.
            this.object = Objects.requireNonNull(object, "object must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("id")
        public ProcessorIdStage id(@NotNull String id) {
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("processorId")
        public VersionStage processorId(@NotNull String processorId) {
            this.processorId = Objects.requireNonNull(processorId, "processorId must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("version")
        public ConfigStage version(@NotNull String version) {
            this.version = Objects.requireNonNull(version, "version must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("config")
        public CreatedAtStage config(@NotNull LegacyProcessorRunConfig config) {
            this.config = Objects.requireNonNull(config, "config must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("createdAt")
        public _FinalStage createdAt(@NotNull OffsetDateTime createdAt) {
            this.createdAt = Objects.requireNonNull(createdAt, "createdAt must not be null");
            return this;
        }

        @java.lang.Override
        public _FinalStage description(String description) {
            // Overload for Java callers: null becomes Optional.empty(), so this path never leaves
            // the field null.
            this.description = Optional.ofNullable(description);
            return this;
        }

        /**
         * Jackson uses this overload for the description key; Nulls.SKIP ignores an explicit JSON
         * null, leaving the default Optional.empty().
         */
        @java.lang.Override
        @JsonSetter(value = "description", nulls = Nulls.SKIP)
        public _FinalStage description(Optional<String> description) {
            this.description = description;
            return this;
        }

        @java.lang.Override
        public _FinalStage createdBy(CreatedBy createdBy) {
            this.createdBy = Optional.ofNullable(createdBy);
            return this;
        }

        /**
         * Same rule as description: a JSON null for createdBy is skipped, so the field stays
         * Optional.empty().
         */
        @java.lang.Override
        @JsonSetter(value = "createdBy", nulls = Nulls.SKIP)
        public _FinalStage createdBy(Optional<CreatedBy> createdBy) {
            this.createdBy = createdBy;
            return this;
        }

        /**
         * Checks nothing itself; required fields are checked only when their setter runs, so a
         * builder that Jackson fills from JSON lacking a required key builds with that field null.
         */
        @java.lang.Override
        public LegacyProcessorVersion build() {
            return new LegacyProcessorVersion(
                    object, id, processorId, version, description, config, createdAt, createdBy, additionalProperties);
        }
    }
}
