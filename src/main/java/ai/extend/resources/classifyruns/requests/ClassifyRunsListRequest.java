/*
 * Gathers the filters, sort settings and paging values for listing classify runs into one
 * immutable object, along with the workspace identifier and a map of extra properties. Values
 * enter through the nested Builder, either by chained calls after builder() or by Jackson, which
 * binds keys through the Builder's @JsonSetter methods. They leave through the getters. Each field
 * is an Optional that stays empty unless set, and empty ones are omitted from JSON output. from()
 * copies every filter, so a caller can change one of them, such as nextPageToken, without setting
 * the rest again.
 */
package ai.extend.resources.classifyruns.requests;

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
 * NON_ABSENT drops empty Optionals on output, so a request with only classifierId set writes a
 * single classifierId key plus any extra properties.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = ClassifyRunsListRequest.Builder.class
)
public final class ClassifyRunsListRequest {
    private final Optional<String> extendWorkspaceId;

    private final Optional<ProcessorRunStatus> status;

    private final Optional<String> classifierId;

    private final Optional<String> batchId;

    private final Optional<String> sourceId;

    private final Optional<RunSource> source;

    private final Optional<String> fileNameContains;

    private final Optional<SortBy> sortBy;

    private final Optional<SortDir> sortDir;

    /**
     * Stored exactly as given; nothing here parses or checks the token.
     */
    private final Optional<String> nextPageToken;

    /**
     * Any Integer is accepted, including zero or negative values, because no range check happens
     * in this class.
     */
    private final Optional<Integer> maxPageSize;

    /**
     * Shares the same map instance as the Builder that built it, and getAdditionalProperties
     * returns that instance directly.
     */
    private final Map<String, Object> additionalProperties;

    private ClassifyRunsListRequest(
            Optional<String> extendWorkspaceId,
            Optional<ProcessorRunStatus> status,
            Optional<String> classifierId,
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
        this.classifierId = classifierId;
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
     * <p>The unique identifier of the workspace associated with the API request.</p>
     */
    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        return extendWorkspaceId;
    }

    /**
     * <p>The status of the Runs to show.</p>
     */
    @JsonProperty("status")
    public Optional<ProcessorRunStatus> getStatus() {
        return status;
    }

    /**
     * <p>The Classifier ID to list Runs for.</p>
     */
    @JsonProperty("classifierId")
    public Optional<String> getClassifierId() {
        return classifierId;
    }

    /**
     * <p>The Batch ID to list Runs for.</p>
     */
    @JsonProperty("batchId")
    public Optional<String> getBatchId() {
        return batchId;
    }

    /**
     * <p>The ID of the source to list Runs for.</p>
     */
    @JsonProperty("sourceId")
    public Optional<String> getSourceId() {
        return sourceId;
    }

    /**
     * <p>The source of the Runs to show.</p>
     */
    @JsonProperty("source")
    public Optional<RunSource> getSource() {
        return source;
    }

    /**
     * <p>Search term to filter Runs by file name.</p>
     */
    @JsonProperty("fileNameContains")
    public Optional<String> getFileNameContains() {
        return fileNameContains;
    }

    /**
     * <p>Sort order to use when paginating through results.</p>
     */
    @JsonProperty("sortBy")
    public Optional<SortBy> getSortBy() {
        return sortBy;
    }

    /**
     * <p>Sort direction to use when paginating through results.</p>
     */
    @JsonProperty("sortDir")
    public Optional<SortDir> getSortDir() {
        return sortDir;
    }

    /**
     * <p>The token for pagination.</p>
     */
    @JsonProperty("nextPageToken")
    public Optional<String> getNextPageToken() {
        return nextPageToken;
    }

