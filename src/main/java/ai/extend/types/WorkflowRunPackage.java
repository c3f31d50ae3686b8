package ai.extend.types;

import ai.extend.core.ObjectMappers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Several files given to one workflow run as a package.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = WorkflowRunPackage.Builder.class)
public final class WorkflowRunPackage {
    private final List<WorkflowRunPackageFilesItem> files;

    private final Map<String, Object> additionalProperties;

    private WorkflowRunPackage(
            List<WorkflowRunPackageFilesItem> files, Map<String, Object> additionalProperties) {
        this.files = files;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("files")
    public List<WorkflowRunPackageFilesItem> getFiles() {
        return files;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WorkflowRunPackage && equalTo((WorkflowRunPackage) other);
    }

    /**
     * @return Properties that are not otherwise mapped
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Equality and hashing look only at files. Two packages that differ only in unmapped
     * properties are equal.
     */
    private boolean equalTo(WorkflowRunPackage other) {
        return files.equals(other.files);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.files);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        private List<WorkflowRunPackageFilesItem> files = new ArrayList<>();

        /**
         * JSON fields other than files are collected here and written back out through
         * getAdditionalProperties().
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies only the files. Unmapped properties of other are not carried over.
         */
        public Builder from(WorkflowRunPackage other) {
            files(other.getFiles());
            return this;
        }

        /**
         * A JSON null is skipped, so the list keeps its current contents, which are empty by
         * default. A null argument from code clears the list.
         */
        @JsonSetter(value = "files", nulls = Nulls.SKIP)
        public Builder files(List<WorkflowRunPackageFilesItem> files) {
            // This replaces the current list rather than appending to it. addAllFiles() appends
            // instead.
            this.files.clear();
            if (files != null) {
                this.files.addAll(files);
            }
            return this;
        }

        public Builder addFiles(WorkflowRunPackageFilesItem files) {
            this.files.add(files);
            return this;
        }

        public Builder addAllFiles(List<WorkflowRunPackageFilesItem> files) {
            if (files != null) {
                this.files.addAll(files);
            }
            return this;
        }

        public WorkflowRunPackage build() {
            // The built object keeps the builder's own list and map, not copies of them.
            return new WorkflowRunPackage(files, additionalProperties);
        }
    }
}
