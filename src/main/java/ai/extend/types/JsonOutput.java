/*
 * Wraps a JSON object value together with optional per-key OutputMetadataValue entries and any
 * extra keys. builder() returns ValueStage, so a Java caller must supply value, or copy with from,
 * before metadata or build can be called. Jackson instead calls the setters by key and then
 * build(), whose null check rejects input that has no "value". NON_ABSENT drops an empty metadata
 * from the serialized JSON. Equality and hashing use value and metadata and ignore
 * additionalProperties.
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
@JsonDeserialize(builder = JsonOutput.Builder.class)
public final class JsonOutput {
    private final Map<String, Object> value;

    /**
     * Empty when the input had no "metadata" key, had a JSON null for it, or when a null map was
     * passed to metadata(Map).
     */
    private final Optional<Map<String, OutputMetadataValue>> metadata;

    /**
     * Unrecognized keys collected by the builder's any-setter and written back out by
     * getAdditionalProperties.
     */
    private final Map<String, Object> additionalProperties;

    private JsonOutput(
            Map<String, Object> value,
            Optional<Map<String, OutputMetadataValue>> metadata,
            Map<String, Object> additionalProperties) {
        this.value = value;
        this.metadata = metadata;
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

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof JsonOutput && equalTo((JsonOutput) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(JsonOutput other) {
        return value.equals(other.value)
                && metadata.equals(other.metadata);
    }

    @java.lang.Override
    public int hashCode() {
        // Uses the same two fields as equalTo, which keeps hashCode consistent with equals.
        return Objects.hash(this.value, this.metadata);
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

        Builder from(JsonOutput other);
    }

    public interface _FinalStage {
        JsonOutput build();

        _FinalStage metadata(Optional<Map<String, OutputMetadataValue>> metadata);

        _FinalStage metadata(Map<String, OutputMetadataValue> metadata);
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements ValueStage, _FinalStage {
        private Map<String, Object> value;

        private Optional<Map<String, OutputMetadataValue>> metadata = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @java.lang.Override
        public Builder from(JsonOutput other) {
            // Copies value and metadata only; other's additionalProperties are not merged in.
            // value() accepts other's map because build() has already checked that it is not null.
            value(other.getValue());
            metadata(other.getMetadata());
            return this;
        }

        @java.lang.Override
        @JsonSetter("value")
        public _FinalStage value(@NotNull Map<String, Object> value) {
            // Rejects null at call time for Java callers. From JSON, a null "value" fails here,
            // and a missing key fails later in build().
            this.value = Objects.requireNonNull(value, "value must not be null");
            return this;
        }

        @java.lang.Override
        @JsonSetter(value = "metadata", nulls = Nulls.SKIP)
        public _FinalStage metadata(Optional<Map<String, OutputMetadataValue>> metadata) {
            this.metadata = metadata;
            return this;
        }

        @java.lang.Override
        public _FinalStage metadata(Map<String, OutputMetadataValue> metadata) {
            // Wraps the map, so a null argument clears metadata to Optional.empty().
            this.metadata = Optional.ofNullable(metadata);
            return this;
        }

        @java.lang.Override
        public JsonOutput build() {
            // Jackson calls build() even when a required key is missing; failing here lets a union
            // move on to its next variant.
            Objects.requireNonNull(value, "value must not be null");
            return new JsonOutput(value, metadata, additionalProperties);
        }
    }
}
