package ai.extend.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.types.DataRetention;
import ai.extend.types.ParseConfig;
import ai.extend.types.ParseRequestFile;
import ai.extend.types.ParseRequestResponseType;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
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
 * Absent Optionals are omitted from the JSON. Jackson deserializes through Builder.
 */
@JsonInclude(value = JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = ParseRequest.Builder.class)
public final class ParseRequest {
    private final Optional<String> extendWorkspaceId;

    private final Optional<ParseRequestResponseType> responseType;

    /**
     * This is the only non-Optional field. The staged builder requires it before build() can be
     * reached.
     */
    private final ParseRequestFile file;

    private final Optional<ParseConfig> config;

    private final Optional<Map<String, Object>> metadata;

    private final Optional<DataRetention> dataRetention;

    /**
     * Holds unmatched JSON properties. They are serialized as top-level fields but left out of
     * equals and hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private ParseRequest(
            Optional<String> extendWorkspaceId,
            Optional<ParseRequestResponseType> responseType,
            ParseRequestFile file,
            Optional<ParseConfig> config,
            Optional<Map<String, Object>> metadata,
            Optional<DataRetention> dataRetention,
            Map<String, Object> additionalProperties) {
        this.extendWorkspaceId = extendWorkspaceId;
        this.responseType = responseType;
        this.file = file;
        this.config = config;
        this.metadata = metadata;
        this.dataRetention = dataRetention;
        // The map is kept by reference, so it is the Builder's own instance.
        this.additionalProperties = additionalProperties;
    }

    /**
     * @return Scope this parse to a specific workspace. Required when using an organization-level API token to parse files belonging to a specific workspace. Not required when using a workspace-scoped API token.
     */
    @JsonIgnore
    public Optional<String> getExtendWorkspaceId() {
        return extendWorkspaceId;
    }

    /**
     * @return'url' (default) returns a presigned URL valid for 1 hour, 'content' returns the parsed data directly (with a 1MB inline limit)
     */
    @JsonProperty("responseType")
    public Optional<ParseRequestResponseType> getResponseType() {
        return responseType;
    }

    /**
     * @return The file to parse (URL, base64 data URL, or previously uploaded file ID)
     */
    @JsonProperty("file")
    public ParseRequestFile getFile() {
        return file;
    }

    /**
     * @return Parse configuration options for controlling chunking strategy, OCR behavior, and document orientation
     */
    @JsonProperty("config")
    public Optional<ParseConfig> getConfig() {
        return config;
    }

    /**
     * @return Optional metadata key-value pairs to attach to the parse run, such as order ID, patient ID, etc. Used for identification/tracking in run history. Max 32 pairs. Keys up to 40 characters. Values are converted to strings (max 512 characters).
     */
    @JsonProperty("metadata")
    public Optional<Map<String, Object>> getMetadata() {
        return metadata;
    }

