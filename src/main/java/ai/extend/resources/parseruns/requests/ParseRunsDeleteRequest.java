/*
 * Immutable value carrying an optional workspace ID for deleting a parse run, made only through
 * the nested Builder, which Jackson also uses to read JSON. The workspace ID getter is
 * @JsonIgnore, so Jackson does not write it, and NON_ABSENT drops empty Optionals. Extra JSON
 * properties are kept in a map but take no part in equals or hashCode.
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
@JsonDeserialize(builder = ParseRunsDeleteRequest.Builder.class)
public final class ParseRunsDeleteRequest {
    private final Optional<String> extendWorkspaceId;

    private final Map<String, Object> additionalProperties;

    private ParseRunsDeleteRequest(
            Optional<String> extendWorkspaceId, Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return The workspace ID.
     */
    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        return extendWorkspaceId;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ParseRunsDeleteRequest && equalTo((ParseRunsDeleteRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(ParseRunsDeleteRequest other) {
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

        @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies only the workspace ID; extra properties of other are left behind.
         */
        public Builder from(ParseRunsDeleteRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            return this;
        }

        public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        /**
         * Null is turned into Optional.empty(), the same state as never setting the ID.
         */
        public Builder extendWorkspaceId(String extendWorkspaceId) {
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        public ParseRunsDeleteRequest build() {
            // The new request shares this builder's map, so entries added to it later show up in
            // requests already built.
            return new ParseRunsDeleteRequest(extendWorkspaceId, additionalProperties);
        }
    }
}
