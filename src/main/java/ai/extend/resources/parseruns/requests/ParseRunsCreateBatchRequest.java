/*
 * Immutable request for a batch of parse inputs, with an optional shared ParseConfig and an
 * optional priority, made through the nested Builder that Jackson also uses for deserialization.
 * inputs is a plain list that defaults to empty rather than an Optional, so it is always written,
 * while empty config and priority are dropped under NON_ABSENT. Builder methods either replace the
 * input list or append to it, and build() hands the builder's list and extra-property map straight
 * to the new object. Equality and hashing cover inputs, config and priority, not extra properties.
 */
package ai.extend.resources.parseruns.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.resources.parseruns.types.ParseRunsCreateBatchRequestInputsItem;
import ai.extend.types.ParseConfig;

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

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ParseRunsCreateBatchRequest.Builder.class)
public final class ParseRunsCreateBatchRequest {
    /**
     * Not null when built through the Builder, which starts with an empty ArrayList and only
     * mutates that list; items keep the order they were added in.
     */
    private final List<ParseRunsCreateBatchRequestInputsItem> inputs;

    private final Optional<ParseConfig> config;

    private final Optional<Integer> priority;

    private final Map<String, Object> additionalProperties;

    private ParseRunsCreateBatchRequest(
            List<ParseRunsCreateBatchRequestInputsItem> inputs,
            Optional<ParseConfig> config,
            Optional<Integer> priority,
            Map<String, Object> additionalProperties) {
        this.inputs = inputs;
        this.config = config;
        this.priority = priority;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return An array of individual documents to parse.
     */
    @JsonProperty("inputs")
    public List<ParseRunsCreateBatchRequestInputsItem> getInputs() {
        return inputs;
    }

    /**
     * @return Configuration object which contains additional parsing options.
     */
    @JsonProperty("config")
    public Optional<ParseConfig> getConfig() {
        return config;
    }

    /**
     * @return The priority level for this batch.
     */
    @JsonProperty("priority")
    public Optional<Integer> getPriority() {
        return priority;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ParseRunsCreateBatchRequest
                && equalTo((ParseRunsCreateBatchRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Inputs compare by List.equals, so the same items in a different order make two requests
     * unequal.
     */
    private boolean equalTo(ParseRunsCreateBatchRequest other) {
        return inputs.equals(other.inputs)
                && config.equals(other.config)
                && priority.equals(other.priority);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.inputs, this.config, this.priority);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        private List<ParseRunsCreateBatchRequestInputsItem> inputs = new ArrayList<>();

        private Optional<ParseConfig> config = Optional.empty();

        private Optional<Integer> priority = Optional.empty();

        @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies the three modeled fields; extra properties from other are not copied.
         */
        public Builder from(ParseRunsCreateBatchRequest other) {
            inputs(other.getInputs());
            config(other.getConfig());
            priority(other.getPriority());
            return this;
        }

        @JsonSetter(value = "inputs", nulls = Nulls.SKIP)
        public Builder inputs(List<ParseRunsCreateBatchRequestInputsItem> inputs) {
            // Replaces rather than appends: the list is cleared, then refilled, and a null
            // argument leaves it empty; Nulls.SKIP keeps a JSON null from reaching here at all.
            // For example, addInputs(a), then inputs(List.of(b, c)), then addInputs(d) leaves [b,
            // c, d].
            this.inputs.clear();
            if (inputs != null) {
                this.inputs.addAll(inputs);
            }
            return this;
        }

        public Builder addInputs(ParseRunsCreateBatchRequestInputsItem inputs) {
            // Appends one item with no null check, so a null item is stored as is.
            this.inputs.add(inputs);
            return this;
        }

        public Builder addAllInputs(List<ParseRunsCreateBatchRequestInputsItem> inputs) {
            // Appends after whatever is already present; unlike inputs(), nothing is cleared and a
            // null list is a no-op.
            if (inputs != null) {
                this.inputs.addAll(inputs);
            }
            return this;
        }

        @JsonSetter(value = "config", nulls = Nulls.SKIP)
        public Builder config(Optional<ParseConfig> config) {
            this.config = config;
            return this;
        }

        public Builder config(ParseConfig config) {
            this.config = Optional.ofNullable(config);
            return this;
        }

        @JsonSetter(value = "priority", nulls = Nulls.SKIP)
        public Builder priority(Optional<Integer> priority) {
            // Nulls.SKIP means a JSON null priority keeps the empty default; no range is checked
            // for the value.
            this.priority = priority;
            return this;
        }

        public Builder priority(Integer priority) {
            this.priority = Optional.ofNullable(priority);
            return this;
        }

        public ParseRunsCreateBatchRequest build() {
            // The built request shares the builder's list instance, so later addInputs calls on
            // this builder also change the inputs of requests already built from it.
            return new ParseRunsCreateBatchRequest(inputs, config, priority, additionalProperties);
        }
    }
}
