package ai.extend.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.types.SplitConfig;
import ai.extend.types.SplitRequestFile;
import ai.extend.types.SplitRequestSplitter;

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
 * Absent Optionals are omitted when serializing. Deserialization runs through Builder.
 */
@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = SplitRequest.Builder.class)
public final class SplitRequest {
    private final Optional<SplitRequestSplitter> splitter;

    private final Optional<SplitConfig> config;

    /**
     * This is the only required field; the staged builder enforces it before build().
     */
    private final SplitRequestFile file;

    private final Optional<Map<String, Object>> metadata;

    /**
     * Holds unmatched JSON properties. They are written as top-level fields and are not part of
     * equality.
     */
    private final Map<String, Object> additionalProperties;

    private SplitRequest(
            Optional<SplitRequestSplitter> splitter,
            Optional<SplitConfig> config,
            SplitRequestFile file,
            Optional<Map<String, Object>> metadata,
            Map<String, Object> additionalProperties) {
        this.splitter = splitter;
        this.config = config;
        this.file = file;
        this.metadata = metadata;
        // The map is stored by reference, not copied.
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return Reference a pre-built splitter using an object with a `name` field, or a saved splitter using an object with an `id` field.
     */
    @JsonProperty("splitter")
    public Optional<SplitRequestSplitter> getSplitter() {
        return splitter;
    }

    @JsonProperty("config")
    public Optional<SplitConfig> getConfig() {
        return config;
    }

    @JsonProperty("file")
    public SplitRequestFile getFile() {
        return file;
    }

    /**
     * @return Optional metadata key-value pairs to attach to the run (e.g., order ID, patient ID). Used for identification and tracking in run history — does not affect splitting results. Max 32 pairs. Keys up to 40 characters. Values are converted to strings (max 512 characters).
     */
    @JsonProperty("metadata")
    public Optional<Map<String, Object>> getMetadata() {
        return metadata;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // additionalProperties play no part in equality.
        return other instanceof SplitRequest && equalTo((SplitRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(SplitRequest other) {
        // Each field is dereferenced, so an unset Optional must be empty, not null.
        return splitter.equals(other.splitter)
                && config.equals(other.config)
                && file.equals(other.file)
                && metadata.equals(other.metadata);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.splitter, this.config, this.file, this.metadata);
    }

    @Override
    public String toString() {
        // This serializes to JSON, so additionalProperties appear in the text.
        return ObjectMappers.stringify(this);
    }

    /**
     * This returns the file stage, so file must be set before build() is reachable.
     */
    public static FileStage builder() {
        return new Builder();
    }

    /**
     * from() skips to the full Builder because the source request already has a file.
     */
    public interface FileStage {
        _FinalStage file(@NotNull SplitRequestFile file);

        Builder from(SplitRequest other);
    }

    public interface _FinalStage {
        SplitRequest build();

        _FinalStage splitter(Optional<SplitRequestSplitter> splitter);

        _FinalStage splitter(SplitRequestSplitter splitter);

        _FinalStage config(Optional<SplitConfig> config);

        _FinalStage config(SplitConfig config);

        /**
         * <p>Optional metadata key-value pairs to attach to the run (e.g., order ID, patient ID). Used for identification and tracking in run history — does not affect splitting results. Max 32 pairs. Keys up to 40 characters. Values are converted to strings (max 512 characters).</p>
         */
        _FinalStage metadata(Optional<Map<String, Object>> metadata);

        _FinalStage metadata(Map<String, Object> metadata);
    }

    /**
     * additionalProperties carries an any-setter, so JSON fields that match no setter are
     * collected there.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements FileStage, _FinalStage {
        /**
         * This field stays null until file() is called.
         */
        private SplitRequestFile file;

        private Optional<Map<String, Object>> metadata = Optional.empty();

        private Optional<SplitConfig> config = Optional.empty();

        private Optional<SplitRequestSplitter> splitter = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @Override
        public Builder from(SplitRequest other) {
            // Only declared fields are copied; the source's additionalProperties are not.
            splitter(other.getSplitter());
            config(other.getConfig());
            file(other.getFile());
            metadata(other.getMetadata());
            return this;
        }

        /**
         * <p>The file to split. Use \\{ isUrl: true, value: "https://..." \\} for a publicly accessible URL, or \\{ isUrl: false, value: ... \\} for a base64-encoded data URL or previously uploaded file ID.</p>
         * <p>The file to split. Use \\{ isUrl: true, value: "https://..." \\} for a publicly accessible URL, or \\{ isUrl: false, value: ... \\} for a base64-encoded data URL or previously uploaded file ID.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("file")
        public _FinalStage file(@NotNull SplitRequestFile file) {
            // A null, from a caller or from JSON "file": null, throws a NullPointerException; this
            // setter has no Nulls.SKIP.
            this.file = Objects.requireNonNull(file, "file must not be null");
            return this;
        }

        /**
         * <p>Optional metadata key-value pairs to attach to the run (e.g., order ID, patient ID). Used for identification and tracking in run history — does not affect splitting results. Max 32 pairs. Keys up to 40 characters. Values are converted to strings (max 512 characters).</p>
         */
        @java.lang.Override
        public _FinalStage metadata(Map<String, Object> metadata) {
            this.metadata = Optional.ofNullable(metadata);
            return this;
        }

        /**
         * <p>Optional metadata key-value pairs to attach to the run (e.g., order ID, patient ID). Used for identification and tracking in run history — does not affect splitting results. Max 32 pairs. Keys up to 40 characters. Values are converted to strings (max 512 characters).</p>
         */
        @java.lang.Override
        @JsonSetter(value = "metadata", nulls = Nulls.SKIP)
        public _FinalStage metadata(Optional<Map<String, Object>> metadata) {
            // A JSON null is skipped. A direct call stores the argument unchanged, so it must not
            // be null.
            this.metadata = metadata;
            return this;
        }

        @java.lang.Override
        public _FinalStage config(SplitConfig config) {
            this.config = Optional.ofNullable(config);
            return this;
        }

        @java.lang.Override
        @JsonSetter(value = "config", nulls = Nulls.SKIP)
        public _FinalStage config(Optional<SplitConfig> config) {
            this.config = config;
            return this;
        }

        /**
         * <p>Reference a pre-built splitter using `\\{ name: "invoice" \\}` or a saved splitter using `\\{ id: "spl_kPq7Df" \\}`. Must be a valid, enabled splitter for the workspace.</p>
         */
        @java.lang.Override
        public _FinalStage splitter(SplitRequestSplitter splitter) {
            this.splitter = Optional.ofNullable(splitter);
            return this;
        }

        /**
         * <p>Reference a pre-built splitter using `\\{ name: "invoice" \\}` or a saved splitter using `\\{ id: "spl_kPq7Df" \\}`. Must be a valid, enabled splitter for the workspace.</p>
         */
        @java.lang.Override
        @JsonSetter(value = "splitter", nulls = Nulls.SKIP)
        public _FinalStage splitter(Optional<SplitRequestSplitter> splitter) {
            this.splitter = splitter;
            return this;
        }

        @java.lang.Override
        public SplitRequest build() {
            // The Builder's additionalProperties map is shared with the request it builds.
            return new SplitRequest(splitter, config, file, metadata, additionalProperties);
        }
    }
}
