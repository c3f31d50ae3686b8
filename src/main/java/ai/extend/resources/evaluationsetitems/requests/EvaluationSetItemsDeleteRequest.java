/*
 * An immutable request value that holds an optional workspace ID and a map of extra properties. It
 * is made only through the nested Builder, which Jackson also uses when it reads JSON. The
 * workspace ID is marked as ignored for JSON, so the JSON this class writes holds only the extra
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
 * NON_ABSENT leaves null fields and empty Optionals out of any JSON written for this object.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = EvaluationSetItemsDeleteRequest.Builder.class
)
public final class EvaluationSetItemsDeleteRequest {
    private final Optional<String> extendWorkspaceId;

    /**
     * Extra properties beyond the typed field: the any-getter writes them as top-level JSON
     * properties, and the builder's any-setter fills them from JSON properties that have no
     * matching field.
     */
    private final Map<String, Object> additionalProperties;

    private EvaluationSetItemsDeleteRequest(Optional<String> extendWorkspaceId,
                                            Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        // The builder's map is stored without copying, so this request and the builder that made
        // it refer to the same map.
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return The ID of the workspace that owns this resource.
     */
    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        // The getter is annotated @JsonIgnore, so this value never appears in serialized JSON or
        // in the toString output.
        return extendWorkspaceId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof EvaluationSetItemsDeleteRequest && equalTo((EvaluationSetItemsDeleteRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Only the workspace ID is compared, and hashCode hashes only that field, so the extra
     * properties never affect equality or hashing.
     */
    private boolean equalTo(EvaluationSetItemsDeleteRequest other) {
        return extendWorkspaceId.equals(other.extendWorkspaceId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.extendWorkspaceId);
    }

    @Override
    public String toString() {
        // Gives JSON text from the shared mapper rather than a field listing, so the ignored
        // workspace ID is missing from it.
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * JSON properties with no matching setter do not fail deserialization; the any-setter map
     * below collects them.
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

        /**
         * Copies only the workspace ID; the other request's extra properties are not carried over.
         */
        public Builder from(EvaluationSetItemsDeleteRequest other) {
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
            // ofNullable turns a null argument into an empty Optional, so passing null clears the
            // ID.
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        public EvaluationSetItemsDeleteRequest build() {
            // Every build hands over this same map instance, so requests built from one builder
            // share their extra properties.
            return new EvaluationSetItemsDeleteRequest(extendWorkspaceId, additionalProperties);
        }
    }
}
