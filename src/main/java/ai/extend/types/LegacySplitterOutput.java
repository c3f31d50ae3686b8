/*
 * Carries the result of a legacy splitter run as an immutable JSON value: a required list of split
 * items plus an optional external flag. Jackson reads it through Builder, where JSON nulls are
 * skipped and unmatched keys collect in an extra-property map. It is written back through the
 * annotated getters, with NON_ABSENT omitting an empty isExternal but keeping an empty splits
 * list. equals and hashCode use only splits and isExternal.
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
import java.util.Optional;

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = LegacySplitterOutput.Builder.class
)
public final class LegacySplitterOutput {
    /**
     * Never null once built, because the builder starts it as an empty list and its setters ignore
     * null. Order matters for equality, since List.equals compares the items position by position.
     */
    private final List<SplitterOutputSplitsItem> splits;

    private final Optional<Boolean> isExternal;

    private final Map<String, Object> additionalProperties;

    private LegacySplitterOutput(
            List<SplitterOutputSplitsItem> splits,
            Optional<Boolean> isExternal,
            Map<String, Object> additionalProperties
    ) {
        this.splits = splits;
        this.isExternal = isExternal;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("splits")
    public List<SplitterOutputSplitsItem> getSplits() {
        return this.splits;
    }

    @JsonProperty("isExternal")
    public Optional<Boolean> getIsExternal() {
        return this.isExternal;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof LegacySplitterOutput && equalTo((LegacySplitterOutput) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(LegacySplitterOutput other) {
        return splits.equals(other.splits) && isExternal.equals(other.isExternal);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.splits, this.isExternal);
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
        private List<SplitterOutputSplitsItem> splits = new ArrayList<>();

        private Optional<Boolean> isExternal = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies only splits and isExternal. The extra-property map is not copied, and splits
         * replaces the current list contents.
         */
        public Builder from(LegacySplitterOutput other) {
            splits(other.getSplits());
            isExternal(other.getIsExternal());
            return this;
        }

        @JsonSetter(
                value = "splits",
                nulls = Nulls.SKIP
        )
        public Builder splits(List<SplitterOutputSplitsItem> splits) {
            this.splits.clear();
            if (splits != null) {
                this.splits.addAll(splits);
            }
            return this;
        }

        /**
         * Appends one item after the existing ones; for example, addSplits(a) followed by
         * addSplits(b) gives [a, b].
         */
        public Builder addSplits(SplitterOutputSplitsItem splits) {
            this.splits.add(splits);
            return this;
        }

        /**
         * Appends without clearing the list first, and ignores a null list.
         */
        public Builder addAllSplits(List<SplitterOutputSplitsItem> splits) {
            if (splits != null) {
                this.splits.addAll(splits);
            }
            return this;
        }

        @JsonSetter(
                value = "isExternal",
                nulls = Nulls.SKIP
        )
        public Builder isExternal(Optional<Boolean> isExternal) {
            this.isExternal = isExternal;
            return this;
        }

        /**
         * Optional.ofNullable turns null into empty, which NON_ABSENT then omits from the JSON.
         */
        public Builder isExternal(Boolean isExternal) {
            this.isExternal = Optional.ofNullable(isExternal);
            return this;
        }

        public LegacySplitterOutput build() {
            return new LegacySplitterOutput(splits, isExternal, additionalProperties);
        }
    }
}
