/*
 * An immutable request object for fetching one evaluation set, whose only named value is an
 * optional workspace id, plus a map of extra properties. It is built through the nested Builder,
 * which Jackson also uses for deserialization. The workspace id is excluded from serialized JSON,
 * so only the extra properties can appear there. Equality and hashing depend on the workspace id
 * alone.
 */
package ai.extend.resources.evaluationsets.requests;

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
        builder = EvaluationSetsRetrieveRequest.Builder.class
)
public final class EvaluationSetsRetrieveRequest {
    private final Optional<String> extendWorkspaceId;

    private final Map<String, Object> additionalProperties;

    private EvaluationSetsRetrieveRequest(Optional<String> extendWorkspaceId,
            Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.additionalProperties = additionalProperties;
    }

    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        return extendWorkspaceId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof EvaluationSetsRetrieveRequest && equalTo((EvaluationSetsRetrieveRequest) other);
    }

    /**
     * Each entry is emitted as a top-level JSON property, so these entries are the only content
     * the serialized form can hold.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Two requests with different extra properties but the same workspace id compare equal, and
     * hashCode agrees because it hashes only that id.
     */
    private boolean equalTo(EvaluationSetsRetrieveRequest other) {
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
         * Receives unmatched JSON properties during deserialization, and is passed to the built
         * request as its extra properties.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies only the workspace id; the source's extra properties are not carried over.
         */
        public Builder from(EvaluationSetsRetrieveRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            return this;
        }

        public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        /**
         * Optional.ofNullable turns a null argument into an empty value rather than a stored null.
         */
        public Builder extendWorkspaceId(String extendWorkspaceId) {
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        public EvaluationSetsRetrieveRequest build() {
            return new EvaluationSetsRetrieveRequest(this.extendWorkspaceId, this.additionalProperties);
        }
    }
}
