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
 * Immutable classifier version. The required fields are fixed by the builder stages. description
 * and createdBy each have three states: a value, Optional.empty (unset), or a null field (explicit
 * null).
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ClassifierVersion.Builder.class)
public final class ClassifierVersion {
    private final String id;

    /**
     * A null field means explicit null was set. Use the public getter, which reports that state as
     * empty.
     */
    private final Optional<String> description;

    private final String version;

    private final ClassifyConfig config;

    private final String classifierId;

    private final OffsetDateTime createdAt;

    private final Optional<CreatedBy> createdBy;

    private final Map<String, Object> additionalProperties;

    private ClassifierVersion(
            String id,
            Optional<String> description,
            String version,
            ClassifyConfig config,
            String classifierId,
            OffsetDateTime createdAt,
            Optional<CreatedBy> createdBy,
            Map<String, Object> additionalProperties) {
        this.id = id;
        this.description = description;
        this.version = version;
        this.config = config;
        this.classifierId = classifierId;
        this.createdAt = createdAt;
        this.createdBy = createdBy;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return The type of the object, which is `classifier_version`.
     */
    @JsonProperty("object")
    public String getObject() {
        // Constant, not stored. It is written as "object" but has no builder setter and takes no
        // part in equals or hashCode.
        return "classifier_version";
    }

    /**
     * @return The unique identifier for the classifier version.
     */
    @JsonProperty("id")
    public String getId() {
        return id;
    }

    /**
     * @return An optional description for the version to help you identify it.
     */
    @JsonIgnore
    public Optional<String> getDescription() {
        // Hides the explicit-null state from callers. Serialization uses _getDescription instead,
        // because this getter is @JsonIgnore.
        if (description == null) {
            return Optional.empty();
        }
        return description;
    }

    /**
     * @return Semantic version string (e.g. "1.0.0") following the version scheme.
     */
    @JsonProperty("version")
    public String getVersion() {
        return version;
    }

    /**
     * @return Config for a classifier version.
     */
    @JsonProperty("config")
    public ClassifyConfig getConfig() {
        return config;
    }

    /**
     * @return A reference to the associated `Classifier` object.
     */
    @JsonProperty("classifierId")
    public String getClassifierId() {
        return classifierId;
    }

    /**
     * @return The timestamp of when the classifier version was created as a (iso8601) string.
     */
    @JsonProperty("createdAt")
    public OffsetDateTime getCreatedAt() {
        return createdAt;
    }

    /**
     * @return An object containing the type and ID of the user or API key that created the classifier version (if applicable).
     */
    @JsonIgnore
    public Optional<CreatedBy> getCreatedBy() {
        // Same null-to-empty normalization as getDescription.
        if (createdBy == null) {
            return Optional.empty();
        }
        return createdBy;
    }

    /**
     * Returns the raw field, null included, for serialization. NullableNonemptyFilter, not
     * NON_ABSENT, decides whether the key is written.
     */
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class)
    @JsonProperty("description")
    private Optional<String> _getDescription() {
        return description;
    }

