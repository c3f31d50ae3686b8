/*
 * Holds the eight optional values sent with a request to list workflow runs: status, workflow and
 * batch ids, a file-name substring, sort field and direction, a page token and a page size. Unlike
 * the create request, its Builder has no required stage, so builder().build() already yields a
 * valid request with every field empty. Jackson writes only the present fields and reads JSON back
 * through the Builder. Keys without a named field pass through additionalProperties but are
 * ignored by equals and hashCode. The Optional setters serve JSON input, and the plain overloads
 * serve code that holds raw, possibly null, values.
 */
package ai.extend.resources.workflowrun.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.types.LegacySortByEnum;
import ai.extend.types.LegacySortDirEnum;
import ai.extend.types.WorkflowStatus;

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

/**
 * Empty Optionals are omitted from the JSON, so an unset maxPageSize sends no key at all instead
 * of a null.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = WorkflowRunListRequest.Builder.class)
public final class WorkflowRunListRequest {
    private final Optional<WorkflowStatus> status;

    private final Optional<String> workflowId;

    private final Optional<String> batchId;

    private final Optional<String> fileNameContains;

    private final Optional<LegacySortByEnum> sortBy;

    private final Optional<LegacySortDirEnum> sortDir;

    private final Optional<String> nextPageToken;

    private final Optional<Integer> maxPageSize;

    /**
     * Filled only by the builder's any-setter during deserialization; it is the same map instance
     * the builder held.
     */
    private final Map<String, Object> additionalProperties;

    /**
     * Private, so the only way in is Builder.build(), which supplies Optional.empty() for every
     * field left unset.
     */
    private WorkflowRunListRequest(
            Optional<WorkflowStatus> status,
            Optional<String> workflowId,
            Optional<String> batchId,
            Optional<String> fileNameContains,
            Optional<LegacySortByEnum> sortBy,
            Optional<LegacySortDirEnum> sortDir,
            Optional<String> nextPageToken,
            Optional<Integer> maxPageSize,
            Map<String, Object> additionalProperties) {
        this.status = status;
        this.workflowId = workflowId;
        this.batchId = batchId;
        this.fileNameContains = fileNameContains;
        this.sortBy = sortBy;
        this.sortDir = sortDir;
        this.nextPageToken = nextPageToken;
        this.maxPageSize = maxPageSize;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("status")
    public Optional<WorkflowStatus> getStatus() {
        return status;
    }

    @JsonProperty("workflowId")
    public Optional<String> getWorkflowId() {
        return workflowId;
    }

    @JsonProperty("batchId")
    public Optional<String> getBatchId() {
        return batchId;
    }

    @JsonProperty("fileNameContains")
    public Optional<String> getFileNameContains() {
        return fileNameContains;
    }

    @JsonProperty("sortBy")
    public Optional<LegacySortByEnum> getSortBy() {
        return sortBy;
    }

    @JsonProperty("sortDir")
    public Optional<LegacySortDirEnum> getSortDir() {
        return sortDir;
    }

    @JsonProperty("nextPageToken")
    public Optional<String> getNextPageToken() {
        // Holds whatever token string the caller supplied; this class neither checks nor derives
        // its value.
        return nextPageToken;
    }

    @JsonProperty("maxPageSize")
    public Optional<Integer> getMaxPageSize() {
        return maxPageSize;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof is false for null and for other types, so equalTo only ever receives a
        // WorkflowRunListRequest.
        return other instanceof WorkflowRunListRequest && equalTo((WorkflowRunListRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares all eight fields with Optional.equals, e.g. two requests that differ only in
     * maxPageSize (10 versus empty) are unequal; additionalProperties is not compared.
     */
    private boolean equalTo(WorkflowRunListRequest other) {
        return status.equals(other.status)
                && workflowId.equals(other.workflowId)
                && batchId.equals(other.batchId)
                && fileNameContains.equals(other.fileNameContains)
                && sortBy.equals(other.sortBy)
                && sortDir.equals(other.sortDir)
                && nextPageToken.equals(other.nextPageToken)
                && maxPageSize.equals(other.maxPageSize);
    }

    @java.lang.Override
    public int hashCode() {
        // Uses the same eight fields as equalTo, so equal requests hash alike and extra properties
        // cannot split them.
        return Objects.hash(
                status, workflowId, batchId, fileNameContains, sortBy, sortDir, nextPageToken, maxPageSize);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * No staging here: every field is optional, so the plain Builder is returned directly.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * ignoreUnknown stops unknown keys from raising errors, and the any-setter map still captures
     * them.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        /**
         * Each field starts empty, so any field a caller skips is left out of the JSON of the
         * built request.
         */
        private Optional<WorkflowStatus> status = Optional.empty();

        private Optional<String> workflowId = Optional.empty();

        private Optional<String> batchId = Optional.empty();

        private Optional<String> fileNameContains = Optional.empty();

        private Optional<LegacySortByEnum> sortBy = Optional.empty();

        private Optional<LegacySortDirEnum> sortDir = Optional.empty();

        private Optional<String> nextPageToken = Optional.empty();

        private Optional<Integer> maxPageSize = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies each of the eight named values through the Optional overloads, overwriting
         * anything set before; the source's additionalProperties are not carried over.
         */
        public Builder from(WorkflowRunListRequest other) {
            status(other.getStatus());
            workflowId(other.getWorkflowId());
            batchId(other.getBatchId());
            fileNameContains(other.getFileNameContains());
            sortBy(other.getSortBy());
            sortDir(other.getSortDir());
            nextPageToken(other.getNextPageToken());
            maxPageSize(other.getMaxPageSize());
            return this;
        }

        /**
         * Nulls.SKIP means a JSON null for status skips this setter, leaving the field at its
         * current value instead of storing a null Optional.
         */
        @JsonSetter(value = "status", nulls = Nulls.SKIP)
        public Builder status(Optional<WorkflowStatus> status) {
            this.status = status;
            return this;
        }

        /**
         * Optional.ofNullable lets a null argument reset the field to empty, so status(null) after
         * status(x) removes the filter.
         */
        public Builder status(WorkflowStatus status) {
            this.status = Optional.ofNullable(status);
            return this;
        }

        @JsonSetter(value = "workflowId", nulls = Nulls.SKIP)
        public Builder workflowId(Optional<String> workflowId) {
            this.workflowId = workflowId;
            return this;
        }

        public Builder workflowId(String workflowId) {
            this.workflowId = Optional.ofNullable(workflowId);
            return this;
        }

        @JsonSetter(value = "batchId", nulls = Nulls.SKIP)
        public Builder batchId(Optional<String> batchId) {
            this.batchId = batchId;
            return this;
        }

        public Builder batchId(String batchId) {
            this.batchId = Optional.ofNullable(batchId);
            return this;
        }

        @JsonSetter(value = "fileNameContains", nulls = Nulls.SKIP)
        public Builder fileNameContains(Optional<String> fileNameContains) {
            this.fileNameContains = fileNameContains;
            return this;
        }

        public Builder fileNameContains(String fileNameContains) {
            this.fileNameContains = Optional.ofNullable(fileNameContains);
            return this;
        }

        @JsonSetter(value = "sortBy", nulls = Nulls.SKIP)
        public Builder sortBy(Optional<LegacySortByEnum> sortBy) {
            this.sortBy = sortBy;
            return this;
        }

        public Builder sortBy(LegacySortByEnum sortBy) {
            this.sortBy = Optional.ofNullable(sortBy);
            return this;
        }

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
         * JSON input goes to this Optional overload; a JSON null leaves the token unchanged.
         */
        @JsonSetter(value = "nextPageToken", nulls = Nulls.SKIP)
        public Builder nextPageToken(Optional<String> nextPageToken) {
            this.nextPageToken = nextPageToken;
            return this;
        }

        /**
         * Passing null clears the token, the same as never setting it.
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
         * The value is stored as given; no range check happens here, so zero or negative sizes
         * pass through unchanged.
         */
        public Builder maxPageSize(Integer maxPageSize) {
            this.maxPageSize = Optional.ofNullable(maxPageSize);
            return this;
        }

        public WorkflowRunListRequest build() {
            // Passes the builder's current values and its additionalProperties map into the
            // private constructor; later setter calls replace the builder's Optionals but do not
            // alter a request already built.
            return new WorkflowRunListRequest(
                    status,
                    workflowId,
                    batchId,
                    fileNameContains,
                    sortBy,
                    sortDir,
                    nextPageToken,
                    maxPageSize,
                    additionalProperties);
        }
    }
}
