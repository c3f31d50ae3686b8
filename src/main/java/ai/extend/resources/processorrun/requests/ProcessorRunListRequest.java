/*
 * Holds the filter, sort and paging options for listing processor runs as an immutable value that
 * Jackson can both write and read. Callers create it through Builder, set any subset of the eight
 * optional fields, then call build; fields left unset stay Optional.empty. When written, empty
 * Optionals are dropped, the workspace id is never emitted, and entries in additionalProperties
 * appear beside the named keys. When read, Jackson goes through Builder, skipping JSON nulls for
 * named fields and gathering unmatched keys into additionalProperties.
 */
package ai.extend.resources.processorrun.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.resources.processorrun.types.ProcessorRunListRequestSource;
import ai.extend.types.LegacyProcessorStatus;
import ai.extend.types.LegacySortByEnum;
import ai.extend.types.LegacySortDirEnum;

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
 * NON_ABSENT drops both null and empty-Optional properties, so a request built with only status
 * set serializes with just that key plus any additional properties.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ProcessorRunListRequest.Builder.class)
public final class ProcessorRunListRequest {
    /**
     * Counted in equals and hashCode even though its getter is ignored on write, so two requests
     * with identical bodies but different workspace ids are unequal.
     */
    private final Optional<String> extendWorkspaceId;

    private final Optional<LegacyProcessorStatus> status;

    private final Optional<String> processorId;

    private final Optional<ProcessorRunListRequestSource> source;

    private final Optional<LegacySortByEnum> sortBy;

    private final Optional<LegacySortDirEnum> sortDir;

    private final Optional<String> nextPageToken;

    /**
     * No range check is made anywhere in this class, so the value is written as given;
     * maxPageSize(50) yields "maxPageSize":50.
     */
    private final Optional<Integer> maxPageSize;

    /**
     * Excluded from equals and hashCode, unlike every named field.
     */
    private final Map<String, Object> additionalProperties;

    /**
     * Private, so instances come only from Builder.build; arguments are stored as passed, with no
     * null checks or defensive copies.
     */
    private ProcessorRunListRequest(
            Optional<String> extendWorkspaceId,
            Optional<LegacyProcessorStatus> status,
            Optional<String> processorId,
            Optional<ProcessorRunListRequestSource> source,
            Optional<LegacySortByEnum> sortBy,
            Optional<LegacySortDirEnum> sortDir,
            Optional<String> nextPageToken,
            Optional<Integer> maxPageSize,
            Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.status = status;
        this.processorId = processorId;
        this.source = source;
        this.sortBy = sortBy;
        this.sortDir = sortDir;
        this.nextPageToken = nextPageToken;
        this.maxPageSize = maxPageSize;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return The workspace id; not serialized into the request body.
     */
    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        return extendWorkspaceId;
    }

    /**
     * @return Filters processor runs by their status
     */
    @JsonProperty("status")
    public Optional<LegacyProcessorStatus> getStatus() {
        return status;
    }

    /**
     * @return Filters processor runs associated with the specified processor
     */
    @JsonProperty("processorId")
    public Optional<String> getProcessorId() {
        return processorId;
    }

    /**
     * @return Filters processor runs by the source that created them
     */
    @JsonProperty("source")
    public Optional<ProcessorRunListRequestSource> getSource() {
        return source;
    }

    /**
     * @return Defines what field you want the results to be sorted by
     */
    @JsonProperty("sortBy")
    public Optional<LegacySortByEnum> getSortBy() {
        return sortBy;
    }

    /**
     * @return Direction you want the sortBy option to be sorted by
     */
    @JsonProperty("sortDir")
    public Optional<LegacySortDirEnum> getSortDir() {
        return sortDir;
    }

    /**
     * @return Token from a previous response, used to retrieve the next page of results.
     */
    @JsonProperty("nextPageToken")
    public Optional<String> getNextPageToken() {
        return nextPageToken;
    }

    /**
     * @return The maximum number of items to return per page.
     */
    @JsonProperty("maxPageSize")
    public Optional<Integer> getMaxPageSize() {
        return maxPageSize;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof is false for null, so equals(null) returns false without reaching equalTo.
        return other instanceof ProcessorRunListRequest && equalTo((ProcessorRunListRequest) other);
    }

    /**
     * Each map entry is emitted as its own top-level JSON property, so an entry "foo" -> 1 appears
     * as "foo":1 next to "status".
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares through Optional.equals, so two empties match and Optional.of("a") matches
     * Optional.of("a") by value; additionalProperties is left out, so requests differing only in
     * extra keys are equal.
     */
    private boolean equalTo(ProcessorRunListRequest other) {
        return extendWorkspaceId.equals(other.extendWorkspaceId)
                && status.equals(other.status)
                && processorId.equals(other.processorId)
                && source.equals(other.source)
                && sortBy.equals(other.sortBy)
                && sortDir.equals(other.sortDir)
                && nextPageToken.equals(other.nextPageToken)
                && maxPageSize.equals(other.maxPageSize);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the eight fields equalTo compares, keeping hashCode consistent with
        // equals.
        return Objects.hash(
                this.extendWorkspaceId,
                this.status,
                this.processorId,
                this.source,
                this.sortBy,
                this.sortDir,
                this.nextPageToken,
                this.maxPageSize);
    }

