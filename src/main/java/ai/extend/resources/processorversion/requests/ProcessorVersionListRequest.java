/*
 * Carries the optional parameters for listing processor versions: a workspace ID plus any extra
 * properties. The object is immutable and is built through a plain builder that Jackson also uses
 * for deserialization. Because the workspace ID getter is @JsonIgnore, serializing an instance
 * writes only the additional properties. An instance with no extra properties therefore comes out
 * as an empty JSON object.
 */
package ai.extend.resources.processorversion.requests;

import ai.extend.core.ObjectMappers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ProcessorVersionListRequest.Builder.class)
public final class ProcessorVersionListRequest {
    private final Optional<String> extendWorkspaceId;

    /**
     * Holds JSON properties the builder did not recognize, captured by the any-setter and emitted
     * flat by the any-getter.
     */
    private final Map<String, Object> additionalProperties;

    private ProcessorVersionListRequest(
            Optional<String> extendWorkspaceId, Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return ID of the Workspace of the Client.
     */
    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        return extendWorkspaceId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ProcessorVersionListRequest
                && equalTo((ProcessorVersionListRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(ProcessorVersionListRequest other) {
        // Only the workspace ID counts for equality and hashCode; additionalProperties are ignored
        // in both.
        return extendWorkspaceId.equals(other.extendWorkspaceId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.extendWorkspaceId);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        private Optional<String> extendWorkspaceId = Optional.empty();

        /**
         * Handed to the built request as the same instance, so later changes through this builder
         * would show in that request.
         */
        @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        public Builder from(ProcessorVersionListRequest other) {
            // Copies the workspace ID only; the source's additional properties stay behind.
            extendWorkspaceId(other.getExtendWorkspaceId());
            return this;
        }

        /**
         * <p>ID of the Workspace of the Client.</p>
         */
        public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
            // Stores the Optional as passed, with no wrapping.
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        public Builder extendWorkspaceId(String extendWorkspaceId) {
            // A null argument becomes Optional.empty, the same as leaving the default untouched.
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        public ProcessorVersionListRequest build() {
            return new ProcessorVersionListRequest(extendWorkspaceId, additionalProperties);
        }
    }
}
