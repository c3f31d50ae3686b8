/*
 * Carries the optional workspace id for retrieving a parse run, and is built only through Builder,
 * which Jackson also uses when reading JSON. Because the id getter is marked JsonIgnore, the
 * serialized form holds only the entries of getAdditionalProperties. During deserialization the
 * builder's JsonAnySetter map gathers extra keys, and build passes that same map to the request.
 */
package ai.extend.resources.parseruns.requests;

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
@JsonDeserialize(builder = ParseRunsRetrieveRequest.Builder.class)
public final class ParseRunsRetrieveRequest {
    /**
     * Starts as Optional.empty() in Builder. The Optional overload of the builder setter stores
     * its argument exactly as given.
     */
    private final Optional<String> extendWorkspaceId;

    /**
     * This is the map the builder filled. The getter returns it directly, so entries added through
     * the getter appear in later serialization.
     */
    private final Map<String, Object> additionalProperties;

    private ParseRunsRetrieveRequest(
            Optional<String> extendWorkspaceId, Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return The Extend workspace identifier.
     */
    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        // Excluded from JSON by JsonIgnore, so the workspace id never appears in the serialized
        // body.
        return extendWorkspaceId;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof is false for null, so equals(null) returns false.
        return other instanceof ParseRunsRetrieveRequest && equalTo((ParseRunsRetrieveRequest) other);
    }

    /**
     * Each map entry is written as a top-level key of this object's JSON.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Equality and hashing cover extendWorkspaceId only; additionalProperties is ignored.
     */
    private boolean equalTo(ParseRunsRetrieveRequest other) {
        return extendWorkspaceId.equals(other.extendWorkspaceId);
    }

    @java.lang.Override
    public int hashCode() {
        // Hashes the same single field that equalTo compares, keeping equals and hashCode
        // consistent.
        return Objects.hash(extendWorkspaceId);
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
        /**
         * Defaults to empty, so calling build without a setter yields a request with no workspace
         * id.
         */
        private Optional<String> extendWorkspaceId = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies extendWorkspaceId only; additionalProperties from other is not carried over.
         */
        public Builder from(ParseRunsRetrieveRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            return this;
        }

        /**
         * @param extendWorkspaceId The Extend workspace identifier.
         */
        public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
            // Each call overwrites the previous value, so the last setter call wins.
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        public Builder extendWorkspaceId(String extendWorkspaceId) {
            // A null argument resets the field to Optional.empty().
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        public ParseRunsRetrieveRequest build() {
            // The built request holds this builder's additionalProperties map by reference rather
            // than a copy.
            return new ParseRunsRetrieveRequest(extendWorkspaceId, additionalProperties);
        }
    }
}
