/*
 * Immutable body for creating a batch of split runs: a required splitter, a list of inputs and an
 * optional priority, plus any extra JSON properties. A staged builder enforces the one required
 * field. `builder()` returns `SplitterStage`, whose `splitter` call must come first and returns
 * `_FinalStage`, where inputs, priority and `build` become available. Jackson deserializes through
 * the same builder, and `NON_ABSENT` drops an empty priority from the JSON. Equality and hashing
 * cover splitter, inputs and priority but not the extra properties.
 */
package ai.extend.resources.splitruns.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.resources.splitruns.types.SplitRunsCreateBatchRequestInputsItem;
import ai.extend.resources.splitruns.types.SplitRunsCreateBatchRequestSplitter;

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

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = SplitRunsCreateBatchRequest.Builder.class
)
public final class SplitRunsCreateBatchRequest {
    /**
     * Never null when set through the builder, because `splitter` rejects null with a
     * `NullPointerException`.
     */
    private final SplitRunsCreateBatchRequestSplitter splitter;

    /**
     * The builder's own list object, not a copy, so it is never null after `build`.
     */
    private final List<SplitRunsCreateBatchRequestInputsItem> inputs;

    /**
     * Empty means no priority field is written, because of `NON_ABSENT`.
     */
    private final Optional<Integer> priority;

    private final Map<String, Object> additionalProperties;

    private SplitRunsCreateBatchRequest(
            SplitRunsCreateBatchRequestSplitter splitter,
            List<SplitRunsCreateBatchRequestInputsItem> inputs,
            Optional<Integer> priority,
            Map<String, Object> additionalProperties) {
        this.splitter = splitter;
        this.inputs = inputs;
        this.priority = priority;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("splitter")
    public SplitRunsCreateBatchRequestSplitter getSplitter() {
        return splitter;
    }

    /**
     * @return List of inputs for the batch.
     */
    @JsonProperty("inputs")
    public List<SplitRunsCreateBatchRequestInputsItem> getInputs() {
        return inputs;
    }

    /**
     * @return Priority for the runs created from this batch.
     */
    @JsonProperty("priority")
    public Optional<Integer> getPriority() {
        return priority;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof SplitRunsCreateBatchRequest && equalTo((SplitRunsCreateBatchRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(SplitRunsCreateBatchRequest other) {
        return splitter.equals(other.splitter)
                && inputs.equals(other.inputs)
                && priority.equals(other.priority);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.splitter, this.inputs, this.priority);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returning only `SplitterStage` hides `build` until a splitter is given, so
     * `builder().build()` does not compile.
     */
    public static SplitterStage builder() {
        return new Builder();
    }

    /**
     * `from` is offered here as well, so a copy can skip the splitter step because it copies the
     * splitter itself.
     */
    public interface SplitterStage {
        _FinalStage splitter(@NotNull SplitRunsCreateBatchRequestSplitter splitter);

        Builder from(SplitRunsCreateBatchRequest other);
    }

    public interface _FinalStage {
        SplitRunsCreateBatchRequest build();

        /**
         * <p>List of inputs for the batch.</p>
         */
        _FinalStage inputs(List<SplitRunsCreateBatchRequestInputsItem> inputs);

        _FinalStage addInputs(SplitRunsCreateBatchRequestInputsItem inputs);

        _FinalStage addAllInputs(List<SplitRunsCreateBatchRequestInputsItem> inputs);

        /**
         * <p>Priority for the runs created from this batch.</p>
         */
        _FinalStage priority(Optional<Integer> priority);

        _FinalStage priority(Integer priority);
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements SplitterStage, _FinalStage {
        private SplitRunsCreateBatchRequestSplitter splitter;

        private Optional<Integer> priority = Optional.empty();

        /**
         * Starts as an empty list, so a batch built without inputs serializes `inputs` as an empty
         * array rather than omitting it.
         */
        private List<SplitRunsCreateBatchRequestInputsItem> inputs = new ArrayList<>();

        /**
         * Receives every JSON property with no matching setter; `ignoreUnknown` keeps any others
         * from failing deserialization.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        @Override
        public Builder from(SplitRunsCreateBatchRequest other) {
            splitter(other.getSplitter());
            // `inputs` replaces rather than appends, so values added before `from` are discarded.
            inputs(other.getInputs());
            priority(other.getPriority());
            return this;
        }

        /**
         * <p>Splitter to use for the batch</p>
         */
        @Override
        @JsonSetter("splitter")
        public _FinalStage splitter(@NotNull SplitRunsCreateBatchRequestSplitter splitter) {
            // The message names the field, and the check also runs when `from` copies a request.
            this.splitter = Objects.requireNonNull(splitter, "splitter must not be null");
            return this;
        }

        /**
         * <p>Priority for the runs created from this batch.</p>
         */
        @Override
        public _FinalStage priority(Integer priority) {
            // A null argument becomes an empty `Optional`, clearing the priority instead of
            // throwing.
            this.priority = Optional.ofNullable(priority);
            return this;
        }

        /**
         * <p>Priority for the runs created from this batch.</p>
         */
        @Override
        @JsonSetter(value = "priority", nulls = Nulls.SKIP)
        public _FinalStage priority(Optional<Integer> priority) {
            this.priority = priority;
            return this;
        }

        /**
         * <p>List of inputs for the batch.</p>
         */
        @Override
        public _FinalStage addAllInputs(List<SplitRunsCreateBatchRequestInputsItem> inputs) {
            // A null list is ignored; otherwise items are appended after any already present, for
            // example `[a]` plus `[b, c]` gives `[a, b, c]`.
            if (inputs != null) {
                this.inputs.addAll(inputs);
            }
            return this;
        }

        /**
         * <p>List of inputs for the batch.</p>
         */
        @Override
        public _FinalStage addInputs(SplitRunsCreateBatchRequestInputsItem inputs) {
            // Appends the single item as given, with no null check, so a null item ends up in the
            // list.
            this.inputs.add(inputs);
            return this;
        }

        /**
         * <p>List of inputs for the batch.</p>
         */
        @Override
        @JsonSetter(value = "inputs", nulls = Nulls.SKIP)
        public _FinalStage inputs(List<SplitRunsCreateBatchRequestInputsItem> inputs) {
            // Clearing first makes this a replacement: `addInputs(a)` followed by `inputs([b, c])`
            // leaves `[b, c]`, and `inputs(null)` leaves an empty list.
            this.inputs.clear();
            if (inputs != null) {
                this.inputs.addAll(inputs);
            }
            return this;
        }

        @Override
        public SplitRunsCreateBatchRequest build() {
            // The list and map are handed over without copying, so later changes through this
            // builder also show in the built request.
            return new SplitRunsCreateBatchRequest(splitter, inputs, priority, additionalProperties);
        }
    }
}
