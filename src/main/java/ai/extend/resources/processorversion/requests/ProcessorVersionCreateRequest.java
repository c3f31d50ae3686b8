/*
 * Holds the input for creating a processor version: a required release type, an optional
 * description and config, a workspace ID and any extra properties. Instances are immutable and
 * made only through the nested staged builder. Its first stage demands a release type, or a source
 * to copy, before the optional setters and build() become reachable. Jackson reads JSON through
 * the same builder and writes JSON through the getters. The workspace ID getter is marked
 * @JsonIgnore, so that value never appears in JSON written from this object.
 */
package ai.extend.resources.processorversion.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.resources.processorversion.types.ProcessorVersionCreateRequestConfig;
import ai.extend.resources.processorversion.types.ProcessorVersionCreateRequestReleaseType;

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
@JsonDeserialize(builder = ProcessorVersionCreateRequest.Builder.class)
public final class ProcessorVersionCreateRequest {
    private final Optional<String> extendWorkspaceId;

    /**
     * Required: the builder's setter rejects null, so objects built through the normal stages
     * always carry a value.
     */
    private final ProcessorVersionCreateRequestReleaseType releaseType;

    private final Optional<String> description;

    private final Optional<ProcessorVersionCreateRequestConfig> config;

    /**
     * Extra JSON properties captured by the builder's any-setter and written back out flat by the
     * any-getter; they play no part in equals or hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private ProcessorVersionCreateRequest(
            Optional<String> extendWorkspaceId,
            ProcessorVersionCreateRequestReleaseType releaseType,
            Optional<String> description,
            Optional<ProcessorVersionCreateRequestConfig> config,
            Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.releaseType = releaseType;
        this.description = description;
        this.config = config;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return ID of the Workspace of the Client.
     */
    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        return extendWorkspaceId;
    }

    @JsonProperty("releaseType")
    public ProcessorVersionCreateRequestReleaseType getReleaseType() {
        return releaseType;
    }

    @JsonProperty("description")
    public Optional<String> getDescription() {
        return description;
    }

    /**
     * @return Optional config to create the processor version from.
     */
    @JsonProperty("config")
    public Optional<ProcessorVersionCreateRequestConfig> getConfig() {
        return config;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof is false for null, so equals(null) returns false without a separate check.
        return other instanceof ProcessorVersionCreateRequest
                && equalTo((ProcessorVersionCreateRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(ProcessorVersionCreateRequest other) {
        // Compares the four declared fields only, so two requests that differ just in
        // additionalProperties are equal, consistent with hashCode below.
        return extendWorkspaceId.equals(other.extendWorkspaceId)
                && releaseType.equals(other.releaseType)
                && description.equals(other.description)
                && config.equals(other.config);
    }

    @Override
    public int hashCode() {
        return Objects.hash(extendWorkspaceId, releaseType, description, config);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the first-stage type, so the compiler forces releaseType(...) or from(...) before
     * any optional setter or build() is reachable.
     */
    public static ReleaseTypeStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements ReleaseTypeStage, _FinalStage {
        private ProcessorVersionCreateRequestReleaseType releaseType;

        /**
         * Optional fields start empty, so an unset field is absent and NON_ABSENT leaves it out of
         * the JSON.
         */
        private Optional<ProcessorVersionCreateRequestConfig> config = Optional.empty();

        private Optional<String> description = Optional.empty();

        private Optional<String> extendWorkspaceId = Optional.empty();

        /**
         * Jackson puts properties that have no matching setter here while deserializing; build()
         * hands this same map instance to the request rather than a copy.
         */
        @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @Override
        public Builder from(ProcessorVersionCreateRequest other) {
            // Copies the four declared fields through the public setters, so releaseType passes
            // the null check again; additionalProperties are not copied. Returns Builder so
            // further setters can follow at once.
            extendWorkspaceId(other.getExtendWorkspaceId());
            releaseType(other.getReleaseType());
            description(other.getDescription());
            config(other.getConfig());
            return this;
        }

        @Override
        @JsonSetter("releaseType")
        public _FinalStage releaseType(
                @NotNull ProcessorVersionCreateRequestReleaseType releaseType) {
            // Fails fast with a NullPointerException carrying this message, so a missing release
            // type is caught at the setter rather than later.
            this.releaseType =
                    Objects.requireNonNull(releaseType, "releaseType must not be null");
            return this;
        }

        /**
         * <p>Optional config to create the processor version from.</p>
         */
        @Override
        public _FinalStage config(ProcessorVersionCreateRequestConfig config) {
            // ofNullable turns a null argument into empty, so config(null) clears any value set
            // earlier.
            this.config = Optional.ofNullable(config);
            return this;
        }

        /**
         * <p>Optional config to create the processor version from.</p>
         */
        @Override
        @JsonSetter(value = "config", nulls = Nulls.SKIP)
        public _FinalStage config(Optional<ProcessorVersionCreateRequestConfig> config) {
            // Nulls.SKIP makes Jackson skip this setter for a JSON null, which leaves the empty
            // default; an Optional passed directly from code is stored as given.
            this.config = config;
            return this;
        }

        @Override
        public _FinalStage description(String description) {
            // A null description becomes Optional.empty, the same state as never calling the
            // setter.
            this.description = Optional.ofNullable(description);
            return this;
        }

        @Override
        @JsonSetter(value = "description", nulls = Nulls.SKIP)
        public _FinalStage description(Optional<String> description) {
            this.description = description;
            return this;
        }

        /**
         * <p>ID of the Workspace of the Client.</p>
         */
        @Override
        public _FinalStage extendWorkspaceId(String extendWorkspaceId) {
            // Settable only from code: the getter's @JsonIgnore keeps this value out of JSON
            // produced from the built request.
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        /**
         * <p>ID of the Workspace of the Client.</p>
         */
        @Override
        public _FinalStage extendWorkspaceId(Optional<String> extendWorkspaceId) {
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        @Override
        public ProcessorVersionCreateRequest build() {
            // Uses the builder's current values as they are; calling build() twice yields two
            // requests that share one additionalProperties map.
            return new ProcessorVersionCreateRequest(
                    extendWorkspaceId,
                    releaseType,
                    description,
                    config,
                    additionalProperties);
        }
    }

    /**
     * First stage: the only ways forward are a release type or a full copy from an existing
     * request.
     */
    public interface ReleaseTypeStage {
        _FinalStage releaseType(@NotNull ProcessorVersionCreateRequestReleaseType releaseType);

        Builder from(ProcessorVersionCreateRequest other);
    }

    /**
     * Final stage: every optional setter returns this stage, so the setters can be chained in any
     * order before build().
     */
    public interface _FinalStage {
        ProcessorVersionCreateRequest build();

        /**
         * <p>ID of the Workspace of the Client.</p>
         */
        _FinalStage extendWorkspaceId(Optional<String> extendWorkspaceId);

        /**
         * <p>ID of the Workspace of the Client.</p>
         */
        _FinalStage extendWorkspaceId(String extendWorkspaceId);

        _FinalStage description(Optional<String> description);

        _FinalStage description(String description);

        /**
         * <p>Optional config to create the processor version from.</p>
         */
        _FinalStage config(Optional<ProcessorVersionCreateRequestConfig> config);

        /**
         * <p>Optional config to create the processor version from.</p>
         */
        _FinalStage config(ProcessorVersionCreateRequestConfig config);
    }
}
