/*
 * Wraps the strategy type chosen for array outputs, plus any unrecognized JSON keys, in an
 * immutable value. Its staged builder hands out TypeStage first, so build() is reachable only
 * after type() or from() has run, and Jackson reads JSON through the same builder.
 */
package ai.extend.types;

import ai.extend.core.ObjectMappers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Strategy for handling array outputs. Its type is one of the ArrayStrategyType values.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ArrayStrategy.Builder.class)
public final class ArrayStrategy {
    private final ArrayStrategyType type;

    /**
     * Holds keys other than type, collected by the builder's any-setter and written back out by
     * the any-getter.
     */
    private final Map<String, Object> additionalProperties;

    private ArrayStrategy(
            ArrayStrategyType type,
            Map<String, Object> additionalProperties) {
        this.type = type;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("type")
    public ArrayStrategyType getType() {
        return type;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ArrayStrategy && equalTo((ArrayStrategy) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Only type decides equality, and hashCode hashes only type, so two strategies differing just
     * in extra keys are equal.
     */
    private boolean equalTo(ArrayStrategy other) {
        return type.equals(other.type);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.type);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static TypeStage builder() {
        return new Builder();
    }

    public interface TypeStage {
        _FinalStage type(@NotNull ArrayStrategyType type);

        Builder from(ArrayStrategy other);
    }

    public interface _FinalStage {
        ArrayStrategy build();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements TypeStage, _FinalStage {
        private ArrayStrategyType type;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @java.lang.Override
        public Builder from(ArrayStrategy other) {
            // Routes through type() so the null check applies; the other strategy's extra
            // properties are not carried over.
            type(other.getType());
            return this;
        }

        @java.lang.Override
        @JsonSetter("type")
        public _FinalStage type(@NotNull ArrayStrategyType type) {
            // Rejects null with a NullPointerException naming the field, whether the call comes
            // from code or from a JSON null under the type key.
            this.type = Objects.requireNonNull(type, "type must not be null");
            return this;
        }

        @java.lang.Override
        public ArrayStrategy build() {
            // Passes the builder's map uncopied, so the strategy shares it with the builder.
            return new ArrayStrategy(type, additionalProperties);
        }
    }
}
