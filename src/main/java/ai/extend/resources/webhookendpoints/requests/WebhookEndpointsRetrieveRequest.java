/*
 * Carries the single optional workspace id used when fetching one webhook endpoint, as an
 * immutable value made only through its Builder, which Jackson also uses to deserialize. Because
 * the id's getter is @JsonIgnore, serializing this value yields only what sits in
 * additionalProperties.
 */
package ai.extend.resources.webhookendpoints.requests;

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
@JsonDeserialize(builder = WebhookEndpointsRetrieveRequest.Builder.class)
public final class WebhookEndpointsRetrieveRequest {
    /**
     * Starts empty. The String setter turns null into empty, while the Optional setter stores its
     * argument unchanged.
     */
    private final Optional<String> extendWorkspaceId;

    private final Map<String, Object> additionalProperties;

    private WebhookEndpointsRetrieveRequest(
            Optional<String> extendWorkspaceId, Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.additionalProperties = additionalProperties;
    }

    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        return extendWorkspaceId;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WebhookEndpointsRetrieveRequest
                && equalTo((WebhookEndpointsRetrieveRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Only the workspace id takes part in equality and hashing, so additionalProperties contents
     * never affect either.
     */
    private boolean equalTo(WebhookEndpointsRetrieveRequest other) {
        return extendWorkspaceId.equals(other.extendWorkspaceId);
    }

    @java.lang.Override
    public int hashCode() {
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
        private Optional<String> extendWorkspaceId = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        private Builder() {}

        /**
         * Copies the workspace id only, so extra properties of other are not carried over.
         */
        public Builder from(WebhookEndpointsRetrieveRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            return this;
        }

        public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        public Builder extendWorkspaceId(String extendWorkspaceId) {
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        /**
         * Passes the builder's own map instance rather than a copy, so the built request and this
         * builder share it.
         */
        public WebhookEndpointsRetrieveRequest build() {
            return new WebhookEndpointsRetrieveRequest(extendWorkspaceId, additionalProperties);
        }
    }
}
