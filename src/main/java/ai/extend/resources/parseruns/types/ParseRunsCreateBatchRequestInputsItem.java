/*
 * Describes one input of a batch parse-run request: a required file, an optional metadata map, and
 * any extra JSON keys. builder() returns a FileStage, so file (or from) must be called before
 * metadata setters and build become reachable. Jackson deserializes through the same Builder,
 * routing "file" and "metadata" via JsonSetter and gathering other keys into additionalProperties.
 */
package ai.extend.resources.parseruns.types;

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

/**
 * One document of a batch. Empty metadata is left out of the JSON; file is always written.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ParseRunsCreateBatchRequestInputsItem.Builder.class)
public final class ParseRunsCreateBatchRequestInputsItem {
    /**
     * Set through Builder.file, which rejects null.
     */
    private final ParseRunsCreateRequestFile file;

    /**
     * Empty when no metadata was given.
     */
    private final Optional<Map<String, Object>> metadata;

    /**
     * Holds keys outside file and metadata, shared by reference with the builder that created this
     * item.
     */
    private final Map<String, Object> additionalProperties;

    private ParseRunsCreateBatchRequestInputsItem(
            ParseRunsCreateRequestFile file,
            Optional<Map<String, Object>> metadata,
            Map<String, Object> additionalProperties) {
        this.file = file;
        this.metadata = metadata;
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return The file to parse.
     */
    @JsonProperty("file")
    public ParseRunsCreateRequestFile getFile() {
        return file;
    }

    /**
     * @return Arbitrary metadata
     */
    @JsonProperty("metadata")
    public Optional<Map<String, Object>> getMetadata() {
        return metadata;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // A null argument fails instanceof, so equals(null) returns false.
        return other instanceof ParseRunsCreateBatchRequestInputsItem
                && equalTo((ParseRunsCreateBatchRequestInputsItem) other);
    }

    /**
     * Entries are written as top-level keys beside file and metadata.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(ParseRunsCreateBatchRequestInputsItem other) {
        // Leaves additionalProperties out. file.equals compares the wrapped FileFromUrl or
        // FileFromId values, so two files holding equal values are equal.
        return file.equals(other.file) && metadata.equals(other.metadata);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.file, this.metadata);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * The Builder implements both stages, but returning it as FileStage hides build until file has
     * been set.
     */
    public static FileStage builder() {
        return new Builder();
    }

    public interface FileStage {
        _FinalStage file(@NotNull ParseRunsCreateRequestFile file);

        /**
         * Returns the full Builder rather than a stage, so every setter and build are available
         * right after copying.
         */
        Builder from(ParseRunsCreateBatchRequestInputsItem other);
    }

    public interface _FinalStage {
        ParseRunsCreateBatchRequestInputsItem build();

        /**
         * The metadata setters may be called repeatedly, and the last call wins.
         */
        _FinalStage metadata(Optional<Map<String, Object>> metadata);

        _FinalStage metadata(Map<String, Object> metadata);
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements FileStage, _FinalStage {
        private ParseRunsCreateRequestFile file;

        /**
         * The default stays empty when the JSON has no metadata key.
         */
        private Optional<Map<String, Object>> metadata = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @java.lang.Override
        public Builder from(ParseRunsCreateBatchRequestInputsItem other) {
            // Copies through the setters, so a null file from other throws here.
            // additionalProperties is not copied.
            file(other.getFile());
            metadata(other.getMetadata());
            return this;
        }

        /**
         * <p>The file to parse.</p>
         */
        @java.lang.Override
        @JsonSetter("file")
        public _FinalStage file(@NotNull ParseRunsCreateRequestFile file) {
            // A JSON null for file also reaches this check and fails deserialization with
            // NullPointerException.
            this.file = Objects.requireNonNull(file, "file must not be null");
            return this;
        }

        @java.lang.Override
        public _FinalStage metadata(Map<String, Object> metadata) {
            // A null map becomes Optional.empty(), which clears any earlier metadata.
            this.metadata = Optional.ofNullable(metadata);
            return this;
        }

        /**
         * <p>Arbitrary metadata</p>
         */
        @java.lang.Override
        @JsonSetter(value = "metadata", nulls = Nulls.SKIP)
        public _FinalStage metadata(Optional<Map<String, Object>> metadata) {
            // Nulls.SKIP makes Jackson skip this setter when the JSON has "metadata": null, so the
            // field stays empty rather than becoming null.
            this.metadata = metadata;
            return this;
        }

        @java.lang.Override
        public ParseRunsCreateBatchRequestInputsItem build() {
            // The builder's additionalProperties map is passed by reference, not copied.
            return new ParseRunsCreateBatchRequestInputsItem(file, metadata, additionalProperties);
        }
    }
}
