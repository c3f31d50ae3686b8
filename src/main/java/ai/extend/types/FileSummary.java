/*
 * Represents a stored file without its contents: a required id, name, metadata, and created and
 * updated timestamps, plus three optional fields that can tell an explicit null apart from absent.
 * A staged builder enforces the required fields in a fixed order, id then name then metadata then
 * createdAt then updatedAt, before the optional setters and build become available. On output, the
 * public getters of the optional fields are hidden, and private accessors write the raw values
 * instead. A constant "object" property with the value "file" is always written, and equality
 * covers eight fields while ignoring extra JSON keys.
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
 * A file without its contents. NON_ABSENT leaves out null fields and empty Optionals. The three
 * optional fields override this through the private accessors below. Jackson builds instances
 * through the staged Builder, the same as callers.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = FileSummary.Builder.class)
public final class FileSummary {
    private final String id;

    private final String name;

    /**
     * The three Optional fields have three states. Null means an explicit null set through a
     * Nullable overload, Optional.empty means absent, and otherwise a value is present. The public
     * getters fold null into empty, so only the private accessors and equality see the difference.
     */
    private final Optional<FileType> type;

    private final Optional<String> presignedUrl;

    private final Optional<String> parentFileId;

    /**
     * Required. The builder rejects null for this field and for each of the other four required
     * fields.
     */
    private final FileMetadata metadata;

    private final OffsetDateTime createdAt;

    private final OffsetDateTime updatedAt;

    /**
     * Holds JSON keys without a matching setter. They are written back through the any-getter and
     * take no part in equality.
     */
    private final Map<String, Object> additionalProperties;

    private FileSummary(
            String id,
            String name,
            Optional<FileType> type,
            Optional<String> presignedUrl,
            Optional<String> parentFileId,
            FileMetadata metadata,
            OffsetDateTime createdAt,
            OffsetDateTime updatedAt,
            Map<String, Object> additionalProperties) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.presignedUrl = presignedUrl;
        this.parentFileId = parentFileId;
        this.metadata = metadata;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.additionalProperties = additionalProperties;
    }

    /**
     * Has no backing field: every instance serializes "object": "file", and the builder has no
     * setter for that key.
     */
    @JsonProperty("object")
    public String getObject() {
        return "file";
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    /**
     * Folds an explicit null into empty, so callers see only absent or present. JsonIgnore keeps
     * this public getter out of the JSON, so only _getType writes the type key. getPresignedUrl
     * and getParentFileId below work the same way.
     */
    @JsonIgnore
    public Optional<FileType> getType() {
        if (type == null) {
            return Optional.empty();
        }
        return type;
    }

    @JsonIgnore
    public Optional<String> getPresignedUrl() {
        if (presignedUrl == null) {
            return Optional.empty();
        }
        return presignedUrl;
    }

    @JsonIgnore
    public Optional<String> getParentFileId() {
        if (parentFileId == null) {
            return Optional.empty();
        }
        return parentFileId;
    }

    @JsonProperty("metadata")
    public FileMetadata getMetadata() {
        return metadata;
    }

    @JsonProperty("createdAt")
    public OffsetDateTime getCreatedAt() {
        return createdAt;
    }

    @JsonProperty("updatedAt")
    public OffsetDateTime getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Jackson serializes "type" through this accessor because it returns the raw field, null
     * included, so NullableNonemptyFilter decides inclusion. The next two accessors follow the
     * same pattern.
     */
    @JsonProperty("type")
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    private Optional<FileType> _getType() {
        return type;
    }

    @JsonProperty("presignedUrl")
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    private Optional<String> _getPresignedUrl() {
        return presignedUrl;
    }

    @JsonProperty("parentFileId")
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    private Optional<String> _getParentFileId() {
        return parentFileId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof rejects null, so equals(null) is false.
        return other instanceof FileSummary && equalTo((FileSummary) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(FileSummary other) {
        // Objects.equals copes with the three fields that may hold null. An explicit null equals
        // only another explicit null, so two summaries that differ only in type being null versus
        // Optional.empty are unequal.
        return id.equals(other.id)
                && name.equals(other.name)
                && Objects.equals(type, other.type)
                && Objects.equals(presignedUrl, other.presignedUrl)
                && Objects.equals(parentFileId, other.parentFileId)
                && metadata.equals(other.metadata)
                && createdAt.equals(other.createdAt)
                && updatedAt.equals(other.updatedAt);
    }

    /**
     * Covers the same eight fields as equalTo, so equal objects get equal hash codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                this.id,
                this.name,
                this.type,
                this.presignedUrl,
                this.parentFileId,
                this.metadata,
                this.createdAt,
                this.updatedAt);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static IdStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements IdStage, NameStage, MetadataStage, CreatedAtStage, UpdatedAtStage, _FinalStage {
        /**
         * Required fields start null and are set only through the staged setters, each of which
         * rejects null.
         */
        private String id;

        private String name;

        private FileMetadata metadata;

        private OffsetDateTime createdAt;

        private OffsetDateTime updatedAt;

        /**
         * Optional fields default to empty, so a field that is never set is absent rather than an
         * explicit null.
         */
        private Optional<String> parentFileId = Optional.empty();

        private Optional<String> presignedUrl = Optional.empty();

        private Optional<FileType> type = Optional.empty();

        /**
         * Collects unknown JSON keys. The built object receives this same map.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        @Override
        public Builder from(FileSummary other) {
            // Copies through the public getters, which turn an explicit null into empty. For
            // example, a source whose type is stored as null yields a builder with type empty, and
            // the built copy is then unequal to the source. additionalProperties are not copied.
            id(other.getId());
            name(other.getName());
            type(other.getType());
            presignedUrl(other.getPresignedUrl());
            parentFileId(other.getParentFileId());
            metadata(other.getMetadata());
            createdAt(other.getCreatedAt());
            updatedAt(other.getUpdatedAt());
            return this;
        }

        @Override
        @JsonSetter("id")
        public NameStage id(@NotNull String id) {
            // Throws a NullPointerException with this message on null. The NameStage return type
            // makes name the only next step.
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        @Override
        @JsonSetter("name")
        public MetadataStage name(@NotNull String name) {
            // Each required setter returns the next stage interface, so the order of the required
            // fields is fixed at compile time.
            this.name = Objects.requireNonNull(name, "name must not be null");
            return this;
        }

        @Override
        @JsonSetter("metadata")
        public CreatedAtStage metadata(@NotNull FileMetadata metadata) {
            // Rejects null the same way as id. The CreatedAtStage return type makes createdAt the
            // only next step.
            this.metadata = Objects.requireNonNull(metadata, "metadata must not be null");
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
            // updatedAt is the last required field, and its _FinalStage return type unlocks the
            // optional setters and build.
            this.updatedAt = Objects.requireNonNull(updatedAt, "updatedAt must not be null");
            return this;
        }

        @Override
        public _FinalStage parentFileId(Nullable<String> parentFileId) {
            // The three cases map onto the three field states: an explicit null stores null, an
            // empty Nullable stores Optional.empty, and a present value stores Optional.of that
            // value.
            if (parentFileId.isNull()) {
                this.parentFileId = null;
            } else if (parentFileId.isEmpty()) {
                this.parentFileId = Optional.empty();
            } else {
                this.parentFileId = Optional.of(parentFileId.get());
            }
            return this;
        }

        @Override
        public _FinalStage parentFileId(String parentFileId) {
            // This plain overload cannot express an explicit null, because null becomes
            // Optional.empty.
            this.parentFileId = Optional.ofNullable(parentFileId);
            return this;
        }

        @Override
        @JsonSetter(
                value = "parentFileId",
                nulls = Nulls.SKIP
        )
        public _FinalStage parentFileId(Optional<String> parentFileId) {
            // Jackson uses this setter for the parentFileId key, but Nulls.SKIP skips it on a JSON
            // null. So a null read from JSON stays empty and never becomes an explicit null; only
            // the Nullable overload can store null.
            this.parentFileId = parentFileId;
            return this;
        }

        @Override
        public _FinalStage presignedUrl(Nullable<String> presignedUrl) {
            // Uses the same three-way mapping as parentFileId(Nullable).
            if (presignedUrl.isNull()) {
                this.presignedUrl = null;
            } else if (presignedUrl.isEmpty()) {
                this.presignedUrl = Optional.empty();
            } else {
                this.presignedUrl = Optional.of(presignedUrl.get());
            }
            return this;
        }

        @Override
        public _FinalStage presignedUrl(String presignedUrl) {
            this.presignedUrl = Optional.ofNullable(presignedUrl);
            return this;
        }

        @Override
        @JsonSetter(
                value = "presignedUrl",
                nulls = Nulls.SKIP
        )
        public _FinalStage presignedUrl(Optional<String> presignedUrl) {
            this.presignedUrl = presignedUrl;
            return this;
        }

        @Override
        public _FinalStage type(Nullable<FileType> type) {
            // Uses the same three-way mapping. It is the only type setter that can leave the field
            // null.
            if (type.isNull()) {
                this.type = null;
            } else if (type.isEmpty()) {
                this.type = Optional.empty();
            } else {
                this.type = Optional.of(type.get());
            }
            return this;
        }

        @Override
        public _FinalStage type(FileType type) {
            this.type = Optional.ofNullable(type);
            return this;
        }

        @Override
        @JsonSetter(
                value = "type",
                nulls = Nulls.SKIP
        )
        public _FinalStage type(Optional<FileType> type) {
            this.type = type;
            return this;
        }

        @Override
        public FileSummary build() {
            // build does not recheck the required fields. Along the stage chain they are non-null,
            // because each required setter rejects null.
            return new FileSummary(
                    id,
                    name,
                    type,
                    presignedUrl,
                    parentFileId,
                    metadata,
                    createdAt,
                    updatedAt,
                    additionalProperties);
        }
    }

    /**
     * This is the entry stage returned by builder(), offering only id or from. from returns the
     * full Builder, so build can be called right after it.
     */
    public interface IdStage {
        NameStage id(@NotNull String id);

        Builder from(FileSummary other);
    }

    public interface NameStage {
        MetadataStage name(@NotNull String name);
    }

    public interface MetadataStage {
        CreatedAtStage metadata(@NotNull FileMetadata metadata);
    }

    public interface CreatedAtStage {
        UpdatedAtStage createdAt(@NotNull OffsetDateTime createdAt);
    }

    public interface UpdatedAtStage {
        _FinalStage updatedAt(@NotNull OffsetDateTime updatedAt);
    }

    /**
     * Reached only after all five required setters. Each optional field has three overloads,
     * taking an Optional, a plain value or a Nullable, and only the Nullable form can store an
     * explicit null.
     */
    public interface _FinalStage {
        FileSummary build();

        _FinalStage type(Optional<FileType> type);

        _FinalStage type(FileType type);

        _FinalStage type(Nullable<FileType> type);

        _FinalStage presignedUrl(Optional<String> presignedUrl);

        _FinalStage presignedUrl(String presignedUrl);

        _FinalStage presignedUrl(Nullable<String> presignedUrl);

        _FinalStage parentFileId(Optional<String> parentFileId);

        _FinalStage parentFileId(String parentFileId);

        _FinalStage parentFileId(Nullable<String> parentFileId);
    }
}
