/*
 * Wraps an extraction result with a required value map and optional per-key metadata and edits
 * maps. The builder is staged: builder() exposes only value() and from(), and the optional setters
 * and build() become reachable only after one of them, so a caller cannot skip setting value
 * without a compile error. Jackson reads through the same Builder, and build() rejects a missing
 * value with a NullPointerException. Extra input keys are kept and written back, but equals and
 * hashCode ignore them.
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

import org.jetbrains.annotations.NotNull;

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ExtractOutputJson.Builder.class)
public final class ExtractOutputJson {
    /**
     * Not Optional and never null once built; an empty map is allowed and is written as {}.
     */
    private final Map<String, Object> value;

    /**
     * Keyed by string like value, but nothing here checks that its keys match the keys in value.
     */
    private final Optional<Map<String, OutputMetadataValue>> metadata;

    private final Optional<Map<String, ExtractOutputEdits>> edits;

    private final Map<String, Object> additionalProperties;

    private ExtractOutputJson(
            Map<String, Object> value,
            Optional<Map<String, OutputMetadataValue>> metadata,
            Optional<Map<String, ExtractOutputEdits>> edits,
            Map<String, Object> additionalProperties) {
        this.value = value;
        this.metadata = metadata;
        this.edits = edits;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("value")
    public Map<String, Object> getValue() {
        return value;
    }

    @JsonProperty("metadata")
    public Optional<Map<String, OutputMetadataValue>> getMetadata() {
        return metadata;
    }

    @JsonProperty("edits")
    public Optional<Map<String, ExtractOutputEdits>> getEdits() {
        return edits;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ExtractOutputJson && equalTo((ExtractOutputJson) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * value is compared with Map.equals, so key order does not matter; additionalProperties are
     * left out, matching hashCode.
     */
    private boolean equalTo(ExtractOutputJson other) {
        return value.equals(other.value)
                && metadata.equals(other.metadata)
                && edits.equals(other.edits);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.value, this.metadata, this.edits);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static ValueStage builder() {
        return new Builder();
    }

    public interface ValueStage {
        _FinalStage value(@NotNull Map<String, Object> value);

        /**
         * Returns the full Builder rather than _FinalStage, because a copied instance already
         * carries a non-null value.
         */
        Builder from(ExtractOutputJson other);
    }

    public interface _FinalStage {
        ExtractOutputJson build();

        _FinalStage metadata(Optional<Map<String, OutputMetadataValue>> metadata);

        _FinalStage metadata(Map<String, OutputMetadataValue> metadata);

        _FinalStage edits(Optional<Map<String, ExtractOutputEdits>> edits);

        _FinalStage edits(Map<String, ExtractOutputEdits> edits);
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements ValueStage, _FinalStage {
        private Map<String, Object> value;

        private Optional<Map<String, OutputMetadataValue>> metadata = Optional.empty();

        private Optional<Map<String, ExtractOutputEdits>> edits = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies value, metadata and edits but not the extra-key map; value() checks for null
         * again, which passes for any built instance.
         */
        @java.lang.Override
        public Builder from(ExtractOutputJson other) {
            value(other.getValue());
            metadata(other.getMetadata());
            edits(other.getEdits());
            return this;
        }

        /**
         * Rejects null at once with NullPointerException, so a caller sees the error at the setter
         * rather than at build().
         */
        @java.lang.Override
        @JsonSetter("value")
        public _FinalStage value(@NotNull Map<String, Object> value) {
            this.value = Objects.requireNonNull(value, "value must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter(value = "metadata", nulls = Nulls.SKIP)
        public _FinalStage metadata(Optional<Map<String, OutputMetadataValue>> metadata) {
            this.metadata = metadata;
            return this;
        }

        /**
         * null clears metadata back to empty; a non-null map is stored without copying.
         */
        @java.lang.Override
        public _FinalStage metadata(Map<String, OutputMetadataValue> metadata) {
            this.metadata = Optional.ofNullable(metadata);
            return this;
        }

        @java.lang.Override
        @JsonSetter(value = "edits", nulls = Nulls.SKIP)
        public _FinalStage edits(Optional<Map<String, ExtractOutputEdits>> edits) {
            this.edits = edits;
            return this;
        }

        @java.lang.Override
        public _FinalStage edits(Map<String, ExtractOutputEdits> edits) {
            this.edits = Optional.ofNullable(edits);
            return this;
        }

        @java.lang.Override
        public ExtractOutputJson build() {
            // Jackson calls build() even when a required key is missing; failing here lets a union
            // move on to its next variant.
            Objects.requireNonNull(value, "value must not be null");
            return new ExtractOutputJson(value, metadata, edits, additionalProperties);
        }
    }
}
