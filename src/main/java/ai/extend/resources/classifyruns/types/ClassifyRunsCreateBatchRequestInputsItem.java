/*
 * Holds one input of a batch classify request: a required file plus optional metadata, with any
 * unrecognised JSON keys kept in a side map. Instances are immutable and are made only through the
 * staged builder. Its first stage offers just file and from, so build is reachable only after a
 * file is given. Jackson deserializes through the same Builder, calling its annotated setters and
 * then build. toString turns the item into JSON through the shared ObjectMappers, so its output
 * follows the same inclusion rules as the wire format.
 */
package ai.extend.resources.classifyruns.types;

import ai.extend.core.ObjectMappers;
import ai.extend.types.ClassifyRequestFile;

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
 * Empty Optionals are left out of the JSON output, so an unset metadata produces no key at all.
 */
@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = ClassifyRunsCreateBatchRequestInputsItem.Builder.class
)
public final class ClassifyRunsCreateBatchRequestInputsItem {
    /**
     * Required field; the builder's setter rejects null, so any item built through file() has one.
     */
    private final ClassifyRequestFile file;

    /**
     * Never null itself: the builder starts it at Optional.empty, and the Map overload wraps null
     * as empty.
     */
    private final Optional<Map<String, Object>> metadata;

    /**
     * Holds keys from the incoming JSON that no setter claimed; the any-getter writes them back
     * out flat beside file and metadata.
     */
    private final Map<String, Object> additionalProperties;

    private ClassifyRunsCreateBatchRequestInputsItem(
            ClassifyRequestFile file,
            Optional<Map<String, Object>> metadata,
            Map<String, Object> additionalProperties) {
        this.file = file;
        this.metadata = metadata;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("file")
    public ClassifyRequestFile getFile() {
        return file;
    }

    /**
     * @return Optional metadata to attach to the run created for this input.
     */
    @JsonProperty("metadata")
    public Optional<Map<String, Object>> getMetadata() {
        return metadata;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ClassifyRunsCreateBatchRequestInputsItem && equalTo((ClassifyRunsCreateBatchRequestInputsItem) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares only file and metadata; two items that differ only in extra properties are equal.
     */
    private boolean equalTo(ClassifyRunsCreateBatchRequestInputsItem other) {
        return file.equals(other.file) && metadata.equals(other.metadata);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equalTo compares, so equal items get equal hash codes.
        return Objects.hash(this.file, this.metadata);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    public static FileStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements FileStage, _FinalStage {
        private ClassifyRequestFile file;

        /**
         * Defaults to empty, so an item built without metadata omits the key in JSON.
         */
        private Optional<Map<String, Object>> metadata = Optional.empty();

        /**
         * Jackson fills this during deserialization, and build hands this same map to the item.
         */
        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies file and metadata only; extra properties of the source are not carried over.
         */
        @Override
        public Builder from(ClassifyRunsCreateBatchRequestInputsItem other) {
            file(other.getFile());
            metadata(other.getMetadata());
            return this;
        }

        @Override
        @JsonSetter("file")
        public _FinalStage file(@NotNull ClassifyRequestFile file) {
            // Fails fast with NullPointerException, including when the JSON carries an explicit
            // null file.
            this.file = Objects.requireNonNull(file, "file must not be null");
            return this;
        }

        /**
         * <p>Optional metadata to attach to the run created for this input.</p>
         */
        @Override
        public _FinalStage metadata(Map<String, Object> metadata) {
            // A null map becomes Optional.empty, so metadata(null) clears any earlier value.
            this.metadata = Optional.ofNullable(metadata);
            return this;
        }

        @Override
        @JsonSetter(
                value = "metadata",
                nulls = Nulls.SKIP
        )
        public _FinalStage metadata(Optional<Map<String, Object>> metadata) {
            // With Nulls.SKIP, a JSON null for metadata never reaches here, which leaves the empty
            // default in place.
            this.metadata = metadata;
            return this;
        }

        @Override
        public ClassifyRunsCreateBatchRequestInputsItem build() {
            return new ClassifyRunsCreateBatchRequestInputsItem(file, metadata, additionalProperties);
        }
    }

    public interface FileStage {
        _FinalStage file(@NotNull ClassifyRequestFile file);

        Builder from(ClassifyRunsCreateBatchRequestInputsItem other);
    }

    public interface _FinalStage {
        ClassifyRunsCreateBatchRequestInputsItem build();

        _FinalStage metadata(Optional<Map<String, Object>> metadata);

        _FinalStage metadata(Map<String, Object> metadata);
    }
}
