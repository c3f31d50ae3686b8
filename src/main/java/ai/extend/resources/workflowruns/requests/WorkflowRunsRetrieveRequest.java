/*
 * Carries the options for fetching a single workflow run: an optional workspace id that is
 * excluded from the JSON body, plus any extra properties. Both construction and Jackson
 * deserialization go through the nested Builder, where the id starts empty. Equality and hashing
 * look only at the workspace id.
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
 * The only declared field is ignored, so serialization emits just the additionalProperties
 * entries, for example {} when there are none.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = WorkflowRunsRetrieveRequest.Builder.class)
public final class WorkflowRunsRetrieveRequest {
    /**
     * Empty unless one of the Builder's extendWorkspaceId overloads sets it.
     */
    private final Optional<String> extendWorkspaceId;

    private final Map<String, Object> additionalProperties;

    private WorkflowRunsRetrieveRequest(Optional<String> extendWorkspaceId, Map<String, Object> additionalProperties) {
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
        return other instanceof WorkflowRunsRetrieveRequest && equalTo((WorkflowRunsRetrieveRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Requests that differ only in extra properties compare equal, because only the workspace id
     * is checked.
     */
    private boolean equalTo(WorkflowRunsRetrieveRequest other) {
        return extendWorkspaceId.equals(other.extendWorkspaceId);
    }

    @Override
    public int hashCode() {
        // Hashes only the workspace id, matching equalTo.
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
         * Starts empty, so build() with no setter calls gives a request without a workspace id.
         */
        private Optional<String> extendWorkspaceId = Optional.empty();

        /**
         * Receives every JSON key Jackson cannot match, and build() passes this same map to the
         * request.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies the workspace id but not additionalProperties.
         */
        public Builder from(WorkflowRunsRetrieveRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            return this;
        }

        public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        public Builder extendWorkspaceId(String extendWorkspaceId) {
            // Null maps to an empty Optional, not to a stored null.
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        public WorkflowRunsRetrieveRequest build() {
            return new WorkflowRunsRetrieveRequest(extendWorkspaceId, additionalProperties);
        }
    }
}
