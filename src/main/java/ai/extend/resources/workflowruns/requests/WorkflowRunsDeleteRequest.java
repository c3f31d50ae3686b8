/*
 * Carries the options for deleting a workflow run: an optional workspace id that is kept out of
 * the JSON body, plus any extra properties. Both construction and Jackson deserialization go
 * through the nested Builder, which starts the id as empty. Equality and hashing depend on the
 * workspace id alone.
 */
package ai.extend.resources.workflowruns.requests;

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

/**
 * With the only declared field ignored, the serialized form holds just the additionalProperties
 * entries, for example {} when none were added.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = WorkflowRunsDeleteRequest.Builder.class)
public final class WorkflowRunsDeleteRequest {
    /**
     * Empty unless one of the Builder's extendWorkspaceId overloads sets it.
     */
    private final Optional<String> extendWorkspaceId;

    private final Map<String, Object> additionalProperties;

    private WorkflowRunsDeleteRequest(Optional<String> extendWorkspaceId, Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return The workspace id; not serialized into the request body.
     */
    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        return extendWorkspaceId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WorkflowRunsDeleteRequest && equalTo((WorkflowRunsDeleteRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(WorkflowRunsDeleteRequest other) {
        // Two requests that differ only in additionalProperties compare equal.
        return extendWorkspaceId.equals(other.extendWorkspaceId);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equalTo compares.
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
        /**
         * Starts empty, so build() with no setter calls yields a request with no workspace id.
         */
        private Optional<String> extendWorkspaceId = Optional.empty();

        /**
         * Collects every key Jackson cannot match while reading; build() passes this same map to
         * the request.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies the workspace id only; extra properties are not carried over.
         */
        public Builder from(WorkflowRunsDeleteRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            return this;
        }

        public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        public Builder extendWorkspaceId(String extendWorkspaceId) {
            // A null argument leaves the id empty instead of storing null.
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        public WorkflowRunsDeleteRequest build() {
            return new WorkflowRunsDeleteRequest(extendWorkspaceId, additionalProperties);
        }
    }
}
