/*
 * Carries the optional filters and paging settings for listing processors: a workspace override, a
 * processor type, a page token, a page size, and a sort field and direction. Every field is an
 * Optional that starts empty, so an unset value stays distinct from a chosen one and is left out
 * of the JSON. A plain builder sets any subset in any order, and Jackson reads the class back
 * through that same builder.
 */
package ai.extend.resources.processor.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.resources.processor.types.ProcessorListRequestSortBy;
import ai.extend.resources.processor.types.ProcessorListRequestSortDir;
import ai.extend.types.LegacyProcessorType;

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
 * With NON_ABSENT, builder().maxPageSize(20).build() serializes as {"maxPageSize":20}: the empty
 * Optionals are omitted, and extendWorkspaceId never appears.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ProcessorListRequest.Builder.class)
public final class ProcessorListRequest {
    /**
     * The JsonIgnore on its getter keeps this field out of Jackson's output, yet it still counts
     * in equals and hashCode.
     */
    private final Optional<String> extendWorkspaceId;

    private final Optional<LegacyProcessorType> type;

    private final Optional<String> nextPageToken;

    private final Optional<Integer> maxPageSize;

    private final Optional<ProcessorListRequestSortBy> sortBy;

    private final Optional<ProcessorListRequestSortDir> sortDir;

    /**
     * Holds extra properties gathered during deserialization; JsonAnyGetter writes them back out
     * flat beside the declared fields.
     */
    private final Map<String, Object> additionalProperties;

    private ProcessorListRequest(
            Optional<String> extendWorkspaceId,
            Optional<LegacyProcessorType> type,
            Optional<String> nextPageToken,
            Optional<Integer> maxPageSize,
            Optional<ProcessorListRequestSortBy> sortBy,
            Optional<ProcessorListRequestSortDir> sortDir,
            Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.type = type;
        this.nextPageToken = nextPageToken;
        this.maxPageSize = maxPageSize;
        this.sortBy = sortBy;
        this.sortDir = sortDir;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return Optionally override the Extend workspace ID to use
     */
    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        return extendWorkspaceId;
    }

    @JsonProperty("type")
    public Optional<LegacyProcessorType> getType() {
        return type;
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
    public Optional<ProcessorListRequestSortBy> getSortBy() {
        return sortBy;
    }

    @JsonProperty("sortDir")
    public Optional<ProcessorListRequestSortDir> getSortDir() {
        return sortDir;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ProcessorListRequest && equalTo((ProcessorListRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Equality covers all six declared fields, including extendWorkspaceId, but not
     * additionalProperties. Optional.equals compares contents, so two unset fields match.
     */
    private boolean equalTo(ProcessorListRequest other) {
        return extendWorkspaceId.equals(other.extendWorkspaceId)
                && type.equals(other.type)
                && nextPageToken.equals(other.nextPageToken)
                && maxPageSize.equals(other.maxPageSize)
                && sortBy.equals(other.sortBy)
                && sortDir.equals(other.sortDir);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.extendWorkspaceId, this.type, this.nextPageToken, this.maxPageSize, this.sortBy, this.sortDir);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * No field is required, so builder().build() is valid and yields a request with every field
     * empty.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * ignoreUnknown keeps Jackson from failing on unexpected keys, and the JsonAnySetter map
     * collects keys that match no setter.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        private Optional<String> extendWorkspaceId = Optional.empty();

        private Optional<LegacyProcessorType> type = Optional.empty();

        private Optional<String> nextPageToken = Optional.empty();

        private Optional<Integer> maxPageSize = Optional.empty();

        private Optional<ProcessorListRequestSortBy> sortBy = Optional.empty();

        private Optional<ProcessorListRequestSortDir> sortDir = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies the six declared fields through the Optional setters, so any empty value in other
         * replaces whatever this builder already held.
         */
        public Builder from(ProcessorListRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            type(other.getType());
            nextPageToken(other.getNextPageToken());
            maxPageSize(other.getMaxPageSize());
            sortBy(other.getSortBy());
            sortDir(other.getSortDir());
            return this;
        }

        /**
         * <p>Optionally override the Extend workspace ID to use</p>
         */
        public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
            // Stores the Optional exactly as given; the String overload is the one that maps null
            // to empty.
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        /**
         * ofNullable maps null to Optional.empty(), so passing null clears an earlier value rather
         * than storing null.
         */
        public Builder extendWorkspaceId(String extendWorkspaceId) {
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        /**
         * Nulls.SKIP means a JSON "type": null is skipped, leaving the empty default in place of a
         * null Optional.
         */
        @JsonSetter(value = "type", nulls = Nulls.SKIP)
        public Builder type(Optional<LegacyProcessorType> type) {
            this.type = type;
            return this;
        }

        public Builder type(LegacyProcessorType type) {
            this.type = Optional.ofNullable(type);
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
         * maxPageSize(null) clears the size, while maxPageSize(0) stores 0, because nothing here
         * checks the range.
         */
        public Builder maxPageSize(Integer maxPageSize) {
            this.maxPageSize = Optional.ofNullable(maxPageSize);
            return this;
        }

        @JsonSetter(value = "sortBy", nulls = Nulls.SKIP)
        public Builder sortBy(Optional<ProcessorListRequestSortBy> sortBy) {
            this.sortBy = sortBy;
            return this;
        }

        public Builder sortBy(ProcessorListRequestSortBy sortBy) {
            this.sortBy = Optional.ofNullable(sortBy);
            return this;
        }

        @JsonSetter(value = "sortDir", nulls = Nulls.SKIP)
        public Builder sortDir(Optional<ProcessorListRequestSortDir> sortDir) {
            this.sortDir = sortDir;
            return this;
        }

        public Builder sortDir(ProcessorListRequestSortDir sortDir) {
            this.sortDir = Optional.ofNullable(sortDir);
            return this;
        }

        /**
         * Passes the builder's current values to the private constructor; since no field is
         * required, nothing is validated at this point.
         */
        public ProcessorListRequest build() {
            return new ProcessorListRequest(
                    extendWorkspaceId, type, nextPageToken, maxPageSize, sortBy, sortDir, additionalProperties);
        }
    }
}
