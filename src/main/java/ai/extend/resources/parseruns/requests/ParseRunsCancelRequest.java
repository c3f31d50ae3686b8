/*
 * Immutable value carrying an optional workspace ID for cancelling a parse run, made only through
 * the nested Builder, which Jackson also uses to read JSON. The workspace ID getter is
 * @JsonIgnore, so Jackson leaves it out when writing this object, and NON_ABSENT drops empty
 * Optionals. Equality and hashing look only at the workspace ID, so two requests that differ just
 * in extra properties compare equal.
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
@JsonDeserialize(builder = ParseRunsCancelRequest.Builder.class)
public final class ParseRunsCancelRequest {
    private final Optional<String> extendWorkspaceId;

    private final Map<String, Object> additionalProperties;

    private ParseRunsCancelRequest(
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
        return other instanceof ParseRunsCancelRequest && equalTo((ParseRunsCancelRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(ParseRunsCancelRequest other) {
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
         * Copies only the workspace ID; the other request's extra properties are not carried over.
         */
        public Builder from(ParseRunsCancelRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            return this;
        }

        public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        /**
         * A null ID becomes Optional.empty(), so a nullable String can be passed without wrapping
         * it first.
         */
        public Builder extendWorkspaceId(String extendWorkspaceId) {
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        public ParseRunsCancelRequest build() {
            // Passes the builder's current map to the new request, so entries later put into this
            // builder's map also appear in requests it already built.
            return new ParseRunsCancelRequest(extendWorkspaceId, additionalProperties);
        }
    }
}
