/*
 * Carries the optional workspace id for deleting a processor run, built only through the nested
 * Builder, which callers and Jackson share. The id is excluded from JSON output, so serialization
 * emits only the keys gathered in additionalProperties. Equality and hashing depend on the
 * workspace id alone.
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
 * NON_ABSENT omits null and empty-Optional values during serialization.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ProcessorRunDeleteRequest.Builder.class)
public final class ProcessorRunDeleteRequest {
    private final Optional<String> extendWorkspaceId;

    /**
     * Holds keys read from JSON that match no builder property; the any-getter re-emits them as
     * top-level fields.
     */
    private final Map<String, Object> additionalProperties;

    private ProcessorRunDeleteRequest(
            Optional<String> extendWorkspaceId, Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.additionalProperties = additionalProperties;
    }

    /**
     * JsonIgnore keeps this id out of serialized JSON whether or not it is present.
     */
    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        return extendWorkspaceId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ProcessorRunDeleteRequest && equalTo((ProcessorRunDeleteRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Extra properties are not compared, so requests with equal ids but different extra keys are
     * equal, matching hashCode.
     */
    private boolean equalTo(ProcessorRunDeleteRequest other) {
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
         * Copies the workspace id only; other's additionalProperties are not transferred.
         */
        public Builder from(ProcessorRunDeleteRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            return this;
        }

        public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        /**
         * Wraps with ofNullable, so null leaves the id empty instead of storing a null field.
         */
        public Builder extendWorkspaceId(String extendWorkspaceId) {
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        /**
         * The new request holds this builder's map itself, not a copy.
         */
        public ProcessorRunDeleteRequest build() {
            return new ProcessorRunDeleteRequest(extendWorkspaceId, additionalProperties);
        }
    }
}
