/*
 * Wraps one required DataRetentionMode and any extra JSON keys as an immutable value. The staged
 * Builder allows a single path in code: mode or from, then build. Jackson fills mode through the
 * same setter and collects other keys in the @JsonAnySetter map, which @JsonAnyGetter writes back
 * on output.
 */
package ai.extend.types;

import ai.extend.core.ObjectMappers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Controls how long data is retained.
 */
@JsonDeserialize(builder = DataRetention.Builder.class)
public final class DataRetention {
    private final DataRetentionMode mode;

    /**
     * Keys other than mode from the JSON; ignored by equals and hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private DataRetention(
            DataRetentionMode mode,
            Map<String, Object> additionalProperties) {
        this.mode = mode;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("mode")
    public DataRetentionMode getMode() {
        return mode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof DataRetention && equalTo((DataRetention) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(DataRetention other) {
        // Equality rests on mode alone, the same field hashCode uses.
        return mode.equals(other.mode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.mode);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns ModeStage, so build stays out of reach until mode or from has been called.
     */
    public static ModeStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements ModeStage, _FinalStage {
        private DataRetentionMode mode;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @Override
        public Builder from(DataRetention other) {
            // Copies only mode; the source's extra keys stay behind.
            mode(other.getMode());
            return this;
        }

        @Override
        @JsonSetter("mode")
        public _FinalStage mode(@NotNull DataRetentionMode mode) {
            // Rejects null with NullPointerException, so a null mode fails at this call rather
            // than inside equals or hashCode later.
            this.mode = Objects.requireNonNull(mode, "mode must not be null");
            return this;
        }

        @Override
        public DataRetention build() {
            // Passes the held mode and the collected extra keys to the private constructor; each
            // call makes a new instance.
            return new DataRetention(mode, additionalProperties);
        }
    }

    public interface ModeStage {
        _FinalStage mode(@NotNull DataRetentionMode mode);

        Builder from(DataRetention other);
    }

    public interface _FinalStage {
        DataRetention build();
    }
}
