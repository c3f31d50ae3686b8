/*
 * Holds an immutable request for creating an extractor version: a required release type plus an
 * optional workspace id, description and config, with any extra JSON keys kept in a side map.
 * Instances come only from the staged builder, where builder() returns a ReleaseTypeStage, so
 * releaseType must be set before the _FinalStage setters and build() can be reached. Jackson reads
 * JSON through the same Builder and writes it through the annotated getters, leaving out empty
 * Optionals and the workspace id.
 */
package ai.extend.resources.extractorversions.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.types.ExtractConfigJson;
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
        builder = ExtractorVersionsCreateRequest.Builder.class
)
public final class ExtractorVersionsCreateRequest {

    private final Optional<String> extendWorkspaceId;

    private final ReleaseType releaseType;

    private final Optional<String> description;

    private final Optional<ExtractConfigJson> config;

    /**
     * Extra JSON keys gathered by the builder's any-setter; getAdditionalProperties writes them
     * back out at the top level, but they play no part in equality or hashing.
     */
    private final Map<String, Object> additionalProperties;

    private ExtractorVersionsCreateRequest(Optional<String> extendWorkspaceId, ReleaseType releaseType,
            Optional<String> description, Optional<ExtractConfigJson> config,
            Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.releaseType = releaseType;
        this.description = description;
        this.config = config;
        this.additionalProperties = additionalProperties;
    }

    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        return this.extendWorkspaceId;
    }

    @JsonProperty("releaseType")
    public ReleaseType getReleaseType() {
        return this.releaseType;
    }

    /**
     * @return The description of this version.
     */
    @JsonProperty("description")
    public Optional<String> getDescription() {
        return this.description;
    }

    /**
     * @return The extract config for this version.
     */
    @JsonProperty("config")
    public Optional<ExtractConfigJson> getConfig() {
        return this.config;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // An object of another type, or null, fails the instanceof test and yields false before
        // equalTo is reached.
        return other instanceof ExtractorVersionsCreateRequest && equalTo((ExtractorVersionsCreateRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares only the four declared fields, so two requests that differ only in additional
     * properties are equal; hashCode uses the same four fields so the two stay consistent.
     */
    private boolean equalTo(ExtractorVersionsCreateRequest other) {
        return extendWorkspaceId.equals(other.extendWorkspaceId) && releaseType.equals(other.releaseType)
                && description.equals(other.description) && config.equals(other.config);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.extendWorkspaceId, this.releaseType, this.description, this.config);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Because this returns the first stage type rather than Builder, callers can only reach
     * build() after calling releaseType(...) or from(...).
     */
    public static ReleaseTypeStage builder() {
        return new Builder();
    }

    public interface ReleaseTypeStage {
        _FinalStage releaseType(@NotNull ReleaseType releaseType);

        Builder from(ExtractorVersionsCreateRequest other);
    }

    public interface _FinalStage {
        ExtractorVersionsCreateRequest build();

        _FinalStage extendWorkspaceId(Optional<String> extendWorkspaceId);

        _FinalStage extendWorkspaceId(String extendWorkspaceId);

        /**
         * <p>The description of this version.</p>
         */
        _FinalStage description(Optional<String> description);

        _FinalStage description(String description);

        /**
         * <p>The extract config for this version.</p>
         */
        _FinalStage config(Optional<ExtractConfigJson> config);

        _FinalStage config(ExtractConfigJson config);
    }

    /**
     * One class implements both stages, so each stage method returns this, already typed as the
     * next stage; Jackson also uses this class as the deserialization builder.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements ReleaseTypeStage, _FinalStage {
        /**
         * Has no default and stays null until releaseType(...) is called, unlike the optional
         * fields, which start as Optional.empty().
         */
        private ReleaseType releaseType;

        private Optional<ExtractConfigJson> config = Optional.empty();

        private Optional<String> description = Optional.empty();

        private Optional<String> extendWorkspaceId = Optional.empty();

        /**
         * During deserialization, JSON keys with no matching setter are stored here.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        private Builder() {
        }

        @Override
        public Builder from(ExtractorVersionsCreateRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            releaseType(other.getReleaseType());
            description(other.getDescription());
            config(other.getConfig());
            return this;
        }

        @Override
        @JsonSetter("releaseType")
        public _FinalStage releaseType(@NotNull ReleaseType releaseType) {
            // A null release type throws a NullPointerException with this message, so it never
            // reaches build().
            this.releaseType = Objects.requireNonNull(releaseType, "releaseType must not be null");
            return this;
        }

        /**
         * <p>The extract config for this version.</p>
         */
        @Override
        public _FinalStage config(ExtractConfigJson config) {
            // A null argument becomes Optional.empty(), so config(null) clears the value; the
            // description and workspace id String overloads follow the same pattern.
            this.config = Optional.ofNullable(config);
            return this;
        }

        /**
         * <p>The extract config for this version.</p>
         */
        @Override
        @JsonSetter(
                value = "config",
                nulls = Nulls.SKIP
        )
        public _FinalStage config(Optional<ExtractConfigJson> config) {
            // Nulls.SKIP makes Jackson skip this setter for an explicit JSON null, so "config":
            // null leaves the field at its Optional.empty() default; description uses the same
            // rule.
            this.config = config;
            return this;
        }

        /**
         * <p>The description of this version.</p>
         */
        @Override
        public _FinalStage description(String description) {
            this.description = Optional.ofNullable(description);
            return this;
        }

        /**
         * <p>The description of this version.</p>
         */
        @Override
        @JsonSetter(
                value = "description",
                nulls = Nulls.SKIP
        )
        public _FinalStage description(Optional<String> description) {
            this.description = description;
            return this;
        }

        @Override
        public _FinalStage extendWorkspaceId(String extendWorkspaceId) {
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        @Override
        public _FinalStage extendWorkspaceId(Optional<String> extendWorkspaceId) {
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        @Override
        public ExtractorVersionsCreateRequest build() {
            // The builder's map is passed on without copying, so the built request holds that same
            // map instance.
            return new ExtractorVersionsCreateRequest(extendWorkspaceId, releaseType, description, config,
                    additionalProperties);
        }
    }
}