    /**
     * Raw createdBy for serialization. Inclusion follows the same filter as description.
     */
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class)
    @JsonProperty("createdBy")
    private Optional<CreatedBy> _getCreatedBy() {
        return createdBy;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ClassifierVersion && equalTo((ClassifierVersion) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares seven fields. object and additionalProperties are excluded, and hashCode hashes the
     * same seven.
     */
    private boolean equalTo(ClassifierVersion other) {
        return id.equals(other.id)
                && Objects.equals(description, other.description)
                && version.equals(other.version)
                && config.equals(other.config)
                && classifierId.equals(other.classifierId)
                && createdAt.equals(other.createdAt)
                && Objects.equals(createdBy, other.createdBy);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(
                this.id,
                this.description,
                this.version,
                this.config,
                this.classifierId,
                this.createdAt,
                this.createdBy);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static IdStage builder() {
        return new Builder();
    }

    /**
     * Builder implements every stage. The interfaces only narrow what Java callers may call next.
     * Jackson calls these setters directly in input order, so JSON fields may appear in any order.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder
            implements IdStage,
                    VersionStage,
                    ConfigStage,
                    ClassifierIdStage,
                    CreatedAtStage,
                    _FinalStage {
        private String id;

        private String version;

        private ClassifyConfig config;

        private String classifierId;

        private OffsetDateTime createdAt;

        /**
         * Both optionals start as Optional.empty, so an omitted field reads as unset rather than
         * as explicit null.
         */
        private Optional<CreatedBy> createdBy = Optional.empty();

        private Optional<String> description = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @java.lang.Override
        public Builder from(ClassifierVersion other) {
            id(other.getId());
            description(other.getDescription());
            version(other.getVersion());
            config(other.getConfig());
            classifierId(other.getClassifierId());
            createdAt(other.getCreatedAt());
            createdBy(other.getCreatedBy());
            return this;
        }

        /**
         * <p>The unique identifier for the classifier version.</p>
         * <p>The unique identifier for the classifier version</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("id")
        public VersionStage id(@NotNull String id) {
            this.id = Objects.requireNonNull(id, "id must not be null");
            return this;
        }

        /**
         * <p>Semantic version string (e.g. &quot;1.0.0&quot;) following the version scheme.</p>
         * <p>Semantic version of the classifier in the form of a `string` e.g. 1.0.0</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("version")
        public ConfigStage version(@NotNull String version) {
            this.version = Objects.requireNonNull(version, "version must not be null");
            return this;
        }

        /**
         * <p>Config for a classifier version.</p>
         * <p>Config for classifying a file</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("config")
        public ClassifierIdStage config(@NotNull ClassifyConfig config) {
            this.config = Objects.requireNonNull(config, "config must not be null");
            return this;
        }

        /**
         * <p>A reference to the associated `Classifier` object.</p>
         * <p>The unique identifier for the classifier</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("classifierId")
        public CreatedAtStage classifierId(@NotNull String classifierId) {
            this.classifierId = Objects.requireNonNull(classifierId, "classifierId must not be null");
            return this;
        }

        /**
         * <p>The timestamp of when the classifier version was created as a (iso8601) string.</p>
         * <p>Timestamp of when the classifier was created as a iso8601 string</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("createdAt")
        public _FinalStage createdAt(@NotNull OffsetDateTime createdAt) {
            this.createdAt = Objects.requireNonNull(createdAt, "createdAt must not be null");
            return this;
        }

        /**
         * <p>An object containing the type and ID of the user or API key that created the classifier version (if applicable).</p>
         */
        @java.lang.Override
        public _FinalStage createdBy(Nullable<CreatedBy> createdBy) {
            // isNull stores a null field and isEmpty stores Optional.empty. This keeps "explicitly
            // null" apart from "unset" for serialization.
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
         * <p>An object containing the type and ID of the user or API key that created the classifier version (if applicable).</p>
         */
        @java.lang.Override
        public _FinalStage createdBy(CreatedBy createdBy) {
            // A null argument becomes Optional.empty, the unset state, not explicit null.
            this.createdBy = Optional.ofNullable(createdBy);
            return this;
        }

        /**
         * <p>An object containing the type and ID of the user or API key that created the classifier version (if applicable).</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "createdBy",
                nulls = Nulls.SKIP)
        public _FinalStage createdBy(Optional<CreatedBy> createdBy) {
            // With nulls = SKIP, a JSON null never reaches this setter, and the field keeps its
            // Optional.empty default. A null Optional passed from Java is stored as is and reads
            // as empty through getCreatedBy.
            this.createdBy = createdBy;
            return this;
        }

        /**
         * <p>An optional description for the version to help you identify it.</p>
         */
        @java.lang.Override
        public _FinalStage description(Nullable<String> description) {
            // Same three-way mapping as createdBy: isNull gives a null field, isEmpty gives
            // Optional.empty, and otherwise the value is wrapped.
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
         * <p>An optional description for the version to help you identify it.</p>
         */
        @java.lang.Override
        public _FinalStage description(String description) {
            // Passing null here yields Optional.empty, not the explicit-null state.
            this.description = Optional.ofNullable(description);
            return this;
        }

        /**
         * <p>An optional description for the version to help you identify it.</p>
         */
        @java.lang.Override
        @JsonSetter(
                value = "description",
                nulls = Nulls.SKIP)
        public _FinalStage description(Optional<String> description) {
            // A JSON null is skipped, leaving the Optional.empty default. A null Optional passed
            // directly is stored as given.
            this.description = description;
            return this;
        }

        @java.lang.Override
        public ClassifierVersion build() {
            // The builder's map is passed itself, so the built version shares it.
            return new ClassifierVersion(
                    id, description, version, config, classifierId, createdAt, createdBy, additionalProperties);
        }
    }

    /**
     * Required order: id, version, config, classifierId, createdAt. description and createdBy are
     * offered only afterwards, on _FinalStage, and may be set in any order or not at all.
     */
    public interface IdStage {
        /**
         * <p>The unique identifier for the classifier version.</p>
         * <p>The unique identifier for the classifier version</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        VersionStage id(@NotNull String id);

        Builder from(ClassifierVersion other);
    }

    public interface VersionStage {
        /**
         * <p>Semantic version string (e.g. &quot;1.0.0&quot;) following the version scheme.</p>
         * <p>Semantic version of the classifier in the form of a `string` e.g. 1.0.0</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        ConfigStage version(@NotNull String version);
    }

    public interface ConfigStage {
        /**
         * <p>Config for a classifier version.</p>
         * <p>Config for classifying a file</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        ClassifierIdStage config(@NotNull ClassifyConfig config);
    }

    public interface ClassifierIdStage {
        /**
         * <p>A reference to the associated `Classifier` object.</p>
         * <p>The unique identifier for the classifier</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        CreatedAtStage classifierId(@NotNull String classifierId);
    }

    public interface CreatedAtStage {
        /**
         * <p>The timestamp of when the classifier version was created as a (iso8601) string.</p>
         * <p>Timestamp of when the classifier was created as a iso8601 string</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage createdAt(@NotNull OffsetDateTime createdAt);
    }

    public interface _FinalStage {
        ClassifierVersion build();

        /**
         * <p>An optional description for the version to help you identify it.</p>
         */
        _FinalStage description(Optional<String> description);

        /**
         * <p>An optional description for the version to help you identify it.</p>
         */
        _FinalStage description(String description);

        /**
         * <p>An optional description for the version to help you identify it.</p>
         */
        _FinalStage description(Nullable<String> description);

        /**
         * <p>An object containing the type and ID of the user or API key that created the classifier version (if applicable).</p>
         */
        _FinalStage createdBy(Optional<CreatedBy> createdBy);

        /**
         * <p>An object containing the type and ID of the user or API key that created the classifier version (if applicable).</p>
         */
        _FinalStage createdBy(CreatedBy createdBy);

        /**
         * <p>An object containing the type and ID of the user or API key that created the classifier version (if applicable).</p>
         */
        _FinalStage createdBy(Nullable<CreatedBy> createdBy);
    }
}
