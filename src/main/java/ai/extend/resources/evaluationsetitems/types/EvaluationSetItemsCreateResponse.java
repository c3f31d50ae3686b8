/*
 * Models the response to creating evaluation set items: a list of EvaluationSetItem plus any
 * unrecognised JSON properties. Jackson deserializes it through the nested Builder. The Builder's
 * list starts empty and is only ever cleared or appended to, so a built response never holds a
 * null list, even when the JSON omits the key or sends null. Equality and hashing use the list
 * alone.
 */
package ai.extend.resources.evaluationsetitems.types;

import ai.extend.core.ObjectMappers;
import ai.extend.types.EvaluationSetItem;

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

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = EvaluationSetItemsCreateResponse.Builder.class)
public final class EvaluationSetItemsCreateResponse {
    private final List<EvaluationSetItem> evaluationSetItems;

    private final Map<String, Object> additionalProperties;

    private EvaluationSetItemsCreateResponse(
            List<EvaluationSetItem> evaluationSetItems, Map<String, Object> additionalProperties) {
        this.evaluationSetItems = evaluationSetItems;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("evaluationSetItems")
    public List<EvaluationSetItem> getEvaluationSetItems() {
        return evaluationSetItems;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof EvaluationSetItemsCreateResponse
                && equalTo((EvaluationSetItemsCreateResponse) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(EvaluationSetItemsCreateResponse other) {
        // List equality is element-wise and order-sensitive, and additional properties are
        // ignored.
        return evaluationSetItems.equals(other.evaluationSetItems);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.evaluationSetItems);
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
        /**
         * Starts empty, so a missing evaluationSetItems key yields an empty list rather than null.
         */
        private List<EvaluationSetItem> evaluationSetItems = new ArrayList<>();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Replaces this builder's list with the other response's items; the other response's
         * additional properties are not carried over.
         */
        public Builder from(EvaluationSetItemsCreateResponse other) {
            evaluationSetItems(other.getEvaluationSetItems());
            return this;
        }

        /**
         * Replaces rather than appends. A builder holding [a, b] given [c] ends with [c], and
         * given null ends empty. Because of Nulls.SKIP, a JSON null never reaches this setter, so
         * the list stays as it was.
         */
        @JsonSetter(value = "evaluationSetItems", nulls = Nulls.SKIP)
        public Builder evaluationSetItems(List<EvaluationSetItem> evaluationSetItems) {
            this.evaluationSetItems.clear();
            if (evaluationSetItems != null) {
                this.evaluationSetItems.addAll(evaluationSetItems);
            }
            return this;
        }

        /**
         * Appends one item; a null element is added as is.
         */
        public Builder addEvaluationSetItems(EvaluationSetItem evaluationSetItems) {
            this.evaluationSetItems.add(evaluationSetItems);
            return this;
        }

        /**
         * Appends without clearing: [a] plus [b, c] gives [a, b, c]. A null list changes nothing.
         */
        public Builder addAllEvaluationSetItems(List<EvaluationSetItem> evaluationSetItems) {
            if (evaluationSetItems != null) {
                this.evaluationSetItems.addAll(evaluationSetItems);
            }
            return this;
        }

        public EvaluationSetItemsCreateResponse build() {
            // Passes the builder's list and map without copying, so later calls on this builder
            // change the response already built.
            return new EvaluationSetItemsCreateResponse(evaluationSetItems, additionalProperties);
        }
    }
}
