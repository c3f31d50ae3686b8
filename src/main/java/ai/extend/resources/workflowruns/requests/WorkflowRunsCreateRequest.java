/*
 * Holds the body for starting a workflow run: one required workflow reference plus an optional
 * file, package, outputs, priority, metadata and secrets, written to JSON by Jackson with empty
 * optionals left out. Instances come only from the nested Builder. builder() hands that Builder
 * out typed as WorkflowStage, so workflow(...) or from(...) must be called before the optional
 * setters and build() on _FinalStage become reachable. Jackson reads JSON back through the same
 * Builder, using the Optional setter overloads marked with @JsonSetter and gathering unlisted keys
 * into additionalProperties.
 */
package ai.extend.resources.workflowruns.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.resources.workflowruns.types.WorkflowRunsCreateRequestFile;
import ai.extend.resources.workflowruns.types.WorkflowRunsCreateRequestOutputsItem;
import ai.extend.types.WorkflowReference;
import ai.extend.types.WorkflowRunPackage;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

/**
 * NON_ABSENT drops nulls and empty Optionals when writing. For example, a request built with only
 * workflow(ref) and priority(5) serializes to just "workflow" and "priority": 5, plus any
 * additional properties.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = WorkflowRunsCreateRequest.Builder.class)
public final class WorkflowRunsCreateRequest {
    /**
     * The one field not wrapped in Optional; workflow(...) refuses null, and equalTo calls equals
     * on it directly.
     */
    private final WorkflowReference workflow;

    private final Optional<WorkflowRunsCreateRequestFile> file;

    /**
     * The trailing underscore is there because package is a Java keyword; getPackage maps it back
     * to the JSON name "package".
     */
    private final Optional<WorkflowRunPackage> package_;

    private final Optional<List<WorkflowRunsCreateRequestOutputsItem>> outputs;

    private final Optional<Integer> priority;

    private final Optional<Map<String, Object>> metadata;

    private final Optional<Map<String, Object>> secrets;

    private final Map<String, Object> additionalProperties;

    /**
     * Private, so construction goes through Builder.build(), which passes each builder slot in
     * unchanged.
     */
    private WorkflowRunsCreateRequest(
            WorkflowReference workflow,
            Optional<WorkflowRunsCreateRequestFile> file,
            Optional<WorkflowRunPackage> package_,
            Optional<List<WorkflowRunsCreateRequestOutputsItem>> outputs,
            Optional<Integer> priority,
            Optional<Map<String, Object>> metadata,
            Optional<Map<String, Object>> secrets,
            Map<String, Object> additionalProperties) {
        this.workflow = workflow;
        this.file = file;
        this.package_ = package_;
        this.outputs = outputs;
        this.priority = priority;
        this.metadata = metadata;
        this.secrets = secrets;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("workflow")
    public WorkflowReference getWorkflow() {
        return workflow;
    }

    @JsonProperty("file")
    public Optional<WorkflowRunsCreateRequestFile> getFile() {
        return file;
    }

    @JsonProperty("package")
    public Optional<WorkflowRunPackage> getPackage() {
        return package_;
    }

    @JsonProperty("outputs")
    public Optional<List<WorkflowRunsCreateRequestOutputsItem>> getOutputs() {
        return outputs;
    }

    @JsonProperty("priority")
    public Optional<Integer> getPriority() {
        return priority;
    }

    @JsonProperty("metadata")
    public Optional<Map<String, Object>> getMetadata() {
        return metadata;
    }

    @JsonProperty("secrets")
    public Optional<Map<String, Object>> getSecrets() {
        return secrets;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WorkflowRunsCreateRequest && equalTo((WorkflowRunsCreateRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares the seven declared fields pairwise with Optional.equals, so an empty Optional
     * matches only another empty one; additionalProperties is not consulted.
     */
    private boolean equalTo(WorkflowRunsCreateRequest other) {
        return workflow.equals(other.workflow)
                && file.equals(other.file)
                && package_.equals(other.package_)
                && outputs.equals(other.outputs)
                && priority.equals(other.priority)
                && metadata.equals(other.metadata)
                && secrets.equals(other.secrets);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equalTo compares, so equal requests get equal hash
        // codes.
        return Objects.hash(workflow, file, package_, outputs, priority, metadata, secrets);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * The return type is the first stage, which exposes only workflow(...) and from(...), so
     * calling code cannot reach build() without supplying a workflow first.
     */
    public static WorkflowStage builder() {
        return new Builder();
    }

    /**
     * ignoreUnknown keeps unrecognized keys from failing deserialization, and the any-setter map
     * below collects them.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements WorkflowStage, _FinalStage {
        /**
         * Stays null until workflow(...) runs; it has no Optional wrapper because it is required.
         */
        private WorkflowReference workflow;

        /**
         * Every optional slot starts empty, so a field that is never set is left out of the JSON.
         */
        private Optional<Map<String, Object>> secrets = Optional.empty();

        private Optional<Map<String, Object>> metadata = Optional.empty();

        private Optional<Integer> priority = Optional.empty();

        private Optional<List<WorkflowRunsCreateRequestOutputsItem>> outputs = Optional.empty();

        private Optional<WorkflowRunPackage> package_ = Optional.empty();

        private Optional<WorkflowRunsCreateRequestFile> file = Optional.empty();

        /**
         * Jackson puts each unmatched JSON key here, and build() passes this same map to the new
         * request.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @java.lang.Override
        public Builder from(WorkflowRunsCreateRequest other) {
            workflow(other.getWorkflow());
            file(other.getFile());
            package_(other.getPackage());
            outputs(other.getOutputs());
            priority(other.getPriority());
            metadata(other.getMetadata());
            secrets(other.getSecrets());
            return this;
        }

        /**
         * <p>Specifies what workflow the run should be executed by</p>
         * @return Reference to builder type that will continue setting required properties
         */
        @java.lang.Override
        @JsonSetter("workflow")
        public _FinalStage workflow(@NotNull WorkflowReference workflow) {
            // A null argument throws a NullPointerException with this message, so the required
            // field cannot be cleared after it is set.
            this.workflow = Objects.requireNonNull(workflow, "workflow must not be null");
            return this;
        }

        /**
         * <p>Optionally pass sensitive information to the workflow. Must be JSON serializable.</p>
         */
        @java.lang.Override
        public _FinalStage secrets(Map<String, Object> secrets) {
            // The plain overload wraps its argument, so passing null resets secrets to empty
            // instead of storing null.
            this.secrets = Optional.ofNullable(secrets);
            return this;
        }

        /**
         * Jackson binds the "secrets" key through this Optional overload. Nulls.SKIP makes a JSON
         * null leave the slot at its empty default rather than calling this setter.
         */
        @java.lang.Override
        @JsonSetter(value = "secrets", nulls = Nulls.SKIP)
        public _FinalStage secrets(Optional<Map<String, Object>> secrets) {
            this.secrets = secrets;
            return this;
        }

        /**
         * <p>Optionally pass any metadata for the run. Must be JSON serializable</p>
         */
        @java.lang.Override
        public _FinalStage metadata(Map<String, Object> metadata) {
            // Same pattern as secrets: a null argument becomes Optional.empty(), which NON_ABSENT
            // then omits from the output.
            this.metadata = Optional.ofNullable(metadata);
            return this;
        }

        @java.lang.Override
        @JsonSetter(value = "metadata", nulls = Nulls.SKIP)
        public _FinalStage metadata(Optional<Map<String, Object>> metadata) {
            this.metadata = metadata;
            return this;
        }

        /**
         * <p>The priority of this workflow run in your workspace.</p>
         */
        @java.lang.Override
        public _FinalStage priority(Integer priority) {
            // A null Integer yields an empty priority, which is left out of the request.
            this.priority = Optional.ofNullable(priority);
            return this;
        }

        @java.lang.Override
        @JsonSetter(value = "priority", nulls = Nulls.SKIP)
        public _FinalStage priority(Optional<Integer> priority) {
            this.priority = priority;
            return this;
        }

        /**
         * <p>Optional configuration for the specific outputs of the workflow.</p>
         */
        @java.lang.Override
        public _FinalStage outputs(List<WorkflowRunsCreateRequestOutputsItem> outputs) {
            // Stores the caller's list inside the Optional as is. The elements are not checked or
            // copied here.
            this.outputs = Optional.ofNullable(outputs);
            return this;
        }

        @java.lang.Override
        @JsonSetter(value = "outputs", nulls = Nulls.SKIP)
        public _FinalStage outputs(Optional<List<WorkflowRunsCreateRequestOutputsItem>> outputs) {
            this.outputs = outputs;
            return this;
        }

        /**
         * <p>The package to use for this run instead of the one stored on the workflow</p>
         */
        @java.lang.Override
        public _FinalStage package_(WorkflowRunPackage package_) {
            // Setting a package here does not touch the workflow reference; both travel side by
            // side in the body.
            this.package_ = Optional.ofNullable(package_);
            return this;
        }

        @java.lang.Override
        @JsonSetter(value = "package", nulls = Nulls.SKIP)
        public _FinalStage package_(Optional<WorkflowRunPackage> package_) {
            this.package_ = package_;
            return this;
        }

        /**
         * <p>Specifies how to transfer the file.</p>
         */
        @java.lang.Override
        public _FinalStage file(WorkflowRunsCreateRequestFile file) {
            // A null file clears any file set earlier in the chain, because ofNullable turns it
            // into an empty Optional.
            this.file = Optional.ofNullable(file);
            return this;
        }

        @java.lang.Override
        @JsonSetter(value = "file", nulls = Nulls.SKIP)
        public _FinalStage file(Optional<WorkflowRunsCreateRequestFile> file) {
            this.file = file;
            return this;
        }

        @java.lang.Override
        public WorkflowRunsCreateRequest build() {
            return new WorkflowRunsCreateRequest(
                    workflow, file, package_, outputs, priority, metadata, secrets, additionalProperties);
        }
    }

    /**
     * The first stage of the staged builder: only the required workflow, or a copy of an existing
     * request, can be supplied here.
     */
    public interface WorkflowStage {
        /**
         * <p>Specifies what workflow the run should be executed by</p>
         * @return Reference to builder type that will continue setting required properties
         */
        _FinalStage workflow(@NotNull WorkflowReference workflow);

        Builder from(WorkflowRunsCreateRequest other);
    }

    /**
     * The second stage, reached after workflow(...). Every remaining setter is optional and
     * returns this stage, so the setters chain in any order before build().
     */
    public interface _FinalStage {
        WorkflowRunsCreateRequest build();

        /**
         * <p>Specifies how to transfer the file.</p>
         */
        _FinalStage file(Optional<WorkflowRunsCreateRequestFile> file);

        _FinalStage file(WorkflowRunsCreateRequestFile file);

        /**
         * <p>The package to use for this run instead of the one stored on the workflow</p>
         */
        _FinalStage package_(Optional<WorkflowRunPackage> package_);

        _FinalStage package_(WorkflowRunPackage package_);

        /**
         * <p>Optional configuration for the specific outputs of the workflow.</p>
         */
        _FinalStage outputs(Optional<List<WorkflowRunsCreateRequestOutputsItem>> outputs);

        _FinalStage outputs(List<WorkflowRunsCreateRequestOutputsItem> outputs);

        /**
         * <p>The priority of this workflow run in your workspace.</p>
         */
        _FinalStage priority(Optional<Integer> priority);

        _FinalStage priority(Integer priority);

        /**
         * <p>Optionally pass any metadata for the run. Must be JSON serializable</p>
         */
        _FinalStage metadata(Optional<Map<String, Object>> metadata);

        _FinalStage metadata(Map<String, Object> metadata);

        /**
         * <p>Optionally pass sensitive information to the workflow. Must be JSON serializable.</p>
         */
        _FinalStage secrets(Optional<Map<String, Object>> secrets);

        _FinalStage secrets(Map<String, Object> secrets);
    }
}
