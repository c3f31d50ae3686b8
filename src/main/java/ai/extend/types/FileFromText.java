/*
 * Wraps a file's text as an immutable JSON-mapped value, with a one-step Builder that Jackson and
 * Java callers both use. build rechecks the text, so input missing the "text" key fails rather
 * than yielding an instance with a null text, and equals and hashCode can therefore assume a
 * non-null value.
 */
package ai.extend.types;

import ai.extend.core.ObjectMappers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * A file given by its text.
 */
@JsonDeserialize(builder = FileFromText.Builder.class)
public final class FileFromText {
    private final String text;

    private final Map<String, Object> additionalProperties;

    /**
     * Stores the builder's map directly, so the instance and its builder share it.
     */
    private FileFromText(
            String text,
            Map<String, Object> additionalProperties) {
        this.text = text;
        this.additionalProperties = additionalProperties;
    }

    @JsonProperty("text")
    public String getText() {
        return text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof FileFromText && equalTo((FileFromText) other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Only text takes part in equality and hashing; extra keys do not.
     */
    private boolean equalTo(FileFromText other) {
        return text.equals(other.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.text);
    }

    @Override
    public String toString() {
        return ObjectMappers.stringify(this);
    }

    /**
     * text is the only required step. from fills it by copying the text of another instance and
     * leaves that instance's extra keys behind.
     */
    public static TextStage builder() {
        return new Builder();
    }

    /**
     * Keys other than "text" are captured by the any-setter map instead of being dropped.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder implements TextStage, _FinalStage {
        private String text;

        @JsonAnySetter
        private Map<String, Object> additionalProperties = new HashMap<>();

        private Builder() {}

        @Override
        public Builder from(FileFromText other) {
            text(other.getText());
            return this;
        }

        /**
         * Rejects null, so a JSON "text": null fails in this setter while a missing "text" key
         * fails in build.
         */
        @Override
        @JsonSetter("text")
        public _FinalStage text(@NotNull String text) {
            this.text = Objects.requireNonNull(text, "text must not be null");
            return this;
        }

        @Override
        public FileFromText build() {
            // Jackson calls build() even when a required key is missing; failing here lets a union
            // move on to its next variant.
            Objects.requireNonNull(text, "text must not be null");
            return new FileFromText(text, additionalProperties);
        }
    }

    public interface TextStage {
        _FinalStage text(@NotNull String text);

        Builder from(FileFromText other);
    }

    public interface _FinalStage {
        FileFromText build();
    }
}
