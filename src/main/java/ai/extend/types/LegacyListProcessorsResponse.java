/*
 * Immutable response for a processor listing: a list of LegacyListProcessorsProcessor entries plus
 * an optional warning and next-page token, with unknown JSON keys kept in a map. Jackson reads it
 * through the Builder and writes it through the annotated getters, adding a constant success flag
 * that is not stored. Warning and token each have three states (value, empty, null), set by the
 * Nullable setters. The public getters hide the null state from callers, while private accessors
 * with a custom inclusion filter expose it to serialization. The processors list is never null
 * when built through the Builder.
 */
package ai.extend.types;

import ai.extend.core.Nullable;
import ai.extend.core.NullableNonemptyFilter;
import ai.extend.core.ObjectMappers;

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

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = LegacyListProcessorsResponse.Builder.class)
public final class LegacyListProcessorsResponse {
    private final Optional<String> warning;

    private final List<LegacyListProcessorsProcessor> processors;

    private final Optional<String> nextPageToken;

    private final Map<String, Object> additionalProperties;

    private LegacyListProcessorsResponse(
            Optional<String> warning,
            List<LegacyListProcessorsProcessor> processors,
            Optional<String> nextPageToken,
            Map<String, Object> additionalProperties) {
        this.warning = warning;
        this.processors = processors;
        this.nextPageToken = nextPageToken;
        this.additionalProperties = additionalProperties;
    }

    /**
     * Not backed by a field: every instance writes "success": true, and equality ignores it.
     */
    @JsonProperty("success")
    public Boolean getSuccess() {
        return true;
    }

    /**
     * Jackson ignores this getter so warning is written only through _getWarning; a null field
     * reads as empty here.
     */
    @JsonIgnore
    public Optional<String> getWarning() {
        if (warning == null) {
            return Optional.empty();
        }
        return warning;
    }

    @JsonProperty("processors")
    public List<LegacyListProcessorsProcessor> getProcessors() {
        return processors;
    }

    /**
     * Same pattern as getWarning: explicit null and unset both return Optional.empty() to callers.
     */
    @JsonIgnore
    public Optional<String> getNextPageToken() {
        if (nextPageToken == null) {
            return Optional.empty();
        }
        return nextPageToken;
    }

    /**
     * Passes the raw field, possibly null, to the custom filter that decides whether the key
     * appears in output.
     */
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = NullableNonemptyFilter.class)
    @JsonProperty("warning")
    private Optional<String> _getWarning() {
        return warning;
    }

    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = NullableNonemptyFilter.class)
    @JsonProperty("nextPageToken")
    private Optional<String> _getNextPageToken() {
        return nextPageToken;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof LegacyListProcessorsResponse && equalTo((LegacyListProcessorsResponse) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Objects.equals guards warning and nextPageToken, which can be null; processors cannot, since
     * the builder starts with a list and never replaces it. Extra properties are not compared.
     */
    private boolean equalTo(LegacyListProcessorsResponse other) {
        return Objects.equals(warning, other.warning)
                && processors.equals(other.processors)
                && Objects.equals(nextPageToken, other.nextPageToken);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.warning, this.processors, this.nextPageToken);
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
        private Optional<String> warning = Optional.empty();

        /**
         * Starts empty, so a response built or parsed without processors still holds an empty
         * list.
         */
        private List<LegacyListProcessorsProcessor> processors = new ArrayList<>();

        private Optional<String> nextPageToken = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies through the public getters, so a null warning or token becomes empty; extra
         * properties are not copied.
         */
        public Builder from(LegacyListProcessorsResponse other) {
            warning(other.getWarning());
            processors(other.getProcessors());
            nextPageToken(other.getNextPageToken());
            return this;
        }

        @JsonSetter(value = "warning", nulls = Nulls.SKIP)
        public Builder warning(Optional<String> warning) {
            this.warning = warning;
            return this;
        }

        public Builder warning(String warning) {
            this.warning = Optional.ofNullable(warning);
            return this;
        }

        public Builder warning(Nullable<String> warning) {
            if (warning.isNull()) {
                this.warning = null;
            } else if (warning.isEmpty()) {
                this.warning = Optional.empty();
            } else {
                this.warning = Optional.of(warning.get());
            }
            return this;
        }

        /**
         * Replaces rather than appends: clears first, then adds, and passing null leaves the list
         * empty. E.g. processors([a, b]) then addProcessors(c) gives [a, b, c], and a later
         * processors(null) gives [].
         */
        @JsonSetter(value = "processors", nulls = Nulls.SKIP)
        public Builder processors(List<LegacyListProcessorsProcessor> processors) {
            this.processors.clear();
            if (processors != null) {
                this.processors.addAll(processors);
            }
            return this;
        }

        public Builder addProcessors(LegacyListProcessorsProcessor processors) {
            this.processors.add(processors);
            return this;
        }

        /**
         * Appends to whatever is already there; a null list is ignored instead of throwing.
         */
        public Builder addAllProcessors(List<LegacyListProcessorsProcessor> processors) {
            if (processors != null) {
                this.processors.addAll(processors);
            }
            return this;
        }

        @JsonSetter(value = "nextPageToken", nulls = Nulls.SKIP)
        public Builder nextPageToken(Optional<String> nextPageToken) {
            this.nextPageToken = nextPageToken;
            return this;
        }

        public Builder nextPageToken(String nextPageToken) {
            this.nextPageToken = Optional.ofNullable(nextPageToken);
            return this;
        }

        /**
         * isNull stores null, isEmpty stores Optional.empty(), otherwise the wrapped token is
         * stored; the null state is what _getNextPageToken hands to the filter.
         */
        public Builder nextPageToken(Nullable<String> nextPageToken) {
            if (nextPageToken.isNull()) {
                this.nextPageToken = null;
            } else if (nextPageToken.isEmpty()) {
                this.nextPageToken = Optional.empty();
            } else {
                this.nextPageToken = Optional.of(nextPageToken.get());
            }
            return this;
        }

        /**
         * No validation here; warning and token default to empty, and processors to an empty list.
         */
        public LegacyListProcessorsResponse build() {
            return new LegacyListProcessorsResponse(warning, processors, nextPageToken, additionalProperties);
        }
    }
}
