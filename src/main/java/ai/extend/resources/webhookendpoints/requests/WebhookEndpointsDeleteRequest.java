/*
 * Carries the optional workspace id for a webhook endpoint delete call and is built through a
 * Builder that Jackson also uses for deserialization. The getter is marked JsonIgnore, so
 * serializing through ObjectMappers, as toString does, leaves the id out. Unknown JSON keys
 * collected by the builder's any-setter are written back by the any-getter. Equality and hashing
 * use only the workspace id, so two requests that differ only in additional properties compare
 * equal.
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

/**
 * NON_ABSENT omits null and empty Optional values when this object is serialized.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = WebhookEndpointsDeleteRequest.Builder.class
)
public final class WebhookEndpointsDeleteRequest {
    private final Optional<String> extendWorkspaceId;

    /**
     * The builder's map is stored as-is; no copy is made here.
     */
    private final Map<String, Object> additionalProperties;

    private WebhookEndpointsDeleteRequest(
            Optional<String> extendWorkspaceId, Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return Workspace ID; not serialized into the request body.
     */
    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        return extendWorkspaceId;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WebhookEndpointsDeleteRequest && equalTo((WebhookEndpointsDeleteRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(WebhookEndpointsDeleteRequest other) {
        // additionalProperties is deliberately not compared, which matches hashCode using only the
        // id.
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

    /**
     * Unknown keys land in the any-setter map below instead of failing deserialization.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder {
        private Optional<String> extendWorkspaceId = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies only the workspace id; the other request's additional properties are not carried
         * over.
         */
        public Builder from(WebhookEndpointsDeleteRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            return this;
        }

        /**
         * <p>Workspace ID.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
            // Stored exactly as given; unlike the String overload, a null argument is not turned
            // into Optional.empty().
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        public Builder extendWorkspaceId(String extendWorkspaceId) {
            // ofNullable maps a null argument to Optional.empty(), so extendWorkspaceId((String)
            // null) then build() yields an empty id rather than null.
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        public WebhookEndpointsDeleteRequest build() {
            // Each build() passes this builder's same map, so objects built from one builder share
            // their additional properties.
            return new WebhookEndpointsDeleteRequest(extendWorkspaceId, additionalProperties);
        }
    }
}
