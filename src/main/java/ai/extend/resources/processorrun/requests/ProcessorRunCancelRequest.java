/*
 * Holds the optional workspace id for a cancel call on a processor run. Instances come only from
 * the nested Builder, which callers and Jackson both use. The id is excluded from JSON output, so
 * serializing an instance writes only the extra keys kept in additionalProperties. Equality and
 * hashing look at the workspace id alone.
 */
package ai.extend.resources.processorrun.requests;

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
 * NON_ABSENT drops null and empty-Optional values when this object is written as JSON.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ProcessorRunCancelRequest.Builder.class)
public final class ProcessorRunCancelRequest {
    private final Optional<String> extendWorkspaceId;

    /**
     * Keys Jackson read that matched no builder property; the any-getter writes them back out as
     * top-level fields.
     */
    private final Map<String, Object> additionalProperties;

    private ProcessorRunCancelRequest(
            Optional<String> extendWorkspaceId, Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.additionalProperties = additionalProperties;
    }

    /**
     * JsonIgnore keeps the id out of serialized JSON even when it is present.
     */
    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        return extendWorkspaceId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ProcessorRunCancelRequest && equalTo((ProcessorRunCancelRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * additionalProperties is left out, so two requests with the same id but different extra keys
     * are equal, in step with hashCode.
     */
    private boolean equalTo(ProcessorRunCancelRequest other) {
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

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies only the workspace id; the extra properties of other are not carried over.
         */
        public Builder from(ProcessorRunCancelRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            return this;
        }

        public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        /**
         * A null argument is stored as Optional.empty(), not as a null field.
         */
        public Builder extendWorkspaceId(String extendWorkspaceId) {
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        /**
         * The built object holds this builder's map itself, not a copy.
         */
        public ProcessorRunCancelRequest build() {
            return new ProcessorRunCancelRequest(extendWorkspaceId, additionalProperties);
        }
    }
}
