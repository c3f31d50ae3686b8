/*
 * Collects the optional filters, sort settings and paging values for listing workflow runs, plus a
 * workspace id that stays out of the JSON. Every field is optional and starts empty in the nested
 * Builder. Most fields have paired setters: an Optional overload that Jackson binds by name, and a
 * plain overload that wraps its argument with ofNullable. To fetch a further page, a caller can
 * copy an earlier request with from(...) and replace nextPageToken, which keeps every filter the
 * same. Equality and hashing cover the nine declared fields, not additionalProperties.
 */
package ai.extend.resources.workflowruns.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.types.SortBy;
import ai.extend.types.SortDir;
import ai.extend.types.WorkflowRunStatus;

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
@JsonDeserialize(builder = WorkflowRunsListRequest.Builder.class)
public final class WorkflowRunsListRequest {
    private final Optional<String> extendWorkspaceId;

    private final Optional<WorkflowRunStatus> status;

    private final Optional<String> workflowId;

    private final Optional<String> batchId;

    private final Optional<String> fileNameContains;

    /**
     * sortBy and sortDir are independent slots; either can be set without the other, and only
     * whichever is set is written.
     */
    private final Optional<SortBy> sortBy;

    private final Optional<SortDir> sortDir;

    /**
     * Taken from a previous response. Replacing it on a from(...) copy moves to another page while
     * keeping the same filters.
     */
    private final Optional<String> nextPageToken;

    /**
     * Sent as given; nothing here checks its range.
     */
    private final Optional<Integer> maxPageSize;

    private final Map<String, Object> additionalProperties;

    /**
     * Private, so instances come only from Builder.build(), which passes every slot through
     * unchanged.
     */
    private WorkflowRunsListRequest(
            Optional<String> extendWorkspaceId,
            Optional<WorkflowRunStatus> status,
            Optional<String> workflowId,
            Optional<String> batchId,
            Optional<String> fileNameContains,
            Optional<SortBy> sortBy,
            Optional<SortDir> sortDir,
            Optional<String> nextPageToken,
            Optional<Integer> maxPageSize,
            Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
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

    /**
     * @return The workspace id; not serialized into the request body.
     */
    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        return extendWorkspaceId;
    }

    /**
     * @return Filters workflow runs by the current status
     */
    @JsonProperty("status")
    public Optional<WorkflowRunStatus> getStatus() {
        return status;
    }

    /**
     * @return Filters workflow runs associated with the specified Workflow
     */
    @JsonProperty("workflowId")
    public Optional<String> getWorkflowId() {
        return workflowId;
    }

    /**
     * @return only fetch runs with a matching batchId
     */
    @JsonProperty("batchId")
    public Optional<String> getBatchId() {
        return batchId;
    }

    /**
     * @return Filters workflow runs by a string found in the filename
     */
    @JsonProperty("fileNameContains")
    public Optional<String> getFileNameContains() {
        return fileNameContains;
    }

    /**
     * @return Defines what field you want the results to be sorted by
     */
    @JsonProperty("sortBy")
    public Optional<SortBy> getSortBy() {
        return sortBy;
    }

