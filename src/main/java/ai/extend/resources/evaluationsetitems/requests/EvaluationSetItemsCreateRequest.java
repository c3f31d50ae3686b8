/*
 * Request payload for adding items to an evaluation set. It is built through a mutable Builder,
 * which Jackson also uses to deserialize it. The builder accumulates an optional workspace id, a
 * list of items and any unrecognised JSON keys, and build() hands all three to the private
 * constructor. Only items is written as a named JSON property, because the workspace id getter is
 * marked @JsonIgnore. Extra keys are written back out flat through the any-getter.
 */
package ai.extend.resources.evaluationsetitems.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.resources.evaluationsetitems.types.EvaluationSetItemsCreateRequestItemsItem;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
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

/**
 * NON_ABSENT leaves out null fields and empty Optionals when serializing. An empty items list is
 * still written as [], because it is neither null nor absent.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = EvaluationSetItemsCreateRequest.Builder.class
)
public final class EvaluationSetItemsCreateRequest {
    /**
     * Optional.empty() when no workspace was given; the builder's String overload turns a null
     * argument into empty rather than storing null.
     */
    private final Optional<String> extendWorkspaceId;

    private final List<EvaluationSetItemsCreateRequestItemsItem> items;

    /**
     * JSON keys that map to no field, filled by the builder's any-setter; they take no part in
     * equals or hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private EvaluationSetItemsCreateRequest(Optional<String> extendWorkspaceId,
                                            List<EvaluationSetItemsCreateRequestItemsItem> items,
                                            Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.items = items;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return The ID of the workspace that owns this resource.
     */
    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        return extendWorkspaceId;
    }

    @JsonProperty("items")
    public List<EvaluationSetItemsCreateRequestItemsItem> getItems() {
        return items;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof EvaluationSetItemsCreateRequest && equalTo((EvaluationSetItemsCreateRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares only the workspace id and the items, so two requests that differ only in extra
     * properties are equal, which is consistent with hashCode.
     */
    private boolean equalTo(EvaluationSetItemsCreateRequest other) {
        return extendWorkspaceId.equals(other.extendWorkspaceId) && items.equals(other.items);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.extendWorkspaceId, this.items);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder {
        private Optional<String> extendWorkspaceId = Optional.empty();

        /**
         * Starts empty, so build() with no items call yields an empty list rather than null.
         */
        private List<EvaluationSetItemsCreateRequestItemsItem> items = new ArrayList<>();

        /**
         * Because an any-setter is present, unknown keys met during deserialization are stored
         * here rather than simply dropped.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies the workspace id and the items but not the additional properties.
         */
        public Builder from(EvaluationSetItemsCreateRequest other) {
            extendWorkspaceId(other.getExtendWorkspaceId());
            items(other.getItems());
            return this;
        }

        public Builder extendWorkspaceId(Optional<String> extendWorkspaceId) {
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        public Builder extendWorkspaceId(String extendWorkspaceId) {
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        /**
         * With Nulls.SKIP, a JSON "items": null never reaches this setter, so the list keeps its
         * current contents (empty for a fresh builder).
         */
        @JsonSetter(
                value = "items",
                nulls = Nulls.SKIP
        )
        public Builder items(List<EvaluationSetItemsCreateRequestItemsItem> items) {
            // Replaces rather than appends: after addItems(b), a call to items(List.of(a)) leaves
            // just [a]. A direct call with null empties the list.
            this.items.clear();
            if (items != null) {
                this.items.addAll(items);
            }
            return this;
        }

        public Builder addItems(EvaluationSetItemsCreateRequestItemsItem items) {
            this.items.add(items);
            return this;
        }

        /**
         * Appends to the existing list, unlike items(...); a null argument changes nothing.
         */
        public Builder addAllItems(List<EvaluationSetItemsCreateRequestItemsItem> items) {
            if (items != null) {
                this.items.addAll(items);
            }
            return this;
        }

        public EvaluationSetItemsCreateRequest build() {
            return new EvaluationSetItemsCreateRequest(extendWorkspaceId, items, additionalProperties);
        }
    }
}
