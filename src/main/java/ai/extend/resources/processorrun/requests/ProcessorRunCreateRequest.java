/*
 * Describes the body of a request that starts a processor run: a required processorId plus seven
 * optional fields, assembled by a staged builder that Jackson also uses to read JSON. builder()
 * returns the ProcessorIdStage view, so processorId must be set before the _FinalStage setters and
 * build() become reachable. Each optional field has two setters: one takes the raw value and wraps
 * it, the other stores a given Optional as is. Unknown JSON keys land in additionalProperties and
 * are written back out, but equals, hashCode and from() ignore them.
 */
package ai.extend.resources.processorrun.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.resources.processorrun.types.ProcessorRunCreateRequestConfig;
import ai.extend.types.LegacyProcessorRunFileInput;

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
 * With NON_ABSENT, fields holding Optional.empty() or null are omitted from the JSON, so unset
 * options never appear as explicit nulls.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ProcessorRunCreateRequest.Builder.class)
public final class ProcessorRunCreateRequest {
    /**
     * Required; the staged setter rejects null through requireNonNull.
     */
    private final String processorId;

    private final Optional<String> version;

    private final Optional<LegacyProcessorRunFileInput> file;

    private final Optional<String> rawText;

    private final Optional<Boolean> sync;

    private final Optional<Integer> priority;

    /**
     * The Optional wraps the whole map. When it is empty, the key is left out of the JSON, while a
     * present but empty map is written as {}.
     */
    private final Optional<Map<String, Object>> metadata;

    private final Optional<ProcessorRunCreateRequestConfig> config;

    private final Map<String, Object> additionalProperties;

