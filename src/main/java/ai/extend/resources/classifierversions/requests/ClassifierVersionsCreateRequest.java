/*
 * Holds the immutable request for creating a classifier version: a required release type, plus an
 * optional description, optional config overrides and an optional workspace id. Callers build it
 * through the nested Builder, whose staged interfaces make releaseType (or from) the first call,
 * so build is reachable only after that. Jackson also deserializes through the same Builder. On
 * serialization, NON_ABSENT drops empty Optionals, and the workspace id is kept out of the JSON.
 */
package ai.extend.resources.classifierversions.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.types.ClassifyConfig;
import ai.extend.types.ReleaseType;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
    builder = ClassifierVersionsCreateRequest.Builder.class
)
public final class ClassifierVersionsCreateRequest {
    private final Optional<String> extendWorkspaceId;

    /**
     * The one required field; when set through the builder's releaseType setter it is checked for
     * null.
     */
    private final ReleaseType releaseType;

    private final Optional<String> description;

    private final Optional<ClassifyConfig> config;

    /**
     * Extra JSON properties that have no field of their own; they are written back out by the
     * any-getter but ignored by equals and hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private ClassifierVersionsCreateRequest(
        Optional<String> extendWorkspaceId,
        ReleaseType releaseType,
        Optional<String> description,
        Optional<ClassifyConfig> config,
        Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.releaseType = releaseType;
        this.description = description;
        this.config = config;
        this.additionalProperties = additionalProperties;
    }

    /**
     * Ignored by Jackson, so the workspace id never appears in the serialized body even when
     * present.
     */
    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        return extendWorkspaceId;
    }

    /**
     * @return Release type
     */
    @JsonProperty("releaseType")
    public ReleaseType getReleaseType() {
        return releaseType;
    }

    /**
     * @return Optional description for the new classifier version.
     */
    @JsonProperty("description")
    public Optional<String> getDescription() {
        return description;
    }

    /**
     * @return Optional configuration parameter overrides
     */
    @JsonProperty("config")
    public Optional<ClassifyConfig> getConfig() {
        return config;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ClassifierVersionsCreateRequest && equalTo((ClassifierVersionsCreateRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(ClassifierVersionsCreateRequest other) {
        // Compares only the four declared fields, so two requests that differ only in
        // additionalProperties count as equal.
        return extendWorkspaceId.equals(other.extendWorkspaceId) && releaseType.equals(other.releaseType) && description.equals(other.description) && config.equals(other.config);
    }

    @java.lang.Override
    public int hashCode() {
        // Hashes the same four fields equalTo compares, which keeps hashCode consistent with
        // equals.
        return Objects.hash(this.extendWorkspaceId, this.releaseType, this.description, this.config);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the builder typed as ReleaseTypeStage, so the compiler offers only releaseType or
     * from before any optional setter or build.
     */
    public static ReleaseTypeStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
        ignoreUnknown = true
    )
    public static final class Builder implements ReleaseTypeStage, _FinalStage {
        /**
         * Stays null until releaseType or from sets it; the optional fields start as
         * Optional.empty().
         */
        private ReleaseType releaseType;

        private Optional<ClassifyConfig> config = Optional.empty();

        private Optional<String> description = Optional.empty();

        private Optional<String> extendWorkspaceId = Optional.empty();

        /**
         * Jackson puts any JSON property without a matching setter here during deserialization.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        @java.lang.Override
        public Builder from(ClassifierVersionsCreateRequest other) {
            // Copies the four declared fields but not additionalProperties; releaseType goes
            // through the same null check as a direct call.
            extendWorkspaceId(other.getExtendWorkspaceId());
            releaseType(other.getReleaseType());
            description(other.getDescription());
            config(other.getConfig());
            return this;
        }

        /**
         * <p>Release type</p>
         * <p>Release type</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("releaseType")
        public _FinalStage releaseType(@NotNull ReleaseType releaseType) {
            // Fails fast with a NullPointerException carrying this message rather than letting a
            // null release type reach build.
            this.releaseType = Objects.requireNonNull(releaseType, "releaseType must not be null");
            return this;
        }

        /**
         * <p>Optional configuration parameter overrides</p>
         * <p>Optional configuration parameter overrides</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        public _FinalStage config(ClassifyConfig config) {
            // A null argument becomes Optional.empty(), so config(null) clears any earlier
            // override.
            this.config = Optional.ofNullable(config);
            return this;
        }

        /**
         * <p>Optional configuration parameter overrides</p>
         */
        @java.lang.Override
        @JsonSetter(
            value = "config",
            nulls = Nulls.SKIP
        )
        public _FinalStage config(Optional<ClassifyConfig> config) {
            // Jackson routes JSON "config" here; with Nulls.SKIP a JSON null is skipped, leaving
            // the field at Optional.empty().
            this.config = config;
            return this;
        }

        /**
         * <p>Optional description for the new classifier version.</p>
         * <p>Optional description for the new classifier version.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        public _FinalStage description(String description) {
            this.description = Optional.ofNullable(description);
            return this;
        }

        /**
         * <p>Optional description for the new classifier version.</p>
         */
        @java.lang.Override
        @JsonSetter(
            value = "description",
            nulls = Nulls.SKIP
        )
        public _FinalStage description(Optional<String> description) {
            // With Nulls.SKIP, a JSON null description leaves the field at its Optional.empty()
            // default.
            this.description = description;
            return this;
        }

        @java.lang.Override
        public _FinalStage extendWorkspaceId(String extendWorkspaceId) {
            // A null id becomes Optional.empty() rather than being stored as null.
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        /**
         * <p>The id of the Extend Workspace.</p>
         */
        @java.lang.Override
        public _FinalStage extendWorkspaceId(Optional<String> extendWorkspaceId) {
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        @java.lang.Override
        public ClassifierVersionsCreateRequest build() {
            // Hands the builder's current field values and its additionalProperties map to the
            // private constructor.
            return new ClassifierVersionsCreateRequest(extendWorkspaceId, releaseType, description, config, additionalProperties);
        }
    }

    /**
     * Second stage, reached only after releaseType is set, exposing the optional setters and
     * build.
     */
    public interface _FinalStage {
        ClassifierVersionsCreateRequest build();

        _FinalStage extendWorkspaceId(Optional<String> extendWorkspaceId);

        _FinalStage extendWorkspaceId(String extendWorkspaceId);

        /**
         * <p>Optional description for the new classifier version.</p>
         */
        _FinalStage description(Optional<String> description);

        /**
         * <p>Optional description for the new classifier version.</p>
         */
        _FinalStage description(String description);

        /**
         * <p>Optional configuration parameter overrides</p>
         */
        _FinalStage config(Optional<ClassifyConfig> config);

        _FinalStage config(ClassifyConfig config);
    }

    /**
     * First stage: the only ways forward are setting the release type or copying an existing
     * request.
     */
    public interface ReleaseTypeStage {
        /**
         * <p>Release type</p>
         * <p>Release type</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage releaseType(@NotNull ReleaseType releaseType);

        Builder from(ClassifierVersionsCreateRequest other);
    }
}
