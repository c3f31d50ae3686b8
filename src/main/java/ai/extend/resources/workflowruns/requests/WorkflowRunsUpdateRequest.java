/*
 * Holds the body of a workflow-run update: an optional workspace id that stays out of the JSON,
 * optional run metadata, and any extra JSON keys. Instances are made only through Builder, which
 * Jackson also uses to deserialize, so JSON and code take the same path. The builder's any-setter
 * collects keys it does not recognise, and getAdditionalProperties writes them back as top-level
 * keys.
 */
package ai.extend.resources.workflowruns.requests;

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

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

/**
 * NON_ABSENT drops empty Optionals on output, so a request with no metadata sends no "metadata"
 * key rather than a null.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = WorkflowRunsUpdateRequest.Builder.class)
public final class WorkflowRunsUpdateRequest {
    private final Optional<String> extendWorkspaceId;

    private final Optional<Map<String, Object>> metadata;

    /**
     * Extra JSON keys live here; they are echoed on serialization but play no part in equals or
     * hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private WorkflowRunsUpdateRequest(
            Optional<String> extendWorkspaceId,
            Optional<Map<String, Object>> metadata,
            Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.metadata = metadata;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return The workspace id; not serialized into the request body.
     */
    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        return extendWorkspaceId;
    }

    /**
     * @return Any metadata for the run. Must be JSON serializable
     */
    @JsonProperty("metadata")
    public Optional<Map<String, Object>> getMetadata() {
        return metadata;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WorkflowRunsUpdateRequest
                && equalTo((WorkflowRunsUpdateRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Only the two declared fields are compared, so two requests that differ only in extra keys
     * are equal, consistent with hashCode.
     */
    private boolean equalTo(WorkflowRunsUpdateRequest other) {
        return extendWorkspaceId.equals(other.extendWorkspaceId)
                && metadata.equals(other.metadata);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.extendWorkspaceId, this.metadata);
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

        private Optional<Map<String, Object>> metadata = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies only the two declared fields; extra properties already in this builder stay, and
         * the source's extras are not brought over.
         */
        public Builder from(WorkflowRunsUpdateRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            metadata(other.getMetadata());
            return this;
        }

        public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        public Builder extendWorkspaceId(String extendWorkspaceId) {
            // A null id becomes Optional.empty(), so this overload never stores null.
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        /**
         * <p>Any metadata for the run. Must be JSON serializable</p>
         */
        @JsonSetter(value = "metadata", nulls = Nulls.SKIP)
        public Builder metadata(Optional<Map<String, Object>> metadata) {
            // With Nulls.SKIP, a JSON null for metadata never reaches this setter, so the empty
            // default stays.
            this.metadata = metadata;
            return this;
        }

        public Builder metadata(Map<String, Object> metadata) {
            // Passing null clears any metadata set earlier, leaving it empty.
            this.metadata = Optional.ofNullable(metadata);
            return this;
        }

        public WorkflowRunsUpdateRequest build() {
            // The built request keeps this builder's own extra-properties map instance rather than
            // a copy.
            return new WorkflowRunsUpdateRequest(extendWorkspaceId, metadata, additionalProperties);
        }
    }
}
