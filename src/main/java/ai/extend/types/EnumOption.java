/*
 * Wraps an arbitrary JSON object as a key-to-value map with no typed properties. Jackson feeds
 * each key into the builder's @JsonAnySetter map, build hands that map to the instance, and
 * @JsonAnyGetter spreads it back into the output. equals and hashCode both rest on that map.
 */
package ai.extend.types;

import ai.extend.core.ObjectMappers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * No named fields: every key is kept in additionalProperties and written back out.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = EnumOption.Builder.class)
public final class EnumOption {
    private final Map<String, Object> additionalProperties;

    private EnumOption(Map<String, Object> additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof EnumOption && equalTo((EnumOption) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(EnumOption other) {
        return additionalProperties.equals(other.additionalProperties);
    }

    @java.lang.Override
    public int hashCode() {
        // Objects.hash with one argument gives 31 plus the map's hash, which stays consistent with
        // the map-based equals.
        return Objects.hash(this.additionalProperties);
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
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        public Builder from(EnumOption other) {
            // Merges the keys of other over any already held; for a duplicate key the later call
            // wins, so from(a) then from(b) keeps the value from b.
            additionalProperties.putAll(other.getAdditionalProperties());
            return this;
        }

        public EnumOption build() {
            return new EnumOption(additionalProperties);
        }
    }
}
