/*
 * Immutable JSON model of one splitter version, read and written with Jackson. Deserialization
 * goes through the staged Builder, which forces id, version, config, splitterId and createdAt to
 * be set in that order before the optional description and createdBy and then build(). Each
 * optional field has three states: absent (Optional.empty), present, or an explicit null kept as a
 * null field. The public getters fold explicit null into empty, while the private _get methods
 * hand the raw value to the serializer. Properties with no builder setter land in
 * additionalProperties and are written back out unchanged, but they take no part in equality.
 */
package ai.extend.types;

import ai.extend.core.Nullable;
import ai.extend.core.NullableNonemptyFilter;
import ai.extend.core.ObjectMappers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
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
 * NON_ABSENT drops null and empty Optional values on output; description and createdBy override
 * this with their own filter below.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = SplitterVersion.Builder.class
)
public final class SplitterVersion {
    private final String id;

    /**
     * Null here means an explicit null was set through the Nullable overload, which is distinct
     * from Optional.empty (absent).
     */
    private final Optional<String> description;

    private final String version;

    private final SplitConfig config;

    private final String splitterId;

    private final OffsetDateTime createdAt;

    private final Optional<CreatedBy> createdBy;

    /**
     * Extra JSON properties kept for round-tripping; equalTo and hashCode ignore them.
     */
    private final Map<String, Object> additionalProperties;

    private SplitterVersion(
            String id,
            Optional<String> description,
            String version,
            SplitConfig config,
            String splitterId,
            OffsetDateTime createdAt,
            Optional<CreatedBy> createdBy,
            Map<String, Object> additionalProperties) {
        this.id = id;
        this.description = description;
        this.version = version;
        this.config = config;
        this.splitterId = splitterId;
        this.createdAt = createdAt;
        this.createdBy = createdBy;
        this.additionalProperties = additionalProperties;
    }