    /**
     * <p>Maximum number of items to return per page.</p>
     */
    @JsonProperty("maxPageSize")
    public Optional<Integer> getMaxPageSize() {
        return maxPageSize;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test is false for null or for another type, so equalTo only ever sees a
        // ClassifyRunsListRequest.
        return other instanceof ClassifyRunsListRequest && equalTo((ClassifyRunsListRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares all eleven Optional fields by value. Two empties count as equal, and
     * Optional.of(50) equals Optional.of(50). additionalProperties is not compared.
     */
    private boolean equalTo(ClassifyRunsListRequest other) {
        return extendWorkspaceId.equals(other.extendWorkspaceId)
                && status.equals(other.status)
                && classifierId.equals(other.classifierId)
                && batchId.equals(other.batchId)
                && sourceId.equals(other.sourceId)
                && source.equals(other.source)
                && fileNameContains.equals(other.fileNameContains)
                && sortBy.equals(other.sortBy)
                && sortDir.equals(other.sortDir)
                && nextPageToken.equals(other.nextPageToken)
                && maxPageSize.equals(other.maxPageSize);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the eleven fields that equalTo compares, so equal requests always produce
        // equal hash codes.
        return Objects.hash(
                this.extendWorkspaceId,
                this.status,
                this.classifierId,
                this.batchId,
                this.sourceId,
                this.source,
                this.fileNameContains,
                this.sortBy,
                this.sortDir,
                this.nextPageToken,
                this.maxPageSize);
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
        /**
         * Every builder field starts as Optional.empty(), so builder().build() with no setters
         * yields a request with no filters and no paging values.
         */
        private Optional<String> extendWorkspaceId = Optional.empty();

        private Optional<ProcessorRunStatus> status = Optional.empty();

        private Optional<String> classifierId = Optional.empty();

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

        private Builder() {
        }

        /**
         * Copies all eleven fields through the Optional overloads but not additionalProperties. It
         * overwrites whatever was set before, so call it first and apply changes afterwards.
         */
        public Builder from(ClassifyRunsListRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            status(other.getStatus());
            classifierId(other.getClassifierId());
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
         * <p>The unique identifier of the workspace associated with the API request.</p>
         */
        public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        /**
         * A null argument clears the field to Optional.empty() instead of storing null.
         */
        public Builder extendWorkspaceId(String extendWorkspaceId) {
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        /**
         * <p>The status of the Runs to show.</p>
         */
        @JsonSetter(
                value = "status",
                nulls = Nulls.SKIP
        )
        public Builder status(Optional<ProcessorRunStatus> status) {
            // Because of Nulls.SKIP above, a JSON null for status never reaches this method, so
            // status stays at its empty default.
            this.status = status;
            return this;
        }

        /**
         * Plain-value overload for callers; Jackson binds status only through the annotated
         * Optional overload above.
         */
        public Builder status(ProcessorRunStatus status) {
            this.status = Optional.ofNullable(status);
            return this;
        }

        /**
         * <p>The Classifier ID to list Runs for.</p>
         */
        @JsonSetter(
                value = "classifierId",
                nulls = Nulls.SKIP
        )
        public Builder classifierId(Optional<String> classifierId) {
            this.classifierId = classifierId;
            return this;
        }

        public Builder classifierId(String classifierId) {
            // For example, classifierId("c1") stores Optional.of("c1"), which the getter returns
            // and JSON writes as "classifierId":"c1".
            this.classifierId = Optional.ofNullable(classifierId);
            return this;
        }

        /**
         * <p>The Batch ID to list Runs for.</p>
         */
        @JsonSetter(
                value = "batchId",
                nulls = Nulls.SKIP
        )
        public Builder batchId(Optional<String> batchId) {
            this.batchId = batchId;
            return this;
        }

        public Builder batchId(String batchId) {
            this.batchId = Optional.ofNullable(batchId);
            return this;
        }

        /**
         * <p>The ID of the source to list Runs for.</p>
         */
        @JsonSetter(
                value = "sourceId",
                nulls = Nulls.SKIP
        )
        public Builder sourceId(Optional<String> sourceId) {
            this.sourceId = sourceId;
            return this;
        }

        public Builder sourceId(String sourceId) {
            this.sourceId = Optional.ofNullable(sourceId);
            return this;
        }

        /**
         * <p>The source of the Runs to show.</p>
         */
        @JsonSetter(
                value = "source",
                nulls = Nulls.SKIP
        )
        public Builder source(Optional<RunSource> source) {
            // Takes the Optional as given, so passing an Optional from another request copies its
            // state, whether set or empty.
            this.source = source;
            return this;
        }

        public Builder source(RunSource source) {
            this.source = Optional.ofNullable(source);
            return this;
        }

        /**
         * <p>Search term to filter Runs by file name.</p>
         */
        @JsonSetter(
                value = "fileNameContains",
                nulls = Nulls.SKIP
        )
        public Builder fileNameContains(Optional<String> fileNameContains) {
            this.fileNameContains = fileNameContains;
            return this;
        }

        public Builder fileNameContains(String fileNameContains) {
            this.fileNameContains = Optional.ofNullable(fileNameContains);
            return this;
        }

        /**
         * <p>Sort order to use when paginating through results.</p>
         */
        @JsonSetter(
                value = "sortBy",
                nulls = Nulls.SKIP
        )
        public Builder sortBy(Optional<SortBy> sortBy) {
            this.sortBy = sortBy;
            return this;
        }

        public Builder sortBy(SortBy sortBy) {
            this.sortBy = Optional.ofNullable(sortBy);
            return this;
        }

        /**
         * <p>Sort direction to use when paginating through results.</p>
         */
        @JsonSetter(
                value = "sortDir",
                nulls = Nulls.SKIP
        )
        public Builder sortDir(Optional<SortDir> sortDir) {
            this.sortDir = sortDir;
            return this;
        }

        public Builder sortDir(SortDir sortDir) {
            this.sortDir = Optional.ofNullable(sortDir);
            return this;
        }

        /**
         * <p>The token for pagination.</p>
         */
        @JsonSetter(
                value = "nextPageToken",
                nulls = Nulls.SKIP
        )
        public Builder nextPageToken(Optional<String> nextPageToken) {
            // The same Nulls.SKIP rule applies here: a JSON null keeps the token empty, and the
            // key is then left out of the output.
            this.nextPageToken = nextPageToken;
            return this;
        }

        public Builder nextPageToken(String nextPageToken) {
            this.nextPageToken = Optional.ofNullable(nextPageToken);
            return this;
        }

        /**
         * <p>Maximum number of items to return per page.</p>
         */
        @JsonSetter(
                value = "maxPageSize",
                nulls = Nulls.SKIP
        )
        public Builder maxPageSize(Optional<Integer> maxPageSize) {
            this.maxPageSize = maxPageSize;
            return this;
        }

        public Builder maxPageSize(Integer maxPageSize) {
            // Autoboxed ints work here: maxPageSize(25) stores Optional.of(25), while
            // maxPageSize(null) clears the limit back to empty.
            this.maxPageSize = Optional.ofNullable(maxPageSize);
            return this;
        }

        /**
         * Passes current values by reference, so the Builder stays usable. A second build() after
         * further setter calls returns a new request that shares the same additionalProperties
         * map.
         */
        public ClassifyRunsListRequest build() {
            return new ClassifyRunsListRequest(
                    extendWorkspaceId,
                    status,
                    classifierId,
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