    /**
     * @return Direction you want the sortBy option to be sorted by
     */
    @JsonProperty("sortDir")
    public Optional<SortDir> getSortDir() {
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
        return other instanceof WorkflowRunsListRequest && equalTo((WorkflowRunsListRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares all nine declared fields with Optional.equals, so a set filter never matches an
     * unset one.
     */
    private boolean equalTo(WorkflowRunsListRequest other) {
        return extendWorkspaceId.equals(other.extendWorkspaceId)
                && status.equals(other.status)
                && workflowId.equals(other.workflowId)
                && batchId.equals(other.batchId)
                && fileNameContains.equals(other.fileNameContains)
                && sortBy.equals(other.sortBy)
                && sortDir.equals(other.sortDir)
                && nextPageToken.equals(other.nextPageToken)
                && maxPageSize.equals(other.maxPageSize);
    }

    @Override
    public int hashCode() {
        // Uses the same nine fields as equalTo, so equal requests hash alike.
        return Objects.hash(
                this.extendWorkspaceId,
                this.status,
                this.workflowId,
                this.batchId,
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

    /**
     * ignoreUnknown keeps unrecognized keys from failing deserialization, and the any-setter map
     * collects them.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        /**
         * Every slot starts as Optional.empty(), so an untouched builder produces a request with
         * no filters, sorting or paging set.
         */
        private Optional<String> extendWorkspaceId = Optional.empty();

        private Optional<WorkflowRunStatus> status = Optional.empty();

        private Optional<String> workflowId = Optional.empty();

        private Optional<String> batchId = Optional.empty();

        private Optional<String> fileNameContains = Optional.empty();

        private Optional<SortBy> sortBy = Optional.empty();

        private Optional<SortDir> sortDir = Optional.empty();

        private Optional<String> nextPageToken = Optional.empty();

        private Optional<Integer> maxPageSize = Optional.empty();

        /**
         * Jackson stores each unmatched key here, and build() passes this same map to the request.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies all nine declared fields but not additionalProperties. Later setters then
         * override single fields, for example a new nextPageToken for the next page.
         */
        public Builder from(WorkflowRunsListRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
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

        public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        public Builder extendWorkspaceId(String extendWorkspaceId) {
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        /**
         * <p>Filters workflow runs by the current status</p>
         */
        @JsonSetter(value = "status", nulls = Nulls.SKIP)
        public Builder status(Optional<WorkflowRunStatus> status) {
            this.status = status;
            return this;
        }

        /**
         * A null status becomes Optional.empty(), which clears any status set earlier in the
         * chain.
         */
        public Builder status(WorkflowRunStatus status) {
            this.status = Optional.ofNullable(status);
            return this;
        }

        /**
         * <p>Filters workflow runs associated with the specified Workflow</p>
         */
        @JsonSetter(value = "workflowId", nulls = Nulls.SKIP)
        public Builder workflowId(Optional<String> workflowId) {
            this.workflowId = workflowId;
            return this;
        }

        public Builder workflowId(String workflowId) {
            this.workflowId = Optional.ofNullable(workflowId);
            return this;
        }

        /**
         * <p>only fetch runs with a matching batchId</p>
         */
        @JsonSetter(value = "batchId", nulls = Nulls.SKIP)
        public Builder batchId(Optional<String> batchId) {
            this.batchId = batchId;
            return this;
        }

        /**
         * Like the other plain overloads, this wraps its argument with ofNullable, so null resets
         * the slot to empty.
         */
        public Builder batchId(String batchId) {
            this.batchId = Optional.ofNullable(batchId);
            return this;
        }

        /**
         * <p>Filters workflow runs by a string found in the filename</p>
         */
        @JsonSetter(value = "fileNameContains", nulls = Nulls.SKIP)
        public Builder fileNameContains(Optional<String> fileNameContains) {
            this.fileNameContains = fileNameContains;
            return this;
        }

        /**
         * The substring is stored exactly as passed; no trimming or case change happens here.
         */
        public Builder fileNameContains(String fileNameContains) {
            this.fileNameContains = Optional.ofNullable(fileNameContains);
            return this;
        }

        /**
         * <p>Defines what field you want the results to be sorted by</p>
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
         * <p>Direction you want the sortBy option to be sorted by</p>
         */
        @JsonSetter(value = "sortDir", nulls = Nulls.SKIP)
        public Builder sortDir(Optional<SortDir> sortDir) {
            this.sortDir = sortDir;
            return this;
        }

        /**
         * Can be set without sortBy; the two are not cross-checked in this class.
         */
        public Builder sortDir(SortDir sortDir) {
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
         * A null token resets paging to an empty slot, which is then omitted from the JSON.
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

        /**
         * The boxed Integer allows null, which clears the slot instead of failing on unboxing.
         */
        public Builder maxPageSize(Integer maxPageSize) {
            this.maxPageSize = Optional.ofNullable(maxPageSize);
            return this;
        }

        /**
         * Each call builds a fresh request from the current slots, so one builder can produce
         * several variants.
         */
        public WorkflowRunsListRequest build() {
            return new WorkflowRunsListRequest(
                    extendWorkspaceId,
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