    /**
     * Not backed by a field: every serialized instance carries the constant "object" value,
     * whatever the input held.
     */
    @JsonProperty("object")
    public String getObject() {
        return "splitter_version";
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    /**
     * Ignored by Jackson so callers get a never-null Optional; an explicit null reads as empty
     * here, and only _getDescription exposes the difference.
     */
    @JsonIgnore
    public Optional<String> getDescription() {
        if (description == null) {
            return Optional.empty();
        }
        return description;
    }

    @JsonProperty("version")
    public String getVersion() {
        return version;
    }

    @JsonProperty("config")
    public SplitConfig getConfig() {
        return config;
    }

    @JsonProperty("splitterId")
    public String getSplitterId() {
        return splitterId;
    }

    @JsonProperty("createdAt")
    public OffsetDateTime getCreatedAt() {
        return createdAt;
    }

    @JsonIgnore
    public Optional<CreatedBy> getCreatedBy() {
        if (createdBy == null) {
            return Optional.empty();
        }
        return createdBy;
    }

    /**
     * Returns the raw field, null included, so NullableNonemptyFilter can decide whether to write
     * the property, write a JSON null, or omit it.
     */
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("description")
    private Optional<String> _getDescription() {
        return description;
    }

    /**
     * Same raw-value path as _getDescription, for createdBy.
     */
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("createdBy")
    private Optional<CreatedBy> _getCreatedBy() {
        return createdBy;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof SplitterVersion && equalTo((SplitterVersion) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Required fields use equals directly because the builder rejects null for them; the optional
     * fields use Objects.equals because they may be null, so an explicit null and an absent value
     * compare unequal.
     */
    private boolean equalTo(SplitterVersion other) {
        return id.equals(other.id)
                && Objects.equals(description, other.description)
                && version.equals(other.version)
                && config.equals(other.config)
                && splitterId.equals(other.splitterId)
                && createdAt.equals(other.createdAt)
                && Objects.equals(createdBy, other.createdBy);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields equalTo compares, keeping equals and hashCode consistent.
        return Objects.hash(this.id, this.description, this.version, this.config, this.splitterId, this.createdAt, this.createdBy);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the first stage only, so the compiler enforces the required-field order.
     */
    public static IdStage builder() {
        return new Builder();
    }

    /**
     * One object implements every stage; each setter returns this typed as the next stage, and
     * unknown JSON keys do not fail deserialization.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements IdStage, VersionStage, ConfigStage, SplitterIdStage, CreatedAtStage, _FinalStage {
        private String id;

        private String version;

        private SplitConfig config;

        private String splitterId;

        private OffsetDateTime createdAt;

        /**
         * Defaults to absent, so skipping the optional setters yields Optional.empty rather than
         * null.
         */
        private Optional<CreatedBy> createdBy = Optional.empty();

        private Optional<String> description = Optional.empty();

        /**
         * Jackson puts every property without a matching setter into this map, which build passes
         * to the new instance.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies through the public getters, so an explicit null in other becomes Optional.empty
         * in the copy, and additionalProperties are not carried over.
         */
        @java.lang.Override
        public Builder from(SplitterVersion other) {
            id(other.getId());
            description(other.getDescription());
            version(other.getVersion());
            config(other.getConfig());
            splitterId(other.getSplitterId());
            createdAt(other.getCreatedAt());
            createdBy(other.getCreatedBy());
            return this;
        }

        @java.lang.Override
        @JsonSetter("id")
        public VersionStage id(@NotNull String id) {
            // Fails with a NullPointerException at set time rather than at build, naming the
            // missing field.
            this.id = Objects.requireNonNull(id, "id must not be null");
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
        public SplitterIdStage config(@NotNull SplitConfig config) {
            this.config = Objects.requireNonNull(config, "config must not be null");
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
         * A null argument is stored as absent (Optional.empty), not as an explicit null; use the
         * Nullable overload for that.
         */
        @java.lang.Override
        public _FinalStage createdBy(CreatedBy createdBy) {
            this.createdBy = Optional.ofNullable(createdBy);
            return this;
        }

        /**
         * Nulls.SKIP makes Jackson ignore a JSON null for createdBy, leaving the absent default;
         * only a Java call passing null stores a null field.
         */
        @java.lang.Override
        @JsonSetter(
                value = "createdBy",
                nulls = Nulls.SKIP
        )
        public _FinalStage createdBy(Optional<CreatedBy> createdBy) {
            this.createdBy = createdBy;
            return this;
        }

        // An explicit null is stored as a null field so it stays distinct from an absent value
        @java.lang.Override
        public _FinalStage createdBy(Nullable<CreatedBy> createdBy) {
            if (createdBy.isNull()) {
                this.createdBy = null;
            } else if (createdBy.isEmpty()) {
                this.createdBy = Optional.empty();
            } else {
                this.createdBy = Optional.of(createdBy.get());
            }
            return this;
        }

        /**
         * Null maps to Optional.empty, the same as never calling the setter.
         */
        @java.lang.Override
        public _FinalStage description(String description) {
            this.description = Optional.ofNullable(description);
            return this;
        }

        /**
         * A JSON null is skipped, so "description": null and a missing key both end up absent.
         */
        @java.lang.Override
        @JsonSetter(
                value = "description",
                nulls = Nulls.SKIP
        )
        public _FinalStage description(Optional<String> description) {
            this.description = description;
            return this;
        }

        // An explicit null is stored as a null field so it stays distinct from an absent value
        @java.lang.Override
        public _FinalStage description(Nullable<String> description) {
            if (description.isNull()) {
                this.description = null;
            } else if (description.isEmpty()) {
                this.description = Optional.empty();
            } else {
                this.description = Optional.of(description.get());
            }
            return this;
        }

        /**
         * Performs no checks of its own; the stage interfaces already guarantee that the required
         * setters ran.
         */
        @java.lang.Override
        public SplitterVersion build() {
            return new SplitterVersion(id, description, version, config, splitterId, createdAt, createdBy, additionalProperties);
        }
    }

    /**
     * Entry stage: either set id and continue in order, or copy every field at once with from.
     */
    public interface IdStage {
        VersionStage id(@NotNull String id);

        Builder from(SplitterVersion other);
    }

    public interface VersionStage {
        ConfigStage version(@NotNull String version);
    }

    public interface ConfigStage {
        SplitterIdStage config(@NotNull SplitConfig config);
    }

    public interface SplitterIdStage {
        CreatedAtStage splitterId(@NotNull String splitterId);
    }

    public interface CreatedAtStage {
        _FinalStage createdAt(@NotNull OffsetDateTime createdAt);
    }

    /**
     * Optional setters may be called in any order or repeated, with the last call winning, before
     * build.
     */
    public interface _FinalStage {
        SplitterVersion build();

        _FinalStage createdBy(Optional<CreatedBy> createdBy);

        _FinalStage createdBy(CreatedBy createdBy);

        _FinalStage createdBy(Nullable<CreatedBy> createdBy);

        _FinalStage description(Optional<String> description);

        _FinalStage description(String description);

        _FinalStage description(Nullable<String> description);
    }
}
