/*
 * Holds the optional paging and sorting parameters for listing workflow versions, as an immutable
 * value built through its nested Builder or read from JSON by Jackson through that same Builder.
 * Each parameter is an Optional that starts empty, and with NON_ABSENT inclusion an empty one is
 * left out when the object is written. Keys the class does not model are kept in a side map. That
 * map is written back out but plays no part in equality or hashing.
 */
package ai.extend.resources.workflowversions.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.types.SortDir;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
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
@JsonDeserialize(builder = WorkflowVersionsListRequest.Builder.class)
public final class WorkflowVersionsListRequest {
    private final Optional<String> nextPageToken;

    private final Optional<Integer> maxPageSize;

    private final Optional<SortDir> sortDir;

    /**
     * Extra keys captured during deserialization; the constructor stores the builder's map itself
     * rather than a copy.
     */
    private final Map<String, Object> additionalProperties;

    private WorkflowVersionsListRequest(
            Optional<String> nextPageToken,
            Optional<Integer> maxPageSize,
            Optional<SortDir> sortDir,
            Map<String, Object> additionalProperties) {
        this.nextPageToken = nextPageToken;
        this.maxPageSize = maxPageSize;
        this.sortDir = sortDir;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("nextPageToken")
    public Optional<String> getNextPageToken() {
        return nextPageToken;
    }

    @JsonProperty("maxPageSize")
    public Optional<Integer> getMaxPageSize() {
        return maxPageSize;
    }

    @JsonProperty("sortDir")
    public Optional<SortDir> getSortDir() {
        return sortDir;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WorkflowVersionsListRequest && equalTo((WorkflowVersionsListRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares only the three modeled parameters, so two requests that differ only in extra
     * properties are equal; hashCode below uses the same three fields to stay consistent with
     * this.
     */
    private boolean equalTo(WorkflowVersionsListRequest other) {
        return nextPageToken.equals(other.nextPageToken)
                && maxPageSize.equals(other.maxPageSize)
                && sortDir.equals(other.sortDir);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.nextPageToken, this.maxPageSize, this.sortDir);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        private Optional<String> nextPageToken = Optional.empty();

        private Optional<Integer> maxPageSize = Optional.empty();

        private Optional<SortDir> sortDir = Optional.empty();

        /**
         * Because an any-setter is present, JSON keys that have no matching setter land in this
         * map instead of being dropped.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies the three parameters but not the extra properties, so a request rebuilt with from
         * starts with an empty side map.
         */
        public Builder from(WorkflowVersionsListRequest other) {
            nextPageToken(other.getNextPageToken());
            maxPageSize(other.getMaxPageSize());
            sortDir(other.getSortDir());
            return this;
        }

        /**
         * Nulls.SKIP means a JSON null for this key leaves the field at its empty default rather
         * than calling the setter.
         */
        @JsonSetter(value = "nextPageToken", nulls = Nulls.SKIP)
        public Builder nextPageToken(Optional<String> nextPageToken) {
            this.nextPageToken = nextPageToken;
            return this;
        }

        /**
         * Convenience overload: a null argument becomes Optional.empty(), so nextPageToken(null)
         * clears the token.
         */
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
         * No range check is made here; any Integer, including zero or a negative number, is passed
         * on as given.
         */
        public Builder maxPageSize(Integer maxPageSize) {
            this.maxPageSize = Optional.ofNullable(maxPageSize);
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

        public WorkflowVersionsListRequest build() {
            return new WorkflowVersionsListRequest(nextPageToken, maxPageSize, sortDir, additionalProperties);
        }
    }
}
