/*
 * Holds an immutable request for retrieving a single extractor version. Its only declared field is
 * an optional workspace id, and extra JSON keys are kept in a side map. The workspace id getter is
 * @JsonIgnore, so the serialized form carries only the additional properties. Builder setters may
 * be called in any order, and build() is valid with nothing set.
 */
package ai.extend.resources.extractorversions.requests;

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
        builder = ExtractorVersionsRetrieveRequest.Builder.class
)
public final class ExtractorVersionsRetrieveRequest {

    private final Optional<String> extendWorkspaceId;

    private final Map<String, Object> additionalProperties;

    private ExtractorVersionsRetrieveRequest(Optional<String> extendWorkspaceId,
            Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.additionalProperties = additionalProperties;
    }

    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        return this.extendWorkspaceId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // An object of another type, or null, fails the instanceof test and returns false.
        return other instanceof ExtractorVersionsRetrieveRequest && equalTo((ExtractorVersionsRetrieveRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(ExtractorVersionsRetrieveRequest other) {
        // Equality rests on the workspace id alone, and hashCode hashes only that field, so
        // additional properties never affect either.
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
         * Unknown JSON keys met during deserialization are stored here.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        private Builder() {
        }

        public Builder from(ExtractorVersionsRetrieveRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            return this;
        }

        public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        /**
         * A null argument becomes Optional.empty(), so passing null clears the workspace id.
         */
        public Builder extendWorkspaceId(String extendWorkspaceId) {
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        public ExtractorVersionsRetrieveRequest build() {
            // The builder's map is passed on without copying, so the built request shares that
            // instance.
            return new ExtractorVersionsRetrieveRequest(extendWorkspaceId, additionalProperties);
        }
    }
}
