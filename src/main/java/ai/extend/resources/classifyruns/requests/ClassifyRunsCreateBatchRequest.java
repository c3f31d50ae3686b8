/*
 * Describes a batch of classify runs: one required classifier, a list of input items and an
 * optional priority, plus any extra JSON properties. Construction goes through a staged builder.
 * builder() hands out a ClassifierStage, and only classifier() returns the _FinalStage that
 * exposes build(), so the classifier must be set first. Jackson deserialises through the same
 * Builder, using the @JsonSetter methods for known fields and the any-setter map for the rest.
 * Equality and hashing cover classifier, inputs and priority but not additionalProperties.
 */
package ai.extend.resources.classifyruns.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.resources.classifyruns.types.ClassifyRunsCreateBatchRequestClassifier;
import ai.extend.resources.classifyruns.types.ClassifyRunsCreateBatchRequestInputsItem;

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
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

/**
 * NON_ABSENT leaves out an empty priority but still writes inputs when the list is empty, since it
 * drops only null and absent Optional values, not empty collections.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ClassifyRunsCreateBatchRequest.Builder.class)
public final class ClassifyRunsCreateBatchRequest {
    private final ClassifyRunsCreateBatchRequestClassifier classifier;

    /**
     * Never null when built by the builder: the builder starts it as an empty list and only adds
     * to it or clears it.
     */
    private final List<ClassifyRunsCreateBatchRequestInputsItem> inputs;

    private final Optional<Integer> priority;

    private final Map<String, Object> additionalProperties;

    private ClassifyRunsCreateBatchRequest(
            ClassifyRunsCreateBatchRequestClassifier classifier,
            List<ClassifyRunsCreateBatchRequestInputsItem> inputs,
            Optional<Integer> priority,
            Map<String, Object> additionalProperties) {
        this.classifier = classifier;
        this.inputs = inputs;
        this.priority = priority;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return The classifier that will be used.
     */
    @JsonProperty("classifier")
    public ClassifyRunsCreateBatchRequestClassifier getClassifier() {
        return classifier;
    }

    /**
     * @return The list of <code>inputs</code> objects of the batch.
     */
    @JsonProperty("inputs")
    public List<ClassifyRunsCreateBatchRequestInputsItem> getInputs() {
        return inputs;
    }

    /**
     * @return The priority of the runs.
     */
    @JsonProperty("priority")
    public Optional<Integer> getPriority() {
        return priority;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ClassifyRunsCreateBatchRequest && equalTo((ClassifyRunsCreateBatchRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares classifier, inputs and priority in turn; additionalProperties take no part,
     * matching hashCode.
     */
    private boolean equalTo(ClassifyRunsCreateBatchRequest other) {
        return classifier.equals(other.classifier)
                && inputs.equals(other.inputs)
                && priority.equals(other.priority);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.classifier, this.inputs, this.priority);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Because the return type is ClassifierStage, builder().classifier(c).build() compiles but
     * builder().build() does not.
     */
    public static ClassifierStage builder() {
        return new Builder();
    }

    public interface ClassifierStage {
        _FinalStage classifier(@NotNull ClassifyRunsCreateBatchRequestClassifier classifier);

        /**
         * Offered at the first stage so that a copy can go straight to the final stage with all
         * three fields taken from another request.
         */
        Builder from(ClassifyRunsCreateBatchRequest other);
    }

    public interface _FinalStage {
        ClassifyRunsCreateBatchRequest build();

        _FinalStage inputs(List<ClassifyRunsCreateBatchRequestInputsItem> inputs);

        _FinalStage addInputs(ClassifyRunsCreateBatchRequestInputsItem inputs);

        _FinalStage addAllInputs(List<ClassifyRunsCreateBatchRequestInputsItem> inputs);

        _FinalStage priority(Optional<Integer> priority);

        _FinalStage priority(Integer priority);
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements ClassifierStage, _FinalStage {
        /**
         * Null until classifier() is called; the staged interfaces keep build() out of reach
         * before that.
         */
        private ClassifyRunsCreateBatchRequestClassifier classifier;

        private Optional<Integer> priority = Optional.empty();

        /**
         * Working list that build() passes on. It starts empty, so a batch given no inputs builds
         * with an empty list rather than null.
         */
        private List<ClassifyRunsCreateBatchRequestInputsItem> inputs = new ArrayList<>();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @java.lang.Override
        public Builder from(ClassifyRunsCreateBatchRequest other) {
            // Goes through classifier(), so a source whose classifier is null makes requireNonNull
            // throw here; additionalProperties are not copied.
            classifier(other.getClassifier());
            inputs(other.getInputs());
            priority(other.getPriority());
            return this;
        }

        /**
         * <p>The classifier that will be used.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("classifier")
        public _FinalStage classifier(@NotNull ClassifyRunsCreateBatchRequestClassifier classifier) {
            // Throws a NullPointerException with this message on null, both for direct calls and
            // when Jackson reads an explicit JSON null, which then fails deserialisation.
            this.classifier = Objects.requireNonNull(classifier, "classifier must not be null");
            return this;
        }

        /**
         * <p>The priority of the runs.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        public _FinalStage priority(Integer priority) {
            // null becomes Optional.empty(), which the NON_ABSENT rule then leaves out of the
            // JSON.
            this.priority = Optional.ofNullable(priority);
            return this;
        }

        /**
         * <p>The priority of the runs.</p>
         */
        @java.lang.Override
        @JsonSetter(value = "priority", nulls = Nulls.SKIP)
        public _FinalStage priority(Optional<Integer> priority) {
            // Nulls.SKIP means a JSON null for priority leaves the current value untouched, which
            // is empty by default.
            this.priority = priority;
            return this;
        }

        /**
         * <p>Appends all given <code>inputs</code> objects; a null list is ignored.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        public _FinalStage addAllInputs(List<ClassifyRunsCreateBatchRequestInputsItem> inputs) {
            if (inputs != null) {
                this.inputs.addAll(inputs);
            }
            return this;
        }

        /**
         * <p>Appends one <code>inputs</code> object.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        public _FinalStage addInputs(ClassifyRunsCreateBatchRequestInputsItem inputs) {
            // Appends the item as given, null included; only addAllInputs and inputs check their
            // argument for null.
            this.inputs.add(inputs);
            return this;
        }

        /**
         * <p>Replaces the <code>inputs</code> objects with the given ones.</p>
         */
        @java.lang.Override
        @JsonSetter(value = "inputs", nulls = Nulls.SKIP)
        public _FinalStage inputs(List<ClassifyRunsCreateBatchRequestInputsItem> inputs) {
            // Clearing first makes this a replace. After addInputs(a) then inputs(List.of(b, d)),
            // the list is [b, d], and a null argument leaves it empty.
            this.inputs.clear();
            if (inputs != null) {
                this.inputs.addAll(inputs);
            }
            return this;
        }

        @java.lang.Override
        public ClassifyRunsCreateBatchRequest build() {
            // Entries gathered by the any-setter during deserialisation reach the request here
            // alongside the three declared fields.
            return new ClassifyRunsCreateBatchRequest(classifier, inputs, priority, additionalProperties);
        }
    }
}
