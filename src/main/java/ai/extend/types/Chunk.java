/*
 * Represents one piece of parsed output by its ChunkType, with every other JSON key held untyped.
 * A staged builder makes type() or from() the first call, and Jackson reads JSON through the same
 * builder.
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
 * A chunk of parsed output. Its other JSON keys are kept in additionalProperties.
 */
@JsonDeserialize(builder = Chunk.Builder.class)
public final class Chunk {
    private final ChunkType type;

    /**
     * Collected by the builder's any-setter and written back out through the any-getter as
     * top-level keys.
     */
    private final Map<String, Object> additionalProperties;

    private Chunk(
            ChunkType type,
            Map<String, Object> additionalProperties) {
        this.type = type;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("type")
    public ChunkType getType() {
        return type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof Chunk && equalTo((Chunk) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Chunks with the same type are equal whatever their extra keys hold, matching hashCode, which
     * hashes only type.
     */
    private boolean equalTo(Chunk other) {
        return type.equals(other.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.type);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static TypeStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements TypeStage, _FinalStage {
        private ChunkType type;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @Override
        public Builder from(Chunk other) {
            // Goes through type() to keep the null check; the other chunk's extra keys stay
            // behind.
            type(other.getType());
            return this;
        }

        @Override
        @JsonSetter("type")
        public _FinalStage type(@NotNull ChunkType type) {
            // A null type, passed in code or as a JSON null under the type key, throws
            // NullPointerException here.
            this.type = Objects.requireNonNull(type, "type must not be null");
            return this;
        }

        @Override
        public Chunk build() {
            // The builder's map is passed uncopied, so the chunk and its builder share it.
            return new Chunk(type, additionalProperties);
        }
    }

    public interface TypeStage {
        _FinalStage type(@NotNull ChunkType type);

        Builder from(Chunk other);
    }

    public interface _FinalStage {
        Chunk build();
    }
}
