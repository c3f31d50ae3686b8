/*
 * An immutable request value with one typed option, an optional workspace ID, plus a map of extra
 * properties. The nested Builder creates it, both in code and when Jackson reads JSON. Because the
 * workspace ID is marked as ignored for JSON, the JSON this object writes holds only the extra
 * properties.
 */
package ai.extend.resources.evaluationsetitems.requests;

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
 * With NON_ABSENT, null fields and empty Optionals are dropped from the written JSON.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = EvaluationSetItemsRetrieveRequest.Builder.class
)
public final class EvaluationSetItemsRetrieveRequest {
    private final Optional<String> extendWorkspaceId;

    /**
     * Extra properties that have no typed field: the builder's any-setter fills them when reading
     * JSON, and the any-getter writes them back as top-level properties.
     */
    private final Map<String, Object> additionalProperties;

    private EvaluationSetItemsRetrieveRequest(Optional<String> extendWorkspaceId,
                                              Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        // The map is kept as given, not copied, so the builder and this request share it.
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return The ID of the workspace that owns this resource.
     */
    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        // @JsonIgnore on this getter keeps the workspace ID out of serialized JSON and out of
        // toString.
        return extendWorkspaceId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof EvaluationSetItemsRetrieveRequest && equalTo((EvaluationSetItemsRetrieveRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares only the workspace ID; extra properties are ignored here and in hashCode, which
     * keeps the two consistent.
     */
    private boolean equalTo(EvaluationSetItemsRetrieveRequest other) {
        return extendWorkspaceId.equals(other.extendWorkspaceId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.extendWorkspaceId);
    }

    @Override
    public String toString() {
        // JSON text from the shared mapper; the ignored workspace ID does not show up in it.
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * JSON properties with no matching setter are accepted and collected into the any-setter map
     * instead of causing an error.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder {
        private Optional<String> extendWorkspaceId = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        public Builder from(EvaluationSetItemsRetrieveRequest other) {
            // Only the workspace ID is copied; extra properties of the source request stay behind.
            extendWorkspaceId(other.getExtendWorkspaceId());
            return this;
        }

        /**
         * <p>The ID of the workspace that owns this resource.</p>
         */
        public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        public Builder extendWorkspaceId(String extendWorkspaceId) {
            // Passing null stores an empty Optional rather than null.
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        public EvaluationSetItemsRetrieveRequest build() {
            // The same map instance goes to every request built by this builder.
            return new EvaluationSetItemsRetrieveRequest(extendWorkspaceId, additionalProperties);
        }
    }
}
