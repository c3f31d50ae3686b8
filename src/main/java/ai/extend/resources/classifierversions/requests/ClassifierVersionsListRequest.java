package ai.extend.resources.classifierversions.requests;

import ai.extend.core.ObjectMappers;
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
 * Unset filters are dropped from the JSON instead of being sent as null.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
    builder = ClassifierVersionsListRequest.Builder.class
)
public final class ClassifierVersionsListRequest {
    private final Optional<String> extendWorkspaceId;

    private final Optional<SortDir> sortDir;

    private final Optional<String> nextPageToken;

    private final Optional<Integer> maxPageSize;

    private final Map<String, Object> additionalProperties;

    private ClassifierVersionsListRequest(
        Optional<String> extendWorkspaceId,
        Optional<SortDir> sortDir,
        Optional<String> nextPageToken,
        Optional<Integer> maxPageSize,
        Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.sortDir = sortDir;
        this.nextPageToken = nextPageToken;
        this.maxPageSize = maxPageSize;
        this.additionalProperties = additionalProperties;
    }

    /**
     * Kept out of the serialized JSON.
     */
    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        return extendWorkspaceId;
    }

    /**
     * @return Order of results by creation time, defaults to desc.
     */
    @JsonProperty("sortDir")
    public Optional<SortDir> getSortDir() {
        return sortDir;
    }

    /**
     * @return 
     *     Token provided from a previous response meta object to retrieve the next page of results using the same filters as in the previous request. 
     *     When using nextPageToken, all other parameters provided must match the original query.
     */
    @JsonProperty("nextPageToken")
    public Optional<String> getNextPageToken() {
        return nextPageToken;
    }

    /**
     * @return Maximum number of results to be returned per page.
     */
    @JsonProperty("maxPageSize")
    public Optional<Integer> getMaxPageSize() {
        return maxPageSize;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ClassifierVersionsListRequest && equalTo((ClassifierVersionsListRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * additionalProperties is not compared, so extra keys affect neither equality nor hashCode.
     */
    private boolean equalTo(ClassifierVersionsListRequest other) {
        return extendWorkspaceId.equals(other.extendWorkspaceId) && sortDir.equals(other.sortDir) && nextPageToken.equals(other.nextPageToken) && maxPageSize.equals(other.maxPageSize);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.extendWorkspaceId, this.sortDir, this.nextPageToken, this.maxPageSize);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
        ignoreUnknown = true
    )
    public static final class Builder {
        private Optional<String> extendWorkspaceId = Optional.empty();

        private Optional<SortDir> sortDir = Optional.empty();

        private Optional<String> nextPageToken = Optional.empty();

        private Optional<Integer> maxPageSize = Optional.empty();

        /**
         * When reading JSON, unmatched keys are collected here instead of being rejected.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies every named filter, which suits paging. For example,
         * builder().from(previous).nextPageToken(token).build() keeps the other parameters
         * matching the original query, as the token requires. additionalProperties is not copied.
         */
        public Builder from(ClassifierVersionsListRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            sortDir(other.getSortDir());
            nextPageToken(other.getNextPageToken());
            maxPageSize(other.getMaxPageSize());
            return this;
        }

        /**
         * <p>The id of the Extend Workspace.</p>
         */
        public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        public Builder extendWorkspaceId(String extendWorkspaceId) {
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        /**
         * <p>Order of results by creation time, defaults to desc.</p>
         * <p>Order of results by creation time, defaults to desc.</p>
         */
        @JsonSetter(
            value = "sortDir",
            nulls = Nulls.SKIP
        )
        public Builder sortDir(Optional<SortDir> sortDir) {
            this.sortDir = sortDir;
            return this;
        }

        /**
         * Passing null stores an empty Optional, which clears any earlier value.
         */
        public Builder sortDir(SortDir sortDir) {
            this.sortDir = Optional.ofNullable(sortDir);
            return this;
        }

        /**
         * <p>Token provided from a previous response meta object to retrieve the next page of results using the same filters as in the previous request. When using nextPageToken, all other parameters provided must match the original query.</p>
         */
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

        /**
         * <p>Maximum number of results to be returned per page.</p>
         */
        @JsonSetter(
            value = "maxPageSize",
            nulls = Nulls.SKIP
        )
        public Builder maxPageSize(Optional<Integer> maxPageSize) {
            this.maxPageSize = maxPageSize;
            return this;
        }

        /**
         * No range check is done here. Any Integer, including 0 or a negative number, is passed
         * through as given.
         */
        public Builder maxPageSize(Integer maxPageSize) {
            this.maxPageSize = Optional.ofNullable(maxPageSize);
            return this;
        }

        public ClassifierVersionsListRequest build() {
            return new ClassifierVersionsListRequest(extendWorkspaceId, sortDir, nextPageToken, maxPageSize, additionalProperties);
        }
    }
}
