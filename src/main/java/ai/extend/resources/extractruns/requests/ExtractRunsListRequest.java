/*
 * Collects the query options for listing extract runs. These are filters on status, extractor,
 * batch, source and file name, a sort field and direction, and a page token and page size. All
 * eleven fields are optional and fixed once built; the nested Builder fills them one call at a
 * time, and build passes them to the private constructor. The workspace identifier is kept out of
 * serialized JSON, every other present field is written under its own name, and unknown properties
 * go to a side map. equals and hashCode cover all eleven fields, including the workspace
 * identifier, but not the side map.
 */
package ai.extend.resources.extractruns.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.types.ProcessorRunStatus;
import ai.extend.types.RunSource;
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
 * Because NON_ABSENT skips empty Optionals, a request built with only maxPageSize(20) serializes
 * to a single "maxPageSize" key.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ExtractRunsListRequest.Builder.class)
public final class ExtractRunsListRequest {
    private final Optional<String> extendWorkspaceId;

    private final Optional<ProcessorRunStatus> status;

    private final Optional<String> extractorId;

    private final Optional<String> batchId;

    private final Optional<String> sourceId;

    private final Optional<RunSource> source;

    /**
     * Stored exactly as given; this class does no trimming or case folding, leaving matching to
     * whatever reads the request.
     */
    private final Optional<String> fileNameContains;

    private final Optional<SortBy> sortBy;

    private final Optional<SortDir> sortDir;

    /**
     * Token and page size are independent fields, and this class checks neither, so maxPageSize(0)
     * or a negative number is passed through unchanged.
     */
    private final Optional<String> nextPageToken;

    private final Optional<Integer> maxPageSize;

    /**
     * Properties with no declared field, written back out flat by the any-getter and left out of
     * equals and hashCode.
     */
    private final Map<String, Object> additionalProperties;

    /**
     * Private, so the Builder is the only way in; six parameters share the type Optional<String>,
     * so swapped arguments would still compile.
     */
    private ExtractRunsListRequest(
            Optional<String> extendWorkspaceId,
            Optional<ProcessorRunStatus> status,
            Optional<String> extractorId,
            Optional<String> batchId,
            Optional<String> sourceId,
            Optional<RunSource> source,
            Optional<String> fileNameContains,
            Optional<SortBy> sortBy,
            Optional<SortDir> sortDir,
            Optional<String> nextPageToken,
            Optional<Integer> maxPageSize,
            Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.status = status;
        this.extractorId = extractorId;
        this.batchId = batchId;
        this.sourceId = sourceId;
        this.source = source;
        this.fileNameContains = fileNameContains;
        this.sortBy = sortBy;
        this.sortDir = sortDir;
        this.nextPageToken = nextPageToken;
        this.maxPageSize = maxPageSize;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return The Extend workspace identifier.
     */
    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        return extendWorkspaceId;
    }

    @JsonProperty("status")
    public Optional<ProcessorRunStatus> getStatus() {
        return status;
    }

    /**
     * @return Filter by extractor identifier.
     */
    @JsonProperty("extractorId")
    public Optional<String> getExtractorId() {
        return extractorId;
    }

    /**
     * @return Filter by processor run batch identifier.
     */
    @JsonProperty("batchId")
    public Optional<String> getBatchId() {
        return batchId;
    }

    /**
     * @return Filter by source identifier.
     */
    @JsonProperty("sourceId")
    public Optional<String> getSourceId() {
        return sourceId;
    }

    /**
     * A RunSource value, distinct from sourceId above; the two are stored, serialized and compared
     * independently.
     */
    @JsonProperty("source")
    public Optional<RunSource> getSource() {
        return source;
    }

    /**
     * @return Filter runs with file names containing this string.
     */
    @JsonProperty("fileNameContains")
    public Optional<String> getFileNameContains() {
        return fileNameContains;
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

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ExtractRunsListRequest && equalTo((ExtractRunsListRequest) other);
    }

    /**
     * Entries are flattened into the top level of the JSON output beside the declared fields.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares all eleven declared fields; two requests that differ only in extendWorkspaceId are
     * unequal even though their JSON output is identical.
     */
    private boolean equalTo(ExtractRunsListRequest other) {
        return extendWorkspaceId.equals(other.extendWorkspaceId)
                && status.equals(other.status)
                && extractorId.equals(other.extractorId)
                && batchId.equals(other.batchId)
                && sourceId.equals(other.sourceId)
                && source.equals(other.source)
                && fileNameContains.equals(other.fileNameContains)
                && sortBy.equals(other.sortBy)
                && sortDir.equals(other.sortDir)
                && nextPageToken.equals(other.nextPageToken)
                && maxPageSize.equals(other.maxPageSize);
    }

