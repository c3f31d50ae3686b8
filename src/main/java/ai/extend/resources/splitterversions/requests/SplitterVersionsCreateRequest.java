/*
 * Holds the input for creating a splitter version and defines how Jackson maps it to and from
 * JSON. A staged builder makes releaseType the only required field: build() is reachable only
 * after releaseType or from has run. The optional fields are Optional values, and NON_ABSENT
 * inclusion drops empty ones from serialized output. The workspace ID is marked @JsonIgnore, so it
 * never appears in the JSON body. Unknown JSON keys are gathered into additionalProperties and
 * written back out as top-level keys, but they play no part in equals or hashCode.
 */
package ai.extend.resources.splitterversions.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.types.ReleaseType;
import ai.extend.types.SplitConfig;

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

@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = SplitterVersionsCreateRequest.Builder.class)
public final class SplitterVersionsCreateRequest {
    private final Optional<String> extendWorkspaceId;

    /**
     * The only non-Optional field; the builder rejects null here, so a value set through
     * releaseType is never null.
     */
    private final ReleaseType releaseType;

    private final Optional<String> description;

    private final Optional<SplitConfig> config;

    /**
     * Filled from unrecognised JSON keys by the builder's any-setter and emitted again as
     * top-level keys through getAdditionalProperties.
     */
    private final Map<String, Object> additionalProperties;

    private SplitterVersionsCreateRequest(
            Optional<String> extendWorkspaceId,
            ReleaseType releaseType,
            Optional<String> description,
            Optional<SplitConfig> config,
            Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.releaseType = releaseType;
        this.description = description;
        this.config = config;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return Workspace ID
     */
    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        return extendWorkspaceId;
    }

    /**
     * @return The version type to bump
     */
    @JsonProperty("releaseType")
    public ReleaseType getReleaseType() {
        return releaseType;
    }

    /**
     * @return Optional description of this version
     */
    @JsonProperty("description")
    public Optional<String> getDescription() {
        return description;
    }

    /**
     * @return Updated split configuration object
     */
    @JsonProperty("config")
    public Optional<SplitConfig> getConfig() {
        return config;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof SplitterVersionsCreateRequest && equalTo((SplitterVersionsCreateRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares the four declared fields only; two requests that differ just in
     * additionalProperties are equal, which matches hashCode over the same four fields.
     */
    private boolean equalTo(SplitterVersionsCreateRequest other) {
        return extendWorkspaceId.equals(other.extendWorkspaceId)
                && releaseType.equals(other.releaseType)
                && description.equals(other.description)
                && config.equals(other.config);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.extendWorkspaceId, this.releaseType, this.description, this.config);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * The return type is the first stage, so builder().build() does not compile, while
     * builder().releaseType(t).build() does.
     */
    public static ReleaseTypeStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements ReleaseTypeStage, _FinalStage {
        private ReleaseType releaseType;

        private Optional<SplitConfig> config = Optional.empty();

        private Optional<String> description = Optional.empty();

        private Optional<String> extendWorkspaceId = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @java.lang.Override
        public Builder from(SplitterVersionsCreateRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            releaseType(other.getReleaseType());
            description(other.getDescription());
            config(other.getConfig());
            return this;
        }

        @java.lang.Override
        @JsonSetter("releaseType")
        public _FinalStage releaseType(@NotNull ReleaseType releaseType) {
            // Throws NullPointerException at once; this also runs during deserialization, so JSON
            // with "releaseType": null fails instead of producing a request without one.
            this.releaseType = Objects.requireNonNull(releaseType, "releaseType must not be null");
            return this;
        }

        /**
         * <p>Updated split configuration object</p>
         */
        @java.lang.Override
        public _FinalStage config(SplitConfig config) {
            // Null becomes Optional.empty(), which NON_ABSENT then omits; for example,
            // config(null) serializes with no config key at all.
            this.config = Optional.ofNullable(config);
            return this;
        }

        /**
         * <p>Updated split configuration object</p>
         */
        @java.lang.Override
        @JsonSetter(value = "config", nulls = Nulls.SKIP)
        public _FinalStage config(Optional<SplitConfig> config) {
            // With Nulls.SKIP, a JSON null for config never reaches this setter, so the default
            // Optional.empty() stays in place.
            this.config = config;
            return this;
        }

        /**
         * <p>Optional description of this version</p>
         */
        @java.lang.Override
        public _FinalStage description(String description) {
            this.description = Optional.ofNullable(description);
            return this;
        }

        /**
         * <p>Optional description of this version</p>
         */
        @java.lang.Override
        @JsonSetter(value = "description", nulls = Nulls.SKIP)
        public _FinalStage description(Optional<String> description) {
            this.description = description;
            return this;
        }

        /**
         * <p>Workspace ID</p>
         */
        @java.lang.Override
        public _FinalStage extendWorkspaceId(String extendWorkspaceId) {
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        /**
         * <p>Workspace ID</p>
         */
        @java.lang.Override
        public _FinalStage extendWorkspaceId(Optional<String> extendWorkspaceId) {
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        @java.lang.Override
        public SplitterVersionsCreateRequest build() {
            // Fields never set remain Optional.empty(); releaseType is whatever the last
            // releaseType or from call stored.
            return new SplitterVersionsCreateRequest(
                    extendWorkspaceId, releaseType, description, config, additionalProperties);
        }
    }

    /**
     * First stage: only releaseType or from is offered, and both lead to a point where build() is
     * allowed.
     */
    public interface ReleaseTypeStage {
        _FinalStage releaseType(@NotNull ReleaseType releaseType);

        Builder from(SplitterVersionsCreateRequest other);
    }

    /**
     * Second stage: every optional setter returns _FinalStage again, so they chain in any order
     * and may repeat, with the last call winning.
     */
    public interface _FinalStage {
        SplitterVersionsCreateRequest build();

        /**
         * <p>Workspace ID</p>
         */
        _FinalStage extendWorkspaceId(Optional<String> extendWorkspaceId);

        _FinalStage extendWorkspaceId(String extendWorkspaceId);

        /**
         * <p>Optional description of this version</p>
         */
        _FinalStage description(Optional<String> description);

        _FinalStage description(String description);

        /**
         * <p>Updated split configuration object</p>
         */
        _FinalStage config(Optional<SplitConfig> config);

        _FinalStage config(SplitConfig config);
    }
}
