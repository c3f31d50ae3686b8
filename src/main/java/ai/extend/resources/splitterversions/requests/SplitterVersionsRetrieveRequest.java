/*
 * Holds the optional input for retrieving one splitter version: a workspace ID plus any extra JSON
 * properties. The workspace ID is @JsonIgnore, so the serialized form carries no declared field,
 * only whatever extra properties were collected. A plain builder is used because nothing is
 * required, and equality and hashing rest on the workspace ID alone.
 */
package ai.extend.resources.splitterversions.requests;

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

@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = SplitterVersionsRetrieveRequest.Builder.class)
public final class SplitterVersionsRetrieveRequest {
    private final Optional<String> extendWorkspaceId;

    private final Map<String, Object> additionalProperties;

    private SplitterVersionsRetrieveRequest(
            Optional<String> extendWorkspaceId, Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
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
        return other instanceof SplitterVersionsRetrieveRequest && equalTo((SplitterVersionsRetrieveRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(SplitterVersionsRetrieveRequest other) {
        // Only extendWorkspaceId is compared, so requests that differ just in additionalProperties
        // are equal and share a hashCode.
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

        public Builder from(SplitterVersionsRetrieveRequest other) {
            // Copies the workspace ID only; the source's extra properties are not carried over.
            extendWorkspaceId(other.getExtendWorkspaceId());
            return this;
        }

        /**
         * <p>Workspace ID</p>
         */
        public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        public Builder extendWorkspaceId(String extendWorkspaceId) {
            // Null becomes Optional.empty(), the same state as never calling this setter.
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        public SplitterVersionsRetrieveRequest build() {
            // When no setter was called, the workspace ID stays Optional.empty(), so
            // builder().build() gives a valid request with nothing set.
            return new SplitterVersionsRetrieveRequest(extendWorkspaceId, additionalProperties);
        }
    }
}
