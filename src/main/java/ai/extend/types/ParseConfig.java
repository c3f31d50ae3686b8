/*
 * Models parse settings as one optional advancedOptions plus a map of any other JSON properties.
 * Jackson builds it through the builder, routing the advancedOptions key to its setter and
 * everything else into the map. Serialization writes advancedOptions when present and writes the
 * extra entries flat.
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

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

/**
 * Parse settings. An empty advancedOptions is left out of the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ParseConfig.Builder.class)
public final class ParseConfig {
    private final Optional<ParseConfigAdvancedOptions> advancedOptions;

    /**
     * Kept for serialization only, since equals and hashCode ignore it.
     */
    private final Map<String, Object> additionalProperties;

    private ParseConfig(
            Optional<ParseConfigAdvancedOptions> advancedOptions,
            Map<String, Object> additionalProperties) {
        this.advancedOptions = advancedOptions;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("advancedOptions")
    public Optional<ParseConfigAdvancedOptions> getAdvancedOptions() {
        return advancedOptions;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ParseConfig && equalTo((ParseConfig) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Two configs with the same advancedOptions but different extra properties compare equal.
     */
    private boolean equalTo(ParseConfig other) {
        return advancedOptions.equals(other.advancedOptions);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.advancedOptions);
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
        /**
         * Starts empty, so input that lacks the key yields an absent value.
         */
        private Optional<ParseConfigAdvancedOptions> advancedOptions = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies advancedOptions only; the other config's extra properties are not carried over.
         */
        public Builder from(ParseConfig other) {
            advancedOptions(other.getAdvancedOptions());
            return this;
        }

        /**
         * Nulls.SKIP means a JSON null for this key never calls the setter, so the empty default
         * stays in place.
         */
        @JsonSetter(value = "advancedOptions", nulls = Nulls.SKIP)
        public Builder advancedOptions(Optional<ParseConfigAdvancedOptions> advancedOptions) {
            this.advancedOptions = advancedOptions;
            return this;
        }

        /**
         * A null argument becomes Optional.empty, which NON_ABSENT then omits from the output.
         */
        public Builder advancedOptions(ParseConfigAdvancedOptions advancedOptions) {
            this.advancedOptions = Optional.ofNullable(advancedOptions);
            return this;
        }

        public ParseConfig build() {
            // Passes the builder's map itself to the instance rather than a copy.
            return new ParseConfig(advancedOptions, additionalProperties);
        }
    }
}
