/*
 * Carries the optional workspace id for fetching a single classifier, plus any extra JSON
 * properties. The id is marked @JsonIgnore, so the serialized form holds only the additional
 * properties. The Builder starts with the id empty, and both setter overloads store it. Requests
 * are immutable once built.
 */
package ai.extend.resources.classifiers.requests;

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
@JsonDeserialize(builder = ClassifiersRetrieveRequest.Builder.class)
public final class ClassifiersRetrieveRequest {
    private final Optional<String> extendWorkspaceId;

    private final Map<String, Object> additionalProperties;

    /**
     * Stores the given map as is. When called from build, this is the builder's own map.
     */
    private ClassifiersRetrieveRequest(Optional<String> extendWorkspaceId, Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return The specific Extend workspace the request should use. Not serialized into the body.
     */
    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        return extendWorkspaceId;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ClassifiersRetrieveRequest && equalTo((ClassifiersRetrieveRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Equality and hashCode rest on the workspace id alone. Requests that differ only in extra
     * properties compare equal.
     */
    private boolean equalTo(ClassifiersRetrieveRequest other) {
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
        private Optional<String> extendWorkspaceId = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies only the workspace id. Extra properties stay behind in the source request.
         */
        public Builder from(ClassifiersRetrieveRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            return this;
        }

        /**
         * <p>The specific Extend workspace the request should use.</p>
         */
        public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        /**
         * A null id is stored as Optional.empty(), which clears any earlier value.
         */
        public Builder extendWorkspaceId(String extendWorkspaceId) {
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        /**
         * Needs no prior setter call. A fresh builder yields a request with an empty workspace id.
         */
        public ClassifiersRetrieveRequest build() {
            return new ClassifiersRetrieveRequest(extendWorkspaceId, additionalProperties);
        }
    }
}
