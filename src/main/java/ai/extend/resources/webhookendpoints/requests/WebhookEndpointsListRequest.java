/*
 * Holds the optional filter and paging inputs for listing webhook endpoints as an immutable value.
 * Callers build it through the nested Builder, and Jackson deserializes through that same
 * Builder's annotated setters. Every field is an Optional that starts empty, and empty ones are
 * left out of JSON output. The workspace id never appears in the JSON at all. Equality and hashing
 * cover the five typed fields but not the extra-properties map.
 */
package ai.extend.resources.webhookendpoints.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.types.SortDir;
import ai.extend.types.WebhookEndpointStatus;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

/**
 * NON_ABSENT drops empty Optionals when serializing, so a request built with only sortDir set
 * writes just {"sortDir": ...}.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = WebhookEndpointsListRequest.Builder.class)
public final class WebhookEndpointsListRequest {
    private final Optional<String> extendWorkspaceId;

    private final Optional<WebhookEndpointStatus> status;

    private final Optional<SortDir> sortDir;

    private final Optional<String> nextPageToken;

    private final Optional<Integer> maxPageSize;

    /**
     * Keys that match no builder setter are collected here by the builder's any-setter and written
     * back out by the any-getter. The map is the builder's own instance, not a copy.
     */
    private final Map<String, Object> additionalProperties;

    private WebhookEndpointsListRequest(
            Optional<String> extendWorkspaceId,
            Optional<WebhookEndpointStatus> status,
            Optional<SortDir> sortDir,
            Optional<String> nextPageToken,
            Optional<Integer> maxPageSize,
            Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.status = status;
        this.sortDir = sortDir;
        this.nextPageToken = nextPageToken;
        this.maxPageSize = maxPageSize;
        this.additionalProperties = additionalProperties;
    }

    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        return extendWorkspaceId;
    }

    @JsonProperty("status")
    public Optional<WebhookEndpointStatus> getStatus() {
        return status;
    }

    @JsonProperty("sortDir")
    public Optional<SortDir> getSortDir() {
        return sortDir;
    }

    @JsonProperty("nextPageToken")
    public Optional<String> getNextPageToken() {
        return nextPageToken;
    }

    @JsonProperty("maxPageSize")
    public Optional<Integer> getMaxPageSize() {
        return maxPageSize;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WebhookEndpointsListRequest
                && equalTo((WebhookEndpointsListRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Only the five typed fields are compared, so two requests that differ only in
     * additionalProperties are equal, consistent with hashCode.
     */
    private boolean equalTo(WebhookEndpointsListRequest other) {
        return extendWorkspaceId.equals(other.extendWorkspaceId)
                && status.equals(other.status)
                && sortDir.equals(other.sortDir)
                && nextPageToken.equals(other.nextPageToken)
                && maxPageSize.equals(other.maxPageSize);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(extendWorkspaceId, status, sortDir, nextPageToken, maxPageSize);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Unexpected keys do not make deserialization through this builder fail.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        private Optional<String> extendWorkspaceId = Optional.empty();

        private Optional<WebhookEndpointStatus> status = Optional.empty();

        private Optional<SortDir> sortDir = Optional.empty();

        private Optional<String> nextPageToken = Optional.empty();

        private Optional<Integer> maxPageSize = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        private Builder() {}

        /**
         * Copies the five typed fields but not additionalProperties, so extra keys from other are
         * not carried into the new request.
         */
        public Builder from(WebhookEndpointsListRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            status(other.getStatus());
            sortDir(other.getSortDir());
            nextPageToken(other.getNextPageToken());
            maxPageSize(other.getMaxPageSize());
            return this;
        }

        public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        /**
         * Unlike the Optional overload above, which stores its argument unchanged, this one wraps
         * with ofNullable, so passing null yields an empty field that is omitted from JSON.
         */
        public Builder extendWorkspaceId(String extendWorkspaceId) {
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        /**
         * Nulls.SKIP leaves the default Optional.empty() in place on an explicit JSON null, so
         * {"status": null} builds the same request as leaving status out.
         */
        @JsonSetter(value = "status", nulls = Nulls.SKIP)
        public Builder status(Optional<WebhookEndpointStatus> status) {
            this.status = status;
            return this;
        }

        public Builder status(WebhookEndpointStatus status) {
            this.status = Optional.ofNullable(status);
            return this;
        }

        @JsonSetter(value = "sortDir", nulls = Nulls.SKIP)
        public Builder sortDir(Optional<SortDir> sortDir) {
            this.sortDir = sortDir;
            return this;
        }

        public Builder sortDir(SortDir sortDir) {
            this.sortDir = Optional.ofNullable(sortDir);
            return this;
        }

        @JsonSetter(value = "nextPageToken", nulls = Nulls.SKIP)
        public Builder nextPageToken(Optional<String> nextPageToken) {
            this.nextPageToken = nextPageToken;
            return this;
        }

        public Builder nextPageToken(String nextPageToken) {
            this.nextPageToken = Optional.ofNullable(nextPageToken);
            return this;
        }

        @JsonSetter(value = "maxPageSize", nulls = Nulls.SKIP)
        public Builder maxPageSize(Optional<Integer> maxPageSize) {
            this.maxPageSize = maxPageSize;
            return this;
        }

        /**
         * A null Integer becomes empty rather than a present null. No range is checked here, so 0
         * or a negative size passes through as given.
         */
        public Builder maxPageSize(Integer maxPageSize) {
            this.maxPageSize = Optional.ofNullable(maxPageSize);
            return this;
        }

        /**
         * The built request receives the builder's own additionalProperties map, so the two share
         * it.
         */
        public WebhookEndpointsListRequest build() {
            return new WebhookEndpointsListRequest(
                    extendWorkspaceId, status, sortDir, nextPageToken, maxPageSize, additionalProperties);
        }
    }
}
