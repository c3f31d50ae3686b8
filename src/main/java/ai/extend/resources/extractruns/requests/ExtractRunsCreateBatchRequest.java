/*
 * Request body for creating a batch of extract runs: a required extractor, a list of inputs and an
 * optional priority, plus extra properties kept from JSON reading. Construction goes through a
 * staged builder: builder() returns only the ExtractorStage view, so extractor must be set before
 * the _FinalStage methods for inputs, priority and build become reachable, while from() returns
 * the full Builder and skips that order. During deserialization Jackson drives the same Builder
 * through its JsonSetter methods and any-setter map. Equality and hash code cover extractor,
 * inputs and priority but not the extra properties.
 */
package ai.extend.resources.extractruns.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.resources.extractruns.types.ExtractRunsCreateBatchRequestExtractor;
import ai.extend.resources.extractruns.types.ExtractRunsCreateBatchRequestInputsItem;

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
 * NON_ABSENT drops an empty priority from the written JSON; an empty inputs list is still written
 * as an array.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
    builder = ExtractRunsCreateBatchRequest.Builder.class
)
public final class ExtractRunsCreateBatchRequest {
  private final ExtractRunsCreateBatchRequestExtractor extractor;

  private final List<ExtractRunsCreateBatchRequestInputsItem> inputs;

  private final Optional<Integer> priority;

  private final Map<String, Object> additionalProperties;

  private ExtractRunsCreateBatchRequest(ExtractRunsCreateBatchRequestExtractor extractor,
      List<ExtractRunsCreateBatchRequestInputsItem> inputs, Optional<Integer> priority,
      Map<String, Object> additionalProperties) {
    this.extractor = extractor;
    this.inputs = inputs;
    this.priority = priority;
    this.additionalProperties = additionalProperties;
  }

  @JsonProperty("extractor")
  public ExtractRunsCreateBatchRequestExtractor getExtractor() {
    return extractor;
  }

  @JsonProperty("inputs")
  public List<ExtractRunsCreateBatchRequestInputsItem> getInputs() {
    return inputs;
  }

  @JsonProperty("priority")
  public Optional<Integer> getPriority() {
    return priority;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof ExtractRunsCreateBatchRequest && equalTo((ExtractRunsCreateBatchRequest) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  private boolean equalTo(ExtractRunsCreateBatchRequest other) {
    return extractor.equals(other.extractor)
        && inputs.equals(other.inputs)
        && priority.equals(other.priority);
  }

  @java.lang.Override
  public int hashCode() {
    return Objects.hash(this.extractor, this.inputs, this.priority);
  }

  @java.lang.Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  /**
   * Returning the stage interface hides build until extractor is supplied: builder().build() does
   * not compile, while builder().extractor(e).build() does.
   */
  public static ExtractorStage builder() {
    return new Builder();
  }

  public interface ExtractorStage {
    _FinalStage extractor(@NotNull ExtractRunsCreateBatchRequestExtractor extractor);

    Builder from(ExtractRunsCreateBatchRequest other);
  }

  public interface _FinalStage {
    ExtractRunsCreateBatchRequest build();

    _FinalStage inputs(List<ExtractRunsCreateBatchRequestInputsItem> inputs);

    _FinalStage addInputs(ExtractRunsCreateBatchRequestInputsItem inputs);

    _FinalStage addAllInputs(List<ExtractRunsCreateBatchRequestInputsItem> inputs);

    _FinalStage priority(Optional<Integer> priority);

    _FinalStage priority(Integer priority);
  }

  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder implements ExtractorStage, _FinalStage {
    private ExtractRunsCreateBatchRequestExtractor extractor;

    private Optional<Integer> priority = Optional.empty();

    /**
     * Starts as an empty list, so a request built without any inputs call has an empty list rather
     * than null.
     */
    private List<ExtractRunsCreateBatchRequestInputsItem> inputs = new ArrayList<>();

    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    @java.lang.Override
    public Builder from(ExtractRunsCreateBatchRequest other) {
      // Goes through the setters, so the extractor null check and the replacing behaviour of
      // inputs both apply to the copied values.
      extractor(other.getExtractor());
      inputs(other.getInputs());
      priority(other.getPriority());
      return this;
    }

    @java.lang.Override
    @JsonSetter("extractor")
    public _FinalStage extractor(@NotNull ExtractRunsCreateBatchRequestExtractor extractor) {
      // Fails at once with a NullPointerException carrying this message instead of letting a
      // request be built without an extractor.
      this.extractor = Objects.requireNonNull(extractor, "extractor must not be null");
      return this;
    }

    /**
     * <p>Run execution priority</p>
     */
    @java.lang.Override
    public _FinalStage priority(Integer priority) {
      // Null maps to Optional.empty, which NON_ABSENT then leaves out of the JSON.
      this.priority = Optional.ofNullable(priority);
      return this;
    }

    /**
     * <p>Run execution priority</p>
     */
    @java.lang.Override
    @JsonSetter(
        value = "priority",
        nulls = Nulls.SKIP
    )
    public _FinalStage priority(Optional<Integer> priority) {
      // With Nulls.SKIP, a JSON null for priority does not reach this setter, so priority keeps
      // its current value, empty unless set earlier.
      this.priority = priority;
      return this;
    }

    /**
     * <p>Appends the given inputs; null is ignored</p>
     */
    @java.lang.Override
    public _FinalStage addAllInputs(List<ExtractRunsCreateBatchRequestInputsItem> inputs) {
      if (inputs != null) {
        this.inputs.addAll(inputs);
      }
      return this;
    }

    /**
     * <p>Appends a single input</p>
     */
    @java.lang.Override
    public _FinalStage addInputs(ExtractRunsCreateBatchRequestInputsItem inputs) {
      // ArrayList accepts null, so a null argument is appended as a null element, whereas
      // addAllInputs skips a null list entirely.
      this.inputs.add(inputs);
      return this;
    }

    /**
     * <p>Replaces all inputs with the given ones</p>
     */
    @java.lang.Override
    @JsonSetter(
        value = "inputs",
        nulls = Nulls.SKIP
    )
    public _FinalStage inputs(List<ExtractRunsCreateBatchRequestInputsItem> inputs) {
      // Clearing first makes this a replacement: inputs([a, b]) then addInputs(c) gives [a, b, c],
      // and a later inputs([d]) leaves just [d]; a null list leaves it empty.
      this.inputs.clear();
      if (inputs != null) {
        this.inputs.addAll(inputs);
      }
      return this;
    }

    @java.lang.Override
    public ExtractRunsCreateBatchRequest build() {
      // The built request keeps the builder's own inputs list and properties map, so later changes
      // through this builder show up in that request.
      return new ExtractRunsCreateBatchRequest(extractor, inputs, priority, additionalProperties);
    }
  }
}
