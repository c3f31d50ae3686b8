/*
 * Describes one input of a batch split request: a required file, optional metadata, and any
 * unrecognised keys. It is built either in code through builder(), which demands file before
 * offering metadata and build, or by Jackson, which feeds present keys to the @JsonSetter methods
 * and other keys to the any-setter map. On output the getters and the any-getter produce one JSON
 * object, and the file is written as whichever file variant it wraps.
 */
package ai.extend.resources.splitruns.types;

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
 * Empty Optionals are left out of the JSON output, so an unset metadata produces no key at all.
 */
@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = SplitRunsCreateBatchRequestInputsItem.Builder.class
)
public final class SplitRunsCreateBatchRequestInputsItem {
    private final SplitRunsCreateRequestFile file;

    private final Optional<Map<String, Object>> metadata;

    private final Map<String, Object> additionalProperties;

    private SplitRunsCreateBatchRequestInputsItem(
            SplitRunsCreateRequestFile file,
            Optional<Map<String, Object>> metadata,
            Map<String, Object> additionalProperties) {
        this.file = file;
        this.metadata = metadata;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("file")
    public SplitRunsCreateRequestFile getFile() {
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
        return other instanceof SplitRunsCreateBatchRequestInputsItem && equalTo((SplitRunsCreateBatchRequestInputsItem) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares only file and metadata; two items that differ only in extra properties are equal.
     */
    private boolean equalTo(SplitRunsCreateBatchRequestInputsItem other) {
        return file.equals(other.file) && metadata.equals(other.metadata);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equalTo compares, so equal items always produce equal hash
        // codes.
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
        private SplitRunsCreateRequestFile file;

        /**
         * Starts empty, and because the Optional setter skips JSON nulls, a null metadata in JSON
         * leaves it empty rather than null.
         */
        private Optional<Map<String, Object>> metadata = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {
        }

        /**
         * Copies file and metadata only; extra properties of the source are not carried over.
         */
        @Override
        public Builder from(SplitRunsCreateBatchRequestInputsItem other) {
            file(other.getFile());
            // Passes the Optional unchanged, so an empty source metadata stays empty.
            metadata(other.getMetadata());
            return this;
        }

        @Override
        @JsonSetter("file")
        public _FinalStage file(@NotNull SplitRunsCreateRequestFile file) {
            // Rejects null with NullPointerException, whether it comes from code or from an
            // explicit JSON null for file.
            this.file = Objects.requireNonNull(file, "file must not be null");
            return this;
        }

        /**
         * <p>Optional metadata to attach to the run created for this input.</p>
         */
        @Override
        public _FinalStage metadata(Map<String, Object> metadata) {
            // Wraps a raw map: null becomes Optional.empty, so metadata(null) clears a value set
            // earlier.
            this.metadata = Optional.ofNullable(metadata);
            return this;
        }

        @Override
        @JsonSetter(
                value = "metadata",
                nulls = Nulls.SKIP
        )
        public _FinalStage metadata(Optional<Map<String, Object>> metadata) {
            // Jackson uses this overload, and under Nulls.SKIP a JSON null never reaches it, so
            // the previous value stays in place.
            this.metadata = metadata;
            return this;
        }

        @Override
        public SplitRunsCreateBatchRequestInputsItem build() {
            // After file, the optional calls may come in any order or be repeated; the last
            // metadata call wins.
            return new SplitRunsCreateBatchRequestInputsItem(file, metadata, additionalProperties);
        }
    }

    public interface FileStage {
        _FinalStage file(@NotNull SplitRunsCreateRequestFile file);

        Builder from(SplitRunsCreateBatchRequestInputsItem other);
    }

    public interface _FinalStage {
        SplitRunsCreateBatchRequestInputsItem build();

        _FinalStage metadata(Optional<Map<String, Object>> metadata);

        _FinalStage metadata(Map<String, Object> metadata);
    }
}
