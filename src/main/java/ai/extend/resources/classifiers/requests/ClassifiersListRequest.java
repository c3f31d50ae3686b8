/*
 * Holds the optional parameters for listing classifiers: a workspace id, a page token, a page
 * size, and a sort field and direction. Every field defaults to Optional.empty(), so
 * builder().build() is a valid request. The plain Builder sets the fields in any order, each
 * through an Optional overload and a raw-value overload. extendWorkspaceId is marked @JsonIgnore,
 * so only the other four appear in the JSON form, and NON_ABSENT drops those left empty. To page,
 * a caller puts the token from one list response into nextPageToken for the next call.
 */
package ai.extend.resources.classifiers.requests;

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

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ClassifiersListRequest.Builder.class)
public final class ClassifiersListRequest {
    private final Optional<String> extendWorkspaceId;

    private final Optional<String> nextPageToken;

    /**
     * No range check is made on this value. Whatever Integer the builder receives is stored as
     * given.
     */
    private final Optional<Integer> maxPageSize;

    private final Optional<SortBy> sortBy;

    private final Optional<SortDir> sortDir;

    private final Map<String, Object> additionalProperties;

    private ClassifiersListRequest(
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
     * @return The specific Extend workspace the request should use. Not serialized into the body.
     */
    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        return extendWorkspaceId;
    }

    /**
     * @return Page token supplied in the previous list response.
     */
    @JsonProperty("nextPageToken")
    public Optional<String> getNextPageToken() {
        return nextPageToken;
    }

    /**
     * @return The maximum number of classifiers to return in a single response.
     */
    @JsonProperty("maxPageSize")
    public Optional<Integer> getMaxPageSize() {
        return maxPageSize;
    }

    /**
     * @return The property to sort the response by.
     */
    @JsonProperty("sortBy")
    public Optional<SortBy> getSortBy() {
        return sortBy;
    }

    /**
     * @return The direction to sort the response by.
     */
    @JsonProperty("sortDir")
    public Optional<SortDir> getSortDir() {
        return sortDir;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ClassifiersListRequest && equalTo((ClassifiersListRequest) other);
    }

    /**
     * Writes each extra key as a top-level JSON property next to the named ones.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares all five named fields, including the workspace id that is never serialized.
     * additionalProperties is left out, which keeps equals in line with hashCode.
     */
    private boolean equalTo(ClassifiersListRequest other) {
        return extendWorkspaceId.equals(other.extendWorkspaceId)
                && nextPageToken.equals(other.nextPageToken)
                && maxPageSize.equals(other.maxPageSize)
                && sortBy.equals(other.sortBy)
                && sortDir.equals(other.sortDir);
    }

    @java.lang.Override
    public int hashCode() {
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
     * No field is required, so the builder is not staged and all setters may be called in any
     * order or not at all.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        private Optional<String> extendWorkspaceId = Optional.empty();

        private Optional<String> nextPageToken = Optional.empty();

        private Optional<Integer> maxPageSize = Optional.empty();

        private Optional<SortBy> sortBy = Optional.empty();

        private Optional<SortDir> sortDir = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Overwrites all five fields from the source, including with empty values.
         * additionalProperties is not copied.
         */
        public Builder from(ClassifiersListRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            nextPageToken(other.getNextPageToken());
            maxPageSize(other.getMaxPageSize());
            sortBy(other.getSortBy());
            sortDir(other.getSortDir());
            return this;
        }

        /**
         * <p>The specific Extend workspace the request should use.</p>
         */
        public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        public Builder extendWorkspaceId(String extendWorkspaceId) {
            // extendWorkspaceId(null) becomes empty rather than storing null.
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        /**
         * <p>Page token supplied in the previous list response.</p>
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

        /**
         * <p>The maximum number of classifiers to return in a single response.</p>
         */
        @JsonSetter(value = "maxPageSize", nulls = Nulls.SKIP)
        public Builder maxPageSize(Optional<Integer> maxPageSize) {
            this.maxPageSize = maxPageSize;
            return this;
        }

        /**
         * For example, maxPageSize(50) serializes as "maxPageSize":50, while maxPageSize(null)
         * stores empty and the key is left out.
         */
        public Builder maxPageSize(Integer maxPageSize) {
            this.maxPageSize = Optional.ofNullable(maxPageSize);
            return this;
        }

        /**
         * <p>The property to sort the response by.</p>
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
         * <p>The direction to sort the response by.</p>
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

        /**
         * The builder's additionalProperties map goes to the request as the same instance, not a
         * copy.
         */
        public ClassifiersListRequest build() {
            return new ClassifiersListRequest(
                    extendWorkspaceId,
                    nextPageToken,
                    maxPageSize,
                    sortBy,
                    sortDir,
                    additionalProperties);
        }
    }
}
