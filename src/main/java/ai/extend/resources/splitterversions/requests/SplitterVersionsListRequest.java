/*
 * Carries the optional inputs for listing splitter versions: workspace ID, sort direction, page
 * token and page size, plus any extra properties. Every field is optional, so a plain builder is
 * used, and build() can be called at once to get a request whose Optionals are all empty.
 * NON_ABSENT drops empty fields from the JSON, and @JsonIgnore keeps the workspace ID out of it.
 * equals and hashCode cover the four declared fields but not additionalProperties.
 */
package ai.extend.resources.splitterversions.requests;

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

@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = SplitterVersionsListRequest.Builder.class)
public final class SplitterVersionsListRequest {
    private final Optional<String> extendWorkspaceId;

    private final Optional<SortDir> sortDir;

    private final Optional<String> nextPageToken;

    /**
     * A boxed Integer inside an Optional; no bounds are checked here, so any value, including zero
     * or a negative number, is stored as given.
     */
    private final Optional<Integer> maxPageSize;

    private final Map<String, Object> additionalProperties;

    private SplitterVersionsListRequest(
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
     * @return Workspace ID
     */
    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        return extendWorkspaceId;
    }

    @JsonProperty("sortDir")
    public Optional<SortDir> getSortDir() {
        return sortDir;
    }

    /**
     * @return Provide page token to fetch the next or previous page
     */
    @JsonProperty("nextPageToken")
    public Optional<String> getNextPageToken() {
        return nextPageToken;
    }

    /**
     * @return Max page size
     */
    @JsonProperty("maxPageSize")
    public Optional<Integer> getMaxPageSize() {
        return maxPageSize;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof SplitterVersionsListRequest && equalTo((SplitterVersionsListRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(SplitterVersionsListRequest other) {
        // Optional equality is exact: Optional.empty() and Optional.of(x) differ, so a request
        // built without sortDir never equals one with an explicit sortDir.
        return extendWorkspaceId.equals(other.extendWorkspaceId)
                && sortDir.equals(other.sortDir)
                && nextPageToken.equals(other.nextPageToken)
                && maxPageSize.equals(other.maxPageSize);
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
        // Each call gets a fresh Builder with empty Optionals and its own additionalProperties
        // map.
        return new Builder();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        private Optional<String> extendWorkspaceId = Optional.empty();

        private Optional<SortDir> sortDir = Optional.empty();

        private Optional<String> nextPageToken = Optional.empty();

        private Optional<Integer> maxPageSize = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies the declared fields through the Optional setters and leaves additionalProperties
         * behind. For example, from(r).nextPageToken(t).build() keeps r's sortDir and maxPageSize
         * and replaces only the token.
         */
        public Builder from(SplitterVersionsListRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            sortDir(other.getSortDir());
            nextPageToken(other.getNextPageToken());
            maxPageSize(other.getMaxPageSize());
            return this;
        }

        /**
         * <p>Workspace ID</p>
         */
        public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        public Builder extendWorkspaceId(String extendWorkspaceId) {
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        @JsonSetter(value = "sortDir", nulls = Nulls.SKIP)
        public Builder sortDir(Optional<SortDir> sortDir) {
            // With Nulls.SKIP, a JSON null for sortDir skips this setter, so the field stays
            // Optional.empty().
            this.sortDir = sortDir;
            return this;
        }

        public Builder sortDir(SortDir sortDir) {
            // The plain-value overloads wrap with ofNullable, so passing null resets a previously
            // set value to empty.
            this.sortDir = Optional.ofNullable(sortDir);
            return this;
        }

        /**
         * <p>Provide page token to fetch the next or previous page</p>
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
         * <p>Max page size</p>
         */
        @JsonSetter(value = "maxPageSize", nulls = Nulls.SKIP)
        public Builder maxPageSize(Optional<Integer> maxPageSize) {
            this.maxPageSize = maxPageSize;
            return this;
        }

        public Builder maxPageSize(Integer maxPageSize) {
            // For example, maxPageSize(50) stores Optional.of(50) and serializes as
            // "maxPageSize":50, while maxPageSize(null) stores empty and the key is omitted.
            this.maxPageSize = Optional.ofNullable(maxPageSize);
            return this;
        }

        public SplitterVersionsListRequest build() {
            // The builder's map goes to the instance as it is; no public setter adds to it, so
            // keys reach it only through the any-setter during deserialization.
            return new SplitterVersionsListRequest(
                    extendWorkspaceId, sortDir, nextPageToken, maxPageSize, additionalProperties);
        }
    }
}
