/*
 * Holds the one optional setting for retrieving an extractor, a workspace id, along with any extra
 * properties. Instances are made only through the Builder, which starts the id empty. The Builder
 * takes the id either as an Optional or as a plain value wrapped with ofNullable. Because the
 * getter is @JsonIgnore and empty values are dropped, the id never appears in JSON written from
 * this object.
 */
package ai.extend.resources.extractors.requests;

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
 * NON_ABSENT leaves empty Optionals and nulls out of the output.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ExtractorsRetrieveRequest.Builder.class)
public final class ExtractorsRetrieveRequest {
    private final Optional<String> extendWorkspaceId;

    private final Map<String, Object> additionalProperties;

    /**
     * Private, so only build() creates instances. The map is stored by reference.
     */
    private ExtractorsRetrieveRequest(
            Optional<String> extendWorkspaceId, Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.additionalProperties = additionalProperties;
    }

    /**
     * Hidden from Jackson output, so the id is carried only in the Java object.
     */
    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        return extendWorkspaceId;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ExtractorsRetrieveRequest && equalTo((ExtractorsRetrieveRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Only the workspace id takes part in equality; additionalProperties is ignored, and hashCode
     * below uses the same field.
     */
    private boolean equalTo(ExtractorsRetrieveRequest other) {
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
     * Deserialization goes through this Builder. Keys it cannot bind are collected by the
     * any-setter map rather than failing.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        /**
         * Empty by default, so builder().build() gives a request with no workspace id.
         */
        private Optional<String> extendWorkspaceId = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies only the workspace id; the other request's additionalProperties are not carried
         * over.
         */
        public Builder from(ExtractorsRetrieveRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            return this;
        }

        public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        /**
         * A null argument is stored as an empty Optional, so extendWorkspaceId(null) clears the
         * field.
         */
        public Builder extendWorkspaceId(String extendWorkspaceId) {
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        /**
         * Hands the Builder's own map to the new request.
         */
        public ExtractorsRetrieveRequest build() {
            return new ExtractorsRetrieveRequest(extendWorkspaceId, additionalProperties);
        }
    }
}
