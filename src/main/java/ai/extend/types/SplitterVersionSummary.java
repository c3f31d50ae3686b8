/*
 * Holds an immutable summary of a splitter version: required id, version, splitterId and
 * createdAt, optional description and createdBy, and any extra JSON keys. Jackson reads it through
 * the nested Builder. The staged interfaces require id, version, splitterId and createdAt in that
 * order; after that the optional fields may be set any number of times before build. Required
 * setters reject null, while the optional ones turn absence or null into Optional.empty. equals
 * and hashCode cover the six named fields and ignore the extra keys.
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
 * Summary of a splitter version, without its config. "object" is left to the unions that tag
 * their variants by it.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = SplitterVersionSummary.Builder.class)
public final class SplitterVersionSummary {
    private final String id;

    /**
     * Empty when no description was given. With NON_ABSENT inclusion, an empty Optional is left
     * out of the written JSON rather than written as null.
     */
    private final Optional<String> description;

    private final String version;

    private final String splitterId;

    private final OffsetDateTime createdAt;

    private final Optional<CreatedBy> createdBy;

    /**
     * Keys that matched no setter on read, shared with the builder that gathered them rather than
     * copied.
     */
    private final Map<String, Object> additionalProperties;

    private SplitterVersionSummary(
            String id,
            Optional<String> description,
            String version,
            String splitterId,
            OffsetDateTime createdAt,
            Optional<CreatedBy> createdBy,
            Map<String, Object> additionalProperties) {
        this.id = id;
        this.description = description;
        this.version = version;
        this.splitterId = splitterId;
        this.createdAt = createdAt;
        this.createdBy = createdBy;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("description")
    public Optional<String> getDescription() {
        return description;
    }

    @JsonProperty("version")
    public String getVersion() {
        return version;
    }

    @JsonProperty("splitterId")
    public String getSplitterId() {
        return splitterId;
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
        // A null or other-typed argument fails instanceof, so the result is false.
        return other instanceof SplitterVersionSummary && equalTo((SplitterVersionSummary) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Optional fields are compared with Optional.equals, so two empty descriptions match and an
     * empty one never matches a present one. Additional properties are not compared.
     */
    private boolean equalTo(SplitterVersionSummary other) {
        return id.equals(other.id)
                && description.equals(other.description)
                && version.equals(other.version)
                && splitterId.equals(other.splitterId)
                && createdAt.equals(other.createdAt)
                && createdBy.equals(other.createdBy);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.id, this.description, this.version, this.splitterId, this.createdAt, this.createdBy);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static IdStage builder() {
        return new Builder();
    }

    public interface IdStage {
        VersionStage id(@NotNull String id);

        Builder from(SplitterVersionSummary other);
    }

    public interface VersionStage {
        SplitterIdStage version(@NotNull String version);
    }

    public interface SplitterIdStage {
        CreatedAtStage splitterId(@NotNull String splitterId);
    }

    public interface CreatedAtStage {
        _FinalStage createdAt(@NotNull OffsetDateTime createdAt);
    }

    /**
     * Only this last stage exposes the optional setters, so description and createdBy can be set
     * only after all four required fields. Repeated calls overwrite earlier values.
     */
    public interface _FinalStage {
        SplitterVersionSummary build();

        _FinalStage description(Optional<String> description);

        _FinalStage description(String description);

        _FinalStage createdBy(Optional<CreatedBy> createdBy);

        _FinalStage createdBy(CreatedBy createdBy);
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements IdStage, VersionStage, SplitterIdStage, CreatedAtStage, _FinalStage {
        private String id;

        private String version;

        private String splitterId;

        private OffsetDateTime createdAt;

        /**
         * Defaults to empty, so a build with no description call, or JSON without the key, yields
         * Optional.empty rather than null.
         */
        private Optional<String> description = Optional.empty();

        private Optional<CreatedBy> createdBy = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Calls description before version even though the stages put version second. This works
         * because the calls are made on the Builder itself, which implements every stage.
         */
        @java.lang.Override
        public Builder from(SplitterVersionSummary other) {
            id(other.getId());
            description(other.getDescription());
            version(other.getVersion());
            splitterId(other.getSplitterId());
            createdAt(other.getCreatedAt());
            createdBy(other.getCreatedBy());
            return this;
        }

        @java.lang.Override
        @JsonSetter("id")
        public VersionStage id(@NotNull String id) {
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("version")
        public SplitterIdStage version(@NotNull String version) {
            this.version = Objects.requireNonNull(version, "version must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("splitterId")
        public CreatedAtStage splitterId(@NotNull String splitterId) {
            this.splitterId = Objects.requireNonNull(splitterId, "splitterId must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("createdAt")
        public _FinalStage createdAt(@NotNull OffsetDateTime createdAt) {
            this.createdAt = Objects.requireNonNull(createdAt, "createdAt must not be null");
            return this;
        }

        /**
         * Used by Jackson for the description key. Nulls.SKIP makes an explicit JSON null skip
         * this call, so the field keeps its empty default.
         */
        @java.lang.Override
        @JsonSetter(value = "description", nulls = Nulls.SKIP)
        public _FinalStage description(Optional<String> description) {
            this.description = description;
            return this;
        }

        @java.lang.Override
        public _FinalStage description(String description) {
            // Wraps the plain value: passing null gives Optional.empty, and passing "draft" gives
            // Optional.of("draft").
            this.description = Optional.ofNullable(description);
            return this;
        }

        /**
         * Handles null the same way as description: a JSON null for createdBy skips the call and
         * leaves the empty default in place.
         */
        @java.lang.Override
        @JsonSetter(value = "createdBy", nulls = Nulls.SKIP)
        public _FinalStage createdBy(Optional<CreatedBy> createdBy) {
            this.createdBy = createdBy;
            return this;
        }

        @java.lang.Override
        public _FinalStage createdBy(CreatedBy createdBy) {
            this.createdBy = Optional.ofNullable(createdBy);
            return this;
        }

        @java.lang.Override
        public SplitterVersionSummary build() {
            // Passes the builder's own additional-properties map, so keys gathered during parsing
            // appear unchanged on the built summary.
            return new SplitterVersionSummary(id, description, version, splitterId, createdAt, createdBy, additionalProperties);
        }
    }
}
