/*
 * Carries the optional parameters for fetching one processor version: a workspace ID plus any
 * extra properties. The object is immutable and is built through a plain builder that Jackson also
 * uses for deserialization. The workspace ID getter is @JsonIgnore, so serializing an instance
 * writes only the additional properties. An instance with no extra properties therefore serializes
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
@JsonDeserialize(builder = ProcessorVersionGetRequest.Builder.class)
public final class ProcessorVersionGetRequest {
    private final Optional<String> extendWorkspaceId;

    /**
     * Filled from unrecognized JSON properties by the builder's any-setter and written back flat
     * by the any-getter.
     */
    private final Map<String, Object> additionalProperties;

    private ProcessorVersionGetRequest(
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
        return other instanceof ProcessorVersionGetRequest
                && equalTo((ProcessorVersionGetRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(ProcessorVersionGetRequest other) {
        // Equality depends only on the workspace ID, so requests that differ only in extra
        // properties compare equal, matching hashCode.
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
         * This map instance is passed into the built request without copying.
         */
        @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        public Builder from(ProcessorVersionGetRequest other) {
            // Copies only the workspace ID; extra properties of the source are not carried over.
            extendWorkspaceId(other.getExtendWorkspaceId());
            return this;
        }

        /**
         * <p>ID of the Workspace of the Client.</p>
         */
        public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
            // Stored as given; the String overload is the one that turns null into an empty value.
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        public Builder extendWorkspaceId(String extendWorkspaceId) {
            // ofNullable maps a null ID to empty, which is also the default when the setter is
            // never called.
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        public ProcessorVersionGetRequest build() {
            return new ProcessorVersionGetRequest(extendWorkspaceId, additionalProperties);
        }
    }
}
