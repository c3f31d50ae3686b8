/*
 * Wraps the optional workspace identifier for a classify-run retrieve call, with a map of extra
 * properties, as an immutable object. Instances come from the nested Builder, through builder() or
 * through Jackson, and only the workspace identifier affects equals and hashCode.
 */
package ai.extend.resources.classifyruns.requests;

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
 * Empty Optionals are skipped on output, so with no workspace identifier set, only extra
 * properties can appear.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = ClassifyRunsRetrieveRequest.Builder.class
)
public final class ClassifyRunsRetrieveRequest {
    private final Optional<String> extendWorkspaceId;

    /**
     * This is the same map object the Builder held at build time, so later Builder changes reach
     * it.
     */
    private final Map<String, Object> additionalProperties;

    private ClassifyRunsRetrieveRequest(
            Optional<String> extendWorkspaceId, Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.additionalProperties = additionalProperties;
    }

    /**
     * <p>The unique identifier of the workspace associated with the API request.</p>
     */
    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        return extendWorkspaceId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Returns false for null and for other types before any field is compared.
        return other instanceof ClassifyRunsRetrieveRequest && equalTo((ClassifyRunsRetrieveRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Extra properties are ignored here and in hashCode, which keeps the two consistent.
     */
    private boolean equalTo(ClassifyRunsRetrieveRequest other) {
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

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder {
        private Optional<String> extendWorkspaceId = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies the workspace identifier only; the source's extra properties are not carried
         * over.
         */
        public Builder from(ClassifyRunsRetrieveRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            return this;
        }

        /**
         * <p>The unique identifier of the workspace associated with the API request.</p>
         */
        public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        /**
         * Null becomes Optional.empty(), matching the Builder's initial state.
         */
        public Builder extendWorkspaceId(String extendWorkspaceId) {
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        /**
         * Hands over the Builder's map itself, so requests built from one Builder share it.
         */
        public ClassifyRunsRetrieveRequest build() {
            return new ClassifyRunsRetrieveRequest(extendWorkspaceId, additionalProperties);
        }
    }
}
