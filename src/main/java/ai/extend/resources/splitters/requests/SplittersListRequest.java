/*
 * Holds the optional settings for listing splitters: a workspace id, a page cursor, a page size,
 * and a sort field and direction, plus any extra properties. Instances are immutable once built
 * and are made only through the Builder. The Builder starts every field as Optional.empty() and
 * offers both a plain-value setter and an Optional setter for each one. Jackson reads the class
 * through that Builder and writes it with absent values left out. The workspace id is kept out of
 * the JSON form entirely.
 */
package ai.extend.resources.splitters.requests;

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
 * NON_ABSENT drops null fields and empty Optionals when writing, so a request built with only
 * maxPageSize(10) and no extra properties serializes as {"maxPageSize":10}.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = SplittersListRequest.Builder.class)
public final class SplittersListRequest {
    private final Optional<String> extendWorkspaceId;

    /**
     * An opaque cursor: this class stores and compares it but never inspects or builds it.
     */
    private final Optional<String> nextPageToken;

    /**
     * No range check is made here, so any Integer, including zero or a negative value, is stored
     * as given.
     */
    private final Optional<Integer> maxPageSize;

    private final Optional<SortBy> sortBy;

    private final Optional<SortDir> sortDir;

    /**
     * Holds extra properties that the any-getter writes as top-level JSON keys; they are left out
     * of equals and hashCode.
     */
    private final Map<String, Object> additionalProperties;

    /**
     * Private so that every instance comes from Builder.build, where each Optional field is
     * non-null unless a caller passed null to an Optional setter.
     */
    private SplittersListRequest(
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

    /**
     * @return The ID of the workspace to get splitters from.
     */
    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        return extendWorkspaceId;
    }

    /**
     * @return Cursor for pagination through results.
     */
    @JsonProperty("nextPageToken")
    public Optional<String> getNextPageToken() {
        return nextPageToken;
    }

    /**
     * @return Maximum number of elements returned in a page.
     */
    @JsonProperty("maxPageSize")
    public Optional<Integer> getMaxPageSize() {
        return maxPageSize;
    }

    /**
     * @return Sort by field for splitters.
     */
    @JsonProperty("sortBy")
    public Optional<SortBy> getSortBy() {
        return sortBy;
    }

    /**
     * @return Sort direction for splitters.
     */
    @JsonProperty("sortDir")
    public Optional<SortDir> getSortDir() {
        return sortDir;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof is false for null, so equals(null) returns false without reaching equalTo.
        return other instanceof SplittersListRequest && equalTo((SplittersListRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(SplittersListRequest other) {
        // Compares the five declared fields with Optional.equals; an Optional field holding null
        // would throw here, so the Optional setters must be given Optional.empty() rather than
        // null.
        return extendWorkspaceId.equals(other.extendWorkspaceId)
                && nextPageToken.equals(other.nextPageToken)
                && maxPageSize.equals(other.maxPageSize)
                && sortBy.equals(other.sortBy)
                && sortDir.equals(other.sortDir);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equalTo compares, so equal requests always have equal
        // hash codes.
        return Objects.hash(this.extendWorkspaceId, this.nextPageToken, this.maxPageSize, this.sortBy, this.sortDir);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        /**
         * Every field starts empty, so calling build() with no setters yields a request whose JSON
         * form is {}.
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
         * Copies the five declared fields but not additionalProperties, so the extra properties of
         * other are not carried into this builder.
         */
        public Builder from(SplittersListRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            nextPageToken(other.getNextPageToken());
            maxPageSize(other.getMaxPageSize());
            sortBy(other.getSortBy());
            sortDir(other.getSortDir());
            return this;
        }

        /**
         * <p>The ID of the workspace to get splitters from.</p>
         */
        public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        /**
         * Optional.ofNullable turns null into empty, so extendWorkspaceId((String) null) clears
         * any value set earlier.
         */
        public Builder extendWorkspaceId(String extendWorkspaceId) {
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        /**
         * <p>Cursor for pagination through results.</p>
         */
        @JsonSetter(value = "nextPageToken", nulls = Nulls.SKIP)
        public Builder nextPageToken(Optional<String> nextPageToken) {
            // With Nulls.SKIP, a JSON null for nextPageToken never reaches this setter, and the
            // field stays Optional.empty() instead of becoming null.
            this.nextPageToken = nextPageToken;
            return this;
        }

        public Builder nextPageToken(String nextPageToken) {
            this.nextPageToken = Optional.ofNullable(nextPageToken);
            return this;
        }

        /**
         * <p>Maximum number of elements returned in a page.</p>
         */
        @JsonSetter(value = "maxPageSize", nulls = Nulls.SKIP)
        public Builder maxPageSize(Optional<Integer> maxPageSize) {
            this.maxPageSize = maxPageSize;
            return this;
        }

        /**
         * Example: maxPageSize(25) stores Optional.of(25), while maxPageSize((Integer) null)
         * stores Optional.empty() and the key is then left out of JSON.
         */
        public Builder maxPageSize(Integer maxPageSize) {
            this.maxPageSize = Optional.ofNullable(maxPageSize);
            return this;
        }

        /**
         * <p>Sort by field for splitters.</p>
         */
        @JsonSetter(value = "sortBy", nulls = Nulls.SKIP)
        public Builder sortBy(Optional<SortBy> sortBy) {
            this.sortBy = sortBy;
            return this;
        }

        public Builder sortBy(SortBy sortBy) {
            this.sortBy = Optional.ofNullable(sortBy);
            return this;
        }

        /**
         * <p>Sort direction for splitters.</p>
         */
        @JsonSetter(value = "sortDir", nulls = Nulls.SKIP)
        public Builder sortDir(Optional<SortDir> sortDir) {
            this.sortDir = sortDir;
            return this;
        }

        public Builder sortDir(SortDir sortDir) {
            this.sortDir = Optional.ofNullable(sortDir);
            return this;
        }

        public SplittersListRequest build() {
            // Passes the builder's own map to the request without copying, so the built request
            // and this builder share one additionalProperties instance.
            return new SplittersListRequest(
                    extendWorkspaceId, nextPageToken, maxPageSize, sortBy, sortDir, additionalProperties);
        }
    }
}
