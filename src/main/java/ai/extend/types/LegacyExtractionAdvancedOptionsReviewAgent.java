/*
 * Deserialization goes through Builder, whose any-setter collects each incoming key. Serialization
 * writes the same map back through the any-getter, so options round-trip without a fixed schema.
 * Equality and hashing depend on the whole map and nothing else.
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
 * Review agent settings with no named fields: every key is kept in additionalProperties and
 * written back out.
 */
@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = LegacyExtractionAdvancedOptionsReviewAgent.Builder.class)
public final class LegacyExtractionAdvancedOptionsReviewAgent {
    private final Map<String, Object> additionalProperties;

    private LegacyExtractionAdvancedOptionsReviewAgent(Map<String, Object> additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof LegacyExtractionAdvancedOptionsReviewAgent && equalTo((LegacyExtractionAdvancedOptionsReviewAgent) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(LegacyExtractionAdvancedOptionsReviewAgent other) {
        return additionalProperties.equals(other.additionalProperties);
    }

    @java.lang.Override
    public int hashCode() {
        // Hashes the map, matching equalTo, so instances with equal maps produce the same hash
        // code.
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
        @JsonAnySetter private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        public Builder from(LegacyExtractionAdvancedOptionsReviewAgent other) {
            // Adds other's entries on top of what the builder already holds. For a shared key
            // other's value wins: a builder holding {"x":1} plus other holding {"x":5} gives
            // {"x":5}.
            additionalProperties.putAll(other.getAdditionalProperties());
            return this;
        }

        public LegacyExtractionAdvancedOptionsReviewAgent build() {
            // The instance receives the builder's map object itself; no copy is made here.
            return new LegacyExtractionAdvancedOptionsReviewAgent(additionalProperties);
        }
    }
}
