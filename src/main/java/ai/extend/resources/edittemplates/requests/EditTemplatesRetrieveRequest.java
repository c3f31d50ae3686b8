/*
 * Holds the optional workspace ID for retrieving edit templates. It is built in code through the
 * nested Builder, or by Jackson, which deserializes through that same Builder. Properties with no
 * matching setter are kept in a map that is written back out on serialization.
 */
package ai.extend.resources.edittemplates.requests;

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
 * NON_ABSENT leaves out null values and empty Optionals when the object is written as JSON.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = EditTemplatesRetrieveRequest.Builder.class
)
public final class EditTemplatesRetrieveRequest {
    private final Optional<String> extendWorkspaceId;

    private final Map<String, Object> additionalProperties;

    private EditTemplatesRetrieveRequest(Optional<String> extendWorkspaceId,
            Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return Workspace ID
     */
    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        // Because of @JsonIgnore, the workspace ID never appears in this object's JSON form.
        return extendWorkspaceId;
    }

    @Override
    public boolean equals(Object other) {
        // equals and hashCode compare only the workspace ID, so two requests that differ only in
        // additional properties are equal.
        if (this == other) return true;
        return other instanceof EditTemplatesRetrieveRequest && equalTo((EditTemplatesRetrieveRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(EditTemplatesRetrieveRequest other) {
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

        /**
         * Jackson puts each incoming property that has no matching setter into this map, and
         * build() hands the map itself to the request.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        public Builder from(EditTemplatesRetrieveRequest other) {
            // Copies only the workspace ID; the source request's additional properties are not
            // carried over.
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
            // A null argument becomes Optional.empty(), so passing null is the same as never
            // setting the ID.
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        public EditTemplatesRetrieveRequest build() {
            return new EditTemplatesRetrieveRequest(extendWorkspaceId, additionalProperties);
        }
    }
}