    @Override
    public String toString() {
        // Delegates rendering to the shared ObjectMappers helper instead of listing fields by
        // hand.
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Jackson uses this builder when reading; ignoreUnknown keeps unmatched keys from failing the
     * read, and the any-setter field collects them instead.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        private Optional<String> extendWorkspaceId = Optional.empty();

        private Optional<LegacyProcessorStatus> status = Optional.empty();

        private Optional<String> processorId = Optional.empty();

        private Optional<ProcessorRunListRequestSource> source = Optional.empty();

        private Optional<LegacySortByEnum> sortBy = Optional.empty();

        private Optional<LegacySortDirEnum> sortDir = Optional.empty();

        private Optional<String> nextPageToken = Optional.empty();

        private Optional<Integer> maxPageSize = Optional.empty();

        /**
         * Jackson puts each key without a matching setter here; build hands this same map to the
         * new request.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies the eight named fields through the Optional overloads, so empty values stay
         * empty; the source's additionalProperties are not copied and must be re-added if needed.
         */
        public Builder from(ProcessorRunListRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            status(other.getStatus());
            processorId(other.getProcessorId());
            source(other.getSource());
            sortBy(other.getSortBy());
            sortDir(other.getSortDir());
            nextPageToken(other.getNextPageToken());
            maxPageSize(other.getMaxPageSize());
            return this;
        }

        /**
         * Stores the Optional unchanged; from relies on this overload, and it lets callers forward
         * an Optional they already hold.
         */
        public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        public Builder extendWorkspaceId(String extendWorkspaceId) {
            // ofNullable turns null into empty, so extendWorkspaceId(null) clears an id set
            // earlier.
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        /**
         * <p>Filters processor runs by their status</p>
         */
        @JsonSetter(value = "status", nulls = Nulls.SKIP)
        public Builder status(Optional<LegacyProcessorStatus> status) {
            this.status = status;
            return this;
        }

        public Builder status(LegacyProcessorStatus status) {
            // status(null) stores empty, so the key is omitted from the written body.
            this.status = Optional.ofNullable(status);
            return this;
        }

        /**
         * <p>Filters processor runs associated with the specified processor</p>
         */
        @JsonSetter(value = "processorId", nulls = Nulls.SKIP)
        public Builder processorId(Optional<String> processorId) {
            this.processorId = processorId;
            return this;
        }

        public Builder processorId(String processorId) {
            this.processorId = Optional.ofNullable(processorId);
            return this;
        }

        /**
         * <p>Filters processor runs by the source that created them</p>
         */
        @JsonSetter(value = "source", nulls = Nulls.SKIP)
        public Builder source(Optional<ProcessorRunListRequestSource> source) {
            this.source = source;
            return this;
        }

        public Builder source(ProcessorRunListRequestSource source) {
            this.source = Optional.ofNullable(source);
            return this;
        }

        /**
         * <p>Defines what field you want the results to be sorted by</p>
         */
        @JsonSetter(value = "sortBy", nulls = Nulls.SKIP)
        public Builder sortBy(Optional<LegacySortByEnum> sortBy) {
            this.sortBy = sortBy;
            return this;
        }

        public Builder sortBy(LegacySortByEnum sortBy) {
            this.sortBy = Optional.ofNullable(sortBy);
            return this;
        }

        /**
         * <p>Direction you want the sortBy option to be sorted by</p>
         */
        @JsonSetter(value = "sortDir", nulls = Nulls.SKIP)
        public Builder sortDir(Optional<LegacySortDirEnum> sortDir) {
            this.sortDir = sortDir;
            return this;
        }

        public Builder sortDir(LegacySortDirEnum sortDir) {
            this.sortDir = Optional.ofNullable(sortDir);
            return this;
        }

        /**
         * <p>Token from a previous response, used to retrieve the next page of results.</p>
         */
        @JsonSetter(value = "nextPageToken", nulls = Nulls.SKIP)
        public Builder nextPageToken(Optional<String> nextPageToken) {
            this.nextPageToken = nextPageToken;
            return this;
        }

        /**
         * To fetch the following page with the same filters,
         * from(previousRequest).nextPageToken(token).build() keeps every named field and replaces
         * only the token.
         */
        public Builder nextPageToken(String nextPageToken) {
            this.nextPageToken = Optional.ofNullable(nextPageToken);
            return this;
        }

        /**
         * <p>The maximum number of items to return per page.</p>
         */
        @JsonSetter(value = "maxPageSize", nulls = Nulls.SKIP)
        public Builder maxPageSize(Optional<Integer> maxPageSize) {
            this.maxPageSize = maxPageSize;
            return this;
        }

        public Builder maxPageSize(Integer maxPageSize) {
            // maxPageSize(null) clears the field to empty, for example after from copied a size
            // that is no longer wanted.
            this.maxPageSize = Optional.ofNullable(maxPageSize);
            return this;
        }

        /**
         * No field is required, so build can be called at any point; each call creates a new
         * instance from the builder's current state.
         */
        public ProcessorRunListRequest build() {
            return new ProcessorRunListRequest(
                    extendWorkspaceId,
                    status,
                    processorId,
                    source,
                    sortBy,
                    sortDir,
                    nextPageToken,
                    maxPageSize,
                    additionalProperties);
        }
    }
}
