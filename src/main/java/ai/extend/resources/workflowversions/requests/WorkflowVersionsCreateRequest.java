/*
 * Holds the body of a request that creates a workflow version: an optional description and list of
 * step definitions, plus any extra top-level keys, along with a workspace id that stays out of the
 * JSON. Instances are immutable and come only from the nested Builder, which Jackson also uses
 * when reading this type from JSON. Every setter is optional, so builder().build() is legal and
 * yields a request whose three declared fields are all Optional.empty().
 */
package ai.extend.resources.workflowversions.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.types.WorkflowStepDefinition;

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
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

/**
 * NON_ABSENT drops empty Optionals when writing, so an unset description or steps key is left out
 * of the body rather than sent as null.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = WorkflowVersionsCreateRequest.Builder.class)
public final class WorkflowVersionsCreateRequest {
    private final Optional<String> extendWorkspaceId;

    private final Optional<String> description;

    private final Optional<List<WorkflowStepDefinition>> steps;

    /**
     * Extra keys, written back as top-level JSON fields by the any-getter below; they take no part
     * in equals or hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private WorkflowVersionsCreateRequest(
            Optional<String> extendWorkspaceId,
            Optional<String> description,
            Optional<List<WorkflowStepDefinition>> steps,
            Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.description = description;
        this.steps = steps;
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
     * @return A description of the new version
     */
    @JsonProperty("description")
    public Optional<String> getDescription() {
        return description;
    }

    /**
     * @return The step definitions of the new version
     */
    @JsonProperty("steps")
    public Optional<List<WorkflowStepDefinition>> getSteps() {
        return steps;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WorkflowVersionsCreateRequest
                && equalTo((WorkflowVersionsCreateRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Optional.equals compares the wrapped values and List.equals compares element by element in
     * order; extendWorkspaceId counts here even though it never reaches the JSON, so two requests
     * with identical bodies but different workspace ids are unequal.
     */
    private boolean equalTo(WorkflowVersionsCreateRequest other) {
        return extendWorkspaceId.equals(other.extendWorkspaceId)
                && description.equals(other.description)
                && steps.equals(other.steps);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equalTo compares, so equal requests get equal hash
        // codes.
        return Objects.hash(this.extendWorkspaceId, this.description, this.steps);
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
        private Optional<String> extendWorkspaceId = Optional.empty();

        private Optional<String> description = Optional.empty();

        private Optional<List<WorkflowStepDefinition>> steps = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Overwrites the three declared fields with the other request's Optionals; additional
         * properties already in this builder stay, and the other request's are not copied.
         */
        public Builder from(WorkflowVersionsCreateRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            description(other.getDescription());
            steps(other.getSteps());
            return this;
        }

        /**
         * Stores the Optional exactly as passed; the String overload is the one that turns null
         * into empty.
         */
        public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        public Builder extendWorkspaceId(String extendWorkspaceId) {
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        /**
         * <p>A description of the new version</p>
         */
        @JsonSetter(value = "description", nulls = Nulls.SKIP)
        public Builder description(Optional<String> description) {
            // With Nulls.SKIP a JSON null for description never calls this setter, so the field
            // keeps its empty default.
            this.description = description;
            return this;
        }

        public Builder description(String description) {
            this.description = Optional.ofNullable(description);
            return this;
        }

        /**
         * <p>The step definitions of the new version</p>
         */
        @JsonSetter(value = "steps", nulls = Nulls.SKIP)
        public Builder steps(Optional<List<WorkflowStepDefinition>> steps) {
            // As with description, a JSON null for steps is skipped and the field stays
            // Optional.empty(); a list passed in is stored as is, not copied.
            this.steps = steps;
            return this;
        }

        public Builder steps(List<WorkflowStepDefinition> steps) {
            this.steps = Optional.ofNullable(steps);
            return this;
        }

        /**
         * The builder's additionalProperties map goes in uncopied, so later any-setter writes on
         * this builder show up in every request it has built.
         */
        public WorkflowVersionsCreateRequest build() {
            return new WorkflowVersionsCreateRequest(
                    extendWorkspaceId,
                    description,
                    steps,
                    additionalProperties);
        }
    }
}