    private ProcessorRunCreateRequest(
            String processorId,
            Optional<String> version,
            Optional<LegacyProcessorRunFileInput> file,
            Optional<String> rawText,
            Optional<Boolean> sync,
            Optional<Integer> priority,
            Optional<Map<String, Object>> metadata,
            Optional<ProcessorRunCreateRequestConfig> config,
            Map<String, Object> additionalProperties) {
        this.processorId = processorId;
        this.version = version;
        this.file = file;
        this.rawText = rawText;
        this.sync = sync;
        this.priority = priority;
        this.metadata = metadata;
        this.config = config;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("processorId")
    public String getProcessorId() {
        return processorId;
    }

    @JsonProperty("version")
    public Optional<String> getVersion() {
        return version;
    }

    @JsonProperty("file")
    public Optional<LegacyProcessorRunFileInput> getFile() {
        return file;
    }

    @JsonProperty("rawText")
    public Optional<String> getRawText() {
        return rawText;
    }

    @JsonProperty("sync")
    public Optional<Boolean> getSync() {
        return sync;
    }

    @JsonProperty("priority")
    public Optional<Integer> getPriority() {
        return priority;
    }

    @JsonProperty("metadata")
    public Optional<Map<String, Object>> getMetadata() {
        return metadata;
    }

    @JsonProperty("config")
    public Optional<ProcessorRunCreateRequestConfig> getConfig() {
        return config;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ProcessorRunCreateRequest && equalTo((ProcessorRunCreateRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares the eight named fields with Optional.equals, so an empty value matches only another
     * empty one. additionalProperties is ignored, which keeps this in step with hashCode.
     */
    private boolean equalTo(ProcessorRunCreateRequest other) {
        return processorId.equals(other.processorId)
                && version.equals(other.version)
                && file.equals(other.file)
                && rawText.equals(other.rawText)
                && sync.equals(other.sync)
                && priority.equals(other.priority)
                && metadata.equals(other.metadata)
                && config.equals(other.config);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equalTo compares, so equal requests hash alike.
        return Objects.hash(this.processorId, this.version, this.file, this.rawText, this.sync, this.priority, this.metadata, this.config);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Typed as ProcessorIdStage, so callers cannot reach build() before supplying processorId. For
     * example, builder().processorId("p").sync(true).build() compiles, while builder().build()
     * does not.
     */
    public static ProcessorIdStage builder() {
        return new Builder();
    }

    /**
     * First stage: either set the required id or copy every named field from an existing request.
     */
    public interface ProcessorIdStage {
        _FinalStage processorId(@NotNull String processorId);

        Builder from(ProcessorRunCreateRequest other);
    }

    /**
     * Second stage, reached only after processorId. Each setter returns this same stage, so they
     * chain in any order before build().
     */
    public interface _FinalStage {
        ProcessorRunCreateRequest build();

        _FinalStage version(Optional<String> version);

        _FinalStage version(String version);

        _FinalStage file(Optional<LegacyProcessorRunFileInput> file);

        _FinalStage file(LegacyProcessorRunFileInput file);

        _FinalStage rawText(Optional<String> rawText);

        _FinalStage rawText(String rawText);

        _FinalStage sync(Optional<Boolean> sync);

        _FinalStage sync(Boolean sync);

        _FinalStage priority(Optional<Integer> priority);

        _FinalStage priority(Integer priority);

        /**
         * A set of key/value pairs that you can attach to a Processor Run.
         */
        _FinalStage metadata(Optional<Map<String, Object>> metadata);

        /**
         * A set of key/value pairs that you can attach to a Processor Run.
         */
        _FinalStage metadata(Map<String, Object> metadata);

        _FinalStage config(Optional<ProcessorRunCreateRequestConfig> config);

        _FinalStage config(ProcessorRunCreateRequestConfig config);
    }

    /**
     * One object implements both stage interfaces; the stages are only compile-time views of it.
     * The any-setter keeps unrecognized keys, and ignoreUnknown stops any other unknown property
     * from failing the read.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements ProcessorIdStage, _FinalStage {
        private String processorId;

        /**
         * Every optional field starts as Optional.empty(), so an option that is never set is
         * omitted when serialized.
         */
        private Optional<ProcessorRunCreateRequestConfig> config = Optional.empty();

        private Optional<Map<String, Object>> metadata = Optional.empty();

        private Optional<Integer> priority = Optional.empty();

        private Optional<Boolean> sync = Optional.empty();

        private Optional<String> rawText = Optional.empty();

        private Optional<LegacyProcessorRunFileInput> file = Optional.empty();

        private Optional<String> version = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Replays each getter through the matching setter, so processorId passes the same null
         * check. Extra properties of other are not copied. The returned Builder still reaches
         * build() because it also implements _FinalStage.
         */
        @Override
        public Builder from(ProcessorRunCreateRequest other) {
            processorId(other.getProcessorId());
            version(other.getVersion());
            file(other.getFile());
            rawText(other.getRawText());
            sync(other.getSync());
            priority(other.getPriority());
            metadata(other.getMetadata());
            config(other.getConfig());
            return this;
        }

        @Override
        @JsonSetter("processorId")
        public _FinalStage processorId(@NotNull String processorId) {
            // Fails fast with a NullPointerException carrying this message instead of building a
            // request without its required id.
            this.processorId = Objects.requireNonNull(processorId, "processorId must not be null");
            return this;
        }

        /**
         * The raw-value overloads wrap with ofNullable, so passing null clears the option to empty
         * rather than storing null.
         */
        @Override
        public _FinalStage config(ProcessorRunCreateRequestConfig config) {
            this.config = Optional.ofNullable(config);
            return this;
        }

        /**
         * Nulls.SKIP makes Jackson skip this setter when the JSON holds an explicit null, so the
         * field keeps its Optional.empty() default. The other Optional setters below carry the
         * same setting.
         */
        @Override
        @JsonSetter(
                value = "config",
                nulls = Nulls.SKIP
        )
        public _FinalStage config(Optional<ProcessorRunCreateRequestConfig> config) {
            this.config = config;
            return this;
        }

        /**
         * A set of key/value pairs that you can attach to a Processor Run.
         */
        @Override
        public _FinalStage metadata(Map<String, Object> metadata) {
            this.metadata = Optional.ofNullable(metadata);
            return this;
        }

        /**
         * A set of key/value pairs that you can attach to a Processor Run.
         */
        @Override
        @JsonSetter(
                value = "metadata",
                nulls = Nulls.SKIP
        )
        public _FinalStage metadata(Optional<Map<String, Object>> metadata) {
            this.metadata = metadata;
            return this;
        }

        @Override
        public _FinalStage priority(Integer priority) {
            this.priority = Optional.ofNullable(priority);
            return this;
        }

        @Override
        @JsonSetter(
                value = "priority",
                nulls = Nulls.SKIP
        )
        public _FinalStage priority(Optional<Integer> priority) {
            this.priority = priority;
            return this;
        }

        @Override
        public _FinalStage sync(Boolean sync) {
            this.sync = Optional.ofNullable(sync);
            return this;
        }

        @Override
        @JsonSetter(
                value = "sync",
                nulls = Nulls.SKIP
        )
        public _FinalStage sync(Optional<Boolean> sync) {
            this.sync = sync;
            return this;
        }

        @Override
        public _FinalStage rawText(String rawText) {
            this.rawText = Optional.ofNullable(rawText);
            return this;
        }

        @Override
        @JsonSetter(
                value = "rawText",
                nulls = Nulls.SKIP
        )
        public _FinalStage rawText(Optional<String> rawText) {
            this.rawText = rawText;
            return this;
        }

        @Override
        public _FinalStage file(LegacyProcessorRunFileInput file) {
            this.file = Optional.ofNullable(file);
            return this;
        }

        @Override
        @JsonSetter(
                value = "file",
                nulls = Nulls.SKIP
        )
        public _FinalStage file(Optional<LegacyProcessorRunFileInput> file) {
            this.file = file;
            return this;
        }

        @Override
        public _FinalStage version(String version) {
            this.version = Optional.ofNullable(version);
            return this;
        }

        @Override
        @JsonSetter(
                value = "version",
                nulls = Nulls.SKIP
        )
        public _FinalStage version(Optional<String> version) {
            this.version = version;
            return this;
        }

        /**
         * Passes this builder's own additionalProperties map to the new request, not a copy. If
         * the JSON lacked processorId, Jackson never calls its setter and the field is still null
         * when build() runs.
         */
        @Override
        public ProcessorRunCreateRequest build() {
            return new ProcessorRunCreateRequest(processorId, version, file, rawText, sync, priority, metadata, config, additionalProperties);
        }
    }
}
