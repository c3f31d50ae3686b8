/*
 * Holds the optional settings for listing extractors: a workspace id, a page token, a maximum page
 * size, a sort field and a sort direction. Each setting is an Optional that is empty when unset.
 * Instances are made only through the Builder, which starts every field empty. For each field the
 * Builder offers one setter that takes an Optional and one that takes a plain value. Jackson can
 * also build the request through the Builder; unknown keys go into additionalProperties, and a
 * JSON null is skipped for the four JSON-named fields. On output, empty Optionals are left out and
 * the workspace id is never written.
 */
package ai.extend.resources.extractors.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.types.SortBy;
import ai.extend.types.SortDir;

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
 * NON_ABSENT drops empty Optionals and nulls, so a request with only maxPageSize set serializes
 * with that one property.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ExtractorsListRequest.Builder.class)
public final class ExtractorsListRequest {
    private final Optional<String> extendWorkspaceId;

    private final Optional<String> nextPageToken;

    private final Optional<Integer> maxPageSize;

    private final Optional<SortBy> sortBy;

    private final Optional<SortDir> sortDir;

    private final Map<String, Object> additionalProperties;

    /**
     * Private, so only Builder.build() calls it. The map is kept by reference, not copied.
     */
    private ExtractorsListRequest(
            Optional<String> extendWorkspaceId,
            Optional<String> nextPageToken,
            Optional<Integer> maxPageSize,
            Optional<SortBy> sortBy,
            Optional<SortDir> sortDir,
            Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.nextPageToken = nextPageToken;
        this.maxPageSize = maxPageSize;
        this.sortBy = sortBy;
        this.sortDir = sortDir;
        this.additionalProperties = additionalProperties;
    }

    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        return extendWorkspaceId;
    }

    @JsonProperty("nextPageToken")
    public Optional<String> getNextPageToken() {
        return nextPageToken;
    }

    @JsonProperty("maxPageSize")
    public Optional<Integer> getMaxPageSize() {
        return maxPageSize;
    }

    @JsonProperty("sortBy")
    public Optional<SortBy> getSortBy() {
        return sortBy;
    }

    @JsonProperty("sortDir")
    public Optional<SortDir> getSortDir() {
        return sortDir;
    }

    /**
     * Checks identity first, then compares field by field through equalTo for any other
     * ExtractorsListRequest.
     */
    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ExtractorsListRequest && equalTo((ExtractorsListRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares the five option fields but not additionalProperties, so two requests that differ
     * only in extra keys are equal.
     */
    private boolean equalTo(ExtractorsListRequest other) {
        return extendWorkspaceId.equals(other.extendWorkspaceId)
                && nextPageToken.equals(other.nextPageToken)
                && maxPageSize.equals(other.maxPageSize)
                && sortBy.equals(other.sortBy)
                && sortDir.equals(other.sortDir);
    }

    @java.lang.Override
    public int hashCode() {
        // Hashes the same five fields that equalTo compares, so equal requests get equal hashes.
        return Objects.hash(this.extendWorkspaceId, this.nextPageToken, this.maxPageSize, this.sortBy, this.sortDir);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Unknown JSON keys are collected by the any-setter map. ignoreUnknown keeps keys that cannot
     * be bound from failing the build.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        /**
         * Every field starts empty, so build() with no setters called gives a request with no
         * options set.
         */
        private Optional<String> extendWorkspaceId = Optional.empty();

        private Optional<String> nextPageToken = Optional.empty();

        private Optional<Integer> maxPageSize = Optional.empty();

        private Optional<SortBy> sortBy = Optional.empty();

        private Optional<SortDir> sortDir = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies the five option fields but not additionalProperties from the other request.
         */
        public Builder from(ExtractorsListRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            nextPageToken(other.getNextPageToken());
            maxPageSize(other.getMaxPageSize());
            sortBy(other.getSortBy());
            sortDir(other.getSortDir());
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
         * Nulls.SKIP makes a JSON null leave this field as it is (empty by default) instead of
         * storing null.
         */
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
         * ofNullable turns null into empty, so maxPageSize(null) clears the field and
         * maxPageSize(25) stores Optional.of(25).
         */
        public Builder maxPageSize(Integer maxPageSize) {
            this.maxPageSize = Optional.ofNullable(maxPageSize);
            return this;
        }

        @JsonSetter(value = "sortBy", nulls = Nulls.SKIP)
        public Builder sortBy(Optional<SortBy> sortBy) {
            this.sortBy = sortBy;
            return this;
        }

        public Builder sortBy(SortBy sortBy) {
            this.sortBy = Optional.ofNullable(sortBy);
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

        /**
         * Passes the Builder's own additionalProperties map straight to the new request.
         */
        public ExtractorsListRequest build() {
            return new ExtractorsListRequest(
                    extendWorkspaceId, nextPageToken, maxPageSize, sortBy, sortDir, additionalProperties);
        }
    }
}
