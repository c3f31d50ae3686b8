/*
 * Immutable JSON body for creating a workflow, holding a required name plus any extra properties
 * Jackson collects. A staged builder makes name the only step before build, and Jackson
 * deserializes through the same builder. Equality and hashing use the name alone.
 */
package ai.extend.resources.workflow.requests;

import ai.extend.core.ObjectMappers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * NON_ABSENT leaves null values and empty Optionals out of the serialized output.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = WorkflowCreateRequest.Builder.class
)
public final class WorkflowCreateRequest {
    private final String name;

    private final Map<String, Object> additionalProperties;

    private WorkflowCreateRequest(String name, Map<String, Object> additionalProperties) {
        this.name = name;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return The name of the workflow
     */
    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WorkflowCreateRequest && equalTo((WorkflowCreateRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(WorkflowCreateRequest other) {
        // additionalProperties are ignored, so two requests with the same name but different extra
        // properties are equal.
        return name.equals(other.name);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.name);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * The builder is returned typed as NameStage, so build can be reached only after name has been
     * set.
     */
    public static NameStage builder() {
        return new Builder();
    }

    public interface NameStage {
        _FinalStage name(@NotNull String name);

        Builder from(WorkflowCreateRequest other);
    }

    public interface _FinalStage {
        WorkflowCreateRequest build();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements NameStage, _FinalStage {
        private String name;

        /**
         * With the any-setter, JSON keys other than name are gathered into this map during
         * deserialization instead of being dropped.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        @java.lang.Override
        public Builder from(WorkflowCreateRequest other) {
            // Only the name is copied; additional properties from other are not carried over.
            name(other.getName());
            return this;
        }

        /**
         * <p>The name of the workflow</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("name")
        public _FinalStage name(@NotNull String name) {
            // A null name fails at once with a NullPointerException carrying this message, both
            // for direct calls and for Jackson, which sets name through this method.
            this.name = Objects.requireNonNull(name, "name must not be null");
            return this;
        }

        @java.lang.Override
        public WorkflowCreateRequest build() {
            return new WorkflowCreateRequest(name, additionalProperties);
        }
    }
}