    /**
     * @return Controls how long parse data is retained. 'default' uses your workspace default; 'strictZDR' applies zero data retention regardless of workspace settings.
     */
    @JsonProperty("dataRetention")
    public Optional<DataRetention> getDataRetention() {
        return dataRetention;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Requests that differ only in additionalProperties compare equal.
        return other instanceof ParseRequest && equalTo((ParseRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(ParseRequest other) {
        // Each field is dereferenced, so none may be null, including the Optional ones.
        return extendWorkspaceId.equals(other.extendWorkspaceId)
                && responseType.equals(other.responseType)
                && file.equals(other.file)
                && config.equals(other.config)
                && metadata.equals(other.metadata)
                && dataRetention.equals(other.dataRetention);
    }

    @Override
    public int hashCode() {
        return Objects.hash(
                this.extendWorkspaceId,
                this.responseType,
                this.file,
                this.config,
                this.metadata,
                this.dataRetention);
    }

    @Override
    public String toString() {
        // The output is serialized JSON, so it includes additionalProperties but not
        // extendWorkspaceId.
        return ObjectMappers.stringify(this);
    }

    /**
     * This returns the first stage, so file must be supplied before any other setter or build() is
     * available. For example: builder().file(f).config(c).build().
     */
    public static FileStage builder() {
        return new Builder();
    }

    /**
     * This is the first stage of the builder. from() jumps straight to the full Builder because
     * the source already holds a file.
     */
    public interface FileStage {
        _FinalStage file(@NotNull ParseRequestFile file);

        Builder from(ParseRequest other);
    }

    /**
     * This stage is reached once file is set; every remaining field is optional.
     */
    public interface _FinalStage {
        ParseRequest build();

        /**
         * <p>Scope this parse to a specific workspace. Required when using an organization-level API token to parse files belonging to a specific workspace. Not required when using a workspace-scoped API token.</p>
         */
        _FinalStage extendWorkspaceId(Optional<String> extendWorkspaceId);

        _FinalStage extendWorkspaceId(String extendWorkspaceId);

        /**
         * <p>'url' (default) returns a presigned URL valid for 1 hour, 'content' returns the parsed data directly (with a 1MB inline limit)</p>
         */
        _FinalStage responseType(Optional<ParseRequestResponseType> responseType);

        _FinalStage responseType(ParseRequestResponseType responseType);

        /**
         * <p>Parse configuration options for controlling chunking strategy, OCR behavior, and document orientation</p>
         */
        _FinalStage config(Optional<ParseConfig> config);

        _FinalStage config(ParseConfig config);

        /**
         * <p>Optional metadata key-value pairs to attach to the parse run, such as order ID, patient ID, etc. Used for identification/tracking in run history. Max 32 pairs. Keys up to 40 characters. Values are converted to strings (max 512 characters).</p>
         */
        _FinalStage metadata(Optional<Map<String, Object>> metadata);

        _FinalStage metadata(Map<String, Object> metadata);

        /**
         * <p>Controls how long parse data is retained. 'default' uses your workspace default; 'strictZDR' applies zero data retention regardless of workspace settings.</p>
         */
        _FinalStage dataRetention(Optional<DataRetention> dataRetention);

        _FinalStage dataRetention(DataRetention dataRetention);
    }

    /**
     * With an any-setter on additionalProperties, JSON fields that match no setter are collected
     * there.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements FileStage, _FinalStage {
        /**
         * This field stays null until file() is called.
         */
        private ParseRequestFile file;

        private Optional<DataRetention> dataRetention = Optional.empty();

        private Optional<Map<String, Object>> metadata = Optional.empty();

        private Optional<ParseConfig> config = Optional.empty();

        private Optional<ParseRequestResponseType> responseType = Optional.empty();

        private Optional<String> extendWorkspaceId = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @Override
        public Builder from(ParseRequest other) {
            // Only declared fields are copied; additionalProperties of the source are not carried
            // over.
            extendWorkspaceId(other.getExtendWorkspaceId());
            responseType(other.getResponseType());
            file(other.getFile());
            config(other.getConfig());
            metadata(other.getMetadata());
            dataRetention(other.getDataRetention());
            return this;
        }

        /**
         * <p>The file to parse (URL, base64 data URL, or previously uploaded file ID)</p>
         * <p>The file to parse (URL, base64 data URL, or previously uploaded file ID)</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        @java.lang.Override
        @JsonSetter("file")
        public _FinalStage file(@NotNull ParseRequestFile file) {
            // A null is rejected with a NullPointerException, both from callers and from JSON
            // "file": null, because this setter has no Nulls.SKIP.
            this.file = Objects.requireNonNull(file, "file must not be null");
            return this;
        }

        /**
         * <p>Controls how long parse data is retained. 'default' uses your workspace default; 'strictZDR' applies zero data retention regardless of workspace settings.</p>
         */
        @java.lang.Override
        public _FinalStage dataRetention(DataRetention dataRetention) {
            // A null argument clears the field to empty.
            this.dataRetention = Optional.ofNullable(dataRetention);
            return this;
        }

        /**
         * <p>Controls how long parse data is retained. 'default' uses your workspace default; 'strictZDR' applies zero data retention regardless of workspace settings.</p>
         */
        @java.lang.Override
        @JsonSetter(value = "dataRetention", nulls = Nulls.SKIP)
        public _FinalStage dataRetention(Optional<DataRetention> dataRetention) {
            // A JSON null is skipped and the field stays empty. A direct call stores the argument
            // as given, so it must not be null, because equalTo dereferences it.
            this.dataRetention = dataRetention;
            return this;
        }

        /**
         * <p>Optional metadata key-value pairs to attach to the parse run, such as order ID, patient ID, etc. Used for identification/tracking in run history. Max 32 pairs. Keys up to 40 characters. Values are converted to strings (max 512 characters).</p>
         */
        @java.lang.Override
        public _FinalStage metadata(Map<String, Object> metadata) {
            this.metadata = Optional.ofNullable(metadata);
            return this;
        }

        /**
         * <p>Optional metadata key-value pairs to attach to the parse run, such as order ID, patient ID, etc. Used for identification/tracking in run history. Max 32 pairs. Keys up to 40 characters. Values are converted to strings (max 512 characters).</p>
         */
        @java.lang.Override
        @JsonSetter(value = "metadata", nulls = Nulls.SKIP)
        public _FinalStage metadata(Optional<Map<String, Object>> metadata) {
            this.metadata = metadata;
            return this;
        }

        /**
         * <p>Parse configuration options for controlling chunking strategy, OCR behavior, and document orientation</p>
         */
        @java.lang.Override
        public _FinalStage config(ParseConfig config) {
            this.config = Optional.ofNullable(config);
            return this;
        }

        /**
         * <p>Parse configuration options for controlling chunking strategy, OCR behavior, and document orientation</p>
         */
        @java.lang.Override
        @JsonSetter(value = "config", nulls = Nulls.SKIP)
        public _FinalStage config(Optional<ParseConfig> config) {
            this.config = config;
            return this;
        }

        /**
         * <p>'url' (default) returns a presigned URL valid for 1 hour, 'content' returns the parsed data directly (with a 1MB inline limit)</p>
         */
        @java.lang.Override
        public _FinalStage responseType(ParseRequestResponseType responseType) {
            this.responseType = Optional.ofNullable(responseType);
            return this;
        }

        /**
         * <p>'url' (default) returns a presigned URL valid for 1 hour, 'content' returns the parsed data directly (with a 1MB inline limit)</p>
         */
        @java.lang.Override
        @JsonSetter(value = "responseType", nulls = Nulls.SKIP)
        public _FinalStage responseType(Optional<ParseRequestResponseType> responseType) {
            this.responseType = responseType;
            return this;
        }

        /**
         * <p>Scope this parse to a specific workspace. Required when using an organization-level API token to parse files belonging to a specific workspace. Not required when using a workspace-scoped API token.</p>
         */
        @java.lang.Override
        public _FinalStage extendWorkspaceId(String extendWorkspaceId) {
            this.extendWorkspaceId = Optional.ofNullable(extendWorkspaceId);
            return this;
        }

        /**
         * <p>Scope this parse to a specific workspace. Required when using an organization-level API token to parse files belonging to a specific workspace. Not required when using a workspace-scoped API token.</p>
         */
        @java.lang.Override
        public _FinalStage extendWorkspaceId(Optional<String> extendWorkspaceId) {
            // Unlike the other Optional overloads, this one has no @JsonSetter, which matches the
            // @JsonIgnore on the getter. The argument must not be null.
            this.extendWorkspaceId = extendWorkspaceId;
            return this;
        }

        @java.lang.Override
        public ParseRequest build() {
            // The same additionalProperties map goes into the request, so a second build() from
            // this Builder shares it.
            return new ParseRequest(
                    extendWorkspaceId,
                    responseType,
                    file,
                    config,
                    metadata,
                    dataRetention,
                    additionalProperties);
        }
    }
}
