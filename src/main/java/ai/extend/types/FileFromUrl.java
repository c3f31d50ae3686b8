/*
 * Describes a file by URL plus optional settings, as an immutable JSON-mapped value built through
 * a nested Builder. The url is required: its setter rejects null, and build rechecks it so that a
 * missing key fails. Settings start empty and, through Nulls.SKIP, stay empty on a JSON null, and
 * NON_ABSENT then leaves them out of the output. Equality and hashing cover url and settings but
 * not the extra keys.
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

/**
 * A file given by its URL. Empty settings are left out of the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(builder = FileFromUrl.Builder.class)
public final class FileFromUrl {
    private final String url;

    private final Optional<FileFromUrlSettings> settings;

    private final Map<String, Object> additionalProperties;

    private FileFromUrl(
            String url,
            Optional<FileFromUrlSettings> settings,
            Map<String, Object> additionalProperties) {
        this.url = url;
        this.settings = settings;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("url")
    public String getUrl() {
        return url;
    }

    @JsonProperty("settings")
    public Optional<FileFromUrlSettings> getSettings() {
        return settings;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof FileFromUrl && equalTo((FileFromUrl) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Two instances with the same URL and no settings are equal, while one with settings and one
     * without are not.
     */
    private boolean equalTo(FileFromUrl other) {
        return url.equals(other.url) && settings.equals(other.settings);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.url, this.settings);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * Java callers set url and may then set settings any number of times before build; the last
     * call wins.
     */
    public static UrlStage builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements UrlStage, _FinalStage {
        private String url;

        /**
         * Defaults to empty, so an unset or skipped settings key builds as empty rather than null.
         */
        private Optional<FileFromUrlSettings> settings = Optional.empty();

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        /**
         * Copies url and settings through the getters, and the extra keys of other stay behind.
         */
        @Override
        public Builder from(FileFromUrl other) {
            url(other.getUrl());
            settings(other.getSettings());
            return this;
        }

        @Override
        @JsonSetter("url")
        public _FinalStage url(@NotNull String url) {
            this.url = Objects.requireNonNull(url, "url must not be null");
            return this;
        }

        /**
         * Nulls.SKIP leaves the field at its empty default when the JSON holds "settings": null,
         * so a null and a missing key build the same object.
         */
        @Override
        @JsonSetter(value = "settings", nulls = Nulls.SKIP)
        public _FinalStage settings(Optional<FileFromUrlSettings> settings) {
            this.settings = settings;
            return this;
        }

        /**
         * Passing null here goes through ofNullable and resets the field to empty.
         */
        @Override
        public _FinalStage settings(FileFromUrlSettings settings) {
            this.settings = Optional.ofNullable(settings);
            return this;
        }

        @Override
        public FileFromUrl build() {
            // Jackson calls build() even when a required key is missing; failing here lets a union
            // move on to its next variant.
            Objects.requireNonNull(url, "url must not be null");
            return new FileFromUrl(url, settings, additionalProperties);
        }
    }

    public interface UrlStage {
        _FinalStage url(@NotNull String url);

        Builder from(FileFromUrl other);
    }

    /**
     * Reached only after url, and this is where the optional settings overloads and build become
     * available.
     */
    public interface _FinalStage {
        FileFromUrl build();

        _FinalStage settings(Optional<FileFromUrlSettings> settings);

        _FinalStage settings(FileFromUrlSettings settings);
    }
}
