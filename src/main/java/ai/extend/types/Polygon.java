/*
 * Wraps a citation polygon whose JSON keys all pass through Builder's any-setter into one map.
 * build hands that map to the object, and the any-getter writes it back out; equality and hashing
 * both use that map.
 */
package ai.extend.types;

import ai.extend.core.ObjectMappers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.HashMap;
import java.util.Map;

/**
 * A polygon of a citation. No field of it is named here, so its JSON is kept whole in
 * additionalProperties.
 */
@JsonDeserialize(builder = Polygon.Builder.class)
public final class Polygon {
    private final Map<String, Object> additionalProperties;

    private Polygon(Map<String, Object> additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // With no named field, the kept JSON is what equality compares.
        return other instanceof Polygon
                && additionalProperties.equals(((Polygon) other).additionalProperties);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @Override
    public int hashCode() {
        // Matches equals, since two polygons with equal maps give the same hash.
        return additionalProperties.hashCode();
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
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Passes this map itself; no copy is made.
         */
        public Polygon build() {
            return new Polygon(additionalProperties);
        }
    }
}
