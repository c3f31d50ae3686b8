/*
 * An immutable request object for listing evaluation sets. It carries an optional workspace id, an
 * entity filter, sort field and direction, and paging values (a continuation token and a page
 * size), plus a map of extra properties. Callers build it through the nested Builder, and Jackson
 * also deserializes it through that Builder. Every named value is an Optional that defaults to
 * empty, so anything the caller leaves unset is left out when the object is serialized. Equality
 * and hashing use only the six named values, never the extra-properties map.
 */
package ai.extend.resources.evaluationsets.requests;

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
 * NON_ABSENT drops empty Optionals and nulls from serialized output, so an unset filter or paging
 * field produces no key at all rather than a null.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = EvaluationSetsListRequest.Builder.class
)
public final class EvaluationSetsListRequest {
    private final Optional<String> extendWorkspaceId;

    private final Optional<String> entityId;

    private final Optional<SortBy> sortBy;

    private final Optional<SortDir> sortDir;

    private final Optional<String> nextPageToken;

    private final Optional<Integer> maxPageSize;

    private final Map<String, Object> additionalProperties;

    private EvaluationSetsListRequest(Optional<String> extendWorkspaceId, Optional<String> entityId,
            Optional<SortBy> sortBy, Optional<SortDir> sortDir, Optional<String> nextPageToken,
            Optional<Integer> maxPageSize, Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.entityId = entityId;
        this.sortBy = sortBy;
        this.sortDir = sortDir;
        this.nextPageToken = nextPageToken;
        this.maxPageSize = maxPageSize;
        this.additionalProperties = additionalProperties;
    }

    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        return extendWorkspaceId;
    }

    @JsonProperty("entityId")
    public Optional<String> getEntityId() {
        return entityId;
    }

    @JsonProperty("sortBy")
    public Optional<SortBy> getSortBy() {
        return sortBy;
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

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The type check happens before the cast, so comparing with null or another type returns
        // false rather than throwing.
        return other instanceof EvaluationSetsListRequest && equalTo((EvaluationSetsListRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Optional.equals treats two empty values as equal, so two requests with nothing set compare
     * equal; additionalProperties is deliberately not compared.
     */
    private boolean equalTo(EvaluationSetsListRequest other) {
        return extendWorkspaceId.equals(other.extendWorkspaceId) && entityId.equals(other.entityId)
                && sortBy.equals(other.sortBy) && sortDir.equals(other.sortDir)
                && nextPageToken.equals(other.nextPageToken) && maxPageSize.equals(other.maxPageSize);
    }

    @Override
    public int hashCode() {
        // Hashes the same six values that equalTo compares, keeping hashCode consistent with
        // equals.
        return Objects.hash(this.extendWorkspaceId, this.entityId, this.sortBy, this.sortDir, this.nextPageToken, this.maxPageSize);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each field starts as Optional.empty, so a build() with no setter calls yields a request that
     * serializes to an empty object.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder {
        private Optional<String> extendWorkspaceId = Optional.empty();

        private Optional<String> entityId = Optional.empty();

        private Optional<SortBy> sortBy = Optional.empty();

        private Optional<SortDir> sortDir = Optional.empty();

        private Optional<String> nextPageToken = Optional.empty();

        private Optional<Integer> maxPageSize = Optional.empty();

        /**
         * Collects JSON properties that match none of the named setters during deserialization,
         * and is handed to the built request as its extra properties.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies only the six named values from the source request; the extra-properties map is
         * not carried over.
         */
        public Builder from(EvaluationSetsListRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            entityId(other.getEntityId());
            sortBy(other.getSortBy());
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
         * Optional.ofNullable means passing null clears the value back to empty instead of storing
         * a null.
         */
        public Builder extendWorkspaceId(String extendWorkspaceId) {
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        /**
         * Nulls.SKIP ignores an explicit JSON null, so the field keeps its current value (empty by
         * default) instead of being set to a null Optional.
         */
        @JsonSetter(
                value = "entityId",
                nulls = Nulls.SKIP
        )
        public Builder entityId(Optional<String> entityId) {
            this.entityId = entityId;
            return this;
        }

        public Builder entityId(String entityId) {
            this.entityId = Optional.ofNullable(entityId);
            return this;
        }

        @JsonSetter(
                value = "sortBy",
                nulls = Nulls.SKIP
        )
        public Builder sortBy(Optional<SortBy> sortBy) {
            this.sortBy = sortBy;
            return this;
        }

        public Builder sortBy(SortBy sortBy) {
            this.sortBy = Optional.ofNullable(sortBy);
            return this;
        }

        @JsonSetter(
                value = "sortDir",
                nulls = Nulls.SKIP
        )
        public Builder sortDir(Optional<SortDir> sortDir) {
            this.sortDir = sortDir;
            return this;
        }

        public Builder sortDir(SortDir sortDir) {
            this.sortDir = Optional.ofNullable(sortDir);
            return this;
        }

        @JsonSetter(
                value = "nextPageToken",
                nulls = Nulls.SKIP
        )
        public Builder nextPageToken(Optional<String> nextPageToken) {
            this.nextPageToken = nextPageToken;
            return this;
        }

        public Builder nextPageToken(String nextPageToken) {
            this.nextPageToken = Optional.ofNullable(nextPageToken);
            return this;
        }

        @JsonSetter(
                value = "maxPageSize",
                nulls = Nulls.SKIP
        )
        public Builder maxPageSize(Optional<Integer> maxPageSize) {
            this.maxPageSize = maxPageSize;
            return this;
        }

        /**
         * For example, maxPageSize(50) stores Optional.of(50) and serializes as "maxPageSize":50,
         * while maxPageSize(null) leaves it empty and the key is omitted.
         */
        public Builder maxPageSize(Integer maxPageSize) {
            this.maxPageSize = Optional.ofNullable(maxPageSize);
            return this;
        }

        /**
         * Each call creates a new request from the builder's current values, so the builder can be
         * changed and built again.
         */
        public EvaluationSetsListRequest build() {
            return new EvaluationSetsListRequest(this.extendWorkspaceId, this.entityId, this.sortBy, this.sortDir, this.nextPageToken, this.maxPageSize, this.additionalProperties);
        }
    }
}
