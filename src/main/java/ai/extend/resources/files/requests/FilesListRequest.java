/*
 * Carries the optional parameters of a file listing call: a workspace id, a name filter, a sort
 * direction, and the paging inputs nextPageToken and maxPageSize. Instances are immutable and are
 * made only through the nested Builder, which Jackson also uses for deserialization. Each field
 * has one setter that takes an Optional and one that takes a plain value. Every named field except
 * the workspace id is written under its JSON name, empty ones are left out, and unknown keys are
 * carried through additionalProperties. Equality and hashing cover the five named fields.
 */
package ai.extend.resources.files.requests;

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
 * With NON_ABSENT, a request built with only maxPageSize 10 serializes to just {"maxPageSize":10},
 * plus any additional properties.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = FilesListRequest.Builder.class)
public final class FilesListRequest {
    /**
     * Its getter is marked JsonIgnore, so the workspace id never appears in the JSON form.
     */
    private final Optional<String> extendWorkspaceId;

    private final Optional<String> nameContains;

    private final Optional<SortDir> sortDir;

    /**
     * Passed through unchanged; this class neither checks nor interprets the token.
     */
    private final Optional<String> nextPageToken;

    /**
     * No range check is applied here, so zero or negative values are stored as given.
     */
    private final Optional<Integer> maxPageSize;

    private final Map<String, Object> additionalProperties;

    private FilesListRequest(
            Optional<String> extendWorkspaceId,
            Optional<String> nameContains,
            Optional<SortDir> sortDir,
            Optional<String> nextPageToken,
            Optional<Integer> maxPageSize,
            Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.nameContains = nameContains;
        this.sortDir = sortDir;
        this.nextPageToken = nextPageToken;
        this.maxPageSize = maxPageSize;
        this.additionalProperties = additionalProperties;
    }

    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        return extendWorkspaceId;
    }

    @JsonProperty("nameContains")
    public Optional<String> getNameContains() {
        return nameContains;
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

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof FilesListRequest && equalTo((FilesListRequest) other);
    }

    /**
     * JsonAnyGetter writes each map entry as a top-level key next to the named fields.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares only the named fields, which matches hashCode, so additionalProperties never affect
     * equality.
     */
    private boolean equalTo(FilesListRequest other) {
        return extendWorkspaceId.equals(other.extendWorkspaceId)
                && nameContains.equals(other.nameContains)
                && sortDir.equals(other.sortDir)
                && nextPageToken.equals(other.nextPageToken)
                && maxPageSize.equals(other.maxPageSize);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.extendWorkspaceId, this.nameContains, this.sortDir, this.nextPageToken, this.maxPageSize);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Unknown keys are collected by the any-setter map or ignored, rather than making
     * deserialization fail.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        private Optional<String> extendWorkspaceId = Optional.empty();

        private Optional<String> nameContains = Optional.empty();

        private Optional<SortDir> sortDir = Optional.empty();

        private Optional<String> nextPageToken = Optional.empty();

        private Optional<Integer> maxPageSize = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies the five named fields through their Optional setters; additionalProperties are
         * not copied, so this builder's map is left as it was.
         */
        public Builder from(FilesListRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            nameContains(other.getNameContains());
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
         * With Nulls.SKIP, a JSON null for nameContains leaves the current value, normally
         * Optional.empty, instead of storing null.
         */
        @JsonSetter(value = "nameContains", nulls = Nulls.SKIP)
        public Builder nameContains(Optional<String> nameContains) {
            this.nameContains = nameContains;
            return this;
        }

        /**
         * A null argument becomes Optional.empty, so nameContains(null) clears a filter set
         * earlier.
         */
        public Builder nameContains(String nameContains) {
            this.nameContains = Optional.ofNullable(nameContains);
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
         * ofNullable maps a null Integer to empty; for example, maxPageSize(null) after
         * maxPageSize(50) leaves the field unset.
         */
        public Builder maxPageSize(Integer maxPageSize) {
            this.maxPageSize = Optional.ofNullable(maxPageSize);
            return this;
        }

        /**
         * Passes the builder's map by reference, so the built request shares that map with this
         * builder.
         */
        public FilesListRequest build() {
            return new FilesListRequest(
                    extendWorkspaceId,
                    nameContains,
                    sortDir,
                    nextPageToken,
                    maxPageSize,
                    additionalProperties);
        }
    }
}
