/*
 * Holds the body used to create an evaluation set: a name, a description and a processor id, all
 * required, plus any extra JSON keys. The nested Builder's stage interfaces enforce the order
 * name, description, processorId and then build, and each setter rejects null as soon as it is
 * called. Jackson decodes JSON through the same Builder, and serializing the object writes the
 * three fields plus the extra keys, while toString renders it as JSON.
 */
package ai.extend.resources.evaluationset.requests;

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
 * NON_ABSENT leaves any null field out of the output instead of writing it as null.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = EvaluationSetCreateRequest.Builder.class
)
public final class EvaluationSetCreateRequest {
    private final String name;

    private final String description;

    private final String processorId;

    /**
     * Written back as top-level JSON keys by the any-getter; it plays no part in equals or
     * hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private EvaluationSetCreateRequest(
            String name,
            String description,
            String processorId,
            Map<String, Object> additionalProperties) {
        this.name = name;
        this.description = description;
        this.processorId = processorId;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("processorId")
    public String getProcessorId() {
        return processorId;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof EvaluationSetCreateRequest && equalTo((EvaluationSetCreateRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares only the three named fields; extra keys are ignored.
     */
    private boolean equalTo(EvaluationSetCreateRequest other) {
        return name.equals(other.name)
                && description.equals(other.description)
                && processorId.equals(other.processorId);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.name, this.description, this.processorId);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Starting at NameStage makes skipping a required field a compile error instead of a runtime
     * one.
     */
    public static NameStage builder() {
        return new Builder();
    }

    public interface NameStage {
        DescriptionStage name(@NotNull String name);

        /**
         * Returns the full Builder so a copy can be changed in any order.
         */
        Builder from(EvaluationSetCreateRequest other);
    }

    public interface DescriptionStage {
        ProcessorIdStage description(@NotNull String description);
    }

    public interface ProcessorIdStage {
        _FinalStage processorId(@NotNull String processorId);
    }

    public interface _FinalStage {
        EvaluationSetCreateRequest build();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements NameStage, DescriptionStage, ProcessorIdStage, _FinalStage {
        private String name;

        private String description;

        private String processorId;

        /**
         * Unknown JSON keys land here, which is why decoding does not fail on new server fields.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        @java.lang.Override
        public Builder from(EvaluationSetCreateRequest other) {
            // from runs each value through its null-checking setter, so copying an instance whose
            // field is null throws NullPointerException at the first such field.
            name(other.getName());
            description(other.getDescription());
            processorId(other.getProcessorId());
            return this;
        }

        @java.lang.Override
        @JsonSetter("name")
        public DescriptionStage name(@NotNull String name) {
            // Fails when the value is set, naming the field in the message.
            this.name = Objects.requireNonNull(name, "name must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("description")
        public ProcessorIdStage description(@NotNull String description) {
            this.description = Objects.requireNonNull(description, "description must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter("processorId")
        public _FinalStage processorId(@NotNull String processorId) {
            this.processorId = Objects.requireNonNull(processorId, "processorId must not be null");
            return this;
        }

        @java.lang.Override
        public EvaluationSetCreateRequest build() {
            // The map is passed on without copying, so the request and the builder refer to the
            // same map instance.
            return new EvaluationSetCreateRequest(name, description, processorId, additionalProperties);
        }
    }
}
