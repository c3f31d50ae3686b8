/*
 * Holds the result of one parse run as an immutable value: a list of chunks plus optional OCR and
 * metadata objects. Jackson reads it by filling the nested Builder through its JsonSetter methods
 * and any-setter map and then calling build(). It writes it through the annotated getters. Null
 * and empty Optional fields are left out of the output, and metadata goes through a private getter
 * so that an explicit null can be kept apart from an absent value. Equality and hashing cover
 * chunks, ocr and metadata, but not the extra properties.
 */
package ai.extend.types;

import ai.extend.core.Nullable;
import ai.extend.core.NullableNonemptyFilter;
import ai.extend.core.ObjectMappers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = ParseRunOutput.Builder.class
)
public final class ParseRunOutput {
    /**
     * Not null when built through Builder, because the builder starts with an empty list and
     * chunks(null) only clears it. equalTo relies on this by calling chunks.equals directly.
     */
    private final List<Chunk> chunks;

    private final Optional<ParseRunOutputOcr> ocr;

    /**
     * Can be null as well as an Optional. Only Builder.metadata(Nullable) stores null, when the
     * Nullable reports isNull, which marks an explicit null as distinct from Optional.empty()
     * meaning absent.
     */
    private final Optional<ParseRunOutputMetadata> metadata;

    /**
     * JSON properties that have no matching setter, collected by the builder's any-setter and
     * written back out flat beside the known fields by getAdditionalProperties.
     */
    private final Map<String, Object> additionalProperties;

    private ParseRunOutput(List<Chunk> chunks, Optional<ParseRunOutputOcr> ocr,
            Optional<ParseRunOutputMetadata> metadata, Map<String, Object> additionalProperties) {
        this.chunks = chunks;
        this.ocr = ocr;
        this.metadata = metadata;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("chunks")
    public List<Chunk> getChunks() {
        return chunks;
    }

    @JsonProperty("ocr")
    public Optional<ParseRunOutputOcr> getOcr() {
        return ocr;
    }

    /**
     * Public view that turns the explicit-null state into Optional.empty(), so callers never get
     * null. JsonIgnore stops Jackson from using it, which leaves serialization to _getMetadata.
     */
    @JsonIgnore
    public Optional<ParseRunOutputMetadata> getMetadata() {
        if (metadata == null) {
            return Optional.empty();
        }
        return metadata;
    }

    /**
     * Serialization path for metadata. It returns the raw field, possibly null, and lets
     * NullableNonemptyFilter decide whether the property is written, in place of the class-level
     * NON_ABSENT rule.
     */
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = NullableNonemptyFilter.class
    )
    @JsonProperty("metadata")
    private Optional<ParseRunOutputMetadata> _getMetadata() {
        return metadata;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ParseRunOutput && equalTo((ParseRunOutput) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * additionalProperties take no part, so two outputs that differ only in unknown JSON fields
     * are equal. Objects.equals is used for metadata because that field may be null.
     */
    private boolean equalTo(ParseRunOutput other) {
        return chunks.equals(other.chunks) && ocr.equals(other.ocr) && Objects.equals(metadata, other.metadata);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.chunks, this.ocr, this.metadata);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder {
        private List<Chunk> chunks = new ArrayList<>();

        private Optional<ParseRunOutputOcr> ocr = Optional.empty();

        private Optional<ParseRunOutputMetadata> metadata = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        private Builder() {
        }

        /**
         * Copies through the public getters, so a source whose metadata was an explicit null
         * arrives here as Optional.empty(). Additional properties are not copied.
         */
        public Builder from(ParseRunOutput other) {
            chunks(other.getChunks());
            ocr(other.getOcr());
            metadata(other.getMetadata());
            return this;
        }

        @JsonSetter(
                value = "chunks",
                nulls = Nulls.SKIP
        )
        public Builder chunks(List<Chunk> chunks) {
            this.chunks.clear();
            if (chunks != null) {
                this.chunks.addAll(chunks);
            }
            return this;
        }

        public Builder addChunks(Chunk chunks) {
            this.chunks.add(chunks);
            return this;
        }

        /**
         * Appends after whatever chunks are already set; a null list is ignored instead of
         * clearing.
         */
        public Builder addAllChunks(List<Chunk> chunks) {
            if (chunks != null) {
                this.chunks.addAll(chunks);
            }
            return this;
        }

        @JsonSetter(
                value = "ocr",
                nulls = Nulls.SKIP
        )
        public Builder ocr(Optional<ParseRunOutputOcr> ocr) {
            this.ocr = ocr;
            return this;
        }

        public Builder ocr(ParseRunOutputOcr ocr) {
            this.ocr = Optional.ofNullable(ocr);
            return this;
        }

        @JsonSetter(
                value = "metadata",
                nulls = Nulls.SKIP
        )
        public Builder metadata(Optional<ParseRunOutputMetadata> metadata) {
            this.metadata = metadata;
            return this;
        }

        public Builder metadata(ParseRunOutputMetadata metadata) {
            this.metadata = Optional.ofNullable(metadata);
            return this;
        }

        /**
         * Three-way setter. isNull stores null (an explicit null, which _getMetadata passes on to
         * the filter), isEmpty stores Optional.empty() (absent), and otherwise the value is
         * wrapped with Optional.of.
         */
        public Builder metadata(Nullable<ParseRunOutputMetadata> metadata) {
            if (metadata.isNull()) {
                this.metadata = null;
            } else if (metadata.isEmpty()) {
                this.metadata = Optional.empty();
            } else {
                this.metadata = Optional.of(metadata.get());
            }
            return this;
        }

        public ParseRunOutput build() {
            return new ParseRunOutput(chunks, ocr, metadata, additionalProperties);
        }
    }
}