    /**
     * Hashes exactly the fields equalTo compares, so equal requests always get equal hash codes.
     */
    @java.lang.Override
    public int hashCode() {
        return Objects.hash(
                extendWorkspaceId,
                status,
                extractorId,
                batchId,
                sourceId,
                source,
                fileNameContains,
                sortBy,
                sortDir,
                nextPageToken,
                maxPageSize);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Deserialization goes through this builder, and unknown properties do not raise an error.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        /**
         * All fields default to Optional.empty(), so builder().build() yields a request that
         * serializes with no declared keys.
         */
        private Optional<String> extendWorkspaceId = Optional.empty();

        private Optional<ProcessorRunStatus> status = Optional.empty();

        private Optional<String> extractorId = Optional.empty();

        private Optional<String> batchId = Optional.empty();

        private Optional<String> sourceId = Optional.empty();

        private Optional<RunSource> source = Optional.empty();

        private Optional<String> fileNameContains = Optional.empty();

        private Optional<SortBy> sortBy = Optional.empty();

        private Optional<SortDir> sortDir = Optional.empty();

        private Optional<String> nextPageToken = Optional.empty();

        private Optional<Integer> maxPageSize = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies the eleven declared fields, so the same filters can be reused with a new
         * nextPageToken; the additionalProperties of other are not copied.
         */
        public Builder from(ExtractRunsListRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            status(other.getStatus());
            extractorId(other.getExtractorId());
            batchId(other.getBatchId());
            sourceId(other.getSourceId());
            source(other.getSource());
            fileNameContains(other.getFileNameContains());
            sortBy(other.getSortBy());
            sortDir(other.getSortDir());
            nextPageToken(other.getNextPageToken());
            maxPageSize(other.getMaxPageSize());
            return this;
        }

        /**
         * @param extendWorkspaceId The Extend workspace identifier.
         */
        public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
            // Unlike the other Optional setters, this one has no @JsonSetter annotation; it stores
            // the Optional exactly as given.
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        public Builder extendWorkspaceId(String extendWorkspaceId) {
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        /**
         * Nulls.SKIP means an explicit JSON null for status does not call this setter, so the
         * field keeps its empty default rather than holding null.
         */
        @JsonSetter(value = "status", nulls = Nulls.SKIP)
        public Builder status(Optional<ProcessorRunStatus> status) {
            this.status = status;
            return this;
        }

        /**
         * Example: status(null) gives Optional.empty(), so the status key is dropped and the
         * request equals one that never set it.
         */
        public Builder status(ProcessorRunStatus status) {
            this.status = Optional.ofNullable(status);
            return this;
        }

        /**
         * @param extractorId Filter by extractor identifier.
         */
        @JsonSetter(value = "extractorId", nulls = Nulls.SKIP)
        public Builder extractorId(Optional<String> extractorId) {
            this.extractorId = extractorId;
            return this;
        }

        public Builder extractorId(String extractorId) {
            this.extractorId = Optional.ofNullable(extractorId);
            return this;
        }

        /**
         * @param batchId Filter by processor run batch identifier.
         */
        @JsonSetter(value = "batchId", nulls = Nulls.SKIP)
        public Builder batchId(Optional<String> batchId) {
            this.batchId = batchId;
            return this;
        }

        /**
         * ofNullable lets batchId(null) clear a batch filter that was copied in by from().
         */
        public Builder batchId(String batchId) {
            this.batchId = Optional.ofNullable(batchId);
            return this;
        }

        /**
         * @param sourceId Filter by source identifier.
         */
        @JsonSetter(value = "sourceId", nulls = Nulls.SKIP)
        public Builder sourceId(Optional<String> sourceId) {
            this.sourceId = sourceId;
            return this;
        }

        public Builder sourceId(String sourceId) {
            this.sourceId = Optional.ofNullable(sourceId);
            return this;
        }

        @JsonSetter(value = "source", nulls = Nulls.SKIP)
        public Builder source(Optional<RunSource> source) {
            this.source = source;
            return this;
        }

        public Builder source(RunSource source) {
            this.source = Optional.ofNullable(source);
            return this;
        }

        /**
         * @param fileNameContains Filter runs with file names containing this string.
         */
        @JsonSetter(value = "fileNameContains", nulls = Nulls.SKIP)
        public Builder fileNameContains(Optional<String> fileNameContains) {
            this.fileNameContains = fileNameContains;
            return this;
        }

        public Builder fileNameContains(String fileNameContains) {
            this.fileNameContains = Optional.ofNullable(fileNameContains);
            return this;
        }

        /**
         * sortBy and sortDir are independent; setting only one leaves the other empty and omitted,
         * and this class fills in no default.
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

        @JsonSetter(value = "sortDir", nulls = Nulls.SKIP)
        public Builder sortDir(Optional<SortDir> sortDir) {
            this.sortDir = sortDir;
            return this;
        }

        public Builder sortDir(SortDir sortDir) {
            this.sortDir = Optional.ofNullable(sortDir);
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
         * Example: maxPageSize(50) stores Optional.of(50) and serializes as "maxPageSize": 50,
         * while maxPageSize(null) stores empty and the key is omitted.
         */
        public Builder maxPageSize(Integer maxPageSize) {
            this.maxPageSize = Optional.ofNullable(maxPageSize);
            return this;
        }

        /**
         * Arguments must follow the constructor's parameter order exactly, since adjacent
         * Optional<String> slots such as extractorId and batchId would accept each other silently;
         * the builder's own additionalProperties map is passed, not a copy.
         */
        public ExtractRunsListRequest build() {
            return new ExtractRunsListRequest(
                    extendWorkspaceId,
                    status,
                    extractorId,
                    batchId,
                    sourceId,
                    source,
                    fileNameContains,
                    sortBy,
                    sortDir,
                    nextPageToken,
                    maxPageSize,
                    additionalProperties);
        }
    }
}
