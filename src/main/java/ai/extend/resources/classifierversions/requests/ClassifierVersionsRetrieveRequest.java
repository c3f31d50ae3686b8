/*
 * Holds the immutable request for retrieving a classifier version, whose only field is an optional
 * workspace id that Jackson never serializes. The nested Builder creates instances and also serves
 * as Jackson's deserialization builder. Any JSON properties without a matching setter are
 * collected into additionalProperties and written back out by the any-getter.
 */
package ai.extend.resources.classifierversions.requests;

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
@JsonDeserialize(
    builder = ClassifierVersionsRetrieveRequest.Builder.class
)
public final class ClassifierVersionsRetrieveRequest {
    private final Optional<String> extendWorkspaceId;

    private final Map<String, Object> additionalProperties;

    private ClassifierVersionsRetrieveRequest(
        Optional<String> extendWorkspaceId, Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.additionalProperties = additionalProperties;
    }

    /**
     * With this ignored, the serialized form holds only the entries of additionalProperties.
     */
    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        return extendWorkspaceId;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ClassifierVersionsRetrieveRequest && equalTo((ClassifierVersionsRetrieveRequest) other);
    }

    /**
     * Each entry is written as a top-level JSON property when this request is serialized.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Equality rests only on the workspace id; additionalProperties plays no part.
     */
    private boolean equalTo(ClassifierVersionsRetrieveRequest other) {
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

    @JsonIgnoreProperties(
        ignoreUnknown = true
    )
    public static final class Builder {
        /**
         * Starts empty, so build with no setter calls yields a request without a workspace id.
         */
        private Optional<String> extendWorkspaceId = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies only the workspace id; the other request's additionalProperties are not carried
         * over.
         */
        public Builder from(ClassifierVersionsRetrieveRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            return this;
        }

        /**
         * <p>The id of the Extend Workspace.</p>
         */
        public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        public Builder extendWorkspaceId(String extendWorkspaceId) {
            // A null argument becomes Optional.empty() instead of a stored null.
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        /**
         * Passes the builder's current id and its additionalProperties map to the private
         * constructor.
         */
        public ClassifierVersionsRetrieveRequest build() {
            return new ClassifierVersionsRetrieveRequest(extendWorkspaceId, additionalProperties);
        }
    }
}
