/*
 * Immutable splitter result made of a list of split items plus any JSON properties it does not
 * map. Jackson builds it through the Builder. The "splits" key goes through the `splits` setter,
 * and every other key is collected into the builder's map by `@JsonAnySetter`. `build` then passes
 * the list and the map to the private constructor. On output, `@JsonAnyGetter` writes the extra
 * properties back beside "splits".
 */
package ai.extend.types;

import ai.extend.core.ObjectMappers;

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
@JsonDeserialize(builder = LegacyProvidedSplitterOutput.Builder.class)
public final class LegacyProvidedSplitterOutput {
    /**
     * This is the builder's own list, handed over by `build` without copying.
     */
    private final List<LegacyProvidedSplitterOutputSplitsItem> splits;

    private final Map<String, Object> additionalProperties;

    private LegacyProvidedSplitterOutput(
            List<LegacyProvidedSplitterOutputSplitsItem> splits, Map<String, Object> additionalProperties) {
        this.splits = splits;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("splits")
    public List<LegacyProvidedSplitterOutputSplitsItem> getSplits() {
        return splits;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof LegacyProvidedSplitterOutput && equalTo((LegacyProvidedSplitterOutput) other);
    }

    /**
     * @return Properties that are not otherwise mapped
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(LegacyProvidedSplitterOutput other) {
        // Extra properties are not part of equality or the hash, so two outputs that differ only
        // in unmapped keys are equal.
        return splits.equals(other.splits);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.splits);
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
        private List<LegacyProvidedSplitterOutputSplitsItem> splits = new ArrayList<>();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        public Builder from(LegacyProvidedSplitterOutput other) {
            // Copies only the splits; the other object's extra properties are not carried over.
            splits(other.getSplits());
            return this;
        }

        @JsonSetter(value = "splits", nulls = Nulls.SKIP)
        public Builder splits(List<LegacyProvidedSplitterOutputSplitsItem> splits) {
            // Replaces rather than appends: for example, three existing items followed by a call
            // with two leaves exactly those two, and a null argument leaves the list empty; a JSON
            // null never gets here because of `Nulls.SKIP`.
            this.splits.clear();
            if (splits != null) {
                this.splits.addAll(splits);
            }
            return this;
        }

        public Builder addSplits(LegacyProvidedSplitterOutputSplitsItem splits) {
            this.splits.add(splits);
            return this;
        }

        /**
         * Appends to whatever is already present; a null list is ignored.
         */
        public Builder addAllSplits(List<LegacyProvidedSplitterOutputSplitsItem> splits) {
            if (splits != null) {
                this.splits.addAll(splits);
            }
            return this;
        }

        public LegacyProvidedSplitterOutput build() {
            // The built object shares this builder's list and map, so calls made on the builder
            // after `build` change what the built object holds.
            return new LegacyProvidedSplitterOutput(splits, additionalProperties);
        }
    }
}
