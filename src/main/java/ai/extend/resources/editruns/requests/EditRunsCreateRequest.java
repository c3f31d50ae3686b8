/*
 * Holds the body of a create-edit-run request: the file to transform, an optional editor
 * configuration, and any extra JSON keys, which are kept and sent back out. The staged builder
 * requires file first, then offers config in plain or Optional form before build. Jackson
 * deserializes through the same Builder. Equality and hashing use file and config only, and
 * toString renders JSON through ObjectMappers.
 */
package ai.extend.resources.editruns.requests;

import ai.extend.core.ObjectMappers;
import ai.extend.types.EditConfig;
import ai.extend.types.EditRequestFile;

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
@JsonDeserialize(builder = EditRunsCreateRequest.Builder.class)
public final class EditRunsCreateRequest {
    /**
     * Required field; the builder's file setter throws on null.
     */
    private final EditRequestFile file;

    /**
     * Empty rather than null when unset, so NON_ABSENT leaves config out of the JSON.
     */
    private final Optional<EditConfig> config;

    /**
     * Holds JSON keys with no matching setter; the any-getter flattens them back into the output.
     */
    private final Map<String, Object> additionalProperties;

    private EditRunsCreateRequest(
            EditRequestFile file, Optional<EditConfig> config, Map<String, Object> additionalProperties) {
        this.file = file;
        this.config = config;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("file")
    public EditRequestFile getFile() {
        return file;
    }

    /**
     * @return Configuration for document transformation editor.
     */
    @JsonProperty("config")
    public Optional<EditConfig> getConfig() {
        return config;
    }

    @java.lang.Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof EditRunsCreateRequest && equalTo((EditRunsCreateRequest) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    private boolean equalTo(EditRunsCreateRequest other) {
        // Optional.equals compares contents, so two empty configs match, as do two present configs
        // that are equal.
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
     * Returns the file stage, so build is reachable only after file is set or after from copies
     * one.
     */
    public static FileStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements FileStage, _FinalStage {
        private EditRequestFile file;

        private Optional<EditConfig> config = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties;

        private Builder() {
            // The map is made here rather than at the declaration, with the same effect: each
            // builder starts with its own empty map.
            this.additionalProperties = new HashMap<>();
        }

        @java.lang.Override
        public Builder from(EditRunsCreateRequest other) {
            file(other.getFile());
            // Passes the Optional as it is, so an absent config stays absent in the copy.
            config(other.getConfig());
            return this;
        }

        /**
         * <p>File to transform.</p>
         */
        @java.lang.Override
        @JsonSetter("file")
        public _FinalStage file(@NotNull EditRequestFile file) {
            this.file = Objects.requireNonNull(file, "file must not be null");
            return this;
        }

        @java.lang.Override
        public _FinalStage config(EditConfig config) {
            // A null config becomes Optional.empty, which clears any earlier value.
            this.config = Optional.ofNullable(config);
            return this;
        }

        /**
         * <p>Configuration for document transformation editor.</p>
         */
        @java.lang.Override
        @JsonSetter(value = "config", nulls = Nulls.SKIP)
        public _FinalStage config(Optional<EditConfig> config) {
            // Nulls.SKIP keeps a JSON null from reaching here, so the empty default stays.
            this.config = config;
            return this;
        }

        @java.lang.Override
        public EditRunsCreateRequest build() {
            return new EditRunsCreateRequest(file, config, additionalProperties);
        }
    }

    public interface FileStage {
        /**
         * <p>File to transform.</p>
         */
        _FinalStage file(@NotNull EditRequestFile file);

        Builder from(EditRunsCreateRequest other);
    }

    public interface _FinalStage {
        EditRunsCreateRequest build();

        /**
         * <p>Configuration for document transformation editor.</p>
         * @return Reference to {@code this} so that method calls can be chained together.
         */
        _FinalStage config(Optional<EditConfig> config);

        _FinalStage config(EditConfig config);
    }
}
