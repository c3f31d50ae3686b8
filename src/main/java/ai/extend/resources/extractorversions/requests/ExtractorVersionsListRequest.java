/*
 * Holds an immutable set of optional query settings for listing extractor versions: workspace id,
 * sort direction, page token and page size, plus extra JSON keys. Every field starts as
 * Optional.empty() in the Builder, so builder().build() is valid with nothing set, and the setters
 * may be called in any order. Jackson deserializes through the Builder and serializes through the
 * getters, where NON_ABSENT drops empty Optionals, so an empty request writes only its additional
 * properties.
 */
package ai.extend.resources.extractorversions.requests;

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

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = ExtractorVersionsListRequest.Builder.class
)
public final class ExtractorVersionsListRequest {

    private final Optional<String> extendWorkspaceId;

    private final Optional<SortDir> sortDir;

    private final Optional<String> nextPageToken;

    /**
     * No range is checked here, so any value, including zero or a negative number, is stored as
     * given.
     */
    private final Optional<Integer> maxPageSize;

    private final Map<String, Object> additionalProperties;

    private ExtractorVersionsListRequest(Optional<String> extendWorkspaceId, Optional<SortDir> sortDir,
            Optional<String> nextPageToken, Optional<Integer> maxPageSize, Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.sortDir = sortDir;
        this.nextPageToken = nextPageToken;
        this.maxPageSize = maxPageSize;
        this.additionalProperties = additionalProperties;
    }

    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        return this.extendWorkspaceId;
    }

    @JsonProperty("sortDir")
    public Optional<SortDir> getSortDir() {
        return this.sortDir;
    }

    @JsonProperty("nextPageToken")
    public Optional<String> getNextPageToken() {
        return this.nextPageToken;
    }

    @JsonProperty("maxPageSize")
    public Optional<Integer> getMaxPageSize() {
        return this.maxPageSize;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // An object of another type, or null, fails the instanceof test and returns false.
        return other instanceof ExtractorVersionsListRequest && equalTo((ExtractorVersionsListRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares only the four declared fields; additionalProperties is ignored, matching hashCode.
     */
    private boolean equalTo(ExtractorVersionsListRequest other) {
        return extendWorkspaceId.equals(other.extendWorkspaceId) && sortDir.equals(other.sortDir)
                && nextPageToken.equals(other.nextPageToken) && maxPageSize.equals(other.maxPageSize);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.extendWorkspaceId, this.sortDir, this.nextPageToken, this.maxPageSize);
    }

    @Override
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
         * During deserialization, JSON keys that match no setter are collected here and later
         * written back out by the any-getter.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        private Builder() {
        }

        /**
         * Copies the four declared fields but not the additional properties of other.
         */
        public Builder from(ExtractorVersionsListRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            sortDir(other.getSortDir());
            nextPageToken(other.getNextPageToken());
            maxPageSize(other.getMaxPageSize());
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

        @JsonSetter(
                value = "sortDir",
                nulls = Nulls.SKIP
        )
        public Builder sortDir(Optional<SortDir> sortDir) {
            // Nulls.SKIP means an explicit JSON null for sortDir keeps the empty default;
            // nextPageToken and maxPageSize follow the same rule.
            this.sortDir = sortDir;
            return this;
        }

        public Builder sortDir(SortDir sortDir) {
            // A null argument is wrapped as Optional.empty(), which clears a previously set
            // direction.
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

        public Builder maxPageSize(Integer maxPageSize) {
            // For example, maxPageSize(25) stores Optional[25], which is serialized as
            // "maxPageSize":25, while maxPageSize(null) stores empty and the key is omitted.
            this.maxPageSize = Optional.ofNullable(maxPageSize);
            return this;
        }

        public ExtractorVersionsListRequest build() {
            // The builder's map is passed on without copying, so the request shares that instance.
            return new ExtractorVersionsListRequest(extendWorkspaceId, sortDir, nextPageToken, maxPageSize,
                    additionalProperties);
        }
    }
}
