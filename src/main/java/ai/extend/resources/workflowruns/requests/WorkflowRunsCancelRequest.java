/*
 * Holds the optional parameters of a cancel call as a value assembled through a nested Builder.
 * Its only named field is an optional workspace ID, which @JsonIgnore keeps out of Jackson output.
 * Extra properties collected by the builder are exposed through @JsonAnyGetter. Equality and
 * hashing look only at the workspace ID, so two requests that differ only in extra properties
 * compare equal.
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
 * NON_ABSENT leaves out nulls and empty Optionals when Jackson writes this object, and Jackson
 * deserializes it through Builder rather than a constructor.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = WorkflowRunsCancelRequest.Builder.class)
public final class WorkflowRunsCancelRequest {
    private final Optional<String> extendWorkspaceId;

    private final Map<String, Object> additionalProperties;

    private WorkflowRunsCancelRequest(
            Optional<String> extendWorkspaceId, Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        // The map is taken by reference from the builder, not copied.
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return Workspace ID
     */
    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        return extendWorkspaceId;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WorkflowRunsCancelRequest
                && equalTo((WorkflowRunsCancelRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(WorkflowRunsCancelRequest other) {
        return extendWorkspaceId.equals(other.extendWorkspaceId);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.extendWorkspaceId);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        /**
         * Starts empty, so a request built without setting it reports Optional.empty().
         */
        private Optional<String> extendWorkspaceId = Optional.empty();

        @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies only the workspace ID; the extra properties of other are not carried over to this
         * builder.
         */
        public Builder from(WorkflowRunsCancelRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            return this;
        }

        /**
         * <p>Workspace ID</p>
         */
        public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
            // Stores the Optional unchanged; the String overload is the one that turns a possibly
            // null value into an Optional.
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        public Builder extendWorkspaceId(String extendWorkspaceId) {
            // ofNullable maps null to Optional.empty(), so setting "ws1" and then calling
            // extendWorkspaceId(null) leaves the field empty.
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        public WorkflowRunsCancelRequest build() {
            return new WorkflowRunsCancelRequest(extendWorkspaceId, additionalProperties);
        }
    }
}
