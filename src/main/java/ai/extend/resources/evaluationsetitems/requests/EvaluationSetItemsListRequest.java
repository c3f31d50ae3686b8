/*
 * An immutable set of listing options: an optional workspace ID, an optional sort field and
 * direction, a page token and a page size, plus a map of extra properties. Each option is an
 * Optional that stays empty until it is set. Callers get a Builder, set any subset of options
 * through either the Optional overload or the plain-value overload, and call build; Jackson
 * deserializes through the same Builder. In written JSON, sortBy, sortDir, nextPageToken and
 * maxPageSize appear under those names when present, and the workspace ID never appears. Equality
 * and hashing cover the five typed options and ignore the extra properties.
 */
package ai.extend.resources.evaluationsetitems.requests;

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
 * NON_ABSENT omits null fields and empty Optionals, so unset options are left out of the JSON
 * entirely rather than written as null.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = EvaluationSetItemsListRequest.Builder.class
)
public final class EvaluationSetItemsListRequest {
    private final Optional<String> extendWorkspaceId;

    private final Optional<SortBy> sortBy;

    private final Optional<SortDir> sortDir;

    /**
     * Passed along exactly as given; this class never checks or parses its content.
     */
    private final Optional<String> nextPageToken;

    /**
     * No range check is made here, so zero, negative or very large values are stored and written
     * unchanged.
     */
    private final Optional<Integer> maxPageSize;

    /**
     * Holds JSON properties without a typed field; the any-getter writes each entry as a top-level
     * property next to the typed ones.
     */
    private final Map<String, Object> additionalProperties;

    private EvaluationSetItemsListRequest(Optional<String> extendWorkspaceId, Optional<SortBy> sortBy,
                                          Optional<SortDir> sortDir, Optional<String> nextPageToken,
                                          Optional<Integer> maxPageSize, Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.sortBy = sortBy;
        this.sortDir = sortDir;
        this.nextPageToken = nextPageToken;
        this.maxPageSize = maxPageSize;
        // The map comes from the builder without being copied, so later changes through that
        // builder show up here too.
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return The ID of the workspace that owns this resource.
     */
    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        // Annotated @JsonIgnore, so the workspace ID is never part of the JSON this request
        // produces.
        return extendWorkspaceId;
    }

    /**
     * @return The field to sort the resources by.
     */
    @JsonProperty("sortBy")
    public Optional<SortBy> getSortBy() {
        // Written under the name sortBy only when a value is present, because of NON_ABSENT on the
        // class.
        return sortBy;
    }

    /**
     * @return The order to sort the resources by.
     */
    @JsonProperty("sortDir")
    public Optional<SortDir> getSortDir() {
        return sortDir;
    }

    /**
     * @return The next page token.
     */
    @JsonProperty("nextPageToken")
    public Optional<String> getNextPageToken() {
        return nextPageToken;
    }

    /**
     * @return The maximum number of items to retrieve in each response
     */
    @JsonProperty("maxPageSize")
    public Optional<Integer> getMaxPageSize() {
        return maxPageSize;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof EvaluationSetItemsListRequest && equalTo((EvaluationSetItemsListRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Optional.equals treats two empty Optionals as equal. For example, two requests that set only
     * maxPageSize to 20 compare equal whatever their extra properties hold.
     */
    private boolean equalTo(EvaluationSetItemsListRequest other) {
        return extendWorkspaceId.equals(other.extendWorkspaceId) && sortBy.equals(other.sortBy)
                && sortDir.equals(other.sortDir) && nextPageToken.equals(other.nextPageToken)
                && maxPageSize.equals(other.maxPageSize);
    }

    @Override
    public int hashCode() {
        // Hashes the same five options that equalTo compares, in the same order, so equal requests
        // get equal hash codes.
        return Objects.hash(this.extendWorkspaceId, this.sortBy, this.sortDir, this.nextPageToken, this.maxPageSize);
    }

    @Override
    public String toString() {
        // JSON text from the shared mapper; empty options and the workspace ID are missing from
        // it.
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * JSON properties with no matching setter do not cause an error; the any-setter map below
     * collects them.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder {
        private Optional<String> extendWorkspaceId = Optional.empty();

        private Optional<SortBy> sortBy = Optional.empty();

        private Optional<SortDir> sortDir = Optional.empty();

        private Optional<String> nextPageToken = Optional.empty();

        private Optional<Integer> maxPageSize = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies all five typed options through the Optional overloads, but not the other
         * request's extra properties.
         */
        public Builder from(EvaluationSetItemsListRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            sortBy(other.getSortBy());
            sortDir(other.getSortDir());
            nextPageToken(other.getNextPageToken());
            maxPageSize(other.getMaxPageSize());
            return this;
        }

        /**
         * <p>The ID of the workspace that owns this resource.</p>
         */
        public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        public Builder extendWorkspaceId(String extendWorkspaceId) {
            // A null argument becomes an empty Optional, so passing null unsets the workspace ID.
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        /**
         * <p>The field to sort the resources by.</p>
         */
        @JsonSetter(
                value = "sortBy",
                nulls = Nulls.SKIP
        )
        public Builder sortBy(Optional<SortBy> sortBy) {
            // Jackson calls this for the sortBy property. With Nulls.SKIP, a JSON null skips the
            // call, so the field stays at its empty default instead of becoming null.
            this.sortBy = sortBy;
            return this;
        }

        public Builder sortBy(SortBy sortBy) {
            // ofNullable maps a null sort field to empty, so the option is then left out of the
            // JSON.
            this.sortBy = Optional.ofNullable(sortBy);
            return this;
        }

        /**
         * <p>The order to sort the resources by.</p>
         */
        @JsonSetter(
                value = "sortDir",
                nulls = Nulls.SKIP
        )
        public Builder sortDir(Optional<SortDir> sortDir) {
            // A JSON null for sortDir is skipped under Nulls.SKIP, keeping the empty default.
            this.sortDir = sortDir;
            return this;
        }

        public Builder sortDir(SortDir sortDir) {
            this.sortDir = Optional.ofNullable(sortDir);
            return this;
        }

        /**
         * <p>The next page token.</p>
         */
        @JsonSetter(
                value = "nextPageToken",
                nulls = Nulls.SKIP
        )
        public Builder nextPageToken(Optional<String> nextPageToken) {
            // Under Nulls.SKIP, a JSON null for nextPageToken leaves the token empty rather than
            // null.
            this.nextPageToken = nextPageToken;
            return this;
        }

        public Builder nextPageToken(String nextPageToken) {
            this.nextPageToken = Optional.ofNullable(nextPageToken);
            return this;
        }

        /**
         * <p>The maximum number of items to retrieve in each response</p>
         */
        @JsonSetter(
                value = "maxPageSize",
                nulls = Nulls.SKIP
        )
        public Builder maxPageSize(Optional<Integer> maxPageSize) {
            // A JSON null for maxPageSize is skipped, so the field keeps its empty default.
            this.maxPageSize = maxPageSize;
            return this;
        }

        public Builder maxPageSize(Integer maxPageSize) {
            // A null Integer yields an empty Optional, so no page size is written.
            this.maxPageSize = Optional.ofNullable(maxPageSize);
            return this;
        }

        public EvaluationSetItemsListRequest build() {
            // Hands over the builder's own map, so requests built from one builder share their
            // extra properties.
            return new EvaluationSetItemsListRequest(extendWorkspaceId, sortBy, sortDir, nextPageToken, maxPageSize,
                    additionalProperties);
        }
    }
}
