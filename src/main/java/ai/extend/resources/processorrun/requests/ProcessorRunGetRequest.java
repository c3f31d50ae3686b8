/*
 * Wraps the optional workspace id for fetching a processor run, built only through the nested
 * Builder, which callers and Jackson share. Because the id is excluded from JSON, serializing an
 * instance outputs only the keys stored in additionalProperties. equals and hashCode consider the
 * workspace id and nothing else.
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
 * NON_ABSENT leaves null and empty-Optional values out of the written JSON.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ProcessorRunGetRequest.Builder.class)
public final class ProcessorRunGetRequest {
    private final Optional<String> extendWorkspaceId;

    /**
     * Collects keys found in JSON that no builder property matches; the any-getter writes them
     * back as top-level fields.
     */
    private final Map<String, Object> additionalProperties;

    private ProcessorRunGetRequest(
            Optional<String> extendWorkspaceId, Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.additionalProperties = additionalProperties;
    }

    /**
     * JsonIgnore keeps the id out of serialized output even when it is set.
     */
    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        return extendWorkspaceId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ProcessorRunGetRequest && equalTo((ProcessorRunGetRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * additionalProperties is skipped, so two requests sharing an id are equal whatever extra keys
     * they carry, consistent with hashCode.
     */
    private boolean equalTo(ProcessorRunGetRequest other) {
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
         * Transfers the workspace id only; other's extra properties are not copied.
         */
        public Builder from(ProcessorRunGetRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            return this;
        }

        public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        /**
         * A null argument becomes Optional.empty() rather than a null field.
         */
        public Builder extendWorkspaceId(String extendWorkspaceId) {
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        /**
         * Hands this builder's map to the request by reference, not as a copy.
         */
        public ProcessorRunGetRequest build() {
            return new ProcessorRunGetRequest(extendWorkspaceId, additionalProperties);
        }
    }
}
