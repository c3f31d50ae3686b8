/*
 * Holds the body of an asynchronous parse request: a required file, an optional parse config, and
 * any extra JSON keys. Java callers get an instance through the staged builder, which requires a
 * file before build is reachable. Jackson instead deserializes by driving the nested Builder
 * through its annotated setters. NON_ABSENT inclusion leaves nulls and empty Optionals out of
 * serialized JSON, and the any-getter writes extra keys back at top level.
 */
package ai.extend.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.types.ParseAsyncRequestFile;
import ai.extend.types.ParseConfig;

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
@JsonDeserialize(
        builder = ParseAsyncRequest.Builder.class
)
public final class ParseAsyncRequest {
    private final ParseAsyncRequestFile file;

    private final Optional<ParseConfig> config;

    /**
     * Keys from incoming JSON that match no declared property, collected by the builder's
     * any-setter; they are kept for output but take no part in equals or hashCode.
     */
    private final Map<String, Object> additionalProperties;

    private ParseAsyncRequest(
            ParseAsyncRequestFile file,
            Optional<ParseConfig> config,
            Map<String, Object> additionalProperties) {
        this.file = file;
        this.config = config;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("file")
    public ParseAsyncRequestFile getFile() {
        return file;
    }

    @JsonProperty("config")
    public Optional<ParseConfig> getConfig() {
        return config;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ParseAsyncRequest && equalTo((ParseAsyncRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Compares only file and config, so two requests that differ only in extra properties are
     * equal.
     */
    private boolean equalTo(ParseAsyncRequest other) {
        return file.equals(other.file) && config.equals(other.config);
    }

    @java.lang.Override
    public int hashCode() {
        return Objects.hash(this.file, this.config);
    }

    @java.lang.Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Returns the builder typed as its first stage, so only file or from can be called until a
     * file has been given.
     */
    public static FileStage builder() {
        return new Builder();
    }

    public interface FileStage {
        _FinalStage file(@NotNull ParseAsyncRequestFile file);

        Builder from(ParseAsyncRequest other);
    }

    public interface _FinalStage {
        ParseAsyncRequest build();

        _FinalStage config(Optional<ParseConfig> config);

        _FinalStage config(ParseConfig config);
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder implements FileStage, _FinalStage {
        private ParseAsyncRequestFile file;

        /**
         * Starts empty, so a request built without a config serializes with no config key at all.
         */
        private Optional<ParseConfig> config = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        private Builder() {
        }

        /**
         * Copies file and config only, and the source's extra properties are not carried over; a
         * source whose file is null throws in the file setter.
         */
        @java.lang.Override
        public Builder from(ParseAsyncRequest other) {
            file(other.getFile());
            config(other.getConfig());
            return this;
        }

        @java.lang.Override
        @JsonSetter("file")
        public _FinalStage file(@NotNull ParseAsyncRequestFile file) {
            this.file = Objects.requireNonNull(file, "file must not be null");
            return this;
        }

        @java.lang.Override
        public _FinalStage config(ParseConfig config) {
            this.config = Optional.ofNullable(config);
            return this;
        }

        /**
         * Jackson binds the JSON config key through this overload; Nulls.SKIP means an explicit
         * JSON null leaves the empty default in place instead of storing null.
         */
        @java.lang.Override
        @JsonSetter(
                value = "config",
                nulls = Nulls.SKIP
        )
        public _FinalStage config(Optional<ParseConfig> config) {
            this.config = config;
            return this;
        }

        @java.lang.Override
        public ParseAsyncRequest build() {
            return new ParseAsyncRequest(file, config, additionalProperties);
        }
    }
}
